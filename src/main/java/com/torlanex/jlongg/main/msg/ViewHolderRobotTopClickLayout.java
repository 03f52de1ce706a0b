/*
 * Binds a row that shows only a horizontal strip of suggested questions. When the message's
 * msg_question list is non-empty, bindHolder installs a new horizontal layout manager and a new
 * RobotAdapter over that list. The stored listener is passed through so taps on the items reach
 * it. With a null or empty list the strip is hidden.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jongg.widget.SmoothScrollLayoutManager;
import com.torlanex.library.base.utils.LUtils;

import java.util.List;

/**
 * 机器人 我的工作 问题底部布局
 */
class ViewHolderRobotTopClickLayout extends MessageRecycleViewHolder {

    /**
     * These fields are declared here and set in the constructor, and bindHolder hands them to each
     * new adapter.
     */
    private Activity activity;
    private MessageBroadCastListener robotMessageBroadCastListener;
    // 常见问题列表
    private RecyclerView listView_bottom;

    public ViewHolderRobotTopClickLayout(View itemView, Activity mActivity,
                                         MessageBroadCastListener mRobotMessageBroadCastListener) {
        super(itemView);
        activity = mActivity;
        robotMessageBroadCastListener = mRobotMessageBroadCastListener;
        listView_bottom = itemView.findViewById(R.id.listView_bottom);
    }

    @Override
    public void bindHolder(final int position, List<MessageBean> messageBeanList) {
        final MessageBean message = messageBeanList.get(position);

        if (message.getMsg_question() != null && message.getMsg_question().size() > 0) {

            listView_bottom.setVisibility(View.VISIBLE);
            // A new manager and adapter are built on every bind, so nothing from the row's
            // previous message carries over into the strip.
            listView_bottom.setLayoutManager(new SmoothScrollLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // Change animations are turned off and then the animator is removed. After the first
            // bind getItemAnimator returns null, so this block runs once per RecyclerView.
            if (listView_bottom.getItemAnimator() != null) {
                ((SimpleItemAnimator) listView_bottom.getItemAnimator()).setSupportsChangeAnimations(false);
                listView_bottom.setItemAnimator(null);
            }

            // Index 0 exists here because the size check above passed.
            LUtils.e(" message.getMsg_question():" + new Gson().toJson(message.getMsg_question().get(0).getAll_type()));

            listView_bottom.setAdapter(new RobotAdapter(activity, message.getMsg_question(), robotMessageBroadCastListener));

        } else {

            listView_bottom.setVisibility(View.GONE);
        }

    }
}
