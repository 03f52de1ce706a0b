/*
 * Builds a white, vertical invite poster: a fixed invite line above the user's invite code, shown
 * as text. The caller sets the code with setPostersCode before the view is measured and turned
 * into an image.
 */
package com.torlanex.jlongg.new_base_ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 邀请海报：离屏测量后转成图片，分享到朋友圈；海报上印当前用户的邀请码。
 */
public class ShareInvitePostersView extends LinearLayout {

    private final TextView codeView;

    public ShareInvitePostersView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("扫码注册，一起找活记工");
        codeView = new TextView(context);
        addView(title);
        addView(codeView);
    }

    /** 海报上的邀请码 */
    public void setPostersCode(String qrcode) {
        codeView.setText(qrcode);
    }
}
