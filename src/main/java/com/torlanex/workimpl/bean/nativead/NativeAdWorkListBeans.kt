/*
 * Ad row types mixed into a WorkListEntity list. Each carries one network's ad object, and its
 * helper hides the row while that field is null.
 */
package com.torlanex.workimpl.bean.nativead

import android.view.View
import com.anythink.nativead.api.NativeAd
import com.torlanex.workimpl.bean.worklist.WorkListEntity

/** 找活列表中的 Scope 原生广告行，adView 为已渲染好的广告视图 */
class ScopeNativeAdWorkListBean : WorkListEntity() {
    var adView: View? = null
}

/** 找活列表中的 TopOn 原生广告行 */
class TopOnNativeAdWorkListBean : WorkListEntity() {
    var nativeAd: NativeAd? = null
}

/** 找活列表中的 Sigmob 原生广告行 */
class SigmobNativeAdWorkListBean : WorkListEntity() {
    var nativeAdData: Any? = null
}
