/*
 * Gathers three gates around actions. A login check sends a signed-out user to the login screen.
 * An app-update dialog is built from the given fields. A role switch writes the new role to
 * SharedPreferences before notifying the caller, and it either runs at once or waits for the right
 * button of a confirm dialog; cancelling leaves the role unchanged and the listener uncalled.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;
import android.content.Context;

import com.jz.common.dialog.appupdate.AppUpdateHelper;
import com.jz.common.dialog.appupdate.AppUpdateInfo;

import com.jz.common.mamanger.UserManager;
import com.user.UserARouteNavigationUtil;

/**
 * Gates of actions that need a signed-in user.
 */
public class AppPermissionDialogUtil {

    /**
     * True when a user is signed in; otherwise opens the login screen and answers false.
     *
     * @param from where the gate is asked (1 find work, 2 bookkeeping, 3 mine/messages)
     */
    public static boolean accessLogin(Context context, int from) {
        // Callers should stop their action when this returns false. The login screen has already
        // been opened here, so they need not open it themselves.
        if (UserManager.isLogin(context)) {
            return true;
        }
        UserARouteNavigationUtil.startLoginActivity();
        return false;
    }

    /**
     * Shows the app-update dialog for the apk at url.
     *
     * @param describe      what the new version brings
     * @param version       name of the new version
     * @param manualUpdate  asked for by the user (not a check at start)
     * @param forceUpdate   the app can't be used without it
     * @param installPath   an apk already downloaded, or null
     */
    public static void downNewVersions(Activity activity, String url, String describe, String version,
                                       boolean manualUpdate, boolean forceUpdate, String installPath) {
        // A null activity quietly shows nothing.
        if (activity == null) {
            return;
        }
        AppUpdateInfo info = new AppUpdateInfo();
        info.setDownloadUrl(url);
        info.setUpdateContent(describe);
        info.setUpdateVersion(version);
        info.setManualUpdate(manualUpdate);
        info.setForceUpdate(forceUpdate);
        info.setInstallPath(installPath);
        // Every argument, including a null installPath, is copied into AppUpdateInfo.
        // AppUpdateHelper builds the dialog from it, and the dialog is shown at once.
        AppUpdateHelper.getUpdateAppNoticeDialog(activity, info).show();
    }

    /** Runs once the user has switched role in the dialog. */
    public interface ChangeRoleListener {
        void onRoleChanged();
    }

    /**
     * Asks the user to switch role before opening a page of the other role. isWorker: the user is a
     * worker now (role 1) and switches to foreman (role 2), or the other way round. Without
     * showDialog the role is switched at once.
     */
    public static void showChangeRolerDialog(boolean isWorker, boolean showDialog, Activity activity, ChangeRoleListener listener) {
        // The new role is the opposite of the current one: a worker (isWorker true) becomes role
        // "2", and anyone else becomes role "1".
        final String newRole = isWorker ? "2" : "1";
        Runnable change = () -> {
            // Written under ROLETYPE in the preferences file jlongg, the key
            // Constance.enum_parameter also names. The write happens before the listener runs, so
            // the listener already sees the new role.
            com.hcs.uclient.utils.SPUtils.put(activity, "ROLETYPE", newRole, "jlongg");
            if (listener != null) {
                listener.onRoleChanged();
            }
        };
        if (!showDialog) {
            change.run();
            return;
        }
        com.torlanex.jlongg.main.dialog.DialogLeftRightBtnConfirm dialog = new com.torlanex.jlongg.main.dialog.DialogLeftRightBtnConfirm(activity, null,
                "该消息需切换为" + (isWorker ? "班组长" : "工人") + "身份后查看，是否切换？",
                new com.torlanex.library.signin.dialog.DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                    @Override
                    public void clickLeftBtnCallBack() {
                    }

                    @Override
                    public void clickRightBtnCallBack() {
                        change.run();
                    }
                });
        dialog.setLeftBtnText("取消");
        dialog.setRightBtnText("切换身份");
        dialog.show();
    }
}
