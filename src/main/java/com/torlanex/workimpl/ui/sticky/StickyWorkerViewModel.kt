/*
 * queryUserInfo supplies the default cities, getStickyPageConfig prices a city set and day count,
 * and stickyWorker and stickyCancel both submit through workerSticks. For those two, the action is
 * whatever the caller puts in params. Results land in separate LiveData objects. A failed submit
 * posts null to the result and, for a failed response, its message to mStickyWorkerError. Every
 * subscription is added to the view model.
 */
package com.torlanex.workimpl.ui.sticky

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.sticky.StickyWorkerConfigBean
import com.torlanex.workimpl.bean.sticky.StickyWorkerResult
import com.torlanex.workimpl.bean.sticky.UrgentSelectDayBean
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.net.NApiOfWork
import com.jz.basic.network.ApiManager
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.extension.exceptionSystem
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

/**
 * 找活名片加急：按所选地区和天数取价格配置，提交加急 / 取消加急
 */
class StickyWorkerViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    /** 加急价格配置 */
    val mStickyConfigLiveData = MutableLiveData<StickyWorkerConfigBean?>()

    /** 加急提交结果；失败时为 null */
    val mStickyWorkerResultLiveData = MutableLiveData<StickyWorkerResult?>()

    /** 用户期望工作的城市（默认加急范围） */
    val mUSerWorkerCityLiveData = MutableLiveData<List<CityDataBean>?>()

    /** 加急失败的提示 */
    val mStickyWorkerError = MutableLiveData<String?>()

    /** 取消加急成功 */
    val mStickyWorkerCancel = MutableLiveData<Boolean>()

    /**
     * Both getters look the service up on each access rather than caching it.
     */
    private val mApi get() = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
    private val nApi get() = ApiManager.getAnnotationApiService(NApiOfWork::class.java)

    /** 可选的加急天数，默认选中第一项 */
    fun getUrgentSelectDayData(): List<UrgentSelectDayBean> =
        listOf(UrgentSelectDayBean(1, true), UrgentSelectDayBean(3), UrgentSelectDayBean(7), UrgentSelectDayBean(15))

    fun markVisitEvent(from: Int) {
        AppMarKEventUtil.initialize().visitPage(PAGE, from)
    }

    /** 加急提交结果的打点 */
    fun markEvent(isCommit: Boolean) {
        // Records a click on the confirm button, sending 1 when the urgent order was committed and
        // 0 otherwise.
        AppMarKEventUtil.initialize().clickButton(PAGE, 0, "确定加急", "main", if (isCommit) 1 else 0)
    }

    /** 按地区（逗号分隔的城市编码）和天数取加急价格配置 */
    fun getStickyPageConfig(cities: String, dayNum: Int) {
        // The third argument is fixed at 0, and cities is sent exactly as given.
        nApi.getUrgentConfig(STICK_TYPE, cities, 0, dayNum)
            .exceptionSystem()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe({
                // A failed response posts nothing, so the previous config stays.
                if (it.success()) mStickyConfigLiveData.postValue(it.data)
            }, {}).let { add(it) }
    }

    /** 用户期望工作的城市，作为默认加急范围 */
    fun queryUserInfo() {
        mApi.getWorkerExpectAddressList()
            .subscribeIo()
            .subscribe({
                // City codes unknown to CityDataRepo are dropped, and duplicate codes keep their
                // first city, so codes A, B, A give two cities. A null address list posts an empty
                // list.
                val cities = it.data?.addressList.orEmpty()
                    .mapNotNull { address -> CityDataRepo.getCityByCityCode(address.cityCode) }
                    .distinctBy { city -> city.code }
                mUSerWorkerCityLiveData.postValue(cities)
            }, {}).let { add(it) }
    }

    /** 提交加急（action=online） */
    fun stickyWorker(params: HashMap<String, Any>) {
        // params is copied into a map with nullable values for the API, so this call leaves the
        // caller's map untouched.
        mApi.workerSticks(HashMap<String, Any?>(params))
            .exceptionSystem()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe({
                if (it.success()) {
                    // A success without data still posts an empty result, so observers can tell
                    // success (non-null) from failure (null).
                    mStickyWorkerResultLiveData.postValue(it.data ?: StickyWorkerResult())
                } else {
                    mStickyWorkerResultLiveData.postValue(null)
                    mStickyWorkerError.postValue(it.msg)
                }
            }, {
                // A thrown error also posts null, but it leaves mStickyWorkerError untouched.
                mStickyWorkerResultLiveData.postValue(null)
            }).let { add(it) }
    }

    /** 取消加急（action=offline） */
    fun stickyCancel(params: HashMap<String, Any>) {
        mApi.workerSticks(HashMap<String, Any?>(params))
            .exceptionSystem()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe({
                // Only true is ever posted here. A failed response sets mStickyWorkerError
                // instead, and a thrown error posts nothing.
                if (it.success()) mStickyWorkerCancel.postValue(true) else mStickyWorkerError.postValue(it.msg)
            }, {}).let { add(it) }
    }

    companion object {
        /**
         * Page path shared by the visit and click events.
         */
        private const val PAGE = "/top/work/card"
        /** 找活名片加急 */
        private const val STICK_TYPE = "worker"
    }
}
