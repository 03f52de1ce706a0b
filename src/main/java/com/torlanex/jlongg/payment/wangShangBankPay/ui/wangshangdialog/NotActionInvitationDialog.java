/*
 * Shows a bottom sheet of invitation options built by getData from the constructor's type, with an
 * optional title replacing the layout's own. Tapping an item closes the sheet and reports the
 * business type to the optional SetOnClickInterface. It then does one of three things: shares the
 * bitmap from a new ShareActionDialog to WEIXIN or WEIXIN_CIRCLE, shows that dialog, or opens a
 * chat through WsShowDialogUtil. All ShareActions report to umShareListener, which calls the
 * ShareSuccessListener from onStart and shows a failure notice on error or cancel. show() first
 * runs the login check and stays hidden if it fails.
 */
package com.torlanex.jlongg.payment.wangShangBankPay.ui.wangshangdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.adpter.ShareMenuAdapter;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.payment.wangShangBankPay.util.WsShowDialogUtil;
import com.torlanex.jlongg.payment.wangShangBankPay.wsinterface.SetOnClickInterface;
import com.torlanex.library.base.custom.TextViewTouchChangeAlpha;
import com.torlanex.library.base.utils.LUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

public class NotActionInvitationDialog extends Dialog implements View.OnClickListener {

    /**
     * 分享到微信好友
     */
    private static final int SHARE_TO_WEIXIN_FRIEND = 1;
    /**
     * 分享到微信朋友圈
     */
    private static final int SHARE_TO_WEIXIN_FRIEND_CIRCLE = 2;
    /**
     * 面对面邀请
     */
    private static final int SHARE_TO_FACE_TO_FACE = 3;
    /**
     * 私信邀请
     */
    private static final int SHARE_TO_PRIVATE_INVITATION = 4;

    private final Activity activity;
    private final GridView gridView;
    /**
     * Recreated on every item tap; provides the picture for picture shares and is shown itself for
     * face-to-face invitations.
     */
    private ShareActionDialog shareQRCodeDialog;
    private final Share shareBean;
    /**
     * Items in grid order, looked up by click position, so it must be the list handed to
     * ShareMenuAdapter.
     */
    private ArrayList<ChatManagerItem> list;
    private TextViewTouchChangeAlpha tv_calcel;

    /**
     * Read by getData: 0 adds the moments item, 1 adds private invitation, any other value leaves
     * only items 1 and 3.
     */
    private int type;
    private ShareSuccessListener shareSuccessListener;

    private SetOnClickInterface onClickInterface;
    /**
     * Shared by every ShareAction started here; the success listener is called from onStart, when
     * sharing begins, while onResult only logs and both onError and onCancel show the same notice.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LUtils.e("============分享开始的回调===============");
            if (shareSuccessListener != null) {
                shareSuccessListener.shareSuccess();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LUtils.e("============分享成功的回调===============");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LUtils.e("============分享失败的回调===============" + throwable.toString());
            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LUtils.e("============分享取消的回调==============");
            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }
    };

    public NotActionInvitationDialog(Activity activity, final Share shareBean, String title, int type) {
        // Delegates window and view setup, then sets type before getData reads it. Example: type 0
        // yields items 1, 2 and 3; type 7 yields items 1 and 3, so the grid drops to two columns.
        this(activity, shareBean);
        this.type = type;
        list = getData();
        if (list.size() == 2) {
            gridView.setNumColumns(2);
        }
        // Without a non-empty title the layout's title text stays as inflated.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        gridView.setAdapter(new ShareMenuAdapter(activity, list));
    }

    public NotActionInvitationDialog(Activity activity, final Share shareBean, String title, int type, SetOnClickInterface onClickInterface) {
        this(activity, shareBean);
        this.type = type;
        // Stored so item taps are reported with their business type before the action runs.
        this.onClickInterface = onClickInterface;
        list = getData();
        if (list.size() == 2) {
            gridView.setNumColumns(2);
        }
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        gridView.setAdapter(new ShareMenuAdapter(activity, list));
    }

    /**
     * Sets up the window and listeners only; list and the adapter are filled by the typed
     * constructors after this returns.
     */
    public NotActionInvitationDialog(final Activity activity, final Share shareBean) {
        super(activity, R.style.Custom_Progress);
        this.activity = activity;
        this.shareBean = shareBean;
        setContentView(R.layout.not_action_invitation_dialog);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Anchors the sheet to the bottom edge at full width and content height with the
        // action-sheet animation; the edited attributes only apply once passed back through
        // setAttributes.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Together with setCanceledOnTouchOutside(false), the back key and outside touches do not
        // close the sheet; tv_calcel and the grid items do.
        setCancelable(false);
        gridView = (GridView) findViewById(R.id.gridView);
        tv_calcel = (TextViewTouchChangeAlpha) findViewById(R.id.tv_calcel);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Built fresh per tap with false as its third argument; the sheet is dismissed
                // before the selected action runs.
                shareQRCodeDialog = new ShareActionDialog(activity, shareBean, false);
                dismiss();
                // The switch tests business types, not positions, so it works for any item set
                // getData produced.
                switch (list.get(position).getBusinessType()) {
                    case SHARE_TO_WEIXIN_FRIEND: // 微信好友

                        if (onClickInterface != null) {
                            onClickInterface.onClickType(SHARE_TO_WEIXIN_FRIEND);
                        }
                        // The shared picture is ShareImage(false) from the new dialog, which is
                        // not shown for this case.
                        sharePicture(SHARE_MEDIA.WEIXIN, shareQRCodeDialog.ShareImage(false));
                        break;
                    case SHARE_TO_WEIXIN_FRIEND_CIRCLE: // 微信朋友圈

                        if (onClickInterface != null) {
                            onClickInterface.onClickType(SHARE_TO_WEIXIN_FRIEND_CIRCLE);
                        }
                        sharePicture(SHARE_MEDIA.WEIXIN_CIRCLE, shareQRCodeDialog.ShareImage(false));
                        break;
                    case SHARE_TO_FACE_TO_FACE: // 面对面邀请

                        if (onClickInterface != null) {
                            onClickInterface.onClickType(SHARE_TO_FACE_TO_FACE);
                        }
                        shareQRCodeDialog.show();
                        break;
                    case SHARE_TO_PRIVATE_INVITATION:   // 私信邀请

                        if (onClickInterface != null) {
                            onClickInterface.onClickType(SHARE_TO_PRIVATE_INVITATION);
                        }
                        // Opens a chat with the share's URL, person name and uid; this sheet
                        // passes false as the last flag.
                        WsShowDialogUtil.createChat(activity, shareBean.getUrl(), shareBean.getPersonName(), shareBean.getUid(),false);
                        break;
                }
            }
        });

        tv_calcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 分享小程序
     */
    public void shareMINApp() {
        // Builds a mini-program card from the Share bean's URL, title, description, path and app
        // id, and sends it to WEIXIN.
        UMMin umMin = new UMMin(shareBean.getUrl());
        umMin.setTitle(shareBean.getTitle());
        umMin.setDescription(shareBean.getDescribe());
        umMin.setPath(shareBean.getPath());
        umMin.setUserName(shareBean.getAppId());
        // Falls back to the fixed default logo address when the image URL is empty.
        UMImage image = new UMImage(activity, !TextUtils.isEmpty(shareBean.getImgUrl()) ? shareBean.getImgUrl() : "https://api.app-host.example/media/default_imgs/logo.jpg");
        image.compressFormat = Bitmap.CompressFormat.PNG;//压缩格式设置
        umMin.setThumb(image);
        new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
    }

    /**
     * 截屏
     *
     * @param pActivity
     * @return bitmap
     */
    public Bitmap takeScreenShot(Activity pActivity) {
        // Crops the decor view's drawing cache below a strip of frame.top plus head_height.
        // Example: frame.top 60 and head_height 120 px cut 180 rows, so a 720 by 1280 display
        // yields 720 by 1100.
        View view = pActivity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The head_height dimension comes from this dialog's activity, not from pActivity.
        int statusHeight = frame.top + (int) activity.getResources().getDimension(R.dimen.head_height);
        int width = pActivity.getWindowManager().getDefaultDisplay().getWidth();
        int height = pActivity.getWindowManager().getDefaultDisplay().getHeight();
        Bitmap outBitmap = Bitmap.createBitmap(bitmap, 0, statusHeight, width, height - statusHeight);
        LUtils.e("-------takeScreenShot--------" + outBitmap);
        return outBitmap;
    }

    @Override
    public void onClick(View v) {
        // Closes the sheet for any view it is set on; the switch is empty.
        dismiss();
        switch (v.getId()) {

        }
    }

    /**
     * 判断登录
     */
    @Override
    public void show() {
        // A failed login check with argument 2 dismisses and returns before super.show(), so the
        // sheet is not displayed.
        if (!AppPermissionDialogUtil.accessLogin(activity, 2)) {
            dismiss();
            return;
        }
        super.show();
    }

    /**
     * 分享
     *
     * @param strWhere
     */
    private void shareFactory(int strWhere) {
        // Packs the share URL, title and description into a UMWeb with a PNG thumbnail, then
        // startShare chooses the platform from strWhere.
        LUtils.i(shareBean.toString());
        UMImage image = new UMImage(activity, !TextUtils.isEmpty(shareBean.getImgUrl()) ? shareBean.getImgUrl() : "https://api.app-host.example/media/default_imgs/logo.jpg");
        image.compressFormat = Bitmap.CompressFormat.PNG;//压缩格式设置
        String describe = shareBean.getDescribe();
        String url = shareBean.getUrl();
        String title = shareBean.getTitle();
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);     //缩略图
        web.setDescription(describe);
        startShare(strWhere, web);
    }

    /**
     * 分享截图
     *
     * @param share_media
     * @param outBitmap
     */
    public void sharePicture(SHARE_MEDIA share_media, Bitmap outBitmap) {
        UMImage image = new UMImage(activity, outBitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // Overrides the line above, so quality compression is what the image ends up with.
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        // The thumbnail starts at a quarter of the height and is width / 5 * 4 tall in integer
        // arithmetic. Example: 1080 by 1920 gives y 480 and height 864, ending at row 1343; y plus
        // height must not exceed the bitmap height.
        Bitmap bitmap = Bitmap.createBitmap(outBitmap, 0, outBitmap.getHeight() / 4, outBitmap.getWidth(), outBitmap.getWidth() / 5 * 4);
        image.setThumb(new UMImage(activity, bitmap));
        new ShareAction(activity).setPlatform(share_media).withMedia(image).setCallback(umShareListener).share();
        // Dismisses once the share is started, after the item click has already dismissed the
        // sheet.
        dismiss();
    }

    /**
     * 第三方分享
     *
     * @param strWhere
     * @param web
     */
    private void startShare(int strWhere, UMWeb web) {
        // 1 goes to WEIXIN and 2 to WEIXIN_CIRCLE; other values share nothing, yet the sheet is
        // still dismissed.
        switch (strWhere) {
            case 1: //分享到微信好友
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                break;
            case 2: //分享到微信朋友圈
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                break;
        }
        dismiss();
    }

    /**
     * 设置集合
     */
    private ArrayList<ChatManagerItem> getData() {
        // Item 1 and item 3 are always present, item 2 only for type 0 and item 4 only for type 1.
        // Their business types 1 to 4 are the SHARE_TO_ constants tested on click.
        Resources resource = activity.getResources();
        ArrayList<ChatManagerItem> list = new ArrayList<>();
        list.add(new ChatManagerItem("分享给" + "\n" + "微信好友", 1, resource
                .getDrawable(R.drawable.umeng_socialize_wechat)));
        if (type == 0) {
            list.add(new ChatManagerItem("分享到" + "\n" + "微信朋友圈", 2, resource
                    .getDrawable(R.drawable.umeng_socialize_wxcircle)));
        }
        list.add(new ChatManagerItem("面对面" + "\n" + "邀请", 3, resource
                .getDrawable(R.drawable.icon_share_face_to_face)));

        if(type==1){
            list.add(new ChatManagerItem("私信邀请", 4, resource
                    .getDrawable(R.drawable.private_invitation)));
        }
        return list;
    }

    /**
     * Needs setting before a share starts, since umShareListener reads it in onStart.
     */
    public void setShareSuccessListener(ShareSuccessListener shareSuccessListener) {
        this.shareSuccessListener = shareSuccessListener;
    }

    public interface ShareSuccessListener {
        void shareSuccess();
    }
}
