/*
 * Shows one page of recruitment labels for a posting and either publishes it or moves on to the
 * next label page, with all input taken from Intent extras written by start or startFirst.
 * onCreate registers the ViewModel observers first, then builds the views, then asks the ViewModel
 * for the labels of the requested page. The submit button and back navigation call into the
 * ViewModel, and the observers on its LiveData results decide whether to finish, relaunch this
 * activity for page + 1, or hand control to the group H5 flow or the main page. The fields page
 * and isBackPublish are shared state: the former is filled by the label observer, and the latter
 * records whether the pending publish came from back.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jz.basic.keel.error.BusinessException
import com.jz.common.bean.h5bridge.EnterpriseGroupBombBean
import com.jz.common.keel.model.dto.setupconfig.PublishCountOfDay
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.getDp
import com.jz.scaffold.extension.getCompactColor
import com.jz.scaffold.extension.logE
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.extension.toJsonString
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.RecruitmentLabelPage
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityPublishSelectLabelBinding
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.ui.publishrecruit.adapter.WorkLabelSimpleAdapter
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.ArchitectureRecruitSelectLabelViewModelBackUp
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import kotlin.math.abs
import kotlin.math.min

/**
 * <pre>
 *     desc    : 发布招聘页面
 * </pre>
 *
 */
@Deprecated("旧的完善标签页，已废弃，暂时备份")
class ArchitectureRecruitSelectLabelActivityBackUp : BasicUiActivity() {

    /**
     * Assigned in initView. LiveData only delivers to observers once the activity is started, so
     * the label observer sees it already set.
     */
    private lateinit var adapter: WorkLabelSimpleAdapter

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val mViewBinding: WorkActivityPublishSelectLabelBinding by lazy {
        WorkActivityPublishSelectLabelBinding.inflate(layoutInflater)
    }
    private val mViewModel: ArchitectureRecruitSelectLabelViewModelBackUp by viewModels()
    /**
     * Stays null until currentPageLabels first emits. The submitStatus observers dereference it
     * with !!, so they rely on the labels having loaded before any submit result arrives.
     */
    private var page: RecruitmentLabelPage? = null
    /**
     * Set to true by back() and to false by submit. The exception observer reads it to decide
     * whether a failed publish still closes the page.
     */
    private var isBackPublish = false
    /**
     * The safe cast yields null both when the extra is absent and when it has another type.
     */
    private val publishCountOfDay: PublishCountOfDay? by lazy {
        intent.getSerializableExtra("publish_count_of_day") as? PublishCountOfDay
    }

    /**
     * A missing extra gives null, which initData treats as fatal. An extra of another type would
     * throw here, because this cast is not a safe cast.
     */
    private val info: PublishRecruitmentResult? by lazy {
        intent.getSerializableExtra("data") as PublishRecruitmentResult?
    }
    /**
     * Only startFirst writes this extra. On pages opened through start it is null, so publishing
     * sends an empty list.
     */
    private val pairs: ArrayList<Pair<String, Any>>? by lazy {
        intent.getSerializableExtra("pairs") as ArrayList<Pair<String, Any>>?
    }
    /**
     * Only start writes this extra. On pages opened through startFirst it is null, and
     * getLabelSelected receives an empty list.
     */
    private val properties: ArrayList<WorkTypeProperties.PropertiesBean>? by lazy {
        intent.getSerializableExtra("properties") as ArrayList<WorkTypeProperties.PropertiesBean>?
    }

    private val extraString: String? by lazy {
        intent.getStringExtra("extra_string")
    }

    /**
     * A getter rather than a lazy value, so it reads the Intent again on every access.
     */
    private val proDescription: String?
        get() = intent.getStringExtra("pro_description")

    /**
     * Passed unchanged to publish and getLabelSelected, and forwarded to every following page.
     */
    private val beforePageSelectProperties: ArrayList<WorkTypeProperties.PropertiesBean>? by lazy {
        intent.getSerializableExtra("select_properties") as ArrayList<WorkTypeProperties.PropertiesBean>?
    }

    /**
     * Observers must be registered before initData triggers the first load; otherwise label,
     * result and error emissions would have no listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        subscribeUI(mViewModel)
        subData()
        initView()
        initData()
    }

    /**
     * super is not called, so back never closes the page by itself. It always goes through a
     * publish call, and the observers finish the activity.
     */
    override fun onBackPressed() {
        back()
    }

    /**
     * Publishes with the current page number, or 0 if labels have not loaded yet.
     */
    private fun back() {
        isBackPublish = true
        mViewModel.publish(
            0,
            page?.page ?: 0,
            pairs ?: arrayListOf(),
            beforePageSelectProperties
        )
    }

    private fun subData() {
        // Replaces the page state and the list contents on every emission, then records a page
        // view.
        mViewModel.currentPageLabels.observe(this) {
            page = it
            adapter.setNewData(page!!.labels)
            trackShow()
        }
        // A null result still counts as a finished back action: it is tracked as seat 1 with
        // result false, and the page is left anyway.
        mViewModel.back.observe(this) {
            if (it != null) {
                info?.work_info = it.work_info
                WorkDataBusManager.postPublishModifyRecruitmentDataBus(it.work_info?.id ?: 0)
            }
            trackPublish(1, it != null)
            if (!backToGroupBombH5()) {
                CommonARouterNavigationUtils.openAppMainPageToFindWorker()
            }
            finish()
        }
        // first is a flag and second is the error. Seat 3 is tracked when the flag is false and
        // seat 2 when it is true, always with result false.
        mViewModel.exception.observe(this) {
            trackPublish(if (!it.first) 3 else 2, false)
            // A false flag is a real failure: show the message and stay on the page, unless it came
            // from back. A true flag leaves the page the same way a success does.
            if (!it.first) {
                info?.apply {
                    // AB test
                    abTestType = 2
                    WorkPublishRecruitUtil.publishRecruitmentMark(this, false)
                }
                val ex = it.second
                if (ex is BusinessException) {
                    ex.message?.let { msg -> showShortToast(msg, -1) }
                    // Only for business code 4007 does it open the charge page, passing 13 and a
                    // bean built from this page's daily publish count.
                    if (4007 == ex.code) {
                        CommonH5NavigationUtil.jumpToChargeBean(
                            13,
                            mViewModel.getNeedChargeBean(this.publishCountOfDay)
                        )
                    }
                } else {
                    showShortToast("网络错误", -1)
                }
                // A failed submit keeps the user on the page to retry. A failed back still closes
                // it, so back cannot get stuck.
                if (isBackPublish) {
                    finish()
                }
            } else {
                if (!backToGroupBombH5()) {
                    CommonARouterNavigationUtils.openAppMainPageToFindWorker()
                }
                finish()
            }
        }

        // Ends the flow when first is true or on the last page. For example, totalPage 3 with page
        // 2 gives 3 == 2 + 1. Otherwise it opens page + 1 with the returned list as its
        // properties, then closes this one.
        mViewModel.submitStatus.observe(this) {
            if (it.first || page!!.totalPage == page!!.page + 1) {
                if (!backToGroupBombH5()) {
                    info?.apply {
                        work_info?.status = it.third.status
                        // AB test
                        abTestType = 2
                        WorkPublishRecruitUtil.skipForPublishRecruitmentFinish(
                            this,
                            false
                        )
                    }
                }
                finish()
            } else {
                start(
                    this,
                    this@ArchitectureRecruitSelectLabelActivityBackUp.info!!,
                    page!!.page + 1,
                    ArrayList(it.second),
                    extraString,
                    proDescription,
                    beforePageSelectProperties,
                    publishCountOfDay
                )
                finish()
            }
        }

        // Copies work_type and work_type_properties from the local info onto the returned
        // work_info before replacing it, so those two local fields survive the server result.
        // Nothing is replaced when info is null.
        mViewModel.submitStatus2.observe(this) {
            WorkDataBusManager.postPublishModifyRecruitmentDataBus(it.third.work_info?.id ?: 0)
            info?.apply {
                it.third.work_info.work_type = work_info.work_type
                it.third.work_info.work_type_properties = work_info.work_type_properties
                work_info = it.third.work_info
            }
            // Uses the same last-page rule as submitStatus. Both branches track a successful
            // publish before finishing.
            if (it.first || page!!.totalPage == page!!.page + 1) {
                if (!backToGroupBombH5()) {
                    info?.apply {
                        // AB test
                        abTestType = 2
                        WorkPublishRecruitUtil.skipForPublishRecruitmentFinish(
                            this,
                            false
                        )
                    }
                }
                trackPublish(if (!it.first) 3 else 2, true)
                finish()
            } else {
                start(
                    this,
                    this@ArchitectureRecruitSelectLabelActivityBackUp.info!!,
                    page!!.page + 1,
                    ArrayList(it.second),
                    extraString,
                    proDescription,
                    beforePageSelectProperties,
                    publishCountOfDay
                )
                trackPublish(if (!it.first) 3 else 2, true)
                finish()
            }
        }
    }

    /**
     * 返回h5组布
     */
    private fun backToGroupBombH5(): Boolean {
        // The refresh event is sent only for a non-empty extraString, using work id 0 when none is
        // known. The return value is true exactly in that case, and callers then skip opening the
        // main page.
        extraString?.let {
            if (it.isNotEmpty()) {
                val bean = EnterpriseGroupBombBean(info?.work_info?.id?.toLong() ?: 0, it)
                CommonDataBusManager.sendRefreshEnterpriseGroupBombH5(bean)
            }
        }
        return extraString.isNullOrEmpty() == false
    }

    private fun initView() {
        mIStatusBar.immersionBar
            .statusBarColor(R.color.scaffold_transparent)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
        // Line breaks are stripped so the description reads as one line in the title.
        mViewBinding.tvRecruitTitle.text =
            proDescription?.replace("\n", "")

        // Builds the tip text, coloured with the primary colour around the "10".
        mViewBinding.tvLabelTips.text = buildSpannedString {
            append("完善下列信息，电话接听率增加")
            color(this@ArchitectureRecruitSelectLabelActivityBackUp.getCompactColor(R.color.scaffold_primary)) {
                append("10")
            }
            append("倍")
        }


        // 适配沉倾式状态栏
        mViewBinding.viewStatusBarHolder.let { v ->
            v.layoutParams = v.layoutParams.also {
                // Because fitsSystemWindows is false, content draws under the transparent status
                // bar; this spacer is sized to its height to push the layout down.
                it.height = ImmersionBar.getStatusBarHeight(this)
            }
        }
        // The top back arrow tracks a click at seat 1 before publishing, whereas tvRight publishes
        // without tracking.
        mViewBinding.ivNavbarBack.setOnClickListener {
            trackClick("返回", 1)
            back()
        }
        mViewBinding.tvRight.setOnClickListener {
            back()
        }
        mViewBinding.rvWorkLabel.layoutManager = LinearLayoutManager(this)
        adapter = WorkLabelSimpleAdapter()
        mViewBinding.rvWorkLabel.adapter = adapter
        // progress runs from 0 to 1 over 150dp of collapse. At an offset of -75dp, progress is
        // 0.5: the gradient alpha becomes 0.5, and the bar colour becomes (127 shl 24) or 0xFFFFFF
        // = 0x7FFFFFFF, half-transparent white.
        mViewBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val delta = 150.getDp()
            val progress = min(abs(verticalOffset.toFloat()) / delta, 1f)
            mViewBinding.viewGradient.alpha = (1 - progress)
            mViewBinding.llTitleBar.setBackgroundColor((0xFF * progress).toInt().shl(24) or 0xFFFFFF)
        })
        mViewBinding.btnSubmit.setOnClickListener {
            trackClick(mViewBinding.btnSubmit.text.toString(), 3)
            isBackPublish = false
            // Nothing happens while labels are unloaded. Page 0 publishes the common-page pairs
            // directly; later pages first ask the ViewModel for the selected labels.
            page?.let { p ->
                if (p.page == 0) {
                    // 公共页
                    mViewModel.publish(
                        0,
                        p.page,
                        pairs ?: arrayListOf(),
                        beforePageSelectProperties
                    )
                } else {
                    mViewModel.getLabelSelected(
                        false,
                        p.page,
                        this.properties ?: arrayListOf(),
                        beforePageSelectProperties
                    )
                }
            }
        }
    }

    private fun initData() {
        // Without the posting data nothing can be shown or published, so the page closes
        // immediately.
        if (info == null) {
            showShortToast("数据错误", -2)
            finish()
            return
        }
        val workType = info?.work_info?.work_type
        // With no work type, no labels are requested, page stays null and the submit button does
        // nothing.
        if (!workType.isNullOrEmpty()) {
             val workInfo =info!!.work_info
            mViewModel.getLabels(workInfo, intent.getIntExtra("page", 0))
        }
    }

    /**
     * Maps trackPage 0, 1 and 2 to tracking paths. Any other value, including a null page, gives
     * an empty path.
     */
    fun getPageText(): String {
        return when (page?.trackPage) {
            0 -> {
                "/optimize/recruit/info/options"
            }
            1 -> {
                "/optimize/recruit/info/options/second"
            }
            2 -> {
                "/optimize/recruit/info/options/third"
            }
            else -> {
                ""
            }
        }
    }

    private fun trackShow() {
        if (page != null) {
            AppMarKEventUtil.initialize().visitPage(getPageText(), info?.work_info?.id ?: 0)
        }
    }

    /**
     * Clicks are recorded only on pages after page 0.
     */
    private fun trackClick(title: String, seat: Int) {
        if (page != null && page?.page != 0) {
            AppMarKEventUtil.initialize()
                .clickButton(getPageText(), title, "main", seat, info?.work_info?.id ?: 0)
        }
    }

    /**
     * The title is "返回" for seat 1, the button text for seat 3, and empty for any other seat,
     * including 2. Results are reported only while on page 0 and when info is present.
     */
    private fun trackPublish(seat: Int, result: Boolean) {
        val title = when (seat) {
            1 -> {
                "返回"
            }
            3 -> {
                mViewBinding.btnSubmit.text
            }
            else -> {
                ""
            }
        }
        if (page != null && page?.page == 0) {
            info?.apply {
                AppMarKEventUtil.initialize()
                    .publishRecruitmentInfoResult(
                        from,
                        this.work_info?.id ?: 0, getPageText(), result, "create", title.toString(), seat
                    )
            }
        }
    }

    companion object {
        /**
         * 开始界面
         * @param context 上下文
         * @param recruitmentInfo 发布信息
         * @param page 页码，默认为0
         * @param propertyies 属性数据
         */
        @JvmStatic
        fun start(
            context: Context,
            recruitmentInfo: PublishRecruitmentResult,
            page: Int = 0,
            propertyies: ArrayList<WorkTypeProperties.PropertiesBean>,
            s: String? = null,
            proDescription: String? = null,
            selectProperties: ArrayList<WorkTypeProperties.PropertiesBean>? = null,
            day: PublishCountOfDay?
        ) {
            // Logs the posting JSON, the first work type's tags_str and the properties before
            // attaching the posting as the "data" extra.
            context.startActivity(
                Intent(
                    context,
                    ArchitectureRecruitSelectLabelActivityBackUp::class.java
                ).let {
                    recruitmentInfo.toJsonString().logE()
                    (recruitmentInfo.work_info.work_type.getOrNull(0)?.tags_str ?: "").logE()
                    recruitmentInfo.work_info.work_type_properties.logE()
                    // return@let hands the Intent with "data" attached back to the putExtra chain.
                    return@let it.putExtra("data", recruitmentInfo)
                }.putExtra("page", page).putExtra("properties", propertyies)
                    .putExtra("extra_string", s)
                    .putExtra("pro_description", proDescription)
                    .putExtra("select_properties", selectProperties)
                    .putExtra("publish_count_of_day", day)
            )
        }

        /**
         * 开始界面
         * @param context 上下文
         * @param recruitmentInfo 发布信息
         * @param page 页码，默认为0
         * @param pairs 用户所填的公共页的数据列表
         */
        @JvmStatic
        fun startFirst(
            context: Context?,
            recruitmentInfo: PublishRecruitmentResult,
            pairs: ArrayList<Pair<String, Any>>,
            page: Int = 0,
            s: String? = null,
            selectProperties: ArrayList<WorkTypeProperties.PropertiesBean>? = null,
            day: PublishCountOfDay? = null
        ) {
            // Returns silently for a null context. Otherwise it writes "pairs" but no
            // "properties", and takes pro_description from the pair whose key is
            // "pro_description", or null if none matches.
            if (context == null) return
            context.startActivity(
                Intent(
                    context, ArchitectureRecruitSelectLabelActivityBackUp::class.java
                ).let {
                    recruitmentInfo.toJsonString().logE()
                    (recruitmentInfo.work_info.work_type.getOrNull(0)?.tags_str ?: "").logE()
                    recruitmentInfo.work_info.work_type_properties.logE()
                    return@let it.putExtra("data", recruitmentInfo)
                }.putExtra("pairs", pairs).putExtra("page", page)
                    .putExtra("extra_string", s)
                    .putExtra(
                        "pro_description",
                        pairs.find { it.first == "pro_description" }?.second?.toString()
                    )
                    .putExtra("select_properties", selectProperties)
                    .putExtra("publish_count_of_day", day)
            )
        }
    }
}
