/*
 * Common dismissal contract shared by the dialog and bottom-sheet popups.
 */
package com.jz.basic.popup;

/**
 * 弹窗(对话框、底部弹窗等)的统一抽象
 */
public interface TaggedPopup {
    void dismissPopup();
}
