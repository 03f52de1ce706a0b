/*
 * A closable banner whose text is parsed from HTML. showContent turns the given string into styled
 * text, using the legacy-mode overload on API 24 and up and the older overload below that. It logs
 * a show event on every call, so the event follows content being set rather than visibility
 * changes. The close icon only calls the host's callback.
 */
package com.torlanex.workimpl.ui.findwork.view.streamer

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.workimpl.databinding.WorkTipsBannerEnterpriseSpecialViewBinding

class WorkEnterpriseSpecialTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onClickCloseListener: (() -> Unit)? = null
    private lateinit var mViewBinding: WorkTipsBannerEnterpriseSpecialViewBinding

    init {
        initView()
    }

    private fun initView() {
        mViewBinding = WorkTipsBannerEnterpriseSpecialViewBinding.inflate(LayoutInflater.from(context), this, true)
        initOnClickListener()
    }

    private fun initOnClickListener() {
        mViewBinding.ivEnterpriseClose.setOnClickListener {
            onClickCloseListener?.invoke()
        }
    }

    /**
     * Gives callers the inflated layout so they can change its other views directly.
     */
    fun getViewBinding(): WorkTipsBannerEnterpriseSpecialViewBinding {
        return mViewBinding
    }

    fun showContent(content: CharSequence) {
        mViewBinding.tvEnterpriseContent.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content.toString(), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(content.toString())
        }
        // Logged on each call, so setting content twice logs two show events.
        AppMarKEventUtil.initialize().showInfo(getPublicInfoMap("企业招工免费打"))
    }

    fun setOnClickCloseListener(onClickCloseListener: (() -> Unit)?) {
        this.onClickCloseListener = onClickCloseListener
    }

}
