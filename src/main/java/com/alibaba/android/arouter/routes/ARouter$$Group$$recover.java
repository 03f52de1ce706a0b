/*
 * Adds the single "recover" group route, mapping "/recover/data" to RecoverAccountDataActivity,
 * with the group string that ARouter$$Root$$app registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.charge.ui.RecoverAccountDataActivity;
import java.util.Map;

public class ARouter$$Group$$recover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/recover/data", RouteMeta.build(RouteType.ACTIVITY, RecoverAccountDataActivity.class, "/recover/data", "recover", null, -1, Integer.MIN_VALUE));
  }
}
