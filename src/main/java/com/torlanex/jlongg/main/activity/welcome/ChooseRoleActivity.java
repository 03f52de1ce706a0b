package com.torlanex.jlongg.main.activity.welcome;

import android.app.Activity;
import android.content.Intent;

import com.torlanex.userimpl.ui.activity.UserChooseRoleActivity;

/**
 * The app module's name of the choose-role screen (UserChooseRoleActivity).
 */
public class ChooseRoleActivity extends UserChooseRoleActivity {

    /**
     * @param isBSwitchRole after switching, open the main page on the new role's tab
     */
    public static void actionStart(Activity activity, boolean isBSwitchRole) {
        Intent intent = new Intent(activity, ChooseRoleActivity.class);
        intent.putExtra("is_b_switch_role", isBSwitchRole);
        activity.startActivity(intent);
    }
}
