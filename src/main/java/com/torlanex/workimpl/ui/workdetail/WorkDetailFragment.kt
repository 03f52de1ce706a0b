package com.torlanex.workimpl.ui.workdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.torlanex.workimpl.bean.workdetail.WorkDetailInquireRepo
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.ui.popup.CopyOpenWechatDialog
import com.torlanex.workimpl.util.OnMultiClickListener
import com.jz.common.bean.MiniProgramBean
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.contact.ContactHelper
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactConfigParamsBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.interf.IContactHelper
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.contact.interf.IEvaluationCardViewListener
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentWorkDetailBinding

class WorkDetailFragment : BasicUiFragment(), IContactResultListener {

    val mViewBinding: WorkFragmentWorkDetailBinding by viewBindings()
    private val mViewModel: WorkDetailInfoModel by viewModels()
    /**
     * Throws ClassCastException on first access unless the host context is a WorkDetailActivity,
     * so this fragment only works inside that activity.
     */
    private val workDetailActivity: WorkDetailActivity by lazy {
        context as WorkDetailActivity
    }

    private lateinit var workConfig: WorkDetailConfig

    // 页面是否可见
    var isUserVisible: Boolean = false

    private lateinit var mWorkDetailRepo: WorkDetailRepo

    private var mWorkDetailInquireRepo: WorkDetailInquireRepo? = null

    // 是否是开始详情
    private var isStartWorkDetail = false

    private lateinit var mWorkProject: WorkDetailProject
    /**
     * These getters return null (or 0 for the pid) before the fields are set, so callers can read
     * them before data loads without an exception.
     */
    val workDetailRepo: WorkDetailRepo?
        get() = if (::mWorkDetailRepo.isInitialized) mWorkDetailRepo else null
    val workProject: WorkDetailProject?
        get() = if (::mWorkProject.isInitialized) mWorkProject else null
    val detailPid: Long
        get() = if (::workConfig.isInitialized) workConfig.mPid else 0L


    // 禁止推荐
    private var prohibitRecommend: Boolean = false


    /**
     * 详情页查找页屏幕埋点
     */
    private val tracker = FindWorkDetailTracker(lifecycle)

    private var mShowFactorNewGifBanner = false

    private var mCopyOpenWechatDialog: CopyOpenWechatDialog? = null

    var recommendPid = 0L

    /**
     * 职位截图
     */
    val screenshotView: View? get() = view?.findViewById(R.id.ll_share_screenshot)

    fun showWorkDetail() {
        isUserVisible = true
        loadData()
    }

    fun refreshData() {
        // A pageType of 0 or less and an empty subjectId are sent as null, so the request leaves
        // them out instead of sending placeholders.
        val pageType: Int? = if (workConfig.pageType > 0) workConfig.pageType else null
        val subjectId: String? = if (!TextUtils.isEmpty(workConfig.subjectId)) workConfig.subjectId else null
        mViewModel.getJobDetailInfo(
            workConfig.mPid,
            workConfig.mProCityCode,
            workConfig.mProAddress,
            workConfig.mProWorkType,
            aiCallFree = workConfig.aiCallFree,
            pageType = pageType,
            subjectId = subjectId
        )
    }


    companion object {
        const val WORK_DETAIL_CONFIG = "WORK_DETAIL_CONFIG"
        const val WORK_DETAIL_START = "WORK_DETAIL_START"
        const val WORK_DETAIL_START_PID = "WORK_DETAIL_START_PID"
    }

    /**
     * Built on first use, at the first inquiry click, so the binding already exists.
     * Non-synchronized lazy is used because only click handlers on the main thread touch it.
     */
    private val mContactHelper: IContactHelper by lazy(mode = LazyThreadSafetyMode.NONE) {
        ContactHelper.with(this)
            .addEvaluationCardViewListener(mViewBinding.viewEvaluateCard as IEvaluationCardViewListener)
            .addContactResultListener(this)
    }

    private fun loadRecommendData() {
        val llDetailAnim: LinearLayoutCompat = workDetailActivity.mViewBinding.llDetailAnim
        // The second argument is true only while the activity's llDetailAnim is not visible.
        mViewModel.getRecommendWorkDetail(recommendPid, llDetailAnim.visibility != View.VISIBLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.subscribeUI(mViewModel)

        // The map view needs lifecycle calls forwarded to it, and its onCreate must get the same
        // saved state as the fragment.
        mViewBinding.mvDetailMap.onCreate(savedInstanceState)

        subscribeData()
        initView()
        activity?.let { mViewModel.showAddGroup(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            // workConfig is set only when arguments exist. Without them, refreshData and other
            // workConfig reads throw UninitializedPropertyAccessException. A missing config key
            // makes this cast throw.
            workConfig = it.getSerializable(WORK_DETAIL_CONFIG) as WorkDetailConfig
            isStartWorkDetail = it.getBoolean(WORK_DETAIL_START, false)
            recommendPid = it.getLong(WORK_DETAIL_START_PID, 0L)
        }
        initBannerAd()
        // Only a start detail fetches at once. Other pages wait for showWorkDetail to load.
        if (isStartWorkDetail) {
            refreshData()
        }

        return mViewBinding.root
    }

    private fun initView() {
        // 展开与收起
        mViewBinding.tvDetailContentAn.setOnClickListener { onTvDetailContentAnClick() }
        mViewBinding.tvDetailContentAway.setOnClickListener { onTvDetailContentAwayClick() }
        mViewBinding.imgIsVerified.setOnClickListener { onImgIsVerifiedClick(it) }
        mViewBinding.imgIsCompany.setOnClickListener { onImgIsCompanyClick(it) }
        mViewBinding.tvDetailBossBg.setOnClickListener { onTvDetailBossBgClick(it) }

        if (workDetailActivity.isInnerInspection) {
            // 内部检测：连续点击标题，提示并复制职位 pid
            mViewBinding.tvDetailTitle.setOnClickListener(object : OnMultiClickListener(600, 3) {
                override fun onMultiClick(v: View) {
                    // A pid of 0 means no job is loaded, so nothing is shown or copied.
                    if (workDetailActivity.mPid != 0L) {
                        JgjCommonToast.instance().showShortToast(workDetailActivity, workDetailActivity.mPid.toString(), 0)
                        val clipboardManager = workDetailActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, workDetailActivity.mPid.toString()))
                    }
                }
            })
        }

        // 用户认证广告条
        mViewBinding.ivUserCompanyBanner.setOnClickListener { onIvUserCompanyBannerClick(it) }
        mViewBinding.ivUserVerifiedBigBanner.setOnClickListener { onIvUserVerifiedBigBannerClick(it) }
        mViewBinding.ivUserVerifiedSmallBanner.setOnClickListener { onIvUserVerifiedSmallBannerClick(it) }

        // 发起咨询控件
        mViewBinding.workInquireIssue.setItemClickListener { checkBean, position, itemView ->
            mWorkDetailInquireRepo = checkBean
            mContactHelper.contactParams(
                contactCategoryEnum = ContactCategoryEnum.RECRUITMENT,
                contactTypeEnum = ContactTypeEnum.CHAT,
                contactConfigParamsBean = ContactConfigParamsBean().apply {
                    // With no project loaded, pid and uid fall back to 0. A non-numeric uid also
                    // becomes 0.
                    pid = workProject?.pid ?: 0
                    uid = workProject?.uid?.toLongOrNull() ?: 0
                    contacted = workProject?.is_contact == 1
                    rechargeDialogTitle = "您的开工豆余额已不足，充值后更快找到工作"
                    autoCreateChat = false
                    // On page type 0 the scene comes from pub_type: "0" gives 0 and anything else
                    // gives 2. Any other page type is passed through, so pageType 3 gives scene 3.
                    scene = if (workDetailActivity.pageType == 0) {
                        if (workProject?.pub_type == "0") 0 else 2
                    } else {
                        workDetailActivity.pageType
                    }
                    val assignedTag = workProject?.info_tag_list
                    // Counts as pinned only when stick_info exists and stick_status is 1.
                    val topStatus = workProject?.stick_info?.run { workProject?.stick_info != null && workProject?.stick_info?.stick_status == 1 } ?: false
                    val features = workDetailRepo?.features
                    markParams =
                        ContactConfigParamsBean.MarkParams(assignedTag, topStatus, features)
                }
            ).process()
            return@setItemClickListener false
        }
        // 工具菜单点击
        mViewBinding.rvDetailKits.setOnItemClickListener {
            AppMarKEventUtil.initialize().kitsWorkDetail("click_menu", it.name, it.identify, it.id)
            // Order matters. A popup item never navigates. Otherwise android_url beats
            // android_path, which beats h5_url, and only the first non-empty one is used.
            if (it.is_popup == 1) {
                showCopyOpenWechatDialog()
            } else if (!it.jump_config?.android_url.isNullOrEmpty()) {
                // 存在则走跳转路由
                if ("/subscribe/job/list" == it.jump_config?.android_url) {
                    mViewModel.getSubscribeDetail()
                } else {
                    try {
                        // Routing errors are caught and logged so a bad menu URL does not crash
                        // the page.
                        ARouter.getInstance().build(it.jump_config?.android_url).navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } else if (!it.jump_config?.android_path.isNullOrEmpty()) {
                // 调用小程序
                ServiceHelper.getServiceProvider(IWorkDetailService::class.java)?.startMiniProgram(Gson().toJson(MiniProgramBean(it.jump_config?.android_appid, it.jump_config?.android_path!!)))

            } else if (!it.jump_config?.h5_url.isNullOrEmpty()) {
                it.jump_config?.h5_url?.let { it1 -> workDetailActivity.jumpH5Page(it1) }
            }
        }
    }


    /**
     * 点击展开
     */
    private fun onTvDetailContentAnClick() {
        mViewBinding.tvDetailContentAn.visibility = View.GONE
        mViewBinding.tvDetailContentAway.visibility = View.VISIBLE
        // Expanded text allows up to 100 lines and collapsed text allows 6. The parent height is
        // updated after each change so the layout fits the new text.
        mViewBinding.tvDetailContent.maxLines = 100
        updateParentViewHeight(true)
    }

    /**
     * 点击收起
     */
    private fun onTvDetailContentAwayClick() {
        mViewBinding.tvDetailContentAn.visibility = View.VISIBLE
        mViewBinding.tvDetailContentAway.visibility = View.GONE
        mViewBinding.tvDetailContent.maxLines = 6
        updateParentViewHeight(true)
    }
}
