/*
 * Keeps a per-user cache of recommended job messages as JSON in DataStoreProxy, stored under
 * NEW_WORK_MESSAGE_KEY followed by the user id. getNewWorkMessageData fetches from MApiOfWork and
 * either seeds the cache or puts the newest job at its front. The other methods read the cache,
 * reset its counters, mark entries, prune old entries or clear it. Each read parses the stored
 * JSON again and each change writes the whole object back, so no object is kept in memory between
 * calls. Most writes end with WorkDataBusManager.postNewWorkMessageNotifyDataBus so observers can
 * refresh.
 */
package com.torlanex.workimpl.util.worklist

import com.torlanex.workimpl.bean.worklist.NewMessageWorkListEntity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.net.MApiOfWork
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.network.ApiManager
import com.jz.basic.tools.date.DateUtils
import com.jz.common.mamanger.UserManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 文件描述：新招聘消息处理工具类
 *
 */
object NewWorkMessageUtil {

    /**
     * Used only as a prefix: every read and write appends UserManager.getUserId(), so each account
     * has its own cached messages.
     */
    const val NEW_WORK_MESSAGE_KEY = "new_work_message_key"

    private var isLookOverWorkMessage = false

    @JvmStatic
    fun setLookOverWorkMessageData(lookOverMessage: Boolean){
        this.isLookOverWorkMessage = lookOverMessage
    }

    @JvmStatic
    fun getNewWorkMessageData() {
        // Returns without a request when the user is logged out or when UserManager.getUserRole(1)
        // returns 2.
        if (!UserManager.isLogin() || UserManager.getUserRole(1) == 2) {
            return
        }
        val apiService = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
        // The request runs on the io scheduler and the callback runs on the main thread; only
        // successful results are handled here.
        apiService.getRecommendNatural().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { baseBean ->
                val messageWorkListEntity = baseBean.data as NewMessageWorkListEntity?
                if (messageWorkListEntity != null) {
                    if(messageWorkListEntity.hide_entry){
                        //获取最新消息后，发现隐藏消息，删除消息数据
                        removeWorkMessageData()
                    }else {
                        val workListEntities: List<WorkListEntity> = messageWorkListEntity.list
                        if (!workListEntities.isNullOrEmpty()) {
                            val messageData = getWorkMessageDetailData()
                            // No cached list yet: the whole server list is stored as is, with both
                            // counters set to 1.
                            if (messageData?.list.isNullOrEmpty()) {
                                messageWorkListEntity.unread_num = 1
                                messageWorkListEntity.detail_num = 1
                                messageWorkListEntity.pullTime = System.currentTimeMillis()
                                messageWorkListEntity.list?.firstOrNull()?.apply {
                                    // create_time is stored in seconds and pullTime in
                                    // milliseconds, so a clock of 1700000000123 ms gives
                                    // 1700000000 and 1700000000123.
                                    this.work_info?.create_time = System.currentTimeMillis() / 1000
                                    this.pullTime = System.currentTimeMillis()
                                }
                                val s = JsonProxy.instance().toJson(messageWorkListEntity)
                                DataStoreProxy.instance()
                                    .putValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), s)
                            }else{
                                // A cache already exists: unread_num is set to 1 rather than
                                // incremented, detail_num goes up by one, and only the server's
                                // first job is inserted at index 0. For example, a cache holding 3
                                // jobs with detail_num 2 becomes 4 jobs with detail_num 3, newest
                                // first.
                                messageData?.apply {
                                    this.unread_num = 1
                                    this.detail_num++
                                    this.pullTime = System.currentTimeMillis()
                                    this.list.add(
                                        0,messageWorkListEntity.list?.firstOrNull()?.apply {
                                            this.work_info?.create_time = System.currentTimeMillis() / 1000
                                            this.pullTime = System.currentTimeMillis()
                                        }!!
                                    )
                                }
                                DataStoreProxy.instance()
                                    .putValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), JsonProxy.instance().toJson(messageData!!))
                            }
                            // Posted after either branch, so listeners see the new counts.
                            WorkDataBusManager.postNewWorkMessageNotifyDataBus()
                        }
                    }
                }
            }
    }

    @JvmStatic
    fun checkWorkMessageIsValid() {
        // An empty string means there is no cache, whether nothing was saved yet or
        // removeWorkMessageData cleared it.
        val s = DataStoreProxy.instance().getValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), "")
        if (!s.isNullOrEmpty()) {
            val workListEntity = JsonProxy.instance().fromJson(s, NewMessageWorkListEntity::class.java)
            // Only entries whose pullTime passes DateUtils.isToady are kept. The counters are left
            // unchanged, and the result is saved and announced even when nothing was removed.
            if (workListEntity != null && workListEntity.list?.isNotEmpty() == true) {
                //只保留今天拉取的消息
                workListEntity.list?.filter {
                    DateUtils.isToady(it.pullTime)
                }.let {
                    workListEntity.list?.clear()
                    if (it != null) {
                        workListEntity.list?.addAll(it)
                    }
                    updateWorkMessageData(JsonProxy.instance().toJson(workListEntity))
                }
            }
        }
    }

    /**
     * Reads the cached counter only; no network call happens despite the name of the delegate.
     */
    @JvmStatic
    fun getWorkMessageUnreadNum(): Int {
        return getWorkMessageUnreadNumForRemote()
    }

    @JvmStatic
    fun getWorkMessageUnreadNumForRemote(): Int {
        val s = DataStoreProxy.instance().getValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), "")
        if (!s.isNullOrEmpty()) {
            val workListEntity = JsonProxy.instance().fromJson(s, NewMessageWorkListEntity::class.java)
            if (workListEntity != null) {
                return workListEntity.unread_num
            }
        }
        // No cache or unparsable JSON counts as zero unread.
        return 0
    }

    @JvmStatic
    fun getWorkMessageDetailData(): NewMessageWorkListEntity? {
        // Returns a fresh parse on every call, so callers must save their changes back explicitly.
        val s = DataStoreProxy.instance().getValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), "")
        if (!s.isNullOrEmpty()) {
            return JsonProxy.instance().fromJson(s, NewMessageWorkListEntity::class.java)
        }
        return null
    }

    @JvmStatic
    fun removeWorkMessageUnreadNum() {
        val messageDetailData = getWorkMessageDetailData()
        messageDetailData?.apply {
            // Only the unread counter is cleared. The notification is posted even when no cache
            // exists.
            this.unread_num = 0
            DataStoreProxy.instance().putValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), JsonProxy.instance().toJson(this))
        }
        WorkDataBusManager.postNewWorkMessageNotifyDataBus()
    }

    fun changeIsContactStatus(position:Int = 0){
        val messageDetailData = getWorkMessageDetailData()
        // An empty list or a position at or past the end leaves the cache untouched.
        if(messageDetailData?.list.isNullOrEmpty() || messageDetailData?.list?.size!! <= position){
            return
        }
        val isContacted = messageDetailData?.list?.get(position)?.work_info?.`is_contact` != null && messageDetailData?.list?.get(position)?.work_info?.`is_contact` == 1
        // Writes only when the entry is not already marked 1, and posts no notification.
        if(!isContacted){
            messageDetailData?.apply {
                this.list.get(position).work_info?.`is_contact` = 1
                DataStoreProxy.instance().putValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), JsonProxy.instance().toJson(this))
            }
        }

    }

    @JvmStatic
    fun removeWorkMessageDetailNum(position:Int = 0) {
        val messageDetailData = getWorkMessageDetailData()
        messageDetailData?.apply {
            // detail_num is reset whatever the position, while only the entry at position loses
            // its unread tip; an out-of-range position clears the counter alone.
            this.detail_num = 0
            if(!this.list.isNullOrEmpty()){
                if(this.list.size > position){
                    this.list.get(position).setUnReadTip(false)
                }
            }
            DataStoreProxy.instance().putValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), JsonProxy.instance().toJson(this))
        }
        WorkDataBusManager.postNewWorkMessageNotifyDataBus()
    }


    @JvmStatic
    fun removeWorkMessageData() {
        // Stores an empty string instead of deleting the key; the readers treat that as no cache.
        DataStoreProxy.instance().putValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), "")
        WorkDataBusManager.postNewWorkMessageNotifyDataBus()
    }


    //更新保存的招聘消息数据
    @JvmStatic
    fun updateWorkMessageData(data : String){
        // The string is stored without being parsed or checked, so callers must pass JSON of
        // NewMessageWorkListEntity.
        DataStoreProxy.instance().putValue(NEW_WORK_MESSAGE_KEY + UserManager.getUserId(), data)
        WorkDataBusManager.postNewWorkMessageNotifyDataBus()
    }

}
