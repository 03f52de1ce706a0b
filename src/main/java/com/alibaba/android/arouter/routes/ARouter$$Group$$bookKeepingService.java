/*
 * Registers one PROVIDER route, BookKeepingService, under the camel-case key
 * "/bookKeepingService/commonBookKeeping". The path and group stored in the meta are the same
 * strings in lower case, so lookups must use the key as written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import serviceimpl.BookKeepingService;
import java.util.Map;

public class ARouter$$Group$$bookKeepingService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bookKeepingService/commonBookKeeping", RouteMeta.build(RouteType.PROVIDER, BookKeepingService.class, "/bookkeepingservice/commonbookkeeping", "bookkeepingservice", null, -1, Integer.MIN_VALUE));
  }
}
