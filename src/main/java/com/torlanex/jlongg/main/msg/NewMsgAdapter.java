package com.torlanex.jlongg.main.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ItemMsgTextNewBinding;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;

import java.util.List;

/**
 * Rows of the chat screen: a text row (own messages on the right, others on the left; a link shows its
 * title and address), the recall notice, the job card (proDetail), and a notice for message types this screen does not show.
 */
public class NewMsgAdapter extends RecyclerView.Adapter<MessageRecycleViewHolder> {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_RECALL = 1;
    private static final int TYPE_OTHER = 2;
    private static final int TYPE_JOB_DETAIL = 3;

    private final Activity activity;
    private final List<MessageBean> list;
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
        String type = list.get(position).getMsg_type();
        if ("text".equals(type) || "link".equals(type)) {
            return TYPE_TEXT;
        }
        if ("recall".equals(type)) {
            return TYPE_RECALL;
        }
        if ("proDetail".equals(type)) {
            return TYPE_JOB_DETAIL;
        }
        return TYPE_OTHER;
    }

    @NonNull
    @Override
    public MessageRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_TEXT:
                return new TextHolder(ItemMsgTextNewBinding.inflate(inflater, parent, false));
            case TYPE_RECALL:
                return new ViewHolderRecal(inflater.inflate(R.layout.item_msg_center_tips, parent, false), activity, listener);
            case TYPE_JOB_DETAIL:
                return new ViewHolderFindJobDetail(inflater.inflate(R.layout.item_msg_find_job_detail, parent, false), activity, isSignChat, listener);
            default:
                return new ViewHoldeOther(inflater.inflate(R.layout.item_msg_center_tips, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageRecycleViewHolder holder, int position) {
        holder.bindHolder(position, list);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** A text message. */
    class TextHolder extends MessageRecycleViewHolder {
        private final ItemMsgTextNewBinding binding;

        TextHolder(ItemMsgTextNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.activity = NewMsgAdapter.this.activity;
            this.messageBroadCastListener = listener;
            this.gnInfo = NewMsgAdapter.this.gnInfo;
            this.isSignChat = NewMsgAdapter.this.isSignChat;
            initAlickItemView();
        }

        @Override
        public void bindHolder(int position, List<MessageBean> list) {
            this.position = position;
            MessageBean message = list.get(position);
            setItemAlickData(message);
            String text = TextUtils.isEmpty(message.getUrl()) ? message.getMsg_text() : message.getMsg_text() + "\n" + message.getUrl();
            binding.tvTextLeft.setText(text);
            binding.tvTextRight.setText(text);
            setMessageState(message);
        }
    }
}
