/*
 * A Serializable bean carried inside a chat message. Every field has a plain getter and setter
 * with no checks, so any value, including a null list, passes through unchanged. Snake_case names
 * sit next to camelCase ones (stickStatus, senderPhone), which matters to any mapper that binds by
 * field name.
 */
package com.torlanex.jlongg.work.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The job card sent into a chat (a message's msg_prodetails): the job's id, title, description,
 * address, city, pay and tags, and who sent it.
 */
public class JobDetailMessage implements Serializable {
    private String pid;
    private String pro_title;
    private String pro_description;
    private String pro_address;
    private String city_code;
    /**
     * salary is a String, so no arithmetic or currency formatting happens here.
     */
    private String salary;
    /**
     * is_evaluate is a String rather than a boolean or int, so compare it as text.
     */
    private String is_evaluate;
    /**
     * stickStatus is a primitive int, 0 when unset.
     */
    private int stickStatus;
    private String senderPhone;
    private String recruitment_work_type;
    /**
     * A primitive boolean, false when unset. Its getter is isShow_opposite_send, which bean
     * introspection maps to a property named show_opposite_send.
     */
    private boolean show_opposite_send;
    /**
     * WorkInfo.WorkTypeTagData must be Serializable too, or serializing a card that holds tags
     * fails.
     */
    private List<WorkInfo.WorkTypeTagData> worktype_tag;
    private List<String> worktype_tag_welfare;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPro_title() {
        return pro_title;
    }

    public void setPro_title(String pro_title) {
        this.pro_title = pro_title;
    }

    public String getPro_description() {
        return pro_description;
    }

    public void setPro_description(String pro_description) {
        this.pro_description = pro_description;
    }

    public String getPro_address() {
        return pro_address;
    }

    public void setPro_address(String pro_address) {
        this.pro_address = pro_address;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(String is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public int getStickStatus() {
        return stickStatus;
    }

    public void setStickStatus(int stickStatus) {
        this.stickStatus = stickStatus;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getRecruitment_work_type() {
        return recruitment_work_type;
    }

    public void setRecruitment_work_type(String recruitment_work_type) {
        this.recruitment_work_type = recruitment_work_type;
    }

    public boolean isShow_opposite_send() {
        return show_opposite_send;
    }

    public void setShow_opposite_send(boolean show_opposite_send) {
        this.show_opposite_send = show_opposite_send;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this card.
     */
    public List<WorkInfo.WorkTypeTagData> getWorktype_tag() {
        return worktype_tag;
    }

    public void setWorktype_tag(List<WorkInfo.WorkTypeTagData> worktype_tag) {
        this.worktype_tag = worktype_tag;
    }

    public List<String> getWorktype_tag_welfare() {
        return worktype_tag_welfare;
    }

    public void setWorktype_tag_welfare(List<String> worktype_tag_welfare) {
        this.worktype_tag_welfare = worktype_tag_welfare;
    }
}
