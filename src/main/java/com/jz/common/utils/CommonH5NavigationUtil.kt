/*
 * Builds H5 page addresses from fixed hosts and query parameters and opens them through
 * H5Helper.openH5Page, wrapped in an H5ParamsBean. Most entry points go through jumpToWebView,
 * which opens the page from the application held by AppGlobal. A few build the bean themselves so
 * they can set isAccount or uid first, and jumpToWebViewForResult opens from a given
 * FragmentActivity with a result callback. Many addresses append a forward parameter read from
 * MarkCompatUtil.getMarKatPage() at call time. The no-argument jumpToBusinessEquityPage first
 * fetches company info and only then picks a page.
 */
package com.jz.common.utils

import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import com.jz.common.AppGlobal
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.webview.H5Helper
import com.jz.common.webview.H5ParamsBean
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.extension.subscribeIo

/**
 *  h5跳转工具类
 */
object CommonH5NavigationUtil {
    /**
     * 跳转 h5 页
     *
     */
    @JvmStatic
    fun jumpToWebView(url: String) {
        // The URL is wrapped unchanged, and the page opens from the application rather than an
        // Activity, so callers need no Activity reference.
        val bean = H5ParamsBean(url)
        H5Helper.openH5Page(AppGlobal.instance.application, bean)
    }

    /**
     * fragment 需要 startActivityForResult 跳转
     *
     */
    @JvmStatic
    fun jumpToWebViewForResult(
        activity: FragmentActivity,
        url: String,
        callback: ActivityResultCallback<ActivityResult>,
    ) {
        // Unlike jumpToWebView, this passes the given activity and the callback on to H5Helper's
        // overload, so the caller gets the page's ActivityResult.
        val bean = H5ParamsBean(url)
        H5Helper.openH5Page(activity, bean, callback)
    }

    /**
     * 跳转至充值豆豆页
     * @param from Int 充值页来源页
     * @param needNum 需要充值的豆豆数量
     */
    @JvmStatic
    fun jumpToChargeBean(from: Int = 0, needNum: Int = 0) {
        // forward is read once here and used in both URL variants.
        val markKatPage = MarkCompatUtil.getMarKatPage()
        // needNum is sent only when it is positive, and lottery is always false. For example,
        // from=2 and needNum=5 give from=2&lottery=false&forward=<page>&needNum=5, while a needNum
        // of 0 or less leaves needNum out.
        val url = if (needNum > 0) {
            "https://h5.app.example/user/bean/payment?from=${from}&lottery=false&forward=${markKatPage}&needNum=${needNum}"
        } else {
            "https://h5.app.example/user/bean/payment?from=${from}&lottery=false&forward=${markKatPage}"
        }
        val bean = H5ParamsBean(url)
        // isAccount is set on the bean before opening, as jumpToChargeBean2 also does for the same
        // payment address.
        bean.isAccount = true
        H5Helper.openH5Page(AppGlobal.instance.application, bean)
    }

    /**
     * 跳转至充值页
     * @param from 充值页来源页
     */
    fun jumpToChargeBean2(
        from: Int = 0, type: Int = 1, businessType: Int? = 3, lottery: Boolean? = null,
    ) {
        // Unlike jumpToChargeBean, type is always sent, and business_type and lottery are added
        // only when they are non-null. With the defaults (from=0, type=1, businessType=3,
        // lottery=null) the query is from=0&type=1&forward=<page>&business_type=3.
        var url =
            "https://h5.app.example/user/bean/payment?from=${from}&type=$type" +
                    "&forward=${MarkCompatUtil.getMarKatPage()}"
        businessType?.let {
            url = "$url&business_type=$businessType"
        }
        // A null lottery leaves the parameter out entirely, while false appends lottery=false.
        lottery?.let {
            url = "$url&lottery=$lottery"
        }
        val bean = H5ParamsBean(url)
        bean.isAccount = true
        H5Helper.openH5Page(AppGlobal.instance.application, bean)
    }

    /**
     * 领取及使用豆豆跳转
     */
    @JvmStatic
    fun jumpToGetBean() {
        val bean = H5ParamsBean("https://h5.app.example/user/bean")
        H5Helper.openH5Page(AppGlobal.instance.application, bean)
    }

    /**
     * 跳转信息完善页
     */
    @JvmStatic
    fun jumpToMyCardEdit(isOldFriend: Boolean = false) {
        // Only isOldFriend=true adds a query (isOldFriend=1); otherwise the bare info page opens.
        val url =
            if (isOldFriend) "https://h5.app.example/user/info?isOldFriend=1" else "https://h5.app.example/user/info"
        val bean = H5ParamsBean(url)
        H5Helper.openH5Page(AppGlobal.instance.application, bean)
    }

    @JvmStatic
    fun jumpToUserCard(pid: Int = 0) {
        // source_job_pid is sent only for a positive pid, so the default 0 or a negative pid opens
        // the bare card page.
        jumpToWebView(
            if (pid > 0) "https://h5.app.example/user/card?source_job_pid=" + pid else "https://h5.app.example/user/card"
        )
    }

    /**
     * 自我介绍页
     */
    fun jumpToSelfIntroduction() {
        jumpToWebView("https://h5.app.example/user/selfIntroduction" + "?publish=1")
    }

    /**
     * 积分首页
     */
    @JvmStatic
    fun jumpToIntegralHome() {
        jumpToWebView("https://h5.app.example/user/sign")
    }

    /**
     * 查看他人用户卡片
     */
    @JvmStatic
    fun jumpToOtherUserCard(param: String, uid: String) {
        // param is inserted verbatim after '?', so it must already be a query string such as
        // a=1&b=2. uid goes on the bean, not into the URL.
        val bean = H5ParamsBean("https://h5.app.example/businessCard" + "?" + param)
        bean.uid = uid
        H5Helper.openH5Page(AppGlobal.instance.application, bean)
    }

    /**
     * 豆豆策略页
     */
    @JvmStatic
    fun jumpToBeanStrategyPage() {
        // The address comes from getBeanStrategyUrl, so code that needs the URL without opening it
        // gets the same value.
        val url = getBeanStrategyUrl()
        jumpToWebView(url)
    }

    @JvmStatic
    fun jumpToRecruitPackagePage() {
        jumpToWebView("https://h5.app.example/user/labor")
    }

    @JvmStatic
    fun jumpToActivityLotteryPage() {
        val markKatPage = MarkCompatUtil.getMarKatPage()
        // forward is added only when getMarKatPage returns a non-empty value. TextUtils.isEmpty
        // also treats null as empty, so a null page gives the bare lottery address.
        jumpToWebView(
            "https://h5.app.example/activity/lottery" + (if (TextUtils.isEmpty(markKatPage)) "" else "?forward=$markKatPage")
        )
    }

    @JvmStatic
    fun jumpToRegistrationGiftBagPage(from: Int) {
        jumpToWebView("https://h5.app.example/activity/registrationGiftBag" + "?from=${from}")
    }

    @JvmStatic
    fun jumpToCallMoreTimesPage() {
        val markKatPage = MarkCompatUtil.getMarKatPage()
        jumpToWebView("https://h5.app.example/activity/callMoreTimes" + "?forward=$markKatPage")
    }

    @JvmStatic
    fun jumpToComplaintPage(
        id: Any,
        pageFrom: Int = 0,
        isContact: Int,
        workTypeId: String = "",
        cityCode: String = "",
    ) {
        // pageFrom selects mstype: 1 gives person, 2 gives cms, and any other value, including the
        // default 0, gives recruit.
        val mstype = when (pageFrom) {
            1 -> "person"
            2 -> "cms"
            else -> "recruit"
        }
        // worktypes and citycodes are added only for non-empty strings. For example, id=12,
        // pageFrom=1, isContact=0 and cityCode="110" give
        // ?mstype=person&key=12&isContact=0&citycodes=110. Because id is Any, its toString() form
        // becomes key.
        jumpToWebView(
            "https://h5.app.example/help/report" + "?mstype=${mstype}&key=${id}&isContact=$isContact" + (if (workTypeId.isNotEmpty()) "&worktypes=$workTypeId" else "") + (if (cityCode.isNotEmpty()) "&citycodes=$cityCode" else "")
        )
    }

    @JvmStatic
    fun jumpToPrivatePhoneHelpPage() {
        jumpToWebView("https://h5.app.example/virtualNumber/explain" + "?forward=" + MarkCompatUtil.getMarKatPage())
    }

    @JvmStatic
    fun jumpToBusinessBuyVipPage(enterpriseId: Int, workTypeId: Int) {
        // This overload adds enterprise_id and work_type; the no-argument version below sends only
        // forward.
        jumpToWebView(
            "https://h5.app.example/enterprise/middle" + "?forward=${MarkCompatUtil.getMarKatPage()}" + "&enterprise_id=$enterpriseId&work_type=$workTypeId"
        )
    }

    @JvmStatic
    fun jumpToBusinessBuyVipPage() {
        jumpToWebView("https://h5.app.example/enterprise/middle" + "?forward=${MarkCompatUtil.getMarKatPage()}")
    }

    /**
     * 跳转企业权益页，无跳转链接时进入企业认证页
     */
    @JvmStatic
    fun jumpToBusinessEquityPage() {
        // The choice is made inside the subscriber once getCompanyInfo emits, so this method
        // returns before any page opens. A failed result, null data, or a null or empty jump_url
        // leads to the enterprise auth page. Only a non-empty jump_url opens the equity page, with
        // isPublish false.
        ignore(
            CommonRepository.getCompanyInfo().subscribeIo().subscribe { root ->
                if (!root.success() || root.data == null || root.data!!.jump_url.isNullOrEmpty()) {
                    jumpToEnterpriseAuthPage()
                } else {
                    jumpToBusinessEquityPage(false, root.data!!.jump_url!!)
                }
            }
        )
    }

    fun jumpToEnterpriseAuthPage() {
        jumpToWebView("https://h5.app.example/user/certification" + "?forward=${MarkCompatUtil.getMarKatPage()}")
    }

    @JvmStatic
    fun jumpToBusinessEquityPage(
        isPublish: Boolean = false,
        jumpUrl: String,
    ) {
        var url = ""
        if (jumpUrl.startsWith("http") || jumpUrl.startsWith("https")) {
            url = jumpUrl + "?forward=${MarkCompatUtil.getMarKatPage()}" + if (isPublish) "&toApp=1" else ""
        } else {
            url =
                "https://h5.app.example/$jumpUrl?forward=${MarkCompatUtil.getMarKatPage()}" + if (isPublish) "&toApp=1" else ""
        }
        jumpToWebView(url)
    }

    /** 开工宝中心-实名认证页（同 [jumpToRealNameAuthPage]） */
    fun jumpToRealNameAuth() = jumpToRealNameAuthPage()

    /** 开工宝中心-企业实名认证页（同 [jumpToEnterpriseAuthPage]） */
    fun jumpToEnterpriseRealNameAuth() = jumpToEnterpriseAuthPage()

    @JvmStatic
    fun jumpToRealNameAuthPage() {
        jumpToWebView("https://h5.app.example/user/certification/realname?forward=${MarkCompatUtil.getMarKatPage()}")
    }

    /**
     * This overload of the realname page adds precinctCate=A, plus enter_id and wk1 taken from the
     * two arguments.
     */
    fun jumpToRealNameAuthPage(specialId: Int, workTypeLevel1Id: Long) {
        jumpToWebView("https://h5.app.example/user/certification/realname?forward=${MarkCompatUtil.getMarKatPage()}" + "&precinctCate=A&enter_id=${specialId}&wk1=${workTypeLevel1Id}")
    }

    fun jumpToGroupBombPage(pid: Int? = null) {
        // pid is appended only when it is non-null. For example, pid=7 gives
        // groupMessage?forward=<page>&pid=7, and null gives just the forward parameter.
        jumpToWebView(
            "https://h5.app.example/groupMessage?forward=${MarkCompatUtil.getMarKatPage()}${
                pid?.let { "&pid=$pid" } ?: ""
            }"
        )
    }

    fun jumpToWorkRecommend() {
        jumpToWebView("https://h5.app.example/recommend/work")
    }

    fun jumpToInfiniteChatPackage() {
        jumpToWebView("https://h5.app.example/activity/infiniteChatPackage?forward=${MarkCompatUtil.getMarKatPage()}")
    }

    fun jumpToPhonePackage() {
        jumpToWebView("https://h5.app.example/activity/phonePackage?forward=${MarkCompatUtil.getMarKatPage()}")
    }

    /**
     * 推荐页（仅选择工种城市）
     */
    fun jumpToNewWorkRecommend(count: Int = 0, workTypeId: String = "", cityCode: String = "") {
        // The count value is filled in only when count is positive; otherwise the key is sent with
        // an empty value. work_type_ids and city_code are always sent. For example, count=3,
        // workTypeId="5" and cityCode="" give ?count=3&work_type_ids=5&city_code=.
        jumpToWebView(
            "https://h5.app.example/recommend/new" + "?count=${
                if (count > 0) {
                    "$count"
                } else {
                    ""
                }
            }" + "&work_type_ids=$workTypeId&city_code=$cityCode"
        )
    }

    fun jumpToCompensatePage(workTypeId: String = "", cityCode: String = "") {
        // citycodes and worktypes are always appended, even when empty, unlike
        // jumpToComplaintPage, which skips empty ones.
        jumpToWebView("https://h5.app.example/recommend/free?forward=${MarkCompatUtil.getMarKatPage()}&citycodes=${cityCode}&worktypes=${workTypeId}")
    }

    fun jumpToJoinNativeGroupPage() {
        jumpToWebView("https://h5.app.example/activity/addWeChat")
    }


    /**
     * 优质《用工登记证》跳转
     */
    fun jumpToVerificationCheckPage(type: Int, page: String) {
        // In this method and the next four that take page, forward is the caller's page string
        // rather than the value from MarkCompatUtil.getMarKatPage().
        jumpToWebView("https://h5.app.example/verification?type=$type&forward=$page")
    }

    /**
     * 优质 发布组件之日结场景弹窗 页面跳转
     */
    fun jumpToDailyPage(page: String) {
        jumpToWebView("https://h5.app.example/daily?forward=$page")
    }

    /**
     * 优质 发布组件之紧急场景弹窗 页面跳转
     */
    fun jumpToReliablePage(page: String) {
        jumpToWebView("https://h5.app.example/enterprise/urgentRecruitment?forward=$page")
    }

    /**
     * 优质 招工记录 -> 左上方引导页
     */
    fun jumpToWatchUserScan(pid: Int, page: String) {
        // from=1 is fixed here; the recruit variant below sends no from parameter.
        jumpToWebView("https://h5.app.example/watch/user/scan?pid=$pid&from=1&forward=$page")
    }

    /**
     * 优质 招工记录 -> 查看详情按钮
     */
    fun jumpToWatchUserRecruit(pid: Int, page: String) {
        jumpToWebView("https://h5.app.example/watch/user/recruit?pid=$pid&forward=$page")
    }

    /**
     * 优质 首页弹窗 -> 立即查看按钮
     * @param type 证书类型
     */
    fun jumpToWatchLicensePermission(type: Int) {
        // This uses the hybrid host instead of the h5 host that every other address in this object
        // uses.
        jumpToWebView("https://hybrid.app.example/about/certificate" + "?type=$type")
    }

    /**
     * 新企业三平台权益
     */

    fun jumpToEnterpriseEquity() {
        // This delegates with openPayModal null, so the URL carries only forward.
        jumpToEnterpriseEquityModel()
    }

    /**
     *
     * @param openPayModal 是否弹出支付弹窗，不传时不拼接该参数
     */
    fun jumpToEnterpriseEquityModel(openPayModal: Int? = null) {
        // openPayModal is appended only when it is non-null, so 0 is still sent as openPayModal=0.
        jumpToWebView(
            "https://h5.app.example/enterprise/equity" +
                    "?forward=${MarkCompatUtil.getMarKatPage()}" + (openPayModal?.let { "&openPayModal=$openPayModal" }
                ?: "")
        )
    }

    /**
     * 企业三平台权益介绍页
     */
    fun jumpToEnterpriseEquityIntroduce() {
        jumpToWebView("https://h5.app.example/enterprise/equity/introduce")
    }

    /**
     * 经济模式购买入口
     */
    @JvmStatic
    fun jumpToEconomicalPage() {
        jumpToWebView("https://h5.app.example/activity/promoPackage?forward=" + MarkCompatUtil.getMarKatPage())
    }

    @JvmStatic
    fun jumpToShippingAddress() {
        jumpToWebView("https://h5.app.example/user/addr")
    }

    /**
     * 企业基本信息页（人工审核）
     */
    fun jumpEnterpriseCompanyInformation() {
        jumpToWebView("https://h5.app.example/enterprise/company/information?forward=${MarkCompatUtil.getMarKatPage()}")
    }

    /**
     * 企业信息页（添加企业）
     */
    fun jumpToEnterpriseInformation() {
        jumpToWebView("https://h5.app.example/enterprise/information?forward=${MarkCompatUtil.getMarKatPage()}")
    }

    /**
     * 添加企业失败（驳回）页，带驳回原因
     */
    fun jumpAddCompanyFailed(failTitle: String?) {
        // failTitle is the only value in this object passed through Uri.encode, so spaces and
        // symbols in the reason stay inside fail_title. A null failTitle becomes an empty
        // fail_title.
        jumpToWebView(
            "https://h5.app.example/enterprise/company/failed?forward=${MarkCompatUtil.getMarKatPage()}" +
                    "&fail_title=" + android.net.Uri.encode(failTitle.orEmpty())
        )
    }

    @JvmStatic
    fun getBeanStrategyUrl(): String {
        // This returns a fixed address and is also used by jumpToBeanStrategyPage.
        return "https://h5.app.example/bean/strategy"
    }
}
