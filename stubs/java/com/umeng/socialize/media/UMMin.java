// Stand-in for UMeng share: a WeChat mini program to share (url is the fallback web page).
package com.umeng.socialize.media;

public class UMMin extends UMBaseMedia {
    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
