/*
 * Runs the detail screen for one recruitment posting and adds three things on top of the base
 * detail activity: a recommended-jobs list, a native ad placed as that list's footer, and the
 * poster's own bottom action buttons. loadWorkRecommend creates the list adapter once and asks the
 * view model for the first page. initObserve then handles the view-model results: it fills the
 * list, opens the edit page, closes the screen or refreshes the shown fragment. mineWorkBtnInit
 * and enterpriseMineWorkBtnInit turn the project's status flags into a set of MineWorkOperation
 * values, which fillRecruitment may adjust. sortOperationBottomBtn then binds up to four of those
 * values to buttons whose clicks go back to mineWorkClick, which reads the shared mWorkProject,
 * mPid and mEditorWorkType at click time.
 */
package com.torlanex.workimpl.ui.workdetail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkType
import com.torlanex.workimpl.bean.workdetail.isHiring
import com.torlanex.workimpl.bean.workdetail.isSelf
import com.torlanex.workimpl.bean.workdetail.remainderDeadlineDay
import com.torlanex.workimpl.bean.workdetail.secondsToDay
import com.torlanex.workimpl.repo.WorkRepository
import com.torlanex.workimpl.ui.myrecruit.MyRecruitUtil
import com.torlanex.workimpl.ui.sticky.navigationStickPage
import com.torlanex.workimpl.util.WorkExtendedRecruitmentUtil
import com.torlanex.workimpl.util.WorkUtil
import com.torlanex.workimpl.util.recruit.WorkModifyRecruitUtil
import com.jz.ad.nativelist.utils.SimpleNativeBannerAdStatusListener
import com.jz.ad.nativelist.widget.NativeBannerAdView
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.DisplayUtils
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.extension.subscribeIoObserveMain
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDetailListTitleLayoutBinding
import io.reactivex.disposables.Disposable
import java.util.LinkedHashSet

class WorkDetailActivity : BaseWorkDetailActivity() {

    /**
     * Inflated on first use. loadWorkRecommend sets its title image, and it becomes the list
     * header only when a non-empty recommendation result arrives.
     */
    private val mListHead: WorkDetailListTitleLayoutBinding by lazy {
        WorkDetailListTitleLayoutBinding.inflate(layoutInflater)
    }

    /**推荐相关工作列表适配器*/
    private var mJobAdapter: WorkDetailListAdapter? = null
    private var disposable: Disposable? = null
    /**
     * Page index for recommendation requests, reset to 1 before the first request.
     */
    private var mDataPage: Int = 1
    /**
     * Created in onCreate, attached as a list footer by addBottomNativeAd, and removed from the
     * footer when the ad closes. onDestroy unregisters it from the lifecycle; while it is null,
     * addBottomNativeAd does nothing.
     */
    private var mNativeBannerAdView: NativeBannerAdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad view is built here so it already exists when the first recommendation result
        // calls addBottomNativeAd.
        initBottomNativeAd()
    }

    private fun initBottomNativeAd() {
        mNativeBannerAdView = NativeBannerAdView(this).apply {
            // The ad view observes the activity lifecycle; onDestroy removes this observer.
            lifecycle.addObserver(this)
            setBackgroundResource(R.drawable.scaffold_bg_fill_ffffff_r8dp)
            // Requests the ad for this slot key right away, even though the view only joins the
            // list once a recommendation result arrives.
            showNativeAd("index_recruit_info_bottom_native_ad")
            addNativeBannerAdStatusListener(object : SimpleNativeBannerAdStatusListener() {
                override fun onAdClose() {
                    super.onAdClose()
                    // this@apply is the ad view itself, so closing the ad takes it out of the list
                    // footer; if there is no adapter yet, nothing is removed.
                    mJobAdapter?.removeFooterView(this@apply)
                }
            })
        }
    }

    /*显示推荐列表*/
    fun loadWorkRecommend() {
        // Because of this null check, recommendations are requested only on the first call; later
        // calls do nothing while the adapter exists.
        if (mJobAdapter == null) {
            // The flag is true for any pub_type other than "0", and also when mWorkProject is
            // null.
            mJobAdapter = WorkDetailListAdapter(this, mWorkProject?.pub_type != "0")
            mListHead.ivDetailListTitle.setImageResource(R.drawable.work_icon_zgqx_title_tjgz)
            mJobAdapter?.setOnItemClickListener(mViewBinding.rvListView)
            mViewBinding.rvListView.adapter = mJobAdapter
            // Region code: city_no is used when it is not empty, otherwise province_no; with no
            // city at all it is "". For example, city_no "" and province_no "44" gives "44".
            val province_no = if (mWorkProject?.city != null) {
                if (TextUtils.isEmpty(mWorkProject?.city?.city_no)) {
                    mWorkProject?.city?.province_no
                } else {
                    mWorkProject?.city?.city_no
                }
            } else {
                ""
            }
            // A non-empty work_types list becomes its codes joined by "," (codes 3 and 7 give
            // "3,7"); a null or empty list falls back to mProWorkType.
            val isProject_types = if (mWorkProject?.work_types != null) {
                if (mWorkProject?.work_types?.size!! > 0) {
                    WorkUtil.joinToString(mWorkProject?.work_types, ",", WorkType::code)
                } else {
                    mProWorkType
                }
            } else {
                mProWorkType
            }
            mDataPage = 1
            // The result comes back through mFitJobLiveData, which initObserve handles.
            mViewModel.getRecommendFindWork(province_no, isProject_types, mPid, mDataPage, mJobAdapter?.data)
        }
    }

    private var mCallRefresh: Boolean = false
    override fun onDestroy() {
        super.onDestroy()
        // Disposes the held subscription and detaches the ad view's lifecycle observer after base
        // teardown.
        disposable?.dispose()
        mNativeBannerAdView?.let(lifecycle::removeObserver)
    }

    //开启推荐列表的曝光标记
    override fun exposureList() {
        // Turns on exposure marking for the recommendation list; before loadWorkRecommend has
        // built the adapter this is a no-op.
        mJobAdapter?.setEnableMark()
    }

    /**
     * Returns true when the user has already contacted (is_contact() == 1) or mFreeCodeForContact
     * is non-empty. Otherwise the answer depends on the project's free_contact_boss_num and on the
     * user's free_call_job_times being above 0, with a missing count treated as 0.
     */
    fun checkIsFreeCall(): Boolean {
        val is_contact = mWorkDetailRepo?.my_info?.call_phone_num?.is_contact() == 1
        if (!is_contact && TextUtils.isEmpty(mFreeCodeForContact)) {
            val canFreeCall = mWorkDetailRepo?.project?.free_contact_boss_num
                ?: 0 > 0 || (mWorkDetailRepo?.my_info?.free_call_job_times ?: 0) > 0
            return canFreeCall
        }
        return true
    }

    /**
     * -1 in planFromFindWork means no plan and maps to null; any other value passes through.
     */
    private val markPlan: Int? get() = if (planFromFindWork != -1) planFromFindWork else null

    /**
     * Only stick_status 1 and 2 count as pinned; a null project gives false.
     */
    private fun isTop(): Boolean = mWorkProject?.stick_status == 1 || mWorkProject?.stick_status == 2

    //监听结果
    override fun initObserve() {
        super.initObserve()
        // The header is added only for a non-empty result, but the footer and the bottom ad are
        // added on every emission, including an empty one.
        mViewModel.mFitJobLiveData.observe(this) {
            if (!it.isNullOrEmpty()) {
                mJobAdapter?.setHeaderView(mListHead.root)
                mJobAdapter?.addNewDataList(it)
            }
            mJobAdapter?.addFooterView(mListFooter.root)
            addBottomNativeAd()
        }

        // Navigates only when the edit info holds a project. The flag is true only when
        // mEditorWorkType is 3, which the republish paths of WORK_AGAIN set before calling
        // getEditInfo.
        mViewModel.mWorkEditInfoLiveData.observe(this) {
            //拿到编辑信息后跳转至修改页面
            if (it?.project != null) {
                WorkModifyRecruitUtil.actionModifyPublishRecruitmentActivity(
                    it,
                    mEditorWorkType == 3
                )
            }
        }

        // Any delete result closes the screen.
        mViewModel.mDeleteJobLiveData.observe(this) {
            finish()
        }

        mViewModel.mFullTagLiveData.observe(this) {
            displayFragment.refreshData()
        }
        // Shows a toast only for codes 2, 3 and 6; every value, known or not, still refreshes
        // displayFragment.
        mViewModel.mStickyLiveData.observe(this) {
            when (it) {
                2 -> showShortToast("取消置顶成功！", 1)
                3 -> showShortToast("置顶成功！", 1)
                6 -> showShortToast("预约置顶已取消", 1)
            }
            displayFragment.refreshData()
        }

    }

    //岗位操作
    fun mineWorkClick(type: MineWorkOperation) {
        // All six pin-related operations go to stickyRestriction, which acts on the current
        // stick_status rather than on which button was tapped.
        when (type) {
            MineWorkOperation.WORK_TOP,
            MineWorkOperation.WORK_CANCEL_TOP,
            MineWorkOperation.WORK_LENGTHEN_TOP,
            MineWorkOperation.WORK_CONTINUE_TOP,
            MineWorkOperation.WORK_SUBSCRIBE_TOP,
            MineWorkOperation.WORK_CANCEL_SUBSCRIBE_TOP -> stickyRestriction()

            // A non-dismissable confirm dialog: only the end ("确认") button deletes, and either
            // button closes the dialog.
            MineWorkOperation.WORK_DELETE -> {
                val dialog =
                    TextContentDoubleUnfilledBtWctDialog.Builder {
                        TextContentDoubleUnfilledBtWctDialog(this)
                    }
                        .setContentText("确认删除该招工信息？")
                        .setBottomStartBtText(tintWeakColor("取消", this))
                        .setBottomEndBtText(tintPrimaryColor("确认", this))
                        .setTitleText("温馨提示")
                        .setCancelableOnTouchOutside(false)
                        .setCancelable(false)
                        .setOnDialogViewClickListener { popup, view ->
                            val viewId = view.id
                            if (popup is TextContentDoubleUnfilledBtWctDialog) {
                                when (viewId) {
                                    popup.doubleUnfilledBtBinding.btBottomEnd.id -> {
                                        mViewModel.deleteJobInfo(mPid)
                                    }
                                }
                            }
                            // Runs after the when block, so the popup closes whichever button was
                            // pressed.
                            popup.dismissPopup()
                        }
                        .build()
                dialog.show()
            }

            MineWorkOperation.WORK_FULL -> {
                mViewModel.setFullTagStatus(mPid)
            }

            // The possible-worker page receives the pid as a String under the key "pid".
            MineWorkOperation.WORK_FIT_PERSON -> ARouter.getInstance()
                .build("/work_impl/possible_worker")
                .with(Bundle().apply {
                    putString("pid", "$mPid")
                }).navigation(this@WorkDetailActivity)

            MineWorkOperation.WORK_HIGH_PERSON -> {
                // Picks the most specific non-empty region: county_no, then city_no, then
                // province_no, else "". For example, county "" and city "4401" gives "4401".
                val province_no = if (!mWorkProject?.city?.county_no.isNullOrEmpty()) {
                    mWorkProject?.city?.county_no ?: ""
                } else {
                    if (mWorkProject?.city?.city_no.isNullOrEmpty()) {
                        mWorkProject?.city?.province_no ?: ""
                    } else {
                        mWorkProject?.city?.city_no ?: ""
                    }
                }
                // Work type codes are joined with "," (for example "3,7"); a null or empty list
                // gives "".
                val typeStr = mWorkProject?.work_types.run {
                    if (isNullOrEmpty()) {
                        ""
                    } else {
                        mWorkProject?.work_types!!.joinToString(",") {
                            "${it.code}"
                        }
                    }
                }

                WorkARouteNavigationUtil.navigationHighQualityWorker(
                    mPid.toString(),
                    mWorkProject?.pub_type ?: "0" != "0",
                    typeStr,
                    province_no,
                )
            }

            // Status 7 skips every check below and opens the publish page with the pid.
            MineWorkOperation.WORK_EDITOR, MineWorkOperation.WORK_PUBLISH -> {
                if (mWorkProject?.status == 7) {
                    WorkARouteNavigationUtil.navigationPublishRecruitmentActivity(pid = mPid)
                    return
                }
                // A full-tag post with stick_status 1, 2 or 3 cannot be edited unless its status
                // is 2 or 4; the user gets a toast instead.
                if (mWorkProject?.is_full_tag == 1) {
                    if (mWorkProject?.stick_status in setOf(1, 2, 3)) {
                        if (mWorkProject?.status !in setOf(2, 4)) {
                            showShortToast("为保证效果，置顶中的信息无法修改哦~~", 0)
                            return
                        }
                    }
                }
                // For pub_type "0", editing is blocked when enterprise_id > 0, and mEditorWorkType
                // is set to 1 otherwise. In the other branch it is always 2, because the inner
                // pub_type test can only go one way in each branch.
                if (mWorkProject?.pub_type == "0") {
                    enterpriseEnable {
                        mEditorWorkType =
                            if (mWorkProject?.pub_type == "0") 1 else 2
                        mViewModel.getEditInfo(mPid)
                    }
                } else {
                    // Only an enterprise_id of exactly 0 blocks editing; a null enterprise_id
                    // passes through to getEditInfo.
                    if (mWorkProject?.enterprise_id == 0) {
                        showShortToast("企业专区更新升级中，暂时无法修改信息", 0)
                        return
                    }

                    mEditorWorkType =
                        if (mWorkProject?.pub_type == "0") 1 else 2
                    mViewModel.getEditInfo(mPid)
                }
            }

            //再发布
            MineWorkOperation.WORK_AGAIN -> {
                // Two early exits: pub_type "0" with enterprise_id > 0 must publish again from
                // scratch, and any other pub_type with enterprise_id exactly 0 is blocked.
                if (mWorkProject?.pub_type == "0" && (mWorkProject?.enterprise_id ?: 0) > 0) {
                    showShortToast(
                        "岗位有变更，请重新发布",
                        0
                    )
                    return
                }
                if (mWorkProject?.pub_type != "0" && mWorkProject?.enterprise_id == 0) {
                    showShortToast("企业专区更新升级中，暂时无法重新招工", 0)
                    return
                }
                // Types "1" and "3" republish through the edit page (type 3), type "2" checks
                // enterprise equity first, and every other value, including "0" and null, calls
                // rePublishJob directly.
                when (mWorkProject?.pub_type) {
                    "1", "3" -> {
                        mEditorWorkType = 3
                        //先获取编辑对象在重新发布
                        mViewModel.getEditInfo(mPid)
                    }

                    "2" -> {
                        // The subscription is handed to add. With vip_job_num below
                        // vip_conf_job_num (say 2 of 3) the job opens directly. At 3 of 3 with
                        // notified == 0, the VIP dialog is shown, and its second callback takes
                        // the edit-then-republish route. A failed response, or a nonzero notified,
                        // does nothing.
                        add(WorkRepository().getEnterpriseEquity().subscribeIoObserveMain()
                            .subscribe { response ->
                                if (response.success()) {
                                    if (response.data.vip_job_num < response.data.vip_conf_job_num) {
                                        mViewModel.openVipEnterpriseWork(mPid)
                                    } else if (response.data.notified == 0) {
                                        //引导开通vip
                                        MyRecruitUtil.vipPayDialog(
                                            this@WorkDetailActivity,
                                            0,
                                            {},
                                            {
                                                mEditorWorkType = 3
                                                //先获取编辑对象在重新发布
                                                mViewModel.getEditInfo(mPid)
                                            }
                                        )
                                    }
                                }
                            })
                    }

                    else -> {
                        mViewModel.rePublishJob(mPid)
                    }
                }
            }

            //停招
            MineWorkOperation.WORK_STOP -> {
                // pub_type "1" uses the plain stop text; any other value, including null, uses the
                // VIP text.
                val content = if (mWorkProject?.pub_type == "1") {
                    getString(R.string.work_stop_work_dialog)
                } else {
                    getString(R.string.work_stop_vip_work_dialog)
                }
                val dialog =
                    TextContentDoubleUnfilledBtWctDialog.Builder {
                        TextContentDoubleUnfilledBtWctDialog(this)
                    }
                        .setContentText(content)
                        .setBottomStartBtText(tintWeakColor("确定停止", this))
                        .setBottomEndBtText(tintPrimaryColor("继续招工", this))
                        .setTitleText("温馨提示")
                        .setCancelableOnTouchOutside(false)
                        .setCancelable(false)
                        .setOnDialogViewClickListener { popup, view ->
                            val viewId = view.id
                            if (popup is TextContentDoubleUnfilledBtWctDialog) {
                                when (viewId) {
                                    // Unlike the delete dialog, the start button ("确定停止") is the
                                    // one that acts here, and the end button keeps hiring.
                                    popup.doubleUnfilledBtBinding.btBottomStart.id -> {
                                        mViewModel.stopEnterpriseWork(mPid)
                                    }
                                }
                            }
                            popup.dismissPopup()
                        }
                        .build()
                dialog.show()
            }

            MineWorkOperation.WORK_GROUP_BOMB -> {
                CommonH5NavigationUtil.jumpToGroupBombPage(mPid.toInt())
            }

            MineWorkOperation.WORK_VIEW_GROUP_BOMB -> {
                ARouter.getInstance().build("/message/chat/group_bomb")
                    .withInt("bean_object", mPid.toInt())
                    .navigation()
            }

            // The displayed fragment is refreshed once the helper calls back.
            MineWorkOperation.WORK_EXTENDED_RECRUITMENT -> {
                WorkExtendedRecruitmentUtil.handleExtendedRecruitment(
                    this, mPid, mWorkProject?.pub_type ?: ""
                ) {
                    displayFragment.refreshData()
                }
            }

            else -> {}
        }
    }

    /**个人发布岗位的底部操作按钮*/
    fun mineWorkBtnInit() {
        // Personal-post buttons; nothing happens while mWorkProject is null. The high-quality
        // worker entry is shown only for status 1 or 3 with is_full_tag == 1.
        mWorkProject?.let { project ->
            mViewBinding.tvDetailWorker.visibility =
                if (project.status in setOf(1, 3) && project.is_full_tag == 1) View.VISIBLE else View.GONE
            mViewBinding.tvDetailWorker.setOnClickListener {
                mineWorkClick(MineWorkOperation.WORK_HIGH_PERSON)
            }
            // A set, so rules that add the same operation twice still give one button; insertion
            // order does not matter because sortOperationBottomBtn sorts by ordinal.
            val operation = LinkedHashSet<MineWorkOperation>()
            // Delete is offered for status 2 or 4, or for any expired post.
            if (project.status in setOf(2, 4) || project.is_expired == 1) {
                operation.add(MineWorkOperation.WORK_DELETE)
            }
            val massBombStatus = mWorkDetailRepo?.mass_bomb?.status
            // Three branches can grant edit: status 7; status 1/3 when expired or not full-tag;
            // and, when mass_bomb status is not 1 or 2, status 2/4 or an unexpired 1/3 post with
            // stick_status -1, 0 or 4.
            if (project.status == 7
                || (project.status in setOf(1, 3) && (project.is_expired == 1 || project.is_full_tag != 1))
            ) {
                operation.add(MineWorkOperation.WORK_EDITOR)
            } else if (project.status in setOf(2, 4)
                && mWorkDetailRepo?.mass_bomb?.status !in setOf(1, 2)
            ) {
                operation.add(MineWorkOperation.WORK_EDITOR)
            } else if (project.status in setOf(1, 3) && project.is_expired == 0
                && project.stick_status in setOf(-1, 0, 4)
                && mWorkDetailRepo?.mass_bomb?.status !in setOf(1, 2)
            ) {
                operation.add(MineWorkOperation.WORK_EDITOR)
            }
            // Marking full needs a live, unexpired full-tag post whose mass_bomb status is not 1
            // or 2.
            if (project.status in setOf(1, 3) && project.is_expired != 1 && project.is_full_tag == 1
                && mWorkDetailRepo?.mass_bomb?.status !in setOf(1, 2)
            ) {
                operation.add(MineWorkOperation.WORK_FULL)
            }
            // Republish is the complement of that live state within status 1/3: not full-tag, or
            // expired.
            if (project.status in setOf(1, 3) && (project.is_full_tag != 1 || project.is_expired == 1)) {
                operation.add(MineWorkOperation.WORK_AGAIN)
            }
            if (project.status in setOf(1, 3) && project.is_expired != 1 && project.is_full_tag == 1) {
                // Only a mass_bomb status of exactly 0 offers starting one; null or any other
                // value offers viewing it instead.
                if (mWorkDetailRepo?.mass_bomb?.status == 0) {
                    operation.add(MineWorkOperation.WORK_GROUP_BOMB)
                } else {
                    operation.add(MineWorkOperation.WORK_VIEW_GROUP_BOMB)
                }
            }
            // deadlineDay is used only for the WORK_TOP check below, which needs more than 3 days:
            // 4 qualifies, 3 does not.
            val deadlineDay = project.deadline.secondsToDay()
            // Else-if chain, so at most one pin-related operation is added; reserved-pin states
            // (status 0/5/6 with stick_status 5 or 6) are checked before the live ones.
            if (project.status in setOf(0, 5, 6) && project.is_expired != 1 && project.stick_status == 5) {
                operation.add(MineWorkOperation.WORK_SUBSCRIBE_TOP)
            } else if (project.status in setOf(0, 5, 6) && project.is_expired != 1 && project.stick_status == 6) {
                operation.add(MineWorkOperation.WORK_CANCEL_SUBSCRIBE_TOP)
            } else if (project.status in setOf(1, 3) && project.stick_status in setOf(0, 4)
                && project.is_expired != 1 && project.is_full_tag == 1 && deadlineDay > 3L
            ) {
                operation.add(MineWorkOperation.WORK_TOP)
            } else if (project.status in setOf(1, 3) && project.stick_status == 1 && project.is_full_tag == 1) {
                operation.add(MineWorkOperation.WORK_LENGTHEN_TOP)
            } else if (project.status in setOf(1, 3) && project.stick_status == 2 && project.is_full_tag == 1) {
                operation.add(MineWorkOperation.WORK_CANCEL_TOP)
            } else if (project.status in setOf(1, 3) && project.stick_status == 3 && project.is_expired != 1) {
                operation.add(MineWorkOperation.WORK_CONTINUE_TOP)
            }
            if (project.status == 7) {
                operation.add(MineWorkOperation.WORK_PUBLISH)
            }
            // fillRecruitment runs before sorting so it can still swap operations out before the
            // four-button cap is applied.
            fillRecruitment(operation, project)
            sortOperationBottomBtn(operation)
        }
    }

    /**即将到期且招工中的岗位追加延长招工按钮*/
    private fun fillRecruitment(operation: MutableSet<MineWorkOperation>, project: WorkDetailProject) {
        // Acts only on the user's own post with 1 to 3 days left (4 is excluded by until), while
        // hiring and unpinned (stick_status -1, 0 or 4). If more than two operations are already
        // present, group bomb and pin are dropped to make room. For example {DELETE, EDITOR, TOP}
        // becomes {DELETE, EDITOR, EXTENDED_RECRUITMENT}.
        if (mWorkDetailRepo?.isSelf() == true) {
            val remainderDeadlineDay = mWorkDetailRepo.remainderDeadlineDay()
            if (remainderDeadlineDay in 1L until 4L) {
                if (mWorkDetailRepo?.isHiring() == true && project.stick_status in setOf(-1, 0, 4)) {
                    if (operation.size > 2) {
                        operation.remove(MineWorkOperation.WORK_GROUP_BOMB)
                        operation.remove(MineWorkOperation.WORK_TOP)
                    }
                    operation.add(MineWorkOperation.WORK_EXTENDED_RECRUITMENT)
                }
            }
        }
    }

    /**排序后最多展示4个底部按钮*/
    private fun sortOperationBottomBtn(operation: Set<MineWorkOperation>) {
        LogProxy.instance().e("offset1111", "详情按钮原：operation=$operation")
        // Sorting by ordinal makes button order follow the enum declaration order; anything past
        // the fourth operation is dropped.
        val buttons = operation.toList().sortedBy { it.ordinal }.take(4)
        LogProxy.instance().e("offset1111", "详情按钮排序后取前4位：buttons=$buttons")
        // Every button is reset first so no state from a previous binding survives. The click
        // handler reads operationType when tapped, so one listener serves any later rebinding.
        listOf(
            mViewBinding.tvBottomBtn1,
            mViewBinding.tvBottomBtn2,
            mViewBinding.tvBottomBtn3,
            mViewBinding.tvBottomBtn4
        ).forEach { button ->
            button.visibility = View.GONE
            button.isChecked = false
            button.isEnabled = true
            button.alpha = 1.0f
            button.setOnClickListener {
                button.operationType?.let { op -> mineWorkClick(op) }
            }
        }
        // The whole button row is hidden when no operation qualifies.
        mViewBinding.llBottomMine.visibility = if (buttons.isNotEmpty()) View.VISIBLE else View.GONE
        // Assumes the first children of llBottomMine are these WorkDetailCheckedTextViews in
        // order; children past buttons.size keep the GONE state set above.
        buttons.forEachIndexed { index, op ->
            (mViewBinding.llBottomMine.getChildAt(index) as WorkDetailCheckedTextView).operationType = op
        }
    }

    /**企业发布岗位的底部操作按钮*/
    fun enterpriseMineWorkBtnInit() {
        // Enterprise-post variant: is_online takes the place of is_full_tag as the live test, and
        // it also returns early when mWorkProject is null.
        mWorkProject?.let { project ->
            mViewBinding.tvDetailWorker.visibility =
                if (project.status in setOf(1, 3) && project.is_online == 1) View.VISIBLE else View.GONE
            mViewBinding.tvDetailWorker.setOnClickListener {
                mineWorkClick(MineWorkOperation.WORK_HIGH_PERSON)
            }
            val operation = LinkedHashSet<MineWorkOperation>()
            // Delete is offered only for status 1/3 posts that are offline.
            if (project.status in setOf(1, 3) && project.is_online != 1) {
                operation.add(MineWorkOperation.WORK_DELETE)
            }
            // Edit is allowed for online posts with status 1 to 4 that are unpinned and have
            // mass_bomb status other than 1 or 2; otherwise for status 7, or for offline status
            // 1/3 posts.
            val contains = project.status in setOf(1, 2, 3, 4)
            if (contains && project.is_online == 1 && project.stick_status in setOf(-1, 0, 4)
                && mWorkDetailRepo?.mass_bomb?.status !in setOf(1, 2)
            ) {
                operation.add(MineWorkOperation.WORK_EDITOR)
            } else if (project.status == 7 || (project.status in setOf(1, 3) && project.is_online != 1)) {
                operation.add(MineWorkOperation.WORK_EDITOR)
            }
            if (project.status in setOf(1, 3) && project.is_online == 1
                && mWorkDetailRepo?.mass_bomb?.status !in setOf(1, 2)
            ) {
                // Stop is offered only for online status 1/3 posts whose mass_bomb status is not 1
                // or 2.
                operation.add(MineWorkOperation.WORK_STOP)
            }
            if (project.status in setOf(1, 3) && project.is_online != 1) {
                operation.add(MineWorkOperation.WORK_AGAIN)
            }
            if (project.status in setOf(1, 3) && project.is_expired != 1 && project.is_online == 1) {
                if (mWorkDetailRepo?.mass_bomb?.status == 0) {
                    operation.add(MineWorkOperation.WORK_GROUP_BOMB)
                } else {
                    operation.add(MineWorkOperation.WORK_VIEW_GROUP_BOMB)
                }
            }
            // Same first-match pin chain as the personal variant, except WORK_TOP here has no
            // remaining-days check and the later states require is_online == 1.
            if (project.status in setOf(0, 5, 6) && project.is_expired != 1 && project.stick_status == 5) {
                operation.add(MineWorkOperation.WORK_SUBSCRIBE_TOP)
            } else if (project.status in setOf(0, 5, 6) && project.is_expired != 1 && project.stick_status == 6) {
                operation.add(MineWorkOperation.WORK_CANCEL_SUBSCRIBE_TOP)
            } else if (project.status in setOf(1, 3) && project.stick_status in setOf(0, 4)
                && project.is_expired != 1
            ) {
                operation.add(MineWorkOperation.WORK_TOP)
            } else if (project.status in setOf(1, 3) && project.stick_status == 1
                && project.is_expired != 1 && project.is_online == 1
            ) {
                operation.add(MineWorkOperation.WORK_LENGTHEN_TOP)
            } else if (project.status in setOf(1, 3) && project.stick_status == 2 && project.is_online == 1) {
                operation.add(MineWorkOperation.WORK_CANCEL_TOP)
            } else if (project.status in setOf(1, 3) && project.stick_status == 3 && project.is_online == 1) {
                operation.add(MineWorkOperation.WORK_CONTINUE_TOP)
            }
            if (project.status == 7) {
                operation.add(MineWorkOperation.WORK_PUBLISH)
            }
            // The same extension step and four-button cap as the personal variant.
            fillRecruitment(operation, project)
            sortOperationBottomBtn(operation)
        }
    }

    /**按置顶状态处理置顶、取消置顶和恢复置顶*/
    private fun stickyRestriction() {
        // stick_status 0, 4, 1 or 5 opens the pin page. 2 cancels at once with ("offline", 2), 6
        // asks for confirmation before ("offline", 6), and 3 resumes with ("resume", 3); null or
        // any other value does nothing.
        when (mWorkProject?.stick_status) {
            0, 4, 1, 5 ->
                navigationStickPage(mPid)

            2, 6 -> {
                if (mWorkProject?.stick_status == 6) {
                    val dialog = TextContentDoubleUnfilledBtWctDialog.Builder {
                        TextContentDoubleUnfilledBtWctDialog(this)
                    }
                        .setContentText("招工置顶，最快1分钟招到工人，你确定要取消预约置顶吗？")
                        .setBottomStartBtText(tintWeakColor("残忍取消", this))
                        .setBottomEndBtText(tintPrimaryColor("仍然置顶", this))
                        .setTitleText("温馨提示")
                        .setOnDialogViewClickListener { popup, view ->
                            val viewId = view.id
                            if (popup is TextContentDoubleUnfilledBtWctDialog) {
                                when (viewId) {
                                    // Only the start button ("残忍取消") cancels the reservation;
                                    // either button closes the dialog.
                                    popup.doubleUnfilledBtBinding.btBottomStart.id -> {
                                        mViewModel.setStickyStatus(mPid, "offline", 6)
                                    }
                                }
                            }
                            popup.dismissPopup()
                        }
                        .build()
                    dialog.show()
                } else {
                    mViewModel.setStickyStatus(mPid, "offline", 2)
                }
            }

            3 -> mViewModel.setStickyStatus(mPid, "resume", 3)
        }
    }

    //增加企业逻辑
    private fun enterpriseEnable(onEnable: () -> Unit) {
        //存在企业ID
        if ((mWorkProject?.enterprise_id ?: 0) > 0) {
            showShortToast(
                "该工种已更新为专区工种，请进入企业专区重新发布招工信息",
                0
            )
        } else {
            onEnable()
        }
    }

    //两侧滑动配置
    override fun loadSideslipAnim(isLeft: Boolean) {
        // While a guide animation is already visible, new swipes are ignored.
        if (mViewBinding.llDetailAnim.visibility == View.VISIBLE) return
        if (isLeft) {
            if (!isShowLeftSideslipAnim) {
                // Each direction's guide plays once: the flag is saved and set in memory before
                // the animation starts, so later swipes that way skip this block.
                DataStoreProxy.instance().putValue("WORK_DETAIL_LEFT_SIDESLIP_DATA", true)
                isShowLeftSideslipAnim = true
                mViewBinding.lavDetailAnimView.setAnimation("work_detail_left.json")
                mViewBinding.tvDetailAnim.text = "左滑可立即查看下一条相似工作"
                mViewBinding.llDetailAnim.visibility = View.VISIBLE
                mViewBinding.lavDetailAnimView.playAnimation()
            }
        } else {
            if (!isShowRightSideslipAnim) {
                DataStoreProxy.instance().putValue("WORK_DETAIL_RIGHT_SIDESLIP_DATA", true)
                isShowRightSideslipAnim = true
                mViewBinding.lavDetailAnimView.setAnimation("work_detail_right.json")
                mViewBinding.tvDetailAnim.text = "右滑可返回上一个工作"
                mViewBinding.llDetailAnim.visibility = View.VISIBLE
                mViewBinding.lavDetailAnimView.playAnimation()
            }
        }
    }

    /**
     * Runs on every mFitJobLiveData emission, right after the list footer is added, so the ad sits
     * after it.
     */
    private fun addBottomNativeAd() {
        mNativeBannerAdView?.let { adView ->
            mJobAdapter?.run { addFooterView(adView) }
            // Margins of 12dp are applied only when the ad view has LinearLayout.LayoutParams;
            // null or other params are left unchanged.
            adView.layoutParams?.apply {
                if (this is LinearLayout.LayoutParams) {
                    val margin = DisplayUtils.dp2px(this@WorkDetailActivity, 12)
                    setMargins(margin, margin, margin, margin)
                }
            }
        }
    }
}
