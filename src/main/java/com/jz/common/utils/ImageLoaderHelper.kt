/*
 * Loads images into ImageViews through ImageLoaderProxy, choosing the placeholder and failure
 * drawables to fit each use. The methods that take Any? decide by runtime type. Strings pass
 * through HandleLoadImageUtils.getLoadUrl, except when loadPoster sees "://". Ints are treated as
 * drawable resource ids. Any other value, including null, is only logged as a warning. Each call
 * builds its own ImageLoaderOption, so no settings carry over between loads.
 */
package com.jz.common.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.jz.basic.imageloader.ImageLoaderOption
import com.jz.basic.imageloader.ImageLoaderProxy
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.DrawableTools
import com.jz.common.R

object ImageLoaderHelper {


    @JvmStatic
    fun loadAvatar(imageView: ImageView, link: String?, radius: Int? = null) {
        val option = ImageLoaderOption()
        // Rounding applies only when a radius is given. Center crop is then requested only if the
        // view's scaleType is already CENTER_CROP, so radius=8 on a FIT_CENTER view rounds the
        // corners without cropping.
        radius?.let {
            option.roundingRadius = it
            if (imageView.scaleType == ImageView.ScaleType.CENTER_CROP) {
                option.asCenterCrop()
            }
        }
        // The same default avatar serves as both placeholder and failure image.
        option.resFail = R.drawable.common_img_default_avatar
        option.resPlaceHolder = R.drawable.common_img_default_avatar
        ImageLoaderProxy.instance().loadInto(HandleLoadImageUtils.getLoadUrl(link), imageView, option)
    }

    @JvmStatic
    fun loadAvatarForMine(imageView: ImageView, link: String?) {
        val option = ImageLoaderOption()
        // This differs from loadAvatar only in its default drawable and in having no rounding.
        option.resFail = R.drawable.common_ic_user_avatar_default_head_image
        option.resPlaceHolder = R.drawable.common_ic_user_avatar_default_head_image
        ImageLoaderProxy.instance().loadInto(HandleLoadImageUtils.getLoadUrl(link), imageView, option)
    }

    fun loadFuncMainIcon(imageView: ImageView, link: Any?) {
        if (link is String) {
            val option = ImageLoaderOption()
            option.resFail = R.drawable.common_ic_func_placeholder
            option.resPlaceHolder = R.drawable.common_ic_func_placeholder
            ImageLoaderProxy.instance().loadInto(HandleLoadImageUtils.getLoadUrl(link), imageView, option)
        } else if (link is Int) {
            // Int links are turned into vector drawables directly, bypassing the loader and any
            // option. A null result falls back to the placeholder resource.
            val vectorDrawable: Drawable? = DrawableTools.getVectorDrawable(imageView.context, link)
            if (vectorDrawable != null) {
                imageView.setImageDrawable(vectorDrawable)
            } else {
                imageView.setImageResource(R.drawable.common_ic_func_placeholder)
            }
        } else {
            LogProxy.instance().w("ImageLoaderHelper", "其它类型暂未配置")
        }
    }

    fun loadFuncExtraIcon(imageView: ImageView, link: Any?) {
        val option = ImageLoaderOption()
        // Transparent placeholder and failure images mean a missing extra icon shows nothing.
        option.resFail = R.drawable.common_transparent
        option.resPlaceHolder = R.drawable.common_transparent
        if (link is String) {
            ImageLoaderProxy.instance().loadInto(HandleLoadImageUtils.getLoadUrl(link), imageView, option)
        } else if (link is Int) {
            // Unlike loadFuncMainIcon, Int links here go through the loader, with the transparent
            // option, via loadVectorDrawable.
            loadVectorDrawable(imageView, link, option)
        } else {
            LogProxy.instance().w("ImageLoaderHelper", "其它类型暂未配置")
        }
    }

    /**
     * 加载矢量图资源
     */
    fun loadVectorDrawable(imageView: ImageView, @DrawableRes vectorDrawableResId: Int, imageLoaderOption: ImageLoaderOption) {
        // The drawable is resolved here and handed to the loader along with the caller's option.
        val vectorDrawable = DrawableTools.getVectorDrawable(imageView.context, vectorDrawableResId)
        ImageLoaderProxy.instance().loadVectorDrawable(vectorDrawable, imageView, imageLoaderOption)
    }

    /**
     * Any? 统一
     */
    fun load(payload: Any?, target: ImageView) {
        // The option here is bare: no placeholder or failure image is set.
        val option = ImageLoaderOption()
        if (payload is String) {
            ImageLoaderProxy.instance().loadInto(HandleLoadImageUtils.getLoadUrl(payload), target, option)
        } else if (payload is Int) {
            ImageLoaderProxy.instance().loadInto(target.context, payload, target, option)
        } else {
            LogProxy.instance().w("ImageLoaderHelper", "其它类型暂未配置")
        }
    }

    /**
     * Any? 统一
     */
    fun loadPoster(payload: Any?, target: ImageView) {
        val option = ImageLoaderOption()
        option.resFail = R.drawable.common_placehplder_poster
        option.resPlaceHolder = R.drawable.common_placehplder_poster
        if (payload is String) {
            // Values that already contain "://" are used directly; other values, such as a
            // relative path, go through getLoadUrl.
            val url = if (payload.contains("://")) {
                payload
            } else HandleLoadImageUtils.getLoadUrl(payload)
            ImageLoaderProxy.instance().loadInto(url, target, option)
        } else if (payload is Int) {
            ImageLoaderProxy.instance().loadInto(target.context, payload, target, option)
        } else {
            LogProxy.instance().w("ImageLoaderHelper", "其它类型暂未配置")
        }
    }
}
