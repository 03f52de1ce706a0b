/*
 * Renders a chat message that carries a WeChat QR code image, on the left for messages from others
 * and on the right for the user's own. bindHolder stores the position and calls setItemData. That
 * method runs setItemAlickData to set up the side, avatar, name/date, unread count and tap
 * handler, then loads the QR image from the message extend into the visible side's image view.
 * Tapping either bubble opens LoadWechatQrCodeViewActivity and passes the whole bean as the "BEAN"
 * extra.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ItemShowWechatImgLayoutBinding;
import com.torlanex.jlongg.main.activity.procloud.LoadWechatQrCodeViewActivity;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.jz.basic.imageloader.ImageLoaderOption;
import com.jz.basic.imageloader.ImageLoaderProxy;

import java.util.List;

public class ViewHolderShowWechatQRView extends MessageRecycleViewHolder {

    private ItemShowWechatImgLayoutBinding mBinding;

    public ViewHolderShowWechatQRView(View itemView, Activity activity, GroupDiscussionInfo gnInfo, boolean isSignChat, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        this.activity = activity;
        this.messageBroadCastListener = messageBroadCastListener;
        this.isSignChat = isSignChat;
        this.gnInfo = gnInfo;
        mBinding = ItemShowWechatImgLayoutBinding.bind(itemView);
    }

    @Override
    public void bindHolder(int position, List<MessageBean> data) {
        // Stored before binding so the avatar loads and listeners set up in setItemAlickData use
        // this row's position.
        this.position = position;
        MessageBean messageBean = data.get(position);
        setItemData(messageBean);
    }

    public void setItemData(MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        setItemAlickData(messageBean);
        // Without extend data neither image view is touched.
        if (messageBean.getExtend() != null) {
            if (!NewMessageUtils.isMySendMessage(messageBean)) {
                // Only the image for the visible side is loaded, with a default ImageLoaderOption.
                ImageLoaderProxy.instance().loadInto(activity, messageBean.getExtend().getQr_code(), mBinding.imgQrCode, new ImageLoaderOption());
            } else {
                ImageLoaderProxy.instance().loadInto(activity, messageBean.getExtend().getQr_code(), mBinding.imgQrCodeRight, new ImageLoaderOption());
            }
        }
    }

    /**
     * Overrides the shared setup: it looks up the header views on every bind, then fills exactly
     * one side.
     */
    @Override
    public void setItemAlickData(final  MessageBean messageBean) {
        mBinding. layoutLeft.setVisibility(NewMessageUtils.isMySendMessage(messageBean)?View.GONE:View.VISIBLE);
        mBinding.layoutRight.setVisibility(NewMessageUtils.isMySendMessage(messageBean)?View.VISIBLE:View.GONE);
        // These lookups repeat on each bind, so the inherited fields point at this item's views
        // before they are used below.
        img_head_left = itemView.findViewById(R.id.img_head_left);
        img_head_right = itemView.findViewById(R.id.img_head_right);
        tv_username_left = itemView.findViewById(R.id.tv_username_left);
        tv_unread_right = itemView.findViewById(R.id.tv_unread_right);
        tv_date_right = itemView.findViewById(R.id.tv_date_right);
        if(!NewMessageUtils.isMySendMessage(messageBean)) {
            // Show name falls back to real name; user info has to be non-null for incoming
            // messages here, since it is dereferenced directly.
            String showName="";
            if (!TextUtils.isEmpty(messageBean.getUser_info().getShow_name())) {
                showName = messageBean.getUser_info().getShow_name();
            } else {
                showName = messageBean.getUser_info().getReal_name();
            }
            // Same format as the other holders: no name in sign chats, and no date when the send
            // time is zero.
            tv_username_left.setText((isSignChat ? "" : (showName + "  ")) + (messageBean.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(messageBean.getSend_time())));
            if (!TextUtils.isEmpty(messageBean.getGroup_id()) && !TextUtils.isEmpty(messageBean.getClass_type()) && messageBean.getGroup_id().equals("10000") && messageBean.getClass_type().equals("smart")) {
                img_head_left.loadLocalPic(R.drawable.message_list_chat_top_service, position);
            } else {
                // Sign chats, group chats and single chats use setViewForDefault; other types use
                // setViewForRealName with the real name. A non-empty head_pic on the message is
                // preferred over the user info picture.
                if (isSignChat || (!(TextUtils.isEmpty(messageBean.getClass_type())) && (messageBean.getClass_type().equals("groupChat") || messageBean.getClass_type().equals("singleChat")))) {
                    img_head_left.setViewForDefault(TextUtils.isEmpty(messageBean.getHead_pic()) ? messageBean.getUser_info().getHead_pic() : messageBean.getHead_pic(), position);
                } else {
                    img_head_left.setViewForRealName(TextUtils.isEmpty(messageBean.getHead_pic()) ? messageBean.getUser_info().getHead_pic() : messageBean.getHead_pic(), messageBean.getUser_info().getReal_name(), position);
                }
            }
            img_head_left.setOnClickListener(onClickListener);
            img_head_left.setOnLongClickListener(onHeadLongClickListener);
            // The left bubble tap opens the QR viewer for this message.
            mBinding.sendLeft.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, LoadWechatQrCodeViewActivity.class).putExtra("BEAN",messageBean));
            });

        }else{
            // A zero send time leaves the date blank.
            tv_date_right.setText(messageBean.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(messageBean.getSend_time()));

            if (isSignChat || (!(TextUtils.isEmpty(messageBean.getClass_type())) && (messageBean.getClass_type().equals("groupChat")))) {
                img_head_right.setViewForDefault(TextUtils.isEmpty(messageBean.getHead_pic()) ? messageBean.getUser_info().getHead_pic() : messageBean.getHead_pic(), position);
            } else {
                img_head_right.setViewForRealName(TextUtils.isEmpty(messageBean.getHead_pic()) ? messageBean.getUser_info().getHead_pic() : messageBean.getHead_pic(), messageBean.getUser_info().getReal_name(), position);
            }
            img_head_right.setOnClickListener(onClickListener);
            tv_unread_right.setOnClickListener(onClickListener);
            // The unread label appears only outside sign chats and only when the count is
            // positive, and the count is formatted through the message_unread string resource.
            if (!isSignChat && messageBean.getUnread_members_num() > 0) {
                tv_unread_right.setVisibility(View.VISIBLE);
                tv_unread_right.setText(itemView.getResources().getString(R.string.message_unread, messageBean.getUnread_members_num()));
            } else {
                tv_unread_right.setVisibility(View.GONE);
            }
            // setMessageState is called only when msg_type is one of these five values; msg_type
            // has to be non-null here.
            if (messageBean.getMsg_type().equals("text") ||messageBean.getMsg_type().equals("voice")
                    ||messageBean.getMsg_type().equals("postcard")||messageBean.getMsg_type().equals("link")
                    ||messageBean.getMsg_type().equals("recruitment")) {
                setMessageState(messageBean);
            }
            // The right bubble tap opens the same viewer with this message.
            mBinding.sendRight.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity,LoadWechatQrCodeViewActivity.class).putExtra("BEAN",messageBean));
            });

        }
    }

}
