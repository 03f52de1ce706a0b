// Stand-in for UMeng share: a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends UMBaseMedia {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
