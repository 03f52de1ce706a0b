/*
 * One find-job work type with getters only, so app code can read type_id and type_name but never
 * assign them.
 */
package com.torlanex.jlongg.work.bean;

import java.io.Serializable;

/**
 * 找活工种(foreman/get-find-job-work-type)的一项：工种编码与名称。
 */
public class ResultBean implements Serializable {
    private String type_id;
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
