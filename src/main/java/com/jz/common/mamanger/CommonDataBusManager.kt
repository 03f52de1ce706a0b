/*
 * Gives each event a post method and an observe method on the shared JgjDataBus, keyed by the
 * private string constants, so senders and listeners only need to share this object. Most events
 * carry no data and are posted as true; role change, the group-bomb refresh and the repurchase
 * discount carry a typed value. Lifecycle-bound listeners go through observe, and logout uses a
 * forever observer with no owner.
 */
package com.jz.common.mamanger

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jz.basic.databus.JgjDataBus
import com.jz.common.bean.h5bridge.EnterpriseGroupBombBean
import com.jz.common.bean.repurchase.RepurchaseDiscountInfoBean

/**
 * 公共模块的数据总线事件(只通知发送之后注册的观察者)
 */
object CommonDataBusManager {
    /**
     * Each key must stay unique, or one event would reach another's observers. The type given to
     * bus for a key must also match between post and observe.
     */
    private const val LOGIN_SUCCESS = "common_notify_login_success"
    private const val LOGIN_OUT = "common_notify_login_out"
    private const val FACTOR_NEW_GIFT_RECEIVE = "common_factor_new_gift_receive"
    private const val ROLE_CHANGE = "common_role_change"
    private const val REFRESH_ENTERPRISE_GROUP_BOMB_H5 = "common_refresh_enterprise_group_bomb_h5"
    private const val REPURCHASE_DISCOUNT_STATUS = "common_repurchase_discount_status"
    private const val MAIN_ACTIVITY_GET_USER_INFO = "common_main_activity_get_user_info"
    private const val PERSON_PUB_RECOMMEND_CHANGE = "common_person_pub_recommend_change"
    private const val ON_PKG_BUY_SUCCESS = "common_on_pkg_buy_success"
    private const val CLICK_JOIN_NATIVE_GROUP = "common_click_join_native_group"

    /**
     * Looks up the channel for a key on every call. The type argument is unchecked and only tells
     * the compiler what the channel carries.
     */
    private fun <T> bus(key: String) = JgjDataBus.instance().with<T>(key)

    private fun <T> observe(key: String, owner: LifecycleOwner, block: (T) -> Unit) {
        // Adapts the Kotlin block to an androidx Observer and registers it through observeIn with
        // owner, so the owner's lifecycle decides how long it receives events.
        bus<T>(key).observeIn(owner, Observer { block(it) })
    }

    // 登录成功
    @JvmStatic
    fun postNotifyLoginSuccessDataBus() = bus<Any?>(LOGIN_SUCCESS).postData(true)

    /**
     * Login success is always posted as true, so the block's argument carries no information.
     */
    @JvmStatic
    fun observeNotifyLoginSuccessDataBus(owner: LifecycleOwner, block: (Any?) -> Unit) = observe(LOGIN_SUCCESS, owner, block)

    // 退出登录
    @JvmStatic
    fun postNotifyLoginOutDataBus() = bus<Any?>(LOGIN_OUT).postData(true)

    @JvmStatic
    fun observeNotifyLoginOutDataBus(block: () -> Unit) {
        // Registers through observeForeverIn with no LifecycleOwner, and this class keeps no
        // handle to remove it. Each call wraps block in a new Observer, so calling this twice
        // registers two observers.
        bus<Any?>(LOGIN_OUT).observeForeverIn(Observer<Any?> { block() })
    }

    // 领取新人礼包
    @JvmStatic
    fun postFactorNewGiftReceive() = bus<Any?>(FACTOR_NEW_GIFT_RECEIVE).postData(true)

    @JvmStatic
    fun observeFactorNewGiftReceive(owner: LifecycleOwner, block: (Any?) -> Unit) = observe(FACTOR_NEW_GIFT_RECEIVE, owner, block)

    // 角色变更
    @JvmStatic
    fun postRoleChange(role: Int) = bus<Int>(ROLE_CHANGE).postData(role)

    /**
     * Receives the role passed to postRoleChange unchanged. Nothing checks it here, unlike
     * UserManager.getUserRole, which keeps only 1 or 2.
     */
    @JvmStatic
    fun observeRoleChange(owner: LifecycleOwner, block: (Int) -> Unit) = observe(ROLE_CHANGE, owner, block)

    // 发布招工后刷新群发轰炸 H5
    @JvmStatic
    fun sendRefreshEnterpriseGroupBombH5(bean: EnterpriseGroupBombBean) =
        bus<EnterpriseGroupBombBean>(REFRESH_ENTERPRISE_GROUP_BOMB_H5).postData(bean)

    /**
     * Delivers the same bean instance passed to sendRefreshEnterpriseGroupBombH5.
     */
    @JvmStatic
    fun observeRefreshEnterpriseGroupBombH5(owner: LifecycleOwner, block: (EnterpriseGroupBombBean) -> Unit) =
        observe(REFRESH_ENTERPRISE_GROUP_BOMB_H5, owner, block)

    // 回购优惠
    @JvmStatic
    fun postRepurchaseDiscountStatus(info: RepurchaseDiscountInfoBean) =
        bus<RepurchaseDiscountInfoBean>(REPURCHASE_DISCOUNT_STATUS).postData(info)

    /**
     * The block receives the info object exactly as given to postRepurchaseDiscountStatus.
     */
    @JvmStatic
    fun observeRepurchaseDiscountStatus(owner: LifecycleOwner, block: (RepurchaseDiscountInfoBean) -> Unit) =
        observe(REPURCHASE_DISCOUNT_STATUS, owner, block)

    // 首页获取到用户信息
    @JvmStatic
    fun postMainActivityGetUserInfo() = bus<Any?>(MAIN_ACTIVITY_GET_USER_INFO).postData(true)

    @JvmStatic
    fun observeMainActivityGetUserInfo(owner: LifecycleOwner, block: (Any?) -> Unit) = observe(MAIN_ACTIVITY_GET_USER_INFO, owner, block)

    // 个性化推荐开关变化
    @JvmStatic
    fun postPersonPubRecommendChange() = bus<Any?>(PERSON_PUB_RECOMMEND_CHANGE).postData(true)

    @JvmStatic
    fun observePersonPubRecommendChange(owner: LifecycleOwner, block: (Any?) -> Unit) = observe(PERSON_PUB_RECOMMEND_CHANGE, owner, block)

    // 套餐购买成功
    @JvmStatic
    fun postOnPkgBuySuccessNotify() = bus<Any?>(ON_PKG_BUY_SUCCESS).postData(true)

    @JvmStatic
    fun observeOnPkgBuySuccessNotify(owner: LifecycleOwner, block: (Any?) -> Unit) = observe(ON_PKG_BUY_SUCCESS, owner, block)

    // 点击加入本地群
    @JvmStatic
    fun postClickJoinNativeGroup() = bus<Any?>(CLICK_JOIN_NATIVE_GROUP).postData(true)

    /**
     * Like the other no-data events, the only value this block gets from the matching post is
     * true.
     */
    @JvmStatic
    fun observeClickJoinNativeGroup(owner: LifecycleOwner, block: (Any?) -> Unit) = observe(CLICK_JOIN_NATIVE_GROUP, owner, block)
}
