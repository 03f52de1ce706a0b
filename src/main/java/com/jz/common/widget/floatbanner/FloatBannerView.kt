/*
 * FrameLayout, hidden until data arrives, that asks CommonRepository for the given banner
 * positions, shows the first image of the first layer that has media, and opens that media's jump
 * target on tap. The close button only hides it; the pending request is disposed before each new
 * one and when the view is detached.
 */
package com.jz.common.widget.floatbanner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jz.common.compat.util.BannerJumpServiceUtil
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.keel.repo.CommonRepository
import io.reactivex.disposables.Disposable

/**
 * 页面右下角的悬浮广告位：按广告位取配置，显示第一张图，点击按配置跳转，可关闭
 */
class FloatBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val closeView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
    }
    private var isLoadedBanner = false
    private var disposable: Disposable? = null
    private var media: BannerInfoResult.MediasInfo? = null

    init {
        val density = resources.displayMetrics.density
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(closeView, LayoutParams((16 * density).toInt(), (16 * density).toInt(), Gravity.TOP or Gravity.END))
        imageView.setOnClickListener { media?.let { BannerJumpServiceUtil.start(it) } }
        // After closing it shows again only if isLoadedBanner is reset to false and a new request
        // finds an image.
        closeView.setOnClickListener { visibility = GONE }
        visibility = GONE
    }

    /** false 时下次 initFloatBannerData 重新请求 */
    fun setIsLoadedBanner(loaded: Boolean) {
        isLoadedBanner = loaded
    }

    /**
     * @param positions 广告位，多个用逗号分隔
     * @param pageName 所在页面（用于统计）
     */
    fun initFloatBannerData(positions: String, pageName: String = "") {
        // Once media was found, later calls do nothing until setIsLoadedBanner(false).
        if (isLoadedBanner) return
        disposable?.dispose()
        disposable = CommonRepository.getBannerInfo(positions) { result ->
            val first = result?.layer_list?.firstOrNull { !it?.medias.isNullOrEmpty() }?.medias?.firstOrNull()
            media = first
            // Media with an empty img still counts as loaded, so the view stays hidden and is not
            // requested again until reset.
            isLoadedBanner = first != null
            if (first == null || first.img.isNullOrEmpty()) {
                visibility = GONE
            } else {
                tag = pageName
                Glide.with(imageView).load(first.img).into(imageView)
                visibility = VISIBLE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing on detach stops the callback from updating a view that has left the window.
        disposable?.dispose()
    }
}
