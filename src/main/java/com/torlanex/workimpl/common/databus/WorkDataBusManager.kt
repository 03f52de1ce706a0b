/*
 * Gives the work module typed post and observe helpers over a shared string-keyed data bus. Each
 * event has a private key constant, a post method sends one value on that key, and a matching
 * observe method receives it for a LifecycleOwner. Both sides go through bus and observe, so the
 * value type is fixed only by which helper pair is used, not by the key.
 */
package com.torlanex.workimpl.common.databus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jz.basic.databus.JgjDataBus
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.utils.dialogqueue.QueueData
import com.torlanex.workimpl.bean.BusinessBuyVipBean
import com.torlanex.workimpl.bean.rxbus.JobContactedEvent
import com.torlanex.workimpl.bean.sticky.StickyResult
import com.torlanex.workimpl.bean.workerlist.LookAndContactWorkerBean
import com.torlanex.workimpl.common.databus.bean.FindWorkerFilterTerm
import com.torlanex.workimpl.common.databus.bean.RefreshCityAndWorkType

/**
 * 招工/找活模块的数据总线事件（只通知发送之后注册的观察者）
 */
object WorkDataBusManager {
    /**
     * Each key names one channel, so post and observe must use the same constant, and a new event
     * needs a key not used elsewhere or two events would share a channel.
     */
    private const val NEW_WORK_MESSAGE_NOTIFY = "work_new_work_message_notify"
    private const val FIND_WORKER_DIALOG_QUEUE = "work_find_worker_dialog_queue"
    private const val LOOK_AND_CONTACT_WORKER_NUM = "work_look_and_contact_worker_num"
    private const val PUBLISH_WORKER_CARD = "work_publish_worker_card"
    private const val H5_MODIFY_CARD_WORK_TYPE = "work_h5_modify_card_work_type"
    private const val PUBLISH_MODIFY_RECRUITMENT = "work_publish_modify_recruitment"
    private const val REFRESH_ENTERPRISE_SPECIAL_HOME = "work_refresh_enterprise_special_home"
    private const val AFTER_BUSINESS_BUY_VIP = "work_after_business_buy_vip"
    private const val FIND_WORKER_TAB_RESET = "work_find_worker_tab_reset"
    private const val FIND_WORKER_TAB_FILTER_DEFAULT = "work_find_worker_tab_filter_default"
    private const val FIND_WORKER_FILTER_TERM = "work_find_worker_filter_term"
    private const val REFRESH_FIND_WORKER_ITEM_TAB = "work_refresh_find_worker_item_tab"
    private const val REFRESH_ITEM_CHANGE_HIDDEN = "work_refresh_item_change_hidden"
    private const val REMOVE_DROP_WORK_INFO = "work_remove_drop_work_info"
    private const val WORK_DETAIL_WORK_CONTACTED = "work_detail_work_contacted"
    private const val REFRESH_DATA_AFTER_STICKY = "work_refresh_data_after_sticky"
    private const val REFRESH_FIND_WORK_CITY_AND_WORK_TYPE = "work_refresh_find_work_city_and_work_type"
    private const val REFRESH_FIND_WORKER_CITY_AND_WORK_TYPE = "work_refresh_find_worker_city_and_work_type"
    private const val REMOVE_FIND_WORK_GUIDE_CARD = "work_remove_find_work_guide_card"

    /**
     * T is not tied to key here, which is why the helper pairs keep each key to one type.
     */
    private fun <T> bus(key: String) = JgjDataBus.instance().with<T>(key)

    private fun <T> observe(key: String, owner: LifecycleOwner, block: (T) -> Unit) {
        // Wraps the lambda in an Observer and registers it against owner through observeIn, so
        // callers pass plain Kotlin lambdas.
        bus<T>(key).observeIn(owner, Observer { block(it) })
    }

    // 新招工消息
    @JvmStatic
    fun postNewWorkMessageNotifyDataBus() = bus<Any?>(NEW_WORK_MESSAGE_NOTIFY).postData(true)

    /**
     * The posted value is always true and is dropped, so block takes no arguments.
     */
    @JvmStatic
    fun observeNewWorkMessageNotifyDataBus(owner: LifecycleOwner, block: () -> Unit) =
        observe<Any?>(NEW_WORK_MESSAGE_NOTIFY, owner) { block() }

    // 找工人弹窗队列
    @JvmStatic
    fun postFindWorkerDialogQueueDataBus(data: QueueData) = bus<QueueData>(FIND_WORKER_DIALOG_QUEUE).postData(data)

    /**
     * The bus passes each QueueData through unchanged.
     */
    @JvmStatic
    fun observeFindWorkerDialogQueueDataBus(owner: LifecycleOwner, block: (QueueData) -> Unit) =
        observe(FIND_WORKER_DIALOG_QUEUE, owner, block)

    // 看过/联系过的工人数量，first 为弹窗队列检查标记
    @JvmStatic
    fun postLookAndContactWorkerNum(data: Pair<Int, LookAndContactWorkerBean?>) =
        bus<Pair<Int, LookAndContactWorkerBean?>>(LOOK_AND_CONTACT_WORKER_NUM).postData(data)

    /**
     * Receives the Int flag in first and the counts in second, which may be null.
     */
    @JvmStatic
    fun observeLookAndContactWorkerNum(owner: LifecycleOwner, block: (Pair<Int, LookAndContactWorkerBean?>) -> Unit) =
        observe(LOOK_AND_CONTACT_WORKER_NUM, owner, block)

    // 发布找活名片，1 为新用户返回方式
    @JvmStatic
    fun postPublishWorkerCardDataBus(type: Int) = bus<Int>(PUBLISH_WORKER_CARD).postData(type)

    /**
     * Receives the raw type int, so the receiver must check for 1 itself.
     */
    @JvmStatic
    fun observePublishWorkerCardDataBus(owner: LifecycleOwner, block: (Int) -> Unit) =
        observe(PUBLISH_WORKER_CARD, owner, block)

    // H5 修改名片工种
    @JvmStatic
    fun postH5ModifyCardWorkTypeDataBus() = bus<Any?>(H5_MODIFY_CARD_WORK_TYPE).postData(true)

    /**
     * Unlike the message-notify observer, block here receives the value, which the post side
     * always sets to true.
     */
    @JvmStatic
    fun observeH5ModifyCardWorkTypeDataBus(owner: LifecycleOwner, block: (Any?) -> Unit) =
        observe(H5_MODIFY_CARD_WORK_TYPE, owner, block)

    // 发布/修改招工完成，值为招工 id
    @JvmStatic
    fun postPublishModifyRecruitmentDataBus(pid: Int) = bus<Int>(PUBLISH_MODIFY_RECRUITMENT).postData(pid)

    /**
     * Receives the posting id as an Int, so ids beyond Int range cannot be sent on this key.
     */
    @JvmStatic
    fun observePublishModifyRecruitmentDataBus(owner: LifecycleOwner, block: (Int) -> Unit) =
        observe(PUBLISH_MODIFY_RECRUITMENT, owner, block)

    // 刷新企业专区首页
    @JvmStatic
    fun postRefreshEnterpriseSpecialHome(data: Any) = bus<Any>(REFRESH_ENTERPRISE_SPECIAL_HOME).postData(data)

    // 企业 VIP 购买后
    @JvmStatic
    fun postAfterBusinessBuyVipDataBus(bean: BusinessBuyVipBean) = bus<BusinessBuyVipBean>(AFTER_BUSINESS_BUY_VIP).postData(bean)

    /**
     * Delivers the whole BusinessBuyVipBean posted after a purchase.
     */
    @JvmStatic
    fun observeAfterBusinessBuyVipDataBus(owner: LifecycleOwner, block: (BusinessBuyVipBean) -> Unit) =
        observe(AFTER_BUSINESS_BUY_VIP, owner, block)

    // 找工人重置 tab
    @JvmStatic
    fun postFindWorkerTabReSet(type: Int) = bus<Int>(FIND_WORKER_TAB_RESET).postData(type)

    /**
     * Receives the int posted to postFindWorkerTabReSet as is.
     */
    @JvmStatic
    fun observeFindWorkerTabReSet(owner: LifecycleOwner, block: (Int) -> Unit) =
        observe(FIND_WORKER_TAB_RESET, owner, block)

    // 找工人 tab 恢复默认筛选，值为 tab 位置
    @JvmStatic
    fun postFindWorkerTabFilterDefault(position: Int) = bus<Int>(FIND_WORKER_TAB_FILTER_DEFAULT).postData(position)

    /**
     * Receives a tab position, and the receiver decides which tab it refers to.
     */
    @JvmStatic
    fun observeFindWorkerTabFilterDefault(owner: LifecycleOwner, block: (Int) -> Unit) =
        observe(FIND_WORKER_TAB_FILTER_DEFAULT, owner, block)

    // 找工人筛选条件
    @JvmStatic
    fun postFindWorkerFilterTerm(term: FindWorkerFilterTerm) = bus<FindWorkerFilterTerm>(FIND_WORKER_FILTER_TERM).postData(term)

    /**
     * Delivers the full FindWorkerFilterTerm, including the tab position it came from, so
     * receivers can ignore terms for other tabs.
     */
    @JvmStatic
    fun observeFindWorkerFilterTerm(owner: LifecycleOwner, block: (FindWorkerFilterTerm) -> Unit) =
        observe(FIND_WORKER_FILTER_TERM, owner, block)

    // 刷新找工人某个招工 tab
    @JvmStatic
    fun postRefreshFindWorkerItemTab(item: MyRecruitItemBean) = bus<MyRecruitItemBean>(REFRESH_FIND_WORKER_ITEM_TAB).postData(item)

    /**
     * Delivers the MyRecruitItemBean of the tab to refresh.
     */
    @JvmStatic
    fun observeRefreshFindWorkerItemTab(owner: LifecycleOwner, block: (MyRecruitItemBean) -> Unit) =
        observe(REFRESH_FIND_WORKER_ITEM_TAB, owner, block)

    // 切换到某招工时刷新其卡片，值为招工 id
    @JvmStatic
    fun postRefreshItemChangeHidden(pid: Int) = bus<Int>(REFRESH_ITEM_CHANGE_HIDDEN).postData(pid)

    /**
     * Receives the id of the posting whose card should refresh.
     */
    @JvmStatic
    fun observeRefreshItemChangeHidden(owner: LifecycleOwner, block: (Int) -> Unit) =
        observe(REFRESH_ITEM_CHANGE_HIDDEN, owner, block)

    // 移除找活列表中下架的招工，1 为移除
    @JvmStatic
    fun postRemoveDropWorkInfoDataBus(type: Int) = bus<Int>(REMOVE_DROP_WORK_INFO).postData(type)

    /**
     * Receives the int as posted, and only a value of 1 means remove, so receivers should check
     * it.
     */
    @JvmStatic
    fun observeRemoveDropWorkInfoDataBus(owner: LifecycleOwner, block: (Int) -> Unit) =
        observe(REMOVE_DROP_WORK_INFO, owner, block)

    // 详情页已联系该招工
    @JvmStatic
    fun postWorkDetailWorkContacted(event: JobContactedEvent) = bus<JobContactedEvent>(WORK_DETAIL_WORK_CONTACTED).postData(event)

    /**
     * Delivers the JobContactedEvent, whose pid and type receivers read to decide whether to
     * refresh.
     */
    @JvmStatic
    fun observeWorkDetailWorkContacted(owner: LifecycleOwner, block: (JobContactedEvent) -> Unit) =
        observe(WORK_DETAIL_WORK_CONTACTED, owner, block)

    // 置顶后刷新
    @JvmStatic
    fun postRefreshDataAfterStickyDataBus(result: StickyResult) = bus<StickyResult>(REFRESH_DATA_AFTER_STICKY).postData(result)

    /**
     * Delivers the StickyResult, including the locally filled share and fromPage fields.
     */
    @JvmStatic
    fun observeRefreshDataAfterStickyDataBus(owner: LifecycleOwner, block: (StickyResult) -> Unit) =
        observe(REFRESH_DATA_AFTER_STICKY, owner, block)

    // 找活列表切换城市与工种
    @JvmStatic
    fun postRefreshFindWorkCityAndWorkTypeDataBus(data: RefreshCityAndWorkType) =
        bus<RefreshCityAndWorkType>(REFRESH_FIND_WORK_CITY_AND_WORK_TYPE).postData(data)

    // 找工人列表切换城市与工种
    @JvmStatic
    fun postRefreshFindWorkerCityAndWorkTypeDataBus(data: RefreshCityAndWorkType) =
        bus<RefreshCityAndWorkType>(REFRESH_FIND_WORKER_CITY_AND_WORK_TYPE).postData(data)

    // 移除找活引导卡片
    @JvmStatic
    fun postRemoveFindWorkGuideCardDataBus() = bus<Any?>(REMOVE_FIND_WORK_GUIDE_CARD).postData(true)
}
