/*
 * Renders a check-in message. It shows the check-in text and formatted send time on the left for
 * messages from others, or on the right for the user's own. The constructor looks up the shared
 * header views and then this layout's own views. bindHolder stores the position and calls
 * setItemData, which runs the shared setItemAlickData before filling the chosen side. Tapping a
 * bubble routes to the attendance sign detail page with the sign id.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.message.MessageUtils;
import com.torlanex.jlongg.main.util.NewMessageUtils;

import java.util.List;

public class ViewHolderSignIn extends MessageRecycleViewHolder {
    private TextView tv_sign_addr_right;
    private TextView tv_sign_time_right;
    private TextView tv_sign_addr_left;
    private TextView tv_sign_time_left;
    private LinearLayout lin_left;
    private LinearLayout lin_right;

    public ViewHolderSignIn(View itemView, Activity activity, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        this.activity = activity;
        this.messageBroadCastListener = messageBroadCastListener;
        // The shared views are looked up first, then the views specific to this layout.
        initAlickItemView();
        initItemView();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> data) {
        // Stored before setItemData so the shared setup uses this row's position.
        this.position = position;
        MessageBean messageBean = data.get(position);
        setItemData(messageBean);
    }

    public void initItemView() {
        tv_sign_addr_left = itemView.findViewById(R.id.tv_sign_addr_left);
        tv_sign_time_left = itemView.findViewById(R.id.tv_sign_time_left);
        tv_sign_addr_right = itemView.findViewById(R.id.tv_sign_addr_right);
        tv_sign_time_right = itemView.findViewById(R.id.tv_sign_time_right);
        lin_left = itemView.findViewById(R.id.lin_left);
        lin_right = itemView.findViewById(R.id.lin_right);
    }

    public void setItemData(MessageBean messageBean) {
        setItemAlickData(messageBean);
        // Built by MessageUtils.getSignText with a single space as separator; the same string goes
        // to whichever side is shown.
        String signText = MessageUtils.getSignText(messageBean, " ");
        if (!NewMessageUtils.isMySendMessage(messageBean)) {
            tv_sign_addr_left.setText(signText);
            tv_sign_time_left.setText("签到时间：" + Utils.signeMessageForDate(messageBean.getSend_time()));
            // The route is opened only when the message text is non-empty and sign_id is positive;
            // otherwise the tap does nothing. The sign id is passed under the key "INT".
            lin_left.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(messageBean.getMsg_text()) && messageBean.getSign_id() > 0) {
                    ARouter.getInstance().build("/signin_client/attendance_sign_detail")
                            .withSerializable("INT", messageBean.getSign_id())
                            .navigation();
                }
            });
        } else {
            tv_sign_addr_right.setText(signText);
            tv_sign_time_right.setText("签到时间：" + Utils.signeMessageForDate(messageBean.getSend_time()));
            // Same guard and route as the left side.
            lin_right.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(messageBean.getMsg_text()) && messageBean.getSign_id() > 0) {
                    ARouter.getInstance().build("/signin_client/attendance_sign_detail")
                            .withSerializable("INT", messageBean.getSign_id())
                            .navigation();
                }
            });
        }
        // The send-failure icon uses the shared click listener whichever side is shown.
        img_sendfail.setOnClickListener(onClickListener);
    }
}
