/*
 * Gson fills it from JSON keys that match the field names as they stand, so no annotations are
 * needed. Every value, age included, is kept as a String, and Serializable lets it be passed
 * between screens.
 */
package com.torlanex.library.base.bean;

import java.io.Serializable;

/**
 * Public profile of a verified user as returned by the name lookup.
 */
public class UserInfo implements Serializable {
    private String show_name;
    private String telephone;
    private String age;
    private String work_type;
    private String hometown;

    public String getShow_name() {
        return show_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAge() {
        return age;
    }

    public String getWork_type() {
        return work_type;
    }

    public String getHometown() {
        return hometown;
    }
}
