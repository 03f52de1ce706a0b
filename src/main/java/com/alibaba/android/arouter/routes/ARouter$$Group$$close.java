/*
 * Adds the single route of the "close" group, which opens SingleItemSettingActivity at
 * "/close/dialog/setting"; its group string matches the key "close" under which ARouter$$Root$$app
 * lists this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.userimpl.ui.activity.SingleItemSettingActivity;
import java.util.Map;

public class ARouter$$Group$$close implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/close/dialog/setting", RouteMeta.build(RouteType.ACTIVITY, SingleItemSettingActivity.class, "/close/dialog/setting", "close", null, -1, Integer.MIN_VALUE));
  }
}
