/*
 * Loads all work types once when created and exposes them in two shapes. The first is the wrapped
 * first-level list. The second is a flat list in which each first-level entry is a title cell
 * followed by content cells for its children. Loading runs on the IO scheduler and posts both
 * lists together, and its subscription is held in a CompositeDisposable that onCleared disposes.
 * activeLive carries the id most recently passed to active.
 */
package com.torlanex.workimpl.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.bean.WorkTypeSelectResult
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.bean.vo.WorkTypeSecondCellForLevel2Vo
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.util.WorkTypeWrapper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WorkTypeLevel2SelectorCoreViewModel(application: Application) : AndroidViewModel(application) {
    private val mWorkTypeService = WorkTypeService(application)

    private val mFirstListLive = MutableLiveData<List<WorkTypeWrap>>()
    val firstListLive: LiveData<List<WorkTypeWrap>>
        get() = mFirstListLive

    private val mSecondListLive = MutableLiveData<List<WorkTypeSecondCellForLevel2Vo>>()
    val secondListLive: LiveData<List<WorkTypeSecondCellForLevel2Vo>>
        get() = mSecondListLive

    private val mActiveLive = MutableLiveData<Long>()
    val activeLive: LiveData<Long>
        get() = mActiveLive

    private val mSelectedResultLive = MutableLiveData<WorkTypeSelectResult>()

    val selectionResultLive: LiveData<WorkTypeSelectResult>
        get() = mSelectedResultLive

    private val mCompositeDisposable = CompositeDisposable()

    init {
        loadWorkType()
    }

    private fun loadWorkType() {
        Observable.fromCallable {
            mWorkTypeService.queryAllWorkType()
        }
            .subscribeOn(Schedulers.io())
            .subscribe {
                // queryAllWorkType returns a pair whose two parts both go to
                // WorkTypeWrapper.wrapToDisplay; that output is the first list and also the source
                // of the second list.
                val result = WorkTypeWrapper.wrapToDisplay(it.first, it.second)
                mFirstListLive.postValue(result)
                mSecondListLive.postValue(buildSecondList(result))
            }
            .auto()
    }

    /**
     * For roots A (children a1, a2) and B (child b1), the list is title A, a1, a2, title B, b1;
     * only one level of children is included.
     */
    private fun buildSecondList(wrapped: List<WorkTypeWrap>): List<WorkTypeSecondCellForLevel2Vo> {
        val list = ArrayList<WorkTypeSecondCellForLevel2Vo>()
        wrapped.forEach { wrap ->
            list.add(WorkTypeSecondCellForLevel2Vo.createTitle(wrap))
            wrap.children.forEach {
                list.add(WorkTypeSecondCellForLevel2Vo.createContent(it))
            }
        }
        return list
    }

    fun active(id: Long) {
        // postValue allows calls from any thread, and rapid calls may collapse so that only the
        // last id is delivered.
        mActiveLive.postValue(id)
    }

    fun unselect(id: Long) {

    }

    fun select(id: Long) {

    }

    fun resetSelected(ids: Collection<Long>) {

    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.dispose()
    }

    /**
     * Registers the subscription so onCleared can dispose it and stop a load that is still running
     * after the ViewModel is gone.
     */
    private fun Disposable.auto() {
        mCompositeDisposable.add(this)
    }

}
