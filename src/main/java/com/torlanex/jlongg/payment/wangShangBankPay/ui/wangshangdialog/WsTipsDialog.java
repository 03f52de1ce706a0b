/*
 * Lays the dialog out in code: the text given to getInstance, then 不再提示 and 知道了 as centred, padded
 * TextViews. Only 不再提示 writes anything; it stores 1 under the key that SPUtils.getKeyWithUid
 * derives from key_ws_tips_dialog_close_status, then dismisses.
 */
package com.torlanex.jlongg.payment.wangShangBankPay.ui.wangshangdialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hcs.uclient.utils.SPUtils;

/**
 * MyBank campaign tip on the bookkeeping home. "不再提示" closes it for good (the home reads
 * key_ws_tips_dialog_close_status); "知道了" only closes it.
 */
public class WsTipsDialog extends DialogFragment {

    private static final String KEY_TEXT = "text";

    /**
     * Passes the text through the arguments Bundle, which the framework restores when it recreates
     * the fragment; a constructor field would be lost at that point.
     */
    public static WsTipsDialog getInstance(String text) {
        WsTipsDialog dialog = new WsTipsDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TEXT, text);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(getActivity());
        // A fragment created without getInstance has no arguments, so it gets empty text instead
        // of failing.
        text.setText(getArguments() == null ? "" : getArguments().getString(KEY_TEXT));
        text.setPadding(32, 32, 32, 32);
        root.addView(text);
        TextView never = button("不再提示");
        never.setOnClickListener(v -> {
            SPUtils.put(SPUtils.getKeyWithUid("key_ws_tips_dialog_close_status"), 1);
            // Writes the flag before dismissing. dismissAllowingStateLoss still closes the dialog
            // if the host's state is already saved, where dismiss would throw.
            dismissAllowingStateLoss();
        });
        TextView ok = button("知道了");
        ok.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(never);
        root.addView(ok);
        return root;
    }

    private TextView button(String label) {
        TextView view = new TextView(getActivity());
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
