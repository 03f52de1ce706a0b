/*
 * Fills the "pay" group with three screens under four paths. "/pay/wangshang/main" and
 * "/pay/wspaymentmain" both open WsPaymentMainActivity. "/pay/detail" opens
 * WorkerRollDetailActivity from the tax package, which shows that a route's group follows its
 * path, not the package of its class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.payment.PayMainActivity;
import com.torlanex.jlongg.payment.wangShangBankPay.ui.WsPaymentMainActivity;
import com.torlanex.jlongg.tax.ui.activity.WorkerRollDetailActivity;
import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/detail", RouteMeta.build(RouteType.ACTIVITY, WorkerRollDetailActivity.class, "/pay/detail", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/main/ac", RouteMeta.build(RouteType.ACTIVITY, PayMainActivity.class, "/pay/main/ac", "pay", null, -1, Integer.MIN_VALUE));
    // Two keys lead to one screen; each must stay in the map for the callers that use it.
    atlas.put("/pay/wangshang/main", RouteMeta.build(RouteType.ACTIVITY, WsPaymentMainActivity.class, "/pay/wangshang/main", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/wspaymentmain", RouteMeta.build(RouteType.ACTIVITY, WsPaymentMainActivity.class, "/pay/wspaymentmain", "pay", null, -1, Integer.MIN_VALUE));
  }
}
