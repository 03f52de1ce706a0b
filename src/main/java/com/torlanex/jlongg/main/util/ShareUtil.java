/*
 * Fetches share settings for a business key through ShareModel, reshapes them for a few invite
 * keys, and hands them to ShareManager. For some keys it attaches a rendered poster bitmap and
 * clears redirect links first. A progress view held in loadingView is shown before each request
 * and hidden on failure or after the success handler runs. Static helpers build Share entities
 * from invite JSON stored through SPUtils, adding the invite code to the URL with getUri. Others
 * launch system intents to share a file, open a spreadsheet or write an SMS.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.emoji.utils.LogUtils;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.InviteUserBean;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.dialog.ShareFloatDialog;
import com.torlanex.jlongg.new_base_ui.view.ShareInvitePostersView;
import com.torlanex.jlongg.payment.wangShangBankPay.ui.wangshangdialog.ShareActionDialog;
import com.torlanex.library.base.dialog.CustomProgress;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.core.interfaces.LoadingView;
import com.torlanex.library.network.CallBackAll;
import com.torlanex.library.network.CallBackSuccess;
import com.torlanex.library.network.NetworkCode;
import com.torlanex.share.bean.H5Options;
import com.torlanex.share.bean.ShareBean;
import com.torlanex.share.bean.model.ShareModel;
import com.torlanex.share.callback.ShareCallBack;
import com.torlanex.share.callback.ShareJgjAPPCallBack;
import com.torlanex.share.manager.ShareManager;
import com.torlanex.share.util.SharePostersUtil;
import com.jz.common.utils.LogProducerUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 分享工具---内部调用com.torlanex.share 组件的分享方法
 */
public class ShareUtil {

    private static ShareUtil shareUtil;

    /**
     * Created on the first call. The second null check, made while holding the class lock, stops
     * two threads that both passed the first check from each creating an instance.
     */
    public static ShareUtil getInstance() {
        if (shareUtil == null) {
            synchronized (ShareUtil.class) {
                if (shareUtil == null) {
                    shareUtil = new ShareUtil();
                }
            }
        }
        return shareUtil;
    }

    public void share(FragmentActivity activity, String key) {
        share(activity, key, null);
    }

    /**
     * Delegates with both callbacks null, so the caller never learns whether the share worked.
     */
    public void share(FragmentActivity activity, String key, Map map) {
        loadingView = createLoadingView(activity);
        share(activity, key, map, null, null);
    }


    /**
     * @param activity
     * @param key
     * @param map
     * @param callBackListener          分享结果回调
     * @param jgjAPPCallBackListener    分享APP功能回调
     */
    public void share(FragmentActivity activity, String key, Map map, ShareCallBack callBackListener,
                      ShareJgjAPPCallBack jgjAPPCallBackListener) {
        // Stores a new progress view tied to this activity before the request. getShareInfo and
        // its callbacks show and hide whatever loadingView holds when they run.
        loadingView = createLoadingView(activity);
        getShareInfo(activity, key, map, callBackListener, jgjAPPCallBackListener);
        LUtils.e("--getShareInfo-----11--");
    }


    /**
     * 返回分享配置相关信息回调
     *
     * @param activity
     * @param key
     * @param map
     * @param callBackSuccess
     */
    public void shareWxCallBack(FragmentActivity activity, String key, Map map, CallBackSuccess<ShareBean> callBackSuccess) {
        // Returns the fetched ShareBean to the caller and shares nothing itself. On a network
        // failure the loading view is only hidden and callBackSuccess is never called.
        loadingView = createLoadingView(activity);
        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        loadingView.showLoading();
        ShareModel.getInstance().getShareInfoInIOThreadThenMainThread(new CallBackAll<ShareBean>() {
            @Override
            public void onFailure(NetworkCode networkCode) {
               loadingView.hideLoading();
            }

            @Override
            public void onSuccess(ShareBean shareBean) {
                // An exception thrown by the caller's onSuccess is caught and sent to
                // sendDebugLog. The finally block still dismisses the progress view.
                try {
                    callBackSuccess.onSuccess(shareBean);
                } catch (Exception e) {
                    sendDebugLog(e.getMessage());
                } finally {
                    loadingView.hideLoading();
                }
            }
        }, key, map);
    }

    /**
     * Shared by every share call on this instance. Each entry point replaces it before its
     * request, and the callbacks read the field at the moment they fire, not when the request was
     * made.
     */
    protected LoadingView loadingView;

    /**
     * @param activity
     * @param key                       分享业务类型，什么样的类型对应什么样的分享内容
     * @param map
     * @param callBackListener          分享结果回调
     * @param jgjAPPCallBackListener    分享APP功能回调
     */
    protected void getShareInfo(FragmentActivity activity, String key, Map map, ShareCallBack callBackListener,
                                ShareJgjAPPCallBack jgjAPPCallBackListener) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        loadingView.showLoading();
        // The request runs in the background and the callback runs on the main thread, as the
        // ShareModel method name states. onFailure only hides the progress view; the caller's
        // ShareCallBack is not told.
        ShareModel.getInstance().getShareInfoInIOThreadThenMainThread(new CallBackAll<ShareBean>() {
            @Override
            public void onFailure(NetworkCode networkCode) {
                loadingView.hideLoading();
            }

            @Override
            public void onSuccess(ShareBean shareBean) {
                try {
                    LogUtils.d("share-msg:" + new Gson().toJson(shareBean));
                    // The first two checks test the key in the returned bean, while the third
                    // tests the key the caller asked for.
                    if ("transfer-invite-user-open".equals(shareBean.getKey())
                            || "transfer-invite-user-open-activity".equals(shareBean.getKey())
                            || "living-cost-invite-open".equals(key)
                    ) {
                        // getWsBankShareInfo throws when wechat_users is missing. That jumps to
                        // the catch below, so nothing is shared, a debug log is sent and the
                        // progress view is hidden.
                        shareBean = getWsBankShareInfo(activity, shareBean);
                    }
                    if ("me-gain-bean-invite".equals(shareBean.getKey())) {
                        //分享要加上当前页面的邀请码
                        shareBean = getInviteShareBean(activity, shareBean);
                    }
                    H5Options options = new H5Options();
                    // from is used only when it is an Integer. For example, a map holding "from" =
                    // 3 sets options.from to 3, while a String "3", a missing key or a null map
                    // leaves the H5Options default.
                    if (map != null) {
                        Object from = map.get("from");
                        if (from != null && from instanceof Integer) {
                            options.setFrom(((Integer) from).intValue());
                        }
                    }
                    // Options are attached in every case, even when no from value was found.
                    shareBean.setH5Options(options);
                    // The wrapper checks for null, so callers may pass no result listener.
                    // jgjAPPCallBackListener is passed to ShareManager as it is.
                    ShareManager.getInstance().share(activity, shareBean, new ShareCallBack() {
                        @Override
                        public void shareSuccess() {
                            if (callBackListener != null) {
                                callBackListener.shareSuccess();
                            }
                        }

                        @Override
                        public void shareFail() {
                            if (callBackListener != null) {
                                callBackListener.shareFail();
                            }
                        }
                    }, jgjAPPCallBackListener);
                } catch (Exception e) {
                    sendDebugLog(e.getMessage());
                } finally {
                    // Runs once ShareManager.share has returned, whether the share call finished
                    // normally or threw.
                    loadingView.hideLoading();
                }
            }
        }, key, map);
    }

    /**
     * 获取邀请分享的海报图片
     *
     * @param activity
     * @param shareBean
     * @return
     */
    private ShareBean getInviteShareBean(FragmentActivity activity, ShareBean shareBean) {
        // Changes only the moments entry. It needs a non-null bean with wechat_moments set;
        // otherwise the bean is returned unchanged. The poster is built from the bean's qrcode and
        // drawn to a bitmap, with share_pic_type set to 1.
        if (shareBean != null && shareBean.getWechat_moments() != null) {
            Bitmap bitmap = SharePostersUtil.convertMeasuredViewToBitmap(createPostersView(activity, shareBean.getQrcode()));
            shareBean.getWechat_moments().setShare_pic_bitmap(bitmap);
            shareBean.getWechat_moments().setShare_pic_type(1);
        }
        return shareBean;
    }

    /**
     * 创建邀请用户分享界面
     *
     * @param context
     * @param qrcode
     * @return
     */
    private View createPostersView(Activity context, String qrcode) {
        ShareInvitePostersView shareInvitePostersView = new ShareInvitePostersView(context);
        shareInvitePostersView.setPostersCode(qrcode);
        return shareInvitePostersView;
    }


    /**
     * Builds a Share holding a URL made from wechat_users.open_url and the user's real name, then
     * asks ShareActionDialog to render it to a bitmap. The dialog's flag is true only for the keys
     * transfer-invite-user-open-activity and living-cost-invite-open-activity. The same bitmap and
     * share_pic_type 1 go to both the users and moments entries, and both redirect URLs are set to
     * null.
     */
    public ShareBean getWsBankShareInfo(FragmentActivity activity, ShareBean shareBean) throws Exception {
        // This is a precondition: the thrown Exception makes getShareInfo drop the share.
        if (shareBean.getWechat_users() == null) {
            throw new Exception("wechat_users field in ShareBean is null");
        }
        Share shareEntity = new Share();
        shareEntity.setUrl("https://share.example/" + shareBean.getWechat_users().getOpen_url());
        shareEntity.setShareUserName(UclientApplication.getRealName());
        Bitmap bitmap = new ShareActionDialog(activity, shareEntity, "transfer-invite-user-open-activity".equals(shareBean.getKey()) || "living-cost-invite-open-activity".equals(shareBean.getKey())).ShareImage(false);
        //分享小程序不需要连接
        shareBean.getWechat_users().setRedirect_url(null);
        shareBean.getWechat_users().setShare_pic_bitmap(bitmap);
        shareBean.getWechat_users().setShare_pic_type(1);

        // Uses the same bitmap as the users entry, so one rendering serves both targets.
        shareBean.getWechat_moments().setRedirect_url(null);
        shareBean.getWechat_moments().setShare_pic_bitmap(bitmap);
        shareBean.getWechat_moments().setShare_pic_type(1);
        return shareBean;
    }

    /**
     * Every share entry point gets its progress view here, so a subclass can override this to
     * supply a different LoadingView.
     */
    protected LoadingView createLoadingView(FragmentActivity activity) {
        return new CustomProgress(activity);
    }


    /**
     * 获取邀请好友分享实体类
     */
    public static Share getInviteFriendShareBean() {
        //获取本地存储的用户邀请信息
        String jsonInviteUserBean = (String) SPUtils.get(UclientApplication.getInstance(), "invite_user", "", "jlongg");
        // Stays null when nothing is stored under invite_user or the stored string is empty, so
        // callers must handle a null result.
        Share shareEntity = null;
        if (!TextUtils.isEmpty(jsonInviteUserBean)) {
            //解析相关信息
            InviteUserBean inviteUserBean = new Gson().fromJson(jsonInviteUserBean, InviteUserBean.class);
            shareEntity = new Share();
            shareEntity.setTitle(inviteUserBean.getTitle());
            shareEntity.setUrl(inviteUserBean.getUrl());
            shareEntity.setImgUrl(inviteUserBean.getImgUrl());
            shareEntity.setDescribe(inviteUserBean.getContent());
            shareEntity.setAppId(inviteUserBean.getAppId());
            shareEntity.setPath(inviteUserBean.getPath());
            shareEntity.setInvite_code(inviteUserBean.getInvite_code());
            // Unlike getInviteShareBean, this sets the SHARE_EARN_OFFICIAL_BEAN_HTML payload.
            shareEntity.setPlayload(ShareFloatDialog.SHARE_EARN_OFFICIAL_BEAN_HTML);
            //增加邀请码处理
            if (!TextUtils.isEmpty(inviteUserBean.getInvite_code())) {
                // Uses the code already copied onto the entity; getUri leaves the URL alone if it
                // already contains invite_code.
                shareEntity.setUrl(getUri(shareEntity.getUrl(), shareEntity.getInvite_code()));
            }
        }
        return shareEntity;
    }

    /**
     * 获取积分卡分享实体类
     */
    public static Share getInviteJFShareBean() {
        //获取本地存储的用户邀请信息
        String jsonInviteUserBean = SPUtils.getString("invite_user", "", "jlongg");
        Share shareEntity = null;
        if (!TextUtils.isEmpty(jsonInviteUserBean)) {
            //解析相关信息
            InviteUserBean inviteUserBean = new Gson().fromJson(jsonInviteUserBean, InviteUserBean.class);
            shareEntity = new Share();
            shareEntity.setTitle(inviteUserBean.getTitle());
            shareEntity.setUrl(inviteUserBean.getUrl());
            shareEntity.setImgUrl(inviteUserBean.getImgUrl());
            shareEntity.setDescribe(inviteUserBean.getContent());
            //添加邀请码
            shareEntity.setInvite_code(inviteUserBean.getInvite_code());
            //添加小程序参数
            shareEntity.setAppId(inviteUserBean.getAppId());
            shareEntity.setPath(inviteUserBean.getPath());

            shareEntity.setPlayload(ShareFloatDialog.SHARE_EARN_OFFICIAL_BEAN_HTML);
            if (!TextUtils.isEmpty(inviteUserBean.getInvite_code())) {
                shareEntity.setUrl(getUri(shareEntity.getUrl(), shareEntity.getInvite_code()));
            }
        }
        return shareEntity;
    }

    /**
     * 获取铜钻实体类邀请好友
     */
    public static Share getInviteFriendKgdShareBean() {
        //获取本地存储的用户邀请信息
        String jsonInviteUserBean = (String) SPUtils.get(UclientApplication.getInstance(), "share_url_list", "", "jlongg");
        Share shareEntity = null;
        LUtils.i("分享数据：" + jsonInviteUserBean);
        if (!TextUtils.isEmpty(jsonInviteUserBean)) {
            //解析相关信息
            InviteUserBean inviteUserBean = new Gson().fromJson(jsonInviteUserBean, InviteUserBean.class);
            shareEntity = new Share();
            shareEntity.setTitle(inviteUserBean.getTitle());
            shareEntity.setUrl(inviteUserBean.getUrl());
            shareEntity.setImgUrl(inviteUserBean.getImgUrl());
            shareEntity.setAppId(inviteUserBean.getAppId());
            shareEntity.setPath(inviteUserBean.getPath());
            shareEntity.setDescribe(inviteUserBean.getContent());
            shareEntity.setInvite_code(inviteUserBean.getInvite_code());
            shareEntity.setPlayload(ShareFloatDialog.SHARE_EARN_OFFICIAL_BEAN_HTML);
            if (!TextUtils.isEmpty(inviteUserBean.getInvite_code())) {
                shareEntity.setUrl(getUri(shareEntity.getUrl(), shareEntity.getInvite_code()));
            }
        }
        return shareEntity;
    }

    /**
     * 获取邀请好友分享实体类
     */
    public static Share getInviteShareBean() {
        //获取本地存储的用户邀请信息
        String jsonInviteUserBean = SPUtils.getString("invite_user", "", "jlongg");
        Share shareEntity = null;
        if (!TextUtils.isEmpty(jsonInviteUserBean)) {
            //解析相关信息
            InviteUserBean inviteUserBean = new Gson().fromJson(jsonInviteUserBean, InviteUserBean.class);
            shareEntity = new Share();
            shareEntity.setTitle(inviteUserBean.getTitle());
            shareEntity.setUrl(inviteUserBean.getUrl());
            shareEntity.setImgUrl(inviteUserBean.getImgUrl());
            shareEntity.setDescribe(inviteUserBean.getContent());
            //添加邀请码
            shareEntity.setInvite_code(inviteUserBean.getInvite_code());
            //添加小程序参数
            shareEntity.setAppId(inviteUserBean.getAppId());
            shareEntity.setPath(inviteUserBean.getPath());
            if (!TextUtils.isEmpty(inviteUserBean.getInvite_code())) {
                shareEntity.setUrl(getUri(shareEntity.getUrl(), shareEntity.getInvite_code()));
            }
        }
        return shareEntity;
    }

    /**
     * Appends the code as a query parameter. For example, with code X1, "a/b" becomes
     * "a/b?invite_code=X1" and "a/b?x=1" becomes "a/b?x=1&invite_code=X1". An empty or null URL,
     * or one already containing the text invite_code anywhere, is returned unchanged.
     */
    public static String getUri(String mUrl, String mInviteCode) {
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("invite_code")) {
            if (mUrl.contains("?")) {
                return mUrl + "&invite_code=" + mInviteCode;
            } else {
                return mUrl + "?invite_code=" + mInviteCode;
            }
        }
        return mUrl;
    }

    /**
     * @param context
     * @param outputFile 分享的文件
     * @category 调用系统原生的分享功能 仅适用于分享文件
     */
    public static void shareWechatFriend(Context context, File outputFile) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));//微信弹框
        intent.setPackage("com.tencent.mm");//设置包名
        intent.setType("*/*");
        Uri _uri = null;
        if (outputFile != null) {
            try {
                // From API 24 the file is sent as a content Uri from this app's FileProvider,
                // whose authority is the package name plus ".fileProvider". Older versions use a
                // plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    _uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", outputFile);
                } else {
                    _uri = Uri.fromFile(outputFile);
                }
                intent.putExtra(Intent.EXTRA_STREAM, _uri);
                LUtils.e("进入try");
            } catch (Exception e) {
                LUtils.e("进入catch");
                e.printStackTrace();
            }
            // getVersionCode returns 0 when the package cannot be found, so this block runs only
            // for an installed package whose versionCode is above 1380.
            if (getVersionCode(context, "com.tencent.mm") > 1380) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, _uri);
            }
        }
        // A context that is not an Activity can start an activity only when FLAG_ACTIVITY_NEW_TASK
        // is set.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Uri finalUri = _uri;
        // Gives read and write access to the Uri to each package that can handle the intent, so
        // the receiving app can open the content Uri. This is skipped when there is no Uri or no
        // handler.
        if (finalUri != null && resInfoList != null && (!resInfoList.isEmpty())) {
            for (ResolveInfo resolveInfo : resInfoList) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, finalUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        context.startActivity(Intent.createChooser(intent, "分享文件"));
    }

    /**
     * Returns 0 when the lookup fails, for example when the package is not installed.
     */
    private static int getVersionCode(Context paramContext, String paramString) {
        try {
            return paramContext.getPackageManager().getPackageInfo(paramString, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * From API 24 the file is sent through FileProvider, otherwise as a file Uri. Any exception
     * from startActivity is printed and swallowed.
     */
    public static void shareFile(File localFile, Activity activity) {
        Intent localIntent = new Intent(Intent.ACTION_SEND);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setType("*/*");
        // The FileProvider call is outside the try, so an exception here, such as a file outside
        // the provider's configured paths, reaches the caller.
        Uri localUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", localFile)
                : Uri.fromFile(localFile);
        // The read grant on the intent lets the chosen app open the content Uri without explicit
        // per-package grants.
        localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        localIntent.putExtra(Intent.EXTRA_STREAM, localUri);
        try {
            activity.startActivity(Intent.createChooser(localIntent, "文件分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开excel
     *
     * @param mActivity
     * @param outputFile
     */
    public static void openExcelFile(File outputFile, Activity mActivity) {
        // The whole flow is inside the try, so any failure shows the can_not_open_excel notice
        // instead of throwing. That covers a FileProvider error and having no app that can view
        // the file.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LUtils.e(mActivity.getPackageName() + ".fileProvider");
            // On API 24 and later a content Uri is used, and read and write access are also
            // granted to every app that resolves the view intent. Older versions pass a file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", outputFile);
                intent.setDataAndType(uri, "application/vnd.ms-excel");
                List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                Uri finalUri = uri;
                if (resInfoList != null && (!resInfoList.isEmpty())) {
                    for (ResolveInfo resolveInfo : resInfoList) {
                        mActivity.grantUriPermission(resolveInfo.activityInfo.packageName, finalUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                }
            } else {
                Uri uri = Uri.fromFile(outputFile);
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            }
            mActivity.startActivity(intent);
        } catch (Exception e) {
            LUtils.e("-------", e.getMessage());
            e.printStackTrace();
            CommonMethod.makeNoticeShort(mActivity, mActivity.getString(R.string.can_not_open_excel), false);
        }
    }

    /**
     * 跳转到短信发送页面并带上短信内容
     *
     * @param context
     * @param body
     * @param phoneNo
     */
    public static void sendSmsWithBody(Context context, String body, String phoneNo) {
        // ACTION_SENDTO with an smsto: Uri opens a compose screen addressed to phoneNo, with the
        // sms_body extra filling in the message.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:" + phoneNo));
        smsIntent.putExtra("sms_body", body);
        // On API 19 and later the intent is tied to the default SMS app. When none is set, the
        // system picks a handler.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            String packageName = Telephony.Sms.getDefaultSmsPackage(context);
            if (packageName != null) {
                smsIntent.setPackage(packageName);
            }
        }
        // Not wrapped in try, so if no app can handle the intent the ActivityNotFoundException
        // reaches the caller.
        context.startActivity(smsIntent);
    }


    /**
     * Sends the message at debug level under the key field, with event set to share. Exceptions
     * that have no message send null as the content.
     */
    private static void sendDebugLog(String errorMsg) {
        LogProducerUtil.getInstance().setLevel(LogProducerUtil.LogLevel.DEBUG)
                .putContent("event", "share")
                .putContent("key", errorMsg)
                .sendLog();
    }
}
