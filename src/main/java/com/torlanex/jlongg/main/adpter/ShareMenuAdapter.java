/*
 * Builds each grid cell as a plain TextView in code, with the item's icon drawn above its name. A
 * recycled cell is reused whenever it is a TextView.
 */
package com.torlanex.jlongg.main.adpter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanex.jlongg.main.bean.ChatManagerItem;

import java.util.List;

/**
 * Share targets of a share dialog's grid: each cell shows the target's icon above its name.
 */
public class ShareMenuAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<ChatManagerItem> list;

    public ShareMenuAdapter(Activity activity, List<ChatManagerItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ChatManagerItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled cell here is one this adapter built, so the type check lets it be reused
        // rather than created again.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        ChatManagerItem item = getItem(position);
        view.setGravity(Gravity.CENTER);
        view.setText(item.getMenuName());
        if (item.getIcon() != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the icon's own size. A null icon leaves the top empty.
            item.getIcon().setBounds(0, 0, item.getIcon().getIntrinsicWidth(), item.getIcon().getIntrinsicHeight());
        }
        view.setCompoundDrawables(null, item.getIcon(), null, null);
        // Cells of a grid need AbsListView.LayoutParams; each cell takes the full column width and
        // the height of its content.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
