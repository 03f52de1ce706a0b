/*
 * Each helper binds one ad row entirely in its init block, so constructing one per bind does the
 * work. Each casts the holder's binding to its own layout binding, so the holder must have been
 * inflated from that layout. Each also tags the item view with the bean and hides the row while
 * the ad object is missing.
 */
package com.torlanex.workimpl.bean.nativead

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jz.ad.databinding.AdItemNativeAdListTopnonBinding
import com.jz.ad.databinding.AdItemNativeAdScopeBinding
import com.jz.ad.databinding.AdItemNativeAdSigmobBinding
import com.jz.ad.nativelist.interf.INativeAdListAdapter
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder

/**
 * 绑定 Scope 广告行：把广告视图放进容器；没有广告视图时隐藏该行。
 */
class ScopeNativeAdViewHolderHelper(
    holder: ViewBindingHolder<ViewBinding>,
    bean: ScopeNativeAdWorkListBean,
    adapter: INativeAdListAdapter?
) {
    init {
        val binding = holder.viewBinding as AdItemNativeAdScopeBinding
        holder.itemView.tag = bean
        val adView = bean.adView
        // A recycled row may still hold the last ad view, so the container is emptied first.
        binding.flAdContainer.removeAllViews()
        if (adView == null) {
            binding.root.visibility = View.GONE
        } else {
            (adView.parent as? ViewGroup)?.removeView(adView)
            binding.flAdContainer.addView(adView)
            binding.root.visibility = View.VISIBLE
        }
    }
}

/**
 * 绑定 TopOn 广告行：行上记下广告 bean 以便回收时释放；广告未加载时隐藏该行。
 */
class TopOnNativeAdViewHolderHelper(
    holder: ViewBindingHolder<ViewBinding>,
    bean: TopOnNativeAdWorkListBean,
    beanList: MutableList<TopOnNativeAdWorkListBean>,
    adapter: INativeAdListAdapter?
) {
    init {
        val binding = holder.viewBinding as AdItemNativeAdListTopnonBinding
        holder.itemView.tag = bean
        // Rebinding the same row does not add the bean twice.
        if (!beanList.contains(bean)) beanList.add(bean)
        val nativeAd = bean.nativeAd
        if (nativeAd == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            nativeAd.renderAdContainer(binding.nativeAdView, binding.selfRenderView)
        }
    }
}

/**
 * 绑定 Sigmob 广告行：广告数据未就绪时隐藏该行。
 */
class SigmobNativeAdViewHolderHelper(
    holder: ViewBindingHolder<ViewBinding>,
    bean: SigmobNativeAdWorkListBean,
    adapter: INativeAdListAdapter?
) {
    init {
        val binding = holder.viewBinding as AdItemNativeAdSigmobBinding
        holder.itemView.tag = bean
        binding.root.visibility = if (bean.nativeAdData == null) View.GONE else View.VISIBLE
    }
}
