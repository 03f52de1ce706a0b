// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the carrier number can never be fetched
// here, so init, getPhoneInfo and openLoginAuth all answer a failure code on the main thread and
// the app falls back to its own phone-number login. No login token is ever produced.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Failure code answered to every request (1022 and 1000 would mean success). */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String MSG_UNAVAILABLE = "{\"innerDesc\":\"one-key login is not available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActionListener actionListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        handler.post(() -> listener.getInitStatus(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        handler.post(() -> listener.getPhoneInfoStatus(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
    }

    /** Whether a number was pre-fetched: never. */
    public boolean getPreIntStatus() {
        return false;
    }

    /**
     * Always answers "{}" here, whereas the SDK answers the carrier details as JSON.
     */
    public String getOperatorInfo(Context context) {
        return "{}";
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig) {
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    /** The authorisation page cannot open, so only openListener hears back; loginListener never does. */
    public void openLoginAuth(boolean finishOnClick, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        handler.post(() -> openListener.getOpenAuthPageOut(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
    }

    /**
     * The listener is kept until removeAllListener but never called here; the SDK calls it for
     * actions on its authorisation page, such as privacy checkbox taps.
     */
    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void removeAllListener() {
        actionListener = null;
    }

    /**
     * This method and the next three do nothing here; in the SDK they close the authorisation
     * page, show its loading view, set its checkbox and press its login button.
     */
    public void finishAuthActivity() {
    }

    public void setLoadingVisibility(boolean visible) {
    }

    public void setCheckBoxValue(boolean checked) {
    }

    public void performLoginClick() {
    }
}
