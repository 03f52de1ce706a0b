/*
 * Gson target for one notebook entry; id and time are primitive longs, so a key missing from the
 * answer reads as 0.
 */
package com.jz.bookkeepingimpl.bean;

/**
 * A notebook (记事本) entry: its id, text and when it was written (seconds).
 */
public class NoteBean {
    private long id;
    private String content;
    private long time;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
