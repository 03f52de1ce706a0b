package com.torlanex.jlongg.new_base_ui.fragment

import com.anythink.nativead.api.NativeAd
import com.jz.ad.nativelist.NativeAdFlowListManager
import com.ubixnow.adtype.nativead.api.UMNNativeAdBean

/**
 * 联系记录的两个列表页：由页面统一加载信息流广告后分发给当前列表
 */
interface IContactRecord {

    /** 绑定页面的信息流广告管理器，页面销毁时传 null 解绑 */
    fun bindNativeAdFlowListManager(nativeAdFlowListManager: NativeAdFlowListManager?)

    /** 广告加载完成 */
    fun onNativeAdLoadedListener(nativeAd: NativeAd?, umnNativeAdBean: UMNNativeAdBean?)

    /** 加载广告 */
    fun loadNativeAd()
}
