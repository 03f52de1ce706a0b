/*
 * Shared cell code for the guide card grids. It builds one padded TextView per cell without a
 * layout file and paints the cell for its selected state. All three chip adapters call both
 * functions, so a change here alters every grid.
 */
package com.torlanex.workimpl.widget.guidecardview.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.DisplayUtils
import com.jz.workimpl.R

/** 引导卡片里可选中的文字格子 */
internal fun createChipHolder(parent: ViewGroup): ViewBindingHolder<ViewBinding> {
    val context = parent.context
    val padding = DisplayUtils.dp2px(context, 8)
    val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(padding, padding, padding, padding)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(padding / 2, padding / 2, padding / 2, padding / 2) }
    }
    // The ViewBinding lambda returns the text view as its root, which bindChip later casts back to
    // TextView.
    return ViewBindingHolder(ViewBinding { textView })
}

internal fun bindChip(holder: ViewBindingHolder<ViewBinding>, text: CharSequence?, selected: Boolean) {
    val textView = holder.viewBinding.root as TextView
    textView.text = text
    textView.isSelected = selected
    // Text color and background are set on every call because holders are reused, so a cell must
    // not keep a previous item's highlight.
    textView.setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
    textView.setBackgroundColor(if (selected) ContextCompat.getColor(textView.context, R.color.scaffold_primary) else Color.parseColor("#F2F2F2"))
}
