/*
 * Loads the cancellation reasons and submits the cancellation request. Both go through MApiOfUser
 * on the io scheduler, with results delivered on the main thread. The reason list is exposed
 * read-only through getCancelReasonListLive, while cancelAccountResult carries the raw response so
 * that the page decides what counts as success.
 */
package com.torlanex.userimpl.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.userimpl.bean.CancellationReasonBean
import com.torlanex.userimpl.net.MApiOfUser
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 账号注销：原因列表与注销请求
 */
class AccountCancellationViewModel(application: Application) : EasyAndroidViewModel(application) {
    private val cancelReasonListLive = MutableLiveData<List<CancellationReasonBean>>()
    val cancelAccountResult = MutableLiveData<RespRoot<Any>>()

    fun getCancelReasonListLive(): LiveData<List<CancellationReasonBean>> = cancelReasonListLive

    fun getAccountCancelReasonList() {
        add(ApiManager.getAnnotationApiService(MApiOfUser::class.java)
            .getAccountCancelReasonList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                if (resp.success()) {
                    // Null data becomes an empty list. A failed response or a network error leaves
                    // the previous value unchanged.
                    cancelReasonListLive.value = resp.data.orEmpty()
                        .map { CancellationReasonBean(it.id, it.name) }
                }
            }, { }))
    }

    fun accountCancellation(params: Map<String, Any>) {
        // Only this request counts toward the loading state; loading the reasons runs without it.
        add(ApiManager.getAnnotationApiService(MApiOfUser::class.java)
            .accountCancellation(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({ cancelAccountResult.value = it }, {
                // A network error is turned into a RespRoot with code -1, so observers handle it
                // like any other failed response.
                cancelAccountResult.value = RespRoot(-1, "网络异常，请稍后重试", null)
            }))
    }
}
