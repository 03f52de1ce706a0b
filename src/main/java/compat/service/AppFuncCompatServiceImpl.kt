/*
 * Implements the app-module functions that other modules call. Each one forwards to an app helper
 * or to a service found through ServiceHelper. It keeps no state, and init does nothing.
 */
package compat.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.jz.common.compat.service.IAppFuncCompatService
import com.jz.common.compat.service.IBannerJumpService
import com.jz.common.compat.service.IWebViewService
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.keel.service.ServiceHelper
import com.torlanex.jlongg.main.fragment.chat.CustomerServiceUtil
import com.torlanex.jlongg.main.util.ActionStartUtils
import com.torlanex.jlongg.main.util.Constance
import com.torlanex.jlongg.work.utils.UserStatusUtil

/**
 * 应用模块的功能(/app/compat/function)，供其它模块调用。
 */
class AppFuncCompatServiceImpl : IAppFuncCompatService {
    override fun init(context: Context) {
    }

    /** 记下用户是否已发布找活名片 */
    override fun cvPublished(published: Boolean) {
        // Stored in a static field, so the flag lasts for the process rather than for this object.
        Constance.IS_PUBLISH_FIND_WORKER = published
    }

    override fun handleWebView(activity: Activity, url: String) {
        ActionStartUtils.actionStartToWeb(activity, url)
    }

    override fun actionStartPublishWorker(activity: Activity, isBack: Int, from: Int) {
        ActionStartUtils.actionStartPublishWorker(activity, isBack, from)
    }

    override fun actionStartBannerJump(activity: Activity, mediaInfo: BannerInfoResult.MediasInfo) {
        ActionStartUtils.actionStartBannerJump(activity, mediaInfo)
    }

    /** 由应用打开 scheme 所指的页面；没有能处理的服务时返回 null */
    override fun handleSchemeByApp(activity: Activity, scheme: Uri): Boolean? =
        ServiceHelper.getServiceProvider(IBannerJumpService::class.java)?.openPage(scheme.toString(), activity)

    /** 看小说：forwardPath 为 H5 站内路径 */
    override fun readNovelJumpWeb(forwardPath: String) {
        // forwardPath is appended straight after a fixed host prefix with nothing inserted between
        // them, so it must bring its own leading slash.
        CommonH5NavigationUtil.jumpToWebView("https://h5.app.example$forwardPath")
    }

    /** 记下实名认证状态 */
    override fun realNameAuth(status: Int?) {
        // A null status is ignored, and the stored status stays as it was.
        status ?: return
        UserStatusUtil.setVerified(status)
    }

    /** 邀请好友分享 */
    override fun handleShare(activity: Activity) {
        // Does nothing when no IWebViewService is registered. The two extra arguments are passed
        // as null.
        ServiceHelper.getServiceProvider(IWebViewService::class.java)?.invitation(activity, null, null)
    }

    override fun startRealNameAuth(activity: Activity) {
        CommonH5NavigationUtil.jumpToRealNameAuthPage()
    }

    override fun startCustomerService(page: String) {
        // The page name is first converted into the parameter data that the customer service
        // helper takes.
        CustomerServiceUtil.startCustomerService(CustomerServiceUtil.getParameterData(page))
    }
}
