/*
 * Shows a week-strip calendar with a paged list of work and account records for the chosen day
 * below it, and can append one native ad row after a short or final page. A date pick reaches
 * onWeekDateClick through the Otto bus registered in preActive. That handler updates the header
 * and the day-count label and, unless mIsFirstLoad is set, resets paging and asks AccountModel for
 * page one. Results return through dayWorkList into setDailyWorkRecordData, which fills mList, the
 * list the adapter shows. The ad-loaded callback and addAdData share mAddedAdItemData and
 * mAdItemRecordInfoBean to decide whether to fill an ad row already placed in the list or cache a
 * complete one for later. Horizontal swipes move the calendar by a week, and AccountRefresh events
 * reload around lastBillRecord.
 */
package com.torlanex.jlongg.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.anythink.nativead.api.NativeAd;
import com.gyf.immersionbar.ImmersionBar;
import com.hcs.uclient.utils.TimesUtils;
import com.hcs.uclient.utils.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.common.viewModel.AccountModel;
import com.torlanex.jlongg.account.dialog.proCRUD.DialogGroupProjectCreateNew;
import com.torlanex.jlongg.account.dialog.proCRUD.InteractionListener;
import com.torlanex.jlongg.account.dialog.proCRUD.ProjectCRUDSuccessListener;
import com.torlanex.jlongg.databinding.EmptyViewBinding;
import com.torlanex.jlongg.databinding.EverydayRecordAccountCalendarBinding;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.db.datacenter.entity.AccountData;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.main.adpter.RecordWorkNewAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.status.BusEvent;
import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.torlanex.jlongg.main.util.Constance;
import com.torlanex.jlongg.main.util.DateUtil;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.ad.nativelist.NativeAdFlowListManager;
import com.jz.bookkeepingimpl.bean.RecordInfoBean;
import com.jz.bookkeepingimpl.nativead.TopOnNativeAdFlowListBean;
import com.jz.common.utils.DensityUtils;
import com.jz.scaffold.textview.TextViewExtendKt;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;
import com.ubixnow.adtype.nativead.api.UMNNativeAdBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import noman.weekcalendar.eventbus.BusProvider;
import noman.weekcalendar.eventbus.Event;

import org.joda.time.DateTime;

import util.DailyFlowNativeAdUtil;

public class WeekCalendarActivity extends BaseActivity<EverydayRecordAccountCalendarBinding, AccountModel> implements View.OnClickListener, View.OnTouchListener {
    /**
     * 日历底部布局
     */
    private RecordWorkNewAdapter adapter;

    /**
     * Backing list handed to the adapter; it holds the day's records and possibly one ad wrapper
     * row, always added at the end.
     */
    private List<RecordInfoBean> mList = new ArrayList<>();
    private float downX;
    private float downY;
    /**
     * Swipe threshold in pixels from DensityUtils.dp2px(100), used on both axes in onTouch.
     */
    private float shortMove = DensityUtils.dp2px(100);
    /**
     * True between onResume and onPause.
     */
    private boolean isFront;
    /**
     * Pending-reload flag, set by AccountRefresh events and consumed (reset, then loadData) in
     * onResume or in the event observer itself.
     */
    private boolean isUpdateAccountInfo;
    /**
     * Date carried by the last AccountRefresh event that had an empty proId; while null, loadData
     * falls back to the calendar's current selection.
     */
    private DateTime lastBillRecord;
    /**
     * 空布局
     */
    private EmptyViewBinding emptyViewBinding;

    /**
     * Starts from the intent's "int_parameter" and is adjusted by
     * ModifyIsHaveSelfGroupStatus.changeNum; for role 2, a value of 0 or less makes the
     * keep-account button open project creation instead.
     */
    private int selfGroupCount = 0;
    /**
     * Key for the day-count label, built as year + DateUtil.getStringDay(month) +
     * DateUtil.getStringDay(day), the same format as the keys in map and the date sent to the view
     * model.
     */
    private String workDate;
    private DateTime selectedDate;
    /**
     * While true, the next onWeekDateClick only stores selectedDate without querying; that handler
     * then clears it, so it covers exactly one date event.
     */
    private boolean mIsFirstLoad = false;


    /**
     * True only when addAdData appended a placeholder ad row whose bean is still empty, so the ad
     * callback must fill the last list item rather than build a new row.
     */
    private boolean mAddedAdItemData = false;
    private NativeAdFlowListManager mNativeAdListManager;
    /**
     * Complete ad row built by the ad callback before the list needed one; addAdData reuses it and
     * onRefreshData drops it.
     */
    private RecordInfoBean mAdItemRecordInfoBean;
    /**
     * Per-day AccountData merged from setDayRecordCount(Map), keyed like workDate; entries are
     * overwritten by key, not removed.
     */
    private Map<String, AccountData> map;

    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    public void onResume() {
        // A refresh that arrived while the page was in the background is applied here, with true
        // so the week pager is refreshed as well.
        super.onResume();
        isFront = true;
        if (isUpdateAccountInfo) {
            isUpdateAccountInfo = false;
            loadData(lastBillRecord, true);
        }

    }

    @Override
    protected void preActive() {
        // initView must come before the list is filled because it creates the adapter and empty
        // view; initIntentData then hooks the calendar's layout to apply the passed date.
        initNativeAdList();
        initView();
        initIntentData();
        initRecordBtnText(false);
        // Needed for onWeekDateClick to receive date events; matched by unregister in onDestroy.
        BusProvider.getInstance().register(this);
        LiveEventBus.get(BusEvent.AccountRefresh.class).observe(this, event -> {
            if (event != null) {
                // Only events without a proId move the target date; events with a proId still
                // reload, using the previous lastBillRecord or, if that is null, the current
                // selection.
                if (TextUtils.isEmpty(event.proId)) {
                    lastBillRecord = event.dateTime;
                }
                isUpdateAccountInfo = true;
            }
            if (isUpdateAccountInfo) {
                isUpdateAccountInfo = false;
                loadData(lastBillRecord, true);
            }
        });
    }

    private void initNativeAdList() {
        // Without a configured daily-flow ad the manager stays null, which also makes
        // onRefreshData skip the ad reset and reload.
        if (!DailyFlowNativeAdUtil.existDailyFlowNativeAd()) {
            return;
        }

        if (mNativeAdListManager == null) {
            mNativeAdListManager = new NativeAdFlowListManager(WeekCalendarActivity.this,  "index_daily_flow");
            // The manager follows this activity's lifecycle until onDestroy removes it.
            getLifecycle().addObserver(mNativeAdListManager);
            mNativeAdListManager.addOnAdLoadedListener(new Function3<String, NativeAd, UMNNativeAdBean, Unit>() {
                @Override
                public Unit invoke(String s, NativeAd nativeAd, UMNNativeAdBean umnNativeAdBean) {
                    try {
                        // A placeholder is already the last list item, so only the slot for the
                        // reporting source ("topon" or "ubix") is filled, and only while that slot
                        // is empty; a second ad from the same source is ignored.
                        if (mAddedAdItemData){
                            RecordInfoBean item = adapter.getItem(adapter.getCount() - 1);
                            if (item != null && item.getRecordInfo() != null && item.getRecordInfo().getTopOnNativeAdBean() != null){
                                if (TextUtils.equals(s, "topon") && item.getRecordInfo().getTopOnNativeAdBean().getNativeAd() == null) {
                                    item.getRecordInfo().getTopOnNativeAdBean().setNativeAd(nativeAd);
                                    adapter.notifyDataSetChanged();
                                } else if (TextUtils.equals(s, "ubix") && item.getRecordInfo().getTopOnNativeAdBean().getUbixNativeAd() == null) {
                                    item.getRecordInfo().getTopOnNativeAdBean().setUbixNativeAd(umnNativeAdBean);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }else{
                            if (!DailyFlowNativeAdUtil.existDailyFlowNativeAd()){
                                return null;
                            }
                            TopOnNativeAdFlowListBean topOnNativeAdFlowListBean=new TopOnNativeAdFlowListBean();
                            topOnNativeAdFlowListBean.setNativeAd(nativeAd);
                            topOnNativeAdFlowListBean.setUbixNativeAd(umnNativeAdBean);
                            RecordInfoBean adItem = new RecordInfoBean();
                            adItem.setAccountsType(100);
                            adItem.setTopOnNativeAdBean(topOnNativeAdFlowListBean);
                            RecordInfoBean adItemRecordInfoBean = new RecordInfoBean();
                            adItemRecordInfoBean.setRecordInfo(adItem);
                            mAdItemRecordInfoBean = adItemRecordInfoBean;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return null;
                }
            });
        }
        mNativeAdListManager.loadAd();
    }

    private void initView() {

        mViewBinding.titleLayout.returnText.setText("日历页");
        mViewBinding.titleLayout.returnText.setTextColor(ContextCompat.getColor(this, R.color.scaffold_fg_dark_2));
        mViewBinding.titleLayout.title.setText("单日流水");
        mViewBinding.titleLayout.tvRightMenu.setVisibility(View.VISIBLE);
        mViewBinding.titleLayout.tvRightMenu.setText("流水统计");
        mViewBinding.titleLayout.tvRightMenu.setOnClickListener(this);

        TextViewExtendKt.setTextBoldDefault(mViewBinding.txtWeekCalendarDate);
        // Binds the empty layout included in this same root so it can be set as the list's empty
        // view and swipe target.
        emptyViewBinding = EmptyViewBinding.bind(mViewBinding.getRoot());
        mViewBinding.tvKeepAccount.setOnClickListener(this);
        mViewBinding.tvRecordWork.setOnClickListener(this);
        // Both the empty view and the list take the swipe listener, so week swipes work whether
        // the day has records or not.
        emptyViewBinding.defaultLayout.setOnTouchListener(this);
        mViewBinding.listView.setOnTouchListener(this);

        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before fetching; getData(false) asks for it without the
                // loading UI, and the observer treats any page other than 1 as an append.
                mViewModel.setCurrentPage(mViewModel.getCurrentPage()+1);
                getData(false);
            }
        });
        // The adapter wraps mList itself, so changing mList and calling notifyDataSetChanged
        // updates the list.
        adapter = new RecordWorkNewAdapter(this, mList, false, true);
        mViewBinding.listView.setAdapter(adapter);
        mViewBinding.listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Header rows shift positions; a tap on a header (negative index) is clamped to the
            // first item.
            position = position - mViewBinding.listView.getHeaderViewsCount();
            if (position < 0) {
                position = 0;
            }
            RecordInfoBean item = adapter.getItem(position);
            int accountsType = 0;
            if(item.getRecordInfo()!=null&&item.getRecordInfo().getAccountsType()!=null){
                accountsType = item.getRecordInfo().getAccountsType();
            }
            // Ad rows do nothing on tap; record rows open the detail page with bill id, type, role
            // and, for agent records only, the project id, using request code 53.
            if (accountsType == 100) {

                //只是个广告条目
            }else{
                ARouter.getInstance().build("/account/detail")
                        .withString("STRING", String.valueOf(item.getBillId()))
                        .withInt("accounts_type", accountsType)
                        .withInt("role", UclientApplication.getRolerInt())
                        .withString("pro_id", AccountModel.isAgent(item) ? AccountModel.getProIdForRecord(item) : "")
                        .navigation(WeekCalendarActivity.this, 53);
            }
        });
        mViewBinding.listView.setAdapter(adapter);
        // The empty layout shows whenever the adapter has no rows, for example when page one comes
        // back empty and no ad row is added.
        mViewBinding.listView.setEmptyView(emptyViewBinding.defaultLayout);

        ImmersionBar.with(this)
                .navigationBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white)
                .navigationBarDarkIcon(true)
                .statusBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_fafafa)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

    }



    private void initIntentData() {
        Intent intent = getIntent();
        // The selected day arrives as a serializable DateTime under "BEAN"; without it no date is
        // applied here.
        DateTime selectDateTime = (DateTime) intent.getSerializableExtra("BEAN");
        selfGroupCount = intent.getIntExtra("int_parameter", 0);
        if (selectDateTime != null) {
            mViewBinding.weekCalendar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout passes with zero height are skipped so the date is only set on a
                    // measured calendar; the listener is removed after the first real pass, so it
                    // runs once.
                    if (mViewBinding.weekCalendar.getHeight() == 0) {
                        return;
                    }
                    // Set before selecting, so the date event this selection causes stores
                    // selectedDate without querying.
                    mIsFirstLoad = true;
                    mViewBinding.weekCalendar.setSelectedDate(selectDateTime);
                    Utils.removeLoadCallBack(mViewBinding.weekCalendar,this);
                }
            });
        }
    }

    private void initRecordBtnText(boolean isRecord) {
        /**记工按钮文字*/
        SpannableStringBuilder builder = Utils.setTextDifferentSize(getApplicationContext(), "记工(点工 包工)", "(点工 包工)", 12);
        mViewBinding.tvRecordWork.setText(builder);

        /**记账按钮文字*/
        SpannableStringBuilder builder1 = Utils.setTextDifferentSize(getApplicationContext(), "记账(借支 结算)", "(借支 结算)", 12);
        mViewBinding.tvKeepAccount.setText(builder1);

    }

    @Override
    protected void subscribeObserver() {
        mViewModel.dayWorkList.observe(this, new Observer<List<RecordInfoBean>>() {
            @Override
            public void onChanged(List<RecordInfoBean> recordInfoBeans) {
                // Page 1 means a fresh load that replaces the list; any other page is appended.
                setDailyWorkRecordData(recordInfoBeans,mViewModel.getCurrentPage()==1);
            }
        });
        LiveEventBus.get(BusEvent.ModifyIsHaveSelfGroupStatus.class).observe(this, event -> {
            if (event != null) {
                selfGroupCount = selfGroupCount + event.changeNum;
            }
        });
    }

    @Override
    protected void dataObserve() {

    }

    /**
     * Page size is 20, so fewer than 20 results means the last page, and the ad row is appended
     * then. Example: page 1 returns 7 records, the list is cleared, 7 are added, load-more is
     * closed, and with ads configured the ad row makes 8 rows. Page 1 with 20 records adds no ad
     * and keeps load-more open. A later empty page closes load-more and still appends the ad. An
     * empty first page adds nothing, leaving the empty view. A null list leaves the list and the
     * refresh indicators untouched.
     */
    public void setDailyWorkRecordData(List<RecordInfoBean> recordInfos,boolean freshData) {
        // Reset for every result so only a placeholder added in this pass counts for the ad
        // callback.
        mAddedAdItemData=false;
        if (recordInfos!=null) {
            //如果数据刷新了，先清空集合
            if (freshData) {
                mList.clear();
                if (recordInfos.isEmpty()){
                    mViewBinding.refreshLayout.finishRefresh(0,true,true);
                }else{
                    mViewBinding.refreshLayout.finishRefresh(0,true,recordInfos.size() < 20);
                    mList.addAll(recordInfos);
                    if (recordInfos.size() < 20) {
                        addAdData();
                    }
                }

            } else { //加载下一页
                if (recordInfos.isEmpty()){
                    mViewBinding.refreshLayout.finishLoadMore(0,true,true);
                    addAdData();
                }else{
                    mViewBinding.refreshLayout.finishLoadMore(0,true,recordInfos.size() < 20);
                    mList.addAll(recordInfos);
                    if (recordInfos.size() < 20) {
                        addAdData();
                    }
                }
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * A cached ad row from the callback is appended as is and leaves mAddedAdItemData false.
     * Otherwise an empty placeholder is appended and the flag is set, so a later ad load fills it
     * in place.
     */
    private void addAdData() {
        if (!DailyFlowNativeAdUtil.existDailyFlowNativeAd()){
            return;
        }
        if (mAdItemRecordInfoBean != null){
            mList.add(mAdItemRecordInfoBean);
        }else{
            RecordInfoBean adItem = new RecordInfoBean();
            adItem.setAccountsType(100);
            adItem.setTopOnNativeAdBean(new TopOnNativeAdFlowListBean());
            RecordInfoBean adItemRecordInfoBean = new RecordInfoBean();
            adItemRecordInfoBean.setRecordInfo(adItem);
            mList.add(adItemRecordInfoBean);
            mAddedAdItemData = true;
        }

    }

    private void loadData(DateTime selectDateTime, boolean isRefreshWeekPagerData) {
        // A null date means keep the calendar's current selection.
        if (selectDateTime == null) {
            selectDateTime = mViewBinding.weekCalendar.getSelectedDate();
        }
        if (isRefreshWeekPagerData) {
            // Marks the coming date event as caused by this update, so it does not start a query
            // itself, then asks the week calendar to refresh around the date before selecting it.
            mIsFirstLoad = true;
            BusProvider.getInstance().post(new Event.UpdateWeekCalendar(selectDateTime));//有选择显示周日历功能，通知更新数据
        }
        mViewBinding.weekCalendar.setSelectedDate(selectDateTime);
    }

    @Subscribe
    public void onWeekDateClick(Event.OnWeekDateClickEvent event) {
        DateTime dateTime = event.getDateTime();
        if (dateTime != null) {
            // Resets the list's paging for the new day before the header text and data change.
            mViewBinding.listView.initPageNum();
            mViewBinding.txtWeekCalendarDate.setText(TimesUtils.getAppDateFormate(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth()));
            if (!mIsFirstLoad) {
                loadRecordAccountByDay(dateTime);
            } else {
                selectedDate = dateTime;
            }

            // Rebuilds the count key for the new day; the label shows only if map already holds
            // that key.
            setDayRecordCount(dateTime.getYear() + DateUtil.getStringDay(dateTime.getMonthOfYear()) + DateUtil.getStringDay(dateTime.getDayOfMonth()));
            mIsFirstLoad = false;
        }
    }


    /**
     * 按天查询记工记账
     */
    private void loadRecordAccountByDay(DateTime data) {
        // Stored even when null; getData then stops the load-more indicator instead of querying.
        selectedDate = data;
        if (data != null) {
            onRefreshData();
        }
    }


    private void onRefreshData() {
        // Each new day starts with no ad row and a fresh ad request, so an ad from the previous
        // day is not reused.
        if (mNativeAdListManager != null){
            mAddedAdItemData=false;
            mAdItemRecordInfoBean=null;
            mNativeAdListManager.loadAd();
        }
        // Ends any pending load-more before paging restarts at 1.
        mViewBinding.refreshLayout.finishLoadMore();
        mViewModel.setCurrentPage(1);
        getData(true);
    }

    private void getData(boolean loadShow){
        // No day chosen yet: only stop the indicator, no request.
        if (selectedDate==null){
            mViewBinding.refreshLayout.finishLoadMore();
            return;
        }
        // Reopens load-more, which the previous day may have closed after a short page.
        mViewBinding.refreshLayout.setNoMoreData(false);
        mViewModel.showLoadingUI(loadShow);
        String selectDate = selectedDate.getYear() + DateUtil.getStringDay(selectedDate.getMonthOfYear()) + DateUtil.getStringDay(selectedDate.getDayOfMonth());
        // Requests 20 rows, the same size setDailyWorkRecordData uses to detect the last page.
        mViewModel.getMainDailyAccountData(selectDate,UclientApplication.getRolerInt(),mViewModel.getCurrentPage(),20);
    }

    /**
     * Merges new per-day data into map, later keys overwriting earlier ones, and then refreshes
     * the label for the current workDate.
     */
    public void setDayRecordCount(Map<String, AccountData> mapInner) {
        if(map == null){
            map = new ArrayMap<>();
        }
        Iterator<Map.Entry<String, AccountData>> iterator = mapInner.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<String, AccountData> entry = iterator.next();
            map.put(entry.getKey(),entry.getValue());
        }
        getDayRecordCount();
    }

    public void setDayRecordCount(String workDate) {
        this.workDate = workDate;
        getDayRecordCount();
    }

    /**
     * The label shows only when workDate is set and map holds a non-null entry for it. Role "1"
     * shows the bill count, and role "2" shows the person count and the bill count. Any other role
     * makes the label visible without changing its text.
     */
    public void getDayRecordCount() {
        if (workDate != null && map != null && map.containsKey(workDate)) {
            AccountData accountData = map.get(workDate);
            if (accountData == null) {
                mViewBinding.txtWeekRecordCount.setVisibility(View.GONE);
                return;
            }
            mViewBinding.txtWeekRecordCount.setVisibility(View.VISIBLE);
            switch(UclientApplication.getRoler()){
                case "1":
                    mViewBinding.txtWeekRecordCount.setText(Html.fromHtml(
                            Utils.getHtmlColor666666("已记工 ") + Utils.getHtmlColor333333(String.valueOf(accountData.getBill_num())) + Utils.getHtmlColor666666(" 笔")));
                    break;
                case "2":
                    mViewBinding.txtWeekRecordCount.setText(Html.fromHtml(Utils.getHtmlColor666666("已给 ") +
                            Utils.getHtmlColor333333(String.valueOf(accountData.getPerson_num())) + Utils.getHtmlColor666666("人记工 共 ") +
                            Utils.getHtmlColor333333(String.valueOf(accountData.getBill_num())) + Utils.getHtmlColor666666(" 笔")
                    ));
                    break;
                default :
                    break;
            }

        } else {
            mViewBinding.txtWeekRecordCount.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_keep_account:        //记账
                // Role 2 with no own group cannot keep accounts yet, so a project is created
                // first; other cases open account entry for the selected date.
                if (UclientApplication.getRolerInt() == 2 && selfGroupCount <= 0) {   //没有可用项目
                    createProjectByForeman();
                } else {
                    ActionStartUtils.actionStartActForAccountHome(this, mViewBinding.weekCalendar.getSelectedDate(), 1, 2);
                }
                break;
            case R.id.tv_record_work:       //记工
                // Same entry screen with 2, 2 instead of 1, 2.
                ActionStartUtils.actionStartActForAccountHome(this, mViewBinding.weekCalendar.getSelectedDate(), 2, 2);
                break;
            case R.id.tv_right_menu:       //流水统计
                ARouter.getInstance().build("/account/flow").withInt("role", UclientApplication.getRolerInt()).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery to this finished activity before the calendar pager and list are torn
        // down.
        BusProvider.getInstance().unregister(this);
        if (mViewBinding != null) {
            mViewBinding.weekCalendar.getWeekPager().onDestory();
        }
        if (adapter != null) {
            adapter.getList().clear();
        }

        // Ad manager is detached from the lifecycle and dropped.
        if (mNativeAdListManager != null){
            getLifecycle().removeObserver(mNativeAdListManager);
            mNativeAdListManager=null;
        }
    }

    /**
     * On release, a move beyond shortMove on both axes is treated as diagonal and ignored.
     * Otherwise a horizontal move of at least shortMove turns the week. Example: if shortMove is
     * 300px, down at x=50 and up at x=400 with little vertical change gives flag=350, so the
     * calendar moves to the previous week and the event is consumed. Everything else returns true
     * only for the empty layout, which keeps it receiving the whole gesture, while the list gets
     * false and keeps its own scrolling and item clicks.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float downLX = event.getX();//当前手指离开点的X
                float flag = downLX - downX;
                float downLY = event.getY();//当前手指离开点的Y
                float flag2 = downLY - downY;
                if (Math.abs(flag) > shortMove && Math.abs(flag2) > shortMove) {
                    return false;
                } else {
                    /**往右切换*/
                    if (flag > 0) {
                        if (Math.abs(flag) >= shortMove) {
                            mViewBinding.weekCalendar.moveToPrevious();  //前一个星期；
                            return true;
                        }
                    } else if (flag < 0) {
                        /**向左切换*/
                        if (Math.abs(flag) >= shortMove) {
                            mViewBinding.weekCalendar.moveToNext();  //后一个星期；
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
        return view.getId() == R.id.defaultLayout;
    }

    /**
     * 工头创建项目
     */
    public void createProjectByForeman() {
        // A successful creation with a non-null project first records a local group chat, then
        // opens account entry for that project; cancel does nothing.
        DialogGroupProjectCreateNew dialogGroupProjectCreateNew = new DialogGroupProjectCreateNew(WeekCalendarActivity.this, new ProjectCRUDSuccessListener() {
            @Override
            public void success(ProList item) {
                if (item != null) {
                    createGroupChat(item);
                    realGotoRecordAccount(item.getPro_id());
                }
            }

            @Override
            public void cancel() { }
        });
        dialogGroupProjectCreateNew.setInteractionListener(interactionListener);
        dialogGroupProjectCreateNew.show();
    }

    private void realGotoRecordAccount(String pro_id) {
        // Opens account home for the new project with BOOLEAN set to true.
        ARouter.getInstance().build("/account/home").withBoolean("BOOLEAN", true).withString("pro_id", pro_id).navigation();
    }


    /**
     * 创建群聊
     *
     * @param item
     */
    private void createGroupChat(ProList item) {
        // Name joins project and group with a hyphen, so project "A" and group "B" give "A-B".
        String group_name = item.getPro_name() + "-" + item.getGroup_name();
        GroupDiscussionInfo groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadEmptyGroup();
        // Sort and create times are in seconds (milliseconds / 1000).
        groupDiscussionInfo.setSort_time(System.currentTimeMillis() / 1000);
        groupDiscussionInfo.setCreate_time(System.currentTimeMillis() / 1000);
        groupDiscussionInfo.setGroup_name(group_name);
        groupDiscussionInfo.setPro_name(item.getPro_name());
        groupDiscussionInfo.setClass_type("group");
        // Server and local group and project ids all take the new project's values.
        groupDiscussionInfo.setGroup_id(item.getGroup_id());
        groupDiscussionInfo.setLocal_group_id(item.getGroup_id());
        groupDiscussionInfo.setLocal_pro_id(item.getPro_id());
        groupDiscussionInfo.setPro_id(item.getPro_id());
        DBFactory.getGroupDiscussionDbHelper().insertByManualCreate(false, groupDiscussionInfo);
        // Adds the creator's entry for the new group after the group record is inserted.
        DBFactory.getAddressDbHelper().insertCreaterAddr(groupDiscussionInfo.getGroup_id(), "group");
    }

    /**
     * Lets the project dialog show and hide this page's loading UI through the view model.
     */
    public InteractionListener interactionListener = new InteractionListener() {
        @Override
        public void showLoadingUI(boolean isShow) {
            mViewModel.showLoadingUI(isShow);
        }
    };
}
