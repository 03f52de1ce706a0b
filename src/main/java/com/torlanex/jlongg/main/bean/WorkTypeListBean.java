/*
 * Describes one work-type entry and its nested entries as a serializable bean. Its four
 * constructors fill different subsets of fields, and every field they skip keeps Java's default of
 * 0, false or null. The list field holds child entries of the same type, so one object can hold a
 * whole tree that toString prints in full. tags is transient, so only tags_str survives Java
 * serialization.
 */
package com.torlanex.jlongg.main.bean;

import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 工种的entity
 */

public class WorkTypeListBean implements Serializable {

    /**
     * A fixed serialVersionUID lets streams written before a compatible field change still
     * deserialize, instead of failing on a computed id mismatch.
     */
    private static final long serialVersionUID = 879437147371332276L;
    /**
     * id : 507
     * pid : 505
     * ppid : 0
     * name : 石工
     * sort : 1
     * level : 2
     * code : 0000
     * work_type_level : 2
     * is_contact : 1
     */

    private int class_id;//工种分类的id
    private int id;
    private int pid;
    private int ppid;
    private String name;
    private int sort;
    private boolean select;
    private boolean redDot;
    private int code;
    private int work_type_level;
    private int is_contact;//联系人
    private boolean my_work;
    private int level;//位置
    /**
     * Child entries of the same type. toString prints this list, which in turn calls toString on
     * each child down the whole tree.
     */
    private List<WorkTypeListBean> list;
    /**
     * transient makes Java serialization, and Gson by default, skip this list, so a deserialized
     * copy has tags null. Only the tags_str text is carried over.
     */
    private transient List<WorkLabelsBean> tags;//标签

    private String tags_str;
    private boolean isClickMyWork;//是否点击了我的工种

    private boolean isAll;//是否查看全部


    /**
     * Sets both work_type_level and level. pid, ppid, sort and tags_str stay at 0 or null, unlike
     * the eight-argument form below.
     */
    public WorkTypeListBean(int class_id, int id, String name, int work_type_level, int level) {
        this.class_id = class_id;
        this.id = id;
        this.name = name;
        this.work_type_level = work_type_level;
        this.level = level;
    }


    /**
     * Fills the fields used by the sample block, such as pid, ppid, sort and tags_str, but not
     * work_type_level, which stays 0. Only the tags_str string is set here, and tags stays null.
     */
    public WorkTypeListBean( int class_id, int id,int pid, int ppid, String name, int sort, int level, String tags_str) {
        this.class_id = class_id;
        this.id = id;
        this.pid = pid;
        this.ppid = ppid;
        this.name = name;
        this.sort = sort;
        this.level = level;
        this.tags_str = tags_str;
    }

    public WorkTypeListBean() {
    }

    /**
     * Like the five-argument form, but level stays 0.
     */
    public WorkTypeListBean(int class_id, int id, String name, int work_type_level) {
        this.class_id = class_id;
        this.id = id;
        this.name = name;
        this.work_type_level = work_type_level;
    }


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


    public boolean isMy_work() {
        return my_work;
    }

    public void setMy_work(boolean my_work) {
        this.my_work = my_work;
    }

    public int getIs_contact() {
        return is_contact;
    }

    public void setIs_contact(int is_contact) {
        this.is_contact = is_contact;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WorkTypeListBean> getList() {
        return list;
    }

    public void setList(List<WorkTypeListBean> list) {
        this.list = list;
    }


    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPpid() {
        return ppid;
    }

    public void setPpid(int ppid) {
        this.ppid = ppid;
    }


    public int getWork_type_level() {
        return work_type_level;
    }

    public void setWork_type_level(int work_type_level) {
        this.work_type_level = work_type_level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<WorkLabelsBean> getTags() {
        return tags;
    }

    public void setTags(List<WorkLabelsBean> tags) {
        this.tags = tags;
    }

    public String getTags_str() {
        return tags_str;
    }

    public void setTags_str(String tags_str) {
        this.tags_str = tags_str;
    }

    /**
     * Prints every field, including transient tags and the nested list, so the output for a deep
     * tree can be long.
     */
    @Override
    public String toString() {
        return "WorkTypeListBean{" +
                "class_id=" + class_id +
                ", id=" + id +
                ", pid=" + pid +
                ", ppid=" + ppid +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", select=" + select +
                ", redDot=" + redDot +
                ", code=" + code +
                ", work_type_level=" + work_type_level +
                ", is_contact=" + is_contact +
                ", my_work=" + my_work +
                ", level=" + level +
                ", list=" + list +
                ", tags=" + tags +
                ", tags_str='" + tags_str + '\'' +
                ", isClickMyWork=" + isClickMyWork +
                ", isAll=" + isAll +
                '}';
    }

    public boolean isRedDot() {
        return redDot;
    }

    public void setRedDot(boolean redDot) {
        this.redDot = redDot;
    }

    /**
     * Returns the same my_work value as isMy_work.
     */
    public boolean getMy_work() {
        return my_work;
    }

    public boolean isClickMyWork() {
        return isClickMyWork;
    }

    public void setClickMyWork(boolean clickMyWork) {
        isClickMyWork = clickMyWork;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }
}
