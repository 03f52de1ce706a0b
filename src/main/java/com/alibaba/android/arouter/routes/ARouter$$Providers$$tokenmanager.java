/*
 * Indexes TokenManagerService by an interface name string instead of a path, so the provider can
 * be found by type. The meta it stores carries the path "/tokenManager/service", the same key that
 * ARouter$$Group$$tokenManager uses.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torlanex.userimpl.serviceimpl.TokenManagerService;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Providers$$tokenmanager implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.jz.common.interfaci.token.ITokenManager", RouteMeta.build(RouteType.PROVIDER, TokenManagerService.class, "/tokenManager/service", "tokenManager", null, -1, -2147483648));
  }
}
