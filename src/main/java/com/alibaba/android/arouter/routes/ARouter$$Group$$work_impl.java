/*
 * Registers the ARouter routes of the "work_impl" group. Each entry maps a path string to the
 * screen class to launch, or to the service class to instantiate. The router passes its own route
 * map into loadInto when a path in this group is first needed, and afterwards looks entries up by
 * the exact path string. Every entry carries the same group name, a null parameter-type map,
 * priority -1 and extras Integer.MIN_VALUE. Only the route type, the destination class and the
 * path vary from entry to entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torlanex.workimpl.serviceimpl.RecruitmentCardService;
import com.torlanex.workimpl.ui.activity.ChooseRolePlanBActivity;
import com.torlanex.workimpl.ui.activity.StickySubscribeActivity;
import com.torlanex.workimpl.ui.activity.WorkTypeFilterActivity;
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity;
import com.torlanex.workimpl.ui.activity.WorkTypeThirdSelectorActivity;
import com.torlanex.workimpl.ui.address.WorkAddressManagerActivity;
import com.torlanex.workimpl.ui.collection.activity.BrowsedActivity;
import com.torlanex.workimpl.ui.collection.activity.CollectionActivity;
import com.torlanex.workimpl.ui.diverting.DivertPageActivity;
import com.torlanex.workimpl.ui.enterprise.activity.HighQualityWorkerActivity;
import com.torlanex.workimpl.ui.enterprise.activity.SelectRecruitItemsActivity;
import com.torlanex.workimpl.ui.enterprise.home.EnterpriseZoneHomeActivity;
import com.torlanex.workimpl.ui.findworkcard.FindWorkCardActivity;
import com.torlanex.workimpl.ui.findworkcardb.FindWorkCardBActivity;
import com.torlanex.workimpl.ui.findworkcardb.FindWorkCardLabelActivity;
import com.torlanex.workimpl.ui.findworkcardb.SelectWorkTypeCityActivity;
import com.torlanex.workimpl.ui.findworker.PossibleWorkerActivity;
import com.torlanex.workimpl.ui.groupbomb.SelectWorkPositionActivity;
import com.torlanex.workimpl.ui.keysearch.WorkKeySearchActivity;
import com.torlanex.workimpl.ui.myrecruit.MyRecruitActivity;
import com.torlanex.workimpl.ui.myrecruit.MyRecruitGroupBombActivity;
import com.torlanex.workimpl.ui.pending.WorkerPendingApplicationsActivity;
import com.torlanex.workimpl.ui.publishrecruit.activity.ArchitectureModifyRecruitActivity;
import com.torlanex.workimpl.ui.publishrecruit.activity.ArchitectureRecruitResultActivity;
import com.torlanex.workimpl.ui.publishrecruit.activity.EnterpriseRecruitActivity;
import com.torlanex.workimpl.ui.publishrecruit.activity.PublishRecruitmentActivity;
import com.torlanex.workimpl.ui.searchwork.SearchWorkActivity;
import com.torlanex.workimpl.ui.sticky.StickyWorkActivity;
import com.torlanex.workimpl.ui.sticky.StickyWorkerActivity;
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity;
import com.torlanex.workimpl.ui.worknotification.NewWorkMessageActivity;

import java.util.Map;

/**
 * The group string "work_impl" in each entry must equal the first segment of its path, because the
 * router derives the group from that segment before it searches for the path. For example,
 * "/work_impl/my/collection" splits off the group "work_impl", which leads the router to this
 * class.
 */
public class ARouter$$Group$$work_impl implements IRouteGroup {
  /**
   * Writes into the caller's map instead of returning a new one. Each put replaces any value
   * already stored under the same key, so calling this twice still leaves the same 32 entries, and
   * nothing is ever removed.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the third argument repeat the same path. Lookups go by the key, so editing
    // only one of the two would leave the stored RouteMeta reporting a path other than the one
    // used to find it.
    atlas.put("/work_impl/choose/role/plan/b", RouteMeta.build(RouteType.ACTIVITY, ChooseRolePlanBActivity.class, "/work_impl/choose/role/plan/b", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/enter_prise_recruit", RouteMeta.build(RouteType.ACTIVITY, EnterpriseRecruitActivity.class, "/work_impl/enter_prise_recruit", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/enterprise/home/enterprise_zone_home_activity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseZoneHomeActivity.class, "/work_impl/enterprise/home/enterprise_zone_home_activity", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/find_work_card", RouteMeta.build(RouteType.ACTIVITY, FindWorkCardActivity.class, "/work_impl/find_work_card", "work_impl", null, -1, Integer.MIN_VALUE));
    // This key and "/work_impl/find_work_card" above are separate entries. The router matches the
    // whole path string, not a prefix, so the label screen is reached only through its full path.
    atlas.put("/work_impl/find_work_card/label", RouteMeta.build(RouteType.ACTIVITY, FindWorkCardLabelActivity.class, "/work_impl/find_work_card/label", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/high_quality_worker", RouteMeta.build(RouteType.ACTIVITY, HighQualityWorkerActivity.class, "/work_impl/high_quality_worker", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/my/browsed", RouteMeta.build(RouteType.ACTIVITY, BrowsedActivity.class, "/work_impl/my/browsed", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/my/collection", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/work_impl/my/collection", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/new_work_message", RouteMeta.build(RouteType.ACTIVITY, NewWorkMessageActivity.class, "/work_impl/new_work_message", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/possible_worker", RouteMeta.build(RouteType.ACTIVITY, PossibleWorkerActivity.class, "/work_impl/possible_worker", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/recruit/group_bomb_record", RouteMeta.build(RouteType.ACTIVITY, MyRecruitGroupBombActivity.class, "/work_impl/recruit/group_bomb_record", "work_impl", null, -1, Integer.MIN_VALUE));
    // The only PROVIDER route in this group. Navigating to this path gives back a
    // RecruitmentCardService object rather than starting a screen. The other 31 entries are all
    // ACTIVITY routes.
    atlas.put("/work_impl/recruitment_card", RouteMeta.build(RouteType.PROVIDER, RecruitmentCardService.class, "/work_impl/recruitment_card", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/select/recruit/items", RouteMeta.build(RouteType.ACTIVITY, SelectRecruitItemsActivity.class, "/work_impl/select/recruit/items", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/select/work_type/city", RouteMeta.build(RouteType.ACTIVITY, SelectWorkTypeCityActivity.class, "/work_impl/select/work_type/city", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/ui/activity/work_sticky_subscribe", RouteMeta.build(RouteType.ACTIVITY, StickySubscribeActivity.class, "/work_impl/ui/activity/work_sticky_subscribe", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/ui/my_recruit_activity", RouteMeta.build(RouteType.ACTIVITY, MyRecruitActivity.class, "/work_impl/ui/my_recruit_activity", "work_impl", null, -1, Integer.MIN_VALUE));
    // The three "/work_impl/ui/publish_recruit/" paths point to three different activities. To the
    // router they are unrelated keys, and sharing a prefix gives them no parent or child relation.
    atlas.put("/work_impl/ui/publish_recruit/modify_publish_recruitment_activity", RouteMeta.build(RouteType.ACTIVITY, ArchitectureModifyRecruitActivity.class, "/work_impl/ui/publish_recruit/modify_publish_recruitment_activity", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/ui/publish_recruit/publish_recruitment_activity", RouteMeta.build(RouteType.ACTIVITY, PublishRecruitmentActivity.class, "/work_impl/ui/publish_recruit/publish_recruitment_activity", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/ui/publish_recruit/result", RouteMeta.build(RouteType.ACTIVITY, ArchitectureRecruitResultActivity.class, "/work_impl/ui/publish_recruit/result", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/ui/work_detail/work_detail_activity", RouteMeta.build(RouteType.ACTIVITY, WorkDetailActivity.class, "/work_impl/ui/work_detail/work_detail_activity", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/ui/work_key_search_activity", RouteMeta.build(RouteType.ACTIVITY, WorkKeySearchActivity.class, "/work_impl/ui/work_key_search_activity", "work_impl", null, -1, Integer.MIN_VALUE));
    // Here the path does not echo the class name: navigating to "/work_impl/work/perfect_worker"
    // opens FindWorkCardBActivity.
    atlas.put("/work_impl/work/perfect_worker", RouteMeta.build(RouteType.ACTIVITY, FindWorkCardBActivity.class, "/work_impl/work/perfect_worker", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/work/search_work", RouteMeta.build(RouteType.ACTIVITY, SearchWorkActivity.class, "/work_impl/work/search_work", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/work/select/work/position", RouteMeta.build(RouteType.ACTIVITY, SelectWorkPositionActivity.class, "/work_impl/work/select/work/position", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/work/sticky", RouteMeta.build(RouteType.ACTIVITY, StickyWorkActivity.class, "/work_impl/work/sticky", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/work/worker/sticky", RouteMeta.build(RouteType.ACTIVITY, StickyWorkerActivity.class, "/work_impl/work/worker/sticky", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/work_address_manager", RouteMeta.build(RouteType.ACTIVITY, WorkAddressManagerActivity.class, "/work_impl/work_address_manager", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/work_divert", RouteMeta.build(RouteType.ACTIVITY, DivertPageActivity.class, "/work_impl/work_divert", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/work_pending_applications", RouteMeta.build(RouteType.ACTIVITY, WorkerPendingApplicationsActivity.class, "/work_impl/work_pending_applications", "work_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/work_impl/work_type_filter", RouteMeta.build(RouteType.ACTIVITY, WorkTypeFilterActivity.class, "/work_impl/work_type_filter", "work_impl", null, -1, Integer.MIN_VALUE));
    // This key differs from "/work_impl/work_type_filter" above only by its "_filter" suffix, yet
    // it opens WorkTypeThirdSelectorActivity instead of WorkTypeFilterActivity. The two must stay
    // distinct strings, or the later put would replace the earlier entry.
    atlas.put("/work_impl/work_type_filter_filter", RouteMeta.build(RouteType.ACTIVITY, WorkTypeThirdSelectorActivity.class, "/work_impl/work_type_filter_filter", "work_impl", null, -1, Integer.MIN_VALUE));
    // The entries are listed in path order, but lookups go by key, so where a new route is
    // inserted does not change behaviour. If a path appears twice, only the put that runs last
    // takes effect.
    atlas.put("/work_impl/work_type_selector", RouteMeta.build(RouteType.ACTIVITY, WorkTypeSelectorActivity.class, "/work_impl/work_type_selector", "work_impl", null, -1, Integer.MIN_VALUE));
  }
}
