/*
 * Registers TokenManagerService as a PROVIDER at the key "/tokenManager/service", with the path
 * and group in the meta in lower case. The literal -2147483648 is the same value as the
 * Integer.MIN_VALUE used by the other tables.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.userimpl.serviceimpl.TokenManagerService;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$tokenManager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tokenManager/service", RouteMeta.build(RouteType.PROVIDER, TokenManagerService.class, "/tokenmanager/service", "tokenmanager", null, -1, -2147483648));
  }
}
