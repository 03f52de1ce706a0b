/*
 * Handles a published job-seeker card by showing a toast on the given activity and then opening
 * the main page's find-work tab.
 */
package serviceimpl;

import android.app.Activity;
import android.content.Context;

import com.jz.common.utils.CommonARouterNavigationUtils;
import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.torlanex.workimpl.ui.findworkcard.IPublishFindWorkResultService;

/**
 * Provider "/workService/publishFindWorkResult": after a job-seeker card is published, tells the
 * user and goes to the find-work tab of the main page, where jobs for the card are listed.
 */
public class PublishFindWorkResultService implements IPublishFindWorkResultService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void publishSucceed(Activity activity, int from) {
        // The toast needs an activity, but the navigation below runs even when the activity is
        // null.
        if (activity != null) {
            JgjCommonToast.instance().showShortToast(activity, "找活名片发布成功", -2);
        }
        CommonARouterNavigationUtils.openAppMainPageToFindWork();
    }
}
