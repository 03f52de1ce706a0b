/*
 * Keeps its own list of media items and builds a center-cropped ImageView for each page, using
 * that view itself as the page key.
 */
package com.torlanex.userimpl.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.utils.ImageLoaderHelper

/** Pages of a banner group: one image per media item. */
open class MineBannerPagerAdapter : PagerAdapter() {
    private val mDataList = ArrayList<BannerInfoResult.MediasInfo>()

    /**
     * Replaces the whole list, with null giving an empty one, then notifies the pager.
     */
    fun addNewDataList(list: List<BannerInfoResult.MediasInfo>?) {
        mDataList.clear()
        list?.let { mDataList.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so it changes with the next addNewDataList.
     */
    fun getBannerDataList(): List<BannerInfoResult.MediasInfo> = mDataList

    fun getBannerData(position: Int): BannerInfoResult.MediasInfo? = mDataList.getOrNull(position)

    override fun getCount(): Int = mDataList.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoaderHelper.load(mDataList[position].img, imageView)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on each notify, so no page keeps
     * an image from the previous list.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
