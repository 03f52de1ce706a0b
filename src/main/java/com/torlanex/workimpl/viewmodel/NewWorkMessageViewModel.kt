/*
 * Keeps a work-message list that NewWorkMessageUtil loads when the view model is built, and merges
 * server results into it. refreshNewWorkMessage fetches on the io scheduler, updates cached items
 * that have a fresh counterpart, saves the cache as JSON under a per-user key, then posts the
 * cache to refreshNewWorkListLive. After an error the unchanged cache is posted, and if no cache
 * was loaded nothing is posted.
 */
package com.torlanex.workimpl.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.bean.worklist.NewMessageWorkListEntity
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.util.worklist.NewWorkMessageUtil
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.network.ApiManager
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.extension.loading
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.schedulers.Schedulers

class NewWorkMessageViewModel(application: Application) :
    EasyAndroidViewModelKt(application) {

    /**
     * Read once at construction; later refreshes change this same object and never replace it.
     */
    private var workMessageDetailData: NewMessageWorkListEntity? =
        NewWorkMessageUtil.getWorkMessageDetailData()

    private val mRefreshNewWorkListLive = MutableLiveData<NewMessageWorkListEntity?>()
    val refreshNewWorkListLive: LiveData<NewMessageWorkListEntity?>
        get() = mRefreshNewWorkListLive

    /**
     * The result comes back only through refreshNewWorkListLive, and the subscription is handed to
     * add.
     */
    fun refreshNewWorkMessage() {
        ApiManager.getAnnotationApiService(MApiOfWork::class.java).refreshNewWorkMessage()
            .subscribeOn(Schedulers.io())
            .loading(this)
            .subscribe({
                if (it.success()) {
                    it.data?.let { data ->
                        data.list?.let { workList ->
                            if (workList.isNotEmpty()) {
                                // Fresh items whose pid is not in the cache are dropped, so the
                                // list never grows here.
                                workMessageDetailData?.let { cache ->
                                    cache.list?.let { cacheList ->
                                        if (cacheList.isNotEmpty()) {
                                            // Replace cached items with fresh ones, keeping the local time and read state
                                            var pos = 0
                                            // For example, a cache of pid 1 and pid 2 merged with
                                            // fresh pid 2 and pid 3 becomes the old pid 1 plus the
                                            // fresh pid 2 carrying the old create_time, unReadTip
                                            // and pullTime. Cached items with no match stay as
                                            // they were.
                                            cache.list.forEach { workItem ->
                                                val newWorkItem =
                                                    it.data?.list?.find { newItem -> newItem.work_info?.pid == workItem.work_info?.pid }
                                                newWorkItem?.let { new ->
                                                    if (!(new.work_info == null || workItem.work_info == null)) {
                                                        new.work_info.create_time =
                                                            workItem.work_info.create_time
                                                        new.unReadTip = workItem.unReadTip
                                                        new.pullTime = workItem.pullTime
                                                        cache.list[pos] = new
                                                    }
                                                }
                                                // Incremented for every cached item, so pos always
                                                // matches the forEach index.
                                                pos++
                                            }
                                        }
                                    }
                                    // This save runs even when the cached list is empty, as long
                                    // as the fresh list was not.
                                    DataStoreProxy.instance()
                                        .putValue(
                                            "new_work_message_key" + UserManager.getUserId(),
                                            JsonProxy.instance().toJson(cache)
                                        )
                                }
                            }
                        }
                    }
                }
                // Also posted after a non-successful response, since it sits outside the success
                // check. postValue works from a background thread such as io.
                workMessageDetailData?.let { cache ->
                    mRefreshNewWorkListLive.postValue(cache)
                }
            }, {
                workMessageDetailData?.let { cache ->
                    mRefreshNewWorkListLive.postValue(cache)
                }
            }).let { add(it) }
    }


}
