/*
 * Holds one work type the user has saved locally as a plain serializable value, with a getter and
 * setter per field and no checks, so nothing ties pid to ppid or limits type.
 */
package com.torlanex.jlongg.work.bean;

import java.io.Serializable;

/**
 * 本地保存的“我的工种”：名称、工种编码(pid)、上级工种编码(ppid)、类型(5 为找活工种)、是否已删、保存时间。
 */
public class MyWorkTypeBean implements Serializable {
    private String name;
    private String pid;
    private String ppid;
    /**
     * Read and written through getIsDelete and setIsDelete; a new instance starts with false.
     */
    private boolean isDelete;
    /**
     * Only 5 has a documented meaning; the setter stores any int unchanged.
     */
    private int type;
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
