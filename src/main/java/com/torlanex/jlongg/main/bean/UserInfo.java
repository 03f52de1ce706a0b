/*
 * Holds one user's profile as a mutable bean that Java serialization, Gson and LitePal annotations
 * all act on. Nearly every member is a plain getter or setter over one field. Only getReal_name
 * and getShow_name change what they return, by swapping in an empty string. Six fields carry
 * @Expose and fifteen carry @Column(ignore = true), so JSON output and LitePal storage can each
 * see a different subset of the same object. The nested WorkLevel, CityInfoMode and IntroduceInfo
 * objects and the expect_addr_arr list are held by reference, never copied.
 */
package com.torlanex.jlongg.main.bean;

import com.google.gson.annotations.Expose;
import com.torlanex.jlongg.work.bean.IntroduceInfo;
import com.torlanex.library.base.utils.StrUtil;

import java.io.Serializable;
import java.util.List;

import org.litepal.annotation.Column;

/**
 * Java serialization of a UserInfo also writes every non-null WorkLevel, CityInfoMode,
 * IntroduceInfo and list it holds. Each of those objects must itself be serializable, or
 * writeObject throws NotSerializableException.
 */
public class UserInfo implements Serializable {

    @Expose
    public String uid;
    private String comment;
    private int is_read;
    private String head_pic;
    @Expose
    private String real_name;
    @Expose
    private String telephone;
    @Expose
    private String work_status;
    private String introduce;
    private String telph;
    private String group_id;
    private String class_type;
    private WorkLevel work_level;
    @Column(ignore = true)
    private int is_register;//是否注册
    @Column(ignore = true)
    private String sortLetters;
    @Column(ignore = true)
    private String pinYin;
    @Column(ignore = true)
    private String signature;
    /**
     * Unlike signature just above it, signature_true has no ignore annotation. LitePal would store
     * it, and nothing here copies one into the other.
     */
    private String signature_true;
    @Column(ignore = true)
    private boolean isSendAddFriend;//标记该好友是否已经发送添加好友请求

    @Expose
    private String full_name;//全名
    private int verified;//是否进行了账号认证
    private int auth_type;//账号认证得类型
    @Column(ignore = true)
    private CityInfoMode home_town;//家乡
    @Column(ignore = true)
    private CityInfoMode current_city;//所在城市
    private int fast_step;
    @Column(ignore = true)
    private int work_year;//工作年限
    private String start_work;//开始工作的时间

    @Column(ignore = true)
    private int is_membership;//是否是会员 1：是会员 0：不是会员
    @Expose
    private String show_name;//自定义昵称

    /**
     * A second WorkLevel that is separate from work_level. Each has its own setter, and setting
     * one never touches the other.
     */
    private WorkLevel work_level_new;

    @Column(ignore = true)
    private String company_name;//公司名称
    private int expect_salary_amount;//工资范围
    private int expect_salary_unit_id;//工资单位id
    private String expect_salary_unit;//工资单位
    /**
     * expect_addr_arr and expect_addr_str are set on their own. No code here builds the string
     * from the list or the list from the string, so callers must keep them in step.
     */
    private List<String> expect_addr_arr;//工作地点

    private IntroduceInfo introduce_info;//用户的自我介绍信息

    private boolean select;

    /**
     * age : 20
     * scale : 5
     * commando_person : 0
     */

    @Column(ignore = true)
    private int age;
    /**
     * The ignore annotation on the line above applies only to age. scale and commando_person stay
     * mapped by LitePal even though the sample comment lists all three together.
     */
    private int scale;
    private int commando_person;



    private int gender;
    private String nationality;
    @Column(ignore = true)
    private String origin_uid;//创建者的uid
    private String active_status_str;//活跃度的类型

    private boolean not_show;//该人是否不出现在我的附近



    @Column(ignore = true)
    private String expect_addr_str;//期望工作地点str
    @Column(ignore = true)
    private CityInfoMode current_addr; //联系方式-所在地
    @Column(ignore = true)
    private String appellation;//称呼

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getExpect_salary_amount() {
        return expect_salary_amount;
    }

    public void setExpect_salary_amount(int expect_salary_amount) {
        this.expect_salary_amount = expect_salary_amount;
    }

    public int getExpect_salary_unit_id() {
        return expect_salary_unit_id;
    }

    public void setExpect_salary_unit_id(int expect_salary_unit_id) {
        this.expect_salary_unit_id = expect_salary_unit_id;
    }

    public String getExpect_salary_unit() {
        return expect_salary_unit;
    }

    public void setExpect_salary_unit(String expect_salary_unit) {
        this.expect_salary_unit = expect_salary_unit;
    }

    public IntroduceInfo getIntroduce_info() {
        return introduce_info;
    }

    public void setIntroduce_info(IntroduceInfo introduce_info) {
        this.introduce_info = introduce_info;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible in this object.
     */
    public List<String> getExpect_addr_arr() {
        return expect_addr_arr;
    }

    public void setExpect_addr_arr(List<String> expect_addr_arr) {
        this.expect_addr_arr = expect_addr_arr;
    }

    public String getTelph() {
        return telph;
    }

    public void setTelph(String telph) {
        this.telph = telph;
    }

    public String getSignature_true() {
        return signature_true;
    }

    public void setSignature_true(String signature_true) {
        this.signature_true = signature_true;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * The raw field is only checked on read. For example, after setReal_name(x), any x that
     * StrUtil.isNull flags comes back as "", and any other value comes back unchanged. Callers
     * therefore never get what that check rejects from this getter.
     */
    public String getReal_name() {
        return StrUtil.isNull(real_name)?"":real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Under JavaBeans naming this getter and setter pair gives a property called sendAddFriend.
     * The field itself is isSendAddFriend, so reflection-based tools and field-based ones see
     * different names.
     */
    public boolean isSendAddFriend() {
        return isSendAddFriend;
    }

    public void setSendAddFriend(boolean sendAddFriend) {
        isSendAddFriend = sendAddFriend;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public CityInfoMode getHome_town() {
        return home_town;
    }

    public void setHome_town(CityInfoMode home_town) {
        this.home_town = home_town;
    }

    public CityInfoMode getCurrent_city() {
        return current_city;
    }

    public void setCurrent_city(CityInfoMode current_city) {
        this.current_city = current_city;
    }

    public int getFast_step() {
        return fast_step;
    }

    public void setFast_step(int fast_step) {
        this.fast_step = fast_step;
    }

    public int getWork_year() {
        return work_year;
    }

    public void setWork_year(int work_year) {
        this.work_year = work_year;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getStart_work() {
        return start_work;
    }

    public void setStart_work(String start_work) {
        this.start_work = start_work;
    }

    public String getExpect_addr_str() {
        return expect_addr_str;
    }

    public void setExpect_addr_str(String expect_addr_str) {
        this.expect_addr_str = expect_addr_str;
    }

    public int getIs_membership() {
        return is_membership;
    }

    public void setIs_membership(int is_membership) {
        this.is_membership = is_membership;
    }

    public CityInfoMode getCurrent_addr() {
        return current_addr;
    }

    public void setCurrent_addr(CityInfoMode current_addr) {
        this.current_addr = current_addr;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getActive_status_str() {
        return active_status_str;
    }

    public void setActive_status_str(String active_status_str) {
        this.active_status_str = active_status_str;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getCommando_person() {
        return commando_person;
    }

    public void setCommando_person(int commando_person) {
        this.commando_person = commando_person;
    }

    public WorkLevel getWork_level() {
        return work_level;
    }

    public void setWork_level(WorkLevel work_level) {
        this.work_level = work_level;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public WorkLevel getWork_level_new() {
        return work_level_new;
    }

    public void setWork_level_new(WorkLevel work_level_new) {
        this.work_level_new = work_level_new;
    }

    public String getOrigin_uid() {
        return origin_uid;
    }

    public void setOrigin_uid(String origin_uid) {
        this.origin_uid = origin_uid;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public boolean getNot_show() {
        return not_show;
    }

    public void setNot_show(boolean not_show) {
        this.not_show = not_show;
    }
    /**
     * Same empty-string fallback as getReal_name. The setter stores the raw value, so what was set
     * and what is read can differ.
     */
    public String getShow_name() {
        return StrUtil.isNull(show_name)?"":show_name;
    }
    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }
}
