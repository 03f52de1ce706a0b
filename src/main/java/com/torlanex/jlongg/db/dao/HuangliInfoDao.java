package com.torlanex.jlongg.db.dao;

import com.torlanex.jlongg.main.bean.Huangli;
import com.torlanex.jlongg.main.bean.Other;

import java.util.List;

/**
 * 查询黄历相关数据
 */
public interface HuangliInfoDao {

    /**
     * 查询当天的黄历
     *
     * @param date 日期
     * @return 黄历数据
     */
    Huangli selectHuangliInfo(String date);


    /**
     * 查询每年结婚、黄道吉日集合
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @param type  类型
     * @return 黄道吉日
     */
    List<Other> selectInfoJixongList(String year, String month, String day, String type);


    /**
     * Same result type as selectInfoJixongList, but with no year, month, day or type to filter by.
     */
    List<Other> selectInfoJixong();

}
