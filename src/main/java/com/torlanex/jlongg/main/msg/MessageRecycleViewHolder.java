/*
 * Abstract row holder that subclasses fill through bindHolder. initAlickItemView has to run before
 * setItemAlickData and setMessageState, because those two touch only the views it found and skip
 * any that are still null. activity, messageBroadCastListener, position, isSignChat and gnInfo are
 * read here but never set here, so they must be set before a message is bound. The shared click
 * listeners report position to messageBroadCastListener, which lets the screen act on the tapped
 * row.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hcs.uclient.utils.Utils;
import com.jz.common.mamanger.UserManager;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;

import java.util.List;

/**
 * Base of the chat screen's message rows. A row has a left side (messages of others: avatar, name
 * and time) and a right side (own messages: avatar, read state, sending spinner and failed mark);
 * initAlickItemView looks these shared views up and setItemAlickData fills them for a message.
 */
public abstract class MessageRecycleViewHolder extends RecyclerView.ViewHolder {

    protected Activity activity;
    protected MessageBroadCastListener messageBroadCastListener;
    /**
     * Position of the bound message. The avatar click reports it, so it must be updated on every
     * bind.
     */
    protected int position;
    /** The chat is a single (one-to-one) chat: no sender names on the rows. */
    protected boolean isSignChat;
    /** The conversation the rows belong to. */
    protected GroupDiscussionInfo gnInfo;

    protected RelativeLayout layout_left;
    protected RelativeLayout layout_right;
    protected RoundeImageHashCodeTextLayout img_head_left;
    protected RoundeImageHashCodeTextLayout img_head_right;
    protected TextView tv_username_left;
    /** Text of a left-side row; set by the rows that have one. */
    protected TextView tv_text_left;
    /** Text of a right-side row; set by the rows that have one. */
    protected TextView tv_text_right;
    protected TextView tv_unread_right;
    protected TextView tv_date_right;
    protected ImageButton img_sendfail;
    protected ImageView spinner;
    protected View tvCertificationLeft;
    protected View tvCertificationRight;

    /** Avatar taps tell the screen which side's avatar at this row was tapped. */
    protected View.OnClickListener onClickListener = v -> {
        // With no listener set, avatar taps do nothing.
        if (messageBroadCastListener == null) {
            return;
        }
        if (v == img_head_left) {
            messageBroadCastListener.clickHead(position, false);
        } else if (v == img_head_right) {
            messageBroadCastListener.clickHead(position, true);
        }
    };

    /** A long press on an avatar is not taken, so the row's own long press still applies. */
    protected View.OnLongClickListener onHeadLongClickListener = v -> false;

    /** This screen offers no long-press menu on a message, so the press is not taken. */
    protected View.OnLongClickListener onLongClickListener = v -> false;

    public MessageRecycleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(int position, List<MessageBean> list);

    /** Looks up the shared left/right views of the row; a row without one of them leaves it null. */
    public void initAlickItemView() {
        layout_left = itemView.findViewById(R.id.layout_left);
        layout_right = itemView.findViewById(R.id.layout_right);
        img_head_left = itemView.findViewById(R.id.img_head_left);
        img_head_right = itemView.findViewById(R.id.img_head_right);
        tv_username_left = itemView.findViewById(R.id.tv_username_left);
        tv_unread_right = itemView.findViewById(R.id.tv_unread_right);
        tv_date_right = itemView.findViewById(R.id.tv_date_right);
        img_sendfail = itemView.findViewById(R.id.img_sendfail);
        spinner = itemView.findViewById(R.id.spinner);
        tvCertificationLeft = itemView.findViewById(R.id.tv_certification_left);
        tvCertificationRight = itemView.findViewById(R.id.tv_certification_right);
    }

    /** Shows the side of the message's sender and fills its avatar, name, time and read state. */
    public void setItemAlickData(MessageBean message) {
        // The sender decides which side is shown and the other side is hidden, so a reused holder
        // never keeps the previous message's side.
        boolean mine = NewMessageUtils.isMySendMessage(message);
        if (layout_left != null) {
            layout_left.setVisibility(mine ? View.GONE : View.VISIBLE);
        }
        if (layout_right != null) {
            layout_right.setVisibility(mine ? View.VISIBLE : View.GONE);
        }
        // Avatar source: the message's own head_pic first, then the one in user_info, otherwise
        // null.
        String headPic = !TextUtils.isEmpty(message.getHead_pic()) ? message.getHead_pic()
                : message.getUser_info() != null ? message.getUser_info().getHead_pic() : null;
        // Name source: show_name, falling back to real_name; empty when there is no user_info.
        String showName = message.getUser_info() == null ? ""
                : !TextUtils.isEmpty(message.getUser_info().getShow_name()) ? message.getUser_info().getShow_name() : message.getUser_info().getReal_name();
        // A send_time of 0 shows no date instead of formatting time zero.
        String date = message.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(message.getSend_time());
        if (!mine) {
            if (tv_username_left != null) {
                // In a single chat only the date is shown; otherwise the text is the name, two
                // spaces, then the date.
                tv_username_left.setText((isSignChat ? "" : (showName + "  ")) + date);
            }
            if (img_head_left != null) {
                // Group 10000 with class_type smart gets the local service picture instead of a
                // loaded avatar.
                if ("10000".equals(message.getGroup_id()) && "smart".equals(message.getClass_type())) {
                    img_head_left.loadLocalPic(R.drawable.message_list_chat_top_service, position);
                } else {
                    img_head_left.setViewForRealName(headPic, showName, position);
                }
                // Listeners are set again on every bind, because the view may have been used for
                // another row.
                img_head_left.setOnClickListener(onClickListener);
                img_head_left.setOnLongClickListener(onHeadLongClickListener);
            }
            if (tvCertificationLeft != null) {
                // Verified values 2 and 3 show the mark. Any other value, or a missing
                // conversation, hides it.
                tvCertificationLeft.setVisibility(gnInfo != null && (gnInfo.getVerified() == 2 || gnInfo.getVerified() == 3) ? View.VISIBLE : View.GONE);
            }
        } else {
            if (tv_date_right != null) {
                tv_date_right.setText(date);
            }
            if (tv_unread_right != null) {
                // Any positive unread count shows 未读; 0 or less shows 已读.
                tv_unread_right.setText(message.getUnread_members_num() > 0 ? "未读" : "已读");
            }
            if (img_head_right != null) {
                // The own avatar is named from the signed-in user, not from the message's
                // user_info.
                img_head_right.setViewForRealName(headPic, UserManager.getRealName(), position);
                img_head_right.setOnClickListener(onClickListener);
            }
            if (tvCertificationRight != null) {
                tvCertificationRight.setVisibility(UserManager.isVerified() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** Own messages: the spinner while sending (msg_state 1), the failed mark when sending failed (2). */
    public void setMessageState(MessageBean message) {
        // Any other msg_state, and every message from someone else, hides both the spinner and the
        // failed mark.
        boolean mine = NewMessageUtils.isMySendMessage(message);
        if (spinner != null) {
            spinner.setVisibility(mine && message.getMsg_state() == 1 ? View.VISIBLE : View.GONE);
        }
        if (img_sendfail != null) {
            img_sendfail.setVisibility(mine && message.getMsg_state() == 2 ? View.VISIBLE : View.GONE);
        }
    }
}
