/*
 * A singleton that sends the campaign popup's shown event through AppMarKEventUtil.
 */
package util;

import com.jz.common.meerkat.event.AppMarKEventUtil;

/**
 * Analytics events of campaign popups.
 */
public class BuriedPointUtil {

    private static final BuriedPointUtil INSTANCE = new BuriedPointUtil();

    public static BuriedPointUtil getInstance() {
        return INSTANCE;
    }

    /** A campaign popup was shown on page. */
    public void sendEventWhenActivityPopupShow(String page, Object activityId) {
        // Reports a modal shown on the page with the fixed element name activity_popup and the
        // caller's activity id.
        AppMarKEventUtil.initialize().showModal(page, "activity_popup", activityId);
    }
}
