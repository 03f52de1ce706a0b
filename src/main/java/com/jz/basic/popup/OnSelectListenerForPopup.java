/*
 * Callback that hands back the chosen items of type T together with their popup.
 */
package com.jz.basic.popup;

import java.util.List;

/**
 * 弹窗选择结果回调
 */
public interface OnSelectListenerForPopup<T> {
    void onSelect(TaggedPopup popup, List<T> selectedList);
}
