/*
 * Keeps a list of pending sign-up applications that is fetched one item at a time. loadData
 * fetches an item by id into listLiveData and appends an unloaded placeholder for its nextId, so
 * the list stays one step ahead. accept and refuse send status 2 or 1 for a loaded item. On
 * success they update the local conversation message, remove the item, show a tip and call
 * loadData at the same index, so the placeholder that moved into that slot gets fetched.
 */
package com.torlanex.workimpl.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.repo.WorkerRepository
import com.torlanex.workimpl.ui.pending.PendingApplicationsBean
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.error.BusinessException
import com.jz.common.compat.service.IConversationService
import com.jz.common.keel.repo.CommonRepository
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.subscribeIoObserveMain
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.Observable

class WorkerPendingApplicationsViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    private val workerRepository = WorkerRepository()

    /**
     * Each entry is either loaded (load true) or a placeholder that holds only an id; the same
     * list instance is changed and posted again.
     */
    val listLiveData = MutableLiveData<MutableList<PendingApplicationsBean.Item>>()

    /**
     * -1 fetches the first application without an id. Any other value is the current index: the
     * call fetches that slot if it is still a placeholder, else the next slot, else nothing.
     * Example: with [A loaded, B placeholder] and currentIndex 0, A is skipped and B is fetched
     * into index 1.
     */
    fun loadData(currentIndex: Int = -1) {
        var request: Observable<RespRoot<PendingApplicationsBean.Item>>
        var requestIndex: Int
        if (currentIndex != -1) {
            //获取当前位置的Item
            val lastItem = listLiveData.value?.getOrNull(currentIndex)
            //获取下一个位置的Item
            val currentItem = listLiveData.value?.getOrNull(currentIndex + 1)

            // A slot is fetched only when it is unloaded and has a non-zero id; a null or 0 id is
            // never requested.
            if (lastItem != null && !lastItem.load && lastItem.id != null && lastItem.id != 0L) {
                //当前位置未加载，加载当前位置的报名
                requestIndex = currentIndex
                request = workerRepository.getApplicationsForId(lastItem.id).loading(this)
            } else {
                //加载下一个位置的报名
                if (currentItem == null || currentItem.load || currentItem.id == null || currentItem.id == 0L) return
                requestIndex = currentIndex + 1
                // Fetching the next slot runs without the loading indicator that the other two
                // branches use.
                request = workerRepository.getApplicationsForId(currentItem.id)
            }
        } else {
            //加载第一条报名
            requestIndex = 0
            request = workerRepository.getApplicationsForId().loading(this)
        }
        val disposable = request
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribeIoObserveMain()
            .map {
                // Marking the result loaded keeps later loadData, accept and refuse calls from
                // treating it as a placeholder. A null payload becomes a BusinessException and
                // never reaches the list.
                it.data?.load = true
                it.data ?: throw BusinessException(-1, "")
            }
            .subscribe({
                // When nothing has been posted yet, a single empty Item is created so that slot 0
                // exists for the first result.
                val list = listLiveData.value ?: mutableListOf(PendingApplicationsBean.Item())
                list[requestIndex] = it
                //还有下一条时追加一个待加载的占位
                if (it.nextId != null && it.nextId != 0L) {
                    list.add(PendingApplicationsBean.Item(id = it.nextId))
                }
                listLiveData.value = list
            }, {

            })
        add(disposable)
    }

    /**
     * 当前报名的 isServiceSend 是否为 "2"
     */
    fun isServiceSend(currentItem: Int): Boolean {
        val currentPendingApplicationsItem = listLiveData.value?.getOrNull(currentItem)
        // An out-of-range index or an unposted list gives false.
        return currentPendingApplicationsItem?.isServiceSend() == "2"
    }

    fun getTargetUid(currentItem: Int): Long? {
        return listLiveData.value?.getOrNull(currentItem)?.workerInfo?.uid
    }

    fun accept(currentItem: Int) {
        workerSignUpHandle(2, currentItem)
    }

    fun refuse(currentItem: Int) {
        workerSignUpHandle(1, currentItem)
    }

    /**
     * 雇主标记报名人员
     */
    private fun workerSignUpHandle(workerSignUpStatus: Int, currentItem: Int) {
        val list = listLiveData.value ?: return
        val item = list.getOrNull(currentItem)

        //未加载完成的条目不处理
        if (item != null && !item.load) return

        // An out-of-range index, a placeholder, or an item without an id or worker uid ends here
        // without a request.
        val signUpId = item?.id ?: return
        val workerInfoUid = item.workerInfo?.uid ?: return
        val disposable = CommonRepository.workerSignUpHandle(
            signUpId.toString(),
            workerSignUpStatus
        )
            .loading(this)
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribeIoObserveMain()
            .subscribe {
                if (it.success()) {
                    //更新会话
                    updateLocalMessageStatus(
                        workerInfoUid,
                        signUpId,
                        workerSignUpStatus
                    )
                    list.removeAt(currentItem)
                    listLiveData.value = list
                    if (workerSignUpStatus == 1) {
                        showTips(TipsPacked(1, -2, "标记为不合适"))
                    } else if (workerSignUpStatus == 2) {
                        showTips(TipsPacked(1, -2, "标记为合适"))
                    }
                    // Removal shifts later items down. Refusing index 0 of [A, B placeholder]
                    // leaves [B], and loadData(0) then fetches B into slot 0. If the list is now
                    // empty, loadData returns without a request.
                    loadData(currentItem)
                }
            }
        add(disposable)
    }

    /**
     * 更新本地的消息的报名状态
     * @param workerSignUpStatus 1标记为不合适 2标记为合适
     */
    private fun updateLocalMessageStatus(
        userId: Long?,
        signUpId: Long?,
        workerSignUpStatus: Int
    ) {
        // Does nothing when either id is null or no IConversationService provider is returned.
        if (userId != null && signUpId != null)
            ServiceHelper.getServiceProvider(IConversationService::class.java)
                ?.updateLocalMessageStatus(userId.toString(), signUpId, workerSignUpStatus)
    }

}
