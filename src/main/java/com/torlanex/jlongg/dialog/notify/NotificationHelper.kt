/*
 * Turns server push messages into in-app top notifications. handleMessageData parses the JSON,
 * decides from page_type which screen must be in front, picks a layout type and queues the task
 * through addTask on NotificationTaskManager. initNotification installs this object's callbacks on
 * that manager: createNotificationView inflates the layout, setViewData fills it through one
 * handler per layout type, and the animator-end hook either runs a countdown before onTaskFinished
 * or finishes at once. Clicks go to onConfirmBtnClick, which records the click once per task
 * through trackEventClick and then starts the task's jump from the top activity.
 */
package com.torlanex.jlongg.dialog.notify

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torlanex.jlongg.R
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity
import com.torlanex.jlongg.main.application.UclientApplication
import com.torlanex.jlongg.main.mark.MarKatEventManager
import com.torlanex.jlongg.main.msg.HandleMsgUtils
import com.torlanex.jlongg.main.util.ActionStartUtils
import com.torlanex.jlongg.work.ui.activity.CommerceBankAuthActivity
import com.torlanex.library.base.utils.AppTextUtils
import com.torlanex.jlongg.main.fragment.MineFragmentNew
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkHomeFragment
import com.torlanex.workimpl.ui.findworker.FindWorkerFragment
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity
import com.jz.basic.imageloader.ImageLoaderOption
import com.jz.basic.imageloader.ImageLoaderProxy
import com.jz.basic.tools.StringUtils
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.webview.H5Activity

object NotificationHelper {

    private const val LAYOUT_TYPE_NORMAL = 1
    /**
     * This is the only public layout constant. The countdown layout is the only one whose
     * animation end starts a timer instead of finishing right away.
     */
    const val LAYOUT_TYPE_COUNTDOWN = 2
    private const val LAYOUT_TYPE_NO_TITLE = 3
    private const val LAYOUT_TYPE_CHAT_MESSAGE = 4


    /**
     * Inflates without a parent. Any layoutType other than 2, 3 or 4 gets the normal layout, which
     * matches the fallback in setViewData, so the ids each handler looks up exist in the view.
     */
    internal fun createNotificationView(activity: Activity, notificationTask: NotificationTask): View {
        return when (notificationTask.layoutType) {
            LAYOUT_TYPE_COUNTDOWN -> activity.layoutInflater.inflate(R.layout.message_top_tips_countdown_view, null)
            LAYOUT_TYPE_NO_TITLE -> activity.layoutInflater.inflate(R.layout.message_top_tips_no_title_view, null)
            LAYOUT_TYPE_CHAT_MESSAGE -> activity.layoutInflater.inflate(R.layout.message_top_message_single_chat_view, null)   //聊天信息
            LAYOUT_TYPE_NORMAL -> activity.layoutInflater.inflate(R.layout.message_top_tips_view, null)
            else -> activity.layoutInflater.inflate(R.layout.message_top_tips_view, null)
        }
    }

    /**
     * Must receive a view built by createNotificationView for the same task, because each handler
     * calls findViewById for ids from its own layout.
     */
    internal fun setViewData(view: View, notificationTask: NotificationTask) {
        when (notificationTask.layoutType) {
            LAYOUT_TYPE_COUNTDOWN -> handleCountDownView(view, notificationTask)
            LAYOUT_TYPE_NO_TITLE -> handleNoTitleView(view, notificationTask)
            LAYOUT_TYPE_CHAT_MESSAGE -> handleChatMessageView(view, notificationTask)
            LAYOUT_TYPE_NORMAL -> handleNormalView(view, notificationTask)
            else -> handleNormalView(view, notificationTask)
        }
    }

    private fun handleCountDownView(view: View, notificationTask: NotificationTask) {
        val tvCountDown: TextView = view.findViewById(R.id.tv_scan_count_down)
        // A per-view counter kept in a tag keyed by the text view's id. It starts at 0 when absent
        // and goes up by one on each bind.
        var verId = tvCountDown.getTag(tvCountDown.id) as Int?
        if (verId == null) {
            verId = 0
        }
        tvCountDown.setTag(tvCountDown.id, ++verId)
        // Counts down from whatever integer the text view already shows. Each run lowers it by one
        // and posts itself again a second later, stopping at 0 or when the text is not a number.
        // For example, "3" becomes 2, 1, then 0 over three seconds.
        tvCountDown.post(object : Runnable {
            override fun run() {
                // 按秒刷新倒计时文本
                val seconds = tvCountDown.text.toString().toIntOrNull() ?: return
                if (seconds > 0) {
                    tvCountDown.text = (seconds - 1).toString()
                    tvCountDown.postDelayed(this, 1000)
                }
            }
        })
        // The countdown layout takes no clicks, so no click listener is set on it.
        view.isClickable = false
    }

    private fun handleNormalView(view: View, notificationTask: NotificationTask) {
        val tvTips: TextView = view.findViewById(R.id.tv_tips_title)
        val tvTipsContent: TextView = view.findViewById(R.id.tv_tips_content)
        val ivTipsLeft: ImageView = view.findViewById(R.id.iv_tips_left)
        val btConfirm: Button = view.findViewById(R.id.bt_confirm)

        tvTips.text = notificationTask.title
        tvTipsContent.text = notificationTask.content
        AppTextUtils.setTextBold(tvTips) //标题字体加粗

        if (!TextUtils.isEmpty(notificationTask.icon)) {
            ivTipsLeft.visibility = View.VISIBLE
            var url = notificationTask.icon
            // An icon value without "http" is treated as a relative path and given a fixed CDN
            // prefix. Full URLs are used as given. The app icon shows while loading and on
            // failure.
            if (!notificationTask.icon.contains("http")) url = "https://cdn.example/" + url
            Glide.with(UclientApplication.getInstance().topActivity).load(url)
                .placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon)
                .into(ivTipsLeft)
        } else {
            ivTipsLeft.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(notificationTask.button_text)) {
            btConfirm.text = notificationTask.button_text
            // Type 40 gets a rounded drawable background. Every other type uses the plain primary
            // color.
            if(notificationTask.type == 40){
                btConfirm.setBackgroundResource(R.drawable.work_bg_button_top_tips_view_activity_4radius)
            }else{
                btConfirm.setBackgroundResource(R.color.scaffold_primary)
            }

            btConfirm.visibility = View.VISIBLE
        } else {
            btConfirm.visibility = View.GONE
        }

        // The title is narrowed to 15 ems only when both the button and the icon are shown.
        // Otherwise it may take 20.
        if (!TextUtils.isEmpty(notificationTask.button_text) && !TextUtils.isEmpty(notificationTask.icon)){
            tvTips.maxEms = 15
        }else{
            tvTips.maxEms = 20
        }
        view.isClickable = true
        // When there is button text, a tap anywhere runs the full confirm action. Without button
        // text, a tap only records the click and opens nothing.
        view.setOnClickListener {
            // 按钮优先级大于布局整体
            if (!TextUtils.isEmpty(notificationTask.button_text)){
                onConfirmBtnClick(notificationTask)
            }else{
                trackEventClick(notificationTask)
            }
        }
        btConfirm.setOnClickListener { onConfirmBtnClick(notificationTask) }
    }

    /**
     * Follows the same flow as handleNormalView but has no title, so there is no bold styling and
     * no ems limit.
     */
    private fun handleNoTitleView(view: View, notificationTask: NotificationTask) {
        val tvTips: TextView = view.findViewById(R.id.tv_tips_content)
        val ivTipsLeft: ImageView = view.findViewById(R.id.iv_tips_left)
        val btConfirm: Button = view.findViewById(R.id.bt_confirm)

        tvTips.text = notificationTask.content

        if (!TextUtils.isEmpty(notificationTask.icon)) {
            ivTipsLeft.visibility = View.VISIBLE
            var url = notificationTask.icon
            if (!notificationTask.icon.contains("http")) url = "https://cdn.example/" + url
            Glide.with(UclientApplication.getInstance().topActivity).load(url)
                .placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon)
                .into(ivTipsLeft)
        } else {
            ivTipsLeft.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(notificationTask.button_text)) {
            btConfirm.text = notificationTask.button_text
            btConfirm.visibility = View.VISIBLE
            if(notificationTask.type == 40){
                btConfirm.setBackgroundResource(R.drawable.work_bg_button_top_tips_view_activity_4radius)
            }else{
                btConfirm.setBackgroundResource(R.color.scaffold_primary)
            }
        } else {
            btConfirm.visibility = View.GONE
        }

        view.isClickable = true
        view.setOnClickListener {
            // 按钮优先级大于布局整体
            if (!TextUtils.isEmpty(notificationTask.button_text)){
                onConfirmBtnClick(notificationTask)
            }else{
                trackEventClick(notificationTask)
            }
        }
        btConfirm.setOnClickListener { onConfirmBtnClick(notificationTask) }
    }

    //聊天信息布局
    private fun handleChatMessageView(view: View, notificationTask: NotificationTask) {
        val tvTipsContent: TextView = view.findViewById(R.id.tv_tips_content)
        val ivTipsLeft: ImageView = view.findViewById(R.id.iv_tips_left)
        val btConfirm: AppCompatTextView = view.findViewById(R.id.bt_confirm)
        val tvChatTitle: TextView = view.findViewById(R.id.tv_chat_title) //个人消息
        val clMesage: ConstraintLayout = view.findViewById(R.id.cl_message) //整个点击item
        tvTipsContent.text = notificationTask.content
        tvChatTitle.text = notificationTask.title
        if (!TextUtils.isEmpty(notificationTask.icon)) {
            ivTipsLeft.visibility = View.VISIBLE
            var url = notificationTask.icon
            if (!notificationTask.icon.contains("http")) url = "https://cdn.example/" + url
            // Uses ImageLoaderProxy with a rounding radius of 8 instead of Glide. The app icon is
            // set only as the failure image, with no placeholder.
            ImageLoaderProxy.instance().loadInto(UclientApplication.getInstance().topActivity,url,ivTipsLeft, ImageLoaderOption().apply { resFail = R.mipmap.app_icon; roundingRadius = 8; })
        } else {
            ivTipsLeft.visibility = View.GONE
        }
        // Both the button and the whole message row run the confirm action. Unlike the other
        // layouts, no tap here only records the click.
        btConfirm.setOnClickListener { onConfirmBtnClick(notificationTask) }
        view.isClickable = true
        clMesage.setOnClickListener { onConfirmBtnClick(notificationTask) }
    }


    /**
     * Records the click first, then copies the task's link fields into a MediasInfo so the shared
     * banner jump logic can open it.
     */
    private fun onConfirmBtnClick(notificationTask: NotificationTask) {
        trackEventClick(notificationTask)
        val mediasInfo = BannerInfoResult.MediasInfo()
        mediasInfo.ios_url = notificationTask.ios_url
        mediasInfo.android_url = notificationTask.android_url
        mediasInfo.url = notificationTask.url
        mediasInfo.url_type = notificationTask.url_type

        val activityPage = MarKatEventManager.getInstance().activityPage
        // The from value is added only when both the current page path and the url are present.
        // Page "/find/worker" gives from 6, and any other page gives 5.
        if (!TextUtils.isEmpty(activityPage) && !TextUtils.isEmpty(mediasInfo.url)) {
            // 获取from：找工友页为6，其他为5
            val from = if (activityPage == "/find/worker") 6 else 5
            // url 添加 from 参数
            mediasInfo.url = HandleMsgUtils.addFromForRegistrationGiftBag(mediasInfo.url, from)
        }
        // The jump starts from whichever activity is on top at click time.
        ActionStartUtils.actionStartBannerJump(UclientApplication.getInstance().topActivity, mediasInfo)
    }


    private fun trackEventClick(message: NotificationTask) {
        // click_tracked makes the event fire once per task, even when the view and the button are
        // both tapped, or when the full-show path and a tap both run the confirm action.
        if (message.click_tracked) return
        message.click_tracked = true
        // 埋点事件：聊天类弹窗使用单独的事件埋点
        if (message.is_chat){
            // Chat events send messageId converted to an int by StringUtils.stringToInt, plus the
            // title. Other events send the task id.
            AppMarKEventUtil.initialize().clickAppPopChatMsg(MarKatEventManager.getInstance().activityPage,StringUtils.stringToInt(message.messageId),message.title)
        }else{
            AppMarKEventUtil.initialize().clickAppPopMsg(MarKatEventManager.getInstance().activityPage, message.id)
        }
    }

    /**
     * 判断任务是否应该展示
     */
    fun handleMessageData(message: String) {
        val response: NotificationResponse
        try {
            // The message is an envelope whose data field is itself a JSON string, so it is parsed
            // twice. Only cmd 1 is handled.
            response = Gson().fromJson(message, NotificationResponse::class.java)
            if (response.cmd == 1) {
                val data = response.data
                if (!TextUtils.isEmpty(data)){
                    val notificationMsg = Gson().fromJson(data, NotificationTask::class.java)
                    if (null != notificationMsg){
                        val showPage = taskShowPage(notificationMsg.page_type)
                        // target and layoutType are filled in before queueing, so the layout and
                        // binder callbacks can rely on layoutType.
                        notificationMsg.target = showPage
                        notificationMsg.layoutType = taskShowLayoutType(notificationMsg)
                        // 全局弹窗，需要直接展示
                        if (notificationMsg.page_type == 0) {
                            addTask(notificationMsg)
                            return
                        }
                        // 仅在目标页面处于前台时展示
                        if (showPage == UclientApplication.getInstance().topActivity.javaClass.simpleName) {
                            if (showPage == "AppMainV2Activity" && notificationMsg.page_type == 1) { //首页
                                val activity = UclientApplication.getInstance().topActivity as AppMainV2Activity
                                // On the main activity the task shows only when the current
                                // fragment matches the page type: 1 needs FindWorkHomeFragment, 6
                                // needs FindWorkerFragment and 5 needs MineFragmentNew. A null
                                // current fragment lets the task through.
                                if (activity.currentFragment != null) {
                                    if (activity.currentFragment !is FindWorkHomeFragment) {
                                        return
                                    }
                                }
                            }else if (showPage == "AppMainV2Activity" && notificationMsg.page_type == 6){ //找工友
                                val activity = UclientApplication.getInstance().topActivity as AppMainV2Activity
                                if (activity.currentFragment != null){
                                    if (activity.currentFragment !is FindWorkerFragment){
                                        return
                                    }
                                }
                            }else if (showPage == "AppMainV2Activity" && notificationMsg.page_type == 5){ //我的
                                val activity = UclientApplication.getInstance().topActivity as AppMainV2Activity
                                if (activity.currentFragment != null){
                                    if (activity.currentFragment !is MineFragmentNew){
                                        return
                                    }
                                }
                            } else if (showPage == H5Activity::class.simpleName) { // 需要判断当前页面是否已经处于对应的H5页面
                                val webUrl: String = (UclientApplication.getInstance().topActivity as H5Activity).h5Url
                                val path: String = NotifyH5PageHelper.getPagePath(notificationMsg.page_type)
                                // For H5 targets, the loaded url must contain the path
                                // NotifyH5PageHelper returns for this page type. An empty url or
                                // an empty path drops the task.
                                if (webUrl.isEmpty() || path.isEmpty() || !webUrl.contains(path)) return
                            }
                            addTask(notificationMsg)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or a failed cast ends the handling with a printed stack trace, and
            // the message is dropped.
            e.printStackTrace()
        }
    }

    /**
     * Returns the simple class name that handleMessageData compares with the top activity. Types 4
     * and 7 both map to H5Activity and are told apart later by their H5 path.
     */
    private fun taskShowPage(type: Int): String {
        // Unknown types fall back to AppMainV2Activity; since they are not 1, 5 or 6, no fragment
        // check applies to them.
        return when (type) {
            // 当前页面就展示
            0 -> UclientApplication.getInstance().topActivity.javaClass.simpleName
            // 主页
            1, 5, 6 -> AppMainV2Activity::class.simpleName!!
            // 工单详情
            2 -> WorkDetailActivity::class.simpleName!!
            // 人脸识别 存管
            3 -> CommerceBankAuthActivity::class.simpleName!!
            // H5页面
            4, 7 -> H5Activity::class.simpleName!!
            else -> AppMainV2Activity::class.simpleName!!
        }
    }

    // 展示布局类型
    private fun taskShowLayoutType(task: NotificationTask): Int {
        // Checked in order, so a work_detail task gets the countdown layout even if it is also a
        // chat, and an untitled chat still gets the chat layout.
        return when {
            task.work_detail -> LAYOUT_TYPE_COUNTDOWN
            task.is_chat -> LAYOUT_TYPE_CHAT_MESSAGE
            TextUtils.isEmpty(task.title) -> LAYOUT_TYPE_NO_TITLE
            else -> LAYOUT_TYPE_NORMAL
        }
    }

    fun initNotification(){
        NotificationTaskManager.getInstance().apply {
            // Installs the three hooks on the shared manager. addTask below queues on the same
            // singleton.
            this.notificationLayout = { activity, notificationTask -> createNotificationView(activity, notificationTask) }
            this.dataLayoutBinder = { view, notificationTask -> setViewData(view, notificationTask) }
            this.onAnimatorEndAction = { notificationTask ->
                // 展示倒计时布局
                if (notificationTask.layoutType == LAYOUT_TYPE_COUNTDOWN){
                    // valid_time is treated as seconds: the timer runs until one second before it,
                    // minus the time already shown. For example, now = 990000 ms and valid_time =
                    // 1000 give 999000 - 990000 = 9000 ms, and a task shown 2000 ms ago leaves
                    // 7000 ms.
                    var duration = (notificationTask.valid_time.toLong() - 1) * 1000 - System.currentTimeMillis()
                    // 已展现时长计算
                    val intervalTime = (System.currentTimeMillis() - notificationTask.show_time).toInt()
                    if (intervalTime > 0) {
                        duration -= intervalTime
                    }
                    // An expired task finishes at once. Otherwise onTaskFinished runs when the
                    // timer ends, and nothing happens on each tick.
                    if (duration <= 0) {
                        onTaskFinished()
                    } else {
                        object : CountDownTimer(duration, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                            }

                            /**
                             * 定时结束回调
                             */
                            override fun onFinish() {
                                onTaskFinished()
                            }
                        }.start()
                    }
                }else{
                    // With is_button_full_show, the confirm action runs by itself once the
                    // animation ends, before the task is finished.
                    if (notificationTask.is_button_full_show)  onConfirmBtnClick(notificationTask)
                    onTaskFinished()
                }
            }
        }

    }

    /**
     * Queues the task on whichever activity is on top at the time of the call.
     */
    fun  addTask(notificationTask: NotificationTask) {
        NotificationTaskManager.getInstance().addTask(UclientApplication.getInstance().topActivity, notificationTask)
    }


}
