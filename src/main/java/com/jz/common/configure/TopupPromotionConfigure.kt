/*
 * Lazily created singleton that queries the top-up promotion on the IO scheduler each time
 * active() is called. lotterySwitch becomes true only when the response succeeds and its data says
 * so, and ingressOfMine is pushed to the LiveData for observers. A failed or unsuccessful request
 * leaves both values as they were.
 */
package com.jz.common.configure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.basic.network.ApiManager
import com.jz.common.keel.model.dto.promotion.IngressOfMineDto
import com.jz.common.keel.net.ApiOfCommon
import io.reactivex.schedulers.Schedulers

/**
 * 进行中的充值活动配置(启动主页时查询)
 */
class TopupPromotionConfigure private constructor() {
    private val mIngressOfMineLive = MutableLiveData<IngressOfMineDto?>(null)
    val ingressOfMineLive: LiveData<IngressOfMineDto?> get() = mIngressOfMineLive

    /** 是否开启充值抽奖 */
    @Volatile
    var lotterySwitch: Boolean = false
        private set

    /** 查询活动配置 */
    fun active() {
        ApiManager.getAnnotationApiService(ApiOfCommon::class.java).getTopupPromotion()
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.success()) {
                    lotterySwitch = it.data?.lotterySwitch == true
                    // postValue is used because this subscriber runs on an IO thread, where
                    // setValue would throw.
                    mIngressOfMineLive.postValue(it.data?.ingressOfMine)
                }
            }, { })
    }

    companion object {
        @JvmStatic
        val instance: TopupPromotionConfigure by lazy { TopupPromotionConfigure() }
    }
}
