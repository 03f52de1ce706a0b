/*
 * Renders a chat message that carries a WeChat ID. Messages from others show as a left bubble and
 * the user's own messages as a right bubble, and a button copies the ID to the clipboard. The
 * constructor binds the generated layout and looks up the shared header views. bindHolder reads
 * the message at its position and calls setItemData, which first runs setItemAlickDataSelf to
 * choose the side, avatar, name/time line and read state, then fills the title and content of both
 * bubbles. Avatar taps go to the listener with the stored position and a flag for which side was
 * tapped.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ItemShowWechatLayoutBinding;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.jz.common.mamanger.UserManager;

import java.util.List;

public class ViewHolderShowWechat extends MessageRecycleViewHolder {
    private ItemShowWechatLayoutBinding mBinding;
    /**
     * Group details given at construction; only its verified value is read, and it shows the left
     * certification badge when that value is 2 or 3.
     */
    private GroupDiscussionInfo gnInfo;

    public ViewHolderShowWechat(View itemView, Activity activity, GroupDiscussionInfo gnInfo, boolean isSignChat, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        this.activity = activity;
        this.gnInfo = gnInfo;
        this.messageBroadCastListener = messageBroadCastListener;
        this.isSignChat = isSignChat;
        mBinding = ItemShowWechatLayoutBinding.bind(itemView);
        // Fills the inherited header fields that setItemAlickDataSelf dereferences, so it has to
        // run before any bind.
        initAlickItemViewSelf();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> data) {
        // Stored so the avatar click listeners, created later in setItemData, report the row this
        // holder currently shows.
        this.position = position;
        MessageBean messageBean = data.get(position);
        setItemData(messageBean);
    }

    /**
     * Looks up the two side containers, both avatars and the left name line by id into inherited
     * fields; the views reached through mBinding are not looked up here.
     */
    public void initAlickItemViewSelf() {
        layout_left = itemView.findViewById(R.id.layout_left);
        layout_right = itemView.findViewById(R.id.layout_right);
        img_head_left = itemView.findViewById(R.id.img_head_left);
        img_head_right = itemView.findViewById(R.id.img_head_right);
        tv_username_left = itemView.findViewById(R.id.tv_username_left);

    }

    public void setItemData(MessageBean messageBean) {
        // A null bean returns early, so the row keeps whatever it was last bound with.
        if (messageBean == null) {
            return;
        }
        setItemAlickDataSelf(messageBean);
        // The display name prefers show_name and falls back to real_name. Without user info both
        // titles keep their previous text, because they are only set inside this block.
        String showName = "";
        if (messageBean.getUser_info() != null) {
            showName = !TextUtils.isEmpty(messageBean.getUser_info().getShow_name()) ? messageBean.getUser_info().getShow_name() : messageBean.getUser_info().getReal_name();
            mBinding.tvRightWechatTitle.setText(showName + "微信号: ");
            mBinding.tvWechatTitle.setText(showName + "微信号: ");
        }
        // Both sides get the same text, since setItemAlickDataSelf leaves only one side visible.
        mBinding.tvWechatContent.setText(messageBean.getMsg_text());
        mBinding.tvRightWechatContent.setText(messageBean.getMsg_text());
        // The listener captures this bean, so it is replaced on each bind and copies the current
        // message's text.
        mBinding.tvCopyWechat.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is created with a null label; the short notice appears only if the
            // clipboard reports a primary clip afterwards.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, messageBean.getMsg_text()));
            if (clipboardManager.hasPrimaryClip()) {
                CharSequence charSequence = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                CommonMethod.makeNoticeShort(activity, "已复制", true);
            }
        });
        // The boolean tells the listener which avatar was tapped: false for the left (incoming)
        // side, true for the right (own) side.
        mBinding.imgHeadLeft.setOnClickListener(v -> {
            if (null != messageBroadCastListener) {
                messageBroadCastListener.clickHead(position, false);
            }
        });
        mBinding.imgHeadRight.setOnClickListener(v -> {
            if (null != messageBroadCastListener) {
                messageBroadCastListener.clickHead(position, true);
            }
        });
    }

    /**
     * Lays out the sender side. An incoming message shows the left layout with a name and time
     * line, an avatar chosen by chat type, and click and long-click handlers. The user's own
     * message shows the right layout with its send time, a read-state label and an avatar. Both
     * branches end by setting the two certification badges.
     */
    public void setItemAlickDataSelf(final MessageBean messageBean) {
        layout_left.setVisibility(NewMessageUtils.isMySendMessage(messageBean) ? View.GONE : View.VISIBLE);
        layout_right.setVisibility(NewMessageUtils.isMySendMessage(messageBean) ? View.VISIBLE : View.GONE);

        if (!NewMessageUtils.isMySendMessage(messageBean)) {
            String showName = "";
            if (messageBean.getUser_info() != null && !TextUtils.isEmpty(messageBean.getUser_info().getShow_name())) {
                showName = messageBean.getUser_info().getShow_name();
            } else if (messageBean.getUser_info() != null) {
                showName = messageBean.getUser_info().getReal_name();
            }
            // In a sign chat the name is left out, and a zero send time leaves out the date, so a
            // sign chat with no time gives an empty line.
            tv_username_left.setText((isSignChat ? "" : (showName + "  ")) + (messageBean.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(messageBean.getSend_time())));
            // Group id "10000" together with class type "smart" uses a bundled drawable instead of
            // a loaded avatar.
            if (!TextUtils.isEmpty(messageBean.getGroup_id()) && !TextUtils.isEmpty(messageBean.getClass_type()) && messageBean.getGroup_id().equals("10000") && messageBean.getClass_type().equals("smart")) {
                img_head_left.loadLocalPic(R.drawable.message_list_chat_top_service, position);
            } else {
                // Sign chats, group chats and single chats use setViewForDefault; other types use
                // setViewForRealName, which also gets the real name. The message's own head_pic
                // wins, falling back to the user info picture when head_pic is empty and user info
                // exists.
                if (isSignChat || (!(TextUtils.isEmpty(messageBean.getClass_type()))
                        && (messageBean.getClass_type().equals("groupChat")
                        || messageBean.getClass_type().equals("singleChat")))) {
                    img_head_left.setViewForDefault(TextUtils.isEmpty(messageBean.getHead_pic()) && messageBean.getUser_info() != null ? messageBean.getUser_info().getHead_pic() : messageBean.getHead_pic(), position);
                } else {
                    img_head_left.setViewForRealName(TextUtils.isEmpty(messageBean.getHead_pic()) && messageBean.getUser_info() != null ? messageBean.getUser_info().getHead_pic() : messageBean.getHead_pic(), messageBean.getUser_info() != null ? messageBean.getUser_info().getReal_name() : showName, position);
                }
            }
            img_head_left.setOnClickListener(onClickListener);
            img_head_left.setOnLongClickListener(onHeadLongClickListener);
        } else {
            mBinding.tvTime.setText(Utils.simpleMessageForDate(messageBean.getSend_time()));
            // The read label is only shown and set when the sender equals the logged-in uid;
            // otherwise its visibility is left as it was.
            if (messageBean.getMsg_sender().equals(UclientApplication.getUid())) {
                mBinding.tvReadState.setVisibility(View.VISIBLE);
                // A positive unread count shows 送达 for single chats and 未读 otherwise, both in the
                // blue color; a count of zero shows 已读 in grey.
                if (messageBean.getUnread_members_num() > 0) {
                    if (TextUtils.equals("singleChat", messageBean.getClass_type())) {
                        mBinding.tvReadState.setText("送达");
                    } else {
                        mBinding.tvReadState.setText("未读");
                    }
                    mBinding.tvReadState.setTextColor(ContextCompat.getColor(activity, R.color.color_349DEA));
                } else {
                    mBinding.tvReadState.setText("已读");
                    mBinding.tvReadState.setTextColor(ContextCompat.getColor(activity, R.color.color_b3b3b3));
                }
            }
            // Unlike the left side, single chats are not in the default-avatar case here, so the
            // user's own avatar in a single chat goes through setViewForRealName.
            if (isSignChat || (!(TextUtils.isEmpty(messageBean.getClass_type())) && (messageBean.getClass_type().equals("groupChat")))) {
                img_head_right.setViewForDefault(TextUtils.isEmpty(messageBean.getHead_pic()) ? messageBean.getUser_info().getHead_pic() : messageBean.getHead_pic(), position);
            } else {
                img_head_right.setViewForRealName(TextUtils.isEmpty(messageBean.getHead_pic()) ? messageBean.getUser_info().getHead_pic() : messageBean.getHead_pic(), messageBean.getUser_info().getReal_name(), position);
            }
            img_head_right.setOnClickListener(onClickListener);
        }
        // The left badge view may be absent from the inherited layout, and when present it depends
        // on the group's verified value; the right badge follows the current user's verification.
        if (tvCertificationLeft != null) {
            if (gnInfo != null && (gnInfo.getVerified() == 2 || gnInfo.getVerified() == 3)) {
                tvCertificationLeft.setVisibility(View.VISIBLE);
            } else {
                tvCertificationLeft.setVisibility(View.GONE);
            }
        }
        mBinding.tvCertificationRight.setVisibility(UserManager.isVerified() ? View.VISIBLE : View.GONE);
    }
}
