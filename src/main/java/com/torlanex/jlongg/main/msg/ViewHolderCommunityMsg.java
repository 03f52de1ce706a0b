/*
 * Renders a personal-circle card message whose details arrive as a JSON string, parsed into a
 * title, tag, content, type and image path. bindHolder passes the message at the position to
 * setItemData. setItemData first reports a display event once per message id, then fills either
 * the left (received) card or the right (sent) card. setTagBg uses the type number, matched
 * against the constants declared here, to choose the tag's background and text colour. Parse,
 * reporting and number errors are caught and printed, so the bind stops for that row without
 * throwing.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ItemCommunityMsgLayoutBinding;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.PersonCommunityInfoBean;
import com.torlanex.jlongg.main.mark.MarKatEventManager;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.workimpl.util.mark.ItemMarkUtils;
import com.torlanex.library.base.utils.AppTextUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.meerkat.event.AppMarKEventUtil;

import java.util.List;

/**
 * 个人圈子消息
 */
public class ViewHolderCommunityMsg extends MessageRecycleViewHolder {
    /**
     * These are the card containers for received and sent messages. Each one gets the inherited
     * click listener when its card is filled.
     */
    private ConstraintLayout send_left;
    private ConstraintLayout send_right;
    /**
     * 找活
     */
    public static final int FIND_WORK = 4;
    /**
     * 找人
     */
    public static final int FIND_WORKER = 5;
    /**
     * 完善资料
     */
    public static final int PERFECT_INFO = 6;

    /**
     * 招工
     */
    public static final int PUBLISH_WORK = 3;

    /**
     * 求职消息
     */
    public static final int MSG_READ = 7;

    /**
     * 消息快讯
     */
    public static final int MSG_NEWS = 8;

    /**
     * 工作履历
     */
    public static final int MSG_RECORD = 9;

    /**
     * 个人推荐
     */
    public static final int MSG_RECOMMEND = 10;
    private ItemCommunityMsgLayoutBinding mBinding;

    public ViewHolderCommunityMsg(View itemView, Activity activity, boolean isSignChat, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        this.activity = activity;
        this.isSignChat = isSignChat;
        // The binding must exist before initView runs, because initView reads the two card
        // containers from it.
        mBinding = ItemCommunityMsgLayoutBinding.bind(itemView);
        this.messageBroadCastListener = messageBroadCastListener;
        initAlickItemView();
        initView();
    }

    private void initView() {
        send_left = mBinding.sendLeft;
        send_right = mBinding.sendRight;
    }

    @Override
    public void bindHolder(int position, List<MessageBean> list) {
        this.position = position;
        setItemData(list.get(position));
    }

    private void setItemData(MessageBean messageBean) {
        try {
            // The id set from ItemMarkUtils limits the display event to one report per message id,
            // even when a row is rebound while scrolling. The id is recorded before the report is
            // sent.
            if (messageBean != null && !ItemMarkUtils.initialize().containsMsgId(String.valueOf(messageBean.getMsg_id()))) {
                ItemMarkUtils.initialize().addMsgId(String.valueOf(messageBean.getMsg_id()));
                // The group id is parsed from a string and the message id is cast to int. A
                // non-numeric group id throws here, which skips the rest of the bind and lands in
                // the outer catch.
                AppMarKEventUtil.initialize().showChatMsg(Integer.parseInt(messageBean.getGroup_id()), (int) messageBean.getMsg_id(),
                        MarKatEventManager.getInstance().getActivityPage());
            }
            setItemAlickData(messageBean);
            // Both titles are made bold on every bind, whichever side ends up visible.
            AppTextUtils.setTextBold(mBinding.tvLeftTitle);
            AppTextUtils.setTextBold(mBinding.tvRightTitle);
            // With an empty details string, no card content is set on this bind.
            if (!TextUtils.isEmpty(messageBean.getMsg_prodetails()))  {
                PersonCommunityInfoBean msgPathBean = new Gson().fromJson(messageBean.getMsg_prodetails(), PersonCommunityInfoBean.class);
                // A parse that returns null ends the bind. Malformed JSON throws instead and is
                // caught by the outer handler.
                if(msgPathBean == null){
                    return;
                }
                // The sender decides which card is filled. Received messages use the left views
                // and sent messages use the right views.
                if (!NewMessageUtils.isMySendMessage(messageBean)) {
                    send_left.setOnClickListener(onClickListener);
                    mBinding.tvLeftTitle.setText(msgPathBean.getTitle());
                    mBinding.tvLeftLabel.setText(msgPathBean.getTag());
                    mBinding.tvLeftLabelContent.setText(msgPathBean.getContent());
                    // The type is a numeric string. A non-numeric value makes Integer.valueOf
                    // throw, and that error is swallowed, so the tag keeps its previous look. For
                    // example, "5" gets the same style as "3".
                    if (!TextUtils.isEmpty(msgPathBean.getType())){
                        try {
                            setTagBg(mBinding.tvLeftLabel, Integer.valueOf(msgPathBean.getType()));
                        } catch (Exception e) {
                        }
                    }

                    // The image path is appended to a fixed base address and loaded with corners
                    // rounded by 10 pixels. The same default drawable is used while loading and on
                    // failure.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(activity).load("https://api.app.example/" + msgPathBean.getImg()).apply(options)
                            .placeholder(R.drawable.icon_message_fail_default)
                            .error(R.drawable.icon_message_fail_default)
                            .into(mBinding.ivLeftContentImg);
                } else {
                    send_right.setOnClickListener(onClickListener);
                    mBinding.tvRightTitle.setText(msgPathBean.getTitle());
                    mBinding.tvRightLabel.setText(msgPathBean.getTag());
                    mBinding.tvRightLabelContent.setText(msgPathBean.getContent());
                    if (!TextUtils.isEmpty(msgPathBean.getType())){
                        try {
                            setTagBg(mBinding.tvRightLabel, Integer.valueOf(msgPathBean.getType()));
                        } catch (Exception e) {
                        }
                    }
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    Glide.with(activity).load("https://api.app.example/" + msgPathBean.getImg()).apply(options)
                            .placeholder(R.drawable.icon_message_fail_default)
                            .error(R.drawable.icon_message_fail_default)
                            .into(mBinding.ivRightContentImg);

                    // The unread label is shown only on sent cards outside a single chat. For
                    // example, 3 unread members puts 3 into the formatted string, while 0, or a
                    // single chat, hides the label.
                    if (!isSignChat && messageBean.getUnread_members_num() > 0) {
                        mBinding.tvUnreadRight.setVisibility(View.VISIBLE);
                        mBinding.tvUnreadRight.setText(activity.getResources().getString(R.string.message_unread, messageBean.getUnread_members_num()));
                    } else {
                        mBinding.tvUnreadRight.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a tag type to a background and a text colour. Types 3 and 5 share one style, types 6, 9
     * and 10 share another, and types 4, 7 and 8 each have their own. With no default case, any
     * other type, such as 1 or 2, leaves the view unchanged.
     */
    private void setTagBg(TextView textView, int type) {
        switch (type) {
//            找人、招工
            case FIND_WORKER:
            case PUBLISH_WORK:
                textView.setBackgroundResource(R.drawable.draw_bg_fff0ef_4radius);
                textView.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
                break;
//            找活
            case FIND_WORK:
                textView.setBackgroundResource(R.drawable.draw_bg_fff1ea_4radius);
                textView.setTextColor(Color.parseColor("#F0551C"));
                break;
//            完善资料、工作履历、个人推荐
            case PERFECT_INFO:
            case MSG_RECORD:
            case MSG_RECOMMEND:
                textView.setBackgroundResource(R.drawable.draw_bg_faf0f0_4radius);
                textView.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
                break;
//            求职消息
            case MSG_READ:
                textView.setBackgroundResource(R.drawable.draw_bg_f2efff_4radius);
                textView.setTextColor(Color.parseColor("#6C4EEB"));
                break;
//            消息快讯
            case MSG_NEWS:
                textView.setBackgroundResource(R.drawable.draw_bg_eff3ff_4radius);
                textView.setTextColor(Color.parseColor("#2561E8"));
                break;
        }
    }
}
