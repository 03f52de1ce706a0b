/*
 * Holds the process-wide application instance and reads the logged-in user's profile values from
 * the preference file named by SPUtils.FILE_NAME. onCreate sets up the global stores, builds the
 * SDK manager and registers a foreground observer. The activity list and the top references are
 * written by ActivityLifecycleTracker through the package-private setters. The static readers fall
 * back to the saved context when instance is null, and they return defaults for missing keys.
 */
package com.torlanex.jlongg.main.application;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.action.BaiduAction;
import com.hcs.uclient.utils.SPUtils;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.jz.common.applifecycle.AppLifecycleObserverManager;
import com.jz.common.interfaci.token.ITokenManager;
import com.jz.common.mamanger.UserManager;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.torlanex.jlongg.db.datacenter.greendao.DaoSession;
import com.torlanex.jlongg.main.applifecycle.HotSplashObserverListener;
import com.torlanex.library.base.BaseApplication;

import java.util.ArrayList;

/**
 * 应用入口：初始化各 SDK(见 {@link NormalSdkManager})，并提供当前登录用户的信息
 * (SharedPreferences 文件 "jlongg" 中保存的登录状态)与 Activity 栈。
 */
public class UclientApplication extends BaseApplication {

    /**
     * Set in the constructor and again in onCreate, so static readers have it before onCreate
     * runs.
     */
    public static UclientApplication instance;
    public static Context context;

    /** 是否已读取过剪贴板(邀请码) */
    public boolean acquiredClipboard;
    /** 推送带来的每日推荐数 */
    public int recommend_today;

    /**
     * Holds activities in creation order; the last element is treated as newest when the top
     * activity is destroyed.
     */
    private final ArrayList<Activity> activityList = new ArrayList<>();
    private Activity topActivity;
    private Activity markTopActivity;

    public UclientApplication() {
        instance = this;
    }

    public static UclientApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        AppGlobal.activate(this);
        DataStoreProxy.instance().init(this);
        // 各 SDK、数据库、路由与 Activity 栈追踪
        normalSdkManager = new NormalSdkManager(this);
        // 热启动开屏：应用回到前台时按广告配置展示
        new AppLifecycleObserverManager().addAppLifecycleObserverListener(new HotSplashObserverListener());
    }

    /**
     * 管家推广：百度 OCPC 渠道初始化转化 SDK(首次启动由 SDK 上报激活；注册由登录后的 StoreAdUtil 上报)
     */
    public void initStoreAdSdk(String channel) {
        BaiduAction.init(this, 0L /* YOUR_BAIDU_OCPC_USER_ACTION_SET_ID */, "YOUR_BAIDU_OCPC_APP_SECRET_KEY");
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    void setTopActivity(Activity activity) {
        topActivity = activity;
    }

    public Activity getMarkTopActivity() {
        return markTopActivity;
    }

    void setMarkTopActivity(Activity activity) {
        markTopActivity = activity;
    }

    public ArrayList<Activity> getActivityList() {
        return activityList;
    }

    private NormalSdkManager normalSdkManager;

    /** greenDAO 会话：{@link NormalSdkManager} 打开的 "jgj_cloud_database.db"(取用前清掉实体缓存)；非主进程为 null */
    public DaoSession getDaoSession() {
        return normalSdkManager == null ? null : normalSdkManager.getDaoSession();
    }

    private static String getString(String key, String defValue) {
        Context ctx = instance != null ? instance : context;
        // Reading through getAll() instead of a typed getter turns a value stored as any type into
        // its String form rather than throwing ClassCastException, e.g. a uid stored as int 42
        // returns "42".
        Object value = ctx.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static boolean isLogin() {
        return UserManager.isLogin(instance != null ? instance : context);
    }

    /** 登录 token(形如 "A <token>")，由 ITokenManager 读取；未登录为 "" */
    public static String getToken() {
        ITokenManager tokenManager = ServiceHelper.getServiceProvider(ITokenManager.class);
        // A missing ITokenManager service and a null token both give the empty string, so callers
        // never see null.
        String token = tokenManager == null ? null : tokenManager.readToken(instance != null ? instance : context);
        return token == null ? "" : token;
    }

    public static String getUid() {
        return getString("uid", "");
    }

    public static int getUidInteger() {
        String uid = getUid();
        try {
            // A missing uid gives 0, and a non-numeric or out-of-range uid such as "12345678901"
            // also gives 0 through the catch.
            return TextUtils.isEmpty(uid) ? 0 : Integer.parseInt(uid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 记工角色："1" 工人，"2" 班组长，"0" 未选择 */
    public static String getRoler() {
        return getString("ROLETYPE", "0");
    }

    public static int getRolerInt() {
        try {
            // The role defaults to "0" and any non-numeric value reads as 0, so isForemanRoler is
            // true only for a stored value that parses to 2.
            return Integer.parseInt(getRoler());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isForemanRoler() {
        return getRolerInt() == 2;
    }

    public static String getRealName() {
        return getString("USERNAME", "");
    }

    public static String getNickName() {
        return getString("NICKNAME", "");
    }

    public static String getHeadPic() {
        return getString("HEAD_IMAGE", "");
    }

    public static String getTelephone() {
        return getString("TELEPHONE", "");
    }
}
