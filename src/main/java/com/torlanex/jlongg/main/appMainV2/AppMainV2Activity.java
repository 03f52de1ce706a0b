/*
 * Hosts the main tabbed screen and acts as the hub that turns login, logout, push, socket and
 * local-broadcast events into work for its view model, its tab fragments and the jtl view that
 * shows tab badges. preActive wires the RxBus, data-bus, broadcast and socket subscriptions,
 * builds the fragments and checks location. subscribeObserver binds the view-model LiveData, and
 * dataObserve triggers the first refreshLogin. Most incoming events arrive as local broadcast
 * actions in the inner MessageBroadcast receiver, whose switch sends each action either to storage
 * through the view model or to one or more fragments through the handler* fan-out methods. State
 * shared across these paths includes the cached user profile, the isRefreshUserInfo and
 * isFirstLoadPage flags and the tempPullResult/index cursor used for staged data pulls, and
 * onDestroy releases the subscriptions this class opened.
 */
package com.torlanex.jlongg.main.appMainV2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.hcs.uclient.utils.AppUtils;
import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.Utils;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.constans.MobPushHelper;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.db.datacenter.dataoperations.DataManager;
import com.torlanex.jlongg.db.datacenter.entity.JgjChangeTotal;
import com.torlanex.jlongg.db.datacenter.entity.PullResult;
import com.torlanex.jlongg.dialog.notify.NotificationHelper;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.ChatModulHelper;
import com.torlanex.jlongg.main.bean.CityInfoMode;
import com.torlanex.jlongg.main.bean.DailyRecommendDto;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.JgjSawNativeDataBean;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.NavigationRedBean;
import com.torlanex.jlongg.main.bean.status.BusEvent;
import com.torlanex.jlongg.main.fragment.ChatFragment;
import com.torlanex.jlongg.main.message.MessageUtils;
import com.torlanex.jlongg.main.util.AppHomeLocaitonPermissionUtils;
import com.torlanex.jlongg.main.util.CityInfoClientHttpUtil;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.jlongg.main.util.LocationUtils;
import com.torlanex.jlongg.main.util.MobPushSchemeUtil;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.jlongg.main.util.SocketManager;
import com.torlanex.jlongg.main.util.ThreadPoolManager;
import com.torlanex.jlongg.main.util.ThreadPoolUtils;
import com.torlanex.jlongg.main.util.TouristUtil;
import com.torlanex.jlongg.main.util.UtilFile;
import com.torlanex.jlongg.main.util.job.PublishRecruitTools;
import com.torlanex.jlongg.new_base_ui.model.UserSettingApi;
import com.torlanex.jlongg.work.bean.HomeTabRedDotBean;
import com.torlanex.jlongg.work.utils.UserStatusUtil;
import com.torlanex.library.base.rxbusevent.RxBusLogin;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.messageimpl.socket.WebSocketManager;
import com.torlanex.userimpl.bean.dto.UserProfileExtraDto;
import com.torlanex.userimpl.repo.MineRepository;
import com.torlanex.userimpl.ui.fragment.MineFragment;
import com.torlanex.userimpl.ui.i.IMineUnreadTotalReceiver;
import com.torlanex.workimpl.bean.RefreshWorkTypeCityBean;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.bean.worklist.WorkerEntity;
import com.torlanex.workimpl.common.databus.WorkDataBusManager;
import com.torlanex.workimpl.repo.WorkTypeRepository;
import com.torlanex.workimpl.ui.findwork.IWorkSlideDistanceChange;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkHomeFragment;
import com.torlanex.workimpl.ui.findworkcardb.LabelDataHelper;
import com.torlanex.workimpl.ui.findworker.FindWorkerFragment;
import com.torlanex.workimpl.util.worklist.FindWorkDialogQueueUtil;
import com.torlanex.workimpl.util.worklist.NewWorkMessageUtil;
import com.jz.ad.AdConfigDataCache;
import com.jz.ad.AdConfigHelper;
import com.jz.ad.nativelist.NativeBannerAdManager;
import com.jz.ad.nativelist.utils.TopOnNativeAdUtil;
import com.jz.basic.databus.JgjDataBus;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.basic.tools.NotificationUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.jz.bookkeepingimpl.utils.LastBillRecordUtil;
import com.jz.common.bean.BindWxBean;
import com.jz.common.city.bean.CityDataBean;
import com.jz.common.city.repo.CityDataRepo;
import com.jz.common.city.stragety.SelectorModeHelper;
import com.jz.common.compat.util.RxBus;
import com.jz.common.configure.TopupPromotionConfigure;
import com.jz.common.dialog.appupdate.AppUpdateHelper;
import com.jz.common.dialog.appupdate.DownloadAppNotificationUtil;
import com.jz.common.dialog.appupdate.DownloadAppUtil;
import com.jz.common.interfaci.i.MsgCmdFilter;
import com.jz.common.interfaci.i.OnMsgReceiveOrigin;
import com.jz.common.mamanger.CommonDataBusManager;
import com.jz.common.mamanger.UserManager;
import com.jz.common.utils.CommonLocationInfoUtil;
import com.jz.common.utils.GrayViewUtil;
import com.jz.common.utils.chooserole.ChooseRoleUtils;
import com.jz.common.utils.dialogqueue.QueueData;
import com.jz.common.webview.nativefunc.pay.AppPayHelper;
import com.jz.meerkat.Meerkat;
import com.jz.scaffold.keel.bean.RespRoot;
import com.user.i.IUserInfoReceiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.ShortCutManager;

/**
 * 主Activity
 */
public class AppMainV2Activity extends AppMainV2BaseActivity implements IMineUnreadTotalReceiver, IWorkSlideDistanceChange {

    /**
     * Starts AppMainV2Activity in a new task with the existing task cleared, so no earlier activity
     * remains behind it. Both flags travel as boolean extras.
     */
    public static void actionStart(Activity mActivity, boolean isGoToHometownList, boolean isGotoTabWork) {
        Intent index_mainboard = new Intent(mActivity, AppMainV2Activity.class);
        index_mainboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        index_mainboard.putExtra("isGoToHometownList", isGoToHometownList);
        index_mainboard.putExtra("isGotoTabWork", isGotoTabWork);
        mActivity.startActivity(index_mainboard);
    }

    /**
     * Subscription to RxBusLogin posts, kept so that onDestroy can dispose it and login events
     * stop reaching a destroyed activity.
     */
    private Disposable disposableLogin;
    /**
     * Subscription to every String posted on RxBus. Only the value shareTask has an effect, and it
     * stops shareTaskUtil when one exists. onDestroy disposes it.
     */
    private Disposable disposableTaskShare;
    //首页是否是第一次加载，标识是否需要刷新页面
    private boolean isFirstLoadPage = true;
    /**
     * Shortcut target read from the launch intent in preActive. performShortCutAction maps it to a
     * tab.
     */
    private String navigationShortCutIndexName;
    public RefreshWorkTypeCityBean refreshWorkTypeCityBean;
    //是否刷新用户信息
    private boolean isRefreshUserInfo = false;
    /**
     * Created lazily in registerReceiver and then reused. The same reference is needed in
     * onDestroy to unregister it from WebSocketManager.
     */
    private OnMsgReceiveOrigin onMsgReceiveOrigin;
    /**
     * Command filter passed with the socket listener. registerReceiver sets it to accept every
     * command.
     */
    private MsgCmdFilter msgCmdFilter;

    @Override
    protected void preActive() {
        mContext = this;
        //键盘弹出时调整布局，默认隐藏键盘
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Mirrors the application's login state into TouristUtil at creation. Later login changes
        // update other state through the receiver.
        TouristUtil.is_login = UclientApplication.isLogin();
        // Only the name is stored here. It has no effect until performShortCutAction reads it.
        navigationShortCutIndexName = ShortCutManager.getExtraShortCutIndexName(getIntent());

        initAppUpdateActions();
        // Any RxBusLogin post leads to startLoginAction. This includes the one sent by
        // AppUpdateHelper's onPostRxBusLogin callback registered in initAppUpdateActions.
        disposableLogin = RxBus.getDefault().toFlowable(RxBusLogin.class).subscribe((RxBusLogin data) -> {
            Log.i("NSJ", "RxBus");
            startLoginAction();
        });

        disposableTaskShare = RxBus.getDefault().toFlowable(String.class).subscribe(s -> {
            if (TextUtils.equals(s, "shareTask")) {
                if (shareTaskUtil != null)
                    shareTaskUtil.stopTask();
            }
        });
        // Registers the local broadcast receiver, the network receiver and the socket listener
        // before the view and fragments are built.
        registerReceiver();
        // The socket is initialised here at creation and again in refreshLogin for a logged-in
        // user.
        SocketManager.getInstance(this).init();
        UtilFile.picDir();
        initView();
        initFragments(getSaveInstanceState());
        checkLocation();
        TopupPromotionConfigure.getInstance().active();
        // The remote profile cache and the WeChat bind status are fetched only for a logged-in
        // user. After a later login, POST_LOGIN_SUCCESS repeats the profile fetch and refreshLogin
        // repeats the bind-status fetch.
        if (UclientApplication.isLogin()) {
            cacheUserInfoFromRemote();
            getWxBindStatus();
        }
        GrayViewUtil.setGray(mViewBinding.jtl);
        NewWorkMessageUtil.checkWorkMessageIsValid();
        // On login success, location is checked again for the new user and the cached search city
        // name is cleared. The lambda returns null because the data-bus callback expects a Kotlin
        // Unit-returning function.
        CommonDataBusManager.observeNotifyLoginSuccessDataBus(this, ignore -> {
            checkLocation();
            SelectorModeHelper.clearSearchCityNameCache();
            return null;
        });
        // On logout, the remembered last-visited tab and the test-group value are cleared through
        // the view model.
        CommonDataBusManager.observeNotifyLoginOutDataBus(() -> {
            mViewModel.clearLastVisitTabIndexToSP();
            mViewModel.clearTestGroup();
            return null;
        });
        // After a new user publishes, this marks the next profile result as a refresh, clears the
        // remembered city codes, sets the business-card flag on the cached profile when one is
        // held, and queries the user info again.
        JgjDataBus.instance().with("new_user_publish_worker").observeIn(this, o -> {
            isRefreshUserInfo = true;
            mLastSelectedCityCodeList.clear();
            if (userInfoExtraDto != null) userInfoExtraDto.setHasBusinessCard(1);
            mViewModel.queryUserInfo();
        });
        // Replaces the cached profile only when the payload really is a UserProfileExtraDto. Null
        // or other types leave the current value unchanged.
        JgjDataBus.instance().with("user_self_info_data").observeIn(this, o -> {
            try {
                if (o != null && o instanceof UserProfileExtraDto) {
                    userInfoExtraDto = (UserProfileExtraDto) o;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        getOAIDFileInfo();
        getOfflineResourcesInfo();
        // The recruit-publish notification pull is posted on the jtl view with a 4000 ms delay, so
        // it runs on the main thread well after creation.
        mViewBinding.jtl.postDelayed(() -> mViewModel.pullNotificationForPublishRecruit(), 4000L);
        // A new work message makes the view model reload the unread message count from the
        // database, passing the current login state.
        WorkDataBusManager.observeNewWorkMessageNotifyDataBus(this, () -> {
            mViewModel.loadUnreadMsgNumFromDB(UclientApplication.isLogin());
            return null;
        });
        // Reads appLinkUrl from the launch intent only. A later intent delivered through
        // onNewIntent does not trigger it.
        handleAppLink();
        preloadCommonNativeAds();
    }

    /**
     * app升级初始化操作
     */
    private void initAppUpdateActions() {
        // Prepares the download notification, using push_small as the small icon, before any
        // update download can report progress.
        DownloadAppNotificationUtil.Companion.initNotification(this, R.drawable.push_small);
        DownloadAppUtil.setOnRecordVersionLogListener(new DownloadAppUtil.RecordVersionLogListener() {
            @Override
            public void onRecordVersionLog() {
                mViewModel.recordVersionLog();
            }
        });
        // The enqueue and dequeue callbacks use the same value, 10, so the entry that the update
        // dialog adds to the find-work dialog queue is the one it later removes. Changing one
        // without the other would leave the queue entry behind.
        AppUpdateHelper.INSTANCE.addOnCallbackListener(new AppUpdateHelper.CallbackListener() {
            @Override
            public void onEnqueueDialog() {
                FindWorkDialogQueueUtil.Companion.getInstance().enqueueDialog(new QueueData(10));
            }

            @Override
            public void onDequeueDialog() {
                FindWorkDialogQueueUtil.Companion.getInstance().dequeueDialog(10);
            }

            @Override
            public void onPostRxBusLogin() {
                RxBus.getDefault().post(new RxBusLogin());
            }
        });
    }


    /**
     * 跳转应用中
     * */
    private void handleAppLink() {
       // Passes the extra exactly as read, null included, when the activity was not started from a
       // link.
       String appLinkUrl = getIntent().getStringExtra("appLinkUrl");
       mViewModel.jumpToAppLink(appLinkUrl);
    }

    /**
     * 获取OAID
     * */
    private void getOAIDFileInfo() {
        mViewModel.getOAIDFileInfo();
    }

    /**
     * 获取离线资源文件信息
     * */
    private void getOfflineResourcesInfo() {
        mViewModel.getOfflineResourcesInfo();
    }

    private void getWxBindStatus() {
        // Requests the WeChat bind status on the IO scheduler and handles the result on the main
        // thread. Only a successful response stores is_bind_official_account under
        // common_wechat_bind_official, and errors are just printed.
        Disposable disposable = ApiManager.getAnnotationApiService(UserSettingApi.class).getWxBindStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RespRoot<BindWxBean>>() {
            @Override
            public void accept(RespRoot<BindWxBean> bindWxBeanRespRoot) throws Exception {
                if (bindWxBeanRespRoot.success()) {
                    DataStoreProxy.instance().putValue("common_wechat_bind_official", bindWxBeanRespRoot.data.is_bind_official_account());
                }
            }
        }, Throwable::printStackTrace);
        // The subscription is handed to the view model under the tag Main rather than being kept
        // in a field here.
        mViewModel.addDisposable("Main", disposable);
    }

    private void cacheUserInfoFromRemote() {
        mViewModel.cacheUserInfoFromRemote();
    }


    /**
     * Runs when the activity is created and again after each login success. The network location
     * lookup at the end runs in every branch.
     */
    private void checkLocation() {
        // With GPS permission, location is only requested when no GPS fix was taken today. Without
        // permission, any stored GPS location is removed instead.
        if (XPermissionUtils.getInstance().isHaveGpsPermission(this)) {
            if (!CommonLocationInfoUtil.isGetGpsLocationToday()) {
                AppHomeLocaitonPermissionUtils.getInstance().getAppHomeGpsPermission(this, new AppHomeLocaitonPermissionUtils.PermissionListener() {
                    @Override
                    public void startGpsLocation() {
                        new LocationUtils(AppMainV2Activity.this, new LocationUtils.LoctionListener() {
                            @Override
                            public void loctionSuccess(CityInfoMode cityInfoMode) {
                                // The location is uploaded only for a logged-in user whose city
                                // code resolves to a known city and whose latitude is above 0. A
                                // fix with latitude 0, or an unknown city code, is dropped.
                                if (UserManager.isLogin()) {
                                    CityDataBean cityDataBean = CityDataRepo.getCityByCityCode(cityInfoMode.getCity_code());
                                    if (cityDataBean != null && cityInfoMode.getLatitude() > 0) {
                                        // The province code and short name are filled from the
                                        // local city data, not from the location result.
                                        cityInfoMode.setProvince_code(cityDataBean.getParentCode());
                                        cityInfoMode.setShort_name(cityDataBean.getName());
                                        mViewModel.upDataUserLocation(cityInfoMode);
                                    }
                                }
                            }

                            @Override
                            public void loctionFail() {

                            }
                        }).initAMapLocation();
                    }

                    @Override
                    public void startNetWorkLocation() {
                        LUtils.e("----getGpsLocationInfo--拿到结果开始网络定位----");
                    }
                });
            }
        } else {
            if (!XPermissionUtils.getInstance().isHaveGpsPermission(this)) {
                CommonLocationInfoUtil.removeGpsLocationInfo();//没有定位权限，清除定位信息
            }
        }
        // Runs whether or not GPS permission is held.
        CommonLocationInfoUtil.getLocationInfoFromNetOnlyOnce();
    }

    @Override
    protected void subscribeObserver() {
        // The database update runs on a pool thread so the main thread is not blocked. The
        // follow-up broadcast comes back to MessageBroadcast as
        // refresh_local_database_main_index_and_chat_list and reaches the record, chat and mine
        // fragments.
        mViewModel.getDailyRecommendDtoMutableLiveData().observe(this, new Observer<DailyRecommendDto>() {
            @Override
            public void onChanged(DailyRecommendDto dailyRecommendDto) {
                ThreadPoolUtils.fixedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        mViewModel.updateDailyRecommendFromDB(dailyRecommendDto);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("refresh_local_database_main_index_and_chat_list"));
                    }
                });
            }
        });
        mViewModel.getUnreadMsgNumLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer unReadNum) {
                // Pushes the unread message total straight to the jtl view's badge.
                mViewBinding.jtl.setUnreadMsgNum(unReadNum);
            }
        });
        mViewModel.getRequestAgentStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean requestStatus) {
                // A successful agent request is recorded per uid in shared preferences.
                // refreshLogin checks that record and skips the request when it equals 1.
                if (requestStatus) {
                    mViewModel.saveAgentInfoToSP(UclientApplication.getUid());
                }
            }
        });
        LiveEventBus.get(BusEvent.ConfigChangeEvent.class).observe(this, event -> {
            // Only config changes of type 2 refresh the unread badge. Every other type is ignored
            // here.
            if (event.getConfig_type() == 2) showUnreadNum();
        });
        // A missing result or a missing profile triggers delayed push handling. A present profile
        // replaces the cached one and saves the user role. Both steps are skipped while
        // isRefreshUserInfo is true.
        mViewModel.getUserInfoExtraDtoMutableLiveData().observe(this, dto -> {
            if (dto == null || dto.getUserProfile() == null) {
                if (!isRefreshUserInfo) startPushPage();
            } else {
                userInfoExtraDto = dto.getUserProfile();
                if (!isRefreshUserInfo) {
                    if (userInfoExtraDto != null) {
                        setUserRole();
                    }
                }
            }
            // These updates run for every result, null included, so user status, verification and
            // register time are always reset from the latest query.
            UserStatusUtil.setUserInfoStatus(dto);
            // Verification defaults to 0 when the result, its verified info or the verified value
            // is null. For example, a result whose verified info is missing stores 0.
            UserStatusUtil.setVerified(dto == null || dto.getVerifiedInfo() == null || dto.getVerifiedInfo().getVerified() == null ? 0 : dto.getVerifiedInfo().getVerified());
            // The register time falls back to 0 when no profile is cached. For example, after a
            // null result with no earlier profile, 0 is saved.
            long userRegisterTime = userInfoExtraDto == null ? 0L : userInfoExtraDto.getCreateTime();
            UserManager.INSTANCE.saveUserRegisterTime(userRegisterTime);
            CommonDataBusManager.postMainActivityGetUserInfo();
        });
        // When the ad-rights flag changes, only the chat fragment receives the value, and only
        // when it exists. The record-work and mine fragments are looked up but not given the flag.
        mViewModel.getAdRightsLiveData().observe(this, (Boolean isActivated) -> {
            getRecordWorkFragment();
            if (getChatFragment() != null) {
                getChatFragment().handleAdRightsData(isActivated);
            }
            getMineFragment();
        });
    }

    /**
     * 设置用户类型
     */
    private void setUserRole() {
        // Sets the first-login-6.6.0 flag when the previously installed version is below 6.6.0 and
        // the running version is 6.6.0 or higher. Both are compared as plain strings. For example,
        // with lastInstallVersion 6.5.2 and version 6.6.1, the first comparison is positive and
        // the second negative, so the flag is set. An empty stored version skips the check.
        String version = AppUtils.getVersionName(this);
        String tempVersion = SPUtils.get(this, "lastInstallVersion", "", "jlongg").toString();
        if (version != null && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(tempVersion)) {
            if ("6.6.0".compareTo(tempVersion) > 0 && "6.6.0".compareTo(version) <= 0) {
                userInfoExtraDto.setFirstLogin660Lt(1);
            }
        }
        // The role is saved on every call, whether or not the version flag was set. Callers must
        // ensure userInfoExtraDto is not null.
        UserManager.saveUserRole(userInfoExtraDto.getUserRoleType());
    }

    /**
     * 执行随屏快捷按钮操作
     */
    private boolean performShortCutAction() {
        // Maps the shortcut name to a tab: to_find_work gives 0 and to_record_account gives 2,
        // anything else stays -1. For a known name, the bottom navigation is switched by that name
        // and the method returns true. For example, to_record_account switches and returns true,
        // while a null name returns false without switching.
        int tabIndex = -1;
        if (TextUtils.equals(navigationShortCutIndexName, "to_find_work")) {
            tabIndex = 0;
        } else if (TextUtils.equals(navigationShortCutIndexName, "to_record_account")) {
            tabIndex = 2;
        }
        if (tabIndex != -1) {
            changeBottomNavigation(navigationShortCutIndexName, 1, "");
        }
        return tabIndex != -1;
    }

    private void startPushPage() {
        // Push handling is deferred by 500 ms on the main looper rather than run inside the
        // observer callback.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MobPushSchemeUtil.initialize().handlePushInfo(mContext);
            }
        }, 500);
    }

    @Override
    protected void dataObserve() {
        // Fetches the work-type list and the sensitive-word config, then reads the visitor login
        // permission from shared preferences.
        mViewModel.getWorkTypeInfoListFromRemote(mContext);
        mViewModel.getSensitiveConfigFromRemote(mContext);
        //权限配置
        visitor_login_permission = mViewModel.getVisitorLoginPermissionFromSP();
        // Any value other than "1", including null or empty, turns visitor login on. For example,
        // a stored "0" sets TouristUtil.visitor_login to true, while "1" leaves it unchanged.
        if (!TextUtils.equals(visitor_login_permission, "1")) TouristUtil.visitor_login = true;
        // The first refresh is made without adding the push id, and because isFirstLoadPage is
        // still true it does not reload fragment data.
        refreshLogin(false);
        startCheckMessageState();
        PublishRecruitTools.delayPublishTimer(null, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the push badge and the offline badge count each time the screen resumes, then
        // refreshes the Meerkat user id and push client id.
        MobPushHelper.initialize().clearBadge(mContext);
        MobPushHelper.initialize().setHwBadgeNumOffLine(mContext, 0);
        Meerkat.configAppInfo().setUserId(UclientApplication.getUid());
        Meerkat.configAppInfo().setPushId(PushManager.getInstance().getClientid(this));
        showMineTabDot();
        // The remove-ad payment flag is cleared before ad rights are reloaded, so one completed
        // payment causes one reload.
        if (UclientApplication.isLogin() && AppPayHelper.isRemoveAdRightsPay()) {
            AppPayHelper.setRemoveAdRightsPay(false);
            getAdRightsData();
        }

    }

    /**
     * Uses the mine_page_red_dot_key status, 1 shown or 0 hidden, so the one-count dot is added or
     * removed only once across resumes. For example, with notifications enabled and status 1, the
     * status becomes 0 and one count is removed. A second resume then finds 0 and does nothing.
     */
    private void showMineTabDot() {
        boolean isEnabled = NotificationUtils.isNotificationEnabled(this);
        if (isEnabled) {
            int minePageShowPointStatus = ChooseRoleUtils.INSTANCE.getCurrentShowStatus("mine_page_red_dot_key");
            if (minePageShowPointStatus == 1) {
                ChooseRoleUtils.INSTANCE.setCurrentShowStatus("mine_page_red_dot_key", 0);
                mViewBinding.jtl.removeUnreadNotifyNum(1);
            }
        } else {
            // While notifications are disabled, the dot is added only once the stored value is
            // earlier than the current time in milliseconds and the status is still 0.
            if (ChooseRoleUtils.INSTANCE.getMinePageRedDotNum() < System.currentTimeMillis() && !NotificationUtils.isNotificationEnabled(this)) {
                int minePageShowPointStatus = ChooseRoleUtils.INSTANCE.getCurrentShowStatus("mine_page_red_dot_key");
                if (minePageShowPointStatus == 0) {
                    ChooseRoleUtils.INSTANCE.setCurrentShowStatus("mine_page_red_dot_key", 1);
                    mViewBinding.jtl.addUnreadNotifyNum(1);
                }
            }
        }
    }

    /**
     * Called with false from dataObserve and with true after POST_LOGIN_SUCCESS. The flag goes to
     * the server-time request. For a logged-in user, it also restarts the socket and reloads the
     * change totals, chat and project chat lists, the track upload, user info, role info, WeChat
     * binding, native ads, ad rights and payment config.
     */
    private void refreshLogin(boolean isNeedAddPushId) {
        mViewModel.getServerTimeFromRemote(mContext, isNeedAddPushId);
        loadMessageUnreadCount();
        if (!isFirstLoadPage) {
            initFragmentsData();
        } else {
            isFirstLoadPage = false;
        }
        if (UclientApplication.isLogin()) {
            SocketManager.getInstance(this).init();
            mViewModel.initChangeTotal();
            mViewModel.getChatListDataFromRemote(mContext);
            mViewModel.getProChatListDataFromRemote(mContext);
            mViewModel.uploadGdNewTrackInfoToRemote();
            mViewModel.queryUserInfo();
            // The agent request is skipped once the per-uid stored value is 1, which the
            // request-status observer saves after a successful request.
            if (mViewModel.getAgentInfoFromSP(UclientApplication.getUid()) != 1)
                mViewModel.requestAgentFromRemote();
            mViewModel.getRoleInfo();
            getWxBindStatus();
            preloadCommonNativeAds();
            getAdRightsData();
            getPaymentConfigInfo();
        }
    }

    /**
     * 拉取最新的多个开关广告配置字段
     */
    private void refreshAdConfig() {
        mViewModel.getAdConfigData();
    }

    private void getAdRightsData() {
        mViewModel.getAdRightsData();
    }


    private void getPaymentConfigInfo() {
        mViewModel.getPaymentConfigInfo();
    }

    /**
     * 预加载常规广告
     */
    private void preloadCommonNativeAds() {
        // Releases previously preloaded ads before preloading, so each call starts again from the
        // current common ad positions. This is called at creation and on every logged-in
        // refreshLogin.
        NativeBannerAdManager.instance().release();
        NativeBannerAdManager.instance().preloadNativeAds(this, AdConfigHelper.getCommonNativeAdPositions());
    }


    private void registerReceiver() {
        // The receiver listens on the actions from buildReceiverFilter. The socket listener and
        // filter are built only when absent, so a repeated call registers the same objects again.
        receiver = new MessageBroadcast();
        registerLocal(receiver, buildReceiverFilter());
        registerNetworkReceiver();
        if (onMsgReceiveOrigin == null) {
            onMsgReceiveOrigin = new OnMsgReceiveOrigin() {
                @Override
                public void onMessageReceive(String message) {
                    LUtils.e("顶部消息：" + message);
                    if (!TextUtils.isEmpty(message)) {
                        // Non-empty socket messages are handed to NotificationHelper through a
                        // post on rootView, so they are handled on the main thread. Empty messages
                        // are only logged.
                        mViewBinding.rootView.post(() -> NotificationHelper.INSTANCE.handleMessageData(message));
                    }
                }

                @Override
                public void onSocketOpen(Integer code, String message) {

                }

                @Override
                public void onSocketClose(int code, String reason) {

                }

                @Override
                public void onSocketError(Throwable throwable) {

                }
            };
        }
        if (msgCmdFilter == null) {
            // Accepts every command number, so all socket messages reach onMessageReceive.
            msgCmdFilter = integer -> true;
        }
        WebSocketManager.getInstance().registerReceiver(onMsgReceiveOrigin, msgCmdFilter);
    }

    /**
     * Routes local broadcast actions by name. Some actions only store data through the view model,
     * others fan out to fragments through the handler* methods, and a few update this activity's
     * own state. Unknown actions are ignored.
     */
    class MessageBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception thrown while handling an action is caught and printed, so one bad
            // intent, such as a missing BEAN extra, does not crash the receiver.
            try {
                String action = intent.getAction();
                // An intent with no action, or an empty one, is dropped before logging.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                LUtils.i("AppMainV2Activity action: " + action);
                switch (action) {
                    case "switch_roler_broadcast":
                    case "invite_user_save_success":
                        handlerNewWorkCircleFragment(action, intent);
                        break;
                    // The order matters: the user flags and caches are reset and the is_new extra
                    // is copied onto the activity intent first, then the first tab is selected.
                    // Only after that does refreshLogin(true) run, so the profile result it
                    // triggers is treated as a fresh login and the fragments reload.
                    case "POST_LOGIN_SUCCESS":
                        setInit();
                        isRefreshUserInfo = false;
                        userInfoExtraDto = null;
                        // Copies is_new, defaulting to 0, onto the activity's own intent so that
                        // later getIntent readers see the login's value.
                        getIntent().putExtra("is_new", intent.getIntExtra("is_new", 0));
                        if (mLastSelectedCityCodeList != null && mLastSelectedCityCodeList.size() > 0) {
                            mLastSelectedCityCodeList.clear();
                        }
                        LabelDataHelper.INSTANCE.clearCacheWorkTypeData();
                        LabelDataHelper.INSTANCE.clearCacheCityData();
                        NewWorkMessageUtil.setLookOverWorkMessageData(false);
                        switchTab(0);
                        refreshLogin(true);
                        isShowDiscount = false;
                        handlerRecordFragment(action, intent);
                        handlerChatFragment(action, intent);
                        cacheUserInfoFromRemote();
                        NewWorkMessageUtil.getNewWorkMessageData();
                        refreshAdConfig();
                        break;
                    case "login_out":
                        // Only shows the error through DataUtil. It returns rather than breaks,
                        // and no other logout cleanup happens for this action.
                        LUtils.e(intent.getStringExtra("msg") + "------1003510035----22----" + intent.getStringExtra("code"));
                        DataUtil.showErrOrMsg(getBaseContext(), intent.getStringExtra("code"), intent.getStringExtra("msg"));
                        return;
                    // Restores the ad switch to on and marks ad rights inactive, clears the native
                    // ad cache, the work-message flag, one mine-tab badge count, the cached
                    // profile, the label caches, user-specific repository caches and the last bill
                    // record, and reloads fragment data.
                    case "login_out_success":
                        AdConfigDataCache.putAdSwitch(true);
                        AdConfigDataCache.putAdRightsActivatedStatus(false);
                        TopOnNativeAdUtil.clear();
                        NewWorkMessageUtil.setLookOverWorkMessageData(false);
                        mViewBinding.jtl.removeUnreadNotifyNum(1);
                        userInfoExtraDto = null;
                        loadMessageUnreadCount();
                        LabelDataHelper.INSTANCE.clearCacheWorkTypeData();
                        LabelDataHelper.INSTANCE.clearCacheCityData();
                        initFragmentsData();
                        new MineRepository().clearCacheForUser();
                        new WorkTypeRepository().clearFollowingWorkType(getApplication());
                        LastBillRecordUtil.saveLastBillRecordCache(null);
                        break;
                    case "create_group_pro":
                    case "update_pro":
                    case "delete_pro":
                    case "real_name_auth_success_string":
                    case "refresh_local_database_main_index_and_chat_list":
                        handlerNewWorkCircleAndChatFragment(action, intent);
                        break;
                    case "MODIFT_PERSON_INFO":
                    case "flush_account":
                    case "pull_account_date":
                    case "jgj.action.pull":
                    case "change_select_pro":
                        handlerNewWorkCircleFragment(action, intent);
                        break;
                    case "jgj.action.push":
                        // Maps the status extra to 0 for start, 1 for complete and 2 for error
                        // exit. The backup dialog receives the raw status only when it was opened
                        // by a click and is still showing. For example, jgj.action.push.complete
                        // gives 1 and updates a visible dialog. The fragments are notified for any
                        // non-empty status, including unknown ones.
                        String jgj_action_push_status = intent.getStringExtra("jgj.action.push.status");
                        if (!TextUtils.isEmpty(jgj_action_push_status)) {
                            int clickType = -1;
                            switch (jgj_action_push_status) {
                                case "jgj.action.push.start":
                                    clickType = 0;
                                    break;
                                case "jgj.action.push.complete":
                                    clickType = 1;
                                    break;
                                case "jgj.action.push.error.exit":
                                    clickType = 2;
                                    break;
                                default:
                            }
                            if ((clickType == 0 || clickType == 1 || clickType == 2) && isClickBackUpDialog && dialogBackUpData != null && dialogBackUpData.isShowing())
                                dialogBackUpData.setStatus(jgj_action_push_status);
                            handlerNewWorkCircleFragment(action, intent);
                        }
                        break;
                    case "check_tab":
                        LUtils.e("--------CHECK_TAB-------------");
                        switchTab(1);
                        break;
                    // A heartbeat always refreshes the unread badge. A BEAN extra, when present,
                    // additionally stores the WeChat bind status, the tab dot data and the message
                    // banner, and the chat header is rebuilt only when a banner arrived.
                    case "heartbeat":
                        showUnreadNum();
                        PullResult pullResult = (PullResult) intent.getSerializableExtra("BEAN");
                        if (pullResult != null) {
                            mViewModel.saveWechatBindStatusToSP(pullResult.getWechat_bind_status());
                            HomeTabRedDotBean navigation_bar_list = pullResult.getNavigation_bar_list();
                            if (navigation_bar_list != null) {
                                mViewModel.saveHomeTabDotDataToSP(navigation_bar_list);
                            }
                            if (pullResult.getMessage_banner() != null) {
                                mViewModel.saveMsgBannerToSP(pullResult.getMessage_banner());
                                ChatFragment chatFragment = getChatFragment();
                                if (chatFragment != null) {
                                    chatFragment.addHeaderView();
                                }
                            }
                        }
                        break;
                    case "next_pull":
                        // Steps the shared cursor through tempPullResult's change list and pulls
                        // one entry per next_pull. For example, with 3 entries and index 0,
                        // successive next_pull events pull entries 1 and 2. The next one makes
                        // index 3, which is past size - 1, so index resets to 0 and pullComplete
                        // is called.
                        index++;
                        if (tempPullResult != null && tempPullResult.getChange_num_list() != null && tempPullResult.getChange_num_list().size() > 0 && index <= tempPullResult.getChange_num_list().size() - 1) {
                            JgjChangeTotal changeTotal = tempPullResult.getChange_num_list().get(index);
                            DataManager.initialize().pullAll(changeTotal, true);
                            LUtils.e("changeTotal触发拉取,第几条》" + (index + 1) + ",device:" + changeTotal.getDevice_token());
                        } else {
                            index = 0;
                            LUtils.e("changeTotal触发拉取,没有了");
                            DataManager.pullComplete();
                        }
                        break;
                    case "sendMessage":
                    case "sendMessageBySmartReply":
                        mViewModel.saveSendMsgToDB(intent);
                        break;
                    case "receiveMessage":
                        // Before the list is handed to the thread pool, each exchangePhone or
                        // exchangeWechat message deletes the locally inserted self-sent
                        // placeholder in its group.
                        ArrayList<MessageBean> messageBeanArrayList = (ArrayList<MessageBean>) intent.getSerializableExtra("BEAN");
                        if (messageBeanArrayList != null && !messageBeanArrayList.isEmpty()) {
                            for (MessageBean bean : messageBeanArrayList) {
                                if (!TextUtils.isEmpty(bean.getMsg_type()) && (TextUtils.equals("exchangePhone", bean.getMsg_type()) || TextUtils.equals("exchangeWechat", bean.getMsg_type()))) {
                                    DBMsgUtil.getInstance().deleteSelfSendFakeMessage(bean.getGroup_id());
                                }
                            }
                            ThreadPoolManager.getInstance().executeReceiveMessage(messageBeanArrayList, context, true);
                        }
                        break;
                    case "getCallBackOperationMessage":
                        LUtils.e("接受到了消息回执");
                        mViewModel.handleMsgReceipt(intent);
                        break;
                    case "reddotMessage":
                        MessageBean messageBean = (MessageBean) intent.getSerializableExtra("BEAN");
                        LUtils.e("push---reddotMessage---" + messageBean.getMsg_type());
                        String msg_type = messageBean.getMsg_type();
                        // Group messages raise the stored unread count only when unread_kqb_count
                        // is above 0.
                        if ("group".equals(msg_type)) {
                            if (messageBean.getUnread_kqb_count() > 0) {
                                mViewModel.autoIncrementUnreadToDB(messageBean);
                            }
                        } else if ("xs_wage".equals(msg_type)) {
                            // The foreman count takes priority. The worker count is saved only
                            // when the foreman count is 0, and both paths ask the account grid to
                            // refresh.
                            if (messageBean.getXs_wage_foreman_num() != 0) {
                                mViewModel.saveForemanUnreadNumToSP(messageBean);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refresh_account_gridview"));
                            } else if (messageBean.getXs_wage_worker_num() != 0) {
                                mViewModel.saveWorkerUnreadNumToSP(messageBean);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refresh_account_gridview"));
                            }
                        } else if ("safe".equals(msg_type) || "quality".equals(msg_type) || "log".equals(msg_type) || "inspect".equals(msg_type) || "task".equals(msg_type) || "notice".equals(msg_type) || "approval".equals(msg_type) || "meeting".equals(msg_type) || "group_bill".equals(msg_type) || "jgjSystem".equals(msg_type) || "manually_system_message".equals(msg_type) || "reply".equals(msg_type)) {
                            // For these module types, a message whose sender is the current uid
                            // returns without raising any unread count.
                            if (UclientApplication.getUid().equals(messageBean.getMsg_sender())) {//如果自己就是签到人 就不要给自己弹红点;
                                return;
                            }
                            mViewModel.autoIncrementUnreadToDB(messageBean);
                        } else if ("set_pro_address".equals(msg_type)) {
                            mViewModel.getSingleProChatListDataFromRemote(mContext, messageBean.getPro_id());
                        } else if ("set_leader_role".equals(msg_type)) {
                            mViewModel.updateGroupDiscussionInfo(messageBean);
                        } else if ("find_job_list".equals(msg_type)) {//找活更新
                            LUtils.e("push----find_job_list------" + messageBean.getIs_show_refresh_tag() + "-------222---" + messageBean.getIs_show_work_refresh_tag());
                            JgjDataBus.instance().with("update_h5_unread_count").setData(messageBean.getIs_show_work_refresh_tag());
                            Intent unReadIntent = new Intent("update_find_job");
                            unReadIntent.putExtra("unread_num", messageBean.getIs_show_refresh_tag());
                            LocalBroadcastManager.getInstance(context).sendBroadcast(unReadIntent);
                        } else if ("find".equals(msg_type)) {//圈子跟发现更新
                            LUtils.e("push----find------");
                            // The total moment count is passed as 0, so the close-activity unread
                            // saved in updateDiscoverUnread is reset to 0 for every find message.
                            updateDiscoverUnread(messageBean.getDynamic_num(), 0, messageBean.getJigsaw_msg_num(), messageBean.getJigsaw_content(), messageBean.getJigsaw_msg_content());
                        } else if ("user_status".equals(msg_type) || "user_integral".equals(msg_type)) {
                            handlerMineFragment(messageBean);
                        } else if ("coupon".equals(msg_type)) {
                            handlerCouponChangeBySocket(messageBean.getCard_total(), messageBean.getCoupon_total());
                        } else if ("user_right_info".equals(msg_type)) {
                            handlerMineFragment(messageBean);
                            handlerBeansNum(messageBean.getPhone_num());
                        } else if ("quitgroup".equals(msg_type)) {//群管理员主动退出群聊
                            // When the current user created the group, this returns. In every
                            // case, a quit-group message causes no further action here.
                            GroupDiscussionInfo myInfo = DBFactory.getGroupDiscussionDbHelper().loadByLocalGroupId(messageBean.getGroup_id());
                            if (myInfo != null && !TextUtils.isEmpty(myInfo.getCreate_uid())) {
                                if (myInfo.getCreate_uid().equals(UclientApplication.getUid())) {
                                    return;
                                }
                            }
                        } else {
                            // Message types not matched above are passed to the chat fragment.
                            handlerChatFragment(action, intent);
                        }
                        break;
                    case "messageReadedToSender":
                        mViewModel.updateMsgReadToSender(intent);
                        break;
                    case "check_msg_sendin_state_action":
                        MessageBean bean = (MessageBean) intent.getSerializableExtra("BEAN");
                        if (bean != null) {
                            LUtils.e(bean.getLocal_id() + "----检查聊天消息发送中---增加成功----" + bean.getMsg_text());
                            // Collects messages still marked as sending, keyed by nothing, so the
                            // same bean may be added more than once.
                            sendingMessageBean.add(bean);
                        }
                        break;
                    case "socket_open":
                        // When there is no stored offline message string, nothing is acknowledged.
                        // Otherwise the stored messages are acknowledged as received once the
                        // socket opens.
                        if (TextUtils.isEmpty(NewMessageUtils.offline_message_str)) {
                            return;
                        }
                        MessageUtils.getCallBackOperationMessage(context, NewMessageUtils.offline_message_str, "received");
                        break;
                    case "timestamp_interface_complete":
                    case "is_take_clothes":
                    case "wechat_customer_config":
                        handlerAllFragment(action, intent);
                        break;
                    case "start_track":
                        mViewModel.insertGdInfoToDB(intent);
                        break;
                    case "stop_track":
                        mViewModel.getGdInfoFromRemote(context, intent);
                        break;
                    case "load_find_woeker_top_menu":
                    case "refresh_work_info":
                        handlerFindWorkFragment(action, intent);
                        break;
                    case "show_my_group_modul":
                    case "refresh_account_gridview":
                        handlerRecordFragment(action, intent);
                        break;
                    case "broad_sticky_change":
                    case "coupon_gift_card_change":
                    case "update_partner_state":
                    case "clear_find_work":
                    case "clear_float_window_unread":
                        handlerMineFragment(action, intent);
                        break;
                    // Profile completion affects three places, so it goes to the mine, find-worker
                    // and chat fragments.
                    case "broad_perfect_info": {
                        handlerMineFragment(action, intent);
                        handlerFindWorkerFragment(action, intent);
                        handlerChatFragment(action, intent);
                        break;
                    }
                    case "refresh_find_job":
                        updateFindJobUnread(0);
                        break;
                    case "navigation_red_date":
                        showAllNavigationUnread();
                        break;
                    case "add_sign_message":
                        // Parses the signed message from JSON and rewrites msg_sender as a whole
                        // number through BigDecimal, so a sender such as "123.0" or "1.23E2"
                        // becomes "123". The message is then saved and sent. Bad JSON or a
                        // non-numeric sender is caught and only logged.
                        String stringExtra = intent.getStringExtra("STRING");
                        LUtils.e("签到成功22：");
                        if (!TextUtils.isEmpty(stringExtra)) {
                            try {
                                MessageBean messageBean1 = new Gson().fromJson(stringExtra, MessageBean.class);
                                messageBean1.setMsg_sender(new BigDecimal(messageBean1.getMsg_sender()).longValue() + "");
                                NewMessageUtils.saveMessage(messageBean1);
                                MessageUtils.sendQualityAndSafeMessage(messageBean1);
                                LUtils.e("签到成功33：" + messageBean1.getMsg_id() + ",," + messageBean1.getGroup_id());
                            } catch (Exception e) {
                                LUtils.e("签到失败：" + e.getMessage());
                            }
                        }
                        break;
                    case "is_shield_filter":
                        handlerShieldChange();
                        break;
                    case "super_member_phone_change":
                        // Updates phone_num inside the stored super-member JSON, using 0 when the
                        // extra is absent, and saves it back. The mine fragment is notified even
                        // when nothing was stored.
                        int phoneNum = intent.getIntExtra("phone_num", 0);
                        String superMemberFromSP = mViewModel.getSuperMemberFromSP();
                        if (!TextUtils.isEmpty(superMemberFromSP)) {
                            ChatModulHelper actionCardDatas = new Gson().fromJson(superMemberFromSP, ChatModulHelper.class);
                            if (actionCardDatas != null) {
                                actionCardDatas.setPhone_num(phoneNum);
                                mViewModel.saveSuperMemberToSP(actionCardDatas);
                            }
                        }
                        handlerMineFragment(action, intent);
                        break;
                    case "refresh_dialog_discount": {
                        break;
                    }
                    case "refresh_find_work":
                        handlerFindWorkAndWorkerFragment(action, intent);
                        break;
                    case "flush_find_worker":
                    case "my_resume_state_change":
                    case "refresh_worker_info":
                        handlerFindWorkerFragment(action, intent);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards one action to both the find-work and find-worker fragments.
     */
    public void handlerFindWorkAndWorkerFragment(String action, Intent intent) {
        handlerFindWorkFragment(action, intent);
        handlerFindWorkerFragment(action, intent);
    }

    /**
     * Forwards one action to the find-work, find-worker, chat and record fragments. The mine
     * fragment is not included.
     */
    public void handlerAllFragment(String action, Intent intent) {
        handlerFindWorkFragment(action, intent);
        handlerFindWorkerFragment(action, intent);
        handlerChatFragment(action, intent);
        handlerRecordFragment(action, intent);
    }

    /**
     * Forwards one action to the record, chat and mine fragments.
     */
    public void handlerNewWorkCircleFragment(String action, Intent intent) {
        handlerRecordFragment(action, intent);
        handlerChatFragment(action, intent);
        handlerMineFragment(action, intent);
    }

    /**
     * Stores the new count through the view model, pushes it to every fragment that implements
     * IUserInfoReceiver (skipping null entries), and saves it as the user's beans in UserManager.
     */
    private void handlerBeansNum(int phone_num) {
        mViewModel.savePhoneNumToSP(phone_num);
        List<IUserInfoReceiver> receiverList = findFragmentWithUserInfoReceiver();
        for (IUserInfoReceiver receiver : receiverList) {
            if (receiver == null) continue;
            receiver.onKaigongBeanAmountChanged(phone_num);
        }
        UserManager.saveUserBeans(phone_num);

    }

    public void hideLayoutBottom() {
        if (mViewBinding.jtl != null) mViewBinding.jtl.setVisibility(View.GONE);

    }

    public void showLayoutBottom() {
        if (mViewBinding.jtl != null) mViewBinding.jtl.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the find-worker view model for re-initialisation. Nothing happens if the fragment or
     * its view model does not exist yet.
     */
    public void setInit() {
        if (getFindWorkerFragment() != null && getFindWorkerFragment().getViewModel() != null) {
            getFindWorkerFragment().getViewModel().setInit(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the is_new copy on login, read this new
        // intent instead of the launch intent.
        setIntent(intent);
        String push_task_id = intent.getStringExtra("task_type");
        boolean showChooseAvatar = intent.getBooleanExtra("showChooseAvatar", false);
        // Push info is handled unless the intent only asks to show the avatar chooser.
        if (!showChooseAvatar) MobPushSchemeUtil.initialize().handlePushInfo(this);
        String change_app_navigation_string = intent.getStringExtra("change_app_navigation_string");
        // An explicit change_app_navigation_string wins. Otherwise the shortcut name from the
        // intent is used. For example, an intent that carries only a shortcut for to_find_work
        // navigates by that name.
        String navigationName = TextUtils.isEmpty(change_app_navigation_string) ? ShortCutManager.getExtraShortCutIndexName(intent) : change_app_navigation_string;
        changeBottomNavigation(navigationName, 1, push_task_id);

        // A loginSanYanAction value of 1 forces the first tab in both the jtl view and the
        // fragment container.
        if (intent.getIntExtra("loginSanYanAction", 0) == 1) {
            mViewBinding.jtl.setCurrentTabIndex(0);
            switchFragment(0);
        }
        if (showChooseAvatar) {
            // The avatar dialog opens only when the mine tab is currently shown.
            if (getCurrentFragment() instanceof MineFragment) {
                MineFragment mineFragment = (MineFragment) getCurrentFragment();
                mineFragment.showChooseAvatarBottomDialog();
            }
        }
    }

    public void handlerCouponChangeBySocket(int card_total, int coupon_total) {
        // Only logs the card and coupon totals.
        LUtils.e("handlerCouponChangeBySocket-----"+card_total+"----"+coupon_total);
    }

    /**
     * Whether the current tab is the record tab / the find-work tab, as the fragment array holds them.
     */
    public boolean showRecordFragment() {
        return (currentTabIndex == getRecordFragmentTabIndex());
    }

    /**
     * Checks the fragment type at the current index rather than comparing tab indexes.
     */
    public boolean showFindWorkFragment() {
        return (fragments[currentTabIndex] instanceof FindWorkHomeFragment);
    }

    private void updateChatFloatUnread(int unreadCount) {
        // Forwards the float-button unread count only when the chat fragment exists.
        ChatFragment chatFragment = getChatFragment();
        if (chatFragment != null) {
            chatFragment.updateFloatUnread(unreadCount);
        }
    }

    private void showAllNavigationUnread() {
        // Parses the navigation red-dot JSON saved in shared preferences. From its find section it
        // stores the jigsaw and dynamic counts and applies them. An empty string or a missing find
        // section changes nothing.
        String localData = mViewModel.getNavigationRedDataFromSP();
        if (!TextUtils.isEmpty(localData)) {
            NavigationRedBean redBean = new Gson().fromJson(localData, NavigationRedBean.class);
            if (redBean != null) {
                redBean.getUser_profile_info();
                //社区返回的数字
                NavigationRedBean.FindBean find = redBean.getFind();
                if (find != null) {
                    mViewModel.saveCloseActivityUnreadToSP(find.getJigsaw_num());
                    mViewModel.saveWorkCircleUnreadToSP(find.getDynamic_num());
                    updateUnreadCountByRedotMessage(find.getDynamic_num(), find.getJigsaw_num());
                }
            }
        }
    }

    public void updateFindJobUnread(int unReadNum) {

    }

    /**
     * 更新发现列表未读
     */
    private void updateDiscoverUnread(int momentUnreadNum, int totalMomentCount, int msg_close_num, JgjSawNativeDataBean jigsaw_content, JgjSawNativeDataBean jigsaw_msg_content) {
        // Saves both counts before handing them on. The close-activity update then runs only if
        // the chat fragment exists.
        mViewModel.saveCloseActivityUnreadToSP(totalMomentCount);
        mViewModel.saveWorkCircleUnreadToSP(momentUnreadNum);
        updateUnreadCountByRedotMessage(momentUnreadNum, totalMomentCount);
        ChatFragment chatFragment = getChatFragment();
        if (chatFragment != null) {
            updateMsgClose(chatFragment, totalMomentCount, msg_close_num, jigsaw_msg_content);
        }
    }

    /**
     * 更新消息页封场
     */
    private void updateMsgClose(ChatFragment chatFragment, int closeCount, int jigSawCunt, JgjSawNativeDataBean jigsaw_msg_content) {
        // With the float button loaded, only the float unread count is updated. Otherwise a
        // background thread updates the stored jigsaw_activity discussion entry under id -9.
        if (chatFragment.isLoadFloatBtn()) {
            updateChatFloatUnread(closeCount);
        } else {
            new Thread(() -> {
                // Database work runs off the main thread. The discussion entry must already exist
                // or nothing is changed.
                GroupDiscussionInfo discussionInfo = mViewModel.getGroupDiscussionInfoFromDB("-9", "jigsaw_activity", true);
                if (discussionInfo != null) {
                    if (!TextUtils.isEmpty(jigsaw_msg_content.getContent())) {
                        String btn_bg_color = jigsaw_msg_content.getContent();
                        // When replace_arr has entries, they are turned into strings and the
                        // content is built as styled text using the theme's primary colour. For
                        // example, [2, 5] becomes ["2", "5"]. Without entries, the styled text is
                        // cleared and the plain content is stored as the message text.
                        List<Integer> replace_arr = jigsaw_msg_content.getReplace_arr();
                        ChatFragment chatFragment1 = getChatFragment();
                        if (replace_arr != null && replace_arr.size() > 0) {
                            List<String> color_list = new ArrayList<>();
                            for (Integer i : replace_arr) {
                                color_list.add(String.valueOf(i));
                            }
                            if (chatFragment1 != null && chatFragment1.isAdded()) {
                                chatFragment1.setCloseStringBuilder(Utils.setSelectedFontChangeColor(btn_bg_color, color_list, ThemeUtils.getThemeColor(AppMainV2Activity.this, R.attr.colorPrimary), false));
                            }
                        } else {
                            if (chatFragment1 != null && chatFragment1.isAdded()) {
                                chatFragment1.setCloseStringBuilder(null);
                            }
                            discussionInfo.setMsg_text(jigsaw_msg_content.getContent());
                        }
                    }
                    // An unread count of 0 still shows 1 while the close page has never been
                    // entered (stored value 0). Otherwise the count is used as is. For example, a
                    // count of 0 with an unvisited page stores 1, and a count of 3 stores 3.
                    if (mViewModel.getEnterMsgCloseFromSP() == 0 && jigSawCunt == 0) {
                        discussionInfo.setUnread_msg_count(1);
                    } else {
                        discussionInfo.setUnread_msg_count(jigSawCunt);
                    }
                    mViewModel.updateGroupDiscussionInfoToDB(discussionInfo);
                }
            }).start();
        }
    }

    public void updateUnreadCountByRedotMessage(int momentUnreadNum, int totalActivityCount) {

    }

    @Override
    public void setUnreadNotifyNum(int myTotal) {
        mViewBinding.jtl.setUnreadNotifyNum(myTotal);
    }

    @Override
    public void onMineUnreadTotalChanged(Integer unreadTotal) {
        // A null total is treated as 0 before the badge is set.
        int unreadNum = unreadTotal == null ? 0 : unreadTotal;
        mViewBinding.jtl.setUnreadNotifyNum(unreadNum);
    }

    @Override
    public void onMineRemoveUnreadChanged(Integer removeTotal) {
        // Removes the given amount from the notify badge, as passed in.
        mViewBinding.jtl.removeUnreadNotifyNum(removeTotal);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each subscription is disposed only if it exists and is still active.
        if (disposableLogin != null && !disposableLogin.isDisposed()) disposableLogin.dispose();
        if (disposableTaskShare != null && !disposableTaskShare.isDisposed())
            disposableTaskShare.dispose();
        // The listener is unregistered only if registerReceiver created it.
        if (onMsgReceiveOrigin != null)
            WebSocketManager.init(UclientApplication.getInstance()).unregisterReceiver(onMsgReceiveOrigin);
        CityInfoClientHttpUtil.initialize().release();
        NativeBannerAdManager.instance().release();
    }

    /**
     * Holds the pull result whose change list next_pull walks through.
     */
    PullResult tempPullResult;
    /**
     * Position in tempPullResult's change list. next_pull increments it before each pull and
     * resets it to 0 when the list is exhausted.
     */
    int index = 0;


    /**
     * 获取本地工作列表数据
     */
    public void getFindWorkInfoForRecord(Function1<WorkListEntity, Unit> callBack) {
        // Looks the fragment up by class name. When it is absent, or of another type, callBack is
        // not called here.
        Fragment fragment = getFragment(FindWorkHomeFragment.class.getName());
        if (fragment instanceof FindWorkHomeFragment) {
            ((FindWorkHomeFragment) fragment).getFindWorkInfoForRecord(callBack);
        }
    }

    /**
     * 获取本地工人列表数据
     */
    public void getFindWorkerInfoForRecord(Function1<WorkerEntity, Unit> callBack) {
        // Looks the fragment up by class name. When it is absent, or of another type, callBack is
        // not called here.
        Fragment fragment = getFragment(FindWorkerFragment.class.getName());
        if (fragment instanceof FindWorkerFragment) {
            ((FindWorkerFragment) fragment).getFindWorkerInfoForRecord(callBack);
        }
    }

    @Override
    public void onDistanceChange(boolean surpassOneScreen) {

    }
}
