/*
 * Wraps calls to the PushManager singleton from the push SDK: message receipts, launcher badge
 * counts, and the real-name-auth jump for a push. One eagerly built instance is shared and holds
 * no state.
 */
package com.torlanex.jlongg.constans;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.jz.common.compat.util.CommonJumpServiceUtil;
import com.torlanex.jlongg.main.application.UclientApplication;

/**
 * 个推推送的辅助：消息回执、桌面角标、推送打开的用户认证
 */
public class MobPushHelper {
    private static final MobPushHelper INSTANCE = new MobPushHelper();

    /**
     * Returns the shared instance and does no setup itself.
     */
    public static MobPushHelper initialize() {
        return INSTANCE;
    }

    /** 发送推送消息的回执；action 为个推的动作 id(数字文本)，为空或不是数字时不发送 */
    public void sendFeedbackMessage(Context context, String taskId, String messageId, String action) {
        // messageId is not checked, and only taskId and action can block the receipt.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(action)) {
            return;
        }
        try {
            // Example: action "12" is sent as 12, while "abc" throws NumberFormatException and the
            // receipt is dropped without notice.
            PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, Integer.parseInt(action));
        } catch (NumberFormatException ignore) {
        }
    }

    /** 清除桌面角标 */
    public void clearBadge(Context context) {
        PushManager.getInstance().setBadgeNum(context, 0);
    }

    /** 设置华为桌面角标(离线推送) */
    public void setHwBadgeNumOffLine(Context context, int num) {
        PushManager.getInstance().setHwBadgeNum(context, num);
    }

    /** 推送打开"用户认证"：进入实名认证 */
    public void handUserAuth(Context context) {
        // A non-Activity context falls back to the app's top activity. If there is none, the jump
        // is skipped.
        Activity activity = context instanceof Activity ? (Activity) context : UclientApplication.getInstance().getTopActivity();
        if (activity != null) {
            CommonJumpServiceUtil.jumpToRealNameAuth(activity, 0);
        }
    }
}
