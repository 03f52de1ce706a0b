package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.account.WeekCalendarActivity;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // 单日流水 of a day (RecordWorkFragmentBase.showWeekCalendarView): BEAN the day, int_parameter own group count.
    atlas.put("/account/weekcalendar", RouteMeta.build(RouteType.ACTIVITY, WeekCalendarActivity.class, "/account/weekcalendar", "account", null, -1, Integer.MIN_VALUE));
  }
}
