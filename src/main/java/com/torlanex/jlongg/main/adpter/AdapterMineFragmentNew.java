package com.torlanex.jlongg.main.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlanex.jlongg.R;

/**
 * Entries of the Mine tab's function list (icon, name and an unread red dot).
 */
public class AdapterMineFragmentNew extends BaseQuickAdapter<AdapterMineFragmentNew.MineFragmentNewBean, BaseViewHolder> {

    public AdapterMineFragmentNew() {
        super(R.layout.item_layout_mine_fragment_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFragmentNewBean item) {
        helper.setImageResource(R.id.iv_icon, item.icon)
                .setText(R.id.tv_name, item.name);
        showRedDot(helper.getView(R.id.tv_red), item.redCount);
    }

    /**
     * Sets the unread count of the entry of this type and shows it on its row if the row is on
     * screen; 0 hides the dot.
     */
    public void setRedDot(RecyclerView recyclerView, int type, int count) {
        for (int i = 0; i < getData().size(); i++) {
            MineFragmentNewBean bean = getData().get(i);
            if (bean.type != type) {
                continue;
            }
            bean.redCount = count;
            RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                showRedDot(holder.itemView.findViewById(R.id.tv_red), count);
            } else {
                notifyItemChanged(i);
            }
        }
    }

    private static void showRedDot(TextView tvRed, int count) {
        if (tvRed == null) {
            return;
        }
        tvRed.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvRed.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public static class MineFragmentNewBean {
        /** 0 invite, 1 work circle, 2 standards, 3 feedback, 4 settings, 5 stories. */
        public int type;
        public int icon;
        public String name;
        public int redCount;

        public MineFragmentNewBean(int type, int icon, String name) {
            this.type = type;
            this.icon = icon;
            this.name = name;
        }

        public int getType() {
            return type;
        }
    }
}
