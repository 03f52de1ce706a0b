/*
 * Adds the single "top" group route, mapping "/top/publish/job" to TopPublishJobActivity, with the
 * group string that ARouter$$Root$$app registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.new_base_ui.activity.TopPublishJobActivity;
import java.util.Map;

public class ARouter$$Group$$top implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/top/publish/job", RouteMeta.build(RouteType.ACTIVITY, TopPublishJobActivity.class, "/top/publish/job", "top", null, -1, Integer.MIN_VALUE));
  }
}
