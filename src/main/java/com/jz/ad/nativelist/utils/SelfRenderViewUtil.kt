package com.jz.ad.nativelist.utils

import android.content.Context
import android.view.View
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo

/**
 * Binds the material of a self-rendered TopOn native ad into the app's own ad view.
 */
object SelfRenderViewUtil {

    /**
     * The TopOn SDK in this build serves no ads, and its material carries no texts or images, so
     * there is nothing to bind and no clickable view to add to [nativePrepareInfo].
     */
    @JvmStatic
    fun bindSelfRenderViewForDailyFlow(
        context: Context,
        adMaterial: ATNativeMaterial?,
        selfRenderView: View,
        nativePrepareInfo: ATNativePrepareInfo?
    ) {
    }
}
