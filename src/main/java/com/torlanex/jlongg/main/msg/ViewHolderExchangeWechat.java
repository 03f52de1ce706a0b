/*
 * Renders a chat row for WeChat exchange requests. For received messages, setItemData fills in the
 * avatar, send time and message text. It enables the agree and refuse buttons only while is_agree
 * is 0, and their taps forward the message, the choice and the row position to the
 * MessageBroadCastListener. Sent messages show a fixed waiting title. In both directions, a
 * certification badge appears when the group info's verified value is 2 or 3.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ItemApplyWechatLayoutBinding;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.jz.common.meerkat.event.AppMarKEventUtil;

import java.util.List;

public class ViewHolderExchangeWechat extends MessageRecycleViewHolder {

    private ItemApplyWechatLayoutBinding mBinding;

    /**
     * The listener, flags and group info go into inherited fields before the views are looked up;
     * setItemData relies on all of them.
     */
    public ViewHolderExchangeWechat(View itemView, Activity activity, MessageBroadCastListener listener, boolean isSignChat, GroupDiscussionInfo mGnInfo) {
        super(itemView);
        this.activity = activity;
        this.isSignChat = isSignChat;
        this.gnInfo = mGnInfo;
        this.messageBroadCastListener = listener;
        mBinding = ItemApplyWechatLayoutBinding.bind(itemView);
        selfInitAlickItemView();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> messageList) {
        // The position is stored first because the click lambdas made in setItemData pass it to
        // the listener.
        this.position = position;
        MessageBean msg = messageList.get(position);
        setItemData(msg);
    }

    public void selfInitAlickItemView() {
        layout_left = (RelativeLayout) itemView.findViewById(R.id.layout_left);
        layout_right = (RelativeLayout) itemView.findViewById(R.id.layout_right);

        img_head_left = (RoundeImageHashCodeTextLayout) itemView.findViewById(R.id.img_head_left);
        tv_username_left = (TextView) itemView.findViewById(R.id.tv_username_left);
    }

    public void setItemData(final MessageBean message) {
        if (message == null) {
            return;
        }
        // A message counts as the user's own when NewMessageUtils says so. Only one side layout
        // stays visible.
        layout_left.setVisibility(NewMessageUtils.isMySendMessage(message) ? View.GONE : View.VISIBLE);
        layout_right.setVisibility(NewMessageUtils.isMySendMessage(message) ? View.VISIBLE : View.GONE);
        if (!NewMessageUtils.isMySendMessage(message)) {
            tv_username_left.setText(com.hcs.uclient.utils.Utils.simpleMessageForDate(message.getSend_time()));
            if (!TextUtils.isEmpty(message.getHead_pic())) {
                img_head_left.setViewForDefault(message.getHead_pic(), position);
            } else {
                // When head_pic is empty but user_info exists, user_info's picture is passed on
                // even if it is empty too. With no user_info, the avatar is left as before.
                if (message.getUser_info() != null) {
                    img_head_left.setViewForDefault(message.getUser_info().getHead_pic(), position);
                }
            }
            // For example, is_agree 0 gives both buttons full opacity and enables them, and any
            // other value dims both to 0.25 and disables them. This stops a request that has been
            // answered from being answered again.
            if (message.getIs_agree() == 0) {
                mBinding.tvRefuse.setAlpha(1);
                mBinding.tvAgree.setAlpha(1);
                mBinding.tvAgree.setEnabled(true);
                mBinding.tvRefuse.setEnabled(true);
            } else {
                mBinding.tvRefuse.setAlpha(0.25f);
                mBinding.tvAgree.setAlpha(0.25f);
                mBinding.tvAgree.setEnabled(false);
                mBinding.tvRefuse.setEnabled(false);
            }
            img_head_left.setOnClickListener(onClickListener);
            img_head_left.setOnLongClickListener(onHeadLongClickListener);
            mBinding.tvTitle.setText(message.getMsg_text());
            mBinding.tvRefuse.setOnClickListener(v -> {
                // This returns without telling the listener when the button is disabled, so
                // answered rows send nothing.
                if (!mBinding.tvRefuse.isEnabled()) return;
                messageBroadCastListener.refuseOrAgreeExchangeWechat(message, false, position);
            });
            mBinding.tvAgree.setOnClickListener(v -> {
                if (!mBinding.tvAgree.isEnabled()) return;
                // The analytics click is recorded before the agree choice is forwarded; refusing
                // records none.
                AppMarKEventUtil.initialize().clickButton("/chat", 0, "交换微信-同意", "main", 3);
                messageBroadCastListener.refuseOrAgreeExchangeWechat(message, true, position);
            });
            mBinding.imgHeadLeft.setOnClickListener(v -> {
                if (messageBroadCastListener != null)
                    messageBroadCastListener.clickHead(position, false);
            });
        } else {
            // Own requests always show this fixed pending text, whatever the message content.
            mBinding.tvRightTitle.setText("您已申请与对方交换微信，待对方回应");
        }
        // This runs for both directions. If gnInfo is null, or verified is any value other than 2
        // or 3, the badge is hidden.
        if (gnInfo != null && (gnInfo.getVerified() == 2 || gnInfo.getVerified() == 3)) {
            mBinding.tvCertificationLeft.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvCertificationLeft.setVisibility(View.GONE);
        }
    }
}
