/*
 * Loads one page of workers suited to a recruitment post and publishes the result through
 * mWorkersData. Each call makes a new subscription and registers it with the view model through
 * add, so it ends when the view model does. Success posts the response's data and failure posts
 * null.
 */
package com.torlanex.workimpl.ui.findworker

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.workerlist.WorkerListEntityResult
import com.torlanex.workimpl.repo.WorkerListRepository
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

/**
 * 可能适合某条招工的工人，20 人一页。失败时也发一次 null，页面据此结束刷新。
 */
class PossibleWorkerViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    private val _mWorkersData = MutableLiveData<WorkerListEntityResult?>()
    val mWorkersData: LiveData<WorkerListEntityResult?> get() = _mWorkersData

    fun getPossibleWorkerData(pid: String, page: Int) {
        // The page size is fixed at 20 here, so callers pass only the post id and the page number.
        val disposable = WorkerListRepository.getPossibleWorkerData(pid, page, 20)
            .exceptionSystemOrBusiness()
            .toastException(this)
            .observeMain()
            .subscribe({ _mWorkersData.value = it.data }, { _mWorkersData.value = null })
        add(disposable)
    }
}
