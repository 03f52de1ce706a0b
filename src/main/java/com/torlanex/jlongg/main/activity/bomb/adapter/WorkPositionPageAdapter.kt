/*
 * Shows a list of recruitment items in MyRecruitViewHolder rows and can measure a row's height
 * without showing it. setNewData replaces the whole list and redraws everything. onBindViewHolder
 * lets the holder fill the row and then sets the content's bottom padding based on whether the
 * modify button ended up visible. getItemHeightByPosition reuses that same binding on a detached
 * row so the measured height matches a real one.
 */
package com.torlanex.jlongg.main.activity.bomb.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.MessageItemWorkPositionBinding
import com.torlanex.workimpl.ui.findworker.view.published.WorkTopCardPublishedCallbacks
import com.torlanex.workimpl.ui.myrecruit.MyRecruitViewHolder
import com.jz.common.bean.MyRecruitItemBean
import com.jz.scaffold.dp

class WorkPositionPageAdapter(val activity: Activity) : RecyclerView.Adapter<MyRecruitViewHolder>() {

    /**
     * This is read at bind time, so it should be assigned before data is set, or rows bound
     * earlier keep the old value.
     */
    var onItemUpdateClickListener: WorkTopCardPublishedCallbacks? = null
    private val mData = mutableListOf<MyRecruitItemBean>()

    fun setNewData(data: List<MyRecruitItemBean>) {
        mData.clear()
        mData.addAll(data)
        // A full refresh is used because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRecruitViewHolder {
        val viewBinding = MessageItemWorkPositionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyRecruitViewHolder(viewBinding.root)
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MyRecruitViewHolder, position: Int) {
        // A position outside the list binds nothing and leaves the row unchanged.
        mData.getOrNull(position)?.let {
            holder.setData(it, onItemUpdateClickListener)

            // The padding is chosen after setData because setData decides the button's visibility.
            // The result is 12dp when the button is shown and 16dp otherwise.
            val dp = if (holder.tvGroupBombModify?.visibility == View.VISIBLE) {
                12
            } else {
                16
            }.dp

            holder.clContent?.let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, dp)
            }
        }
    }

    fun getItemHeightByPosition(position: Int): Int {

        val viewType = getItemViewType(position)
        val heightPx: Int
        // A detached row is inflated for each call, so this costs a full inflate, bind and measure
        // every time.
        val view = LayoutInflater.from(activity).inflate(R.layout.message_item_work_position, null)
        onBindViewHolder(MyRecruitViewHolder(view), position)

        // Width is limited by the screen width and height is unconstrained, so the measured height
        // is the row's natural height at that width.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(activity.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        heightPx = view.measuredHeight
        return heightPx
    }

    fun getItemSafe(position: Int): MyRecruitItemBean? = mData.getOrNull(position)

}
