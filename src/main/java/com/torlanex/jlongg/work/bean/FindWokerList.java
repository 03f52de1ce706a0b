package com.torlanex.jlongg.work.bean;

import com.torlanex.jlongg.main.bean.UserInfo;
import com.torlanex.jlongg.main.bean.WorkTypeListBean;
import com.torlanex.workimpl.bean.worklist.WorkerEntity;

import java.io.Serializable;
import java.util.List;

/** A worker of the find-worker list as an H5 page hands it over: the card's id, the worker and the work types. */
public class FindWokerList implements Serializable {
    private String uid;
    private UserInfo user_info;
    private List<WorkTypeListBean> work_info;
    /** 找工人列表一页的工人(service/worker/list 的回答) */
    private List<WorkerEntity> list;

    public String getUid() {
        return uid;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public List<WorkTypeListBean> getWork_info() {
        return work_info;
    }

    public List<WorkerEntity> getList() {
        return list;
    }
}
