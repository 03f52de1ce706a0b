/*
 * Exposes two read-only LiveData streams, the sticky config and the reservation result. Each is
 * backed by a private MutableLiveData, so only this class can set values.
 */
package com.torlanex.workimpl.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.torlanex.workimpl.bean.sticky.StickyConfigEntity
import com.torlanex.workimpl.bean.sticky.StickyResult

/** 预约置顶页 */
class StickySubscribeViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    /**
     * It starts with no value, so observers receive nothing until a value is set.
     */
    private val mStickyConfigLive = MutableLiveData<StickyConfigEntity>()

    /** 预约置顶配置 */
    val stickyConfigLive: LiveData<StickyConfigEntity>
        get() = mStickyConfigLive

    private val mStickyResultLive = MutableLiveData<StickyResult>()

    /** 预约结果 */
    val stickyResultLive: LiveData<StickyResult>
        get() = mStickyResultLive
}
