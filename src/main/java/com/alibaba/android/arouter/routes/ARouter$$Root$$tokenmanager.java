/*
 * Adds the "tokenManager" group to the shared group map, pointing at the class that puts
 * TokenManagerService at "/tokenManager/service".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Root$$tokenmanager implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tokenManager", ARouter$$Group$$tokenManager.class);
  }
}
