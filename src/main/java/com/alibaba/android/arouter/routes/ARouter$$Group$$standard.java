/*
 * Adds the single "standard" group route, sending "/standard/infomation/model" to
 * StandardInformationActivity. Callers must pass this exact string, since the map is looked up by
 * the whole key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.activity.standardinfomation.StandardInformationActivity;
import java.util.Map;

public class ARouter$$Group$$standard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/standard/infomation/model", RouteMeta.build(RouteType.ACTIVITY, StandardInformationActivity.class, "/standard/infomation/model", "standard", null, -1, Integer.MIN_VALUE));
  }
}
