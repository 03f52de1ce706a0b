/*
 * Loads and edits the user's favorite jobs and favorite workers, exposing results through LiveData
 * fields. Page loads call CollectionApi through ApiManager with 20 items per page and post the
 * list only on success. Clears and deletes create a new JobRepository or WorkerRepository per
 * call, subscribe on io, observe on the main thread and pass through
 * LoadingCountProcessTransformer. Every subscription is added to mCompositeDisposable. Clears post
 * the success flag either way, while deletes post the removed item only on success.
 */
package com.torlanex.workimpl.ui.collection.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.repo.JobRepository
import com.torlanex.workimpl.repo.WorkerRepository
import com.torlanex.workimpl.ui.collection.CollectionApi
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CollectionViewModel(application: Application) : EasyAndroidViewModel(application) {
    /**
     * Holds one page of favorite jobs; each successful load replaces it, and it is null when the
     * response list is null.
     */
    val jobList = MutableLiveData<MutableList<WorkListEntity>?>()
    /**
     * Worker favorites are posted as the server returns them, with no field copied or entry
     * filtered.
     */
    val workerList = MutableLiveData<MutableList<WorkerEntity>?>()
    /**
     * 清空收藏记录通知
     */
    val clearCollection = MutableLiveData<Boolean>()
    /**
     * 删除收藏记录通知
     */
    val deleteCollection = MutableLiveData<WorkListEntity>()
    /**
     * 清空收藏人记录通知
     */
    val clearCollectionWorker = MutableLiveData<Boolean>()
    /**
     * 删除收藏人记录通知
     */
    val deleteCollectionWorker = MutableLiveData<WorkerEntity>()
    /**
     * 获取收藏记录（作品）
     */
    fun getCollectionJob(page: Int) {
        // Page is passed unchanged; a failed response posts nothing, leaving the previous value in
        // place.
        mCompositeDisposable.add(
            ApiManager.getAnnotationApiService(CollectionApi::class.java)
                .getMyCollectJob(page, 20)
                .subscribeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe {
                    if (it.success()) {
                        jobList.postValue(it.data!!.list?.toMutableList())
                    }
                }
        )
    }
    /**
     * 获取收藏记录（工人）
     */
    fun getCollectionWorker(page: Int) {
        mCompositeDisposable.add(
            ApiManager.getAnnotationApiService(CollectionApi::class.java)
                .getMyCollectWorker(page, 20)
                .subscribeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe {
                    if (it.success()) {
                        // A null list posts null, and the copy made by toMutableList is what
                        // observers receive.
                        workerList.postValue(it.data!!.list?.toMutableList())
                    }
                }
        )
    }
    /**
     * 清空收藏工人记录
     */
    @SuppressLint("CheckResult")
    fun clearCollectionWorkerData() {
        // Posts true or false from the response, so a failed clear also notifies observers.
        mCompositeDisposable.add(
            WorkerRepository()
                .workerFavoriteClear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe {
                    clearCollectionWorker.postValue(it.success())
                }
        )
    }
    /**
     * 删除收藏工人记录
     */
    @SuppressLint("CheckResult")
    fun deleteCollectionWorkerData(item: WorkerEntity) {
        // Skipped entirely when user_info is null; otherwise workerFavorite is called with that
        // uid and 0.
        item.user_info?.let {
            mCompositeDisposable.add(
                WorkerRepository()
                    .workerFavorite(it.uid,0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(LoadingCountProcessTransformer(this))
                    .subscribe {
                        if (it.success()) {
                            deleteCollectionWorker.postValue(item)
                        }

                    }

            )
        }
    }
    /**
     * 清空收藏记录
     */
    @SuppressLint("CheckResult")
    fun clearCollectionData() {
        // Job favorites are cleared through JobRepository, and the flag is posted whether or not
        // the call succeeded.
        mCompositeDisposable.add(
            JobRepository()
                .jobFavoriteClear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe {
                    clearCollection.postValue(it.success())
                }
        )
    }
    @SuppressLint("CheckResult")
    fun deleteCollectionData(item: WorkListEntity) {
        // pid is converted to a String for jobFavorite, with 0 as the second argument; with no
        // work_info no request is made.
        item.work_info?.let {
            mCompositeDisposable.add(
                JobRepository()
                    .jobFavorite(it.pid.toString(),0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(LoadingCountProcessTransformer(this))
                    .subscribe {
                        if (it.success()) {
                            // Posts the item passed in, and only after a successful response.
                            deleteCollection.postValue(item)
                        }

                    }

            )
        }
    }

}
