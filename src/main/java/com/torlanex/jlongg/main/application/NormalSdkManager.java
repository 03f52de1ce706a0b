/*
 * Sets up the app's libraries, databases, network hooks and global callbacks once per process
 * start, and hands out the greenDAO sessions it opens. All of the work runs from the constructor.
 * In a non-main process it stores the Application and returns, so both sessions stay null there.
 * In the main process it starts two background tasks, then runs the other setup steps in order on
 * the calling thread. Many steps only register listeners, interceptors or callbacks with other
 * singletons, which act on them later.
 */
package com.torlanex.jlongg.main.application;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.hcs.cityslist.widget.CopyDB;
import com.hcs.uclient.utils.SPUtils;
import com.igexin.sdk.PushManager;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.MOpenHelper;
import com.torlanex.jlongg.db.datacenter.greendao.DaoMaster;
import com.torlanex.jlongg.db.datacenter.greendao.DaoSession;
import com.torlanex.jlongg.dialog.notify.NotificationHelper;
import com.torlanex.jlongg.main.ad.util.HotStartUpHelper;
import com.torlanex.jlongg.main.util.CameraPop;
import com.torlanex.jlongg.main.util.EnvironmentManager;
import com.torlanex.jlongg.network.HttpFactory;
import com.torlanex.jlongg.network.InvalidTokenInterceptor;
import com.torlanex.library.base.utils.AppsUtils;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.core.common.JKit;
import com.torlanex.messageimpl.socket.WebSocketManager;
import com.torlanex.workimpl.database.dao.WorkTypeDao;
import com.torlanex.workimpl.database.dao.WorkTypeV2Dao;
import com.jz.ad.AdHookUtils;
import com.jz.album.utils.permission.AlbumPermissionListenerHelper;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.json.JsonProxy;
import com.jz.basic.json.factory.GsonFactory;
import com.jz.basic.json.factory.JsonParseCallback;
import com.jz.basic.log.LogProxy;
import com.jz.basic.network.ApiManager;
import com.jz.basic.network.dns.JgjHttpDns;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.basic.toast.IToastInterceptor;
import com.jz.basic.toast.JgjAbstractToast;
import com.jz.basic.tools.FontScaleUtils;
import com.jz.basic.tools.ProcessUtils;
import com.jz.basic.tools.fastclick.FastClickConfig;
import com.jz.basic.tools.file.FileDirUtils;
import com.jz.common.AppGlobal;
import com.jz.common.city.db.CityDataDao;
import com.jz.common.database.dao.SafetyConfigureDao;
import com.jz.common.mamanger.UserManager;
import com.jz.common.net.interceptor.CommonParamsFillToHeaderInterceptor;
import com.jz.common.net.interceptor.MeerkatNetErrorReporterInterceptor;
import com.jz.common.net.listener.OkHttpEventListener;
import com.jz.common.pay.PayConfig;
import com.jz.common.selector.AlbumHelper;
import com.jz.common.utils.AppTypefaceUtil;
import com.jz.common.utils.ErrorLogReportHelper;
import com.jz.common.utils.JgjCommonThreadPools;
import com.jz.common.utils.LogProducerUtil;
import com.jz.common.utils.UserAgentUtil;
import com.jz.common.utils.oaid.OAIDHelper;
import com.jz.common.webview.utils.WebViewLocalResourceUtil;
import com.jz.jsbridge.JsBridge;
import com.jz.meerkat.Meerkat;
import com.jz.meerkat.network.IMeerkatHttpConfig;
import com.jz.meerkat.network.interceptor.MeerkatInterceptorManager;
import com.jz.room.CommonModuleRoomAccessor;
import com.jz.room.WorkModuleRoomAccessor;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import database.AppDatabase;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorPermissionListenerHelper;

import okhttp3.Dns;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.litepal.LitePal;
import org.xutils.x;

public class NormalSdkManager {

    /**
     * Created from daoSession in initGreenDao, so it shares that session's entity cache; null
     * until then and in non-main processes.
     */
    private AsyncSession asyncSession;
    private DaoSession daoSession;
    private final Application context;

    /**
     * Clears the shared DaoSession's identity cache first, so entities loaded later through the
     * async session are read again from the database instead of being reused from memory.
     */
    public AsyncSession getAsyncSession() {
        if (daoSession != null) {
            daoSession.clear();
        }
        return asyncSession;
    }

    /**
     * Each call empties the session's entity cache before returning it, so objects a caller got
     * earlier are no longer the ones later queries return; returns null if the constructor stopped
     * at the process check.
     */
    public DaoSession getDaoSession() {
        if (daoSession != null) {
            daoSession.clear();
        }
        return daoSession;
    }

    public NormalSdkManager(Application context) {
        this.context = context;

        // Only the main process gets any setup; other processes of the same app build this object
        // but skip everything below.
        if (!ProcessUtils.isMainProcess(context)) {
            //如果是非主进程，不需要初始化sdk
            return;
        }

        // Turns off LogProxy output, so the LogProxy calls below, including the background tasks'
        // progress markers, go through a logger that has its switch off.
        LogProxy.instance().setLogSwitch(false);

        //配置app目录
        FileDirUtils.initBaseDir(context);

        // Called early so the JsBridge, WebView resources, version and font work run on pool
        // threads alongside the rest of this constructor; nothing below waits for them, so no
        // later step may depend on their results.
        initSdkInWorkThread();

        // Set before initMeerkat, which reads the OAID-or-UUID value from the same helper.
        OAIDHelper.get().setLocalCertFileName("com.torlanex.jlongg.jgkq");

        //热启动设置
        HotStartUpHelper.get().registerActivityLifecycleCallbacks(context);

        //初始化Toast配置
        initToastConfig();

        //初始化本地存储
        DataStoreProxy.instance().init(context);

        //初始化数据库
        initGreenDao();

        //复制数据库
        initCopyDB();

        //初始化litePal
        LitePal.initialize(context);

        //设置严苛模式
        initStrictMode();

        // Initializes the xUtils framework with the Application.
        x.Ext.init(context);

        //初始化图片配置
        initImageLoaderConfiguration();
        //初始化路由
        initARouter();
        //推广管理
        initStoreAdSdk();
        //埋点
        initMeerkat();
        //初始化支付配置
        initPayConfig();

        // 初始化通知管理器
        NotificationHelper.INSTANCE.initNotification();

        //初始化socket
        initWebSocketManager();

        //初始化OkHttpEventListener
        initOkHttpEventListener();

        //Activity生命周期追踪
        context.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        //初始化签到网络请求工厂
        com.library.signinretrosign.network.HttpFactory.setApiFactory(com.torlanex.jlongg.network.HttpFactory.get());

        // 子模块数据库访问器
        initChildModuleRoomAccessor();

        initGsonConfig();

        initHttpConfig();

        initFastClickConfig();

        initAlbumConfig();

        AdHookUtils.hookStartActivity();
    }

    //在子线程初始化的sdk
    private void initSdkInWorkThread() {
        // The two tasks are queued separately, so they can run in parallel and in either order
        // relative to each other.
        JgjCommonThreadPools.execute(() -> {
            LogProxy.instance().d("initSDK", "normalSdk1");
            initJsBridge();
            LogProxy.instance().d("initSDK", "normalSdk11");
        });

        JgjCommonThreadPools.execute(() -> {
            LogProxy.instance().d("initSDK", "normalSdk2");
            initWebViewLocalResource();

            handlePreviousVersion();

            initDefaultFontScalePages();

            //字体配置
            AppTypefaceUtil.initTypeface(context);
            LogProxy.instance().d("initSDK", "normalSdk22");
        });
    }

    private void initAlbumConfig() {
        // When the album module needs camera permission, the request is made from the current top
        // Activity; with no Activity on the stack the listener is told the permission was denied,
        // and a null listener is ignored.
        AlbumPermissionListenerHelper.addAlbumPermissionListener(listener -> {
            if (listener == null) {
                return;
            }
            Activity activity = AppGlobal.getInstance().getTopActivityOfStack();
            if (activity == null) {
                listener.onDenied();
                return;
            }
            AlbumHelper.applyCameraPermission(activity, listener);
        });

        // Same rule as above for the multi-image selector, but the permission request goes through
        // CameraPop instead of AlbumHelper.
        MultiImageSelectorPermissionListenerHelper.addMultiImageSelectorPermissionListener(listener -> {
            if (listener == null) {
                return;
            }
            Activity activity = AppGlobal.getInstance().getTopActivityOfStack();
            if (activity == null) {
                listener.onDenied();
                return;
            }
            CameraPop.applyCameraPermission(activity, listener);
        });
    }

    private void initToastConfig() {
        JgjAbstractToast.setInterceptor(new IToastInterceptor() {
            @Override
            public boolean intercept(CharSequence text) {
                // Returns true only for non-empty texts containing the server's rate-limit phrase;
                // for those, a fast_click event marked as coming from the server is also logged,
                // but only when the log client exists.
                boolean isFastClick = !TextUtils.isEmpty(text) && text.toString().contains("频率过快");
                if (isFastClick && LogProducerUtil.getInstance().getClient() != null) {
                    LogProducerUtil.getInstance()
                            .setLevel(LogProducerUtil.LogLevel.DEBUG)
                            .putContent("event", "fast_click")
                            .putContent("from", "server")
                            .sendLog();
                }
                return isFastClick;
            }
        });
    }

    private void initWebViewLocalResource() {
        WebViewLocalResourceUtil.initLocalResources(context);
    }

    private void initFastClickConfig() {
        // Logs a fast_click event marked as coming from the client each time the fast-click guard
        // fires; nothing is sent while the log client is null.
        FastClickConfig.addOnFastClickListener(() -> {
            if (LogProducerUtil.getInstance().getClient() != null) {
                LogProducerUtil.getInstance()
                        .setLevel(LogProducerUtil.LogLevel.DEBUG)
                        .putContent("event", "fast_click")
                        .putContent("from", "client")
                        .sendLog();
            }
            return null;
        });
    }

    private void initHttpConfig() {
        // Sets up the user agent before the interceptors are added; the common-params interceptor
        // is added first, then the invalid-token one.
        UserAgentUtil.init(context);

        InterceptorManager.addInterceptor(new CommonParamsFillToHeaderInterceptor());
        InterceptorManager.addInterceptor(new InvalidTokenInterceptor());
    }

    private void initPayConfig() {
        PayConfig.init(context, "YOUR_WX_APP_ID", "YOUR_MINI_PROGRAM_ID",
                "pages/personalCenter/pages/paymentPage/index?", false);
    }

    private void initJsBridge() {
        JsBridge.init(context);
    }

    /**
     * 管家推广，初始化SDK
     */
    private void initStoreAdSdk() {
        // The channel is read here and again in the comparison; the ad SDK starts only when the
        // channel equals one specific value, and every other channel, including an empty one,
        // skips it.
        String channel = AppsUtils.getChannelValue(context);
        if (TextUtils.equals(AppsUtils.getChannelValue(context), "baidu_ocpc")) {
            UclientApplication.instance.initStoreAdSdk(channel);
        }
    }

    /**
     * 初始化路由
     */
    private void initARouter() {
        // Route tables must be registered before ARouter.init so that init finds them already
        // loaded.
        registerRouteTables();
        ARouter.init(context);
    }

    /**
     * Hands the generated route tables to ARouter's LogisticsCenter, as its register plugin does at
     * build time; without the plugin ARouter only finds tables by scanning the APK's dex files.
     */
    private void registerRouteTables() {
        String[] tables = {
                "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
                "com.alibaba.android.arouter.routes.ARouter$$Root$$messageimpl",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$messageimpl",
                "com.alibaba.android.arouter.routes.ARouter$$Root$$userimpl",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$userimpl",
                "com.alibaba.android.arouter.routes.ARouter$$Root$$workimpl",
                "com.alibaba.android.arouter.routes.ARouter$$Root$$tokenmanager",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$tokenmanager"
        };
        try {
            // register is a private static method, so it is looked up by reflection, made
            // accessible and invoked with a null receiver. If the lookup itself fails, the outer
            // catch logs once and no table is registered, but ARouter.init still runs.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // one table at a time: before ARouter.init its logger is unset, so a table missing from the
            // build fails with an exception out of register, which must not skip the tables after it
            for (String table : tables) {
                try {
                    register.invoke(null, table);
                } catch (Exception e) {
                    LogProxy.instance().e("ARouter", "register route table " + table + ": " + e);
                }
            }
        } catch (Exception e) {
            LogProxy.instance().e("ARouter", "register route tables: " + e);
        }
    }

    /**
     * 初始化数据库
     */
    private void initGreenDao() {
        //greenDao
        MOpenHelper helper = new MOpenHelper(context, "jgj_cloud_database.db");
        // Opens or creates the database file synchronously on the calling thread, so any schema
        // upgrade in MOpenHelper happens here during startup.
        SQLiteDatabase db = helper.getWritableDatabase();//获取可写的数据库
        DaoMaster daoMaster = new DaoMaster(db);
        // The single session whose cache both getters clear.
        daoSession = daoMaster.newSession();
        asyncSession = daoSession.startAsyncSession();
        // SQL text and bound values are logged only in debug builds, following the same flag.
        QueryBuilder.LOG_SQL = LUtils.isDebug;
        QueryBuilder.LOG_VALUES = LUtils.isDebug;
    }

    /**
     * 设置严苛模式等配置
     */
    private void initStrictMode() {
        // From API 24 the VM policy is replaced by an empty one, which turns off every VM-level
        // check for the process, including the file-URI exposure check.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        // Gives Glide its own view-tag key so its request tags do not clash with other setTag use
        // on the same views.
        ViewTarget.setTagId(R.id.glide_tag);
        // Written on every main-process start, so the flag is set back to true even if another
        // part of the app cleared it.
        SPUtils.put(context, "show_group_guide", true);
    }

    /**
     * 初始化埋点数据
     */
    private void initMeerkat() {
        Meerkat.stand(context);
        Meerkat.setLoggable(false);
        Meerkat.setDebugMode(false);
        // The custom HTTP config is applied only when the two literals are equal.
        if (TextUtils.equals("release", "debug")) {
            Meerkat.setMeerkatHttpConfig(new IMeerkatHttpConfig() {
                @Override
                public String scheme() {
                    return "http";
                }

                @Override
                public String host() {
                    return "track.dev.example";
                }

                @Override
                public boolean isDebug() {
                    return false;
                }
            });
        }
        // App info is filled once at startup, so the push client id and user id are the values
        // available at this point.
        Meerkat.configAppInfo().setAppId("YOUR_MEERKAT_APP_ID").setSecret("YOUR_MEERKAT_SECRET").
                setAppType(26)
                .setChannel(AppsUtils.getChannelValue(JKit.getmContext()))
                .setUuid(OAIDHelper.get().getUnencryptedOaidOrUuid())
                .setPushId(PushManager.getInstance().getClientid(context))
                .setUserId(UclientApplication.getUid());
        // Uploads are enabled only if the stored agreement flag in the "jlongg" preferences is
        // true; with no stored value the default false keeps uploads off.
        Meerkat.setEnableUpload((Boolean) SPUtils.get(context, "is_agree_agreement", false, "jlongg"));
        // The tracking client gets the same common-params header interceptor as the main API
        // stack, plus a reporter for its network errors.
        MeerkatInterceptorManager.addInterceptor(new CommonParamsFillToHeaderInterceptor());
        MeerkatInterceptorManager.addInterceptor(new MeerkatNetErrorReporterInterceptor());
    }

    /**
     * 初始化WebsocketManager
     */
    private void initWebSocketManager() {
        WebSocketManager.init(context);
        // Only an already logged-in user gets a connection at startup; otherwise the manager is
        // initialized but left unconnected.
        if (UserManager.isLogin(context)) {
            WebSocketManager.getInstance().connect();
        }
    }

    /**
     * 初始化OkHttpEventListener
     */
    private void initOkHttpEventListener() {
        // Both HTTP stacks share one event-listener factory, so their network events go through
        // the same listener type.
        HttpFactory.setOnEventListenerFactory(OkHttpEventListener.FACTORY);
        ApiManager.setOnEventListenerFactory(OkHttpEventListener.FACTORY);
    }

    private void initGsonConfig() {
        // For each field whose JSON token does not match the declared type, the field type, field
        // name and received token are written to the error log and also reported as a json_parse
        // error with code -1.
        GsonFactory.setJsonParseCallback(new JsonParseCallback() {
            @Override
            public void onTypeException(TypeToken<?> fieldType, String fieldName, JsonToken jsonToken) {
                LogProxy.instance().e("JsonParseException", "类型解析异常：" + fieldType + "#" + fieldName + "，后台返回的类型为：" + jsonToken);
                String errMsg = "类型解析异常：" + fieldType + "#" + fieldName + "，后台返回的类型为：" + jsonToken;
                ErrorLogReportHelper.sendErrorLog("json_parse", -1, errMsg);
            }
        });
    }

    private void initChildModuleRoomAccessor() {
        // The callbacks are resolved lazily: each DAO request fetches the AppDatabase singleton at
        // call time, so registering them here does not open the Room database.
        WorkModuleRoomAccessor.INSTANCE.setOnGetDaoCallback(new WorkModuleRoomAccessor.OnGetDaoCallback() {
            @Override
            public WorkTypeDao onGetWorkTypeDao() {
                return AppDatabase.Companion.getInstance().workTypeDao();
            }

            @Override
            public WorkTypeV2Dao onGetWorkTypeV2Dao() {
                return AppDatabase.Companion.getInstance().workTypeV2Dao();
            }
        });

        // Same lazy lookup for the common module, which receives its safety-configuration and city
        // DAOs from the same database.
        CommonModuleRoomAccessor.INSTANCE.setOnGetDaoCallback(new CommonModuleRoomAccessor.OnGetDaoCallback() {
            @Override
            public SafetyConfigureDao onGetSafetyConfigureDao() {
                return AppDatabase.Companion.getInstance().safetyConfigureDao();
            }

            @Override
            public CityDataDao onGetCityDataDao() {
                return AppDatabase.Companion.getInstance().cityDataDao();
            }
        });
    }

    /**
     * 复制城市及黄历数据库
     */
    private void initCopyDB() {
        // All failures are swallowed; an exception in an earlier step skips the ones after it, so
        // the old database is deleted only after both copies succeed.
        try {
            CopyDB copyDB = new CopyDB();
            copyDB.initDB(context, "baseinfo_new.db");//初始化数据库 城市信息
            copyDB.initDB(context, "huangli.db");
            copyDB.deleteDataBase(context, "baseinfo.db");//删除老的数据库
        } catch (Exception ignore) {
        }
    }

    /**
     * 初始化图片配置
     */
    private void initImageLoaderConfiguration() {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "imageloader/personal/Cache");
        // Thread priority works out to 5 - 2 = 3, below normal, so image loading competes less
        // with the UI thread.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2) // 设置当前线程的优先级
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()) // 设置缓存文件的名字
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb sd卡(本地)缓存的最大值
                .discCache(new UnlimitedDiskCache(cacheDir))
                .tasksProcessingOrder(QueueProcessingType.LIFO) // 设置图片下载和显示的工作队列排序
                .writeDebugLogs()
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    private void initDefaultFontScalePages() {
        // Reads the resource string array into a fixed-size list before passing it on.
        List<String> defaultPages = Arrays.asList(context.getResources().getStringArray(R.array.CommonDefaultFontScalePages));
        FontScaleUtils.initDefaultFontScalePages(defaultPages);
    }

    private void handlePreviousVersion() {
        // The stored value is updated only when it differs from the constant; if it already
        // matches, nothing is written.
        int previousVersion = EnvironmentManager.getPreviousVersion(context);
        if (previousVersion != 1560) {
            EnvironmentManager.updatePreviousVersion(context);
        }
    }

    private void initHttpDns() {
        // Pre-resolves three API hosts; the channel switch is on only for one specific channel
        // value.
        JgjHttpDns.getInstance()
                .setHttpDnsId(false, "YOUR_HTTP_DNS_ID")
                .setPreResolveHosts(Arrays.asList(
                        "api.example",
                        "napi.example",
                        "mapi.example"
                ))
                .setChannelSwitch(TextUtils.equals(AppsUtils.getChannelValue(context), "xiaomi"))
                .init(context);
    }

    private void lookupH5HostDns(String... dnsList) {
        // The try encloses the whole loop, so the first name that fails to resolve ends the
        // lookups of the names after it; resolved addresses are written to the debug log as JSON.
        try {
            for (String dns : dnsList) {
                List<InetAddress> inetAddressList = Dns.SYSTEM.lookup(dns);
                if (!inetAddressList.isEmpty()) {
                    Log.d("inetAddressJson", "解析到ip信息: " + JsonProxy.instance().toJson(inetAddressList));
                }
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }
}
