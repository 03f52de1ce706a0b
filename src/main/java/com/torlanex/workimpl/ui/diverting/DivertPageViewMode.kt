/*
 * Fetches one page of job posts for a given city and work type and posts it to mFitJobLiveData on
 * the main thread, so the page can set it without switching threads.
 */
package com.torlanex.workimpl.ui.diverting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.repo.WorkListRepository
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 记工/记账后的导流页：按记录所在城市与工种取招工列表（综合排序），20 条一页。
 * 请求失败时发出 null，页面按空数据处理。
 */
class DivertPageViewMode(application: Application) : EasyAndroidViewModelKt(application) {
    val mFitJobLiveData = MutableLiveData<List<WorkListEntity>?>()

    fun getWorkListData(cityCode: String?, workTypeId: String?, page: Int) {
        // The subscription is passed to add, and the third argument to the repository is always
        // null.
        add(WorkListRepository.getFindJobListFromMix(cityCode, workTypeId, null, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response that arrives but is not successful is treated like a network error
                // and yields null, as does a successful one without data.
                mFitJobLiveData.value = if (it.success()) it.data?.list else null
            }, {
                mFitJobLiveData.value = null
            }))
    }
}
