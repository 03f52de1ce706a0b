/*
 * Adds the single "ws" group route, mapping "/ws/transfer/record/list" to
 * WsTransferRecordListActivity; the group string matches the "ws" key in ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.payment.wangShangBankPay.ui.WsTransferRecordListActivity;
import java.util.Map;

public class ARouter$$Group$$ws implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ws/transfer/record/list", RouteMeta.build(RouteType.ACTIVITY, WsTransferRecordListActivity.class, "/ws/transfer/record/list", "ws", null, -1, Integer.MIN_VALUE));
  }
}
