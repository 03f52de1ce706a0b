/*
 * Plain data holder for one share: public mutable fields that the share dialog reads and writes,
 * and that are serialized to JSON when forwarded.
 */
package com.jz.common.share;

import java.io.File;

public class ShareBean {
    public String uid;
    public ShareBean message;
    public ShareBean wechat;
    public ShareBean qq;
    public ShareBean friends;

    public String title;//标题
    public String summary;//摘要
    public String url;//链接
    public File shareFile;//分享图片文件
    public String imgUrl;//图片网络地址
    public String typeImg;
    public String localImageUrl;
    public String imageBase64;
    public String personName;
    public String shareUserName;

    public String type;
    public String describe;//内容
    public int shareType;
    public String summaryFriend;
    public String appId;
    public String path;
    public int wxMiniDrawable;
    public String forwardTitle;//转发消息标题
    /**
     * The share dialog renders this as HTML for its title and hides the title when it is null or
     * empty.
     */
    public String playload;
    public ShareBean(){

    }

    public String invite_code;
    public String link_key;

    /**
     * The value 2 makes the dialog use summary and summaryFriend in place of title and describe.
     */
    public int topdisplay;
    public String titleFriend;
    public String urlFriend;
    public String urlWx;
    public String codeTitle;

    public int bindStatus;

}
