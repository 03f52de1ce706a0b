package com.jz.common.dialog.buydialog

import android.app.Activity
import com.jz.basic.network.ApiManager
import com.jz.common.bean.repurchase.RepurchaseDiscountInfoBean
import com.jz.common.keel.net.MApiOfCommon
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.utils.LogProducerUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 购买开工豆弹窗的数据：充值套餐、复购优惠、支付方式与下单，结果交给 [OnWorkBeanPackageSuccess]
 */
class BuyWorkBeanModel(private val listener: OnWorkBeanPackageSuccess) {

    interface OnWorkBeanPackageSuccess {
        /** 充值套餐，失败为 null */
        fun onSuccess(list: List<WorkPackageListBean>?)

        /** 复购优惠，没有时为 null */
        fun onRepurchaseDiscountInfo(discountInfo: RepurchaseDiscountInfoBean?)

        /** 下单得到的订单号；网络错误为 "NetWorkError" */
        fun onPay(orderNumber: String?)

        /** 找人付下单得到的订单号 */
        fun onOrderSn(orderSn: String?, behalfType: Int)

        /** 可用的微信、支付宝支付方式，不可用为 null */
        fun onPaymentTypes(wxPayId: Int?, aliPayId: Int?)
    }

    private val api get() = ApiManager.getAnnotationApiService(MApiOfCommon::class.java)
    private val disposables = CompositeDisposable()

    /** 支付方式：1、6 微信，2、7 支付宝 */
    fun getPaymentTypes() {
        disposables.add(CommonRepository.getPaymentTypes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val types = if (it.success()) it.data.orEmpty() else emptyList()
                listener.onPaymentTypes(types.firstOrNull { t -> t == 1 || t == 6 }, types.firstOrNull { t -> t == 2 || t == 7 })
            }, {
                listener.onPaymentTypes(1, 2)
            }))
    }

    /** 充值套餐 */
    fun getWorkPackageList(consumeNum: Int, repurchaseDiscountToken: String?) {
        val params = mutableMapOf("consume_num" to consumeNum.toString())
        if (!repurchaseDiscountToken.isNullOrEmpty()) params["token"] = repurchaseDiscountToken
        disposables.add(api.getWorkPackageList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onSuccess(if (it.success()) it.data else null)
            }, {
                listener.onSuccess(null)
            }))
    }

    /** 复购优惠 */
    fun getRepurchaseDiscountInfo(consumeNum: Int) {
        disposables.add(api.getRepurchaseDiscountInfo(consumeNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onRepurchaseDiscountInfo(if (it.success()) it.data?.takeIf { d -> !d.token.isNullOrEmpty() } else null)
            }, {
                listener.onRepurchaseDiscountInfo(null)
            }))
    }

    /**
     * 下单
     * @param behalfType 大于 0 为找人付
     */
    fun payMethod(activity: Activity, bean: WorkPackageListBean, manager: BuyWorkBeanManager, payWay: Int, behalfType: Int = 0) {
        val params = mutableMapOf<String, Any?>(
            "package_id" to bean.id,
            "pay_type" to payWay,
            "business_id" to (manager.business_id ?: manager.type),
            "flow_id" to manager.flow_id,
            "token" to manager.repurchaseDiscountToken,
            "behalf_type" to behalfType,
        )
        disposables.add(CommonRepository.rechargeVirtualCurrency(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val orderSn = if (it.success()) it.data?.order_sn else null
                if (behalfType > 0) listener.onOrderSn(orderSn, behalfType) else listener.onPay(orderSn)
            }, {
                if (behalfType > 0) listener.onOrderSn(null, behalfType) else listener.onPay("NetWorkError")
            }))
    }

    /**
     * 支付过程日志
     * @param step 1 弹窗展示，2 点击支付，3 下单结果，4 支付结果
     * @param result 1 成功，2 失败
     */
    fun reportPayLog(step: Int, payWay: Int = 0, type: Int = 0, price: String? = null, result: Int = 0, orderNumber: String? = null) {
        LogProducerUtil.getInstance()
            .putContent("pay_step", step)
            .putContent("pay_way", payWay)
            .putContent("type", type)
            .putContent("price", price)
            .putContent("result", result)
            .putContent("order_number", orderNumber)
            .sendLog()
    }

    fun onDisposable() {
        disposables.clear()
    }
}
