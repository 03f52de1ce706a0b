/*
 * Binds a recruitment message card for either side of a chat. On the first bind of a msg_id a show
 * event is recorded. The card is then laid out from the JSON in msg_text_other when present, or
 * from plain msg_text otherwise. Tapping the card records a click event and opens either an in-app
 * route, whose query string becomes Bundle extras, or an H5 page keyed by bill_id, both with
 * request code 5. Errors anywhere in binding are caught and printed, leaving the row partly bound.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.activity.ChatUserInfoActivity;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.PersonWorkInfoBean;
import com.torlanex.jlongg.main.mark.MarKatEventManager;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.workimpl.util.mark.ItemMarkUtils;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;

import java.util.List;

/**
 * 招工消息
 */
public class ViewHolderRecruit extends MessageRecycleViewHolder {
    private TextView tv_recruit_right, tv_recruit_left, tv_content_right, tv_content_left, tv_content_left_tips;
    private TextView describe_tv_recruit_left, describe_tv_content_left;
    private RelativeLayout send_left, layout_left, layout_right;
    private LinearLayout lin_findjob_right, describe_lin_findjob_right;
    private RelativeLayout rea_content_left_new, rea_content_right_new;

    /**
     * Both init calls run once here, so the view fields are ready before any bindHolder call;
     * setItemData also uses the inherited views tv_username_left, img_head_left and
     * tv_unread_right.
     */
    public ViewHolderRecruit(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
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
    public void initItemView() {

        tv_recruit_left = itemView.findViewById(R.id.tv_recruit_left);
        tv_recruit_right = itemView.findViewById(R.id.tv_recruit_right);

        send_left = itemView.findViewById(R.id.send_left);
        layout_left = itemView.findViewById(R.id.layout_left);
        layout_right = itemView.findViewById(R.id.layout_right);

        describe_lin_findjob_right = itemView.findViewById(R.id.describe_lin_findjob_right);
        describe_tv_recruit_left = itemView.findViewById(R.id.describe_tv_recruit_left);
        lin_findjob_right = itemView.findViewById(R.id.lin_findjob_right);
        tv_content_right = itemView.findViewById(R.id.tv_content_right);
        tv_content_left = itemView.findViewById(R.id.tv_content_left);

        describe_tv_content_left = itemView.findViewById(R.id.describe_tv_content_left);
        tv_content_left_tips = itemView.findViewById(R.id.tv_content_left_tips);
        rea_content_left_new = itemView.findViewById(R.id.rea_content_left_new);
        rea_content_right_new = itemView.findViewById(R.id.rea_content_right_new);
    }

    public void setItemData(final MessageBean message) {
        try {
            if (message != null) {
                // ItemMarkUtils remembers msg ids, so the show event is sent only the first time a
                // given msg_id is bound, not each time the row is bound again.
                if (!ItemMarkUtils.initialize().containsMsgId(String.valueOf(message.getMsg_id()))) {
                    ItemMarkUtils.initialize().addMsgId(String.valueOf(message.getMsg_id()));
                    // group_id must parse as an int; otherwise NumberFormatException jumps to the
                    // catch below and the rest of this bind is skipped. msg_id is narrowed to int.
                    AppMarKEventUtil.initialize().showChatMsg(Integer.parseInt(message.getGroup_id()),
                            (int) message.getMsg_id(),
                            "recruit",
                            MarKatEventManager.getInstance().getActivityPage());
                }
            }
            setItemAlickData(message);
            if (!NewMessageUtils.isMySendMessage(message)) {
                if (!TextUtils.isEmpty(message.getMsg_text_other())) {
                    // The title drops the "我的招工信息:" prefix and trims, e.g. "我的招工信息: 木工" becomes
                    // "木工"; the same text fills both the normal and the describe layouts so either
                    // one can be shown.
                    PersonWorkInfoBean info = new Gson().fromJson(message.getMsg_text_other(), PersonWorkInfoBean.class);
                    tv_recruit_left.setText(!TextUtils.isEmpty(info.getMsg_title()) ? info.getMsg_title().replace("我的招工信息:", "").trim() : "");
                    tv_content_left.setText(!TextUtils.isEmpty(message.getMsg_text()) ? message.getMsg_text() : "");
                    describe_tv_recruit_left.setText(!TextUtils.isEmpty(info.getMsg_title()) ? info.getMsg_title().replace("我的招工信息:", "").trim() : "");
                    describe_tv_content_left.setText(!TextUtils.isEmpty(message.getMsg_text()) ? message.getMsg_text() : "");
                    // push_cate picks the layout: 1 shows the describe block instead of the normal
                    // one, 2 shows the normal block with the tips line, and any other value shows
                    // the normal block without tips.
                    if (info.getPush_cate() == 1) {
                        describe_lin_findjob_right.setVisibility(View.VISIBLE);
                        lin_findjob_right.setVisibility(View.GONE);
                    } else if (info.getPush_cate() == 2) {
                        describe_lin_findjob_right.setVisibility(View.GONE);
                        tv_content_left_tips.setVisibility(View.VISIBLE);
                        lin_findjob_right.setVisibility(View.VISIBLE);
                    } else {
                        describe_lin_findjob_right.setVisibility(View.GONE);
                        tv_content_left_tips.setVisibility(View.GONE);
                        lin_findjob_right.setVisibility(View.VISIBLE);
                    }

                    // JSON-backed cards use the newer content area and hide the older divider and
                    // bottom row; the plain-text branch below does the reverse.
                    itemView.findViewById(R.id.view_driver_left).setVisibility(View.GONE);
                    itemView.findViewById(R.id.lin_bottom_left).setVisibility(View.GONE);
                    itemView.findViewById(R.id.rea_content_left_new).setVisibility(View.VISIBLE);
                } else {
                    describe_lin_findjob_right.setVisibility(View.GONE);
                    tv_recruit_left.setText(message.getMsg_text());
                    itemView.findViewById(R.id.view_driver_left).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.lin_bottom_left).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.rea_content_left_new).setVisibility(View.GONE);
                }
                send_left.setOnClickListener(view -> {
                    AppMarKEventUtil.initialize().clickChatMsg(Integer.parseInt(message.getGroup_id()),
                            (int) message.getMsg_id(),
                            "recruit",
                            MarKatEventManager.getInstance().getActivityPage());

                    // The JSON is parsed again at tap time; Gson returns null for empty text,
                    // hence the null check before reading push_cate.
                    PersonWorkInfoBean info = new Gson().fromJson(message.getMsg_text_other(), PersonWorkInfoBean.class);
                    if (null != info && info.getPush_cate() == 1) {
                        // 该类型不进入详情
                        return;
                    }
                    // app_url wins over url. url is only tested for presence: the H5 address is
                    // always built from bill_id.
                    if (!TextUtils.isEmpty(message.getApp_url())) {
                        toAppActivity(message.getApp_url());
                    } else if (!TextUtils.isEmpty(message.getUrl())) {
                        loadH5Url("https://h5.app.example/" + message.getBill_id());
                    }
                });
                if (message.getUser_info() != null) {
                    // The label is the real name, followed by the formatted send time when
                    // send_time is non-zero; without user_info it is only the time, or empty text.
                    tv_username_left.setText(message.getSend_time() == 0 ? message.getUser_info().getReal_name() : message.getUser_info().getReal_name() + " " + Utils.simpleMessageForDate(message.getSend_time()));
                } else {
                    tv_username_left.setText(message.getSend_time() != 0 ? Utils.simpleMessageForDate(message.getSend_time()) : "");
                }
                img_head_left.setOnClickListener(onClickListener);
                // Opens the sender's profile only when user_info carries a non-empty uid.
                img_head_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (message.getUser_info() == null || TextUtils.isEmpty(message.getUser_info().getUid())) {
                            return;
                        }
                        ChatUserInfoActivity.actionStart(activity, message.getUser_info().getUid());
                    }
                });
            } else {
                if (!TextUtils.isEmpty(message.getMsg_text_other())) {
                    // Own messages use the same prefix-stripped title, without the push_cate
                    // layouts.
                    PersonWorkInfoBean info = new Gson().fromJson(message.getMsg_text_other(), PersonWorkInfoBean.class);
                    tv_recruit_right.setText(!TextUtils.isEmpty(info.getMsg_title()) ? info.getMsg_title().replace("我的招工信息:", "").trim() : "");
                    tv_content_right.setText(!TextUtils.isEmpty(message.getMsg_text()) ? message.getMsg_text() : "");

                    itemView.findViewById(R.id.view_driver_right).setVisibility(View.GONE);
                    itemView.findViewById(R.id.lin_bottom_right).setVisibility(View.GONE);
                    itemView.findViewById(R.id.rea_content_right_new).setVisibility(View.VISIBLE);
                } else {
                    itemView.findViewById(R.id.view_driver_right).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.lin_bottom_right).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.rea_content_right_new).setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(message.getMsg_text())) {
                        // Plain text must split into exactly two parts on ":", e.g. "木工招聘:日结"
                        // gives title "木工招聘" and content "日结"; with no colon or more than one,
                        // neither view is set here.
                        String[] split = message.getMsg_text().split(":");
                        if (split.length == 2) {
                            tv_recruit_right.setText(split[0].trim());
                            tv_content_right.setText(split[1].trim());
                        }
                    }
                }
                // The unread marker is hidden for every own recruitment message.
                tv_unread_right.setVisibility(View.GONE);
                // Same routing as the left card, but without the push_cate 1 early return.
                layout_right.setOnClickListener(view -> {
                    AppMarKEventUtil.initialize().clickChatMsg(Integer.parseInt(message.getGroup_id()),
                            (int) message.getMsg_id(),
                            "recruit",
                            MarKatEventManager.getInstance().getActivityPage());
                    if (!TextUtils.isEmpty(message.getApp_url())) {
                        toAppActivity(message.getApp_url());
                    } else if (!TextUtils.isEmpty(message.getUrl())) {
                        loadH5Url("https://h5.app.example/" + message.getBill_id());
                    }
                });
            }
        } catch (Exception e) {
            // Any exception, such as bad JSON or a null field, is only printed; views already set
            // keep their values.
            e.printStackTrace();
        }

    }

    /**
     * 按路由地址跳转，地址中的查询参数放入 Bundle
     */
    private void toAppActivity(String url) {
        // Splits the query into extras and strips it from the route: "/a/b?id=5&from=chat"
        // navigates to "/a/b" with id="5" and from="chat". Pieces not of exactly key=value form,
        // such as "flag" or "a=b=c", are dropped, and values are not URL-decoded.
        Bundle args = new Bundle();
        if (url.contains("?")) {
            String bloUrl = url.substring(url.indexOf("?") + 1, url.length());
            String[] split = bloUrl.split("&");
            for (String s : split) {
                String[] split1 = s.split("=");
                if (split1.length == 2) {
                    args.putString(split1[0], split1[1]);
                }
            }
            url = url.substring(0, url.indexOf("?"));
        }
        if (!TextUtils.isEmpty(url)) {
            // Navigates for a result with request code 5, so the result returns to activity; a url
            // that was only a query string leaves an empty route and nothing opens.
            ARouter.getInstance().build(url).with(args).navigation(activity, 5);
        }
    }

    private void loadH5Url(String url) {
        H5ParamsBean bean = new H5ParamsBean(url);
        // Opens the H5 page for a result, also with request code 5.
        H5Helper.openH5PageForResult(activity, bean, 5);
    }
}
