/*
 * Adds two activity routes to the "msg" group of the router's map, one bound to
 * CommonTermsManageActivity and one to TermsAddOrEditManageActivity. Both keys are already lower
 * case with underscores, so each stored path equals its key exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.msg.CommonTermsManageActivity;
import com.torlanex.jlongg.main.msg.TermsAddOrEditManageActivity;

import java.util.Map;

public class ARouter$$Group$$msg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/msg/common_terms_manage", RouteMeta.build(RouteType.ACTIVITY, CommonTermsManageActivity.class, "/msg/common_terms_manage", "msg", null, -1, Integer.MIN_VALUE));
    atlas.put("/msg/terms_add_or_edit", RouteMeta.build(RouteType.ACTIVITY, TermsAddOrEditManageActivity.class, "/msg/terms_add_or_edit", "msg", null, -1, Integer.MIN_VALUE));
  }
}
