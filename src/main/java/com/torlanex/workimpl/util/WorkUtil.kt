/*
 * Two view helpers: one loads a rounded, center-cropped avatar, and the other joins mapped list
 * values into a single string.
 */
package com.torlanex.workimpl.util

import android.content.Context
import android.widget.ImageView
import com.jz.basic.imageloader.ImageLoaderOption
import com.jz.basic.imageloader.ImageLoaderProxy

object WorkUtil {

    /** 加载圆形头像；url 为空时清空图片 */
    @JvmStatic
    fun setHeadImage(context: Context?, imageView: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            return
        }
        val option = ImageLoaderOption().asCenterCrop()
        // The radius is half of Int.MAX_VALUE, far larger than any view's size, and is applied
        // together with the center crop set above.
        option.roundingRadius = Int.MAX_VALUE / 2
        // When context is null, the image view's own context is used for the load.
        ImageLoaderProxy.instance().loadInto(context ?: imageView.context, url, imageView, option)
    }

    /** 取 list 中每项的 selector 值用 separator 连接；list 为空时为空串 */
    @JvmStatic
    fun <T> joinToString(list: List<T>?, separator: String, selector: (T) -> Any?): String =
        list?.joinToString(separator) { selector(it)?.toString().orEmpty() } ?: ""
}
