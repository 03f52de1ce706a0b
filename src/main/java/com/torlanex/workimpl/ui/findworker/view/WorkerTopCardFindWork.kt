/*
 * Shows the user's own find-work card and routes taps on it. setFindWorkCardInfo fills the views
 * from a WorkUserInfo and records whether the card is pinned in isStick, which onClick later
 * reads. Taps either open web pages, ask the view model from WorkerTopCardHelper to refresh the
 * card, or ask the host fragment to open the pin page. The init block must inflate the binding
 * before it wires listeners and builds the helper, because both go through the binding and the
 * activity.
 */
package com.torlanex.workimpl.ui.findworker.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanex.workimpl.bean.workdetail.WorkUserInfo
import com.torlanex.workimpl.ui.findworker.FindWorkerViewModel
import com.torlanex.workimpl.ui.findworker.IFindWorkerPage
import com.jz.basic.json.JsonProxy
import com.jz.common.mamanger.WeChatGroupConfigManager
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.widget.RoundImageHashCodeView
import com.jz.scaffold.activity
import com.jz.scaffold.textview.DrawableTextView
import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.scaffold.visible
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkWorkerTopCardFindWorkBinding
import com.torlanex.workimpl.bean.wechatview.WechatCustomerConfigBean

class WorkerTopCardFindWork @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var mViewBinding: WorkWorkerTopCardFindWorkBinding? = null
    /**
     * The view getters below resolve through the binding on each access and yield null while it is
     * unset.
     */
    private val viewRoundImage: RoundImageHashCodeView? get() = mViewBinding?.viewRoundImage
    private val tvUserName: TextView? get() = mViewBinding?.tvUserName
    private val tvSex: TextView? get() = mViewBinding?.tvSex
    private val tvScanMeNum: TextView? get() = mViewBinding?.tvScanMeNum
    private val tvPhoneNumber: TextView? get() = mViewBinding?.tvPhoneNumber
    private val tvWorkStatus: TextView? get() = mViewBinding?.tvWorkStatus
    private val tvWorkType: TextView? get() = mViewBinding?.tvWorkType
    private val tvAddress: TextView? get() = mViewBinding?.tvAddress
    private val tvIntroduction: TextView? get() = mViewBinding?.tvIntroduction
    private val tvRefreshCard: DrawableTextView? get() = mViewBinding?.tvRefreshCard
    private val tvStick: DrawableTextView? get() = mViewBinding?.tvStick
    private var mWorkerTopCardHelper: WorkerTopCardHelper? = null
    private var mFindWorkerViewModel: FindWorkerViewModel? = null
    /**
     * Stays false until setFindWorkCardInfo runs, so an early tap on the pin button goes to the
     * pin page.
     */
    private var isStick: Boolean = false

    init {
        mViewBinding = WorkWorkerTopCardFindWorkBinding.bind(
            View.inflate(
                context,
                R.layout.work_worker_top_card_find_work,
                this
            )
        )
        setBackgroundResource(R.drawable.work_bg_worker_info_card)
        initView()
        initViewModel()
    }

    private fun initView() {
        mViewBinding?.tvEditor?.setOnClickListener(this)
        mViewBinding?.llScanMe?.setOnClickListener(this)
        tvRefreshCard?.setOnClickListener(this)
        tvStick?.setOnClickListener(this)
        // The card itself is a click target too, so a tap anywhere outside the other listed
        // children falls into onClick's final branch.
        setOnClickListener(this)
    }

    private fun initViewModel() {
        mWorkerTopCardHelper = WorkerTopCardHelper(activity)
        mFindWorkerViewModel = mWorkerTopCardHelper?.getViewModel()
    }

    fun setFindWorkCardInfo(userInfo: WorkUserInfo) {
        // The card is made visible on every fill.
        visible(true)
        tvScanMeNum?.text = "${userInfo.look_me_num ?: 0}"
        tvSex?.text = when (userInfo.gender) {
            1 -> {
                "男"
            }

            2 -> {
                "女"
            }

            else -> {
                ""
            }
        }
        val workStatus = userInfo.work_status
        val stickStatus = userInfo.stick_status
        // Only stick_status 0 and 4 count as not pinned. Any other value, including unknown ones,
        // counts as pinned.
        isStick = when (stickStatus) {
            0, 4 -> false
            else -> true
        }
        // Label by status: 0 or 4 gives pin, 1 gives extend, 2 gives cancel, and any other value
        // gives continue.
        tvStick?.text = when (stickStatus) {
            0, 4 -> "置顶"
            1 -> "延长置顶"
            2 -> "取消置顶"
            else -> "继续置顶"
        }
        tvStick?.changeBackground()
        viewRoundImage?.setView(userInfo.head_pic, userInfo.real_name, -1)
        tvUserName?.text = userInfo.real_name
        tvUserName?.setTextBoldDefault()
        tvPhoneNumber?.text = userInfo.telephone
        tvRefreshCard?.text = "1开工豆刷新"
        tvWorkStatus?.text = when (workStatus) {
            "1" -> {
                "暂不找工作"
            }

            "2" -> {
                "有活干,找下一份工作"
            }

            else -> {
                "正在找工作"
            }
        }
        //后台返回的工种
        val workTypes = StringBuilder()
        userInfo.work_types?.forEach {
            // Every name is followed by " / ", so the text ends with a separator that is cut
            // below.
            workTypes.append(it.name).append(" / ")
        }
        if (workTypes.isEmpty()) {
            tvWorkType?.visible(false)
        } else {
            tvWorkType?.visible(true)
            // For "A / B / ", trim gives "A / B /" and dropLast(1) removes the slash, leaving "A /
            // B " on screen.
            tvWorkType?.text = workTypes.toString().trim().dropLast(1)
        }
        // 期望工作城市
        val expectCities = userInfo.expect_cities
        if (!expectCities.isNullOrEmpty()) {
            // Only the first expected city is shown.
            tvAddress?.text = expectCities[0].fullName
            tvAddress?.visible(true)
        } else {
            tvAddress?.visible(false)
        }
        var introduceInfo = userInfo.introduce_info
        // The introduction stays visible even when its text is empty.
        tvIntroduction?.visible(true)
        tvIntroduction?.text = introduceInfo?.introduce ?: ""
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.ll_scan_me) {   //扫描我
            CommonH5NavigationUtil.jumpToWebView("https://h5.jobcard.example/watch/user/card")
        } else if (viewId == R.id.tv_refresh_card) {   //刷新找工人活动卡片
            mFindWorkerViewModel?.flushFindWorkCard()
        } else if (viewId == R.id.tv_stick) {   //置顶
            // A pinned card opens the card page. Otherwise the host fragment gets
            // openStickPage(2), and a non-null host that does not implement IFindWorkerPage throws
            // a ClassCastException at the cast.
            if (isStick) {
                openMyFindWorkCardPage()
            } else {
                (mWorkerTopCardHelper?.getHostFragment() as IFindWorkerPage?)?.openStickPage(2)
            }
        } else { //编辑 / 卡片
            // The edit button and the card body open the card page only after a fresh helper
            // reports the user is logged in.
            WorkerTopCardHelper(activity).apply {
                if (isLogin()) {
                    openMyFindWorkCardPage()
                }
            }
        }
    }

    private fun openMyFindWorkCardPage() {
        val config = WeChatGroupConfigManager().config
        // With no stored configuration, nothing opens.
        if (config.isNotEmpty()) {
            var bean: WechatCustomerConfigBean? = null
            // A parse failure is swallowed and leaves bean null, so the query then carries only
            // dialogStatus.
            try {
                bean = JsonProxy.instance()
                    .fromJson(config, WechatCustomerConfigBean::class.java)
            } catch (e: Exception) {

            }
            val stringBuilder = StringBuilder()
            //是否弹框
            val dialogStatus = if (WorkerTopCardHelper.callPhoneWorkerDialogStatus) 1 else 0
            stringBuilder.append("?dialogStatus=").append(dialogStatus)
            //是否开启联系客服弹框
            val isOpenCustomer = bean?.wechatCustomerSwitch
            val wechatNo = bean?.wechatAccountData?.commonConfig?.wechatAccount
            // With no bean and the dialog flag off, the suffix is just "?dialogStatus=0". The
            // switch and account parameters are added only when present.
            if (isOpenCustomer != null) {
                stringBuilder.append("&isSwitch=").append(isOpenCustomer)
            }
            if (!wechatNo.isNullOrEmpty()) {
                stringBuilder.append("&wechat_account=").append(wechatNo)
            }
            // The built query string is appended directly to the card page address.
            CommonH5NavigationUtil.jumpToWebView("https://h5.jobcard.example/user/card$stringBuilder")
        }
    }
}
