/*
 * Shows a borderless, focusable pop-up holding one image, sized from dp values. The image is
 * loaded from the helper's img, and a tap opens the helper's url as an H5 page and then closes the
 * pop-up. Dimming is split: the caller turns it on with setAlpha(true) when it shows the pop-up,
 * and the dismiss listener always restores full opacity.
 */
package com.torlanex.jlongg.main.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.torlanex.jlongg.main.bean.ChatModulHelper;

/**
 * 招工提示弹框：按配置的尺寸(dp)展示广告图，点击打开配置的页面并关闭
 */
public class RecuitTipsDialog extends PopupWindow {
    private final Activity activity;

    public RecuitTipsDialog(Activity activity, float height, float width, ChatModulHelper helper) {
        super(activity);
        this.activity = activity;
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(imageView);
        setWidth(dp(width));
        setHeight(dp(height));
        setFocusable(true);
        setOutsideTouchable(true);
        // ColorDrawable(0) draws nothing, so the pop-up shows no frame around the image while
        // still having a background drawable set.
        setBackgroundDrawable(new ColorDrawable(0));
        if (!TextUtils.isEmpty(helper.getImg())) {
            Glide.with(activity).load(helper.getImg()).into(imageView);
        }
        imageView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(helper.getUrl())) {
                H5Helper.openH5Page(activity, new H5ParamsBean(helper.getUrl()), null);
            }
            // The pop-up closes even when no url is set, and closing fires the dismiss listener
            // below, which undims the page.
            dismiss();
        });
        setOnDismissListener(() -> setAlpha(false));
    }

    /** 弹框展示时把页面调暗 */
    public void setAlpha(boolean dim) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = dim ? 0.5f : 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * A size of 0 or less means wrap the image. Otherwise dp are converted to pixels using the
     * screen density; for example, 200 dp at density 2.0 gives 400 px, and the int cast truncates
     * any fraction.
     */
    private int dp(float value) {
        return value <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
