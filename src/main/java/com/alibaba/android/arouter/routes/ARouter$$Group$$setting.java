/*
 * Puts the single "/setting/shield_filter_activity" route into the supplied map, pointing at
 * ShieldFilterSettingActivity in group "setting"; because the key has no capitals, the stored path
 * matches it character for character.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.activity.setting.ShieldFilterSettingActivity;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/shield_filter_activity", RouteMeta.build(RouteType.ACTIVITY, ShieldFilterSettingActivity.class, "/setting/shield_filter_activity", "setting", null, -1, Integer.MIN_VALUE));
  }
}
