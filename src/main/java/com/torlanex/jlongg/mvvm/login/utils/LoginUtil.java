/*
 * Drives the login flows and the work done once a login succeeds. startOneKeyLogin configures and
 * opens the OneKeyLoginManager auth page, and sends a returned token to the server through
 * CommonHttpRequest.loginFromSy. startLoginPhone does the same with a phone number and code
 * through CommonHttpRequest.login. Both success paths run syncData and then notifyData, which
 * stores the login info, updates tourist flags, connects the socket, refreshes the change-total
 * table, records analytics, can start the main activity, broadcasts the login and finishes the
 * calling activity. Callers learn outcomes through LoginStateListener and LoginStartListener, and
 * either listener may be null.
 */
package com.torlanex.jlongg.mvvm.login.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.db.datacenter.entity.JgjChangeTotal;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.ad.util.HotStartUpHelper;
import com.torlanex.jlongg.main.ad.util.StoreAdUtil;
import com.torlanex.jlongg.main.appMainV2.AppMainV2BaseActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.jlongg.main.util.MobPushUtil;
import com.torlanex.jlongg.main.util.TouristUtil;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.signin.dialog.DialogLeftRightBtnConfirm;
import com.torlanex.messageimpl.socket.WebSocketManager;
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils;
import com.jz.basic.databus.JgjDataBus;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.CommonARouterNavigationUtils;
import com.jz.common.utils.CommonH5NavigationUtil;
import com.jz.common.webview.H5Activity;
import com.jz.common.webview.H5ParamsBean;
import com.lidroid.xutils.exception.HttpException;

import com.torlanex.userimpl.utils.ConfigUtils;

public class LoginUtil {

    /**
     * Preference key under which syncData stores a new user's present_bean count.
     */
    public static final String SHOW_REGISTER_SUCCESS_DIALOG = "SHOW_REGISTER_SUCCESS_DIALOG";

    public static final int ONE_KEY_TYPE = 1;
    public static final int VERIFICATION_CODE_TYPE = 2;
    public static final int WECHAT_LOGIN_TYPE = 3;

    /**
     * 一键登录
     *
     * @param activity
     * @param fromPage
     * @param schemeUrl
     */
    public static boolean startOneKeyLogin(Activity activity, int fromPage, String schemeUrl, LoginStartListener inputListener) {

        LUtils.i("NSJ", "fromPage=" + fromPage);
        final OneKeyLoginManager oKLMInstance = OneKeyLoginManager.getInstance();

        // The UI config's click handler closes the auth page first, then logs which button was
        // pressed, telling them apart by the view tag. A tag of "otherLogin" counts as choosing
        // another login way. Any other tag counts as browsing without login and also sets
        // TouristUtil.login_other_look. The tag must be non-null, or toString throws.
        oKLMInstance.setAuthThemeConfig(
                ConfigUtils.getUiDialogConfig(activity,
                        (context, view) -> {
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            if (TextUtils.equals(view.getTag().toString(), "otherLogin")) {
                                //跳转其他手机号登录
                                AppMarKEventUtil.initialize().clickButton("/login/flush",
                                        0,
                                        "其他方式登录",
                                        "main",
                                        2);
                            } else {
                                //不登录先看看
                                AppMarKEventUtil.initialize().clickButton("/login/flush",
                                        0,
                                        "不登录，我先看看",
                                        "main",
                                        1);

                                TouristUtil.login_other_look = true;
                            }

                            AppMarKEventUtil.initialize().visitPage("/login/other/way");
                        }), null);
        // The first callback reports the opening of the auth page. Any code other than 1000 closes
        // the page and lets inputListener fall back to the phone dialog, while 1000 only logs a
        // page visit.
        oKLMInstance.openLoginAuth(false, (code, result) -> {
            LUtils.i("Robin 授权页:" + code + "         result:" + result);
            if (code != 1000) {
                //异常or其他情况...
                OneKeyLoginManager.getInstance().finishAuthActivity();
                if (inputListener != null) {
                    inputListener.showPhoneDialog();
                }
            } else if (code == 1000) {
                AppMarKEventUtil.initialize().visitPage("/login/flush");
            }
        }, (code, result) -> {
            // The second callback reports the login attempt itself. The auth page is closed for
            // every code before the code is examined.
            LUtils.i("Robin  登录页:" + code);
            OneKeyLoginManager.getInstance().finishAuthActivity();
            LUtils.e("Robin 拉起授权页code=" + code);
            if (code == 1000) { //判断是否成功获取loginToken，登录页已关闭
                //获取到loginToken以后则可以给后台返回，展示登录后的页面等，进行更加详细的业务流程；
                CommonHttpRequest.loginFromSy(activity, result, null, false, new CommonHttpRequest.CommonRequestCallBack<LoginStatu>() {
                    @Override
                    public void onSuccess(LoginStatu loginStatu) {
                        LUtils.i("Robin  登录成功   同步数据");
                        // Success hands off to syncData, then records the event with isFirstLogin
                        // taken from is_new == 1.
                        LoginUtil.syncData(activity, loginStatu, fromPage, schemeUrl, inputListener);
                        //登录成功后打点事件
                        LoginUtil.markEvent("/login/flush", 1, loginStatu.getIs_new() == 1, true, "登录并获取开工豆");
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LUtils.i("Robin  登录失败 ：" + msg);
                        //登录失败后打点事件
                        LoginUtil.markEvent("/login/flush", 1, false, true, "一键登录");
                        // On failure the event is recorded as not a first login and a short toast
                        // is shown. No listener is called.
                        CommonMethod.makeNoticeShort(UclientApplication.getInstance(), "授权登录失败，请重新登录", false);
                    }
                });
            } else if (code == 1011) {
                // Code 1011 asks the listener to finish the page. Other codes do nothing beyond
                // closing the auth page.
                if (inputListener != null) {
                    inputListener.finishPage();
                }
            }
        });
        // Only action type 3 with status 0 shows the agreement prompt. All other type and status
        // combinations are ignored.
        oKLMInstance.setActionListener((type, status, response) -> {

            switch (type) {
                case 3:
                    if (status == 0) {
                        //提示阅读并同意协议
                        showHintDialog(activity, oKLMInstance);
                    }
                    break;
            }
        });
        // Always returns true, because outcomes are reported through the callbacks rather than the
        // return value.
        return true;
    }


    /**
     * 验证码登录
     *
     * @param activity
     * @param telephone
     * @param code
     * @param fromPage
     * @param schemeUrl
     */
    public static void startLoginPhone(Activity activity, String telephone, String code, int fromPage, String schemeUrl, LoginStateListener listener, LoginStartListener inputListener) {
        // The callback is raw-typed, so the result is cast to LoginStatu. listener.success runs
        // before the sync, which lets the phone page close first. On failure only omFail receives
        // the server message.
        CommonHttpRequest.login(activity, telephone, code, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                //销毁手机号登录页面
                if (listener != null) {
                    listener.success();
                }

                LoginStatu loginStatu = (LoginStatu) result;
                LoginUtil.syncData(activity, loginStatu, fromPage, schemeUrl, inputListener);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (listener != null) {
                    listener.omFail(msg);
                }
            }
        });
    }

    /**
     * Clears filter data and sets the first-login sign before calling notifyData. A new user with
     * a nonzero present_bean also gets that count stored under SHOW_REGISTER_SUCCESS_DIALOG: for
     * example, is_new 1 with present_bean 50 stores 50, while is_new 0 stores nothing.
     */
    public static void syncData(Activity activity, LoginStatu loginStatu, int fromPage, String schemeUrl, LoginStartListener inputListener) {
        SPCompatUtils.removeFilterData();
        SPUtils.setFirstLoginSign(UclientApplication.getInstance());//用来记录是否首次下载应用登录
        if (loginStatu.getIs_new() == 1 && loginStatu.getPresent_bean() != 0) {
            SPUtils.put(SHOW_REGISTER_SUCCESS_DIALOG, loginStatu.getPresent_bean());
            boolean toBeanStrategy = false;
            notifyData(activity, loginStatu, fromPage, schemeUrl, toBeanStrategy, inputListener);
        } else {
            notifyData(activity, loginStatu, fromPage, schemeUrl, false, inputListener);
        }
    }


    /**
     * 登录成功刷新数据
     *
     * @param loginStatu
     */
    public static void notifyData(Activity activity, LoginStatu loginStatu, int fromPage, String schemeUrl, boolean toBeanStrategy, LoginStartListener inputListener) {
        // The tourist flags are set before anything else, and the user info and is_new flag are
        // stored before the countdown stops and the socket connects.
        TouristUtil.login_other_look = false;
        TouristUtil.is_login = true;
        DataUtil.putUserLoginInfo(UclientApplication.getInstance(), loginStatu);
        DataStoreProxy.instance().putValue("is_new", loginStatu.getIs_new() == 1);

        HotStartUpHelper.get().stopCountDown();
        WebSocketManager.getInstance().connect();

        // When a change list arrives, the table is initialised and each entry is replaced. If a
        // lookup by the current uid and the entry's device token finds nothing, a record holding
        // only that token and uid is inserted. A null list leaves the table untouched.
        if (loginStatu.getChange_num_list() != null) {
            DBFactory.getChangeTotalDbHelper().initChangeTotal();
            for (int i = 0; i < loginStatu.getChange_num_list().size(); i++) {
                DBFactory.getChangeTotalDbHelper().replaceChangeTotal(loginStatu.getChange_num_list().get(i));
                if (DBFactory.getChangeTotalDbHelper().loadLocalChangeByDeviceToken(UclientApplication.getUid(), loginStatu.getChange_num_list().get(i).getDevice_token()) == null) {
                    JgjChangeTotal changeTotal = new JgjChangeTotal();
                    changeTotal.setDevice_token(loginStatu.getChange_num_list().get(i).getDevice_token());
                    changeTotal.setUid(loginStatu.getChange_num_list().get(i).getUid());
                    DBFactory.getChangeTotalDbHelper().insertChangeTotal(changeTotal);
                }
            }
        }
        // Resets bind_Uid to empty and last_visit_main_page to 0 in the jlongg store, around an
        // agent request made with type 2.
        SPUtils.put(UclientApplication.getInstance(), "bind_Uid", "", "jlongg");
        CommonHttpRequest.httpRequestAgent(2, null, null);
        SPUtils.put(UclientApplication.getInstance(), "last_visit_main_page", 0, "jlongg");

        //友盟事件处理
        StoreAdUtil.umengLoginSuccess(activity, loginStatu.getIs_new() == 1);
        // Only new users trigger the extra store-info upload with type 2 and "mobile".
        if (loginStatu.getIs_new() == 1) {
            StoreAdUtil.UpdaLoadSoreInfo(activity, 2, "mobile");
        }

        // Only fromPage 4 starts AppMainV2Activity here, passing the stored is_new (0 if absent)
        // and the scheme URL when it is non-empty. With toBeanStrategy set, both activities start
        // together with the H5 page on top. The flag is then cleared, so the later jump is
        // skipped.
        if (fromPage == 4) {
            Intent intent = new Intent(activity, AppMainV2Activity.class);
            intent.putExtra("is_new", (int) SPUtils.get(UclientApplication.getInstance(), "is_new", 0, "jlongg"));
            if (!TextUtils.isEmpty(schemeUrl)) {
                intent.putExtra("com.jigongjia.complete_scheme", schemeUrl);
            }
            if (toBeanStrategy) {
                H5ParamsBean h5ParamsBean = new H5ParamsBean(CommonH5NavigationUtil.getBeanStrategyUrl());
                Intent h5Intent = new Intent(activity, H5Activity.class);
                h5Intent.putExtra("h5ParamsBean", h5ParamsBean);
                activity.startActivities(new Intent[]{intent, h5Intent});
                toBeanStrategy = false;
            } else {
                activity.startActivity(intent);
            }
        }

        // is_new is read back from the jlongg store rather than from loginStatu. The same value
        // goes to the data bus and to the POST_LOGIN_SUCCESS local broadcast.
        int is_new = (int) SPUtils.get(UclientApplication.getInstance(), "is_new", 0, "jlongg");
        JgjDataBus.instance().with("login_succeed_sync_data").postData(is_new);
        //login全局广播
        Intent loginIntent = new Intent("POST_LOGIN_SUCCESS");
        loginIntent.putExtra("is_new", is_new);
        LocalBroadcastManager.getInstance(UclientApplication.getInstance()).sendBroadcast(loginIntent);
        if (inputListener != null) {
            inputListener.loginSuccess();
        }
        CommonHttpRequest.getSetUpConfig();
        // Reached with the flag still true only when toBeanStrategy was passed in and fromPage was
        // not 4.
        if (toBeanStrategy) {
            CommonH5NavigationUtil.jumpToBeanStrategyPage();
        }
        CommonARouterNavigationUtils.openAppMainPageToFindWork();

        //登录成功mob推送注册
        MobPushUtil.mobPushRegisterId(MobPushUtil.getMobPushId(activity));
        // The calling activity is finished unless it is an AppMainV2BaseActivity or is already
        // destroyed, so the login screen closes after success.
        if (!(activity instanceof AppMainV2BaseActivity)
                && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    //协议提示弹窗
    private static void showHintDialog(Context mContext, final OneKeyLoginManager mInstance) {
        // The dialog is built on the top activity, and mContext only supplies the app name for the
        // text. When there is no top activity, nothing is shown.
        Activity topActivity = UclientApplication.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        String titleStr = "阅读并同意《" + mContext.getResources().getString(R.string.app_name) + "用户服务协议》" +
                "及《隐私协议》后可以继续登录";
        DialogLeftRightBtnConfirm msb = new DialogLeftRightBtnConfirm(topActivity, "欢迎使用吉工考勤", titleStr, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickLeftBtnCallBack() {
            }

            @Override
            public void clickRightBtnCallBack() {
            }
        });

        msb.setTitleTextSize(18, false);
        msb.setContentTextSize(15, false);
        msb.setRightBtnText("同意并继续");
        msb.setCloseIcon(true);
        msb.commendAttribute(false);
        msb.show();
    }

    /**
     * 登录打点事件
     *
     * @param page
     */
    public static void markEvent(String page, int button_id, boolean isFirstLogin, boolean operate_status, String typeName) {
        // Adds the current integer uid from UclientApplication to each login event.
        AppMarKEventUtil.initialize().clickLogin(page, button_id, isFirstLogin, operate_status, UclientApplication.getUidInteger(), typeName);
    }

    /**
     * Used by startLoginPhone: success is called before syncing, and omFail receives the failure
     * message.
     */
    public interface LoginStateListener {
        void success();

        void omFail(String msg);
    }

    /**
     * finishPage is called for code 1011, showPhoneDialog when the auth page fails to open, and
     * loginSuccess after the login broadcast in notifyData.
     */
    public interface LoginStartListener {
        void finishPage();

        void showPhoneDialog();

        void loginSuccess();
    }

    public static void startLoginActivity(Activity activity, String visitor_login_permission) {
    }
}
