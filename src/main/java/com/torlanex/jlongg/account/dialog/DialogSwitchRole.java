/*
 * Confirm dialog that flips the stored role between "1" and "2". Both the prompt and the new value
 * come from UclientApplication.getRolerInt(), read once when the dialog is built and again on the
 * click. The right button dismisses, writes the new role to shared preferences and then calls the
 * optional ChooseRoleListener.
 */
package com.torlanex.jlongg.account.dialog;

import android.app.Activity;

import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.dialog.DialogLeftRightBtnConfirm;
import com.torlanex.jlongg.main.util.Constance;

/**
 * Confirms switching between worker (role 1) and foreman (role 2); on confirm the other role is
 * stored and the listener is told.
 */
public class DialogSwitchRole extends DialogLeftRightBtnConfirm {

    public interface ChooseRoleListener {
        void chooseRoleCallBack();
    }

    private ChooseRoleListener listener;

    public DialogSwitchRole(Activity activity) {
        // Role 2 offers the switch to worker; any other value, including an unset one, offers the
        // switch to foreman.
        super(activity, "切换身份", UclientApplication.getRolerInt() == 2 ? "切换成工人身份？" : "切换成班组长身份？", null);
        setLeftBtnText("取消");
        setRightBtnText("切换");
        // Sets the right button's click handler after the base dialog has been built, so this
        // lambda is the handler that runs on a tap.
        findViewById(com.torlanex.jlongg.R.id.library_dialog_btn_right).setOnClickListener(v -> {
            dismiss();
            // Same rule as the prompt: 2 becomes "1" and every other role becomes "2".
            String role = UclientApplication.getRolerInt() == 2 ? "1" : "2";
            SPUtils.put(activity.getApplicationContext(), Constance.enum_parameter.ROLETYPE.toString(), role, SPUtils.FILE_NAME);
            if (listener != null) {
                listener.chooseRoleCallBack();
            }
        });
    }

    public void setListener(ChooseRoleListener listener) {
        this.listener = listener;
    }
}
