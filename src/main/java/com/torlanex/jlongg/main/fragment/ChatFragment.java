package com.torlanex.jlongg.main.fragment;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hcs.uclient.utils.NetWorkUtil;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.MainChatBinding;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.activity.PartnerMessageActivity;
import com.torlanex.jlongg.main.activity.SystemWorkMessageActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.message.NewsInformationListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页"消息"tab：本地会话列表(名称、最后一条消息、未读数)，点击进入聊天或消息盒子
 */
public class ChatFragment extends BaseFragment {

    private MainChatBinding mViewBinding;
    private final List<GroupDiscussionInfo> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /** 封场入口的文字 */
    private SpannableStringBuilder closeStringBuilder;
    /** 是否已开通免广告权益 */
    private boolean isAdRightsActivated;
    /** 浮窗未读数 */
    private int floatUnread;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = MainChatBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ArrayAdapter<>(requireContext(), R.layout.item_chat_conversation, R.id.tv_group_name, new ArrayList<>()) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                GroupDiscussionInfo info = conversations.get(position);
                ((TextView) row.findViewById(R.id.tv_msg_text)).setText(info.getMsg_text());
                TextView unread = row.findViewById(R.id.tv_unread_count);
                unread.setText(String.valueOf(info.getUnread_msg_count()));
                unread.setVisibility(info.getUnread_msg_count() > 0 ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        mViewBinding.listView.setAdapter(adapter);
        mViewBinding.listView.setOnItemClickListener((parent, itemView, position, id) ->
                openConversation(conversations.get(position)));
        initFragmentData();
    }

    /**
     * 系统消息、合伙人消息、资讯消息各开自己的消息盒子，其余会话进聊天
     */
    private void openConversation(GroupDiscussionInfo info) {
        if ("jgjSystem".equals(info.getClass_type())) {
            SystemWorkMessageActivity.actionStart(requireActivity(), info);
        } else if ("partner".equals(info.getClass_type())) {
            PartnerMessageActivity.actionStart(requireActivity());
        } else if ("news".equals(info.getClass_type())) {
            NewsInformationListActivity.actionStart(requireActivity(), info);
        } else {
            NewMsgActivity.actionStart(requireActivity(), info);
        }
    }

    @Override
    public void initFragmentData() {
        if (mViewBinding == null) {
            return;
        }
        boolean isLogin = UclientApplication.isLogin();
        mViewBinding.txtUnLoginTitle.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        conversations.clear();
        if (isLogin) {
            List<GroupDiscussionInfo> list = DBFactory.getGroupDiscussionDbHelper().loadList(false, false, false, false);
            if (list != null) {
                conversations.addAll(list);
            }
        }
        List<String> names = new ArrayList<>();
        for (GroupDiscussionInfo info : conversations) {
            names.add(info.getGroup_name());
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    /**
     * 首页转发的广播：会话有变化时重新读取列表，网络变化时显示/隐藏断网提示
     */
    public void handlerBroadcastData(String action, Intent intent) {
        if (mViewBinding == null || TextUtils.isEmpty(action)) {
            return;
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            mViewBinding.netFailLayout.setVisibility(NetWorkUtil.isNetworkAvailable(requireContext()) ? View.GONE : View.VISIBLE);
            return;
        }
        initFragmentData();
    }

    /**
     * 双击"消息"tab：定位到下一个有未读消息的会话
     */
    public void locationToUnReadChat() {
        if (mViewBinding == null || conversations.isEmpty()) {
            return;
        }
        int first = mViewBinding.listView.getFirstVisiblePosition();
        int size = conversations.size();
        for (int i = 1; i <= size; i++) {
            int position = (first + i) % size;
            if (conversations.get(position).getUnread_msg_count() > 0) {
                mViewBinding.listView.setSelection(position);
                return;
            }
        }
    }

    public void handleAdRightsData(Boolean isActivated) {
        isAdRightsActivated = Boolean.TRUE.equals(isActivated);
    }

    /**
     * 消息页横幅更新后重新加载列表
     */
    public void addHeaderView() {
        initFragmentData();
    }

    /**
     * 浮窗(封场活动)未读数
     */
    public void updateFloatUnread(int unreadCount) {
        floatUnread = unreadCount;
    }

    public boolean isLoadFloatBtn() {
        return mViewBinding != null && mViewBinding.layoutFloat.getVisibility() == View.VISIBLE;
    }

    public void setCloseStringBuilder(SpannableStringBuilder closeStringBuilder) {
        this.closeStringBuilder = closeStringBuilder;
    }
}
