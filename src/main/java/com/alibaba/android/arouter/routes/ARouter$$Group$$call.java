/*
 * Adds the single route of the "call" group: the path "/call/me/record" opens
 * JobCallMeRecordActivity, and the group string matches the key "call" in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.new_base_ui.activity.JobCallMeRecordActivity;
import java.util.Map;

public class ARouter$$Group$$call implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/call/me/record", RouteMeta.build(RouteType.ACTIVITY, JobCallMeRecordActivity.class, "/call/me/record", "call", null, -1, Integer.MIN_VALUE));
  }
}
