/*
 * Fills the "app" group table. Most entries are PROVIDER routes, which name service or DAO
 * implementation classes to be obtained by path, and one is an ACTIVITY route for the main page.
 * Entries are keyed by path and carry the group string "app", which matches the key under which
 * ARouter$$Root$$app registers this class. Insertion order does not matter, because each call only
 * puts into the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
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
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two DAO providers, this one and "/app/work/dao-provider", share the "dao-provider" suffix
    // but differ in the second segment, so both keys stay distinct.
    atlas.put("/app/common/dao-provider", RouteMeta.build(RouteType.PROVIDER, DaoOfCommonProviderImpl.class, "/app/common/dao-provider", "app", null, -1, Integer.MIN_VALUE));
    // Here the key keeps its capitals while the path stored in the meta is all lower case; a map
    // lookup matches the key exactly, so callers must use "/app/compat/LogoutServiceImpl" as
    // written.
    atlas.put("/app/compat/LogoutServiceImpl", RouteMeta.build(RouteType.PROVIDER, LogoutServiceImpl.class, "/app/compat/logoutserviceimpl", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/compat/contact_service", RouteMeta.build(RouteType.PROVIDER, ContactServiceImpl.class, "/app/compat/contact_service", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/compat/function", RouteMeta.build(RouteType.PROVIDER, AppFuncCompatServiceImpl.class, "/app/compat/function", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/compat/jgjappconfigserverimpl", RouteMeta.build(RouteType.PROVIDER, JgjAppConfigServerImpl.class, "/app/compat/jgjappconfigserverimpl", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/compat/minehomedialogshowutilsserviceimpl", RouteMeta.build(RouteType.PROVIDER, MineHomeDialogShowUtilsServiceImpl.class, "/app/compat/minehomedialogshowutilsserviceimpl", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/compat/searchkeyworddbhelper", RouteMeta.build(RouteType.PROVIDER, SearchKeyWordDbHelperImplCompatImpl.class, "/app/compat/searchkeyworddbhelper", "app", null, -1, Integer.MIN_VALUE));
    // Same split as above: the key is "/app/compat/userService" and the stored path is
    // "/app/compat/userservice".
    atlas.put("/app/compat/userService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/app/compat/userservice", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/compat/workTypeCompatService", RouteMeta.build(RouteType.PROVIDER, WorkTypeCompatServiceImpl.class, "/app/compat/worktypecompatservice", "app", null, -1, Integer.MIN_VALUE));
    // The only ACTIVITY entry in this group; the rest resolve to provider classes rather than
    // screens.
    atlas.put("/app/main/page", RouteMeta.build(RouteType.ACTIVITY, AppMainV2Activity.class, "/app/main/page", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/work/dao-provider", RouteMeta.build(RouteType.PROVIDER, DaoOfWorkProviderImpl.class, "/app/work/dao-provider", "app", null, -1, Integer.MIN_VALUE));
  }
}
