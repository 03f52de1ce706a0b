package com.torlanex.jlongg.work.bean;

import java.io.Serializable;

/**
 * The worker card sent into a chat (a message's msg_prodetails): whose card it is and whether the
 * worker takes no private cards (limit_receive); for a security-number call, what each side sees
 * and how long it lasted.
 */
public class WorkerDetailMessage implements Serializable {
    private String uid;
    private boolean limit_receive;
    private String recruit_contact_detail;
    private String worker_contact_detail;
    private int duration;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isLimit_receive() {
        return limit_receive;
    }

    public void setLimit_receive(boolean limit_receive) {
        this.limit_receive = limit_receive;
    }

    /** The security-number call as the recruiter sees it. */
    public String getRecruit_contact_detail() {
        return recruit_contact_detail;
    }

    /** The security-number call as the worker sees it. */
    public String getWorker_contact_detail() {
        return worker_contact_detail;
    }

    /** Length of the security-number call in seconds. */
    public int getDuration() {
        return duration;
    }
}
