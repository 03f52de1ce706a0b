/*
 * Binds the robot's opening message. It shows a left-side header with the service avatar, sender
 * name and send time, plus the message text. Below that sit two horizontal strips: msg_class for
 * question categories and msg_question for common questions. Each strip gets its own layout
 * manager and RobotAdapter on every bind and is hidden when its list is null or empty. The same
 * listener reaches both adapters, so taps from either strip go to one handler.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jongg.widget.SmoothScrollLayoutManager;
import com.torlanex.library.base.utils.LUtils;

import java.util.List;

/**
 * 机器人 我的工作 主题内容
 */
class ViewHolderRobotTopLayout extends MessageRecycleViewHolder {
    private Activity activity;
    private MessageBroadCastListener robotMessageBroadCastListener;

    // 常见问题栏目列表
    private RecyclerView listView_top;
    // 常见问题列表
    private RecyclerView listView_bottom;

    //左边布局
    private RelativeLayout layout_left;
    // 客户头像
    protected RoundeImageHashCodeTextLayout img_head_left;
    // 内容
    private TextView tv_text_left;
    // 用户名字
    private TextView tv_username_left;

    public ViewHolderRobotTopLayout(View itemView, Activity mActivity,
                                    MessageBroadCastListener mRobotMessageBroadCastListener) {
        super(itemView);
        activity = mActivity;
        robotMessageBroadCastListener = mRobotMessageBroadCastListener;
        listView_top = itemView.findViewById(R.id.listView_top);
        listView_bottom = itemView.findViewById(R.id.listView_bottom);
        img_head_left = itemView.findViewById(R.id.img_head_left);
        tv_username_left = itemView.findViewById(R.id.tv_username_left);
        layout_left = itemView.findViewById(R.id.layout_left);
        tv_text_left = itemView.findViewById(R.id.tv_text_left);
    }

    @Override
    public void bindHolder(final int position, List<MessageBean> messageBeanList) {
        final MessageBean message = messageBeanList.get(position);
        // The left block is forced visible on each bind, whatever state a recycled row was in.
        layout_left.setVisibility(View.VISIBLE);
        if (message.getUser_info() != null) {
            String employedUser = message.getUser_info().getReal_name();
            // In any package other than "com.torlanex.jlongg", the literal product word is removed
            // from the displayed name.
            if (!Utils.getAppPacKageName(activity).equals("com.torlanex.jlongg")) {
                employedUser = employedUser.replace("筑友通", "");
            }
            img_head_left.loadLocalPic(R.drawable.message_list_chat_top_service, position);
            // isSignChat is inherited. When it is true, only the time is shown. A send_time of 0
            // drops the time, so with isSignChat false and send_time 0 the text is just the name
            // followed by two spaces.
            tv_username_left.setText((isSignChat ? "" : employedUser + "  ") + (message.getSend_time() != 0 ? Utils.simpleMessageForDate(message.getSend_time()) : ""));
            LUtils.e("---bindHolder-11---" + "https://api.app.example/" + message.getUser_info().getHead_pic());
        }

        // An empty text leaves the previous message's text on a recycled row, because nothing
        // clears it.
        if (!TextUtils.isEmpty(message.getMsg_text()))
            tv_text_left.setText(message.getMsg_text());

        // Categories strip: a null or empty msg_class hides it.
        if (message.getMsg_class() != null && message.getMsg_class().size() > 0) {

            listView_top.setVisibility(View.VISIBLE);
            listView_top.setLayoutManager(new SmoothScrollLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            // Same animator removal as the lower strip. It runs only while an animator is still
            // attached.
            if (listView_top.getItemAnimator() != null) {
                ((SimpleItemAnimator) listView_top.getItemAnimator()).setSupportsChangeAnimations(false);
                listView_top.setItemAnimator(null);
            }

            RobotAdapter robotAdapter = new RobotAdapter(activity, message.getMsg_class(), robotMessageBroadCastListener);
            listView_top.setAdapter(robotAdapter);

        } else {
            listView_top.setVisibility(View.GONE);
        }

        // Common-questions strip, bound the same way from msg_question.
        if (message.getMsg_question() != null && message.getMsg_question().size() > 0) {

            listView_bottom.setVisibility(View.VISIBLE);
            listView_bottom.setLayoutManager(new SmoothScrollLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            if (listView_bottom.getItemAnimator() != null) {
                ((SimpleItemAnimator) listView_bottom.getItemAnimator()).setSupportsChangeAnimations(false);
                listView_bottom.setItemAnimator(null);
            }

            listView_bottom.setAdapter(new RobotAdapter(activity, message.getMsg_question(), robotMessageBroadCastListener));

        } else {

            listView_bottom.setVisibility(View.GONE);
        }

    }
}
