/*
 * A card view for the user's currently published recruitment post. It inflates its binding and
 * passes the post bean to MyRecruitViewHolder with a set of callbacks. It also shows browse, view
 * and call counters with red-dot tips. Most callbacks forward card actions (detail, full, stop,
 * sticky, refresh, republish) to MyRecruitFragmentViewModel through viewModel?, so they do nothing
 * until initViewModel(fragment) has created it. initViewModel then observes that view model's
 * LiveData to show toasts and dialogs or post a tab reset through WorkDataBusManager.
 * setPublishedCardInfo must run to set mPid before the counter areas react to clicks.
 */
package com.torlanex.workimpl.ui.findworker.view.published

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torlanex.workimpl.repo.WorkRepository
import com.torlanex.workimpl.ui.myrecruit.MyRecruitFragmentViewModel
import com.torlanex.workimpl.ui.myrecruit.MyRecruitUtil
import com.torlanex.workimpl.ui.myrecruit.MyRecruitViewHolder
import com.torlanex.workimpl.util.WorkExtendedRecruitmentUtil
import com.torlanex.workimpl.util.recruit.WorkModifyRecruitUtil
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.dialog.buydialog.OnPayCallback
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.extension.subscribeIoObserveMain
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkWorkerTopCardPublishedPassedNewBinding

/**
 * 描述：平台招工我发布，通过
 */
class WorkerTopCardPublishedContainerNew : ConstraintLayout {

    /**
     * Post title passed to the call-record screen; setPublishedCardInfo sets it with newlines
     * removed, and it stays empty until then.
     */
    private var mTitle: String = ""
    internal var viewModel: MyRecruitFragmentViewModel? = null
    private lateinit var viewHolder: MyRecruitViewHolder
    private lateinit var callbacks: WorkTopCardPublishedCallbacks
    /**
     * Zero means no post is bound yet, and the three counter click handlers return early in that
     * state.
     */
    private var mPid: Int = 0
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
            context, attrs, defStyleAttr
    )

    /**
     * Inflated with attachToRoot true, so it becomes this layout's child on first access, which is
     * initView during init. The delegate must be declared above the init block, or init would read
     * it before it is initialised.
     */
    private val mViewBinding: WorkWorkerTopCardPublishedPassedNewBinding by lazy {
        WorkWorkerTopCardPublishedPassedNewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Must run before setPublishedCardInfo, which needs the viewHolder created here.
        initView()
        callbacks = WorkTopCardPublishedCallbacks(
                operationCallback = { _, bean ->
                    bean.apply {
                        val approvalStatus = bean.approval_status
                        // Either field equal to 7 opens the publish screen for this pid instead of
                        // requesting the detail through the view model.
                        if (approvalStatus == 7 || bean.status == 7) {
                            WorkARouteNavigationUtil.navigationPublishRecruitmentActivity(pid = pid.toLong())
                        } else {
                            viewModel?.getDetail(pid)
                        }
                    }
                },
                fullCallback = { _, bean ->
                    viewModel?.full(bean.pid.toString())
                },
                stopCallback = { _, bean ->
                    viewModel?.stopEnterpriseWork(bean.pid)
                },
                refreshAnnualCount = { _, bean -> // 刷新年卡数量
                    viewModel?.getRefreshAnnualCount(bean.pid.toString())
                }, bottomJumpCallback = { _, bean -> // 底部跳转到招工详情
                    (context as? FragmentActivity)?.let { activity ->
                        WorkARouteNavigationUtil.navigationWorkDetailActivity(activity, bean.pid.toString())
                    }
                }, stickCallback = { _, bean, status, position -> // 置顶
                    viewModel?.setStickyStatus(bean.pid, status)
                }, reEditCallback = { bean ->
                    WorkExtendedRecruitmentUtil.handleExtendedRecruitment(context, bean.pid.toLong(), bean.pub_type.toString()) {
                        // Runs after handleExtendedRecruitment finishes its flow and posts a
                        // find-worker tab reset with argument 1.
                        com.torlanex.workimpl.common.databus.WorkDataBusManager.postFindWorkerTabReSet(1)
                    }
                }, reVIPNewCallback = { bean ->
                    when (bean.pub_type) {
                        2 -> { // VIP招工
                            // The post is republished only while used VIP slots are below the
                            // configured limit; for example, vip_job_num 3 with vip_conf_job_num 5
                            // calls reVipPublish. At or above the limit, the pay dialog appears
                            // only when notified is 0, and an unsuccessful response does nothing.
                            WorkRepository().getEnterpriseEquity().subscribeIoObserveMain()
                                    .subscribe {
                                        if (it.success()) {
                                            if (it.data.vip_job_num < it.data.vip_conf_job_num) {
                                                viewModel?.reVipPublish(bean.pid.toString())
                                            } else {
                                                if (it.data.notified == 0) {
                                                    MyRecruitUtil.vipPayDialog(
                                                            context, 0,
                                                            vipPayCallbackOne(),
                                                            vipPayCallbackTwo(this, bean)
                                                    )
                                                }
                                            }
                                        }
                                    }.ignore()
                        }
                        // Types 1 and 3 load the detail with a second argument of 3. The
                        // mWorkEditInfoLiveData observer passes first == 3 as a flag to the modify
                        // screen.
                        1, 3 -> {
                            viewModel?.getDetail(bean.pid, 3)
                        }
                        else -> {
                            // Any other pub_type, including 0, goes through the normal republish
                            // request, whose result is handled by the reNormalPublish observer.
                            viewModel?.reNormalPublish(bean.pid)
                        }
                    }
                }
        )
    }

    private fun vipPayCallbackOne(): () -> Unit {
        return {

        }
    }

    private fun vipPayCallbackTwo(container: WorkerTopCardPublishedContainerNew, bean: MyRecruitItemBean): () -> Unit {
        return {

        }
    }

    /**
     * Set by the host; invoked after a successful sticky change and after a refresh that needed no
     * purchase.
     */
    private var refreshCallback: (() -> Unit)? = null

    fun setRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    private fun initView() {
        viewHolder = MyRecruitViewHolder(mViewBinding.root)
        // The only click handler here that does not depend on mPid.
        mViewBinding.tvManageRecruitment.setOnClickListener {
            WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
        }
        mViewBinding.ctlWorkerBrowse.apply {
            setOnClickListener {
                if (mPid == 0) return@setOnClickListener
                CommonH5NavigationUtil.jumpToWatchUserScan(mPid, "/find/worker") // 跳转至谁浏览过列表（H5）
                // Hides the red dot locally right after navigating; the next setPublishedCardInfo
                // sets it again from has_new.
                mViewBinding.ivBrowseRedTip.visibility = View.GONE
                AppMarKEventUtil.initialize().clickButton("/find/worker", 0, "谁浏览过", "main", 30)
            }
        }
        mViewBinding.ctlWorkerLook.apply {
            setOnClickListener {
                if (mPid == 0) return@setOnClickListener
                CommonH5NavigationUtil.jumpToWatchUserRecruit(mPid, "/find/worker")
                mViewBinding.ivLookRedTip.visibility = View.GONE
                AppMarKEventUtil.initialize().clickButton("/find/worker", 0, "谁查看过详情", "main", 31)
            }
        }
        mViewBinding.ctlWorkerCall.apply {
            setOnClickListener {
                if (mPid == 0) return@setOnClickListener
                WorkARouteNavigationUtil.navigationCallMeRecordActivity(mPid, mTitle)
                mViewBinding.ivCallRedTip.visibility = View.GONE
                AppMarKEventUtil.initialize().clickButton("/find/worker", 0, "谁联系过", "main", 32)
            }
        }
    }

    fun initViewModel(fragment: Fragment) {
        // The view model is scoped to the fragment and created only once, and only when the view's
        // context is a FragmentActivity. Observers use the fragment's viewLifecycleOwner, so this
        // must be called after the fragment's view exists.
        if (context is FragmentActivity && viewModel == null) {
            viewModel = ViewModelProvider(fragment)[MyRecruitFragmentViewModel::class.java]
        }
        viewModel?.let { vm ->
            vm.mSticky.observe(fragment.viewLifecycleOwner) {
                // The value is a Triple: third is the success flag and second is the resulting
                // status string. Only a successful change shows a toast and triggers
                // refreshCallback, and unknown statuses still trigger the refresh.
                if (it.third) {
                    when (it.second) {
                        "resume" -> { // 开启置顶
                            context.showShortToast("置顶成功!", 1)
                        }
                        "online" -> {
                            context.showShortToast("取消置顶成功", 1)
                        }
                        "offline" -> {
                            context.showShortToast("取消置顶成功!", 1)
                        }
                        else -> {

                        }
                    }
                    refreshCallback?.invoke()
                }
            }
            vm.mFull.observe(fragment.viewLifecycleOwner) { // 收满关闭
                com.torlanex.workimpl.common.databus.WorkDataBusManager.postFindWorkerTabReSet(1)
            }
            vm.republish.observe(fragment.viewLifecycleOwner) {
                com.torlanex.workimpl.common.databus.WorkDataBusManager.postFindWorkerTabReSet(1)
            }
            vm.reNormalPublish.observe(fragment.viewLifecycleOwner) {
                // Status 1 resets the tab, and -1 opens the top-up page with argument 13. Any
                // other status is ignored.
                if (it.second.status == 1) {
                    com.torlanex.workimpl.common.databus.WorkDataBusManager.postFindWorkerTabReSet(1)
                } else if (it.second.status == -1) {
                    CommonH5NavigationUtil.jumpToChargeBean(13)
                }
            }
            vm.stop.observe(fragment.viewLifecycleOwner) {
                com.torlanex.workimpl.common.databus.WorkDataBusManager.postFindWorkerTabReSet(1)
            }
            vm.showToastLiveData.observe(fragment.viewLifecycleOwner) {
                it?.let {
                    context.showShortToast("$it", -2)
                }
            }
            vm.mWorkEditInfoLiveData.observe(fragment.viewLifecycleOwner) {
                WorkModifyRecruitUtil.actionModifyPublishRecruitmentActivity(it.second, it.first == 3)
            }
            vm.mAnnualConfigsLive.observe(fragment.viewLifecycleOwner) { it ->
                if (it.second.annualConsumeNum > 0) { // 当年有消耗次数
                    vm.refreshJobs(it.first, 1)
                } else {
                    val beanName = DataStoreProxy.instance().getValue("find_work_refresh_job_bean", 0)
                    val showContent = "${beanName}开工豆刷新" // 刷新招工开工豆
                    TextContentDoubleUnfilledBtWctDialog.Builder {
                        TextContentDoubleUnfilledBtWctDialog(context)
                    }.setContentText("刷新招工信息，更快招到人，是否刷新？")
                            .setBottomStartBtText("取消".tintWeakColor(context))
                            .setBottomEndBtText(showContent.tintPrimaryColor(context))
                            .setTitleText("温馨提示").setOnDialogViewClickListener { popup, v ->
                                val dialog = popup as? TextContentDoubleUnfilledBtWctDialog
                                // Only the end button triggers the refresh, but any button click
                                // dismisses the dialog.
                                if (dialog?.doubleUnfilledBtBinding?.btBottomEnd?.id == v.id) {
                                    vm.refreshJobs(it.first)
                                }
                                popup.dismissPopup()
                            }.build().show()
                }
            }
            vm.mWorkerFlashResp.observe(fragment.viewLifecycleOwner) {
                it.apply {
                    // needBuy is handled in three ways: null is ignored, 0 means the refresh
                    // already succeeded, and any other value opens the purchase dialog.
                    when (needBuy) {
                        null -> {
                        }
                        0 -> {
                            // For example, annual_consumed 2 shows the toast with 2 package uses,
                            // while null or 0 shows the plain success text.
                            if ((annual_consumed ?: 0) > 0) { // 刷新成功-年卡
                                context.showShortToast("已消耗${annual_consumed ?: 0}次年度套餐刷新职位权益", 0)
                            } else {
                                context.showShortToast("已为您刷新，请及时接通牛人电话", 0)
                            }
                            pid?.let { _pid ->
                                vm.markRecruitRefresh(_pid, true)
                            }
                            refreshCallback?.invoke() // 刷新成功
                        }
                        else -> {
                            // The purchase dialog opens only when both pid and hasNums are present
                            // in the response.
                            pid?.let { _pid ->
                                hasNums?.let { _hasNums ->
                                    refreshJobBuyKaogongdou(_hasNums, _pid, fragment.requireActivity())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    fun refresh() {
        // Sends the flush_find_worker action through the in-process LocalBroadcastManager; nothing
        // else in this class calls this method.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("flush_find_worker"))
    }

    /**
     * 设置已发布卡片信息
     */
    fun setPublishedCardInfo(bean: MyRecruitItemBean) {
        mPid = bean.pid
        mTitle = bean.pro_title.orEmpty().replace("\n", "")
        viewHolder.setData(bean, callbacks)
        // approval_status 0 or 5 labels the card as under review, and every other value labels it
        // as actively recruiting.
        mViewBinding.tvMyRecruit.text = if (setOf(0, 5).contains(bean.approval_status)) "当前审核中的岗位" else "当前正在招的岗位"
        // 谁浏览过
        mViewBinding.ivBrowseRedTip.visibility = if ((bean.num_info?.expose?.has_new ?: 0) == 1) View.VISIBLE else View.GONE
        mViewBinding.tvBrowseNum.text = "${bean.num_info?.expose?.num ?: 0}"
        // 谁查看过
        mViewBinding.ivLookRedTip.visibility = if ((bean.num_info?.view?.has_new ?: 0) == 1) View.VISIBLE else View.GONE
        mViewBinding.tvLookNum.text = "${bean.num_info?.view?.num ?: 0}"
        // 谁联系过
        mViewBinding.ivCallRedTip.visibility = if ((bean.num_info?.call?.has_new ?: 0) == 1) View.VISIBLE else View.GONE
        mViewBinding.tvCallNum.text = "${bean.num_info?.call?.num ?: 0}"
        // pub_type 2 shows the VIP label and any other positive type shows the enterprise label. A
        // pub_type of 0 or less leaves the label's visibility as it was.
        if (bean.pub_type > 0) {
            mViewBinding.ivEnterpriseStatus.visibility = View.VISIBLE
            mViewBinding.ivEnterpriseStatus.setImageResource(if (bean.pub_type == 2)
                R.drawable.work_icon_find_worker_label_vip else R.drawable.work_icon_enterprise_label_enterprise)
        }
    }

    private fun refreshJobBuyKaogongdou(haveNum: Int, pid: Int, activity: FragmentActivity) {
        // Uses the same stored bean price as the confirm dialog, defaulting to 0. The dialog is
        // configured with type 11, this page path, the user's current balance and the pid as flow
        // id.
        val consumeNum = DataStoreProxy.instance().getValue("find_work_refresh_job_bean", 0)
        val buyManager = BuyWorkBeanManager.Builder().setType(11).setPage("/find/worker")
                .setConsumeNum(consumeNum).setHaveNum(haveNum).setFlow_id(pid).build()
        val dialog = BuyWorkBeanDialog(activity)
        // Cancelling marks the post as not refreshed.
        dialog.onCancelCallback = { viewModel?.markRecruitRefresh(pid, false) }
        dialog.show(buyManager)
        dialog.setOnPayCallback(object : OnPayCallback {
            override fun onPayResultSuccess() {// 支付成功
                // Posted through a view so the success handling runs on the main thread. This path
                // marks the post refreshed and shows a toast, but does not invoke refreshCallback.
                mViewBinding.clPublished.post {
                    viewModel?.markRecruitRefresh(pid, true)
                    JgjCommonToast.instance().showShortToast(context, "刷新成功", 1)
                }
            }

            override fun onPayFailed() {// 支付失败，取消支付
                // Payment failure or cancellation records the refresh as not done.
                viewModel?.markRecruitRefresh(pid, false)
            }
        })
    }

}
