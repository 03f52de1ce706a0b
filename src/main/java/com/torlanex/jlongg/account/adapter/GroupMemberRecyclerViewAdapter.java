/*
 * Shows chosen people as a horizontal strip of name labels built in code, one TextView per item.
 * The adapter owns its list. addSingleData and removeUnSelectedData change it and send the
 * matching insert or remove notice, so only that item is animated. A click reports the holder's
 * current adapter position to the OnItemClickLitener.
 */
package com.torlanex.jlongg.account.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanex.jlongg.db.datacenter.entity.JgjAddrList;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选人员横条：每项显示姓名，点一项告知 OnItemClickLitener(通常为取消选中)。
 */
public class GroupMemberRecyclerViewAdapter<T extends JgjAddrList> extends RecyclerView.Adapter<GroupMemberRecyclerViewAdapter.ViewHolder> {

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    /**
     * Never replaced; getList returns this same list, so any outside change needs a matching
     * notify call.
     */
    private final List<T> list = new ArrayList<>();
    private OnItemClickLitener onItemClickLitener;

    public GroupMemberRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public List<T> getList() {
        return list;
    }

    /** 加到末尾并滚到该项 */
    public void addSingleData(T bean, RecyclerView recyclerView) {
        list.add(bean);
        // The new item sits at size minus one; for example, the third person added is index 2,
        // which is both notified and scrolled to.
        notifyItemInserted(list.size() - 1);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(list.size() - 1);
        }
    }

    /** 移出取消选中的 bean */
    public void removeUnSelectedData(T bean) {
        // indexOf uses the beans' equals; only the first match is removed, and an absent bean is
        // ignored.
        int index = list.indexOf(bean);
        if (index >= 0) {
            list.remove(index);
            notifyItemRemoved(index);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        // 8dp converted to pixels, for example 24px at density 3.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        name.setPadding(pad, pad, pad, pad);
        name.setGravity(Gravity.CENTER);
        name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getReal_name());
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time, not the bound one, because removals shift later
            // items without rebinding them; NO_POSITION during a pending removal is skipped.
            int pos = holder.getAdapterPosition();
            if (onItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickLitener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
