/*
 * Fills a list view with message rows, one MessageBean per position, and reuses recycled row
 * views. getView fills the date, title and text views from the bean at that position. The list is
 * held by reference, so changes made through getList show only after the adapter is notified.
 */
package com.torlanex.jlongg.main.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;

import java.util.List;

/**
 * Rows of the system message box: send date, title and text of each message, oldest first.
 */
public class SystemWorkMessageAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<MessageBean> list;
    private final GroupDiscussionInfo gnInfo;

    public SystemWorkMessageAdapter(Activity activity, List<MessageBean> list, GroupDiscussionInfo gnInfo) {
        this.activity = activity;
        this.list = list;
        this.gnInfo = gnInfo;
    }

    public List<MessageBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public MessageBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; otherwise the row is inflated against parent
        // with attachToRoot false, which keeps its layout params without adding it to the parent.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_recruit_message, parent, false);
        MessageBean bean = list.get(position);
        ((TextView) view.findViewById(R.id.tv_date)).setText(bean.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(bean.getSend_time()));
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(bean.getMsg_title());
        // An empty or null title hides the title view so the row keeps no space for it; rows are
        // recycled, so visibility is set both ways on every bind.
        title.setVisibility(TextUtils.isEmpty(bean.getMsg_title()) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.getMsg_text());
        return view;
    }
}
