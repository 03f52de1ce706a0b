package com.torlanex.jlongg.main.bean;

/**
 * 黄道吉日（结婚等）的一条记录（HuangliInfoDao.selectInfoJixongList 的结果）
 */
public class Other {
}
