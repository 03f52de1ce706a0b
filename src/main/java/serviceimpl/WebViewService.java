/*
 * Bridges calls from H5 pages to native Android behaviour by implementing IWebViewService: each
 * method takes JSON strings or plain arguments from a page, parses them with JsonProxy, JSONObject
 * or JsonUtil, and turns them into native work such as opening activities, showing dialogs,
 * writing SPUtils values or local database rows, or posting to data buses. Results go back to the
 * page through Function1 callbacks that receive JSON strings, or through return values. init must
 * run first, because the stored Context is used by loadH5Url, getCameraTempFile,
 * compressImageForCA, openMsgNotice and several navigations. sendWorkerDetailChat, sendFindWorker
 * and getGroupDiscussionInfo share one path: build a WorkerChatH5Bean, then find or create a
 * single-chat GroupDiscussionInfo row before the chat page opens.
 */
package serviceimpl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.result.ARouterActivityResultApi;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hcs.uclient.utils.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.config.JgjAppConfig;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.dialog.notify.NotificationTaskManager;
import com.torlanex.jlongg.main.activity.ForwardMessageActivity;
import com.torlanex.jlongg.main.activity.MyScanQrCodeActivity;
import com.torlanex.jlongg.main.activity.ProjectGuideActivity;
import com.torlanex.jlongg.main.activity.VeinRecommendationActivity;
import com.torlanex.jlongg.main.activity.pay.MyOrderListActivity;
import com.torlanex.jlongg.main.activity.procloud.LoadCloudPicActivity;
import com.torlanex.jlongg.main.activity.welcome.ChooseRoleActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.BaseNetNewBean;
import com.torlanex.jlongg.main.bean.CityInfoMode;
import com.torlanex.jlongg.main.bean.GotoView;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.GroupWorkTypeInfo;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.bean.PersonWorkInfoBean;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.bean.ShareBill;
import com.torlanex.jlongg.main.bean.VerifiedBean;
import com.torlanex.jlongg.main.bean.WebImageBean;
import com.torlanex.jlongg.main.bean.WorkTypeListBean;
import com.torlanex.jlongg.main.bean.status.BusEvent;
import com.torlanex.jlongg.main.bean.webbrage.WorkTypeSelectBean;
import com.torlanex.jlongg.main.dialog.DatePickerDialog;
import com.torlanex.jlongg.main.dialog.DiaLogOpenNoticePermission;
import com.torlanex.jlongg.main.dialog.PublicAccountDialog;
import com.torlanex.jlongg.main.fragment.chat.CustomerServiceUtil;
import com.torlanex.jlongg.main.fragment.chat.GroupBombMessageUtil;
import com.torlanex.jlongg.main.msg.HandleMsgUtils;
import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil;
import com.torlanex.jlongg.main.util.Constance;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.jlongg.main.util.HelpCenterUtil;
import com.torlanex.jlongg.main.util.ImageUtil;
import com.torlanex.jlongg.main.util.RestoreModel;
import com.torlanex.jlongg.main.util.ShareUtil;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;
import com.torlanex.jlongg.map.AddressForH5Util;
import com.torlanex.jlongg.payment.wangShangBankPay.ui.wangshangdialog.ShareActionDialog;
import com.torlanex.jlongg.payment.wangShangBankPay.util.WsShowDialogUtil;
import com.torlanex.jlongg.work.bean.WorkerChatH5Bean;
import com.torlanex.jlongg.work.bean.WorkerDetailMessage;
import com.torlanex.jlongg.work.ui.activity.CommerceBankAuthActivity;
import com.torlanex.jlongg.work.utils.UserStatusUtil;
import com.torlanex.jlongg.x5webview.BridgeNavigator;
import com.torlanex.jlongg.x5webview.WebViewUtils;
import com.torlanex.jlongg.x5webview.bean.NavigateBean;
import com.torlanex.library.base.bean.AuthDescTextBean;
import com.torlanex.library.base.utils.ClassConvertUtil;
import com.torlanex.library.base.utils.JsonUtil;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.MathUtils;
import com.torlanex.share.bean.MiniProgramBean;
import com.torlanex.share.bean.ShareBean;
import com.torlanex.share.callback.ShareCallBack;
import com.torlanex.share.manager.ShareManager;
import com.torlanex.share.util.MiniProgramUtil;
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto;
import com.torlanex.userimpl.repo.MineRepository;
import com.torlanex.userimpl.ui.activity.OpenWechatServiceActivity;
import com.torlanex.userimpl.ui.activity.UserSetPhoneNumberActivity;
import com.torlanex.workimpl.bean.BusinessBuyVipBean;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.bean.wechatview.WechatCustomerConfigBean;
import com.torlanex.workimpl.bean.workerlist.WorkerCityInfo;
import com.torlanex.workimpl.bean.workerlist.WorkerDetailBean;
import com.torlanex.workimpl.bean.workerlist.WorkerIntroduceInfo;
import com.torlanex.workimpl.bean.workerlist.WorkerWorkExpInfo;
import com.torlanex.workimpl.bean.workerlist.WorkerWorkTypeInfo;
import com.torlanex.workimpl.common.databus.WorkDataBusManager;
import com.torlanex.workimpl.common.databus.bean.RefreshCityAndWorkType;
import com.torlanex.workimpl.components.filter.ExclusionHotWorkTypeFilter;
import com.torlanex.workimpl.manager.WorkCacheManager;
import com.torlanex.workimpl.repo.WorkTypeRepository;
import com.torlanex.workimpl.ui.cityselector.CitySelectorHelper;
import com.torlanex.workimpl.ui.popup.WechatGroupInfoDialog;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;
import com.torlanex.workimpl.util.worktype.WorkTypeSelectorUtils;
import com.torlanex.workimpl.widget.FindWorkCompensateDialog;
import com.jz.basic.databus.JgjDataBus;
import com.jz.basic.json.JsonProxy;
import com.jz.basic.log.LogProxy;
import com.jz.basic.tools.CollectionTools;
import com.jz.basic.tools.NotificationUtils;
import com.jz.basic.tools.StringUtils;
import com.jz.common.city.bean.CityDataBean;
import com.jz.common.compat.bean.TipsTimeBean;
import com.jz.common.compat.service.IWebViewService;
import com.jz.common.compat.util.RxBus;
import com.jz.common.dialog.appupdate.AppUpdateHelper;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.common.mamanger.SetupConfigManager;
import com.jz.common.mamanger.WeChatGroupConfigManager;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.CommonH5NavigationUtil;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.common.webview.jsfunc.JsFuncHelper;
import com.jz.common.webview.nativefunc.bean.AppUpdateInfoBean;
import com.jz.common.webview.utils.WebViewDatePickerUtil;
import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.jz.worki.aroute.PostcardResultExtKt;
import com.jz.worki.aroute.WorkARouteNavigationUtil;
import com.user.UserARouteNavigationUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.nereo.multi_image_selector.utils.FileUtils;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import util.CityDataConvertUtil;

/**
 * Its only state is the Context stored by init and one dialog created on first use; every other
 * method works only from its arguments and the app-wide managers and repositories it calls.
 */
public class WebViewService implements IWebViewService {
    /**
     * Null until init is called; methods that read it before that pass null on to SPUtils,
     * H5Helper, toasts and ARouter navigation.
     */
    private Context context;
    /**
     * Created with the activity of the first copyWechatAccount call and reused after that, so
     * later calls show the dialog built for that first activity.
     */
    private WechatGroupInfoDialog wechatGroupInfoDialog;

    @Override
    public void init(Context context) {
        // The Context is stored as given, with no null check, and the same value is used for every
        // call until init runs again.
        this.context = context;
    }


    /**
     * Wraps the address in an H5ParamsBean and opens it with the stored Context, passing null as
     * the third argument; every fixed-page opener below routes through here.
     */
    private void loadH5Url(String url) {
        H5ParamsBean h5ParamsBean = new H5ParamsBean(url);
        H5Helper.openH5Page(context, h5ParamsBean, null);
    }

    @Override
    public void openRuleWebView() {
        // The help-center id comes from HelpCenterUtil.PERFECT_RULE_CODE and is appended directly,
        // without encoding.
        loadH5Url("https://nm.app.example/help/hpDetail?id=" + HelpCenterUtil.PERFECT_RULE_CODE);
    }

    @Override
    public void openIntroductionWebView() {
        loadH5Url("https://h5.app.example/user/selfIntroduction?publish=1");
    }

    @Override
    public void openUserCard(String uid) {
        // uid is concatenated as given, so a null uid becomes the text "null" in the query;
        // page_type is always 2.
        loadH5Url("https://h5.app.example/businessCard?uid=" + uid + "&page_type=2");
    }

    @Override
    public void openEnterpriseEquity(String forward) {
        // forward is inserted unencoded, so a value that contains '&' or '=' changes the query
        // string.
        loadH5Url("https://h5.app.example/enterprise/equity?forward=" + forward);
    }

    /**
     * 取消所有通知任务
     */
    @Override
    public void cancelAllNotificationTask(Activity activity) {
        // A null activity makes the call a no-op instead of reaching the notification manager.
        if (activity != null) {
            NotificationTaskManager.Companion.getInstance().cancelAllTask(activity);
        }
    }

    /**
     * 复制微信号
     */
    @Override
    public void copyWechatAccount(Activity activity) {
        if (activity == null) {
            return;
        }

        // The config comes back as a JSON string and is parsed into WechatCustomerConfigBean; a
        // missing or unparseable config leaves wechatBean null.
        String wechatConfig = new WeChatGroupConfigManager().getConfig();
        WechatCustomerConfigBean wechatBean = JsonProxy.instance().fromJson(wechatConfig, WechatCustomerConfigBean.class);

        // The dialog is shown only when every level down to commonConfig.wechatAccount exists and
        // the account is non-empty; a null at any level returns silently.
        if (wechatBean == null || wechatBean.wechatAccountData == null || wechatBean.wechatAccountData.commonConfig == null || TextUtils.isEmpty(wechatBean.wechatAccountData.commonConfig.wechatAccount)) {
            return;
        }

        // The dialog is built lazily once and kept in the field, so repeated calls do not stack
        // new dialog instances.
        if (wechatGroupInfoDialog == null) {
            wechatGroupInfoDialog = new WechatGroupInfoDialog(activity);
        }
        wechatGroupInfoDialog.show();
    }

    @Override
    public String getCallbackData(Activity activity, int code, String token) {
        // Passes the arguments on in a different order (code, token, activity) and returns
        // WebViewUtils' string unchanged.
        return WebViewUtils.getCallBackData(code,token,activity);
    }

    @Override
    public String getCallbackLocationData(int code, String location) {
        // Delegates directly; the returned string is whatever WebViewUtils builds from code and
        // location.
        return WebViewUtils.getCallBackLocation(code,location);
    }

    /**
     * Reads optional "date", "minDate", "maxDate" and "title" from the JSON, fills defaults for
     * any that are missing, shows the picker and sends the chosen day back as JSON of the form
     * {"date":"Y-M-D"}.
     */
    @Override
    public void showDatePicker(Activity activity, String json, Function1<? super String, Unit> dateSelectListener) {
        Calendar cal;
        Calendar minCal;
        Calendar maxCal;
        String title = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or unparseable "date" gives null from parseCalendarFromYmd, so the picker
            // starts on the current day and time.
            cal = WebViewDatePickerUtil.parseCalendarFromYmd(jsonObject.has("date") ? jsonObject.getString("date") : null);
            if (cal == null) {
                cal = Calendar.getInstance();
            }
            // Default lower bound is midnight on 1 January of the year 100 years before the
            // initial year; an initial year N gives a floor in year N-100.
            minCal = WebViewDatePickerUtil.parseCalendarFromYmd(jsonObject.has("minDate") ? jsonObject.getString("minDate") : null);
            if (minCal == null) {
                minCal = Calendar.getInstance();
                minCal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 100);
                // 月份从0开始
                minCal.set(Calendar.MONTH, Calendar.JANUARY);
                minCal.set(Calendar.DAY_OF_MONTH, 1);
                minCal.set(Calendar.HOUR_OF_DAY, 0);
                minCal.set(Calendar.MINUTE, 0);
                minCal.set(Calendar.SECOND, 0);
                minCal.set(Calendar.MILLISECOND, 0);
            }
            // Default upper bound is midnight of the initial day itself, so without "maxDate" the
            // user cannot pick a day after the starting date.
            maxCal = WebViewDatePickerUtil.parseCalendarFromYmd(jsonObject.has("maxDate") ? jsonObject.getString("maxDate") : null);
            if (maxCal == null) {
                maxCal = Calendar.getInstance();
                maxCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
                // 月份从0开始
                maxCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
                maxCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
                maxCal.set(Calendar.HOUR_OF_DAY, 0);
                maxCal.set(Calendar.MINUTE, 0);
                maxCal.set(Calendar.SECOND, 0);
                maxCal.set(Calendar.MILLISECOND, 0);
            }

            // title stays null when the key is absent; only the JSONException path below sets it
            // to the empty string.
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }
        } catch (JSONException e) {
            // Any JSONException, including text that is not JSON at all, discards every field and
            // rebuilds the same defaults around today: floor in the year 100 years back, ceiling
            // at midnight today, empty title.
            cal = Calendar.getInstance();
            minCal = Calendar.getInstance();
            minCal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 100);
            // 月份从0开始
            minCal.set(Calendar.MONTH, Calendar.JANUARY);
            minCal.set(Calendar.DAY_OF_MONTH, 1);
            minCal.set(Calendar.HOUR_OF_DAY, 0);
            minCal.set(Calendar.MINUTE, 0);
            minCal.set(Calendar.SECOND, 0);
            minCal.set(Calendar.MILLISECOND, 0);

            maxCal = Calendar.getInstance();
            maxCal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            // 月份从0开始
            maxCal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            maxCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
            maxCal.set(Calendar.HOUR_OF_DAY, 0);
            maxCal.set(Calendar.MINUTE, 0);
            maxCal.set(Calendar.SECOND, 0);
            maxCal.set(Calendar.MILLISECOND, 0);
            title = "";
        }


        // The bounds and the initial day are handed to the builder as separate Calendar objects;
        // nothing here checks that start is before current or current before end.
        new DatePickerDialog.Builder(activity)
                .setTitle(title)
                .setStartCal(minCal)
                .setCurrentCal(cal)
                .setEndCal(maxCal)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(DatePickerDialog dialog, Calendar calendar) {
                        // The dialog is closed before the callback runs, so the page gets its
                        // result after the picker is gone.
                        dialog.dismiss();

                        Map<String, Object> params = new HashMap<>();
                        // Calendar months are zero-based, hence the +1, and no zero padding is
                        // added: MONTH 2 with DAY_OF_MONTH 5 gives "Y-3-5", not "Y-03-05".
                        params.put("date", String.format("%s-%s-%s", calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH)));

                        // A null listener still closes the dialog; the chosen date is simply not
                        // reported.
                        if (dateSelectListener != null) {
                            dateSelectListener.invoke(JsonProxy.instance().toJson(params));
                        }
                    }
                }).build().show();
    }

    @Override
    public void downloadLatestApp(Activity activity, AppUpdateInfoBean appUpdateInfoBean) {
        // appUpdateInfoBean is dereferenced without a null check; an empty link ends the call
        // before any download starts.
        String downloadLink = appUpdateInfoBean.downloadLink;
        if(TextUtils.isEmpty(downloadLink)){
            return;
        }
        // Links that do not start with "http" are treated as relative and prefixed with the fixed
        // API host; both "http" and "https" links pass unchanged.
        if(!downloadLink.startsWith("http")){
            downloadLink = "https://api.app.example/" + downloadLink;
        }
        // isShowUpdateDialog chooses between the update dialog, which shows the describe text, and
        // a direct permission-checked download through AppUpdateHelper with no description.
        if (appUpdateInfoBean.isShowUpdateDialog) {
            AppPermissionDialogUtil.downNewVersions(activity, downloadLink, appUpdateInfoBean.describe, "", true, false, null);
        } else {
            AppUpdateHelper.INSTANCE.checkDownloadPermission(downloadLink,"",false,false,true,null);
        }
    }

    /**
     * 选择地址
     */
    @Override
    public void selectAddress(Activity activity, String json, Function1<? super String, Unit> callBack) {
        // The JSON is passed as a raw string; AddressForH5Util both opens the picker and reports
        // back through callBack.
        AddressForH5Util.jumpAddressSelectActivity(activity, json, callBack);
    }

    @Override
    public boolean openAppPage(Activity activity, String url) {
        // The boolean is whatever HandleMsgUtils.openPage reports for this url.
        return HandleMsgUtils.openPage(url, activity);
    }

    /**
     * Picks a target from the "name" field of the JSON, compared case-insensitively; names that
     * match none of the fixed branches are treated as a class name and started as an activity.
     */
    @Override
    public void goToView(Activity activity, String json, Function1<? super String, Unit> goToViewOnResultListener) {
        GotoView gotoObj = JsonProxy.instance().fromJson(json, GotoView.class);
        if (gotoObj.getName().equalsIgnoreCase("RememberWorkerInfoActivity")) {
            // 该页面不做任何处理
        } else if (gotoObj.getName().equalsIgnoreCase("RepositoryGridViewActivity")) {
            ARouter.getInstance().build("/main/Repository").navigation();
        } else if (gotoObj.getName().equalsIgnoreCase("identity")) {
            ChooseRoleActivity.actionStart(activity,false);
        } else if (gotoObj.getName().equalsIgnoreCase("connection")) {
            VeinRecommendationActivity.actionStart(activity);
        } else if (gotoObj.getName().equalsIgnoreCase("OpenWechatServiceActivity")) {
            // Result registration needs a FragmentActivity, so for any other activity type this
            // branch does nothing at all.
            if(activity instanceof FragmentActivity){
                Intent intent = new Intent(context, OpenWechatServiceActivity.class);
                intent.putExtra("status",0);
                // The listener fires with an empty string only when the opened page returns result
                // code 264; any other result, or a null result, is ignored.
                ARouterActivityResultApi.registerForActivityResult((FragmentActivity)activity, intent,(result) -> {
                    if(result != null && result.getResultCode() == 264){
                        if(goToViewOnResultListener != null){
                            goToViewOnResultListener.invoke("");
                        }
                    }
                });
            }
        } else if (gotoObj.getName().equalsIgnoreCase("MyScanQrCodeActivity")) {
            String nickName = UclientApplication.getNickName();
            String realName = UclientApplication.getRealName();
            // The real name is preferred for the QR page and the nickname is used only when the
            // real name is empty.
            MyScanQrCodeActivity.actionStart(activity, TextUtils.isEmpty(realName) ? nickName : realName, UclientApplication.getHeadPic());
        } else if (gotoObj.getName().equalsIgnoreCase("X5WebViewActivity")) {
            // The "url" field is appended to the fixed H5 host as a path, so it is expected to be
            // relative.
            H5Helper.openH5Page(activity, new H5ParamsBean("https://nm.app.example/" + gotoObj.getUrl()), null);
        } else {
            try {
                // The name must be a fully qualified class name; a class that cannot be found is
                // only printed to the log and no page opens.
                Class clazz = Class.forName(gotoObj.getName());
                activity.startActivity(new Intent(activity, clazz));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开小程序
     */
    @Override
    public void openMiniProgram(Activity activity, String json) {
        // The parsed bean, which may be null for empty input, is handed straight to
        // MiniProgramUtil.
        MiniProgramBean miniProgramBean = JsonProxy.instance().fromJson(json, MiniProgramBean.class);
        MiniProgramUtil.getInstance().openMiniProgram(activity, miniProgramBean);
    }

    @Override
    public void verified(Activity activity, String verifiedJson, String url, Function1<? super String, Unit> listener) {
        // Result registration below needs a FragmentActivity, so other activity types return
        // without doing anything.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        AuthDescTextBean authDescTextBean = JsonProxy.instance().fromJson(verifiedJson, AuthDescTextBean.class);
        int myBankAuthSwitch = SetupConfigManager.getMyBankAuthSwitch();
        // The in-app bank verification flow is used only when the config switch equals 1 and the
        // JSON parsed; otherwise the H5 real-name page opens.
        if (myBankAuthSwitch == 1 && authDescTextBean != null) {
            AppMarKEventUtil.initialize().chooseNameAuthType(7, 2);

            Intent intent = new Intent(activity, CommerceBankAuthActivity.class);
            // The bank download URL, role and the no-jump-on-success flag from the JSON travel to
            // CommerceBankAuthActivity under the keys STRING2, STRING3 and BOOLEAN.
            intent.putExtra("STRING2", authDescTextBean.getMyBankDownloadUrl());
            intent.putExtra("STRING3", authDescTextBean.getMyBankAuthRole());
            intent.putExtra("BOOLEAN", authDescTextBean.isNoJumpSuccess());
            ARouterActivityResultApi.registerForActivityResult((androidx.fragment.app.FragmentActivity) activity, intent, result -> {
                if (result == null) {
                    return;
                }

                // The branches are tested in order: a "user/base-info" url with code 295 refreshes
                // user info through JS; any "jgjview/certification" url sends "refresh-data"
                // whatever the code; otherwise code 295 sends "" and reports the task. A base-info
                // url with another code falls through to the later branches.
                int i = result.getResultCode();
                if (url.contains("user/base-info") && i == 295) {//主动实人认证的返回，需要刷新用户信息
                    JsFuncHelper.executeJsFunc("refresh", "userInfo");
                } else if (url.contains("jgjview/certification")) {
                    if (listener != null) {
                        listener.invoke("refresh-data");
                    }
                } else if (i == 295) {
                    if (listener != null) {
                        listener.invoke("");
                    }
                    //上报实人认证任务
                    CommonRepository.reportIntegralTaskStatus(7, null).subscribe();
                }
            });
        } else {
            // The event arguments (3, 1) here differ from the (7, 2) used in the bank branch, so
            // the two paths are recorded as separate choices.
            AppMarKEventUtil.initialize().chooseNameAuthType(3, 1);

            CommonH5NavigationUtil.jumpToRealNameAuthPage();
        }
    }

    /**
     * 打开邀请开户页面
     */
    @Override
    public void invitationAccount(Activity activity) {
        // Delegates with fixed arguments 0, an empty string and null; the activity is passed on
        // without a null check.
        WsShowDialogUtil.setOnClickInvitation(activity,0, "",null);
    }

    @Override
    public void invitation(Activity activity, String type, Function1<? super String, Unit> sharePointCallback) {
        if (activity == null) {
            return;
        }

        Share mobShare = null;
        // A null type and any unlisted type both fall back to the plain friend-invite share; only
        // "index_temp_bean" and "get-more-point" pick other beans.
        if (type == null) {
            mobShare = ShareUtil.getInviteFriendShareBean();
        } else {
            switch (type) {
                case "index_temp_bean":
                    mobShare = ShareUtil.getInviteFriendKgdShareBean();
                    break;
                case "get-more-point":
                    mobShare = ShareUtil.getInviteJFShareBean();
                    break;
                default:
                    mobShare = ShareUtil.getInviteFriendShareBean();
                    break;
            }
        }

        // A null bean from ShareUtil ends the call; otherwise the original type and the callback
        // are passed along so points can be reported after sharing.
        if (mobShare != null) {
            RestoreModel.getMobIdCallBack(activity, mobShare, type, sharePointCallback);
        }
    }

    @Override
    public void openAccountHomePage(Activity activity, String json) {
        // Empty JSON ends the call; a non-empty string that fails to parse leaves shareBill null,
        // which is not checked before the next line.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ShareBill shareBill = JsonProxy.instance().fromJson(json, ShareBill.class);
        int activity_id = shareBill.getActivity_id();
        // activity_id 0 means no navigation; otherwise the account home opens with an empty pro_id
        // and the current DateTime as "BEAN".
        if (activity_id != 0) {
            ARouter.getInstance().build("/account/home")
                    .withSerializable("pro_id", "")
                    .withSerializable("BEAN", new DateTime())
                    .withSerializable("activity_id", activity_id)
                    .navigation();
        }
    }

    @Override
    public void openFindWorkerPage(Activity activity) {
        if (activity == null) {
            return;
        }
        ActionStartUtils.actionStartToMain(activity, "to_find_worker");
    }

    @Override
    public void openFindWorkPage(Activity activity, String json) {
        if (activity == null) {
            return;
        }

        // Both "cityInfo" and "workInfo" are JSON strings nested inside the outer object, so each
        // is parsed a second time into its own bean.
        if(!TextUtils.isEmpty(json)){
            try{
                ArrayList<WorkTypeDto> workTypeList = new ArrayList<>();
                CityDataBean cityInfo = null;

                JSONObject object = new JSONObject(json);
                if(object.has("cityInfo")){
                    String dataStr = object.optString("cityInfo");
                    if(!TextUtils.isEmpty(dataStr)){
                        CityInfoMode cityInfoMode = JsonProxy.instance().fromJson(dataStr, CityInfoMode.class);
                        cityInfo = CityDataConvertUtil.cityInfoModeToCityDataBean(cityInfoMode);
                    }
                }
                if(object.has("workInfo")){
                    String dataStr = object.optString("workInfo");
                    if(!TextUtils.isEmpty(dataStr)){
                        WorkTypeListBean workTypeBean = JsonProxy.instance().fromJson(dataStr, WorkTypeListBean.class);
                        // The work type is looked up in the local repository by its code with
                        // level 2, rather than built from the JSON fields.
                        workTypeList.add(new WorkTypeRepository().queryWorkType(activity, 2, workTypeBean.getCode()));
                    }
                }

                // The refresh is posted before the main page is opened; if any parsing step
                // throws, the post is skipped but the navigation below still runs.
                WorkDataBusManager.postRefreshFindWorkCityAndWorkTypeDataBus(new RefreshCityAndWorkType(workTypeList, cityInfo));
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        ActionStartUtils.actionStartToMain(activity, "to_find_work");
    }

    @Override
    public void openPublishFindWorkPage(Activity activity, String json) {
        if (activity == null) {
            return;
        }
        // Defaults apply when the JSON is empty or lacks the keys: isBack 0 and from 2.
        int isBack = 0;
        int from = 2;

        try{
            if(!TextUtils.isEmpty(json)){
                JSONObject object = new JSONObject(json);
                if(object.has("is_back")){
                    // "is_back" is parsed with Integer.parseInt, so a non-numeric value throws,
                    // and because the navigation sits inside the same try, no page opens at all.
                    isBack = Integer.parseInt(object.optString("is_back"));
                }

                if(object.has("from")){
                    // A "from" of 0, or a value optInt cannot read as a number, keeps the default
                    // 2; {"from":5} gives 5.
                    if(object.optInt("from") != 0){
                        from = object.optInt("from");
                    }
                }
            }
            ActionStartUtils.actionStartPublishWorker(activity, isBack, from);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 重新登录
     */
    @Override
    public void login(Activity activity, String json) {
        // Only a parsed bean with code 10035 goes to DataUtil.loginInvalid; empty JSON,
        // unparseable JSON and every other code open the login page.
        if (!TextUtils.isEmpty(json)) {
            VerifiedBean verifiedBean = JsonProxy.instance().fromJson(json, VerifiedBean.class);
            if (verifiedBean != null && verifiedBean.getCode() == 10035) {
                DataUtil.loginInvalid(String.valueOf(verifiedBean.getCode()));
                return;
            }
        }
        UserARouteNavigationUtil.startLoginActivity();
    }

    /**
     * 未绑定微信公众号时弹出绑定弹窗
     */
    @Override
    public void handleMiniProgram(Activity activity) {
        if (activity == null) {
            return;
        }
        // A missing key reads as 0, so a user with no stored bind status is shown the dialog.
        int wechatBindStatus = (Integer) SPUtils.get(activity, "wechat_bind_status", 0, "jlongg");
        if (wechatBindStatus == 0) {
            //没绑定，激活绑定
            new PublicAccountDialog(activity, 5, "", null).show();
        }
    }

    @Override
    public void openMyOrderPage(Activity activity) {
        if (activity == null) {
            return;
        }

        MyOrderListActivity.actionStart(activity);
    }

    @Override
    public void navigate(Activity activity, String data) {
        if (activity == null) {
            return;
        }
        // Only JsonSyntaxException is swallowed, which makes the call a silent no-op; other
        // exceptions from parsing or from BridgeNavigator reach the caller.
        try {
            NavigateBean entity = JsonProxy.instance().fromJson(data, NavigateBean.class);
            BridgeNavigator.navigate(activity, entity);
        } catch (JsonSyntaxException ignored) {

        }
    }

    @Override
    public void openAccount(Activity activity, String realName) {
        if (activity == null) {
            return;
        }

        // Despite the parameter name, the argument is a JSON object; if it lacks "link_uid" or
        // fails to parse, link_uid stays null and createAuth still runs with null.
        String link_uid = null;
        try {
            link_uid = new JSONObject(realName).getString("link_uid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WsShowDialogUtil.getInstance().createAuth(activity,link_uid,false);
    }

    @Override
    public String getBusinessAccountOrderId() {
        // Returns the static field as it is now, which is null or stale unless WsShowDialogUtil
        // has set it earlier.
        return WsShowDialogUtil.orderId;
    }

    @Override
    public void openMsgNotice(Activity activity) {
        if (activity == null) {
            return;
        }
        // show_noti defaults to true, so the first check on a device with notifications off shows
        // the dialog.
        boolean showNoti = (boolean) SPUtils.get(context, "show_noti", true, "jlongg");
        if (!NotificationUtils.isNotificationEnabled(context) && showNoti) {
            DiaLogOpenNoticePermission mPutTips = new DiaLogOpenNoticePermission(activity);
            mPutTips.setTxt_TipsText("还未打开消息通知，将不能第一时间收到工人的咨询信息通知~");
            mPutTips.show();
            // The flag is cleared right after showing, so the prompt appears at most once per
            // stored preference, even if notifications stay off later.
            SPUtils.put(context, "show_noti", false, "jlongg");
        }
    }

    @Override
    public void previewImage(Activity activity, String json) {
        if (activity == null) {
            return;
        }
        // No null check follows the parse, so invalid JSON or a missing image list fails on the
        // next lines.
        WebImageBean webImageBean = JsonProxy.instance().fromJson(json, WebImageBean.class);
        ArrayList<String> imgList = webImageBean.getImgData();
        for (int i = 0; i < imgList.size(); i++) {
            // Each entry is rewritten in place with the imgDiv prefix: prefix "p/" and entry
            // "a.jpg" become "p/a.jpg".
            imgList.set(i, webImageBean.getImgDiv() + imgList.get(i));
        }
        // The index is shifted by one before being passed on, so index 0 from the page arrives as
        // 1.
        LoadCloudPicActivity.actionStart(activity, imgList, webImageBean.getImgIndex() + 1);
    }

    @Override
    public void recordFrom(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ProjectGuideActivity.class);
        // The title text and from=1 are fixed, so this always opens the same guide page.
        intent.putExtra("title", "记工统计数据从哪里来");
        intent.putExtra("from", 1);
        activity.startActivity(intent);
    }

    @Override
    public void showWorkTypeDialog(Activity activity, String json, Function1<? super String, Unit> listener) {
        // JsonUtil is used here instead of JsonProxy; a null result ends the call without opening
        // anything.
        WorkTypeSelectBean workTypeSelectBean = JsonUtil.fromJson(json,WorkTypeSelectBean.class);
        if(workTypeSelectBean == null){
            return;
        }

        ArrayList<WorkTypeDto> allSelectedWorkType = new ArrayList<>();
        if(workTypeSelectBean.getWorktype() != null){
            for(WorkTypeSelectBean.WorkTypeData data : workTypeSelectBean.getWorktype()){
                // Entries with an empty classId are skipped, and a classId that is not a number
                // makes Long.valueOf throw, which the catch turns into a skipped entry.
                if(TextUtils.isEmpty(data.getClassId())){
                    continue;
                }
                try{
                    WorkTypeDto workTypeDto = new WorkTypeDto();
                    workTypeDto.setId(Long.valueOf(data.getClassId()));
                    workTypeDto.setName(data.getName());
                    // Every preselected type gets the request's single selectedLevel, whatever its
                    // own level was.
                    workTypeDto.setLevel(workTypeSelectBean.getSelectedLevel());
                    allSelectedWorkType.add(workTypeDto);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // The selector page needs a FragmentActivity; with any other activity the parsed selection
        // is built and then dropped.
        if(activity instanceof FragmentActivity){
            WorkTypeSelectorUtils.showWorkTypePage(
                    (FragmentActivity) activity,
                    new ExclusionHotWorkTypeFilter(),
                    allSelectedWorkType,
                    workTypeSelectBean.getExpectedWorkTypeDesc(),
                    selectedWorkTypeList -> {
                        // The selection is turned back into classId and name pairs, with ids
                        // written as decimal strings, and wrapped in WorkTypeDataResult before
                        // being serialized for the page.
                        ArrayList<WorkTypeSelectBean.WorkTypeData> result = new ArrayList<>();
                        for(WorkTypeDto dto : selectedWorkTypeList){
                            result.add(new WorkTypeSelectBean.WorkTypeData(String.valueOf(dto.getId()), dto.getName()));
                        }

                        if(listener != null){
                            listener.invoke(JsonProxy.instance().toJson(new WorkTypeSelectBean.WorkTypeDataResult(result)));
                        }
                        // The selector callback must return a value, and null is returned after
                        // the listener has run.
                        return null;
                    });
        }
    }

    /**
     * 设置webview传递数据
     */
    @Override
    public void setWebViewData(Activity activity,String json) {
        try{
            JSONObject jsonObject = new JSONObject(json);

            // optString gives "" for a missing key, so each block runs only when its key holds a
            // non-empty value.
            if (!TextUtils.isEmpty(jsonObject.optString("dialog_time"))) {
                //将选择的时间保存下来
                long currentTime = Long.parseLong(jsonObject.getString("dialog_time"));
                // An existing TipsTimeBean keeps its stored uid and only its time changes; a new
                // one is tied to the current uid.
                TipsTimeBean tipsTimeBean = JgjAppConfig.getCurrentInfo("user_recommend_dialog_time");
                if (tipsTimeBean == null) {
                    tipsTimeBean = new TipsTimeBean(currentTime, UclientApplication.getUid());
                } else {
                    tipsTimeBean.setCurrentTime(currentTime);
                }
                JgjAppConfig.saveH5DialogTime(activity, tipsTimeBean, "user_recommend_dialog_time");
            }

            if (!TextUtils.isEmpty(jsonObject.optString("bury_time"))) {
                //将选择的时间保存下来
                long currentTime = Long.parseLong(jsonObject.getString("bury_time"));
                TipsTimeBean tipsTimeBean = JgjAppConfig.getCurrentInfo("user_bury_time");
                if (tipsTimeBean == null) {
                    tipsTimeBean = new TipsTimeBean(currentTime, UclientApplication.getUid());
                } else {
                    tipsTimeBean.setCurrentTime(currentTime);
                }
                JgjAppConfig.saveH5DialogTime(activity, tipsTimeBean, "user_bury_time");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public File getCameraTempFile() {
        File tempFile = null;
        try {
            // Uses the stored Context, so init must have run; an IOException leaves tempFile null
            // and null is returned.
            tempFile = FileUtils.createTmpFile(context);
            // A file that does not exist after creation still comes back to the caller, with only
            // a toast shown.
            if (!tempFile.exists()) {
                JgjCommonToast.instance()
                        .showShortToast(context, "文件创建失败", -1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFile;
    }

    @Override
    public void upInfoState(Activity activity, String json) {
        // The parse result is not null-checked, so invalid JSON fails on the first getter below.
        LoginStatu loginStatu = JsonProxy.instance().fromJson(json, LoginStatu.class);
        // IS_INFO is always set to 121, and the names and head picture from the JSON replace the
        // stored ones before DataUtil.UpdateLoginver runs.
        SPUtils.put(activity, Constance.enum_parameter.IS_INFO.toString(), 121, "jlongg");
        SPUtils.put(activity, "NICKNAME", loginStatu.getNickname(), "jlongg");
        SPUtils.put(activity, "USERNAME", loginStatu.getReal_name(), "jlongg");
        SPUtils.put(activity, "HEAD_IMAGE", loginStatu.getHead_pic(), "jlongg");
        DataUtil.UpdateLoginver(activity);

        // The address database row for the current uid gets the new real name and head picture, so
        // cached contact entries match the profile.
        DBFactory.getAddressDbHelper().modifyAddrName(null, UclientApplication.getUid(), loginStatu.getReal_name(), loginStatu.getHead_pic());
        // Three local broadcasts follow, so any screen listening for profile, account or
        // find-worker refreshes reloads after the stored values are written.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("MODIFT_PERSON_INFO"));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("flush_account"));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("flush_find_worker"));
    }

    @Override
    public Map<String, Object> getNewMsgActivityParams(String json) {
        // The same JSON is parsed twice, once for the head picture and once for the group fields,
        // so one payload must carry both sets of keys.
        WorkerChatH5Bean chatH5Bean = JsonProxy.instance().fromJson(json, WorkerChatH5Bean.class);
        Map<String, Object> map = new ArrayMap<>();
        List<String> members_head_pic = new ArrayList<>();
        if (chatH5Bean != null) {
            members_head_pic.add(chatH5Bean.getHead_pic());
        }
        // When this parse fails the returned map is empty; the caller gets no groupDiscussionInfo
        // key.
        PersonWorkInfoBean headBean = JsonProxy.instance().fromJson(json, PersonWorkInfoBean.class);
        if (headBean != null) {
            GroupDiscussionInfo groupDiscussionInfo = new GroupDiscussionInfo();
            groupDiscussionInfo.setMembers_head_pic(members_head_pic);
            groupDiscussionInfo.setMembers_head_pic_json(GsonUtils.toJson(members_head_pic));
            groupDiscussionInfo.setGroup_id(headBean.getGroup_id());
            groupDiscussionInfo.setClass_type(headBean.getClass_type());
            groupDiscussionInfo.setGroup_name(headBean.getGroup_name());
            groupDiscussionInfo.setIs_find_job(3);
            groupDiscussionInfo.setIs_find_job(headBean.getIs_find_job());
            groupDiscussionInfo.setIs_resume(headBean.getIs_resume());
            groupDiscussionInfo.setVerified(StringUtils.stringToInt(headBean.getVerified()));
            map.put("groupDiscussionInfo", groupDiscussionInfo);
            // personWorkInfo is added when click_type is non-zero, or when it is 0 and verified is
            // non-empty and not "3", in which case click_type is forced to 3; click_type 0 with
            // verified "1" gives 3, while verified "3" leaves the key out.
            if (headBean.getClick_type() != 0) {
                map.put("personWorkInfo", headBean);
            } else if (!TextUtils.isEmpty(headBean.getVerified())) {
                if (!headBean.getVerified().equals("3")) {
                    headBean.setClick_type(3);
                    map.put("personWorkInfo", headBean);
                }
            }
        }
        return map;
    }

    @Override
    public void sendWorkerDetailChat(Object data, boolean b) {
        // Any object that is not a WorkerDetailBean, including null, makes the call a no-op.
        if(!(data instanceof WorkerDetailBean)){
            return;
        }

        MineRepository mineRepository = new MineRepository();
        UserInfoExtraDto userInfoExtraDto = mineRepository.queryUserInfoExtraFromLocalSync();
        boolean isPublishWorker = false;

        if(userInfoExtraDto != null){
            // The user counts as having published work when the locally cached online job count is
            // non-zero; with no cached info it stays false.
            isPublishWorker = !(userInfoExtraDto.onlineJobCount() == 0);
        }

        WorkerDetailBean workerDetailBean = (WorkerDetailBean)data;
        // With b true no chat bean is built: an existing local single chat opens directly,
        // otherwise GroupHttpRequest fetches the chat for the worker's uid using the top activity.
        if(b){
            //处理跳转渠道 聊过直接跳转聊天页，没聊过立即请求数据，然后跳转到聊天页
            GroupDiscussionInfo groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(String.valueOf(workerDetailBean.getUid()), "singleChat", false);
            if (groupDiscussionInfo != null) {
                ARouter.getInstance().build("/chat/message")
                        .withSerializable("BEAN", groupDiscussionInfo)
                        .navigation(context);
            } else {
                GroupHttpRequest.getSingleChatListData(UclientApplication.getInstance().getTopActivity(),
                        String.valueOf(workerDetailBean.getUid()), "singleChat");
            }
            return;
        }

        // The display name prefers showName and falls back to realName when that is empty; the
        // chosen name fills group name, show name and worker name alike.
        String realName = workerDetailBean.getShowName();
        if(TextUtils.isEmpty(realName)){
            realName = workerDetailBean.getRealName();
        }
        String headPic = workerDetailBean.getHeadPic();

        //先构造H5数据结构
        WorkerChatH5Bean workerChatH5Bean = new WorkerChatH5Bean();
        workerChatH5Bean.setClass_type("singleChat");
        workerChatH5Bean.setGroup_id(String.valueOf(workerDetailBean.getUid()));
        workerChatH5Bean.setGroup_name(realName);
        // is_chat, real_role and is_resume are fixed values, and verified comes from the current
        // user's status, not from the worker.
        workerChatH5Bean.setIs_chat(1);
        workerChatH5Bean.setReal_role(8);
        workerChatH5Bean.setIs_resume(1);
        workerChatH5Bean.setVerified(UserStatusUtil.getVerified());
        workerChatH5Bean.setRole_type(workerDetailBean.getRoleType());
        workerChatH5Bean.setShow_name(realName);
        workerChatH5Bean.setHead_pic(headPic);
        
        
        WorkerChatH5Bean.FindWorkerMessageBean findWorkerMessageBean = new WorkerChatH5Bean.FindWorkerMessageBean();

        List<WorkerChatH5Bean.FindWorkerMessageBean.ExpectAddrBean> expectAddrBeans =  new ArrayList<>();
        List<WorkerCityInfo> expectCities = workerDetailBean.getExpectCities();
        // Null and empty city lists both give an empty expect_addr list, never null.
        if(expectCities != null && !expectCities.isEmpty()){
            for( WorkerCityInfo item : expectCities){
                WorkerChatH5Bean.FindWorkerMessageBean.ExpectAddrBean expectAddrBean = new WorkerChatH5Bean.FindWorkerMessageBean.ExpectAddrBean();
                expectAddrBean.setCity_code(item.getCityCode());
                expectAddrBean.setCity_name(item.getCityName());
                expectAddrBean.setAll_city_name(item.getAllCityName());
                expectAddrBeans.add(expectAddrBean);
            }
        }
        findWorkerMessageBean.setExpect_addr(expectAddrBeans);

        List<WorkerChatH5Bean.FindWorkerMessageBean.WorkTypeBean> workTypeBeans = new ArrayList<>();
        List<WorkerWorkTypeInfo> workTypes = workerDetailBean.getWorkTypes();
        if(workTypes != null && !workTypes.isEmpty()){
            for(WorkerWorkTypeInfo item : workTypes){
                WorkerChatH5Bean.FindWorkerMessageBean.WorkTypeBean workTypeBean = new WorkerChatH5Bean.FindWorkerMessageBean.WorkTypeBean();
                workTypeBean.setCode(item.getCode());
                workTypeBean.setName(item.getName());
                workTypeBean.setPrecinct_type(item.getPrecinctType());
                workTypeBean.setLevel(item.getLevel());
                workTypeBeans.add(workTypeBean);
            }
        }
        findWorkerMessageBean.setWork_type(workTypeBeans);

        String introduce = "";
        WorkerIntroduceInfo introduceInfo = workerDetailBean.getIntroduceInfo();
        // The message card gets at most 20 characters plus "..."; a 25-character introduction
        // shows its first 20 characters and "...", while WorkerInfo below keeps the full text.
        if(introduceInfo != null && !TextUtils.isEmpty(introduceInfo.getIntroduce())){
            introduce = introduceInfo.getIntroduce();
            if(introduce.length() > 20){
                findWorkerMessageBean.setIntroduce(introduce.substring(0, 20) + "...");
            } else {
                findWorkerMessageBean.setIntroduce(introduce);
            }
        }
        findWorkerMessageBean.setTelephone(workerDetailBean.getTelephone());
        workerChatH5Bean.setFindWorkerMessage(findWorkerMessageBean);

        WorkerChatH5Bean.WorkerInfo workerChatH5BeanWorkerInfo = new WorkerChatH5Bean.WorkerInfo();
        workerChatH5BeanWorkerInfo.setName(realName);
        workerChatH5BeanWorkerInfo.setPrice(getExpectedSalary(workerDetailBean));
        // Only gender 1 maps to "男"; every other value, including 0 for unknown, maps to "女".
        workerChatH5BeanWorkerInfo.setSex((workerDetailBean.getGender() == 1) ? "男" : "女");
        workerChatH5BeanWorkerInfo.setWorkAge(workerDetailBean.getWorkYear());
        workerChatH5BeanWorkerInfo.setAge(workerDetailBean.getAge());
        workerChatH5BeanWorkerInfo.setIntroduce(introduce);
        workerChatH5BeanWorkerInfo.setDegree(workerDetailBean.getDegree());
        // A worker counts as real-name verified only when verified is greater than 1.
        workerChatH5BeanWorkerInfo.setRealName(workerDetailBean.getVerified() > 1);
        workerChatH5BeanWorkerInfo.setWork_type(workTypeBeans);

        List<WorkerWorkExpInfo> workExps = workerDetailBean.getWorkExps();
        if(workExps != null && !workExps.isEmpty()){
            // Work types from every experience are flattened into one list, so duplicates across
            // experiences stay in it.
            List<WorkerWorkTypeInfo> result = new ArrayList<>();
            for(WorkerWorkExpInfo item : workExps){
                if(item.getWorkTypes() != null){
                    result.addAll(item.getWorkTypes());
                }
            }

            // Only the names are joined into has_worked_show; the separator is the one
            // CollectionTools uses.
            String hasWorkedShow = CollectionTools.joinCollectionToString(result, WorkerWorkTypeInfo::getName);
            workerChatH5BeanWorkerInfo.setHas_worked_show(hasWorkedShow);
        }
        workerChatH5Bean.setWorkerInfo(workerChatH5BeanWorkerInfo);

        // isPublishWorker becomes the b argument, which sets haveWork on a newly created or
        // updated chat row.
        GroupDiscussionInfo discussionInfo = getGroupDiscussionInfo(workerChatH5Bean, isPublishWorker);

        ARouter.getInstance().build("/chat/message")
                .withSerializable("BEAN", discussionInfo)
                .navigation(context);
    }

    /**
     * Formats the salary text for the chat card; a set salary id wins over the expected salary,
     * and the result is never null unless a field read from the bean is.
     */
    private String getExpectedSalary(WorkerDetailBean workerDetailBean){
        //工资
        String achieve_salary = workerDetailBean.getSalary();
        //工资单位
        String achieve_salary_unit = workerDetailBean.getSalaryUnit();
        long achieve_salary_id = workerDetailBean.getSalaryId();
        //期望薪资
        String expectSalaryAmount = workerDetailBean.getExpectSalaryAmount();
        long expectSalaryUnitId = workerDetailBean.getExpectSalaryUnitId();
        String expectSalaryUnit = workerDetailBean.getExpectSalaryUnit();


        if (achieve_salary_id > 0) {
            // An empty salary or the text "0" shows the negotiable label instead of a number.
            if (TextUtils.isEmpty(achieve_salary) || TextUtils.equals(achieve_salary, "0")) {
                return "工资面议";
            }

            // A comma marks a range: each part is divided by 100 through MathUtils.divide and the
            // parts are joined with "~", so "30000,50000" gives the quotients of 300 and 500
            // joined as "300~500" in MathUtils' formatting, then the unit.
            if (achieve_salary.contains(",")) {
                String[] split = achieve_salary.split(",");
                StringBuilder sb = new StringBuilder();
                for (int i=0; i<split.length; i++) {
                    sb.append(MathUtils.divide(split[i], "100"));
                    if (i != split.length - 1) {
                        sb.append("~");
                    }
                }
                sb.append(achieve_salary_unit);
                return sb.toString();
            } else {
                return MathUtils.divide(achieve_salary, "100") + achieve_salary_unit;
            }

        } else {
            // Without a salary id, expected unit id 0 gives an empty string, id 1 gives the unit
            // text alone with no amount, and any other id gives amount followed by unit.
            if (expectSalaryUnitId == 0) {
                return "";
            }

            if (expectSalaryUnitId == 1) {
                return expectSalaryUnit;
            }

            return expectSalaryAmount + expectSalaryUnit;
        }
    }

    @Override
    public Object sendFindWorker(String json, boolean b) {
        // Returns one of three types: a GroupDiscussionInfo, the group id as a String when the
        // page says the users have chatted but no local row exists, or the result of
        // getGroupDiscussionInfo, which can be null.
        WorkerChatH5Bean chatH5Bean = JsonProxy.instance().fromJson(json, WorkerChatH5Bean.class);
        // Only is_contact equal to 1 takes the lookup path; a null parse result falls to
        // getGroupDiscussionInfo, whose first dereference throws inside its try and gives null.
        if (chatH5Bean != null && chatH5Bean.getIs_contact() == 1) {//聊过直接跳转到聊天界面
            GroupDiscussionInfo groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(chatH5Bean.getGroup_id(), "singleChat", true);
            if (groupDiscussionInfo != null) {
                return groupDiscussionInfo;
            } else {
                return chatH5Bean.getGroup_id();
            }
        } else {
            return getGroupDiscussionInfo(chatH5Bean, b);
        }
    }

    /**
     * Copies the H5 bean into a WorkerDetailMessage, then finds or creates the single-chat row
     * keyed by group id and stores the detail as JSON on it; any exception is logged and whatever
     * was assigned so far, possibly null, is returned.
     */
    private GroupDiscussionInfo getGroupDiscussionInfo(WorkerChatH5Bean chatH5Bean, boolean b) {
        GroupDiscussionInfo groupDiscussionInfo = null;
        try {
            GroupWorkTypeInfo groupWorkTypeInfo = new GroupWorkTypeInfo();
            WorkerDetailMessage workerDetailMessage = new WorkerDetailMessage();
            if (chatH5Bean.getFindWorkerMessage() != null) {//找活对象详情
                if(chatH5Bean.getFindWorkerMessage().getExpect_addr() != null){
                    List<WorkerDetailMessage.ExpectAddrBean> list = new ArrayList<>();
                    for (WorkerChatH5Bean.FindWorkerMessageBean.ExpectAddrBean item : chatH5Bean.getFindWorkerMessage().getExpect_addr()) {
                        WorkerDetailMessage.ExpectAddrBean expectAddrBean = new WorkerDetailMessage.ExpectAddrBean();
                        expectAddrBean.setAll_city_name(item.getAll_city_name());
                        expectAddrBean.setCity_code(item.getCity_code());
                        expectAddrBean.setCity_name(item.getCity_name());
                        list.add(expectAddrBean);
                    }
                    workerDetailMessage.setExpect_addr(list);
                }
                workerDetailMessage.setIntroduce(chatH5Bean.getFindWorkerMessage().getIntroduce());
                workerDetailMessage.setTelephone(chatH5Bean.getFindWorkerMessage().getTelephone());

                // Role 1 is set only when a find-worker message is present; otherwise
                // groupWorkTypeInfo keeps its defaults.
                groupWorkTypeInfo.setRole(1);
                if (chatH5Bean.getFindWorkerMessage().getWork_type() != null) {
                    List<WorkerDetailMessage.WorkTypeBean> list = new ArrayList<>();
                    for (WorkerChatH5Bean.FindWorkerMessageBean.WorkTypeBean item : chatH5Bean.getFindWorkerMessage().getWork_type()) {
                        WorkerDetailMessage.WorkTypeBean workTypeBean = new WorkerDetailMessage.WorkTypeBean();
                        workTypeBean.setCode(item.getCode());
                        workTypeBean.setName(item.getName());
                        workTypeBean.setP_name(item.getP_name());
                        workTypeBean.setPrecinct_type(item.getPrecinct_type());
                        workTypeBean.setLevel(item.getLevel());
                        list.add(workTypeBean);
                    }
                    workerDetailMessage.setWork_type(list);
                    if (!list.isEmpty()) {
                        // The same int array of work type codes is set as both the id list and the
                        // expression list, so changes to one show in the other.
                        int[] ints = new int[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            ints[i] = list.get(i).getCode();
                        }
                        groupWorkTypeInfo.setWork_type_ids(ints);
                        groupWorkTypeInfo.setExpression_work_type(ints);
                    }
                }
            }

            workerDetailMessage.setRole_type(chatH5Bean.getRole_type());
            workerDetailMessage.setReal_name(chatH5Bean.getGroup_name());
            workerDetailMessage.setShow_name(chatH5Bean.getShow_name());
            workerDetailMessage.setUid(chatH5Bean.getGroup_id());
            workerDetailMessage.setHead_pic(chatH5Bean.getHead_pic());

            if (chatH5Bean.getWorkerInfo() != null) {//工人对象详情
                workerDetailMessage.setAge(chatH5Bean.getWorkerInfo().getAge());
                // The single workAge value fills both work_year and work_years.
                workerDetailMessage.setWork_year(chatH5Bean.getWorkerInfo().getWorkAge());
                workerDetailMessage.setWork_years(chatH5Bean.getWorkerInfo().getWorkAge());
                workerDetailMessage.setSalary(chatH5Bean.getWorkerInfo().getPrice());
                workerDetailMessage.setSex(chatH5Bean.getWorkerInfo().getSex());
                workerDetailMessage.setDegree(chatH5Bean.getWorkerInfo().getDegree());
                workerDetailMessage.setHas_worked_show(chatH5Bean.getWorkerInfo().getHas_worked_show());

                if (chatH5Bean.getWorkerInfo().getWork_type() != null) {
                    List<WorkerDetailMessage.WorkTypeBean> list = new ArrayList<>();
                    for (WorkerChatH5Bean.FindWorkerMessageBean.WorkTypeBean item : chatH5Bean.getWorkerInfo().getWork_type()) {
                        WorkerDetailMessage.WorkTypeBean workTypeBean = new WorkerDetailMessage.WorkTypeBean();
                        workTypeBean.setCode(item.getCode());
                        workTypeBean.setName(item.getName());
                        workTypeBean.setP_name(item.getP_name());
                        workTypeBean.setPrecinct_type(item.getPrecinct_type());
                        workTypeBean.setLevel(item.getLevel());
                        list.add(workTypeBean);
                    }
                    workerDetailMessage.setWork_type_expect(list);
                }
            }

            //单聊
            groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(chatH5Bean.getGroup_id(), "singleChat", true);
            // No local row means a new one is built from an empty template, filled from the H5
            // bean and the current user, and inserted.
            if (groupDiscussionInfo == null) {
                groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadEmptyGroup();
                groupDiscussionInfo.setGroup_name(chatH5Bean.getGroup_name());
                groupDiscussionInfo.setGroup_id(chatH5Bean.getGroup_id());
                groupDiscussionInfo.setLocal_group_id(chatH5Bean.getGroup_id());
                // sort_time is stored in seconds, so the milliseconds clock is divided by 1000.
                groupDiscussionInfo.setSort_time(System.currentTimeMillis() / 1000);
                groupDiscussionInfo.setUnread_msg_count(0);
                groupDiscussionInfo.setIs_find_job(1);
                groupDiscussionInfo.setMsg_sender(UclientApplication.getUid());
                groupDiscussionInfo.setCuid(UclientApplication.getUid());//群主cuid 单聊没有群主 为创建者cuid
                groupDiscussionInfo.setReal_name(UclientApplication.getRealName());
                groupDiscussionInfo.setClass_type("singleChat");
                groupDiscussionInfo.setIs_active(1);
                groupDiscussionInfo.setHaveWork(b ? 1 : 0);
                groupDiscussionInfo.setRole_type(8);
                groupDiscussionInfo.setDetailMessage(JsonProxy.instance().toJson(workerDetailMessage));
                List<String> list = new ArrayList<>();
                list.add(chatH5Bean.getHead_pic());
                groupDiscussionInfo.setMembers_head_pic(list);
                groupDiscussionInfo.setMembers_head_pic_json(GsonUtils.toJson(list));
                // verified is set to 3 only for real-name workers; otherwise the template or
                // stored value is kept.
                if (chatH5Bean.getWorkerInfo() != null && chatH5Bean.getWorkerInfo().isRealName()) {
                    groupDiscussionInfo.setVerified(3);
                }
                groupDiscussionInfo.setWork_type_info(groupWorkTypeInfo);
                groupDiscussionInfo.setWork_type_info_json(JsonProxy.instance().toJson(groupWorkTypeInfo));
                DBFactory.getGroupDiscussionDbHelper().insert(groupDiscussionInfo);
            } else {
                // An existing row is overwritten only when this per-pair flag is true; the key is
                // the current uid followed by the group id, so uid "12" and group "34" read
                // "1234".
                boolean status = SPUtils.getCallChatFindWorkerDialogStatus(context, UclientApplication.getUid() + chatH5Bean.getGroup_id());
                if (status) {
                    groupDiscussionInfo.setGroup_name(chatH5Bean.getGroup_name());
                    groupDiscussionInfo.setGroup_id(chatH5Bean.getGroup_id());
                    groupDiscussionInfo.setLocal_group_id(chatH5Bean.getGroup_id());
                    groupDiscussionInfo.setSort_time(System.currentTimeMillis() / 1000);
                    groupDiscussionInfo.setUnread_msg_count(0);
                    groupDiscussionInfo.setIs_find_job(1);
                    groupDiscussionInfo.setMsg_sender(UclientApplication.getUid());
                    groupDiscussionInfo.setCuid(UclientApplication.getUid());//群主cuid 单聊没有群主 为创建者cuid
                    groupDiscussionInfo.setReal_name(UclientApplication.getRealName());
                    groupDiscussionInfo.setClass_type("singleChat");
                    groupDiscussionInfo.setIs_active(1);
                    groupDiscussionInfo.setHaveWork(b ? 1 : 0);
                    groupDiscussionInfo.setRole_type(8);
                    groupDiscussionInfo.setDetailMessage(JsonProxy.instance().toJson(workerDetailMessage));
                    List<String> list = new ArrayList<>();
                    list.add(chatH5Bean.getHead_pic());
                    groupDiscussionInfo.setMembers_head_pic(list);
                    groupDiscussionInfo.setMembers_head_pic_json(GsonUtils.toJson(list));
                    if (chatH5Bean.getWorkerInfo() != null && chatH5Bean.getWorkerInfo().isRealName()) {
                        groupDiscussionInfo.setVerified(3);
                    }
                    groupDiscussionInfo.setWork_type_info(groupWorkTypeInfo);
                    groupDiscussionInfo.setWork_type_info_json(JsonProxy.instance().toJson(groupWorkTypeInfo));
                    DBFactory.getGroupDiscussionDbHelper().update(groupDiscussionInfo, true, false);
                }
            }
            // The group id is posted on "event_bridge_app_call" whether the row was inserted,
            // updated or left as is; only an earlier exception skips it.
            JgjDataBus.instance().with("event_bridge_app_call").setData(chatH5Bean.getGroup_id());
        } catch (Exception e) {
            // The exception is serialized with Gson only for the log line; the method then returns
            // the row as far as it got.
            LUtils.e("--------Exception---------" + new Gson().toJson(e));
        }
        return groupDiscussionInfo;
    }

    @Override
    public void handleTodayRecommend() {
        // The daily recommendation conversation uses the fixed group id "-13"; if no such row
        // exists nothing changes.
        GroupDiscussionInfo groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId("-13", "daily_recommend", true);
        if (groupDiscussionInfo != null) {
            // The count is zeroed on the loaded object as well as through clearUnReadCount, so the
            // in-memory copy matches the database.
            groupDiscussionInfo.setUnread_msg_count(0);
            DBFactory.getGroupDiscussionDbHelper().clearUnReadCount(groupDiscussionInfo);
        }
    }

    @Override
    public void openShareModal(FragmentActivity activity, String json, Function1<? super String, Unit> listener) {
        try {
            ShareBean shareBean = JsonProxy.instance().fromJson(json, ShareBean.class);

            // For the "behalf-order" key, a fixed redirect address is filled in only when the
            // wechat_users block exists and its redirect URL is empty.
            if(TextUtils.equals("behalf-order",shareBean.getKey()) &&
                    shareBean.getWechat_users()!=null &&
                            TextUtils.isEmpty(shareBean.getWechat_users().getRedirect_url())){
                shareBean.getWechat_users().setRedirect_url("http://wap.test.app.example");
            }

            //网商银行用到的逻辑，封装自己的shareBean
            if("living-cost-invite-open-activity".equals(shareBean.getKey())){
             // This key replaces the whole bean with the one ShareUtil builds, so later checks
             // read the replacement's key.
             shareBean = ShareUtil.getInstance().getWsBankShareInfo(activity,shareBean);
            }

            if ("me-gain-bean-invite".equals(shareBean.getKey())) {
                if(shareBean.getWechat_users() != null){
                    // The invite share uses a bundled image as its picture with share_pic_type 1,
                    // only when wechat_users exists and the drawable is a BitmapDrawable.
                    Drawable shareMiniDrawable = ContextCompat.getDrawable(activity, R.drawable.fx_img_yqhy);
                    if (shareMiniDrawable instanceof BitmapDrawable) {
                        Bitmap shareMiniBp = ((BitmapDrawable) shareMiniDrawable).getBitmap();
                        shareBean.getWechat_users().setShare_pic_bitmap(shareMiniBp);
                        shareBean.getWechat_users().setShare_pic_type(1);
                    }
                }
            }

            // shareBean may have been reassigned above, so a final copy is taken for the anonymous
            // callback to capture.
            ShareBean finalShareBean = shareBean;
            ShareManager.getInstance().share(activity, shareBean, new ShareCallBack() {
                @Override
                public void shareSuccess() {
                    // Success is reported as the JSON of a BaseNetNewBean with code 0 and message
                    // "成功"; shareFail reports nothing, so the page gets no callback on failure.
                    BaseNetNewBean baseNetNewBean = new BaseNetNewBean();
                    baseNetNewBean.setCode(0);
                    baseNetNewBean.setMsg("成功");

                    if(listener != null){
                        listener.invoke(JsonProxy.instance().toJson(baseNetNewBean));
                    }
                    // The bean is posted on RxBus only when it carries h5Options, so listeners
                    // receive only shares that asked for follow-up handling.
                    if (finalShareBean.getH5Options() != null) {
                        RxBus.getDefault().post(finalShareBean);
                    }
                }

                @Override
                public void shareFail() {

                }
            }, (i, noticeBillDetailBean) -> {
                // Only action 2 is handled: it builds a Share whose URL is the fixed H5 host plus
                // open_url and shows ShareActionDialog for the current real name.
                if(i == 2){
                    Share share = new Share();
                    share.setUrl("https://nm.app.example/" + noticeBillDetailBean.getOpen_url());
                    share.setShareUserName(UclientApplication.getRealName());
                    new ShareActionDialog(activity, share, true).show();
                }
            });
        } catch (Exception e) {
            // Any exception, including a null bean from bad JSON, ends with a "分享失败" toast instead
            // of a crash.
            e.printStackTrace();
            JgjCommonToast.instance().showShortToast(activity, "分享失败", -1);
        }
    }

    @Override
    public void openForwardMessagePage(Activity activity, String sourceType, String billType, String json) {
        if (activity == null) {
            return;
        }

        // Empty JSON sends a null Share to ForwardMessageActivity instead of parsing.
        ForwardMessageActivity.actionStart(activity,sourceType, billType,
                TextUtils.isEmpty(json) ? null : JsonProxy.instance().fromJson(json, Share.class));
    }

    @Override
    public void postRemoveFindWorkGuideCardDataBus() {
        WorkDataBusManager.postRemoveFindWorkGuideCardDataBus();
    }

    @Override
    public void onAfterBuyVip(Activity activity, String json) {
        BusinessBuyVipBean businessBuyVipBean = JsonUtil.fromJson(json, BusinessBuyVipBean.class);
        if(businessBuyVipBean != null){
            // close equal to 0 posts the purchase result and finishes the page; a null close or
            // any other value takes the order-number branch instead.
            if(businessBuyVipBean.getClose() != null && businessBuyVipBean.getClose()==0){
                WorkDataBusManager.postAfterBusinessBuyVipDataBus(businessBuyVipBean);

                if(activity != null){
                    activity.finish();
                }
            } else {
                //获取订单号并且存储到内存中
                if(TextUtils.isEmpty(businessBuyVipBean.getOrderNo())){
                    // An empty order number stores "", which onCheckExistBuyVipOrderNo reads as no
                    // order.
                    WorkCacheManager.INSTANCE.setEnterpriseRecruitsSn("");
                } else {
                    WorkCacheManager.INSTANCE.setEnterpriseRecruitsSn(businessBuyVipBean.getOrderNo());
                }
            }
        }
    }

    @Override
    public String onCheckExistBuyVipOrderNo() {
        // Builds {"state":"1"} when an order number is cached and {"state":"0"} when not; the
        // state is a quoted string, not a number.
        return "{\"state\":\"" + (TextUtils.isEmpty(WorkCacheManager.INSTANCE.getEnterpriseRecruitsSn()) ? 0 : 1) + "\"}";
    }

    @Override
    public void onNavigationEnterPriseRecruit(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // optBoolean reads a missing key as false; massBomb wins over eid, and JSON with
            // neither key does nothing.
            if (jsonObject.optBoolean("massBomb"))  {
                //群爆跳转
                WorkARouteNavigationUtil.navigationEnterPriseRecruit(4, 0, null, 0, null,json);
            }else if (jsonObject.has("eid")){
                // The eid string goes through ClassConvertUtil.stringToInt before the navigation
                // with type 1.
                int eid = ClassConvertUtil.stringToInt(jsonObject.getString("eid"));
                WorkARouteNavigationUtil.navigationEnterPriseRecruit(1, eid, null,0, null,null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogProxy.instance().i("navigationEnterPriseRecruit","navigationEnterPriseRecruit:数据错误");
        }
    }

    @Override
    public void updateRealNameAuthStatus(String json) {
        // code stays -1 when the key is missing or the JSON is invalid, and the event below is
        // still posted with that value.
        int code = -1;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if(jsonObject.has("code")){
                code = jsonObject.getInt("code");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogProxy.instance().i("updateRealNameAuthStatus","updateRealNameAuthStatus:数据错误");
        }
        LiveEventBus.get(BusEvent.QueryNameAuth.class)
                .post(new BusEvent.QueryNameAuth(code));
        // Only code 0 marks the user verified (1); every other code, including -1, sets 0.
        UserStatusUtil.setVerified(code==0?1:0);
    }

    @Override
    public void getGroupBombMessageInfo() {
        GroupBombMessageUtil.INSTANCE.getGroupBombMessageInfo();
    }

    @Override
    public void postH5ModifyCardWorkTypeDataBus() {
        WorkDataBusManager.postH5ModifyCardWorkTypeDataBus();
    }

    @Override
    public void navigationPublishRecruitment(int publishType, int bossInteract, String publishRecruit) {
        WorkPublishRecruitUtil.navigationPublishRecruitment(
                1,
                0,
                publishRecruit);
    }

    @Override
    public void startCustomerService(HashMap<String, String> action) {
        CustomerServiceUtil.startCustomerService(action);
    }

    @Override
    public List<File> compressImageForCA(List<String> sourceImageFilePathList, boolean showProgress) {
       // Uses the stored Context, so init must have run before this is called.
       return ImageUtil.compressImageForCA(sourceImageFilePathList,context,showProgress);
    }


    @Override
    public void openCitySelector(
            Activity activity,
            ArrayList<String> selectedCityCodeList,
            ActivityResultCallback<ActivityResult> activityResultCallback) {
        // The caller's result callback is passed straight through, with the fixed flag true.
        CitySelectorHelper.openPageFromFindWork(activity, true, selectedCityCodeList, activityResultCallback);
    }

    @Override
    public void updatePhoneNumber(FragmentActivity activity, Function1<? super Boolean, Unit> callback) {
        PostcardResultExtKt.navigation(ARouter.getInstance()
                .build("/user_impl/user/phone_number/activity"),
                        activity,
                        result -> {
                    if(callback != null){
                        // The callback gets true only when the phone page returns RESULT_UPDATED;
                        // any other result code gives false.
                        callback.invoke(result.getResultCode() == UserSetPhoneNumberActivity.RESULT_UPDATED);
                    }
                });
    }

    @Override
    public Dialog getCompensateDialog(Activity activity, long ori_pid, String json, String source) {
        // A null activity gives a null Dialog; the arguments are passed to the dialog in the order
        // json, source, ori_pid.
        if(activity != null){
            return new FindWorkCompensateDialog(activity, json, source, ori_pid);
        }
        return null;
    }

    @Override
    public int getFooterControllerViewId() {
        // Returns the layout id of the bottom layout from the app's resources.
        return R.id.layout_bottom;
    }

}
