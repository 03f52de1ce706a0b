/*
 * Holds the data for the group mass-send screen in LiveData. It loads three things: the mass-send
 * project list, one recruitment detail for editing, and the group conversations for an id read
 * from the local database. Each method can be called on its own. Only the conversation load keeps
 * its subscription, so that a newer call or clearing the ViewModel can cancel it.
 */
package com.torlanex.jlongg.main.activity.bomb.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.showLoading
import com.jz.scaffold.extension.showSystemError
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GroupChatBombViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    private val mConversationListLiveData = MutableLiveData<List<GroupDiscussionInfo>?>()
    private val _mossBombLiveData = MutableLiveData<List<MyRecruitItemBean>>()
    val mossBombLiveData: LiveData<List<MyRecruitItemBean>> = _mossBombLiveData
    /**
     * This receives data only when the detail request succeeds, so observers never get a failed or
     * empty response here.
     */
    var mWorkEditInfoLiveData = MutableLiveData<WorkDetailRepo>()
    val conversationListLiveData: LiveData<List<GroupDiscussionInfo>?> get() = mConversationListLiveData
    /**
     * Holds the one conversation load in flight; getConversationList replaces it and onCleared
     * disposes it.
     */
    var mLoadConvrsDisposable: Disposable? = null


    fun getMossBombList() {
        CommonRepository.getMassBombList()
            .loading(this)
            .exceptionSystemOrBusiness()
            .subscribe {
                // A missing data object or project_list becomes an empty list, so observers never
                // receive null here.
                _mossBombLiveData.postValue(it.data?.project_list ?: listOf())
            }
    }

    fun getDetail(pid: Int) {
        WorkRelatedRepository
            .getRecruitmentDetail(pid.toString(), show_properties = true, get_work_type_properties = true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .showLoading(this)
            .showSystemError(this)
            .subscribe {
                // Responses that are not successful are dropped without posting anything.
                if (it.success()) {
                    mWorkEditInfoLiveData.postValue(it.data)
                }
            }.add()
    }

    fun getConversationList(id: Int) {
        // Cancels any earlier load so a slower, older query cannot overwrite the result of a newer
        // one.
        mLoadConvrsDisposable?.dispose()
        mLoadConvrsDisposable = Observable
            .fromCallable { DBFactory.getGroupDiscussionDbHelper().loadConvrsForMassTexting(id.toLong()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mConversationListLiveData.value = it
            }, {
                // A failed read publishes null, which is why this LiveData's type is nullable.
                mConversationListLiveData.value = null
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending database load so it does not deliver a result after the ViewModel is
        // gone.
        mLoadConvrsDisposable?.dispose()
    }
}
