/*
 * Pages through contact or browse records. refresh sets page to 1 and loadMore raises it, and both
 * then call one private fetch that reads type, page and from at call time. The result is routed by
 * page: page 1 goes to listData and later pages go to moreListData, so observers can replace the
 * list or append to it. Set type and from before calling refresh, because type defaults to "2" and
 * from to 0.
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

class ContactRecordFragmentViewModel(application: Application) : EasyAndroidViewModel(application) {

    /**
     * 沟通记录数据
     */
    var listData: MutableLiveData<List<ContactRecordBean.ContactRecordDataBean>> = MutableLiveData()

    /**
     * 更多沟通数据
     */
    var moreListData: MutableLiveData<List<ContactRecordBean.ContactRecordDataBean>> = MutableLiveData()


    /**
     * 类型
     * 1、沟通记录
     * 2、浏览记录
     */
    var type: String = "2"

    /**
     * 页码
     */
    var page: Int = 1

    /**
     * 来源
     */
    var from: Int = 0


    /**
     * Sends page as a string together with the current type and from.
     */
    private fun getContactRecord() {
        mCompositeDisposable.add(
                ApiManager.getAnnotationApiService(ContactApi::class.java)
                        .getContactRecord(page.toString(), type, from)
                        .subscribeOn(Schedulers.io())
                        .compose(LoadingCountProcessTransformer(this))
                        .subscribe({
                            // Responses not flagged as successful are dropped without any LiveData
                            // update, and errors are only printed, so observers hear nothing in
                            // those cases.
                            if (it.success()) {
                                if (page > 1) {
                                    moreListData.postValue(it.data.list)
                                } else {
                                    listData.postValue(it.data.list)
                                }
                            }
                        }, { it.printStackTrace() })
        )
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // Raises page by one, for example from 1 to 2, so this result goes to moreListData.
        page = ++page
        getContactRecord()
    }


    /**
     * 刷新：重置数据页码，获取数据
     */
    fun refresh() {
        // Resetting page to 1 makes the fetch post to listData.
        page = 1
        getContactRecord()
    }
}
