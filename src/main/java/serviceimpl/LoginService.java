/*
 * Bridges login from other modules into the app. syncData turns the user JSON into a LoginStatu
 * and passes it to LoginUtil.syncData together with the current top activity. finishWelcomePage
 * closes the welcome screen once login is done.
 */
package serviceimpl;

import android.app.Activity;
import android.content.Context;

import com.jz.basic.json.JsonProxy;
import com.jz.common.AppGlobal;
import com.jz.common.compat.service.ILoginService;
import com.torlanex.jlongg.main.activity.welcome.WelcomeActivity;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.mvvm.login.utils.LoginUtil;

/**
 * ILoginService provider (/commonService/LoginService): the user module's login result goes to the
 * app's login sync (token, uid, role, main page), and the welcome page is closed after login.
 */
public class LoginService implements ILoginService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void syncData(String userJsonData) {
        // If the JSON does not parse into a LoginStatu, the sync is skipped rather than passing
        // null on.
        LoginStatu loginStatu = JsonProxy.instance().fromJson(userJsonData, LoginStatu.class);
        if (loginStatu == null) {
            return;
        }
        // The top activity may be null when no screen is on the stack. The remaining arguments are
        // always 0, null and null here.
        LoginUtil.syncData(AppGlobal.getInstance().getTopActivityOfStack(), loginStatu, 0, null, null);
    }

    @Override
    public void finishWelcomePage(Activity activity) {
        // Only a WelcomeActivity that is not already finishing is closed, so a call with any other
        // screen or a repeated call does nothing.
        if (activity instanceof WelcomeActivity && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
