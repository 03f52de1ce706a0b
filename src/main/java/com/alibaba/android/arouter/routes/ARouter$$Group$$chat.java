/*
 * Adds the single "/chat/message" route to the supplied route map, binding it to NewMsgActivity in
 * the "chat" group with no parameter types declared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.msg.NewMsgActivity;

import java.util.Map;

public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/message", RouteMeta.build(RouteType.ACTIVITY, NewMsgActivity.class, "/chat/message", "chat", null, -1, Integer.MIN_VALUE));
  }
}
