/*
 * Adds two provider-index entries in the "userService" group. Router lookups by the
 * LoginNavigationService or IUserRoleService interface name resolve to StartLoginService or
 * UserRoleService respectively. Keys are matched as exact strings, so each must keep tracking its
 * interface's full name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torlanex.userimpl.serviceimpl.UserRoleService;
import com.torlanex.userimpl.ui.login.StartLoginService;

import java.util.Map;

public class ARouter$$Providers$$userimpl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.jz.common.compat.service.LoginNavigationService", RouteMeta.build(RouteType.PROVIDER, StartLoginService.class, "/userService/LoginUtil", "userService", null, -1, Integer.MIN_VALUE));
    providers.put("com.jz.common.compat.service.IUserRoleService", RouteMeta.build(RouteType.PROVIDER, UserRoleService.class, "/userService/userRole", "userService", null, -1, Integer.MIN_VALUE));
  }
}
