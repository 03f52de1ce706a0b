package com.torlanex.jlongg.main.adpter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanex.jlongg.main.bean.HorizotalItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function grid items (icon above label). Once an item is laid out its size and window position are
 * reported, so the host can place a bubble over it.
 */
public class CalendarMainAdapter extends BaseAdapter {

    public interface CallBackItemHeightListener {
        void callBack(int itemWidth, int itemHeight, int[] location, int pos);
    }

    private final Context context;
    private List<HorizotalItemBean> list;
    private CallBackItemHeightListener callBackItemHeightListener;

    /**
     * @param isShowRedTips unused here, items carry their own red tips
     * @param type          grid kind (1 bookkeeping home)
     * @param numColumns    columns of the grid
     */
    public CalendarMainAdapter(Context context, List<HorizotalItemBean> list, boolean isShowRedTips, int type, int numColumns) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
    }

    public CalendarMainAdapter(Context context, List<HorizotalItemBean> list, boolean isShowRedTips, int type) {
        this(context, list, isShowRedTips, type, 4);
    }

    public void setCallBackItemHeightListener(CallBackItemHeightListener listener) {
        this.callBackItemHeightListener = listener;
    }

    public List<HorizotalItemBean> getList() {
        return list;
    }

    public void updateList(List<HorizotalItemBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HorizotalItemBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        HorizotalItemBean bean = getItem(position);
        view.setGravity(Gravity.CENTER);
        // every cell two lines high: GridView stacks a row under its last cell, so a taller cell (a value, a wrapped
        // label) would sit under the next row
        view.setMinLines(2);
        view.setText(bean.getValue() == null ? bean.getMenu() : bean.getMenu() + "\n" + bean.getValue());
        view.setCompoundDrawablesWithIntrinsicBounds(null, bean.getMenuDrawable(), null, null);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (callBackItemHeightListener != null) {
            view.post(() -> {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                if (position < getCount()) {
                    callBackItemHeightListener.callBack(view.getWidth(), view.getHeight(), location, position);
                }
            });
        }
        return view;
    }
}
