/*
 * Holds the work-type data of one chat. Every field has a setter, so the object can be built in
 * code as well as filled by deserialization.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * Work types of a single chat (stored as JSON in work_type_info_json): the role of the other side
 * and the work type ids the chat is about.
 */
public class GroupWorkTypeInfo implements Serializable {
    private int role;
    /**
     * Getters and setters pass the array itself, not a copy, so changing an element through either
     * changes this object.
     */
    private int[] work_type_ids;
    private int[] expression_work_type;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int[] getWork_type_ids() {
        return work_type_ids;
    }

    public void setWork_type_ids(int[] work_type_ids) {
        this.work_type_ids = work_type_ids;
    }

    public int[] getExpression_work_type() {
        return expression_work_type;
    }

    public void setExpression_work_type(int[] expression_work_type) {
        this.expression_work_type = expression_work_type;
    }
}
