/*
 * Wraps the app module's navigation. Most targets are ARouter paths with named extras, a few are
 * explicit Activity intents, and the rest delegate to other modules' navigation helpers. Route
 * paths and extra keys here must match what the target screens read, because nothing checks them
 * at compile time. Banner jumps try the in-app page service first and fall back to the web helper,
 * which ignores empty urls.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.compat.service.IBannerJumpService;
import com.jz.common.keel.model.dto.banner.BannerInfoResult;
import com.jz.scaffold.keel.service.ServiceHelper;

import org.joda.time.DateTime;
import com.jz.common.utils.CommonARouterNavigationUtils;
import com.jz.common.utils.CommonH5NavigationUtil;
import com.jz.worki.aroute.WorkARouteNavigationUtil;

/**
 * Opens screens of other modules from the app module.
 */
public class ActionStartUtils {

    /** Opens the H5 page url. */
    public static void actionStartToWeb(Context context, String url) {
        // A null or empty url opens nothing, so callers can pass optional links straight through.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CommonH5NavigationUtil.jumpToWebView(url);
    }

    /**
     * Opens the real-name verification.
     *
     * @param type   0 from a lookup that needs verification, 1 from bookkeeping
     * @param source where it was opened (for analytics)
     */
    public static void actionStartRealNameAuth(Activity activity, int type, int source) {
        // type travels as the in_type extra on the /real/name/auth route.
        ARouter.getInstance().build("/real/name/auth").withInt("in_type", type).navigation(activity);
    }

    /** Opens the MyBank (网商) pay main page for a scene. */
    public static void actionStartWangShangMain(Activity activity, String scene) {
        ARouter.getInstance().build("/pay/wangshang/main").withString("scene", scene).navigation(activity);
    }

    /** Opens the record page of a project on a date. */
    public static void actionStartActForAccountHome(Activity activity, String proId, DateTime dateTime) {
        // Both overloads target /account/home. The DateTime goes as a Serializable extra under
        // BEAN, so the receiving screen must read it with the same key.
        ARouter.getInstance().build("/account/home")
                .withString("pro_id", proId)
                .withSerializable("BEAN", dateTime)
                .navigation(activity);
    }

    /**
     * Opens the record page on a date with its tab: accountType 1 记账, 2 记工; from is where it
     * was opened (int_parameter, as the other callers of /account/home pass it).
     */
    public static void actionStartActForAccountHome(Activity activity, DateTime dateTime, int accountType, int from) {
        // Unlike the overload above, no pro_id is set. The tab and the origin travel as
        // accounts_type and int_parameter.
        ARouter.getInstance().build("/account/home")
                .withSerializable("BEAN", dateTime)
                .withInt("accounts_type", accountType)
                .withInt("int_parameter", from)
                .navigation(activity);
    }

    /**
     * Opens the main page on the tab named by navigation ("to_find_work", "to_find_worker", ...).
     */
    public static void actionStartToMain(Activity activity, String navigation) {
        CommonARouterNavigationUtils.Companion.openAppMainPage(navigation);
    }

    /** Opens the publishing of the job-seeking card (is_back 1 = back as a new user). */
    public static void actionStartPublishWorker(Activity activity, int isBack, int from) {
        WorkARouteNavigationUtil.navigationPublishWorkerCardA(activity, isBack, from);
    }

    /**
     * Opens a banner's target: its app page (android_url) when the app knows it, otherwise its
     * H5 page (url).
     */
    public static void actionStartBannerJump(Activity activity, BannerInfoResult.MediasInfo mediasInfo) {
        if (activity == null || mediasInfo == null) {
            return;
        }
        // The android_url is tried only when it is present. openPage reports whether it handled
        // the page; a false answer or a missing service falls through to the H5 url below. So a
        // banner whose android_url the service doesn't know still opens its url.
        if (!TextUtils.isEmpty(mediasInfo.getAndroid_url())) {
            IBannerJumpService service = ServiceHelper.Companion.getServiceProvider(IBannerJumpService.class);
            if (service != null && service.openPage(mediasInfo.getAndroid_url(), activity)) {
                return;
            }
        }
        actionStartToWeb(activity, mediasInfo.getUrl());
    }

    /** Opens the map page at a location (longitude, latitude) with its title; choose: pick a point rather than just show it. */
    public static void actionFindMapActivity(Activity activity, double longitude, double latitude, String title, boolean choose) {
        // This is an explicit intent rather than a route. FindMapActivity receives the coordinates
        // as double extras and the flag as a boolean extra.
        Intent intent = new Intent(activity, com.torlanex.jlongg.work.ui.activity.FindMapActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("title", title);
        intent.putExtra("choose", choose);
        activity.startActivity(intent);
    }

    /** The bank cards a wage (wageId) can be paid to; choose: pick one for the payment. */
    public static void actionStartBankCardList(Activity activity, String wageId, String bankCardId, boolean choose) {
        // choose is passed as a boolean extra alongside the two ids on the same /pay/detail route.
        ARouter.getInstance().build("/pay/detail").withString("wage_id", wageId).withString("bank_card_id", bankCardId)
                .withBoolean("choose", choose).navigation(activity);
    }

    /** A worker's check of the pay roll of a wage. */
    public static void actionStartWorkerRollCheck(Activity activity, String wageId) {
        // The worker and foreman views share /tax/pay_roll and differ only by the role extra: 1
        // here, 2 in the foreman variant below.
        ARouter.getInstance().build("/tax/pay_roll").withInt("role", 1).withString("wage_id", wageId).navigation(activity);
    }

    /** A foreman's pay-roll list of a wage; fromMessage: opened from a system message. */
    public static void actionStartForemanPayRollList(Activity activity, String wageId, boolean fromMessage) {
        ARouter.getInstance().build("/tax/pay_roll").withInt("role", 2).withString("wage_id", wageId)
                .withBoolean("from_message", fromMessage).navigation(activity);
    }
    /** Opens the user's own find-work card page (request code 5), as the message screens do. */
    public static void actionStartToMyCard(Activity activity) {
        // Delegates to HandleMsgUtils, so this entry point and the message screens open the card
        // the same way.
        com.torlanex.jlongg.main.msg.HandleMsgUtils.actionStartToMyCard(activity);
    }

    /**
     * Opens a stick (置顶) page. type 2 is the worker's own find-work card: the worker stick page
     * with isSticky telling it the card is already stuck. Any other type is a recruitment (pid).
     */
    public static void actionStartToDelayStick(Activity activity, int type, String pid, String workType, String cityCode,
                                               boolean isSticky, boolean isPublish, int from) {
        // Type 2 goes by explicit intent to StickyWorkerActivity, carrying isSticky and from.
        if (type == 2) {
            Intent intent = new Intent(activity, com.torlanex.workimpl.ui.sticky.StickyWorkerActivity.class);
            intent.putExtra("isSticky", isSticky);
            intent.putExtra("from", from);
            activity.startActivity(intent);
        } else {
            // Every other type goes through the sticky route. pid is converted to a long by
            // StringUtils.stringToLong, and from and isPublish are forwarded.
            com.torlanex.workimpl.ui.sticky.StickyARouteKt.navigationStickPage(
                    com.jz.basic.tools.StringUtils.stringToLong(pid), from, isPublish);
        }
    }
}
