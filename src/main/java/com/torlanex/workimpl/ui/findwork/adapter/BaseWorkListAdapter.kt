/*
 * Binds recruitment list rows into one shared item layout and sends their taps to detail pages,
 * contact flows and explanatory dialogs, with subclasses adding page-specific views through
 * setExtendLayout. For each bound row, handleViewData runs bindData (badges, salary, tags,
 * publisher line, grey state), then the subclass hook, then an exposure mark sent once per pid per
 * session. Taps work only after the host calls setOnItemClickListener. The tapped row's data index
 * is kept in clickItemPosition and reused by onContactResult, the contacted-event observer,
 * setIsContact and the removal helpers. Mark events draw on fromPageType, sortType, workTypeTab
 * and a session id that addNewDataList rebuilds for each non-empty batch.
 */
package com.torlanex.workimpl.ui.findwork.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.ui.findwork.dialog.DialogCertified
import com.torlanex.workimpl.ui.findwork.dialog.DialogCertifiedNot
import com.torlanex.workimpl.ui.findwork.dialog.DialogIsCompanyAuth
import com.torlanex.workimpl.ui.findwork.dialog.DialogIsCompanyAuthVip
import com.torlanex.workimpl.ui.findwork.dialog.DialogOpenWorkStatus
import com.torlanex.workimpl.util.WorkHuntingBrowseUtil
import com.torlanex.workimpl.util.worklist.WorkListUtil
import com.torlanex.workimpl.widget.sortfilter.popup.SortFilterRepo
import com.jz.basic.recyclerview.listener.RecyclerViewListenTools
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.AvoidFastDoubleClickUtil
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.common.compat.service.IContactService
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.contact.ContactHelper
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactConfigParamsBean
import com.jz.common.contact.bean.ContactRespBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.LoginARouterNavigationUtils
import com.jz.common.utils.SpanTextHelper
import com.jz.common.widget.PublicityWatermarkView
import com.jz.scaffold.adapter.CommonViewBindingAdapter
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding
import kotlin.LazyThreadSafetyMode

/**
 * 找活列表通用适配器
 */
abstract class BaseWorkListAdapter constructor(
    /**
     * Activity
     */
    val mActivity: FragmentActivity,
    /**
     * 页面类型（用于返回前传递）
     */
    private val fromPageType: Int,
    /**
     * 标签是否可点击
     */
    private var labelClick: Boolean = true,
    /**
     * 若是fragment页面返回使用
     */
    private var mFragment: Fragment? = null,
    /**
     * 岗位类型相关参数
     */
    val workTypeTab: WorkTypeDto? = null,
    /**
     * 已加载的全部筛选工种列表
     */
    val mSelectedWorkTypeList: List<WorkTypeDto> = listOf(),
    protected var enableMark: Boolean = true, //是否开启埋点
    /**
     * 是否显示上方icon区域（置顶/高薪/免费联系）
     */
    private val isShowTopLayout: Boolean = true
) : CommonViewBindingAdapter<WorkListEntity, ViewBinding>(),
    IContactResultListener {
    /**
     * 排序类型
     */
    @JvmField
    protected var sortType = 0

    /**
     * Page-type codes are compared with fromPageType to decide button visibility, mark shape and
     * mark values. Layout-type codes are what getDefItemViewType returns from each entity's
     * layout_type.
     */
    companion object {
        /**
         * 用于辨别来是哪个页面需要再返回时处理数据
         */
        const val FIND_JOB_HOME = 1 //找活首页
        const val FIND_JOB_DETAIL = 3 //职位详情
        const val FIND_JOB_COLLECT = 6 //我的收藏
        const val FIND_JOB_BROWSE = 7 //我的浏览
        const val FIND_JOB_KEY_WORD_SEARCH = 8 //关键字搜索
        const val FIND_JOB_DETAIL_COMPANY_LIST = 9 //职位详情--企业招聘列表
        const val RECORD_WORK_RECOMMEND = 14 //小记推荐岗位
        const val FIND_JOB_NEW_WORK_NOTIFICATION = 13 //新工作通知

        const val FIND_JOB_ENTERPRISE_SPECIAL_WORK = 12 //企业认证专题招聘

        //列表类型
        const val LAYOUT_TYPE_DEFAULT = 0 //默认类型（招聘列表类型）
        const val LAYOUT_TYPE_AD_SCOPE = 3 //AdScope广告
        const val LAYOUT_TYPE_REC_TIP = 5 //找活列表暂无推荐内容需要登陆手机号
        const val LAYOUT_TYPE_AD_TOPON = 4 //TOPON联盟广告
        const val LAYOUT_TYPE_SUBSCRIBE_JOB = 1 //订阅感兴趣的工作
        const val LAYOUT_TYPE_NOT_LOGGED_IN = 6 //登录页面通用推荐标题
        const val LAYOUT_TYPE_AD_SIGMOB = 7 //Sigmob联盟广告

        /**
         * 底部按钮 名称
         */
        private const val CONTINUE_COMMUNICATION = "继续沟通"
        /**
         * getGuideButtonText returns one of these constants, and the guide-button tap compares
         * against them again to pick the contact type. Each text must stay distinct: for example
         * CONTINUE_COMMUNICATION maps to CHAT while CONTINUE_DIAL maps to CALL.
         */
        private const val ONE_KEY_APPLY = "一键报名"
        private const val ONE_KEY_COMMUNICATION = "一键沟通"
        private const val IMMEDIATE_DIAL = "一键联系"
        private const val CONTINUE_DIAL = "继续联系"

        /**
         * 底部按钮 类型
         */
        private const val APPLY = 1
        /**
         * getGuideButtonType returns these codes, or 0 from its else branch.
         */
        private const val CHAT = 2
        private const val CALL = 3

        /**
         * On the push-dialog page, dealItemClickEvent reports click way 3 and uses the popup form
         * of the click mark.
         */
        const val FIND_JOB_SOCKET_PUSH_FIND_WORK_DIALOG = 15
        const val FIND_JOB_SUBSCRIBE_JOB = 10 //订阅感兴趣的工作
        const val FIND_JOB_READ_NOVEL_GUIDE_DIALOG = 11 //弹出“是否立即阅读小说指引”弹窗
        const val FIND_JOB_SEARCH = 4 //找活搜索

        const val FIND_JOB_CONTACT = 5 //我的联系

        //求职问答聊天页面推荐工作
        const val FIND_JOB_CHAT_RECOMMEND = 16
    }


    /**
     * 点击一键操作按钮的招聘pid
     */
    private var clickGuidButtonRecruitPid: Long = 0

    /**
     * 记录上次点击item的位置，点击详情后进行刷新
     */
    protected var clickItemPosition = -1
    /**
     * Holds the pids already reported by exposeMark in the current session. It is a plain list, so
     * contains is linear in the number of exposed rows. addNewDataList clears it at the same time
     * as it rebuilds sessionId.
     */
    private val pidData: MutableList<String> = mutableListOf() // 存储pid记录以过滤重复数据
    /**
     * Appends only when the pid is absent, so each pid is stored at most once.
     */
    private fun addPid(pid: String) {
        if (!pidData.contains(pid)) {
            pidData.add(pid)
        }
    }

    protected fun containsPid(pid: String): Boolean { // 判断某个pid是否已经存在于pidData列表中
        return pidData.contains(pid)
    }

    /**
     * After clearing, the next bind of any row with a non-zero pid sends its exposure mark again.
     */
    fun clearPidData() { // 清空pidData列表
        if (pidData.isNotEmpty()) {
            pidData.clear()
        }
    }

    init {
        // Observes contacted events from the detail page, tied to the activity's lifecycle. Events
        // with type 1 are ignored. Any other event marks the row at clickItemPosition as
        // contacted, but only if that row's pid equals the event pid. A pid that is not a valid
        // Long makes toLong throw NumberFormatException, which is caught and printed.
        WorkDataBusManager.observeWorkDetailWorkContacted(mActivity) { event ->
            val pid = event.pid
            if (pid.isNullOrEmpty().not()) {
                try {
                    //详情是否需要依赖刷新
                    if (1 != event.type) {
                        setIsContact(pid!!.toLong())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }


    /**
     * No row state changes when a dial is interrupted.
     */
    override fun onInterruptDial(callerPhone: String) {

    }

    /**
     * Called by mContactHelper after a guide-button contact. On success it marks the row at
     * clickItemPosition as contacted if its pid equals clickGuidButtonRecruitPid, then notifies
     * onContactSuccess. For APPLY it also asks the detail service, when one is registered, for the
     * single-chat list of that row's publisher uid. The bounds checks stop a stale
     * clickItemPosition, such as -1 or an index past a shrunk list, from indexing data.
     */
    override fun onContactResult(
        succeed: Boolean,
        contactCategory: ContactCategoryEnum,
        contactType: ContactTypeEnum, contactRespBean: ContactRespBean?
    ) {
        if (succeed) {
            setIsContact(clickGuidButtonRecruitPid)
            onContactSuccess?.invoke(contactType)
            if (contactType == ContactTypeEnum.APPLY && data.isNotEmpty() && clickItemPosition >= 0 && clickItemPosition < data.size && data[clickItemPosition].user_info != null) {
                ServiceHelper.getServiceProvider(IWorkDetailService::class.java)
                    ?.getSingleChatList(
                        mActivity, data[clickItemPosition].user_info!!.uid
                    )
            }
        }
    }

    override fun onEvaluateSucceed() {
    }

    private var onContactSuccess: ((ContactTypeEnum) -> Unit)? = null

    /**
     * 联系接口返回成功后调用
     */
    fun setonContactSuccess(onContactSuccess: ((ContactTypeEnum) -> Unit)? = null) {
        this.onContactSuccess = onContactSuccess
    }

    /**
     * The view type is the entity's own layout_type, for example 3 for an AdScope row.
     */
    override fun getDefItemViewType(position: Int): Int {
        return getItem(position).layout_type
    }

    /**
     * Built on the first guide-button tap and registers this adapter as result listener once. NONE
     * skips synchronization, so this must only be touched from the main thread.
     */
    private val mContactHelper by lazy(LazyThreadSafetyMode.NONE) {
        ContactHelper
            .with(mActivity)
            .addContactResultListener(this@BaseWorkListAdapter)
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup, viewType: Int
    ): ViewBindingHolder<ViewBinding> {
        // Both branches inflate WorkRecycleItemWorkListBinding, so every view type, including the
        // ad and tip types, gets the standard work item layout.
        return ViewBindingHolder(
            when (viewType) {
                LAYOUT_TYPE_DEFAULT -> {
                    WorkRecycleItemWorkListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                }
                else -> {
                    WorkRecycleItemWorkListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                }
            }
        )
    }

    /**
     * Only the standard item binding is filled, and any other binding type is left as created.
     * setExtendLayout runs after bindData so a subclass can override what bindData set, for
     * instance with hideStickLayout. The exposure mark is sent last.
     */
    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: WorkListEntity) {
        val binder = holder.viewBinding
        when (binder) {
            is WorkRecycleItemWorkListBinding -> {
                bindData(binder, itemData, holder.adapterPosition)
                setExtendLayout(binder, itemData, holder.adapterPosition)
                exposeMark(entity = itemData, position = holder.adapterPosition)
            }
        }
    }

    /**
     * The whole work_info block is skipped when work_info is null, but margins and grey state are
     * applied to every row. The full-recruit marker shows when is_full_tag is 0. ivContact and
     * ivFillRecruit visibility must be set before setWorkLabel, because setWorkLabel reads them.
     */
    private fun bindData(
        binding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int
    ) {
        // 判断pid是否在已浏览KV中
        entity.work_info?.let { workDetailProject ->
            //  浏览
            if (WorkHuntingBrowseUtil.checkExistPid(workDetailProject.pid.toString())) {
                // A pid found in the browse store turns the row grey. This code only ever sets the
                // flag to true.
                entity.browse = true
            }
            //是否联系
            binding.ivContact.visibility =
                if (workDetailProject.is_contact == 1) View.VISIBLE else View.GONE
            //是否已置顶
            val isStickTop = isStickTop(entity)
            binding.imgIsStick.visibility = if (isStickTop) View.VISIBLE else View.GONE
            //是否已置顶背景
            if (isStickTop) {
                binding.llItemBackground.background = ThemeUtils.getDrawable(
                    mActivity,
                    R.drawable.work_bg_work_list_stick_bg
                )
            } else {
                binding.llItemBackground.background = ThemeUtils.getDrawable(
                    mActivity,
                    R.drawable.scaffold_bg_fill_ffffff_r8dp
                )
            }
            //是否高薪
            binding.imgIsSalaryHigh.visibility =
                if (1 == workDetailProject.high_salary) View.VISIBLE else View.GONE
            //是否免费联系
            binding.imgIsFreeCall.visibility =
                if (1 == workDetailProject.free_call_tag) View.VISIBLE else View.GONE
            //是否显示上方icon区域的样式
            if (isShowTopLayout && (binding.imgIsStick.visibility == View.VISIBLE
                || binding.imgIsSalaryHigh.visibility == View.VISIBLE
                || binding.imgIsFreeCall.visibility == View.VISIBLE)
            ) {
                // The icon strip shows only when isShowTopLayout is true and at least one of the
                // pinned, high-salary or free-call badges is visible. For example, high_salary 1
                // with the other two off still shows the strip.
                binding.llTopIcon.visibility = View.VISIBLE
            } else {
                binding.llTopIcon.visibility = View.GONE
            }
            //招满
            binding.ivFillRecruit.visibility =
                if (workDetailProject.is_full_tag == 0) View.VISIBLE else View.GONE
            //发布时间
            setPublishTime(entity, binding)

            //职位标题
            binding.txtProTitle.text = workDetailProject.pro_title
            //薪资
            setSalary(binding.tvSalary, workDetailProject)
            //职位描述
            binding.tvTextPart.text = workDetailProject.pro_description
            //标签
            setWorkLabel(binding, workDetailProject)

            //地址
            binding.txtProAddress.text = WorkListUtil.getShowAddressForNewFindWork(workDetailProject)
            //一键操作按钮
            showGuideButton(binding.tvGuideButton, entity)
        }

        // The publisher line is hidden for rows whose work_info has is_collect 1. Otherwise the
        // first matching case wins: a verified company with company_vip true and a name shows the
        // VIP company icon; a verified company with a name shows the company icon; a verified
        // person with show_name shows the personal badge; anything else hides the line. Example:
        // is_company_auth 1, company_vip null and a name set picks the second case.
        entity.user_info?.let { user ->
            val work_info = entity.work_info
            //挖角用户不显示认证企业信息
            if (work_info != null && 1 == work_info.is_collect) { //挖角用户
                binding.llUserInfo.visibility = View.GONE
            } else {
                //加V展示
                binding.llUserInfo.visibility = View.VISIBLE
                //设置title显示，已认证显示认证标识
                if (1 == user.is_company_auth && user.company_vip == true && user.company_name.isNullOrEmpty()
                        .not()
                ) {
                    // 金牌认证
                    binding.ivEnterprise.setImageResource(R.drawable.work_icon_work_list_enterprise_special_company_vip)
                    binding.tvPublishName.text = user.company_name
                    binding.ivVerified.visibility = View.GONE
                    binding.ivEnterprise.visibility = View.VISIBLE
                } else if (1 == user.is_company_auth && user.company_name.isNullOrEmpty()
                        .not()
                ) {
                    // 企业认证
                    binding.ivEnterprise.setImageResource(R.drawable.work_icon_work_list_enterprise_special_company)
                    binding.tvPublishName.text = user.company_name
                    binding.ivVerified.visibility = View.GONE
                    binding.ivEnterprise.visibility = View.VISIBLE
                } else if (1 == user.verified && user.show_name.isNullOrEmpty().not()) {
                    //个人实名认证
                    binding.tvPublishName.text = user.show_name
                    binding.ivVerified.visibility = View.VISIBLE
                    binding.ivEnterprise.visibility = View.GONE
                } else {
                    //都没认证不展示
                    binding.llUserInfo.visibility = View.GONE
                }
            }
        }
        // Applies the default 12 dp margins on each side unless a subclass override changes them.
        setItemMargin(binding)
        //是否将背景设置为灰色背景
        val isSetGrey = getItemGreyStatus(entity)
        setItemGreyStatus(binding, isSetGrey)
    }

    /**
     * 设置发布时间
     */
    private fun setPublishTime(
        entity: WorkListEntity, binding: WorkRecycleItemWorkListBinding
    ) {
        // The view-time text is always hidden here. The publish time shows only when
        // create_time_nb is non-empty, and nothing in this block runs when work_info is null.
        binding.txtViewTime.visibility = View.GONE
        val workDetailProject = entity.work_info
        workDetailProject?.let {
            //发布时间
            if (it.create_time_nb.isNullOrEmpty().not()) {
                binding.txtPublishTime.visibility = View.VISIBLE
                binding.txtPublishTime.text = workDetailProject.create_time_nb
            } else {
                binding.txtPublishTime.visibility = View.GONE
            }
        }
    }

    /**
     * Uses only the first tag of type 3. If that tag's name equals the fixed name compared below,
     * the name alone is shown at size 16, bold. Otherwise note and unit must both be non-empty:
     * note 300 with a unit gives 300 at size 20 followed by the unit at 15, bold, while a missing
     * unit hides the view. Having no type-3 tag, or null tags, also hides it.
     */
    protected open fun setSalary(tvSalary: TextView, workInfo: WorkDetailProject) {
        //薪资
        val salary: List<WorkProperty>? = workInfo.tags?.filter { 3 == it.type }
        if (salary.isNullOrEmpty().not()) {
            val tag = salary!![0]
            if ("面议" == tag.name) {
                tvSalary.visibility = View.VISIBLE
                tvSalary.text = SpanTextHelper().append(tag.name, textSize = 16, isBold = true)
                    .build()
            } else if (TextUtils.isEmpty(tag.note) || TextUtils.isEmpty(tag.unit)) {
                tvSalary.visibility = View.GONE
            } else {
                tvSalary.visibility = View.VISIBLE
                tvSalary.text = SpanTextHelper().appendSize(tag.note, 20)
                    .append(tag.unit, textSize = 15, isBold = true)
                    .build()
            }
        } else {
            tvSalary.visibility = View.GONE
        }
    }

    /**
     * 设置职位标签
     */
    private fun setWorkLabel(
        binding: WorkRecycleItemWorkListBinding, workInfo: WorkDetailProject
    ) {
        // A synthetic type -10 tag goes first when the first info_tag_list entry is 1 or 2 and
        // neither the contacted nor the full-recruit marker is visible. Any other first value adds
        // nothing. After it come all tags except salary (type 3) and type 0.
        val tags = mutableListOf<WorkProperty>()
        if (binding.ivContact.visibility != View.VISIBLE && binding.ivFillRecruit.visibility != View.VISIBLE) {
            workInfo.info_tag_list?.let {
                if (it.isNotEmpty()) {
                    if (1 == it[0]) {//岗位标签(为1时必须打不通包退，为2时必须接通率高)
                        tags.add(WorkProperty(name = "打不通包退", type = -10))//接通率高也是这个类型 所以单独处理
                    } else if (2 == it[0]) {//岗位标签(接通率高)
                        tags.add(WorkProperty(name = "接通率高", type = -10))//接通率高也是这个类型 所以单独处理
                    }
                }
            }
        }
        // Null tags contribute nothing, and filter keeps the server order of the rest.
        tags.addAll(workInfo.tags?.filter { 3 != it.type && 0 != it.type } ?: mutableListOf())
        if (tags.isEmpty()) {
            binding.expectTagView.visibility = View.GONE
        } else {
            binding.expectTagView.visibility = View.VISIBLE
            // Each label is styled by type: -10 gets the secondary theme color with a bordered
            // background, 4 and 7 get scaffold_other_17, 14 and 100 get the primary color, and
            // every other type gets the dark theme color on the grey fill.
            binding.expectTagView.setWorkLabelNoEllipsisView(
                tags
            ) { tv: TextView, bean: WorkProperty ->
                when (bean.type) {
                    -10 -> {
                        tv.setTextColor(
                            ThemeUtils.getThemeColor(
                                mActivity, R.attr.scaffold_theme_secondary_3_color
                            )
                        )
                        tv.background = ThemeUtils.getDrawable(
                            mActivity,
                            R.drawable.scaffold_bg_fill_white_border0d5_12c484_r2dp
                        )
                    }
                    4, 7 -> {
                        tv.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.scaffold_other_17
                            )
                        )
                        tv.background = ThemeUtils.getDrawable(
                            mActivity, R.drawable.scaffold_bg_fill_fff6f4_r2dp
                        )
                    }
                    14, 100 -> {
                        tv.setTextColor(
                            ThemeUtils.getThemeColor(
                                mActivity, R.attr.colorPrimary
                            )
                        )
                        tv.background = ThemeUtils.getDrawable(
                            mActivity, R.drawable.scaffold_bg_fill_f0fcff_r2dp
                        )
                    }
                    else -> {
                        tv.setTextColor(
                            ThemeUtils.getThemeColor(
                                mActivity, R.attr.scaffold_theme_dark_1_color
                            )
                        )
                        tv.background = ThemeUtils.getDrawable(
                            mActivity, R.drawable.scaffold_bg_fill_f1f1f1_r2dp
                        )
                    }
                }
            }
        }
    }

    /**
     * 获取item灰度状态
     */
    protected open fun getItemGreyStatus(entity: WorkListEntity): Boolean {
        // A row is grey when browsed, when contacted, or when is_full_tag equals 0. Because &&
        // binds tighter than ||, the last test is guarded by its null check. Example: browse
        // false, is_contact 0 and is_full_tag 0 gives true.
        return entity.browse || entity.work_info?.is_contact == 1
                || entity.work_info != null && entity.work_info!!.is_full_tag == 0
    }

    /**
     * 根据是否浏览或联系设置灰度
     */
    private fun setItemGreyStatus(
        binding: WorkRecycleItemWorkListBinding, isSetGrey: Boolean
    ) {
        // Only the title and salary are dimmed, to half opacity. Both branches set alpha
        // explicitly, so a recycled view never keeps the previous row's value.
        if (isSetGrey) {
            binding.txtProTitle.alpha = 0.5f
            binding.tvSalary.alpha = 0.5f
        } else {
            binding.txtProTitle.alpha = 1f
            binding.tvSalary.alpha = 1f
        }
    }

    /**
     * 设置item的距离
     */
    protected open fun setItemMargin(
        binding: WorkRecycleItemWorkListBinding, marginStart: Int = 12, marginEnd: Int = 12
    ) {
        // Margin values are in dp and converted to px. Any other LayoutParams type is left
        // unchanged. Reassigning layoutParams makes the view request a new layout.
        val layoutParams = binding.llItem.layoutParams
        //动态设置marginStart、marginEnd
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.apply {
                //设置layoutParams的属性，如marginStart、marginEnd
                setMarginStart(DisplayUtils.dp2px(mActivity, marginStart))
                setMarginEnd(DisplayUtils.dp2px(mActivity, marginEnd))
            }
            //将layoutParams设置给需要调整的view
            binding.llItem.layoutParams = layoutParams
        }
    }


    /**
     * 展示一键操作按钮
     */
    private fun showGuideButton(tvGuide: TextView, itemData: WorkListEntity) {
        // Only the five listed page types fill the button. For any other page type this method
        // leaves the text and visibility as they were.
        when (fromPageType) {
            FIND_JOB_HOME, FIND_JOB_SEARCH, FIND_JOB_SUBSCRIBE_JOB, FIND_JOB_DETAIL, FIND_JOB_CHAT_RECOMMEND -> {
                val guideButtonText = getGuideButtonText(itemData)
                tvGuide.text = guideButtonText
                tvGuide.visibility = if (guideButtonText.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 获取一键操作按钮的文案
     */
    private fun getGuideButtonText(itemData: WorkListEntity): String {
        // Note the flag rules: isCollect is true when is_collect equals 0, and isPubType is true
        // when pub_type is 1 or 2. Example: is_collect 0, pub_type 2 and is_contact 0 give
        // ONE_KEY_APPLY, while is_collect 1 with is_contact 1 gives CONTINUE_DIAL. A null
        // work_info makes all three flags false and gives IMMEDIATE_DIAL.
        val workDetailProject = itemData.work_info
        val isCollect = workDetailProject != null && 0 == workDetailProject.is_collect//是否是挖角用户 0否0（非挖角用户） 1是（挖角用户）
        val isContact =
            workDetailProject != null && 1 == workDetailProject.is_contact//是否联系 0否 1是（已联系用户）
        val isPubType =
            workDetailProject?.pub_type == "1" || workDetailProject?.pub_type == "2"//是否有报名参数：1招聘，2报名参数，3需求。
        return when {
            isCollect && isPubType && isContact -> {
                CONTINUE_COMMUNICATION
            }
            isCollect && isPubType && !isContact -> {
                ONE_KEY_APPLY
            }
            isCollect && !isPubType && isContact -> {
                CONTINUE_COMMUNICATION
            }
            isCollect && !isPubType && !isContact -> {
                ONE_KEY_COMMUNICATION
            }
            !isCollect && !isContact -> {
                IMMEDIATE_DIAL
            }
            !isCollect && isContact -> {
                CONTINUE_DIAL
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 获取一键操作按钮的类型
     */
    private fun getGuideButtonType(itemData: WorkListEntity): Int {
        // Uses the same flag rules as getGuideButtonText but ignores contact state. is_collect 0
        // with pub_type 1 or 2 gives APPLY, and is_collect 0 with any other pub_type gives CHAT.
        // Any other is_collect, or a null work_info, gives CALL.
        val workDetailProject = itemData.work_info
        val isCollect = workDetailProject != null && 0 == workDetailProject.is_collect//是否是挖角用户 0否0（非挖角用户） 1是（挖角用户）
        val isPubType =
            workDetailProject?.pub_type == "1" || workDetailProject?.pub_type == "2"//是否有报名参数：1招聘，2报名参数，3需求。
        return when {
            isCollect && isPubType -> {
                APPLY
            }
            isCollect && !isPubType -> {
                CHAT
            }
            !isCollect -> {
                CALL
            }
            else -> {
                0
            }
        }
    }

    /**
     * 曝光埋点，返回true表示发生了曝光
     */
    protected open fun exposeMark(entity: WorkListEntity, position: Int): Boolean {
        // Reports a row only when marks are enabled, the user is logged in and the pid is
        // non-zero. pidData then blocks repeats until it is cleared, so rebinding a row after
        // scrolling back sends nothing.
        if (!enableMark) {
            return false
        }
        if (UserManager.isLogin(mActivity).not()) {
            return false
        }
        val pid: Int //招聘信息ID
        val pidString: String
        val workDetailProject = entity.work_info
        if (workDetailProject != null) {
            pid = workDetailProject.pid.toInt()
            pidString = workDetailProject.pid.toString()
        } else {
            pid = 0
            pidString = ""
        }
        if (pid == 0)
            return false
        if (!containsPid(pidString)) {
            addPid(pidString)
            // position is the holder's adapter position as passed in by handleViewData.
            AppMarKEventUtil.initialize().displayRecruitmentInfoInstant(
                MarkCompatUtil.getMarKatPage(),
                pid,
                getMarkSource(entity),
                position,
                entity.is_new_user(),
                isStickTop(entity), entity.features,
                getMarkTag(entity), getMarkAuth(entity),
                // 招聘工种
                workTypeId = workTypeTab?.id ?: 0,
                // 职位工种
                workCategoryId = entity.work_info?.title_id,
                // 会话ID 时间戳 + UID
                sessionId = sessionId,
                // 招聘源
                jgjSource = null,
                // 接口返回 sess_data
                sessData = entity.sessData,
                sort = getMarkSort(),
                plan = getMarkPlan(entity),
                strategy = getMarkStrategy()
            )
            return true
        }
        return false
    }


    /**
     * Marks the row as browsed, both in the browse store and on the entity, before the login
     * check, so even a logged-out tap greys the row. A logged-in tap sends a click mark and opens
     * the detail page with resultCallBack attached, going through the fragment when one was given.
     * A logged-out tap opens login instead.
     */
    protected open fun dealItemClickEvent(position: Int, viewId: Int? = null) {
        val itemData = getItem(position)
        itemData.work_info?.let { it ->
            val pid: Int //招聘信息ID
            val pidString: String //招聘信息ID
            pid = it.pid.toInt()
            pidString = it.pid.toString()
            WorkHuntingBrowseUtil.addPid(pidString) // 将点击的岗位添加进浏览kv中
            itemData.browse = true
            if (UserManager.isLogin(mActivity)) {
                //点击方式：3-推送弹窗，4-一键操作按钮，1-其他
                val type = if (fromPageType == FIND_JOB_SOCKET_PUSH_FIND_WORK_DIALOG) {
                    // Click way is 3 on the push-dialog page whatever view was tapped, 4 for the
                    // guide button, and 1 otherwise. Example: a tap on ll_item from the home page
                    // gives 1.
                    3
                } else if (viewId != null && R.id.tv_guide_button == viewId) {
                    4
                } else {
                    1
                }
                // The push-dialog page uses the shorter mark form, with a fixed popup tag and no
                // work type, sort, plan or strategy.
                if (fromPageType == FIND_JOB_SOCKET_PUSH_FIND_WORK_DIALOG) {
                    AppMarKEventUtil.initialize().clickRecruitmentInfoInstant(
                        MarkCompatUtil.getMarKatPage(),
                        pid,
                        "popup",
                        getMarkSource(itemData),
                        position,
                        isStickTop(itemData),
                        itemData.features,
                        type,
                        getMarkTag(itemData),
                        getMarkAuth(itemData),
                        itemData.work_info?.title_id,
                        sessionId
                    )
                } else {
                    AppMarKEventUtil.initialize().clickRecruitmentInfoInstant(
                        //页面标识
                        MarkCompatUtil.getMarKatPage(),
                        //招聘ID
                        pid,
                        getMarkSource(itemData),
                        //插入位置
                        position,
                        //是否新用户
                        itemData.is_new_user(),
                        //是否置顶
                        isStickTop(itemData),
                        //内容ID
                        itemData.features,
                        //点击方式
                        type,
                        //标签位
                        getMarkTag(itemData),
                        // 招聘工种
                        workTypeId = workTypeTab?.id ?: 0,
                        //认证企业
                        isAuth = getMarkAuth(itemData),
                        // 职位工种
                        workCategoryId = itemData.work_info?.title_id,
                        // 会话ID 时间戳 + UID
                        sessionId = sessionId,
                        jgjSource = null,
                        // 接口返回 sess_data
                        sessData = itemData.sessData,
                        sort = getMarkSort(),
                        plan = getMarkPlan(itemData),
                        strategy = getMarkStrategy()
                    )
                }
                // The callback fires before navigation starts.
                onItemClickCallBack?.invoke()
                if (mFragment != null) {
                    WorkARouteNavigationUtil.navigationWorkDetailActivity(
                        mFragment!!,
                        it.pid.toString(),
                        it.pro_city_code,
                        it.pro_address,
                        workTypeId,
                        fromPageType,
                        resultCallBack = resultCallBack,
                        freeCallTag = it.free_call_tag,
                        infoTagList = itemData.work_info?.info_tag_list?.toMutableList(),
                        plan = getMarkPlan(itemData)
                    )
                } else {
                    WorkARouteNavigationUtil.navigationWorkDetailActivity(
                        mActivity,
                        it.pid.toString(),
                        it.pro_city_code,
                        it.pro_address,
                        workTypeId,
                        fromPageType,
                        resultCallBack = resultCallBack,
                        freeCallTag = it.free_call_tag,
                        infoTagList = itemData.work_info?.info_tag_list?.toMutableList(),
                        plan = getMarkPlan(itemData)
                    )
                }
            } else {
                LoginARouterNavigationUtils.accessLogin(
                    mActivity, 3
                )
            }
            // Adding headerLayoutCount turns the data index into the adapter position, so the
            // refreshed row shows its new grey state. Rows of other layout types are not
            // refreshed.
            if (itemData.layout_type == LAYOUT_TYPE_DEFAULT) {
                notifyItemChanged(position + headerLayoutCount)
            }
        }
    }

    //item点击回调
    private var onItemClickCallBack: (() -> Unit)? = null

    /**
     * resultCallBack
     */
    private var resultCallBack: ActivityResultCallback<ActivityResult>? = null

    /**
     * 是否专工种
     */
    protected val isCompanyWorkType: Boolean
        get() = if (workTypeTab?.id != null && workTypeTab!!.id!! > 0 && workTypeTab?.exclusive == 1) {
            true
        } else {
            // Without a tab that has a positive id and exclusive 1, every selected work type must
            // be exclusive. An empty list gives false, and a list of three with two exclusive also
            // gives false.
            val count = mSelectedWorkTypeList.count { it.exclusive == 1 }
            count > 0 && count == mSelectedWorkTypeList.size
        }

    /**
     * Rebuilt by addNewDataList as the current millis followed by the user id. It stays null until
     * the first non-empty batch.
     */
    private var sessionId: String? = null //会话ID：时间戳 + UID

    /**
     * Plan is sent only from the home page: the entity's plan under the synthesis sort, and 0
     * under any other sort. Other pages get null.
     */
    private fun getMarkPlan(entity: WorkListEntity): Int? {
        if (fromPageType != FIND_JOB_HOME) {
            return null
        }
        if (SortFilterRepo.isSynthesisFilter(sortType)) {
            return entity.plan
        }
        return 0
    }

    /**
     * A value is produced only on the home page, with an exclusive work type selection and the
     * synthesis sort. The value comes from WorkListFindWorkAdapter.getRandomNumber, and every
     * other case gives null.
     */
    private fun getMarkStrategy(): Int? {
        if (fromPageType != FIND_JOB_HOME) {
            return null
        }
        if (!isCompanyWorkType) {
            return null
        }
        if (!SortFilterRepo.isSynthesisFilter(sortType)) {
            return null
        }
        return WorkListFindWorkAdapter.getRandomNumber()
    }

    /**
     * Non-home pages always report 0. The home page maps sortType through SortFilterRepo.
     */
    private fun getMarkSort(): Int {
        if (fromPageType != FIND_JOB_HOME) {
            return 0
        }
        return SortFilterRepo.getFindWorkMarkSort(sortType)
    }

    /**
     * Returns the first info_tag_list entry, or null when the list is null or empty.
     */
    private fun getMarkTag(entity: WorkListEntity): Int? {
        return entity.work_info?.info_tag_list?.firstOrNull()
    }

    /**
     * Returns null when user_info is missing, otherwise whether is_company_auth equals 1.
     */
    private fun getMarkAuth(entity: WorkListEntity): Boolean? {
        return entity.user_info?.let { user ->
            //认证企业
            1 == user.is_company_auth
        }
    }

    /**
     * The subscribe page always reports the fixed source follow. Other pages forward the entity's
     * source.
     */
    private fun getMarkSource(entity: WorkListEntity): String? {
        return if (fromPageType == FIND_JOB_SUBSCRIBE_JOB) {
            "follow"
        } else {
            entity.source
        }
    }

    /**
     * 设置item点击、一键沟通按钮点击、公司标识点击、个人标识点击，ids中的点击交给「listener」处理
     */
    fun setOnItemClickListener(
        rv: RecyclerView,
        ids: IntArray = intArrayOf(),
        listener: RecyclerViewListenTools.ItemClickListener? = null
    ) {
        // Caller ids come first and the built-in ids are always appended, so the built-in views
        // are clickable even when ids is empty.
        val idList = mutableListOf<Int>()
        idList.addAll(ids.toList())
        idList.add(R.id.iv_verified)
        idList.add(R.id.iv_enterprise)
        idList.add(R.id.tv_guide_button)
        idList.add(R.id.ll_item)
        idList.add(R.id.layout_my_browse)
        idList.add(R.id.layout_my_collect)
        val idArray = idList.toIntArray()
        attachOnItemClickListener(
            rv, ids = *idArray, enableDuplicateClick = true, listener =
            object : RecyclerViewListenTools.ItemClickListener {
                override fun onItemClick(parent: RecyclerView, position: Int, view: View): Boolean {
                    // Positions from the listener include headers. Subtracting headerLayoutCount
                    // gives the data index, and taps on header or footer rows fall outside the
                    // range and return false.
                    val pos = position - headerLayoutCount
                    if (pos < data.size && pos >= 0) {
                        //记录最新位置，刷新时候使用
                        clickItemPosition = pos

                        val item = getItem(pos)
                        // A caller id goes to listener only when listener is non-null, and its
                        // result is returned. With a null listener, a built-in id falls through to
                        // the default handling below.
                        if (ids.contains(view.id)) {
                            //交给业务层处理
                            listener?.let { return it.onItemClick(parent, pos, view) }
                        }

                        //更新内部实名、企业认证标识点击行为
                        //不同逻辑
                        when (view.id) {
                            R.id.iv_verified -> {
                                //实名认证
                                if (labelClick) {
                                    // With labelClick true, the badge opens a dialog chosen by the
                                    // current user's own verification state, not the publisher's.
                                    // With labelClick false it acts as a normal row tap.
                                    if (UserManager.isVerified()) {
                                        //已认证
                                        DialogCertified.showDialog(mActivity)
                                    } else {
                                        //未认证
                                        DialogCertifiedNot.showDialog(mActivity)
                                    }
                                } else {
                                    dealItemClickEvent(pos)
                                }
                                return true
                            }
                            R.id.iv_enterprise -> {
                                // VIP is checked first, so a VIP company opens only the VIP
                                // dialog. A badge tap on a row that meets neither condition shows
                                // nothing but is still consumed.
                                if (labelClick) {
                                    //金牌企业认证
                                    if (item.user_info != null && item.user_info!!.company_vip == true) {
                                        DialogIsCompanyAuthVip.showDialog(mActivity)
                                    }
                                    //企业认证
                                    else if (item.user_info != null && 1 == item.user_info!!.is_company_auth) {
                                        DialogIsCompanyAuth.showDialog(mActivity)
                                    }
                                } else {
                                    dealItemClickEvent(pos)
                                }
                                return true
                            }
                            R.id.ll_item, R.id.layout_my_collect, R.id.layout_my_browse -> {
                                dealItemClickEvent(pos)
                                return true
                            }
                            R.id.tv_guide_button -> {
                                // Repeated taps caught by the throttle, called with 1000, are
                                // consumed without action.
                                if (AvoidFastDoubleClickUtil.isWorkListFastDoubleClick(1000)) {
                                    return true
                                }
                                // A tap on the user's own post only shows a toast and goes no
                                // further.
                                if (UserManager.getUserId() == item.user_info?.uid) {
                                    JgjCommonToast.instance().showShortToast(
                                        mActivity,
                                        "这是您自己的岗位信息，不可联系",
                                        -2
                                    )
                                    return true
                                }
                                //一键沟通按钮
                                val workDetailProject = item.work_info
                                val workDetailProjectUserInfo = item.user_info
                                // If either work_info or user_info is missing, the tap is consumed
                                // and nothing happens.
                                if (workDetailProject != null && workDetailProjectUserInfo != null) {
                                    val guideButtonText = getGuideButtonText(item)
                                    // Stored so onContactResult can match the contacted row. It is
                                    // overwritten on every guide tap, so only the latest tap is
                                    // tracked.
                                    clickGuidButtonRecruitPid = workDetailProject.pid
                                    // Both communicate texts map to CHAT and both dial texts map
                                    // to CALL. Any other text, including an empty one, falls back
                                    // to CALL.
                                    val contactType = when (guideButtonText) {
                                        ONE_KEY_APPLY -> ContactTypeEnum.APPLY
                                        ONE_KEY_COMMUNICATION -> ContactTypeEnum.CHAT
                                        CONTINUE_COMMUNICATION -> ContactTypeEnum.CHAT
                                        IMMEDIATE_DIAL -> ContactTypeEnum.CALL
                                        CONTINUE_DIAL -> ContactTypeEnum.CALL
                                        else -> ContactTypeEnum.CALL
                                    }
                                    DialogOpenWorkStatus.recordClickRecruitCardCount()
                                    AppMarKEventUtil.initialize()
                                        .clickButton(workDetailProject.pid, guideButtonText)

                                    // Only the new-chat path checks the socket. Any known state
                                    // other than socket_open shows a busy toast, starts a
                                    // reconnect and stops. A null service or null state lets the
                                    // flow continue.
                                    if (guideButtonText == ONE_KEY_COMMUNICATION) { //IM 消息页面 检测长链接是否连接
                                        val contactService =
                                            ServiceHelper.getServiceProvider(IContactService::class.java)
                                        val socketState = contactService?.socketState
                                        if (socketState != null && socketState != "socket_open") {
                                            JgjCommonToast.instance().showShortToast(
                                                mActivity,
                                                "系统繁忙，请稍后重试",
                                                -2
                                            )
                                            contactService?.reconnectNow()
                                            return true
                                        }
                                    }
                                    // 1 免费接, 0 不免费接
                                    val freeContactCode = if (1 == workDetailProject.free_call_tag) {
                                        // 是否 AI 免被挂
                                        if (workDetailProject.info_tag_list?.any { 4 == it } == true)
                                            "ai_free_be_contact"
                                        else
                                            "free_be_contact"
                                    } else ""
                                    // Free-call posts get a free-contact code, using the ai
                                    // variant when info_tag_list contains 4; other posts get an
                                    // empty code. A chat is created automatically only when
                                    // link_url is empty, and a non-numeric uid becomes 0. Results
                                    // come back through onContactResult.
                                    mContactHelper
                                        .contactParams(
                                            ContactCategoryEnum.RECRUITMENT,
                                            contactType,
                                            ContactConfigParamsBean().apply {
                                                pid = workDetailProject.pid
                                                uid = workDetailProjectUserInfo.uid?.toLongOrNull()
                                                    ?: 0
                                                contacted = 1 == workDetailProject.is_contact
                                                rechargeDialogTitle = "您的开工豆余额已不足，充值后更快找到工作"
                                                autoCreateChat = workDetailProject.link_url.isNullOrEmpty()
                                                this.freeContactCode = freeContactCode
                                                evaluationParams = ContactConfigParamsBean.EvaluationParams().apply {
                                                    pid = workDetailProject.pid
                                                    requireShowDialog = true
                                                    evaluated = 1 == workDetailProject.is_evaluate
                                                }
                                                markParams = ContactConfigParamsBean.MarkParams(
                                                    workDetailProject.info_tag_list,
                                                    workDetailProject.stick_info?.stick_status == 1,
                                                    item.features?.let { listOf(it) }
                                                )
                                            }
                                        )
                                        .process()
                                }
                                // Every guide-button tap is consumed, whether or not a contact was
                                // started.
                                return true
                            }
                        }
                        // Caller-only ids with no listener reach this point and are reported as
                        // unhandled.
                        return false
                    }
                    return false
                }
            }
        )
    }

    /**
     * 是否置顶
     */
    private fun isStickTop(entity: WorkListEntity): Boolean {
        // A row is pinned only when stick_info exists and stick_status is 1. A missing work_info
        // or stick_info means not pinned.
        val workDetailProject = entity.work_info
        if (workDetailProject != null) {
            workDetailProject.stick_info?.let {
                return 1 == it.stick_status
            }
        }
        return false
    }

    /**
     * 隐藏置顶背景
     */
    protected fun hideStickLayout(viewBinding: WorkRecycleItemWorkListBinding) {
        // Resets both the pin badge and the pinned background that bindData may have set. The
        // effect lasts only for the current bind, because bindData sets both again each time.
        viewBinding.imgIsStick.visibility = View.GONE
        //是否已置顶背景
        viewBinding.llItemBackground.background = ThemeUtils.getDrawable(
            mActivity, R.drawable.scaffold_bg_fill_ffffff_r8dp
        )
    }

    /**
     * 移除上次点击的岗位
     */
    fun removeDropWorkInfo() {
        // Removes by the stored index without checking the pid, so the list must not have shifted
        // since the tap.
        if (clickItemPosition >= 0 && clickItemPosition < data.size) {
            removeAt(clickItemPosition)
        }
    }

    /**
     * 修改为已联系状态
     *
     * @param pid
     */
    private fun setIsContact(pid: Long) { //连接的
        // Only the row at clickItemPosition is checked. A matching pid elsewhere in the list is
        // not updated.
        if (clickItemPosition < data.size) {
            if (clickItemPosition >= 0) {
                getItem(clickItemPosition).work_info?.let {
                    if (pid == it.pid) {
                        it.is_contact = 1
                        notifyItemChanged(clickItemPosition + headerLayoutCount)
                    }
                }
            }
        }
    }

    /**
     * 修改为免费接标签状态
     *
     * @param pid
     */
    private fun changeFreeCallTag(pid: Long) {
        if (clickItemPosition < data.size) {
            if (clickItemPosition >= 0) {
                getItem(clickItemPosition).work_info?.let {
                    if (pid == it.pid) {
                        // Toggles between 1 and 0: 0 becomes 1, and 1 or any other value becomes
                        // 0.
                        it.free_call_tag = if (it.free_call_tag != 1 && it.free_call_tag == 0) 1 else 0
                        notifyItemChanged(clickItemPosition + headerLayoutCount)
                    }
                }
            }
        }
    }

    /**
     * Called for every standard row right after bindData, with the holder's adapter position, to
     * add page-specific content.
     */
    abstract fun setExtendLayout(
        viewBinding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int
    )

    /**
     * Adds the watermark footer at most once. Examples: dataSize 20 or more, or an empty adapter,
     * returns at once. Page 2 with dataSize 8 adds it. Page 1 with dataSize 12 first removes all
     * footers, then adds it. Page 1 with dataSize 3, or the default dataSize of -1, waits for
     * layout and adds it only if the list is at least 90% of the screen height.
     */
    fun addPublicityWatermarkFooterView(rv: RecyclerView, page: Int, dataSize: Int = -1) {
        //空数据、展示空布局，列表加载中、没有加载到数据不展示浮水印
        if (data.size == 0 || dataSize >= 20) return
        if (page >= 2 && (dataSize >= 0 && dataSize < 20)) {
            if (hasFooterLayout().not()) {
                addFooterView(PublicityWatermarkView(mActivity))
                setWaterTipsUnit?.invoke()
            }
        } else if (page == 1 && (dataSize in 5..19)) {
            removeAllFooterView()
            if (hasFooterLayout().not()) {
                addFooterView(PublicityWatermarkView(mActivity))
                setWaterTipsUnit?.invoke()
            }
        } else {
            rv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (rv.measuredHeight != 0) {
                        // The listener is removed on the first non-zero measurement, so the check
                        // runs only once. A zero height keeps the listener waiting for a later
                        // layout.
                        rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        //列表高度接近满屏时才展示浮水印
                        if (rv.measuredHeight >= DisplayUtils.getScreenHeight(rv.context) * 0.9) {
                            if (hasFooterLayout().not()) {
                                addFooterView(PublicityWatermarkView(mActivity))
                                setWaterTipsUnit?.invoke()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 设置排序类型
     */
    fun setSortType(sortType: Int) {
        // Affects only the sort, plan and strategy mark values; rows are not re-bound.
        this.sortType = sortType
    }

    /**
     * 获取当前选择排序类型
     */
    fun getSortType(): Int {
        return sortType
    }

    /**
     * 设置工种id
     */
    fun setWorkTypeId(workTypeId: String?) {
        // Passed as the work type to the detail page when a row is tapped.
        this.workTypeId = workTypeId
    }

    /**
     * 在上次点击位置附近移除指定pid的岗位
     */
    fun removeWorkItem(pid: Long?) {
        // Searches forward from clickItemPosition over up to six rows, then backward from five
        // rows before it, removing the first row whose pid matches. Example: clickItemPosition 2
        // checks rows 2 to 7, then 0 to 2. With clickItemPosition -1, neither loop checks any row.
        if (pid == null) {
            return
        }
        try {
            val startPosition = clickItemPosition
            for (int in (startPosition..startPosition + 5)) {
                if (int >= data.size || int < 0) {
                    break
                }
                val work = getItem(int)
                if (pid == work.work_info?.pid) {
                    removeAt(int)
                    return
                }
            }
            for (int in clickItemPosition - 5..clickItemPosition) {
                if (int < 0) {
                    continue
                }
                if (int >= data.size) {
                    return
                }
                val work = getItem(int)
                if (pid == work.work_info?.pid) {
                    removeAt(int)
                    return
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 工种id
     */
    private var workTypeId: String? = null

    fun setOnItemClickCallBack(onItemClickCallBack: () -> Unit) {
        this.onItemClickCallBack = onItemClickCallBack
    }

    /**
     * Forwarded to the detail navigation so the host receives the detail page's result.
     */
    fun setResultCallBack(resultCallBack: ActivityResultCallback<ActivityResult>?) {
        this.resultCallBack = resultCallBack
    }

    /**
     * Each non-empty batch starts a new mark session with a new sessionId and a cleared exposure
     * set, so rows in the new list report exposure again. An empty or null batch keeps both.
     */
    override fun addNewDataList(list: Collection<WorkListEntity?>?) {
        if (list.isNullOrEmpty().not()) {
            sessionId = System.currentTimeMillis().toString() + UserManager.getUserId()
            clearPidData()
        }
        super.addNewDataList(list)
    }

    /**
     * 设置统一提示内容的方法
     * @param setWaterTipsUnit 设置统一提示内容的方法
     */
    fun setWaterTips(setWaterTipsUnit: () -> Unit) {
        this.setWaterTipsUnit = setWaterTipsUnit
    }

    /**
     * Invoked each time the watermark footer is added.
     */
    private var setWaterTipsUnit: (() -> Unit)? = null

}
