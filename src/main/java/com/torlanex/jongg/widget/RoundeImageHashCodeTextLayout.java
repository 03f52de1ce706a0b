/*
 * Stacks an image view and a text view in one frame and shows only one of them at a time. The
 * image path loads a circle-cropped picture through Glide. The name path shows the last two
 * characters on a coloured circle. Every entry point first tags the view with the row position and
 * cancels or replaces any earlier Glide load, so a recycled list row does not keep another row's
 * avatar.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Round avatar. Shows the picture when there is one; otherwise the last two characters of the real
 * name on a circle whose colour is picked by the name's hash code, or a plain grey circle.
 */
public class RoundeImageHashCodeTextLayout extends FrameLayout {

    /**
     * The name's hash code modulo 6 picks one of these backgrounds, so the same name always gets
     * the same colour.
     */
    private static final int[] COLORS = {
            0xFF4A90E2, 0xFF50B7A6, 0xFFF5A623, 0xFFE46C6C, 0xFF8E7CC3, 0xFF6CA0DC
    };

    private final ImageView imageView;
    private final TextView textView;

    public RoundeImageHashCodeTextLayout(Context context) {
        this(context, null);
    }

    public RoundeImageHashCodeTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the image, so it sits on top and covers it when visible.
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setMaxLines(1);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The picture at url, or the grey placeholder when url is empty. position tags the view, so a
     * recycled row shows its own avatar.
     */
    public void setViewForDefault(String url, int position) {
        // The position is stored as the view's tag for the caller to compare.
        setTag(position);
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any pending load, so an earlier request can't finish on top of the
            // placeholder.
            Glide.with(this).clear(imageView);
            imageView.setImageDrawable(circle(Color.parseColor("#DDDDDD")));
        } else {
            // The grey circle shows while loading and stays if the load fails. The picture is
            // cropped to a circle.
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
                    .placeholder(circle(Color.parseColor("#DDDDDD"))).into(imageView);
        }
    }

    /**
     * The picture at url, or the name's last two characters on a coloured circle.
     */
    public void setViewForRealName(String url, String realName, int position) {
        // A url always wins over the name. With no url and no name, the grey placeholder is shown.
        if (!TextUtils.isEmpty(url) || TextUtils.isEmpty(realName)) {
            setViewForDefault(url, position);
            return;
        }
        setTag(position);
        // The hidden image's load is cancelled so it won't fill in later.
        Glide.with(this).clear(imageView);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        // Example: "abcd" shows "cd"; names of two characters or fewer are shown whole.
        textView.setText(realName.length() > 2 ? realName.substring(realName.length() - 2) : realName);
        // hashCode can be negative, and % then gives a value from -5 to 5; abs maps it to 0..5. A
        // hash of -7 gives -1 and then index 1.
        textView.setBackground(circle(COLORS[Math.abs(realName.hashCode() % COLORS.length)]));
    }

    /**
     * Loads a drawable resource, circle-cropped, in place of any text.
     */
    public void loadLocalPic(int resId, int position) {
        setTag(position);
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(this).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * The oval fills the view's bounds, so it is round only when the view is square.
     */
    private static GradientDrawable circle(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
