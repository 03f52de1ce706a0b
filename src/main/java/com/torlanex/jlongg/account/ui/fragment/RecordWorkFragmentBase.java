/*
 * Drives the shared record-work home screen: a list header (month summary bar, project picker,
 * pageable monthly calendar, function grid, banner and ad slot), a project drawer and the role
 * header, with clicks routed to record, payment and settings pages through ARouter. View-model
 * LiveData and LiveEventBus events mostly end in reloadProList, which asks the project picker to
 * reload for the current year and month and the cached project; the picker's callbacks then feed
 * the drawer and request month data, which comes back through getMainAccountListLiveData to the
 * calendar. selectedProMap caches the chosen project per "year-month" key; it is loaded lazily,
 * and saved on pause, on logout and before a role switch. initChildViewBind must run before
 * initFragmentView because nearly every header widget is reached through mListViewHeadBinding. The
 * first onResume fetches switch info and the last bill record, whose result sets up the role and
 * the project list.
 */
package com.torlanex.jlongg.account.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.worki.aroute.PostcardResultExtKt;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jigongjia.library_watermark_camera.activity.WorkWatermarkCameraActivity;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.dialog.DialogChooseRoler;
import com.torlanex.jlongg.account.dialog.DialogMultipartSelectDate;
import com.torlanex.jlongg.account.dialog.DialogSwitchRole;
import com.torlanex.jlongg.account.dialog.NewUserGuideDialog;
import com.torlanex.jlongg.account.dialog.proCRUD.DialogDeleteProject;
import com.torlanex.jlongg.account.dialog.proCRUD.DialogGroupProjectCreateNew;
import com.torlanex.jlongg.account.dialog.proCRUD.DialogPersonalProjectCreateNew;
import com.torlanex.jlongg.account.dialog.proCRUD.DialogUpdatePro;
import com.torlanex.jlongg.account.dialog.proCRUD.InteractionListener;
import com.torlanex.jlongg.account.dialog.proCRUD.ProjectCRUDSuccessListener;
import com.torlanex.jlongg.account.dialog.util.RecordHomeDialogShowUtil;
import com.torlanex.jlongg.account.recordWorkAlert.SwitchInfoBean;
import com.torlanex.jlongg.account.ui.activity.ProjectManagerActivity;
import com.torlanex.jlongg.account.ui.fragment.bean.UserSelectProIdRecordBean;
import com.torlanex.jlongg.account.ui.fragment.model.AccountViewModel;
import com.torlanex.jlongg.account.widget.drawer.EventTransmit;
import com.torlanex.jlongg.account.widget.monthlyWorkBriefInfo.MonthlyWorkBriefInfoBean;
import com.torlanex.jlongg.account.widget.monthlyWorkBriefInfo.MonthlyWorkBriefInfoView;
import com.torlanex.jlongg.account.widget.monthlyWorkProInfo.MonthlyWorkProInfoView;
import com.torlanex.jlongg.config.JgjAppConfig;
import com.torlanex.jlongg.databinding.ItemRecordAccountHeadBinding;
import com.torlanex.jlongg.databinding.RecordWorkAccountFragmentBinding;
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory;
import com.torlanex.jlongg.db.datacenter.entity.AgentForeman;
import com.torlanex.jlongg.db.datacenter.entity.JgjAddrList;
import com.torlanex.jlongg.db.datacenter.entity.JgjWageTemplate;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.listener.SceneListener;
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity;
import com.torlanex.jlongg.main.activity.groupManage.GroupManagerActivity;
import com.torlanex.jlongg.main.ad.util.HotStartUpHelper;
import com.torlanex.jlongg.main.adpter.CalendarMainAdapter;
import com.torlanex.jlongg.main.adpter.MineBannerPagerAdapter;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.Cell;
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.GroupManager;
import com.torlanex.jlongg.main.bean.GroupMemberInfo;
import com.torlanex.jlongg.main.bean.HorizotalItemBean;
import com.torlanex.jlongg.main.bean.status.BusEvent;
import com.torlanex.jlongg.main.dialog.CommentDialog;
import com.torlanex.jlongg.main.dialog.DialogLeftRightBtnConfirm;
import com.torlanex.jlongg.main.dialog.WheelViewSelectYearAndMonth;
import com.torlanex.jlongg.main.fragment.BaseViewBindFragment;
import com.torlanex.jlongg.main.util.ActionStartUtils;
import com.torlanex.jlongg.main.util.AppPermissionDialogUtil;
import com.torlanex.jlongg.main.util.BackGroundUtil;
import com.torlanex.jlongg.main.util.CommonMethod;
import com.torlanex.jlongg.main.util.Constance;
import com.torlanex.jlongg.main.util.DateUtil;
import com.torlanex.jlongg.main.util.FloatWindowAnimUtilsScrollState;
import com.torlanex.jlongg.main.util.HelpCenterUtil;
import com.torlanex.jlongg.main.util.LastAccountUtil;
import com.torlanex.jlongg.main.util.MobclickAgentUtl;
import com.torlanex.jlongg.main.util.RecordWorkUtil;
import com.torlanex.jlongg.main.util.RoleChangeUtils;
import com.torlanex.jlongg.main.util.RoleUtils;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;
import com.torlanex.jlongg.main.util.request.GroupHttpRequest;
import com.torlanex.jlongg.notebook.NoteBookListActivity;
import com.torlanex.jlongg.payment.wangShangBankPay.ui.wangshangdialog.WsTipsDialog;
import com.torlanex.jlongg.payment.wangShangBankPay.util.AddTimeUtils;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.bean.worklist.WorkerEntity;
import com.jz.ad.banner.BannerAdManager;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.tools.AvoidFastDoubleClickUtil;
import com.jz.basic.tools.ThemeUtils;
import com.jz.basic.tools.fastclick.FastClickConfig;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.bookkeepingimpl.bean.MainRecordBean;
import com.jz.bookkeepingimpl.bean.MonthlyCalendarBean;
import com.jz.bookkeepingimpl.bean.ProjectGroupBean;
import com.jz.bookkeepingimpl.bean.RecordGroupInfoBean;
import com.jz.bookkeepingimpl.bean.RecordProInfoBean;
import com.jz.bookkeepingimpl.monthlycalendar.IMonthlyCalendarCallbackListener;
import com.jz.bookkeepingimpl.monthlycalendar.MonthlyCalendarView;
import com.jz.common.compat.bean.TipsTimeBean;
import com.jz.common.compat.service.IAppFuncCompatService;
import com.jz.common.keel.model.dto.banner.BannerInfoResult;
import com.jz.common.keel.model.dto.setupconfig.MyBankActivityConfigBean;
import com.jz.common.keel.model.dto.setupconfig.MyBankConfigBean;
import com.jz.common.keel.model.dto.setupconfig.SetupConfigBean;
import com.jz.common.keel.model.dto.setupconfig.XSWageConfigBean;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.common.meerkat.event.AppMarKEventUtil;
import com.jz.common.utils.DensityUtils;
import com.jz.common.utils.dialogqueue.QueueData;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.jz.scaffold.keel.bean.RespRoot;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.lidroid.xutils.exception.HttpException;
import com.nineoldandroids.animation.AnimatorSet;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

import util.BuriedPointUtil;

/**
 * 记工账（本）共用
 */
public abstract class RecordWorkFragmentBase extends BaseViewBindFragment<RecordWorkAccountFragmentBinding, AccountViewModel> implements View.OnClickListener {
    /**
     * Created lazily by showSelectRoleDialog and reused afterwards; the role-info observer
     * dismisses it once the server reports a non-zero role.
     */
    protected DialogChooseRoler dialogChooseRoler;
    /**
     * Rebuilt by agentDialog on every call that passes its checks, so the field holds only the
     * most recently built agent notice.
     */
    protected CommentDialog agentNotiDialog;
    /**
     * Inflated with no parent in initChildViewBind and attached later as the ListView header;
     * every method that reads it assumes that inflation has already happened.
     */
    private ItemRecordAccountHeadBinding mListViewHeadBinding;
    private AnimatorSet animatorSet;
    private CalendarMainAdapter gridAdapter;
    /**
     * firstLoadPage stays true until the first onResume, and until then initFragmentData skips its
     * refresh branch. noRoler is set by initRoler and checked by isNoRole. showNoRoler defers the
     * role prompt until showNoRoleDialog runs on the next show of the tab.
     */
    private boolean firstLoadPage = true, noRoler, showNoRoler = false;
    /**
     * Per-month project choice, keyed by year + "-" + month with no zero padding, so month 3 of
     * year Y is stored under "Y-3"; written by saveSelectedProId and read by
     * getCacheSelectedProId.
     */
    private HashMap<String, UserSelectProIdRecordBean> selectedProMap;
    /**
     * One-shot flag set after a new user picks a role; loadSuccess consumes it and offers to
     * create a project once the reloaded list arrives.
     */
    private boolean isAutoCreateProWhenReloadPro;
    /**
     * Set by initFragmentData after a login and by callBackRefreshAccount while the page is in the
     * background; onResume checks it together with updateAccountInfo, clears both and refetches.
     */
    private boolean updateLocalGroupInfo;
    private boolean updateAccountInfo;
    /**
     * Last active agent-foreman notice taken from a ChangeAgent event; agentDialog reads it, and
     * its is_show is set to 1 once the dialog is dismissed or cancelled.
     */
    private AgentForeman agentForeman;
    /**
     * True from onResume until onPause, and while the fragment is not hidden; agentDialog and the
     * new-user guide only run while it is true.
     */
    public boolean isFront;
    /**
     * Pending agent-dialog flag: set when an active agent notice arrives, cleared when the dialog
     * is dismissed or cancelled, so onResume and onHiddenChanged retry while it stays set.
     */
    public boolean call_back;
    /**
     * True only when user info reports verified == 3; changeWageItem uses it to choose the label
     * and icon of grid item 17.
     */
    public boolean auth;
    //新用户指引
    protected NewUserGuideDialog newUserGuideDialog;
    /**
     * Computed by checkNew from per-user SharedPreferences flags; it is also forced to false on
     * logout and when the record-or-account status read in onResume is 1.
     */
    private boolean isNewUser = false;
    //网商银行配置
    private MyBankConfigBean myBankConfig;
    /**
     * Read from cached JSON in initData and left null when nothing is cached; it decides whether
     * the grid shows the bank item, whether the tips dialog can appear and which payment page
     * checkModeOfPaymentV2 opens.
     */
    private MyBankActivityConfigBean myBankActivityConfig;
    //跳转到创建项目界面(1:记账，2:记工，3:日历弹框，4:水印相机)
    private int mCreateGroupProjectFromWhere;
    /**
     * Tapped calendar cell kept for the from == 3 case; its date is used once the default project
     * exists.
     */
    private Cell mCreateGroupProjectCell;
    /**
     * Page index of the monthly calendar; page 0 sits at January of the previous year (see
     * switchMonthCalendar), and the value is written to the saved-instance bundle.
     */
    private int mCurrentIndex;
    /**
     * 最新一笔记录是否执行过取值操作
     */
    private boolean isGetLastBillRecord = false;
    /**
     * 记工账首页滚动到底部提示条件判断值
     */
    private boolean showFragmentScrollToBottom;

    /**
     * 选择角色后是否需要弹出创建项目
     */
    private boolean isShowSelectRoleDialog;

    /**
     * Whether the banner currently counts as on screen; markBanner logs impressions only while it
     * is true. Below API 23 no scroll-change listener exists, so initDrawer sets it to true once
     * and it is never cleared by scrolling.
     */
    private boolean isMark = false;
    //banner 位 id
    private int bannerId = 0;
    /**
     * Created on the first logged-in getBannerInfo call; the click listener is attached at that
     * moment only, so later calls reuse the same adapter.
     */
    private MineBannerPagerAdapter recordPagerAdapter;
    /**
     * Banner media ids already logged during this visit, stored as strings so that each id is
     * reported once; cleared when the tab is shown again or after a hot start.
     */
    private final List<String> bannerMark = new ArrayList<>();
    protected boolean isShowGuideView = false;
    /**
     * Handed to the project create, update and delete dialogs so that their loading indicator goes
     * through the view model.
     */
    public InteractionListener interactionListener = new InteractionListener() {
        @Override
        public void showLoadingUI(boolean isShow) {
            mViewModel.showLoadingUI(isShow);
        }
    };

    /**
     * Holds is_used from the switch info, and is set to 1 whenever a RecordWorkAlertChangeEvent
     * arrives.
     */
    private int isUsed = 0;

    /**
     * Set by a RecordEvent whose isRecord is true; the next logged-in onResume that is not the
     * first one reloads the project list once and clears it. The ChangeAgent observer declares a
     * local variable with the same name, which does not touch this field.
     */
    private boolean isRefresh = false;

    /**
     * Number of camera-permission denials, read once when the fragment is constructed; while it is
     * above zero, realGotoWatermarkCameraPage shows the settings prompt instead of asking the
     * system again.
     */
    private int deniedTimes = SPUtils.getInt("denied_times", 0);

    @Override
    protected void initChildViewBind() {
        // The header is inflated without a parent because it is attached later through
        // addHeaderView in initListViewHeadInfo.
        mListViewHeadBinding = ItemRecordAccountHeadBinding.inflate(LayoutInflater.from(baseActivity), null, false);
    }

    @Override
    protected void initData() {
        // The cached config key is per user; the nested null checks mean that a missing or partial
        // JSON object leaves myBankConfig and myBankActivityConfig null rather than throwing.
        String jsonMyBankConfig = ((String) SPUtils.get(SPUtils.getKeyWithUid("key_my_bank_config"), ""));
        if (!TextUtils.isEmpty(jsonMyBankConfig)) {
            MyBankConfigBean myBankConfigBean = new Gson().fromJson(jsonMyBankConfig, MyBankConfigBean.class);
            if (myBankConfigBean != null) {
                myBankConfig = myBankConfigBean.getMybank();
                if (myBankConfig != null) {
                    myBankActivityConfig = myBankConfig.getMy_bank_activity();
                }
            }
        }
        // The analytics event name depends on whether the current role is foreman or worker.
        MobclickAgentUtl.Event(baseActivity, UclientApplication.isForemanRoler() ? "A_Recordpage_Foreman" : "A_Recordpage_Worker");
    }

    /**
     * 显示网商活动提示弹窗
     */
    private void wsTipsDialog() {
        // New users never get this tips dialog. Otherwise it needs both the activity switch and
        // the popover switch to be non-zero, a close status in SharedPreferences other than 1, and
        // at least three days since it was last shown.
        if (isNewUser) {
            return;
        }

        //查询配置活动--开关打开且弹窗开关打开,显示弹窗
        if (myBankActivityConfig != null && myBankActivityConfig.getSwitchX() != 0
                && myBankActivityConfig.getPopover_switch() != 0) {
            //弹窗是否被关闭过
            boolean isClosed = mViewModel.getWsTipsDialogCloseStatusInfoFromSP() == 1;
            if (isClosed) {
                //弹窗被关闭过则不再显示
                return;
            }

            //上次弹窗时间
            TipsTimeBean model = JgjAppConfig.getCurrentInfo("ws_tips_dialog_time");
            //距上次弹窗满3天才再次显示
            long time = 0;
            // With no stored time, time stays 0 and the dialog shows at once; otherwise time is
            // the stored time plus 3 days, so a dialog shown at time T can show again only once
            // the clock passes T + 3 days.
            if (model != null) {
                time = AddTimeUtils.addTime(model.getCurrentTime(), 3);
            }
            if (System.currentTimeMillis() > time) {
                //记录本次弹窗时间
                JgjAppConfig.saveCurrentTime(getContext(), (model == null ? true : false), "ws_tips_dialog_time");
                // The show time is saved before the dialog opens (the boolean tells
                // saveCurrentTime whether this is the first record), then the popup impression is
                // logged with the activity id.
                BuriedPointUtil.getInstance().sendEventWhenActivityPopupShow("/note/index", myBankActivityConfig.getActivity_id());
                WsTipsDialog.getInstance(myBankActivityConfig.getPopover_text()).show(getActivity().getFragmentManager(), "");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Status-bar styling is applied before the base class builds the view.
        setStatusBar();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragmentView() {
        // Order matters: the drawer and role header are set up before the list header, and
        // initListViewHeadInfo creates the month, project, calendar and grid widgets that later
        // callbacks read.
        changeRecordAccountViewStatus();
        initDrawer();
        initRolerTransInfo();
        initListViewHeadInfo();
        initNativeAd();
        initSystemConfig();
        AppMarKEventUtil.initialize().visitPageRecord("/note/index", RoleChangeUtils.getChangeRole(UclientApplication.getRolerInt()), true);
    }

    private BannerAdManager mBannerAdManager;
    private void initNativeAd() {
        // At most one ad manager exists per view; it observes the view lifecycle, and
        // onDestroyView removes and clears it, so a re-created view gets a fresh one. loadAd runs
        // on each initFragmentView.
        if (mListViewHeadBinding != null && mBannerAdManager == null) {
            mBannerAdManager = new BannerAdManager(getActivity(), mListViewHeadBinding.flAdContainer, "index_account_home");
            getViewLifecycleOwner().getLifecycle().addObserver(mBannerAdManager);
        }
        if (mBannerAdManager != null) {
            mBannerAdManager.loadAd();
        }
    }

    private void initDrawer() {
        // Locks the start-side drawer closed so that an edge swipe cannot open it; the project
        // drawer is opened in code at the end side from openDrawer.
        mViewBinding.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        mViewBinding.layoutDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // While the drawer is open, the header controls are made unclickable and the
                // drawer leaves edit mode, so it always opens in its normal state.
                changeHeadClickableProperty(false);
                if (mViewBinding.layoutDrawerChild.isEditor()) {
                    mViewBinding.layoutDrawerChild.changeEditStatus();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing undoes the open state: the keyboard is hidden, header clicks come back,
                // and the bottom navigation hidden in openDrawer is shown again.
                mViewBinding.layoutDrawerChild.closeKeyBoard();
                changeHeadClickableProperty(true);
                getBaseActivity().showLayoutBottom();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        mViewBinding.layoutDrawerChild.setDrawerLayout(mViewBinding.layoutDrawer);
        mViewBinding.layoutDrawerChild.setRole(UclientApplication.getRolerInt());
        mViewBinding.layoutDrawerChild.setEventTransmit(new EventTransmit<ProList>() {

            @Override
            public void onCreateProject(JgjWageTemplate dianGong, JgjWageTemplate baoGong) {
                // Role "1" gets the personal dialog with the drawer's two wage templates, and role
                // "2" gets the group dialog; any other role value opens nothing. Both dialogs
                // refresh the page through addProAfterCreate.
                switch (UclientApplication.getRoler()) {
                    case "1": {
                        DialogPersonalProjectCreateNew dialog = new DialogPersonalProjectCreateNew(getContext(), dianGong, baoGong, new ProjectCRUDSuccessListener() {
                            @Override
                            public void success(ProList proList) {
                                addProAfterCreate(proList);
                            }
                        });
                        dialog.setInteractionListener(interactionListener);
                        dialog.show();
                        break;
                    }
                    case "2": {
                        DialogGroupProjectCreateNew dialog = new DialogGroupProjectCreateNew(getContext(), new ProjectCRUDSuccessListener() {
                            @Override
                            public void success(ProList proList) {
                                addProAfterCreate(proList);
                            }
                        });
                        dialog.setInteractionListener(interactionListener);
                        dialog.show();
                        break;
                    }
                }
            }

            @Override
            public void onModifyProject(int pos, ProList proList) {
                if (proList != null) {
                    DialogUpdatePro dialog = new DialogUpdatePro(getContext(), proList, new ProjectCRUDSuccessListener() {
                        @Override
                        public void success(ProList proList) {
                            modifyProAfterModify(pos, proList);
                        }
                    });
                    dialog.setInteractionListener(interactionListener);
                    dialog.show();
                }
            }

            @Override
            public void onDeleteProject(int pos, ProList proList, int accountProjectCount) {
                if (proList != null) {
                    // The year and month strings are joined before parsing, so the integer depends
                    // on how work_month is padded, and a non-numeric value throws
                    // NumberFormatException.
                    int currentLocalDate = Integer.valueOf(proList.getWork_year() + proList.getWork_month());
                    // The dialog gets mode 1 while other projects remain and mode 3 when this is
                    // the last one; in both cases the page is reloaded through
                    // reloadProAfterDeleted.
                    if (accountProjectCount > 1) {
                        DialogDeleteProject dialog = new DialogDeleteProject(getContext(), 1, currentLocalDate, proList, new ProjectCRUDSuccessListener() {
                            @Override
                            public void success(ProList proList) {
                                reloadProAfterDeleted(pos, proList);
                            }
                        });
                        dialog.setInteractionListener(interactionListener);
                        dialog.show();
                    } else {
                        DialogDeleteProject dialog = new DialogDeleteProject(getContext(), 3, currentLocalDate, proList, new ProjectCRUDSuccessListener() {
                            @Override
                            public void success(ProList proList) {
                                reloadProAfterDeleted(pos, proList);
                            }
                        });
                        dialog.setInteractionListener(interactionListener);
                        dialog.show();
                    }
                }
            }

            @Override
            public void onSelectItem(Bundle bundle) {
                // BEAN1 and BEAN2 carry the year and month as strings. The project is saved under
                // that month's key before the calendar jumps, so getCacheSelectedProId returns it
                // once the page changes; a missing value makes Integer.valueOf throw.
                String time1 = bundle.getString("BEAN1");
                String time2 = bundle.getString("BEAN2");
                String proId = mViewBinding.layoutDrawerChild.getSelectProId();
                saveSelectedProId(Integer.valueOf(time1), Integer.valueOf(time2), proId);
                switchMonthCalendar(Integer.parseInt(time1), Integer.parseInt(time2));
            }

            @Override
            public void onSwitchRole() {
                showSwitchRoleDialog();
            }

            @Override
            public void onSetWageTemplate(int pos, ProList proList) {
                    realGotoProjectManagerPage(proList);
            }

            @Override
            public void gotoGroupManagePage(boolean isMyCreate, ProList proList) {
                    realGotoGroupManagePage(isMyCreate, proList);
            }
        });

        // On API 23 and above, isMark follows the banner's visibility, and only a change from
        // hidden to visible logs an impression for the first banner item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBinding.listView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (isMark) {
                        if (!isVisibleToUser(mListViewHeadBinding.recordBanner)) {
                            isMark = false;
                        }
                    } else {
                        if (isVisibleToUser(mListViewHeadBinding.recordBanner)) {
                            isMark = true;
                            if (recordPagerAdapter != null && recordPagerAdapter.getBannerData(0) != null) {
                                markBanner(recordPagerAdapter.<BannerInfoResult.MediasInfo>getBannerData(0).getId());
                            }

                        }
                    }
                }
            });
        } else {
            isMark = true;
        }
        mViewBinding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * A create refreshes the page only when a project actually came back, while a modify or delete
     * always refreshes; the position and project arguments are not used by these handlers.
     */
    public void addProAfterCreate(ProList proList) {
        //创建后刷新首页
        if (proList != null) {
            reloadProList();
        }
    }

    public void modifyProAfterModify(int position, ProList proList) {
        //修改后刷新首页
        reloadProList();
    }

    public void reloadProAfterDeleted(int position, ProList proList) {
        //删除后刷新首页
        reloadProList();
    }

    /**
     * 初始化角色切换信息
     */
    private void initRolerTransInfo() {
        mViewBinding.rlRoleInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for a layout pass in which llRoleInfo has a non-zero width, runs initRoler
                // once, then removes itself so that later layouts do not run it again.
                if (mViewBinding.llRoleInfo.getWidth() == 0) {
                    return;
                }
                initRoler();
                Utils.removeLoadCallBack(mViewBinding.rlRoleInfo, this);
            }
        });
    }

    /**
     * 记工账的list的head 部分
     */
    private void initListViewHeadInfo() {
        // The month summary bar is set up first because getCurrentYear and getCurrentMonth read
        // their values from it.
        initMonthlyWorkBriefInfoView();
        initMonthlyWorkProInfoView();
        initMonthCalendarView();
        initGridViewAdater();
        // The header is added in a posted runnable, after the list has been laid out, and the step
        // is skipped if the activity is finishing or destroyed. setAdapter(null) comes after
        // addHeaderView, so the list shows only the header; the calendar's starting page is then
        // copied into mCurrentIndex.
        mViewBinding.listView.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                mViewBinding.listView.addHeaderView(mListViewHeadBinding.getRoot(), null, false);
                mViewBinding.listView.setAdapter(null);
                //设置ListView的scrollState监听器，主要用来监听滑动事件
                mViewBinding.listView.setOnScrollStateListener(new FloatWindowAnimUtilsScrollState(mViewBinding.layoutFloat, baseActivity));
                if (mListViewHeadBinding.viewMonthlyCalendarContainer.getCurrentItem() != null) {
                    mCurrentIndex = mListViewHeadBinding.viewMonthlyCalendarContainer.getCurrentItem();
                }
            }
        });
    }

    /**
     * All four checks must pass: the view and its ancestors are visible, its window has focus and
     * is visible, and some part of it lies on screen (getGlobalVisibleRect returns false when the
     * view is clipped away entirely).
     */
    public boolean isVisibleToUser(View view) {
        boolean isVisible = view.isShown();//判定View是否已显示在屏幕中
        boolean isHasWindowFocus = view.hasWindowFocus();//判定View时候有焦点；
        boolean isVisibleToUser = view.getWindowVisibility() == View.VISIBLE;//判定View在视图层的可见性；
        boolean isWithInScreen = view.getGlobalVisibleRect(new Rect());//判定View时候有在视图层的可见性；
        return isVisible
                && isHasWindowFocus
                && isVisibleToUser
                && isWithInScreen;
    }

    /**
     * 月度工作简要信息扩展提示
     */
    private void initMonthlyWorkBriefInfoView() {
        // Calendar.MONTH counts from zero, hence the + 1. The range runs from the previous year
        // (start year = current − 1) up to the current month, which the current year and month
        // also start on.
        Calendar calendar = Calendar.getInstance();
        int currentYearNum = calendar.get(Calendar.YEAR);
        int currentMonthNum = calendar.get(Calendar.MONTH) + 1;

        MonthlyWorkBriefInfoBean mMonthlyWorkBriefInfo = new MonthlyWorkBriefInfoBean();
        mMonthlyWorkBriefInfo.setStartYearNum(currentYearNum - 1);
        mMonthlyWorkBriefInfo.setEndYearNum(currentYearNum);
        mMonthlyWorkBriefInfo.setEndMonthNum(currentMonthNum);
        mMonthlyWorkBriefInfo.setYearNum(currentYearNum);
        mMonthlyWorkBriefInfo.setMonthNum(currentMonthNum);

        mListViewHeadBinding.layoutMonthWork.setMonthlyWorkBriefInfoBean(mMonthlyWorkBriefInfo);
        mListViewHeadBinding.layoutMonthWork.setInteractionInterface(new MonthlyWorkBriefInfoView.MonthlyWorkBriefInfoViewInteractionInterface() {
            @Override
            public void switchDate(int currentYearNum, int currentMonthNum) {
                switchMonthCalendar(currentYearNum, currentMonthNum);
            }

            @Override
            public void showDateChooseDialog(int currentYearNum, int currentMonthNum) {
                // The wheel returns labels, which are parsed as integers before the jump;
                // backgroundAlpha dims the screen behind the popup window.
                WheelViewSelectYearAndMonth mWheelViewSelectYearAndMonth = new WheelViewSelectYearAndMonth(getActivity(), (selectedYearLabel, selectedYearIndex, selectedMonthLabel, selectedMonthIndex) -> {
                    switchMonthCalendar(Integer.parseInt(selectedYearLabel), Integer.parseInt(selectedMonthLabel));
                }, currentYearNum, currentMonthNum, false, true);
                mWheelViewSelectYearAndMonth.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                BackGroundUtil.backgroundAlpha(baseActivity, 0.5F);
            }
        });
    }

    /**
     * 月度工作工程选择栏信息扩展
     */
    private void initMonthlyWorkProInfoView() {
        mListViewHeadBinding.layoutProchange.setInteractionInterface(new MonthlyWorkProInfoView.MonthlyWorkProInfoViewInteractionInterface() {
            @Override
            public void preLoadPro() {
                mViewModel.showLoadingUI(true);
            }

            @Override
            public void loadSuccess(List<ProList> proLists) {
                mViewModel.showLoadingUI(false);
                mViewBinding.layoutDrawerChild.setRole(UclientApplication.getRolerInt());
                mViewBinding.layoutDrawerChild.setData(proLists);
                // An empty or null list always clears the last-account cache for the current role,
                // so no stale project is restored later.
                if (proLists == null || proLists.isEmpty()) {
                    //返回值为空时总是清除缓存
                    LastAccountUtil.getInstance(getActivity()).clearCache(UclientApplication.getRolerInt());
                }
                // One-shot step after a new user picks a role: isNewUser is worked out again from
                // SharedPreferences, and if the user still counts as new, the create flow starts
                // as a work record (from 2).
                if (isAutoCreateProWhenReloadPro) {
                    isAutoCreateProWhenReloadPro = false;
                    checkNew();//检查是否是新用户
                    if (isNewUser) {
                        showCreateDialog(2, null, false);
                    }
                }
            }

            @Override
            public void loadFailed() {
                mViewModel.showLoadingUI(false);
            }

            @Override
            public void openDrawer() {
                // Opening the drawer needs a login, then a role; isNoRole itself opens the role
                // dialog when no role is set. The bottom navigation is hidden here and shown again
                // when the drawer closes.
                if (AppPermissionDialogUtil.accessLogin(baseActivity, 2)) {
                    if (!isNoRole()) {
                        //使得底部导航栏不可用
                        getBaseActivity().hideLayoutBottom();
                        //项目列表点击
                        AppMarKEventUtil.initialize().showModal("/note/index", "项目列表", RoleChangeUtils.getChangeRole(UclientApplication.getRolerInt()));
                        mViewBinding.layoutDrawer.openDrawer(GravityCompat.END);
                    }
                }
            }

            @Override
            public void afterSelectPro(ProList selectedPro) {
                // The choice is saved under the current month's key first. The drawer gets year
                // and month joined with no separator or padding, and the month data is then
                // fetched for that project. With no project, the totals are cleared and the
                // calendar shows the view model's book-account bean.
                if (selectedPro != null) {
                    saveSelectedProId(getCurrentYear(), getCurrentMonth(), selectedPro.getPro_id());
                    String currentYearAndMonth = String.valueOf(mListViewHeadBinding.layoutMonthWork.getCurrentYear()) + String.valueOf(mListViewHeadBinding.layoutMonthWork.getCurrentMonth());
                    mViewBinding.layoutDrawerChild.setSelectProInfo(selectedPro.getPro_id(), currentYearAndMonth);
                    reLoadMonthData(selectedPro.getPro_id());
                } else {
                    //未选择项目，清空月度统计信息
                    setMonthStatisticsInfo(null);
                    MainRecordBean mainAccountBean = mViewModel.getBookAccountBean();
                    mListViewHeadBinding.viewMonthlyCalendarContainer.updateItemAccountData(mainAccountBean);
                }
            }
        });
    }


    /**
     * 月历表
     */
    private void initMonthCalendarView() {
        mListViewHeadBinding.viewMonthlyCalendarContainer.addOnMonthlyCalendarCallbackListener(new IMonthlyCalendarCallbackListener() {
            @Override
            public void onPageSelected(int position, int currentYear, int currentMonth) {
                /**记录当前滚动位置*/
                mCurrentIndex = position;
                mListViewHeadBinding.layoutMonthWork.setDateInfo(currentYear, currentMonth);
                // The page change reselects a project only after the last bill record has arrived,
                // because before that the role and project are not known.
                if (UclientApplication.isLogin()) {
                    if (isGetLastBillRecord) {
                        mListViewHeadBinding.layoutProchange.setCurrentYearAndMonthAndSelectProId(currentYear, currentMonth, getCacheSelectedProId());
                    }
                }
            }

            @Override
            public void onMonthlyCalendarItemClick(MonthlyCalendarBean monthlyCalendarBean) {
                DateTime mDateTime = monthlyCalendarBean.getDateTime();
                // A day with no record data starts the create-or-record flow from the calendar
                // (from 3, carrying the cell); a day with data opens the day-detail page.
                if (monthlyCalendarBean.getBookAccountBean() == null) {
                    Cell mCell = mViewModel.getCell(monthlyCalendarBean);
                    showCreateDialog(3, mCell, false);
                } else {
                    showWeekCalendarView(mDateTime);
                }
            }

            @Override
            public void onNotifyUpdateMonthlyStatisticsInfo(MainRecordBean mainAccountBean) {
                setMonthStatisticsInfo(mainAccountBean);
            }

            @Override
            public void onCheckSupplementRecordTag() {
                checkSupplementRecordTag();
            }

            @Override
            public void onRecordAccount() {
                // The three calendar menu actions map to from 1 (account, isAccount true), 2
                // (work) and 4 (watermark camera), and each goes through the login check in
                // handleRecordMenuAction.
                handleRecordMenuAction(1, null, true);
            }

            @Override
            public void onRecordWork() {
                handleRecordMenuAction(2, null, false);
            }

            @Override
            public void onPunchCardByCamera() {
                handleRecordMenuAction(4, null, false);
            }


        });
    }

    private void handleRecordMenuAction(int from, Cell mCell, boolean isAccount) {
        if (!AppPermissionDialogUtil.accessLogin(baseActivity, 2)) {
            return;
        }
        showCreateDialog(from, mCell, isAccount);
    }

    /**
     * 首页的功能网格
     */
    public void initGridViewAdater() {
        // The bank item is included only when the activity switch equals 1. The adapter and its
        // listeners are created on the first call; later calls (role changes, bubble clears) only
        // swap the item list with updateList.
        boolean isShowMyBank = myBankActivityConfig != null && myBankActivityConfig.getSwitchX() == 1;
        ArrayList<HorizotalItemBean> mHorizotalItemBeans = RecordWorkUtil.getAccountBottomGridViewItem(baseActivity, isShowMyBank);
        if (gridAdapter == null) {
            gridAdapter = new CalendarMainAdapter(baseActivity, mHorizotalItemBeans, false, 1, 4);
            // Runs once for each measured item. The bubble arrow sits at the item's horizontal
            // centre minus 5 dp: an item at x = 100 px that is 80 px wide gives leftMargin = 140 −
            // dp2px(5). Only menus 16 (text by role) and 18 set bubble text.
            gridAdapter.setCallBackItemHeightListener((itemWidth, itemHeight, location, pos) -> {
                HorizotalItemBean horizotalItemBean = gridAdapter.getItem(pos);
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) mListViewHeadBinding.txtGridGuide.getLayoutParams());
                LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) mListViewHeadBinding.imgGridGuide.getLayoutParams());
                int x = location[0];
                //气泡中心点位置减气泡图标的偏移量
                lp.leftMargin = x + itemWidth / 2 - DensityUtils.dp2px(5);
                String strTips = null;
                switch (horizotalItemBean.getMenuId()) {
                    case 16:
                        // The bubble text is raised to the item's height minus 30 dp, so it sits
                        // just above the grid cell.
                        params.bottomMargin = itemHeight - DensityUtils.dp2px(30);
                        switch (UclientApplication.getRolerInt()) {
                            case 1:
                                strTips = mViewModel.getWorkerBubbleTextFromSP();
                                break;
                            case 2:
                                strTips = mViewModel.getForemanBubbleTextFromSP();
                                break;
                        }
                        break;
                    case 18:
                        params.bottomMargin = itemHeight - DensityUtils.dp2px(30);
                        strTips = mViewModel.getXsVerProjectNameFromSP();
                        break;
                }
                // With no text, both the bubble and its arrow are hidden, so an item without a
                // bubble clears any bubble that an earlier item placed.
                if (!TextUtils.isEmpty(strTips)) {
                    mListViewHeadBinding.txtGridGuide.setText(strTips);
                    mListViewHeadBinding.txtGridGuide.setLayoutParams(params);
                    mListViewHeadBinding.txtGridGuide.setVisibility(View.VISIBLE);
                    mListViewHeadBinding.imgGridGuide.setLayoutParams(lp);
                    mListViewHeadBinding.imgGridGuide.setVisibility(View.VISIBLE);
                } else {
                    mListViewHeadBinding.txtGridGuide.setVisibility(View.GONE);
                    mListViewHeadBinding.imgGridGuide.setVisibility(View.GONE);
                }

                // Each call overwrites the scroll-to-bottom flag and the unread count, so
                // whichever item reports last decides them.
                if (!TextUtils.isEmpty(horizotalItemBean.getRed_tips())) {
                    showFragmentScrollToBottom = true;
                    getBaseActivity().setUnreadRecordNum(1);
                } else {
                    showFragmentScrollToBottom = false;
                    getBaseActivity().setUnreadRecordNum(0);
                }
            });
            mListViewHeadBinding.navigationGridview.setAdapter(gridAdapter);
            mListViewHeadBinding.navigationGridview.setOnItemClickListener((adapterView, view, i, l) -> {
                if (!AppPermissionDialogUtil.accessLogin(baseActivity, 2)) {
                    return;
                }
                if (isNoRole()) {
                    return;
                }
                //点击防抖
                long averageValue = FastClickConfig.getIntervals();
                averageValue = averageValue == 0L ? 1000L : averageValue;
                if (AvoidFastDoubleClickUtil.isFastDoubleClick(averageValue)) {
                    if (FastClickConfig.getIntervals() > 0L) {
                        FastClickConfig.executeFastClickNextAction();
                    }
                    return;
                }
                // Each accepted grid click increments the stored scroll-guide counter.
                int num = mViewModel.getScrollGuideCountFromSP();
                mViewModel.saveScrollGuideCountToSP(num + 1);
                switch (gridAdapter.getList().get(i).getMenuId()) {
                    case 0://流水
                        ARouter.getInstance()
                                .build("/account/flow")
                                .withInt("role", UclientApplication.getRolerInt())
                                .navigation();
                        break;
                    case 1://统计
                        ARouter.getInstance()
                                .build("/account/statistics")
                                .withInt("role", UclientApplication.getRolerInt())
                                .navigation();
                        break;
                    // A foreman can transfer only with a project and a group, and otherwise is
                    // offered a dialog that creates a group; a worker goes straight to the payment
                    // routing.
                    case 14:
                    case 15://转账
                        MobclickAgentUtl.Event(baseActivity, UclientApplication.isForemanRoler() ? "A_Recordpage_Transfer__Foreman" : "A_Recordpage_Transfer_Worker");
                        if ("2".equals(UclientApplication.getRoler())) {
                            if (mListViewHeadBinding.layoutProchange.isHaveProAndGroup()) {
                                checkModeOfPaymentV2(true);
                            } else {
                                DialogGroupProjectCreateNew dialog = new DialogGroupProjectCreateNew(baseActivity, new ProjectCRUDSuccessListener() {
                                    @Override
                                    public void success(ProList proList) {
                                        addProAfterCreate(proList);
                                    }
                                }, "创建班组 开始转账");
                                dialog.show();
                            }
                        } else {
                            checkModeOfPaymentV2(false);
                        }
                        break;
                    case 7://代他记
                        ARouter.getInstance().build("/account/substitute").navigation();
                        break;
                    case 5://未结算
                        ARouter.getInstance().build("/account/unsetaccount").navigation();
                        break;
                    case 20://个人账本
                        ARouter.getInstance().build("/account/life/home_list").navigation();
                        break;
                    case 2://合并记工
                        ARouter.getInstance().build("/account/mergetable").withBoolean("BOOLEAN", false).navigation();
                        break;
                    case 8://管理明细
                        ARouter.getInstance().build("/account/manage").navigation();
                        break;
                    case 17://个人实名
                    case 18://实名认证
                        // The verification bubble is cleared once: its stored text is consumed and
                        // the grid rebuilt, so the bubble disappears before the verification page
                        // opens.
                        if (!TextUtils.isEmpty(mViewModel.getXsVerProjectNameFromSP())) {
                            mViewModel.saveXsVerProjectNameToSP();
                            initGridViewAdater();
                        }
                        ActionStartUtils.actionStartRealNameAuth(baseActivity, 1, 8);
                        break;
                    case 24:
                        ARouter.getInstance().build("/account/record/statistics/list").navigation();
                        break;
                    case 25://记事本
                        if (!AppPermissionDialogUtil.accessLogin(baseActivity, 2)) {
                            return;
                        }
                        NoteBookListActivity.actionStart(baseActivity);
                        break;
                    case 26:
                        // Logs the ad-removal click and opens a fixed H5 page in the web
                        // container.
                        AppMarKEventUtil.initialize().clickButton("/note/index", "去广告", 19, "main");
                        H5ParamsBean h5ParamsBean2 = new H5ParamsBean("https://h5.example/activity/advert?forward=/note/index");
                        H5Helper.openH5Page(requireContext(), h5ParamsBean2, null);
                        break;
                    case 16://工资条
                        // When the role's wage-slip counter is above zero, its bubble text and
                        // counter are saved and the grid is rebuilt to drop the bubble; the
                        // payroll page then opens with the current role.
                        if (UclientApplication.isForemanRoler()) {
                            if (mViewModel.getXsWageForemanNumFromSP() > 0) {
                                mViewModel.saveForemanBubbleTextToSP();
                                mViewModel.saveXsWageForemanNumToSP();
                                initGridViewAdater();
                            }
                        } else {
                            if (mViewModel.getXsWageWorkerNumFromSP() > 0) {
                                mViewModel.saveWorkerBubbleTextToSP();
                                mViewModel.saveXsWageWorkerNumToSP();
                                initGridViewAdater();
                            }
                        }
                        ARouter.getInstance()
                                .build("/tax/pay_roll")
                                .withInt("role", UclientApplication.getRolerInt())
                                .navigation();
                        break;
                }
            });
        } else {
            gridAdapter.updateList(mHorizotalItemBeans);
        }
    }

    private void checkModeOfPaymentV2(boolean isGroupRole) {
        // Routing: with no config or a pay switch other than 1, the plain pay page opens; with no
        // activity config, the bank's regular entry; with activity switch 1, the activity page;
        // with any other switch value, the regular entry again.
        if (myBankConfig == null || myBankConfig.getMy_bank_pay_switch() != 1) {
            gotoPayMainPage(isGroupRole);
            return;
        }
        if (myBankActivityConfig == null) {
            //立即跳转
            gotoWangShangBankPayPage();
        } else {
            if (myBankActivityConfig.getSwitchX() == 1) {
                //立即跳转
                gotoWangShangActionPage();
            } else {
                //立即跳转
                gotoWangShangBankPayPage();
            }
        }
    }

    private void gotoPayMainPage(boolean isGroupRole) {
        // A group-role transfer passes BOOLEAN true to the pay page; a worker transfer passes no
        // extras.
        if (isGroupRole) {
            ARouter.getInstance().build("/pay/main/ac").withBoolean("BOOLEAN", true).navigation();
        } else {
            ARouter.getInstance().build("/pay/main/ac").navigation();
        }
    }

    /**
     * 网商跳转到常规入口
     */
    private void gotoWangShangBankPayPage() {
        ActionStartUtils.actionStartWangShangMain(getActivity(), SceneListener.link_uid);
    }

    /**
     * 网商跳转到专题入口
     */
    private void gotoWangShangActionPage() {
        // Nothing opens when the activity URL is empty. A leading "/" is dropped, and link_uid and
        // from=1 are appended with "&" or "?" depending on whether a query is already present:
        // "/act?x=1" becomes "act?x=1&link_uid=<uid>&from=1".
        if (myBankActivityConfig == null || TextUtils.isEmpty(myBankActivityConfig.getUrl())
                || myBankActivityConfig.getUrl().length() <= 0) {
            return;
        }

        //专题内容
        String actionUrl = myBankActivityConfig.getUrl();
        if (actionUrl.startsWith("/")) {
            actionUrl = actionUrl.contains("?") ? actionUrl.substring(1) + "&link_uid=" + UclientApplication.getUid() + "&from=1"
                    : actionUrl.substring(1) + "?link_uid=" + UclientApplication.getUid() + "&from=1";
        } else {
            actionUrl = actionUrl.contains("?") ? actionUrl + "&link_uid=" + UclientApplication.getUid() + "&from=1"
                    : actionUrl + "?link_uid=" + UclientApplication.getUid() + "&from=1";
        }
        H5ParamsBean h5ParamsBean = new H5ParamsBean(actionUrl);
        H5Helper.openH5Page(getActivity(), h5ParamsBean, null);

    }

    /**
     * 设置全局状态栏主题色
     */
    public void setStatusBar() {
        ImmersionBar.with(this)
                .navigationBarColor(Constance.STATUS_BAR_BG_COLOR_CUSTOM_white)//底部导航栏颜色
                .navigationBarDarkIcon(true)//底部导航栏深色icon
                .statusBarColor(R.color.scaffold_primary)//状态栏颜色
                .statusBarDarkFont(false)//是否需要把状态栏设置为深色，黑字，状态栏为白色才会用此方法
                .fitsSystemWindows(true)//跟布局设置的同级属性fitsSystemWindows，解决状态栏遮盖view问题
                .init();
    }

    @Override
    public void initFragmentData() {
        // The refresh branch is skipped on the first load because the first onResume fetches
        // everything. After that, when logged in, the config is refetched, updateLocalGroupInfo
        // makes the next onResume reload, and the per-month cache is read again.
        LUtils.i("initFragmentData---record--:" + firstLoadPage);
        if (!firstLoadPage) {
            if (UclientApplication.isLogin()) {
                initSystemConfig();
                updateLocalGroupInfo = true;
                loadSelectProInfo();
            } else {
                // Logged out: the role-related flags are reset, role type "0" is written, the
                // header is emptied, and the current per-month cache is saved.
                isNewUser = false;
                isGetLastBillRecord = false;
                isShowSelectRoleDialog = false;
                SPUtils.put(getContext(), Constance.enum_parameter.ROLETYPE.toString(), "0", "jlongg");
                initRoler();
                mListViewHeadBinding.layoutMonthWork.setMonthStatisticsInfo(null);
                mListViewHeadBinding.layoutProchange.setNullStatus();
                if (mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView() != null) {
                    mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().updateAccountData(null);
                }
                saveSelectProInfo();
            }
        }
        // Runs whether or not the user is logged in; when logged out it resets the wage item label
        // without a request.
        checkAuthInfo();
        if (UclientApplication.isLogin()) {
            checkNew();//检查是否是新用户
            mViewModel.getNovelPopupInfo();
            //首页浮层banner刷新
            mViewBinding.layoutFloat.getBannerInfo("tally-layer-1,tally-layer-2", "/note/index");
            CommonHttpRequest.getIntegralTaskConfig();
        }
    }

    private void checkAuthInfo() {

        if (UclientApplication.isLogin()) {
            //获取认证状态
            mViewModel.getUserStatus();
        } else {
            // When logged out, auth is cleared and grid item 17 goes back to its unverified label
            // and icon.
            auth = false;
            changeWageItem();
        }

    }

    private void checkNew() {
        // The agent-workday flag wins: when it is set the user is never new. Otherwise the user is
        // new only when neither the money-record flag nor the workday-record flag is set.
        boolean is_workday_agent = (boolean) SPUtils.get(SPUtils.getKeyWithUid("key_is_workday_agent"), false);
        if (is_workday_agent) {
            //有无代记工天数
            isNewUser = false;
        } else {
            boolean is_money_record = (boolean) SPUtils.get(SPUtils.getKeyWithUid("key_is_money_record"), false);
            boolean is_workday_record = (boolean) SPUtils.get(SPUtils.getKeyWithUid("key_is_workday_record"), false);
            //是否是新用户
            boolean isNewUser1 = !is_money_record && !is_workday_record;
            isNewUser = isNewUser1;
        }
    }

    @Override
    protected void setViewOnClick() {
        // Registers this fragment as click listener for the four header views handled in onClick.
        setOnClick(
                mViewBinding.tvReadNovel,
                mViewBinding.llNoRole,
                mViewBinding.llRoleInfo,
                mViewBinding.tvHelp
        );
    }

    @Override
    protected void subscribeObserver() {
        // Only verified == 3 counts as authenticated; a null dto or a null verified value leaves
        // auth false.
        mViewModel.getUserInfoLiveData().observe(this, userInfoDto -> {
            auth = (userInfoDto != null && userInfoDto.getVerified() != null && userInfoDto.getVerified() == 3) ? true : false ;
            changeWageItem();
        });

        // Main follow-up to getLastBillRecord. It marks the record as fetched; role 0 with no
        // project means a project is offered after the role is chosen; the server role is stored
        // only when no local role exists; the chooser closes once a role exists. Every call then
        // re-inits the role UI and reloads the project list.
        mViewModel.getRoleInfoBeanMutableLiveData().observe(this, bean -> {
            if (bean != null) {
                isGetLastBillRecord = true;
                if (bean.getRole() != null && bean.getRole() == 0) {
                    isShowSelectRoleDialog = (TextUtils.isEmpty(bean.getProId()));
                }

                if (UclientApplication.getRolerInt() == 0) {
                    mViewModel.saveRoleTypeToSP(String.valueOf(bean.getRole()));
                }
                // accountsType above 0 is saved as "has recorded", and a null bean saves false;
                // checkSupplementRecordTag reads this value.
                mViewModel.saveIsRecordWorkStatusInfoToSP(bean.getAccountsType() > 0);
                if (bean.getRole() != null && bean.getRole() != 0) {
                    if (dialogChooseRoler != null && dialogChooseRoler.isShowing()) {
                        dialogChooseRoler.dismiss();
                    }
                }

            } else {
                mViewModel.saveIsRecordWorkStatusInfoToSP(false);
            }
            initRoler();
            mViewBinding.layoutDrawerChild.setRole(UclientApplication.getRolerInt());
            mViewBinding.layoutDrawerChild.initRolerInfo();
            reloadProList();
        });

        // Each non-null switch info is stored as JSON and its is_used copied into isUsed.
        mViewModel.getSwitchInfoBeanMutableLiveData().observe(this, new Observer<SwitchInfoBean>() {
            @Override
            public void onChanged(@Nullable SwitchInfoBean switchInfoBean) {
                if (switchInfoBean != null) {
                    isUsed = switchInfoBean.getIs_used();
                    mViewModel.saveRecordWorkAlertSwitchInfoToSP(new Gson().toJson(switchInfoBean));
                }
            }
        });
        mViewModel.getBannerLiveData().observe(this, bannerInfoResult -> {
            if (bannerInfoResult != null) {
                RecordHomeDialogShowUtil.getInstance().enqueueDialogAndShow(new QueueData(5, bannerInfoResult));

            }
        });

        // Only the first config of the first popup is stored, and only when both lists are
        // non-empty; realShow reads it back.
        mViewModel.getNovelPopupLiveData().observe(this, bannerInfoResult -> {
            if (bannerInfoResult != null && bannerInfoResult.getPopup_list() != null && !bannerInfoResult.getPopup_list().isEmpty()
                    && bannerInfoResult.getPopup_list().get(0).getConfigs() != null && !bannerInfoResult.getPopup_list().get(0).getConfigs().isEmpty()) {
                SPUtils.put(SPUtils.getKeyWithUid(Constance.KEY_NOVEL_POPUP_CONFIG_INFO), new Gson().toJson(bannerInfoResult.getPopup_list().get(0).getConfigs().get(0)));
            }
        });

        // This observer is tied to the view lifecycle, unlike those registered with this, which
        // stay for the fragment's whole lifetime.
        mViewModel.getMainAccountListLiveData().observe(getViewLifecycleOwner(), mainRecordBean -> {
            mListViewHeadBinding.viewMonthlyCalendarContainer.updateItemAccountData(mainRecordBean);
        });

        LiveEventBus.get("set_default_account_unit").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                reloadProList();
            }
        });

        LiveEventBus.get(BusEvent.ProOrGroupChangeEvent.class).observe(this, new Observer<BusEvent.ProOrGroupChangeEvent>() {
            @Override
            public void onChanged(@Nullable BusEvent.ProOrGroupChangeEvent event) {
                if (event != null) {
                    String proId = event.proId;
                    String groupId = event.groupId;
                    String proName = event.proName;
                    String groupName = event.groupName;
                    mListViewHeadBinding.layoutProchange.update(proId, groupId, proName, groupName);
                    mViewBinding.layoutDrawerChild.update(proId, groupId, proName, groupName);
                }
            }
        });

        // Sticky observe: an event posted before this subscription is still delivered. A null
        // change map simply reloads. Otherwise the project scan stops at the first project that
        // does not match both uid and pro_id, or at a matched project whose agent status is now
        // inactive, and requests one reload after the loop.
        LiveEventBus.get(BusEvent.ChangeAgent.class).observeSticky(this, new Observer<BusEvent.ChangeAgent>() {
            @Override
            public void onChanged(@Nullable BusEvent.ChangeAgent agent) {
                if (agent.changeMap == null) {
                    reloadProList();
                    return;
                }
                List<ProList> proList = mListViewHeadBinding.layoutProchange.getProList();
                HashMap<String, AgentForeman> changeMap = agent.changeMap;
                boolean isRefresh = false;
                for (AgentForeman value : agent.changeMap.values()) {
                    if (!isRefresh) {
                        if (proList == null || proList.isEmpty()) {
                            isRefresh = true;
                        } else {
                            //项目列表检索
                            for (ProList pro : proList) {
                                if (pro.getUid().equals(value.getUid()) && pro.getPro_id().equals(value.getPro_id())) {
                                    if ((pro.getIs_agent() == 1 && value.getIs_active() == 0) ||
                                            (pro.getIs_agent() == 2 && pro.getAgent_user_info() != null && value.getIs_active() == 0)) {
                                        //代班长状态已取消，刷新
                                        isRefresh = true;
                                        break;
                                    }
                                } else {
                                    //检索不到，刷新
                                    isRefresh = true;
                                    break;
                                }
                            }
                        }
                    }
                    // An active agent notice is remembered and flagged as pending; agentDialog
                    // shows it now if the page is in front, or later from onResume or
                    // onHiddenChanged.
                    if (value.getMsg_type().equals(AgentForeman.TYPE_AGENT)) {
                        if (value.getIs_active() > 0) {
                            agentForeman = value;
                            call_back = true;
                            agentDialog();
                        }
                    }
                }
                if (isRefresh) {
                    reloadProList();
                }
            }
        });

        LiveEventBus.get(BusEvent.RecordEvent.class).observe(this, new Observer<BusEvent.RecordEvent>() {
            @Override
            public void onChanged(@Nullable BusEvent.RecordEvent recordEvent) {
                if (recordEvent.isRecord()) {
                    isRefresh = true;
                }
            }
        });

        LiveEventBus.get(BusEvent.ProChangeEvent.class).observe(this, new Observer<BusEvent.ProChangeEvent>() {
            @Override
            public void onChanged(@Nullable BusEvent.ProChangeEvent proChangeEvent) {
                reloadProList();
            }
        });

        LiveEventBus.get(BusEvent.AccountRefresh.class).observe(this, new Observer<BusEvent.AccountRefresh>() {
            @Override
            public void onChanged(@Nullable BusEvent.AccountRefresh refresh) {
                // When a date is present, the project is saved for that month, the calendar jumps
                // there and the picker selects it; the list is reloaded in either case.
                if (refresh.dateTime != null) {
                    int currentYear = refresh.dateTime.getYear();
                    int currentMonth = refresh.dateTime.getMonthOfYear();
                    saveSelectedProId(currentYear, currentMonth, refresh.proId);
                    switchMonthCalendar(currentYear, currentMonth);
                    mListViewHeadBinding.layoutProchange.setSelectedLocalProIds(refresh.proId);
                }

                reloadProList();
            }
        });

        LiveEventBus.get(BusEvent.RecordWorkTemplate.class)
                .observe(this, new Observer<BusEvent.RecordWorkTemplate>() {
                    @Override
                    public void onChanged(@Nullable BusEvent.RecordWorkTemplate template) {
                        //模板
                        mViewBinding.layoutDrawerChild.setDrawerProTemplate(template.pro_id, template.account_type, template.jgjWageTemplate);
                    }
                });

        LiveEventBus.get(BusEvent.MemberTplRefresh.class).observe(this, new Observer<BusEvent.MemberTplRefresh>() {
            @Override
            public void onChanged(@Nullable BusEvent.MemberTplRefresh memberRefresh) {
                // Member wage templates in the drawer are updated only for the worker role (1).
                if (UclientApplication.getRolerInt() == 1) {
                    mViewBinding.layoutDrawerChild.updateJgjWageTemplates(memberRefresh.pro_id, memberRefresh.addrList);
                }
            }
        });

        LiveEventBus.get(BusEvent.RecordWorkAlertChangeEvent.class).observe(this, new Observer<BusEvent.RecordWorkAlertChangeEvent>() {
            @Override
            public void onChanged(@Nullable BusEvent.RecordWorkAlertChangeEvent event) {
                isUsed = 1;
            }
        });
        // The project list is reloaded for every result. On success, the action that led to
        // creation continues (from 1 account, 2 work, 3 dated work with the saved cell, 4 camera),
        // and when a group id and name came back, the group chat is saved locally.
        mViewModel.getCreateGroupProjectLiveData().observe(getViewLifecycleOwner(), new Observer<ProjectGroupBean>() {
            @Override
            public void onChanged(@Nullable ProjectGroupBean projectGroupBean) {
                reloadProList();
                if (projectGroupBean != null) {
                    if (mCreateGroupProjectFromWhere == 1) {
                        realGotoRecordAccount(1);
                    } else if (mCreateGroupProjectFromWhere == 2) {
                        realGotoRecordWork(1);
                    } else if (mCreateGroupProjectFromWhere == 3) {
                        if (mCreateGroupProjectCell != null) {
                            realGotoRecordWorkWithDate(mCreateGroupProjectCell.date);
                        }
                    } else if (mCreateGroupProjectFromWhere == 4) {
                        realGotoWatermarkCameraPage();
                    }
                    RecordGroupInfoBean recordGroupInfoBean = projectGroupBean.getGroupInfo();
                    if (recordGroupInfoBean != null && recordGroupInfoBean.getGroupId() != null && !TextUtils.isEmpty(recordGroupInfoBean.getGroupName())) {
                        //手动创建群聊  保存本地数据库
                        createGroupChat(projectGroupBean);
                        CommonMethod.makeNoticeLong(getActivity(), "创建成功", true);

                    }
                }
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Guards against onStart running before the header binding exists.
        if (mListViewHeadBinding == null) {
            return;
        }

        if (mListViewHeadBinding.layoutMonthWork != null) {
            // Detects a date change while the page was away: a year or month different from the
            // summary bar's end month rebuilds the range through reInit, and a different day in
            // the same month only moves the calendar's today marker.
            DateTime dateTime = new DateTime(System.currentTimeMillis());
            if (dateTime.getYear() != mListViewHeadBinding.layoutMonthWork.getEndYear()) {//年不相等，日期更新
                reInit();
            } else {
                if (dateTime.getMonthOfYear() != mListViewHeadBinding.layoutMonthWork.getEndMonth()) {//月不相等，日期更新
                    reInit();
                } else if (mListViewHeadBinding.viewMonthlyCalendarContainer != null && mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView() != null) {
                    if (dateTime.getDayOfMonth() != mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().getCurrentDayInCalendar()) {
                        mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().updateTodayTag();
                    }
                }
            }
        }

    }


    /**
     * Rebuilds the month range and the picker callbacks, then refreshes the calendar; the header
     * stays attached and the grid keeps its adapter.
     */
    private void reInit() {
        initMonthlyWorkBriefInfoView();
        initMonthlyWorkProInfoView();
        mListViewHeadBinding.viewMonthlyCalendarContainer.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        isFront = true;
        if (call_back) {
            agentDialog();
        }


        // A pending refresh takes priority: it clears both flags, refetches switch info and hides
        // the supplement tag. It reloads the list directly once the last bill record is known, and
        // otherwise fetches that record, which reloads through the role observer.
        if (updateLocalGroupInfo || updateAccountInfo) {
            updateLocalGroupInfo = false;
            updateAccountInfo = false;
            mViewModel.getSwitchInfo();
            if (mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView() != null) {
                mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().hideSupplementRecordTag();
            }

            if (isGetLastBillRecord) {
                reloadProList();
            } else {
                mViewModel.getLastBillRecord();
            }

        } else {
            // First resume: the flag is cleared and, when logged in, switch info and the last bill
            // record are fetched. Later resumes reload only when a RecordEvent set isRefresh.
            if (firstLoadPage) {
                firstLoadPage = false;
                if (UclientApplication.isLogin()) {
                    mViewModel.getSwitchInfo();
                    mViewModel.getLastBillRecord();
                }
            } else {
                if (UclientApplication.isLogin() && isRefresh) {
                    reloadProList();
                    isRefresh = false;
                }
            }
        }

        mListViewHeadBinding.recordBanner.resume();
        if (UclientApplication.isLogin()) {
            // A stored record-or-account status of 1 means the user has recorded before, so
            // isNewUser is cleared.
            int result = mViewModel.getIsRecordWorkOrAccountStatusInfoFromSP();
            if (result == 1) {
                isNewUser = false;
            }

            if (UclientApplication.getRolerInt() > 0) {
                if (isFront) {
                    // The guide is attempted only while the main activity's selected tab is a
                    // RecordWorkFragment.
                    if (getActivity() != null && getActivity() instanceof AppMainV2Activity) {
                        if (null != ((AppMainV2Activity) getActivity()).getCurrentFragment() && ((AppMainV2Activity) getActivity()).getCurrentFragment() instanceof RecordWorkFragment) {
                            showNewUserGuideDialog(2, null);
                        }
                    }
                }
            }
        }
        getBannerInfo();

        // After a hot start (active count above 1), the logged banner ids are cleared so that
        // impressions are reported again.
        if (!bannerMark.isEmpty() && HotStartUpHelper.get().getActiveCount().get() > 1) {
            bannerMark.clear();
        }
        getTallyPopup();
    }

    private void getTallyPopup() {
        // The tally popup is requested only when logged in and while this fragment is not hidden.
        if (UclientApplication.isLogin() && !isHidden()) {
            mViewModel.getTallyPopup();
        }
    }

    /**
     * Logs a banner impression at most once per id per visit, only while isMark is true and,
     * inside AppMainV2Activity, only while the record tab is selected.
     */
    private void markBanner(int idd) {
        // Impressions count only while RecordWorkFragment is the selected tab of AppMainV2Activity.
        if (getActivity() != null && getActivity() instanceof AppMainV2Activity) {
            if (!(((AppMainV2Activity) getActivity()).getCurrentFragment() instanceof RecordWorkFragment)) {
                return;
            }
        }

        if (bannerMark.contains(String.valueOf(idd))) {
            return;
        }

        if (isMark) {
            bannerMark.add(String.valueOf(idd));
            //记工账首页banner打点
            AppMarKEventUtil.initialize().displayBanner("/note/index", idd, bannerId);

        }
    }


    public void getBannerInfo() {
        if (UclientApplication.isLogin()) {
            if (recordPagerAdapter == null) {
                recordPagerAdapter = new MineBannerPagerAdapter();
                //展现打点
                if (recordPagerAdapter.getBannerData(0) != null) {
                    markBanner(recordPagerAdapter.<BannerInfoResult.MediasInfo>getBannerData(0).getId());
                }

                mListViewHeadBinding.recordBanner.getBannerView()
                        .setOnBannerClickListener(index -> {
                            // A missing item or any exception thrown while jumping shows the
                            // generic error toast instead of crashing.
                            try {
                                if (recordPagerAdapter.getBannerData(index) != null) {
                                    //点击banner打点
                                    AppMarKEventUtil.initialize().clickBanner("/note/index", recordPagerAdapter.<BannerInfoResult.MediasInfo>getBannerData(index).getId(), bannerId);
                                    ActionStartUtils.actionStartBannerJump(getActivity(), recordPagerAdapter.<BannerInfoResult.MediasInfo>getBannerData(index));
                                } else {
                                    CommonMethod.makeNoticeLong(getContext(), "抱歉~出错啦！如有问题请联系客服", false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                CommonMethod.makeNoticeLong(getContext(), "抱歉~出错啦！如有问题请联系客服", false);
                            }
                        });
            }
            // The page listener is set on every call and logs each newly shown banner item through
            // markBanner.
            mListViewHeadBinding.recordBanner.getBannerView().setOnPageListener(index -> {
                //展现打点
                if (recordPagerAdapter != null && recordPagerAdapter.getBannerData(index) != null) {
                    markBanner(recordPagerAdapter.<BannerInfoResult.MediasInfo>getBannerData(index).getId());
                }
            });
            // Uses only the first banner group. roll_time is read as seconds, so 3 becomes 3000
            // ms; its medias are added to the adapter and its id kept in bannerId for the click
            // and impression events. An empty result leaves the banner as it was.
            CommonRepository.getBannerInfo("tally-banner", new Function1<BannerInfoResult, Unit>() {
                @Override
                public Unit invoke(BannerInfoResult bannerInfoResult) {
                    if (bannerInfoResult != null && bannerInfoResult.getBanner_list() != null && bannerInfoResult.getBanner_list().size() > 0) {
                        mListViewHeadBinding.recordBanner.getBannerView().setPlayDelay(bannerInfoResult.getBanner_list().get(0).getRoll_time() * 1000);
                        mListViewHeadBinding.recordBanner.setVisibility(View.VISIBLE);
                        recordPagerAdapter.addNewDataList(bannerInfoResult.getBanner_list().get(0).getMedias());
                        bannerId = bannerInfoResult.getBanner_list().get(0).getId();
                        mListViewHeadBinding.recordBanner.setBannerAdapter(recordPagerAdapter);
                    }
                    return null;
                }
            });

        } else {
            // Logged-out users never see the banner.
            mListViewHeadBinding.recordBanner.setVisibility(View.GONE);

        }

    }

    /**
     * Central refresh: the picker reloads projects for the current month with the cached project,
     * and its loadSuccess and afterSelectPro callbacks update the drawer and month data.
     */
    private void reloadProList() {
        mListViewHeadBinding.layoutProchange.refreshPro(getCurrentYear(), getCurrentMonth(), getCacheSelectedProId());
    }

    private void reLoadMonthData(String proId) {
        int mRole = UclientApplication.getRolerInt();
        // Uses the calendar's selected date, not the summary bar, to build the year-month string.
        // The request runs 50 ms later with the role captured now; with no selected date, nothing
        // is requested.
        DateTime selectedPos = mListViewHeadBinding.viewMonthlyCalendarContainer.getCurrentSelectedItemData();
        if (selectedPos != null) {
            String currentYearAndMonth = selectedPos.getYear() + DateUtil.getStringDay(selectedPos.getMonthOfYear());
            mListViewHeadBinding.viewMonthlyCalendarContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewModel.getMainAccountList(mRole, currentYearAndMonth, proId);
                }
            }, 50L);
        }
    }


    private int getCurrentYear() {
        return mListViewHeadBinding.layoutMonthWork.getCurrentYear();
    }

    private int getCurrentMonth() {
        return mListViewHeadBinding.layoutMonthWork.getCurrentMonth();
    }

    private String getSelectedProId() {
        return mListViewHeadBinding.layoutProchange.getSelectedLocalProIds();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing stops the banner rotation, cancels a running animation and saves the per-month
        // project cache.
        mListViewHeadBinding.recordBanner.pause();

        isFront = false;
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }
        saveSelectProInfo();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On becoming visible, the page visit is logged, a pending agent notice is retried, and
        // the bank tips dialog is checked one second later, after the tab switch has settled.
        if (!hidden) {
            AppMarKEventUtil.initialize().visitPageRecord("/note/index", RoleChangeUtils.getChangeRole(UclientApplication.getRolerInt()), true);
            isFront = true;
            LUtils.e("tan onHiddenChanged");
            if (call_back) {
                agentDialog();
            }
            mViewBinding.getRoot().postDelayed(() -> wsTipsDialog(), 1000);

            // With exactly one banner item, its impression is reported here directly.
            if (recordPagerAdapter != null && !recordPagerAdapter.getBannerDataList().isEmpty() && recordPagerAdapter.getBannerDataList().size() == 1) {

                markBanner(recordPagerAdapter.<BannerInfoResult.MediasInfo>getBannerData(0).getId());
            }

            if (!bannerMark.isEmpty()) {
                bannerMark.clear();
            }
            if (UclientApplication.getRolerInt() > 0) {
                if (isFront) {
                    showNewUserGuideDialog(2, null);
                }
            }

            // Shows the role chooser that showDefaultRoleInfo deferred while another tab was
            // showing.
            showNoRoleDialog();

        } else {
            isFront = false;
        }
        getTallyPopup();

    }

    /**
     * The grid is rebuilt first so its items match the role. Roles "1" and "2" show their own
     * labels and set up the drawer; any other value, or being logged out, falls to
     * showDefaultRoleInfo.
     */
    public void initRoler() {
        initGridViewAdater();
        if (UclientApplication.isLogin()) {
            LUtils.i("roler:" + UclientApplication.getRoler());
            switch (UclientApplication.getRoler()) {
                case "1": {
                    noRoler = false;
                    showNoRoler = false;
                    mViewBinding.llNoRole.setVisibility(View.GONE);
                    mViewBinding.llRoleInfo.setVisibility(View.VISIBLE);
                    mViewBinding.tvHelp.setVisibility(View.VISIBLE);
                    mViewBinding.tvRole.setLayerPaint(AppTextUtils.getTextPaint(mViewBinding.tvRole));
                    mViewBinding.tvRole.setText("我是 工人");
                    mViewBinding.layoutDrawerChild.initRolerInfo();
                    mViewBinding.layoutDrawerChild.setRole(UclientApplication.getRolerInt());
                    break;
                }
                case "2": {
                    noRoler = false;
                    showNoRoler = false;
                    mViewBinding.llNoRole.setVisibility(View.GONE);
                    mViewBinding.llRoleInfo.setVisibility(View.VISIBLE);
                    mViewBinding.tvHelp.setVisibility(View.VISIBLE);
                    mViewBinding.tvRole.setLayerPaint(AppTextUtils.getTextPaint(mViewBinding.tvRole));
                    mViewBinding.tvRole.setText("我是 老板/班组长");
                    mViewBinding.layoutDrawerChild.setRole(UclientApplication.getRolerInt());
                    mViewBinding.layoutDrawerChild.initRolerInfo();
                    break;
                }
                default: {
                    showDefaultRoleInfo();
                    break;
                }
            }
        } else {
            showDefaultRoleInfo();
        }
    }

    /**
     * With no role, the no-role header shows. When logged in, the chooser opens at once if the
     * record tab is showing; otherwise showNoRoler defers it to the next onHiddenChanged.
     */
    private void showDefaultRoleInfo() {
        noRoler = true;
        mViewBinding.llNoRole.setVisibility(View.VISIBLE);
        mViewBinding.llRoleInfo.setVisibility(View.GONE);
        mViewBinding.tvHelp.setVisibility(View.GONE);
        if (UclientApplication.isLogin()) {
            if (getBaseActivity().showRecordFragment()) {
                showSelectRoleDialog(2, null, false, 0);
            } else {
                showNoRoler = true;
            }
        }
    }

    /**
     * Returns true only when the guide was queued: the user is new, has not seen it (per-user
     * flag) and has role 0. The flag is written before showing, so each user sees it once; isShow
     * blocks the role chooser until a button is tapped.
     */
    private boolean showNewUserGuideDialog(int from, Cell mCell) {
        checkNew();
        boolean is_show_new_user_guide_dialog = (boolean) SPUtils.get(SPUtils.getKeyWithUid("key_is_show_new_user_guide_dialog"), false);
        if (isNewUser && !is_show_new_user_guide_dialog && UclientApplication.getRolerInt() == 0) {
            //第一次进入新用户弹框后不再显示
            SPUtils.put(SPUtils.getKeyWithUid("key_is_show_new_user_guide_dialog"), true);
            isShow = true;
            AppMarKEventUtil.initialize().showModal("/note/index", "超值记工礼包，免费送");
            newUserGuideDialog = NewUserGuideDialog.getInstance();
            newUserGuideDialog.setCancelable(false);
            newUserGuideDialog.setOnClickListener(v -> {
                isShow = false;
                switch (v.getId()) {
                    case R.id.img_manager://老板/班组长
                        newUserChooseRole(from, mCell, 2, "2");
                        break;
                    case R.id.img_worker://工人
                        newUserChooseRole(from, mCell, 1, "1");
                        break;
                    case R.id.img_close:
                        AppMarKEventUtil.initialize().clickButton("/note/index", "关闭身份选择弹窗", 9, "popup");
                        break;
                }
            });

            RecordHomeDialogShowUtil.getInstance().enqueueDialogAndShow(new QueueData(1, 2));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Logs the choice, then writes the role type. If the role now reads as positive, it follows
     * the same sequence as realSwitchRole, plus a one-shot auto-create on the next list load;
     * otherwise the create flow goes on with no role.
     */
    private void newUserChooseRole(int from, Cell mCell, int rolerInt, String roler) {

        sendChooseRoleEvent(rolerInt, 1);
        SPUtils.put(requireContext().getApplicationContext(), Constance.enum_parameter.ROLETYPE.toString(),
                roler, "jlongg");
        if (UclientApplication.getRolerInt() > 0) {
            saveSelectProInfo();
            mViewModel.saveRoleTypeToSP(UclientApplication.getRolerInt() == 2 ? "2" : "1");
            initRoler();
            mViewBinding.layoutDrawerChild.setRole(UclientApplication.getRolerInt());
            mViewBinding.layoutDrawerChild.initRolerInfo();
            loadSelectProInfo();
            isAutoCreateProWhenReloadPro = true;
            reloadProList();
        } else {
            //角色仍未设置
            initRoler();
            showCreateDialog(from, mCell, (from == 1) ? true : false);
        }
    }

    /**
     * Guards against stacking role dialogs: set when the guide or the chooser is queued, and
     * cleared by their buttons or on dismiss.
     */
    private boolean isShow;

    /**
     * The new-user guide takes precedence over the chooser. The chooser is built once, dismissed
     * if already showing, then queued for immediate display; timesMills takes effect only when
     * isPostDelayed is true.
     */
    private void showSelectRoleDialog(int from, Cell mCell, boolean isPostDelayed, int timesMills) {
        if (isShow) {
            return;
        }

        if (!showNewUserGuideDialog(from, mCell)) {
            if (dialogChooseRoler == null) {
                dialogChooseRoler = new DialogChooseRoler(getActivity(), new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                    @Override
                    public void clickLeftBtnCallBack() {
                        isShow = false;
                        checkIsNew(from, mCell);
                    }

                    @Override
                    public void clickRightBtnCallBack() {
                        isShow = false;
                        checkIsNew(from, mCell);

                    }
                });
                dialogChooseRoler.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isShow = false;
                    }
                });
            }

            if (dialogChooseRoler.isShowing()) {
                dialogChooseRoler.dismiss();
            }

            if (isPostDelayed) {
                mViewBinding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RecordHomeDialogShowUtil.getInstance().enqueueDialogImmediateShow(new QueueData(1, 1));
                        isShow = true;
                    }
                }, timesMills);
            } else {
                RecordHomeDialogShowUtil.getInstance().enqueueDialogImmediateShow(new QueueData(1, 1));
                isShow = true;
            }
        }

    }

    /**
     * After the chooser closes, a project is offered when the role observer asked for one (role 0
     * with no project); otherwise only the list reloads.
     */
    private void checkIsNew(int from, Cell mCell) {
        initRoler();
        if (isShowSelectRoleDialog) {
            isShowSelectRoleDialog = false;
            showCreateDialog(from, mCell, from == 1);
        } else {
            reloadProList();
        }
    }

    public void showNoRoleDialog() {
        if (showNoRoler) {
            showNoRoler = false;
            showSelectRoleDialog(2, null, false, 1500);
        }
    }


    /**
     * Scrolls by the list's full height when a grid item has red tips, otherwise by the header's
     * top offset; both run posted with a 200 ms smooth scroll.
     */
    public void checkScrollToBottom() {
        try {
            if (showFragmentScrollToBottom) {
                mViewBinding.listView.post(() -> mViewBinding.listView.smoothScrollBy(mViewBinding.listView.getHeight(), 200));
            } else {
                mViewBinding.listView.post(() -> mViewBinding.listView.smoothScrollBy(mListViewHeadBinding.getRoot().getTop(), 200));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据是数据 跳月
     */
    private void switchMonthCalendar(int year, int month) {
        try {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            String currentMonth = currentYear - 1 + "-1";
            String finalMonth = year + "-" + month;
            int targetPos = DateUtil.countMonths(currentMonth, finalMonth) - 1;
            int mTargetPos = targetPos >= 0 ? targetPos : 0;
            if (mCurrentIndex == mTargetPos) {
                mListViewHeadBinding.layoutProchange.setSelectedLocalProIds(getCacheSelectedProId());
                reLoadMonthData(getCacheSelectedProId());
            } else {
                mListViewHeadBinding.viewMonthlyCalendarContainer.setCurrentItem(mTargetPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mCurrentIndex == 0) {
                mListViewHeadBinding.layoutProchange.setSelectedLocalProIds(getCacheSelectedProId());
                reLoadMonthData(getCacheSelectedProId());
            } else {
                mListViewHeadBinding.viewMonthlyCalendarContainer.setCurrentItem(0);
            }
        }
    }

    /**
     * 主动获取下 月份总数据
     */
    public void setMonthStatisticsInfo(MainRecordBean mainAccountBean) {
        // A null bean or a null total clears the month statistics instead of keeping the previous
        // month's figures.
        if (mainAccountBean != null && mainAccountBean.getTotal() != null) {
            mListViewHeadBinding.layoutMonthWork.setMonthStatisticsInfo(mainAccountBean.getTotal());
        } else {
            mListViewHeadBinding.layoutMonthWork.setMonthStatisticsInfo(null);
        }
    }

    /**
     * 检查是否显示日历上的补记标签
     */
    public void checkSupplementRecordTag() {
        // The supplement tag appears only when the user is not in record-work status, the
        // record-or-account status is 1, the supplement status is 0, and today has work while
        // yesterday has no data; the per-user key_is_record_work flag is set at that moment.
        boolean isRecordWorkStatus = mViewModel.getIsRecordWorkStatusInfoFromSP();
        int isRecordWorkOrAccountStatus = mViewModel.getIsRecordWorkOrAccountStatusInfoFromSP();
        int isRecordWorkDayStatus = mViewModel.getSupplementRecordStatusInfoFromSP();
        if (!isRecordWorkStatus && isRecordWorkOrAccountStatus == 1 && isRecordWorkDayStatus == 0) {
            if (mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView() != null) {
                if (mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().getCurrentDayAccountData() != null
                        && mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().getCurrentDayAccountData().isWorkValue()
                        && mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().getYesterdayAccountData() == null) {
                    //今天记工 昨天没记工 的状态下才显示
                    SPUtils.put(SPUtils.getKeyWithUid("key_is_record_work"), true);
                    mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().showSupplementRecordTagByCalendarState();
                }
            }
        }
    }

    private AppMainV2Activity getBaseActivity() {
        return (AppMainV2Activity) baseActivity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_role:
            case R.id.ll_role_info:
                showSwitchRoleDialog();
                break;
            case R.id.sync_refresh:
                CommonHttpRequest.getServerTime(baseActivity);
                break;
            case R.id.tv_help:
                HelpCenterUtil.actionStartRecordWorkHelpActivity(baseActivity, HelpCenterUtil.RECORD_HELP_ACCOUNT);
                break;
            case R.id.tv_read_novel:
                //看小说
                AppMarKEventUtil.initialize().clickButton("/note/index", "看小说", 11, "menu");
                // Logs the click, then opens the reading page through the app-function service
                // found by ServiceHelper.
                ServiceHelper.Companion.getServiceProvider(IAppFuncCompatService.class).readNovelJumpWeb("/note/index");
                break;

        }
    }
    private void realGotoProjectManagerPage(ProList proList) {
        ProjectManagerActivity.actionStart(getActivity(), proList);
    }

    /**
     * The group creator opens group management directly. A member first has the group fetched:
     * closed groups, an empty member list or a uid absent from the list stop it. A fetch failure
     * with code 810002 shows the server message, and any other failure a generic one.
     */
    private void realGotoGroupManagePage(boolean isMyCreate, ProList proList) {
        GroupDiscussionInfo groupDiscussionInfo = new GroupDiscussionInfo();
        groupDiscussionInfo.setCreate_uid(proList.getUid());
        groupDiscussionInfo.setGroup_id(proList.getGroup_id());
        groupDiscussionInfo.setPro_id(proList.getPro_id());
        //创建者
        if (isMyCreate) {
            GroupManagerActivity.actionStart(getActivity(), groupDiscussionInfo, true, 1);
        } else {
            //被拉入的班组成员
            if (!TextUtils.isEmpty(proList.getGroup_id())) {
                //查询班组信息，确认是否还在班组中
                GroupHttpRequest.getGroupInfo(getActivity(), proList.getGroup_id(), "group", new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        GroupManager groupManager = (GroupManager) object;
                        if (groupManager != null) {
                            if (groupManager.getIs_active() == 0) {
                                CommonMethod.makeNoticeLong(getActivity(), "该班组已关闭", false);
                                return;
                            }

                            List<GroupMemberInfo> list = groupManager.getMember_list();
                            if (list == null || list.isEmpty()) {
                                return;
                            }
                            boolean isAMember = false;
                            for (GroupMemberInfo memberInfo : list) {
                                if (UclientApplication.getUid().equals(memberInfo.uid)) {
                                    isAMember = true;
                                    break;
                                }
                            }
                            if (isAMember) {
                                //还在班组中
                                GroupManagerActivity.actionStart(getActivity(), groupDiscussionInfo, true, 1);
                            } else {
                                CommonMethod.makeNoticeLong(getActivity(), "你已经不是该班组的成员了", false);
                            }
                        } else {
                            CommonMethod.makeNoticeLong(getActivity(), "你已经不是该班组的成员了", false);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (error.getExceptionCode() == 810002) {
                            //数据出错
                            CommonMethod.makeNoticeLong(getActivity(), msg, false);
                        } else {
                            CommonMethod.makeNoticeLong(getActivity(), "未获取到项目信息", false);
                        }
                    }
                });
            } else {
                CommonMethod.makeNoticeLong(getActivity(), "项目编号数据异常", false);
            }
        }
    }

    private void updateDrawerProJgjWageTemplate(int pos, List<JgjWageTemplate> jgjWageTemplateList) {
        mViewBinding.layoutDrawerChild.updateJgjWageTemplates(pos, jgjWageTemplateList);
    }

    private void showSwitchRoleDialog() {
        if (!AppPermissionDialogUtil.accessLogin(baseActivity, 2)) {
            return;
        }
        if (isNoRole()) {
            return;
        }
        DialogSwitchRole dialog = new DialogSwitchRole(getActivity());
        dialog.setListener(new DialogSwitchRole.ChooseRoleListener() {
            @Override
            public void chooseRoleCallBack() {
                realSwitchRole();
            }
        });
        dialog.show();
    }

    /**
     * Called after the switch dialog has changed the role. The old per-month cache is saved, the
     * new role shown and stored, the cache read again, the supplement tag hidden on the current
     * month, and the list reloaded.
     */
    final void realSwitchRole() {
        saveSelectProInfo();
        CommonMethod.makeNoticeLong(getContext(), UclientApplication.getRolerInt() == 2 ? "已切换成班组长身份" : "已切换成工人身份", true);
        mViewModel.saveRoleTypeToSP(UclientApplication.getRolerInt() == 2 ? "2" : "1");
        initRoler();
        mViewBinding.layoutDrawerChild.setRole(UclientApplication.getRolerInt());
        mViewBinding.layoutDrawerChild.initRolerInfo();
        loadSelectProInfo();
        if (getCurrentMonthCalendarView() != null) {
            getCurrentMonthCalendarView().hideSupplementRecordTag();
        }
        reloadProList();
    }

    /**
     * Besides answering, this opens the role chooser whenever no role is set.
     */
    private boolean isNoRole() {
        if (noRoler) {
            showSelectRoleDialog(2, null, false, 0);
        }
        return noRoler;
    }

    private void loadSelectProInfo() {
        selectedProMap = mViewModel.getCacheSelectProInfo();
    }

    private void saveSelectProInfo() {
        if (selectedProMap != null) {
            mViewModel.saveSelectProInfo(selectedProMap);
        }
    }



    /**
     * 日历日详情
     */
    public void showWeekCalendarView(DateTime mWeekDateTime) {
        int localGroupCount = mViewBinding.layoutDrawerChild.getSelfGroupCount();
        ARouter.getInstance().build("/account/weekcalendar")
                .withSerializable("BEAN", mWeekDateTime)
                .withInt("int_parameter", localGroupCount)
                .navigation();
    }


    /**
     * 获取当前月份view
     */
    private MonthlyCalendarView getCurrentMonthCalendarView() {
        return mListViewHeadBinding.viewMonthlyCalendarContainer.getCurrentMonthlyCalendarView();
    }

    /**
     * Only marks a pending refresh while the page is not in front; the next onResume performs it.
     */
    public void callBackRefreshAccount() {
        if (!isFront) {
            updateLocalGroupInfo = true;
        }
    }

    /**
     * Updates only the first item with menu id 17 and then stops: "工资卡" with the wage-card icon
     * when auth is true, otherwise "个人实名" with the verification icon.
     */
    public void changeWageItem() {

        if (gridAdapter != null) {
            for (HorizotalItemBean bean : gridAdapter.getList()) {
                if (bean.getMenuId() == 17) {
                    bean.setMenu(auth ? "工资卡" : "个人实名");
                    bean.setMenuDrawable(auth ? baseActivity.getDrawable(R.drawable.icon_wages_card) : baseActivity.getDrawable(R.drawable.icon_home_verified));
                    gridAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 保存各月份选择的项目
     */
    private void saveSelectedProId(int year, int month, String proId) {
        // Creates the map on first use and reuses an existing record for the key, so choosing
        // again in the same month replaces the project id.
        if (selectedProMap == null) {
            selectedProMap = new HashMap<>();
        }
        String key = year + "-" + month;
        UserSelectProIdRecordBean record = selectedProMap.get(key);
        if (record == null) {
            record = new UserSelectProIdRecordBean();
        }
        record.setYear(year);
        record.setMonth(month);
        record.setProId(proId);
        selectedProMap.put(key, record);
    }

    /**
     * 获取当前月份缓存的项目id
     */
    private String getCacheSelectedProId() {
        // Loads the cache from the view model at most once (isLoad); if it is still null, or the
        // current month has no entry, "" is returned. The key uses the summary bar's current year
        // and month.
        if (selectedProMap == null) {
            if(isLoad) {
                return "";
            }
            loadSelectProInfo();
            isLoad = true;
            if(selectedProMap == null) {
                return "";
            }
        }
        UserSelectProIdRecordBean record = selectedProMap.get(getKey());
        if (record != null) {
            return record.getProId();
        } else {
            return "";
        }
    }

    private boolean isLoad = false;

    private String getKey() {
        return getCurrentYear() + "-" + getCurrentMonth();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the calendar page index under "position".
        outState.putInt("position", mCurrentIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the ad manager from this view's lifecycle and drops it, so initNativeAd builds
        // a new one for the next view.
        if (mBannerAdManager != null) {
            getViewLifecycleOwner().getLifecycle().removeObserver(mBannerAdManager);
            mBannerAdManager = null;
        }
    }

    public void showCreateDialog(int from, Cell mCell, boolean isAccount) {
        // When the drawer has no project of the requested kind, one is created by role, or the
        // role chooser opens; otherwise the page for from opens directly. from 3 reads mCell.date,
        // so it needs a non-null cell.
        if (mViewBinding.layoutDrawerChild.isEmpty(isAccount)) {
            switch (UclientApplication.getRoler()) {
                case "1":
                    createProjectByPerson(from, mCell);
                    break;
                case "2":
                    createProjectByForeman(from, mCell);
                    break;
                default:
                    //未登录/未选择身份
                    showSelectRoleDialog(from, mCell, false, 0);
                    break;
            }
        } else {
            if (from == 1) {
                realGotoRecordAccount(1);
            } else if (from == 2) {
                realGotoRecordWork(1);
            } else if (from == 3) {
                realGotoRecordWorkWithDate(mCell.date);
            } else if (from == 4) {
                realGotoWatermarkCameraPage();
            }
        }
    }

    /**
     * The worker path reads the drawer's two wage templates, but both roles end in the same
     * default-project request.
     */
    public void createProjectByPerson(int from, Cell mCell) {
        JgjWageTemplate[] mWageTemplates = mViewBinding.layoutDrawerChild.getJgjWageTemplates();
        JgjWageTemplate day = null;
        JgjWageTemplate smallJob = null;
        if(mWageTemplates != null) {
            day = mWageTemplates[0];
            smallJob = mWageTemplates[1];
        }
        createFirstDefaultProject(from, mCell);
    }

    public void createProjectByForeman(int from, Cell mCell) {
        createFirstDefaultProject(from, mCell);
    }

    public void createFirstDefaultProject(int from, Cell mCell) {
        // The origin and cell are stored before the request so the createGroupProject observer can
        // continue once the project exists.
        mCreateGroupProjectFromWhere = from;
        mCreateGroupProjectCell = mCell;
        mViewModel.createGroupProject(UclientApplication.getRolerInt(), 1);

    }

    /**
     * 手动创建群聊 本地保存聊天列表
     */
    private void createGroupChat(ProjectGroupBean projectGroupBean) {

        // The chat name is "proName-" followed by the group name, or either part alone. Times are
        // stored in seconds; the project and group ids are written as strings (empty when null) to
        // both the server and local id fields.
        RecordProInfoBean proInfo = projectGroupBean.getProInfo();
        RecordGroupInfoBean groupInfo = projectGroupBean.getGroupInfo();

        String groupName = "";
        if (proInfo != null) {
            groupName = proInfo.getProName() + "-";
        }

        if (groupInfo != null) {
            groupName = groupName + groupInfo.getGroupName();
        }

        GroupDiscussionInfo groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadEmptyGroup();
        groupDiscussionInfo.setSort_time(System.currentTimeMillis() / 1000);
        groupDiscussionInfo.setCreate_time(System.currentTimeMillis() / 1000);
        groupDiscussionInfo.setGroup_name(groupName);

        if (proInfo != null) {
            String localProId = "";
            if (proInfo.getProId() != null) {
                localProId = String.valueOf(proInfo.getProId());
            }
            groupDiscussionInfo.setPro_name(proInfo.getProName());
            groupDiscussionInfo.setLocal_pro_id(localProId);
            groupDiscussionInfo.setPro_id(localProId);
        }

        groupDiscussionInfo.setClass_type("group");

        if (groupInfo != null) {
            String localGroupId = "";
            if (groupInfo.getGroupId() != null) {
                localGroupId = String.valueOf(groupInfo.getGroupId());
            }
            groupDiscussionInfo.setGroup_id(localGroupId);
            groupDiscussionInfo.setLocal_group_id(localGroupId);
        }
        DBFactory.getGroupDiscussionDbHelper().insertByManualCreate(false, groupDiscussionInfo);
        DBFactory.getAddressDbHelper().insertCreaterAddr(groupDiscussionInfo.getGroup_id(), "group");
    }

    /**
     * After the account page returns a result with data, the novel-reading guide may be shown.
     */
    private void realGotoRecordAccount(int from) {
        PostcardResultExtKt.navigation(ARouter.getInstance().build("/account/home")
                .withBoolean("BOOLEAN", true)
                .withString("pro_id", getSelectedProId())
                .withInt("int_parameter", from)
                , getActivity(), result -> {
                    if (result != null && result.getData() != null) {
                        showGuideToReadNovelDialog(result.getData());
                    }
                });
    }

    /**
     * A worker who already has work recorded today is sent to pick a catch-up date instead of
     * recording today again.
     */
    private void realGotoRecordWork(int from) {
        //当天已经记工了的情况下 为补记指定日期
        if (UclientApplication.getRolerInt() == 1 && mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView() != null
                && mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().getCurrentDayAccountData() != null
                && mListViewHeadBinding.viewMonthlyCalendarContainer.getLastMonthlyCalendarView().getCurrentDayAccountData().isWorkValue()) {
            showSelectReissueDateDialog();
        } else {
            PostcardResultExtKt.navigation(ARouter.getInstance().build("/account/home")
                    .withInt("int_parameter", from)
                    .withString("pro_id", getSelectedProId())
                    , getActivity(), result -> {
                        if (result != null && result.getData() != null) {
                            showGuideToReadNovelDialog(result.getData());
                        }
                    });
        }
    }

    private void realGotoRecordWorkWithDate(DateTime mDateTime) {
        // A null date counts as future but skips the toast: with mDateTime null the page opens
        // with new DateTime(); a real date after now only shows the "not yet" toast.
        boolean mIsFutureMode = mDateTime != null ? mDateTime.getMillis() > Calendar.getInstance().getTimeInMillis() : true;
        if (mIsFutureMode && mDateTime != null) {
            CommonMethod.makeNoticeLong("未到" + mDateTime.getMonthOfYear() + "月" + mDateTime.getDayOfMonth() + "日，不可记工。", false);
        } else {
            PostcardResultExtKt.navigation(ARouter.getInstance().build("/account/home")
                    .withString("pro_id", getSelectedProId())
                    .withInt("int_parameter", 7)
                    .withSerializable("BEAN", mIsFutureMode ? new DateTime() : mDateTime)
                    , getActivity(), result -> {
                        if (result != null && result.getData() != null) {
                            showGuideToReadNovelDialog(result.getData());
                        }
                    });
        }
    }

    private void realGotoWatermarkCameraPage() {
        // When checkPermissions returns true, permissions are requested directly. Otherwise, after
        // at least one denial the settings prompt shows instead of a request.
        if (XPermissionUtils.getInstance().checkPermissions(getActivity(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requirePermissions();
            return;
        }
        if (deniedTimes > 0) {
            showToastDialog();
        } else {
            requirePermissions();
        }
    }

    private void requirePermissions() {
        XPermissionUtils.getInstance().getPermission(getActivity(),
                new PermissionResultListener() {

                    @Override
                    public void GrantedPermission() {
                        // A grant resets the stored denial count and opens the watermark camera
                        // for the selected project; a denial increments both the field and the
                        // stored count.
                        SPUtils.put("denied_times", 0);
                        WorkWatermarkCameraActivity.start(baseActivity, "", getSelectedProId(), false);
                    }

                    @Override
                    public void DeniedPermission() {
                        deniedTimes++;
                        SPUtils.put("denied_times", deniedTimes);
                    }
                },
                XPermissionUtils.getInstance().getCameraAndStorageAndGpsInfoForWatermark(),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showToastDialog() {
        DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(getActivity(), new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickLeftBtnCallBack() {
                CommonMethod.makeNoticeShort(getActivity(), "获取权限失败", false);
            }

            @Override
            public void clickRightBtnCallBack() {
                // Opens this app's system details page so the user can grant the permissions by
                // hand.
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                getActivity().startActivityForResult(localIntent, 0);
            }
        });
        dialog.setTitle("温馨提示");
        dialog.setContentText("建议你允许示例APP访问你的相册，以使用打卡相机等功能。");
        dialog.setLeftBtnText("暂不");
        dialog.setRightBtnText("去开启");
        dialog.show();

    }

    public void agentDialog() {
        // Shows only with a pending agent, the page in front and is_show 0. The local address
        // book's real name is preferred over the event's name. Dismiss or cancel marks the notice
        // shown and clears call_back; the dialog itself is queued.
        if (agentForeman != null && isFront && agentForeman.getIs_show() == 0) {
            //有代班长并且在主页 && 这个代班长数据是没有显示过的
            JgjAddrList jgjAddrList = DBFactory.getAddressDbHelper().loadByLocalUid(agentForeman.getUid());
            String real_name = "";
            if (jgjAddrList != null) {
                real_name = TextUtils.isEmpty(jgjAddrList.getReal_name()) ? agentForeman.getReal_name() : jgjAddrList.getReal_name();
            } else {
                real_name = agentForeman.getReal_name();
            }
            String project = agentForeman.getPro_name() + "-" + agentForeman.getGroup_name();
            String message = "班组长(" + real_name + ")已把你设为\n" + project + "\n的代班长啦~";
            agentNotiDialog = new CommentDialog.Builder(baseActivity)
                    .setTipsVisibility(false)
                    .setSingleButton(true)
                    .setContentGravity(Gravity.CENTER)
                    .setContentText(Utils.setSelectedFontChangeColor(message, project, ThemeUtils.getThemeColor(baseActivity, R.attr.colorPrimary), false))
                    .setSingleButtonText("开始代班记工")
                    .build();
            agentNotiDialog.setCancelable(false);
            agentNotiDialog.setCanceledOnTouchOutside(false);
            agentNotiDialog.setSingleButtonClickListener(v -> {
                // The single button switches to the foreman role and opens account home for the
                // agent's project at the current time.
                RoleUtils.switchFmRole(baseActivity);
                ActionStartUtils.actionStartActForAccountHome(baseActivity, String.valueOf(agentForeman.getPro_id()), new DateTime());
            });

            agentNotiDialog.setOnShowListener(dialog -> {

            });
            agentNotiDialog.setOnDismissListener(dialog -> {
                agentForeman.setIs_show(1);
                call_back = false;
            });
            agentNotiDialog.setOnCancelListener(dialog -> {
                agentForeman.setIs_show(1);
                call_back = false;
            });
            RecordHomeDialogShowUtil.getInstance().enqueueDialogAndShow(new QueueData(2));
        }
    }

    /**
     * setClickable alone does not block these two text views; the touch listener that returns true
     * consumes every event so their click handlers never run, and passing null restores normal
     * clicks.
     */
    private void changeHeadClickableProperty(boolean isClickable) {
        mViewBinding.rlRoleInfo.setClickable(isClickable);
        mViewBinding.llRoleInfo.setClickable(isClickable);
        mViewBinding.llNoRole.setClickable(isClickable);
        mViewBinding.tvNoRole.setClickable(isClickable);
        mViewBinding.tvHelp.setClickable(isClickable);
        if(isClickable) {
            mViewBinding.tvHelp.setOnTouchListener(null);
        } else {
            mViewBinding.tvHelp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        mViewBinding.tvReadNovel.setClickable(isClickable);
        if(isClickable) {
            mViewBinding.tvReadNovel.setOnTouchListener(null);
        } else {
            mViewBinding.tvReadNovel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * 提示今日已记工，请选择补记日期
     */
    public void showSelectReissueDateDialog() {
        // Today cannot be chosen. The first selected date is used, and null is passed when nothing
        // was selected.
        ArrayList<DateTime> unSelectableDateList = new ArrayList<>();//今天不可选
        DateTime mToday = DateTime.now();
        unSelectableDateList.add(mToday);
        DialogMultipartSelectDate dgs = new DialogMultipartSelectDate("提示：今日已记，请选择补记日期", false, 0, true, mListViewHeadBinding.layoutProchange.getSelectedLocalProIds(), "", 1, unSelectableDateList);
        dgs.setListener((selectedDateList, classType, isApplyAllDatas) -> {
            DateTime mDate = null;
            if (selectedDateList != null && selectedDateList.size() > 0) {
                mDate = selectedDateList.get(0);
            }
            PostcardResultExtKt.navigation(ARouter.getInstance()
                    .build("/account/home")
                    .withString("pro_id", getSelectedProId())
                    .withSerializable("BEAN", mDate)
                    , getActivity(), result -> {
                        if (result != null && result.getData() != null) {
                            showGuideToReadNovelDialog(result.getData());
                        }
                    });
        });
        dgs.show(getChildFragmentManager(), "");
    }

    /**
     * Workers fetch job info and foremen fetch worker info before the guide; any other role shows
     * nothing.
     */
    private void showGuideToReadNovelDialog(Intent i) {
        if(UclientApplication.getRolerInt() == 1) {
            getBaseActivity().getFindWorkInfoForRecord(workListEntity -> {
                realShow(workListEntity, null, i);
                return null;
            });
        } else if(UclientApplication.getRolerInt() == 2) {
            getBaseActivity().getFindWorkerInfoForRecord(workerEntity -> {
                realShow(null, workerEntity, i);
                return null;
            });
        }
    }

    private void realShow(WorkListEntity workListEntity, WorkerEntity workerEntity, Intent i) {

        mViewBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 400 ms later and only for results whose fromPage names RecordWorkFragment.
                // A recorded workday count of 7 or less stops it, and so does a cached freq of 0
                // (also the value when no config is cached).
                String fromPage = i.getStringExtra("fromPage");
                if(TextUtils.isEmpty(fromPage) || !fromPage.equals(RecordWorkFragment.class.getName())) {
                    return;
                }
                String key_novel_workday_num = SPUtils.getKeyWithUid("key_novel_workday_num");
                //记工天数大于7天
                int workDayNum = (int) SPUtils.get(key_novel_workday_num, 0);
                if(workDayNum <= 7) {
                    return;
                }

                //上次显示时间
                String key_read_novel_guide_dialog_show_time = SPUtils.getKeyWithUid("key_read_novel_guide_dialog_show_time");
                long lastShowTime = (long) SPUtils.get(key_read_novel_guide_dialog_show_time, 0L);
                String novelPopup = (String) SPUtils.get(SPUtils.getKeyWithUid(Constance.KEY_NOVEL_POPUP_CONFIG_INFO), "");
                int guideFree = 0;
                BannerInfoResult.ConfigInfo configInfo = null;
                if(!TextUtils.isEmpty(novelPopup)) {
                    configInfo = new Gson().fromJson(novelPopup, BannerInfoResult.ConfigInfo.class);
                    if(configInfo != null) {
                        guideFree = configInfo.getFreq();
                    }
                }
                if(guideFree == 0) {
                    return;
                }
                DateTime dateTime = new DateTime(lastShowTime).plusDays(guideFree);
                DateTime dateTime1 = new DateTime(System.currentTimeMillis());
                // Frequency check: next = last + freq days. With last on day 100 and freq 3, day
                // 102 returns and day 103 shows. A later year than next always shows, and so does
                // a lastShowTime of 0.
                if(lastShowTime > 0 && dateTime1.getYear() <= dateTime.getYear()) {
                    if(dateTime1.getYear() == dateTime.getYear() && dateTime1.getDayOfYear() >= dateTime.getDayOfYear()) {

                    } else {
                        return;
                    }
                }

                // Needs non-null medias, plus either some media or fetched job or worker info; the
                // show time is recorded before the popup is queued.
                if(configInfo.getMedias() != null && (!configInfo.getMedias().isEmpty() || workListEntity != null || workerEntity != null)) {
                    SPUtils.put(SPUtils.getKeyWithUid("key_read_novel_guide_dialog_show_time"), System.currentTimeMillis());
                    QueueData queueData = new QueueData(6);
                    queueData.setPopupConfigInfo(configInfo);
                    queueData.setWorkInfo(workListEntity);
                    queueData.setWorkerInfo(workerEntity);
                    RecordHomeDialogShowUtil.getInstance().enqueueDialogAndShow(queueData);
                }

            }
        }, 400L);


    }

    public void sendChooseRoleEvent(int roleAfterChoose, int from) {
        AppMarKEventUtil.initialize().onChooseRole("/note/index", RoleChangeUtils.getChangeRole(UclientApplication.getRolerInt()), RoleChangeUtils.getChangeRole(roleAfterChoose), from);
    }

    private void initSystemConfig() {

        // Stores the worker and foreman switches from the config in the data store; errors and
        // empty responses are ignored, which leaves the earlier values.
        CommonRepository.getSystemConfig("xs_wage_config")
                .subscribe(new io.reactivex.Observer<RespRoot<SetupConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RespRoot<SetupConfigBean> data) {
                        SetupConfigBean setupConfigBean = data.data;
                        if (setupConfigBean != null && setupConfigBean.getXs_wage_config() != null) {
                            XSWageConfigBean configBean = setupConfigBean.getXs_wage_config();
                            DataStoreProxy.instance().putValue("xs_role_woker", configBean.workerSwitch);
                            DataStoreProxy.instance().putValue("xs_role_forman", configBean.foremanSwitch);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void changeRecordAccountViewStatus() {
    }
}
