/*
 * Shows one status-filtered list of the user's published recruitment posts and handles every
 * action on those posts. Data flows one way: getData asks MyRecruitFragmentViewModel for a page,
 * the mMyRecruitList observer merges that page into the fragment's list and hands it to
 * MyRecruitAdapter, and each item action in callbacks starts a view model request. The result of
 * that request arrives through LiveData and usually ends in autoRefresh reloading the first page.
 * Paging uses a page number for non-zero statuses and a nextState cursor for status 0, and
 * isFirstPage decides which one applies. Observers and views are wired once in onCreate, and every
 * onResume reloads the list.
 */
package com.torlanex.workimpl.ui.myrecruit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workimpl.repo.WorkRepository
import com.torlanex.workimpl.ui.findworker.view.published.WorkTopCardPublishedCallbacks
import com.torlanex.workimpl.util.WorkExtendedRecruitmentUtil
import com.torlanex.workimpl.util.WorkerForceAuthCheckUtil
import com.torlanex.workimpl.util.recruit.WorkModifyRecruitUtil
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.compat.service.LoginNavigationService
import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.dialog.buydialog.OnPayCallback
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.getDp
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.scaffold.extension.getCompactColor
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.extension.logE
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.extension.subscribeIoObserveMain
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentMyRecruitBinding
import java.util.Calendar

/**
 * Without getInstance the arguments bundle is absent, so status reads as 0.
 */
class MyRecruitFragment : BasicUiFragment() {

    //已上报展示埋点的招工信息pid
    private val markSet = mutableSetOf<Int>()

    /**
     * Reloads from the start: with page 1 and a null cursor, isFirstPage is true for every status,
     * so getData clears the no-more-data flag and the observer replaces the list instead of
     * appending to it.
     */
    fun autoRefresh() {
        getData(1, null)
    }

    companion object {
        /**
         * Stores status in the arguments bundle so it survives fragment recreation; the lazy
         * status property reads it back.
         */
        fun getInstance(status: Int): MyRecruitFragment {
            val fragment = MyRecruitFragment()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so the arguments are read once, on first access; a missing bundle or key yields 0.
     */
    val status: Int by lazy {
        arguments?.getInt("status", 0) ?: 0
    }

    /**
     * Page path sent with every click-tracking call and passed to the bean purchase dialog.
     */
    val pageText: String
        get() = "/user/recruit/info"

    private val vb: WorkFragmentMyRecruitBinding by viewBindings()
    /**
     * Null when this fragment has no parent fragment; every use goes through ?., so VIP tips
     * handling is then skipped.
     */
    private var mActivityViewModel: MyRecruitActivityViewModel? = null
    /**
     * Last page number delivered by the list observer; load-more requests page + 1.
     */
    private var page = 1
    /**
     * Cursor returned with the last page, used for paging when status is 0; set to "" when the
     * response has no data.
     */
    private var nextState: String? = null
    /**
     * Rows accumulated across pages; the adapter is given this list, and the tracking events use
     * its positions.
     */
    private val list = ArrayList<MyRecruitItemBean>()
    private var adapter: MyRecruitAdapter? = null
    /**
     * Total vertical scroll since the last pull-to-refresh; it drives the alpha of the VIP tips
     * view.
     */
    private var offsetY: Int = 0
    /**
     * When true, getData requests type 2 instead of 0, and an empty first page under status 1 no
     * longer switches the parent fragment to the all tab.
     */
    private var isOnlyEnterprise = false

    val vm by viewModels<MyRecruitFragmentViewModel>()

    /**
     * Item actions from the adapter; most only start a view model request, and the matching
     * observer in subscribeData finishes the work.
     */
    private val callbacks = WorkTopCardPublishedCallbacks(
        operationCallback = { _, data ->
            if (data.approval_status == 7 || data.status == 7) {
                // Items whose status or approval status is 7 go straight to the publish screen
                // with their pid, without loading the detail first.
                WorkARouteNavigationUtil.navigationPublishRecruitmentActivity(
                    pid = data.pid.toLong()
                )
            } else {
                // The detail arrives in mWorkEditInfoLiveData, whose observer opens the modify
                // screen and sets republish only when the pair's first value is 3.
                vm.getDetail(data.pid.toLong())
            }
        },
        fullCallback = { _, data ->
            vm.full(data.pid.toString())
        },
        deleteCallback = { _, data ->
            vm.deletePublishedJob(data.pid)
        },
        stopCallback = { _, data ->
            vm.stopEnterpriseWork(data.pid.toLong())
        },
        refreshAnnualCount = { _, bean ->
            vm.getRefreshAnnualCount(bean.pid.toString())//刷新职位功能
        },
        bottomJumpCallback = { _, data ->
            WorkARouteNavigationUtil.navigationWorkDetailActivity(
                this@MyRecruitFragment,
                data.pid.toString()
            )
        },
        stickCallback = { _, data, it, timestamp ->
            vm.setStickyTopStatus(data.pid.toLong(), it, timestamp)
        },
        reEditCallback = {
            context?.let { c ->
                WorkExtendedRecruitmentUtil.handleExtendedRecruitment(
                    c,
                    it.pid.toLong(),
                    it.pub_type.toString()
                ) { autoRefresh() }
            }
        },
        reVIPNewCallback = { bean ->
            when (bean.pub_type) {
                // pub_type 2 first checks the enterprise quota. For example, vip_job_num 4 against
                // vip_conf_job_num 5 republishes at once, while 5 against 5 offers the paid
                // dialog, and only when notified is 0.
                2 -> {
                    // A response where success() is false is dropped without any feedback to the
                    // user.
                    WorkRepository().getEnterpriseEquity().subscribeIoObserveMain().subscribe {
                        if (it.success()) {
                            if (it.data.vip_job_num < it.data.vip_conf_job_num) {
                                vm.reVipPublish(bean.pid.toString())
                            } else {
                                if (it.data.notified == 0) {
                                    context?.let { ct ->
                                        MyRecruitUtil.vipPayDialog(ct, 0,
                                            {

                                            },
                                            {
                                                // 付费发布：先获取编辑信息再重新发布（同详情页）
                                                vm.getDetail(bean.pid.toLong(), 3)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }.ignore()
                }
                // Types 1 and 3 load the detail in mode 3, which the mWorkEditInfoLiveData
                // observer turns into a modify screen opened with republish true.
                1, 3 -> {
                    vm.getDetail(bean.pid.toLong(), 3)
                }
                else -> {
                    // Any other type republishes directly; the reNormalPublish observer refreshes
                    // on status 1 or opens the bean top-up page on -1.
                    vm.reNormalPublish(bean.pid)
                }
            }
        }
    )

    /**
     * Click and display tracking for the adapter rows; each event sends the pid as the flow id.
     * The modify label and id are chosen together: approval status 7 gives id 39, otherwise
     * pub_type above 0 gives 15, and any other case gives 5.
     */
    private val event = TrackEventCallbacks<MyRecruitItemBean>(
        onModifyClickEvent = {
            markEventClickButton(
                pageText,
                0,
                if (it.approval_status == 7) "修改未发布" else if (it.pub_type > 0) "企业专区-修改" else "修改",
                "main",
                clickItemId = if (it.approval_status == 7) 39 else if (it.pub_type > 0) 15 else 5,
                flowPid = it.pid.toLong()
            )
        },
        onFullClickEvent = {
            markEventClickButton(
                pageText,
                0,
                "已招满",
                "main",
                clickItemId = 6,
                flowPid = it.pid.toLong()
            )
        },
        onDeleteClickEvent = {
            markEventClickButton(
                pageText,
                0,
                "删除",
                "main",
                clickItemId = 10,
                flowPid = it.pid.toLong()
            )
        },
        onStopClickEvent = {
            markEventClickButton(
                pageText,
                0,
                "企业专区-停止招工",
                "main",
                clickItemId = 17,
                flowPid = it.pid.toLong()
            )
        },
        onClickBtnEvent = { it ->
            AppMarKEventUtil.initialize()
                .clickRecruitmentInfo(
                    pageName = pageText, flowPid = it.pid, uuid = null,
                    item_order = list.indexOf(it), list_order = -1,
                )
        },
        onDisplayEvent = {
            if (it.pid !in markSet) {
                // Records the pid before reporting, so a row scrolled back into view is reported
                // once until pull-to-refresh clears markSet; autoRefresh does not clear it.
                markSet.add(it.pid)
                // item_order is the row's index in the accumulated list, so rows on later pages
                // continue counting from the earlier pages; it is -1 if the row is no longer in
                // the list.
                AppMarKEventUtil.initialize()
                    .displayRecruitmentInfo(
                        pageURL = "/user/recruit/info", flowPid = it.pid, uuid = null,
                        item_order = list.indexOf(it), list_order = -1,
                    )
            }
        }
    )

    /**
     * Observers and views are set up here rather than in onCreateView, so they register once per
     * fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "onCreate status=$status".logE()
        // Scoped to the parent fragment, so fragments under the same parent share the VIP tips
        // state.
        mActivityViewModel = parentFragment?.let {
            ViewModelProvider(it).get(MyRecruitActivityViewModel::class.java)
        }
        subscribeUI(vm)
        // Every observer uses the fragment itself as its lifecycle owner, so it stays active until
        // the fragment is destroyed, not just while the view exists.
        subscribeData()
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        "onCreateView status=$status".logE()
        // Returns the binding's root; its views were already configured in onCreate through
        // initView.
        return vb.root
    }

    private fun subscribeData() {
        // Each emission is a triple of the requested page, the cursor it was requested with, and
        // the response data, which may be null.
        vm.mMyRecruitList.observe(this) {
            val p = it.first
            val nS = it.second
            val data = it.third

            // Both indicators are stopped whatever the outcome, so a null or empty response still
            // ends the spinner.
            vb.refreshLayout.finishRefresh()
            vb.refreshLayout.finishLoadMore()

            // This local list shadows the field, and this.list below is the accumulated one; null
            // data counts as an empty page.
            val list = data?.project_list ?: listOf()
            page = p
            nextState = data?.next_state ?: ""

            // Uses the request cursor nS, not the new nextState, so a status-0 request sent with a
            // null cursor is still recognised as the first page.
            val firstPage = isFirstPage(p, nS)
            val enterpriseJobNum = data?.enterprise_job_num ?: 0

            // An empty first page shows the empty view; under status 1 it also asks the parent to
            // switch to the all tab, unless only enterprise posts are shown.
            if (firstPage && list.isEmpty()) {
                if (status == 1 && !isOnlyEnterprise) {//"正在招"修改状态后，选中"全部"
                    (parentFragment as? MyRecruitParentFragment)?.switchToAllTab()
                }
                vb.emptyView.visibility = View.VISIBLE
                vb.rvCommon.visibility = View.GONE
            } else if (isFirstPage(p, nS) && list.isNotEmpty() && this.list.isEmpty()) {
                vb.emptyView.visibility = View.GONE
                vb.rvCommon.visibility = View.VISIBLE
            }
            if (isFirstPage(p, nS)) {
                this.list.clear()
            }

            // On a first page the list was cleared just above, so this replaces the rows;
            // otherwise it appends them.
            this.list.addAll(list)

            // Status 0 stops load-more when the cursor comes back empty; other statuses stop only
            // on an empty page. For example, status 1 with 20 rows on page 3 still allows page 4.
            if (list.isNotEmpty()) {
                if (status == 0) {
                    if (nextState.isNullOrEmpty()) {
                        vb.refreshLayout.setNoMoreData(true)
                    }
                }
            } else {
                vb.refreshLayout.setNoMoreData(true)
            }

            adapter?.setNewDataList(this.list)

            // vip_deadline is in seconds and is compared with the current time in seconds, so a
            // missing deadline of 0 counts as expired. Within this class the tips are set back to
            // false only by the close listener.
            if (enterpriseJobNum > 0) {
                val vipDeadline = data?.vip_deadline ?: 0L
                if (vipDeadline < System.currentTimeMillis() / 1000) {
                    //vip未购买或已过期
                    mActivityViewModel?.setShowVipTipsView(true)
                }
            }
        }

        mActivityViewModel?.mShowVipTipsViewLiveData?.observe(this) {
            vb.openVipTipsView.show(it)
        }

        vm.mWorkEditInfoLiveData.observe(this) {
            val from = it.first
            val data = it.second
            WorkModifyRecruitUtil.actionModifyPublishRecruitmentActivity(
                mInfo = data,
                republish = from == 3,
            )
        }
        // Deleting, marking full, republishing and stopping all reload the first page once the
        // view model reports back.
        vm.mDelete.observe(this) {
            autoRefresh()
        }
        vm.mFull.observe(this) {
            autoRefresh()
        }
        vm.republish.observe(this) {
            autoRefresh()
        }
        vm.reNormalPublish.observe(this) {
            if (it.second.status == 1) {
                autoRefresh()
            } else if (it.second.status == -1) {
                CommonH5NavigationUtil.jumpToChargeBean(13)
            }
        }
        vm.stop.observe(this) {
            autoRefresh()
        }

        // Only the values 2, 3 and 6 show a toast, but every value reloads the list.
        vm.mStickyLiveData.observe(this) {
            when (it) {
                2 -> {
                    //取消置顶
                    context?.showShortToast("取消置顶成功！", 1)
                }
                3 -> {
                    //置顶
                    context?.showShortToast("置顶成功！", 1)
                }
                6 -> {
                    //预约置顶取消
                    context?.showShortToast("预约置顶已取消", 1)
                }
            }
            autoRefresh()
        }

        vm.showToastLiveData.observe(this) {
            it?.let {
                context?.showShortToast("$it", -2)
            }
        }

        // If annual refreshes remain, the job refreshes at once with isAnnual 1. Otherwise the
        // user confirms a paid refresh, and its cost is read from DataStore, with 0 when unset.
        vm.mAnnualConfigsLive.observe(this) {
            if (it.second.annualConsumeNum > 0) {
                vm.refreshJobs(it.first, isAnnual = 1)
            } else {
                context?.run {
                    val beanConsume =
                        DataStoreProxy.instance()
                            .getValue("find_work_refresh_job_bean", 0)
                    TextContentDoubleUnfilledBtWctDialog.Builder {
                        TextContentDoubleUnfilledBtWctDialog(this)
                    }.setContentText("刷新招工信息，更快招到人，是否刷新？")
                        .setBottomStartBtText("取消".tintWeakColor(this))
                        .setBottomEndBtText("${beanConsume}开工豆刷新".tintPrimaryColor(this))
                        .setTitleText("温馨提示")
                        .setOnDialogViewClickListener { popup, view ->
                            (popup as? TextContentDoubleUnfilledBtWctDialog)?.let { dia ->
                                if (view.id == dia.doubleUnfilledBtBinding.btBottomEnd.id) {
                                    // Only the end button triggers the refresh; any click
                                    // dismisses the dialog.
                                    vm.refreshJobs(it.first)
                                }
                            }
                            popup.dismissPopup()
                        }.build().show()
                }
            }
        }
        // needBuy null is ignored, 0 means the refresh is already done, and any other value opens
        // the bean purchase dialog.
        vm.mWorkerFlashResp.observe(this) { workerFlashResp ->
            when (workerFlashResp.needBuy) {
                null -> {
                }
                0 -> {
                    // For example, annual_consumed 1 produces a toast counting one annual use,
                    // while null or 0 falls back to the generic message.
                    if ((workerFlashResp.annual_consumed ?: 0) > 0) {
                        context?.showShortToast("已消耗${workerFlashResp.annual_consumed ?: 0}次年度套餐刷新职位权益", 0)
                    } else {
                        context?.showShortToast("已为您刷新，请及时接通牛人电话", 0)
                    }
                    workerFlashResp.pid?.let { pid ->
                        vm.markRecruitRefresh(pid.toInt(), true)
                    }
                    autoRefresh()
                }
                else -> {
                    // The dialog opens only when both hasNums and pid are present; otherwise the
                    // response is dropped.
                    val haveNum = workerFlashResp.hasNums
                    val pid = workerFlashResp.pid
                    if (haveNum != null && pid != null) {
                        refreshJobBuyKaigongdou(haveNum, pid.toInt())
                    }
                }
            }
        }
    }

    private fun initView() {
        // Statuses 1, 3, 4 and 7 name their tab in the empty text, and any other status uses the
        // generic wording.
        vb.tvEmptyTips.text = "暂时没有${
            when (status) {
                1 -> "正在招"
                3 -> "未通过"
                4 -> "已招满"
                7 -> "待发布"
                else -> "符合条件"
            }
        }的招工信息"
        // start is captured before the append, so the span covers exactly the middle segment; with
        // INCLUSIVE_EXCLUSIVE, text inserted at its start would take the colour but text added at
        // its end would not.
        vb.tvEmptyTitle.text = SpannedString(SpannableStringBuilder().apply {
            append("发布招工后可连接")
            val span = ForegroundColorSpan(vb.root.context.getCompactColor(R.color.scaffold_other_17))
            val start = length
            append("数千万")
            setSpan(
                span,
                start,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("在线工友")
        })
        // The year is the current Calendar year minus one, computed once when the view is set up.
        vb.tvEmptyTime.text =
            "仅展示${Calendar.getInstance().get(Calendar.YEAR) - 1}.01.01后发布的招工信息"

        // Status 0 shows the fuller empty block, and every other status shows only the tips text.
        if (status == 0) {
            vb.llEmptyAll.visibility = View.VISIBLE
            vb.tvEmptyTips.visibility = View.GONE
        } else {
            vb.llEmptyAll.visibility = View.GONE
            vb.tvEmptyTips.visibility = View.VISIBLE
        }
        // A logged-out user is sent to login first; a logged-in user must pass the force-auth
        // check before the publish screen opens.
        vb.tvEmtpyPublish.setOnClickListener {
            if (!UserManager.isLogin()) {
                ServiceHelper.getServiceProvider(LoginNavigationService::class.java)
                    ?.startLoginActivity()
            } else {
                context?.let {
                    WorkerForceAuthCheckUtil.checkForceAuth(it) { pass ->
                        if (pass) {
                            WorkPublishRecruitUtil.navigationPublishRecruitment(1, 0)
                        }
                    }
                }
            }
        }

        vb.rvCommon.run {
            layoutManager = LinearLayoutManager(context)
            // Inside run, adapter refers to the RecyclerView's property; also stores the same
            // instance in the fragment field that the list observer updates.
            adapter = MyRecruitAdapter().apply {
                this.callbacks = this@MyRecruitFragment.callbacks
                this.event = this@MyRecruitFragment.event
                setNewDataList(list)
            }.also {
                this@MyRecruitFragment.adapter = it
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    offsetY += dy
                    val viewHeight = 24.getDp()
                    // For example, if 24.getDp() returns 72, an offsetY of 36 gives alpha 0.5,
                    // anything past 72 stays at 1, and scrolling back lowers the value again
                    // because dy is negative.
                    val alpha = Math.min(1f, offsetY.toFloat() / viewHeight.toFloat())
                    vb.openVipTipsView.changeLayoutParam(alpha)
                }
            })
        }

        vb.refreshLayout.run {
            // Load-more stays off while the rows do not fill the screen.
            setEnableLoadMoreWhenContentNotFull(false)
            // Pull-to-refresh resets the scroll offset and the display tracking before reloading.
            setOnRefreshListener {
                offsetY = 0
                markSet.clear()
                getData(1, null)
            }
            // Passes the stored cursor as well as the next page number, so status 0 pages by
            // cursor.
            setOnLoadMoreListener {
                getData(page + 1, nextState)
            }
        }

        vb.openVipTipsView.setOnClickCloseListener {
            mActivityViewModel?.setShowVipTipsView(false)
        }
    }

    /**
     * For status 0, the page number is ignored and only an empty cursor means first page. For
     * other statuses, only page 1 counts: status 0 with cursor "" is true at any page, cursor "x"
     * is false, and status 3 with page 2 is false.
     */
    private fun isFirstPage(page: Int, nextState: String?): Boolean {
        return if (status == 0 && nextState.isNullOrEmpty()) {
            true
        } else {
            if (status == 0 || page != 1) {
                false
            } else {
                true
            }
        }
    }

    private fun getData(page: Int, nextState: String?) {

        // Clears the no-more-data flag only on a first-page request, so load-more works again
        // after a reload.
        if (isFirstPage(page, nextState)) {
            vb.refreshLayout.setNoMoreData(false)
        }
        vm.getPublishRecruit(
            page,
            nextState,
            status,
            if (isOnlyEnterprise) 2 else 0)
    }

    /**
     * 刷新弹出 开工豆购买
     */
    private fun refreshJobBuyKaigongdou(haveNum: Int, pid: Int) {
        // Uses the same DataStore key as the confirm dialog, so both show the same cost.
        val beanConsume =
            DataStoreProxy.instance()
                .getValue("find_work_refresh_job_bean", 0)
        val manager: BuyWorkBeanManager = BuyWorkBeanManager.Builder()
            .setType(11)
            .setPage(pageText)
            .setConsumeNum(beanConsume)
            .setHaveNum(haveNum)
            .setFlow_id(pid)
            .build()
        val mBuyWorkBeanManager = BuyWorkBeanDialog(requireActivity())
        mBuyWorkBeanManager.show(manager)
        // Cancelling and a failed payment both mark the job as not refreshed; only a successful
        // payment marks it refreshed.
        mBuyWorkBeanManager.onCancelCallback = {
            //不刷新职位排序
            vm.markRecruitRefresh(pid, false)
        }
        mBuyWorkBeanManager.onPayCallback = object : OnPayCallback {
            override fun onPayResultSuccess() {
                // Posted to refreshLayout, so the marking and the toast run after autoRefresh
                // below has already started the reload.
                vb.refreshLayout.post {
                    vm.markRecruitRefresh(pid, true)
                    context?.showShortToast("刷新成功", 1)
                }

                autoRefresh()
            }

            override fun onPayFailed() {
                //支付失败
                vm.markRecruitRefresh(pid, false)
            }

        }
    }

    /**
     * Reloads on every resume, including the first display and the return from the publish and
     * modify screens opened above.
     */
    override fun onResume() {
        super.onResume()
        autoRefresh()
    }

}
