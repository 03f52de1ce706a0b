/*
 * Gson target for reply data holding just a list; the field stays null when the reply has no such
 * key.
 */
package com.jz.scaffold.keel.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** List payload of a reply: {"list":[...]}. */
public class RespListPack<T> {
    @SerializedName("list")
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
