/*
 * Loads and edits the user's browsing history of jobs and of workers, and finds the last visible
 * data row of a list. Each network call is built on the io scheduler and passed through
 * LoadingCountProcessTransformer with this view model, and its Disposable is added to
 * mCompositeDisposable. Results reach the UI only through the LiveData fields: a list for each
 * page load, a Boolean for each clear, and the removed entity for each delete. Clears post their
 * flag whether or not the call succeeded, while deletes post only on success.
 */
package com.torlanex.workimpl.ui.collection.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.repo.WorkerRepository
import com.torlanex.workimpl.ui.collection.CollectionApi
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BrowsedViewModel(application: Application) : EasyAndroidViewModel(application) {
    /**
     * Each load posts only that page's items, replacing the previous value rather than appending
     * to it; it is null when a successful response carries a null list.
     */
    val jobList = MutableLiveData<MutableList<WorkListEntity>?>()
    /**
     * Filled only by getFindWorkerRecord, which always posts a list (possibly empty) and never
     * null.
     */
    val workerList = MutableLiveData<List<WorkerEntity>?>()

    /**
     * 清空浏览记录通知
     */
    val clearFindJob = MutableLiveData<Boolean>()

    /**
     * 删除浏览记录通知
     */
    val deleteFindJob = MutableLiveData<WorkListEntity>()

    /**
     * 清空浏览记录通知
     */
    val clearFindWorker = MutableLiveData<Boolean>()

    /**
     * 删除浏览记录通知
     */
    val deleteFindWorker = MutableLiveData<WorkerEntity>()

    /**
     * 获取看过的作品记录
     */
    fun getFindJobRecord(page: Int) {
        // Asks for 20 items per page and passes page unchanged. On success the list is copied into
        // a MutableList and posted with postValue, which may be called from the io thread this
        // runs on. On a failed response nothing is posted, so observers keep the previous value.
        mCompositeDisposable.add(
            ApiManager.getAnnotationApiService(CollectionApi::class.java)
                .jobBrowsingHistoryList(page, 20)
                .subscribeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe {
                    if (it.success())
                        jobList.postValue(it.data!!.list?.toMutableList())
                }
        )
    }

    /**
     * 获取看过的人记录
     */
    fun getFindWorkerRecord(page: Int) {
        mCompositeDisposable.add(
            ApiManager.getAnnotationApiService(CollectionApi::class.java)
                .workerBrowsingHistoryList(page, 20)
                .subscribeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe {
                    if (it.success()) {
                        // Unwraps each entry: its viewTime is copied into info.view_time so the
                        // worker object carries when it was viewed, and entries whose info is null
                        // are skipped. For example, three entries, one with a null info, give a
                        // list of two.
                        val list = mutableListOf<WorkerEntity>()
                        if (null!=it.data && !it.data!!.list.isNullOrEmpty()) {
                            it.data!!.list!!.forEach { pack ->
                                if (null != pack.info) {
                                    pack.info?.view_time = pack.viewTime
                                    list.add(pack.info!!)
                                }
                            }
                        }
                        // Posted even when empty, so a successful page with no entries reaches
                        // observers as an empty list rather than null.
                        workerList.postValue(list)
                    }
                }
        )
    }

    /**
     * 清空浏览记录
     */
    @SuppressLint("CheckResult")
    fun clearFindWorkerRecordData() {
        // Posts the response's success flag, true or false, so observers of clearFindWorker also
        // see failed clears.
        mCompositeDisposable.add(
            WorkerRepository()
                .workerBrowsingHistoryClear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe {
                    clearFindWorker.postValue(it.success())
                }
        )
    }

    @SuppressLint("CheckResult")
    fun deleteFindWorkerRecordData(item: WorkerEntity) {
        // The delete is keyed by user_info.uid; when user_info is null no request is made and
        // nothing is posted.
        item.user_info?.let {
            mCompositeDisposable.add(
                WorkerRepository()
                    .workerBrowsingHistoryDelete(it.uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(LoadingCountProcessTransformer(this))
                    .subscribe {
                        if (it.success()) {
                            // Posts the same item that was passed in, not data from the response.
                            deleteFindWorker.postValue(item)
                        }

                    }

            )
        }
    }

    /**
     * 清空发现作品记录
     */
    @SuppressLint("CheckResult")
    fun clearFindJobRecordData() {
        // Job history is cleared through WorkerRepository as well, and the result is posted as
        // true or false in the same way.
        mCompositeDisposable.add(
            WorkerRepository()
                .jobBrowsingHistoryClear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe {
                    clearFindJob.postValue(it.success())
                }
        )
    }

    @SuppressLint("CheckResult")
    fun deleteFindJobRecordData(item: WorkListEntity) {
        // Keyed by work_info.pid; with no work_info no request is made and deleteFindJob is not
        // posted.
        item.work_info?.let {
            mCompositeDisposable.add(
                WorkerRepository()
                    .jobBrowsingHistoryDelete(it.pid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(LoadingCountProcessTransformer(this))
                    .subscribe {
                        if (it.success()) {
                            deleteFindJob.postValue(item)
                        }

                    }

            )
        }
    }
    /**
     * 获取底部View
     * @param rv 列表
     * @param dataSize 数据条数
     * @param headerCount 头部数量
     */
    fun getRecyclerViewLastVisibleItem(
        rv: RecyclerView,
        dataSize: Int,
        headerCount: Int
    ): View? {
        // Stays null when the layout manager is not a LinearLayoutManager; subclasses such as
        // GridLayoutManager pass the check.
        var lastItem: View? = null
        if (rv.layoutManager is LinearLayoutManager) {
            val layoutManager = rv.layoutManager as LinearLayoutManager
            var lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Caps the position at the last data row, so rows after the data are never chosen.
            // Example: with dataSize 20 and a last visible position of 21, the position becomes
            // 19. With headerCount 1, the view at adapter position 20 is returned.
            if (lastVisibleItemPosition >= dataSize) {
                lastVisibleItemPosition = dataSize - 1
            }
            // The capped position is offset by headerCount before the lookup, and
            // findViewByPosition returns null when no attached view has that position. With
            // dataSize 0 the cap gives -1, so position headerCount - 1 is looked up.
            lastItem =
                layoutManager.findViewByPosition(headerCount + lastVisibleItemPosition)
        }
        return lastItem
    }
}
