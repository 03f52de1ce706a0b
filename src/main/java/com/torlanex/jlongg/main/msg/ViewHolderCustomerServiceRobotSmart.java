/*
 * Renders a reply from the smart customer-service robot. Each reply shows the bundled service
 * avatar, the sender's name with the send time, the message text followed by an optional clickable
 * link title, and a bottom action for reaching a human agent. bindHolder does all the work, using
 * view references found once in the constructor. A link tap is routed by the message path to the
 * picture viewer, a native page or a web page, checked in that order. The bottom action first
 * marks the message path as smart, then asks the listener to connect the service.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessagePath;
import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.SpanTextHelper;

import java.util.List;

/**
 * 智能客服
 */
class ViewHolderCustomerServiceRobotSmart extends MessageRecycleViewHolder {
    public ViewHolderCustomerServiceRobotSmart(View itemView, Activity activity, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        this.activity = activity;
        img_head_left = itemView.findViewById(R.id.img_head_left);
        tv_username_left = itemView.findViewById(R.id.tv_username_left);
        tv_text_left = itemView.findViewById(R.id.tv_text_left);
        tvBottom = itemView.findViewById(R.id.tv_bottom);
        this.messageBroadCastListener = messageBroadCastListener;
    }


    /**
     * These fields are declared in this class, so the constructor's assignments and the reads in
     * bindHolder use them rather than any same-named inherited fields.
     */
    private Activity activity;
    protected RoundeImageHashCodeTextLayout img_head_left;
    private TextView tv_username_left, tvBottom;

    @Override
    public void bindHolder(int position, List<MessageBean> messageBeanList) {
        MessageBean messageBean = messageBeanList.get(position);
        try {
            // The avatar and name line are filled only when user info exists. The avatar is always
            // the bundled service image, never a picture taken from the message.
            if (messageBean.getUser_info() != null) {
                img_head_left.loadLocalPic(R.drawable.message_list_chat_top_service, position);
                tv_username_left.setText(messageBean.getUser_info().getReal_name() + "  " + Utils.simpleMessageForDate(messageBean.getSend_time()));
            }
            String text = messageBean.getMsg_text();
            // If the title stays empty, no link span is appended and only the text is shown.
            String urlTitle = "";
            if (messageBean.getMsg_path() != null) {
                urlTitle = messageBean.getMsg_path().getUrl_title();
            }
            // The clickable span below only receives taps because LinkMovementMethod is set on the
            // view.
            tv_text_left.setMovementMethod(LinkMovementMethod.getInstance());
            SpanTextHelper helper = new SpanTextHelper();
            helper.append(text);
            if (!TextUtils.isEmpty(urlTitle)) {
                // The link uses the theme's primary colour at size 16. The fifth argument is
                // always true here, because this branch runs only for a non-empty title.
                helper.append(
                        urlTitle,
                        ThemeUtils.getThemeColor(activity, R.attr.colorPrimary),
                        16,
                        false,
                        !TextUtils.isEmpty(urlTitle),
                        new SpanTextHelper.SimpleClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Path type img is checked first, then the native URL, then the H5
                                // URL. If none is set, the tap does nothing.
                                if (messageBean.getMsg_path() != null) {
                                    if (!TextUtils.isEmpty(messageBean.getMsg_path().getPath_type()) && "img".equals(messageBean.getMsg_path().getPath_type())) {
                                        messageBroadCastListener.onPictureClick(position);
                                    } else if (!TextUtils.isEmpty(messageBean.getMsg_path().getAndroid_url())) {
                                        HandleMsgUtils.openPage(messageBean.getMsg_path().getAndroid_url(), activity);
                                    } else if (!TextUtils.isEmpty(messageBean.getMsg_path().getAndroid_h5_url())) {
                                        ActionStartUtils.actionStartToWeb(activity, messageBean.getMsg_path().getAndroid_h5_url());
                                    }
                                }
                            }
                        });
            }
            tv_text_left.setText(helper.build());

            // The tap is reported to analytics before the message is changed.
            tvBottom.setOnClickListener((v) -> {
                AppMarKEventUtil.initialize().clickButton("/smart/customer/service", "联系人工客服", 1, "main");
                MessagePath path = messageBean.getMsg_path();
                if (path == null) {
                    // A missing path is replaced by a new one, so the message carries a path typed
                    // smart before the listener receives the position.
                    path = new MessagePath();
                }
                path.setPath_type("smart");
                messageBean.setMsg_path(path);
                messageBroadCastListener.clickConnectService(position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
