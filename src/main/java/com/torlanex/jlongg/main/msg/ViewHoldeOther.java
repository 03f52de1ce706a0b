/*
 * Shows a fixed upgrade-prompt text for a message the list cannot render, and hides the center
 * block when that message has no text.
 */
package com.torlanex.jlongg.main.msg;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.library.base.utils.LUtils;

import java.util.List;

public class ViewHoldeOther extends MessageRecycleViewHolder {
    public ViewHoldeOther(View itemView) {
        super(itemView);
    }

    @Override
    public void bindHolder(int position, List<MessageBean> list) {
        // The position is stored on the holder before binding.
        this.position = position;
        setItemData(list.get(position));
    }

    public void setItemData(MessageBean message) {
        // Visibility depends only on whether the message text is empty; the message type is logged
        // with the text but never checked here.
        if (!TextUtils.isEmpty(message.getMsg_text())) {
            ((TextView) itemView.findViewById(R.id.tv_text)).setText("该消息暂时不支持，请升级到最新版本查看");
            LUtils.e(message.getMsg_text() + "---------不支持的消息类型----------" + message.getMsg_type());
            itemView.findViewById(R.id.rea_center).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.rea_center).setVisibility(View.GONE);
        }
    }
}
