/*
 * Runs two requests for the H5 page. Each is observed on the main thread, passed through the
 * shared loading-count and business-error transformers, and added to the view model's disposables.
 * getMyPublishRecruit calls getMyRecruit with fixed arguments and posts to mMyPublishRecruit
 * whether any project came back. sendWorkDetailMessage finds the IWorkDetailService provider,
 * fetches the detail for pid, and on success forwards the data as JSON to sendToNewMsg.
 */
package com.jz.common.webview

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.basic.json.JsonProxy
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.keel.repo.CommonRepository
import com.jz.scaffold.keel.consumer.SystemErrorConsumer
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * H5 页面的数据：建聊前查询自己是否发布过职位、发送招工详情消息
 */
class H5ViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    private val _mMyPublishRecruit = MutableLiveData<Boolean>()

    /** true：自己有发布过的职位 */
    val mMyPublishRecruit: LiveData<Boolean> = _mMyPublishRecruit

    fun getMyPublishRecruit() {
        val disposable = CommonRepository.getMyRecruit(1, 1, true)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .subscribe({
                // A null data or a null or empty project_list posts false.
                _mMyPublishRecruit.value = !it.data?.project_list.isNullOrEmpty()
            }, SystemErrorConsumer.justNetError(this))
        add(disposable)
    }

    /**
     * 取招工详情后自动发给老板
     */
    fun sendWorkDetailMessage(pid: Long, contacted: Boolean) {
        // Without a registered provider, the call is a no-op.
        val service = ServiceHelper.getServiceProvider(IWorkDetailService::class.java) ?: return
        val disposable = service.getWorkDetail<Any>(pid)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .subscribe({
                // A failed response sends nothing; its tip comes from the business-error
                // transformer.
                if (it.success()) {
                    service.sendToNewMsg(JsonProxy.instance().toJson(it.data), contacted)
                }
            }, SystemErrorConsumer.justNetError(this))
        add(disposable)
    }
}
