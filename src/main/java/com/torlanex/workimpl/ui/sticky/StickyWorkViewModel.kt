/*
 * Handles pinning job postings and setting up bulk invite campaigns ("mass bomb"). Each public
 * method starts one request, registers the subscription with add(...) and reports the outcome by
 * posting to one of the LiveData fields that the page observes. No state is shared beyond those
 * fields, and there is no required call order. Many failures post null or nothing, so observers
 * must accept null values and missing updates. Two methods start follow-up work:
 * createGroupMassBomb calls getActivityCustomConfigs when it gets code 1002, and createOrder
 * either posts its order parameters directly or sends them to the server, depending on payType.
 */
package com.torlanex.workimpl.ui.sticky

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.bean.massbomb.MassBombUserConfigBean
import com.torlanex.workimpl.bean.massbomb.PaymentCheckOrderBean
import com.torlanex.workimpl.bean.sticky.StickyCalculatePriceBean
import com.torlanex.workimpl.bean.sticky.StickyJobsResult
import com.torlanex.workimpl.bean.sticky.StickyResult
import com.torlanex.workimpl.bean.sticky.StickyWorkConfig
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.ui.groupbomb.SelectConfigBean
import com.jz.basic.json.JsonProxy
import com.jz.basic.keel.error.BusinessException
import com.jz.basic.network.ApiManager
import com.jz.common.bean.ActivityCustomConfigsBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.pay.bean.PayWayBean
import com.jz.common.pay.wxapi.WXAPIConfig
import com.jz.common.utils.oaid.OAIDHelper
import com.jz.scaffold.extension.exceptionBusiness
import com.jz.scaffold.extension.exceptionSystem
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.consumer.SystemErrorConsumer
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.BusinessParamUnpackTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.jz.workimpl.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * Every result is published with postValue, so the request callbacks can run on an io thread or on
 * the main thread.
 */
class StickyWorkViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    /**
     * 置顶配置
     */
    var mStickyConfigLiveData = MutableLiveData<StickyWorkConfig?>()

    /**
     * 置顶回调
     */
    var mStickyResultLiveData = MutableLiveData<Pair<String, StickyResult?>?>()

    /**
     * 置顶错误
     */
    var mStickyError = MutableLiveData<Int?>()

    /**
     * 置顶岗位列表
     */
    var mStickyJobsLiveData = MutableLiveData<Pair<Boolean, StickyJobsResult?>?>()

    /**
     * 置顶价格计算
     */
    var mStickyCalculatePriceLiveData = MutableLiveData<StickyCalculatePriceBean?>()

    /**
     * 刷新状态
     */
    var mJobStatusLiveData = MutableLiveData<Pair<StickyResult?, StickyJobsResult?>?>()

    /**
     * 号段
     */
    var mNumSegmentLiveData: MutableLiveData<List<String>?> = MutableLiveData()

    /**
     * 群发炸弹免费次数
     */
    var mMassBombUserConfigBean = MutableLiveData<MassBombUserConfigBean?>()

    //岗位详情
    val mWorkDetailRepo = MutableLiveData<WorkDetailRepo?>()

    //用户权益豆总数
    val mUserFreeBean = MutableLiveData<Int?>()

    //群发炸弹创建结果
    val mCreateBombResult = MutableLiveData<Boolean?>()

    //群发炸弹重新发起提示
    val mCreateBombRestartTips = MutableLiveData<String?>()

    //敏感词检测是否通过
    val mWordsCheck = MutableLiveData<Boolean?>()

    //支付成功检测
    val mPaymentCheckOrderBean = MutableLiveData<PaymentCheckOrderBean?>()

    /**
     * 获取群发炸弹付款方式(有后台控制)
     */
    val mPayWaysLive = MutableLiveData<List<PayWayBean>?>()

    /**
     * 购买virtualCurrency订单
     */
    val mOrderLive = MutableLiveData<Pair<Int?, String?>?>()

    /**
     * 活动自定义文案配置返回
     */
    val mActivityCustomConfigsBeanLive: MediatorLiveData<ActivityCustomConfigsBean?> = MediatorLiveData()

    /**
     * 获取置顶页配置信息
     */
    fun getStickyPageConfig() {
        // The call is subscribed on io with no observeOn, so the callbacks run off the main thread
        // and rely on postValue. A non-success response and an error both post null, so the
        // observer always receives a value after each call.
        val dispose = ApiManager.getAnnotationApiService(MApiOfWork::class.java).setStickyConfig()
            .subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({ data ->
                if (data.success()) {
                    mStickyConfigLiveData.postValue(data.data)
                } else {
                    mStickyConfigLiveData.postValue(null)
                }
            }, {
                mStickyConfigLiveData.postValue(null)
            })
        // The subscription is stored with the view model's other subscriptions through the base
        // class's add.
        add(dispose)
    }

    /**
     * 获取当前在线或者已下线的岗位
     * @pid -> 岗位id
     */
    fun getStickyJobs(pid: Long? = null) {
        val dispose = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getStickyJobs(
            mutableMapOf<String, Any>().apply {
                // When pid is null the map stays empty, so the request carries no pid field.
                pid?.let { this["pid"] = it }
            }
        ).exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe {
                if (it.success()) {
                    // The Boolean shows whether the list was requested for a single pid (true) or
                    // without a filter (false). Nothing is posted when success() is false.
                    mStickyJobsLiveData.postValue((pid != null) to it.data)
                }
            }
        add(dispose)
    }

    //置顶岗位计算费用
    fun calculatePrice(pid: Long, citiesCode: List<String>, dayNum: Int) {
        // An empty city list posts null at once and sends no request, which clears any earlier
        // price for the observer.
        if (citiesCode.isEmpty()) {
            mStickyCalculatePriceLiveData.postValue(null)
            return
        }
        val dispose = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getStickyTallyPrice(
            mutableMapOf<String, Any>().apply {
                this["pid"] = pid
                // Cities are sent as one comma-joined string, for example ["a","b"] becomes "a,b".
                this["city_code"] = citiesCode.joinToString(separator = ",")
                this["day_num"] = dayNum
            }
        ).exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe({
                if (it.success()) {
                    mStickyCalculatePriceLiveData.postValue(it.data)
                } else {
                    mStickyCalculatePriceLiveData.postValue(null)
                }
            }, {
                mStickyCalculatePriceLiveData.postValue(null)
            })
        add(dispose)
    }

    //置顶线上结果
    fun setStickyOnline(
        pid: Long,
        citiesCode: List<String>,
        dayNum: Int,
        startTime: Long = 0,
        isAnnual: Int = 0
    ) {
        // 包名限定，调用同包下的置顶请求方法而不是本成员方法
        val dispose = com.torlanex.workimpl.ui.sticky.setStickyOnline(pid, citiesCode, dayNum, (startTime / 1000), isAnnual)
            .exceptionSystem()
            .exceptionBusiness()
            .loading(this)
            .subscribeIo()
            .toastException(this)
            .subscribe({
                // By this point startTime has been divided by 1000 before the request, so 1500000
                // becomes 1500. A response with code 1002 that reaches onNext goes to mStickyError
                // and is not treated as a result.
                if (it.code == 1002) {
                    mStickyError.postValue(it.code)
                } else {
                    // annual_consumed is copied from the isAnnual argument, not from the server.
                    // This lets observers see which mode produced the result.
                    it.data?.let { res ->
                        res.annual_consumed = isAnnual
                    }
                    // The "online" tag separates this result from setStickyStatus results, which
                    // share this LiveData but are tagged with their action string.
                    mStickyResultLiveData.postValue("online" to it.data)
                }
            }, {
                // Only a BusinessException with code 400 or 1002 reaches mStickyError. Every other
                // failure posts nothing here.
                if (it is BusinessException) {
                    if ((it as BusinessException).code == 400 || it.code == 1002) {
                        mStickyError.postValue(it.code)
                    }
                }
            })
        add(dispose)
    }

    /**
     * 置顶操作
     */
    fun setStickyStatus(pid: Long, action: String) {
        // 包名限定，调用同包下的置顶请求方法而不是本成员方法
        val dispose = com.torlanex.workimpl.ui.sticky.setStickyStatus(pid, action)
            .exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe {
                if (it.success()) {
                    // The result is paired with the caller's action string, so one observer can
                    // tell the operations apart.
                    mStickyResultLiveData.postValue(action to it.data)
                }
            }
        add(dispose)
    }

    //判断岗位是否需要刷新
    fun getJobStatus(pid: Long, refreshData: StickyResult) {
        val dispose = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getStickyJobs(
            mutableMapOf<String, Any>().apply {
                this["pid"] = pid
            }
        ).exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe {
                if (it.success()) {
                    // refreshData is passed through unchanged and paired with the freshly fetched
                    // job list, so the observer can compare the earlier result with the current
                    // one.
                    mJobStatusLiveData.postValue(refreshData to it.data)
                }
            }
        add(dispose)
    }

    fun getPhoneSegmentsConfig() {
        // This chain has no scheduler, loading or toast operators, unlike the MApiOfWork calls.
        val dispose = CommonRepository.getRawSystemConfigByKey("safe_phone_number_segments")
            .subscribe {
                // sys_value is split on commas, so "a,b" posts ["a","b"]. A missing or empty value
                // posts nothing.
                if (it.success()) {
                    it.data?.configs?.safe_phone_number_segments?.sys_value?.let { s ->
                        if (s.isNotEmpty()) mNumSegmentLiveData.postValue(s.split(","))
                    }
                }
            }
        add(dispose)
    }

    //用户群发岗位炸弹配置信息
    fun getMassBombUserConfig() {
        val dispose = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getMassBombUserConfig()
            .exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe {
                // A non-success response leaves the previous value in place.
                if (it.success()) {
                    mMassBombUserConfigBean.postValue(it.data)
                }
            }
        add(dispose)
    }

    //获取岗位详情
    fun getWorkDetail(pid: Long) {
        val dispose = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getRecruitmentDetail(pid.toString())
            .exceptionSystemOrBusiness().toastException(this).subscribeIo().subscribe {
                // it.data is posted without checking success().
                mWorkDetailRepo.postValue(it.data)
            }
        add(dispose)
    }

    //获取用户权益信息
    fun getUserRightInfo() {
        // The result is observed on the main thread, and non-success responses are removed by the
        // filter before subscribe.
        val dispose = CommonRepository.getUserRightsInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(SystemExceptionTipsProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .filter {
                it.success()
            }
            .subscribe {
                if (it.success()) {
                    // A missing beansTotal posts 0, so the observer receives a number whenever a
                    // successful response arrives.
                    it.data?.beansTotal?.let { data ->
                        mUserFreeBean.postValue(data)
                    } ?: kotlin.run {
                        mUserFreeBean.postValue(0)
                    }
                } else {
                    mUserFreeBean.postValue(0)
                }
            }
        add(dispose)
    }

    //创建群发炸弹
    fun createGroupMassBomb(selectConfigBean: SelectConfigBean, isAnnual: Int = 0) {
        // The map is built with nullable values and cast to Map<String, Any> at the call.
        val map = mutableMapOf<String, Any?>(
            Pair("bomb_num", selectConfigBean.peopleNum),
            Pair("invite_mode", selectConfigBean.inviteMode),
            Pair("exchange_wx", selectConfigBean.exchange_wx),
            Pair("communication_template", selectConfigBean.communication_template),
        )
        // sex is sent only when greater than 0, and ages only when non-empty. A zero sex or an
        // empty ages list leaves that key out entirely.
        if (selectConfigBean.sex > 0) {
            map["sex"] = selectConfigBean.sex
        }
        if (selectConfigBean.ages.isNotEmpty()) {
            map["ages"] = selectConfigBean.ages
        }
        // is_annual is reduced to 0 or 1, so isAnnual = 2 sends 1.
        map["is_annual"] = if (isAnnual > 0) 1 else 0
        // This chain has no exceptionSystemOrBusiness or toastException, so response codes are
        // handled in onNext below.
        val dispose = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .createGroupMassBomb(selectConfigBean.pid.toString(), @Suppress("UNCHECKED_CAST") (map as Map<String, Any>)).loading(this)
            .subscribeIo()
            .subscribe({
                // Code 0 with isAnnual > 0 posts false, and code 810624 posts true. Other codes
                // post their message to mCreateBombRestartTips.
                if (it.code == 0 && isAnnual > 0) mCreateBombResult.postValue(false)
                else if (it.code == 810624) {
                    mCreateBombResult.postValue(true)
                } else {
                    // For code 1002 the message is replaced with fixed text, and the custom
                    // activity configs are fetched.
                    if (it.code == 1002) {
                        it.msg = "您的群发炸弹企业权益已用完，再次点击按钮将会消耗其他权益"
                        getActivityCustomConfigs()
                    }
                    mCreateBombRestartTips.postValue(it.msg)
                }
            }, {
                // The error path handles the same codes. A BusinessException with 1002 posts the
                // fixed text and fetches configs, 810624 posts true, and any other business code
                // posts nothing. A non-business error posts its message.
                if (it is BusinessException) {
                    it as BusinessException
                    if (it.code == 1002) {
                        mCreateBombRestartTips.postValue("您的群发炸弹企业权益已用完，再次点击按钮将会消耗其他权益")
                        getActivityCustomConfigs()
                    } else if (it.code == 810624) mCreateBombResult.postValue(true)
                } else mCreateBombRestartTips.postValue(it.message)
            })
        add(dispose)
    }

    //支付成功检测
    fun paymentCheckOrder(orderId: String) {
        val map = mutableMapOf<String, String?>(Pair("order_id", orderId))
        val dispose = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .paymentCheckOrder(map).exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe {
                // it.data is posted without checking success(), so the observer may receive null.
                mPaymentCheckOrderBean.postValue(it.data)
            }
        add(dispose)
    }

    //敏感词检测
    fun sensitiveWordCheck(words: String) {
        val map = mutableMapOf<String, Any>(Pair("words", words), Pair("scene", "mass_bomb"))
        val dispose = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .sensitiveWordCheck(map).exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe {
                // data is turned into a string and parsed as JSON. The result is posted only when
                // the "has_sensitive_words" key exists. A parse failure is caught and posts
                // nothing.
                if (it.success() && it.data != null) {
                    try {
                        val jsonObject = JSONObject(it.data.toString())
                        if (jsonObject.has("has_sensitive_words")) {
                            mWordsCheck.postValue(jsonObject.getBoolean("has_sensitive_words"))
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        add(dispose)
    }

    /**
     * 获取群发炸弹付款方式(有后台控制)
     */
    fun requestPayWays() {
        // Server codes are filtered to 1, 6, 2 and 7. At most one WeChat entry is kept (1 before
        // 6) and at most one Alipay entry (2 before 7). For example, [6, 7, 3] gives entries 6 and
        // 7, while [5] or null falls back to 1 and 2.
        val dispose = CommonRepository.getPaymentTypes()
            .compose(BusinessParamUnpackTransformer())
            .compose(LoadingCountProcessTransformer(this))
            .subscribeOn(Schedulers.io())
            .subscribe({ data: List<Int>? ->
                val payWays = arrayListOf<PayWayBean>()
                // expect only controls which codes count. The order of the output list is fixed:
                // the WeChat entry first, then the Alipay entry.
                val expect = listOf(1, 6, 2, 7) // 目标数字列表
                val res = data?.filter { it in expect }
                if (res.isNullOrEmpty()) {
                    payWays.add(PayWayBean(1, R.drawable.common_icon_new_wx, "微信支付"))
                    payWays.add(PayWayBean(2, R.drawable.common_icon_new_zfb, "支付宝支付"))
                } else {
                    if (res.contains(1)) {
                        payWays.add(PayWayBean(1, R.drawable.common_icon_new_wx, "微信支付"))
                    } else if (res.contains(6)) {
                        payWays.add(PayWayBean(6, R.drawable.common_icon_new_wx, "微信支付"))
                    }
                    if (res.contains(2)) {
                        payWays.add(PayWayBean(2, R.drawable.common_icon_new_zfb, "支付宝支付"))
                    } else if (res.contains(7)) {
                        payWays.add(PayWayBean(7, R.drawable.common_icon_new_zfb, "支付宝支付"))
                    }
                }
                mPayWaysLive.postValue(payWays)
            }, {
                // Any error also posts the 1 and 2 defaults, so observers always receive at least
                // one payment way.
                val payWays = arrayListOf(
                    PayWayBean(1, R.drawable.common_icon_new_wx, "微信支付"),
                    PayWayBean(2, R.drawable.common_icon_new_zfb, "支付宝支付")
                )
                mPayWaysLive.postValue(payWays)
            })
        add(dispose)
    }

    /**
     * 根据支付类型创建订单
     */
    fun createOrder(payType: Int, shoName: String, customParam: String) {
        // Every value except name and custom_param is a fixed string, and payType is sent as text.
        val map = mutableMapOf<String, Any?>()
        map["pay_way"] = "2"
        map["pay_type"] = payType.toString() // 1.直接调起微信支付 2.直接调起支付宝支付
        map["pay_scene"] = "12"
        map["business_id"] = "7"
        map["name"] = shoName
        map["custom_param"] = customParam
        // Type 6 adds the device id and mini app id, and type 7 adds only the device id. Other
        // types send neither.
        when (payType) {
            6 -> {
                map["device_id"] = OAIDHelper.get().oaid
                map["icbc_mini_app_id"] = WXAPIConfig.wxMiniOriginalId
            }

            7 -> map["device_id"] = OAIDHelper.get().oaid
        }
        // For type 6 no request is sent. The whole map is serialised to JSON and posted paired
        // with 6, for the page to use.
        if (payType == 6) { // 类型6不在此下单，直接把下单参数以JSON形式交给页面
            mOrderLive.postValue(6 to JsonProxy.instance().toJson(map))
        } else {
            // Other types create the order on the server. The result is paired with payType, so
            // observers can tell which payment flow to start.
            val dispose = CommonRepository.rechargeVirtualCurrency(map)
                .compose(BusinessParamUnpackTransformer())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe({
                    // A response without orderInfo posts nothing. Errors go to SystemErrorConsumer
                    // with its fixed failure text.
                    val order = it?.orderInfo
                    if (order != null) {
                        mOrderLive.postValue(payType to order)
                    }
                }, SystemErrorConsumer(this, "获取订单信息失败", false))
            add(dispose)
        }
    }

    /**
     * 获取活动自定义文案配置
     */
    fun getActivityCustomConfigs() {
        // The same literal "7" is used as business_id in createOrder. This method is also called
        // from createGroupMassBomb when entitlements are used up.
        val disposable = CommonRepository.getActivityCustomConfigs("7")
            .loading(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // it.data is posted without a success check.
                mActivityCustomConfigsBeanLive.postValue(it.data)
            }
        add(disposable)
    }
}
