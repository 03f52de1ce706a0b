package com.jz.common.dialog.advertise

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.jz.common.compat.util.BannerJumpServiceUtil
import com.jz.common.keel.model.dto.banner.BannerInfoResult

/**
 * 通用广告弹窗：显示弹窗广告位的第一张图，点击按配置跳转
 */
object DialogCommonForAdvertise {

    /**
     * @param onClick 点击广告图
     * @param onDismiss 弹窗关闭
     * @param onFinish 弹窗流程结束（关闭后，在 onDismiss 之后）
     * @return 是否弹出
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        fragment: Fragment,
        banner: BannerInfoResult?,
        onClick: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Boolean {
        val activity = fragment.activity ?: return false
        if (activity.isFinishing || !fragment.isAdded) return false
        val media = banner?.popup_list?.firstOrNull { !it?.medias.isNullOrEmpty() }?.medias?.firstOrNull()
        if (media == null || media.img.isNullOrEmpty()) return false

        val dialog = Dialog(activity)
        val density = activity.resources.displayMetrics.density
        val image = ImageView(activity).apply {
            adjustViewBounds = true
            setOnClickListener {
                onClick?.invoke()
                BannerJumpServiceUtil.start(media)
                dialog.dismiss()
            }
        }
        val close = ImageView(activity).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { dialog.dismiss() }
        }
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(image, LinearLayout.LayoutParams((280 * density).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(close, LinearLayout.LayoutParams((32 * density).toInt(), (32 * density).toInt()).apply {
                topMargin = (16 * density).toInt()
            })
        }
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnDismissListener {
            onDismiss?.invoke()
            onFinish?.invoke()
        }
        Glide.with(image).load(media.img).into(image)
        dialog.show()
        return true
    }
}
