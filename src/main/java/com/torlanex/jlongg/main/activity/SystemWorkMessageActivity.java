/*
 * Shows the system-message list for one group and opens the screen each message points to. Pages
 * come from the local message database first; when the database has no rows for a page, the same
 * page is fetched from the server, saved, and then shown. Pull-to-refresh loads the next older
 * page and inserts it at the top. Live messages arriving on a local "receiveMessage" broadcast are
 * added at the bottom. Item taps are routed first by app_url and then by msg_type. groupId and
 * classType come from the launch bean and scope every query, request and broadcast filter, so
 * getIntentData must run before initView, and initView before the first load.
 */
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hcs.uclient.utils.StrUtil;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.activity.MergeTableNewActivity;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.db.datacenter.entity.JgjAddrList;
import com.torlanex.jlongg.listener.SceneListener;
import com.torlanex.jlongg.main.activity.pay.ConfirmCloudOrderNewActivity;
import com.torlanex.jlongg.main.adpter.SystemWorkMessageAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.bean.MessageExtend;
import com.torlanex.jlongg.main.mark.MarKatEventManager;
import com.torlanex.jlongg.main.message.MessageUtils;
import com.torlanex.jlongg.main.msg.HandleMsgUtils;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil;
import com.torlanex.jlongg.main.util.DBMsgUtil;
import com.torlanex.jlongg.main.util.SetColor;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;
import com.torlanex.workimpl.util.mark.ItemMarkUtils;
import com.torlanex.jlongg.payment.wangShangBankPay.util.WsShowDialogUtil;
import com.torlanex.jlongg.release_log.LogDetailActivity;
import com.torlanex.jlongg.release_notice.ActivityNoticeDetailActivity;
import com.torlanex.jlongg.release_qualityandsafeandcheck.ActivityQualityAndSafeDetailActivity;
import com.torlanex.jlongg.release_task.TaskDetailActivity;
import com.torlanex.jongg.widget.HandleDataListView;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.share.bean.MiniProgramBean;
import com.torlanex.share.util.MiniProgramUtil;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.DensityUtils;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.worki.aroute.WorkARouteNavigationUtil;
import com.lidroid.xutils.exception.HttpException;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * 系统消息
 */

public class SystemWorkMessageActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {


    /**
     * Reports each data change through setDataChangedListener, which initView uses to set the
     * scroll position after every adapter refresh.
     */
    private HandleDataListView listView;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Kept at "-100" only when no GroupDiscussionInfo extra arrives; it is used for database
     * queries, the server request, the broadcast filter and the DBMsgUtil "current" fields.
     */
    private String groupId = "-100";
    /**
     * Stays false until the first data change, which scrolls to the newest message; after that,
     * only prepended history moves the selection.
     */
    private boolean isFirstScrollBottom;
    private SystemWorkMessageAdapter adapter;
    /**
     * Holds the number of rows just inserted at the top, so the next data change selects that
     * index and the row that was on top stays in view. -1 means nothing is pending. Example: 15
     * rows shown, 10 older ones loaded, so the old top row is now index 10 and setSelection(10) is
     * called.
     */
    private int isScrollOldPosition = -1; // 判断是否拖动滚动刷新
    /**
     * Replaced by the bean's class type when a bean is passed; compared against each broadcast
     * message's sys_msg_type.
     */
    private String classType = "jgjSystem";
    /**
     * Stays null when the extra is missing or of another type; it is also handed to the adapter
     * and decides the title.
     */
    public GroupDiscussionInfo gnInfo;


    /**
     * Starts with request code 5, so results set in onItemClick and onActivityResult (for example
     * 306 with a "STRING" extra) return to this caller.
     */
    public static void actionStart(Activity activity, GroupDiscussionInfo gnInfo) {
        Intent intent = new Intent(activity, SystemWorkMessageActivity.class);
        intent.putExtra("BEAN", gnInfo);
        activity.startActivityForResult(intent, 5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_recruit_message);
        setStatusBarColor();
        // Must run before initView, because the title and the DBMsgUtil current-group fields read
        // gnInfo, groupId and classType.
        getIntentData();
        initView();
        AppMarKEventUtil.initialize().visitPage("/msg/box/sys");
        ItemMarkUtils.initialize().clearMsgIdData();//清除消息埋点id
        // Registered before the first load, so broadcast messages can arrive while the list is
        // still empty; setAdapter then builds the adapter from that batch.
        registerReceiver();
        // On first entry the adapter is null, so getMinMsgId returns null and the database query
        // starts with no lower bound id.
        loadLocalDataBaseData();
    }

    /**
     * 获取传递对象;
     */
    private void getIntentData() {
        Serializable serializable = getIntent().getSerializableExtra("BEAN");
        // The instanceof test also rejects a missing extra (null), leaving the defaults in place.
        if (serializable instanceof GroupDiscussionInfo) {
            gnInfo = (GroupDiscussionInfo) serializable;
        }
        if (gnInfo != null) {
            // The bean's values replace the defaults exactly as returned, with no empty check.
            groupId = gnInfo.getGroup_id();
            classType = gnInfo.getClass_type();
        }
    }


    /**
     * 获取离线工作消息，并保存数据库;
     *
     * @param minMsgId
     */
    private void getOffLineWorkMessage(String minMsgId) {
        // Turns the spinner on here so that both the success path (through setAdapter) and the
        // failure path can turn it off.
        if (!mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(true);
        // A null or empty id is sent as "0"; the callback result is treated as the page for the
        // same group and class type.
        GroupHttpRequest.getRoamMessageList(this, groupId, classType, TextUtils.isEmpty(minMsgId) ? "0" : minMsgId, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                // Unchecked cast; the request callback is expected to deliver an ArrayList of
                // MessageBean.
                ArrayList<MessageBean> result = (ArrayList<MessageBean>) object;
                // Saves before display, so the next refresh finds this page in the database. The
                // saved rows still carry the raw text, because the "${}" name substitution happens
                // later in setAdapter.
                MessageUtils.saveSystemMessage(SystemWorkMessageActivity.this, result, classType, groupId);
                // Passed as history: if an adapter already exists, the rows go to the top and the
                // scroll position is restored.
                setAdapter(result, true);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failure only stops the spinner; the list and scroll state stay as they were.
                if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 加载本地数据库数据;
     */
    private void loadLocalDataBaseData() {
        // The id of the top (oldest shown) row bounds the query, so each pull-to-refresh asks for
        // the page before it.
        String minMsgId = getMinMsgId();
        ArrayList<MessageBean> operationBeans = DBMsgUtil.getInstance().selecteMessageBySysMsgTypeForSystem(minMsgId, classType, groupId);
        // An empty local page falls back to the server using the same bound; otherwise the local
        // rows are shown with no network call.
        if (operationBeans == null || operationBeans.size() == 0) {
            getOffLineWorkMessage(minMsgId);
        } else setAdapter(operationBeans, true);
    }

    /**
     * 获取列表第一条Id
     */
    private String getMinMsgId() {
        // Relies on index 0 holding the oldest row, which holds because history is inserted at the
        // front and live messages are appended; the numeric id is turned into a String.
        return adapter != null && adapter.getCount() > 0 ? (adapter.getList().get(0).getMsg_id() + "") : null;
    }

    /**
     * 初始化view;
     */
    private void initView() {
        if (gnInfo != null && !TextUtils.isEmpty(gnInfo.getGroup_name())) {
            setTextTitle(gnInfo.getGroup_name());
        } else {
            setTextTitle("系统消息");
        }
        listView = (HandleDataListView) findViewById(R.id.listView);
        // A 100dp blank footer, added as not selectable, leaves space below the last message. It
        // is not part of the adapter list, so position-based lookups stay aligned.
        View emptyView = new View(this);
        emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(100)));
        listView.addFooterView(emptyView, null, false);
        listView.setDivider(null);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // Runs after each notifyDataSetChanged. The first time, it jumps to the last message;
        // later, it only acts when setAdapter recorded a prepend count.
        listView.setDataChangedListener(() -> {
            if (!isFirstScrollBottom) {
                isFirstScrollBottom = true;
                if (adapter != null && adapter.getCount() > 0) {
                    listView.setSelection(adapter.getCount() - 1);
                }
            } else {
                // Appended live messages leave isScrollOldPosition at -1, so the current selection
                // is not changed for them.
                if (isScrollOldPosition != -1) {
                    if (adapter != null && adapter.getCount() > 0) {
                        listView.setSelection(isScrollOldPosition);
                    }
                    // Reset whether or not a selection was made, so one prepend restores the
                    // position only once.
                    isScrollOldPosition = -1;
                }
            }

        });
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        new SetColor(mSwipeLayout);
        // Pull-to-refresh reuses the page loader, which always loads the page older than the
        // current top row.
        mSwipeLayout.setOnRefreshListener(this::loadLocalDataBaseData);
        // Records the group being viewed in the DBMsgUtil singleton; onDestroy clears it through
        // clearEnterMessageInfo.
        DBMsgUtil.getInstance().currentEnterClassType = classType;
        DBMsgUtil.getInstance().currentEnterGroupId = groupId;

        // Only the empty placeholder's text and icon are set here; setAdapter attaches it to the
        // list when the adapter is first created.
        View defaultLayout = findViewById(R.id.defaultLayout);
        TextView defaultDesc = (TextView) defaultLayout.findViewById(R.id.defaultDesc);
        defaultDesc.setText("暂无消息");
        ImageView default_Icon = defaultLayout.findViewById(R.id.default_icon);
        default_Icon.setImageResource(R.drawable.scaffold_img_empty);
    }


    /**
     * 设置适配器;
     *
     * @param operationBeans
     * @param isHistoryMessage
     */
    private void setAdapter(ArrayList<MessageBean> operationBeans, boolean isHistoryMessage) {
        // Workday messages carry a "${}" placeholder that is replaced with a person's name. The
        // contact's real name from the local address table, looked up by the extend's local uid,
        // is used first; otherwise the real name inside the extend is used. Example: "${} edited
        // attendance" with a local contact name becomes that name followed by " edited
        // attendance". The beans are changed in place before display.
        for (MessageBean mb : operationBeans) {
            if ("workday_publish".equals(mb.getMsg_type())
                    || "workday_update".equals(mb.getMsg_type())
                    || "workday_delete".equals(mb.getMsg_type())) {
                if (mb.getExtend() != null && !TextUtils.isEmpty(mb.getExtend().getLocal_uid())
                        && !TextUtils.isEmpty(mb.getMsg_text()) && mb.getMsg_text().contains("${}")) {
                    JgjAddrList jgjAddrList = DBFactory.getAddressDbHelper().loadByLocalUid(mb.getExtend().getLocal_uid());
                    if (jgjAddrList != null && !TextUtils.isEmpty(jgjAddrList.getReal_name())) {
                        mb.setMsg_text(mb.getMsg_text().replace("${}", jgjAddrList.getReal_name()));
                    } else {
                        mb.setMsg_text(mb.getMsg_text().replace("${}", mb.getExtend().getReal_name()));
                    }
                }
            }
        }

        // The first call builds the adapter from this batch and attaches the empty view. Later
        // calls add to the adapter's existing list instead of replacing it.
        if (adapter == null) {
            listView.setEmptyView(findViewById(R.id.defaultLayout));
            adapter = new SystemWorkMessageAdapter(this, operationBeans, gnInfo);
            listView.setAdapter(adapter);
        } else {
            if (isHistoryMessage) {
                // Older rows go to the front, and their count is recorded so the data-change
                // listener keeps the former top row in view.
                adapter.getList().addAll(0, operationBeans);
                isScrollOldPosition = operationBeans != null ? operationBeans.size() : 0;
            } else adapter.getList().addAll(operationBeans);
        }
        // One notification covers both branches and triggers the scroll logic in the data-changed
        // listener.
        adapter.notifyDataSetChanged();
        if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("receiveMessage");
        receiver = new MessageBroadcast();
        // The receiver is kept in the inherited field and registered through the base class's
        // local registration helper.
        registerLocal(receiver, intentFilter);
    }

    /**
     * 接收消息广播
     */
    class MessageBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if ("receiveMessage".equals(action)) {
                    // The "BEAN" extra is cast to a list of MessageBean without a check; a null
                    // list is logged as size 0 and ignored.
                    ArrayList<MessageBean> msgs = (ArrayList<MessageBean>) intent.getSerializableExtra("BEAN");//得到最新的消息
                    LUtils.e("工作消息接受到的消息大小:" + (msgs != null ? msgs.size() : 0));
                    // Locks on the receiver class, so separate batches are filtered and added one
                    // after another.
                    synchronized (MessageBroadcast.class) {
                        if (msgs != null && msgs.size() > 0) {
                            ArrayList<MessageBean> operationBeans = null;
                            boolean isDismissRemind = false;
                            for (MessageBean message : msgs) {
                                // Only messages whose sys_msg_type equals this screen's classType
                                // and whose group id equals groupId are kept; TextUtils.equals
                                // also treats two nulls as equal.
                                if (TextUtils.equals(classType, message.getSys_msg_type()) && TextUtils.equals(groupId, message.getGroup_id())) {
                                    // Skips messages already in the list, as decided by the list's
                                    // contains (MessageBean equality). An empty or missing adapter
                                    // accepts every matching message.
                                    if (adapter == null || adapter.getCount() == 0 || !adapter.getList().contains(message)) {
                                        isDismissRemind = true;
                                        if (operationBeans == null) operationBeans = new ArrayList<>();
                                        operationBeans.add(message);
                                    }
                                }
                            }
                            // The flag is true exactly when at least one message was collected, so
                            // operationBeans is never null here; the rows are appended as
                            // non-history.
                            if (isDismissRemind) {
                                setAdapter(operationBeans, false);
                            }
                        }
                    }
                }
            }

        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer sits after all data rows and is not selectable, so position indexes the
        // adapter list directly.
        MessageBean message = adapter.getList().get(position);
        // Sends a click-tracking event. The group id is parsed as an int and the message id is
        // cast to int, along with the current page taken from MarKatEventManager.
        AppMarKEventUtil.initialize().clickChatMsg(Integer.parseInt(message.getGroup_id()), (int) message.getMsg_id(), "sys", MarKatEventManager.getInstance().getActivityPage());

        // Defaults to 0 when there is no extend; it is captured here for the pay-roll branches and
        // their dialog callbacks.
        int role = message.getExtend() != null ? message.getExtend().getRole() : 0;
        // Rows the adapter renders as view type 5 only show the version-check dialog. Fast repeat
        // taps are ignored, and no further routing happens.
        if (adapter.getItemViewType(position) == 5) { // 结算通知
            if (StrUtil.isFastDoubleClick()) return;
            Utils.checkVersionNeedDiaLog(this);
            return;
        }

        String msgType = message.getMsg_type();
        int status = message.getStatus();
        // For these bill-type messages, status 4 makes the tap do nothing.
        if ((msgType.equals("quality") || msgType.equals("safe") || msgType.equals("notice") || msgType.equals("log") || msgType.equals("task") || msgType.equals("inspect") || msgType.equals("evaluate")) && status == 4) {
            return;
        }

        // These five app_url values put the value into this activity's own launch intent, return
        // it to the caller as result 306 and close the screen. Any other app_url falls through to
        // the msg_type dispatch.
        if (!TextUtils.isEmpty(message.getApp_url())) {
            switch (message.getApp_url()) {
                case "to_chat":
                case "to_mall":
                case "to_find_work":
                case "to_record_account":
                case "to_my":
                    Intent intent = getIntent();
                    intent.putExtra("STRING", message.getApp_url());
                    setResult(306, intent);
                    finish();
                    return;
                default:
                    break;
            }
        }
        // Unknown msg_type values reach the default branch and do nothing.
        switch (message.getMsg_type()) {
            case "membership_combination":
            case "activity_membership":
            case "sign_prize":
            case "present_integral":
            case "super_vip_will_expire":
            case "activity_jigsaw":
            case "membership_combinationed":
            case "invite_present":
            case "spring_activity":
            case "luckwheel_prize":
                if (!TextUtils.isEmpty(message.getUrl())) {
                    // Absolute URLs open with a title bar and bridge type 16. Relative ones are
                    // mapped through getNewHostUrl, prefixed with the fixed host if they still
                    // lack "http", and opened without a title and with bridge type 5.
                    if (message.getUrl().contains("http") || message.getUrl().contains("https"))
                        loadH5Url(message.getUrl(), true, 16);
                    else {
                        String url = HandleMsgUtils.getNewHostUrl(message.getUrl());
                        if (!url.contains("http"))
                            url = "https://nm.host.example/" + url;
                        loadH5Url(url, false, 5);
                    }
                }
                // Runs even after the H5 page was opened; it acts only when the extend names a
                // native route, an H5 url or a mini-program.
                handSystemMsg(message);
                break;
            case "user_phone_expires":
            case "rewardPunPerson":
            case "integral":
            case "record_contractor":
            case "meeting":
            case "approval":
                // The message url is joined onto the fixed host prefix as given, and the page
                // opens without a title and with bridge type 5.
                loadH5Url("https://nm.host.example/" + message.getUrl(), false, 5);
                break;
            case "friend": //加好友申请
                ChatUserInfoActivity.actionStart(this, message.getMsg_sender());
                break;
            case "xs_bank_card":
                if (message.getExtend() == null) return;
                LUtils.e("工资单列表CC:" + new Gson().toJson(message.getExtend()));
                // If the current role matches the message's role, the bank-card list opens
                // directly. Otherwise the role-switch dialog is shown, and its callback opens the
                // same list. The dialog's first argument is whether the current role is "1".
                if (TextUtils.equals(UclientApplication.getRoler(), String.valueOf(message.getExtend().getRole()))) {
                    if (message.getExtend() != null)
                        ActionStartUtils.actionStartBankCardList(this, message.getExtend().getWage_id(), null, false);
                } else {
                    AppPermissionDialogUtil.showChangeRolerDialog(UclientApplication.getRoler().equals("1"),
                            true, this, () -> {
                                if (message.getExtend() != null)
                                    ActionStartUtils.actionStartBankCardList(this, message.getExtend().getWage_id(), null, false);
                            });
                }
                break;
            case "xs_settle_info":
                if (message.getExtend() == null) return;
                LUtils.e("工资单列表BB:" + new Gson().toJson(message.getExtend()));
                if (UclientApplication.getRoler().equals(String.valueOf(message.getExtend().getRole()))) {
                    // The role captured from the extend picks the page: 1 opens the worker roll
                    // check, and any other value opens the foreman pay-roll list for the same wage
                    // id.
                    if (role == 1) ActionStartUtils.actionStartWorkerRollCheck(this, message.getExtend().getWage_id());
                    else
                        ActionStartUtils.actionStartForemanPayRollList(this, message.getExtend().getWage_id(), true);
                } else {
                    AppPermissionDialogUtil.showChangeRolerDialog(UclientApplication.getRoler().equals("1"),
                            true, this, () -> {
                                if (role == 1)
                                    ActionStartUtils.actionStartWorkerRollCheck(this, message.getExtend().getWage_id());
                                else
                                    ActionStartUtils.actionStartForemanPayRollList(this, message.getExtend().getWage_id(), true);
                            });
                }
                break;
            case "xs_settle_list":
                LUtils.e("工资单列表AA:" + new Gson().toJson(message.getExtend()));
                if (message.getExtend() != null) {
                    if (UclientApplication.getRoler().equals(String.valueOf(message.getExtend().getRole()))) {
                        // Routes by path with the captured role; a role mismatch goes through the
                        // role-switch dialog first.
                        ARouter.getInstance().build("/tax/pay_roll").withInt("role", role).navigation();
                    } else {
                        AppPermissionDialogUtil.showChangeRolerDialog(UclientApplication.getRoler().equals("1"),
                                true, this, () -> ARouter.getInstance().build("/tax/pay_roll").withInt("role", role).navigation());
                    }
                }
                break;
            case "xs_sign_page":
                if (message.getExtend() == null) return;
                // An implicit VIEW intent for the extend's url, so the system picks the app that
                // handles it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(message.getExtend().getUrl()));
                startActivity(intent);
                break;
            case "notice": //通知
                // The originating group must exist in the local group table; if it does not, a
                // short notice is shown and nothing opens.
                GroupDiscussionInfo info = getGroupInfo(message.getOrigin_group_id(),message.getOrigin_class_type());
                if (info == null) {
                    CommonMethod.makeNoticeShort(this, "暂不支持查看详情~", false);
                    return;
                }
                ActivityNoticeDetailActivity.actionStart(this, info, (int) message.getMsg_id(), message.getBill_id());
                break;
            case "reply_notice": //通知评论@
                GroupDiscussionInfo info_reply = getGroupInfo(message.getOrigin_group_id(), message.getOrigin_class_type());
                if (info_reply == null) {
                    CommonMethod.makeNoticeShort(this, "暂不支持查看详情~", false);
                    return;
                }
                // Unlike "notice", the reply variant passes only the bill id, parsed to an int.
                ActivityNoticeDetailActivity.actionStart(this, info_reply, Integer.parseInt(message.getBill_id()));
                break;
            case "reply_task": //工作评论@
                GroupDiscussionInfo info_reply_task = getGroupInfo(message.getOrigin_group_id(), message.getOrigin_class_type());
                if (info_reply_task == null) {
                    CommonMethod.makeNoticeShort(this, "暂不支持查看详情~", false);
                    return;
                }
                TaskDetailActivity.actionStart(this, message.getBill_id() + "", info_reply_task, false);
                break;
            case "demandSyncProject": //需求同步项目
            case "demandSyncBill":  // 需求同步单据
                WorkMessageSyncDetailActivity.actionStart(this, msgType, "" + message.getMsg_id(), message.getUser_info() != null ? message.getUser_info().getReal_name() : "", message.getMsg_sender());
                break;
            case "task": // 工作
                GroupDiscussionInfo info_task = getGroupInfo(message.getOrigin_group_id(), message.getOrigin_class_type());
                if (info_task == null) {
                    // When the group is not stored locally, a "laborGroup" extend still opens the
                    // task, using group info built from the extend's id, class type and name.
                    if (message.getExtend() != null && "laborGroup".equals(message.getExtend().getClass_type())) {
                        MessageExtend extend = message.getExtend();
                        GroupDiscussionInfo infoGroup = new GroupDiscussionInfo(extend.getGroup_id(), extend.getClass_type(), extend.getGroup_name(), true);
                        TaskDetailActivity.actionStart(this, message.getBill_id() + "", infoGroup, false);
                        return;
                    }
                    CommonMethod.makeNoticeShort(this, "暂不支持查看详情~", false);
                    return;
                }
                TaskDetailActivity.actionStart(this, message.getBill_id() + "", info_task, false);
                break;
            case "reopen":
            case "join":
            case "switchgroup":
                // This local gnInfo shadows the field, and the field is not changed. The lookup
                // passes true, unlike getGroupInfo. If the group is found, its chat opens; if not,
                // nothing happens.
                GroupDiscussionInfo gnInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(message.getOrigin_group_id(), message.getOrigin_class_type(), true);
                if (gnInfo != null) {
                    NewMsgActivity.actionStart(this, gnInfo);
                }
                break;
            case "safe":
            case "quality":
            case "inspect":
                GroupDiscussionInfo infoSafe_quality = getGroupInfo(message.getOrigin_group_id(), message.getOrigin_class_type());
                if (infoSafe_quality == null) {
                    if (message.getExtend() != null && "laborGroup".equals(message.getExtend().getClass_type())) {
                        MessageExtend extend = message.getExtend();
                        GroupDiscussionInfo groupDiscussionInfo = new GroupDiscussionInfo(extend.getGroup_id(), extend.getClass_type(), extend.getGroup_name(), true);
                        // For this fallback, the origin class type is stored in team_info_json
                        // before the detail screen opens.
                        groupDiscussionInfo.setTeam_info_json(message.getOrigin_class_type());
                        ActivityQualityAndSafeDetailActivity.actionStart(this, message, groupDiscussionInfo, message.getBill_id());
                        return;
                    }
                    CommonMethod.makeNoticeShort(this, "暂不支持查看详情~", false);
                    return;
                }
                ActivityQualityAndSafeDetailActivity.actionStart(this, message, infoSafe_quality, message.getBill_id());
                break;
            case "reply_safe":
            case "reply_quality":
                GroupDiscussionInfo infoReply_safe_quality = getGroupInfo(message.getOrigin_group_id(), message.getOrigin_class_type());
                if (infoReply_safe_quality == null) {
                    CommonMethod.makeNoticeShort(this, "暂不支持查看详情~", false);
                    return;
                }
                // Builds a stand-alone MessageBean whose msg_id is the bill id parsed as a long
                // and whose group and class come from the found group, so the detail screen loads
                // the commented bill.
                MessageBean bean = new MessageBean();
                bean.setMsg_id(Long.parseLong(message.getBill_id()));
                bean.setClass_type(infoReply_safe_quality.getClass_type());
                bean.setMsg_type(message.getMsg_type());
                bean.setGroup_id(infoReply_safe_quality.getGroup_id());
                ActivityQualityAndSafeDetailActivity.actionStart(this, bean, infoReply_safe_quality);
                break;
            case "log": //日志
                GroupDiscussionInfo info_log = getGroupInfo(message.getOrigin_group_id(), message.getOrigin_class_type());
                if (info_log == null) {
                    CommonMethod.makeNoticeShort(this, "暂不支持查看详情~", false);
                    return;
                }
                LogDetailActivity.actionStart(this, info_log, message.getMsg_id() + "", message.getBill_id(), "日志", true, 0);
                break;
            case "reply_log": //日志评论@
                GroupDiscussionInfo info_reply_log = getGroupInfo(message.getOrigin_group_id(), message.getOrigin_class_type());
                if (info_reply_log == null) {
                    CommonMethod.makeNoticeShort(this, "暂不支持查看详情~", false);
                    return;
                }
                // Same path as "log", but the title is the group's cat_name instead of a fixed
                // label.
                LogDetailActivity.actionStart(this, info_reply_log, message.getMsg_id() + "", message.getBill_id(), info_reply_log.getCat_name(), true, 0);
                break;
            case "evaluate": // 合作工友评价
                // Always opens for the current user's uid and passes the message status as a
                // string.
                EvaluationDetailActivity.actionStart(this, UclientApplication.getUid(), status + "");
                break;
            case "oss":
                ConfirmCloudOrderNewActivity.actionStart(this, message.getOrigin_group_id());
                break;
            // Falls through with no break, so "project" and "recommend_record" both switch the
            // main screen to the find-work tab.
            case "project":
                // 去找活;
            case "recommend_record": //推荐记录  下载推荐码
                ActionStartUtils.actionStartToMain(SystemWorkMessageActivity.this, "to_find_work");
                break;
            case "pay_wage": // 新C端余额提现
                if (null != message.getExtend()) {
                    // The extend's id goes in as wage_id and its order_type as pay_type, and the
                    // screen starts with request code 5; without an extend, nothing opens.
                    ARouter.getInstance()
                            .build("/pay/detail")
                            .withInt("wage_id", message.getExtend().getId())
                            .withInt("pay_type", message.getExtend().getOrder_type())
                            .navigation(this, 5);
                }
                break;
            case "my-bank-recreate": // 银行审核未通过，重新开户;
                WsShowDialogUtil.getInstance().createAuth(this, SceneListener.link_uid, true);
                break;
            case "my-bank-invite":  // 银行邀请开户;
                ARouter.getInstance().build("/pay/wspaymentmain").navigation();
                break;
            case "my-bank-success": // 开户成功;
                ARouter.getInstance().build("/ws/transfer/record/list").withInt("int_parameter", 2).navigation();
                break;
            case "manually_system_message": // 自定义模板功能
                handSystemMsg(message);
                break;
            case "workday_publish": // 考勤明细消息
            case "workday_update":
            case "workday_delete":
                if (message.getExtend() != null) {
                    // The merged attendance table opens on today's date, taken from the device
                    // clock.
                    DateTime dateTime = new DateTime();
                    String local_pro_id = TextUtils.isEmpty(message.getExtend().getLocal_pro_id())
                            ? "0" : message.getExtend().getLocal_pro_id();
                    GroupDiscussionInfo infoData = DBFactory.getGroupDiscussionDbHelper().loadGroupNameByLocalProId(local_pro_id);
                    String pro_id = local_pro_id;
                    String group_name = "";
                    boolean isAgentuid = false;
                    int roleType = 1;
                    if (infoData != null) {
                        // Removes the first "proName-" prefix from the group name. Example: group
                        // "P1-Team A" with pro_name "P1" gives "Team A". The local project id is
                        // also replaced by the group's pro_id.
                        group_name = infoData.getGroup_name().replaceFirst(infoData.getPro_name() + "-", "");
                        pro_id = infoData.getPro_id();
                        //如果是班组长(创建者/协助管理员)或包工头
                        if (TextUtils.equals(UclientApplication.getUid(), infoData.getCreate_uid()) || TextUtils.equals(infoData.getAgent_uid(), UclientApplication.getUid())) {
                            // Role type 2 is used when the current user created the group or is
                            // its agent; otherwise it stays 1. isAgentuid is true only in the
                            // agent case.
                            roleType = 2;
                        }
                        //该项目是否为包工队
                        isAgentuid = TextUtils.equals(infoData.getAgent_uid(), UclientApplication.getUid());
                    }
                    MergeTableNewActivity.startAction(pro_id, infoData == null ? "" : infoData.getPro_name(), group_name, roleType, isAgentuid, dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), true);
                }
                break;
            case "company_certification_audit_jump": // 需要手动认证跳转到手动认证首页;
                // Bridge type -1 opens the page without waiting for a result.
                loadH5Url("jgjview/certification", false, -1);
                break;
            case "reply_meeting": //协执会评论@
                // Builds the query with class_type "team", and uses the origin group id for both
                // close and group_id, plus the bill id.
                loadH5Url("https://nm.host.example/conference/details" + "?class_type=" + "team" + "&close=" + message.getOrigin_group_id() + "&group_id=" + message.getOrigin_group_id() + "&id=" + message.getBill_id(), false, 5);
                break;
            default:
                break;
        }
    }

    /**
     * 处理服务端自定义消息;
     *
     * @param message
     */
    private void handSystemMsg(MessageBean message) {
        // Targets are checked in order: native route (android_url), then H5 url, then mini-program
        // (appid plus page); only the first one present is used. Any exception is caught and
        // printed, which leaves the tap with no navigation.
        if (message == null || message.getExtend() == null) return;
        try {
            MessageExtend messageExtend = message.getExtend();
            if (messageExtend != null) {
                if (!TextUtils.isEmpty(messageExtend.getAndroid_url())) { // 原生页面;
                    // The route is matched by substring in a fixed order, and the first matching
                    // branch wins; anything unmatched goes to HandleMsgUtils.openPage.
                    if (messageExtend.getAndroid_url().contains("/bank/list")) {
                        // A role mismatch shows the role-switch dialog and returns; the dialog
                        // callback opens the bank-card list afterwards.
                        if (!UclientApplication.getRoler().equals(String.valueOf(message.getExtend().getRole()))) {
                            AppPermissionDialogUtil.showChangeRolerDialog(UclientApplication.getRoler().equals("1"),
                                    true, SystemWorkMessageActivity.this,
                                    () -> ActionStartUtils.actionStartBankCardList(SystemWorkMessageActivity.this, messageExtend.getWage_id(), null, false));
                            return;
                        }
                        if (message.getExtend() != null) {
                            ActionStartUtils.actionStartBankCardList(SystemWorkMessageActivity.this, messageExtend.getWage_id(), null, false);
                        }
                    } else if (messageExtend.getAndroid_url().contains("/tax/worker_pay_rollcheck")) { // 工人工资单(个税);
                        if (!UclientApplication.getRoler().equals(String.valueOf(messageExtend.getRole()))) {
                            AppPermissionDialogUtil.showChangeRolerDialog(UclientApplication.getRoler().equals("1"),
                                    true, SystemWorkMessageActivity.this,
                                    () -> ActionStartUtils.actionStartWorkerRollCheck(SystemWorkMessageActivity.this, messageExtend.getWage_id()));
                            return;
                        }
                        ActionStartUtils.actionStartWorkerRollCheck(SystemWorkMessageActivity.this, message.getExtend().getWage_id());
                    } else if (messageExtend.getAndroid_url().contains("/tax/foreman_pay_rolllist")) { // 工头工资单(个税);
                        if (!UclientApplication.getRoler().equals(String.valueOf(messageExtend.getRole()))) {
                            AppPermissionDialogUtil.showChangeRolerDialog(UclientApplication.getRoler().equals("1"),
                                    true, SystemWorkMessageActivity.this,
                                    () -> ActionStartUtils.actionStartForemanPayRollList(SystemWorkMessageActivity.this, messageExtend.getWage_id(), true));
                            return;
                        }
                        ActionStartUtils.actionStartForemanPayRollList(SystemWorkMessageActivity.this, messageExtend.getWage_id(), true);
                    } else if (messageExtend.getAndroid_url().contains("/tax/pay_roll")) { // 工资单(个税);
                        if (UclientApplication.getRoler().equals(String.valueOf(message.getExtend().getRole()))) {
                            // The role sent to the route comes from the extend, not from the
                            // currently selected role.
                            ARouter.getInstance().build("/tax/pay_roll").withInt("role", messageExtend.getRole()).navigation();
                        } else {
                            AppPermissionDialogUtil.showChangeRolerDialog(UclientApplication.getRoler().equals("1"),
                                    true, SystemWorkMessageActivity.this,
                                    () -> ARouter.getInstance().build("/tax/pay_roll").withInt("role", messageExtend.getRole()).navigation());
                        }
                    } else if (messageExtend.getAndroid_url().contains("/work_impl/user_worker_enterprise")) {
                        HandleMsgUtils.starUserJobEnterprise(this, messageExtend.getOther_user_id());
                    } else if (messageExtend.getAndroid_url().contains("/work_impl/user_job_enterprise")) { // 工人对应的企业
                        HandleMsgUtils.starUserWorkerEnterprise(messageExtend.getOther_user_id(), messageExtend.getPid());
                    } else if (messageExtend.getAndroid_url().contains("/work_impl/enter_prise_recruit")) { // 招聘会
                        WorkARouteNavigationUtil.navigationEnterPriseRecruit(1, messageExtend.getSpecial_id(), null, 0, null, null);
                    } else if (messageExtend.getAndroid_url().contains("/work_impl/high_quality_worker")) { // 高质量工友
                        // Navigates only when a pid is present; otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(messageExtend.getPid())) {
                            WorkARouteNavigationUtil.navigationHighQualityWorker(messageExtend.getPid(), true);
                        }
                    } else if (messageExtend.getAndroid_url().contains("/work/find_work_detail")) { // 找活详情
                        Postcard postcard = ARouter.getInstance()
                                .build("/work_impl/ui/work_detail/work_detail_activity")
                                .withString("pid", messageExtend.getPid());
                        // The "evaluate" kind adds a flag asking the detail page to show its
                        // evaluation dialog.
                        if (!TextUtils.isEmpty(messageExtend.getKind()) && TextUtils.equals(messageExtend.getKind(), "evaluate")) {
                            postcard.withBoolean("is_show_evaluate_dialog", true);
                        }
                        postcard.navigation(this);
                    } else if (messageExtend.getAndroid_url().contains("/log/detail/message")) { // 日志详情
                        // Uses the origin group fields of the extend, not of the message, and
                        // shows a short notice when the group is not stored locally.
                        GroupDiscussionInfo info_log = getGroupInfo(messageExtend.getOrigin_group_id(), messageExtend.getOrigin_class_type());
                        if (info_log == null) {
                            CommonMethod.makeNoticeShort(this, "暂不支持查看详情~", false);
                        }else {
                            LogDetailActivity.actionStart(this, info_log, "" + messageExtend.getMsg_id(), messageExtend.getBill_id(), messageExtend.getCat_name(), true, 0);
                        }
                    } else {
                        HandleMsgUtils.openPage(messageExtend.getAndroid_url(), this);
                    }
                } else if (!TextUtils.isEmpty(messageExtend.getH5_url())) {
                    if (messageExtend.getH5_url().contains("activity/registrationGiftBag")) { // 加from 注册礼包;
                        // Registration gift-bag links get a "from" value of 7 added by the helper
                        // before opening; the extend is updated in place.
                        messageExtend.setH5_url(HandleMsgUtils.addFromForRegistrationGiftBag(messageExtend.getH5_url(), 7));
                    }
                    ActionStartUtils.actionStartToWeb(this, messageExtend.getH5_url());
                } else if (!TextUtils.isEmpty(messageExtend.getAppid())
                        && !TextUtils.isEmpty(messageExtend.getPage())) {
                    MiniProgramBean miniProgramBean = new MiniProgramBean();
                    miniProgramBean.setApp_id(messageExtend.getAppid());
                    miniProgramBean.setPath(messageExtend.getPage());
                    // Used only when the extend has neither a native route nor an H5 url.
                    MiniProgramUtil.getInstance().openMiniProgram(this, miniProgramBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取对象
     *
     * @param group_id
     * @param class_type
     * @return
     */
    private GroupDiscussionInfo getGroupInfo(String group_id, String class_type) {
        // Returns null when the group is not in the local table; callers show the "not supported"
        // notice in that case.
        return DBFactory.getGroupDiscussionDbHelper().loadByGroupId(group_id, class_type, false);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Copies the text shown in the row's message_content view, not the stored message text, to
        // the clipboard.
        TextView messageContent = view.findViewById(R.id.message_content);
        String contentData = messageContent.getText().toString();
        if (!TextUtils.isEmpty(contentData)) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("jigong", contentData);
            cm.setPrimaryClip(mClipData);
            // This CommonMethod comes from a different package than the imported one and takes no
            // Context.
            com.torlanex.jlongg.main.util.CommonMethod.makeNoticeShort("已复制内容", true);
        }
        // Always returns true, so a long press is consumed and does not also fire onItemClick.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code only, so the same handling applies whichever child screen
        // returned it. 85 and 86 pass the code on and close, 71 refreshes one row, and 67 passes
        // the code and data on and close.
        switch (resultCode) {
            case 85:
            case 86:
                setResult(resultCode);
                finish();
                break;
            case 71:
                // For result 71 the data intent is read directly and is expected to carry the
                // updated MessageBean under "BEAN".
                MessageBean callBackMessageBean = (MessageBean) data.getSerializableExtra("BEAN");
                updateWorkListInfo(callBackMessageBean);
                break;
            case 67:
                setResult(resultCode, data);
                finish();
                break;
        }
    }

    /**
     * 更新消息列表中对象
     *
     * @param callBackMessageBean
     */
    public void updateWorkListInfo(MessageBean callBackMessageBean) {
        // Matches by msg_id and stops at the first match. It writes the bean to the database, then
        // copies its text, title and type into the displayed row. If nothing matches, neither the
        // database nor the list changes.
        if (callBackMessageBean != null && adapter != null && adapter.getCount() > 0) {
            for (MessageBean messageBean : adapter.getList()) {
                if (messageBean.getMsg_id() == callBackMessageBean.getMsg_id()) {
                    DBMsgUtil.getInstance().updateWorkMessageInfo(callBackMessageBean);
                    messageBean.setMsg_text(callBackMessageBean.getMsg_text());
                    messageBean.setTitle(callBackMessageBean.getTitle());
                    messageBean.setMsg_type(callBackMessageBean.getMsg_type());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 跳到H5 Activity
     */
    private void loadH5Url(String url, boolean showTitle, int bridgeType) {
        H5ParamsBean card = new H5ParamsBean(url);
        card.showTitle = showTitle;
        // -1 opens the page without a result; any other value is passed to openH5PageForResult.
        if (bridgeType == -1) {
            H5Helper.openH5Page(this, card, null);
        } else
            H5Helper.openH5PageForResult(this, card, bridgeType);
    }

    /**
     * 用最后一条消息更新群聊记录;
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reads the last stored message of this group and class type, and copies it into the group
        // record's last-message fields so the group's summary shows it.
        DBMsgUtil instance = DBMsgUtil.getInstance();
        MessageBean bean = instance.selectLastMessage(groupId, classType);
        if (bean != null) {
            DBFactory.getGroupDiscussionDbHelper().updateFromLastMsg(bean, bean.getGroup_id(), bean.getClass_type());
        }
        // Clears the current-group fields set in initView and the message tracking ids, matching
        // the clear done in onCreate.
        instance.clearEnterMessageInfo();
        ItemMarkUtils.initialize().clearMsgIdData();
    }


}
