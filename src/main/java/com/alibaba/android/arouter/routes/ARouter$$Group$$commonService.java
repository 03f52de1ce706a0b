/*
 * Fills a route map with eighteen provider routes in the "commonservice" group, each pointing at a
 * service class rather than a screen. Every key is the mixed-case path a caller asks for, while
 * the RouteMeta stores a fully lower-cased path and group, so the two spellings differ on every
 * line. All entries share null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import serviceimpl.BannerJumpService;
import serviceimpl.CityDataService;
import serviceimpl.CityLocationService;
import serviceimpl.CitySelectorService;
import serviceimpl.CommonJumpService;
import serviceimpl.ConversationService;
import serviceimpl.GuidePerfectResumeSkipService;
import serviceimpl.HotStartUpHelperService;
import serviceimpl.LoginService;
import serviceimpl.MarKatService;
import serviceimpl.MobLinkSceneService;
import serviceimpl.ModuleShareService;
import serviceimpl.MyRecruitGroupBombService;
import serviceimpl.PayResultService;
import serviceimpl.UpdateDailyRecommendSubtitleService;
import serviceimpl.UserWebViewService;
import serviceimpl.WebViewService;
import serviceimpl.WorkDetailService;

public class ARouter$$Group$$commonService implements IRouteGroup {
  /**
   * Takes the shared atlas; each put replaces any entry already under the same key, so loading the
   * group twice leaves the map with the same eighteen keys, now holding newly built RouteMeta
   * objects.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Example of the case split: the key "/commonService/GroupBombService" is looked up exactly as
    // written, but the metadata records "/commonservice/groupbombservice" and group
    // "commonservice".
    atlas.put("/commonService/GroupBombService", RouteMeta.build(RouteType.PROVIDER, MyRecruitGroupBombService.class, "/commonservice/groupbombservice", "commonservice", null, -1, Integer.MIN_VALUE));
    // The key's last segment reads IStartJgjService but the destination is WorkDetailService; only
    // the key decides which class a caller receives.
    atlas.put("/commonService/IStartJgjService", RouteMeta.build(RouteType.PROVIDER, WorkDetailService.class, "/commonservice/istartjgjservice", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/LoginService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/commonservice/loginservice", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/UpdateDailyRecommendSubtitle", RouteMeta.build(RouteType.PROVIDER, UpdateDailyRecommendSubtitleService.class, "/commonservice/updatedailyrecommendsubtitle", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/bannerJump", RouteMeta.build(RouteType.PROVIDER, BannerJumpService.class, "/commonservice/bannerjump", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/cityData", RouteMeta.build(RouteType.PROVIDER, CityDataService.class, "/commonservice/citydata", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/cityLocation", RouteMeta.build(RouteType.PROVIDER, CityLocationService.class, "/commonservice/citylocation", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/citySelector", RouteMeta.build(RouteType.PROVIDER, CitySelectorService.class, "/commonservice/cityselector", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/commonJump", RouteMeta.build(RouteType.PROVIDER, CommonJumpService.class, "/commonservice/commonjump", "commonservice", null, -1, Integer.MIN_VALUE));
    // Here the key ends in "conversationService" while neighbouring keys such as "commonJump"
    // carry no suffix; callers must match each key exactly, since the map compares strings
    // case-sensitively.
    atlas.put("/commonService/conversationService", RouteMeta.build(RouteType.PROVIDER, ConversationService.class, "/commonservice/conversationservice", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/guidePerfectResumeSkip", RouteMeta.build(RouteType.PROVIDER, GuidePerfectResumeSkipService.class, "/commonservice/guideperfectresumeskip", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/hotStartUpHelper", RouteMeta.build(RouteType.PROVIDER, HotStartUpHelperService.class, "/commonservice/hotstartuphelper", "commonservice", null, -1, Integer.MIN_VALUE));
    // "marKat" keeps its inner capital only in the key; the stored path is
    // "/commonservice/markat".
    atlas.put("/commonService/marKat", RouteMeta.build(RouteType.PROVIDER, MarKatService.class, "/commonservice/markat", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/mobLinkScene", RouteMeta.build(RouteType.PROVIDER, MobLinkSceneService.class, "/commonservice/moblinkscene", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/moduleShareService", RouteMeta.build(RouteType.PROVIDER, ModuleShareService.class, "/commonservice/moduleshareservice", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/payResult", RouteMeta.build(RouteType.PROVIDER, PayResultService.class, "/commonservice/payresult", "commonservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/commonService/userWebView", RouteMeta.build(RouteType.PROVIDER, UserWebViewService.class, "/commonservice/userwebview", "commonservice", null, -1, Integer.MIN_VALUE));
    // "/commonService/webView" and "/commonService/userWebView" are distinct keys bound to
    // different provider classes, WebViewService and UserWebViewService.
    atlas.put("/commonService/webView", RouteMeta.build(RouteType.PROVIDER, WebViewService.class, "/commonservice/webview", "commonservice", null, -1, Integer.MIN_VALUE));
  }
}
