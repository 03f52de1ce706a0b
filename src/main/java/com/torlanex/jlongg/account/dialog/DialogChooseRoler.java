/*
 * Builds the role-choice dialog in code: a centred prompt above two equal-width coloured buttons.
 * Each button first writes its role string to shared preferences and closes the dialog through
 * choose, and only then calls the matching left or right callback of the optional listener. Left
 * maps to role "1" and right to role "2".
 */
package com.torlanex.jlongg.account.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.main.dialog.DialogLeftRightBtnConfirm;
import com.torlanex.jlongg.main.util.Constance;

/**
 * Asks the user to choose a bookkeeping role: left is 工人 (role "1"), right is 班组长/老板 (role
 * "2"). The role is stored before the listener hears of it.
 */
public class DialogChooseRoler extends Dialog {

    public DialogChooseRoler(Activity activity, DialogLeftRightBtnConfirm.LeftRightBtnListener listener) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Turns 16 dp into pixels by screen density, so a density of 3 gives 48 px; the int cast
        // drops any fraction, so 2.625 gives 42 px.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("请选择你的身份");
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        LinearLayout buttons = new LinearLayout(activity);
        TextView worker = button(activity, "我是工人", Color.parseColor("#EB4E4E"));
        TextView foreman = button(activity, "我是班组长/老板", Color.parseColor("#2D7CF6"));
        // Width 0 with weight 1 on both buttons splits the row into two equal halves whatever the
        // label lengths.
        buttons.addView(worker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(foreman, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        // choose runs before the callback, so a listener that reads ROLETYPE already sees the new
        // role, and the dialog is already dismissed.
        worker.setOnClickListener(v -> {
            choose("1");
            if (listener != null) {
                listener.clickLeftBtnCallBack();
            }
        });
        foreman.setOnClickListener(v -> {
            choose("2");
            if (listener != null) {
                listener.clickRightBtnCallBack();
            }
        });
    }

    /**
     * Shared look of both buttons: white text on the given colour, centred, with 12 dp padding
     * converted the same way as the root padding.
     */
    private static TextView button(Activity activity, String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * Stores the role under the ROLETYPE key in SPUtils.FILE_NAME through the application context,
     * so the write does not hold on to the Activity, then dismisses.
     */
    private void choose(String role) {
        SPUtils.put(getContext().getApplicationContext(), Constance.enum_parameter.ROLETYPE.toString(), role, SPUtils.FILE_NAME);
        dismiss();
    }
}
