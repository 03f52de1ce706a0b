/*
 * Read-only holder filled from an H5 page's data; nothing sets the fields here, so activity_id
 * reads 0 and the Strings null when the page leaves them out.
 */
package com.torlanex.jlongg.main.bean;

/** An H5 page's request to open the bookkeeping home of an activity. */
public class ShareBill {
    private int activity_id;
    private String title;
    private String url;
    private String imgUrl;
    private String describe;

    public int getActivity_id() {
        return activity_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDescribe() {
        return describe;
    }
}
