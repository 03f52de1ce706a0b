/*
 * Shows the account-management screen as a grid of menu items from RecordWorkUtil. A tap is
 * dispatched by the item's menu id to an ARouter route, a bottom popup or a network lookup.
 * Choosing a billing unit in the popup saves it through AccountUtil and then refreshes the value
 * shown on the grid item with id 6. The history-statistics item fetches the saved history date,
 * turns it into the first and last day of that month, and opens the statistics route with them.
 * Only one such request is kept in mDisposable, and it is disposed on a new request or in
 * onDestroy.
 */
package com.torlanex.jlongg.account.ui.activity.accountManage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hcs.uclient.utils.SPUtils;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.popwindow.ChangeAccountUnitDisplayModePopwindow;
import com.torlanex.jlongg.account.recordWorkAlert.SwitchInfoBean;
import com.torlanex.jlongg.databinding.ActivityAccountManageBinding;
import com.torlanex.jlongg.main.activity.BaseActivity;
import com.torlanex.jlongg.main.adpter.CalendarMainAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.HorizotalItemBean;
import com.torlanex.jlongg.main.util.AccountUtil;
import com.torlanex.jlongg.main.util.Constance;
import com.torlanex.jlongg.main.util.HelpCenterUtil;
import com.torlanex.jlongg.main.util.RecordWorkUtil;
import com.jz.bookkeepingimpl.bean.HistoryRecordDateBean;
import com.jz.bookkeepingimpl.repo.BookRepo;
import com.jz.scaffold.keel.bean.RespRoot;
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor;
import com.jz.scaffold.keel.processor.UnaidedTipsProcessor;
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer;
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccountManageActivity extends BaseActivity {
    private ActivityAccountManageBinding rootViewBinding;

    private AccountManageActivity mActivity;
    /**
     * Holds only the latest history-date request, so its callback cannot navigate after the
     * activity is destroyed or after a newer tap.
     */
    private Disposable mDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null until the history-statistics item has been tapped.
        if (mDisposable != null) mDisposable.dispose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootViewBinding = ActivityAccountManageBinding.inflate(getLayoutInflater());
        setContentView(rootViewBinding.getRoot());
        // initView must run first because it sets mActivity, which the grid loader passes to
        // RecordWorkUtil and the adapter; in the reverse order both would receive null.
        initView();
        initGridViewAdater();
    }

    public void initView() {
        this.mActivity = this;
        rootViewBinding.title.setText(R.string.account_manage);
        rootViewBinding.tvRecordWorkHelp.setOnClickListener(v ->
                HelpCenterUtil.actionStartRecordWorkHelpActivity(mActivity, HelpCenterUtil.RECORD_HELP_ACCOUNT));
        ImmersionBar.with(this)
                .navigationBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white)
                .statusBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_fafafa)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Kept as a field so setRecordType can update an item's value after a popup choice.
     */
    private CalendarMainAdapter gridAdapter;

    /**
     * 加载GridView数据
     */
    private void initGridViewAdater() {
        final List<HorizotalItemBean> gridDataList = RecordWorkUtil.getAccountManageGridViewItem(mActivity);
        gridAdapter = new CalendarMainAdapter(mActivity, gridDataList, false, 2);
        rootViewBinding.navigationGridview.setAdapter(gridAdapter);
        // Dispatches on the item's menu id rather than its position, so the list order does not
        // matter; ids with no case do nothing.
        rootViewBinding.navigationGridview.setOnItemClickListener((parent, view, position, id) -> {
            HorizotalItemBean menuBean = gridDataList.get(position);
            switch (menuBean.getMenuId()) {
                case 3:
                    DeleteAddrListActivity.actionStart(mActivity, 1, null, 1, null);
                    break;
                case 4://记账帮助
                    HelpCenterUtil.actionStartRecordWorkHelpActivity(mActivity, HelpCenterUtil.RECORD_HELP_ACCOUNT);
                    break;
                case 6://账单方式:日结,周结,月结,半月结
                    showModifyAccountTypeDialog();
                    break;
                case 7://账目-替记账考勤
                    ARouter.getInstance().build("/account/substitute").navigation();
                    break;
                case 9:// 项目工资设置
                    ARouter.getInstance().build("/account/manage/project")
                            .navigation();
                    break;
                case 10:// 考勤模式
                    ARouter.getInstance().build("/account/manage/multiplewage")
                            .navigation();
                    break;
                case 19://设置点击记账提示音
                    // Opened for a result with request code 5, and the route receives
                    // "account_sound" under the key "STRING".
                    ARouter.getInstance().build("/close/dialog/setting")
                            .withString("STRING", "account_sound")
                            .navigation(this, 5);
                    break;
                case 21:
                    ARouter.getInstance().build("/recover/data")
                            .withString("group_id", "")
                            .navigation(this, 5);
                    break;
                case 22:
                    // The alert switch settings are stored per user as JSON. When present, they
                    // are parsed into SwitchInfoBean and passed as "BEAN" with request code 5;
                    // otherwise the same route opens without extras and not for a result.
                    String json = (String) SPUtils.get(SPUtils.getKeyWithUid("key_record_work_alert_switch_info"), "");
                    if (!TextUtils.isEmpty(json)) {
                        SwitchInfoBean bean = new Gson().fromJson(json, SwitchInfoBean.class);
                        ARouter.getInstance().build("/account/manage/recordworkalert")
                                .withSerializable("BEAN", bean)
                                .navigation(this, 5);
                    } else {
                        ARouter.getInstance().build("/account/manage/recordworkalert")
                                .navigation();
                    }
                    break;
                case 23:// 历史工作量统计
                    getDefaultHistoryTimeThenGotoWorkStatisticsPage();
                    break;
            }
        });
    }

    public void showModifyAccountTypeDialog() {
        // Only selections "1", "2" and "3" are acted on: each is parsed to an int, saved as the
        // default account unit, and then shown on the grid. Any other value is ignored.
        ChangeAccountUnitDisplayModePopwindow popwindow = new ChangeAccountUnitDisplayModePopwindow(mActivity, RecordWorkUtil.getWorkTypeItem(mActivity), singleSelected -> {
            switch (singleSelected.getSelecteNumber()) {
                case "1":
                case "2":
                case "3":
                    AccountUtil.setDefaultAccountUnit(mActivity, Integer.parseInt(singleSelected.getSelecteNumber()));
                    // 改变账目记工类型
                    setRecordType();
                    break;
            }
        });
        popwindow.setAlpha(true);
        // Anchored to the decor view at the bottom centre with no offset.
        popwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Finds the first grid item with menu id 6, replaces its value with the account type read back
     * from AccountUtil, and redraws the grid; does nothing while the adapter is null or empty.
     */
    private void setRecordType() {
        if (gridAdapter != null && gridAdapter.getCount() > 0) {
            for (HorizotalItemBean menuBean : gridAdapter.getList()) {
                if (6 == menuBean.getMenuId()) {// 账单设置
                    menuBean.setValue(AccountUtil.getCurrentAccountType(mActivity.getApplicationContext()));
                    gridAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    private void getDefaultHistoryTimeThenGotoWorkStatisticsPage() {
        // Cancels an earlier request that is still running, so only the latest response can open
        // the statistics page.
        if (mDisposable != null) mDisposable.dispose();
        BookRepo bookRepo = new BookRepo();
        mDisposable = bookRepo.getHistoryRecordDate(UclientApplication.getRolerInt())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingCountProcessTransformer<>(new ActivityLoadingCountProcessor(this, this)))
                .compose(new BusinessErrTipsProcessTransformer<>(new UnaidedTipsProcessor(this)))
                .compose(new SystemExceptionTipsProcessTransformer<>(new UnaidedTipsProcessor(this)))
                .subscribe(new Consumer<RespRoot<HistoryRecordDateBean>>() {
                    @Override
                    public void accept(RespRoot<HistoryRecordDateBean> respRoot) throws Exception {
                        if (respRoot.success()) {
                            HistoryRecordDateBean restoreBean = respRoot.data;
                            if (restoreBean != null) {
                                // An unsuccessful response, null data or a missing date ends here
                                // with no navigation.
                                if (restoreBean.getDate() == null) return;
                                try {
                                    Date date = new Date(restoreBean.getDate());
                                    // 获取这个日期有多少天
                                    int monthDaysNum = getMonthDaysNum(date);
                                    Calendar calendarTime = Calendar.getInstance();
                                    calendarTime.setTime(date);
                                    // 历史记录保存时间
                                    int historyYear = calendarTime.get(Calendar.YEAR);
                                    // Calendar.MONTH is zero-based, so one is added to get the
                                    // calendar month.
                                    int month = calendarTime.get(Calendar.MONTH) + 1;

                                    StringBuilder startTime = new StringBuilder();
                                    // Builds "year-MM-01" with a leading zero below 10; for
                                    // example, March 2023 gives "2023-03-01".
                                    startTime.append(historyYear)
                                            .append("-")
                                            .append((month > 9) ? month : ("0" + month))
                                            .append("-01");

                                    StringBuilder endTime = new StringBuilder();
                                    // Copies the start string, drops its last three characters
                                    // "-01" and appends the day count; for example, "2023-03-01"
                                    // becomes "2023-03" and then "2023-03-31", and February 2024
                                    // ends with "-29".
                                    endTime.append(startTime)
                                            .delete(startTime.length() - 3, startTime.length())
                                            .append("-")
                                            .append(monthDaysNum);

                                    // Passes the current role, BOOLEAN1 set to true, the month
                                    // range, and the year under "history".
                                    ARouter.getInstance().build("/account/statistics")
                                            .withInt("role", UclientApplication.getRolerInt())
                                            .withBoolean("BOOLEAN1", true)
                                            .withString("start_time", startTime.toString())
                                            .withString("end_time", endTime.toString())
                                            .withInt("history", historyYear)
                                            .navigation();
                                } catch (Exception e) {
                                    // Any failure while building the dates or navigating is only
                                    // printed, so the user sees no page and no message.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns the number of days in the date's month using getActualMaximum, so leap-year
     * Februaries count 29; Calendar.getInstance uses the default time zone.
     */
    private int getMonthDaysNum(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);// 获取此日期对应的日历对象
        return calendar.getActualMaximum(Calendar.DATE);
    }
}
