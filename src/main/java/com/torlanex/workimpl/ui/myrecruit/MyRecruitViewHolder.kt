/*
 * Binds one MyRecruitItemBean into a recruitment list card. setData first hides every optional
 * view, then turns on the status badges, salary, exposure rows, enterprise countdown and action
 * buttons that the bean calls for, and attaches click listeners that capture the current bean.
 * normalBtnInit or enterpriseBtnInit is chosen by pub_type to build the set of actions; that set
 * is sorted by level, cut to four entries, and shown, and setStickyView labels the single sticky
 * entry. Clicks go to WorkTopCardPublishedCallbacks for the real action and to TrackEventCallbacks
 * for tracking, and clickEvent records a Meerkat click with the pid and a button title.
 */
package com.torlanex.workimpl.ui.myrecruit

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArraySet
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.workimpl.bean.workdetail.secondsToDay
import com.torlanex.workimpl.ui.findworker.view.published.CountdownTimeView
import com.torlanex.workimpl.ui.findworker.view.published.WorkTopCardPublishedCallbacks
import com.torlanex.workimpl.ui.sticky.navigationStickPage
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.NationalUtils
import com.jz.meerkat.Meerkat
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.extension.getCompactColor
import com.jz.scaffold.extension.setBackgroundColorRes
import com.jz.scaffold.extension.setTextColorRes
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.max99
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.workimpl.R

class MyRecruitViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
    /**
     * Views are looked up once, when the holder is built. setData reaches most of them through
     * safe calls, so a layout without one of these ids leaves that part untouched. tvTitle is
     * typed non-null, so its id must exist.
     */
    private val tvTitle: TextView = item.findViewById(R.id.tv_title)
    val llSalary = item.findViewById<View>(R.id.ll_salary)
    val clContent = item.findViewById<View>(R.id.cl_content)
    private val ivEnterpriseStatus = item.findViewById<ImageView>(R.id.iv_enterprise_status)
    private val tvSalary = item.findViewById<TextView>(R.id.tv_salary)
    private val tvUnit = item.findViewById<TextView>(R.id.tv_unit)
    private val ivStatus = item.findViewById<AppCompatImageView>(R.id.iv_status)
    private val tvStatus = item.findViewById<TextView>(R.id.tv_status)
    private val viewLine = item.findViewById<View>(R.id.view_line)
    private val clGroupBomb = item.findViewById<View>(R.id.cl_group_bomb)
    private val ivGroupBombStatus = item.findViewById<ImageView>(R.id.iv_group_bomb_status)
    private val tvGroupBombNumber = item.findViewById<TextView>(R.id.tv_group_bomb_number)
    private val llStickyTopping = item.findViewById<View>(R.id.ll_sticky_topping)
    /**
     * Both countdown views receive a remaining time in milliseconds: an end time in seconds
     * multiplied by 1000, minus the current time.
     */
    private val viewCountdownSticky = item.findViewById<CountdownTimeView>(R.id.view_countdown_sticky)
    private val tvStickyCity = item.findViewById<TextView>(R.id.tv_sticky_city)
    private val tvRefresh = item.findViewById<TextView>(R.id.tv_refresh)
    private val tvStickyToTopping = item.findViewById<View>(R.id.tv_sticky_to_topping)
    private val llEnterprise = item.findViewById<View>(R.id.ll_enterprise)
    private val tvEnterpriseEquity = item.findViewById<TextView>(R.id.tv_enterprise_equity)
    private val viewCountdownEnterprise = item.findViewById<CountdownTimeView>(R.id.view_countdown_enterprise)
    private val tvEquityTipsNext = item.findViewById<TextView>(R.id.tv_equity_tip_next)
    private val tvUnPass = item.findViewById<View>(R.id.tv_unpass)
    val tvStop = item.findViewById<View>(R.id.tv_stop)
    val tvDelete = item.findViewById<View>(R.id.tv_delete)
    val tvGroupBombModify = item.findViewById<View>(R.id.tv_group_bomb_modify)
    val tvModify = item.findViewById<View>(R.id.tv_modify)
    val tvPublish = item.findViewById<View>(R.id.tv_publish)
    val tvFull = item.findViewById<View>(R.id.tv_full)
    val tvGroupBomb = item.findViewById<View>(R.id.tv_group_bomb)
    private val tvBombedCount = item.findViewById<TextView>(R.id.tv_bombed_count)
    private val tvCreateTime = item.findViewById<TextView>(R.id.tv_create_time)
    val tvStickyWork = item.findViewById<TextView>(R.id.tv_sticky_work)
    val llSubParent = item.findViewById<View>(R.id.ll_sub_parent)
    val tvCopy = item.findViewById<View>(R.id.tv_copy)

    //重新发布
    val resetPublish = item.findViewById<View>(R.id.reset_publish)

    //延长招聘
    val tvExpand = item.findViewById<View>(R.id.tv_expand)


    //已招满：泡泡/停止招聘：泡泡
    private val viewFullStopTop = item.findViewById<View>(R.id.view_full_stop_top)

    /**
     * This bubble text is shown only when confirm_notify is 1. Its wording depends on pub_type.
     */
    private val tvFullStopTip = item.findViewById<TextView>(R.id.tv_full_stop_tip)

    /**
     * callbacks and event default to null, and every action and tracking hook is called through
     * ?.invoke, so a bind without them still draws the card but its buttons do nothing.
     */
    fun setData(data: MyRecruitItemBean, callbacks: WorkTopCardPublishedCallbacks? = null, event: TrackEventCallbacks<MyRecruitItemBean>? = null) {
        // A recycled holder still shows the previous item's state. Each section below only
        // switches views on, so everything is reset first.
        ivStatus?.isVisible = false
        tvStatus?.isVisible = false
        ivEnterpriseStatus?.isVisible = false
        llSalary?.isVisible = false
        clGroupBomb?.isVisible = false
        llStickyTopping?.isVisible = false
        tvStickyToTopping?.isVisible = false
        llEnterprise?.isVisible = false
        tvEquityTipsNext?.isVisible = false
        tvUnPass?.isVisible = false
        tvStickyWork?.isVisible = false
        tvDelete?.isVisible = false
        tvPublish?.isVisible = false
        tvModify?.isVisible = false
        tvRefresh?.isVisible = false
        tvStop?.isVisible = false
        tvFull?.isVisible = false
        tvGroupBombModify?.isVisible = false
        tvGroupBomb?.isVisible = false
        tvBombedCount?.isVisible = false
        resetPublish?.isVisible = false
        tvExpand?.isVisible = false
        viewFullStopTop?.isVisible = false
        tvFullStopTip?.isVisible = false
        // Any positive pub_type counts as an enterprise-style post: 2 gets the VIP label and every
        // other positive value gets the enterprise label.
        if (data.pub_type > 0) {
            ivEnterpriseStatus?.isVisible = true
            ivEnterpriseStatus?.setImageResource(if (data.pub_type == 2) R.drawable.work_icon_enterprise_label_vip else R.drawable.work_icon_enterprise_label_enterprise)
        }

        // approval_status wins whenever it is non-null, otherwise status is used. Both button
        // builders repeat this rule, so the badges and the buttons read the same code.
        val status = data.approval_status ?: data.status
        ivStatus?.let {
            // Full or expired is checked first and overrides any review status. For example,
            // status 7 with is_expired true shows the closed or offline image, not the
            // pending-publish image.
            if (data.is_full || data.is_expired) {
                it.isVisible = true
                it.setImageResource(if (data.pub_type > 0) R.drawable.work_ic_recruit_off_line else R.drawable.work_ic_recruit_closed)
            } else if (status == 7) {//待发布
                it.isVisible = true
                it.setImageResource(R.drawable.work_ic_recruit_publish)
            } else if (setOf(0, 5, 6).contains(status)) {//审核中
                it.isVisible = true
                it.setImageResource(R.drawable.work_ic_recruit_review)
            } else if (setOf(2, 4).contains(status)) {//未通过
                it.isVisible = true
                it.setImageResource(R.drawable.work_ic_recruit_not_pass)
                // The not-passed hint is switched on here and again in the tvStatus chain, both
                // times keyed on status 2 or 4.
                tvUnPass?.isVisible = true
            } else {
                it.isVisible = false
            }
        }

        // A null title becomes empty, and newlines are removed so that no line break from the data
        // reaches the title.
        tvTitle.text = (data.pro_title ?: "").replace("\n", "")
        //薪资
        if (data.salary?.unit.isNullOrEmpty() && data.salary?.note.isNullOrEmpty()) {
        } else {
            // When only note is set, unit is copied from note into the bean itself, so later binds
            // of the same bean see the copied unit. Example: note "面议" with an empty unit gives
            // unit "面议", tvSalary is hidden, and tvUnit shows a bold "面议".
            if (data.salary?.unit.isNullOrEmpty())
                data.salary?.unit = data.salary?.note
            llSalary?.isVisible = true
            if (data.salary?.note == "面议") {
                tvSalary?.isVisible = false
            } else {
                tvSalary?.isVisible = true
                tvSalary?.text = data.salary?.note
            }
            tvUnit?.text = buildSpannedString {
                bold { append(data.salary?.unit) }
            }
        }
        //提升曝光1
        data.stick_info?.let {
            when (it.stick_status) {
                // Only stick_status 1 and 2 change this area. Any other value leaves both sticky
                // views hidden.
                1 -> {//置顶中
                    llStickyTopping?.isVisible = true
                    if (!it.stick_scope.isNullOrEmpty()) {
                        // The target is the latest expire_time_unix across all scopes, converted
                        // to milliseconds. Example: scopes expiring at 100 and 250 seconds give
                        // 250000 minus the current time.
                        viewCountdownSticky?.setTime((it.stick_scope?.map { 1000L * it.expire_time_unix }?.maxOrNull()
                                ?: 0L) - System.currentTimeMillis())
                        // Each scope contributes its province name, joined with "、". A null name
                        // from getProvinceName is replaced by NationalUtils.MAIN_LAD.
                        tvStickyCity?.text = it.stick_scope?.joinToString("、") { NationalUtils.instance().getProvinceName(it.province_code) ?: NationalUtils.MAIN_LAD }
                    }
                }
                2 -> {//预约中
                    tvStickyToTopping?.isVisible = true
                }
            }
        }
        //提升曝光2
        data.mass_bomb?.let { massBomb ->
            if (setOf(1, 2).contains(massBomb.status)) {
                // The invited-count row appears only for group-bomb status 1 or 2, with
                // has_bomb_num drawn bold in this color between the two fixed labels.
                val primaryColor = item.context.getCompactColor(R.color.scaffold_other_18)
                clGroupBomb?.isVisible = true
                tvGroupBombNumber?.text = buildSpannedString {
                    append("已邀约 ")
                    bold {
                        color(primaryColor) {
                            append(massBomb.has_bomb_num.toString())
                        }
                    }
                    append(" 人")
                }
                ivGroupBombStatus?.setImageResource(R.drawable.work_icon_find_worker_group_bomb_in_force)
            }
        }
        //是否含有置顶或群发的提示
        val isHasTips = setOf(1, 2).contains(data.stick_info?.stick_status) || setOf(1, 2).contains(data.mass_bomb?.status)
        // The enterprise countdown row needs a positive pub_type and an unexpired post. It is
        // suppressed whenever the sticky row or the group-bomb row, status 1 or 2, is active.
        if (!data.is_expired && data.pub_type > 0 && !isHasTips) {
            llEnterprise?.isVisible = true
            // The next-equity hint is shown for pub_type 3 only.
            tvEquityTipsNext?.isVisible = data.pub_type == 3

            // deadline is in seconds. Example: a deadline of 2000 gives 2000000 ms minus the
            // current time.
            viewCountdownEnterprise?.setTime(data.deadline * 1000L - System.currentTimeMillis())
            tvEnterpriseEquity?.text = when (data.pub_type) {
                2 -> "VIP权益距到期"
                3 -> "免费发布信息"
                else -> "企业权益距到期"
            }
        }

        // create_time is in seconds. Null or non-positive values leave the text empty, and
        // positive values are multiplied by 1000 and formatted as month, day, hour and minute.
        val createTime = data.create_time ?: 0L
        tvCreateTime?.text = if (createTime > 0L) {
            DateUtils.long2String("MM月dd日 HH:mm", createTime * 1000)
        } else ""
        tvStatus?.let {
            // Unlike ivStatus, this chain splits expiry by pub_type: expired with pub_type 0 reads
            // "已关闭" and expired with a positive pub_type reads "已下线". is_full always reads "已关闭".
            if (data.is_full || (data.is_expired && data.pub_type == 0)) {
                it.isVisible = true
                it.text = "已关闭"
                it.setTextColorRes(R.color.scaffold_color_999999)
                it.setBackgroundColorRes(R.color.scaffold_color_f7f8f9)
            } else if (data.pub_type > 0 && data.is_expired) {
                it.isVisible = true
                it.text = "已下线"
                it.setTextColorRes(R.color.scaffold_color_999999)
                it.setBackgroundColorRes(R.color.scaffold_color_f7f8f9)
            } else if (status == 7) {  // 待发布
                it.isVisible = true
                it.text = "待发布"
                it.setTextColorRes(R.color.scaffold_fg_light_1)
                it.setBackgroundColorRes(R.color.scaffold_other_20)
            } else if (setOf(2, 4).contains(status)) {  // 未通过
                it.isVisible = true
                it.text = "未通过"
                it.setTextColorRes(R.color.scaffold_color_ff5832)
                it.setBackgroundColorRes(R.color.scaffold_color_ff5832_alpha_10)
                tvUnPass?.isVisible = true
            } else if (setOf(0, 5, 6).contains(status)) {  // 审核中
                it.isVisible = true
                it.text = "审核中"
                it.setTextColorRes(R.color.scaffold_other_11)
                it.setBackgroundColorRes(R.color.scaffold_other_11_alpha_10)
            } else {
                it.isVisible = false
            }
        }

        //draw button
        val buttons: Set<OperationFunction> = if (data.pub_type > 0) {
            // A positive pub_type uses the enterprise rules, which judge validity by deadline and
            // offer STOP. Otherwise the normal rules apply, which use is_full and offer FULL.
            enterpriseBtnInit(data)
        } else normalBtnInit(data)
        LogProxy.instance().e("offset1111", "buttons=$buttons")
        // Actions come from a set, so there are no duplicates. They are ordered by ascending level
        // and only the first four are kept, so any further actions are dropped from the card.
        val otherButtons: List<OperationFunction> = buttons.toList().sortedWith(Comparator { o1, o2 -> o1.level.compareTo(o2.level) }).take(4)

        // The divider shows only when at least one action survives the cut.
        viewLine?.isVisible = otherButtons.isNotEmpty()

        if (otherButtons.isNotEmpty()) {
            if (otherButtons.contains(OperationFunction.PUBLISH)) {
                tvPublish?.isVisible = true
            }
            if (otherButtons.contains(OperationFunction.RESET)) {
                //重新发布
                resetPublish?.isVisible = true
            }
            if (otherButtons.contains(OperationFunction.MODIFY)) {
                tvModify?.isVisible = true
            }
            if (otherButtons.contains(OperationFunction.EXPEND)) {
                //延长招工
                tvExpand?.isVisible = true
            }

            // The sticky entry is handled on its own because its label depends on which sticky
            // function was chosen.
            setStickyView(otherButtons)

            if (otherButtons.contains(OperationFunction.REFRESH)) {
                tvRefresh?.isVisible = true
            }

            //停止招工
            if (otherButtons.contains(OperationFunction.STOP)) {
                tvStop?.isVisible = true
            }

            if (otherButtons.contains(OperationFunction.FULL)) {
                tvFull?.isVisible = true
            }
        }

        // The group-bomb modify entry sits outside the four-action limit. It appears for
        // not-passed status 2 or 4 while no group bomb has status 1 or 2, and it shares the modify
        // listener.
        if (setOf(2, 4).contains(status)
                && !setOf(1, 2).contains(data.mass_bomb?.status)) {
            tvGroupBombModify?.isVisible = true
        }
        val bombedNumUnread = data.mass_bomb?.bomb_num_unread ?: 0
        // Any positive group-bomb status shows the entry. The unread badge text comes from max99,
        // and the badge is hidden at zero unread.
        if ((data.mass_bomb?.status ?: 0) > 0) {//是否有群发
            tvGroupBomb?.isVisible = true
            tvBombedCount?.text = bombedNumUnread.max99()
            tvBombedCount?.isVisible = bombedNumUnread > 0
        }
        //已招满，停止招聘
        val confirmNotify = data.confirm_notify
        // The suggested button matches what each rule set can build: the normal rules offer FULL
        // and the enterprise rules offer STOP.
        if (confirmNotify == 1) {
            viewFullStopTop?.isVisible = true
            if (data.pub_type == 0) {
                tvFullStopTip?.text = "若职位已招满，请点击【已招满】"
            } else {
                tvFullStopTip?.text = "若职位已招满，请点击【停止招聘】"
            }
            tvFullStopTip?.isVisible = true
            tvFullStopTip?.setOnClickListener {
            }
        }
        // event.delete fires on every tap, before any confirmation. callbacks.delete runs only for
        // the end button, and every click in the dialog dismisses it.
        tvDelete?.setOnClickListener { view ->
            event?.delete?.invoke(data)
            TextContentDoubleUnfilledBtWctDialog.Builder {
                TextContentDoubleUnfilledBtWctDialog(view.context)
            }.setContentText("确认删除该招工信息？")
                    .setBottomStartBtText("取消".tintWeakColor(view.context))
                    .setBottomEndBtText("确定".tintPrimaryColor(view.context))
                    .setTitleText("提示")
                    .setOnDialogViewClickListener { popup, clickedView ->
                        if (popup is TextContentDoubleUnfilledBtWctDialog
                                && clickedView.id == popup.doubleUnfilledBtBinding.btBottomEnd.id) {
                            callbacks?.delete?.invoke(clickedView, data)
                        }
                        popup.dismissPopup()
                    }
                    .build().show()
            // This click is logged with a fixed title rather than the view's text.
            clickEvent(data.pid, "删除")
        }

        // One listener serves modify, publish and group-bomb modify. It logs the tapped TextView's
        // text, so the logged title follows the button label. The checks run in order: stick_info
        // status 1 to 3 blocks; pub_type 1 or 2 without enterprise_id blocks unless status is 7;
        // any other pub_type with an enterprise_id blocks unless status is 7. Otherwise
        // callbacks.modify runs. Example: pub_type 2, enterprise_id 0 and status 7 reach
        // callbacks.modify.
        val clickListener: View.OnClickListener = View.OnClickListener {
            (it as? TextView)?.let {
                clickEvent(data.pid, it.text.toString())
            }
            event?.modify?.invoke(data)
            when {
                setOf(1, 2, 3).contains(data.stick_info?.stick_status) -> it.context.showShortToast("为保证效果，置顶中的信息无法修改哦~", 0)
                setOf(1, 2).contains(data.pub_type) && data.enterprise_id == 0 && status != 7 -> it.context.showShortToast("企业专区更新升级中，暂时无法修改信息", 0)
                !setOf(1, 2).contains(data.pub_type) && data.enterprise_id > 0 && status != 7 -> it.context.showShortToast("该工种已更新为专区工种，请进入企业专区重新发布招工信息", 0)
                else -> callbacks?.modify?.invoke(it, data)
            }
        }
        tvModify?.setOnClickListener(clickListener)
        tvPublish?.setOnClickListener(clickListener)

        tvGroupBombModify?.setOnClickListener(clickListener)

        // Marking the post full reports to tracking and the callback right away, with no
        // confirmation dialog.
        tvFull?.setOnClickListener {
            event?.full?.invoke(data)
            callbacks?.full?.invoke(it, data)
            clickEvent(data.pid, "已招满")
        }
        tvStop?.setOnClickListener { view ->
            clickEvent(data.pid, "停止招聘")
            // The dialog text depends on pub_type, and any value other than 1 or 2 gets empty
            // content.
            val text = when {
                data.pub_type == 1 -> {
                    "停止招工后，该条信息会过期，\n再次招工需要重新付费发布，\n请谨慎处理！"
                }
                data.pub_type == 2 -> {
                    "停止招工后，该条信息不会对外展\n示，您可以更换其他职位进行\n重新招工。"
                }
                else -> ""
            }
            TextContentDoubleUnfilledBtWctDialog.Builder {
                TextContentDoubleUnfilledBtWctDialog(view.context)
            }.setContentText(text)
                    .setBottomStartBtText("确认停止".tintWeakColor(view.context))
                    .setBottomEndBtText("继续招工".tintPrimaryColor(view.context))
                    .setTitleText("温馨提示")
                    .setOnDialogViewClickListener { popup, clickedView ->
                        val dialog = (popup as? TextContentDoubleUnfilledBtWctDialog)
                        // Only the start button runs callbacks.stop, passing the stop view rather
                        // than the dialog button. The end and close buttons fall through to the
                        // dismiss.
                        dialog?.let {
                            when (clickedView.id) {
                                it.doubleUnfilledBtBinding.btBottomStart.id -> {
                                    callbacks?.stop?.invoke(view, data)
                                }
                                it.doubleUnfilledBtBinding.btBottomEnd.id -> {

                                }
                                it.closeableTitleBinding.ibClose.id -> {

                                }
                            }
                        }
                        popup.dismissPopup()
                    }
                    .build().show()
        }
        tvRefresh?.setOnClickListener {
            callbacks?.refreshJob?.invoke(it, data)
            clickEvent(data.pid, "刷新")
        }
        // Opens the group-bomb page with the pid under "bean_object". It then zeroes the unread
        // count in the bean and hides the badge, so a rebind of the same bean keeps the badge
        // hidden.
        tvGroupBomb?.setOnClickListener {
            event?.groupBomb?.invoke(data)
            ARouter.getInstance()
                    .build("/message/chat/group_bomb")
                    .withInt("bean_object", data.pid)
                    .navigation()
            data.mass_bomb?.bomb_num_unread = 0
            tvBombedCount?.isVisible = false
            clickEvent(data.pid, "查看群发")
        }
        // The branch follows operate_stick_status, not the tag set by setStickyView. Values 0, 1,
        // 4 and 5 open the sticky page; 2 calls sticky with "offline" right away; 6 asks first and
        // calls only from the start button; 3 calls with "resume". Any other value does nothing
        // beyond logging.
        tvStickyWork?.setOnClickListener { view ->
            clickEvent(data.pid, tvStickyWork.text.toString())
            when (data.operate_stick_status) {
                0, 1, 4, 5 -> {
                    navigationStickPage(data.pid.toLong())
                }
                2, 6 -> {
                    if (data.operate_stick_status == 6) {
                        TextContentDoubleUnfilledBtWctDialog.Builder {
                            TextContentDoubleUnfilledBtWctDialog(view.context)
                        }.setContentText("招工置顶，最快1分钟招到工人，你确定要取消预约置顶吗？")
                                .setBottomStartBtText("残忍取消".tintWeakColor(view.context))
                                .setBottomEndBtText("仍然置顶".tintPrimaryColor(view.context))
                                .setTitleText("温馨提示")
                                .setOnDialogViewClickListener { popup, clickedView ->
                                    when (clickedView.id) {
                                        (popup as? TextContentDoubleUnfilledBtWctDialog)?.doubleUnfilledBtBinding?.btBottomStart?.id -> {
                                            callbacks?.sticky?.invoke(view, data, "offline", 6)
                                        }
                                    }
                                    popup.dismissPopup()
                                }
                                .build().show()
                    } else {
                        callbacks?.sticky?.invoke(view, data, "offline", 2)
                    }
                }
                3 -> {//继续置顶
                    callbacks?.sticky?.invoke(view, data, "resume", 3)
                }
            }
        }
        tvExpand?.setOnClickListener {
            //招工延长
            callbacks?.expend?.invoke(data)
            clickEvent(data.pid, "延长招聘")
        }
        // The mismatch cases show a toast: pub_type 0 with a non-zero enterprise_id, or a non-zero
        // pub_type with enterprise_id 0. Every other case calls rePublish. The click is logged in
        // all cases.
        resetPublish?.setOnClickListener {
            when {
                data.pub_type == 0 && data.enterprise_id != 0 ->
                    it.context.showShortToast("岗位有变更，请重新发布", 0)
                data.pub_type != 0 && data.enterprise_id == 0 ->
                    it.context.showShortToast("企业专区更新升级中，暂时无法重新招工", 0)
                else -> {
                    //重新发布
                    callbacks?.rePublish?.invoke(data)
                }
            }
            clickEvent(data.pid, "重新发布")
        }
        // A tap anywhere else on the card goes to detail tracking and the detail callback.
        item.setOnClickListener {
            event?.detail?.invoke(data)
            callbacks?.detail?.invoke(it, data)
        }
    }

    /**
     * Returns the actions for posts with pub_type 0 or below, judging availability by is_full and
     * is_expired.
     */
    private fun normalBtnInit(data: MyRecruitItemBean): Set<OperationFunction> {
        val buttons = ArraySet<OperationFunction>()
        val status = data.approval_status ?: data.status
        val stickyStatus = data.operate_stick_status
        val groupBombStatus = data.mass_bomb?.status ?: 0
        val isFull = data.is_full
        val isExpired = data.is_expired // 是否过期
        // EXPEND needs diffDay in 1..3 and STICKY_WORK_TOP needs diffDay above 3, so no card gets
        // both: diffDay 3 can extend and diffDay 4 can go sticky. In the MODIFY rule, && binds
        // tighter than ||, so MODIFY means status 7, or status 1 or 3 when the post is full or
        // expired. FULL is withheld while a group bomb has status 1 or 2.
        val diffDay = secondsToDay(data.deadline)
        //发布
        if (status == 7) buttons.add(OperationFunction.PUBLISH)
        //重新发布
        if (setOf(1, 3).contains(status) && (isFull || isExpired)) buttons.add(OperationFunction.RESET)
        //修改
        if (status == 7 || setOf(1, 3).contains(status) && (isFull || isExpired)) buttons.add(OperationFunction.MODIFY)
        //展期
        if (setOf(1, 3).contains(status) && (diffDay in 1..3) && !setOf(1, 2, 3, 6).contains(stickyStatus)) buttons.add(OperationFunction.EXPEND)
        //置顶
        if (setOf(1, 3).contains(status) && setOf(0, 4).contains(stickyStatus) && !isExpired && !isFull && diffDay > 3) buttons.add(OperationFunction.STICKY_WORK_TOP)
        //预约置顶
        if (setOf(0, 5, 6).contains(status) && !isExpired && stickyStatus == 5) buttons.add(OperationFunction.STICKY_WORK_SUBSCRIBE_TOP)
        //刷新
        if (setOf(1, 3).contains(status) && !isExpired && !isFull) buttons.add(OperationFunction.REFRESH)
        //已招满
        if (setOf(1, 3).contains(status) && !isExpired && !isFull && !setOf(1, 2).contains(groupBombStatus)) buttons.add(OperationFunction.FULL)
        return buttons
    }

    /**
     * Returns the actions for posts with a positive pub_type. Here expiry of the deadline takes
     * the place of is_full.
     */
    private fun enterpriseBtnInit(data: MyRecruitItemBean): Set<OperationFunction> {
        val buttons = ArraySet<OperationFunction>()
        val status = data.approval_status ?: data.status
        val stickyStatus = data.operate_stick_status
        val groupBombStatus = data.mass_bomb?.status ?: 0
        val isExpired = data.is_expired
        // The post is effective only when deadline is positive and, as milliseconds, still in the
        // future. Example: a deadline of 0 is never effective, so status 1 or 3 gets RESET and
        // MODIFY but no REFRESH, STOP or STICKY_WORK_TOP.
        val isExpertEffect = (data.deadline > 0L) && (data.deadline * 1000 > System.currentTimeMillis())
        val diffDay = secondsToDay(data.deadline)
        //发布
        if (status == 7) buttons.add(OperationFunction.PUBLISH)
        //重新发布
        if (setOf(1, 3).contains(status) && (isExpired || !isExpertEffect)) buttons.add(OperationFunction.RESET)
        //修改
        if (status == 7 || setOf(1, 3).contains(status) && (isExpired || !isExpertEffect)) buttons.add(OperationFunction.MODIFY)
        //展期
        if (setOf(1, 3).contains(status) && (diffDay in 1..3) && !setOf(1, 2, 3, 6).contains(stickyStatus)) buttons.add(OperationFunction.EXPEND)
        //置顶
        if (setOf(1, 3).contains(status) && setOf(0, 4).contains(stickyStatus) && !isExpired && isExpertEffect && diffDay > 3) buttons.add(OperationFunction.STICKY_WORK_TOP)
        //预约置顶
        if (setOf(0, 5, 6).contains(status) && !isExpired && stickyStatus == 5) buttons.add(OperationFunction.STICKY_WORK_SUBSCRIBE_TOP)
        //刷新
        if (setOf(1, 3).contains(status) && !isExpired && isExpertEffect) buttons.add(OperationFunction.REFRESH)
        //停止招聘
        if (setOf(1, 3).contains(status) && !isExpired && isExpertEffect && !setOf(1, 2).contains(groupBombStatus)) buttons.add(OperationFunction.STOP)
        return buttons
    }


    /**
     * Only the first level-6 action in the trimmed list is shown. It is stored as the view's tag
     * and its label is chosen here. If there is none, the view stays hidden from the reset in
     * setData.
     */
    private fun setStickyView(otherButtons: List<OperationFunction>) {
        if (otherButtons.isEmpty()) return
        otherButtons.firstOrNull { it.level == 6 }?.let {
            tvStickyWork?.isVisible = true
            tvStickyWork?.tag = it
            tvStickyWork?.text = when (it) {
                OperationFunction.STICKY_WORK_TOP -> "置顶"
                OperationFunction.STICKY_START_WORK_TOP -> "去置顶"
                OperationFunction.STICKY_WORK_CANCEL_TOP -> "取消置顶"
                OperationFunction.STICKY_WORK_LENGTHEN_TOP -> "延长置顶"
                OperationFunction.STICKY_WORK_CONTINUE_TOP -> "继续置顶"
                OperationFunction.STICKY_WORK_SUBSCRIBE_TOP -> "预约置顶"
                OperationFunction.STICKY_WORK_CANCEL_SUBSCRIBE_TOP -> "取消预约置顶"
                else -> "置顶"
            }
        }
    }


    /**
     * The user id string is converted with stringToInteger, and the map is sent with the current
     * page, the given title and the pid through clickButton.
     */
    private fun clickEvent(pid: Int, title: String) {
        val map = MeerkatMap()
        map.append("user_id", AppMarKEventUtil.stringToInteger(Meerkat.getAppInfo().userId))
        map.append("page", MarkCompatUtil.getMarKatPage())
        map.append("title", title)
        map.append("pid", pid)
        AppMarKEventUtil.initialize().clickButton(map)
    }
}
