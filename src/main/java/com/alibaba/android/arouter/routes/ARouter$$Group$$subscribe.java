/*
 * Adds the single "subscribe" group route, mapping "/subscribe/job/list" to SubscribeJobActivity,
 * with the group string that ARouter$$Root$$app uses for this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.new_base_ui.activity.SubscribeJobActivity;
import java.util.Map;

public class ARouter$$Group$$subscribe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/subscribe/job/list", RouteMeta.build(RouteType.ACTIVITY, SubscribeJobActivity.class, "/subscribe/job/list", "subscribe", null, -1, Integer.MIN_VALUE));
  }
}
