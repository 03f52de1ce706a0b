/*
 * Banner that rewards the user for browsing job seekers for a configured number of seconds.
 * startTimer counts down and rewrites the text on each tick. When the countdown ends, it stores
 * the completion time per user, shows the reward button and sets a flag in the companion object.
 * That flag outlives this view, so a later instance opens straight in the finished state. Tapping
 * the finished banner logs a click, shows a confirmation dialog, notifies the host and clears the
 * flag. todayTaskIsComplete compares the stored completion date with today.
 */
package com.torlanex.workimpl.ui.findworker.view.streamer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.torlanex.workimpl.ui.findwork.dialog.DialogBrowseRecruitAndWorker
import com.torlanex.workimpl.util.workerlist.WorkerTipsBannerUtil
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.date.DateUtils
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.common.utils.CountDownTimerCanPause
import com.jz.common.utils.SpanTextHelper
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkTipsBannerBrowseWorkerViewBinding

class BrowseWorkerTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private lateinit var mViewBinding: WorkTipsBannerBrowseWorkerViewBinding
    private var onClickReceiveAwardListener: (() -> Unit)? = null
    private var countDownTimer: CountDownTimerCanPause? = null
    private var mActivity: Activity? = null

    init {
        initView()
    }

    private fun initView() {
        mViewBinding = WorkTipsBannerBrowseWorkerViewBinding.inflate(LayoutInflater.from(context),this,true)
        initOnClickListener()
        // Only an Activity context is kept; otherwise mActivity stays null.
        if (context is Activity) {
            mActivity = context as Activity
        }
        // Shows the full configured time before any countdown has run.
        setStreamerText(SetupConfigManager.getBrowseWorkerConfigTime())
    }

    //点击事件
    private fun initOnClickListener() {
        mViewBinding.llParentBrowseWorker.setOnClickListener {
            // Taps before the countdown ends do nothing.
            if (timerIsFinish) {
                AppMarKEventUtil.initialize().clickInfo(getMarkMap("任务完成_领取专属曝光奖励"))
                DialogBrowseRecruitAndWorker.Builder(context)
                    .setContent("恭喜你，职位曝光提升\n正在推荐给更多求职者")
                    .setButtonText("继续浏览求职者")
                    .build()
                    .show()
                onClickReceiveAwardListener?.invoke()

                // Once cleared, todayTaskIsComplete falls back to the stored date, which was saved
                // today, so the task counts as done.
                isWaitReceiveAward = false
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Show events are logged only when this view itself changes visibility, not when an
        // ancestor does.
        if (changedView is BrowseWorkerTipsView && visibility == View.VISIBLE) {
            AppMarKEventUtil.initialize().showInfo(getMarkMap())
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * Without an explicit title, the logged title follows the countdown state: the reward title
     * once finished, the exposure title before.
     */
    private fun getMarkMap(assignTitle: String = ""): MeerkatMap {
        var title = assignTitle
        if (title.isEmpty()) {
            title = if (timerIsFinish) {
                "领专属曝光奖励"
            } else {
                "领专属职位曝光"
            }
        }
        return getPublicInfoMap(title)
    }

    /**
     *倒计时时间 计时器
     */
    private var timerIsFinish = false
    private fun setStreamerText(time: Int) {
        // The finished-but-unclaimed state overrides the countdown text and reveals the reward
        // button.
        if (isWaitReceiveAward) {
            mViewBinding.tvBrowseWorker.text = "任务完成，领取专属曝光奖励"
            mViewBinding.tvReceiveAward.visibility = View.VISIBLE
            timerIsFinish = true
            return
        }
        // Only the seconds number is coloured, e.g. time 30 gives the sentence with "30" in the
        // theme's secondary colour.
        val builder = SpanTextHelper()
            .append("今日浏览求职者")
            .append(
                "$time",
                ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_secondary_1_color)
            )
            .append("秒，领专属职位曝光")
        mViewBinding.tvBrowseWorker.text = builder.build()
    }


    companion object {
        /**
         * Kept in the companion, so every instance shares it for the life of the process; it is
         * not persisted.
         */
        private var isWaitReceiveAward = false//是否应该领取但是未领取

        //保存 今日任务完成的时间
        fun saveTaskCompleteTime(millTime: Long) {
            // The key is suffixed with the user id so each account keeps its own completion time.
            DataStoreProxy.instance()
                .putValue("work_save_browse_worker_complete_time" + UserManager.getUserId(), millTime)
        }

        //今日任务是否完成
        fun todayTaskIsComplete(): Boolean {
            //上次完成了任务 未领取则也不显示
            if (isWaitReceiveAward) return false
            // The stored value is in milliseconds and is divided by 1000 before formatting; the
            // default of 0 gives a date long past, so the result is false.
            val completeTime =
                DataStoreProxy.instance()
                    .getValue("work_save_browse_worker_complete_time" + UserManager.getUserId(), 0L)
            //日期相同 则今日已完成 不进行显示了
            return DateUtils.getYYYYMMdd(completeTime / 1000) == DateUtils.getCurrentYYYYMMdd()
        }


    }

    //开始倒计时
    fun startTimer() {
        // The timer is built once and reused, so later calls only call start on the existing one.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimerCanPause(
                SetupConfigManager.getBrowseWorkerConfigTime() * 1000L,
                1000L
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, e.g. 29500 ms left shows 29.
                    setStreamerText((millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                    timerIsFinish = true
                    //1、纪录更新时间
                    saveTaskCompleteTime(System.currentTimeMillis())
                    //2、更新文案
                    mViewBinding.tvBrowseWorker.text = "任务完成，领取专属曝光奖励"
                    mViewBinding.tvReceiveAward.visibility = View.VISIBLE
                    // Set after the time is saved, this keeps todayTaskIsComplete returning false
                    // until the reward is claimed.
                    isWaitReceiveAward = true
                }
            }
        }
        countDownTimer?.start()
    }

    //能不能开始倒计时,判断条件是是否是横幅 以及是否倒计时完成
    fun isCanStartTimer(): Boolean {
        // Counting may start only while the banner utility reports this tip and the countdown has
        // not finished.
        return WorkerTipsBannerUtil.instance.isHaveBrowseWorkerTips() && timerIsFinish.not()
    }

    //暂停倒计时
    fun pauseTimer() {
        countDownTimer?.pause()
    }

    //设置点击领取奖励的监听事件
    fun setOnClickReceiveAwardListener(onClickReceiveAwardListener: (() -> Unit)?) {
        this.onClickReceiveAwardListener = onClickReceiveAwardListener
    }

}
