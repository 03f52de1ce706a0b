/*
 * Binds a centred notice for a reply to an exchange request as plain grey text. For a message the
 * current user sent, a fixed refusal sentence shows when the holder was built with isRefuse, and
 * nothing otherwise. A message from the other party shows its own text, or nothing if it has none.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.MessageBean;

import java.util.List;

public class ViewHolderRefuseExchange extends MessageRecycleViewHolder {
    private boolean isRefuse;//false 是接受交换 true是拒绝交换

    /**
     * isRefuse is fixed per holder, so accept and refuse rows need separate holders.
     */
    public ViewHolderRefuseExchange(View itemview, boolean isRefuse, Activity activity) {
        super(itemview);
        this.isRefuse = isRefuse;
        this.activity = activity;
    }

    @Override
    public void bindHolder(int position, List<MessageBean> listData) {
        this.position = position;
        setItemData(listData.get(position));
    }

    public void setItemData(final MessageBean message) {
        if (message == null) {
            return;
        }
        TextView tv_text = itemView.findViewById(R.id.tv_text);
        // Clearing the background and setting the colour on each bind gives every row the same
        // plain look.
        tv_text.setBackground(null);
        tv_text.setTextColor(ContextCompat.getColor(activity, R.color.common_color_999999));
        itemView.findViewById(R.id.rea_center).setVisibility(View.VISIBLE);
        // Ownership is decided by comparing msg_sender with the app's uid; an empty sender counts
        // as the other party.
        if (!TextUtils.isEmpty(message.getMsg_sender()) && message.getMsg_sender().equals(UclientApplication.getUid())) {//自己发送的
            if (isRefuse) {
                tv_text.setText("您已拒绝对方交换微信的请求");
            } else {
                tv_text.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(message.getMsg_text())) {
                tv_text.setText(message.getMsg_text());
            } else {
                tv_text.setText("");
            }
        }
    }

}
