/*
 * Adds the single "find" group route, mapping "/find/work/map" to FindMapActivity, with a group
 * string that matches the "find" key in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.work.ui.activity.FindMapActivity;
import java.util.Map;

public class ARouter$$Group$$find implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/find/work/map", RouteMeta.build(RouteType.ACTIVITY, FindMapActivity.class, "/find/work/map", "find", null, -1, Integer.MIN_VALUE));
  }
}
