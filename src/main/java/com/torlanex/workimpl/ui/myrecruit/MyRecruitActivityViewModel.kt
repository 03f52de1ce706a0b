/*
 * Holds the recruitment screen's LiveData and fetches data through repository RxJava chains.
 * Results are delivered with postValue, since subscribers may run off the main thread.
 * checkJobsStatusList picks one job to announce and skips jobs whose pid is in the stored list of
 * already-shown dialogs. The VIP-tips flag follows a one-way rule in setShowVipTipsView.
 */
package com.torlanex.workimpl.ui.myrecruit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.torlanex.workimpl.repo.WorkerListRepository
import com.jz.common.bean.JobExpireData
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.schedulers.Schedulers

class MyRecruitActivityViewModel(app: Application) : EasyAndroidViewModelKt(app) {
    val mWorkInfoLiveData = MutableLiveData<WorkDetailRepo?>()
    val mJobStatusLiveData = MutableLiveData<JobExpireData>()
    //VIP提示视图的显示或隐藏
    private var _mShowVipTipsViewLiveData = MutableLiveData<Boolean>()
    val mShowVipTipsViewLiveData: LiveData<Boolean>
        get() = _mShowVipTipsViewLiveData

    /**
     * Once the value is false, every later call is ignored. Trace: null with true sets true; true
     * with true returns early; true with false sets false; after that, true is ignored.
     */
    fun setShowVipTipsView(isShow: Boolean) {
        if (_mShowVipTipsViewLiveData.value == true && isShow) {
            return
        }
        if (_mShowVipTipsViewLiveData.value == false) {
            return
        }
        _mShowVipTipsViewLiveData.value = isShow
    }


    fun getJobDetailInfo(pid: Long, show_properties: Boolean = true) {
        WorkRelatedRepository.getRecruitmentDetail(pid.toString(), show_properties = show_properties)
            .subscribeOn(Schedulers.io())
            .exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribe({
                mWorkInfoLiveData.postValue(it.data)
            }, {
                // Any failure posts null, so observers must treat a missing detail as the error
                // case.
                mWorkInfoLiveData.postValue(null)
            }).add()
    }

    /**
     *  查询当前职位是否在有效期内。
     */
    fun checkJobsStatusList() {
        WorkerListRepository.getMySelfListConfirm().subscribe({

            if (it.success() && it.data != null) {
                val list = it.data?.list
                if (list.isNullOrEmpty()) {
                    return@subscribe
                }

                val mList = SPCompatUtils.getJobInfoDialogStatusIsShowList()
                //取第一个未弹过窗的
                if (!mList.isNullOrEmpty()) {
                    // Here `it` is each list item. Example: pids 5, 7, 9 with stored 5 posts 7;
                    // with stored 5, 7, 9 nothing is posted.
                    it.data?.list?.find {
                        !mList.contains(it?.pid)
                    }?.let {
                        mJobStatusLiveData.postValue(it)
                    }
                } else { //正常取 下标 0的
                    it.data?.list?.firstOrNull()?.let {
                        mJobStatusLiveData.postValue(it)
                    }
                }
            }

        }, {
        }).add()
    }
}
