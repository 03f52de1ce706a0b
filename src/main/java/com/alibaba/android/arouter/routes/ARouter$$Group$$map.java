/*
 * Fills the "map" group with two distinct keys that open the same NewAddressSelectActivity, so
 * callers using either path string reach one screen. Removing one key breaks only the callers that
 * use that string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.map.NewAddressSelectActivity;
import java.util.Map;

public class ARouter$$Group$$map implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/map/new_address_select_activity", RouteMeta.build(RouteType.ACTIVITY, NewAddressSelectActivity.class, "/map/new_address_select_activity", "map", null, -1, Integer.MIN_VALUE));
    // the older path of the address picker (WorkARouteNavigationUtil.navigationRecruitSelectLocation)
    atlas.put("/map/address_select_activity", RouteMeta.build(RouteType.ACTIVITY, NewAddressSelectActivity.class, "/map/address_select_activity", "map", null, -1, Integer.MIN_VALUE));
  }
}
