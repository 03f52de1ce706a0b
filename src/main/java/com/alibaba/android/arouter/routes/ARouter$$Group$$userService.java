/*
 * Adds two provider routes to the "userservice" group. The keys "/userService/LoginUtil" and
 * "/userService/userRole" must be requested in that mixed case, while the metadata stores
 * "/userservice/loginutil" and "/userservice/userrole"; the first key leads to StartLoginService,
 * whose name differs from the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.userimpl.serviceimpl.UserRoleService;
import com.torlanex.userimpl.ui.login.StartLoginService;

import java.util.Map;

public class ARouter$$Group$$userService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/userService/LoginUtil", RouteMeta.build(RouteType.PROVIDER, StartLoginService.class, "/userservice/loginutil", "userservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/userService/userRole", RouteMeta.build(RouteType.PROVIDER, UserRoleService.class, "/userservice/userrole", "userservice", null, -1, Integer.MIN_VALUE));
  }
}
