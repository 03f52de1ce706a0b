package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * 首充优惠的配置
 */
public class FirstRechargeConfigBean implements Serializable {
}
