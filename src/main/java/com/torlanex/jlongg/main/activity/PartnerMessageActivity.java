/*
 * Shows the history of "partner" system messages for group "-12" in a list and keeps it current.
 * onCreate builds the views, registers a local receiver, then loads a page from the local
 * database, falling back to the server when the database returns nothing. Pull-to-refresh repeats
 * that load using the oldest shown message id, and older results are inserted at the top. Live
 * broadcasts are appended at the bottom. Every path merges data through setAdapter, and a
 * data-changed listener on the list picks the scroll position afterwards. Shared DBMsgUtil state
 * is set in initView and cleared in onDestroy.
 */
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.adpter.RecruitMessageAdapter;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.message.MessageUtils;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.torlanex.jlongg.main.util.SetColor;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;
import com.torlanex.jongg.widget.HandleDataListView;
import com.torlanex.library.base.utils.LUtils;
import com.jz.common.utils.DensityUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

public class PartnerMessageActivity extends BaseActivity
{
    private SwipeRefreshLayout mSwipeLayout;//下拉刷新布局
    private HandleDataListView            listView;    //历史消息列表
    private RecruitMessageAdapter         adapter;     //历史消息适配器
    private boolean                       isFirstScrollBottom;
    /**
     * -1 means no position to restore. After a refresh inserts older messages, it holds how many
     * were inserted, which is the new index of the message that was previously at the top.
     */
    private int                           isScrollOldPosition = -1;

    public static void actionStart(Activity activity)
    {
        // The caller's onActivityResult receives request code 5 when this screen finishes.
        activity.startActivityForResult(new Intent(activity, PartnerMessageActivity.class), 5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_recruit_message);
        // initView must run before loading, because setAdapter uses listView and mSwipeLayout,
        // which are assigned there.
        initView();
        registerReceiver();
        loadLocalDataBaseData();
    }

    /**
     * 从服务端拉取消息列表
     */
    private void getOffLineMessage(final String minMsg_id)
    {
        if (!mSwipeLayout.isRefreshing())
        {
            mSwipeLayout.setRefreshing(true);
        }
        // When there is no oldest id (for example, on the first load with an empty adapter), "0"
        // is sent. Results are saved locally and then prepended through setAdapter(list, true).
        GroupHttpRequest.getRoamMessageList(this, "-12", "partner", TextUtils.isEmpty(minMsg_id) ? "0" : minMsg_id,
                new CommonHttpRequest.CommonRequestCallBack()
                {
                    @Override
                    public void onSuccess(Object object)
                    {
                        // Assumes the callback delivers an ArrayList of MessageBean.
                        ArrayList<MessageBean> list = (ArrayList<MessageBean>) object;
                        //服务器返回的历史聊天记录插入本地数据库
                        MessageUtils.saveWorkRecruitMessage(PartnerMessageActivity.this, list, "partner");
                        setAdapter(list, true);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg)
                    {
                        // On failure only the spinner stops, and the list stays as it was.
                        if(mSwipeLayout.isRefreshing())
                        {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 加载本地数据库数据
     */
    private void loadLocalDataBaseData()
    {
        // This is null on the first call because no adapter exists yet. On a pull-to-refresh it is
        // the id of the oldest message shown, and the same id is passed to the server if the local
        // query returns nothing.
        String msgId = getMinMsgId();
        ArrayList<MessageBean> list = DBMsgUtil.getInstance().selecteMessageBySysMsgType(msgId, "partner");
        if (list != null && list.size() != 0)
        {
            setAdapter(list, true);
        } else
        {
            //本地数据库没有数据时从服务端拉取
            getOffLineMessage(msgId);
        }
    }

    /**
     * 获取最早一条消息记录id
     */
    private String getMinMsgId()
    {
        String minMsgId = null;
        if (adapter != null && adapter.getCount() > 0)
        {
            // Index 0 is the oldest message, because refreshes insert at 0 and live messages
            // append at the end. If the shown ids run from 30 to 40, this returns "30".
            minMsgId = ((MessageBean) adapter.getList().get(0)).getMsg_id() + "";

        }
        return minMsgId;
    }

    private void initView()
    {
        setTextTitle(R.string.partner);
        listView = findViewById(R.id.listView);
        View view = new View(this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(100));
        view.setLayoutParams(params);
        // A non-selectable 100dp blank footer leaves space below the last message.
        listView.addFooterView(view, null, false);
        listView.setDivider(null);
        listView.setDataChangedListener(() -> {
            // The first data change scrolls to the newest message. Every later change restores the
            // pre-refresh top item, if one was recorded.
            if(!isFirstScrollBottom)
            {
                isFirstScrollBottom = true;
                if(adapter != null && adapter.getCount() > 0)
                {
                    listView.setSelection(adapter.getCount() - 1);
                }
            } else
            {
                //下拉刷新偏移到上一次未刷新最上面一个item
                if(isScrollOldPosition != -1 && adapter != null && adapter.getCount() > 0)
                {
                    // Example: if 10 older messages were prepended, selecting index 10 puts the
                    // previously top message back at the top.
                    listView.setSelection(isScrollOldPosition);
                }
                isScrollOldPosition = -1;
            }
        });
        mSwipeLayout = findViewById(R.id.swipeLayout);
        new SetColor(mSwipeLayout);
        // Each pull runs the same local-then-server load, paging further back from the oldest
        // shown id.
        mSwipeLayout.setOnRefreshListener(this::loadLocalDataBaseData);
        // These singleton fields record which conversation is open. onDestroy clears them through
        // clearEnterMessageInfo.
        DBMsgUtil.getInstance().currentEnterClassType = "partner";
        DBMsgUtil.getInstance().currentEnterGroupId = "-12";
    }

    /**
     * 设置adapter
     *
     * @param list 消息实体类集合
     */
    private void setAdapter(ArrayList<MessageBean> list, boolean is_refresh)
    {
        if (adapter == null)
        {
            listView.setEmptyView(findViewById(R.id.defaultLayout));
            // The first call wraps the passed list directly, so is_refresh is ignored and no
            // restore position is recorded. The listener then scrolls to the bottom.
            adapter = new RecruitMessageAdapter(PartnerMessageActivity.this, list);
            listView.setAdapter(adapter);
        } else
        {
            if (is_refresh)
            {
                adapter.getList().addAll(0, list);
                isScrollOldPosition = list != null ? list.size() : 0;//刷新记录当前消息最老的位置
            } else
            {
                adapter.getList().addAll(list);
            }
        }
        adapter.notifyDataSetChanged();
        // Stops the spinner after every merge, including merges from live messages.
        if (mSwipeLayout.isRefreshing())
        {
            mSwipeLayout.setRefreshing(false);
        }
    }

    private void registerReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("receiveMessage");
        receiver = new MessageBroadcast();
        registerLocal(receiver, filter);
    }

    class MessageBroadcast extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && "receiveMessage".equals(action))
            {
                boolean add = false;
                ArrayList<MessageBean> beans = (ArrayList<MessageBean>) intent.getSerializableExtra("BEAN");
                LUtils.e("招聘消息接受到的消息大小:" + (beans != null ? beans.size() : 0));
                // Locks on the class object, so the check-and-collect step is serialized across
                // all instances.
                synchronized (MessageBroadcast.class)
                {
                    ArrayList<MessageBean> mBeans = null;
                    if (beans != null && beans.size() > 0)
                    {
                        for (MessageBean bean : beans)
                        {
                            if("partner".equals(bean.getSys_msg_type()))
                            {
                                // With an empty list, every partner message is taken without a
                                // duplicate check. Otherwise, List.contains compares against the
                                // shown messages using MessageBean.equals.
                                if (adapter == null || adapter.getCount() == 0)
                                {
                                    if (mBeans == null)
                                    {
                                        mBeans = new ArrayList<>();
                                    }
                                    mBeans.add(bean);
                                    add = true;
                                } else
                                {
                                    if (!adapter.getList().contains(bean))
                                    {
                                        if (mBeans == null)
                                        {
                                            mBeans = new ArrayList<>();
                                        }
                                        mBeans.add(bean);
                                        add = true;
                                    }
                                }
                            }
                        }
                        if (add)
                        {
                            // New messages are appended at the end with is_refresh false, so no
                            // restore position is recorded and they stay below the existing ones.
                            setAdapter(mBeans, false);
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // After teardown, the newest stored message for group "-12" and class "partner" is written
        // as that group's last message, using its own group id and class type.
        MessageBean lastMessage = DBMsgUtil.getInstance().selectLastMessage("-12", "partner");
        if (lastMessage != null)//更新最新一条消息
        {
            DBFactory.getGroupDiscussionDbHelper().updateFromLastMsg(lastMessage, lastMessage.getGroup_id(), lastMessage.getClass_type());
        }

        DBMsgUtil.getInstance().clearEnterMessageInfo();
    }
}
