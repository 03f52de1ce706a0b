/*
 * Shows a bottom sheet for one job posting with three actions: close, mark the job as filled, or
 * refresh the posting. The filled action picks its endpoint by the job's pub_type. The refresh
 * action first loads activity config 5. If that config reports a positive annualConsumeNum, the
 * job is refreshed on the annual package; otherwise a confirmation quoting the bean cost comes
 * first. When the refresh response asks for a purchase, a purchase dialog opens, and a successful
 * payment retries the refresh. Each request shows its loading state on the top activity, and each
 * successful result goes through refreshNotify so the surrounding list and the caller can reload.
 */
package com.torlanex.workimpl.ui.popup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torlanex.workimpl.bean.dto.resp.WorkerFlashResp
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.repo.WorkListRepository
import com.torlanex.workimpl.repo.WorkerListRepository
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.keel.error.BusinessException
import com.jz.basic.network.ApiManager
import com.jz.basic.popup.TaggedPopup
import com.jz.common.AppGlobal
import com.jz.common.R
import com.jz.common.bean.ActivityCustomConfigsBean
import com.jz.common.bean.JobExpireData
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.dialog.buydialog.OnPayCallback
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.workimpl.databinding.WorkDialogJobInfoStatusOnlyTipsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *@Description: 还招人吗-弹窗
 **/
class DialogJobInfoStatusOnlyTips(
    var mContext: Context, private val jobData: JobExpireData,
    private var mPageType: Int = 0,
    private val refreshCallback: (() -> Unit)? = null
) : BottomSheetDialog(mContext, R.style.CommonBottomSheetDialog) {

    /**
     * Assigned in onCreate; every click listener reads it, so nothing may touch the views before
     * the dialog is created.
     */
    private lateinit var mViewBinding: WorkDialogJobInfoStatusOnlyTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap outside the sheet does not close it; the close icon and the completed flows below
        // call dismiss.
        this.setCanceledOnTouchOutside(false)
        mViewBinding = WorkDialogJobInfoStatusOnlyTipsBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        // A null title shows as empty text, and line breaks are removed so the content reads as
        // one run of text.
        mViewBinding.tvContent.text = (jobData.title ?: "").replace("\n", "")

        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mViewBinding.btnFull.setOnClickListener {
            // The tracking seat depends on the page type: 0 gives 47, any other value gives 39.
            clickEvent(if (mPageType == 0) 47 else 39, "我招满了")
            // A pub_type of 0 goes through the worker list repository with status 0; any other
            // pub_type calls stopEnterpriseWork with the pid instead.
            if (jobData.pub_type == 0) {
                WorkerListRepository.setFullTagStatus(jobData.pid.toString(), 0)
                    .compose(
                        LoadingCountProcessTransformer(
                            ActivityLoadingCountProcessor(AppGlobal.instance.topActivityOfStack, null)
                        )
                    )
                    .subscribeIo()
                    .exceptionSystemOrBusiness()
                    .subscribe({ root: RespRoot<*> ->
                        if (root.success()) {
                            // Only a successful response tells listeners to reload.
                            refreshNotify()
                        }
                        // The sheet closes after any response that arrives, successful or not; on
                        // an error it stays open and shows a toast.
                        dismiss()
                    }, { e ->
                        showShortToast(
                            context, e.message ?: "出错了！请稍后在试", -2
                        )
                    }).ignore()
            } else {
                // This branch sets its IO and main-thread schedulers explicitly rather than
                // through the subscribeIo extension.
                ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                    .stopEnterpriseWork(mapOf("pid" to jobData.pid))
                    .compose(
                        LoadingCountProcessTransformer(
                            ActivityLoadingCountProcessor(AppGlobal.instance.topActivityOfStack, null)
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .exceptionSystemOrBusiness()
                    .subscribe({ root: RespRoot<*> ->
                        if (root.success()) {
                            refreshNotify()
                        }
                        dismiss()
                    }, { e ->
                        showShortToast(
                            context,
                            e.message ?: "出错了！请稍后在试",
                            -2
                        )
                    }).ignore()
            }

        }
        mViewBinding.btnRefresh.setOnClickListener {
            clickEvent(if (mPageType == 0) 48 else 40, "刷新岗位")
            // The config is fetched on every tap, so the choice between the annual path and the
            // bean path follows the current server state.
            CommonRepository.getActivityAnnualConfigs(5)
                .compose(
                    LoadingCountProcessTransformer(
                        ActivityLoadingCountProcessor(AppGlobal.instance.topActivityOfStack, null)
                    )
                )
                .exceptionSystemOrBusiness()
                .observeMain()
                .subscribe({ root: RespRoot<ActivityCustomConfigsBean> ->
                    if (root.success()) {

                        // With annualConsumeNum 3, for example, the job is refreshed at once on
                        // the annual package and no confirmation appears.
                        if (root.data.annualConsumeNum > 0) {
                            refresh(1)
                        } else {
                            // The bean cost comes from the data store with a default of 0. A
                            // stored 10 labels the confirm button "10开工豆刷新".
                            val refreshJobBean = DataStoreProxy.instance()
                                .getValue("find_work_refresh_job_bean", 0).toString()
                            TextContentDoubleUnfilledBtWctDialog.Builder<TextContentDoubleUnfilledBtWctDialog>({ TextContentDoubleUnfilledBtWctDialog(mContext) })
                                .setContentText("刷新招工信息，更快招到人，是否刷新？")
                                .setBottomStartBtText(tintWeakColor("取消", mContext))
                                .setBottomEndBtText(tintPrimaryColor("${refreshJobBean}开工豆刷新", mContext))
                                .setTitleText("温馨提示")
                                .setOnDialogViewClickListener { popup: TaggedPopup, v: View ->
                                    val realPopup = popup as? TextContentDoubleUnfilledBtWctDialog
                                    // Only the end button starts a bean refresh; the safe cast
                                    // means a popup of another type never refreshes.
                                    if (realPopup != null && v.id == realPopup.doubleUnfilledBtBinding.btBottomEnd.id) {
                                        refresh(0)
                                    }
                                    // Either button closes the confirmation.
                                    popup.dismissPopup()
                                }.build().show()
                        }
                    }
                }, { e ->
                    showShortToast(
                        context, e.message ?: "出错了！请稍后在试", -2
                    )
                }).ignore()
        }
    }

    override fun show() {
        super.show()
        // Both display times are recorded on every show; the second is kept per job pid.
        SPCompatUtils.saveJobInfoDialogStatusShowTime()
        SPCompatUtils.saveJobInfoDialogStatusOnlyShowTime(jobData.pid)
        // Logs the modal exposure on the current tracking page.
        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "您还招人吗")
    }

    private fun clickEvent(seat: Int, title: String) {
        // The button title and seat are sent to tracking with "popup" as the area.
        AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), title, seat, "popup")
    }

    //刷新
    //刷新开工豆
    private fun refreshJobBuyBean(
        haveNum: Int, pid: Int, ac: Activity, callback: (() -> Unit)? = null
    ) {
        // Reads the same stored cost as the confirmation, so the purchase dialog charges the
        // amount the user was shown.
        val refreshJobBean = DataStoreProxy.instance().getValue("find_work_refresh_job_bean", 0)
        BuyWorkBeanDialog(ac).apply {
            // Type 11 and the job pid as flow id identify this purchase as a job refresh.
            show(
                BuyWorkBeanManager.Builder()
                    .setType(11)
                    .setPage(MarkCompatUtil.getMarKatPage())
                    .setConsumeNum(refreshJobBean)
                    .setHaveNum(haveNum)
                    .setFlow_id(pid)
                    .build()
            )
            // Cancelling the purchase leaves this sheet open with nothing changed.
            onCancelCallback = {

            }
            onPayCallback = object : OnPayCallback {
                override fun onPayResultSuccess() {
                    // After payment the refresh runs again on the default bean path, and the
                    // callback then closes this sheet.
                    refresh()
                    callback?.invoke()
                }

                override fun onPayFailed() {
                }
            }
        }
    }

    /**
     * Resets tab 1 through the data bus, then runs the caller's callback, if one was given.
     */
    private fun refreshNotify() {
        WorkDataBusManager.postFindWorkerTabReSet(1)
        refreshCallback?.invoke()
    }

    //刷新职位 0开工豆1标准年度套餐
    private fun refresh(isAnnual: Int = 0) {
        WorkListRepository.refreshJobs(jobData.pid.toString(), isAnnual).compose(
            LoadingCountProcessTransformer(
                ActivityLoadingCountProcessor(AppGlobal.instance.topActivityOfStack, null)
            )
        ).exceptionSystemOrBusiness().subscribeIo().observeMain()
            .subscribe({ root: RespRoot<WorkerFlashResp> ->
                if (root.success()) {
                    // The response pid is replaced with the dialog's own pid, which the purchase
                    // branch below depends on.
                    root.data.pid = jobData.pid.toInt()
                    // A null needBuy does nothing. A value of 0 means the refresh went through;
                    // any other value starts a purchase.
                    if (root.data.needBuy != null) {
                        if (root.data.needBuy == 0) {
                            // 刷新职位成功
                            showShortToast(context, if ((root.data.annual_consumed ?: 0) > 0) {
                                "已消耗${root.data.annual_consumed ?: 0}次年度套餐刷新职位权益"
                            } else {
                                "已为您刷新，请及时接通牛人电话"
                            }, 0)
                            refreshNotify()
                            dismiss()
                        } else {
                            val ac = AppGlobal.instance.topActivityOfStack
                            // A purchase opens only when a top activity and hasNums are both
                            // present; otherwise the response is dropped without feedback.
                            if (ac != null && root.data.hasNums != null && root.data.pid != null) {
                                // hasNums becomes the purchase dialog's owned count, and
                                // dismissing this sheet waits until the purchase succeeds.
                                refreshJobBuyBean(root.data.hasNums!!, root.data.pid!!, ac) {
                                    dismiss()
                                }
                            }
                        }
                    }
                } else if (root.code == 1002) {
                    // Code 1002 warns that the enterprise refresh rights are used up and that the
                    // next refresh will spend beans.
                    showShortToast(
                        context, "您的刷新职位企业权益已用完，再次点击刷新将会消耗开工豆", -2
                    )
                }
            }, { e ->
                if (e is BusinessException && e.code == 1002) {
                    // The same 1002 warning appears when the code arrives as a BusinessException.
                    showShortToast(
                        context, "您的刷新职位企业权益已用完，再次点击刷新将会消耗开工豆", -2
                    )
                } else {
                    // Every other error shows its message, or a generic retry text when the
                    // message is null.
                    showShortToast(
                        context, e.message ?: "出错了！请稍后在试", -2
                    )
                }
            }).ignore()
    }


}
