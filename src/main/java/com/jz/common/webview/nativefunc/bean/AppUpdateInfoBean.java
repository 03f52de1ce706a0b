package com.jz.common.webview.nativefunc.bean;

import com.google.gson.annotations.SerializedName;

/**
 * H5 发起下载最新版 App 的参数
 */
public class AppUpdateInfoBean {
    @SerializedName("download_link")
    public String downloadLink;
    @SerializedName("describe")
    public String describe;
    /** true：先弹更新说明再下载；false：直接下载 */
    @SerializedName("is_show_update_dialog")
    public boolean isShowUpdateDialog;
}
