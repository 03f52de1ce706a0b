/*
 * Starts each step of a MyBank account opening from a caller's Activity: the H5 invitation page,
 * the CommerceBankAuthActivity identity check, or a chat message that carries the link. Each
 * method returns at once on a null activity. orderId is a public static field, so all callers
 * share one value and any of them may overwrite it.
 */
package com.torlanex.jlongg.payment.wangShangBankPay.util;

import android.app.Activity;
import android.content.Intent;

import com.jz.common.utils.CommonH5NavigationUtil;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;
import com.torlanex.jlongg.work.ui.activity.CommerceBankAuthActivity;

/**
 * MyBank (网商银行) account opening: the invitation page and the identity check; keeps the order
 * number of the current opening.
 */
public class WsShowDialogUtil {

    /** Order number of the account opening in progress, handed back to H5 pages. */
    public static String orderId;

    /**
     * Created eagerly; createAuth is the only instance method, and the rest are static.
     */
    private static final WsShowDialogUtil INSTANCE = new WsShowDialogUtil();

    public static WsShowDialogUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the page that invites to open an account.
     *
     * @param type    0 = from an H5 page
     * @param linkUid the inviting user, empty for oneself
     * @param onOpen  called once the page is opened, may be null
     */
    public static void setOnClickInvitation(Activity activity, int type, String linkUid, Runnable onOpen) {
        if (activity == null) {
            return;
        }
        // Appends link_uid only when linkUid is non-null and non-empty: type 0 with no inviter
        // yields the query type=0 alone.
        CommonH5NavigationUtil.jumpToWebView("https://h5.app.example/mybank/invite?type=" + type
                + (linkUid == null || linkUid.isEmpty() ? "" : "&link_uid=" + linkUid));
        // onOpen runs right after jumpToWebView returns.
        if (onOpen != null) {
            onOpen.run();
        }
    }

    /**
     * Opens the identity check of the account opening.
     *
     * @param linkUid   the inviting user
     * @param noJumpSuccess stay on the calling screen after success
     */
    public void createAuth(Activity activity, String linkUid, boolean noJumpSuccess) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CommerceBankAuthActivity.class);
        intent.putExtra("link_uid", linkUid);
        intent.putExtra("BOOLEAN", noJumpSuccess);
        activity.startActivity(intent);
    }

    /**
     * 私信邀请: opens the one-to-one chat with uid (personName) and sends the invitation link into it.
     *
     * @param isActivity the invitation belongs to an activity
     */
    public static void createChat(Activity activity, String url, String personName, String uid, boolean isActivity) {
        // Without a uid there is no chat to open, so nothing is sent; a null url still sends the
        // invitation sentence, just with no link.
        if (activity == null || uid == null || uid.isEmpty()) {
            return;
        }
        String msg = (isActivity ? "邀请您参加开户活动：" : "邀请您开户：") + (url == null ? "" : url);
        GroupHttpRequest.getSingleChatListData(activity, uid, "singleChat", 1, msg);
    }
}
