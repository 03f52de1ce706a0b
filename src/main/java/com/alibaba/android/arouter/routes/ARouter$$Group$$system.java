/*
 * Registers one activity route, "/system/message", bound to SystemWorkMessageActivity in the
 * "system" group, with null parameter types, priority -1 and extra Integer.MIN_VALUE like the
 * routes of the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.activity.SystemWorkMessageActivity;

import java.util.Map;

public class ARouter$$Group$$system implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/system/message", RouteMeta.build(RouteType.ACTIVITY, SystemWorkMessageActivity.class, "/system/message", "system", null, -1, Integer.MIN_VALUE));
  }
}
