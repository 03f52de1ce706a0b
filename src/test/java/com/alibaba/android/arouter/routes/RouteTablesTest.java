/*
 * Checks through ARouter in a Robolectric app that the routes resolve. The first test merges the
 * app group with the userimpl and tokenmanager provider tables and navigates every PROVIDER route.
 * It then requests each listed provider interface through ServiceHelper. Failures are gathered
 * into one list so a single run reports every broken route. The second test navigates each listed
 * screen path and checks that the started component is an existing class declared in the manifest.
 * Both tests activate AppGlobal, the data store and the test session routes first, so that
 * providers with setup in init can be created.
 */
package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.jz.common.interfaci.token.ITokenManager;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.jz.worki.aroute.WorkARoutePath;
import com.torlanex.messageimpl.socket.WebSocketManager;
import com.torlanex.userimpl.UserTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every provider the route tables name, and every route the code navigates to or requests, is reachable by ARouter. */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    @Test
    public void everyProviderIsReachable() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // AppGlobal, the data store and the test session routes are set up before any provider is
        // created, because a provider's init may depend on them.
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        UserTestSession.routes();
        // The web socket manager is initialised before navigation so that providers needing it can
        // be created.
        WebSocketManager.init(app);
        Map<String, RouteMeta> routes = new HashMap<>();
        // loaded by name: this table is in the build only with all of its providers
        ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$app")
                .getDeclaredConstructor().newInstance()).loadInto(routes);
        // The provider tables are merged into the same map as the app group, so one loop checks
        // all of them.
        new ARouter$$Providers$$userimpl().loadInto(routes);
        new ARouter$$Providers$$tokenmanager().loadInto(routes);

        List<String> unreachable = new ArrayList<>();
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            if (route.getValue().getType() != com.alibaba.android.arouter.facade.enums.RouteType.PROVIDER) continue;
            // Provider tables are keyed by interface name rather than by path, so for keys without
            // a leading slash the RouteMeta's own path is navigated.
            String path = route.getKey().startsWith("/") ? route.getKey() : route.getValue().getPath();
            // A provider path navigated without a context returns the provider instance, or null
            // when it cannot be built.
            Object provider = ARouter.getInstance().build(path).navigation();
            // The result must be an IProvider and an instance of the route's declared destination
            // class, so a wrong class mapped to a path also counts as unreachable.
            if (!(provider instanceof IProvider) || !route.getValue().getDestination().isInstance(provider)) {
                unreachable.add(path);
            }
        }
        // each provider interface the code requests (ServiceHelper.getServiceProvider / ARouter navigation(Class))
        String[] requested = {
                "com.jz.common.compat.service.IAppFuncCompatService", "com.jz.common.compat.service.IBannerJumpService",
                "com.jz.bookkeepingi.iservice.IBookKeepingService", "com.jz.common.city.location.ICityLocationService",
                "com.jz.common.compat.service.IContactService", "com.jz.common.compat.service.IConversationService",
                "com.jz.worki.iservice.IFindWorkerService", "com.jz.common.compat.service.IGuidePerfectResume",
                "com.jz.common.compat.service.ILoginService", "com.jz.common.compat.service.ILogoutService",
                "com.jz.common.compat.service.IMarKatService", "com.torlanex.workimpl.ui.findworkcard.IPublishFindWorkResultService",
                "com.jz.common.interfaci.token.ITokenManager", "com.jz.common.compat.service.IUserService",
                "com.jz.common.interfaci.IWebSocketController", "com.jz.common.compat.service.IWebViewService",
                "com.jz.common.compat.service.IWorkDetailService", "com.torlanex.workimpl.ui.findwork.IWorkHotSearchKeyService",
                "com.jz.worki.iservice.IWorkTypeCompatService", "com.jz.common.compat.service.LoginNavigationService"};
        for (String name : requested) {
            // Class.forName throws when an interface is missing from the build, which fails the
            // test outright rather than adding it to the list.
            Class<?> service = Class.forName(name);
            // A null or a wrong-typed provider from ServiceHelper both fail isInstance, so each is
            // recorded as unreachable.
            if (!service.isInstance(ServiceHelper.getServiceProvider(service))) unreachable.add(name);
        }
        // The message lists every unreachable path and interface together.
        assertTrue("unreachable: " + unreachable, unreachable.isEmpty());
        // This pins the token manager to the userimpl implementation, not just to some
        // ITokenManager.
        assertTrue(ARouter.getInstance().navigation(ITokenManager.class) instanceof com.torlanex.userimpl.serviceimpl.TokenManagerService);
    }

    /**
     * Each screen path the code builds a navigation to (literal paths and the WorkARoutePath constants that
     * WorkARouteNavigationUtil and the push router use) starts an existing activity declared in the manifest.
     * Left out: paths handed in by the server or H5 at run time.
     */
    @Test
    public void everyNavigatedScreenPathStartsItsDeclaredActivity() throws Exception {
        // The same app setup as the provider test, minus the web socket, runs before any screen
        // navigation.
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        UserTestSession.routes();
        // Each literal path and WorkARoutePath constant must map to a screen. A path that starts
        // nothing counts as not reached.
        String[] navigated = {
                // record page, week calendar, account manage
                "/account/home", "/account/manage", "/account/detail", "/account/flow", "/account/life/home_list",
                "/account/mergetable",
                "/account/record/statistics/list", "/account/statistics", "/account/substitute", "/account/unsetaccount",
                "/account/weekcalendar", "/account/manage/project", "/account/manage/multiplewage",
                "/account/manage/recordworkalert", "/account/manage/person/remarkhome", "/recover/data",
                "/pay/main/ac", "/pay/detail", "/pay/wangshang/main", "/pay/wspaymentmain", "/ws/transfer/record/list",
                "/tax/pay_roll",
                // main, mine, messages, chat, push
                "/app/main/page", "/my/set", "/standard/infomation/model", "/close/dialog/setting", "/main/Repository",
                "/chat/message", "/message/AddFriendSendCode", "/message/chat/group_bomb", "/message/news",
                "/activity/message", "/msg/common_terms_manage", "/msg/terms_add_or_edit",
                "/signin_client/attendance_sign_detail", "/signin_retrosign/sign_in_tab1", "/contact/record/more_job",
                // common navigation utils
                "/real/name/auth", "/find/work/map", "/map/new_address_select_activity",
                // user module
                "/user_impl/ui/login/login_activity", "/user_impl/user/phone_number/activity",
                // work module
                "/top/publish/job", "/work_impl/work/sticky", "/work_impl/work_pending_applications",
                "/work_impl/ui/publish_recruit/modify_publish_recruitment_activity",
                WorkARoutePath.ADDRESS_SELECT_ACTIVITY, WorkARoutePath.CALL_ME_RECORD_FOR_JOB, WorkARoutePath.CHOOSE_ROLE_PLAN_B,
                WorkARoutePath.CONTACT_RECORD, WorkARoutePath.ENTERPRISE_SPECIAL_HOME, WorkARoutePath.ENTER_PRISE_RECRUIT,
                WorkARoutePath.FIND_WORK_CARD, WorkARoutePath.FIND_WORK_DETAIL, WorkARoutePath.GROUP_BOMB_RECORD,
                WorkARoutePath.HIGH_QUALITY_WORKER, WorkARoutePath.KEY_WORD_SEARCH_ACTIVITY, WorkARoutePath.MY_BROWSED,
                WorkARoutePath.MY_COLLECTION, WorkARoutePath.MY_PUBLISH_RECRUIT, WorkARoutePath.NEW_WORK_MESSAGE,
                WorkARoutePath.PRECISE_FIT_WORKER, WorkARoutePath.PUBLISH_RECRUITMENT, WorkARoutePath.PUBLISH_RECRUITMENT_RESULT,
                WorkARoutePath.PUBLISH_WORKER_CARD_B, WorkARoutePath.PUBLISH_WORKER_CARD_LABEL, WorkARoutePath.SELECT_WORK_TYPE_CITY,
                WorkARoutePath.SUBSCRIBE_JOB_LIST, WorkARoutePath.SUBSCRIBE_WORK_TYPE, WorkARoutePath.WORK_DIVERT_PAGE,
                WorkARoutePath.WORK_SELECT_RECRUIT_ITEMS, WorkARoutePath.WORK_STICKY_SUBSCRIBE, WorkARoutePath.WORK_TYPE_SELECTOR,
                WorkARoutePath.SEARCH_WORK, WorkARoutePath.WORK_TYPE_ADDRESS_MANAGER};
        PackageManager pm = app.getPackageManager();
        List<String> failed = new ArrayList<>();
        for (String path : navigated) {
            try {
                // A navigation that throws is recorded with its exception, and the loop moves on
                // to the next path.
                ARouter.getInstance().build(path).navigation(app);
            } catch (RuntimeException e) {
                failed.add(path + " (" + e + ")");
                continue;
            }
            // Taking the next started Intent clears it, so the following path is checked against
            // its own Intent.
            Intent started = Shadows.shadowOf(app).getNextStartedActivity();
            if (started == null || started.getComponent() == null) {
                failed.add(path + " (nothing started)");
                continue;
            }
            ComponentName screen = started.getComponent();
            try {
                // The component's class must load and must be declared in the manifest; either
                // failure is recorded with its exception.
                Class.forName(screen.getClassName());
                pm.getActivityInfo(screen, 0);
            } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
                failed.add(path + " (" + e + ")");
            }
        }
        // All failed paths are reported together with their reasons.
        assertTrue("not reached: " + failed, failed.isEmpty());
    }
}
