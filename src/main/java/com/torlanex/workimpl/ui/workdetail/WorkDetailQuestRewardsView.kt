/*
 * Shows a task card on a work detail page that compares how many jobs were viewed with a target
 * read from a system config, and hides itself unless every visibility check passes. The target is
 * cached in companion fields shared by all instances, so it is fetched only while that cache is
 * empty. setData stores the detail and reruns the checks; if the card is still shown, it requests
 * the viewed count, which picks between a progress view and a done view. Tapping the done button
 * opens a tip dialog and stores the current time, which hides the card for the rest of that UTC
 * day. On resume, the count last cached by any instance is reapplied.
 */
package com.torlanex.workimpl.ui.workdetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workdetail.isSelf
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.ui.popup.QuestRewardsTipsDialog
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.StringUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.tintFirstTarget
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDetailQuestRewardsViewBinding

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class WorkDetailQuestRewardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : FrameLayout(context, attrs, defStyleAttr ?: 0) {
    /**
     * Lazy, but first used in init, so the layout is inflated and attached to this view at
     * construction.
     */
    private val mViewBinding: WorkDetailQuestRewardsViewBinding by lazy {
        WorkDetailQuestRewardsViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Target job count parsed from the config string; null counts as 0, which keeps the card
     * hidden.
     */
    private var systemConfigTotal: Int? = null

    /**
     * Set only when a count request succeeds, so while it is null the onResume refresh does
     * nothing.
     */
    private var jobNum: Int? = null

    private var detail: WorkDetailRepo? = null

    /**
     * Last shown state: 0 none yet, 1 progress, 2 done; a change while visible sends one showModal
     * event.
     */
    private var showStatus: Int = 0

    private var dispose: Disposable? = null

    companion object {
        // 当天查看的职位数
        var jgjWorkDetailLookRecruitGetJobNumShow: Int? = null

        // 统计配置总量
        var jgjWorkDetailLookRecruitGetAward: String? = null
    }

    init {
        // Hidden at runtime until flushedVisible decides; layout previews show it.
        visibility = if (!isInEditMode) GONE else VISIBLE
        mViewBinding.tvTaskDone.setOnClickListener {
            showQuestRewardsDialog()
            AppMarKEventUtil.initialize().clickInfo(getMarkMap())
        }
        initUserData()
    }

    private fun initUserData() {
        // 查询是否是新用户
        if (isNewUser()) {
            // The first instance whose request succeeds fills the shared cache; later instances
            // parse it at once.
            if (jgjWorkDetailLookRecruitGetAward.isNullOrEmpty()) {
                CommonRepository.getRawSystemConfigByKey("jgj_work_detail_look_recruit_get_award").subscribe {
                    if (it.success() && it.data != null) {
                        jgjWorkDetailLookRecruitGetAward = it.data
                            ?.configs
                            ?.jgj_work_detail_look_recruit_get_award
                            ?.sys_value
                        systemConfigTotal = StringUtils.stringToInt(jgjWorkDetailLookRecruitGetAward)
                        // The reply may arrive after setData ran with a total of 0 and hid the
                        // card, so the checks and count request are redone here.
                        if (detail != null) {
                            flushedVisible()
                            if (visibility == VISIBLE) requestShowNum()
                        }
                    }
                }
            } else {
                systemConfigTotal = StringUtils.stringToInt(jgjWorkDetailLookRecruitGetAward)
            }
            flushedVisible()
            initListener()
        }
    }

    private fun initListener() {
        (context as? FragmentActivity)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // The shared count, possibly updated by another instance, replaces this view's
                // count before redrawing.
                if (jobNum != null) {
                    jobNum = jgjWorkDetailLookRecruitGetJobNumShow
                    flushedVisible()
                    showData()
                }
            }

        })
    }

    private fun getLastShowDialog(): Long =
        DataStoreProxy.instance().getValue<Long>("${UserManager.getUserId()}_${this::class.java.simpleName}", 0L)

    private fun saveLastShowDialog() {
        DataStoreProxy.instance()
            .putValue("${UserManager.getUserId()}_${this::class.java.simpleName}", System.currentTimeMillis())
    }

    /**
     * Each check runs only if the previous one left the card visible, so it ends VISIBLE only when
     * total > 0, detail is set and not the user's own (null detail hides), isNewUser holds and no
     * dialog was shown that day.
     */
    private fun flushedVisible() {
        // 统计总量
        visibility = if (getSysConfigTotal() > 0) VISIBLE else GONE
        // 是自己招聘的职位去风控
        if (visibility == VISIBLE) visibility = if (detail?.isSelf() == false) VISIBLE else GONE
        // 是新用户
        if (visibility == VISIBLE) visibility = if (isNewUser()) VISIBLE else GONE
        // 上次弹框时间为当天
        if (visibility == VISIBLE) {
            // Whole days since the epoch in UTC; the default 0 (never shown) gives day 0, which
            // never matches today.
            val toDays1 = TimeUnit.MILLISECONDS.toDays(getLastShowDialog())
            val toDays2 = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
            visibility = if (toDays1 == toDays2) GONE else VISIBLE
        }
    }

    fun setData(detail: WorkDetailRepo) {
        // A new detail with the same project pid is ignored, so the count is not requested again.
        if (this.detail == null || this.detail?.project?.pid != detail.project?.pid) {
            this.detail = detail
            flushedVisible()
            if (visibility == VISIBLE) {
                requestShowNum()
            }
        }
    }

    private fun showData() {
        val status: Int
        // Example: a total of 5 with 3 viewed shows progress "3/5"; 5 or more viewed shows the
        // done view.
        if (checkCount()) {
            showProgressView()
            status = 1
        } else {
            showDoneView()
            status = 2
        }
        // 新状态展示时发送埋点
        if (visibility == VISIBLE && status != showStatus) {
            AppMarKEventUtil.initialize().showModal(getMarkMap())
        }
        showStatus = status
    }

    private fun requestShowNum() {
        // Only the latest subscription is kept for disposal; showData runs even on failure, using
        // the previous count or 0.
        dispose = WorkerListRepository.getLookAndContactWorkerNum().observeMain().subscribe {
            if (it.success() && it.data != null) {
                jobNum = it.data?.jobNum ?: 0
                jgjWorkDetailLookRecruitGetJobNumShow = it.data?.jobNum
            }
            showData()
        }
    }

    // 查看的职位是否未达到指定数量
    private fun checkCount(): Boolean {
        return getSysConfigTotal() > getShowSize()
    }

    private fun showProgressView() {
        val totalNum = getSysConfigTotal()
        mViewBinding.ivTaskIcon.setImageResource(R.drawable.work_ic_detail_eye_show)
        mViewBinding.tvTaskTitle.text = tintFirstTarget(
            "看${totalNum}个职位，领曝光奖励，更有积分赠送",
            totalNum.toString(),
            ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_secondary_1_color)
        )
        mViewBinding.tvTaskProgress.text = "进度 ${getShowSize()}/$totalNum"
        mViewBinding.tvTaskProgress.visibility = VISIBLE
        // Progress was just made visible, so the done button is always hidden here; showDoneView
        // does the reverse.
        mViewBinding.tvTaskDone.visibility = if (mViewBinding.tvTaskProgress.visibility == VISIBLE) GONE else VISIBLE
    }

    private fun showDoneView() {
        mViewBinding.ivTaskIcon.setImageResource(R.drawable.work_ic_detail_quest_rewards_show)
        mViewBinding.tvTaskTitle.text = "任务完成，领取专属曝光奖励"
        mViewBinding.tvTaskProgress.visibility = GONE
        mViewBinding.tvTaskDone.visibility = if (mViewBinding.tvTaskProgress.visibility == VISIBLE) GONE else VISIBLE
    }

    private fun getSysConfigTotal(): Int = systemConfigTotal ?: 0

    private fun showQuestRewardsDialog() {
        QuestRewardsTipsDialog.Builder(context)
            .setTotalNum(getShowSize())
            .autoDismissTime(3000L)
            .build()
            .show()
        // Storing the time before flushedVisible makes the same-day check hide the card until the
        // next UTC day.
        saveLastShowDialog()
        flushedVisible()
    }

    private fun getMarkMap(): MeerkatMap =
        getPublicInfoMap(if (checkCount()) "领取曝光积分奖励" else "任务完成_领取专属曝光奖励")

    private fun getShowSize(): Int = jobNum ?: 0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing stops a pending count reply from redrawing a detached view.
        dispose?.dispose()
    }

    private fun isNewUser(): Boolean {
        return true
    }
}
