package com.torlanex.jlongg.main.bean;

/**
 * 某一天的黄历（HuangliInfoDao.selectHuangliInfo 的结果）
 */
public class Huangli {
}
