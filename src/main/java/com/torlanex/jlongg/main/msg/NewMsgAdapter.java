/*
 * Picks a row kind for each message by looking its msg_type up in the static TYPES table, builds
 * the holder class for that kind, and hands every bind to the holder's bindHolder with the
 * position and the whole list. The adapter keeps the caller's list reference rather than a copy.
 * getItemCount and getItemViewType both read that same list, so the caller must notify the adapter
 * after changing it. Most holders get the activity and listener given to the constructor, and
 * several also get gnInfo and isSignChat. Any msg_type the table lacks falls back to TYPE_OTHER.
 */
package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.common.mamanger.UserManager;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ItemMsgTextNewBinding;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the chat screen: a text row (own messages on the right, others on the left; a link shows its
 * title and address), the recall notice, the job card (proDetail), the row of each other message kind
 * (see TYPES), and a notice for message types this screen does not show.
 */
public class NewMsgAdapter extends RecyclerView.Adapter<MessageRecycleViewHolder> {

    /**
     * These are RecyclerView view types and only need to be distinct. TYPE_OTHER is never a value
     * in TYPES, so getItemViewType returns it only through its null fallback.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_RECALL = 1;
    private static final int TYPE_OTHER = 2;
    private static final int TYPE_JOB_DETAIL = 3;
    private static final int TYPE_EXCHANGE_PHONE = 4;
    private static final int TYPE_AGREE_PHONE = 5;
    private static final int TYPE_REFUSE_WECHAT = 6;
    private static final int TYPE_AGREE_WECHAT = 7;
    private static final int TYPE_EXCHANGE_WECHAT = 8;
    private static final int TYPE_SHOW_WECHAT = 9;
    private static final int TYPE_WECHAT_QR = 10;
    private static final int TYPE_COMMUNITY = 11;
    private static final int TYPE_IMMEDIATELY_CONTACT = 12;
    private static final int TYPE_SECURITY_NUMBER = 13;
    private static final int TYPE_LOCATION = 14;
    private static final int TYPE_SIGN_IN = 15;
    private static final int TYPE_SUITABLE_WORK = 16;
    private static final int TYPE_RECRUIT = 17;
    private static final int TYPE_RECRUIT_STICKY = 18;
    private static final int TYPE_INVITATION = 19;
    private static final int TYPE_GROUP_TOPIC = 20;
    private static final int TYPE_NO_REPLY = 21;
    private static final int TYPE_ROBOT_RECORD = 22;
    private static final int TYPE_ROBOT_TOP = 23;
    private static final int TYPE_ROBOT_TOP_CLICK = 24;
    private static final int TYPE_ROBOT_SMART = 25;

    /** The row of each message kind (msg_type); a kind not listed shows the notice. */
    private static final Map<String, Integer> TYPES = new HashMap<>();

    static {
        // Both "text" and "link" use the text row, because TextHolder appends getUrl() whenever it
        // is non-empty and otherwise shows msg_text alone.
        TYPES.put("text", TYPE_TEXT);
        TYPES.put("link", TYPE_TEXT);
        TYPES.put("recall", TYPE_RECALL);
        TYPES.put("proDetail", TYPE_JOB_DETAIL);
        TYPES.put("exchangePhone", TYPE_EXCHANGE_PHONE);
        // "directContact" is drawn by the same exchange-phone holder as "exchangePhone".
        TYPES.put("directContact", TYPE_EXCHANGE_PHONE);
        TYPES.put("agreePhone", TYPE_AGREE_PHONE);
        // agreePhone and refusePhone share one view type, and onCreateViewHolder passes no flag
        // saying which of the two the holder shows, unlike the WeChat refuse/agree pair below.
        TYPES.put("refusePhone", TYPE_AGREE_PHONE);
        // refuseWechat and agreeWechat get separate view types although they use one holder class.
        // RecyclerView reuses a holder only for the same view type, so a holder built as "refuse"
        // is never rebound to an "agree" message.
        TYPES.put("refuseWechat", TYPE_REFUSE_WECHAT);
        TYPES.put("agreeWechat", TYPE_AGREE_WECHAT);
        TYPES.put("exchangeWechat", TYPE_EXCHANGE_WECHAT);
        TYPES.put("showWechat", TYPE_SHOW_WECHAT);
        TYPES.put("showWechatQr", TYPE_WECHAT_QR);
        TYPES.put("community", TYPE_COMMUNITY);
        TYPES.put("immediatelyContact", TYPE_IMMEDIATELY_CONTACT);
        TYPES.put("securityNumber", TYPE_SECURITY_NUMBER);
        TYPES.put("location", TYPE_LOCATION);
        // Lookups match the key exactly and are case-sensitive, so "location" and "postion" both
        // reach the location row, while any other spelling gets the notice.
        TYPES.put("postion", TYPE_LOCATION);
        TYPES.put("signIn", TYPE_SIGN_IN);
        // "applyJob" and "applyFor" share the suitable-work row.
        TYPES.put("applyJob", TYPE_SUITABLE_WORK);
        TYPES.put("applyFor", TYPE_SUITABLE_WORK);
        TYPES.put("recruitment", TYPE_RECRUIT);
        TYPES.put("recruitSticky", TYPE_RECRUIT_STICKY);
        TYPES.put("applyInvite", TYPE_INVITATION);
        TYPES.put("groupTopic", TYPE_GROUP_TOPIC);
        TYPES.put("noReply", TYPE_NO_REPLY);
        TYPES.put("robotRecord", TYPE_ROBOT_RECORD);
        TYPES.put("robotTop", TYPE_ROBOT_TOP);
        TYPES.put("robotTopClick", TYPE_ROBOT_TOP_CLICK);
        TYPES.put("robotSmart", TYPE_ROBOT_SMART);
    }

    private final Activity activity;
    /**
     * This is the caller's own list, stored as is, so rows always reflect its current contents.
     */
    private final List<MessageBean> list;
    /**
     * gnInfo and isSignChat are final, so every holder created later, including recycled ones,
     * gets the values fixed at construction.
     */
    private final GroupDiscussionInfo gnInfo;
    private final boolean isSignChat;
    private final MessageBroadCastListener listener;

    public NewMsgAdapter(Activity activity, List<MessageBean> list, GroupDiscussionInfo gnInfo, boolean isSignChat,
                         MessageBroadCastListener listener) {
        this.activity = activity;
        this.list = list;
        this.gnInfo = gnInfo;
        this.isSignChat = isSignChat;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // HashMap accepts a null key, so a null msg_type returns null here and becomes TYPE_OTHER
        // just as an unknown one does. For example, a message whose msg_type is "unknownKind" has
        // no entry, gets TYPE_OTHER, and is drawn by ViewHoldeOther.
        Integer type = TYPES.get(list.get(position).getMsg_type());
        return type == null ? TYPE_OTHER : type;
    }

    @NonNull
    @Override
    public MessageRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, while the holders receive the activity
        // separately for their own use.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_TEXT:
                // Only the text row uses view binding; the other rows inflate a layout id. In both
                // cases attachToRoot is false because RecyclerView attaches item views itself.
                return new TextHolder(ItemMsgTextNewBinding.inflate(inflater, parent, false));
            case TYPE_RECALL:
                // The recall row, the WeChat refuse/agree rows and the default row all inflate the
                // same center-tips layout.
                return new ViewHolderRecal(inflater.inflate(R.layout.item_msg_center_tips, parent, false), activity, listener);
            case TYPE_JOB_DETAIL:
                return new ViewHolderFindJobDetail(inflater.inflate(R.layout.item_msg_find_job_detail, parent, false), activity, isSignChat, listener);
            case TYPE_EXCHANGE_PHONE: {
                ViewHolderExchangePhone holder = new ViewHolderExchangePhone(inflater.inflate(R.layout.item_apply_phone_number_layout, parent, false), activity, listener, isSignChat, gnInfo);
                // The role is read from UserManager once, when the holder is created. Later binds
                // of a recycled holder keep that value and do not read it again.
                holder.setChatRole(UserManager.getUserRole());
                return holder;
            }
            case TYPE_AGREE_PHONE: {
                ViewHolderAgreePhone holder = new ViewHolderAgreePhone(inflater.inflate(R.layout.item_agree_phone_number_layout, parent, false), activity, listener, isSignChat, gnInfo);
                holder.setChatRole(UserManager.getUserRole());
                return holder;
            }
            case TYPE_REFUSE_WECHAT:
            case TYPE_AGREE_WECHAT:
                // The boolean tells the shared holder whether it shows a refusal
                // (TYPE_REFUSE_WECHAT) or an agreement.
                return new ViewHolderRefuseExchange(inflater.inflate(R.layout.item_msg_center_tips, parent, false), viewType == TYPE_REFUSE_WECHAT, activity);
            case TYPE_EXCHANGE_WECHAT:
                return new ViewHolderExchangeWechat(inflater.inflate(R.layout.item_apply_wechat_layout, parent, false), activity, listener, isSignChat, gnInfo);
            case TYPE_SHOW_WECHAT:
                return new ViewHolderShowWechat(inflater.inflate(R.layout.item_show_wechat_layout, parent, false), activity, gnInfo, isSignChat, listener);
            case TYPE_WECHAT_QR:
                return new ViewHolderShowWechatQRView(inflater.inflate(R.layout.item_show_wechat_img_layout, parent, false), activity, gnInfo, isSignChat, listener);
            case TYPE_COMMUNITY:
                return new ViewHolderCommunityMsg(inflater.inflate(R.layout.item_community_msg_layout, parent, false), activity, isSignChat, listener);
            case TYPE_IMMEDIATELY_CONTACT:
                return new ViewHolderImmediatelyContact(inflater.inflate(R.layout.item_immediately_contact_layout, parent, false), activity, listener, isSignChat, gnInfo);
            case TYPE_SECURITY_NUMBER:
                return new ViewHolderSecurityNumber(inflater.inflate(R.layout.item_msg_security_number, parent, false), activity);
            case TYPE_LOCATION:
                return new ViewHolderSendLocation(inflater.inflate(R.layout.item_msg_send_location, parent, false), isSignChat, activity, listener, gnInfo);
            case TYPE_SIGN_IN:
                return new ViewHolderSignIn(inflater.inflate(R.layout.item_msg_sign_in, parent, false), activity, listener);
            case TYPE_SUITABLE_WORK:
                return new ViewHolderSuitableWork(inflater.inflate(R.layout.item_msg_suitable_work, parent, false), isSignChat, activity, listener, gnInfo);
            case TYPE_RECRUIT:
                return new ViewHolderRecruit(inflater.inflate(R.layout.item_msg_recruit, parent, false), activity);
            case TYPE_RECRUIT_STICKY:
                return new ViewHolderRecruitSticky(inflater.inflate(R.layout.item_msg_recruit_sticky, parent, false), activity, listener);
            case TYPE_INVITATION:
                return new ViewHolderRegistrationInvitation(inflater.inflate(R.layout.item_msg_registration_invitation, parent, false), isSignChat, activity, listener, gnInfo);
            case TYPE_GROUP_TOPIC:
                return new ViewHolderGroupTopic(inflater.inflate(R.layout.item_msg_group_topic, parent, false), activity, isSignChat, listener);
            case TYPE_NO_REPLY:
                return new ViewHolderNoReply(inflater.inflate(R.layout.item_msg_no_reply, parent, false), activity);
            case TYPE_ROBOT_RECORD:
                return new ViewHolderRobotRecord(inflater.inflate(R.layout.item_msg_robot_record, parent, false), activity, listener);
            case TYPE_ROBOT_TOP:
                return new ViewHolderRobotTopLayout(inflater.inflate(R.layout.item_msg_robot_top, parent, false), activity, listener);
            case TYPE_ROBOT_TOP_CLICK:
                return new ViewHolderRobotTopClickLayout(inflater.inflate(R.layout.item_msg_robot_top_click, parent, false), activity, listener);
            case TYPE_ROBOT_SMART:
                return new ViewHolderCustomerServiceRobotSmart(inflater.inflate(R.layout.item_msg_robot_smart, parent, false), activity, listener);
            default:
                // The fallback row gets only its view, with no activity, listener or conversation
                // data.
                return new ViewHoldeOther(inflater.inflate(R.layout.item_msg_center_tips, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageRecycleViewHolder holder, int position) {
        // Each holder reads its own message from the list at position, so binding logic lives
        // entirely in the holder classes.
        holder.bindHolder(position, list);
    }

    @Override
    public int getItemCount() {
        // No null check is made here, so the list passed to the constructor must not be null.
        return list.size();
    }

    /** A text message. */
    class TextHolder extends MessageRecycleViewHolder {
        /**
         * The binding gives direct access to both the left and right text views of the row.
         */
        private final ItemMsgTextNewBinding binding;

        TextHolder(ItemMsgTextNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // As an inner class, the holder copies the adapter's fields into the base holder's
            // fields. They are set before initAlickItemView() is called, so anything that call
            // reads from them is already filled.
            this.activity = NewMsgAdapter.this.activity;
            this.messageBroadCastListener = listener;
            this.gnInfo = NewMsgAdapter.this.gnInfo;
            this.isSignChat = NewMsgAdapter.this.isSignChat;
            initAlickItemView();
        }

        @Override
        public void bindHolder(int position, List<MessageBean> list) {
            // The position is stored on the holder so the base class's later handling refers to
            // the row that was bound last.
            this.position = position;
            MessageBean message = list.get(position);
            setItemAlickData(message);
            // TextUtils.isEmpty treats null and "" alike. For example, msg_text "Hi" with url
            // "abc" gives "Hi\nabc", and with a null or empty url it gives "Hi".
            String text = TextUtils.isEmpty(message.getUrl()) ? message.getMsg_text() : message.getMsg_text() + "\n" + message.getUrl();
            // Both sides get the same text; this method does not choose which side is visible.
            binding.tvTextLeft.setText(text);
            binding.tvTextRight.setText(text);
            // setMessageState runs after the text is set.
            setMessageState(message);
        }
    }
}
