package com.torlanex.jlongg.main.bean;

/** An H5 page's request to open the bookkeeping home of an activity. */
public class ShareBill {
    private int activity_id;

    public int getActivity_id() {
        return activity_id;
    }
}
