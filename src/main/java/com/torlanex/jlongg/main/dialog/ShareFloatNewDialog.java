/*
 * Shows a share dialog that can't be cancelled from outside; it turns the supplied Share bean into
 * a Umeng web share for a WeChat friend or for WeChat moments. The constructor wires up the views,
 * a three-second countdown that swaps the number for a close icon, and a grid whose item clicks
 * pass the item's business type through shareFactory to startShare. show() first checks the login
 * state, then notifies the show listener and starts the countdown. Every dismiss goes through the
 * overridden dismiss(), which reports to the dismiss listener. That includes a failed login check
 * and starting a share.
 */
package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.adpter.ShareMenuAdapter;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.library.base.utils.LUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享悬浮框
 */
@Deprecated
public class ShareFloatNewDialog extends Dialog implements View.OnClickListener {
    private final ImageView closeIcon;
    private final TextView countDownTimeView;
    private final TextView content;

    private  CountDownTimer countDownTimer;
    private final Activity activity;
    private  TextView friendInvitation;
    private  final GridView gridView;
    private final Share shareBean;
    /**
     * Reward bounds whose text forms are passed for highlighting in the prompt. show() notifies
     * onShowListener only when at least one of them is non-zero.
     */
    private int min_integral,max_integral;
    /**
     * Business-type codes stored in each grid item and switched on by the click handler and by
     * startShare. getData creates items only for 4 and 6, and only those two lead to a share.
     */
    private final static int SHARE_TO_WEIXIN_FRIEND = 4;//微信好友
    private final static int SHARE_TO_FACE_TO_FACE = 7;//面对面
    private final static int SHARE_TO_WEIXIN_FRIEND_CIRCLE = 6;//朋友圈

    private ShareSuccessListener shareSuccessListener;
    private OnShowListener onShowListener;
    private OnDismissListener onDismissListener;

    public ShareFloatNewDialog(Activity activity, Share shareBean, int min_integral,int max_integral,
                               OnShowListener onShowListener,
                               ShareSuccessListener shareSuccessListener,
                               OnDismissListener onDismissListener) {
        // setContentView must run before the findViewById calls below, since those look up views
        // in this layout.
        super(activity, R.style.Custom_Progress);
        this.activity = activity;
        this.shareBean = shareBean;
        this.min_integral = min_integral;
        this.max_integral = max_integral;
        this.onShowListener=onShowListener;
        this.shareSuccessListener=shareSuccessListener;
        this.onDismissListener=onDismissListener;
        setContentView(R.layout.layout_share_float_dialog);
        // Outside touches and the back key don't close it, so the in-dialog exits are the close
        // icon, the invitation entry and a share.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        countDownTimeView = findViewById(R.id.count_down_time_view);
        content = findViewById(R.id.content);
        closeIcon = findViewById(R.id.close_icon);
        friendInvitation = findViewById(R.id.friend_invitation);
        friendInvitation.setOnClickListener(this);
        gridView = findViewById(R.id.gridView);

        closeIcon.setOnClickListener(this);
        // Counts 3000 ms in 1000 ms ticks. Each tick shows the whole seconds left, truncated by
        // integer division: 2990 ms left shows "2". onFinish hides the number and shows the close
        // icon.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                countDownTimeView.setText(l / 1000 + "");
            }

            @Override
            public void onFinish() {
                countDownTimeView.setVisibility(View.GONE);
                closeIcon.setVisibility(View.VISIBLE);
            }
        };
        // The same list feeds both the adapter and the click handler, so a grid position indexes
        // the same item in both.
        final ArrayList<ChatManagerItem> data = getData();
        List<String> listString = new ArrayList<>();
        // The min and max values as strings, passed with the theme's primary color to
        // Utils.setSelectedFontChangeColor for styling the prompt text.
        listString.add(min_integral+"");
        listString.add(max_integral+"");
        content.setText(Utils.setSelectedFontChangeColor("分享到微信工友群或朋友圈，每成功邀请来一个新用户，将获得3个开工豆",listString,ThemeUtils.getThemeColor(activity, R.attr.colorPrimary),false));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The action depends on the business type the item carries, not on its slot in the
            // grid. Any type other than 4 or 6 does nothing.
            final int businessType = data.get(position).getBusinessType();
            switch (businessType) {
                case SHARE_TO_WEIXIN_FRIEND://微信好友
                    shareFactory(SHARE_TO_WEIXIN_FRIEND);
                    break;
                case SHARE_TO_WEIXIN_FRIEND_CIRCLE://微信朋友圈
                    shareFactory(SHARE_TO_WEIXIN_FRIEND_CIRCLE);
                    break;
                default:
                    break;
            }
        });
        gridView.setAdapter(new ShareMenuAdapter(activity, data));
    }

    @Override
    public void onClick(View view) {
        // Any click closes the dialog first, which also fires onDismissListener. The invitation
        // entry then also opens an H5 help page using the activity as context.
        dismiss();
        if(view.getId()==R.id.friend_invitation){
            H5ParamsBean h5ParamsBean = new H5ParamsBean("help/hpDetail?id=464");
            H5Helper.openH5Page(activity, h5ParamsBean, null);
        }
    }

    /**
     * 是否显示好友邀请入口
     * @param showInvitation
     */
    public void setFriendInvitation(boolean showInvitation){
        if(!showInvitation){
            friendInvitation.setVisibility(View.GONE);
        }else{
            friendInvitation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        // The callback runs after super.dismiss on every dismiss call. That includes the call from
        // show() when login fails, so it can fire even though the dialog never appeared.
        super.dismiss();
        if(onDismissListener!=null){
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void show() {
        //还没有登录，触发登录。
        if (!AppPermissionDialogUtil.accessLogin(activity, 2)) {
            dismiss();
            return;
        }
        super.show();
        // A reward range of 0 and 0 skips the listener, while 0 and 5 calls it.
        if(onShowListener!=null&&(min_integral!=0 || max_integral!=0)){
            onShowListener.onShowDialogNew();
        }
        // The countdown begins only once the dialog is actually on screen.
        if(countDownTimer!=null){
            countDownTimer.start();
        }
    }


    /**
     * 分享工厂类
     *
     * @param mBusinessType
     */
    private void shareFactory(int mBusinessType) {
        // Builds a UMWeb from the bean: the bean URL as target, its title, and describe as the
        // description. The image URL becomes the PNG thumbnail, with a fixed default image address
        // used when the URL is empty.
        final Share mShareObject = shareBean;
        LUtils.i(mShareObject.toString());
        final UMImage umImage = new UMImage(activity, TextUtils.isEmpty(mShareObject.getImgUrl()) ? "https://api.app.example/media/default_imgs/logo.jpg" : mShareObject.getImgUrl());
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        final String context = mShareObject.getDescribe();
        final String shareUrl = mShareObject.getUrl();
        final String type = mShareObject.getTitle();
        final UMWeb web = new UMWeb(shareUrl);
        web.setTitle(type);
        web.setThumb(umImage);
        web.setDescription(context);
        startShare(mBusinessType, web);
    }


    /**
     * 调用友盟分享
     *
     * @param businessType
     * @param web
     */
    private void startShare(int businessType, UMWeb web) {
        // Sends to WeChat chat or WeChat moments with umShareListener as the callback. Any other
        // type shares nothing.
        switch (businessType) {
            case SHARE_TO_WEIXIN_FRIEND://微信好友
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                break;
            case SHARE_TO_WEIXIN_FRIEND_CIRCLE://微信朋友圈
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                break;
            default:
                break;

        }
        // Dismisses right after the share is launched, whatever the type, so the share callbacks
        // arrive after the dialog is gone. Their notices use the activity, not the dialog.
        dismiss();
    }


    /**
     * Share callbacks: onStart is the moment reported to shareSuccessListener as success. Error
     * and cancel both show the same failure notice, and onResult only logs.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform    平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LUtils.e("============分享开始的回调===============");
            if(shareSuccessListener!=null){
                shareSuccessListener.shareSuccess();
            }
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LUtils.e("============分享成功的回调===============");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform    平台类型
         * @param t
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LUtils.e("============分享失败的回调===============" + t.toString());
            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }

        /**
         * @descrption 分享取消的回调
         * @param platform    平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LUtils.e("============分享取消的回调==============");
            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }
    };


    /**
     * 设置分享网格数据
     *
     * @return
     */
    private ArrayList<ChatManagerItem> getData() {
        // Builds the two grid items, each with a label, a business type and an icon. The list
        // order sets the order shown in the grid.
        Resources mResources = activity.getResources();
        ArrayList<ChatManagerItem> mList = new ArrayList<>();
        final ChatManagerItem shareWxFriend = new ChatManagerItem("分享给\n微信好友", SHARE_TO_WEIXIN_FRIEND, mResources.getDrawable(R.drawable.umeng_socialize_wechat));
        final ChatManagerItem shareWxFriendCircle = new ChatManagerItem("分享到\n微信朋友圈", SHARE_TO_WEIXIN_FRIEND_CIRCLE, mResources.getDrawable(R.drawable.umeng_socialize_wxcircle));


        mList.add(shareWxFriend);
        mList.add(shareWxFriendCircle);

        return mList;
    }

    /**
     * These setters replace the listeners given to the constructor. Passing null turns the
     * callback off, because each use checks for null.
     */
    public void setShareSuccessListener(ShareSuccessListener shareSuccessListener) {
        this.shareSuccessListener = shareSuccessListener;
    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    /**
     * 分享成功监听器。
     */
    public interface ShareSuccessListener {
        /**
         * 点击分享按钮时回调。而不是真实的分享成功回调。
         */
        void shareSuccess();
    }

    /**
     * Has the same simple name as the platform's dialog listener type, so inside this class the
     * name refers to this interface. Only show() invokes it.
     */
    public interface OnShowListener {
        /**
         * 显示出弹框之后。
         */
        void onShowDialogNew();
    }
    /**
     * Like OnShowListener, it shadows the platform interface of the same name and is invoked only
     * from the overridden dismiss().
     */
    public interface OnDismissListener {
        /**
         * 弹框关闭后回调。
         */
        void onDismiss();
    }

}
