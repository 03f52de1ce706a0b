/*
 * Gathers the shared logic of the recruitment publishing flow: entry navigation, result-page
 * routing, tag merging for work types, local draft caching and the confirmation dialogs. A publish
 * result is built from detail data by createPublishRecruitmentResultBean, enriched with tags by
 * getWorkTypeLabel and dealLevel3WorkTypeLabel, and then routed by
 * skipForPublishRecruitmentFinish. Two separate stores hold drafts. One is a per-user string key
 * read and written by the cache-content pair. The other is a single shared key holding a
 * CachePublishRecruitInfoBean, used by the cache, check and remove methods. Every dialog follows
 * the same pattern: each button dismisses the popup and then forwards to a caller callback or a
 * cache action.
 */
package com.torlanex.workimpl.util.recruit

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.publishrecruit.CachePublishRecruitInfoBean
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.publishrecruit.WorkTypeProperties
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workdetail.WorkTypeProperty
import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork
import com.torlanex.workimpl.ui.sticky.navigationStickPage
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.popup.OnClickListenerForPopup
import com.jz.basic.tools.StringUtils
import com.jz.common.AppGlobal
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.keel.model.dto.setupconfig.PublishCountOfDay
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.utils.CommonHelpCenterUtil
import com.jz.common.utils.CommonLocationInfo
import com.jz.scaffold.getThemeColor
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.toJsonString
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.dialog.TextContentSingleFilledBtWctDialog
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R

/**
 * Desc 发布招工的通用处理
 */
object WorkPublishRecruitUtil {

    /**
     * 发布招工入口
     * publishType: 发布类型，默认为1
     * from: 用于确定来源
     * */
    @JvmStatic
    fun navigationPublishRecruitment(publishType: Int = 1, from: Int = 0, extraString: String? = null) {
        // Thin wrapper that passes all three arguments unchanged to the router, so callers from
        // Java get the defaults through @JvmStatic.
        WorkARouteNavigationUtil.navigationPublishRecruitmentActivity(publishType = publishType, from = from, extraString = extraString)
    }

    /**
     * 发布招工入口(判断是否已有招工)
     * */
    fun navigationPublishRecruitmentJudgeMyRecruit(from: Int = 0) {
        // Asks for the first page (pg 1, 20 per page) of the user's recruitments filtered by
        // status "0" and job_type 0. The request only decides which page to open, so any failure
        // falls back to the publish page.
        CommonRepository.getMyRecruit(mutableMapOf(
            Pair(first = "pagesize", second = 20),
            Pair(first = "status", second = "0"),
            Pair(first = "job_type", second = 0),
            Pair(first = "pg", second = 1),
        )).exceptionSystemOrBusiness()
            .compose(LoadingCountProcessTransformer(ActivityLoadingCountProcessor(AppGlobal.instance.topActivityOfStack, null)))
            .observeMain()
            .subscribe({
                // The list counts only when the response reports success and carries data. A
                // failed response with data is treated the same as an empty list.
                val projectList = it.takeIf { it.success() && it.data != null }?.data?.project_list
                if (projectList != null && projectList.isNotEmpty()) {
                    //如果有数据，跳转到我的招工列表
                    WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
                } else {
                    //如果没有数据则跳转到发布
                    WorkARouteNavigationUtil.navigationPublishRecruitmentActivity(from = from)
                }
            }){
                //如果有异常兜底跳转到发布
                WorkARouteNavigationUtil.navigationPublishRecruitmentActivity(from = from)
            }.ignore()
    }

    /**
     * 根据招工详情数据创建发布成功页面数据
     * */
    fun createPublishRecruitmentResultBean(mInfo: WorkDetailRepo): PublishRecruitmentResult {
        // Both project and publish_user must be present. Otherwise an empty result with no
        // work_info is returned, and skipForPublishRecruitmentFinish then routes to the
        // my-recruitments list.
        return if (mInfo.project != null && mInfo.publish_user != null) {
            val workInfo = PublishRecruitmentResult.WorkInfo()
            workInfo.pub_type = mInfo.project.pub_type
            // The detail's pid is narrowed to Int here. Later routing converts it back with
            // toLong() for the stick page.
            workInfo.id = mInfo.project.pid.toInt()
            workInfo.pro_title = mInfo.project.pro_title
            workInfo.pro_description = mInfo.project.pro_description
            //联系人
            workInfo.linkman_name = mInfo.publish_user.linkman_name
            //手机号
            workInfo.telphone = mInfo.publish_user.complete_telephone
            //今日修改次数
            workInfo.change_count_today = mInfo.my_info?.change_count_today ?: 0
            //是否是精准招工
            workInfo.is_accurate_job = mInfo.project.is_accurate_job
            //置顶状态
            workInfo.stick_status = mInfo.project.stick_status
            //招工状态
            workInfo.status = mInfo.project.status
            // approved is derived rather than copied: for example, status 3 gives true and status
            // 2 gives false.
            workInfo.approved = mInfo.project.status in setOf<Int>(1, 3)

            // work_type stays unset when the detail has no types, so an empty list and a missing
            // list are kept distinct downstream.
            mInfo.project.work_types?.let { types ->
                val workTypes = ArrayList<PublishRecruitmentResult.WorkType>()
                types.forEach {
                    val workType = PublishRecruitmentResult.WorkType()
                    workType.id = it.code.toInt()
                    workType.name = it.name
                    workType.level = it.level
                    workTypes.add(workType)
                }
                workInfo.work_type = workTypes
            }
            if (mInfo.work_type_properties != null) {
                // Stored as a JSON string. dealLevel3WorkTypeLabel later parses this same string
                // back to merge newly chosen tags into it.
                workInfo.work_type_properties = toJsonString(mInfo.work_type_properties ?: emptyList<WorkTypeProperty>())
            }

            // The address object is always attached. When the project has no city it stays blank
            // and no detail address is copied.
            val address = CityInfoOfWork()
            mInfo.project.city?.let {
                address.province_name = it.province_name
                address.province_no = it.province_no
                address.city_name = it.city_name
                address.city_no = it.city_no
                address.county_name = it.county_name
                address.county_no = it.county_no

                address.detail_address = mInfo.project.address
            }
            mInfo.project.pro_location?.let {
                // Coordinates are copied only for exactly two positive values, read as [longitude,
                // latitude], and only when a city is also present. For example, [0.0, 30.5] is
                // dropped.
                if (it.size == 2 && it[0] > 0 && it[1] > 0) {
                    mInfo.project.city?.let { city ->
                        address.longitude = it[0]
                        address.latitude = it[1]
                    }
                }
            }
            workInfo.address_info = address

            PublishRecruitmentResult().apply {
                work_info = workInfo
            }
        } else {
            PublishRecruitmentResult()
        }
    }

    /**
     * 对比工种是否相同
     * */
    fun workTypeIsSame(workTypeLevel3: List<WorkTypeDto>, oldWorkTypeList: List<WorkTypeDto>?): Boolean {
        // Null ids are dropped before comparing, and order is ignored. [A,B] vs [B,A] is true. Two
        // empty lists are true. An empty old list with any new entry is false.
        val oldCodes = oldWorkTypeList?.mapNotNull { it.id } ?: emptyList()
        return when {
            oldCodes.isEmpty() && workTypeLevel3.isNotEmpty() -> false
            // A size check plus one-way containment decides equality. For example, new [A,A]
            // against old [A,B] passes both tests and returns true.
            workTypeLevel3.size != oldCodes.size -> false
            else -> workTypeLevel3.all { oldCodes.contains(it.id) }
        }
    }

    /**
     * 发布招工须知
     * */
    @JvmStatic
    fun setPublishRecruitmentRule(activity: Activity?, tvPublishRule: TextView) {
        // Without an activity the theme colour cannot be resolved, so the TextView is left
        // untouched.
        if (activity == null) return
        val protocolText = "发布招工信息即表示遵守《示例平台招工信息发布规则》，如果违反规则可能导致你的账号异常"
        val spannableString = SpannableStringBuilder(protocolText)
        val colorRule = ForegroundColorSpan(activity.getThemeColor(R.attr.colorPrimary))
        val clickableSpanRule = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonHelpCenterUtil.jumpToHelpCenterNew(465)
            }

            // Repaints the link text with the primary colour and removes the default underline
            // that ClickableSpan applies.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = activity.getThemeColor(R.attr.colorPrimary)
                ds.isUnderlineText = false
            }
        }

        // The span covers both book-title marks. The +1 is needed because setSpan's end index is
        // exclusive, so the closing mark is included.
        val startIndex = protocolText.indexOf("《")
        val endIndex = protocolText.indexOf("》") + 1
        spannableString.setSpan(colorRule, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpanRule, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPublishRule.text = spannableString
        // LinkMovementMethod is required for the ClickableSpan to receive taps at all.
        tvPublishRule.movementMethod = LinkMovementMethod.getInstance()
    }

    /******************************* 招工内容缓存 ********************************/

    /**
     * 获取保存在本地的招工内容
     * */
    fun getRecruitCacheContent(): String {
        // The key is suffixed with the current user id, so each account has its own draft. A
        // missing value yields the empty-string default.
        return DataStoreProxy.instance().getValue("work_publish_recruitment_save_detail" + UserManager.getUserId(), "") as String
    }

    /**
     * 保存招工内容到本地
     */
    fun saveRecruitCacheContent(content: String) {
        // Writes to the same per-user key that getRecruitCacheContent reads, overwriting any
        // earlier draft.
        DataStoreProxy.instance().putValue("work_publish_recruitment_save_detail" + UserManager.getUserId(), content)
    }

    /******************************* 弹窗 ********************************/

    /**
     * 免费发布次数达到上限
     * publishCountOfDay 最大免费发布数量、消耗开工豆数量
     * viewClickListener 确认按钮的处理
     * onClickCancelListener 取消按钮的处理
     * onClickCloseListener 关闭按钮的处理
     * */
    @JvmStatic
    fun showPublishLimitDialog(
        activity: Activity?,
        publishCountOfDay: PublishCountOfDay?,
        viewClickListener: OnClickListenerForPopup,
        onClickCancelListener: (() -> Unit)? = null,
        onClickCloseListener: (() -> Unit)? = null) {
        // Nothing is shown when either the activity or the quota data is null, so neither callback
        // ever fires in that case.
        if (activity == null) return
        publishCountOfDay?.run {
            TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
                .setContentText("每天只能免费发布${limit_count}条招工信息，是否消耗${amount}个开工豆继续发布？")
                .setBottomStartBtText("取消".tintWeakColor(activity))
                .setBottomEndBtText("确认发布".tintPrimaryColor(activity))
                .setTitleText("温馨提示")
                .setOnDialogViewClickListener {dialog, view->
                    if(dialog is TextContentDoubleUnfilledBtWctDialog){
                        when(view.id){
                            // Close and cancel both dismiss, log a click event and then call their
                            // optional callback. The callback is skipped silently when null.
                            dialog.closeableTitleBinding.ibClose.id->{
                                dialog.dismissPopup()
                                AppMarKEventUtil.initialize().clickButton(
                                    "/publish/recruit/info/b",
                                    0,
                                    "关闭","popup",7
                                )
                                onClickCloseListener?.invoke()
                            }
                            dialog.doubleUnfilledBtBinding.btBottomStart.id->{
                                dialog.dismissPopup()
                                AppMarKEventUtil.initialize().clickButton(
                                    "/publish/recruit/info/b",
                                    0,
                                    "取消","popup",8
                                )
                                onClickCancelListener?.invoke()
                            }
                            dialog.doubleUnfilledBtBinding.btBottomEnd.id->{
                                dialog.dismissPopup()
                                // Unlike the other two buttons, confirm invokes the required
                                // listener before logging the click event.
                                viewClickListener.onViewClick(dialog, view)
                                AppMarKEventUtil.initialize().clickButton(
                                    "/publish/recruit/info/b",
                                    0,
                                    "确认发布","popup",9
                                )
                            }
                        }
                    }
                }.build().show()
        }
    }

    /**
     * 提示用户是否保存当前编辑内容
     * */
    fun showSaveEditDialog(
        activity: Activity,
        content: String
    ) {
        // Only the start button acts: it saves the draft and finishes the activity. Close and the
        // end button merely dismiss, so the user stays on the page.
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
            .setContentText("已为你保留当前编辑的招工内容再次发布时，可继续编辑")
            .setBottomStartBtText("确认离开".tintWeakColor(activity))
            .setBottomEndBtText("继续发布".tintPrimaryColor(activity))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener {dialog, view->
                if(dialog is TextContentDoubleUnfilledBtWctDialog){
                    when(view.id){
                        dialog.closeableTitleBinding.ibClose.id->dialog.dismissPopup()
                        dialog.doubleUnfilledBtBinding.btBottomStart.id->{
                            //保存内容。退出页面
                            saveRecruitCacheContent(content)
                            // The content is saved before finish() so the draft exists by the time
                            // the page is gone.
                            activity.finish()
                            dialog.dismissPopup()
                        }
                        dialog.doubleUnfilledBtBinding.btBottomEnd.id->dialog.dismissPopup()
                    }
                }
            }.build().show()
    }

    /**
     * Both bottom buttons forward to the same listener before dismissing, so the caller must tell
     * them apart by the view's id. The close button only dismisses.
     */
    @JvmStatic
    fun showDetainmentDialogB(activity: Activity, viewClickListener: OnClickListenerForPopup) {
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
            .setContentText("确定要退出吗？发布后最快5分钟就能招到靠谱的人！")
            .setBottomStartBtText("狠心拒绝".tintWeakColor(activity))
            .setBottomEndBtText("继续发布".tintPrimaryColor(activity))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { dialog, view ->
                if(dialog is TextContentDoubleUnfilledBtWctDialog){
                    when (view.id) {
                        dialog.closeableTitleBinding.ibClose.id -> dialog.dismissPopup()
                        dialog.doubleUnfilledBtBinding.btBottomStart.id -> {
                            viewClickListener.onViewClick(dialog, view)
                            dialog.dismissPopup()
                        }
                        dialog.doubleUnfilledBtBinding.btBottomEnd.id -> {
                            viewClickListener.onViewClick(dialog, view)
                            dialog.dismissPopup()
                        }
                    }
                }
         }.build().show()
    }

    /**
     * Only the start button reaches the listener. The end button and close both just dismiss,
     * leaving the user on the page.
     */
    @JvmStatic
    fun showDetainmentDialogForPerfectLabel(activity: Activity, viewClickListener: OnClickListenerForPopup) {
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
            .setContentText("工人更喜欢有详细标签的招工信息，\n请继续完善标签！")
            .setBottomStartBtText("残忍离开".tintWeakColor(activity))
            .setBottomEndBtText("继续完善".tintPrimaryColor(activity))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { dialog, view ->
                if(dialog is TextContentDoubleUnfilledBtWctDialog){
                    when (view.id) {
                        dialog.closeableTitleBinding.ibClose.id -> dialog.dismissPopup()
                        dialog.doubleUnfilledBtBinding.btBottomStart.id -> {
                            viewClickListener.onViewClick(dialog, view)
                            dialog.dismissPopup()
                        }
                        dialog.doubleUnfilledBtBinding.btBottomEnd.id -> dialog.dismissPopup()
                    }
                }
        }.build().show()
    }

    /**
     * 相似招工弹窗
     * */
    @JvmStatic
    fun showSimilarityDialog(activity: Activity?) {
        // A single-button dialog. Any click logs the acknowledgement event and dismisses it.
        if(activity == null) return
        TextContentSingleFilledBtWctDialog.Builder { TextContentSingleFilledBtWctDialog(activity) }
            .setContentText("当天已发布过类似的招工信息，你可以修改输入框中的内容再进行发布")
            .setBottomBtText("好的，我知道了")
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener{dialog, _ ->
                AppMarKEventUtil.initialize().clickButton("/publish/recruit/info/b", 0, "好的，我知道了","popup",4)
                dialog.dismissPopup()
            }.build().show()
    }

    /**
     * 筛选出层级二中有标签的层级
     * */
    @JvmStatic
    fun filterHaveTagLevel2List(level2List: List<WorkTypeDto>): List<WorkTypeDto> {
        // Null tags are removed before the emptiness check, so a tag list containing only nulls
        // counts as having no tags.
        return level2List.filter { it.tags?.filterNotNull()?.isNotEmpty() == true }
    }

    /**
     * 筛选出层级二中有type不为0标签的层级
     * */
    @JvmStatic
    fun filterHaveTagTypeWorkList(level2List: List<WorkTypeDto>): List<WorkTypeDto> {
        // Keeps level-2 types with at least one non-null tag whose type is not 0. These are the
        // types that getWorkTypeLabel copies into the result.
        return level2List.filter { it.tags?.filterNotNull()?.any { tag -> tag.type != 0 } == true }
    }

    /**
     * Returns false and leaves the result untouched when no level-2 type carries a non-zero-type
     * tag. Otherwise it replaces work_type with those types, including their tags as JSON, and
     * optionally merges level-3 selections. When work_info is null the assignment is skipped but
     * true is still returned. Any exception while building yields false.
     */
    @JvmStatic
    fun getWorkTypeLabel(result: PublishRecruitmentResult, level2List: List<WorkTypeDto>, level3List: List<WorkTypeDto>, dealLevel3WorkTypeLabel: Boolean = true): Boolean {
        //筛选出层级二中有类型不为0标签的层级
        val filterTagTypeWork = filterHaveTagTypeWorkList(level2List)
        if (filterTagTypeWork.isEmpty()) return false
        return try {
            val workTypes = ArrayList<PublishRecruitmentResult.WorkType>()
            filterTagTypeWork.forEach {
                val workType = PublishRecruitmentResult.WorkType()
                workType.name = it.name
                // Missing id, level or sort fall back to 0 rather than failing the conversion.
                workType.id = it.id?.toInt() ?: 0
                workType.level = it.level ?: 0
                workType.sort = it.sort ?: 0
                workType.tags_str = JsonProxy.instance().toJson(it.tags)
                workTypes.add(workType)
            }
            result.work_info?.work_type = workTypes

            //处理层级三的标签
            if (dealLevel3WorkTypeLabel) {
                // Runs after work_type is set, so the tag merge sees the level-2 types already
                // written.
                WorkPublishRecruitUtil.dealLevel3WorkTypeLabel(result, level2List, level3List)
            }
            true
        } catch (e: Exception){
            e.stackTrace
            false
        }
    }

    /**
     * 处理层级三的标签
     * */
    @JvmStatic
    fun dealLevel3WorkTypeLabel(result: PublishRecruitmentResult, level2List: List<WorkTypeDto>, level3List: List<WorkTypeDto>) {
        //筛选出层级二中有标签的层级
        val filterTagWork = filterHaveTagLevel2List(level2List)

        //遍历层级二中有标签的层级，处理层级三的标签
        val workTypeProperties = mutableListOf<WorkTypeProperties>()
        // For each tagged level-2 type, only the first tag whose type is 0 is examined. The loop
        // breaks there even when none of its values were selected.
        filterTagWork.forEach { workType ->
            val tags = workType.tags?:emptyList()
            for(tag in tags){
                if(tag?.type == 0){
                    // Keeps the values whose id appears among the chosen level-3 types. For
                    // example, values [10,11,12] with level-3 ids [11,12] give tag_ids [11,12].
                    val has = tag.value?.filter { value -> level3List.any { it.id == value?.id } }
                    if (!has.isNullOrEmpty()){
                        val workTypeProperty = WorkTypeProperties()
                        workTypeProperty.tag_ids = has.map { it?.id?.toInt()?:0 }
                        workTypeProperty.work_type_id = workType.id?.toInt()?:0
                        // New entries carry an empty properties list. Only tag ids come from this
                        // selection.
                        workTypeProperty.properties = listOf()
                        workTypeProperties.add(workTypeProperty)
                    }
                    break
                }
            }
        }
        //传递的work_type_properties 时工种详情返回的
        if (result.work_info?.work_type_properties.isNullOrEmpty()) result.work_info?.work_type_properties = JsonProxy.instance().toJson(workTypeProperties)
        else {
            // If the existing string cannot be parsed into a list, the result keeps its old
            // work_type_properties unchanged.
            val workTypeList = JsonProxy.instance().jsonToList(result.work_info?.work_type_properties, WorkTypeProperties::class.java)
            if (workTypeList != null) {
                //用本次选择的标签更新详情中相同工种的标签
                workTypeList.forEach { detailType ->
                    val flat = workTypeProperties.filter { it.work_type_id == detailType.work_type_id }
                    if (flat.isNotEmpty()) detailType.tag_ids = flat[0].tag_ids
                }
                //补充详情中没有的工种
                if (workTypeList.isNotEmpty()) {
                    // Appends only new entries whose work_type_id is absent from the detail list.
                    // For example, detail ids {3,5} plus new {5,8} add just 8.
                    val newTypes = workTypeProperties.filter { property ->
                        workTypeList.filter { property.work_type_id == it.work_type_id }.isEmpty()
                    }
                    workTypeList.addAll(newTypes)
                } else {
                    workTypeList.addAll(workTypeProperties)
                }
                // The merged list is written back as JSON, replacing the string that was parsed
                // above.
                result.work_info?.work_type_properties = JsonProxy.instance().toJson(workTypeList)
            }
        }
    }

    /**
     * Keeps only the stored tag entries whose work_type_id matches one of the given work types. It
     * returns "" when none match or no types are given. It returns the input unchanged when the
     * input parses to nothing, or when any exception is thrown.
     */
    @JvmStatic
    fun filterInConformityLabel(listBeans: List<WorkTypeDto>, workTypeProperties: String): String {
        try {
            val workTypes = JsonProxy.instance().jsonToList(workTypeProperties, WorkTypeProperties::class.java)
            if (workTypes.isNullOrEmpty()) {
                return workTypeProperties
            }
            if (listBeans.isEmpty()) return ""
            // Builds a comma-joined string from each bean's second destructured component. For
            // example, two beans give "5,9", against which stored ids 5 and 7 leave only 5.
            val work = StringUtils.joinToString(listBeans, ",") {
                val (_, id) = it
                "$id"
            }

            // A type is kept only when its work_type_id equals one of the comma-joined ids.
            workTypes.removeAll { !work.split(",").contains(it.work_type_id.toString()) }

            return if (workTypes.isEmpty()) "" else JsonProxy.instance().toJson(workTypes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return workTypeProperties
    }

    /**
     * 招工发布完成后跳转页面
     * */
    @JvmStatic
    fun skipForPublishRecruitmentFinish(recruitmentInfo: PublishRecruitmentResult, mark: Boolean = true) {
        // Tracking happens first, so the event is sent regardless of which page follows.
        if (mark) {
            publishRecruitmentMark(recruitmentInfo, true, "create", recruitmentInfo.title)
        }
        //publishType为2或没有招工信息时，直接跳转到我的招工页面
        val publishType = recruitmentInfo.publishType
        val workInfo = recruitmentInfo.work_info
        // The && binds tighter than ||. Routing goes to the list when publishType is 2, or
        // whenever work_info is missing.
        if (publishType != null && publishType == 2 || workInfo == null) {
            WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
        } else {
            //读取地址的城市或省份，结果未被使用
            val address = workInfo.address_info
            if (address != null) {
                if (address.city_no != null) {
                    address.city_no
                } else if (address.province_no != null) {
                    address.province_no
                }
            }
            // Statuses 0, 5, 6 and 1, 3 route the same way: first publish goes to the result page,
            // later ones to the stick page. Statuses 2 and 4 go to the list. Any other status
            // navigates nowhere.
            when (workInfo.status) {
                0, 5, 6 -> {
                    if (recruitmentInfo.isFirstPublish) {
                        navigationPublishRecruitmentResult(recruitmentInfo)
                    } else {
                        //直接跳置顶编辑页
                        navigationStickPage(workInfo.id.toLong(), isPublish = true)
                    }
                }
                //审核成功
                1, 3 -> {
                    if (recruitmentInfo.isFirstPublish) {
                        //首次发布才跳转到发布成功页
                        navigationPublishRecruitmentResult(recruitmentInfo)
                    } else {
                        navigationStickPage(workInfo.id.toLong(), isPublish = true)
                    }
                }
                2, 4 -> WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
                else -> {
                }
            }
        }
    }

    @JvmStatic
    fun publishRecruitmentMark(recruitmentInfo: PublishRecruitmentResult, result: Boolean, action: String = "", title: String = "") {
        // An abTestType of exactly 1 selects the path without the "/b" suffix. Every other value,
        // including the default, uses the "/b" variant.
        val path = if (recruitmentInfo.abTestType == 1) "/publish/recruit/info" else "/publish/recruit/info/b"
        AppMarKEventUtil.initialize().publishRecruitmentInfoResult(
            from = recruitmentInfo.from,
            pid = recruitmentInfo.work_info?.id ?: 0,
            path = path,
            result = result,
            action = action,
            title = title
        )
    }

    @JvmStatic
    fun publishRecruitmentMarkForPid(pid: Int, from: Int = 0, result: Boolean, action: String = "", title: String = "") {
        // Same event as publishRecruitmentMark, but the caller supplies the pid directly and the
        // path is taken from the current tracked page.
        AppMarKEventUtil.initialize().publishRecruitmentInfoResult(
            from = from,
            pid = pid,
            path = MarkCompatUtil.getMarKatPage(),
            result = result,
            action = action,
            title = title
        )
    }

    /******************************* 工种选择及地址选择入口 ********************************/

    /**
     * 跳转新版地址选择页面
     * */
    @JvmStatic
    fun skipNewAddressSelectActivity(address: RxBusAddressBean? = null) {
        // Opens the address picker with no result callback, for callers that receive the chosen
        // address another way.
        CommonARouterNavigationUtils.openNewAddressSelectPage(address = address)
    }

    /**
     * 跳转新版地址选择页面
     * */
    fun skipNewAddressSelectActivity(activity: FragmentActivity, address: RxBusAddressBean? = null, callBack: (RxBusAddressBean) -> Unit) {
        // Overload that ties the picker to a FragmentActivity and delivers the chosen address to
        // callBack.
        CommonARouterNavigationUtils.openNewAddressSelectPage(activity, address, callBack)
    }

    /**
     * 跳转发布招工成功页面
     * */
    @JvmStatic
    fun navigationPublishRecruitmentResult(result: PublishRecruitmentResult) {
        val bundle = Bundle().apply {
            // The result page reads the whole object from the "data" key, which relies on
            // PublishRecruitmentResult being Serializable.
            putSerializable("data", result)
        }
        ARouter.getInstance().build("/work_impl/ui/publish_recruit/result").with(bundle).navigation()
    }

    /**
     * 公共地址信息转换为 RxBusAddressBean
     * */
    @JvmStatic
    fun commonLocationInfoToRxBusAddress(locationInfo: CommonLocationInfo): RxBusAddressBean {
        // The hometown fields of the location map onto the ad* fields, and the detail address
        // becomes the snippet.
        return RxBusAddressBean().apply {
            cityName = locationInfo.cityName
            cityCode = locationInfo.cityCode
            adName = locationInfo.hometownName
            adCode = locationInfo.hometownCode
            snippet = locationInfo.detailAddress
            latitude = locationInfo.latitude
            longitude = locationInfo.longitude
        }
    }

    /******************************* 上次发布的信息 ********************************/

    /**
     * 查询上次用户的编辑
     * */
    fun checkCachePublishRecruitInfo(activity: Activity?, onCallBack: (CachePublishRecruitInfoBean) -> Unit) {
        // The dialog appears only when a cached draft exists. The return leaves the whole method
        // when the activity is null.
        getCachePublishRecruitInfo()?.also { recruitInfo ->
            if (activity == null) return
            TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
                .setContentText("检测到您有未发布的职位，是否继续上次的编辑")
                .setBottomStartBtText("重新发布".tintWeakColor(activity))
                .setBottomEndBtText("继续编辑".tintPrimaryColor(activity))
                .setTitleText("温馨提示")
                .setOnDialogViewClickListener { dialog, view ->
                    if(dialog is TextContentDoubleUnfilledBtWctDialog){
                        when (view.id) {
                            dialog.closeableTitleBinding.ibClose.id -> dialog.dismissPopup()
                            dialog.doubleUnfilledBtBinding.btBottomStart.id -> {
                                dialog.dismissPopup()
                                // Choosing to start over deletes the shared draft. Close keeps it,
                                // so the prompt appears again next time.
                                removeCachePublishRecruitInfo()
                            }
                            dialog.doubleUnfilledBtBinding.btBottomEnd.id -> {
                                dialog.dismissPopup()
                                // Continue hands the cached bean back to the caller without
                                // clearing it from storage.
                                onCallBack(recruitInfo)
                            }
                        }
                    }
                }.build().show()
        }
    }

    /**
     * 缓存本次招工信息
     * */
    fun cachePublishRecruitInfo(level3List: List<WorkTypeDto>, level2List: List<WorkTypeDto>, address: RxBusAddressBean?, recruitDetail: String?, recruitTitle: String? = "", specialId: Int? = null) {
        val recruitCache = CachePublishRecruitInfoBean(level3List, level2List, address, recruitDetail, recruitTitle, specialId)
        // Unlike the per-user content key, this key has no user id, so a later save from any
        // account overwrites it.
        DataStoreProxy.instance().putValue("work_cache_publish_recruit_info", recruitCache)
    }

    /**
     * 获取上次的编辑信息
     * */
    fun getCachePublishRecruitInfo(): CachePublishRecruitInfoBean? {
        // Returns null when nothing is stored, which makes checkCachePublishRecruitInfo skip its
        // dialog.
        return DataStoreProxy.instance().getValue("work_cache_publish_recruit_info", null)
    }

    /**
     * 移除上次的发布内容
     * */
    fun removeCachePublishRecruitInfo() {
        // Clears the same shared key written by cachePublishRecruitInfo.
        DataStoreProxy.instance().remove("work_cache_publish_recruit_info", null)
    }
}
