/*
 * Adds the single "workmodule" group route, mapping "/workmodule/subscribe/work/type" to
 * SubscribeWorkTypeActivity; the group string matches the "workmodule" key in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.workimpl.ui.activity.SubscribeWorkTypeActivity;
import java.util.Map;

public class ARouter$$Group$$workmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/workmodule/subscribe/work/type", RouteMeta.build(RouteType.ACTIVITY, SubscribeWorkTypeActivity.class, "/workmodule/subscribe/work/type", "workmodule", null, -1, Integer.MIN_VALUE));
  }
}
