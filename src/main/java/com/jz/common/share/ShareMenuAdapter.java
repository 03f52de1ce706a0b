/*
 * Shows share menu entries as centred text with the icon drawn above it. addNewDataList swaps the
 * whole list and redraws it.
 */
package com.jz.common.share;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板的菜单列表：图标在上、名称在下
 */
public class ShareMenuAdapter extends RecyclerView.Adapter<ShareMenuAdapter.Holder> {
    private final List<ShareMenuConfigBean> data = new ArrayList<>();

    public void addNewDataList(List<ShareMenuConfigBean> list) {
        data.clear();
        // A null list leaves the menu empty.
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Converts 12 dp to pixels, so at density 3 this gives 36 px of vertical padding and 18 px
        // between the icon and the text.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablePadding(padding / 2);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShareMenuConfigBean item = data.get(position);
        holder.textView.setText(item.getName());
        // The icon goes in the top slot, and 0 for the other sides means no drawable there.
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the TextView so that binding needs no view lookup.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView textView;

        Holder(TextView view) {
            super(view);
            textView = view;
        }
    }
}
