/*
 * Holds the newest app version's download link, description, dialog flag and version name, filled
 * by Gson from the snake_case JSON keys in each @SerializedName.
 */
package com.jz.common.webview.nativefunc.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 最新版 App 的信息：H5 发起下载的参数，也是版本检查接口的回答(version 为最新版本名称)
 */
public class AppUpdateInfoBean {
    @SerializedName("download_link")
    public String downloadLink;
    @SerializedName("describe")
    public String describe;
    /** true：先弹更新说明再下载；false：直接下载 */
    @SerializedName("is_show_update_dialog")
    public boolean isShowUpdateDialog;
    @SerializedName("version")
    public String version;
}
