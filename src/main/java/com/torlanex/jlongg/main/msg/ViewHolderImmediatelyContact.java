/*
 * Shows a prompt card with a button for calling the other party directly. The constructor binds
 * the layout through view binding and looks up the left username view. On each bind, setItemData
 * shows the card only for messages from someone else and records an exposure event. It also writes
 * the send time and, on a button tap, logs a click event before passing the message to the
 * listener's immediatelyContact.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ItemImmediatelyContactLayoutBinding;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.jz.basic.tools.StringUtils;
import com.jz.common.mamanger.UserManager;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.meerkat.event.MeerkatMapHelperKt;
import com.jz.meerkat.Meerkat;
import com.jz.meerkat.model.bean.MeerkatMap;

import java.util.List;

/**
 * 描述：立即电话联系消息
 */
public class ViewHolderImmediatelyContact extends MessageRecycleViewHolder {

    private ItemImmediatelyContactLayoutBinding mBinding;

    public ViewHolderImmediatelyContact(View itemView, Activity activity, MessageBroadCastListener messageBroadCastListener, boolean isSignChat,
                                        GroupDiscussionInfo gnInfo) {
        super(itemView);
        this.activity = activity;
        this.isSignChat = isSignChat;
        this.gnInfo = gnInfo;
        this.messageBroadCastListener = messageBroadCastListener;
        mBinding = ItemImmediatelyContactLayoutBinding.bind(itemView);

        selfInitAlickItemView();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> messages) {
        this.position = position;
        MessageBean message = messages.get(position);
        setItemData(message);
    }

    public void selfInitAlickItemView() {
        tv_username_left = itemView.findViewById(R.id.tv_username_left);
    }

    public void setItemData(MessageBean message) {
        if (message == null) {
            return;
        }

        // The card is visible only when the sender id differs from the current user id.
        // TextUtils.equals treats two nulls as equal, so in that case the card is hidden.
        mBinding.rlContent.setVisibility(!TextUtils.equals(UserManager.getUserId(), message.getMsg_sender())?View.VISIBLE:View.GONE);
        // The exposure event is recorded on every bind, even when the card is hidden.
        AppMarKEventUtil.initialize().showInfo(getMarkMap());

        // This view shows the formatted send time, not a user name.
        tv_username_left.setText(Utils.simpleMessageForDate(message.getSend_time()));
        mBinding.sendLeft.setOnClickListener(view -> {
            MeerkatMap map = new MeerkatMap();
            map.append("page", "/chat");
            map.append("title", "直接电话联系");
            map.append("seat", 10);
            map.append("block", "popup");
            // The current user id string is converted to an int before it is added to the event
            // map.
            map.append("user_id", StringUtils.stringToInt(UserManager.getUserId()));
            Meerkat.onEvent("click_button", map);
            messageBroadCastListener.immediatelyContact(message);
        });
    }

    private MeerkatMap getMarkMap() {
        // The public info map is built with this title, an empty second argument and 0.
        MeerkatMap map = MeerkatMapHelperKt.getPublicInfoMap("立即电话联系", "", 0);
        return map;
    }

}
