/*
 * Binds a sticky recruitment notice on either side of the chat. After the shared side data is set,
 * the row is wired only when msg_text_other holds JSON. That JSON is parsed into
 * PersonWorkInfoBean, the avatar and bubble of the sender's side get the shared onClickListener,
 * and showFindjob receives the parsed info with a pair of text views. The send-fail button gets
 * the same listener.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.PersonWorkInfoBean;
import com.torlanex.jlongg.main.util.NewMessageUtils;

import java.util.List;

/**
 * 吸顶提示
 */
public class ViewHolderRecruitSticky extends MessageRecycleViewHolder {

    private TextView tv_recruit_right, tv_look_recruit_right, tv_recruit_left,
            tv_look_recruit_left;
    private RelativeLayout send_left, send_right;

    /**
     * Views are found once here; setItemData assumes they exist and uses the inherited
     * onClickListener and head image views.
     */
    public ViewHolderRecruitSticky(View itemView, Activity activity, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        this.activity = activity;
        this.messageBroadCastListener = messageBroadCastListener;
        initAlickItemView();
        initItemView();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> listData) {
        this.position = position;

        setItemData(listData.get(position));
    }

    /**
     * 初始化控件
     */
    private void initItemView() {
        tv_recruit_right = itemView.findViewById(R.id.tv_recruit_right);
        tv_look_recruit_right = itemView.findViewById(R.id.tv_look_recruit_right);
        tv_recruit_left = itemView.findViewById(R.id.tv_recruit_left);
        tv_look_recruit_left = itemView.findViewById(R.id.tv_look_recruit_left);
        send_left = itemView.findViewById(R.id.send_left);
        send_right = itemView.findViewById(R.id.send_right);
    }

    public void setItemData(MessageBean message) {
        // Side-specific base data is set before the try, so it still applies when the JSON part
        // fails.
        setItemAlickData(message);
        try {
            if (!TextUtils.isEmpty(message.getMsg_text_other())) {
                // Malformed JSON throws here and the empty catch ends the bind with no listeners
                // attached for this row.
                PersonWorkInfoBean info = new Gson().fromJson(message.getMsg_text_other(), PersonWorkInfoBean.class);
                if (!NewMessageUtils.isMySendMessage(message)) {
                    send_left.setOnClickListener(onClickListener);
                    img_head_left.setOnClickListener(onClickListener);
                    showFindjob(info, tv_recruit_right, tv_look_recruit_right);
                } else {
                    img_head_right.setOnClickListener(onClickListener);
                    send_right.setOnClickListener(onClickListener);
                    showFindjob(info, tv_recruit_left, tv_look_recruit_left);
                }
                // The send-fail button is looked up on each bind and shares onClickListener with
                // the avatar and bubble.
                ImageButton img_sendfail = itemView.findViewById(R.id.img_sendfail);
                img_sendfail.setOnClickListener(onClickListener);
            }
        } catch (Exception e) {

        }
    }

    private void showFindjob(PersonWorkInfoBean info, TextView tv_pro_name, TextView tv_type_work) {

    }
}
