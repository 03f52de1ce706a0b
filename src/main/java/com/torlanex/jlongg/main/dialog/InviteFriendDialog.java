/*
 * Shows a bottom popup of four invite channels: SMS, WeChat friend, WeChat moments and QQ. The
 * constructor inflates the layout and sets up the popup window, then builds a grid whose items
 * each carry a channel code. Tapping an item reads that channel's Share from shareBean. If it is
 * present, the SMS item opens a message to the given phone number, and the others pass the Share
 * fields to shareFactory, which builds Umeng web media and starts the share. Each dismissal sets
 * the host window's background alpha back to 1.
 */
package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.adpter.ShareMenuAdapter;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.util.BackGroundUtil;
import com.torlanex.jlongg.main.util.ShareUtil;
import com.torlanex.library.base.utils.LUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

/**
 * 邀请对话框
 */

public class InviteFriendDialog extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity activity;
    private View popView;
    /**
     * When true, the save-to-album row is hidden; when false, it is shown.
     */
    private boolean isHintSaveAlbim;
    /**
     * Holds one Share per channel, read through getMessage, getWechat, getFriends and getQq; if a
     * channel's object is null, tapping its item does nothing and the popup stays open.
     */
    private Share shareBean;
    /**
     * Channel codes are stored in each grid item and read back in the click listener; shareFactory
     * switches on the same codes to pick a platform, and it ignores code 1 because SMS is handled
     * in the listener.
     */
    private final int SHARE_TO_APP_MESSAGE = 1;//短信邀请
    private final int SHARE_TO_WEIXIN_FRIEND = 2;// 分享到微信好友
    private final int SHARE_TO_WEIXIN_FRIEND_CIRCLE = 3;// 朋友圈
    private final int SHARE_TO_QQ_FRIEND = 4;// QQ好友
    /**
     * Each stage of the share only writes a log line; the user gets no success or failure feedback
     * from here.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LUtils.e("============分享开始的回调===============");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LUtils.e("============分享成功的回调===============");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LUtils.e("============分享失败的回调===============" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LUtils.e("============分享取消的回调==============");
        }
    };


    public InviteFriendDialog(Activity activity, boolean isHintSaveAlbim, Share shareBean,String telphone) {
        super(activity);
        this.activity = activity;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        // setPopView must run first, because initView looks up its views inside popView.
        setPopView();
        initView(telphone);
    }

    private void setPopView() {
        // 设置布局文件
        popView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.share_layout, null);
        this.setContentView(popView);
        // 为菜单窗口设置宽高、事件侦听及弹出和退出的动画
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        this.setOutsideTouchable(true);
        // Being focusable and touchable outside lets a tap outside the popup or the back key
        // dismiss it.
        this.setFocusable(true);
        // 设置背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // Registers this object's own onDismiss, so alpha is restored however the popup closes.
        this.setOnDismissListener(this);
        LUtils.e("-shareBean--" + new Gson().toJson(shareBean));
    }

    /**
     * 初始化数据
     *
     * @return 分享菜单项
     */
    private ArrayList<ChatManagerItem> getData() {
        Resources resources = activity.getResources();
        ArrayList<ChatManagerItem> list = new ArrayList<ChatManagerItem>();
        // The line break in each label splits it over two rows in its grid cell, and the order of
        // the add calls fixes positions 0 to 3.
        ChatManagerItem chatManagerItemBean1 = new ChatManagerItem("短信\n邀请", SHARE_TO_APP_MESSAGE, resources.getDrawable(R.drawable.share_notice_icon));
        ChatManagerItem chatManagerItemBean2 = new ChatManagerItem("微信\n邀请", SHARE_TO_WEIXIN_FRIEND, resources.getDrawable(R.drawable.umeng_socialize_wechat));
        ChatManagerItem chatManagerItemBean3 = new ChatManagerItem("朋友圈\n邀请", SHARE_TO_WEIXIN_FRIEND_CIRCLE, resources.getDrawable(R.drawable.umeng_socialize_wxcircle));
        ChatManagerItem chatManagerItemBean4 = new ChatManagerItem("QQ\n邀请", 4, resources.getDrawable(R.drawable.umeng_socialize_qq_on));
        list.add(chatManagerItemBean1);
        list.add(chatManagerItemBean2);
        list.add(chatManagerItemBean3);
        list.add(chatManagerItemBean4);
        return list;
    }

    /**
     * 初始化布局
     */
    private void initView( final String telphone) {
        // *******************底部布局***********************
        popView.findViewById(R.id.tv_savephoto_to_album).setVisibility(isHintSaveAlbim ? View.GONE : View.VISIBLE);
        popView.findViewById(R.id.tv_savephoto_to_album).setOnClickListener(this);
        popView.findViewById(R.id.tv_calcel).setOnClickListener(this);
        // The root view, the cancel and save rows all go to onClick, which only dismisses.
        popView.findViewById(R.id.rootView).setOnClickListener(this);

        // *******************菜单操作布局**********************
        GridView gridView = (GridView) popView.findViewById(R.id.gridView);
        // Declared final so the anonymous listener can read it; the same list feeds the adapter,
        // so a grid position indexes it directly.
        final ArrayList<ChatManagerItem> list = getData();
        gridView.setOnItemClickListener(new GridView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped cell to its code; for example, the third cell (position 2)
                // yields 3, the moments share.
                int businessType = list.get(position).getBusinessType();
                switch (businessType) {
                    case SHARE_TO_APP_MESSAGE:// 短信邀请
                        Share shareMessage = shareBean.getMessage();
                        // Only the message's describe text is sent, addressed to telphone;
                        // dismissal happens here only when the message exists, while the other
                        // channels dismiss inside shareFactory.
                        if (shareMessage != null) {
                            ShareUtil.sendSmsWithBody(activity,shareMessage.getDescribe(),telphone);
                            dismiss();
                        }
                        break;
                    case SHARE_TO_WEIXIN_FRIEND:// 微信邀请
                        Share shareWeChat = shareBean.getWechat();
                        if (shareWeChat != null) {
                            shareFactory(SHARE_TO_WEIXIN_FRIEND, shareWeChat.getImgUrl(), shareWeChat.getUrl(), shareWeChat.getTitle(), shareWeChat.getDescribe());
                        }
                        break;
                    case SHARE_TO_WEIXIN_FRIEND_CIRCLE:// 分享到朋友圈
                        Share shareFriendCircle = shareBean.getFriends();
                        if (shareFriendCircle != null) {
                            shareFactory(SHARE_TO_WEIXIN_FRIEND_CIRCLE, shareFriendCircle.getImgUrl(), shareFriendCircle.getUrl(), shareFriendCircle.getTitle(), shareFriendCircle.getDescribe());
                        }
                        break;
                    case SHARE_TO_QQ_FRIEND:// QQ
                        Share shareQQFriend = shareBean.getQq();
                        if (shareQQFriend != null) {
                            shareFactory(SHARE_TO_QQ_FRIEND, shareQQFriend.getImgUrl(), shareQQFriend.getUrl(), shareQQFriend.getTitle(), shareQQFriend.getDescribe());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        gridView.setAdapter(new ShareMenuAdapter(activity, list));
    }

    /**
     * 分享到什么平台
     *
     * @param shareType    分享的类型
     * @param imgUrl       分享的图片路径
     * @param shareUrl     分享链接
     * @param shareTitle   分享标题
     * @param shareContent 分享内容
     */
    public void shareFactory(int shareType, final String imgUrl, String shareUrl, String shareTitle, String shareContent) {
        // TextUtils.isEmpty covers both null and "", so a missing image URL falls back to a fixed
        // default logo image.
        UMImage image = new UMImage(activity, TextUtils.isEmpty(imgUrl) ? "https://api.app.example/media/default_imgs/logo.jpg" : imgUrl);// 网络图片
        // The thumbnail image is compressed as PNG before it is shared.
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);//描述
        // An unmatched shareType builds the media object but starts no share, and the popup is
        // still dismissed below.
        switch (shareType) {
            case SHARE_TO_WEIXIN_FRIEND:// 微信好友
                new ShareAction(activity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .share();
                break;
            case SHARE_TO_WEIXIN_FRIEND_CIRCLE:// 分享到朋友圈
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                break;
            case SHARE_TO_QQ_FRIEND:// QQ好友
                new ShareAction(activity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .share();
                break;
            default:
                break;
        }
        // Closes the popup right after the share is started, without waiting for the callback.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Every view registered with this listener closes the popup and does nothing else.
        dismiss();
    }

    @Override
    public void onDismiss() {
        // Sets the activity window's background alpha back to fully opaque (1).
        BackGroundUtil.backgroundAlpha(activity, Float.valueOf(1));
    }
}
