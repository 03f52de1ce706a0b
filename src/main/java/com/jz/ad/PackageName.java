/*
 * Pairs each app variant's display name with its Android application id, so either can be read
 * from the constant.
 */
package com.jz.ad;

public enum PackageName {
    JGJ("吉工家","com.torlanex.jlongg"),
    JZZG("建筑招工","com.torlanex.jlongg.jzzg"),
    ZGZ("找工作","com.torlanex.jlongg.zgz"),
    JZGDZP("建筑工地招聘","com.torlanex.jlongg.jjgdzp"),
    GDZG("工地招工","com.torlanex.jlongg.gdzg"),
    JGJZ("记工记账","com.torlanex.jlongg.jjjz"),
    JGKQ("吉工考勤","com.torlanex.jlongg.jgkq"),
    GDKQ("工地考勤","com.torlanex.jlongg.gdkq"),
    JZB("记账簿","com.torlanex.jlongg.jzb"),
    KQB("考勤表","com.torlanex.jlongg.kqb"),
    GDJJB("工地记加班","com.torlanex.jlongg.gdjjb")
    ;

    private String appName;
    private String packageName;

    PackageName(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * The setters change the single shared enum constant, so a new value is seen by every caller
     * in the process until it is set again.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
