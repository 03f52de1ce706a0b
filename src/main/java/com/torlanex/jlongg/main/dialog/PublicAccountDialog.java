package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanex.userimpl.ui.activity.OpenWechatServiceActivity;

/**
 * Asks a user who hasn't bound the WeChat official account to follow it; "去关注" opens the
 * official-account binding screen.
 */
public class PublicAccountDialog extends Dialog {

    /**
     * @param from     where it is asked (5 = an H5 page)
     * @param content  the text; empty shows the default text
     * @param onFollow called when the user goes to follow, may be null
     */
    public PublicAccountDialog(Activity activity, int from, String content, View.OnClickListener onFollow) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int dp10 = (int) (10 * density);
        TextView tipsText = new TextView(activity);
        tipsText.setText(TextUtils.isEmpty(content) ? "关注公众号，第一时间收到招工找活消息" : content);
        tipsText.setTextSize(16);
        tipsText.setTextColor(0xFF333333);
        tipsText.setGravity(Gravity.CENTER);

        TextView follow = new TextView(activity);
        follow.setText("去关注");
        follow.setGravity(Gravity.CENTER);
        follow.setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF1E6FFF);
        bg.setCornerRadius(6 * density);
        follow.setBackground(bg);
        follow.setPadding(0, dp10, 0, dp10);
        follow.setOnClickListener(v -> {
            Intent intent = new Intent(activity, OpenWechatServiceActivity.class);
            intent.putExtra("status", 0);
            activity.startActivity(intent);
            if (onFollow != null) {
                onFollow.onClick(v);
            }
            dismiss();
        });

        TextView cancel = new TextView(activity);
        cancel.setText("暂不关注");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(0xFF999999);
        cancel.setPadding(0, dp10, 0, 0);
        cancel.setOnClickListener(v -> dismiss());

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp10 * 2, dp10 * 2, dp10 * 2, dp10 * 2);
        root.addView(tipsText);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp10 * 2;
        root.addView(follow, lp);
        root.addView(cancel);
        setContentView(root);
    }
}
