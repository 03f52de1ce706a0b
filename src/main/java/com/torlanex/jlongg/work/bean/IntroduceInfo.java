/*
 * A plain Serializable holder with a getter and a setter for each field. is_show is an int flag
 * and voice_long an int count of seconds, and both stay 0 until set.
 */
package com.torlanex.jlongg.work.bean;

import java.io.Serializable;

/**
 * A worker's self-introduction: the text, whether it is shown, and an optional voice recording
 * (path and length in seconds).
 */
public class IntroduceInfo implements Serializable {
    private String introduce;
    private int is_show;
    /**
     * Stays null until set, so an introduction without a recording reads null here.
     */
    private String voice_path;
    private int voice_long;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getVoice_path() {
        return voice_path;
    }

    public void setVoice_path(String voice_path) {
        this.voice_path = voice_path;
    }

    public int getVoice_long() {
        return voice_long;
    }

    public void setVoice_long(int voice_long) {
        this.voice_long = voice_long;
    }
}
