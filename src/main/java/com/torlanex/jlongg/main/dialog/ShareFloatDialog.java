/*
 * Shows a share popup that cannot be dismissed by outside touch or back, offering WeChat friend,
 * WeChat Moments and sometimes a face-to-face invite entry. Choosing an entry dismisses the dialog
 * and either sends a web page, mini program or local picture through a UMeng ShareAction, or opens
 * the face-to-face activity. Each richer constructor chains to the two-argument one, which
 * inflates the layout, wires the views and prepares a three-second countdown, then builds the menu
 * with getData and attaches it to the grid. Every share started here reports back through the one
 * umShareListener, which forwards the start to the optional listeners.
 */
package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.activity.CustomFaceToFaceActivity;
import com.torlanex.jlongg.main.adpter.ShareMenuAdapter;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.library.base.utils.LUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

/**
 * 分享dialog
 */
@Deprecated
public class ShareFloatDialog extends Dialog implements
        View.OnClickListener {
    public static final String SHARE_EARN_TEMPORARY_BEAN = "分享到微信工友群/朋友圈，马上得1-300临时开工豆";//分享得开工豆
    public static final String SHARE_EARN_OFFICIAL_BEAN = "每邀请一位工友注册，即可获得3个开工豆，可免费查看3个电话。";//邀请得开工豆
    /**
     * Not final: every constructor run rewrites it with the current theme colour, so later readers
     * see the colour of the most recently built dialog.
     */
    public static String SHARE_EARN_OFFICIAL_BEAN_HTML = "<span style='font-size:15px;line-height:20px'><font color='#333333'>每邀请一位工友注册，即可获得</font><br>" +
            "<font color='#333333'>3个开工豆，</font><strong><font color='#01ADD6'>可免费查看3个电话。</font></strong></span>";//邀请得开工豆
    public static final String INDEX_TEMP_BEAN = "index_temp_bean";
    /**
     * These codes are both the businessType stored in each ChatManagerItem and the switch keys in
     * onItemClick and startShare, so they must stay distinct.
     */
    private static final int SHARE_TO_WEIXIN_FRIEND = 4;// 微信好友
    private static final int SHARE_TO_WEIXIN_FRIEND_CIRCLE = 6;// 微信好友圈
    private static final int SHARE_TO_FACE_TO_FACE = 7;// 面对面添加好友
    private final ImageView closeIcon;
    private final Share shareBean;
    private final Activity activity;
    private final GridView gridView;
    private final TextView content;
    private TextView friendInvitation;
    private final TextView countDownTimeView;
    /**
     * Built in the base constructor and started only from show(), so the countdown begins when the
     * dialog becomes visible.
     */
    private CountDownTimer countDownTimer;
    private boolean dzpTrack;
    private String index = "";
    private ShareSuccessListener shareSuccessListener;
    private ShareStartListener shareStartListener;
    /**
     * Read by getData, so each constructor that takes isFace assigns it before calling getData;
     * the base constructor alone never builds the list.
     */
    private boolean isFace = true;
    /**
     * Zero disables tracking; both the modal-shown event and the per-choice event fire only for
     * positive values.
     */
    private int markType=0;
    /**
     * 友盟分享回调
     */
    private final UMShareListener umShareListener = new UMShareListener() {

        // onResult only logs, so this is the single place the optional success and start listeners
        // are invoked; either may be null.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LUtils.e("============分享开始的回调===============");
            //分享开始时即回调分享成功接口
            if (shareSuccessListener != null)
                shareSuccessListener.shareSuccess();
            if (shareStartListener != null)
                shareStartListener.onStart();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LUtils.e("============分享成功的回调===============");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LUtils.e("============分享失败的回调===============" + throwable.toString());
            // Error and cancel both show the same long notice, using the activity kept at
            // construction.
            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LUtils.e("============分享取消的回调==============");
            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }
    };
    /**
     * Null after the two-argument constructor alone; the other constructors fill it, and
     * onItemClick indexes it by grid position.
     */
    private ArrayList<ChatManagerItem> list;

    public ShareFloatDialog(final Activity activity, final Share shareBean) {
        super(activity, R.style.Custom_Progress);
        this.activity = activity;
        this.shareBean = shareBean;
        setContentView(R.layout.share_float_dialog);
        // Together with setCancelable(false) this leaves the close icon, the invitation link or a
        // menu choice as the ways to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Rebuilds the static HTML so the highlighted clause uses the theme colour instead of the
        // fixed one declared above.
        SHARE_EARN_OFFICIAL_BEAN_HTML = "<span style='font-size:15px;line-height:20px'><font color='#333333'>每邀请一位工友注册，即可获得</font><br>" +
                "<font color='#333333'>3个开工豆，</font><strong><font color='"+ThemeUtils.themeColor2String(activity)+"'>可免费查看3个电话。</font></strong></span>";//邀请得开工豆
        friendInvitation = (TextView) findViewById(R.id.friend_invitation);
        friendInvitation.setOnClickListener(this);

        countDownTimeView = (TextView) findViewById(R.id.count_down_time_view);
        content = (TextView) findViewById(R.id.content);
        closeIcon = (ImageView) findViewById(R.id.close_icon);
        gridView = (GridView) findViewById(R.id.gridView);

        closeIcon.setOnClickListener(this);
        // 3s倒计时
        countDownTimer = new CountDownTimer(3 * 1000, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countDownTimeView.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // The close icon is swapped in only after the countdown ends, so the user must
                // wait before closing.
                countDownTimeView.setVisibility(View.GONE);
                closeIcon.setVisibility(View.VISIBLE);
            }
        };
        // The payload is treated as HTML; a null or empty payload leaves the text blank.
        content.setText(TextUtils.isEmpty(shareBean.getPlayload()) ? "" : Html.fromHtml(shareBean.getPlayload()));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Share shareBean = ShareFloatDialog.this.shareBean;
                // Dismissed before sharing so the popup is gone whichever branch runs.
                dismiss();
                // The adapter was built from this same list, so the clicked position maps straight
                // to its entry.
                int type = list.get(position).getBusinessType();
                switch (type) {
                    case SHARE_TO_WEIXIN_FRIEND:
                        markEvent(1);
                        // Mini-program sharing needs both appId and path; with appId set but path
                        // empty, for example, the ordinary web link is sent instead.
                        if (!TextUtils.isEmpty(shareBean.getAppId()) && !TextUtils.isEmpty(shareBean.getPath())) {
                            shareMINApp();
                        } else {
                            shareFactory(SHARE_TO_WEIXIN_FRIEND);
                        }
                        break;
                    case SHARE_TO_WEIXIN_FRIEND_CIRCLE:
                        markEvent(2);
                        // A local picture path takes priority: when present the image file is sent
                        // to Moments rather than the web link.
                        if (TextUtils.isEmpty(shareBean.getLocalImageUrl())) {
                            shareFactory(SHARE_TO_WEIXIN_FRIEND_CIRCLE);
                        } else {
                            sharePicture(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean.getLocalImageUrl());
                        }
                        break;
                    case SHARE_TO_FACE_TO_FACE:
                        markEvent(3);
                        CustomFaceToFaceActivity.actionStartActivity(activity, shareBean.getUrl(), shareBean.getCodeTitle());
                        dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 标记分享类型
     * @param type
     */
    private void markEvent(int type){
       // Reports the chosen channel (1 friend, 2 Moments, 3 face to face) against the markType the
       // dialog was opened with.
       if(markType>0)
           AppMarKEventUtil.initialize().choose_share_type(markType,type);
    }

    /**
     * 分享到邀请好友
     *
     * @param activity
     * @param shareBean
     * @param dzpTrack
     * @param index
     */
    public ShareFloatDialog(final Activity activity, final Share shareBean, boolean dzpTrack, String index, boolean isFace) {
        this(activity, shareBean);
        this.dzpTrack = dzpTrack;
        // Normalises a null index to an empty string.
        this.index = TextUtils.isEmpty(index) ? "" : index;
        this.isFace = isFace;
        list = getData();
        // Two entries get two columns; with the face-to-face entry the layout's own column count
        // applies.
        if (list.size() == 2)
            gridView.setNumColumns(2);
        gridView.setAdapter(new ShareMenuAdapter(activity, list));
    }

    /**
     * 分享到工作圈
     *
     * @param activity
     * @param shareBean
     * @param isTitle   分享到工作圈 true 标题显示 否则不显示
     */
    public ShareFloatDialog(final Activity activity, final Share shareBean, boolean isTitle, int markType) {
        this(activity, shareBean);
        // Only reveals the title view; its text stays whatever the layout defines.
        if (isTitle) findViewById(R.id.title).setVisibility(View.VISIBLE);
        list = getData();
        if (list.size() == 2)
            gridView.setNumColumns(2);
        gridView.setAdapter(new ShareMenuAdapter(activity, list));
        // Assigned after the grid is set up but before any click, so markEvent sees it; the
        // modal-shown event is logged once here.
        this.markType=markType;
        if(markType>0)
           AppMarKEventUtil.initialize().showShareModal(markType);
    }

    /**
     * 分享到详情
     *
     * @param activity
     * @param shareBean
     * @param title
     * @param isFace
     */
    public ShareFloatDialog(final Activity activity, final Share shareBean, String title, boolean isFace) {
        this(activity, shareBean);
        this.isFace = isFace;
        findViewById(R.id.title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title)).setText(title);
        list = getData();
        if (list.size() == 2)
            gridView.setNumColumns(2);
        gridView.setAdapter(new ShareMenuAdapter(activity, list));
    }
    /**
     * 分享到详情
     * @param activity
     * @param shareBean
     * @param title
     * @param isFace
     */
    public ShareFloatDialog(final Activity activity, final Share shareBean, String title, boolean isFace,int markType) {
        this(activity, shareBean);
        this.isFace = isFace;
        // Same flow as the four-argument title constructor, plus the markType tracking used by
        // markEvent.
        findViewById(R.id.title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title)).setText(title);
        list = getData();
        if (list.size() == 2)
            gridView.setNumColumns(2);
        gridView.setAdapter(new ShareMenuAdapter(activity, list));
        this.markType=markType;
        if(markType>0)
            AppMarKEventUtil.initialize().showShareModal(markType);
    }


    /**
     * 小程序分享
     */
    public void shareMINApp() {
        // The page URL goes to the constructor while path and user name select the mini-program
        // page; title, description and thumbnail come from the same Share bean.
        UMMin mini = new UMMin(shareBean.getUrl());
        mini.setTitle(shareBean.getTitle());//标题
        mini.setDescription(shareBean.getDescribe());//描述
        mini.setPath(shareBean.getPath());//小程序页面路径
        mini.setUserName(shareBean.getAppId());//小程序原始id
        // Falls back to a fixed default logo when the bean has no image URL; the thumbnail is
        // compressed as PNG.
        UMImage image = new UMImage(activity, !TextUtils.isEmpty(shareBean.getImgUrl()) ? shareBean.getImgUrl() : "https://api.share-app.example/media/default_imgs/logo.jpg");
        image.compressFormat = Bitmap.CompressFormat.PNG;
        mini.setThumb(image);
        new ShareAction(activity)
                .withMedia(mini)//loading 分享
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).share();
    }

    /**
     * Captures the decor view's drawing cache and crops off the status bar and the app header. For
     * example, with display height 1920, rect.top 60 and head_height 120, the result starts at
     * y=180 and is 1740 pixels high.
     */
    public Bitmap takeScreenShot(Activity targetActivity) {
        View view = targetActivity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // 获取屏幕长和高
        Bitmap bitmap = view.getDrawingCache();
        int width = targetActivity.getWindowManager().getDefaultDisplay().getWidth();
        int height = targetActivity.getWindowManager().getDefaultDisplay()
                .getHeight();
        // stateBar Hegiht
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int stateHeight = rect.top;
        int headHeight = (int) activity.getResources().getDimension(
                R.dimen.head_height);
        // 去掉标题栏
        Bitmap bitMap = Bitmap.createBitmap(bitmap, 0, stateHeight
                + headHeight, width, height - stateHeight - headHeight);
        LUtils.e("-------takeScreenShot--------" + bitMap);
        return bitMap;
    }

    @Override
    public void onClick(View v) {
        // Any click closes the dialog first; the close icon has no case, so dismissing is all it
        // does, while the invitation link also opens an H5 help page.
        dismiss();
        int id = v.getId();
        switch (id) {
            case R.id.friend_invitation://工友邀请注册
                H5ParamsBean h5Params = new H5ParamsBean("help/hpDetail?id=464");
                H5Helper.openH5Page(activity, h5Params, null);
                break;
        }
    }

    /**
     * Lets callers hide the invitation link, which the layout shows by default unless it specifies
     * otherwise.
     */
    public void setFriendInvitation(boolean isShowInvitation) {
        if (!isShowInvitation)
            friendInvitation.setVisibility(View.GONE);
        else
            friendInvitation.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // If the login check fails the dialog is dismissed without showing and the countdown never
        // starts.
        if (!AppPermissionDialogUtil.accessLogin(activity, 2)) {
            dismiss();
            return;
        }
        super.show();
        if (countDownTimer != null)
            countDownTimer.start();
    }

    /**
     * 分享
     *
     * @param businessType
     */
    private void shareFactory(int businessType) {
        // Builds a web-link share from the bean's URL, title and description, with the same
        // default thumbnail fallback as the mini-program share.
        Share share = this.shareBean;
        LUtils.i(share.toString());
        UMImage image = new UMImage(activity, !TextUtils.isEmpty(share.getImgUrl()) ? share.getImgUrl() : "https://api.share-app.example/media/default_imgs/logo.jpg");
        image.compressFormat = Bitmap.CompressFormat.PNG;
        String des = share.getDescribe();
        String url = share.getUrl();
        String shareTitle = share.getTitle();
        UMWeb web = new UMWeb(url);
        web.setTitle(shareTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(des);//描述
        startShare(businessType, web);
    }

    /**
     * 分享图片
     *
     * @param share_media
     * @param localUrl
     */
    public void sharePicture(SHARE_MEDIA share_media, String localUrl) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Bitmap bitMap = BitmapFactory.decodeFile(localUrl);
        UMImage umImage = new UMImage(activity, bitMap);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(activity).setPlatform(share_media)
                .withMedia(umImage).setCallback(umShareListener)
                .share();
        dismiss();
    }

    /**
     * Only the two WeChat codes start a share; any other code just dismisses the dialog.
     */
    private void startShare(int businessType, UMWeb web) {
        switch (businessType) {
            case SHARE_TO_WEIXIN_FRIEND://微信好友
                new ShareAction(activity)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).share();
                break;
            case SHARE_TO_WEIXIN_FRIEND_CIRCLE://朋友圈
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(umShareListener)
                        .share();
                break;
        }
        dismiss();
    }

    /**
     * 微信分享功能
     *
     * @return
     */
    private ArrayList<ChatManagerItem> getData() {
        // Always offers the two WeChat entries; the face-to-face entry is added only when the bean
        // exists, its URL is non-empty, isFace is true and the URL contains mobid or invite_code.
        // For example, a URL carrying invite_code with isFace true yields three entries.
        Resources resources = activity.getResources();
        ArrayList<ChatManagerItem> list = new ArrayList<ChatManagerItem>();
        ChatManagerItem item = new ChatManagerItem("分享给\n微信好友", SHARE_TO_WEIXIN_FRIEND, resources.getDrawable(R.drawable.umeng_socialize_wechat));
        ChatManagerItem item1 = new ChatManagerItem("分享到\n微信朋友圈", SHARE_TO_WEIXIN_FRIEND_CIRCLE, resources.getDrawable(R.drawable.umeng_socialize_wxcircle));
        list.add(item);
        list.add(item1);
        if (shareBean != null && !TextUtils.isEmpty(shareBean.getUrl()) && isFace && (shareBean.getUrl().contains("mobid") || shareBean.getUrl().contains("invite_code")))
            list.add(new ChatManagerItem("面对面\n邀请", SHARE_TO_FACE_TO_FACE, resources.getDrawable(R.drawable.icon_share_face_to_face)));
        return list;
    }

    /**
     * Called from umShareListener.onStart when a share begins, not from onResult.
     */
    public void setShareSuccessListener(ShareSuccessListener shareSuccessListener) {
        this.shareSuccessListener = shareSuccessListener;
    }

    public interface ShareSuccessListener {
        void shareSuccess();
    }

    public interface ShareStartListener {
        void onStart();
    }

    /**
     * Invoked right after the success listener when a share starts.
     */
    public void setShareStartListener(ShareStartListener shareStartListener) {
        this.shareStartListener = shareStartListener;
    }
}
