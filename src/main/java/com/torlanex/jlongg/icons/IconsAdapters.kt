/*
 * Supplies the adapters and spacing of the icon browser, all built in code with no layout files.
 * Each row view is wrapped as the root of a lambda ViewBinding, and handleViewData casts that root
 * back to the view it created. IconsAdapter paints every cell with one shared background colour,
 * and changing that colour rebinds the whole list.
 */
package com.torlanex.jlongg.icons

import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.scaffold.adapter.CommonViewBindingAdapter

/**
 * Shared row for both name lists: a full-width TextView with 12dp padding, so at density 2 each
 * side gets 24px.
 */
private fun textRow(parent: ViewGroup): ViewBindingHolder<ViewBinding> {
    val tv = TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    // The lambda is the ViewBinding's getRoot, so the holder's root is always this TextView, which
    // the handleViewData casts below rely on.
    return ViewBindingHolder(ViewBinding { tv })
}

/** 图标网格；背景色由 [setBackgroundMode] 统一设置 */
class IconsAdapter : CommonViewBindingAdapter<IconsBean, ViewBinding>() {
    private var backgroundColor = Color.WHITE

    /**
     * The value is stored and used directly as a colour int, such as the second item of a
     * background-mode pair; notifyDataSetChanged repaints the cells already bound.
     */
    fun setBackgroundMode(mode: Int) {
        backgroundColor = mode
        notifyDataSetChanged()
    }

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> {
        // Each cell is 64dp tall, which is 192px at density 3, and takes the full width its grid
        // column gives it.
        val size = (64 * parent.resources.displayMetrics.density).toInt()
        val iv = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        return ViewBindingHolder(ViewBinding { iv })
    }

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: IconsBean) {
        val iv = holder.viewBinding.root as ImageView
        iv.setBackgroundColor(backgroundColor)
        // Any exception from loading the resource is swallowed, so a drawable that fails to load
        // does not stop the list from binding.
        runCatching { iv.setImageResource(itemData.resId) }
    }
}

/** 分类名列表 */
class IconsFilterAdapter : CommonViewBindingAdapter<String, ViewBinding>() {
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int) = textRow(parent)

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: String) {
        (holder.viewBinding.root as TextView).text = itemData
    }
}

/** 背景模式列表：（名称, 颜色） */
class IconsBackgroundSelectorAdapter : CommonViewBindingAdapter<Pair<String, Int>, ViewBinding>() {
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int) = textRow(parent)

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: Pair<String, Int>) {
        (holder.viewBinding.root as TextView).text = itemData.first
    }
}

/** 图标四周留 [spaceDp] dp 间距 */
class IconsSpaceItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The same offset goes on all four sides, so neighbouring icons end up two offsets apart:
        // 4dp at density 2 gives 8px per side and 16px between cells.
        val space = (spaceDp * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space, space, space)
    }
}
