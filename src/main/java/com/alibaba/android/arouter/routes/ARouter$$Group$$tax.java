/*
 * Adds the single "tax" group route, mapping "/tax/pay_roll" to WorkerRollCheckActivity; the group
 * string matches the "tax" key in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.tax.ui.activity.WorkerRollCheckActivity;
import java.util.Map;

public class ARouter$$Group$$tax implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tax/pay_roll", RouteMeta.build(RouteType.ACTIVITY, WorkerRollCheckActivity.class, "/tax/pay_roll", "tax", null, -1, Integer.MIN_VALUE));
  }
}
