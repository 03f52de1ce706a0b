/*
 * Reads and writes the server-side switch for the ad pop-up, and publishes the result through
 * openPopFrameLive. Each request runs on the io scheduler and is observed on the main thread,
 * which is where LiveData.value may be assigned. A failed or unsuccessful response leaves the live
 * value unchanged.
 */
package com.torlanex.userimpl.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torlanex.userimpl.repo.SetModuleRepository
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 单项设置：广告弹框开关(服务端用户信息配置)
 */
class SingleItemSettingViewModel(application: Application) : EasyAndroidViewModel(application) {
    private val mRepository = SetModuleRepository()

    /** 弹框开关是否开启 */
    val openPopFrameLive = MutableLiveData<Boolean>()

    fun getUserInfoConfig() {
        add(mRepository.getUserInfoConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success()) {
                    // A success with null data gives null == 1, which is false, so the switch
                    // shows as off.
                    openPopFrameLive.value = it.data?.open_pop_frame == 1
                }
            }, { }))
    }

    /**
     * @param status "1" 开启 "0" 关闭；成功后才更新开关
     */
    fun setUserInfoConfig(status: String) {
        val params = HashMap<String, Any>()
        params["open_pop_frame"] = status
        add(mRepository.updateUserInfoConfig(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({
                if (it.success()) {
                    // Only the exact string "1" maps to true; "0" or any other string maps to
                    // false.
                    openPopFrameLive.value = status == "1"
                }
            }, { }))
    }
}
