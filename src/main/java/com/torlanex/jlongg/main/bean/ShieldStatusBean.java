package com.torlanex.jlongg.main.bean;

import java.io.Serializable;

/**
 * 商业卡片屏蔽与过滤的开关状态
 */
public class ShieldStatusBean implements Serializable {
}
