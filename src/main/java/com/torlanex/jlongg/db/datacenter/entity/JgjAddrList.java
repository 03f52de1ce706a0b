package com.torlanex.jlongg.db.datacenter.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * 通讯录成员(项目组、班组的成员)，cuid 为本机登录用户
 */
@Entity(nameInDb = "jgj_addr_list")
public class JgjAddrList implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;
    private String cuid;
    private String uid;
    private String real_name;
    private String head_pic;
    private String telephone;
    private String group_id;
    private String class_type;

    /** 列表中是否选中 */
    @Transient
    private boolean is_select;

    public boolean getIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    @Generated
    public JgjAddrList(Long id, String cuid, String uid, String real_name, String head_pic, String telephone, String group_id, String class_type) {
        this.id = id;
        this.cuid = cuid;
        this.uid = uid;
        this.real_name = real_name;
        this.head_pic = head_pic;
        this.telephone = telephone;
        this.group_id = group_id;
        this.class_type = class_type;
    }

    @Generated
    public JgjAddrList() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCuid() {
        return this.cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReal_name() {
        return this.real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getHead_pic() {
        return this.head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getClass_type() {
        return this.class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

}
