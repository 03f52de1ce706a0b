/*
 * Adds the single "my" group route, sending "/my/set" to SetActivity2; the group string matches
 * the "my" key in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.activity.SetActivity2;
import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/set", RouteMeta.build(RouteType.ACTIVITY, SetActivity2.class, "/my/set", "my", null, -1, Integer.MIN_VALUE));
  }
}
