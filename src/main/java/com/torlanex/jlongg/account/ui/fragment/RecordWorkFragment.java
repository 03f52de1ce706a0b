/*
 * Extends RecordWorkFragmentBase with ads and a queue of home-page dialogs. A listener registered
 * on the RecordHomeDialogShowUtil singleton shows each queued item by its parent type, such as
 * role choice, notices, banner adverts, a novel guide or an interstitial ad. It then dequeues the
 * item, and it restarts the queue when nothing visible was shown. The interstitial and daily-flow
 * native ad managers are created during view setup, tied to lifecycles, and removed in
 * onDestroyView. Each resume or unhide queues an interstitial when one is due and may open the
 * week view for the daily-flow ad.
 */
package com.torlanex.jlongg.account.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torlanex.jlongg.account.dialog.ReadNovelGuideDialog;
import com.torlanex.jlongg.account.dialog.util.RecordHomeDialogShowUtil;
import com.torlanex.jlongg.account.ui.fragment.model.AccountViewModel;
import com.torlanex.jlongg.main.bean.Cell;
import com.torlanex.library.base.utils.LUtils;
import com.jz.ad.interstitial.InterstitialAdManager;
import com.jz.ad.interstitial.InterstitialAdUtils;
import com.jz.ad.nativelist.NativeAdFlowListManager;
import com.jz.common.dialog.advertise.DialogCommonForAdvertise;
import com.jz.common.mamanger.CommonDataBusManager;
import com.jz.common.mamanger.SetupConfigManager;
import com.jz.common.utils.dialogqueue.QueueData;

import util.DailyFlowNativeAdUtil;

public class RecordWorkFragment extends RecordWorkFragmentBase {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog queue singleton observes this fragment's lifecycle, not the view's.
        initDialogShowUtil();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed from the fragment lifecycle it was added to in initInterstitialAd.
        if (mInterstitialAdManager != null) {
            getLifecycle().removeObserver(mInterstitialAdManager);
        }
        // This manager was bound to the view lifecycle, so it is removed and set to null, which
        // lets preloadDailyFlowNativeAd create a new one for the next view.
        if (mNativeAdFlowListManager != null) {
            getViewLifecycleOwner().getLifecycle().removeObserver(mNativeAdFlowListManager);
            mNativeAdFlowListManager = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible are the status bar re-applied and the ads checked; the dialog
        // util is told of both changes.
        if (!hidden) {
            setStatusBar();
            loadAd();
        }
        RecordHomeDialogShowUtil.getInstance().onHiddenChanged(hidden);
    }

    @Override
    protected void initFragmentView() {
        super.initFragmentView();
        preloadDailyFlowNativeAd();
        initInterstitialAd();
    }

    @Override
    protected void subscribeObserver() {
        super.subscribeObserver();
        CommonDataBusManager.observeNotifyLoginOutDataBus(() -> {
            // On logout, the banner-loaded flag, any pending dialogs and the interstitial cache
            // are reset so the next login starts without them.
            mViewModel.setLoadedAdvertiseBanner(false);
            RecordHomeDialogShowUtil.getInstance().clearQueue();
            InterstitialAdUtils.clearCache();
            return null;
        });
    }

    public void handlerBroadcastData(String action, Intent intent) {
        LUtils.i("recordWorkFragment action:" + action);
        // Unknown actions are ignored.
        switch (action) {
            case "refresh_local_database_main_index_and_chat_list"://刷新数据库
                // Refreshes unless the sender set BOOLEAN to false; the default is true.
                if (intent.getBooleanExtra("BOOLEAN", true))
                    callBackRefreshAccount();
                break;
            case "switch_roler_broadcast"://切换身份广播
                initRoler();
                callBackRefreshAccount();
                break;
            case "flush_account"://刷新手机记账本
            case "real_name_auth_success_string":
                // Marks the user as authenticated before the wage item is rebuilt.
                auth = true;
                changeWageItem();
                break;
            case "jgj.action.push"://刷新
                String push_action = intent.getStringExtra("jgj.action.push.status");
                if (!TextUtils.isEmpty(push_action)) {
                    switch (push_action) {
                        case "jgj.action.push.start":
                        case "jgj.action.push.error.exit":
                            break;
                    }
                }
                break;
            case "update_pro"://修改项目
            case "create_group_pro"://创建项目
            case "delete_pro"://删除项目
            case "POST_LOGIN_SUCCESS"://登录成功
            case "pull_account_date"://刷新
            case "MODIFT_PERSON_INFO":
                callBackRefreshAccount();
                break;
            case "refresh_account_gridview"://更新九宫格
            case "timestamp_interface_complete":
                initGridViewAdater();
                break;
        }
    }

    public void onCalendarItemClick(Cell cell) {
        // Days without a record open the create dialog with type 3; recorded days open the week
        // view at that date.
        if (cell.recordAccount == null) {
            showCreateDialog(3, cell, false);
        } else {
            showWeekCalendarView(cell.date);
        }
    }

    private InterstitialAdManager mInterstitialAdManager;

    private NativeAdFlowListManager mNativeAdFlowListManager;//每日流水页广告

    private void preloadDailyFlowNativeAd() {
        // Creates the manager only when a daily-flow ad exists and none is held, binds it to the
        // view lifecycle, and preloads for slot "index_daily_flow".
        if (DailyFlowNativeAdUtil.existDailyFlowNativeAd()) {
            if (mNativeAdFlowListManager == null) {
                mNativeAdFlowListManager = new NativeAdFlowListManager(requireActivity(), "index_daily_flow");
                getViewLifecycleOwner().getLifecycle().addObserver(mNativeAdFlowListManager);
                mNativeAdFlowListManager.preloadAd();
            }
        }
    }

    private void initInterstitialAd() {
        if (mInterstitialAdManager == null) {
            mInterstitialAdManager = new InterstitialAdManager(getActivity());
            getLifecycle().addObserver(mInterstitialAdManager);
            // Each shown ad increments the shown count; a failure resumes the dialog queue so
            // later dialogs are not blocked.
            mInterstitialAdManager.addOnAdShownListener(() -> {
                InterstitialAdUtils.updateAdShownCount();
                return null;
            });
            mInterstitialAdManager.addOnAdFailedListener(() -> {
                RecordHomeDialogShowUtil.getInstance().continueStartDialogQueue();
                return null;
            });
        }
    }

    private boolean canShowDailyFlowAd() {
        // Both the config switch and the pending flag must be true.
        return SetupConfigManager.getDailyFlowSwitchStatus() && DailyFlowNativeAdUtil.requiredShowAd;
    }

    private void loadAd() {
        loadInterstitialAd();
        if (canShowDailyFlowAd()) {
            // The flag is cleared first, so the daily-flow week view opens once for each request.
            DailyFlowNativeAdUtil.requiredShowAd = false;
            showWeekCalendarView(DailyFlowNativeAdUtil.accountDateTime);
        }
    }

    private void loadInterstitialAd() {
        // Queues parent type 4 only when an ad is due and the manager exists; the queue listener
        // then loads the ad.
        if (InterstitialAdUtils.checkShowAd() && mInterstitialAdManager != null) {
            // 4: 插屏广告
            RecordHomeDialogShowUtil.getInstance().enqueueDialogAndShow(new QueueData(4));
        }
    }

    private void initDialogShowUtil() {
        getLifecycle().addObserver(RecordHomeDialogShowUtil.getInstance());
        RecordHomeDialogShowUtil.getInstance().addOnShowDialogListener(queueData -> {
            // Returns without dequeuing while hidden, while the guide view shows, or while a
            // daily-flow ad is pending, so the item stays queued.
            if (isHidden())
                return null;

            if (isShowGuideView) {
                return null;
            }

            if (canShowDailyFlowAd())
                return null;

            // True means the queue waits for this dialog; only case 5 can leave it false, when the
            // banner dialog is not shown.
            boolean dialogShown = false;
            switch (queueData.getParentType()) {
                case 1://身份选择
                    // Child type 2 is the new-user guide and child type 1 is the role chooser; the
                    // item counts as shown even when neither dialog exists.
                    if (newUserGuideDialog != null && queueData.getChildType() == 2)
                        newUserGuideDialog.show(baseActivity.getFragmentManager(), "");
                    if (dialogChooseRoler != null && queueData.getChildType() == 1)
                        dialogChooseRoler.show();

                    dialogShown = true;
                    break;
                case 2:
                    if (agentNotiDialog != null) {
                        agentNotiDialog.show();
                    }
                    dialogShown = true;
                    break;
                case 5:
                    // When the banner dialog is dismissed, its callback dequeues this type and
                    // continues the queue.
                    dialogShown = DialogCommonForAdvertise.showDialog(this, queueData.getBanner(),
                            null,
                            () -> {
                                RecordHomeDialogShowUtil.getInstance().dequeueDialog(queueData.getParentType());
                                RecordHomeDialogShowUtil.getInstance().continueStartDialogQueue();
                                return null;
                            },
                            null);
                    break;
                case 6:
                    ReadNovelGuideDialog.showDialog(baseActivity, queueData);
                    dialogShown = true;
                    break;
                case 4:
                    if (mInterstitialAdManager != null) {
                        mInterstitialAdManager.loadAd();
                        // Clears the required flag after loading.
                        InterstitialAdUtils.setMRequiredShowAd(false);
                    }
                    dialogShown = true;
                    break;
                default:
                    dialogShown = true;
                    break;
            }
            // Marks the queue as showing and removes this parent type whether or not a dialog
            // appeared.
            RecordHomeDialogShowUtil.getInstance().setIsStartShowingDialog(true);
            RecordHomeDialogShowUtil.getInstance().dequeueDialog(queueData.getParentType());
            if (!dialogShown) {
                RecordHomeDialogShowUtil.getInstance().continueStartDialogQueue();
            }
            return null;
        });
    }
}
