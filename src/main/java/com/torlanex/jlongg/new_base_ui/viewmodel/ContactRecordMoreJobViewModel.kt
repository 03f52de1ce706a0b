/*
 * Pages through another user's jobs, chosen by uid, using the same refresh and loadMore scheme:
 * page 1 posts to listData and later pages post to moreListData. Unlike the record lists, each
 * post carries the whole ContactRecordMoreJobBean rather than a list. Every successful page also
 * posts the user's nickname. uid starts empty and must be set before calling refresh.
 */
package com.torlanex.jlongg.new_base_ui.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordMoreJobBean
import com.torlanex.jlongg.new_base_ui.model.ContactApi
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.schedulers.Schedulers

class ContactRecordMoreJobViewModel(application: Application) : EasyAndroidViewModel(application) {

    /**
     * 沟通记录数据
     */
    var listData: MutableLiveData<ContactRecordMoreJobBean> = MutableLiveData()

    /**
     * 更多沟通数据
     */
    var moreListData: MutableLiveData<ContactRecordMoreJobBean> = MutableLiveData()


    /**
     * This is refreshed from every successful page, later pages included.
     */
    var userNickName: MutableLiveData<String> = MutableLiveData()

    /**
     * 页码
     */
    var page: Int = 1

    /**
     * 对方的uid
     */
    var uid: String = ""


    /**
     * Reads page and uid at call time and sends page as a string.
     */
    private fun getContactRecordMoreJob() {
        mCompositeDisposable.add(
                ApiManager.getAnnotationApiService(ContactApi::class.java)
                        .getMoreJob(page.toString(), uid)
                        .subscribeOn(Schedulers.io())
                        .doOnError {
                            // Logs the error before it reaches subscribe, whose error handler does
                            // nothing, so the log is the only trace of a failure.
                            Log.i("NSJ","异常="+it.message)
                        }
                        .compose(LoadingCountProcessTransformer(this))
                        .subscribe({
                            if (it.success()) {
                                // The nickname is posted before the page check, so it updates on
                                // every successful page.
                                userNickName.postValue(it.data.nick_name)
                                // Routing by page lets observers tell a first load from an
                                // appended one.
                                if (page > 1) {
                                    moreListData.postValue(it.data)
                                } else {
                                    listData.postValue(it.data)
                                }
                            }
                        }, { })
        )
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // For example, page 1 becomes 2, so the bean lands in moreListData.
        page = ++page
        getContactRecordMoreJob()
    }


    /**
     * 刷新：重置数据页码，获取数据
     */
    fun refresh() {
        // Resetting to 1 routes the next result to listData.
        page = 1
        getContactRecordMoreJob()
    }
}
