/*
 * Loads the detail of a pending recruitment with its work type properties included, so the host
 * page can refill the form. Each call adds its Disposable to the view model.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jz.basic.network.ApiManager
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.net.MApiOfWork

/**
 * 发布招工页（宿主）的 VM：再次编辑待发布招工时拉取其详情
 */
class PublishRecruitmentViewModel(app: Application) : EasyAndroidViewModelKt(app) {
    /** 待发布招工的详情 */
    val mWorkDetailInfoLiveData = MutableLiveData<WorkDetailRepo>()

    fun getDetail(pid: Long) {
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getRecruitmentDetail(pid.toString(), get_work_type_properties = true)
            .subscribeIo()
            .exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribe({
                // Posts it.data unchanged, so observers can receive null when the response has no
                // data.
                mWorkDetailInfoLiveData.postValue(it.data)
            }, {}).let { add(it) }
    }
}
