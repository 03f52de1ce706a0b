/*
 * Shows a bottom-sheet share menu and carries out the chosen action: forwarding inside the app,
 * opening a web share page, or handing a screenshot or link to UMShareHelper. The nested Builder
 * writes each option straight into the dialog's fields, and applyUiAttrs reads those fields to set
 * up the views, so every option must be set before that hook runs. ShareMenuDataRepo turns the
 * flags and share bean into menu items, and each item's business type selects a branch in the item
 * click handler. mHideSavePhoto also acts as the switch between screenshot sharing and link
 * sharing. dismiss stops the optional three-second countdown and fires the callback.
 */
package com.jz.common.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Supplier;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.json.JsonProxy;
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged;
import com.jz.basic.recyclerview.listener.RecyclerViewListenTools;
import com.jz.basic.tools.DisplayUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.basic.tools.ViewCapture;
import com.jz.common.R;
import com.jz.common.compat.service.IWebViewService;
import com.jz.common.databinding.CommonDialogBottomShareBinding;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 底部分享框
 */
@Deprecated
public class BottomShareDialog extends BottomSheetDialogTagged implements View.OnClickListener {

    /**
     * Inflated once in the constructor and set as the content view, so every view reference taken
     * from it stays valid for the dialog's whole life.
     */
    protected final CommonDialogBottomShareBinding mBottomShareBinding;
    //是否是考勤分享 true 是  false 否
    protected boolean mIsAttendanceSheetShare;
    //隐藏保存图片
    protected boolean mHideSavePhoto;
    //显示取消按钮倒计时
    protected boolean mShowCountDownTimer;
    //分享到QQ和微信
    protected boolean mShareToQQAndWeChat;
    //分享到应用内
    protected boolean mShareToApp;
    //隐藏面对面分享
    protected boolean mHideFaceToFace;
    //分享数据
    protected ShareBean mShareBean;
    //消息类型
    protected String mMsgType;
    //转发时携带的id
    protected String mBillId;
    //弹框关闭及转发时的回调
    protected Function1<? super String, Unit> mShareCallback;

    /**
     * Stays false until the three-second countdown has run out; onClick reads it to refuse
     * dismissal while the timer is still running.
     */
    private boolean onCountDownTimerFinish;

    /**
     * Null when the dialog is built from a non-Activity context; the screenshot, share helper and
     * page-opening calls all receive it as it is.
     */
    private Activity activity;

    /**
     * Only the binding and activity are set here; every option field keeps its default false or
     * null until the Builder fills it in.
     */
    public BottomShareDialog(@NonNull Context context) {
        super(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag);
        mBottomShareBinding = CommonDialogBottomShareBinding.inflate(LayoutInflater.from(context));
        setContentView(mBottomShareBinding.getRoot());
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Reads every option field, so the Builder must have set them before this hook runs. With the
     * countdown on, back presses and outside touches cannot cancel, and the cancel label is
     * enlarged, recoloured and starts counting. The title and its divider are hidden when there is
     * no share bean or its playload is empty.
     */
    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        setCancelable(!mShowCountDownTimer);
        setCanceledOnTouchOutside(!mShowCountDownTimer);
        if (mShowCountDownTimer) {
            mBottomShareBinding.tvCancel.setTextSize(20);
            mBottomShareBinding.tvCancel.setTextColor(ThemeUtils.getThemeColor(getContext(), R.attr.colorPrimary));
            showCountDownTimer();
        }
        mBottomShareBinding.tvSavePhoto.setVisibility(mHideSavePhoto ? View.GONE : View.VISIBLE);
        boolean titleIsEmpty = mShareBean == null || TextUtils.isEmpty(mShareBean.playload);//分享信息标题为空，设置title隐藏
        mBottomShareBinding.tvTitle.setVisibility(titleIsEmpty ? View.GONE : View.VISIBLE);
        mBottomShareBinding.viewDivider.setVisibility(titleIsEmpty ? View.GONE : View.VISIBLE);//分享信息标题为空，设置分割线隐藏
        // Html.fromHtml is only reached when titleIsEmpty is false, which guarantees mShareBean is
        // non-null at this point.
        mBottomShareBinding.tvTitle.setText(titleIsEmpty ? "" : Html.fromHtml(mShareBean.playload));
        initShareMenuRvView();
        mBottomShareBinding.tvCancel.setOnClickListener(this);
        mBottomShareBinding.tvSavePhoto.setOnClickListener(this);
        mBottomShareBinding.tvTitle.setOnClickListener(this);
        mBottomShareBinding.rootView.setOnClickListener(this);
    }

    @Override
    protected @Nullable
    Integer fixedHeight(@NonNull Context context) {
        return null;
    }

    /**
     * Held so that dismiss can cancel it; it is only created when mShowCountDownTimer is true.
     */
    private CountDownTimer mCountDownTimer;

    private void showCountDownTimer() {
        // Counts down from 3000 ms in 1000 ms steps. The label uses integer division, so 2400 ms
        // remaining shows as 2s. On finish, the label returns to its normal text, colour and size,
        // and from then on cancel clicks dismiss the dialog.
        mCountDownTimer = new CountDownTimer(3 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                onCountDownTimerFinish = false;
                mBottomShareBinding.tvCancel.setText(String.format("%ds", millisUntilFinished / 1000));
            }

            public void onFinish() {
                onCountDownTimerFinish = true;
                mBottomShareBinding.tvCancel.setText("取消");
                mBottomShareBinding.tvCancel.setTextColor(getContext().getResources().getColor(R.color.scaffold_fg_dark_3));
                mBottomShareBinding.tvCancel.setTextSize(18);
            }
        }.start();
    }

    private void initShareMenuRvView() {
        List<ShareMenuConfigBean> configDataList = initShareMenuConfigData();
        ShareMenuAdapter shareMenuAdapter = new ShareMenuAdapter();
        shareMenuAdapter.addNewDataList(configDataList);
        // Exactly two items get a two-column grid; any other count uses three columns and wraps,
        // so five items fill one row of three and a second row of two.
        int columns = configDataList.size() == 2 ? 2 : 3;//条目为2时分两列,其余三列
        GridLayoutManager layoutManager = configDataList.size() == 2 ? new GridLayoutManager(getContext(), columns) : new GridLayoutManager(getContext(), 3);
        mBottomShareBinding.rvShareMenu.setLayoutManager(layoutManager);
        mBottomShareBinding.rvShareMenu.setAdapter(shareMenuAdapter);


        RecyclerViewListenTools.attach(mBottomShareBinding.rvShareMenu, new RecyclerViewListenTools.ItemClickListener() {
            @Override
            public boolean onItemClick(RecyclerView parent, int position, View view) {
                // The item is looked up by adapter position in the same list passed to the
                // adapter, so positions stay aligned only as long as that list is left unchanged.
                int businessType = configDataList.get(position).getBusinessType();
                String shareTitle;
                String imgUrl;
                String jumpPath;
                switch (businessType) {
                    // With saving allowed, the current screen is captured and forwarded as a
                    // picture. Otherwise, the share bean is forwarded as a link, or as mMsgType
                    // together with mBillId when a message type was given.
                    case 1: {//转发信息
                        if (!mHideSavePhoto) {
                            // ViewCapture may return null; in that case nothing is forwarded, but
                            // the callback and dismiss below still run.
                            Bitmap bitmap = ViewCapture.takeScreenShot(activity);
                            if (bitmap != null) {
                                int height = 0;
                                if (DisplayUtils.hasNavigationBar(getContext())) {
                                    height = DisplayUtils.getResourceNavHeight(getContext());
                                }
                                // Cuts height rows off the top of the capture. For example, with a
                                // 1920-pixel screenshot and a 126-pixel navigation height, rows
                                // 126 to 1919 remain, giving an image 1794 pixels tall. When no
                                // navigation bar is reported, height is 0 and the full image is
                                // kept.
                                Bitmap replace = Bitmap.createBitmap(bitmap, 0, height, bitmap.getWidth(), bitmap.getHeight() - height);
                                if (mShareBean != null && replace != null) {
                                    // The cropped image is written to a file and attached to the
                                    // share bean, so the JSON sent to the forward page carries it;
                                    // with no share bean, nothing is forwarded.
                                    File file = ShareUtil.bitmap2File(replace);
                                    mShareBean.shareFile = file;
                                    openForwardMessagePage("pic", null);
                                }
                            }
                        } else {
                            // A topdisplay of 2 replaces describe with summaryFriend in the share
                            // bean itself, so any later reader of the same bean sees the new text.
                            if (mShareBean != null && mShareBean.topdisplay == 2) {
                                mShareBean.describe = mShareBean.summaryFriend;
                            }
                            if (TextUtils.isEmpty(mMsgType)) {
                                openForwardMessagePage("link", null);
                            } else {
                                openForwardMessagePage(mMsgType, mBillId);
                            }
                        }
                        if (mShareCallback != null) {
                            mShareCallback.invoke("");
                        }
                        dismiss();
                        break;
                    }
                    case 2: {//打开H5分享页
                        if (!mHideSavePhoto) {
                            Bitmap bitmap = ViewCapture.takeScreenShot(activity);
                            if (bitmap != null) {
                                int height = 0;
                                if (DisplayUtils.hasNavigationBar(getContext())) {
                                    height = DisplayUtils.getResourceNavHeight(getContext());
                                }
                                Bitmap replace = Bitmap.createBitmap(bitmap, 0, height, bitmap.getWidth(), bitmap.getHeight() - height);
                            }
                        } else {
                            if (mShareBean != null) {
                                // With a topdisplay of 2, summary becomes the page title.
                                // Otherwise title, image and target URL fall back to empty strings
                                // when unset.
                                shareTitle = (mShareBean.topdisplay == 2) ? mShareBean.summary : (TextUtils.isEmpty(mShareBean.title) ? "" : mShareBean.title);
                                imgUrl = TextUtils.isEmpty(mShareBean.imgUrl) ? "" : mShareBean.imgUrl;//预览用的图
                                jumpPath = TextUtils.isEmpty(mShareBean.url) ? "" : mShareBean.url;
                            } else {
                                shareTitle = "";
                                imgUrl = "";
                                jumpPath = "";
                            }
                            // URLEncoder.encode with a charset name declares
                            // UnsupportedEncodingException, which is why the URL is built inside a
                            // try.
                            try {
                                // Title, imgUrl and the target url all go through URLEncoder as
                                // UTF-8.
                                String homeSharePageUrl = "https://share.example/?title=" + URLEncoder.encode(shareTitle, "utf-8") + "&imgUrl=" + URLEncoder.encode(imgUrl, "utf-8") + "&url=" + URLEncoder.encode(jumpPath, "utf-8");
                                H5ParamsBean params = new H5ParamsBean(homeSharePageUrl);
                                H5Helper.openH5Page(activity, params, null);
                            } catch (Exception e) {
                            }
                        }

                        dismiss();
                        break;
                    }
                    // Cases 3 to 6 follow one pattern. With saving allowed, a fresh screenshot
                    // goes to the matching SHARE_MEDIA platform. Otherwise, doShareAction passes
                    // the case number itself on as the share type.
                    case 3: {//分享QQ
                        if (!mHideSavePhoto) {
                            sharePicture(SHARE_MEDIA.QQ);
                            dismiss();
                        } else {
                            doShareAction(3);
                            dismiss();
                        }
                        break;
                    }
                    case 4: {//分享微信
                        if (!mHideSavePhoto) {
                            sharePicture(SHARE_MEDIA.WEIXIN);
                            dismiss();
                        } else {
                            doShareAction(4);
                            dismiss();
                        }
                        break;
                    }
                    case 5: {//分享空间
                        if (!mHideSavePhoto) {
                            sharePicture(SHARE_MEDIA.QZONE);
                            dismiss();
                        } else {
                            doShareAction(5);
                            dismiss();
                        }
                        break;
                    }
                    case 6: {//分享朋友圈
                        if (!mHideSavePhoto) {
                            sharePicture(SHARE_MEDIA.WEIXIN_CIRCLE);
                            dismiss();
                        } else {
                            doShareAction(6);
                            dismiss();
                        }
                        break;
                    }
                    case 7: {//面对面
                        if (mShareBean != null) {
                            shareTitle = mShareBean.codeTitle;
                            String codeValue = mShareBean.url;
                        }
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds the menu afresh on each call from the current flags and share bean.
     */
    private List<ShareMenuConfigBean> initShareMenuConfigData() {
        ShareMenuDataRepo dataRepo = new ShareMenuDataRepo();
        return dataRepo.initShareMenuConfigData(mShareToQQAndWeChat, mShareToApp, mHideFaceToFace, mShareBean);
    }


    /**
     * Looks up the web-view service through ServiceHelper; when none is returned, nothing is
     * opened. The share bean is sent as a JSON string, or as an empty string when there is no
     * bean.
     */
    private void openForwardMessagePage(String type, String id) {
        IWebViewService webViewService = ServiceHelper.Companion.getServiceProvider(IWebViewService.class);
        if (webViewService != null) {
            String shareBeanStr = (mShareBean != null) ? JsonProxy.instance().toJson(mShareBean) : "";//不为空时转化json字符串
            webViewService.openForwardMessagePage(activity, type, id, shareBeanStr);
        }
    }

    /**
     * Captures the screen at click time, before the dialog is dismissed, and hands the bitmap to
     * the helper for the given platform.
     */
    private void sharePicture(SHARE_MEDIA shareMedia) {
        Bitmap bitmap = ViewCapture.takeScreenShot(activity);
        new UMShareHelper().with(activity).shareImage(bitmap, shareMedia, null);
    }

    /**
     * Link sharing passes the share bean (which may be null), the numeric type and mHideSavePhoto
     * to the helper.
     */
    private void doShareAction(int type) {
        new UMShareHelper().with(activity)
                .shareUrl(mShareBean, type, mHideSavePhoto, null);
    }

    /**
     * Cancelling the countdown here stops its ticks from writing to the label after close, and the
     * callback is notified with an empty string on every dismissal.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mShareCallback != null) {
            mShareCallback.invoke("");
        }
    }

    /**
     * Handles the cancel label, the save-photo label, the title and the root view. A save-photo
     * click is first passed to the base class's default listener and then falls through to the
     * dismiss logic. In countdown mode, title clicks never close the dialog, and every other click
     * is ignored until the timer has finished.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == mBottomShareBinding.tvSavePhoto.getId()) {
            dispatchViewClickingToDefaultListener(v);
        }

        if (v == mBottomShareBinding.tvTitle && mShowCountDownTimer) {
            return;
        }

        if (mShowCountDownTimer && !onCountDownTimerFinish) {
            return;
        }
        dismiss();
    }

    /**
     * Each setter casts mDialog to BottomShareDialog, which always succeeds because D is bounded
     * by that class, and writes the field directly.
     */
    public static class Builder<D extends BottomShareDialog> extends BottomSheetDialogTagged.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        public Builder<D> setHideSavePhoto(boolean hideSavePhoto) {
            ((BottomShareDialog) mDialog).mHideSavePhoto = hideSavePhoto;
            return this;
        }

        public Builder<D> setShareToApp(boolean shareToApp) {
            ((BottomShareDialog) mDialog).mShareToApp = shareToApp;
            return this;
        }

        public Builder<D> setShareToQQAndWeChat(boolean shareToQQAndWeChat) {
            ((BottomShareDialog) mDialog).mShareToQQAndWeChat = shareToQQAndWeChat;
            return this;
        }

        public Builder<D> setHideFaceToFace(boolean hideFaceToFace) {
            ((BottomShareDialog) mDialog).mHideFaceToFace = hideFaceToFace;
            return this;
        }

        public Builder<D> setShowCountDownTimer(boolean showCountDownTimer) {
            ((BottomShareDialog) mDialog).mShowCountDownTimer = showCountDownTimer;
            return this;
        }

        public Builder<D> setIsAttendanceSheetShare(boolean isAttendanceSheetShare) {
            ((BottomShareDialog) mDialog).mIsAttendanceSheetShare = isAttendanceSheetShare;
            return this;
        }

        /**
         * The dialog writes into the stored bean on item clicks, changing shareFile and describe,
         * so the caller's object is modified.
         */
        public Builder<D> setShareBean(ShareBean shareBean) {
            ((BottomShareDialog) mDialog).mShareBean = shareBean;
            return this;
        }

        public Builder<D> setMsgType(String msgType) {
            ((BottomShareDialog) mDialog).mMsgType = msgType;
            return this;
        }

        public Builder<D> setBillId(String billId) {
            ((BottomShareDialog) mDialog).mBillId = billId;
            return this;
        }

        /**
         * Invoked with an empty string from dismiss, and additionally just before dismiss after a
         * forward.
         */
        public Builder<D> setShareCallback(Function1<? super String, Unit> callback) {
            ((BottomShareDialog) mDialog).mShareCallback = callback;
            return this;
        }
    }
}
