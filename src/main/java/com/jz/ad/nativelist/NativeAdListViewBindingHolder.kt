/*
 * Picks the ad row layout from the platform flag and wraps its binding in a ViewBindingHolder. The
 * parent is the list that will hold the row, and it supplies the inflater's context.
 */
package com.jz.ad.nativelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jz.ad.databinding.AdItemNativeAdListTopnonBinding
import com.jz.ad.databinding.AdItemNativeAdSigmobBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder

/**
 * Creates the holder of a native ad row: TopOn when [isTopOn], Sigmob otherwise.
 */
class NativeAdListViewBindingHolder(private val parent: ViewGroup, private val isTopOn: Boolean) {

    fun createViewHolder(): ViewBindingHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = if (isTopOn) {
            // Attach false leaves adding the row to the list itself; the parent only supplies
            // layout params.
            AdItemNativeAdListTopnonBinding.inflate(inflater, parent, false)
        } else {
            AdItemNativeAdSigmobBinding.inflate(inflater, parent, false)
        }
        return ViewBindingHolder(binding)
    }
}
