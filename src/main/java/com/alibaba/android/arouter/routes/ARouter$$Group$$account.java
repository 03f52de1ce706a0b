/*
 * Fills the route table of the "account" group, mapping each path string to a RouteMeta that names
 * an Activity, so a navigation by path can start the right screen. ARouter$$Root$$app registers
 * this class under the key "account", and every path here starts with "/account/" to match it.
 * Each entry passes the path twice, once as the map key and once inside the meta, along with the
 * group string "account". The null argument declares no typed parameters, and the last two
 * arguments are the same for every route in these tables.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.account.WeekCalendarActivity;
import com.torlanex.jlongg.account.ui.activity.NewAccountActivity;
import com.torlanex.jlongg.account.ui.activity.accountManage.AccountManageActivity;
import com.torlanex.jlongg.account.ui.activity.AccountStatisticsActivity;
import com.torlanex.jlongg.account.ui.activity.FlowAccountNewActivity;
import com.torlanex.jlongg.account.ui.activity.LifeHomeListActivity;
import com.torlanex.jlongg.account.ui.activity.MergeTableNewActivity;
import com.torlanex.jlongg.account.ui.activity.ModifyHourAccountActivity;
import com.torlanex.jlongg.account.ui.activity.UnSetAccountActivity;
import com.torlanex.jlongg.account.ui.activity.accountManage.AccountProjectManageActivity;
import com.torlanex.jlongg.account.ui.activity.accountManage.SubstituteAccountActivity;
import com.torlanex.jlongg.account.recordWorkAlert.RecordWorkAlertActivity;
import com.torlanex.jlongg.account.ui.activity.accountManage.MultipleWageActivity;
import com.torlanex.jlongg.account.ui.activity.accountManage.PersonRemarkHomeActivity;

import java.util.Map;

/**
 * Holds no state; loadInto only writes into the caller's map, so calling it twice just puts the
 * same entries again.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // 新建记工/记账: BOOLEAN or accounts_type 1 记账, pro_id, BEAN the day (DateTime), int_parameter where from.
    atlas.put("/account/home", RouteMeta.build(RouteType.ACTIVITY, NewAccountActivity.class, "/account/home", "account", null, -1, Integer.MIN_VALUE));
    // 账目管理 (grid menu of the bookkeeping tab).
    atlas.put("/account/manage", RouteMeta.build(RouteType.ACTIVITY, AccountManageActivity.class, "/account/manage", "account", null, -1, Integer.MIN_VALUE));
    // 单日流水 of a day (RecordWorkFragmentBase.showWeekCalendarView): BEAN the day, int_parameter own group count.
    atlas.put("/account/weekcalendar", RouteMeta.build(RouteType.ACTIVITY, WeekCalendarActivity.class, "/account/weekcalendar", "account", null, -1, Integer.MIN_VALUE));
    // Route to the screen for editing one hour entry; the map key and the stored path must stay
    // equal, since the key is what a lookup matches and the meta carries its own copy.
    atlas.put("/account/detail", RouteMeta.build(RouteType.ACTIVITY, ModifyHourAccountActivity.class, "/account/detail", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/flow", RouteMeta.build(RouteType.ACTIVITY, FlowAccountNewActivity.class, "/account/flow", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/life/home_list", RouteMeta.build(RouteType.ACTIVITY, LifeHomeListActivity.class, "/account/life/home_list", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/manage/project", RouteMeta.build(RouteType.ACTIVITY, AccountProjectManageActivity.class, "/account/manage/project", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/mergetable", RouteMeta.build(RouteType.ACTIVITY, MergeTableNewActivity.class, "/account/mergetable", "account", null, -1, Integer.MIN_VALUE));
    // Two different paths, this one and "/account/statistics" below, open the same
    // AccountStatisticsActivity; removing either breaks only the callers that use that exact
    // string.
    atlas.put("/account/record/statistics/list", RouteMeta.build(RouteType.ACTIVITY, AccountStatisticsActivity.class, "/account/record/statistics/list", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/statistics", RouteMeta.build(RouteType.ACTIVITY, AccountStatisticsActivity.class, "/account/statistics", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/substitute", RouteMeta.build(RouteType.ACTIVITY, SubstituteAccountActivity.class, "/account/substitute", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/unsetaccount", RouteMeta.build(RouteType.ACTIVITY, UnSetAccountActivity.class, "/account/unsetaccount", "account", null, -1, Integer.MIN_VALUE));
    // These "/account/manage/..." routes stay in the "account" group because the group comes from
    // the fourth argument, not from how deep the path goes.
    atlas.put("/account/manage/multiplewage", RouteMeta.build(RouteType.ACTIVITY, MultipleWageActivity.class, "/account/manage/multiplewage", "account", null, -1, Integer.MIN_VALUE));
    atlas.put("/account/manage/person/remarkhome", RouteMeta.build(RouteType.ACTIVITY, PersonRemarkHomeActivity.class, "/account/manage/person/remarkhome", "account", null, -1, Integer.MIN_VALUE));
    // Adding a screen means one more put with a unique key; a repeated key would overwrite the
    // earlier entry, as Map.put does.
    atlas.put("/account/manage/recordworkalert", RouteMeta.build(RouteType.ACTIVITY, RecordWorkAlertActivity.class, "/account/manage/recordworkalert", "account", null, -1, Integer.MIN_VALUE));
  }
}
