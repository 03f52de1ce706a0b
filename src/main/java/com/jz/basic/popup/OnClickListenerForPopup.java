/*
 * Callback that receives the clicked view together with the popup it came from.
 */
package com.jz.basic.popup;

import android.view.View;

/**
 * 弹窗内视图点击回调，是否关闭弹窗由回调自行决定
 */
public interface OnClickListenerForPopup {
    void onViewClick(TaggedPopup popup, View view);
}
