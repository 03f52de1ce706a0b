/*
 * Shows the recommended labels for a just-published or updated recruitment post and submits the
 * chosen ones through the view model. Callers launch it with startActivity, which packs every
 * input into intent extras. initView returns early through back() when the labels, work-type ids
 * or post are missing. A submit result, either title-bar button and that early guard all leave
 * through back(). back() either refreshes the group-bomb H5 page when extraString is set, or else
 * opens the enterprise "my recruit" list, and then finishes.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.EnterpriseRecruitSelectLabelViewModel
import com.jz.common.bean.h5bridge.EnterpriseGroupBombBean
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.extension.getCompactColor
import com.jz.scaffold.dp
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityEnterpriseRecruitSelectLabelBinding
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

/**
 * @description 选择推荐职位标签页面
 */
class EnterpriseRecruitSelectLabelActivity : BasicActivity<EnterpriseRecruitSelectLabelViewModel>() {

    companion object {
        fun startActivity(
            context: Context?,
            recruitmentInfo: PublishRecruitmentResult?,
            workTypeIdList: ArrayList<Long>?,
            selectSkillData: ArrayList<Int>?,
            labelList: ArrayList<WorkLabelsBean>? = null,
            recruitTitle: String,
            extraString: String? = null,
            precinctCate: String = ""
        ) {
            // A null context means the page is silently not opened.
            context ?: return
            context.startActivity(
                Intent(context, EnterpriseRecruitSelectLabelActivity::class.java)
                    .putExtra("data", recruitmentInfo)
                    .putExtra("work_type_id_list", workTypeIdList)
                    .putExtra("extra_string", extraString)
                    .putExtra("recruit_title", recruitTitle)
                    .putExtra("label_list", labelList)
                    .putExtra("precinct_cate", precinctCate)
                    .putExtra("select_skillData", selectSkillData)
            )
        }
    }

    override fun createViewModel() = ViewModelProvider(this)[EnterpriseRecruitSelectLabelViewModel::class.java]

    private val mViewBinding by viewBindings<WorkActivityEnterpriseRecruitSelectLabelBinding>()

    //发布/更新后的招聘信息对象
    private val info by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra("data") as PublishRecruitmentResult? }

    //标签对象
    private val labelList by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra("label_list") as? ArrayList<WorkLabelsBean> }

    private val selectSkillData by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra("select_skillData") as? ArrayList<Int> }

    private val workTypeIdList by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra("work_type_id_list") as? ArrayList<Long> }

    //需要回到群轰h5的参数
    private val extraString by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("extra_string") }

    private val precinctCate by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("precinct_cate") ?: "" }

    /**
     * A getter rather than lazy, so the extra is read again on each access.
     */
    private val recruitTitle get() = intent.getStringExtra("recruit_title")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        initView()
    }

    override fun subscribeData() {
        super.subscribeData()
        // Any emission, whatever its value, is treated as a finished submission and leaves the
        // page.
        mViewModel.submitLiveData.observe(this) {
            back()
        }
    }

    private fun initView() {
        // Without labels, work-type ids or the post there is nothing to submit, so the page exits
        // before any view is set up.
        if (labelList.isNullOrEmpty() || workTypeIdList == null || info == null) {
            back()
            return
        }
        mIStatusBar.immersionBar
            .statusBarColor(R.color.scaffold_transparent)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
        mViewBinding.tvRecruitTitle.text = recruitTitle?.replace("\n", "")
        mViewBinding.labelLayout.setData(labelList ?: emptyList())
        mViewBinding.tvLabelTips.text = SpanTextHelper()
            .append("完善下列信息，招聘效果提升")
            .append("10", getCompactColor(R.color.scaffold_other_35), 16)
            .append("倍")
            .build()
        mViewBinding.viewStatusBarHolder.also {
            val params = it.layoutParams
            // The status bar is transparent and the content is not fitted to system windows, so
            // this spacer takes the status bar's height to keep the title bar below it.
            params.height = ImmersionBar.getStatusBarHeight(this)
            it.layoutParams = params
        }
        mViewBinding.titleBar.setOnNavbarLeftClickListener { back() }
        mViewBinding.titleBar.setOnNavbarRightClickListener { back() }
        mViewBinding.appbar.addOnOffsetChangedListener { _, verticalOffset ->
            val percent = (abs(verticalOffset.toFloat()) / 150.dp).coerceAtMost(1f)
            mViewBinding.viewGradient.alpha = 1f - percent
            mViewBinding.llTitleBar.setBackgroundColor(((255f * percent).toInt() shl 24) or 0x00FFFFFF)
        }
        mViewBinding.btnSubmit.setOnClickListener {
            // The id falls back to 0 when work_info is null, even though info itself passed the
            // guard.
            mViewModel.submitLabel(info?.work_info?.id ?: 0, workTypeIdList ?: emptyList(), labelList ?: emptyList(), selectSkillData)
        }

    }

    private fun back() {
        // The "my recruit" list is only opened when no group-bomb H5 page is waiting for the
        // result; finish runs in both cases.
        if (!backToGroupBombH5()) {
            WorkARouteNavigationUtil.navigationMyRecruit(fromEnterprise = true, precinctCate = precinctCate)
        }
        finish()
    }

    private fun backToGroupBombH5(): Boolean {
        if (!extraString.isNullOrEmpty()) {
            // The `!!` holds because the enclosing check has already ruled out null or empty.
            val enterpriseGroupBombBean = EnterpriseGroupBombBean(info?.work_info?.id?.toLong() ?: 0L, extraString!!)
            CommonDataBusManager.sendRefreshEnterpriseGroupBombH5(enterpriseGroupBombBean)
        }
        // The return value mirrors the condition above, so true means the H5 refresh was sent.
        return !extraString.isNullOrEmpty()
    }
}
