/*
 * Builds the invitation in code as one vertical LinearLayout kept in content. The dialog shows
 * that layout and ShareImage draws it into a bitmap, so the screen and the shared picture come
 * from the same views. A null share or a null user name yields empty text rather than a failure.
 */
package com.torlanex.jlongg.payment.wangShangBankPay.ui.wangshangdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanex.jlongg.main.bean.Share;

/**
 * Invitation to open a MyBank account: who invites and the link to open it with, on a portrait
 * (16:9) poster; the poster can also be taken as a picture to share.
 */
public class ShareActionDialog extends Dialog {
    private final LinearLayout content;

    /**
     * @param isActivity the invitation belongs to an activity (its title says so)
     */
    public ShareActionDialog(Activity activity, Share share, boolean isActivity) {
        super(activity);
        // Converts 16 dp to pixels, truncated: density 2.75 gives 44 px.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content = new LinearLayout(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // a poster: portrait, at least 16:9 tall
                setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), getMeasuredWidth() * 16 / 9));
            }
        };
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setTextSize(18);
        title.setTextColor(0xFF000000);
        String name = share == null || share.getShareUserName() == null ? "" : share.getShareUserName();
        title.setText(name + (isActivity ? "邀请您参加开户活动" : "邀请您开户"));
        content.addView(title);
        TextView link = new TextView(activity);
        link.setTextColor(0xFF1E6FFF);
        link.setText(share == null ? "" : share.getUrl());
        content.addView(link);
        setContentView(content);
    }

    /**
     * The invitation drawn as a picture (measured at 1080 px wide when not laid out yet).
     *
     * @param recycleOld unused by this layout
     */
    public Bitmap ShareImage(boolean recycleOld) {
        // A width of 0 means the view was never laid out, as when the dialog has not been shown,
        // so it is measured and laid out here first.
        if (content.getWidth() == 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        // createBitmap rejects zero sizes, so each side is held to at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        return bitmap;
    }
}
