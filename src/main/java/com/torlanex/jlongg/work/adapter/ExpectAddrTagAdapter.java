/*
 * Builds label tags in code: each call to getView or getLayoutView makes a new outlined,
 * single-line TextView through createTag. Both constructors reduce their input to a list of
 * PropertiesLabel, so getView reads names the same way in either case. setBold and setSetItemClick
 * affect only tags created after the call, because createTag reads them at that moment.
 */
package com.torlanex.jlongg.work.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlanex.jlongg.work.bean.WorkInfo;

import java.util.List;

/**
 * 标签列表(如招工属性)的标签视图，交给 {@link com.torlanex.jlongg.work.widget.ExpectAddrTagView} 排列
 */
public class ExpectAddrTagAdapter {

    private final Context context;
    private final List<WorkInfo.PropertiesLabel> list;
    private final int textSize;
    private final int textColor;
    private final int strokeColor;
    private final int maxLines;
    private boolean bold;
    private boolean setItemClick = true;

    /**
     * @param textColorRes   文字颜色资源
     * @param strokeColorRes 边框颜色资源
     * @param maxLines       最多显示的行数
     */
    public ExpectAddrTagAdapter(Context context, List<WorkInfo.PropertiesLabel> list, int textSize, int textColorRes, int strokeColorRes, int maxLines) {
        this.context = context;
        // The list is kept by reference, so later changes to it show up in getCount and getView.
        this.list = list;
        this.textSize = textSize;
        this.textColor = ContextCompat.getColor(context, textColorRes);
        this.strokeColor = ContextCompat.getColor(context, strokeColorRes);
        this.maxLines = maxLines;
    }

    /**
     * @param textColor 文字与边框颜色
     */
    public ExpectAddrTagAdapter(Context context, List<com.torlanex.jlongg.main.bean.WorkTypeListBean> list, int textSize, int textColor) {
        this.context = context;
        // A worker card's work types are shown by name, like the labels of the other constructor.
        List<WorkInfo.PropertiesLabel> labels = new java.util.ArrayList<>();
        if (list != null) {
            for (com.torlanex.jlongg.main.bean.WorkTypeListBean workType : list) {
                labels.add(new WorkInfo.PropertiesLabel(workType.getName()));
            }
        }
        this.list = labels;
        this.textSize = textSize;
        this.textColor = textColor;
        // The border uses the text color, and maxLines is fixed at 1.
        this.strokeColor = textColor;
        this.maxLines = 1;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public int getMaxLines() {
        return maxLines;
    }

    public View getView(int position) {
        // position must lie in 0..getCount()-1, or list.get throws.
        return createTag(list.get(position).getName());
    }

    /** 放不下时显示的省略标签 */
    public View getLayoutView() {
        return createTag("...");
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setSetItemClick(boolean setItemClick) {
        this.setItemClick = setItemClick;
    }

    private TextView createTag(String text) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(context);
        tag.setText(text);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tag.setTextColor(textColor);
        tag.setSingleLine(true);
        tag.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Pads 6 dp on the sides and 2 dp top and bottom, truncated to pixels: at density 1.5 that
        // is 9 px and 3 px.
        tag.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(2 * density);
        // The stroke is half a dp but never below 1 px: density 3 gives 1 px (1.5 truncated), and
        // density 4 gives 2 px.
        background.setStroke((int) Math.max(1, density / 2), strokeColor);
        tag.setBackground(background);
        // A clickable tag consumes touches itself; with item clicks turned off, taps pass on to
        // the parent instead.
        tag.setClickable(setItemClick);
        return tag;
    }
}
