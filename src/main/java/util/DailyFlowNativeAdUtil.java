/*
 * Shared static state for the daily-flow native ad. Callers set requiredShowAd and accountDateTime
 * so that the matching day's flow is opened to show the ad.
 */
package util;

import com.jz.ad.AdConfigDataCache;
import com.jz.ad.AdConfigHelper;

import org.joda.time.DateTime;

/**
 * The daily-flow (单日流水) native ad: whether its position is configured, and a pending request to
 * open the daily flow of accountDateTime so the ad is seen (cleared when it is opened).
 */
public class DailyFlowNativeAdUtil {

    public static final String AD_POSITION = "index_daily_flow";

    public static boolean requiredShowAd = false;

    public static DateTime accountDateTime;

    public static boolean existDailyFlowNativeAd() {
        // Both conditions must hold: the global ad switch is on and a local config exists for this
        // position.
        return AdConfigDataCache.getAdSwitch() && AdConfigHelper.getAdLocalConfigData(AD_POSITION) != null;
    }
}
