/*
 * Sends the old job screens to the work module's publish-recruitment page through its route
 * helper. Both entries pass the same arguments to the same route, so a new plain recruitment and a
 * new precise one open the same page in the same state.
 */
package com.torlanex.jlongg.mvvm.job.routeutil;

import android.app.Activity;

import com.jz.worki.aroute.WorkARouteNavigationUtil;

/**
 * Route entries of the old job screens into the work module's publish pages.
 */
public class JobActionStartUtil {

    /** Opens the publish-recruitment page for a new recruitment. */
    public static void jumpToPublishNewRecruit(Activity activity) {
        WorkARouteNavigationUtil.INSTANCE.navigationPublishRecruitmentActivity(1, 0, null, 0L);
    }

    /**
     * Opens the publish page for a new precise (精准) recruitment when leaving its fit-worker list.
     * The work module publishes precise and plain recruitments through the same page, so this
     * opens it for a new recruitment; back tells that the user comes back from the fit list.
     */
    public static void jumpToPublishNewAccurateRecruit(Activity activity, boolean back) {
        WorkARouteNavigationUtil.INSTANCE.navigationPublishRecruitmentActivity(1, 0, null, 0L);
    }
}
