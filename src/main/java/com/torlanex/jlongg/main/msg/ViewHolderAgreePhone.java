/*
 * Renders the bubble for an agree-to-exchange-phone or refuse-to-exchange-phone message, using
 * either the incoming (left) layout or the outgoing (right) layout. The constructor binds the view
 * and looks up the shared left and right views. After that, the list calls bindHolder, which
 * passes the message at that position to setItemData. The wording depends on a chat role: role 2
 * gets one text and every other role gets the other. setChatRole applies a role directly, while
 * setItemData reads the role from the message itself.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ItemAgreePhoneNumberLayoutBinding;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;

import java.util.List;

/**
 * 同意/拒绝交换电话消息
 */
public class ViewHolderAgreePhone extends MessageRecycleViewHolder {
    /**
     * 聊天角色：1:求职者 2：发布者
     */
    private int chatRole;

    private ItemAgreePhoneNumberLayoutBinding mBinding;

    public ViewHolderAgreePhone(View itemView, Activity activity, MessageBroadCastListener messageBroadCastListener,
                                boolean isSignChat, GroupDiscussionInfo gInfo) {
        super(itemView);
        this.activity = activity;
        this.isSignChat = isSignChat;
        this.gnInfo = gInfo;
        this.messageBroadCastListener = messageBroadCastListener;
        mBinding = ItemAgreePhoneNumberLayoutBinding.bind(itemView);
        selfInitAlickItemView();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> list) {
        this.position = position;
        setItemData(list.get(position));
    }

    public void setChatRole(int chatRole) {
        this.chatRole = chatRole;
        // A role of 0 or below leaves the current texts unchanged. Any positive role other than 2,
        // such as 1 or 3, gets the non-2 wording.
        if (chatRole > 0) {
            mBinding.tvTitle.setText(chatRole == 2 ? "您也可以直接电话联系我" : "我已留下电话，方便时请直接电话联系我！");
            mBinding.tvCallNow.setText(chatRole == 2 ? "直接电话联系牛人" : "立即电话联系");
        }
    }

    public void selfInitAlickItemView() {
        img_head_left = (RoundeImageHashCodeTextLayout) itemView.findViewById(R.id.img_head_left);
        tv_username_left = (TextView) itemView.findViewById(R.id.tv_username_left);
        layout_left = (RelativeLayout) itemView.findViewById(R.id.layout_left);
        layout_right = (RelativeLayout) itemView.findViewById(R.id.layout_right);

    }

    public void setItemData(MessageBean message) {
        if (message == null) {
            return;
        }
        // Both sides are first set from the sender, so an exit through the catch below still
        // leaves exactly one side visible. The branches below may then override this.
        layout_left.setVisibility(NewMessageUtils.isMySendMessage(message) ? View.GONE : View.VISIBLE);
        layout_right.setVisibility(NewMessageUtils.isMySendMessage(message) ? View.VISIBLE : View.GONE);
        try {
            if (!NewMessageUtils.isMySendMessage(message)) {

                // An incoming refusal is shown on the right side. The send time goes into the left
                // username view and the left bubble is hidden.
                if (TextUtils.equals("refusePhone", message.getMsg_type())) {
                    layout_right.setVisibility(TextUtils.equals("refusePhone", message.getMsg_type()) ? View.VISIBLE : View.GONE);
                    tv_username_left.setText(Utils.simpleMessageForDate(message.getSend_time()));
                    mBinding.tvRightTitle.setText("对方暂时不想交换电话，可以继续留言沟通");
                    layout_left.setVisibility(View.GONE);
                } else {
                    layout_left.setVisibility(View.VISIBLE);
                    // The role defaults to 1 and is replaced only by a positive role from the
                    // message. For example, a message role of 0 keeps 1 and gives the non-2
                    // wording, while 2 gives the other.
                    int num = 1;
                    if (message.getChatRole() > 0) {
                        num = message.getChatRole();
                    }
                    mBinding.tvTitle.setText(num == 2 ? "您也可以直接电话联系我" : "我已留下电话，方便时请直接电话联系我！");
                    mBinding.tvCallNow.setText(num == 2 ? "直接电话联系牛人" : "立即电话联系");

                    // Any non-empty extend JSON hides the contact-period line. Nothing here makes
                    // that line visible again.
                    if (!TextUtils.isEmpty(message.getExtend_json())) {
                        mBinding.tvContactPeriod.setVisibility(View.GONE);
                    }

                    // The message's own head picture is used before the one in user info. When
                    // neither is present, the avatar is not reloaded.
                    if (!TextUtils.isEmpty(message.getHead_pic())) {
                        img_head_left.setViewForDefault(message.getHead_pic(), position);
                    } else if (message.getUser_info() != null && !TextUtils.isEmpty(message.getUser_info().getHead_pic())) {
                        img_head_left.setViewForDefault(message.getUser_info().getHead_pic(), position);
                    }
                    // Both listeners are set again on each bind, so they capture this message and
                    // the current position. The head click passes false as its second argument.
                    img_head_left.setOnClickListener(view -> {
                        if (messageBroadCastListener != null) {
                            messageBroadCastListener.clickHead(position, false);
                        }
                    });
                    mBinding.tvCallNow.setOnClickListener(view -> {
                        messageBroadCastListener.contactUserPhone(message);

                    });
                }
            } else {
                // For outgoing messages, only the right title changes, and its wording depends on
                // whether the type is refusePhone.
                mBinding.tvRightTitle.setText(TextUtils.equals("refusePhone", message.getMsg_type()) ? "您已拒绝交换电话" : "您已同意交换电话");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
