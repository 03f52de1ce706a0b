/*
 * Renders a chat card for a recruitment job-detail message. setItemData first updates a per-user
 * tip counter kept in SPUtils and sets a label that depends on who sent the message. It then
 * parses the message's JSON details into JobDetailMessage, first unwrapping it if it is a
 * JSON-encoded string, and fills in the title, urgent icon, description, risk notice and shortened
 * address. It also wires three taps: the card opens the job detail route, the risk link opens an
 * H5 page, and the call button starts the contact flow. The whole bind runs inside a try/catch
 * that only logs failures.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.dialog.CommentDialog;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.jlongg.work.bean.JobDetailMessage;
import com.torlanex.jlongg.work.widget.ExpectAddrTagView;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.StringUtil;
import com.jz.basic.tools.StringUtils;
import com.jz.common.AppGlobal;
import com.jz.common.contact.ContactHelper;
import com.jz.common.contact.bean.ContactCategoryEnum;
import com.jz.common.contact.bean.ContactConfigParamsBean;
import com.jz.common.contact.bean.ContactTypeEnum;
import com.jz.common.contact.impl.SimpleContactResultListener;
import com.jz.common.utils.SpanTextHelper;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;

import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewHolderFindJobDetail extends MessageRecycleViewHolder {

    private TextView message_job_detail_time, message_find_job_tips, tv_to_map,
            message_job_detail_title, message_job_detail_describe, txt_call_phone;
    private LinearLayout job_parent_item, find_job_detail;
    private RelativeLayout ll_address;
    private ExpectAddrTagView work_type_tag_view;

    /**
     * Shows the fixed risk warning built on every bind; tvRiskTitle and tvRiskSkip below are set
     * bold next to it, and tapping tvRiskSkip opens the safety page.
     */
    private AppCompatTextView tvRisk;

    private AppCompatTextView tvRiskTitle;
    private AppCompatTextView tvRiskSkip;
    /**
     * Visible only when the job's stickStatus is 1.
     */
    private AppCompatImageView ivWorkUrgent;


    public ViewHolderFindJobDetail(View itemView, Activity activity, boolean isSignChat, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);
        this.activity = activity;
        this.isSignChat = isSignChat;
        this.messageBroadCastListener = messageBroadCastListener;
        // The views must be looked up here, before any bind, because setItemData uses them without
        // null checks.
        initItemView();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> messageList) {
        this.position = position;
        MessageBean msg = messageList.get(position);
        setItemData(msg);
    }

    public void initItemView() {
        message_job_detail_time = (TextView) itemView.findViewById(R.id.message_job_detail_time);
        message_find_job_tips = (TextView) itemView.findViewById(R.id.message_find_job_tips);
        message_job_detail_title = (TextView) itemView.findViewById(R.id.message_job_detail_title);
        work_type_tag_view = (ExpectAddrTagView) itemView.findViewById(R.id.work_type_tag_view);
        ll_address = (RelativeLayout) itemView.findViewById(R.id.ll_address);
        tv_to_map = (TextView) itemView.findViewById(R.id.tv_to_map);
        message_job_detail_describe = (TextView) itemView.findViewById(R.id.message_job_detail_describe);
        txt_call_phone = (TextView) itemView.findViewById(R.id.txt_call_phone);
        job_parent_item = (LinearLayout) itemView.findViewById(R.id.job_parent_item);
        find_job_detail = (LinearLayout) itemView.findViewById(R.id.find_job_detail);
        tvRisk = itemView.findViewById(R.id.tv_risk);
        tvRiskTitle = itemView.findViewById(R.id.tv_risk_title);
        tvRiskSkip = itemView.findViewById(R.id.tv_risk_skip);
        ivWorkUrgent = itemView.findViewById(R.id.iv_urgent_work);

    }

    public void setItemData(final MessageBean message) {
        try {
            if (NewMessageUtils.isMySendMessage(message)) {
                message_find_job_tips.setText(activity.getString(R.string.self_message));
                // The tip step runs only when the host is a NewMsgBaseActivity and no dialog
                // status is stored for the key made of group id followed by sender.
                if (activity instanceof NewMsgBaseActivity && !SPUtils.getCallChatTipsDialogStatus(activity, message.getGroup_id() + message.getMsg_sender())) {
                    //提示次数少于3次时累加次数并标记已提示
                    if (SPUtils.getInt("chat_job_tips_number" + UclientApplication.getUid(), 0) < 3) {
                        // The activity's isShowDialog flag guards the counter: while it stays
                        // true, later binds don't increment. For example, a count of 2 becomes 3
                        // once, and after that the check above stops all further increments for
                        // this user.
                        if (!((NewMsgBaseActivity) activity).isShowDialog) {
                            SPUtils.put("chat_job_tips_number" + UclientApplication.getUid(), SPUtils.getInt("chat_job_tips_number" + UclientApplication.getUid(), 0) + 1);
                            ((NewMsgBaseActivity) activity).isShowDialog = true;
                        }
                    }

                }

            } else {
                // Incoming messages build the status key in the reverse order, sender followed by
                // group id.
                if (activity instanceof NewMsgBaseActivity && !SPUtils.getCallChatTipsDialogStatus(activity, message.getMsg_sender() + message.getGroup_id())) {
                    if (SPUtils.getInt("chat_job_tips_number" + UclientApplication.getUid(), 0) < 3) {
                        if (!((NewMsgBaseActivity) activity).isShowDialog) {
                            SPUtils.put("chat_job_tips_number" + UclientApplication.getUid(), SPUtils.getInt("chat_job_tips_number" + UclientApplication.getUid(), 0) + 1);
                            ((NewMsgBaseActivity) activity).isShowDialog = true;
                        }
                    }


                }
                message_find_job_tips.setText(activity.getString(R.string.other_message));
            }
            // A send time of 0 shows an empty label instead of a formatted epoch date.
            message_job_detail_time.setText(message.getSend_time() == 0 ? "" : com.hcs.uclient.utils.Utils.simpleMessageForDate(message.getSend_time()));
            // A colon followed by a backslash means the details are a JSON string holding escaped
            // JSON, such as "{\"pid\":\"5\"}". Parsing it once as a String unwraps it to plain
            // JSON and stores it back on the message.
            if (!TextUtils.isEmpty(message.getMsg_prodetails()) && message.getMsg_prodetails().contains(":\\")) {
                Type type = new TypeToken<String>() {
                }.getType();
                message.setMsg_prodetails(new Gson().fromJson(message.getMsg_prodetails(), type));
            }
            // Gson gives null for null or empty details. The method then returns early, so views
            // already set above keep their new values and the rest keep the recycled holder's old
            // content.
            final JobDetailMessage jobDetailMessage = new Gson().fromJson(message.getMsg_prodetails(), JobDetailMessage.class);

            if (jobDetailMessage == null) {
                return;
            }

            message_job_detail_title.setLayerPaint(AppTextUtils.getTextPaint(message_job_detail_title));
            message_job_detail_title.setText(jobDetailMessage.getPro_title());
            // stickStatus 1 shows the urgent icon; any other value hides it.
            ivWorkUrgent.setVisibility(jobDetailMessage.getStickStatus() == 1 ? View.VISIBLE : View.GONE);
            find_job_detail.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**
                     * 跳转招工详情页
                     */
                    Bundle bundle = new Bundle();
                    // The pid is always sent as a string; the city and work type are added below.
                    bundle.putString("pid", String.valueOf(jobDetailMessage.getPid()));
                    if (!TextUtils.isEmpty(jobDetailMessage.getCity_code())) {
                        // A code that contains a Chinese ideograph is really a city name, so it
                        // goes under city_name. For example, a numeric code like "110000" goes
                        // under city_code.
                        if (!checkCountName(jobDetailMessage.getCity_code())) {
                            bundle.putString("city_code", jobDetailMessage.getCity_code());
                        } else {
                            bundle.putString("city_name", jobDetailMessage.getCity_code());
                        }
                    }
                    bundle.putString("work_type_id", jobDetailMessage.getRecruitment_work_type());
                    // The job detail screen is opened through its ARouter path, with this holder's
                    // activity as the context.
                    ARouter.getInstance().build("/work_impl/ui/work_detail/work_detail_activity")
                            .with(bundle)
                            .navigation(activity);

                }
            });
            message_job_detail_describe.setText(jobDetailMessage.getPro_description());
            // The notice is rebuilt on every bind through SpanTextHelper, and the result replaces
            // tvRisk's text.
            SpanTextHelper spanTextHelper = new SpanTextHelper();
            spanTextHelper.append("该信息由用户发布，如遇到办证收费、刷单、支付路费油费、传销、诱导买车等违规行为，请立即向示例平台投诉举报！");
            tvRisk.setText(spanTextHelper.build());
            AppTextUtils.setTextBold(tvRiskSkip);
            AppTextUtils.setTextBold(tvRiskTitle);
            if (!TextUtils.isEmpty(jobDetailMessage.getPro_address())) {
                ll_address.setVisibility(View.VISIBLE);
                // Addresses are limited to 10 characters by StringUtil; an empty address hides the
                // whole address row.
                tv_to_map.setText(StringUtil.getSpecifyLengthString(jobDetailMessage.getPro_address(), 10));
            } else {
                ll_address.setVisibility(View.GONE);
            }
            tvRiskSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fixed safety protocol page opens in the H5 web view without extra
                    // options.
                    H5ParamsBean protocol = new H5ParamsBean("https://h5.app.example/protocol/safe");
                    H5Helper.openH5Page(activity, protocol, null);
                }
            });
            txt_call_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactConfigParamsBean params = new ContactConfigParamsBean();
                    // The pid string is turned into a long for the contact parameters. The call
                    // flow runs on AppGlobal's top activity, not this holder's activity, with the
                    // recruitment category and call type.
                    params.pid = StringUtils.stringToLong(jobDetailMessage.getPid());
                    ContactHelper.with(AppGlobal.getInstance().getTopActivityOfStack())
                            .contactParams(ContactCategoryEnum.RECRUITMENT, ContactTypeEnum.CALL, params)
                            .addContactResultListener(new SimpleContactResultListener())
                            .process();
                }
            });
        } catch (Exception e) {
            // Any exception during the bind is serialized with Gson and logged, leaving the card
            // partly filled.
            LUtils.e("--------Exception---------" + new Gson().toJson(e));
        }
    }

    /**
     * The stored tip status for the key uid followed by sendUid is cleared before the dialog
     * shows. The dialog can't be cancelled by back press or an outside tap and offers one button
     * plus close.
     */
    private void showCommendDialog(Context context, String uid, String sendUid) {
        SPUtils.cancelCallChatTipsDialogStatus(context, uid + sendUid);
        final CommentDialog commentDialog =
                new CommentDialog.Builder(activity)
                        .setCancelable(false)
                        .setCancelOutSide(false).setTipsVisibility(false)
                        .setSingleButton(true)
                        .setCloseable(true)
                        .setTitleText("温馨提示")
                        .setSingleButtonText("立即沟通")
                        .setContentGravity(Gravity.CENTER)
                        .setContentText("为了更好地保护你的权益，请你尽量在示例平台APP内沟通，不要进行任何金钱交易。")
                        .build();
        commentDialog.setOnDismissListener(dialog -> {

        });
        commentDialog.show();
    }


    private boolean checkCountName(String code) {
        // Returns true when any character of the code falls in the CJK ideograph range; the
        // pattern is compiled again on each call.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(code);
        if (m.find()) {
            return true;
        }
        return false;
    }


    private void setEvaluateSuccessStatus() {
        // Only receivers registered with LocalBroadcastManager in this process for this action
        // string get the broadcast.
        Intent intent = new Intent("find_work_detail_eva_success");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }


    private void showJGJTips(String phone, String pid, String sendUid, String city_code, String work_type) {
    }


    public void getProDetail(final Activity activity, final String pid, final String proCityCode, final String proWorkTypeId) {


    }


}
