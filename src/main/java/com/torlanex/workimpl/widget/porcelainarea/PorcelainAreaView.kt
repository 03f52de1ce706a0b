/*
 * A horizontal row of equally wide entries, each an icon above a name, built from a config list.
 * setData rebuilds the row from scratch and hides the view for a null or empty list. Taps go to
 * the one callback registered through onItemClickCallback. That callback is read at tap time, so
 * it can be set before or after the data.
 */
package com.torlanex.workimpl.widget.porcelainarea

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanex.workimpl.bean.worklist.PorcelainAreaConfigBean
import com.jz.basic.imageloader.ImageLoaderProxy
import com.jz.basic.tools.DisplayUtils

/**
 * 找活首页"元气满满"瓷片区：一行并排的入口（图标+名称），点击交给 onItemClickCallback；没有配置时隐藏。
 */
class PorcelainAreaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var itemClickCallback: ((PorcelainAreaConfigBean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // The view stays hidden until setData receives at least one entry.
        visibility = GONE
    }

    fun setData(configList: List<PorcelainAreaConfigBean>?) {
        // Old entries are removed first, so repeated calls do not stack extra items.
        removeAllViews()
        if (configList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val iconSize = DisplayUtils.dp2px(context, 36)
        configList.forEach { config ->
            val item = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                val icon = ImageView(context)
                addView(icon, LayoutParams(iconSize, iconSize))
                // A null icon leaves the image view blank at its 36 dp size.
                config.icon?.let { ImageLoaderProxy.instance().loadInto(it, icon, null) }
                addView(TextView(context).apply {
                    text = config.name ?: ""
                    gravity = Gravity.CENTER
                }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                setOnClickListener { itemClickCallback?.invoke(config) }
            }
            // Zero width with weight 1 splits the row evenly, so four entries each take a quarter.
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun onItemClickCallback(callback: (PorcelainAreaConfigBean) -> Unit) {
        itemClickCallback = callback
    }
}
