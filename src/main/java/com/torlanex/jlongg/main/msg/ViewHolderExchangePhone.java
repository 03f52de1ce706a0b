/*
 * Renders a chat row for phone-number exchange messages. bindHolder takes the message at the given
 * position and passes it to setItemData. setItemData shows the left layout for received messages
 * and the right layout for the current user's own messages. For received "exchangePhone" rows it
 * shows either the agree/refuse buttons or a result text, chosen by the state parsed from the
 * message's extend JSON; "directContact" rows show a call button instead. Button taps go to the
 * shared MessageBroadCastListener, while sent rows only change the right-side title or hide that
 * layout.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ItemApplyPhoneNumberLayoutBinding;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessageExtend;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.jz.basic.json.JsonProxy;

import java.util.List;

/**
 * Inherited fields and the view binding must be set before bindHolder runs, because setItemData
 * reads layout_left, layout_right, img_head_left and tv_username_left.
 */
public class ViewHolderExchangePhone extends MessageRecycleViewHolder {

    /**
     * These values are compared with the exchange_phone number read from the extend JSON; 0 is
     * also what getExchangePhoneState returns when there is no extend data, so such rows count as
     * pending.
     */
    public static final int STATE_TODO = 0;//待处理
    public static final int STATE_AGREE = 1;//同意
    public static final int STATE_REFUSE = 2;//拒绝

    private ItemApplyPhoneNumberLayoutBinding mBinding;
    /**
     * Holds the last role passed to setChatRole; setItemData works out its own role from each
     * message instead.
     */
    private int chatRole; //聊天角色

    public ViewHolderExchangePhone(View itemView, Activity activity, MessageBroadCastListener listener, boolean isSignChat, GroupDiscussionInfo mGnInfo) {
        super(itemView);
        this.activity = activity;
        this.isSignChat = isSignChat;
        this.gnInfo = mGnInfo;
        this.messageBroadCastListener = listener;
        mBinding = ItemApplyPhoneNumberLayoutBinding.bind(itemView);
        // This must run after the binding is built and before the first bind, since setItemData
        // dereferences the views it looks up.
        selfInitAlickItemView();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> messageList) {
        // The position is stored before setItemData runs so that the head-click lambda created
        // there reports this row's index.
        this.position = position;
        MessageBean msg = messageList.get(position);
        setItemData(msg);
    }

    public void setChatRole(int role) {
        chatRole = role;
        // Roles of 0 or less leave the label unchanged. Role 2 picks the text for contacting the
        // worker, and any other positive role picks the text for contacting the recruiter. A later
        // directContact bind overwrites this label from the message.
        if (role > 0) {
            mBinding.tvCallNow.setText(role == 2 ? "直接电话联系牛人" : "直接电话联系招聘方");
        }
    }

    public void selfInitAlickItemView() {
        img_head_left = (RoundeImageHashCodeTextLayout) itemView.findViewById(R.id.img_head_left);
        tv_username_left = (TextView) itemView.findViewById(R.id.tv_username_left);
        layout_left = (RelativeLayout) itemView.findViewById(R.id.layout_left);
        layout_right = (RelativeLayout) itemView.findViewById(R.id.layout_right);
    }

    public void setItemData(final MessageBean message) {
        if (message == null) {
            return;
        }
        // Only one of the two side layouts is visible, and the same test runs again below to
        // choose which branch fills it.
        layout_left.setVisibility(NewMessageUtils.isMySendMessage(message) ? View.GONE : View.VISIBLE);
        layout_right.setVisibility(NewMessageUtils.isMySendMessage(message) ? View.VISIBLE : View.GONE);
        if (!NewMessageUtils.isMySendMessage(message)) {
            // The left username view receives the formatted send time, not a user name.
            tv_username_left.setText(com.hcs.uclient.utils.Utils.simpleMessageForDate(message.getSend_time()));
            if (TextUtils.equals("exchangePhone", message.getMsg_type())) {
                //item样式为交换电话样式
                mBinding.sendLeft.setVisibility(View.VISIBLE);
                mBinding.clCallNow.setVisibility(View.GONE);
                mBinding.tvTitle.setText("很想直接电话联系您，是否方便交换电话？");
                // For example, extend JSON whose exchange_phone is 1 gives STATE_AGREE, which
                // hides the handle buttons and shows the agreed result text. A value outside 0 to
                // 2 matches no case and leaves these views as the recycled holder last set them.
                int exchangePhoneState = getExchangePhoneState(message);
                switch (exchangePhoneState) {
                    case STATE_TODO:
                        //待处理
                        mBinding.clHandleUserApply.setVisibility(View.VISIBLE);
                        mBinding.clResult.setVisibility(View.GONE);
                        mBinding.tvChangeResult.setVisibility(View.GONE);
                        break;
                    case STATE_AGREE:
                        //同意
                        mBinding.clHandleUserApply.setVisibility(View.GONE);
                        mBinding.clResult.setVisibility(View.VISIBLE);
                        mBinding.tvChangeResult.setVisibility(View.VISIBLE);
                        mBinding.tvResult.setText("您已同意");
                        mBinding.tvChangeResult.setVisibility(View.GONE);
                        break;
                    case STATE_REFUSE:
                        //拒绝
                        mBinding.clHandleUserApply.setVisibility(View.GONE);
                        mBinding.clResult.setVisibility(View.VISIBLE);
                        mBinding.tvChangeResult.setVisibility(View.VISIBLE);
                        mBinding.tvResult.setText("您已拒绝");
                        mBinding.tvChangeResult.setVisibility(View.GONE);
                        break;
                }
            } else if (TextUtils.equals("directContact", message.getMsg_type())) {
                //item样式为直接电话联系方
                mBinding.sendLeft.setVisibility(View.VISIBLE);
                mBinding.clHandleUserApply.setVisibility(View.GONE);
                mBinding.clCallNow.setVisibility(View.VISIBLE);
                mBinding.clResult.setVisibility(View.GONE);
                mBinding.tvChangeResult.setVisibility(View.GONE);
                mBinding.tvTitle.setText("您也可以直接电话联系我");
                // The role comes from the message and falls back to 1 when it is 0 or less. So the
                // recruiter label shows unless the message role is exactly 2.
                int chatRole1 = message.getChatRole() > 0 ? message.getChatRole() : 1;
                mBinding.tvCallNow.setText(chatRole1 == 2 ? "直接电话联系牛人" : "直接电话联系招聘方");
            }
            // The avatar prefers the message's own head_pic and falls back to user_info's picture.
            // If both are empty, the image is not touched on this bind.
            if (!TextUtils.isEmpty(message.getHead_pic())) {
                img_head_left.setViewForDefault(message.getHead_pic(), position);
            } else if (message.getUser_info() != null && !TextUtils.isEmpty(message.getUser_info().getHead_pic())) {
                img_head_left.setViewForDefault(message.getUser_info().getHead_pic(), position);
            }
            img_head_left.setOnClickListener(v -> {
                if (messageBroadCastListener != null)
                    messageBroadCastListener.clickHead(position, false);
            });
            // Listeners are set again on every bind, so each lambda captures the message that is
            // bound now rather than an earlier one.
            mBinding.tvCallNow.setOnClickListener(v -> {
                //直接联系对方
                messageBroadCastListener.contactUserPhone(message);
            });
            // Refusal passes 2 and agreement below passes 1, the same numbers as STATE_REFUSE and
            // STATE_AGREE.
            mBinding.tvRefuse.setOnClickListener(v -> {
                //拒绝对方电话交换请求
                messageBroadCastListener.exchangePhone(message, 2);
            });
            mBinding.tvAgree.setOnClickListener(v -> {
                //同意电话交换请求
                messageBroadCastListener.exchangePhone(message, 1);
            });
        } else {
            //根据消息类型进行UI变化
            if (TextUtils.equals("exchangePhone", message.getMsg_type())) {
                //申请交换电话
                mBinding.tvRightTitle.setText("您已申请与对方交换电话，待对方回应");
            } else if (TextUtils.equals("agreePhone", message.getMsg_type())) {
                //同意交换电话
                layout_right.setVisibility(View.GONE);
            } else if (TextUtils.equals("refusePhone", message.getMsg_type())) {
                //拒绝交换电话
                mBinding.tvRightTitle.setText("您已拒绝交换电话");
            }
        }
    }

    /**
     * 获取交换电话同意拒绝状态
     */
    private int getExchangePhoneState(MessageBean message) {
        // Returns 0 (STATE_TODO) when the extend JSON is empty or JsonProxy yields null. Otherwise
        // it returns exchange_phone as stored, without checking its range.
        if (!TextUtils.isEmpty(message.getExtend_json())) {
            MessageExtend extend = JsonProxy.instance().fromJson(message.getExtend_json(), MessageExtend.class);
            if (extend != null) {
                return extend.getExchange_phone();
            }
        }
        return 0;
    }
}
