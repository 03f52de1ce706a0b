/*
 * Has no constructor and only one setter, so status, ad_size, img and url can only arrive through
 * reflection, such as JSON parsing, and stay fixed afterwards; phone_num alone can be changed in
 * code.
 */
package com.torlanex.jlongg.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页卡片/弹框的配置(招工弹框、超级会员卡等)，保存为 json
 */
public class ChatModulHelper implements Serializable {
    /** 1 展示 */
    private int status;
    /** 广告图尺寸：[高, 宽] */
    private List<Integer> ad_size;
    /** 图片 */
    private String img;
    /** 跳转地址 */
    private String url;
    /** 超级会员剩余拨打次数 */
    private int phone_num;

    public int getStatus() {
        return status;
    }

    public List<Integer> getAd_size() {
        return ad_size;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(int phone_num) {
        this.phone_num = phone_num;
    }
}
