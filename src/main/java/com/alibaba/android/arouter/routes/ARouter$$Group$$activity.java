/*
 * Registers the four activity routes of the "activity" group in a route map passed in by the
 * router, keying each entry by its path string and building each value with RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.activity.PhotoZoomActivity;
import com.torlanex.jlongg.main.activity.SetAgentActivity;
import com.torlanex.jlongg.main.activity.standardinfomation.PreViewPdfActivity;
import com.torlanex.jlongg.main.msg.ShakyActivity;

import java.util.Map;

public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/activity/message", RouteMeta.build(RouteType.ACTIVITY, ShakyActivity.class, "/activity/message", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/photozoonm", RouteMeta.build(RouteType.ACTIVITY, PhotoZoomActivity.class, "/activity/photozoonm", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/prepdf", RouteMeta.build(RouteType.ACTIVITY, PreViewPdfActivity.class, "/activity/prepdf", "activity", null, -1, Integer.MIN_VALUE));
    // The key keeps the mixed case "/activity/setAgentActivity" while the stored path is
    // "/activity/setagentactivity", so a map lookup must use the key's spelling; the other three
    // entries use the same string for key and path.
    atlas.put("/activity/setAgentActivity", RouteMeta.build(RouteType.ACTIVITY, SetAgentActivity.class, "/activity/setagentactivity", "activity", null, -1, Integer.MIN_VALUE));
  }
}
