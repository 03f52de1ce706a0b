/*
 * Builds each cell as a plain TextView wrapped in a ViewBinding, so no layout file is needed.
 * Selection is kept in the data: a click flips isCheck on the bean and repaints the cell, so the
 * caller reads the choices straight from the list it supplied.
 */
package com.torlanex.workimpl.ui.findwork.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.subscribe.SubscribeRecommendWorkMapBean
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.DisplayUtils
import com.jz.scaffold.adapter.CommonViewBindingAdapter
import com.jz.workimpl.R

/**
 * 找活列表"订阅感兴趣的工作"卡片里的工种词：点一下选中/取消（isCheck），提交时取选中的词。
 * 没有标题的末项是"更多"占位，不可选。
 */
class FindWorkRecommendWorkAdapter(private val mActivity: FragmentActivity) :
    CommonViewBindingAdapter<SubscribeRecommendWorkMapBean, ViewBinding>() {

    /**
     * Each cell has 6 dp padding on all sides and takes the full width its row allows.
     */
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            val padding = DisplayUtils.dp2px(mActivity, 6f)
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The lambda implements the binding's root getter, making the TextView itself the root,
        // which handleViewData casts back.
        return ViewBindingHolder(ViewBinding { textView })
    }

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: SubscribeRecommendWorkMapBean) {
        val textView = holder.viewBinding.root as TextView
        // The placeholder cell clears its click listener because views are recycled; otherwise a
        // reused cell could still toggle a bean.
        if (itemData.title.isNullOrEmpty()) {
            textView.text = "更多"
            textView.setTextColor(Color.GRAY)
            textView.setBackgroundColor(Color.TRANSPARENT)
            textView.setOnClickListener(null)
            return
        }
        textView.text = itemData.title
        // The cell is repainted from the bean on every bind, so a recycled view always shows its
        // current item's state.
        showCheck(textView, itemData.isCheck)
        textView.setOnClickListener {
            itemData.isCheck = !itemData.isCheck
            showCheck(textView, itemData.isCheck)
        }
    }

    /**
     * Checked cells show white text on the primary color, and unchecked ones dark gray text on a
     * light gray background.
     */
    private fun showCheck(textView: TextView, check: Boolean) {
        val primary = ContextCompat.getColor(mActivity, R.color.scaffold_primary)
        textView.isSelected = check
        textView.setTextColor(if (check) Color.WHITE else Color.DKGRAY)
        textView.setBackgroundColor(if (check) primary else Color.parseColor("#F2F2F2"))
    }
}
