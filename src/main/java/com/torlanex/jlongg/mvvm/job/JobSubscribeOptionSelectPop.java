/*
 * Shows a bottom popup that lists subscribed work types (type 0) or cities (any other type) as
 * check boxes, with a confirm button. setData copies the list and builds one check box per item in
 * the same order, so checkBoxes and data stay aligned by index. confirm walks both lists by index,
 * writes each box's state back into its bean, counts the ticked ones and hands the beans and the
 * count to the listener before dismissing. Call setData before showPop, and again whenever the
 * options change.
 */
package com.torlanex.jlongg.mvvm.job;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torlanex.jlongg.new_base_ui.bean.SubscribeSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅招工的筛选弹窗：type 0 工种，1 城市；勾选后点确定回传选中结果
 */
public class JobSubscribeOptionSelectPop extends PopupWindow {

    public interface OnSelectListener {
        void onSelect(List<SubscribeSelectBean> selectList, int count);
    }

    private final Activity activity;
    private final int type;
    private final LinearLayout optionLayout;
    /**
     * Runs parallel to data: checkBoxes.get(i) belongs to data.get(i).
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Only the list is copied, not the beans, so confirm changes the select flags on the caller's
     * own beans.
     */
    private List<SubscribeSelectBean> data = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public JobSubscribeOptionSelectPop(Activity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        // Any type other than 0 gets the city title.
        title.setText(type == 0 ? "订阅的工种" : "订阅的城市");
        title.setTextColor(0xFF333333);
        title.setTextSize(16);
        content.addView(title);

        optionLayout = new LinearLayout(activity);
        optionLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(optionLayout);
        // A height of 0 with weight 1 gives the scroll area whatever is left of the 360dp after
        // the title and the button. A long list then scrolls inside that area while the confirm
        // button stays in view.
        content.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(0xFF1E88E5);
        confirm.setPadding(padding, padding / 2, padding, padding / 2);
        confirm.setOnClickListener(v -> confirm());
        content.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (360 * density));
        // Being focusable and outside-touchable with a non-null background lets a touch outside
        // the popup, or the back key, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setData(List<SubscribeSelectBean> list) {
        // The list is copied so that later changes to the caller's list cannot break the index
        // pairing with checkBoxes.
        data = new ArrayList<>(list);
        optionLayout.removeAllViews();
        checkBoxes.clear();
        for (SubscribeSelectBean bean : data) {
            CheckBox checkBox = new CheckBox(activity);
            checkBox.setText(bean.getName());
            checkBox.setChecked(bean.isSelect());
            optionLayout.addView(checkBox);
            checkBoxes.add(checkBox);
        }
    }

    public void showPop(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void confirm() {
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            boolean checked = checkBoxes.get(i).isChecked();
            data.get(i).setSelect(checked);
            // For example, with three options and the first and third ticked, all three beans are
            // updated and count ends at 2.
            if (checked) {
                count++;
            }
        }
        if (onSelectListener != null) {
            // The listener receives every option, ticked or not; count tells how many are ticked.
            onSelectListener.onSelect(data, count);
        }
        dismiss();
    }
}
