/*
 * Holds one project row as Gson maps it by field name from the answer's keys; listOf turns a whole
 * answer into a list. Absent keys leave strings null and the ints is_agent and account_type at 0.
 * Only pro_name and group_name have setters, so a caller can replace the shown names locally while
 * the ids stay as received.
 */
package com.torlanex.jlongg.db.datacenter.entity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A bookkeeping project of the user (with its group, if any) as the project list returns it; year
 * and month say which month it was last used in.
 */
public class ProList implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The projects of a project-list answer; none when data is not an array. */
    public static List<ProList> listOf(JsonElement data) {
        // A null element, JsonNull, an object or a primitive all give a new empty, mutable list,
        // so callers never get null.
        if (data == null || !data.isJsonArray()) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type at run time so each item becomes a ProList; an
        // empty array [] gives an empty list.
        return new Gson().fromJson(data, new TypeToken<List<ProList>>() {
        }.getType());
    }

    private String pro_id;
    private String pro_name;
    private String group_id;
    private String group_name;
    private String uid;
    private String work_year;
    private String work_month;
    private int is_agent;
    /**
     * Declared as Object, so Gson fills it with a generic form (maps, lists, strings or numbers)
     * rather than a typed bean.
     */
    private Object agent_user_info;
    private int account_type;

    public String getPro_id() {
        return pro_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getUid() {
        return uid;
    }

    public String getWork_year() {
        return work_year;
    }

    public String getWork_month() {
        return work_month;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public Object getAgent_user_info() {
        return agent_user_info;
    }

    public int getAccount_type() {
        return account_type;
    }
}
