/*
 * Turns each screen of the work module into a one-call launcher: most methods ask ARouter for a
 * postcard at a WorkARoutePath constant, attach arguments under fixed string keys and start the
 * target. Those keys are the contract with the target screens, so renaming one here without
 * changing the reader leaves the argument missing there. Launch style varies per method: no
 * context, which makes ARouter fall back to its application context, an Activity with request code
 * 1, an Activity or Fragment with an ActivityResultCallback, or task flags that clear the stack
 * above an existing instance. One method finishes open activities before routing, and one opens a
 * web page instead of a route.
 */
package com.jz.worki.aroute

import android.app.Activity
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.common.compat.service.IMarKatService
import com.jz.scaffold.extension.toArrayList
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.worki.R
import java.io.Serializable

object WorkARouteNavigationUtil {
    @JvmStatic
    fun navigationPublishWorkerCardA(activity: Activity,isBack: Int = 0,from: Int=0) {
        // Started with request code 1, so the calling activity receives the result in
        // onActivityResult under code 1; is_back and from pass through unchanged and are both 0 by
        // default.
        ARouter.getInstance().build(WorkARoutePath.FIND_WORK_CARD)
            .withInt("is_back", isBack)
            .withInt("from", from)
            .navigation(activity, 1)
    }
    /**
     * 极简假人卡
     */
    @JvmStatic
    fun navigationPublishWorkerCardLabel(activity: Activity,isBack: Int = 0) {
        // Plain start with the given activity as context and no result expected, unlike the
        // neighbouring card screens that use request code 1.
        ARouter.getInstance().build(WorkARoutePath.PUBLISH_WORKER_CARD_LABEL)
            .withInt("is_back", isBack)
            .navigation(activity)
    }
    /**
     * 填写工种城市
     */
    @JvmStatic
    fun navigationPublishWorkerCardB(activity: Activity, isBack: Int = 0,from: Int=0,publishData: String = "",isHomeCard: Boolean = false) {
        // Also opened for result with request code 1; publishData is handed over verbatim under
        // the workTypeCity key together with the isHomeCard flag.
        ARouter.getInstance().build(WorkARoutePath.PUBLISH_WORKER_CARD_B)
                .withInt("is_back", isBack)
                .withInt("from", from)
            .withString("workTypeCity", publishData)
            .withBoolean("isHomeCard", isHomeCard)
            .navigation(activity, 1)
    }
    /**
     * 订阅选择工种
     */
    @JvmStatic
    fun navigationSubscribeWorkType(keyWord: String = "") {
        ARouter.getInstance().build(WorkARoutePath.SUBSCRIBE_WORK_TYPE)
            .withString("add_key", keyWord) // 关键字访问
            .navigation()
    }

    /**
     * 订阅选择工作列表
     */
    @JvmStatic
    fun navigationSubscribeWorkList() {
        ARouter.getInstance().build(WorkARoutePath.SUBSCRIBE_JOB_LIST).navigation()
    }

    /**
     * 发布列表页
     */
    @JvmStatic
    fun navigationMyPublishRecruitActivity(serializable: Serializable? = null) {
        // NEW_TASK with CLEAR_TOP: if this screen is already in the task, the activities above it
        // are cleared rather than another copy being stacked on top.
        val postcard = ARouter.getInstance().build(WorkARoutePath.MY_PUBLISH_RECRUIT)
            .withFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP) //设置目标activity栈的启动模式
        // bean_object is put only when a value is given, so the target sees no such key instead of
        // a null entry; withSerializable changes the postcard in place, which is why its return
        // value can be ignored.
        serializable?.let {
            postcard.withSerializable("bean_object", serializable)
        }
        // Must run after the optional extra is attached, or the screen opens without it.
        postcard.navigation()
    }

    /**
     * 我的投递招聘记录
     */
    @JvmStatic
    fun navigationGroupBombRecord() {
        ARouter.getInstance().build(WorkARoutePath.GROUP_BOMB_RECORD).navigation()
    }

    /**
     * 发起订阅
     */
    @JvmStatic
    fun aRouteStartWorkStickySubscribe(
        workId: String, cityCode: String, cityName: String, isSubscribe: Boolean
    ) {
        ARouter.getInstance().build(WorkARoutePath.WORK_STICKY_SUBSCRIBE)
            .withString("workId", workId) // 工种Id
            .withString("cityCode", cityCode) // 城市code
            .withString("cityName", cityName) //城市名称
            .withBoolean("isSubscribe", isSubscribe) // 是否立即提交
            .navigation()
    }

    /**
     * 发布招聘结果页
     *  */
    @JvmStatic
    fun navigationPublishRecruitmentResult() {
        ARouter.getInstance().build(WorkARoutePath.PUBLISH_RECRUITMENT_RESULT).navigation()
    }

    /**
     * 关键字招聘
     */
    fun actionKeyWordSearchActivity(workTypeId: String, keyWord: String, cityCode: String) {
        // The search screen gets its work type and keyword under the generic keys STRING and
        // STRING2, so both sides must agree on these exact names; the flags clear above an
        // existing copy as in navigationMyPublishRecruitActivity.
        ARouter.getInstance().build(WorkARoutePath.KEY_WORD_SEARCH_ACTIVITY)
            .withFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP) //设置目标activity栈的启动模式
            .withString("STRING", workTypeId) // 工种Id
            .withString("STRING2", keyWord) // 关键字
            .withString("city_code", cityCode) // 城市
            .navigation()
    }

    /**
     * 我的收藏
     */
    fun navigationMyCollection() {
        ARouter.getInstance().build(WorkARoutePath.MY_COLLECTION).navigation()
    }
    /**
     * 跳转到岗位详情页面
     * @param pid 岗位 id
     *
     */
    @JvmStatic
    fun navigationWorkDetailActivity(
        activity: FragmentActivity,
        pid: String,
        cityCode: String?=null,
        cityName: String?=null,
        workTypeId: String?=null,
        fromPageType: Int = 0,
        mFreeCodeForContact: String? = "",
        fromOfMark: Int = 0,
        resultCallBack: ActivityResultCallback<ActivityResult>?=null,
        freeCallTag: Int? = null,
        detailCallPhone : Boolean = false,
        infoTagList: MutableList<Int>? = null,
        plan: Int? = null,
    ) {
        // FragmentActivity variant: always writes the eight base extras, including null city and
        // work type strings and detail_call_phone, before the optional ones below are added.
        val r = ARouter.getInstance().build(WorkARoutePath.FIND_WORK_DETAIL)
            .withString("pid", pid) // 当前岗位pid
            .withString("city_code", cityCode) // 城市code
            .withString("city_name", cityName) //城市名称
            .withString("work_type_id", workTypeId) // 工种Id
            .withInt("from_page_type",fromPageType) // 从哪里来
            .withInt("from", fromOfMark)
            .withString("free_code_for_contact",mFreeCodeForContact) //智能调度获取的号码
            .withBoolean("detail_call_phone",detailCallPhone) //详情点击拨打电话
        // free_call_tag, info_tag_list and plan_from_find_work are added only when non-null, so
        // the target can tell an absent value from a real one; for example plan = 0 is still sent.
        if (freeCallTag != null) {
            r.withInt("free_call_tag", freeCallTag)
        }
        if (infoTagList != null) {
            // The bundle takes an ArrayList of Integer, so the MutableList goes through
            // toArrayList first.
            r.withIntegerArrayList("info_tag_list", infoTagList.toArrayList())
        }
        if (plan != null) {
            r.withInt("plan_from_find_work", plan)
        }
        // The activity and resultCallBack are handed together to this navigation overload;
        // resultCallBack may be null.
        r.navigation(activity,resultCallBack)
    }

    /**
     * Fragment variant of the detail launcher: same keys and optional extras as the
     * FragmentActivity version, except that detail_call_phone is never written, and the start goes
     * through navigation(fragment, resultCallBack).
     */
    @JvmStatic
    fun navigationWorkDetailActivity(
        fragment: Fragment,
        pid: String,
        cityCode: String?=null,
        cityName: String?=null,
        workTypeId: String?=null,
        fromPageType: Int = 0,
        mFreeCodeForContact: String? = "",
        fromOfMark: Int = 0,
        resultCallBack: ActivityResultCallback<ActivityResult>?=null,
        freeCallTag: Int? = null,
        infoTagList: MutableList<Int>? = null,
        plan: Int? = null,
    ) {
        val r = ARouter.getInstance().build(WorkARoutePath.FIND_WORK_DETAIL)
            .withString("pid", pid) // 当前岗位pid
            .withString("city_code", cityCode) // 城市code
            .withString("city_name", cityName) //城市名称
            .withString("work_type_id", workTypeId) // 工种Id
            .withInt("from_page_type",fromPageType) // 从哪里来
            .withInt("from", fromOfMark)
            .withString("free_code_for_contact",mFreeCodeForContact) //智能调度获取的号码
        if (freeCallTag != null) {
            r.withInt("free_call_tag", freeCallTag)
        }
        if (infoTagList != null) {
            r.withIntegerArrayList("info_tag_list", infoTagList.toArrayList())
        }
        if (plan != null) {
            r.withInt("plan_from_find_work", plan)
        }
        r.navigation(fragment,resultCallBack)
    }

    /**
     *填写 工种 和 城市
     */
    @JvmStatic
    fun navigationSelectWorkTypeCity() {
        ARouter.getInstance().build(WorkARoutePath.SELECT_WORK_TYPE_CITY)
            .navigation()
    }

    /**
     * 选择类型
     */
    @JvmStatic
    fun navigationChooseRolePlanB(activity: Activity, isHaveWorkCard: Boolean = false, beforeRole: Int = 0) {
        // Closing other screens is best effort: any exception is swallowed so the role chooser
        // below still opens.
        try {
            //关闭之前的页面
            ServiceHelper.getServiceProvider(IMarKatService::class.java)?.activityList?.let {
                // The open activities come from the IMarKatService provider; a missing provider or
                // an empty list skips straight to navigation.
                if (it.isNotEmpty()) {
                    for (item in it) {
                        //保留主页面
                        if (item.javaClass.simpleName != "AppMainV2Activity") {
                            item.finish()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // The passed activity is the context here so ARouter can apply the bottom-in, top-out
        // transition, which it only does when starting from an Activity.
        ARouter.getInstance().build(WorkARoutePath.CHOOSE_ROLE_PLAN_B)
            .withBoolean("isHaveWorkCard", isHaveWorkCard)
            .withInt("beforeRole", beforeRole)
            .withTransition(
               R.anim.scaffold_slide_in_from_bottom,
                R.anim.scaffold_slide_out_to_top
            )
            .navigation(activity)
    }

    /**
     * 新的派工消息列表
     */
    @JvmStatic
    fun navigationNewWorkMessage() {
        ARouter.getInstance().build(WorkARoutePath.NEW_WORK_MESSAGE).navigation()
    }

    /**
     * Short form: only pid and isEnterprise are sent, with no work type or city filters.
     */
    @JvmStatic
    fun navigationHighQualityWorker(pid : String,isEnterprise : Boolean = true) {
        ARouter.getInstance().build(WorkARoutePath.HIGH_QUALITY_WORKER)
            .withString("pid", pid)
            .withBoolean("isEnterprise",isEnterprise)
            .navigation()
    }

    fun navigationHighQualityWorker(pid : String,isEnterprise : Boolean = true,workTypeId: String?,cityCode: String?) {
        val build = ARouter.getInstance().build(WorkARoutePath.HIGH_QUALITY_WORKER)
            .withString("pid", pid)
            .withBoolean("isEnterprise",isEnterprise)
        // workTypes and cityCodes are sent only when non-empty, so a null or empty value leaves
        // the key absent.
        if (!workTypeId.isNullOrEmpty()) {
            build.withString("workTypes",workTypeId)
        }
        if (!cityCode.isNullOrEmpty()) {
            build.withString("cityCodes",cityCode)
        }
        build.navigation()
    }
    /**
     * 可合作的人
     */
    fun openPreciseFitPersonPage(
        activity: Activity?,
        showPublishSuccess: Boolean,
        showJumpPreciseRecruit: Boolean,
        pid: String?,
    ) {
        // Arguments are collected in a Bundle and attached with with(bundle); showPublishSuccess
        // travels under the generic key BOOLEAN, and pid may be null.
        val bundle = Bundle()
        bundle.putBoolean("BOOLEAN", showPublishSuccess)
        bundle.putBoolean("showJumpPreciseRecruit", showJumpPreciseRecruit)
        bundle.putString("pid", pid)
        // activity may be null, in which case ARouter falls back to its application context.
        ARouter.getInstance().build(WorkARoutePath.PRECISE_FIT_WORKER).with(bundle)
            .navigation(activity)
    }
    /**
     * 跳转我的招聘
     */
    @JvmStatic
    fun navigationEnterPriseRecruit(
        type: Int = 1,
        specialId: Int = 0,
        recruitmentResult: Serializable? = null,
        from: Int = 0,
        selectedLevel3WorkTypes: ArrayList<Long>? = null,
        extraString: String? = null
    ) {
        // Nullable extras are written even when null, so work_type_3, bean_object and extra_string
        // are always present as keys; type defaults to 1.
        ARouter.getInstance().build(WorkARoutePath.ENTER_PRISE_RECRUIT)
            .withInt("type", type)
            .withInt("special_id", specialId)
            .withInt("from", from)
            .withSerializable("work_type_3", selectedLevel3WorkTypes)
            .withSerializable("bean_object", recruitmentResult)
            .withString("extra_string", extraString)
            .navigation()
    }

    /**
     * 企业专属主页
     */
    @JvmStatic
    fun navigationEnterPriseSpecialHome(
        specialId: Long,
        tabPosition: String = "work",
        caller: String?= null,
    ) {
        // special_id goes in as a Long, tab_position defaults to the string work, and arg_caller
        // may be null.
        ARouter.getInstance().build(WorkARoutePath.ENTERPRISE_SPECIAL_HOME)
            .withLong("special_id", specialId)
            .withString("tab_position", tabPosition)
            .withString("arg_caller", caller)
            .navigation()
    }

    /**
     * 招聘管理
     */
    fun navigationMyRecruit(isAccurate : Boolean = false,fromEnterprise : Boolean = false,precinctCate:String="") {
        // Same route as navigationMyPublishRecruitActivity but with its own key_ extras and
        // without the task flags, so it stacks on top instead of clearing above an existing copy.
        ARouter.getInstance().build(WorkARoutePath.MY_PUBLISH_RECRUIT)
            .withBoolean("key_is_accurate", isAccurate)
            .withBoolean("key_from_enterprise", fromEnterprise)
            .withString("key_from_enterprise_precinct_cate", precinctCate)
            .navigation()
    }

    /**
     * 招聘管理（企业发布后）：needRecruitList 打开企业招聘列表，specialOrdinary 为专区类别(precinctCate)
     */
    fun navigationMyRecruit(needRecruitList: Boolean, specialOrdinary: String) {
        // Maps needRecruitList onto key_from_enterprise and specialOrdinary onto
        // key_from_enterprise_precinct_cate, leaving key_is_accurate false; a positional (Boolean,
        // String) call lands here because the other overload takes a Boolean second.
        navigationMyRecruit(fromEnterprise = needRecruitList, precinctCate = specialOrdinary)
    }

    /**
     * 企业基本信息页（待审核/审核中查看）；editable 为 false 时只查看
     */
    fun navigationEnterpriseCompanyInformation(editable: Boolean) {
        // Builds a web page address whose query carries forward, read from
        // MarkCompatUtil.getMarKatPage() at call time, and editable as 1 for true or 0 for false,
        // then opens it through the common web view helper.
        com.jz.common.utils.CommonH5NavigationUtil.jumpToWebView(
            "https://h5.app.example/enterprise/company/information?forward=" +
                com.jz.common.meerkat.event.MarkCompatUtil.getMarKatPage() + "&editable=" + (if (editable) 1 else 0)
        )
    }

    /**
     * 招工地图选点：选中的地址经 RxBus(RxBusAddressBean) 发回
     */
    fun navigationRecruitSelectLocation() {
        ARouter.getInstance().build(WorkARoutePath.ADDRESS_SELECT_ACTIVITY)
            .navigation()
    }

    /**
     *派活聊天界面
     */
    @JvmStatic
    fun navigationWorkDivertPage(
        recordType: Int,
        cityName: String?,
        cityCode: String?,
        workTypeId: String?,
        workTypeNames: ArrayList<String>?
    ) {
        // The work type id travels under work_type_code, not work_type_id as on the detail screen,
        // and the names go as a string list that may be null.
        ARouter.getInstance().build(WorkARoutePath.WORK_DIVERT_PAGE)
            .withInt("record_type", recordType) // 记录类型
            .withString("city_code", cityCode)
            .withString("city_name", cityName)
            .withString("work_type_code", workTypeId)
            .withStringArrayList("work_type_names", workTypeNames)
            .navigation()
    }

    /**
     * b 招聘精准招聘选择子项
     */
    @JvmStatic
    fun navigationSelectRecruitItems(pid: Long=0) {
        // pid is a Long here and defaults to 0 when no item is given.
        ARouter.getInstance().build(WorkARoutePath.WORK_SELECT_RECRUIT_ITEMS)
            .withLong("pid", pid)
            .navigation()
    }
    /**
     * 浏览列表
     */
    fun navigationBrowsedActivity() {
        ARouter.getInstance().build(WorkARoutePath.MY_BROWSED).navigation()
    }
    /**
     * 打电话记录
     */
    fun navigationCallMeRecordActivity(pid: Int, title: String) {
        // pid is sent as an Int here, unlike the Long pid of the recruitment routes; the flags
        // clear above an existing copy as in navigationMyPublishRecruitActivity.
        ARouter.getInstance().build(WorkARoutePath.CALL_ME_RECORD_FOR_JOB)
            .withInt("pid", pid)
            .withString("title", title)
            .withFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP) //设置目标activity栈的启动模式
            .navigation()
    }

    /**
     * 联系记录主界面
     */
    fun navigationContactRecordActivity(hasContactsRecord : Boolean = false,isMineFragment : Boolean = false,fromPushIndex: Int = 0) {
        // All three values default to false or 0, so a bare call opens the contact record screen
        // with every flag off.
        ARouter.getInstance().build(WorkARoutePath.CONTACT_RECORD)
            .withBoolean("hasContactsRecord",hasContactsRecord)
            .withBoolean("isMineFragment",isMineFragment)
            .withInt("fromPushIndex",fromPushIndex)
            .navigation()
    }

    /**
     * 发布招聘
     */
    fun navigationPublishRecruitmentActivity(
        publishType: Int = 1,
        from: Int = 0,
        extraString: String? = null,
        pid: Long = 0
    ) {
        // pid goes in as a Long defaulting to 0, and extra_string is written even when null.
        ARouter.getInstance().build(WorkARoutePath.PUBLISH_RECRUITMENT)
            .withInt("publish_type", publishType)
            .withLong("pid", pid)
            .withInt("from", from)
            .withString("extra_string", extraString)
            .navigation()
    }
}
