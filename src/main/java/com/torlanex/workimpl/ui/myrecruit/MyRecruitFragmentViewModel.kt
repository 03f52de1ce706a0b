/*
 * Backs a "my recruit" job list screen. Each public method starts one Rx request through a
 * repository or an ApiManager service and reports back only through the LiveData fields below,
 * which the UI observes. Most chains compose LoadingCountProcessTransformer(this),
 * exceptionSystemOrBusiness and often toastException, and a thrown error ends up as its message on
 * showToastLiveData. removePrecisePid and markRecruitRefresh run synchronously. No method depends
 * on another having run first.
 */
package com.torlanex.workimpl.ui.myrecruit

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.MyRecruitRestBean
import com.torlanex.workimpl.bean.dto.resp.WorkerFlashResp
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.repo.JobRepository
import com.torlanex.workimpl.repo.WorkListRepository
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.ui.sticky.setStickyStatus
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.torlanex.workimpl.util.workerlist.WorkerTipsBannerUtil
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.network.ApiManager
import com.jz.basic.tools.StringUtils
import com.jz.common.bean.ActivityCustomConfigsBean
import com.jz.common.bean.MyRecruitBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyRecruitFragmentViewModel(app: Application) : EasyAndroidViewModelKt(app) {

    /**
     * Holds the requested page, the nextState cursor echoed back from the request, and the list
     * data, or null when the call failed or reported no success, so the observer can match a
     * result to its request.
     */
    val mMyRecruitList = MutableLiveData<Triple<Int, String?, MyRecruitBean?>>()
    /**
     * Holds the pid, the action string, and whether the server reported success; a thrown error
     * posts false.
     */
    val mSticky = MutableLiveData<Triple<Int, String, Boolean>>()
    /**
     * This and the other Any-typed LiveData carry no data; each post only signals that the
     * matching call succeeded.
     */
    val mDelete = MutableLiveData<Any>()
    val mFull = MutableLiveData<Any>()
    val republish = MutableLiveData<Any>()
    /**
     * Pairs the republished pid with the server's result bean and is posted only on success.
     */
    val reNormalPublish = MutableLiveData<Pair<Int, MyRecruitRestBean>>()
    val stop = MutableLiveData<Any>()
    var mStickyLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    var showToastLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * The first value is the caller's type argument from getDetail, passed back unchanged so the
     * observer knows which action asked for the detail.
     */
    var mWorkEditInfoLiveData = MutableLiveData<Pair<Int, WorkDetailRepo>>()
    var mWorkerFlashResp = MutableLiveData<WorkerFlashResp>()
    val mAnnualConfigsLive = MediatorLiveData<Pair<String, ActivityCustomConfigsBean>>()

    fun reVipPublish(pid: String) {
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .openVipEnterpriseWork(pid)
            .compose(LoadingCountProcessTransformer(this))
            .subscribeOn(Schedulers.io())
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribe({
                republish.postValue(Any())
            }, {
                showToastLiveData.postValue(it.message)
            }).let { add(it) }
    }

    fun deletePublishedJob(pid: Int) {
        JobRepository().deletePublishedJob(pid)
            .compose(LoadingCountProcessTransformer(this))
            .subscribeOn(Schedulers.io())
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribe({
                mDelete.postValue(Any())
            }, {
                showToastLiveData.postValue(it.message)
            }).let { add(it) }
    }

    fun stopEnterpriseWork(pid: Long) {
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .stopEnterpriseWork(mapOf("pid" to pid))
            .compose(LoadingCountProcessTransformer(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribe({
                stop.postValue(Any())
            }, {
                showToastLiveData.postValue(it.message)
            }).let { add(it) }
    }

    /** The find-worker top card passes the Int pid of [com.jz.common.bean.MyRecruitItemBean]. */
    fun stopEnterpriseWork(pid: Int) = stopEnterpriseWork(pid.toLong())

    /**
     * Widens the Int pid to Long and forwards the type, which defaults to 0.
     */
    fun getDetail(pid: Int, type: Int = 0) = getDetail(pid.toLong(), type)

    fun getDetail(pid: Long, type: Int = 0) {
        WorkRelatedRepository.getRecruitmentDetail(pid.toString(), null, null, null, true, true)
            .subscribeOn(Schedulers.io())
            .exceptionSystemOrBusiness()
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({
                mWorkEditInfoLiveData.postValue(Pair(type, it.data))
            }, {
                showToastLiveData.postValue(it.message)
            }).let { add(it) }
    }

    fun full(pid: String) {
        WorkerListRepository.setFullTagStatus(pid, 0)
            .compose(LoadingCountProcessTransformer(this))
            .subscribeIo()
            .observeMain()
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribe({
                mFull.postValue(Any())
            }, {
                showToastLiveData.postValue(it.message)
            }).let { add(it) }
    }

    fun removePrecisePid(pid: String) {
        // Reads a JSON list of pid strings stored under "precise_pid"; the empty default means
        // nothing is stored, so parsing is skipped.
        val getValue = DataStoreProxy.instance().getValue("precise_pid", "", "jlongg")
        if (getValue.isNotEmpty()) {
            val list = JsonProxy.instance().jsonToList(getValue, String::class.java)
            // Writes back only when the pid was present, and remove drops only its first
            // occurrence. For example, ["12","34"] with pid "12" is saved as ["34"].
            if (list.contains(pid)) {
                list.remove(pid)
                val json = JsonProxy.instance().toJson(list)
                DataStoreProxy.instance().putValue("precise_pid", json, "jlongg")
            }
        }
    }

    fun setStickyStatus(pid: Int, action: String) {
        // Because pid.toLong() does not fit this member's Int parameter, the call resolves to the
        // imported top-level setStickyStatus. Giving this member a Long parameter would make it
        // call itself.
        setStickyStatus(pid.toLong(), action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .exceptionSystemOrBusiness()
            .subscribe({
                // Posts the original Int pid and action so the observer can update or revert that
                // row.
                mSticky.postValue(Triple(pid, action, it.success()))
            }, {
                mSticky.postValue(Triple(pid, action, false))
            }).let { add(it) }
    }

    fun getPublishRecruit(page: Int, nextState: String? = null, status: Int, jobType: Int) {
        // fromCallable builds the query map only when the chain is subscribed.
        Observable.fromCallable {
            mutableMapOf<String, Any?>().apply {
                // For status 0 with nextState "abc", the map holds pagesize 20, status "0",
                // job_type and next_state, and no pg. For status 2 and page 3, it holds pg 3, and
                // next_state is never added.
                put("pagesize", 20)
                put("status", status.toString())
                put("job_type", jobType)
                if (status == 0 && !nextState.isNullOrEmpty()) {
                    put("next_state", nextState)
                }
                //状态为0时按 next_state 分页，其余状态按页码分页
                if (status != 0) {
                    put("pg", page)
                }
            }
        }.flatMap { CommonRepository.getMyRecruit(it) }
            .exceptionSystemOrBusiness()
            .subscribeIo()
            .subscribe({
                // An unsuccessful response and a thrown error both post null data with the same
                // page and nextState, so the observer sees a failure rather than no reply.
                mMyRecruitList.postValue(
                    Triple(
                        page,
                        nextState,
                        if (it.success()) it.data else null
                    )
                )
            }, {
                mMyRecruitList.postValue(
                    Triple(
                        page,
                        nextState,
                        null
                    )
                )
            }).let { add(it) }
    }

    fun setStickyTopStatus(pid: Long, status: String, acType: Int) {
        // Like setStickyStatus above, this uses the top-level function with a Long pid. It echoes
        // acType instead of pid.
        setStickyStatus(pid, status)
            .compose(LoadingCountProcessTransformer(this))
            .subscribeIo()
            .observeMain()
            .exceptionSystemOrBusiness()
            .subscribe({
                // On success, only acType is posted. Otherwise, the server's msg goes to the toast
                // LiveData.
                if (it.success()) {
                    mStickyLiveData.postValue(acType)
                } else {
                    showToastLiveData.postValue(it.msg)
                }
            }, {
                showToastLiveData.postValue(it.message)
            })
    }

    /**
     * 刷新岗位，失败时上报刷新结果并提示
     */
    fun refreshJobs(pid: String, isAnnual: Int = 0) {
        WorkListRepository.refreshJobs(pid, isAnnual)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .exceptionSystemOrBusiness()
            .subscribe({
                if (it.success()) {
                    // The pid string is parsed and stored into the response so the observer knows
                    // which job was refreshed.
                    it.data.pid = StringUtils.stringToInt(pid)
                    mWorkerFlashResp.postValue(it.data)
                    // Records in WorkerTipsBannerUtil that a job refresh succeeded.
                    WorkerTipsBannerUtil.instance.setIsRefreshWork(true)
                } else {
                    // Only a response that reports no success is reported as a failed refresh. A
                    // thrown error only shows a toast.
                    markRecruitRefresh(StringUtils.stringToInt(pid), false)
                    showToastLiveData.postValue(it.msg)
                }
            }, {
                showToastLiveData.postValue(it.message)
            }).let { add(it) }
    }

    /**
     * 上报岗位刷新结果
     */
    fun markRecruitRefresh(pid: Int, result: Boolean) {
        // Reports the outcome under the "refresh" kind, with 0 and an empty string as the fixed
        // remaining arguments.
        WorkPublishRecruitUtil.publishRecruitmentMarkForPid(
            pid, 0, result,
            "refresh", ""
        )
    }

    /**
     * 招聘位重新发布
     */
    fun reNormalPublish(pid: Int) {
        JobRepository().jobRepublish(pid.toString())
            .compose(LoadingCountProcessTransformer(this))
            .subscribeIo()
            .observeMain()
            .exceptionSystemOrBusiness()
            .subscribe({
                // A response without success posts nothing and shows no toast.
                if (it.success()) {
                    reNormalPublish.postValue(Pair(pid, it.data))
                }
            }, {
                showToastLiveData.postValue(it.message)
            }).let { add(it) }
    }

    /**
     * 获取年度活动配置数据
     */
    fun getRefreshAnnualCount(pid: String) {
        // The pid is not sent with this request. It is only paired with the returned config so the
        // observer knows which job asked.
        CommonRepository.getActivityAnnualConfigs(5)
            .compose(LoadingCountProcessTransformer(this))
            .observeMain()
            .exceptionSystemOrBusiness()
            .subscribe({
                if (it.success()) {
                    // Assigning value directly requires the main thread, which observeMain
                    // provides. Moving that operator would make this line fail off the main
                    // thread.
                    mAnnualConfigsLive.value = Pair(pid, it.data)
                }
            }, {
                showToastLiveData.postValue(it.message)
            }).let { add(it) }
    }
}
