/*
 * Fills the router's map with six activity routes of the "user_impl" group, bound to classes such
 * as LoginActivity, UserSetActivity and UserChooseRoleActivity. Group and most keys are lower case
 * with underscores, so key and stored path agree except where a capital appears.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.userimpl.ui.activity.OpenWechatServiceActivity;
import com.torlanex.userimpl.ui.activity.UserChooseRoleActivity;
import com.torlanex.userimpl.ui.activity.UserSetActivity;
import com.torlanex.userimpl.ui.activity.UserSetPhoneNumberActivity;
import com.torlanex.userimpl.ui.login.LoginActivity;
import com.torlanex.userimpl.ui.recruitbrowse.RecruitBrowseRecordActivity;

import java.util.Map;

public class ARouter$$Group$$user_impl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this entry differs between key and path: "/user_impl/OpenWechatService" is the lookup
    // key, while the RouteMeta records "/user_impl/openwechatservice".
    atlas.put("/user_impl/OpenWechatService", RouteMeta.build(RouteType.ACTIVITY, OpenWechatServiceActivity.class, "/user_impl/openwechatservice", "user_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/user_impl/set/page", RouteMeta.build(RouteType.ACTIVITY, UserSetActivity.class, "/user_impl/set/page", "user_impl", null, -1, Integer.MIN_VALUE));
    // Deeper keys such as "/user_impl/ui/login/login_activity" still get the fixed group string
    // "user_impl", however many segments follow it.
    atlas.put("/user_impl/ui/login/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user_impl/ui/login/login_activity", "user_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/user_impl/ui/recruitbrowse/recruit_activity", RouteMeta.build(RouteType.ACTIVITY, RecruitBrowseRecordActivity.class, "/user_impl/ui/recruitbrowse/recruit_activity", "user_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/user_impl/user/choose/role", RouteMeta.build(RouteType.ACTIVITY, UserChooseRoleActivity.class, "/user_impl/user/choose/role", "user_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/user_impl/user/phone_number/activity", RouteMeta.build(RouteType.ACTIVITY, UserSetPhoneNumberActivity.class, "/user_impl/user/phone_number/activity", "user_impl", null, -1, Integer.MIN_VALUE));
  }
}
