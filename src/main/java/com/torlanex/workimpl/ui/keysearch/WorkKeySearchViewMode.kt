/*
 * Fetches one page of the job list, 20 rows at a time, from WorkListRepository and publishes it to
 * mJobLiveData on the main thread. Each subscription is handed to add(...). A failed, data-less or
 * empty response publishes null, which the activity reads as an empty first page or as the end of
 * paging.
 */
package com.torlanex.workimpl.ui.keysearch

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.repo.WorkListRepository
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.android.schedulers.AndroidSchedulers

class WorkKeySearchViewMode(application: Application) : EasyAndroidViewModelKt(application) {
    var mJobLiveData = MutableLiveData<List<WorkListEntity>>()

    fun getSearchList(
        page: Int, cityCode: String?, workTypeId: String?, labelCode: String?, sort: Int = 1
    ) {
        add(WorkListRepository.getFindJobList(
            cityCode, workTypeId, sort, null, page, 20, null, null, null, null, null, null, null, null, 1, labelCode
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Null if the call failed or the response carried no data.
                val list = it.let { resp ->
                    if (resp.success() && resp.data != null) resp.data else null
                }?.list
                if (!list.isNullOrEmpty()) {
                    mJobLiveData.value = list
                } else {
                    mJobLiveData.value = null
                }
            })
    }

}
