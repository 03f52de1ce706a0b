/*
 * Shows a bottom sheet of share targets for one Share bean and carries out the chosen share
 * through the social share library, the in-app forward screen or an H5 page. The constructor flags
 * decide which grid entries getData builds, and initView turns each grid tap into a share. When
 * isHintSaveAlbim is true, shares go out as a link or mini-program card through shareFactory and
 * startShare; when false, a screenshot of the activity is shared through sharePicture. In
 * countdown mode, outside taps and the back key do not close the sheet, and the cancel button
 * ignores clicks until a 3 second countdown ends. show dims the activity and onDismiss restores it
 * on every dismissal path.
 */
package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hcs.uclient.utils.BitmapUtils;
import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.activity.CustomFaceToFaceActivity;
import com.torlanex.jlongg.main.activity.ForwardMessageActivity;
import com.torlanex.jlongg.main.adpter.ShareMenuAdapter;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.bean.ShareBill;
import com.torlanex.jlongg.main.bean.status.CommonListJson;
import com.torlanex.jlongg.main.util.BackGroundUtil;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.jlongg.main.util.ImageUtil;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.SingsHttpUtils;
import com.torlanex.jlongg.x5webview.jsbridge.CallBackFunction;
import com.torlanex.library.base.utils.LUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CustomShareDialog extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Business type ids stored in each ChatManagerItem; the grid click handler and startShare
     * switch on them to pick the share path.
     */
    private final int SHARE_TO_APP = 1;//应用内好友
    private final int SHARE_TO_WORK_CIRCLE = 2;//工作圈
    private final int SHARE_TO_QQ_FRIEND = 3;//QQ好友
    private final int SHARE_TO_WEIXIN_FRIEND = 4;//微信好友
    private final int SHARE_TO_QZONE = 5;//QQ空间
    private final int SHARE_TO_WEIXIN_FRIEND_CIRCLE = 6;//朋友圈
    private final int SHARE_TO_FACE_TO_FACE = 7;//面对面邀请

    /**
     * Byte ceiling handed to bitmap2Bytes for mini-program thumbnails. The loop compares it
     * against the encoded byte count, so 32768 means 32768 bytes.
     */
    public final int IMAGE_SIZE = 32768;

    private GridView gridView;
    private View popView;
    private Activity activity;
    /**
     * True selects link-card sharing and hides the save-to-album button; false selects screenshot
     * sharing and shows that button.
     */
    private boolean isHintSaveAlbim;
    private TextView tv_calcel;
    private Share shareBean;
    private CallBackFunction function;
    private CallBackFunction findWorkFunction;
    private CallBackFunction captureFuncion;
    /**
     * Set by the countdown's onFinish and cleared on each tick; onClick reads it to ignore clicks
     * until the countdown is over.
     */
    private boolean onFinish;
    /**
     * Set only by the constructor that also takes msg_type and bill_id; it makes getData offer the
     * in-app entry plus QQ and WeChat.
     */
    private boolean shareToApp;
    private String msg_type;
    private String bill_id;
    private boolean tableShare;
    /**
     * Checked first in getData, so when true the grid holds only the QQ and WeChat entries,
     * whatever the other flags say.
     */
    private boolean shareToQQAndWeChat;
    private ClickShareOrQQListener shareOrQQListener;
    /**
     * Suppresses the face-to-face entry even when the share URL would otherwise qualify for it.
     */
    private boolean hideFaceToFace;

    /**
     * Each constructor stores its fields before calling setPopView and then initView. initView
     * reads popView and the flags, so that order must stay.
     */
    public CustomShareDialog(Activity context, boolean isHintSaveAlbim, Share shareBean) {
        super(context);
        this.activity = context;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        setPopView();
        initView();
    }

    /**
     * The only constructor that enables countdown mode. The flag is stored before setPopView
     * because setPopView reads it to choose outside-touch and background settings.
     */
    public CustomShareDialog(Activity context, boolean isHintSaveAlbim, Share shareBean, boolean countDownTimer) {
        super(context);
        this.activity = context;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        this.countDownTimer = countDownTimer;
        setPopView();
        initView();
    }

    /**
     * msg_type and bill_id are passed on to the in-app forward screen when the in-app entry is
     * tapped in link mode.
     */
    public CustomShareDialog(Activity context, boolean isHintSaveAlbim, Share shareBean, boolean shareToApp, String msg_type, String bill_id) {
        super(context);
        this.activity = context;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        this.shareToApp = shareToApp;
        this.msg_type = msg_type;
        this.bill_id = bill_id;
        setPopView();
        initView();
    }

    /**
     * tableShare limits the grid to the two WeChat entries; shareToQQAndWeChat takes precedence
     * over it in getData.
     */
    public CustomShareDialog(Activity context, boolean isHintSaveAlbim, Share shareBean, boolean tableShare, boolean shareToQQAndWeChat) {
        super(context);
        this.activity = context;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        this.tableShare = tableShare;
        this.shareToQQAndWeChat = shareToQQAndWeChat;
        setPopView();
        initView();
    }

    /**
     * Same as the three-argument constructor, except that it can hide the face-to-face entry.
     */
    public CustomShareDialog(Activity context, boolean isHintSaveAlbim, boolean hideFaceToFace, Share shareBean) {
        super(context);
        this.activity = context;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        this.hideFaceToFace = hideFaceToFace;
        setPopView();
        initView();
    }

    public CallBackFunction getFunction() {
        return function;
    }

    public void setCaptureFuncion(CallBackFunction captureFuncion) {
        this.captureFuncion = captureFuncion;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }

    /**
     * intercept runs before the window is shown, so in countdown mode the size is cached and the
     * touch interceptor is set first. The activity is dimmed to half alpha, and onDismiss resets
     * it to 1.
     */
    public void show() {
        intercept();
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        BackGroundUtil.backgroundAlpha(activity, 0.5f);


    }

    /**
     * Reads the caller from the current stack: element 0 is this method, element 1 is its direct
     * caller. If that caller is dispatchKeyEvent and countdown mode is on, the call is dropped, so
     * the back key cannot close the sheet. Every other caller dismisses normally, including the
     * cancel button and the share paths.
     */
    @Override
    public void dismiss() {
        StackTraceElement[] stacks = new Exception().getStackTrace();
        boolean isBackKeyEvent = false;
        if (stacks.length >= 2 && "dispatchKeyEvent".equals(stacks[1].getMethodName())) {
            isBackKeyEvent = true;
        }
        if (!countDownTimer || !isBackKeyEvent) {
            super.dismiss();
        }
    }

    /**
     * True only through the four-argument constructor. It gates outside touches, the background,
     * back-key dismissal, the cancel countdown and whether the title can be tapped.
     */
    private boolean countDownTimer;

    /**
     * Inflates the sheet layout at full width and content height. It is focusable so it receives
     * key events, and it registers itself as the dismiss listener so onDismiss runs on every
     * close.
     */
    private void setPopView() {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = layoutInflater.inflate(R.layout.share_layout, null);
        setContentView(popView);
        setWidth(LayoutParams.MATCH_PARENT);// 设置popopwindow宽度
        setHeight(LayoutParams.WRAP_CONTENT);// 设置popopwindow高度
        // In countdown mode, outside touches are not enabled and no background drawable is set.
        // Closing then depends on the interceptor and the cancel countdown.
        setOutsideTouchable(countDownTimer ? false : true);
        setFocusable(true);
        setAnimationStyle(R.style.ActionSheetDialogAnimation); // 设置PopopWindow的进入退出动画
        setBackgroundDrawable(countDownTimer ? null : new BitmapDrawable());
        setOnDismissListener(this);
        LUtils.e("-shareBean--" + new Gson().toJson(shareBean));

    }

    /**
     * Measured size of the content view, cached by intercept. Zero means it has not been measured
     * yet.
     */
    private int mWidth, mHeight;

    /**
     * Only acts in countdown mode. The content is measured once at the window's full width and the
     * size is cached, so touches can be tested against the sheet's own bounds.
     */
    private void intercept() {
        // Every call to show in countdown mode installs a new interceptor and starts a new 3
        // second timer. Only the measurement is cached.
        if (countDownTimer) {
            if (mWidth == 0 || mHeight == 0) {
                // The width spec is EXACTLY the decor view width. The raw height spec 0 has mode
                // UNSPECIFIED, so the content reports its natural height.
                getContentView().measure(View.MeasureSpec.makeMeasureSpec(activity.getWindow().getDecorView().getWidth(), View.MeasureSpec.EXACTLY), 0);
                mWidth = getContentView().getMeasuredWidth();
                mHeight = getContentView().getMeasuredHeight();
            }
            // Touch coordinates arrive relative to the content. For example, with a cached 1080 by
            // 600 size, a down event at y equal to -40 counts as outside and is consumed, so the
            // window does not react to it.
            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        boolean out = x < 0 || x >= mWidth || y < 0 || y >= mHeight;
                        if (out) {
                            LUtils.e("TAG out side ");
                            LUtils.e("TAG width:" + mWidth + "height:" + mHeight + " x:" + x + " y  :" + y);
                        }
                        return out;
                    } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        LUtils.e("TAG out side ...");

                        return true;
                    }
                    return false;
                }
            });
            // During the countdown the cancel text is drawn larger in the theme's primary color.
            // onFinish sets it back to grey at 18.
            tv_calcel.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
            tv_calcel.setTextSize(20f);

            // Runs for 3000 ms with 1000 ms ticks. The local variable shadows the boolean field of
            // the same name inside this block.
            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    onFinish = false;
                    // Integer division shows whole seconds left; for example, 2400 ms remaining is
                    // shown as "2s".
                    tv_calcel.setText(String.format("%ds", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // From here on onClick no longer swallows clicks, and the cancel button shows
                    // its normal label.
                    onFinish = true;
                    tv_calcel.setText(R.string.cancel);
                    tv_calcel.setTextColor(activity.getResources().getColor(R.color.color_666666));
                    tv_calcel.setTextSize(18);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Builds the grid entries. The checks run in order: QQ plus WeChat only, then in-app plus QQ
     * plus WeChat, then the table pair, then the default pair. Only the default branch can add a
     * third entry.
     */
    private ArrayList<ChatManagerItem> getData() {
        Resources res = activity.getResources();
        ArrayList<ChatManagerItem> itemList = new ArrayList<>();
        // This branch returns early, so shareToApp and tableShare have no effect when it is true.
        if (shareToQQAndWeChat) {
            ChatManagerItem QQFriend = new ChatManagerItem("分享到QQ", SHARE_TO_QQ_FRIEND, res.getDrawable(R.drawable.umeng_socialize_qq_on));
            ChatManagerItem weixinFriend = new ChatManagerItem("分享到微信", SHARE_TO_WEIXIN_FRIEND, res.getDrawable(R.drawable.umeng_socialize_wechat));
            itemList.add(QQFriend);
            itemList.add(weixinFriend);
            return itemList;
        }
        if (shareToApp) {
            ChatManagerItem jgjFriend = new ChatManagerItem("本应用", SHARE_TO_APP, res.getDrawable(R.drawable.share_to_app));
            ChatManagerItem QQFriend = new ChatManagerItem("QQ好友", SHARE_TO_QQ_FRIEND, res.getDrawable(R.drawable.umeng_socialize_qq_on));
            ChatManagerItem weixinFriend = new ChatManagerItem("微信好友", SHARE_TO_WEIXIN_FRIEND, res.getDrawable(R.drawable.umeng_socialize_wechat));
            itemList.add(jgjFriend);
            itemList.add(QQFriend);
            itemList.add(weixinFriend);
            return itemList;
        }
        if (tableShare) {
            ChatManagerItem weixinFriend = new ChatManagerItem("分享给\n微信好友", SHARE_TO_WEIXIN_FRIEND, res.getDrawable(R.drawable.umeng_socialize_wechat));
            ChatManagerItem wxFriendsCircle = new ChatManagerItem("分享到\n微信朋友圈", SHARE_TO_WEIXIN_FRIEND_CIRCLE, res.getDrawable(R.drawable.umeng_socialize_wxcircle));
            itemList.add(weixinFriend);
            itemList.add(wxFriendsCircle);
            return itemList;
        }

        // The default grid is WeChat friend and WeChat moments. initView switches the grid to 2
        // columns when exactly these two remain.
        ChatManagerItem weixinFriend = new ChatManagerItem("分享给\n微信好友", SHARE_TO_WEIXIN_FRIEND, res.getDrawable(R.drawable.umeng_socialize_wechat));
        ChatManagerItem wxFriendsCircle = new ChatManagerItem("分享到\n微信朋友圈", SHARE_TO_WEIXIN_FRIEND_CIRCLE, res.getDrawable(R.drawable.umeng_socialize_wxcircle));
        itemList.add(weixinFriend);
        itemList.add(wxFriendsCircle);
        //分享链接带有mobid或invite_code时显示面对面邀请
        if (shareBean != null && !TextUtils.isEmpty(shareBean.getUrl()) && (shareBean.getUrl().contains("mobid") || shareBean.getUrl().contains("invite_code")) && !hideFaceToFace) {
            // Added only when the URL is non-empty, contains either marker key and hideFaceToFace
            // is false. That gives the default grid 3 entries.
            itemList.add(new ChatManagerItem("面对面\n邀请", SHARE_TO_FACE_TO_FACE, res.getDrawable(R.drawable.icon_share_face_to_face)));
        }

        return itemList;
    }

    /**
     * Wires the sheet's views and the grid click handler. shareBean must be non-null here because
     * getPlayload is called on it directly.
     */
    private void initView() {
        // The save-to-album button is shown only in screenshot mode. Its click handler saves a
        // screenshot in onClick.
        popView.findViewById(R.id.tv_savephoto_to_album).setVisibility(isHintSaveAlbim ? View.GONE : View.VISIBLE);
        popView.findViewById(R.id.tv_savephoto_to_album).setOnClickListener(this);
        tv_calcel = popView.findViewById(R.id.tv_calcel);
        tv_calcel.setOnClickListener(this);
        popView.findViewById(R.id.rootView).setOnClickListener(this);
        gridView = popView.findViewById(R.id.gridView);
        // The list is captured for the click handler, so each grid position maps to the business
        // type of the entry at the same index.
        final ArrayList<ChatManagerItem> list = getData();
        // A 2-entry grid is set to 2 columns; larger lists keep the column count from the layout.
        if (list.size() == 2) {
            gridView.setNumColumns(2);
        }
        // The title and its divider appear only when the payload is non-empty, and the payload
        // text is rendered as HTML.
        popView.findViewById(R.id.tv_title).setVisibility(TextUtils.isEmpty(shareBean.getPlayload()) ? View.GONE : View.VISIBLE);
        popView.findViewById(R.id.driver).setVisibility(TextUtils.isEmpty(shareBean.getPlayload()) ? View.GONE : View.VISIBLE);
        popView.findViewById(R.id.tv_title).setOnClickListener(this);
        ((TextView) popView.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(shareBean.getPlayload()) ? "" : Html.fromHtml(shareBean.getPlayload()));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local points at the same bean as the field, so setShareFile and setDescribe
                // below change the dialog's own shareBean.
                Share shareBean = CustomShareDialog.this.shareBean;
                switch (list.get(position).getBusinessType()) {
                    case SHARE_TO_APP:
                        // In screenshot mode, a copy of the screenshot is written to a file
                        // through ImageUtil and forwarded as a picture. In link mode, the bean is
                        // forwarded as a link or as msg_type with bill_id.
                        if (!isHintSaveAlbim) {
                            Bitmap bitmap = takeScreenShot(activity);
                            if (bitmap != null) {
                                //标题栏已在截图时去除
                                Bitmap clipBitmap = Bitmap.createBitmap(bitmap, 0, 0
                                        , bitmap.getWidth(), bitmap.getHeight());
                                if (clipBitmap != null) {
                                    shareBean.setShareFile(ImageUtil.getFile(clipBitmap));
                                    ForwardMessageActivity.actionStart(activity, "pic", shareBean);
                                }

                            }
                        } else {
                            // For topdisplay 2, the description is replaced by the friend summary
                            // before forwarding.
                            if (shareBean.getTopdisplay() == 2) {
                                shareBean.setDescribe(CustomShareDialog.this.shareBean.getSummaryFriend());
                            }
                            // msg_type is non-null only when the six-argument constructor was
                            // given one; otherwise the forward uses the "link" kind.
                            if (msg_type != null) {
                                ForwardMessageActivity.actionStart(activity, msg_type, bill_id, CustomShareDialog.this.shareBean);
                            } else {
                                ForwardMessageActivity.actionStart(activity, "link", CustomShareDialog.this.shareBean);
                            }
                        }
                        // Both callbacks are fired before dismiss. dismiss then triggers
                        // onDismiss, which calls captureFuncion again.
                        if (function != null) {
                            function.onCallBack("");
                        }
                        if (captureFuncion != null) {
                            captureFuncion.onCallBack("");
                        }
                        CustomShareDialog.this.dismiss();
                        break;
                    case SHARE_TO_WORK_CIRCLE:// 朋友圈评论
                        // Screenshot mode saves the screenshot to a file and hands its path to
                        // fileUpData, which uploads it and then opens the comment page with the
                        // returned address. Link mode opens the comment page directly.
                        if (!isHintSaveAlbim) {
                            Bitmap bitmap = takeScreenShot(activity);
                            if (bitmap != null) {
                                Bitmap clipBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() - 0);
                                if (clipBitmap != null) {
                                    File f = ImageUtil.getFile(clipBitmap);
                                    List<String> path = new ArrayList<>();
                                    path.add(f.getAbsolutePath());
                                    fileUpData(path);

                                }

                            }
                        } else {
                            // The title is the summary when topdisplay is 2, otherwise the title,
                            // and empty when that is missing. Only the link URL is URL-encoded
                            // before it goes into the query string.
                            String shareTitle = shareBean.getTopdisplay() == 2 ? shareBean.getSummary() : !TextUtils.isEmpty(shareBean.getTitle()) ? shareBean.getTitle() : "";
                            String shareImageUrl = !TextUtils.isEmpty(shareBean.getImgUrl()) ? shareBean.getImgUrl() : "";
                            String shareLinkUrl = !TextUtils.isEmpty(shareBean.getUrl()) ? shareBean.getUrl() : "";
                            try {
                                loadH5Url("https://nm.share-demo.example/dynamic/comment?title=" + shareTitle + "&imgUrl=" + shareImageUrl + "&url=" + URLEncoder.encode(shareLinkUrl, "utf-8"));

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        CustomShareDialog.this.dismiss();
                        break;
                    case SHARE_TO_QQ_FRIEND:
                        // In link mode, the optional listener receives 1 for QQ, 2 for WeChat
                        // friend and 3 for moments before shareFactory runs. In screenshot mode,
                        // the picture is shared at once.
                        if (isHintSaveAlbim) {
                            if (shareOrQQListener != null) {
                                shareOrQQListener.clickShare(1);
                            }
                            shareFactory(SHARE_TO_QQ_FRIEND);
                        } else {
                            sharePicture(SHARE_MEDIA.QQ);
                        }
                        break;
                    case SHARE_TO_WEIXIN_FRIEND:
                        if (isHintSaveAlbim) {
                            if (shareOrQQListener != null) {
                                shareOrQQListener.clickShare(2);
                            }
                            shareFactory(SHARE_TO_WEIXIN_FRIEND);
                        } else {
                            sharePicture(SHARE_MEDIA.WEIXIN);
                        }
                        break;

                    // QZone follows the same split but does not notify shareOrQQListener.
                    case SHARE_TO_QZONE:
                        if (isHintSaveAlbim) {
                            shareFactory(SHARE_TO_QZONE);
                        } else {
                            sharePicture(SHARE_MEDIA.QZONE);
                        }
                        break;
                    case SHARE_TO_WEIXIN_FRIEND_CIRCLE:
                        if (isHintSaveAlbim) {
                            if (shareOrQQListener != null) {
                                shareOrQQListener.clickShare(3);
                            }
                            shareFactory(SHARE_TO_WEIXIN_FRIEND_CIRCLE);
                        } else {
                            sharePicture(SHARE_MEDIA.WEIXIN_CIRCLE);

                        }
                        break;
                    // Opens the face-to-face screen with the share URL and code title, then closes
                    // the sheet.
                    case SHARE_TO_FACE_TO_FACE:
                        CustomFaceToFaceActivity.actionStartActivity(activity, shareBean.getUrl(), shareBean.getCodeTitle());
                        CustomShareDialog.this.dismiss();
                        break;
                }
            }
        });
        gridView.setAdapter(new ShareMenuAdapter(activity, list));
    }

    /**
     * Runs the compression on a background thread, then hands off to mHandler with what 1 so the
     * upload is started from the handler's thread.
     */
    protected void fileUpData(final List<String> path) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The shared params field is filled on the worker thread and read in
                // handleMessage. The message is sent only after compression finishes, so the
                // handler sees the filled params.
                params = RequestParamsToken.getExpandRequestParams(activity);
                if (path != null && path.size() > 0) {
                    ImageUtil.compressImageSetParams(params, path, activity);
                }

                // The paths travel in obj so the upload callback can compare their count against
                // the returned values.
                Message obtain = Message.obtain();
                obtain.obj = path;
                obtain.what = 1;
                mHandler.sendMessage(obtain);
            }
        }).start();

    }

    /**
     * Request parameters built by fileUpData and consumed by uploadPic through mHandler.
     */
    RequestParams params;
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * this dialog.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                List<String> path = (List<String>) msg.obj;
                //上传图片
                uploadPic(params, path);
            }
        }
    };

    /**
     * Posts the compressed images to the upload endpoint through the shared HttpUtils. On success,
     * the uploaded address opens the comment H5 page.
     */
    private void uploadPic(RequestParams params, final List<String> path) {
        LUtils.e("-----------uploadPic----------" + path.toString());
        HttpUtils http = SingsHttpUtils.getHttp();
        HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
        params.getBodyParameters();

        // onFailure has an empty body, so a transport failure shows nothing to the user.
        http.send(method, "https://api.share-demo.example/jlupload/upload", params, new RequestCallBack() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                CommonListJson commentJson;
                try {
                    commentJson = CommonListJson.fromJson(responseInfo.result.toString(), String.class);
                    LUtils.e("*******ggg***" + responseInfo.result.toString());
                    // A non-zero state is treated as success; state 0 shows the server's error and
                    // then a network-failure notice.
                    if (commentJson.getState() != 0) {
                        List<String> values = commentJson.getValues();
                        if (values != null && values.size() > 0) {
                            for (int i = 0; i < values.size(); i++) {

                                // The page opens only when the number of returned values matches
                                // the number of uploaded paths. It always uses the first value,
                                // encoded; for a single screenshot, one path and one value open
                                // the page once.
                                if (!path.isEmpty() && path.size() == values.size()) {
                                    loadH5Url("https://nm.share-demo.example/dynamic/comment?title=&url=&imgUrl=" + Uri.encode(values.get(0)));

                                }

                            }
                        }

                    } else {
                        // Any exception while parsing the response falls through to the catch
                        // below, which shows the same network-failure notice.
                        String errno = commentJson.getErrno();
                        String errmsg = commentJson.getErrmsg();
                        DataUtil.showErrOrMsg(activity, errno, errmsg);
                        CommonMethod.makeNoticeShort(activity, "网络连接失败", false);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonMethod.makeNoticeShort(activity, "网络连接失败", false);

                }
            }
        });
    }

    /**
     * Handles the save button, title, cancel and root-view clicks. Save always runs first. A title
     * tap does nothing in countdown mode. Every other click ends in dismiss unless the countdown
     * is still running.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Saves a fresh screenshot. The break then continues to the dismiss logic below.
            case R.id.tv_savephoto_to_album:// 保存相册
                saveImage(takeScreenShotClip(activity));
                break;
            case R.id.tv_title:
                if (countDownTimer) {
                    return;
                }
                break;

        }
        // While the countdown is still running, clicks on cancel, root or save do not close the
        // sheet.
        if (countDownTimer && !onFinish) {
            return;
        }
        dismiss();
    }

    /**
     * Performs the share for one business type. In link mode the prepared web card goes through
     * the share library with umShareListener; otherwise a screenshot is shared. All three
     * callbacks fire and the sheet closes, whatever the type.
     */
    private void startShare(int type,UMWeb web) {
        switch (type) {
            case SHARE_TO_QQ_FRIEND:
                if (isHintSaveAlbim) {
                    new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                } else {
                    sharePicture(SHARE_MEDIA.QQ);
                }
                break;
            case SHARE_TO_WEIXIN_FRIEND:
                // WeChat friend becomes a mini-program share only when both the app id and the
                // path are non-empty; if either is missing, the web card is sent.
                if (isHintSaveAlbim) {

                    // 未配置小程序时分享网页
                    if (TextUtils.isEmpty(shareBean.getAppId()) || TextUtils.isEmpty(shareBean.getPath())) {
                        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                    } else {
                        shareMINApp();
                    }
                } else {
                    sharePicture(SHARE_MEDIA.WEIXIN);

                }
                break;
            case SHARE_TO_QZONE:

                if (isHintSaveAlbim) {

                    new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                } else {
                    sharePicture(SHARE_MEDIA.QZONE);

                }
                break;
            case SHARE_TO_WEIXIN_FRIEND_CIRCLE:
                if (isHintSaveAlbim) {

                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                } else {
                    sharePicture(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
        }
        // These run right after the share has been handed to the share library, not when the share
        // result comes back.
        if (function != null) {
            function.onCallBack("");
        }

        if (captureFuncion != null) {
            captureFuncion.onCallBack("");
        }

        if (findWorkFunction != null) {
            findWorkFunction.onCallBack("");
        }

        // After a picture share this is a second dismiss call; the second call does not run the
        // share again.
        dismiss();
    }

    /**
     * Builds the web card for a type and passes it to startShare. The image falls back to a
     * default logo URL when imgUrl is empty, and it is compressed as PNG.
     */
    public void shareFactory(int type) {
        final Share shareBean = this.shareBean;
        LUtils.i(shareBean.toString());
        // The UMImage is created from a URL string, and the share library uses it as the card
        // thumbnail.
        UMImage image = new UMImage(activity, !TextUtils.isEmpty(shareBean.getImgUrl()) ? shareBean.getImgUrl() : "https://api.share-demo.example/media/default_imgs/logo.jpg");
        image.compressFormat = Bitmap.CompressFormat.PNG;
        //微信
        String targetUrl = null;
        String summary = null;
        String title = null;

        // For topdisplay 2 only the two WeChat types use the WeChat fields for targetUrl, summary
        // and title. Any other type takes the plain link fields in the else branch.
        if (shareBean.getTopdisplay() == 2 && (type == SHARE_TO_WEIXIN_FRIEND || type == SHARE_TO_WEIXIN_FRIEND_CIRCLE)) {
            if (type == SHARE_TO_WEIXIN_FRIEND) {
                targetUrl = shareBean.getUrlWx();
                summary = shareBean.getSummaryFriend();
                title = shareBean.getTitle();
            }
            if (type == SHARE_TO_WEIXIN_FRIEND_CIRCLE) {
                targetUrl = shareBean.getUrlWx();
                summary = shareBean.getSummary();
                title = shareBean.getSummary();
            }
        } else {
            title = shareBean.getTitle();
            targetUrl = shareBean.getUrl();
            summary = shareBean.getDescribe();
        }

        // The jigsaw and vip types override only the title: WeChat friend uses title, and every
        // other type uses titleFriend. For example, moments with topdisplay 2 and type vip gives
        // urlWx, summary as description, and titleFriend as title.
        if (!TextUtils.isEmpty(this.shareBean.getType()) && (this.shareBean.getType().equals("jigsaw") || this.shareBean.getType().equals("vip"))) {
            if (type == SHARE_TO_WEIXIN_FRIEND) {
                title = shareBean.getTitle();
            } else {
                title = shareBean.getTitleFriend();
            }
        }
        LUtils.e(title + "-----------------------");
        // targetUrl must be non-null here or contains throws. A value without "http" is treated as
        // a path and placed after the default share host.
        UMWeb web = new UMWeb(targetUrl.contains("http") ? targetUrl : "https://nm.share-demo.example/" + targetUrl);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(summary);
        startShare(type,web);

    }

    //截屏分享图片
    public void sharePicture(SHARE_MEDIA type) {
        // Shares a screenshot of the current activity as an image and then closes the sheet.
        Bitmap bitmap = takeScreenShot(activity);
        UMImage image = new UMImage(activity, bitmap);
        // Only WeChat friend gets a thumbnail. It is cut from a quarter of the way down with
        // height width/5*4. For a 1080 by 1800 capture that is y 450 and height 864, which fits
        // because 450 plus 864 is at most 1800.
        if (type.equals(SHARE_MEDIA.WEIXIN)) {

            //截取图片中间部分作为缩略图
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 4, bitmap.getWidth(), bitmap.getWidth() / 5 * 4);
            UMImage thumb = new UMImage(activity, bitmap1);
            image.setThumb(thumb);
        }
        // The share library takes over from here, and umShareListener reports the result.
        new ShareAction(activity).setPlatform(type).withMedia(image).setCallback(umShareListener).share();
        dismiss();


    }

    //分享小程序
    public void shareMINApp() {
        // Builds a WeChat mini-program card from the bean: URL, title, description, path and app
        // id as user name.
        UMMin umMin = new UMMin(this.shareBean.getUrl());
        umMin.setTitle(this.shareBean.getTitle());
        umMin.setDescription(this.shareBean.getDescribe());
        umMin.setPath(this.shareBean.getPath());
        umMin.setUserName(this.shareBean.getAppId());

        // A wxMiniDrawable of 2 or any of the four typeImg keys gives the bundled mini-program
        // image, compressed under IMAGE_SIZE. Every other bean gets a zoomed screenshot. If
        // anything throws, the catch uses a fixed drawable instead.
        try {
            if (shareBean.getWxMiniDrawable() == 2) {
                Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), R.drawable.account_wx_mini);
                byte[] bytes = bitmap2Bytes(decodeResource, IMAGE_SIZE);
                umMin.setThumb(new UMImage(activity, bytes));
            } else if (!TextUtils.isEmpty(shareBean.getTypeImg()) && shareBean.getTypeImg().equals("jobIndex")) {
                Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), R.drawable.account_wx_mini);
                byte[] bytes = bitmap2Bytes(decodeResource, IMAGE_SIZE);
                umMin.setThumb(new UMImage(activity, bytes));
            } else if (!TextUtils.isEmpty(shareBean.getTypeImg()) && shareBean.getTypeImg().equals("invite")) {
                Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), R.drawable.account_wx_mini);
                byte[] bytes = bitmap2Bytes(decodeResource, IMAGE_SIZE);
                umMin.setThumb(new UMImage(activity, bytes));
            } else if (!TextUtils.isEmpty(shareBean.getTypeImg()) && shareBean.getTypeImg().equals("promotional")) {
                Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), R.drawable.account_wx_mini);
                byte[] bytes = bitmap2Bytes(decodeResource, IMAGE_SIZE);
                umMin.setThumb(new UMImage(activity, bytes));
            } else if (!TextUtils.isEmpty(shareBean.getTypeImg()) && shareBean.getTypeImg().equals("promotional11")) {
                Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), R.drawable.account_wx_mini);
                byte[] bytes = bitmap2Bytes(decodeResource, IMAGE_SIZE);
                umMin.setThumb(new UMImage(activity, bytes));
            } else {
                Bitmap bitmap = takeScreenShot(activity);
                umMin.setThumb(new UMImage(activity, BitmapUtils.imageZoom(bitmap)));
            }
        } catch (Exception e) {
            umMin.setThumb(new UMImage(activity, R.drawable.miniapp));
        }
        // Always sent to the WeChat platform, with the shared result listener.
        new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
    }


    /**
     * 创建WebView快照
     *
     * @param webview WebView
     * @return Bitmap
     */
    private Bitmap captureWebView(WebView webview, int h, int maxSize) {
        // Draws the WebView's captured picture into a bitmap that has the picture's width and
        // maxSize as its height. Content below that height is cut off.
        Picture snapShot = webview.capturePicture();

        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), maxSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }

    //分享(低于32K)
    public byte[] bitmap2Bytes(Bitmap bm, int maxkb) {
        // Encodes once as PNG, then re-encodes as JPEG at falling quality until the output is at
        // most maxkb bytes.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;

        //当图片大于最大值时，调整图片的压缩程度
        while (output.toByteArray().length > maxkb && options != 10) {
            // The quality values tried are 100, 90 and so on down to 20. After the pass at 20,
            // options becomes 10 and the loop stops, so the result can still be over the limit.
            output.reset(); //清空输出流
            bm.compress(Bitmap.CompressFormat.JPEG, options, output);//options代表压缩质量
            options -= 10;

        }
        // Returns the bytes from the last encoding pass, whether or not they fit the limit.
        return output.toByteArray();
    }

    /**
     * A null bitmap counts as a failed save. Otherwise the user sees the result that
     * Utils.saveBitmap reports.
     */
    public void saveImage(Bitmap bm) {

        if (bm != null) {
            if (Utils.saveBitmap(activity, bm)) {
                CommonMethod.makeNoticeLong(activity, "已保存到手机相册", true);
            } else {
                CommonMethod.makeNoticeLong(activity, "保存失败", true);
            }

        } else {
            CommonMethod.makeNoticeLong(activity, "保存失败!", true);

        }

    }

    /**
     * Runs on every dismissal: it notifies captureFuncion and restores full window alpha after the
     * dimming in show.
     */
    @Override
    public void onDismiss() {
        if (captureFuncion != null) {
            captureFuncion.onCallBack("");
        }
        BackGroundUtil.backgroundAlpha(activity, 1f);
    }

    /**
     * Captures the decor view's drawing cache and crops off the status bar and the head_height
     * strip.
     */
    public Bitmap takeScreenShot(Activity pActivity) {
        View decorview = pActivity.getWindow().getDecorView();
        //2设置可以获取截图
        decorview.setDrawingCacheEnabled(true);
        //3.获取截图
        decorview.buildDrawingCache();
        // Drawing cache is turned on and left on, so later calls reuse the decor view's cache.
        Bitmap bitmap = decorview.getDrawingCache();
        Rect frame = new Rect();
        decorview.getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        Display display = pActivity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // For example, with a 72 px status bar, a 144 px head and a 2160 px tall display, the crop
        // starts at y 216 and is 1944 px tall at full display width.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, statusBarHeight + (int) activity.getResources().getDimension(R.dimen.head_height), width, height - statusBarHeight - (int) activity.getResources().getDimension(R.dimen.head_height));
        LUtils.e("-------takeScreenShot--------" + bmp);
        return bmp;

    }

    /**
     * Writes the bitmap as PNG to the given path. It returns true after flush and close, and false
     * on any file or IO exception.
     */
    private boolean savePic(Bitmap pBitmap, String strName) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(strName);
            // PNG is lossless, so the quality value 90 does not change the output.
            pBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Ensures the public DCIM folder exists, creating one level only, and then returns a plain
     * takeScreenShot result. Nothing is written to that folder here.
     */
    public Bitmap takeScreenShotClip(Activity pActivity) {
        File folder = null;

        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath();
        // 如果路径不存在
        folder = new File(path);
        if (!folder.exists()) {
            folder.mkdir();
        }
        Bitmap screenShot = takeScreenShot(pActivity);
        return screenShot;
    }
    /**
     * Shared result listener for every share sent from this dialog with a callback. Error and
     * cancel both show the same failure notice.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LUtils.e("============分享开始的回调===============");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LUtils.e("============分享成功的回调===============");
            // Without shareOrQQListener, a plain success notice is shown. With it, a non-empty
            // super_member_share preference shows the member notice once, and the key is then
            // removed.
            if (shareOrQQListener == null) {
                CommonMethod.makeNoticeLong(activity, "分享成功", true);
            } else {
                Object share_super_member = SPUtils.get(activity, "super_member_share", "", "jlongg");
                if (TextUtils.isEmpty((String) share_super_member)) {
                    CommonMethod.makeNoticeLong(activity, "分享成功", true);
                } else {
                    CommonMethod.makeNoticeLong(activity, "分享成功，你是超级会员，分享免费", true);
                    SPUtils.remove(activity, "super_member_share", "jlongg");
                }
            }
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LUtils.e("============分享失败的回调===============" + t.toString());


            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LUtils.e("============分享取消的回调==============");
            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }
    };

    /**
     * Fired only from startShare, after the share is handed off; the in-app and picture-only paths
     * do not call it.
     */
    public CallBackFunction getFindWorkFunction() {
        return findWorkFunction;
    }

    public void setFindWorkFunction(CallBackFunction findWorkFunction) {
        this.findWorkFunction = findWorkFunction;
    }

    /**
     * Receives 1, 2 or 3 from the grid handler in link mode before the QQ, WeChat friend or
     * moments share starts.
     */
    public void setShareOrQQListener(ClickShareOrQQListener shareOrQQListener) {

        this.shareOrQQListener = shareOrQQListener;
    }

    /**
     * Sends a ShareBill to WeChat as a web card. No result listener is set, so success and failure
     * are not reported.
     */
    public static void ShareFriend(Activity mActivity, ShareBill shareBill) {
        UMImage image = new UMImage(mActivity, shareBill.getImgUrl());//网络图片
        UMWeb web = new UMWeb(shareBill.getUrl());
        web.setTitle(shareBill.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareBill.getDescribe());//描述
        new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }

    /**
     * Opens the URL in an H5 page for a result with request code 5, so the activity's result
     * handler receives it.
     */
    private void loadH5Url(String url) {
        H5ParamsBean bean = new H5ParamsBean(url);
        H5Helper.openH5PageForResult(activity, bean, 5);
    }

    public interface ShareSuccess {
        void shareClickSuccess();
    }

    public interface SavaPictureListener {
        void savaPictureClick();
    }

    /**
     * type is 1 for QQ, 2 for WeChat friend and 3 for WeChat moments, matching the calls in the
     * grid handler.
     */
    public interface ClickShareOrQQListener {

        //微信QQ
        void clickShare(int type);

    }
}
