/*
 * Binds a recalled-message row: one centred line reads the sender's real name, or "你" for the
 * user's own message, followed by the message text or a fallback. For the user's own recall, a
 * re-edit link shows while the recall is under 300 seconds old, and tapping it hands the message
 * to the broadcast listener. setBackGround then switches the line between its plain style and the
 * gray rectangle badge.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.library.base.utils.LUtils;

import java.util.List;

/**
 * 消息撤回 文本类
 */
public class ViewHolderRecal extends MessageRecycleViewHolder {
    private TextView tv_text, tv_recall;

    public ViewHolderRecal(View itemView, Activity activity, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        this.activity = activity;
        this.messageBroadCastListener = messageBroadCastListener;
    }

    @Override
    public void bindHolder(int position, List<MessageBean> listData) {
        this.position = position;
        // Views are looked up on every bind, so setBackGround, which reads tv_text, only works
        // after bindHolder has run.
        tv_text = itemView.findViewById(R.id.tv_text);
        tv_recall = itemView.findViewById(R.id.tv_recall);
        setItemData(listData.get(position));
    }

    public void setItemData(final MessageBean message) {
        // The centre bubble always shows. When the message has no text of its own, the fallback "撤回一条消息" is
        // built and shown inside it.
        itemView.findViewById(R.id.rea_center).setVisibility(View.VISIBLE);
        String msg_text = !TextUtils.isEmpty(message.getMsg_text()) ? message.getMsg_text() : "撤回一条消息";

        if (!NewMessageUtils.isMySendMessage(message)) {
            ((TextView) itemView.findViewById(R.id.tv_text)).setText(message.getUser_info().getReal_name() + msg_text);
            tv_recall.setVisibility(View.GONE);
            setBackGround(false);
        } else {
            // 撤回后 300 秒内可重新编辑
            boolean isVisibleRecallText = message.getRecall_time() != 0 && (System.currentTimeMillis() / 1000L - message.getRecall_time()) < 300;
            tv_recall.setVisibility(isVisibleRecallText ? View.VISIBLE : View.GONE);
            tv_text.setText("你" + msg_text);
            setBackGround(isVisibleRecallText);
            // The listener is set again on each own-message bind, so it always refers to the
            // message currently bound.
            tv_recall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageBroadCastListener.reCallMessageText(message);
                }
            });
        }
        LUtils.e((System.currentTimeMillis() / 1000L - message.getRecall_time()) + "---时间差--" + message.getRecall_time());
    }

    public void setBackGround(boolean isVisibleRecallText) {
        tv_text.setBackground(ContextCompat.getDrawable(activity, isVisibleRecallText ? R.color.translucent : R.drawable.draw_rectangle_gray));
        tv_text.setTextColor(ContextCompat.getColor(activity, isVisibleRecallText ? R.color.color_999999 : R.color.color_ffffff));
        // Padding values are pixels: 1 on every side when the link shows, 6 on the left and right
        // otherwise.
        tv_text.setPadding(isVisibleRecallText ? 1 : 6, 1, isVisibleRecallText ? 1 : 6, 1);
    }
}
