/*
 * Builds a white poster view in code: four text lines stacked above a square QR image, at a fixed
 * width. The caller fills the title, tags, content, address and code through the setters before
 * the view is measured and drawn. addText creates, styles and appends each line in the order it is
 * called, and that order sets the lines' top-to-bottom order.
 */
package com.torlanex.jlongg.new_base_ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.basic.imageloader.ImageLoaderOption;
import com.jz.basic.imageloader.ImageLoaderProxy;
import com.torlanex.jlongg.work.bean.WorkInfo;

import java.util.List;

/**
 * Poster of a job to share: title (city + work types), tags, description, address and the QR
 * code of the job's page.
 */
public class SharePostersView extends LinearLayout {
    private final TextView title;
    private final TextView tags;
    private final TextView content;
    private final TextView address;
    private final ImageView code;

    public SharePostersView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        // drawn off screen at its layout width (SharePostersUtil.convertMeasuredViewToBitmap): a phone screen's, for its texts
        setLayoutParams(new LayoutParams((int) (360 * context.getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT));
        setPadding(pad, pad, pad, pad);
        title = addText(context, 20, 0xFF000000);
        tags = addText(context, 13, 0xFF1E6FFF);
        content = addText(context, 15, 0xFF333333);
        address = addText(context, 13, 0xFF5C6066);
        code = new ImageView(context);
        // The QR image is a square 8 times the 16dp padding, so 128dp on each side.
        int size = pad * 8;
        addView(code, new LayoutParams(size, size));
    }

    /**
     * The one-argument setTextSize is in sp, and each call appends the new line at the bottom of
     * the poster.
     */
    private TextView addText(Context context, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        addView(view);
        return view;
    }

    public void setPostersTitle(String text) {
        title.setText(text);
    }

    public void setPostersContent(String text) {
        content.setText(text);
    }

    public void setPostersAddress(String text) {
        address.setText(text);
    }

    /** The QR code picture (url) of the job's page. */
    public void setPostersCode(String qrcodeUrl) {
        // A null or empty url leaves the QR area blank, though it still takes up its space.
        if (!TextUtils.isEmpty(qrcodeUrl)) {
            ImageLoaderProxy.instance().loadInto(qrcodeUrl, code, new ImageLoaderOption());
        }
    }

    public void setPostersTag(List<WorkInfo.PropertiesLabel> labels) {
        StringBuilder builder = new StringBuilder();
        // labels must not be null. Names A and B give "A  B": two spaces between names and none at
        // either end, while an empty list gives empty text.
        for (WorkInfo.PropertiesLabel label : labels) {
            if (builder.length() > 0) {
                builder.append("  ");
            }
            builder.append(label.getName());
        }
        tags.setText(builder.toString());
    }
}
