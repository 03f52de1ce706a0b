/*
 * Loads bundled font files from the app's assets into shared Typeface fields so views can reuse
 * them instead of reloading them each time; initTypeface must run first, because every field stays
 * null until then.
 */
package com.jz.common.utils

import android.content.Context
import android.graphics.Typeface

object AppTypefaceUtil {

    @JvmStatic
    fun initTypeface(context: Context) {

        mDINProMedium = Typeface.createFromAsset(context.assets, "fonts/DINPro-Medium.otf")
        mPFDinTextCompPro = Typeface.createFromAsset(context.assets, "fonts/DINPro-Medium.otf")
        mAlimamaShuHeiTiBold =
            Typeface.createFromAsset(context.assets, "fonts/Alimama_ShuHeiTi_Bold.ttf")
        mOutFitMediumBold =
            Typeface.createFromAsset(context.assets, "fonts/Outfit-Medium.ttf")


    }

    @JvmStatic
    var mDINProMedium: Typeface? = null
        /**
         * The setter is private, so only initTypeface assigns these fields; Java callers read them
         * through static getters.
         */
        private set

    @JvmStatic
    var mPFDinTextCompPro: Typeface? = null
        private set

    @JvmStatic
    var mAlimamaShuHeiTiBold: Typeface? = null
        private set

    @JvmStatic
    var mOutFitMediumBold: Typeface? = null
        private set
}
