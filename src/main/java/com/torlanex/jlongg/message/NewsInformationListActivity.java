/*
 * Shows a group's news messages in a pull-to-refresh list, loading older pages first from the
 * local message store and then from the server. The activity passes itself to DBMsgUtil as the
 * SelectNewsMsgListener. A non-empty local page goes straight to dealData, and an empty one
 * triggers getOnlineHistoryMessage, whose result also ends in dealData. Each page is prepended to
 * beanList, the list the adapter shares, so the first item of beanList is the anchor id for the
 * next request. gnInfo from the intent supplies the group id and class type for every local query.
 */
package com.torlanex.jlongg.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.adapter.NewsInformationListAdapter;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.main.activity.BaseActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.msg.SelectNewsMsgListener;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

/**
 * 资讯消息列表
 */
public class NewsInformationListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SelectNewsMsgListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NewsInformationListAdapter adapter;
    private List<MessageBean> beanList;
    private DBMsgUtil dbMsgUtil;
    private GroupDiscussionInfo gnInfo;
    /**
     * Start id passed to the local query; it is recomputed on every refresh, either from beanList
     * or from the store's highest id.
     */
    private long first_msg_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_information_list);
        setStatusBarColor();
        // Reads gnInfo before autoRefresh needs it for the first query.
        getIntentData();
        initView();
        autoRefresh();
    }

    private void initView() {
        setTextTitle(R.string.news_information_title);
        ((ImageView) findViewById(R.id.layout_default).findViewById(R.id.iv_empty)).setImageResource(R.drawable.scaffold_img_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        beanList = new ArrayList<>();
        dbMsgUtil = DBMsgUtil.getInstance();
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new NewsInformationListAdapter(this, beanList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取传递数据
     */
    protected void getIntentData() {
        gnInfo = (GroupDiscussionInfo) getIntent().getSerializableExtra("BEAN");
        if (gnInfo == null) {
            CommonMethod.makeNoticeShort(this, "数据出错", true);
            finish();
        }
    }

    /**
     * 启动方法
     *
     * @param context  上下文
     * @param gnInfo    群组会话信息
     */
    public static void actionStart(Activity context, GroupDiscussionInfo gnInfo) {
        Intent intent = new Intent(context, NewsInformationListActivity.class);
        intent.putExtra("BEAN", gnInfo);
        // Opened for a result with request code 5, so the caller's onActivityResult sees that
        // code; the "BEAN" key must match the one read in getIntentData.
        context.startActivityForResult(intent, 5);

    }

    /**
     * 自动刷新方法
     */
    public void autoRefresh() {
        // Posting to the view's queue defers the spinner and the first load until the layout is
        // attached. setRefreshing alone does not notify the listener, so onRefresh is called by
        // hand.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Each pull asks the local store for 10 more messages.
        getRoamMessageList(10);
    }

    /**
     * 获取漫游数据
     *
     * @param size 每次获取历史消息数量
     */
    public void getRoamMessageList(int size) {
        // With messages shown, the first message's id is the anchor. On the first load the store's
        // highest id plus one is used instead: a stored max of "57" gives 58.
        if (beanList.size() > 0) {
            first_msg_id = beanList.get(0).getMsg_id();
        } else {
            first_msg_id = Integer.parseInt(dbMsgUtil.selectMaxId(String.valueOf(gnInfo.getGroup_id()), gnInfo.getClass_type())) + 1;
        }
        // The result arrives through selectNewsListener, because this activity is passed as the
        // listener.
        dbMsgUtil.selectNewMessageList(String.valueOf(gnInfo.getGroup_id()), gnInfo.getClass_type(), first_msg_id + "", size, this);
    }

    @Override
    public void selectNewsListener(List<MessageBean> list) {
        // A null or empty local page falls back to the server.
        if (list != null && list.size() != 0) {
            dealData(list);
        } else {
            getOnlineHistoryMessage();
        }
    }

    /**
     * 展示数据
     */
    private void dealData(List<MessageBean> list) {

        // The spinner stops before any check, so an empty page still ends the refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            List<MessageBean> temp = new ArrayList<>();
            for (MessageBean mb : list) {
                // Saves only messages not yet stored for the current uid and msg_id, stamping the
                // uid first. Messages already stored still go into temp and are shown without a
                // second save.
                if (!LitePal.isExist(MessageBean.class, "message_uid = ? and msg_id = ?", UclientApplication.getUid(), String.valueOf(mb.getMsg_id()))) {
                    mb.setMessage_uid(UclientApplication.getUid());
                    mb.save();
                }
                temp.add(mb);
            }
            // Prepending keeps older pages above the ones already shown.
            beanList.addAll(0, temp);
            adapter.notifyDataSetChanged();
            // beanList equals this page only on the first load. Then the view jumps to the newest
            // message, and the group's last-message record is updated from it.
            if (beanList.size() == temp.size() && beanList.size() > 0) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                MessageBean last = beanList.get(beanList.size() - 1);
                DBFactory.getGroupDiscussionDbHelper().updateFromLastMsg(last, last.getGroup_id(), last.getClass_type());
            } else {
                // Otherwise the view scrolls to the last message of the new page. With 10 shown
                // and 10 added, itemCount is 20 and the position is 20-10-1 = 9, just above the
                // previous top item.
                recyclerView.scrollToPosition(adapter.getItemCount() - temp.size() - 1);
            }
        }
        // The empty state and the list are toggled from the size of beanList, also after a page
        // with no messages.
        findViewById(R.id.layout_default).setVisibility(beanList.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(beanList.size() == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * 请求在线消息
     */
    public void getOnlineHistoryMessage() {
           // Requests using the first loaded msg_id as the anchor, or "0" when nothing is loaded
           // yet; the "-"+7 and "news" arguments are passed as they stand.
           GroupHttpRequest.getRoamMessageList(this, "-" + 7, "news", beanList.size() == 0 ? "0" : String.valueOf(beanList.get(0).getMsg_id()), new CommonHttpRequest.CommonRequestCallBack() {
               @Override
               public void onSuccess(Object object) {
                   List<MessageBean> temp = (List<MessageBean>) object;
                   dealData(temp);
               }

               @Override
               public void onFailure(HttpException error, String msg) {
                   // On failure only the spinner stops; beanList and the empty view are left as
                   // they were.
                   if (swipeRefreshLayout.isRefreshing()) {
                       swipeRefreshLayout.setRefreshing(false);
                   }
               }
           });

    }
}
