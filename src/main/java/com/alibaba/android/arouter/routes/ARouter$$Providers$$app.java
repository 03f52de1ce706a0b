/*
 * Fills ARouter's provider index for the app module. Each key is the fully qualified name of a
 * service interface, and each value is a PROVIDER RouteMeta naming the class that implements it,
 * plus the path and group under which that class can also be reached. When code asks the router
 * for a service by interface type, the router looks up that interface's name in this map. The key
 * must therefore match the interface's class name character for character. All 34 entries use a
 * null parameter-type map, priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import compat.service.AppFuncCompatServiceImpl;
import compat.service.ContactServiceImpl;
import compat.service.JgjAppConfigServerImpl;
import compat.service.LogoutServiceImpl;
import compat.service.MineHomeDialogShowUtilsServiceImpl;
import compat.service.SearchKeyWordDbHelperImplCompatImpl;
import compat.service.UserServiceImpl;
import compat.service.WorkTypeCompatServiceImpl;

import database.daoprovider.DaoOfCommonProviderImpl;
import database.daoprovider.DaoOfWorkProviderImpl;

import java.util.Map;

import serviceimpl.BannerJumpService;
import serviceimpl.BookKeepingService;
import serviceimpl.CityDataService;
import serviceimpl.CityLocationService;
import serviceimpl.CitySelectorService;
import serviceimpl.CommonJumpService;
import serviceimpl.ConversationService;
import serviceimpl.FindWorkerService;
import serviceimpl.GuidePerfectResumeSkipService;
import serviceimpl.HotStartUpHelperService;
import serviceimpl.LoginService;
import serviceimpl.MarKatService;
import serviceimpl.MobLinkSceneService;
import serviceimpl.ModuleShareService;
import serviceimpl.MyRecruitGroupBombService;
import serviceimpl.PayResultService;
import serviceimpl.PublishFindWorkResultService;
import serviceimpl.UpdateDailyRecommendSubtitleService;
import serviceimpl.UserWebViewService;
import serviceimpl.WebViewService;
import serviceimpl.WorkDetailService;
import serviceimpl.WorkHotSearchKeyService;
import serviceimpl.WorkTypeDialogService;
import serviceimpl.WorkerFilterDataService;

/**
 * The group strings used here are "commonService", "app", "workService" and "bookKeepingService".
 * Each one is the first segment of its entry's path and does not depend on which module this index
 * belongs to. For example, "/workService/findWorker" yields the group "workService".
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  /**
   * Keys name interfaces while values carry implementation classes, so the same implementation can
   * be reached in two ways. A lookup by interface type uses the key, and a lookup by path uses the
   * RouteMeta's path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is only a string, and this file does not import the interface it names. If that
    // interface is renamed or moved to another package without updating the key, lookups by type
    // will no longer find this entry.
    providers.put("com.torlanex.workimpl.ui.myrecruit.serviceimpl.IMyRecruitGroupBombService", RouteMeta.build(RouteType.PROVIDER, MyRecruitGroupBombService.class, "/commonService/GroupBombService", "commonService", null, -1, Integer.MIN_VALUE));
    // The last segment of this path differs from the interface name in the key. That is harmless
    // for type lookups, which never read the path, but anyone navigating by path must use the path
    // exactly as written.
    providers.put("com.jz.common.compat.service.IWorkDetailService", RouteMeta.build(RouteType.PROVIDER, WorkDetailService.class, "/commonService/IStartJgjService", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/commonService/LoginService", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IUpdateDailyRecommendSubtitleService", RouteMeta.build(RouteType.PROVIDER, UpdateDailyRecommendSubtitleService.class, "/commonService/UpdateDailyRecommendSubtitle", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IBannerJumpService", RouteMeta.build(RouteType.PROVIDER, BannerJumpService.class, "/commonService/bannerJump", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.city.ICityDataService", RouteMeta.build(RouteType.PROVIDER, CityDataService.class, "/commonService/cityData", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.city.location.ICityLocationService", RouteMeta.build(RouteType.PROVIDER, CityLocationService.class, "/commonService/cityLocation", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.ICitySelectorService", RouteMeta.build(RouteType.PROVIDER, CitySelectorService.class, "/commonService/citySelector", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.ICommonJumpService", RouteMeta.build(RouteType.PROVIDER, CommonJumpService.class, "/commonService/commonJump", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IConversationService", RouteMeta.build(RouteType.PROVIDER, ConversationService.class, "/commonService/conversationService", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IGuidePerfectResume", RouteMeta.build(RouteType.PROVIDER, GuidePerfectResumeSkipService.class, "/commonService/guidePerfectResumeSkip", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IHotStartUpHelperService", RouteMeta.build(RouteType.PROVIDER, HotStartUpHelperService.class, "/commonService/hotStartUpHelper", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IMarKatService", RouteMeta.build(RouteType.PROVIDER, MarKatService.class, "/commonService/marKat", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IMobLinkSceneService", RouteMeta.build(RouteType.PROVIDER, MobLinkSceneService.class, "/commonService/mobLinkScene", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IModuleShareService", RouteMeta.build(RouteType.PROVIDER, ModuleShareService.class, "/commonService/moduleShareService", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IPayResultService", RouteMeta.build(RouteType.PROVIDER, PayResultService.class, "/commonService/payResult", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.torlanex.userimpl.service.IUserWebViewService", RouteMeta.build(RouteType.PROVIDER, UserWebViewService.class, "/commonService/userWebView", "commonService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IWebViewService", RouteMeta.build(RouteType.PROVIDER, WebViewService.class, "/commonService/webView", "commonService", null, -1, Integer.MIN_VALUE));
    // This entry and the work DAO provider further down both end in "dao-provider". Their paths
    // differ only in the middle segment, which is enough to keep them distinct.
    providers.put("com.jz.common.database.DaoOfCommonProvider", RouteMeta.build(RouteType.PROVIDER, DaoOfCommonProviderImpl.class, "/app/common/dao-provider", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.ILogoutService", RouteMeta.build(RouteType.PROVIDER, LogoutServiceImpl.class, "/app/compat/LogoutServiceImpl", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IContactService", RouteMeta.build(RouteType.PROVIDER, ContactServiceImpl.class, "/app/compat/contact_service", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IAppFuncCompatService", RouteMeta.build(RouteType.PROVIDER, AppFuncCompatServiceImpl.class, "/app/compat/function", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IJgjAppConfigService", RouteMeta.build(RouteType.PROVIDER, JgjAppConfigServerImpl.class, "/app/compat/jgjappconfigserverimpl", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IMineHomeDialogShowUtilsService", RouteMeta.build(RouteType.PROVIDER, MineHomeDialogShowUtilsServiceImpl.class, "/app/compat/minehomedialogshowutilsserviceimpl", "app", null, -1, Integer.MIN_VALUE));
    // Unlike most keys here, this one has no leading "I". The key has to equal the interface's
    // full name whatever naming pattern that interface follows.
    providers.put("com.jz.common.compat.service.SearchKeyWordDbHelperImplCompat", RouteMeta.build(RouteType.PROVIDER, SearchKeyWordDbHelperImplCompatImpl.class, "/app/compat/searchkeyworddbhelper", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IUserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/app/compat/userService", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.worki.iservice.IWorkTypeCompatService", RouteMeta.build(RouteType.PROVIDER, WorkTypeCompatServiceImpl.class, "/app/compat/workTypeCompatService", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.torlanex.workimpl.database.dao.DaoOfWorkProvider", RouteMeta.build(RouteType.PROVIDER, DaoOfWorkProviderImpl.class, "/app/work/dao-provider", "app", null, -1, Integer.MIN_VALUE));
    // From here on the paths begin with "/workService/", so these providers fall under the group
    // "workService" instead of "app" or "commonService".
    providers.put("com.jz.worki.iservice.IFindWorkerService", RouteMeta.build(RouteType.PROVIDER, FindWorkerService.class, "/workService/findWorker", "workService", null, -1, Integer.MIN_VALUE));
    providers.put("com.torlanex.workimpl.ui.findworkcard.IPublishFindWorkResultService", RouteMeta.build(RouteType.PROVIDER, PublishFindWorkResultService.class, "/workService/publishFindWorkResult", "workService", null, -1, Integer.MIN_VALUE));
    providers.put("com.torlanex.workimpl.ui.findwork.IWorkerFilterDataService", RouteMeta.build(RouteType.PROVIDER, WorkerFilterDataService.class, "/workService/workFilterData", "workService", null, -1, Integer.MIN_VALUE));
    providers.put("com.torlanex.workimpl.ui.findwork.IWorkHotSearchKeyService", RouteMeta.build(RouteType.PROVIDER, WorkHotSearchKeyService.class, "/workService/workHotSearchKey", "workService", null, -1, Integer.MIN_VALUE));
    providers.put("com.torlanex.workimpl.ui.findworkcard.IWorkTypeDialogService", RouteMeta.build(RouteType.PROVIDER, WorkTypeDialogService.class, "/workService/workTypeDialog", "workService", null, -1, Integer.MIN_VALUE));
    // The only entry in the group "bookKeepingService". Because every key in this method is
    // distinct, none of the 34 puts overwrites another. A repeated key would keep only the value
    // from the later put.
    providers.put("com.jz.bookkeepingi.iservice.IBookKeepingService", RouteMeta.build(RouteType.PROVIDER, BookKeepingService.class, "/bookKeepingService/commonBookKeeping", "bookKeepingService", null, -1, Integer.MIN_VALUE));
  }
}
