/*
 * Fills the "contact" group with two Activity routes, "/contact/record" and
 * "/contact/record/more_job". The second path extends the first, but each is its own exact key, so
 * a lookup of one never returns the other. Both carry the group string that ARouter$$Root$$app
 * uses to find this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.new_base_ui.activity.ContactRecordActivity;
import com.torlanex.jlongg.new_base_ui.activity.ContactRecordMoreJobActivity;
import java.util.Map;

public class ARouter$$Group$$contact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/contact/record", RouteMeta.build(RouteType.ACTIVITY, ContactRecordActivity.class, "/contact/record", "contact", null, -1, Integer.MIN_VALUE));
    atlas.put("/contact/record/more_job", RouteMeta.build(RouteType.ACTIVITY, ContactRecordMoreJobActivity.class, "/contact/record/more_job", "contact", null, -1, Integer.MIN_VALUE));
  }
}
