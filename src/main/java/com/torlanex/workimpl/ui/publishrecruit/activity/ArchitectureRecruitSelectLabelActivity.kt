/*
 * Shows a screen where labels for a recruitment post are loaded through the view model and shown
 * in labelLayout, using the PublishRecruitmentResult passed in by startFirst. Back, the navbar
 * back icon, tvRight and the submit button all call mViewModel.publish with the passed pairs and
 * the properties chosen on the previous screen. The screen then waits for one of three LiveData
 * results (back, exception, submitStatus2). Those observers refresh the recruitment list over the
 * data bus and either refresh the group bomb H5 page or navigate onward. Every path except a
 * non-first exception then finishes the activity.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.ui.publishrecruit.adapter.WorkLabelSimpleAdapter
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.ArchitectureRecruitSelectLabelViewModel
import com.torlanex.workimpl.util.recruit.publishRecruitmentMark
import com.torlanex.workimpl.util.recruit.skipForPublishRecruitmentFinish
import com.jz.basic.keel.error.BusinessException
import com.jz.common.bean.h5bridge.EnterpriseGroupBombBean
import com.jz.common.keel.model.dto.setupconfig.PublishCountOfDay
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.dp
import com.jz.scaffold.extension.getCompactColor
import com.jz.scaffold.extension.logE
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.extension.toJsonString
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.workimpl.databinding.WorkActivityArchitectureRecruitSelectLabelBinding
import kotlin.math.abs
import kotlin.math.min

/**
 * 标签列表页面
 */
class ArchitectureRecruitSelectLabelActivity : BasicUiActivity() {

    companion object {

        /**
         * Returns without doing anything when context is null. The "pro_description" extra is the
         * first pair whose key is "pro_description", so it is null if no pair has that key. Every
         * extra key here must match the key its lazy reader below uses, and each pair's second
         * value must be Serializable for the pairs list to be written.
         */
        @JvmStatic
        fun startFirst(
            context: Context?,
            recruitmentInfo: PublishRecruitmentResult,//从详细里选的数据
            pairs: ArrayList<Pair<String, Any>>,
            url: String? = null,
            selectProperties: ArrayList<WorkTypeProperties.PropertiesBean>? = null,
            publishCountOfDay: PublishCountOfDay? = null,
        ) {
            if (context == null) return
            recruitmentInfo.toJsonString().logE()
            recruitmentInfo.work_info.work_type.getOrNull(0)?.tags_str.orEmpty().logE()
            recruitmentInfo.work_info.work_type_properties.logE()

            context.startActivity(
                Intent(
                    context,
                    ArchitectureRecruitSelectLabelActivity::class.java
                )
                    .putExtra("data", recruitmentInfo)
                    .putExtra("pairs", pairs)
                    .putExtra("extra_string", url)
                    .putExtra("pro_description", pairs.firstOrNull { it.first == "pro_description" }?.second?.toString())
                    .putExtra(
                        "select_properties",
                        selectProperties
                    )
                    .putExtra("publish_count_of_day", publishCountOfDay)
            )
        }
    }


    private val mViewBinding by lazy { WorkActivityArchitectureRecruitSelectLabelBinding.inflate(layoutInflater) }
    private val mViewModel by viewModels<ArchitectureRecruitSelectLabelViewModel>()
    /**
     * A missing extra yields null here; initData closes the screen when info is null.
     */
    private val publishCountOfDay: PublishCountOfDay? by lazy { intent.getSerializableExtra("publish_count_of_day") as? PublishCountOfDay }
    private val info by lazy { intent.getSerializableExtra("data") as PublishRecruitmentResult? }
    private val pairs by lazy { intent.getSerializableExtra("pairs") as ArrayList<Pair<String, Any>>? }
    private val extraString by lazy { intent.getStringExtra("extra_string") }
    /**
     * A getter, not lazy, so the intent is read again on every access.
     */
    private val proDescription get() = intent.getStringExtra("pro_description")
    private val beforePageSelectProperties by lazy { intent.getSerializableExtra("select_properties") as ArrayList<WorkTypeProperties.PropertiesBean>? }

    private var adapter: WorkLabelSimpleAdapter? = null


    /**
     * subData registers the observers before initView wires the buttons, so any publish result
     * reaches a handler; the visit event falls back to id 0 when info is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        subscribeUI(mViewModel)

        subData()
        initView()
        initData()

        AppMarKEventUtil.initialize().visitPage(
            pageText,
            info?.work_info?.id ?: 0
        )
    }

    /**
     * Back does not call super: it starts a publish, and the screen closes only when a result
     * observer calls finish.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        mViewModel.publish(pairs ?: arrayListOf(), beforePageSelectProperties)
    }

    private fun subData() {
        // A null payload skips the local update and the list refresh, but the screen still
        // navigates and finishes.
        mViewModel.back.observe(this) {
            if (null != it) {
                info?.work_info = it.work_info
                WorkDataBusManager.postPublishModifyRecruitmentDataBus(it.work_info?.id ?: 0)//通知列表刷新
            }
            if (!backToGroupBombH5()) {
                CommonARouterNavigationUtils.openAppMainPageToFindWorker()
            }
            finish()
        }
        // The pair's first flag true means leave as if done; false keeps the screen open, marks
        // the post with abTestType 2 and shows the error.
        mViewModel.exception.observe(this) {
            if (it.first) {
                if (!backToGroupBombH5()) CommonARouterNavigationUtils.openAppMainPageToFindWorker()
                finish()
            } else {
                info?.let { previous ->
                    previous.abTestType = 2
                    publishRecruitmentMark(previous, false)
                }
                if (it.second is BusinessException) {
                    (it.second as BusinessException).message?.let { message -> showShortToast(message, -1) }
                    // Code 4007 also opens the charge page with a bean built from
                    // publishCountOfDay, after the toast.
                    if (4007 == (it.second as BusinessException).code) {
                        CommonH5NavigationUtil.jumpToChargeBean(
                            13,
                            mViewModel.getNeedChargeBean(publishCountOfDay)
                        )
                    }
                } else {
                    showShortToast("网络错误", -1)
                }
            }
        }
        mViewModel.submitStatus2.observe(this) {
            //更新列表
            WorkDataBusManager.postPublishModifyRecruitmentDataBus(it.third.work_info?.id ?: 0)
            // The returned work_info replaces the local one, but it first takes the previous
            // work_type and work_type_properties, so those two fields survive the swap.
            info?.also { previous ->
                it.third.work_info.work_type = previous.work_info.work_type
                it.third.work_info.work_type_properties = previous.work_info.work_type_properties
                previous.work_info = it.third.work_info
            }
            // The finish page is skipped when a group bomb H5 URL was passed in; in that case that
            // page is refreshed instead.
            if (!backToGroupBombH5()) {
                info?.let { previous ->
                    previous.abTestType = 2
                    skipForPublishRecruitmentFinish(previous, false)
                }
            }
            finish()
        }
    }

    /**
     * 刷新集团炸弹h5页面
     */
    private fun backToGroupBombH5(): Boolean {
        // Sends the refresh event only when extraString is non-empty, using id 0 if info has no
        // id; the result tells the caller whether that happened.
        if (!extraString.isNullOrEmpty()) {
            CommonDataBusManager.sendRefreshEnterpriseGroupBombH5(
                EnterpriseGroupBombBean(
                    info?.work_info?.id?.toLong() ?: 0L,
                    extraString!!
                )
            )
        }
        return !extraString.isNullOrEmpty()
    }

    private fun initView() {
        // fitsSystemWindows(false) lets content draw under the status bar, which is why
        // viewStatusBarHolder is sized to its height below.
        mIStatusBar.immersionBar.statusBarColor(com.jz.workimpl.R.color.scaffold_transparent).transparentStatusBar().statusBarDarkFont(true)
            .fitsSystemWindows(false).init()

        mViewBinding.tvRecruitTitle.text = proDescription?.replace("\n", "")
        val sb = SpannableStringBuilder();
        sb.append("完善下列信息，招聘效果提升")
        val foregroundColor = ForegroundColorSpan(getCompactColor(com.jz.workimpl.R.color.scaffold_primary));
        // The prefix is 13 characters, so the colour span covers only "10" at positions 13 to 15.
        // The exclusive end keeps the appended "倍" uncoloured.
        val spanStart = sb.length
        sb.append("10");
        sb.setSpan(foregroundColor, spanStart, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append("倍")
        mViewBinding.tvLabelTips.text = SpannedString(sb)

        mViewBinding.viewStatusBarHolder.updateLayoutParams<ViewGroup.LayoutParams> { height = ImmersionBar.getStatusBarHeight(this@ArchitectureRecruitSelectLabelActivity) }
        mViewBinding.ivNavbarBack.setOnClickListener {
            back()
        }
        mViewBinding.tvRight.setOnClickListener {
            back()
        }
        mViewBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val fraction = min(abs(verticalOffset.toFloat()) / 150.dp, 1f)
            mViewBinding.viewGradient.alpha = 1 - fraction
            val alpha = (fraction * 255).toInt()
            // Puts the alpha in the top byte over white RGB; at fraction 1 this gives 0xFFFFFFFF,
            // an opaque white.
            mViewBinding.llTitleBar.setBackgroundColor((alpha shl 24) or 0xffffff)
        })
        // Submit sends the same publish call as back, so both end in the same observers.
        mViewBinding.btnSubmit.setOnClickListener {
            mViewModel.publish(pairs ?: arrayListOf(), beforePageSelectProperties)
        }
    }

    /**
     * A null info shows a toast and closes the screen. An empty work_type list returns early,
     * leaving the label layout without data; otherwise getLabels hands its result to labelLayout
     * through the callback.
     */
    private fun initData() {
        if (null == info) {
            showShortToast("数据错误", -2)
            finish()
            return
        }
        if (info?.work_info?.work_type.isNullOrEmpty()) {
            return
        }
        mViewModel.getLabels(info!!.work_info!!) {
            mViewBinding.labelLayout.setData(it)
        }
    }

    private fun trackPublish(seat: Int, result: Boolean) {
        val finishResult = when (seat) {
            3 -> mViewBinding.btnSubmit.text
            1 -> "返回"
            else -> ""
        }
        if (null != info) {
            AppMarKEventUtil.initialize().run {
                publishRecruitmentInfoResult(
                    info!!.from,
                    info?.work_info?.id ?: 0,
                    pageText,
                    result,
                    "create",
                    finishResult.toString(),
                    seat
                )
            }
        }
    }

    /**
     * Page id passed to the visit event in onCreate.
     */
    val pageText: String get() = "/optimize/recruit/info/options"

}
