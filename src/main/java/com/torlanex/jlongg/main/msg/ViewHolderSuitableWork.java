/*
 * Renders a job application message that the receiver can mark as suitable or unsuitable. For
 * messages from others, bindHolder shows the text with reject and accept buttons, or a masked
 * label in their place once a status is recorded in the extend JSON. For the user's own message it
 * shows the right text only when msg_type is "applyFor" and hides the right layout otherwise.
 * Button taps log a click event and pass the bean to the listener with a status of 1 for reject or
 * 2 for accept.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessageExtend;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.jz.basic.json.JsonProxy;
import com.jz.common.meerkat.event.AppMarKEventUtil;

import java.util.List;

/**
 * 新增适不适合UI
 */
public class ViewHolderSuitableWork extends MessageRecycleViewHolder {

    private TextView mWorkContentViewLeft;
    /**
     * Divider shown together with the masked label once a decision is recorded.
     */
    private View mBottomDividerViewLeft;
    /**
     * Label that replaces both buttons once a decision is recorded.
     */
    private TextView mMaskedViewLeft;
    /**
     * 不合适
     */
    private TextView mRejectViewLeft;
    /**
     * 合适
     */
    private View mAcceptViewLeft;
    /**
     * The shared header views are looked up before initView fills both layouts, the buttons and
     * the right text view.
     */
    public ViewHolderSuitableWork(View itemView, boolean isSignChat, Activity activity, MessageBroadCastListener messageBroadCastListener, GroupDiscussionInfo gInfo) {
        super(itemView);
        this.isSignChat = isSignChat;
        this.gnInfo = gInfo;
        this.activity = activity;
        this.messageBroadCastListener = messageBroadCastListener;

        initAlickItemView();
        initView(itemView);
    }

    /**
     * 接收消息UI初始化
     */
    private void initView(View itemView) {
        layout_left = itemView.findViewById(R.id.layout_left);
        layout_right = itemView.findViewById(R.id.layout_right);
        mWorkContentViewLeft = itemView.findViewById(R.id.tv_work_left);
        mBottomDividerViewLeft = itemView.findViewById(R.id.view_work_left);
        mMaskedViewLeft = itemView.findViewById(R.id.tv_masked_left);
        mRejectViewLeft = itemView.findViewById(R.id.tv_work_reject_left);
        mAcceptViewLeft = itemView.findViewById(R.id.tv_work_accept_left);
        /**发送消息布局*/
        tv_text_right = itemView.findViewById(R.id.tv_text_right);
    }

    @Override
    public void bindHolder(int position, List<MessageBean> data) {
        final MessageBean messageBean = data.get(position);
        setItemAlickData(messageBean);
        // The left layout is for incoming messages and the right for the user's own; the right one
        // may be hidden again further down.
        layout_left.setVisibility(NewMessageUtils.isMySendMessage(messageBean) ? View.GONE : View.VISIBLE);
        layout_right.setVisibility(NewMessageUtils.isMySendMessage(messageBean) ? View.VISIBLE : View.GONE);//发送消息
        if (!NewMessageUtils.isMySendMessage(messageBean)) {
            mRejectViewLeft.setOnClickListener(view -> {
                AppMarKEventUtil.initialize().clickButton("/chat", "不合适", 5, "main");
                // Reject passes status 1; the third argument is true only for applyFor messages.
                messageBroadCastListener.workerSignUpHandleMessage(messageBean, 1, TextUtils.equals("applyFor", messageBean.getMsg_type()));
            });
            mAcceptViewLeft.setOnClickListener(view -> {
                AppMarKEventUtil.initialize().clickButton("/chat", "合适", 6, "main");
                // Accept passes status 2 with true; applyJob messages go to the pay variant of the
                // listener method.
                if (TextUtils.equals("applyJob", messageBean.getMsg_type())) {
                    messageBroadCastListener.workerSignUpHandleMessageForPay(messageBean, 2, true);
                } else {
                    messageBroadCastListener.workerSignUpHandleMessage(messageBean, 2, true);
                }
            });
            mWorkContentViewLeft.setText(messageBean.getMsg_text());
            // The extend JSON is parsed on every bind; a null result leaves status at -1.
            MessageExtend info = JsonProxy.instance().fromJson(messageBean.getExtend_json(),MessageExtend.class);
            int status = -1;
            // applyJob reads apply_job and applyFor reads apply_for, and any other type keeps -1
            // and shows the buttons. For example, applyFor with apply_for 2 hides both buttons and
            // shows the suitable label.
            if (TextUtils.equals("applyJob",messageBean.getMsg_type())){
                if (info!=null){
                    status= info.getApply_job();
                }
            }else if (TextUtils.equals("applyFor",messageBean.getMsg_type())){
                if (info!=null){
                    status= info.getApply_for();
                }
            }
            if (status == 1) {//1 不合适
                mBottomDividerViewLeft.setVisibility(View.VISIBLE);
                mMaskedViewLeft.setVisibility(View.VISIBLE);
                mRejectViewLeft.setVisibility(View.GONE);
                mAcceptViewLeft.setVisibility(View.GONE);
                mMaskedViewLeft.setText("已标记为不合适");
            } else if (status == 2) {
                mBottomDividerViewLeft.setVisibility(View.VISIBLE);
                mMaskedViewLeft.setVisibility(View.VISIBLE);
                mRejectViewLeft.setVisibility(View.GONE);
                mAcceptViewLeft.setVisibility(View.GONE);
                mMaskedViewLeft.setText("已标记为合适");
            } else {//未做操作
                mBottomDividerViewLeft.setVisibility(View.GONE);
                mMaskedViewLeft.setVisibility(View.GONE);
                mRejectViewLeft.setVisibility(View.VISIBLE);
                mAcceptViewLeft.setVisibility(View.VISIBLE);
                mMaskedViewLeft.setText("");
            }
        } else {//发送消息布局右侧
            // Own messages show text only for applyFor; applyJob and any other type hide the whole
            // right layout.
            if (TextUtils.equals("applyFor", messageBean.getMsg_type())) {
                tv_text_right.setText(messageBean.getMsg_text());
                layout_right.setVisibility(View.VISIBLE);
            } else {
                layout_right.setVisibility(View.GONE);
            }
        }
    }
}
