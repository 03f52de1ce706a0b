/*
 * Account settings screen: it builds a three-row list (WeChat link, change phone, cancel service)
 * and, when logged in, a logout footer, and routes each row's business type to another screen or
 * flow. On create it registers a local broadcast receiver and asks the server whether WeChat is
 * bound, which toggles the arrow on the WeChat row. Logout first counts local work records not yet
 * uploaded; if any exist the user may back up first, and dismissing the backup dialog triggers the
 * logout request. A successful logout clears tokens and cached data, broadcasts the logout, opens
 * login and returns result 40; result 40 from child screens is passed up the same way.
 */
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.hcs.uclient.utils.NetWorkUtil;
import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.StrUtil;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.config.JgjAppConfig;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl.WorkTypeListDbHelperImpl;
import com.torlanex.jlongg.main.adpter.ChatManagerAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.ChatManagerItem;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.dialog.CommentDialog;
import com.torlanex.jlongg.main.dialog.CustomProgress;
import com.torlanex.jlongg.main.dialog.DialogBackUpData;
import com.torlanex.jlongg.main.dialog.DialogBindWX;
import com.torlanex.jlongg.main.dialog.DialogLeftRightBtnConfirm;
import com.torlanex.jlongg.main.util.CheckListHttpUtils;
import com.torlanex.jlongg.main.util.ConversationUtils;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.TouristUtil;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.mvvm.util.MineHomeDialogShowUtil;
import com.torlanex.jlongg.new_base_ui.model.UserSettingApi;
import com.torlanex.library.base.BaseApplication;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.WeakTips;
import com.torlanex.workimpl.util.worklist.WorkFilterInfoUtil;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.basic.tools.ThemeUtils;
import com.jz.common.mamanger.CommonDataBusManager;
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor;
import com.jz.scaffold.keel.processor.UnaidedTipsProcessor;
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.user.UserARouteNavigationUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.torlanex.userimpl.utils.ConfigUtils;

/**
 * 个人设置
 */
public class SetActivity2 extends BaseActivity implements DialogBindWX.BindListener {

    /**
     * Business-type codes stored on each list item and matched in the item click switch;
     * BIND_TELPHONE is also the request code used when starting this screen and the cancel-service
     * screen.
     */
    public static final int UPDATE_TELPHONE = 0X0001;

    public static final int BIND_WX = 0X0002;

    public static final int LOGOUT = 0X0004;

    public static final int BIND_TELPHONE = 0X0005;

    /**
     * The WeChat row, kept so server replies and child results can flip its arrow visibility
     * without searching the list.
     */
    private ChatManagerItem relationAccountNumber;

    private ChatManagerAdapter adapter;

    /**
     * Progress shown during the one-key bind; it is dismissed when the auth page reports and again
     * when the login result is processed.
     */
    private CustomProgress bindProgress;

    /**
     * Backup dialog opened from the logout prompt; the flag below is true only while it is open,
     * so push status broadcasts reach it only then.
     */
    private DialogBackUpData dialogBackUpData;
    private boolean isClickBackUpDialog;

    /**
     * Holds the logout request subscription so that it is disposed in onDestroy and its callback
     * cannot run after the activity is gone.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        setStatusBarColor();
        initView();
        registerWXCallBack();
        // Must run after initView, because its success callback writes to relationAccountNumber
        // and adapter, which initListItem creates.
        getWXBindTelphoneStatus();
    }


    /**
     * 初始化布局
     */
    private void initView() {
        setTextTitle(R.string.account_set);
        initListItem();
    }

    /**
     * Started for result with request code BIND_TELPHONE, so the caller can see result 40 when the
     * user logs out or cancels service here.
     */
    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, SetActivity2.class);
        context.startActivityForResult(intent, BIND_TELPHONE);
    }

    /**
     * 退出登录Dialog
     */
    private void pushDialog() {
        // Counts the records not yet uploaded for the agent uids loaded from the local database;
        // both lookups finish before the dialog is chosen.
        List<String> wgAgentIds = DBFactory.getAgentDbHelper().loadUserIsAgentUid();
        long notUploadSize = DBFactory.getRecordDbHelper().loadNotUploadRecordSize(wgAgentIds);//本地数据未上传的记工数量
        LUtils.e("查实查询未同步数量结束");
        // Example: with 3 unsynced records the tip reads "你还有 3笔 记工没有备份" with "3笔" in the theme
        // primary color, and the user can log out anyway or back up first.
        if (notUploadSize > 0) {
            String string = "你还有 " + notUploadSize + "笔 记工没有备份";
            CommentDialog commentDialog = new CommentDialog.Builder(this)
                    //标题
                    .setTipsText(Utils.setSelectedFontChangeColor(string, notUploadSize + "笔", ThemeUtils.getThemeColor(this, R.attr.colorPrimary), false))
                    //内容
                    .setContentText("退出登录后记工数据有可能丢失，请先备份成功，再退出登录")
                    //左边按钮文案
                    .setLeftText("退出登录")
                    //右边按钮文案
                    .setRightText("立即备份")
                    .build();
            commentDialog.show();
            commentDialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {

                @Override
                public void onLeftButtonClick(View v) {
                    requestServiceQuit();
                }

                @Override
                public void onRightButtonClick(View v) {
                    // Backup needs the network; without it a tip is shown and nothing else
                    // happens.
                    if (!NetWorkUtil.isNetworkAvailable(SetActivity2.this)) {
                        WeakTips.showTips(getApplicationContext(), -1, 1, getString(R.string.conn_fail));
                        return;
                    }
                    isClickBackUpDialog = true;
                    dialogBackUpData = new DialogBackUpData(SetActivity2.this);
                    // Logout runs whenever the backup dialog is dismissed, whatever the backup
                    // status, and the flag is cleared first so later push broadcasts are ignored.
                    dialogBackUpData.setOnDismissListener(dialog -> {
                        isClickBackUpDialog = false;
                        requestServiceQuit();
                    });
                    ConversationUtils.resetRecommendCount();
                    dialogBackUpData.show();
                }
            });
        } else {
            // With no pending records, a plain confirm is shown: the left button logs out and the
            // right button does nothing.
            DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(SetActivity2.this, null,
                    "退出后不会删除任何历史数据，下次登录依然可以使用本账号。", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                @Override
                public void clickLeftBtnCallBack() {
                    ConversationUtils.resetRecommendCount();
                    requestServiceQuit();
                }

                @Override
                public void clickRightBtnCallBack() {

                }
            });
            dialog.setLeftBtnText("退出登录");
            dialog.setRightBtnText("取消");
            dialog.show();
        }
    }

    /**
     * 初始化选项列表
     */
    private void initListItem() {
        List<ChatManagerItem> list = new ArrayList<>();
        relationAccountNumber = new ChatManagerItem(
                "关联微信接收招聘通知", true, false, BIND_WX);
        ChatManagerItem updateTelPhone = new ChatManagerItem(
                "更换手机号", true, false, UPDATE_TELPHONE);
        ChatManagerItem quit = new ChatManagerItem(
                "注销服务", true, false, LOGOUT);
        // The arrow starts hidden; the bind status reply and result 265 set it later.
        relationAccountNumber.setItemType(7);
        relationAccountNumber.setHideRightImage(true);
        updateTelPhone.setValueColor(Color
                .parseColor("#F7F8F9"));
        list.add(relationAccountNumber);
        list.add(updateTelPhone);
        list.add(quit);
        ListView listView = findViewById(R.id.listView);
        // The footer-count check keeps repeated calls from bindWxTelephoneSuccess from adding a
        // second logout footer, since the ListView keeps its footers across setAdapter calls.
        if (UclientApplication.isLogin() && listView.getFooterViewsCount() == 0) {
            View footView = getLayoutInflater().inflate(R.layout.quit_account, null);
            TextView quitAccount = footView.findViewById(R.id.quitLayout);
            quitAccount.setOnClickListener(view -> {
                // Fast double taps are dropped so that only one logout prompt opens.
                if (StrUtil.isFastDoubleClick()) {
                    return;
                }
                pushDialog();
            });
            listView.addFooterView(footView, null, false);
        }
        // A new adapter is built on every call, so values set earlier through setItemValue are
        // lost when the list is rebuilt.
        adapter = new ChatManagerAdapter(this, list, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, position, l) -> {
            // The position indexes the adapter list directly; the footer was added as not
            // selectable, so its taps do not reach this listener.
            int businessType = adapter.getList().get(position).getBusinessType();
            switch (businessType) {
                case UPDATE_TELPHONE://跳到更换手机号
                    UpdateTelFirstNewActivity.actionStart(SetActivity2.this);
                    break;
                case BIND_WX://关联微信接收招聘
                    RelationAccountNumberActivity.actionStart(SetActivity2.this);
                    break;
                case BIND_TELPHONE:
                    checkIsBind();
                    break;
                case LOGOUT:
                    // The cancel-service screen is started with BIND_TELPHONE, so its result 40 is
                    // handled in onActivityResult.
                    Intent intent_Logout = new Intent(this, UnSubscribeFirstActivity.class);
                    startActivityForResult(intent_Logout, BIND_TELPHONE);
                    break;
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
    }

    /**
     * 退出登录
     */
    public void requestServiceQuit() {
        // The first transformer shows failure tips and the second ties a loading state to this
        // activity; the subscriber runs on the main thread and only on success.
        Disposable disposable = ApiManager.getAnnotationApiService(UserSettingApi.class)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new SystemExceptionTipsProcessTransformer<>(new UnaidedTipsProcessor(this)))
                .compose(new LoadingCountProcessTransformer<>(new ActivityLoadingCountProcessor(this, SetActivity2.this)))
                .subscribe(o -> {
                    // Local session state is cleared before the logout broadcast and navigation,
                    // so listeners see a logged-out app.
                    TouristUtil.is_login = false;
                    closeDialog();
                    DataUtil.removeToken(SetActivity2.this);// 清除token
                    WorkTypeListDbHelperImpl.initialize().deleteMyWorkAll();//清除标签数据
                    JgjAppConfig.removeData(SetActivity2.this);
                    BaseApplication.getInstance().clearToken();//清除token
                    MineHomeDialogShowUtil.getInstance().clearQueue();//清除mine弹框
                    DataStoreProxy.instance().putValue("buy_beans_discounts_ab", "");//清除买币ab
                    Intent intent = new Intent("login_out_success");
                    LocalBroadcastManager.getInstance(UclientApplication.instance).sendBroadcast(intent);
                    UserARouteNavigationUtil.startLoginActivity();
                    // Result 40 is the logout signal that onActivityResult here also forwards to
                    // the caller.
                    setResult(40);
                    CommonDataBusManager.postNotifyLoginOutDataBus();//执行退出的广播
                    finish();
                });
        mCompositeDisposable.add(disposable);
        // Filter info is saved as soon as the request is sent, not after it completes.
        WorkFilterInfoUtil.saveFilterInfo();
    }

    /**
     * 设置Item内容
     *
     * @param bussinessType
     * @param value
     */
    public void setItemValue(int bussinessType, String value) {
        // Updates only the first item whose business type matches; with no match nothing changes.
        for (ChatManagerItem chatManagerItem : adapter.getList()) {
            if (chatManagerItem.getBusinessType() == bussinessType) {
                chatManagerItem.setValue(value);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * 微信是否绑定
     */
    public void getWXBindTelphoneStatus() {
        RequestParams params = RequestParamsToken
                .getExpandRequestParams(this);
        CommonHttpRequest.commonRequest(this, "https://api.app.example/v2/user/getwechatbindInfo", LoginStatu.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                LoginStatu loginStatu = (LoginStatu) object;
                // An is_bind value of 1 shows the arrow; any other value hides it.
                relationAccountNumber
                        .setHideRightImage(loginStatu.getIs_bind() != 1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failed status query closes the screen.
                finish();
            }
        });
    }

    /**
     * 微信登录绑定
     *
     * @param code code
     */
    public void wxLogin(String code) {
        CommonHttpRequest.wxOnlineLogin(this, code, UclientApplication.getTelephone(), new CheckListHttpUtils.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object checkPlan) {
                LoginStatu loginStatu = (LoginStatu) (checkPlan);
                // Any is_bind other than 0 counts as opened: 1 gives "已开通" and 0 gives "开通" on the
                // WeChat row.
                boolean ifPrint = loginStatu.getIs_bind() != 0;
                setItemValue(BIND_WX, ifPrint ? "已开通" : "开通");
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 277 means a bind finished, so the list and bind status are reloaded; 265 carries
        // the new arrow state in BOOLEAN, defaulting to hidden; 40 is passed to this screen's
        // caller and the screen closes.
        if (resultCode == 277) {
            bindWxTelephoneSuccess();
        } else if (resultCode == 265) {
            boolean hideRightImage = data.getBooleanExtra("BOOLEAN", true);
            relationAccountNumber.setHideRightImage(hideRightImage);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 40) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * 注册广播接收action
     */
    public void registerWXCallBack() {
        IntentFilter intentFilter = new IntentFilter();
        // The WeChat auth code and the push backup status share one receiver.
        intentFilter.addAction("ACTION_GET_WX_USERINFO");
        intentFilter.addAction("jgj.action.push");
        receiver = new MessageBroadcast();
        registerLocal(receiver, intentFilter);
    }

    class MessageBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // WeChat results are handled only while this screen is on top, so a result that
            // arrives while another screen is in front is ignored here.
            if (action.equals("ACTION_GET_WX_USERINFO")
                    && Utils.isTopActivity(SetActivity2.this, SetActivity2.class.getName())) {
                String code = intent.getStringExtra("unionid");
                wxLogin(code);
            } else if (action.equals("jgj.action.push")) {
                String status = intent.getStringExtra("jgj.action.push.status");
                if (TextUtils.isEmpty(status)) {
                    return;
                }
                // Only start, complete and error-exit statuses are forwarded, and only while the
                // backup dialog opened from logout is showing.
                switch (status) {
                    case "jgj.action.push.start":
                    case "jgj.action.push.complete":
                    case "jgj.action.push.error.exit":
                        if (isClickBackUpDialog && dialogBackUpData != null && dialogBackUpData.isShowing()) {
                            dialogBackUpData.setStatus(status);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void bindWxTelephoneSuccess() {
        // Rebuilds the list, which can add the footer, then queries the bind state again because
        // the rebuilt list has a new WeChat row object.
        initListItem();
        getWXBindTelphoneStatus();
    }

    private void checkIsBind() {
        bindProgress = new CustomProgress(this);
        bindProgress.show(this, null, false);
        // openLoginAuth is called only from the callback given to the UI config, not directly
        // here; its first listener reports the auth page and its second the login result.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getUiConfig(this, "一键绑定", "本机号码一键绑定", "切换绑定方式", (context, view) -> {
                    OneKeyLoginManager.getInstance().openLoginAuth(false, (i, s) -> {
                        bindProgress.dismiss();
                        LUtils.i("授权页:" + i + "         result:" + s);
                    }, (i, s) -> {
                        LUtils.i("登录页:" + i + "         result:" + s);
                        dataProcessing(i, s);
                    });
                })
        );
    }

    private void dataProcessing(int code, String result) {
        // The progress is dismissed here as well, since the login result listener can fire without
        // the auth page listener.
        bindProgress.dismiss();
        LUtils.e("拉起授权页code=" + code + "result==" + result);
        // Only code 1000 sends the one-key result to the server; other codes just close the
        // progress.
        if (code == 1000) {
            CommonHttpRequest.loginFromSy(this, result, null, true, new CommonHttpRequest.CommonRequestCallBack() {
                @Override
                public void onSuccess(Object object) {
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    // Stores the returned telephone in the jlongg preferences, then reloads the
                    // list and the bind state.
                    SPUtils.put(SetActivity2.this, "TELEPHONE", ((LoginStatu) object).getTelephone(), "jlongg");
                    bindWxTelephoneSuccess();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                }
            });
        }
    }

    @Override
    public void bindWxTelephoneFail() {
    }
}
