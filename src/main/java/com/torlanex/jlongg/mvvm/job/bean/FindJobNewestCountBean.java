package com.torlanex.jlongg.mvvm.job.bean;

import java.io.Serializable;

/**
 * 找工人列表在某时间之后新增的数量。
 */
public class FindJobNewestCountBean implements Serializable {
}
