/*
 * Adds the single "signin_retrosign" group route, mapping "/signin_retrosign/sign_in_tab1" to
 * SignInTabActivity; the group string matches the key in ARouter$$Root$$app exactly, underscore
 * included.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.signinretrosign.SignInTabActivity;
import java.util.Map;

public class ARouter$$Group$$signin_retrosign implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/signin_retrosign/sign_in_tab1", RouteMeta.build(RouteType.ACTIVITY, SignInTabActivity.class, "/signin_retrosign/sign_in_tab1", "signin_retrosign", null, -1, Integer.MIN_VALUE));
  }
}
