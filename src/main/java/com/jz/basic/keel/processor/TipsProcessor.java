/*
 * Single-method callback that receives a TipsPacked value to display as a tip.
 */
package com.jz.basic.keel.processor;

import com.jz.basic.keel.bean.TipsPacked;

/**
 * 提示处理
 */
public interface TipsProcessor {
    void showTips(TipsPacked tips);
}
