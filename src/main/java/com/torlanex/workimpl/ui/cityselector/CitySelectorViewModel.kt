/*
 * Reads the full city table on a worker thread and publishes it through mAllCityLiveData for the
 * page to observe. A failed read posts an empty list, so after getAllCityData the observers always
 * receive a value.
 */
package com.torlanex.workimpl.ui.cityselector

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.Observable

/**
 * 选城市页：先在工作线程读入本地城市表，读完后页面才配置城市选择器。
 */
class CitySelectorViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    private val _mAllCityLiveData = MutableLiveData<List<CityDataBean>>()
    val mAllCityLiveData: LiveData<List<CityDataBean>> get() = _mAllCityLiveData

    /**
     * postValue is used because the result arrives on a background thread; the subscription is
     * passed to add so the view model keeps hold of it.
     */
    fun getAllCityData() {
        Observable.fromCallable { CityDataRepo.getAllCityDataList() }
            .subscribeIo()
            .subscribe({ _mAllCityLiveData.postValue(it) }, { _mAllCityLiveData.postValue(emptyList()) })
            .let { add(it) }
    }
}
