/*
 * Maps each group name to the class that fills that group's routes, so a group's route table can
 * be filled by name once a path in it is needed. Each key must equal the group string used by that
 * group's entries; for example, "account" matches the "account" passed by every route in
 * ARouter$$Group$$account. Putting a key twice would keep only the later class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.String;
import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("bookKeepingService", ARouter$$Group$$bookKeepingService.class);
    routes.put("chat", ARouter$$Group$$chat.class);
    routes.put("commonService", ARouter$$Group$$commonService.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("msg", ARouter$$Group$$msg.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("system", ARouter$$Group$$system.class);
    routes.put("workService", ARouter$$Group$$workService.class);
    routes.put("find", ARouter$$Group$$find.class);
    routes.put("map", ARouter$$Group$$map.class);
    routes.put("call", ARouter$$Group$$call.class);
    routes.put("contact", ARouter$$Group$$contact.class);
    routes.put("subscribe", ARouter$$Group$$subscribe.class);
    routes.put("workmodule", ARouter$$Group$$workmodule.class);
    routes.put("close", ARouter$$Group$$close.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("real", ARouter$$Group$$real.class);
    routes.put("recover", ARouter$$Group$$recover.class);
    // Group names may contain underscores; the key is compared as a whole string, so
    // "signin_client" and "signin_retrosign" are separate groups.
    routes.put("signin_client", ARouter$$Group$$signin_client.class);
    routes.put("signin_retrosign", ARouter$$Group$$signin_retrosign.class);
    routes.put("standard", ARouter$$Group$$standard.class);
    routes.put("tax", ARouter$$Group$$tax.class);
    routes.put("top", ARouter$$Group$$top.class);
    routes.put("ws", ARouter$$Group$$ws.class);
  }
}
