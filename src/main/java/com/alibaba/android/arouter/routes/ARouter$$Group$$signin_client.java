/*
 * Adds the single route of the "signin_client" group, opening AttendanceSignDetailActivity. The
 * group name, underscore included, is used unchanged as the first path segment and as the key in
 * ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.library.signin.client.AttendanceSignDetailActivity;
import java.util.Map;

public class ARouter$$Group$$signin_client implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/signin_client/attendance_sign_detail", RouteMeta.build(RouteType.ACTIVITY, AttendanceSignDetailActivity.class, "/signin_client/attendance_sign_detail", "signin_client", null, -1, Integer.MIN_VALUE));
  }
}
