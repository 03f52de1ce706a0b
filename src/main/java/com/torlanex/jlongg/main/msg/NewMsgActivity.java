/*
 * Chat screen whose data all flows into showMessages. Stored messages, history pages and socket
 * broadcasts are merged there into the messages list, which the adapter shares. Text typed or
 * picked from phrases goes through newMessage and sendMessage, which store the message, post it
 * and then update its stored state and the conversation row. DBMsgUtil's current group fields mark
 * this chat as entered while it is open, and onDestroy clears them. Row actions come back through
 * MessageBroadCastListener and go to ConversationViewmodel; its answers come back as LiveData
 * handled in observeAnswers.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jz.common.keel.model.dto.setupconfig.MessageShortcut;
import com.jz.common.mamanger.UserManager;
import com.jz.common.meerkat.event.MarkCompatUtil;
import com.jz.common.utils.CallPhoneUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jlongg.databinding.ActivityNewMessageBinding;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.activity.ChatUserInfoActivity;
import com.torlanex.jlongg.main.activity.procloud.LoadCloudPicActivity;
import com.torlanex.jlongg.main.adpter.util.ChatQueryHelper;
import com.torlanex.jlongg.main.bean.CommonTermsBean;
import com.torlanex.jlongg.main.bean.ExChangeWechatBean;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.fragment.chat.CustomerServiceUtil;
import com.torlanex.jlongg.main.message.MessageUtils;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.torlanex.jlongg.main.util.NewMessageUtils;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The chat screen of one conversation (extra "BEAN": its GroupDiscussionInfo). It shows the stored
 * messages and the server's history, shows the messages that arrive over the message socket
 * ("receiveMessage" broadcast), sends text messages (kept locally while sending, then marked sent or
 * failed), and on leaving writes the last message into the conversation row of the list.
 */
public class NewMsgActivity extends NewMsgBaseActivity implements MessageBroadCastListener {

    /** The conversation shown. */
    public GroupDiscussionInfo gnInfo;

    private ActivityNewMessageBinding mViewBinding;
    private ConversationViewmodel mViewModel;
    private NewMsgAdapter adapter;
    /**
     * Shared with the adapter by reference. showMessages changes this list in place and then
     * notifies, so the list must never be replaced.
     */
    private final List<MessageBean> messages = new ArrayList<>();
    private EditText etContent;
    /** The WeChat exchange request being agreed to, answered once the user's WeChat id is saved (the server sends it on). */
    private MessageBean wechatRequest;
    /** The invitation being accepted, marked registered once the answer went through. */
    private MessageBean acceptedInvitation;

    /** Messages that arrive while the chat is open: those of this conversation are shown, and reported read. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            @SuppressWarnings("unchecked")
            ArrayList<MessageBean> list = (ArrayList<MessageBean>) intent.getSerializableExtra("BEAN");
            List<MessageBean> mine = new ArrayList<>();
            List<String> read = new ArrayList<>();
            if (list != null) {
                for (MessageBean bean : list) {
                    // Beans of other conversations are ignored here.
                    if (TextUtils.equals(gnInfo.getGroup_id(), bean.getGroup_id()) && TextUtils.equals(gnInfo.getClass_type(), bean.getClass_type())) {
                        mine.add(bean);
                        // Own messages that come back are shown but not reported as read.
                        if (!NewMessageUtils.isMySendMessage(bean)) {
                            read.add(String.valueOf(bean.getMsg_id()));
                        }
                    }
                }
            }
            // No receipt is sent when nothing matched. read can still be empty when every matched
            // message is the user's own, and getCallBackOperationMessage then returns at once.
            if (!mine.isEmpty()) {
                showMessages(mine, false);
                MessageUtils.getCallBackOperationMessage(context, TextUtils.join(",", read), "read");
            }
        }
    };

    /**
     * The info travels as the Serializable extra BEAN; without it onCreate finishes at once.
     */
    public static void actionStart(Activity activity, GroupDiscussionInfo info) {
        activity.startActivity(new Intent(activity, NewMsgActivity.class).putExtra("BEAN", info));
    }

    /** Opens the chat with the poster of a job or a worker. */
    public static void actionJobOrWorkerStart(Activity activity, GroupDiscussionInfo info) {
        actionStart(activity, info);
    }

    /** Opens the chat and sends msg in it. */
    public static void actionJobOrWorkerStartAndSendMsg(Activity activity, GroupDiscussionInfo info, String msg) {
        // STRING carries text that onCreate sends as soon as the screen is set up.
        activity.startActivity(new Intent(activity, NewMsgActivity.class).putExtra("BEAN", info).putExtra("STRING", msg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gnInfo = (GroupDiscussionInfo) getIntent().getSerializableExtra("BEAN");
        // Without a conversation nothing is set up, which is why onDestroy checks both gnInfo and
        // mViewBinding.
        if (gnInfo == null) {
            finish();
            return;
        }
        mViewBinding = ActivityNewMessageBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        mViewModel = new ViewModelProvider(this).get(ConversationViewmodel.class);
        mViewBinding.viewMsgTopNavigation.setTitle(gnInfo.getGroup_name());

        // The single-chat flag is true only for class_type singleChat; it hides sender names on
        // the rows.
        adapter = new NewMsgAdapter(this, messages, gnInfo, "singleChat".equals(gnInfo.getClass_type()), this);
        mViewBinding.listView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.listView.setAdapter(adapter);
        // Pull to refresh asks for the page older than the first shown msg_id. With nothing shown,
        // "0" fetches the newest page.
        mViewBinding.swipeLayout.setOnRefreshListener(() -> loadRoamMessage(messages.isEmpty() ? "0" : String.valueOf(messages.get(0).getMsg_id())));
        initInputView();

        // Marks this conversation as the open one; onDestroy clears it.
        DBMsgUtil.getInstance().currentEnterGroupId = gnInfo.getGroup_id();
        DBMsgUtil.getInstance().currentEnterClassType = gnInfo.getClass_type();
        // Stores the conversation row when it isn't stored yet.
        if (!DBFactory.getGroupDiscussionDbHelper().isExist(gnInfo.getGroup_id(), gnInfo.getClass_type())) {
            DBFactory.getGroupDiscussionDbHelper().insert(gnInfo);
        }
        // Stored messages show first. The newest server page then merges in, and showMessages
        // drops duplicates by msg_id.
        showMessages(DBMsgUtil.getInstance().selecteMessageBySysMsgTypeForSystem("0", gnInfo.getClass_type(), gnInfo.getGroup_id()), false);
        loadRoamMessage("0");
        mViewModel.queryLastRecommendOrInvitationMessageFromLocal(gnInfo.getGroup_id());
        observeAnswers();
        // Registered only once setup got this far; onDestroy unregisters it under the same
        // condition.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("receiveMessage"));

        String msg = getIntent().getStringExtra("STRING");
        // Sent after setup, because sendTextMessage needs gnInfo, the adapter and the view
        // binding.
        if (!TextUtils.isEmpty(msg)) {
            sendTextMessage(msg);
        }
    }

    /** The input row: a text box, its send button and the common phrases, placed in the input area of the screen. */
    private void initInputView() {
        LinearLayout inputRow = new LinearLayout(this);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        etContent = new EditText(this);
        etContent.setHint("请输入消息");
        TextView tvSend = new TextView(this);
        tvSend.setText("发送");
        tvSend.setTextColor(0xFFFFFFFF);
        tvSend.setBackgroundColor(0xFF1E6FFF);
        tvSend.setPadding(24, 12, 24, 12);
        tvSend.setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty and is not sent.
            String text = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                CommonMethod.makeNoticeShort(this, "请输入消息", false);
                return;
            }
            etContent.setText("");
            sendTextMessage(text);
        });
        // Width 0 with weight 1 lets the text box take the room left beside the send button and
        // the phrases entry.
        inputRow.addView(etContent, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(tvSend, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        inputRow.addView(initCommonTermsView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mViewBinding.flEmotionviewMain.addView(inputRow);
    }

    /**
     * The common phrases entry (常用语): lists the phrases of the user's role from the config and the user's own
     * (v2/common-phrase/list); a phrase tapped goes into the input, 管理常用语 opens their manage screen.
     */
    private TextView initCommonTermsView() {
        int role = UserManager.getUserRole(1);
        // Role 2 uses the FIND_WORKER phrase list and every other role uses FIND_WORK; 1 is the
        // default value passed to getUserRole.
        String type = role == 2 ? CommonTermsManageActivity.FIND_WORKER : CommonTermsManageActivity.FIND_WORK;
        List<MessageShortcut> shortcuts = ChatQueryHelper.INSTANCE.filterCommonWordDataByRole(role);
        CommonTermsViewModel termsModel = new ViewModelProvider(this).get(CommonTermsViewModel.class);
        TextView tvTerms = new TextView(this);
        tvTerms.setText(ChatQueryHelper.INSTANCE.getShortCutFirstData(shortcuts).getTag_text());
        tvTerms.setTextColor(0xFF1E6FFF);
        tvTerms.setPadding(24, 12, 24, 12);
        // Each tap fetches the user's phrases again, and the dialog opens from the observer each
        // time a list arrives.
        tvTerms.setOnClickListener(v -> termsModel.getCommonTermsList(type));
        termsModel.commonTermsList.observe(this, own -> {
            List<CommonTermsBean> terms = new ArrayList<>();
            if (shortcuts != null) {
                terms.addAll(ChatQueryHelper.INSTANCE.getCommonWordData(shortcuts));
            }
            if (own != null) {
                terms.addAll(own);
            }
            // The array has one slot more than the phrases for the manage entry: with 3 phrases it
            // holds 4 items, and index 3 opens the manage screen.
            String[] items = new String[terms.size() + 1];
            for (int i = 0; i < terms.size(); i++) {
                items[i] = terms.get(i).getContent();
            }
            items[terms.size()] = "管理常用语";
            new AlertDialog.Builder(this).setTitle(tvTerms.getText()).setItems(items, (dialog, which) -> {
                if (which == terms.size()) {
                    CommonTermsManageActivity.start(this, type);
                } else {
                    // The picked phrase replaces the input rather than being appended, and the
                    // cursor goes to its end.
                    etContent.setText(items[which]);
                    etContent.setSelection(etContent.getText().length());
                }
            }).show();
        });
        return tvTerms;
    }

    /**
     * Adds messages not shown yet (by msg_id, or local_id while unsent; one shown already takes the read mark) and
     * keeps them in time order; older pages keep the list where it is.
     */
    private void showMessages(List<MessageBean> list, boolean older) {
        for (MessageBean bean : list) {
            boolean shown = false;
            for (MessageBean m : messages) {
                // A msg_id of 0 means the server hasn't numbered the message yet, so such messages
                // match by local_id instead; a bean with msg_id 0 and local_id L matches a shown
                // bean whose local_id is L.
                if ((bean.getMsg_id() != 0 && bean.getMsg_id() == m.getMsg_id())
                        || (!TextUtils.isEmpty(bean.getLocal_id()) && TextUtils.equals(bean.getLocal_id(), m.getLocal_id()))) {
                    shown = true;
                    // A duplicate only copies its read count onto the shown bean; its other fields
                    // stay as they were.
                    m.setUnread_members_num(bean.getUnread_members_num());
                    break;
                }
            }
            if (!shown) {
                messages.add(bean);
            }
        }
        // Sorted by send_time, then by msg_id, with unnumbered messages last among equal times: at
        // the same second, ids 5, 0 and 3 become 3, 5, 0.
        messages.sort(Comparator.comparingLong(MessageBean::getSend_time)
                .thenComparingLong(m -> m.getMsg_id() == 0 ? Long.MAX_VALUE : m.getMsg_id()));
        adapter.notifyDataSetChanged();
        // Older pages don't scroll, so reading history keeps its place; new messages scroll the
        // list to the end.
        if (!older && !messages.isEmpty()) {
            mViewBinding.listView.scrollToPosition(messages.size() - 1);
        }
    }

    /** The server's history of this conversation older than msgId ("0": the newest page). */
    private void loadRoamMessage(String msgId) {
        GroupHttpRequest.getRoamMessageList(this, gnInfo.getGroup_id(), gnInfo.getClass_type(), msgId, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The refresh spinner stops on both outcomes.
                mViewBinding.swipeLayout.setRefreshing(false);
                @SuppressWarnings("unchecked")
                ArrayList<MessageBean> list = (ArrayList<MessageBean>) object;
                for (MessageBean bean : list) {
                    // Every bean of the page is stored before it is shown.
                    com.torlanex.jlongg.main.util.NewMessageUtils.saveMessage(bean);
                }
                // Any msgId other than "0" means an older page.
                showMessages(list, !"0".equals(msgId));
            }

            @Override
            public void onFailure(HttpException exception, String errormsg) {
                mViewBinding.swipeLayout.setRefreshing(false);
            }
        });
    }

    /** Shows the text at once as sending (msg_state 1), stores it, and sends it. */
    private void sendTextMessage(String text) {
        final MessageBean message = newMessage(gnInfo, "text");
        message.setMsg_text(text);
        // sendMessage stores and posts this bean, and the same instance goes into the list, so the
        // state its callback sets shows on the next notify.
        sendMessage(this, message, adapter::notifyDataSetChanged);
        showMessages(java.util.Collections.singletonList(message), false);
    }

    /**
     * A message of msgType from the signed-in user into the conversation info (its receiver unread until it read it),
     * to be filled and sent.
     */
    public static MessageBean newMessage(GroupDiscussionInfo info, String msgType) {
        String uid = UserManager.getUserId();
        MessageBean message = new MessageBean();
        // local_id is the creation time in milliseconds. Together with message_uid it lets
        // updateStoredState find the stored row while msg_id is still 0.
        message.setLocal_id(String.valueOf(System.currentTimeMillis()));
        message.setMessage_uid(uid);
        message.setGroup_id(info.getGroup_id());
        message.setClass_type(info.getClass_type());
        message.setMsg_type(msgType);
        message.setMsg_sender(uid);
        // Seconds since the epoch; on success the server's send_time replaces it.
        message.setSend_time(System.currentTimeMillis() / 1000);
        // Starts as unread (1) for the receiver; on success the server's count replaces it.
        message.setUnread_members_num(1);
        return message;
    }

    /**
     * Sends a message as the chat does: stored at once as sending (msg_state 1), posted to v2/message/send with its
     * content (text; a link's url; a bill's id; a picture's msg_src), then marked sent (0) or failed (2) and made the
     * last message of its conversation's row; done runs after either.
     */
    public static void sendMessage(Context context, MessageBean message, Runnable done) {
        message.setMsg_state(1);
        // Stored before posting, so the row stays in the store as sending (msg_state 1) even when
        // no callback ever runs.
        message.save();
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        params.addBodyParameter("group_id", message.getGroup_id());
        params.addBodyParameter("class_type", message.getClass_type());
        params.addBodyParameter("msg_type", message.getMsg_type());
        params.addBodyParameter("msg_text", message.getMsg_text());
        params.addBodyParameter("local_id", message.getLocal_id());
        // Optional fields are added only when set, so a plain text message posts the five base
        // fields plus whatever getExpandRequestParams adds.
        if (!TextUtils.isEmpty(message.getUrl())) {
            params.addBodyParameter("url", message.getUrl());
        }
        if (!TextUtils.isEmpty(message.getBill_id())) {
            params.addBodyParameter("bill_id", message.getBill_id());
        }
        if (message.getMsg_src() != null && !message.getMsg_src().isEmpty()) {
            // msg_src is sent as a JSON array string.
            params.addBodyParameter("msg_src", new Gson().toJson(message.getMsg_src()));
        }
        // Both callbacks change the instance that the chat shows, so done, which refreshes the
        // adapter, shows the new state.
        CommonHttpRequest.commonRequest(context, "https://api.app.example/v2/message/send", MessageBean.class, CommonHttpRequest.OBJECT, params, false, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                MessageBean sent = (MessageBean) object;
                // The server's msg_id, time and unread count replace the local values.
                message.setMsg_id(sent.getMsg_id());
                message.setSend_time(sent.getSend_time());
                message.setUnread_members_num(sent.getUnread_members_num());
                message.setMsg_state(0);
                updateStoredState(message);
                done.run();
            }

            @Override
            public void onFailure(HttpException exception, String errormsg) {
                message.setMsg_state(2);
                updateStoredState(message);
                done.run();
            }
        });
    }

    private static void updateStoredState(MessageBean message) {
        ContentValues values = new ContentValues();
        values.put("msg_id", message.getMsg_id());
        values.put("send_time", message.getSend_time());
        values.put("msg_state", message.getMsg_state());
        values.put("unread_members_num", message.getUnread_members_num());
        // The row is found by message_uid and local_id because it was stored before it had a
        // msg_id. The conversation row is then refreshed from the last stored message.
        LitePal.updateAll(MessageBean.class, values, "message_uid = ? and local_id = ?", message.getMessage_uid(), message.getLocal_id());
        MessageBean last = DBMsgUtil.getInstance().selectLastMessage(message.getGroup_id(), message.getClass_type());
        if (last != null) {
            DBFactory.getGroupDiscussionDbHelper().updateFromLastMsg(last, last.getGroup_id(), last.getClass_type());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips cleanup when onCreate ended early without a conversation, in which case the
        // receiver was never registered.
        if (gnInfo != null && mViewBinding != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            DBMsgUtil.getInstance().clearEnterMessageInfo();
            // The row takes the store's last message, so a message that arrived while the chat was
            // open shows in the list.
            MessageBean last = DBMsgUtil.getInstance().selectLastMessage(gnInfo.getGroup_id(), gnInfo.getClass_type());
            if (last != null) {
                DBFactory.getGroupDiscussionDbHelper().updateFromLastMsg(last, last.getGroup_id(), last.getClass_type());
            }
        }
    }

    /** The answers the rows asked for: the rows show them, and the store keeps them. */
    private void observeAnswers() {
        mViewModel.getChangePhoneMessageBen().observe(this, message -> {
            if (message != null) {
                // The answered message's extend is stored and then the rows redraw.
                DBMsgUtil.getInstance().updateMessageExtend(message);
                adapter.notifyDataSetChanged();
            }
        });
        mViewModel.getWorkSignUpHandleBean().observe(this, handled -> {
            if (handled == null) {
                return;
            }
            MessageBean message = handled.getMessageBean();
            // Only the invitation this screen accepted, matched by identity, is marked applyInvite
            // 1; any other handled message only redraws.
            if (message == acceptedInvitation && message.getExtend() != null) {
                message.getExtend().applyInvite = 1;
                DBMsgUtil.getInstance().updateMessageExtend(message);
            }
            adapter.notifyDataSetChanged();
        });
        mViewModel.getExChangeWechatBean().observe(this, wechat -> {
            // The answer goes out only if a request is waiting. Clearing it keeps a later emission
            // from answering a second time.
            if (wechat != null && wechatRequest != null) {
                answerWechat(wechatRequest, 1, "agreeWechat", "对方同意了您交换微信的请求");
                wechatRequest = null;
            }
        });
    }

    /** Marks the WeChat exchange request answered (is_agree 1 agreed, 2 refused) and sends the answer. */
    private void answerWechat(MessageBean request, int isAgree, String msgType, String text) {
        request.setIs_agree(isAgree);
        ContentValues values = new ContentValues();
        values.put("is_agree", isAgree);
        LitePal.updateAll(MessageBean.class, values, "message_uid = ? and msg_id = ?", UserManager.getUserId(), String.valueOf(request.getMsg_id()));
        // The answer is a new message of msgType (agreeWechat or refuseWechat), sent like typed
        // text.
        MessageBean answer = newMessage(gnInfo, msgType);
        answer.setMsg_text(text);
        sendMessage(this, answer, adapter::notifyDataSetChanged);
        showMessages(java.util.Collections.singletonList(answer), false);
    }

    @Override
    public void clickHead(int position, boolean isRight) {
        // The right-hand avatar opens the signed-in user; a left-hand avatar opens the sender of
        // the message at that position.
        ChatUserInfoActivity.actionStart(this, isRight ? UserManager.getUserId() : messages.get(position).getMsg_sender());
    }

    @Override
    public void workerSignUpHandleMessage(MessageBean messageBean, int status, boolean isApplyFor) {
        mViewModel.workerSignUpHandle(status, messageBean, 1);
    }

    @Override
    public void workerSignUpHandleMessageForPay(MessageBean messageBean, int status, boolean isApplyFor) {
        // The paid variant takes the same view model call as workerSignUpHandleMessage.
        mViewModel.workerSignUpHandle(status, messageBean, 1);
    }

    /** Refusing answers at once; agreeing asks for the user's WeChat id and saves it, then answers (the server shows the id to the other side). */
    @Override
    public void refuseOrAgreeExchangeWechat(MessageBean messageBean, boolean isAgree, int position) {
        if (!isAgree) {
            answerWechat(messageBean, 2, "refuseWechat", "对方拒绝了您交换微信的请求");
            return;
        }
        EditText input = new EditText(this);
        input.setHint("请输入您的微信号");
        new AlertDialog.Builder(this).setTitle("交换微信").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> {
                    String wechat = input.getText().toString().trim();
                    // The dialog's standard button closes it even when the input is blank, so the
                    // user must choose agree again to retry.
                    if (TextUtils.isEmpty(wechat)) {
                        CommonMethod.makeNoticeShort(this, "请输入您的微信号", false);
                        return;
                    }
                    // Kept until updateWorkerInfo answers through getExChangeWechatBean, whose
                    // observer then sends the agree answer.
                    wechatRequest = messageBean;
                    ExChangeWechatBean bean = new ExChangeWechatBean();
                    bean.setWechat(wechat);
                    mViewModel.updateWorkerInfo(bean);
                })
                .show();
    }

    @Override
    public void exchangePhone(MessageBean messageBean, int type) {
        // type comes from the row as given: 1 agrees and 2 refuses.
        mViewModel.setChangePhoneState(gnInfo.getGroup_id(), type, messageBean);
    }

    /** The dial pad with the number the other side left in the message. */
    @Override
    public void contactUserPhone(MessageBean messageBean) {
        // With no user_info, a null number is passed.
        CallPhoneUtils.callPhone(this, messageBean.getUser_info() == null ? null : messageBean.getUser_info().getTelephone());
    }

    /** The rating of a service answer: solved (is_help 1) or not (2). */
    @Override
    public void clicksolved(int position, int solved) {
        MessageBean message = messages.get(position);
        // Any value other than 1 is stored as 2, so a 0 from the row becomes 2.
        message.setIs_help(solved == 1 ? 1 : 2);
        ContentValues values = new ContentValues();
        values.put("is_help", message.getIs_help());
        LitePal.updateAll(MessageBean.class, values, "message_uid = ? and msg_id = ?", UserManager.getUserId(), String.valueOf(message.getMsg_id()));
        // Only this row redraws.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void clickConnectService(int position) {
        CustomerServiceUtil.startCustomerService(CustomerServiceUtil.getParameterData(MarkCompatUtil.getMarKatPage()));
    }

    /** The row's pictures, the first one shown. */
    @Override
    public void onPictureClick(int position) {
        ArrayList<String> images = new ArrayList<>();
        List<String> src = messages.get(position).getMsg_src();
        if (src != null) {
            for (String s : src) {
                images.add(s.contains("/storage/") ? "file://" + s : "https://cdn.app.example/" + s);
            }
        }
        // With no pictures nothing opens.
        if (!images.isEmpty()) {
            LoadCloudPicActivity.actionStart(this, images, 1);
        }
    }

    /** Accepts the latest invitation of the other side (status 2, as the invitation's refuse sends 1). */
    @Override
    public void onAcceptInvitation() {
        // Scans from the newest message backwards, so the latest invitation sent by someone else
        // is taken; own invitations are skipped, and nothing happens if none is shown.
        for (int i = messages.size() - 1; i >= 0; i--) {
            MessageBean message = messages.get(i);
            if ("applyInvite".equals(message.getMsg_type()) && !TextUtils.equals(UserManager.getUserId(), message.getMsg_sender())) {
                // Remembered so the observer in observeAnswers can mark exactly this bean.
                acceptedInvitation = message;
                mViewModel.workerSignUpHandle(2, message, 1);
                return;
            }
        }
    }

    @Override
    public void immediatelyContact(MessageBean messageBean) {
        mViewModel.notifyUserImmediatelyContact(gnInfo.getGroup_id());
    }

    @Override
    public void reCallMessageText(MessageBean messageBean) {
        etContent.setText(messageBean.getMsg_text());
        // Puts the cursor at the end of the restored text.
        etContent.setSelection(etContent.getText().length());
    }
}
