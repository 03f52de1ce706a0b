/*
 * Fetches one page of contact or browse records through getCallMeRecord and publishes the list to
 * listDataLiveData, leaving page tracking to the caller.
 */
package com.torlanex.jlongg.new_base_ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean
import com.torlanex.jlongg.new_base_ui.model.ContactApi
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.schedulers.Schedulers

class CallMeRecordViewModel(application: Application) : EasyAndroidViewModel(application) {

    /**
     * 沟通记录
     */
    var listDataLiveData: MutableLiveData<List<ContactRecordBean.ContactRecordDataBean>> = MutableLiveData()

    /**
     * @param page 分页
     * @param pid 项目id 0表示全部
     * @param type 1沟通记录、2浏览记录
     */
    fun getRecordList(page: Int, pid: Int, type: Int) {
        // The page size is fixed at 20, and pid 0 asks for every project.
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(ContactApi::class.java)
                .getCallMeRecord(page, 20, type, pid)
                .subscribeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe(
                        {
                            // postValue is used because the callback may run on the io thread that
                            // subscribeOn selects.
                            listDataLiveData.postValue(it.data.list)
                        },
                        {
                            // On any error observers receive null, so null means a failed load
                            // rather than an empty page.
                            listDataLiveData.postValue(null)
                        }
                )

        )
    }
}
