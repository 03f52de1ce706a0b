/*
 * Gives the mine page static access to the dialog queue held by UserDialogQueueUtil's companion;
 * this class is never instantiated.
 */
package com.torlanex.jlongg.mvvm.util;

import com.torlanex.userimpl.ui.dialog.UserDialogQueueUtil;

/**
 * “我的”页弹窗队列：即 {@link UserDialogQueueUtil} 的单例。
 */
public final class MineHomeDialogShowUtil {

    private MineHomeDialogShowUtil() {
    }

    public static UserDialogQueueUtil getInstance() {
        return UserDialogQueueUtil.Companion.getInstance();
    }
}
