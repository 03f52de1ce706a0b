package com.torlanex.jlongg.work.bean;

import java.io.Serializable;

/**
 * 找工人页顶部的用户名片信息。
 */
public class WorkerTopUserBean implements Serializable {
}
