/*
 * Adds the single "real" group route, mapping "/real/name/auth" to RealNameAuthActivity; the group
 * string matches the "real" key in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.activity.me.RealNameAuthActivity;
import java.util.Map;

public class ARouter$$Group$$real implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/real/name/auth", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthActivity.class, "/real/name/auth", "real", null, -1, Integer.MIN_VALUE));
  }
}
