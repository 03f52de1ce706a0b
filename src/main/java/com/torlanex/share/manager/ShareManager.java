/*
 * Entry point for sharing a ShareBean: share shows a plain AlertDialog list built from
 * ShareUtil.getShareList, and onItemPicked dispatches on the picked entry's type. The WeChat
 * friend and Moments entries build UMeng media from the matching ShareContent and report through
 * ShareCallBack. The three in-app types only hand wechat_users to the ShareJgjAPPCallBack and
 * never call ShareCallBack. Either callback may be null.
 */
package com.torlanex.share.manager;

import android.app.Activity;
import android.app.AlertDialog;

import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.torlanex.share.bean.ShareBean;
import com.torlanex.share.bean.ShareItemBean;
import com.torlanex.share.callback.ShareCallBack;
import com.torlanex.share.callback.ShareJgjAPPCallBack;
import com.torlanex.share.util.ShareUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMBaseMedia;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * Shows the share menu for a ShareBean and shares the picked entry: WeChat friend and Moments go
 * through UMeng, the in-app entries go to the ShareJgjAPPCallBack.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void share(Activity activity, ShareBean shareBean, ShareCallBack callBack, ShareJgjAPPCallBack jgjAPPCallBack) {
        // A missing or finishing activity or a null bean ends here with shareFail and no dialog.
        if (activity == null || activity.isFinishing() || shareBean == null) {
            if (callBack != null) {
                callBack.shareFail();
            }
            return;
        }
        List<ShareItemBean> items = ShareUtil.getShareList(activity, shareBean);
        // names is filled in the same order as items, so the tapped index which maps back to its
        // entry.
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> onItemPicked(activity, shareBean, items.get(which).getType(), callBack, jgjAPPCallBack))
                .show();
    }

    private void onItemPicked(Activity activity, ShareBean shareBean, int type, ShareCallBack callBack, ShareJgjAPPCallBack jgjAPPCallBack) {
        switch (type) {
            case ShareUtil.SHARE_TO_WEIXIN:
                shareToWechat(activity, SHARE_MEDIA.WEIXIN, shareBean.getWechat_users(), callBack);
                break;
            case ShareUtil.SHARE_TO_WEIXIN_FRIEND_CIRCLE:
                shareToWechat(activity, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean.getWechat_moments(), callBack);
                break;
            case ShareUtil.SHARE_TO_JGJ_APP_PRIVATE_MESSSAGE:
                notifyJgjApp(jgjAPPCallBack, ShareJgjAPPCallBack.TYPE_PRIVATE_MESSAGE, shareBean);
                break;
            case ShareUtil.SHARE_TO_FACE_TO_FACE:
                notifyJgjApp(jgjAPPCallBack, ShareJgjAPPCallBack.TYPE_FACE_TO_FACE, shareBean);
                break;
            case ShareUtil.SHARE_TO_JGJ_APP_GROUP:
                notifyJgjApp(jgjAPPCallBack, ShareJgjAPPCallBack.TYPE_GROUP, shareBean);
                break;
            // An unknown type does nothing, and neither callback is called.
            default:
                break;
        }
    }

    private void notifyJgjApp(ShareJgjAPPCallBack jgjAPPCallBack, int type, ShareBean shareBean) {
        if (jgjAPPCallBack != null) {
            // All three in-app types get the friend content, not wechat_moments; with no
            // ShareJgjAPPCallBack the pick does nothing.
            jgjAPPCallBack.onShareJgjApp(type, shareBean.getWechat_users());
        }
    }

    private void shareToWechat(Activity activity, SHARE_MEDIA platform, ShareBean.ShareContent content, ShareCallBack callBack) {
        if (content == null) {
            if (callBack != null) {
                callBack.shareFail();
            }
            return;
        }
        UMBaseMedia media;
        // The image branch needs type 1 and a bitmap; a bean that went through serialization has
        // lost its transient bitmap and falls back here, for example type 1 with a null bitmap and
        // a set redirect_url gives a UMWeb for that URL.
        if (content.getShare_pic_type() == 1 && content.getShare_pic_bitmap() != null) {
            media = new UMImage(activity, content.getShare_pic_bitmap());
        } else {
            UMWeb web = new UMWeb(content.getRedirect_url());
            web.setTitle(content.getTitle());
            web.setDescription(content.getDescribe());
            // Without share_pic the web page is shared with no thumb.
            if (content.getShare_pic() != null) {
                web.setThumb(new UMImage(activity, content.getShare_pic()));
            }
            media = web;
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // onResult is UMeng's success report; onStart is empty, so nothing fires
                        // before the result.
                        if (callBack != null) {
                            callBack.shareSuccess();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // as the app's other share listeners (UMShareHelper, ShareFloatDialog) tell it
                        JgjCommonToast.instance().showShortToast(activity, "分享失败", -1);
                        if (callBack != null) {
                            callBack.shareFail();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // Cancelling also reports shareFail, but without the toast that onError
                        // shows.
                        if (callBack != null) {
                            callBack.shareFail();
                        }
                    }
                })
                .share();
    }
}
