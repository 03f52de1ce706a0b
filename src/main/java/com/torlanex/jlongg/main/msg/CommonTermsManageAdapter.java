/*
 * RecyclerView adapter that shows a copy of the phrase list and calls the listener with the phrase
 * of the row whose edit view was tapped.
 */
package com.torlanex.jlongg.main.msg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.CommonTermsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the common-phrase management list: the phrase and an edit entry that hands the phrase to
 * the item click listener.
 */
public class CommonTermsManageAdapter extends RecyclerView.Adapter<CommonTermsManageAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(CommonTermsBean termsBean);
    }

    /**
     * The adapter's own copy: setList copies the caller's items, so later changes to the caller's
     * list show only after setList is called again.
     */
    private final List<CommonTermsBean> list = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    /**
     * Returns this, so the listener can be set where the adapter is built.
     */
    public CommonTermsManageAdapter setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void setList(List<CommonTermsBean> data) {
        list.clear();
        // A null list leaves the rows empty.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_terms_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommonTermsBean bean = list.get(position);
        holder.tvContent.setText(bean.getContent());
        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap. The bean is captured at bind time and stays fixed until the row is bound again.
        holder.tvEdit.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvContent;
        final TextView tvEdit;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_terms_content);
            tvEdit = itemView.findViewById(R.id.tv_terms_edit);
        }
    }
}
