/*
 * Loads the eight activity routes of the "message" group into the router's map. Keys keep the
 * caller's spelling, capitals included, while each RouteMeta holds the lower-cased path; keys with
 * several segments such as "/message/chat/group_bomb" still carry the single group string
 * "message".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.jlongg.main.activity.AddFriendSendCodectivity;
import com.torlanex.jlongg.main.activity.ChatUserInfoActivity;
import com.torlanex.jlongg.main.activity.ContactsActivity;
import com.torlanex.jlongg.main.activity.PartnerMessageActivity;
import com.torlanex.jlongg.main.activity.ReportMemberChooseActivity;
import com.torlanex.jlongg.main.activity.bomb.GroupChatBombActivity;
import com.torlanex.jlongg.main.activity.contacts.ContactsNewActivity;
import com.torlanex.jlongg.message.NewsInformationListActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/AddFriendSendCode", RouteMeta.build(RouteType.ACTIVITY, AddFriendSendCodectivity.class, "/message/addfriendsendcode", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/ChatUserInfo", RouteMeta.build(RouteType.ACTIVITY, ChatUserInfoActivity.class, "/message/chatuserinfo", "message", null, -1, Integer.MIN_VALUE));
    // Map keys are case-sensitive, so "/message/Contacts" here and "/message/contacts" below are
    // separate entries leading to ContactsActivity and ContactsNewActivity, even though both
    // RouteMeta objects record the same path "/message/contacts".
    atlas.put("/message/Contacts", RouteMeta.build(RouteType.ACTIVITY, ContactsActivity.class, "/message/contacts", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/ReportMemberChoose", RouteMeta.build(RouteType.ACTIVITY, ReportMemberChooseActivity.class, "/message/reportmemberchoose", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/chat/group_bomb", RouteMeta.build(RouteType.ACTIVITY, GroupChatBombActivity.class, "/message/chat/group_bomb", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/contacts", RouteMeta.build(RouteType.ACTIVITY, ContactsNewActivity.class, "/message/contacts", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/news", RouteMeta.build(RouteType.ACTIVITY, NewsInformationListActivity.class, "/message/news", "message", null, -1, Integer.MIN_VALUE));
    // The two-level tail "partner/list" is kept verbatim in both key and path because it contains
    // no capitals.
    atlas.put("/message/partner/list", RouteMeta.build(RouteType.ACTIVITY, PartnerMessageActivity.class, "/message/partner/list", "message", null, -1, Integer.MIN_VALUE));
  }
}
