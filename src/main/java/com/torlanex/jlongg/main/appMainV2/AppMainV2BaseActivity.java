/*
 * Hosts the home screen's bottom tab bar over an array of three fragments (chat, record work,
 * mine) and switches between them with hide/show fragment transactions. The visible tab is tracked
 * in currentTabIndex and saved to preferences on every switch. initFragments builds the fragments
 * or restores them from saved state, and onSaveInstanceState stores them under entries of tags.
 * Broadcast actions and connectivity changes go through handlerNewWorkCircleAndChatFragment to the
 * record and chat fragments, but only to those already added. registerNetworkReceiver must run
 * before the first tab switch, because switching calls into shareTaskUtil, which that method
 * creates; onDestroy later tears down the socket, heartbeat service, receivers, databases and the
 * message-check executor.
 */
package com.torlanex.jlongg.main.appMainV2;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.hcs.uclient.utils.NetWorkUtil;
import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.RecordWorkFragment;
import com.torlanex.jlongg.databinding.MainV2Binding;
import com.torlanex.jlongg.db.BaseInfoService;
import com.torlanex.jlongg.db.HuangliBaseInfoService;
import com.torlanex.jlongg.db.ProCloudService;
import com.torlanex.jlongg.listener.SceneListener;
import com.torlanex.jlongg.main.activity.pay.MyOrderListActivity;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.ChatModulHelper;
import com.torlanex.jlongg.main.bean.FirstRechargeConfigBean;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;
import com.torlanex.jlongg.main.dialog.CommentDialog;
import com.torlanex.jlongg.main.dialog.DialogBackUpData;
import com.torlanex.jlongg.main.fragment.BaseFragment;
import com.torlanex.jlongg.main.fragment.ChatFragment;
import com.torlanex.jlongg.main.fragment.MineFragmentNew;
import com.torlanex.jlongg.main.msg.HandleMsgUtils;
import com.torlanex.jlongg.main.msg.NewMsgActivity;
import com.torlanex.jlongg.main.popwindow.RecuitTipsDialog;
import com.torlanex.jlongg.main.util.SocketManager;
import com.torlanex.jlongg.main.widget.JgjTabLayout;
import com.torlanex.jlongg.main.widget.TabItem;
import com.torlanex.jlongg.service.WebSocketHeartRateService;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.WeakTips;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.userimpl.bean.dto.UserProfileExtraDto;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkHomeFragment;
import com.torlanex.workimpl.ui.findworker.FindWorkerFragment;
import com.torlanex.workimpl.util.WorkShareTaskUtil;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.interfaci.i.IAppMainPageExternal;
import com.jz.common.mamanger.UserManager;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.umeng.socialize.UMShareAPI;
import com.user.UserARouteNavigationUtil;
import com.user.i.IUserInfoReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * 首页基类
 */

public abstract class AppMainV2BaseActivity extends BaseActivity<MainV2Binding, MainModel> implements IAppMainPageExternal {

    /**
     * Fragment tags indexed by tab position: performSwitchFragment adds fragments[i] under
     * tags[i], and onSaveInstanceState and initFragments save and restore them under the same
     * strings. Only the first three are used by the three-element fragments array.
     */
    public String[] tags = {"tag", "tag1", "tag2", "tag3", "tag4"};
    public FragmentActivity mContext;
    public boolean isClickBackUpDialog;
    public String visitor_login_permission;
    /**
     * Maps a fragment's class name to its position in fragments; it is filled in initFragments,
     * and the getXxxFragment and getXxxIndex lookups read it.
     */
    public HashMap<String, Integer> fragmentIndex = new HashMap<>(8);
    /**
     * Position in fragments of the tab now shown; performSwitchFragment reads it to decide which
     * fragment to hide before it updates it.
     */
    public int currentTabIndex;
    public Fragment[] fragments;
    public NetworkChangeReceiver networkChangeReceiver;
    public DialogBackUpData dialogBackUpData;
    public boolean isShowDiscount = false;
    public WorkShareTaskUtil shareTaskUtil;
    private FirstRechargeConfigBean rechargeConfigBean;
    private ArrayList<MessageBean> listTemp = new ArrayList<>();
    /**
     * Synchronized wrapper over listTemp holding messages still being sent; the task in
     * startCheckMessageState removes entries from it once they are ten seconds old.
     */
    public List<MessageBean> sendingMessageBean = Collections.synchronizedList(listTemp);            //正在发送中的消息列表;
    public boolean isFirstClickBottom = true;
    protected UserProfileExtraDto userInfoExtraDto;
    /**
     * Set once showAdvUrl opens the advert page, so initView and result code 48 do not open it
     * again.
     */
    private boolean isShowADv = false;
    /**
     * Time of the last back press that showed the exit toast; onKeyDown compares the next press
     * against it.
     */
    private long mClickBackTime = 0;
    private boolean isShowCitySelector = false;
    protected ArrayList<String> mLastSelectedCityCodeList = new ArrayList<>();
    public boolean isShowOneKeyUi = false;
    /**
     * Single-thread scheduler created by startCheckMessageState and shut down in onDestroy or when
     * the check restarts.
     */
    private ScheduledExecutorService checkMessageExecutor;


    /**
     * 注册刷新首页和消息列表通知的广播
     * <p>
     * 注册收取透传消息的广播
     */
    public IntentFilter buildReceiverFilter() {
        // IntentFilter跟BroadcastReceiver捆绑在了一起，都需要外部的调用者来触发。里面放的是BroadcastReceiver所要监听的动作。
        IntentFilter intentFilter = new IntentFilter();
        // The actions below cover message sync, socket and login state, project changes and page
        // refreshes; the caller registers its receiver with the returned filter.
        intentFilter.addAction("timestamp_interface_complete");
        intentFilter.addAction("heartbeat");
        intentFilter.addAction("heartbeat_pull");
        intentFilter.addAction("next_pull");
        intentFilter.addAction("sendMessage");
        intentFilter.addAction("sendMessageBySmartReply");
        intentFilter.addAction("receiveMessage");
        intentFilter.addAction("refresh_local_database_main_index_and_chat_list");
        intentFilter.addAction("reddotMessage");
        intentFilter.addAction("messageReadedToSender");
        intentFilter.addAction("check_msg_sendin_state_action");
        // 退出登录
        intentFilter.addAction("login_out");
        // socket连接成功
        intentFilter.addAction("socket_open");
        // 同步记账数据
        intentFilter.addAction("flush_account");
        intentFilter.addAction("check_tab");
        intentFilter.addAction("jgj.action.pull");
        intentFilter.addAction("jgj.action.push");
        intentFilter.addAction("pull_account_date");
        intentFilter.addAction("change_select_pro");
        intentFilter.addAction("create_group_pro");
        intentFilter.addAction("update_pro");
        intentFilter.addAction("delete_pro");
        intentFilter.addAction("MODIFT_PERSON_INFO");
        intentFilter.addAction("refresh_find_work");
        intentFilter.addAction("refresh_dialog_discount");
        //切换角色广播
        intentFilter.addAction("switch_roler_broadcast");
        //实名审核成功
        intentFilter.addAction("real_name_auth_success_string");
        //刷新我的界面
        intentFilter.addAction("refresh_my_page");
        //显示我班组管理底部菜单
        intentFilter.addAction("show_my_group_modul");
        //登录成功
        intentFilter.addAction("POST_LOGIN_SUCCESS");
        //加载帮工页面，顶部菜单
        intentFilter.addAction("load_find_woeker_top_menu");
        //开始上传轨迹
        intentFilter.addAction("start_track");
        //停止轨迹上传
        intentFilter.addAction("stop_track");
        //邀请工人成功
        intentFilter.addAction("invite_user_save_success");
        intentFilter.addAction("mine_red_count");
        //广播更新消息会话列表，置顶，取消置顶
        intentFilter.addAction("broad_sticky_change");
        //完善信息
        intentFilter.addAction("broad_perfect_info");
        //优惠券 和 礼品卡更新
        intentFilter.addAction("coupon_gift_card_change");
        intentFilter.addAction("update_partner_state");
        intentFilter.addAction("super_member_phone_change");
        intentFilter.addAction("refresh_find_job");
        intentFilter.addAction("clear_find_work");
        intentFilter.addAction("navigation_red_date");
        intentFilter.addAction("clear_float_window_unread");
        intentFilter.addAction("super_member_status_change");
        intentFilter.addAction("wechat_customer_config");
        intentFilter.addAction("is_take_clothes");
        intentFilter.addAction("is_shield_filter");
        intentFilter.addAction("refresh_account_gridview");
        intentFilter.addAction("add_sign_message");
        intentFilter.addAction("flush_find_worker");
        intentFilter.addAction("my_resume_state_change");
        intentFilter.addAction("refresh_worker_info");
        intentFilter.addAction("refresh_work_info");
        intentFilter.addAction("login_out_success");
        return intentFilter;
    }

    /**
     * Registers a receiver for system connectivity changes and creates shareTaskUtil bound to this
     * activity's lifecycle, so shareTaskUtil is null until this has run.
     */
    public void registerNetworkReceiver() {
        IntentFilter intent_network = new IntentFilter();
        intent_network.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver(new NetworkChangeReceiver.OnNetWorkChangeListener() {
            @Override
            public void onNetWorkChange(String connectAction, Intent intent) {
                // Every connectivity change is forwarded under the CONNECTIVITY_ACTION name, so
                // fragments handle it like any other broadcast action.
                handlerNewWorkCircleAndChatFragment(ConnectivityManager.CONNECTIVITY_ACTION, intent);
            }
        });
        // onDestroy unregisters this receiver when networkChangeReceiver is non-null.
        registerReceiver(networkChangeReceiver, intent_network);
        shareTaskUtil = new WorkShareTaskUtil(getLifecycle());
    }

    /**
     * Routes a broadcast action to the fragments: only project creation and the local refresh
     * action reload the unread message count, while every action, those two included, is then
     * passed to the record fragment and then the chat fragment.
     */
    public void handlerNewWorkCircleAndChatFragment(String action, Intent intent) {
        switch (action) {
            case "create_group_pro":
            case "refresh_local_database_main_index_and_chat_list":
                //刷新本地数据库首页和消息列表
                loadMessageUnreadCount();
                break;
        }
        handlerRecordFragment(action, intent);
        handlerChatFragment(action, intent);
    }

    /**
     * 初始化View
     */
    public void initView() {
        // A single tap switches tabs by the item's index, while a double tap acts on the fragment
        // already shown, for example scrolling chat to its unread conversation.
        mViewBinding.jtl.setOnTabClickListener(new JgjTabLayout.OnTabClickListener() {
            @Override
            public void onTabSingleClick(TabItem item) {
                if (isFirstClickBottom) {
                    isFirstClickBottom = false;
                }
                if (item != null) {
                    switchFragment(item.getIndex());
                }
            }

            @Override
            public void onTabDoubleClick(TabItem item) {
                // Returns early before fragments is built, or when the current fragment is not
                // attached, so no refresh method runs on a detached fragment.
                if (fragments == null || fragments.length == 0) {
                    return;
                }
                Fragment fragment = fragments[currentTabIndex];
                if (fragment == null || !fragment.isAdded()) {
                    return;
                }
                if (fragment instanceof ChatFragment) {
                    runOnUiThread(((ChatFragment) fragment)::locationToUnReadChat);
                } else if (fragment instanceof FindWorkHomeFragment) {
                    runOnUiThread(() -> ((FindWorkHomeFragment) fragment).refreshWorkList());
                } else if (fragment instanceof MineFragmentNew) {
                    runOnUiThread(() -> {});
                } else if (fragment instanceof FindWorkerFragment) {
                    runOnUiThread(() -> ((FindWorkerFragment) fragment).refreshWorkerList());
                }
            }
        });

        // Opens the advert page passed with the launching intent, at most once per activity
        // instance.
        if (!isShowADv) {
            showAdvUrl();
        }

        //显示记工未读标记
        showUnreadNum();
    }

    /**
     * 初始化Fragment
     */
    public void initFragments(Bundle savedInstanceState) {
        // Each reference stays null unless a matching fragment is restored from the saved state,
        // and a null one is replaced by a new instance below.
        RecordWorkFragment recordWorkFragment = null;
        ChatFragment chatFragment = null;
        Fragment mineFragment = null;
        if (savedInstanceState != null) {//因内存重启时，保存当前的fragment位置
            // After a process restart, "position" holds the tab index saved by
            // onSaveInstanceState.
            currentTabIndex = savedInstanceState.getInt("position");
            //恢复fragment页面
            for (String tag1 : tags) {
                // Looks up each tag saved by onSaveInstanceState; restored find-work and
                // find-worker fragments match a branch but are not kept.
                Fragment fragment = getSupportFragmentManager().getFragment(savedInstanceState, tag1);
                if (fragment instanceof RecordWorkFragment) {
                    recordWorkFragment = (RecordWorkFragment) fragment;
                } else if (fragment instanceof FindWorkerFragment || fragment instanceof FindWorkHomeFragment) {

                } else if (fragment instanceof ChatFragment) {
                    chatFragment = (ChatFragment) fragment;
                } else if (fragment instanceof MineFragmentNew) {
                    mineFragment = fragment;
                }
            }
        } else {
            // On a fresh start the app also checks for a new version, and the tab index comes from
            // preferences, with 0 as the default.
            checkIsLatestVersion();

            currentTabIndex = mViewModel.getLastVisitTabIndexFromSp(0);
        }
        // Array order fixes the tab indices: chat 0, record 1, mine 2. switchTab,
        // changeBottomNavigation and the saved tags all depend on this order.
        fragments = new Fragment[]{
                chatFragment == null ? new ChatFragment() : chatFragment,
                recordWorkFragment == null ? new RecordWorkFragment() : recordWorkFragment,
                mineFragment == null ? new MineFragmentNew() : mineFragment};

        for (int i = 0; i < fragments.length; i++) {
            // Keys by class name, so getFindWorkIndex and getFindWorkerIndex find no entry and
            // fall back to 0.
            fragmentIndex.put(fragments[i].getClass().getName(), i);
        }
        // Always opens index 1, the record fragment. The restored or stored currentTabIndex only
        // decides which fragment this first switch hides.
        switchTab(1);
        if (!UserManager.isLogin()) {
            UserARouteNavigationUtil.startLoginActivity();
        }
    }

    /**
     * Sets the record tab's badge and animated marker from preferences scoped to the user id: the
     * badge shows 1 until the user has records or has opened the record tab.
     */
    public void showUnreadNum() {
        String key = SPUtils.getKeyWithUid("key_is_exists_record");
        boolean isExistsRecord = (boolean) SPUtils.get(key, false);
        boolean isCheckRecordUnreadStatus = (boolean) SPUtils.get(SPUtils.getKeyWithUid("key_is_check_record_work_unread_status"), false);
        if (isExistsRecord || isCheckRecordUnreadStatus) {
            setUnreadRecordNum(0);
            // When the record tab is already shown, this stamps the marker time and shows no
            // marker, so the marker does not appear again on the same day.
            if (fragments != null && fragments[currentTabIndex] instanceof RecordWorkFragment) {
                SPUtils.put(SPUtils.getKeyWithUid("key_record_work_gif_tag_show_time"), System.currentTimeMillis());
                return;
            }
            // The marker is shown when no time has been stored (0) or when the stored time falls
            // on a different calendar day; for example, a stamp from earlier today gives false,
            // and one from yesterday gives true.
            long lastGifTagShowTime = (long) SPUtils.get(SPUtils.getKeyWithUid("key_record_work_gif_tag_show_time"), 0L);
            long currTime = System.currentTimeMillis();
            boolean isShowWorkRecordGif;
            if (lastGifTagShowTime == 0) {
                isShowWorkRecordGif = true;
            } else if (lastGifTagShowTime > 0) {
                DateTime lasTim = new DateTime(lastGifTagShowTime);
                DateTime currTim = new DateTime(currTime);
                // Compares year, month and day in the default time zone, not elapsed hours, so a
                // stamp from just before midnight counts as a new day one minute later.
                isShowWorkRecordGif = currTim.getYear() != lasTim.getYear() || currTim.getMonthOfYear() != lasTim.getMonthOfYear() ||
                        currTim.getDayOfMonth() != lasTim.getDayOfMonth();
            } else {
                isShowWorkRecordGif = false;
            }
            setIsShowWorkRecordGif(isShowWorkRecordGif);
        } else {
            setUnreadRecordNum(1);
        }

    }

    private void checkIsLatestVersion() {
        // 检查新版本
        Utils.checkVersion(this, true, true, aBoolean -> {
        }, null);
    }

    public void initFragmentsData() {
        // 激活各个fragment中的data
        if (fragments != null && fragments.length > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded() && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).initFragmentData();
                }
            }
        }
    }

    /**
     * Offers to back up unsynced records when count is positive; for count 3 the tip reads "你还有 3笔
     * 记工没有备份", with "3笔" in the theme's primary colour.
     */
    public void showPushDialog(long count) {
        if (count > 0) {
            String countStr = "你还有 " + count + "笔 记工没有备份";
            CommentDialog backUp = new CommentDialog.Builder(this)
                    .setTipsText(Utils.setSelectedFontChangeColor(countStr, count + "笔",
                            ThemeUtils.getThemeColor(this, R.attr.colorPrimary),
                            false))
                    .setContentText("请先备份你的记工数据，以防数据丢失哦~")
                    .setLeftText("暂不备份")
                    .setRightText("立即备份").build();
            backUp.show();
            backUp.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
                @Override
                public void onRightButtonClick(View view) {
                    // Without a network connection the backup dialog is not opened; a tip is shown
                    // instead.
                    if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                        WeakTips.showTips(getApplicationContext(), -1, getString(R.string.conn_fail));
                        return;
                    }
                    // isClickBackUpDialog stays true only while the backup dialog is open, because
                    // its dismiss listener resets it.
                    isClickBackUpDialog = true;
                    dialogBackUpData = new DialogBackUpData(mContext);
                    dialogBackUpData.setOnDismissListener(dialog -> isClickBackUpDialog = false);
                    dialogBackUpData.show();
                }

                @Override
                public void onLeftButtonClick(View view) {

                }
            });
        }
    }

    /**
     * 切换聊天，记工账，我
     */
    public void switchFragment(final int index) {
        // If the fragment container is not found yet, the switch is posted to the root view's
        // queue so it runs later instead of adding to a missing container.
        if (findViewById(R.id.fragments) == null) {
            mViewBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    performSwitchFragment(index);
                }
            });
        } else {
            performSwitchFragment(index);
        }
    }

    private void performSwitchFragment(int index) {
        // Indices outside the array, or a call before initFragments, are ignored.
        if (fragments == null || fragments.length == 0 || index >= fragments.length) {
            return;
        }

        // Tapping mine while mine is shown does nothing, so its data is not reset or re-saved.
        if (fragments[index] instanceof MineFragmentNew && fragments[currentTabIndex] instanceof MineFragmentNew) {
            return;
        }

        // shareTaskUtil comes from registerNetworkReceiver, which therefore must run first; any
        // share task running is stopped on every tab change.
        shareTaskUtil.stopTask();
        mViewModel.saveLastVisitTabIndexToSP(index);

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        // Hides the fragment of the tab being left, as long as at least one fragment is already
        // added.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                transaction.hide(fragments[currentTabIndex]);
            }
        }

        String fragmentTag = tags[index];
        Fragment tagFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // Adds the target only when neither the manager (by tag) nor the fragment reports it as
        // added, which avoids a duplicate add after restore.
        if (fragments[index] != null && tagFragment == null && !fragments[index].isAdded()) {
            transaction.add(R.id.fragments, fragments[index], fragmentTag);
        }
        // commitNowAllowingStateLoss runs the transaction synchronously, so the isAdded checks
        // below already see the new state; it also does not throw when state has been saved.
        transaction.show(fragments[index])
                .commitNowAllowingStateLoss();
        currentTabIndex = index;
        Fragment fragmentCurr = fragments[currentTabIndex];
        // After the switch, the record tab scrolls its list, records that its unread status was
        // checked, clears its badge and stamps the marker time that showUnreadNum reads.
        if (fragmentCurr instanceof MineFragmentNew && fragmentCurr.isAdded()) {

        } else if (fragmentCurr instanceof RecordWorkFragment) {
            if (fragmentCurr.isAdded()) {
                ((RecordWorkFragment) fragmentCurr).checkScrollToBottom();
                SPUtils.put(SPUtils.getKeyWithUid("key_is_check_record_work_unread_status"), true);
                setUnreadRecordNum(0);
            }
            long currTime = System.currentTimeMillis();
            SPUtils.put(SPUtils.getKeyWithUid("key_record_work_gif_tag_show_time"), currTime);
            setIsShowWorkRecordGif(false);
        }
    }

    /**
     * Maps a fragment type to one of five tags, and returns an empty string when tags does not
     * have exactly five entries or the type is not listed.
     */
    private String getFragmentTag(Fragment fragment) {
        if (tags.length != 5) {
            return "";
        }
        if (fragment instanceof FindWorkHomeFragment) {
            return tags[0];
        } else if (fragment instanceof FindWorkerFragment) {
            return tags[1];
        } else if (fragment instanceof RecordWorkFragment) {
            return tags[2];
        } else if (fragment instanceof ChatFragment) {
            return tags[3];
        } else if (fragment instanceof MineFragmentNew) {
            return tags[4];
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The social-sharing library gets every result first; the result code, not the request
        // code, then chooses the navigation below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 20:
            case 131:
                // 跳转通知消息详情
                NewMsgActivity.actionStart(this, (GroupDiscussionInfo) data.getSerializableExtra("BEAN"));
                break;
            case 40:
                startLoginAction();
                break;
            case 48:
                if (!isShowADv) {
                    showAdvUrl();
                }
                break;
            case 67:
            case 98:
                if (data != null) {
                    // Stores the returned group info in the database before opening its message
                    // page.
                    GroupDiscussionInfo info = (GroupDiscussionInfo) data.getSerializableExtra("BEAN");
                    mViewModel.insertGroupDiscussionInfoToDB(info);
                    NewMsgActivity.actionStart(this, info);
                }
                break;
            case 86:
                MyOrderListActivity.actionStart(this);
                break;
            case 105:
                // Re-selects the current tab through switchTab, unless it is tab 0.
                if (currentTabIndex != 0) {
                    switchTab(currentTabIndex);
                }
                break;
            case 120:
            case 145:
                String url = data.getStringExtra("url");
                H5ParamsBean paramsBean = new H5ParamsBean(url);
                // Opens the returned "url" extra as a web page, with request code 5 for its
                // result.
                H5Helper.openH5PageForResult(this, paramsBean, 5);
                break;
            case 306:
                // Passes fromPage 1 so that "to_find_work" maps to index 0.
                changeBottomNavigation(data.getStringExtra("STRING"), 1);
                break;
            case 312:
                // 隐藏找活页面的 我的发布置顶的入口
                mViewModel.saveMyPublishJobStickStatusToSP();
                switchTab(1);
                break;
        }
        // 分发给当前fragment处理
        if (fragments != null && fragments.length > 0) {
            // After the activity has handled the result, it is also passed to the visible
            // fragment, if that fragment is added.
            Fragment fragment = fragments[currentTabIndex];
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Switches tabs, then starts the integral task when the resulting fragment is the find-work
     * home. Any non-empty taskType also starts a share task through shareTaskUtil.
     */
    public void changeBottomNavigation(String appUrl, int fromPage, String taskType) {
        changeBottomNavigation(appUrl, fromPage);
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof FindWorkHomeFragment) {
            ((FindWorkHomeFragment) fragment).startIntegralTask(taskType);
        }

        if (!TextUtils.isEmpty(taskType)) {
            shareTaskUtil.startTask(taskType);
        }
    }

    /**
     * @param appUrl   底部导航跳转 链接
     * @param fromPage 来源页面
     */
    public void changeBottomNavigation(String appUrl, int fromPage) {
        // Maps navigation keys to tab indices: "to_find_worker" and "to_record_account" go to 1,
        // "to_chat" to 0 and "to_my" to 2; "to_find_work" goes to 0 from page 1 and to 1 from page
        // 2. Any other key, or another fromPage, goes to 0.
        if (TextUtils.isEmpty(appUrl)) {
            return;
        }
        LUtils.e("--intentUri--index-changeBottomNavigation--" + appUrl);
        int index = 0;
        if ("to_find_worker".equals(appUrl)) {
            index = 1;
        } else if ("to_find_work".equals(appUrl)) {
            if (fromPage == 1) {
                index = 0;
            } else if (fromPage == 2) {
                index = 1;
            }
        } else if ("to_chat".equals(appUrl)) {
            index = 0;
        } else if ("to_record_account".equals(appUrl)) {
            index = 1;
        } else if ("to_my".equals(appUrl)) {
            index = 2;
        }
        switchTab(index);
    }

    /**
     * Updates the tab bar's selection before switching fragments, so the highlighted tab and the
     * visible fragment match; out-of-range indices are ignored.
     */
    public void switchTab(int index) {
        if (fragments == null || index >= fragments.length) {
            return;
        }
        mViewBinding.jtl.setCurrentTabIndex(index);
        switchFragment(index);
    }

    public void loadMessageUnreadCount() {
        // Asks the view model to count unread messages in the database; the int overload below
        // shows the result.
        mViewModel.loadUnreadMsgNumFromDB(UclientApplication.isLogin());
    }

    public void loadMessageUnreadCount(int unreadChatMessageCount) {
        // Posted to the UI thread because the count may come from a background thread; a
        // logged-out user always sees 0.
        runOnUiThread(() -> {
            if (UclientApplication.isLogin()) {
                mViewBinding.jtl.setUnreadMsgNum(unreadChatMessageCount);
            } else {
                mViewBinding.jtl.setUnreadMsgNum(0);
            }
        });
    }

    @Deprecated
    public void checkRecruitDialog() {
        // Reads banner JSON saved in preferences and shows the popup only when status is 1;
        // ad_size is read as height at index 0 and width at index 1.
        String content = mViewModel.getRecruitBannerInfoFromSP();
        if (!TextUtils.isEmpty(content)) {
            ChatModulHelper chatModulHelper = new Gson().fromJson(content, ChatModulHelper.class);
            if (chatModulHelper != null && chatModulHelper.getStatus() == 1) {
                float height = (float) chatModulHelper.getAd_size().get(0);
                float width = (float) chatModulHelper.getAd_size().get(1);
                RecuitTipsDialog recuitTipsDialog = new RecuitTipsDialog(mContext, height, width, chatModulHelper);
                recuitTipsDialog.setAlpha(true);
                recuitTipsDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 响应返回键点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within 3000 ms ends the process; otherwise the toast is shown
            // and the press time is recorded. For example, presses 2 s apart exit, and presses 4 s
            // apart show the toast again.
            if (System.currentTimeMillis() - mClickBackTime > 3000) {
                JgjCommonToast.instance().showShortToast(this, "再按一次退出程序", -2);
                mClickBackTime = System.currentTimeMillis();
                return false;
            } else {
                System.exit(0);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves each fragment that is added and findable by its tag under tags[i], which is where
        // initFragments looks on restore.
        if (fragments != null && fragments.length > 0) {
            int fragmentsSize = fragments.length;
            FragmentManager manager = getSupportFragmentManager();
            for (int i = 0; i < fragmentsSize; i++) {
                Fragment fragment = fragments[i];
                if (fragment != null && fragment.isAdded() && manager.findFragmentByTag(tags[i]) != null) {
                    manager.putFragment(outState, tags[i], fragment);
                }
            }
        }
        outState.putInt("position", currentTabIndex);
    }

    private void showAdvUrl() {
        // A relative advert path is first resolved with HandleMsgUtils; if it still has no "http",
        // a fixed base address is prefixed before the page opens. Nothing happens for logged-out
        // users.
        String advUrl = getIntent().getStringExtra("adv_url");
        if (!TextUtils.isEmpty(advUrl)) {
            if (UclientApplication.isLogin()) {
                isShowADv = true;
                if (!advUrl.contains("http")) {
                    advUrl = HandleMsgUtils.getNewHostUrl(advUrl);
                    if (!advUrl.contains("http")) {
                        advUrl = "https://nm.app.example/" + advUrl;
                    }
                }
                H5ParamsBean paramsBean = new H5ParamsBean(advUrl);
                H5Helper.openH5Page(this, paramsBean, null);
            }
        }
    }

    private boolean isFirstLoadPage = true;//是否首次加载页面

    @Override
    protected void onResume() {
        super.onResume();
        // 已采集过剪切板时不再采集
        if (!isFirstLoadPage && UclientApplication.getInstance().acquiredClipboard) {
            return;
        }
        isFirstLoadPage = false;
        UclientApplication.getInstance().acquiredClipboard = true;
        Utils.getClipboardFirstContent(this, new Utils.ClipboardListener() {
            @Override
            public void success(String clipStr) {
                // The first clipboard text is kept in SceneListener.clipInvinteCode.
                SceneListener.clipInvinteCode = clipStr;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the web socket before stopping the heartbeat service that keeps it alive.
        SocketManager.getInstance(getApplicationContext()).clearWebSocket();
        // 关闭socket心跳服务
        stopSocketHeartService();
        // 关闭广播接收器
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        // Resets the stored discount A/B value to empty so it is not carried into the next launch.
        DataStoreProxy.instance().putValue("buy_beans_discounts_ab", "");
        // 反注册全局
        unRegisterReceiver();
        // Closes the three database services obtained as instances from the application context.
        closeDB();
        if (checkMessageExecutor != null) {
            checkMessageExecutor.shutdownNow();
            checkMessageExecutor = null;
        }
    }

    /**
     * Restarting shuts down any earlier scheduler first, so only one check runs at a time.
     */
    public void startCheckMessageState() {
        if (checkMessageExecutor != null) {
            checkMessageExecutor.shutdownNow();
        }
        checkMessageExecutor = Executors.newSingleThreadScheduledExecutor();
        // Every 10 seconds, starting at once, this removes pending messages whose numeric
        // local_id, read as milliseconds, is at least 10 s old; for example, an id 12 000 ms
        // before now gives time 12 and is removed.
        checkMessageExecutor.scheduleAtFixedRate(() -> {
            try {
                LUtils.e("----检查聊天消息内容数量-----" + sendingMessageBean.size());
                Iterator<MessageBean> iterator = sendingMessageBean.iterator();
                while (iterator.hasNext()) {
                    MessageBean messageBean = iterator.next();
                    long currentTime = System.currentTimeMillis();
                    long localIdTime;
                    try {
                        localIdTime = Long.parseLong(messageBean.getLocal_id());
                    } catch (NumberFormatException e) {
                        // Messages whose local_id is not a whole number stay in the list and are
                        // skipped on each pass.
                        continue;
                    }
                    long time = (currentTime - localIdTime) / 1000;
                    if (Utils.isDouble(messageBean.getLocal_id()) && time >= 10) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                // Any error in one pass is only printed, so later runs are still scheduled.
                e.printStackTrace();
            }
        }, 0, 10, TimeUnit.SECONDS);
    }


    /**
     * 关闭socket连接服务
     */
    public void stopSocketHeartService() {
        Intent intent = new Intent(this, WebSocketHeartRateService.class);
        stopService(intent);
    }

    /**
     * 关闭声明的数据库链接
     */
    public void closeDB() {
        BaseInfoService.getInstance(getApplicationContext()).closeDB();
        HuangliBaseInfoService.getInstance(getApplicationContext()).closeDB();
        ProCloudService.getInstance(getApplicationContext()).closeDB();
    }

    public void setUnreadRecordNum(int num) {
        mViewBinding.jtl.setUnreadRecordNum(num);
    }

    public void setIsShowWorkRecordGif(boolean isShowWorkRecordGif) {
        mViewBinding.jtl.setIsShowRecordWorkGif(isShowWorkRecordGif);
    }

    public void setUnreadNotifyNum(int num) {
        mViewBinding.jtl.setUnreadNotifyNum(num);
    }

    /*------------------- get fragment ------------------------*/

    /**
     * 获取当前fragment
     */
    public Fragment getCurrentFragment() {
        // Returns null before fragments is built.
        if (fragments != null && currentTabIndex < fragments.length) {
            return fragments[currentTabIndex];
        }
        return null;
    }


    public ChatFragment getChatFragment() {
        // The lookup is by class name through fragmentIndex, and the result is returned only when
        // attached; callers such as handlerChatFragment then skip detached fragments.
        Fragment chatFragment = getFragment(ChatFragment.class.getName());
        if (chatFragment != null && chatFragment.isAdded()) {
            return (ChatFragment) chatFragment;
        }
        return null;
    }

    public RecordWorkFragment getRecordWorkFragment() {
        Fragment recordFragment = getFragment(RecordWorkFragment.class.getName());
        if (recordFragment != null && recordFragment.isAdded()) {
            return (RecordWorkFragment) recordFragment;
        }
        return null;
    }


    public FindWorkerFragment getFindWorkerFragment() {
        // FindWorkerFragment has no entry in fragmentIndex, so getFragment finds no index and this
        // returns null.
        Fragment findWorkerFragment = getFragment(FindWorkerFragment.class.getName());
        if (findWorkerFragment != null && findWorkerFragment.isAdded()) {
            return (FindWorkerFragment) findWorkerFragment;
        }
        return null;
    }

    public MineFragmentNew getMineFragment() {
        Fragment minerFragment = getFragment(MineFragmentNew.class.getName());
        if (minerFragment != null && minerFragment.isAdded()) {
            return (MineFragmentNew) minerFragment;
        }
        return null;
    }

    protected Fragment getFragment(String fragmentTag) {
        // Resolves the class name to an index and returns null when the name is absent or the
        // array is empty.
        if (getFragmentIndex(fragmentTag) != null && fragments != null && fragments.length != 0) {
            return fragments[getFragmentIndex(fragmentTag)];
        }
        return null;
    }

    protected Fragment getFragmentByIndex(int index) {
        if (fragments != null && fragments.length != 0 && index < fragments.length) {
            return fragments[index];
        }
        return null;
    }

    private Integer getFragmentIndex(String fragmentTag) {
        return fragmentIndex.get(fragmentTag);
    }

    /**
     * Absent names map to 0, so getFindWorkIndex and getFindWorkerIndex return the chat position.
     */
    private int getFragmentIndexNotNull(String fragmentTag) {
        Integer index = getFragmentIndex(fragmentTag);
        return index == null ? 0 : index;
    }

    public int getFindWorkIndex() {
        return getFragmentIndexNotNull(FindWorkHomeFragment.class.getName());
    }

    public int getFindWorkerIndex() {
        return getFragmentIndexNotNull(FindWorkerFragment.class.getName());
    }

    public int getRecordIndex() {
        return getFragmentIndexNotNull(RecordWorkFragment.class.getName());
    }

    public int getChatIndex() {
        return getFragmentIndexNotNull(ChatFragment.class.getName());
    }

    public int getMineIndex() {
        return getFragmentIndexNotNull(MineFragmentNew.class.getName());
    }

    public void handlerChatFragment(String action, Intent intent) {
        ChatFragment chatFragment = getChatFragment();
        if (chatFragment != null) {
            chatFragment.handlerBroadcastData(action, intent);
        }
    }

    public void handlerRecordFragment(String action, Intent intent) {
        RecordWorkFragment recordWorkFragment = getRecordWorkFragment();
        if (recordWorkFragment != null) {
            recordWorkFragment.handlerBroadcastData(action, intent);
        }
    }

    public void handlerFindWorkFragment(String action, Intent intent) {

    }

    public void handlerFindWorkerFragment(String action, Intent intent) {

    }

    public void handlerMineFragment(String action, Intent intent) {

    }

    public void handlerMineFragment(MessageBean messageBean) {
        // A "user_status" message updates the recruitment, CV and feedback unread counts on every
        // fragment that receives user info.
        if (messageBean != null && Objects.equals(messageBean.getMsg_type(), "user_status")) {      // 招聘，求职，反馈未读数更新
            Collection<IUserInfoReceiver> receivers = findFragmentWithUserInfoReceiver();
            for (IUserInfoReceiver receiver : receivers) {
                if (receiver != null) {
                    receiver.onMyRecruitmentUnreadChanged(messageBean.getFind_helper_look_at_num());
                    receiver.onMyCvUnreadChanged(messageBean.getFind_job_look_at_num());
                    receiver.onFeedbackUnreadChanged(messageBean.getFeedback_num());
                }
            }
        }

        // 积分变更
        Collection<IUserInfoReceiver> receivers = findFragmentWithUserInfoReceiver();
        if (messageBean != null && Objects.equals(messageBean.getMsg_type(), "user_integral")) {
            for (IUserInfoReceiver receiver : receivers) {
                if (receiver != null) {
                    receiver.onPointsAmountChanged(messageBean.getIntegral_total());
                }
            }
        }
    }

    /**
     * Searches every fragment in the support manager, not only the tab array, so any attached
     * IUserInfoReceiver is notified.
     */
    protected List<IUserInfoReceiver> findFragmentWithUserInfoReceiver() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> allFragments = fragmentManager.getFragments();
        List<IUserInfoReceiver> result = new ArrayList<>();
        for (Fragment fragment : allFragments) {
            if (fragment instanceof IUserInfoReceiver) {
                result.add((IUserInfoReceiver) fragment);
            }
        }
        return result;
    }

    public void handlerShieldChange() {
        FindWorkerFragment findWorkerFragment = getFindWorkerFragment();
        if (findWorkerFragment != null) {
            // Reads the shield filter flag from preferences, false by default, and applies it only
            // when the find-worker fragment is attached.
            findWorkerFragment.setShieldFilter((Boolean) SPUtils.get(this, "is_shield_filter", false));
        }
        getMineFragment();
    }

    protected void loginApp() {
    }

    public void startLoginAction() {
        if (!UclientApplication.isLogin()) {
            UserARouteNavigationUtil.startLoginActivity();
        }
    }

    /**
     * Returns 0 when no find-work home fragment is in the array; fragments must already be built,
     * or this throws.
     */
    public int getFindJobFragmentTabIndex() {
        int index = 0;
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (fragment instanceof FindWorkHomeFragment) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns the first position of the record fragment, or 0 if it is absent; it needs fragments
     * to be non-null.
     */
    public int getRecordFragmentTabIndex() {
        int index = 0;
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (fragment instanceof RecordWorkFragment) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void setBottomTabLayoutVisibility(boolean isVisibility) {
        if (isVisibility) {
            // 延迟
            mViewBinding.jtl.postDelayed(() -> mViewBinding.jtl.setVisibility(View.VISIBLE), 10);
        } else {
            mViewBinding.jtl.setVisibility(View.GONE);
        }
    }
}
