/*
 * Bean filled from the login responses. The snake_case field names mirror the response keys, so
 * renaming a field such as head_pic or is_bind can break the mapping. The int flags stay 0 when a
 * key is absent. toString prints only uid, is_new and is_bind, which keeps the token and phone
 * number out of logs.
 */
package com.torlanex.userimpl.ui.login;

import java.util.List;

/**
 * 登录接口(v2/signup/login、wxlogin、flashLoginNew)返回的登录状态
 */
public class LoginStatus {
    private String uid;
    private String token;
    private String telph;
    private String username;
    private String head_pic;
    private int role;
    private int is_new;
    private int newUserFlag;
    private int is_bind;
    private int present_bean;
    /**
     * Null when the response omits the list. ApiGaryKV is a static nested class, so it can be
     * created without an enclosing LoginStatus.
     */
    private List<ApiGaryKV> apiGaryKVS;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getTelph() { return telph; }
    public void setTelph(String telph) { this.telph = telph; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getHead_pic() { return head_pic; }
    public void setHead_pic(String head_pic) { this.head_pic = head_pic; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public int getIs_new() { return is_new; }
    public void setIs_new(int is_new) { this.is_new = is_new; }
    public int getNewUserFlag() { return newUserFlag; }
    public void setNewUserFlag(int newUserFlag) { this.newUserFlag = newUserFlag; }
    public int getIs_bind() { return is_bind; }
    public void setIs_bind(int is_bind) { this.is_bind = is_bind; }
    public int getPresent_bean() { return present_bean; }
    public void setPresent_bean(int present_bean) { this.present_bean = present_bean; }
    public List<ApiGaryKV> getApiGaryKVS() { return apiGaryKVS; }
    public void setApiGaryKVS(List<ApiGaryKV> apiGaryKVS) { this.apiGaryKVS = apiGaryKVS; }

    @Override
    public String toString() {
        return "LoginStatus{uid='" + uid + "', is_new=" + is_new + ", is_bind=" + is_bind + "}";
    }

    /** 灰度测试的请求头键值 */
    public static class ApiGaryKV {
        private String key;
        private String value;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
