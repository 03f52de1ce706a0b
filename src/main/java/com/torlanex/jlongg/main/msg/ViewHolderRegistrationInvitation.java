/*
 * Binds a registration invitation received in a chat. bindHolder first fills the sender header
 * through setItemSelfAlickData, then reads applyInvite from the message's extend_json: 1 shows the
 * registered state, and any other value or missing data shows accept and refuse buttons. Refusing
 * calls workerSignUpHandleMessage on the broadcast listener; accepting records a click event and
 * calls onAcceptInvitation. Only left-side views are bound, and setItemSelfAlickData hides that
 * side for the user's own messages.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessageExtend;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.jz.basic.json.JsonProxy;
import com.jz.common.mamanger.UserManager;
import com.jz.common.meerkat.event.AppMarKEventUtil;

import java.util.List;

/**
 * 报名邀请
 */
public class ViewHolderRegistrationInvitation extends MessageRecycleViewHolder {

    // 左边相关的 start------------------------------------
    private TextView mContentViewLeft;
    /**
     * These sit below the invitation text; bindHolder shows either the registered label with the
     * divider, or the two buttons.
     */
    private View mBottomDividerViewLeft;
    private View mAcceptInvitationViewLeft;
    private View mRegisteredViewLeft;
    private View mRefuseInvitationViewLeft;
    // 左边相关的 end------------------------------------

    public ViewHolderRegistrationInvitation(View itemView, boolean isSignChat, Activity activity,
                                            MessageBroadCastListener messageBroadCastListener, GroupDiscussionInfo gInfo) {
        // isSignChat and gnInfo are kept for setItemSelfAlickData, which reads them when binding
        // the header and the certification badges.
        super(itemView);
        this.isSignChat = isSignChat;
        this.gnInfo = gInfo;
        this.activity = activity;
        this.messageBroadCastListener = messageBroadCastListener;
        initAlickItemView();
        initView(itemView);
    }

    private void initView(View itemView) {
        mContentViewLeft = itemView.findViewById(R.id.tv_invitation_left);
        mBottomDividerViewLeft = itemView.findViewById(R.id.v_registered_divider_left);
        mAcceptInvitationViewLeft = itemView.findViewById(R.id.tv_accept_invitation_left);
        mRegisteredViewLeft = itemView.findViewById(R.id.tv_registered_left);
        mRefuseInvitationViewLeft = itemView.findViewById(R.id.tv_refuse_invitation_left);
    }


    @Override
    public void bindHolder(int position, List<MessageBean> listData) {
        this.position = position;
        final MessageBean message = listData.get(position);
        setItemSelfAlickData(message);

        // The accept listener is cleared before the state is decided, so a recycled row never
        // keeps a previous message's handler.
        mAcceptInvitationViewLeft.setOnClickListener(null);

        mContentViewLeft.setText(message.getMsg_text());
        MessageExtend messageExtend = JsonProxy.instance().fromJson(message.getExtend_json(), MessageExtend.class);
        // -1 stands for no data: a null parse result, or one without applyInvite, falls to the
        // button branch.
        int applyInvite = -1;
        if (messageExtend != null && messageExtend.applyInvite != null) {
            applyInvite = messageExtend.applyInvite;
        }

        if (applyInvite == 1) {
            mAcceptInvitationViewLeft.setVisibility(View.GONE);
            mBottomDividerViewLeft.setVisibility(View.VISIBLE);
            mRegisteredViewLeft.setVisibility(View.VISIBLE);
            mRefuseInvitationViewLeft.setVisibility(View.GONE);
            mAcceptInvitationViewLeft.setOnClickListener(null);
        } else {
            mAcceptInvitationViewLeft.setVisibility(View.VISIBLE);
            mBottomDividerViewLeft.setVisibility(View.GONE);
            mRefuseInvitationViewLeft.setVisibility(View.VISIBLE);
            mRegisteredViewLeft.setVisibility(View.GONE);

            // Action code 1 is passed for refusal, with a flag that is true only when msg_type is
            // "applyFor".
            mRefuseInvitationViewLeft.setOnClickListener(view -> messageBroadCastListener.workerSignUpHandleMessage(message, 1, TextUtils.equals("applyFor", message.getMsg_type())));

            mAcceptInvitationViewLeft.setOnClickListener(view -> {
                AppMarKEventUtil.initialize().clickButton("/chat", "接受报名邀请", 4, "main");
                messageBroadCastListener.onAcceptInvitation();
            });
        }
    }

    public void setItemSelfAlickData(final MessageBean message) {
        // The left layout is hidden for the user's own messages, and the header below is filled
        // only for others.
        layout_left.setVisibility(NewMessageUtils.isMySendMessage(message) ? View.GONE : View.VISIBLE);
        if (!NewMessageUtils.isMySendMessage(message)) {
            String showName = !TextUtils.isEmpty(message.getUser_info().getShow_name()) ? message.getUser_info().getShow_name() : message.getUser_info().getReal_name();
            StringBuilder builder = new StringBuilder();
            // Header text is "name  time" with two spaces outside a sign chat, and just the time
            // in a sign chat; show_name is preferred over real_name, and a zero send_time adds
            // nothing.
            builder.append(!isSignChat ? showName + "  " : "");
            builder.append(message.getSend_time() != 0 ? Utils.simpleMessageForDate(message.getSend_time()) : "");
            tv_username_left.setText(builder.toString());
            // Group "10000" with class_type "smart" gets the local service avatar instead of a
            // loaded one.
            if (!TextUtils.isEmpty(message.getGroup_id()) && !TextUtils.isEmpty(message.getClass_type())
                    && message.getGroup_id().equals("10000") && message.getClass_type().equals("smart")) {//展示客服头像
                img_head_left.loadLocalPic(R.drawable.message_list_chat_top_service, position);
            } else {
                // A name-based avatar is used when this is not a sign chat and class_type is empty
                // or neither "groupChat" nor "singleChat". A class_type of "groupChat", or any
                // sign chat, takes the default style. In both cases the message's own head_pic is
                // preferred over user_info's.
                if (!isSignChat && (TextUtils.isEmpty(message.getClass_type()) ||
                        (!message.getClass_type().equals("groupChat")) && (!message.getClass_type().equals("singleChat")))) {
                    img_head_left.setViewForRealName(TextUtils.isEmpty(message.getHead_pic()) ? message.getUser_info().getHead_pic() : message.getHead_pic(),
                            message.getUser_info().getReal_name(), position);
                } else {
                    img_head_left.setViewForDefault(TextUtils.isEmpty(message.getHead_pic()) ? message.getUser_info().getHead_pic() : message.getHead_pic(), position);
                }
            }
            img_head_left.setOnClickListener(onClickListener);
            img_head_left.setOnLongClickListener(onHeadLongClickListener);
        }

        // The inherited badges may be null, hence the checks. The left badge shows for group
        // verified status 2 or 3, and the right one follows the current user's verification.
        if (tvCertificationLeft != null) {
            tvCertificationLeft.setVisibility((null != gnInfo && (gnInfo.getVerified() == 2 || gnInfo.getVerified() == 3)) ? View.VISIBLE : View.GONE);
        }

        if (tvCertificationRight != null) {
            tvCertificationRight.setVisibility(UserManager.isVerified() ? View.VISIBLE : View.GONE);
        }

    }
}
