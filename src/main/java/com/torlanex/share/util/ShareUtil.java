/*
 * Builds the list of share targets that a share menu shows. getShareList reads the requested menu
 * codes from the bean's dialog config. With no dialog, or an empty or null code list, it returns
 * the WeChat chat and Moments entries. Otherwise it maps each code from 1 to 5 to a ShareItemBean
 * with its label, icon and matching constant, keeping the list's order. Unknown codes are dropped,
 * and repeated codes produce repeated entries.
 */
package com.torlanex.share.util;

import android.app.Activity;
import android.content.res.Resources;

import com.torlanex.share.R;
import com.torlanex.share.bean.ShareBean;
import com.torlanex.share.bean.ShareItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享工具类
 */

public class ShareUtil {

    /**
     * Each constant equals the menu code that getShareList maps to it; for example, code 4 yields
     * SHARE_TO_JGJ_APP_PRIVATE_MESSSAGE, whose value is 4.
     */
    public static final int SHARE_TO_WEIXIN = 1;//友盟分享wechat类型
    public static final int SHARE_TO_WEIXIN_FRIEND_CIRCLE = 2;//友盟分享wxcricle类型

    public static final int SHARE_TO_FACE_TO_FACE = 3;//当面面邀请
    public static final int SHARE_TO_JGJ_APP_PRIVATE_MESSSAGE = 4;//App内个人私信邀请
    public static final int SHARE_TO_JGJ_APP_GROUP = 5;//App内工友群邀请


    /**
     * 获取显示列表
     */
    public static ArrayList<ShareItemBean> getShareList(Activity activity, ShareBean shareBean) {
        Resources resources = activity.getResources();
        List<Integer> share_menu_type;
        ArrayList<ShareItemBean> datas = new ArrayList<>();
        // shareBean itself must be non-null; only its dialog may be absent, which is treated the
        // same as an empty code list.
        if (shareBean.getDialog() != null) {
            share_menu_type = shareBean.getDialog().getShare_menu_type();
        } else {
            share_menu_type = null;
        }
        // Default case: a null or empty list such as [] yields exactly two items, WeChat then
        // Moments.
        if (share_menu_type == null || share_menu_type.size() == 0) {
            datas.add(new ShareItemBean(activity.getString(R.string.share_wechat), resources.getDrawable(R.drawable.share_umeng_socialize_wechat), SHARE_TO_WEIXIN));
            datas.add(new ShareItemBean(activity.getString(R.string.share_wechat_circle), resources.getDrawable(R.drawable.share_umeng_socialize_wxcircle), SHARE_TO_WEIXIN_FRIEND_CIRCLE));
        } else {
            // Elements must be non-null because each is unboxed for the int comparisons. Example:
            // [3, 1, 9, 1] yields face-to-face, WeChat, WeChat; code 9 matches no branch and is
            // skipped.
            for (Integer item : share_menu_type) {
                if (item == 1) {
                    datas.add(new ShareItemBean(activity.getString(R.string.share_wechat), resources.getDrawable(R.drawable.share_umeng_socialize_wechat), SHARE_TO_WEIXIN));
                } else if (item == 2) {
                    datas.add(new ShareItemBean(activity.getString(R.string.share_wechat_circle), resources.getDrawable(R.drawable.share_umeng_socialize_wxcircle), SHARE_TO_WEIXIN_FRIEND_CIRCLE));
                } else if (item == 3) {//当面邀请
                    datas.add(new ShareItemBean(activity.getString(R.string.share_face_to_face), resources.getDrawable(R.drawable.share_icon_face_to_face), SHARE_TO_FACE_TO_FACE));
                } else if (item == 5) {//App内工友群邀请
                    datas.add(new ShareItemBean(activity.getString(R.string.share_invite_jgj), resources.getDrawable(R.drawable.share_icon_jgj_app), SHARE_TO_JGJ_APP_GROUP));
                } else if (item == 4) {//私信邀请
                    datas.add(new ShareItemBean(activity.getString(R.string.share_invite_private_invitation), resources.getDrawable(R.drawable.share_icon_private_invitation), SHARE_TO_JGJ_APP_PRIVATE_MESSSAGE));
                }
            }
        }
        return datas;
    }
}
