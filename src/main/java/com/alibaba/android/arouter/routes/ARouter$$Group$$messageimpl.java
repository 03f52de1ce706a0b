/*
 * Registers one provider route, "/messageimpl/service/web-socket-manager", binding that key to
 * WebSocketControlImpl in group "messageimpl"; hyphens and extra segments pass unchanged into the
 * stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.messageimpl.socket.WebSocketControlImpl;

import java.util.Map;

public class ARouter$$Group$$messageimpl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/messageimpl/service/web-socket-manager", RouteMeta.build(RouteType.PROVIDER, WebSocketControlImpl.class, "/messageimpl/service/web-socket-manager", "messageimpl", null, -1, Integer.MIN_VALUE));
  }
}
