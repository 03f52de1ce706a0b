/*
 * Declares native actions behind an IService interface, several of which the existing comments tie
 * to H5 pages. Many methods take an Activity plus a data String. Results come back either as a
 * return value or through a callback, usually (String) -> Unit, Boolean for updatePhoneNumber, and
 * nullable for invitation, whose parameters are all nullable as well. openCitySelector is the only
 * method with a default argument. Because that default comes before a required parameter, callers
 * who omit the city list must pass the callback by name or as a trailing lambda, and overriding
 * implementations cannot restate the default.
 */
package com.jz.common.compat.service

import android.app.Activity
import android.app.Dialog

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity

import com.jz.common.webview.nativefunc.bean.AppUpdateInfoBean
import com.jz.scaffold.keel.service.IService

import java.io.File
import java.util.ArrayList
import java.util.HashMap

interface IWebViewService : IService {

    fun downloadLatestApp(activity: Activity, appUpdateInfoBean: AppUpdateInfoBean)

    fun compressImageForCA(pictures: List<String>, isCA: Boolean): List<File>

    /**
     * This is a property rather than a method, so every read runs the implementation's getter; a
     * caller that needs the same File across several steps should keep the first reference.
     */
    val cameraTempFile: File
    /**
     * 打开账户基础信息
     */
    fun openAccount(activity: Activity, data: String)


    /**
     * 打开账单
     */
    fun openAccountHomePage(activity: Activity, data: String)

    /**
     * 打开我的订单
     */
    fun openMyOrderPage(activity: Activity)

    /**
     * 打开小程序或者APP内页
     */
    fun openMiniProgram(activity: Activity, data: String)


    /**
     * 获取名片上的wechat
     */
    fun copyWechatAccount(activity: Activity)

    /**
     * 一键邀请
     */
    fun invitation(activity: Activity?, data: String?, callback: ((String) -> Unit)?)


    fun upInfoState(activity: Activity, data: String)


    /**
     * 登录
     */
    fun login(activity: Activity, data:String)


    fun navigate(activity: Activity, data: String)


    /**
     * Takes a separate url besides the data String and always reports back through a non-null
     * callback.
     */
    fun verified(activity: Activity, data: String,url:String,callback: (String) -> Unit)

    fun showDatePicker(activity: Activity, data: String,callback: (String) -> Unit)

    fun openFindWorkerPage(activity: Activity)

    fun openFindWorkPage(activity: Activity, data:String)

    /**
     * 打开招工进行找人
     */
    fun openPublishFindWorkPage(activity: Activity, data: String)

    fun setWebViewData(activity: Activity, data:String)

    /**
     * 打开更新手机号成功返回
     */
    fun updatePhoneNumber(activity: FragmentActivity, callback: (Boolean) -> Unit)

    /**
     * 打开用户名片
     */
    fun openUserCard(uid:String)

    /**
     * H5给客户端实名认证状态
     */
    fun updateRealNameAuthStatus(data:String)

    /**
     * 打开消息通知页面
     */
    fun openMsgNotice(activity: Activity)

    /**
     * Both this method and getCallbackData turn a code and a message into a String; only
     * getCallbackData needs an Activity, so use this one where none is at hand.
     */
    fun getCallbackLocationData(code:Int,msg:String):String

    fun getCallbackData(activity: Activity, code: Int, msg: String): String

    fun getBusinessAccountOrderId(): String
    /**
     * 发送工作详情im
     */
    fun sendWorkerDetailChat(data: Any,contact:Boolean)

    /**
     * 获取群发爆单人群信息
     */
    fun getGroupBombMessageInfo()

    /**
     *  发起快捷消息功能
     */
    fun openForwardMessagePage(
        activity: Activity,
        msgType: String,
        billId: String,
        shareInfo: String
    )


    /**
     * extraString is non-null, so a caller with nothing extra must still pass a String.
     */
    fun navigationPublishRecruitment(publishType: Int, from: Int, extraString: String)

    /**
     * 发送找工人顺路工作信息
     */
    fun sendFindWorker(data: String, haveWork: Boolean):Any

    /**
     * The argument order is Activity then URL, the reverse of IBannerJumpService.openPage, which
     * takes the URL first.
     */
    fun openAppPage(activity: Activity, url: String):Boolean

    fun cancelAllNotificationTask(activity: Activity)

    /**
     * 旧版企业权益跳转到h5页面
     */
    fun openEnterpriseEquity(forward: String)

    /**
     * 判断是否有用户还未支付的订单
     */
    fun onCheckExistBuyVipOrderNo():String

    /**
     * 确认勋章规则简介跳转到h5页面
     */
    fun openRuleWebView()

    /**
     * 企业认证简介跳转到h5页面
     */
    fun openIntroductionWebView()

    /**
     * 支付后跳转的页面
     */
    fun onAfterBuyVip(activity: Activity, data: String)

    /**
     * The parameter type is HashMap, not Map, so a read-only map such as one from mapOf will not
     * compile here. This also differs from IAppFuncCompatService.startCustomerService, which takes
     * a single page String.
     */
    fun startCustomerService(params: HashMap<String, String>)

    /**
     * 进入招聘流程-发布招工
     */
    fun onNavigationEnterPriseRecruit(data: String)

    fun goToView(activity: Activity, data: String, callback: (String) -> Unit)

    fun getFooterControllerViewId(): Int

    /**
     * pid is a Long, while cityCodes and workTypes are single Strings, so any list of codes has to
     * be joined into one String before the call.
     */
    fun getCompensateDialog(activity: Activity,pid:Long,cityCodes:String,workTypes:String): Dialog

    /**
     * 打开城市选择器H5
     */
    fun openCitySelector(
        context: Activity,
        selectedCityCodeList: ArrayList<String>? = null,
        activityResultCallback: ActivityResultCallback<ActivityResult>,
    )

    //当H5修改找活卡工种后，需要重新获取 app 找活卡数据
    fun postH5ModifyCardWorkTypeDataBus()

    //当H5展示弹窗时，需要将app端的找活卡气泡去掉
    fun postRemoveFindWorkGuideCardDataBus()

    fun handleMiniProgram(activity: Activity)

    fun handleTodayRecommend()

    /**
     * Like selectAddress and showDatePicker, this returns its result only through the String
     * callback, not as a return value.
     */
    fun showWorkTypeDialog(activity:Activity,data: String,callback: (String) -> Unit)

    /**
     * Needs a FragmentActivity, as updatePhoneNumber does, so a plain Activity will not compile
     * for either call.
     */
    fun openShareModal(activity:FragmentActivity,data: String, callback: (String) -> Unit)

    fun previewImage(activity:Activity,data: String)

    fun selectAddress(activity:Activity,data: String,callback: (String) -> Unit)

    fun recordFrom(activity:Activity)

    fun invitationAccount(activity:Activity)

    /**
     * Returns a read-only Map<String, Any>, so callers must cast each value before use and cannot
     * add entries through this type.
     */
    fun getNewMsgActivityParams(data: String): Map<String, Any>
}
