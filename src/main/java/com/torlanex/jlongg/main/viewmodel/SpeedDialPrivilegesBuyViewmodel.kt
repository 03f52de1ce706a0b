/*
 * Holds the purchase sheet's state as LiveData. initializePrivileges fills the plan list, selects
 * the first plan and then loads pay ways. The user's choices go through selectPrivilege and
 * selectPayWay. createOrder posts the resulting (pay type, order) pair to orderLive, and the sheet
 * clears it with orderFinished after handing it on. Server calls are registered through add.
 */
package com.torlanex.jlongg.main.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.common.R
import com.jz.common.bean.ActivityCustomConfigsBean
import com.jz.common.bean.PackageDetailsBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.pay.bean.PayWayBean
import com.jz.scaffold.keel.consumer.SystemErrorConsumer
import com.jz.scaffold.keel.transformer.BusinessParamUnpackTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

/**
 * The speed-dial privilege purchase sheet: plans from the activity config, pay ways from the
 * server, and the order that the sheet hands to the pay helper as (pay type, order info).
 */
class SpeedDialPrivilegesBuyViewmodel(application: Application) : EasyAndroidViewModelKt(application) {
    private val mPrivilegesLive = MutableLiveData<List<PackageDetailsBean>>()
    private val mSelectedPrivilegeLive = MutableLiveData<PackageDetailsBean?>()
    private val mPrivilegesDescriptionLive = MutableLiveData<String?>()
    private val mPayWaysLive = MutableLiveData<List<PayWayBean>>()
    private val mSelectedPayWayLive = MutableLiveData<PayWayBean?>()
    /**
     * Null until an order arrives. A non-null value is a one-time event that orderFinished resets,
     * so it is not handed on again when observed again.
     */
    private val mOrderLive = MutableLiveData<Pair<Int, String>?>()

    val privilegesLive: LiveData<List<PackageDetailsBean>> get() = mPrivilegesLive
    val selectedPrivilegeLive: LiveData<PackageDetailsBean?> get() = mSelectedPrivilegeLive
    val privilegesDescriptionLive: LiveData<String?> get() = mPrivilegesDescriptionLive
    val payWaysLive: LiveData<List<PayWayBean>> get() = mPayWaysLive
    val selectedPayWayLive: LiveData<PayWayBean?> get() = mSelectedPayWayLive
    val orderLive: LiveData<Pair<Int, String>?> get() = mOrderLive

    fun initializePrivileges(bean: ActivityCustomConfigsBean?) {
        // A null config or a null list gives no plans and a null selection, but pay ways are still
        // requested.
        val privileges = bean?.privileges ?: emptyList()
        mPrivilegesLive.value = privileges
        mSelectedPrivilegeLive.value = privileges.firstOrNull()
        mPrivilegesDescriptionLive.value = bean?.privilegeDesc
        requestPayWays()
    }

    fun selectPrivilege(bean: PackageDetailsBean?) {
        mSelectedPrivilegeLive.value = bean
    }

    fun selectPayWay(bean: PayWayBean?) {
        mSelectedPayWayLive.value = bean
    }

    private fun requestPayWays() {
        add(CommonRepository.getPaymentTypes()
            .compose(BusinessParamUnpackTransformer())
            .subscribe({ data: List<Int>? ->
                val payWays = arrayListOf<PayWayBean>()
                // Only types 1, 2, 6 and 7 are kept, in server order. Types 1 and 6 get the wx
                // icon and label, and 2 and 7 the zfb ones. An answer [7, 3, 1] gives the zfb
                // entry, then the wx entry.
                data?.filter { it in listOf(1, 2, 6, 7) }?.forEach {
                    payWays.add(
                        if (it == 1 || it == 6) PayWayBean(it, R.drawable.common_icon_new_wx, "微信支付")
                        else PayWayBean(it, R.drawable.common_icon_new_zfb, "支付宝支付")
                    )
                }
                // If nothing usable came back, types 1 and 2 are offered instead. The list is
                // therefore never empty, and first() below cannot throw.
                if (payWays.isEmpty()) {
                    payWays.add(PayWayBean(1, R.drawable.common_icon_new_wx, "微信支付"))
                    payWays.add(PayWayBean(2, R.drawable.common_icon_new_zfb, "支付宝支付"))
                }
                // postValue is used because the answer may arrive off the main thread. The first
                // pay way becomes the selection, replacing any earlier choice.
                mPayWaysLive.postValue(payWays)
                mSelectedPayWayLive.postValue(payWays.first())
            }, {
                // On error the same two defaults are used, so the sheet always has pay ways to
                // show.
                val payWays = listOf(
                    PayWayBean(1, R.drawable.common_icon_new_wx, "微信支付"),
                    PayWayBean(2, R.drawable.common_icon_new_zfb, "支付宝支付")
                )
                mPayWaysLive.postValue(payWays)
                mSelectedPayWayLive.postValue(payWays.first())
            }))
    }

    fun createOrder(privilege: PackageDetailsBean, payWay: PayWayBean) {
        val map = mutableMapOf<String, Any?>()
        // pay_type is sent as a string, while package_id and name keep their own types.
        map["pay_type"] = payWay.payType.toString()
        map["package_id"] = privilege.id
        map["name"] = privilege.showName
        add(CommonRepository.rechargeVirtualCurrency(map)
            .compose(BusinessParamUnpackTransformer())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({
                // orderInfo is preferred and order_sn is the fallback. If both are null nothing is
                // posted, and the sheet never sees an order.
                val order = it?.orderInfo ?: it?.order_sn
                if (order != null) {
                    mOrderLive.postValue(payWay.payType to order)
                }
            }, SystemErrorConsumer(this, "获取订单信息失败", false)))
    }

    /** The sheet has handed the order on; it is not handed on again. */
    fun orderFinished() {
        // The value is reset only when set, so observers are not woken by null being set again.
        // Assigning value requires the main thread.
        if (mOrderLive.value != null) mOrderLive.value = null
    }
}
