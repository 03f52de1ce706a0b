/*
 * Keeps a user's list of expected work addresses, loaded from WorkRepository and exposed to the UI
 * through LiveData. loadAddressListData fetches the list, selects or inserts a given or locally
 * saved city, and uploads the list if it exceeds MAX_ADDRESS_SIZE. Selecting, adding or removing
 * changes the loaded list in place, then calls flushed() so observers redraw, and then
 * postAddressListData uploads the list. The companion method does the same merge and upload
 * without a ViewModel and finishes no earlier than a given uptime.
 */
package com.torlanex.workimpl.viewmodel

import android.app.Application
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.torlanex.workimpl.bean.address.WorkExpectAddress.AddressResult
import com.torlanex.workimpl.bean.address.WorkExpectAddress.ExpectAddressItem
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.repo.WorkRepository
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.city.repo.NewCityDataRepo
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.subscribeIoObserveMain
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.processor.UnaidedTipsProcessor
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class WorkAddressViewModel(application: Application) : EasyAndroidViewModelKt(application) {


    private val workRepository by lazy { WorkRepository() }
    /**
     * Sole holder of the loaded result; addressListData is derived from it, so changes to that
     * list also change this value.
     */
    private val resultLiveData by lazy { MutableLiveData<AddressResult>() }
    /**
     * Set to true by saveToLocalCity each time a selection is saved; nothing here resets it.
     */
    var editSelectAddress: Boolean = false
    val addressListData: LiveData<MutableList<ExpectAddressItem>?> =
        Transformations.map(resultLiveData) { it?.addressList }

    //加载地址列表，未传入地址时使用本地保存的城市作为默认地址
    fun loadAddressListData(itemOuter: ExpectAddressItem?) {
        // With no argument, the first saved city is turned into an item carrying only its code,
        // POI name and coordinates.
        var item = itemOuter ?: SPCompatUtils.getFindWorkSelectedCity()?.map {
            ExpectAddressItem(
                cityCode = it.code,
                poiName = it.poiName,
                latitude = it.latitude,
                longitude = it.longitude
            )
        }?.getOrNull(0)

        // Marked selected before merging, so it is already selected if it gets inserted; other
        // items' flags are not cleared here.
        item?.select = true
        workRepository
            .getWorkerExpectAddressList()
            .map {
                //地址列表为空时补一个空列表
                it.data?.apply {
                    if (addressList == null) {
                        addressList = ArrayList<ExpectAddressItem>()
                    }
                }
                //已存在此位置的地址时选中它，否则插入到首位
                val index = it.data?.addressList?.indexOfFirst { it1 ->
                    it1.isSelectLocation(
                        item
                    )
                } ?: -1

                // When no item is given and nothing matches, the list is left as the server
                // returned it.
                if (index == -1 && item != null) {
                    it.data?.addressList?.add(0, item)
                } else if (index != -1) {
                    it.data?.addressList!![index].select = true
                }
                it
            }.flatMap { root ->
                if (root.success() && root.data != null && (root.data?.addressList?.size
                        ?: 0) > MAX_ADDRESS_SIZE
                ) {
                    //超过上限时将列表提交到后台
                    workRepository.postWorkerExpectAddressList(root.data!!).flatMap {
                        // The upload's reply is dropped and the merged root is passed on, so 16 or
                        // more items trigger an upload but the UI still gets the local list.
                        Observable.just(root)
                    }
                } else {
                    Observable.just(root)
                }
            }.loading(this)
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribeIo()
            ?.subscribe({
                it?.data?.apply {
                    if (addressList == null) {
                        addressList = ArrayList()
                    }
                }
                // postValue is used because subscribeIo may deliver this callback off the main
                // thread.
                resultLiveData.postValue(it?.data)
            }, {
                //接口报错后 填一个默认的数据
                val failData = AddressResult()
                failData.addressList = ArrayList()
                // On failure the list holds just the item, or is empty when no item or saved city
                // exists.
                if (item != null && failData.addressList.isNullOrEmpty()) {
                    failData.addressList?.add(item)
                }
                resultLiveData.postValue(failData)
            })?.apply { add(this) }
    }

    private fun postAddressListData() {
        // Uploads the current result, or an empty AddressResult if nothing has loaded yet; both
        // success and error refresh observers.
        workRepository.postWorkerExpectAddressList(resultLiveData.value ?: AddressResult())
            .loading(this)
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribeIoObserveMain()
            ?.subscribe({
                //刷新
                flushed()
            }, {
                //刷新
                flushed()
            })?.apply { add(this) }
    }

    //暂时只支持拿第一个选择的，没有选中项时取第一个
    fun getSelectItemAddress(): ExpectAddressItem? {
        // For flags [false, true, true] the second item is returned; with no selected item the
        // first is returned; an empty or missing list gives null.
        val value = addressListData.value
        return value?.firstOrNull {
            it.select
        } ?: value?.getOrNull(0)
    }

    /**
     * Clears every flag, then selects one; an out-of-range position leaves nothing selected and
     * saves nothing. Observers are not notified here, so callers call flushed().
     */
    fun setSelectItemAddress(position: Int) {
        addressListData.value?.forEach {
            it?.select = false
        }
        val item = addressListData.value?.getOrNull(position)
        item?.select = true
        item?.apply {
            saveToLocalCity(this)
        }
    }

    fun addAndEditAddress(item: ExpectAddressItem) {
        val addList = addressListData.value
        val id = item.id
        // index finds the entry being edited by id, while findIndex finds any entry with the same
        // location.
        val index =
            if (id != null && addList != null) addList.indexOfFirst { it.id == item.id } else -1
        //查找相同城市
        val findIndex = addList?.indexOfFirst { it.isSelectLocation(item) } ?: -1

        //编辑已有的地址
        if (index != -1) {
            val editItem = addList?.getOrNull(index)
            // The edited entry is replaced only when no entry already has this location; otherwise
            // the old entry stays and only the selection may change.
            if (findIndex == -1 && addList != null) {
                addList[index] = item
            }
            //继承下原来编辑的状态
            item.select = editItem?.select ?: false
            if (item.select) {
                setSelectItemAddress(index)
            }
        } else if (findIndex != -1) {
            //对应的城市相同
            setSelectItemAddress(findIndex)
        } else {
            // A new location goes first and becomes selected; with no loaded list nothing is
            // added.
            addList?.add(0, item)
            setSelectItemAddress(0)
        }
        //移除编辑
        item.id = null
        flushed()
        //同步到后台
        postAddressListData()
    }

    private fun saveToLocalCity(addressItem: ExpectAddressItem) {
        // If no city matches the code, nothing is saved, but editSelectAddress is still set.
        val city = NewCityDataRepo.getCityData(addressItem.cityCode)
        city?.apply {
            latitude = addressItem.latitude
            longitude = addressItem.longitude
            poiName = addressItem.poiName
            SPCompatUtils.saveFindWorkSelectedCity(listOf(this))
        }
        editSelectAddress = true
    }

    private fun flushed() {
        // Setting the same object again makes observers see changes made in place; setValue
        // requires the main thread.
        resultLiveData.value = resultLiveData.value
    }

    fun removeAddress(position: Int) {
        val addList = addressListData.value
        // An out-of-range position throws here; when one entry remains it is forced to be
        // selected.
        addList?.removeAt(position)
        //长度为1 只能是选择状态
        if (addList != null && addList.size == 1) {
            addList.getOrNull(0)?.select = true
        }
        flushed()
        postAddressListData()
    }

    companion object {

        /**
         * The caller owns the returned Disposable. runnable runs after both success and failure.
         */
        @JvmStatic
        fun postExpectAddressItem(
            activity: FragmentActivity,
            resultItem: RxBusAddressBean,
            closeTime: Long,
            runnable: Runnable
        ): Disposable {
            val item = ExpectAddressItem()
            //需要转换为城市code
            item.cityCode =
                if (!resultItem.adCode.isNullOrEmpty()) resultItem.adCode else if (!resultItem.cityCode.isNullOrEmpty()) resultItem.cityCode else resultItem.provinceCode
            item.latitude = "${resultItem.latitude}"
            item.longitude = "${resultItem.longitude}"
            item.poiName = resultItem.snippet
            //获取云端地址列表，列表中没有此位置时插入到首位后再提交
            val workRepository = WorkRepository()
            return workRepository.getWorkerExpectAddressList().map {
                if (!item.isSelectLocation(it.data?.addressList)) {
                    it.data?.addressList?.add(0, item)
                }
                it.data
            }.flatMap {
                workRepository.postWorkerExpectAddressList(it)
            }.flatMap {
                var observeTmp = Observable.just(it)
                // closeTime is an uptimeMillis timestamp: if it is 800 ms away, the result is
                // delayed 800 ms; if it has passed, there is no delay.
                val closeT = closeTime - SystemClock.uptimeMillis()
                if (closeT > 0) {
                    observeTmp = observeTmp.delay(closeT, TimeUnit.MILLISECONDS)
                }
                observeTmp
            }.loading(ActivityLoadingCountProcessor(activity, activity))
                .exceptionSystemOrBusiness()
                .toastException(UnaidedTipsProcessor(activity))
                .subscribeIoObserveMain()
                .subscribe({
                    runnable.run()
                }, {
                    runnable.run()
                })
        }
        /**
         * Lists with more entries than this are uploaded right after loading.
         */
        const val MAX_ADDRESS_SIZE = 15
    }
}
