/*
 * Adds the single "main" group route to RepositoryGridViewActivity. The key "/main/Repository" has
 * a capital R while the stored path is lower case, so lookups must use the key as written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.activity.RepositoryGridViewActivity;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/Repository", RouteMeta.build(RouteType.ACTIVITY, RepositoryGridViewActivity.class, "/main/repository", "main", null, -1, Integer.MIN_VALUE));
  }
}
