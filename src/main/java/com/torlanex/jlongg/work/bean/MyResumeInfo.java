package com.torlanex.jlongg.work.bean;

import java.io.Serializable;

/**
 * 我的找活名片(简历)信息。
 */
public class MyResumeInfo implements Serializable {
}
