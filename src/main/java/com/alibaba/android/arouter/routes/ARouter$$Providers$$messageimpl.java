/*
 * Adds one provider-index entry, so a router lookup for the IWebSocketController interface returns
 * WebSocketControlImpl. The same class is also reachable by path within the "messageimpl" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torlanex.messageimpl.socket.WebSocketControlImpl;

import java.util.Map;

public class ARouter$$Providers$$messageimpl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.jz.common.interfaci.IWebSocketController", RouteMeta.build(RouteType.PROVIDER, WebSocketControlImpl.class, "/messageimpl/service/web-socket-manager", "messageimpl", null, -1, Integer.MIN_VALUE));
  }
}
