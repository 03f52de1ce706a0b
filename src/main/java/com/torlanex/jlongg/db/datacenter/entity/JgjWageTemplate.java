/*
 * Has no setters and no constructor arguments, so only reflective filling such as Gson or Java
 * deserialization sets these fields; money stays a string and account_type an int, 0 when absent.
 */
package com.torlanex.jlongg.db.datacenter.entity;

import java.io.Serializable;

/**
 * Wage template of a project (点工 day wage or 包工 contract): pro_id, account_type and the
 * amount for one unit.
 */
public class JgjWageTemplate implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pro_id;
    private int account_type;
    private String money;

    public String getPro_id() {
        return pro_id;
    }

    public int getAccount_type() {
        return account_type;
    }

    public String getMoney() {
        return money;
    }
}
