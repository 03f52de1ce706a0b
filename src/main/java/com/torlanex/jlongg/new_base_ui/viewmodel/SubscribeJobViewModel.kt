/*
 * Supports a job-subscription screen with three independent calls to MApiOfWork. The
 * subscribed-job list is paged by city and jobKey at 20 items per page: refresh resets page to 1
 * and loadMore raises it, and then page 1 posts to listData while later pages post to
 * moreListData. setSubscribeJobStatus sends a JSON body that sets status to 1 and ignores the
 * response. getMySubscribeJob posts the user's current subscription to selectData. Set city and
 * jobKey before calling refresh, since both start empty.
 */
package com.torlanex.jlongg.new_base_ui.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.subscribe.MySubscribeJobBean
import com.torlanex.workimpl.bean.worklist.WorkListEntityResult
import com.torlanex.workimpl.net.MApiOfWork
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.HashMap

class SubscribeJobViewModel(application: Application) : EasyAndroidViewModel(application) {

    /**
     * 订阅工种列表
     */
    var listData: MutableLiveData<WorkListEntityResult> = MutableLiveData()

    /**
     * 加载更多
     */
    var moreListData: MutableLiveData<WorkListEntityResult> = MutableLiveData()

    /**
     * 我的订阅数据
     */
    var selectData: MutableLiveData<MySubscribeJobBean> = MutableLiveData()

    /**
     * 页码
     */
    var page: Int = 1

    /**
     * 城市
     */
    var city: String = ""

    /**
     * 工种
     */
    var jobKey: String = ""


    /**
     * 获取订阅工种列表
     */
    private fun getSubscribeJobList() {
        // Sends the page as a string, along with city, jobKey and a page size of 20.
        mCompositeDisposable.add(
                ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                        .getSubscribeJobList(page.toString(), city, jobKey, 20)
                        .subscribeOn(Schedulers.io())
                        .compose(LoadingCountProcessTransformer(this))
                        .doOnError { Log.i("NSJ", "异常=" + it.message) }
                        .subscribe({
                            // Responses not flagged as successful are dropped, and errors are only
                            // logged by doOnError, so observers get no update in either case.
                            if (it.success()) {
                                // Pages after the first go to moreListData so the screen can
                                // append them.
                                if (page > 1) {
                                    moreListData.postValue(it.data)
                                } else {
                                    listData.postValue(it.data)
                                }
                            }
                        }, {})

        )
    }

    /**
     * 设置订阅状态
     */
    fun setSubscribeJobStatus() {
        // The map is turned into a JSONObject and then into a string, so the body sent is
        // {"status":1}.
        val map = HashMap<String, Any>()
        map["status"] = 1
        // The body is sent with the media type application/json; charset=utf-8. The success
        // callback is empty, so the view model keeps no state about this call, and errors are only
        // logged.
        mCompositeDisposable.add(ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                .setSubscribeJobStatus(JSONObject(map)
                        .toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
                .subscribeOn(Schedulers.io())
                .compose(LoadingCountProcessTransformer(this))
                .subscribe({

                }, { Log.i("NSJ", "异常=" + it.message) })
        )

    }

    /**
     * 获取我的订阅数据
     */
    fun getMySubscribeJob() {
        // This call has no parameters and does not read page, city or jobKey.
        mCompositeDisposable.add(
                ApiManager.getAnnotationApiService(MApiOfWork::class.java)
                        .getMySubscribeJob()
                        .subscribeOn(Schedulers.io())
                        .compose(LoadingCountProcessTransformer(this))
                        .subscribe({
                            // Only successful responses update selectData, and failures are only
                            // logged.
                            if (it.success()) {
                                selectData.postValue(it.data)
                            }
                        }, { Log.i("NSJ", "异常=" + it.message) })
        )
    }


    /**
     * 加载更多
     */
    fun loadMore() {
        // For example, page 2 becomes 3, and the result goes to moreListData.
        page = ++page
        getSubscribeJobList()
    }


    /**
     * 刷新：重置数据页码，获取数据
     */
    fun refresh() {
        // Resetting to 1 makes the next result replace listData.
        page = 1
        getSubscribeJobList()
    }
}
