/*
 * Serves analytics page data to other modules. It reads the activity list from the application
 * singleton, and the current and forward page names from MarKatEventManager.
 */
package serviceimpl;

import android.app.Activity;
import android.content.Context;

import com.jz.common.compat.service.IMarKatService;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.mark.MarKatEventManager;

import java.util.List;

/**
 * 埋点页面信息：取自应用的 Activity 栈与 MarKatEventManager
 */
public class MarKatService implements IMarKatService {

    @Override
    public void init(Context context) {
    }

    @Override
    public List<Activity> getActivityList() {
        // Returns null instead of an empty list while the application instance has not been set.
        return UclientApplication.instance == null ? null : UclientApplication.instance.getActivityList();
    }

    @Override
    public String getMarKatPage() {
        return MarKatEventManager.getInstance().getActivityPage();
    }

    @Override
    public String getForwardPage() {
        return MarKatEventManager.getInstance().getForwardPage();
    }
}
