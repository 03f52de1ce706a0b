/*
 * Shows a bottom dialog asking the user to turn on the job-seeking status, and keeps per-user
 * records about when it appeared and how often certain actions happened. On init it builds the
 * styled message, stores the current time as the show time and logs a display event. The open
 * button sends status 0 through WorkRelatedRepository, shows a loading indicator while waiting,
 * toasts on success and dismisses on any outcome. Every dismissal then calls the listener passed
 * to showDialog. The companion object stores the show time and one shared bean of per-day action
 * counters, keyed by user id, and the counters change only while the user's work status is 1.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.date.DateUtils
import com.jz.common.dialog.BaseFragmentDialog
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDialogOpenWorkStatusBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.Serializable

/**
 * 开启工作状态引导弹窗
 */
class DialogOpenWorkStatus : BaseFragmentDialog<WorkDialogOpenWorkStatusBinding>() {

    /**
     * Set only by showDialog before the dialog is shown. It is called from onDismiss, so it runs
     * after the close button, after the request finishes, and on any other dismissal.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Keeps the status request subscription so that onDestroyView can dispose it.
     */
    private var disposable: Disposable? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setBottomShow(savedInstanceState)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Both steps use binding, so they run after the base initialisation.
        initView()
        initOnClickListener()
    }

    private fun initView() {
        // Builds the text from four segments. The first three take colours from the activity's
        // theme attributes, the third is also bold, and the last keeps the default style.
        val contentSpan = SpanTextHelper()
            .append("检测到您", ThemeUtils.getThemeColor(activity, R.attr.scaffold_theme_dark_2_color))
            .append("未开启", ThemeUtils.getThemeColor(activity, R.attr.scaffold_theme_secondary_1_color))
            .append("【正在找工作】", ThemeUtils.getThemeColor(activity, R.attr.scaffold_theme_dark_1_color), isBold = true)
            .append("状态！\n若未开启，老板将不能看到你的简历，如有找工作需求，请务必开启。")
            .build()
        binding.tvContent.text =contentSpan
        // Runs on every initialisation and stores epoch milliseconds under the per-user key that
        // getShowTime reads.
        saveShowTime(System.currentTimeMillis())
        // 埋点
        AppMarKEventUtil.initialize().showModal("/find/work", "修改工作状态弹窗")
    }

    private fun initOnClickListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvOpen.setOnClickListener {
            // Results are observed on the main thread because the callbacks show a toast and
            // dismiss the dialog. The transformer links the loading indicator to the activity for
            // the length of the request.
            disposable = WorkRelatedRepository.setWorkStatus(0)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(ActivityLoadingCountProcessor(activity, null)))
                .subscribe({
                    // The toast appears only for a successful response, but a non-success response
                    // and an error both still close the dialog.
                    if (it.success()){
                        activity?.let {
                            JgjCommonToast.instance().showLongToast(it, "找活状态变更成功", 1)
                        }
                    }
                    dismiss()
                }, {
                    dismiss()
                })

            // 埋点
            AppMarKEventUtil.initialize().clickButton("/find/work", "点击立即开启", 38)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling. If no listener was given, nothing happens.
        dismissListener?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the subscription here stops the result callbacks from calling dismiss or the
        // toast after the view is gone.
        disposable?.dispose()
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): WorkDialogOpenWorkStatusBinding {
        // attachToRoot is false, so the dialog base adds the view itself.
        return WorkDialogOpenWorkStatusBinding.inflate(inflater!!,container,false)
    }

    /**
     * Stored as one Serializable object per user. Each action has a day string and a count, and
     * the count starts again at 1 when the day changes.
     */
    data class TriggerConditionCountBean(
        // 点击查看详情按钮时间（精确到天）
        var lookDetailTime: String = "",
        // 点击查看详情的次数
        var lookDetailCount: Int = 0,
        // 点击招工卡片的时间（精确到天）
        var clickRecruitCardTime: String = "",
        // 点击招工卡片的次数
        var clickRecruitCardCount: Int = 0,
        // 点击详情按钮的时间（精确到天）
        var clickDetailButtonTime: String = "",
        // 点击详情按钮的次数
        var clickDetailButtonCount: Int = 0
    ): Serializable

    companion object {

        // 弹窗触发维度记录Key
        private fun getTriggerConditionCountKey(): String {
            // Appending the user id keeps records apart for each account. For example, user id 42
            // gives the key ending in "trigger_count42".
            return "work_find_work_open_work_status_trigger_count${UserManager.getUserId()}"
        }

        // 弹窗展示时间Key
        private fun getShowTimeKey(): String {
            return "work_show_open_work_status_dialog_time${UserManager.getUserId()}"
        }

        fun showDialog(activity: Activity?, dismissListener: (()->Unit)? = null){
            // A null activity returns without showing anything. Otherwise the framework
            // fragmentManager is used with an empty tag.
            if (activity == null) return
            DialogOpenWorkStatus().also {
                it.dismissListener = dismissListener
            }.show(activity.fragmentManager, "")
        }


        /** localDataStore操作 */

        private fun saveShowTime(timeMill: Long) {
            DataStoreProxy.instance().putValue(getShowTimeKey(), timeMill)
        }


        fun getShowTime(): Long {
            // Returns 0L when nothing has been stored yet.
            return DataStoreProxy.instance().getValue(getShowTimeKey(), 0L)
        }

        private fun saveTriggerConditionCount(data: TriggerConditionCountBean) {
            DataStoreProxy.instance().putValue(getTriggerConditionCountKey(), data)
        }

        fun getTriggerConditionCount(): TriggerConditionCountBean {
            // Returns a new default bean when nothing is stored. The record functions change the
            // returned object and then write the whole object back.
            return DataStoreProxy.instance().getValue(getTriggerConditionCountKey(), TriggerConditionCountBean())
        }


        /** 相关触发维度记录 */

        // 记录点击查看详情次数
        fun recordLookDetailCount(){
            // Counts only when the work status is 1. Any other status leaves the stored counts
            // unchanged.
            if (UserManager.getWorkStatus() != 1) return
            val currentTime = DateUtils.getCurrentTimeForYYYYMMDD()
            val conditionData = getTriggerConditionCount()
            // Example: if the stored day is D with count 2, a click on D makes it 3, and a click
            // the next day stores that day with count 1.
            if (conditionData.lookDetailTime == currentTime) {
                conditionData.lookDetailCount+=1
                saveTriggerConditionCount(conditionData)
            }else {
                conditionData.lookDetailTime = currentTime
                conditionData.lookDetailCount = 1
                saveTriggerConditionCount(conditionData)
            }
        }

        // 记录点击招工卡片
        fun recordClickRecruitCardCount(){
            // Uses the same day-based counting for recruit card taps. It rewrites the shared bean,
            // including the other counters as they were read.
            if (UserManager.getWorkStatus() != 1) return
            val currentTime = DateUtils.getCurrentTimeForYYYYMMDD()
            val conditionData = getTriggerConditionCount()
            if (conditionData.clickRecruitCardTime == currentTime) {
                conditionData.clickRecruitCardCount+=1
                saveTriggerConditionCount(conditionData)
            }else {
                conditionData.clickRecruitCardTime = currentTime
                conditionData.clickRecruitCardCount = 1
                saveTriggerConditionCount(conditionData)
            }
        }

        // 记录点击详情
        fun recordClickDetailButtonCount(){
            // Uses the same day-based counting for detail button taps, saved through the same
            // shared per-user bean.
            if (UserManager.getWorkStatus() != 1) return
            val currentTime = DateUtils.getCurrentTimeForYYYYMMDD()
            val conditionData = getTriggerConditionCount()
            if (conditionData.clickDetailButtonTime == currentTime) {
                conditionData.clickDetailButtonCount+=1
                saveTriggerConditionCount(conditionData)
            }else {
                conditionData.clickDetailButtonTime = currentTime
                conditionData.clickDetailButtonCount = 1
                saveTriggerConditionCount(conditionData)
            }
        }
    }
}
