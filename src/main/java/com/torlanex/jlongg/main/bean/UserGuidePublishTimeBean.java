/*
 * Pair of the last guide show time and that day's show count, created with both values and updated
 * through setters. Nothing here resets the count when the day changes, so callers must compare
 * showGuideTime with today themselves.
 */
package com.torlanex.jlongg.main.bean;

/**
 * When the chat screen last showed the "publish a job" guide (ms) and how often it did that day.
 */
public class UserGuidePublishTimeBean {
    private long showGuideTime;
    private int showGuideCount;

    public UserGuidePublishTimeBean(long showGuideTime, int showGuideCount) {
        this.showGuideTime = showGuideTime;
        this.showGuideCount = showGuideCount;
    }

    public long getShowGuideTime() {
        return showGuideTime;
    }

    public void setShowGuideTime(long showGuideTime) {
        this.showGuideTime = showGuideTime;
    }

    public int getShowGuideCount() {
        return showGuideCount;
    }

    public void setShowGuideCount(int showGuideCount) {
        this.showGuideCount = showGuideCount;
    }
}
