/*
 * A banner that counts down a browse-time goal and shows the seconds left in highlighted text. The
 * remaining seconds live in a companion field that every instance shares, so a new banner picks up
 * where an earlier one stopped; a logout sets them back to zero, and the configured duration is
 * then used again. startTimer builds one pausable timer on its first call and starts it on every
 * call. Each tick updates the shared count and the text. On finish, the timer calls the host's
 * callback, saves the completion time for the current user and shows a dialog. todayTaskIsComplete
 * later checks the saved time against today's date.
 */
package com.torlanex.workimpl.ui.findwork.view.streamer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.torlanex.workimpl.ui.findwork.dialog.DialogBrowseRecruitAndWorker
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.date.DateUtils
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.common.utils.CountDownTimerCanPause
import com.jz.common.utils.SpanTextHelper
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkTipsBannerBrowseRecruitViewBinding

/**
 * 今日浏览招聘信息任务提示
 */
class BrowseRecruitTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var mActivity: Activity? = null
    /**
     * Created once, on the first startTimer call, and kept, so pauseTimer and later startTimer
     * calls act on the same countdown.
     */
    private var countDownTimer: CountDownTimerCanPause? = null
    private lateinit var mViewBinding: WorkTipsBannerBrowseRecruitViewBinding
    private var onClickCloseListener: (() -> Unit)? = null
    private var onTimerFinishListener: (() -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        mViewBinding =
            WorkTipsBannerBrowseRecruitViewBinding.inflate(LayoutInflater.from(context), this, true)
        initOnClickListener()
        context.let {
            if (it is Activity) {
                mActivity = it
            }
        }
        // 退出登录时重置剩余倒计时
        CommonDataBusManager.observeNotifyLoginOutDataBus {
            // Zero makes getBrowseTime fall back to the configured duration for the next timer
            // that is built.
            surplusTime = 0
        }
        // The first text shows seconds left over from an earlier instance, or the full configured
        // time if none are left.
        setStreamerText(getBrowseTime())
    }

    private fun initOnClickListener() {
        mViewBinding.ivBrowseRecruitClose.setOnClickListener {
            onClickCloseListener?.invoke()
        }
        mViewBinding.llParentBrowseRecruit.setOnClickListener {
            // A tap on the banner body only logs a click event; no host callback runs.
            AppMarKEventUtil.initialize().clickInfo(getMarkMap())
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Only a change on a BrowseRecruitTipsView logs a show event, so visibility changes of
        // ancestors that reach this method are ignored.
        if (changedView is BrowseRecruitTipsView && visibility == VISIBLE) {
            AppMarKEventUtil.initialize().showInfo(getMarkMap())
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    @SuppressLint("ResourceType")
    private fun setStreamerText(time: Int) {
        val builder = SpanTextHelper().append("今日浏览招聘信息")
            .append(time.toString(), ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_secondary_1_color))
            .append("秒，得专属简历曝光")
        mViewBinding.tvBrowseRecruit.text = builder.build()
    }

    private fun getBrowseTime(): Int {
        // For example, a shared count of 0 returns the configured value, while 12 resumes at 12
        // seconds.
        return if (surplusTime <= 0) {
            SetupConfigManager.getBrowseRecruitConfigTime()
        } else {
            surplusTime
        }
    }

    private fun getMarkMap(): MeerkatMap {
        return getPublicInfoMap("浏览招聘信息")
    }

    fun startTimer() {
        if (countDownTimer == null) {
            // The length is fixed when the timer is built: 30 seconds gives 30000 ms with a tick
            // every 1000 ms. Later changes to surplusTime do not change a timer that already
            // exists.
            countDownTimer = object : CountDownTimerCanPause(getBrowseTime() * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors, so 29600 ms left is stored and shown as 29.
                    surplusTime = (millisUntilFinished / 1000).toInt()
                    setStreamerText(surplusTime)
                }

                override fun onFinish() {
                    onTimerFinishListener?.invoke()
                    // Saved in milliseconds; todayTaskIsComplete divides by 1000 before formatting
                    // the date.
                    saveTaskCompleteTime(System.currentTimeMillis())
                    DialogBrowseRecruitAndWorker.Builder(context).setContent("恭喜你，简历曝光提升\n正在推荐给更多老板").setButtonText("继续浏览信息")
                        .setOnDialogDismissListener {
                            // The close callback runs on dismiss only while the banner is still
                            // visible.
                            if (this@BrowseRecruitTipsView.visibility == VISIBLE) {
                                onClickCloseListener?.invoke()
                            }
                        }.build().show()
                }
            }
        }
        countDownTimer?.start()
    }

    fun pauseTimer() {
        // Skips the pause while the shared count is zero, as after a logout.
        if (surplusTime == 0) {
            return
        }
        countDownTimer?.pause()
    }

    fun setOnClickCloseListener(onClickCloseListener: (() -> Unit)?) {
        this.onClickCloseListener = onClickCloseListener
    }

    fun setOnTimerFinishListener(onTimerFinishListener: (() -> Unit)?) {
        this.onTimerFinishListener = onTimerFinishListener
    }

    companion object {

        /**
         * 剩余倒计时
         */
        private var surplusTime = 0

        /**
         * 判断今日任务是否完成
         */
        fun todayTaskIsComplete(): Boolean {
            // The key carries the user id, so each user has a separate record. With no record, the
            // default 0 turns into the epoch date, which does not match today.
            return DateUtils.getYYYYMMdd(
                DataStoreProxy.instance().getValue(
                    "work_save_browse_recruit_complete_time${UserManager.getUserId()}", 0L
                ) / 1000
            ) == DateUtils.getCurrentYYYYMMdd()
        }

        /**
         * 保存任务完成时间
         */
        fun saveTaskCompleteTime(millTime: Long) {
            DataStoreProxy.instance().putValue(
                "work_save_browse_recruit_complete_time${UserManager.getUserId()}", millTime
            )
        }
    }
}
