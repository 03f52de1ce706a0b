/*
 * Shows a message settings list whose rows carry a business type; a tap dispatches on that type to
 * open WeChat notification binding, account management, the notification permission dialog or a
 * dialog-setting route. The WeChat row's label comes from wechatBindStatus, which onResume
 * refreshes from preferences, onActivityResult updates from result code 264, and
 * getWechatServiceStatus fetches from the server. Result code 40 from a child screen is passed
 * back to this screen's caller and closes it.
 */
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.databinding.ActivitySetBinding;
import com.torlanex.jlongg.main.adpter.ChatManagerAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.jlongg.main.bean.WechatBean;
import com.torlanex.jlongg.main.dialog.DiaLogOpenNoticePermission;
import com.torlanex.jlongg.main.fragment.worker.FindWorkerViewModel;
import com.torlanex.jlongg.main.mvvm.BaseActivityOfViewModelNew;
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.library.base.utils.AppsUtils;
import com.torlanex.userimpl.ui.activity.OpenWechatServiceActivity;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.chooserole.ChooseRoleUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息管理界面
 *
 */
public class MessageSetActivity extends BaseActivityOfViewModelNew<ActivitySetBinding, FindWorkerViewModel> {
    /**
     * Counts taps on the title; a long press opens SetTokenActivity once at least five taps have
     * built up and resets the count. Five taps then a long press opens it; four taps then a long
     * press only shows the channel toast.
     */
    private int setClickCount;
    /**
     * These values match the businessType stored in each ChatManagerItem, which the item click
     * handler switches on.
     */
    public static final int OPEN_WECHAT_SERVICE = 1;//开启微信服务通知
    public static final int ACCOUNT_MANAGER = 2;//账号管理
    public static final int FREE_SEND_CLOSE = 5;//免费咨询打开关闭
    public static final int MSG_NOTIFY = 12;//消息通知
    public static final int MY_RESUME = 13;//我的简历
    public static final int PHOTO_WATER_MARK = 14;//拍照水印

    @Override
    protected void initView() {
        setStatusBarColor();
        mViewBinding.llHeadTitle.title.setText("消息管理");
        initListItem();
    }

    public void initSetToken() {
        findViewById(R.id.title).setOnClickListener(view -> {
            setClickCount++;
        });
        findViewById(R.id.title).setOnLongClickListener(view -> {
            CommonMethod.makeNoticeLong(MessageSetActivity.this, "渠道名称：" + AppsUtils.getChannelValue(MessageSetActivity.this), true);
            if (setClickCount >= 5) {
                SetTokenActivity.actionStart(MessageSetActivity.this);
                setClickCount = 0;
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, MessageSetActivity.class);
        activity.startActivityForResult(intent, 5);
    }

    private ChatManagerAdapter adapter;
    private int wechatBindStatus;
    private ChatManagerItem openWechatService;

    /**
     * wechatBindStatus is still 0 when this runs from initView, so the WeChat item starts as "未绑定"
     * until onResume, a result or the server call updates it.
     */
    private void initListItem() {
        List<ChatManagerItem> list = new ArrayList<ChatManagerItem>();
        openWechatService = new ChatManagerItem("开通微信通知", true, false, OPEN_WECHAT_SERVICE);
        openWechatService.setValue(wechatBindStatus == 0 ? "未绑定" : "已绑定");
        openWechatService.setValueColor(Color.parseColor("#999999"));
        list.add(new ChatManagerItem("消息通知", true, false, MSG_NOTIFY));
        adapter = new ChatManagerAdapter(MessageSetActivity.this, list, null);
        mViewBinding.listView.setAdapter(adapter);
        // Dispatch goes by the item's businessType rather than its row position, so reordering the
        // list keeps each action.
        mViewBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            ChatManagerItem item = adapter.getList().get(position);
            int businessType = item.getBusinessType();
            switch (businessType) {
                case OPEN_WECHAT_SERVICE://微信服务
                    OpenWechatServiceActivity.actionStart(MessageSetActivity.this, wechatBindStatus);
                    break;
                case ACCOUNT_MANAGER://账号管理
                    SetActivity2.actionStart(this);
                    break;
                case MSG_NOTIFY://消息通知
                    ChooseRoleUtils.INSTANCE.saveUserSetMessageManagerMenu();
                    AppMarKEventUtil.initialize().clickButton("/setting/msg", "消息通知", 1, "main");
                    openNoticePermission();
                    break;
                case FREE_SEND_CLOSE://免费咨询权限设置
                    // Without a login token a login prompt is shown and the route is not opened.
                    if (TextUtils.isEmpty(UclientApplication.getToken())) {
                        AppPermissionDialogUtil.accessLogin(this, 3);
                        return;
                    }
                    ARouter.getInstance().build("/close/dialog/setting").navigation(this, FREE_SEND_CLOSE);
                    break;
                // Opens the same route as FREE_SEND_CLOSE, adding "account_sound" under "STRING"
                // and reusing FREE_SEND_CLOSE as the request code.
                case 19:
                    ARouter.getInstance().build("/close/dialog/setting").withString("STRING", "account_sound").navigation(this, FREE_SEND_CLOSE);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 打开通知权限
     */
    private void openNoticePermission() {
        DiaLogOpenNoticePermission.toSet(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 264 carries the new status in "int_parameter", where 0 and a missing value both
        // show "未绑定".
        if (resultCode == 264) {
            wechatBindStatus = data.getIntExtra("int_parameter", 0);
            openWechatService.setValue(wechatBindStatus == 0 ? "未绑定" : "已绑定");
            adapter.notifyDataSetChanged();
        } else if (resultCode == 40) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh while the item or adapter is not yet built.
        if (openWechatService == null || adapter == null) {
            return;
        }
        // Reads "wechat_bind_status" from the "jlongg" preferences, defaulting to 0, so each
        // return to this screen shows the stored status.
        wechatBindStatus = (int) SPUtils.get(MessageSetActivity.this, "wechat_bind_status", 0, "jlongg");
        openWechatService.setValue(wechatBindStatus == 0 ? "未绑定" : "已绑定");
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取绑定微信服务状态
     */
    public void getWechatServiceStatus() {
        // Asks the server for the current WeChat binding status; on failure nothing changes and
        // the previous label stays.
        RequestParams params = RequestParamsToken.getExpandRequestParams(MessageSetActivity.this);
        String url = "https://napi.app.example/wxchat/get-wx-status";
        CommonHttpRequest.commonRequest(MessageSetActivity.this, url, WechatBean.class, CommonHttpRequest.OBJECT, params, false, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object objResult) {
                WechatBean being = (WechatBean) objResult;
                wechatBindStatus = being.getStatus();
                openWechatService.setValue(wechatBindStatus == 0 ? "未绑定" : "已绑定");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException exception, String errormsg) {
            }
        });
    }

    @Override
    protected void subscribeObserver() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewOnClick() {

    }

    @Override
    protected void initChildViewBind() {

    }

    @Override
    public void onClick(View v) {

    }

}
