/*
 * Renders one robot support-record message as a chat row. The constructor looks up each child view
 * once. bindHolder fills them from the MessageBean at the given position and shows or hides the
 * title, path description, picture and feedback sections by visibility. The contact strip and the
 * two feedback buttons each get a tap handler that captures the bound message and position and
 * forwards them to the stored MessageBroadCastListener. setResolved runs last and styles the
 * feedback pair from is_help. It is public, so it can also restyle a row outside a full bind.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.util.GlideUtils;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.jz.basic.tools.BitmapUtils;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.DensityUtils;

import java.util.List;

/**
 * 机器人 日常记录
 */
public class ViewHolderRobotRecord extends MessageRecycleViewHolder {

    // 客户头像
    protected RoundeImageHashCodeTextLayout img_head_left;
    // 标题
    private TextView tv_title;
    // 标题下分割线
    private View view_1;
    // 内容
    private TextView tv_text_left;
    // 消息图文路径图
    private ImageView img_src;
    // 消息图文路径 描述
    private TextView tv_bottom;
    // 消息图文路径 图标
    private ImageView img_bottom;
    // 点击详情，联系人工客服
    private LinearLayout lin_bottom;
    // 左侧内容
    private LinearLayout lin_left;
    // 用户名文字
    private TextView tv_username_left;
    // 解决
    private LinearLayout lin_solved;
    // 未解决
    private LinearLayout lin_unresolved;
    // 解决
    private TextView tv_solved;
    // 未解决
    private TextView tv_unresolved;
    // 解决布局
    private ConstraintLayout layout_solved;

    public ViewHolderRobotRecord(View itemView, Activity activity, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        // activity and messageBroadCastListener are inherited fields. The tap lambdas and
        // setResolved read them later, so they must be set before the first bind.
        this.activity = activity;
        this.messageBroadCastListener = messageBroadCastListener;
        img_head_left = itemView.findViewById(R.id.img_head_left);
        tv_username_left = itemView.findViewById(R.id.tv_username_left);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_text_left = itemView.findViewById(R.id.tv_text_left);
        img_src = itemView.findViewById(R.id.img_src);
        tv_bottom = itemView.findViewById(R.id.tv_bottom);
        img_bottom = itemView.findViewById(R.id.img_bottom);
        lin_bottom = itemView.findViewById(R.id.lin_bottom);
        lin_left = itemView.findViewById(R.id.lin_left);
        view_1 = itemView.findViewById(R.id.view_1);
        layout_solved = itemView.findViewById(R.id.layout_solved);
        lin_unresolved = itemView.findViewById(R.id.lin_unresolved);
        lin_solved = itemView.findViewById(R.id.lin_solved);
        tv_unresolved = itemView.findViewById(R.id.tv_unresolved);
        tv_solved = itemView.findViewById(R.id.tv_solved);
    }

    @Override
    public void bindHolder(final int position, List<MessageBean> messageBeanList) {
        // Keeps the bound index in the inherited position field as well as in the lambdas that
        // capture the parameter.
        this.position = position;
        final MessageBean message = messageBeanList.get(position);

        // The avatar and name are written only when user_info is present. Otherwise a recycled row
        // keeps the avatar and name of whatever message it showed before.
        if (message.getUser_info() != null) {
            img_head_left.loadLocalPic(R.drawable.message_list_chat_top_service, position);
            tv_username_left.setText("筑友通客服" + "  " + Utils.simpleMessageForDate(message.getSend_time()));
        }
        // The title and the divider under it share one visibility, so the divider never shows
        // without a title.
        if (!TextUtils.isEmpty(message.getMsg_title())) {
            tv_title.setText(message.getMsg_title());
            tv_title.setVisibility(View.VISIBLE);
            view_1.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
        }
        tv_text_left.setText(message.getMsg_text());
        // The path row appears only when msg_path has a non-empty desc. Its icon is hidden for
        // path_type "smart": path_type "smart" with desc "abc" shows the text without the icon,
        // and any other type shows both.
        if (message.getMsg_path() != null && !TextUtils.isEmpty(message.getMsg_path().getDesc())) {
            img_bottom.setVisibility("smart".equals(message.getMsg_path().getPath_type()) ? View.GONE : View.VISIBLE);
            tv_bottom.setText(message.getMsg_path().getDesc());
            tv_bottom.setVisibility(View.VISIBLE);
        } else {
            img_bottom.setVisibility(View.GONE);
            tv_bottom.setVisibility(View.GONE);
        }
        // Only the first entry of msg_src is shown, as a relative path joined to a fixed host. The
        // picture is also suppressed when the title is exactly the "[图片]" placeholder, even if
        // msg_src has entries.
        if (message.getMsg_src() != null && message.getMsg_src().size() > 0&&!"[图片]".equals(message.getMsg_title())) {
            img_src.setVisibility(View.VISIBLE);
            GlideUtils glideUtils = new GlideUtils();
            glideUtils.loadRoundCornerImage(activity, img_src, "https://cdn.app.example/" + message.getMsg_src().get(0), 10, 0, 0);
        } else {
            img_src.setVisibility(View.GONE);
        }
        // 联系人工客服
        lin_bottom.setOnClickListener(view -> {
            // With no listener the tap does nothing, including the analytics event.
            if (null == messageBroadCastListener) return;
            // The analytics click is recorded only when desc is exactly the "contact human
            // support" text. The connect callback below fires for any desc.
            if (null != message.getMsg_path() && !TextUtils.isEmpty(message.getMsg_path().getDesc()) && message.getMsg_path().getDesc().equals("点击联系人工客服")) {
                AppMarKEventUtil.initialize().clickButton("/smart/customer/service", "联系人工客服", 1, "main");
            }
            messageBroadCastListener.clickConnectService(position);
        });

        lin_solved.setOnClickListener(view -> {
            if (null == messageBroadCastListener) return;
            // 如果点了解决或者未解决，直接return
            if (message.getIs_help() != 0) return;
            // Solved is reported as 1. Unresolved below is reported as 0, while setResolved reads
            // is_help 2 as unresolved, so the callback code and the stored code differ for that
            // case.
            messageBroadCastListener.clicksolved(position, 1);
        });

        lin_unresolved.setOnClickListener(view -> {
            if (null == messageBroadCastListener) return;
            // 如果点了解决或者未解决，直接return
            if (message.getIs_help() != 0) return;
            messageBroadCastListener.clicksolved(position, 0);
        });
        // Runs after the listeners are attached, so the styling always matches the is_help value
        // those listeners check.
        setResolved(message);
    }

    /**
     * 选中 是否解决触发ui变化
     */
    public void setResolved(MessageBean message) {
        // The feedback section appears only for a real question: a null, empty or "0" question_id
        // hides it.
        if (!TextUtils.isEmpty(message.getQuestion_id()) && !message.getQuestion_id().equals("0")) {
            layout_solved.setVisibility(View.VISIBLE);
            // is_help 0 draws both buttons in the neutral style, 1 highlights solved in the theme
            // primary colour, and 2 highlights unresolved. Any other value keeps the section
            // visible but leaves the styling from the row's previous bind.
            if (message.getIs_help() == 0) {
                tv_solved.setCompoundDrawablesWithIntrinsicBounds(BitmapUtils.getVectorDrawable(activity, R.drawable.chat_vector_solved_normal), null, null, null);
                // Icon-to-text spacing is 5dp converted to pixels for the current screen density.
                tv_solved.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                tv_solved.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                lin_solved.setBackground(ContextCompat.getDrawable(activity, R.drawable.draw_bg_f5ff5f5_17radius));

                tv_unresolved.setCompoundDrawablesWithIntrinsicBounds(BitmapUtils.getVectorDrawable(activity, R.drawable.chat_vector_unresolved_normal), null, null, null);
                tv_unresolved.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                tv_unresolved.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                lin_unresolved.setBackground(ContextCompat.getDrawable(activity, R.drawable.draw_bg_f5ff5f5_17radius));
            } else if (message.getIs_help() == 1) {
                tv_solved.setCompoundDrawablesWithIntrinsicBounds(BitmapUtils.getVectorDrawable(activity, R.drawable.chat_vector_solved_select), null, null, null);
                tv_solved.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                tv_solved.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
                lin_solved.setBackground(ContextCompat.getDrawable(activity, R.drawable.draw_bg_01add6_f0fcff_17radius));

                tv_unresolved.setCompoundDrawablesWithIntrinsicBounds(BitmapUtils.getVectorDrawable(activity, R.drawable.chat_vector_unresolved_normal), null, null, null);
                tv_unresolved.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                tv_unresolved.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                lin_unresolved.setBackground(ContextCompat.getDrawable(activity, R.drawable.draw_bg_f5ff5f5_17radius));
            } else if (message.getIs_help() == 2) {
                tv_solved.setCompoundDrawablesWithIntrinsicBounds(BitmapUtils.getVectorDrawable(activity, R.drawable.chat_vector_solved_normal), null, null, null);
                tv_solved.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                tv_solved.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                lin_solved.setBackground(ContextCompat.getDrawable(activity, R.drawable.draw_bg_f5ff5f5_17radius));

                tv_unresolved.setCompoundDrawablesWithIntrinsicBounds(BitmapUtils.getVectorDrawable(activity, R.drawable.chat_vector_unresolved_select), null, null, null);
                tv_unresolved.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                tv_unresolved.setTextColor(ThemeUtils.getThemeColor(activity, R.attr.colorPrimary));
                lin_unresolved.setBackground(ContextCompat.getDrawable(activity, R.drawable.draw_bg_01add6_f0fcff_17radius));
            }

        } else {
            layout_solved.setVisibility(View.GONE);
        }
    }


}
