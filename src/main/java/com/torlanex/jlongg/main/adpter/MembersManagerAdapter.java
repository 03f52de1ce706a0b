/*
 * Lists group members and then up to two action cells: an add cell, and a delete cell for managers
 * only. Both are left out when hideAddOrDeleteIcon is set. getCount, getItem and getView share one
 * rule: positions below list.size() are members, position list.size() is add, and the next
 * position is delete. Clicks on the action cells go to MemberManagerListener.
 */
package com.torlanex.jlongg.main.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.GroupMemberInfo;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Member cells of a group's settings page: avatar and name of each member, and, unless hidden, an
 * add and a delete cell at the end that report to the listener.
 */
public class MembersManagerAdapter extends BaseAdapter {

    public interface MemberManagerListener {
        void addMember();

        void deleteMember();
    }

    private final Activity activity;
    private final String groupId;
    private final String classType;
    private final MemberManagerListener listener;
    /** true: the user manages the group and may remove members. */
    private final boolean isManager;
    private List<GroupMemberInfo> list;
    private boolean hideAddOrDeleteIcon;

    public MembersManagerAdapter(Activity activity, List<GroupMemberInfo> list, String groupId, String classType,
                                 MemberManagerListener listener, boolean isManager) {
        this.activity = activity;
        this.list = list == null ? new ArrayList<>() : list;
        this.groupId = groupId;
        this.classType = classType;
        this.listener = listener;
        this.isManager = isManager;
    }

    public void setHideAddOrDeleteIcon(boolean hideAddOrDeleteIcon) {
        this.hideAddOrDeleteIcon = hideAddOrDeleteIcon;
        notifyDataSetChanged();
    }

    public void updateListView(List<GroupMemberInfo> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    private int extraCells() {
        // For example, 5 members and a manager give 7 cells (0 to 4 members, 5 add, 6 delete). A
        // non-manager gets 6 cells ending with add, and hidden icons give 5.
        return hideAddOrDeleteIcon ? 0 : (isManager ? 2 : 1);
    }

    @Override
    public int getCount() {
        return list.size() + extraCells();
    }

    @Override
    public Object getItem(int position) {
        // Action cells have no data object, so they return null.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only for member positions, and action cells always get a
        // freshly inflated view. The action branches never set the avatar, so a reused view would
        // keep the picture of a member it showed before.
        View view = convertView != null && position < list.size() ? convertView : activity.getLayoutInflater().inflate(R.layout.item_group_member, parent, false);
        RoundeImageHashCodeTextLayout head = view.findViewById(R.id.img_member_head);
        TextView name = view.findViewById(R.id.tv_member_name);
        if (position < list.size()) {
            GroupMemberInfo member = list.get(position);
            head.setViewForRealName(member.getHead_pic(), member.getReal_name(), position);
            // A null or empty real name shows blank text.
            name.setText(TextUtils.isEmpty(member.getReal_name()) ? "" : member.getReal_name());
            // A member position may reuse a view that was an action cell, so its add or delete
            // click handler is cleared here.
            view.setOnClickListener(null);
        } else if (position == list.size()) {
            name.setText("添加");
            view.setOnClickListener(v -> {
                if (listener != null) listener.addMember();
            });
        } else {
            name.setText("删除");
            view.setOnClickListener(v -> {
                if (listener != null) listener.deleteMember();
            });
        }
        return view;
    }
}
