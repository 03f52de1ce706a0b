/*
 * A banner that invites the user to join a local group: it inflates its layout into itself at
 * construction and, when its body is tapped, opens the join-group H5 page, reports a click event
 * and then runs the caller's go-look lambda. The same event map is reported as a show event each
 * time the banner itself becomes visible, and the close icon only runs the caller's close lambda.
 * The companion keeps a per-user counter in DataStoreProxy, keyed by the user id. It is
 * incremented by saveClickCopyGoWeChat and compared with a configured threshold by
 * isClickCopyGoWeChat.
 */
package com.jz.common.widget.streamer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.databinding.CommonTipsJoinNativeGroupViewBinding
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.meerkat.model.bean.MeerkatMap

/**
 * 微信群UI
 */
class JoinNativeGroupBannerForWorkWorker @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Assigned in initView during init, so it is set before any listener or override can read it.
     */
    private lateinit var mViewBinding: CommonTipsJoinNativeGroupViewBinding
    /**
     * Set only when the view's context is itself a FragmentActivity; a wrapped context leaves it
     * null.
     */
    private var mActivity: FragmentActivity? = null

    private var onClickGoLookListener: (() -> Unit)? = null
    private var onClickCopyListener: (() -> Unit)? = null
    private var onClickCloseListener: (() -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        val mContext = context
        if (mContext is FragmentActivity) {
            mActivity = mContext
        }
        // Passing true attaches the inflated layout as a child of this banner.
        mViewBinding = CommonTipsJoinNativeGroupViewBinding.inflate(LayoutInflater.from(context), this, true)
        initOnClickListener()
    }

    private fun initOnClickListener() {
        mViewBinding.clParentJoinNativeGroup.setOnClickListener {
            // 跳转到加入本地群页面
            CommonH5NavigationUtil.jumpToJoinNativeGroupPage()
            AppMarKEventUtil.initialize().clickInfo(getMarkMap())
            onClickGoLookListener?.invoke()
        }
        mViewBinding.ivNativeGroupClose.setOnClickListener { onClickCloseListener?.invoke() }
    }

    private fun getMarkMap(): MeerkatMap {
        return getPublicInfoMap("微信群_去看看")
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // onVisibilityChanged also fires for ancestor changes; the type check limits show
        // reporting to this banner's own switch to VISIBLE.
        if (changedView is JoinNativeGroupBannerForWorkWorker && visibility == VISIBLE) {
            AppMarKEventUtil.initialize().showInfo(getMarkMap())
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    fun setOnClickCopyListener(onClickCopyListener: (() -> Unit)?) {
        this.onClickCopyListener = onClickCopyListener
    }

    fun setOnClickCloseListener(onClickCloseListener: (() -> Unit)?) {
        this.onClickCloseListener = onClickCloseListener
    }

    fun setOnClickGoLookListener(onClickGoLookListener: (() -> Unit)?) {
        this.onClickGoLookListener = onClickGoLookListener
    }

    companion object {
        fun saveClickCopyGoWeChat() {
            // Read, increment, write, under a key with the user id appended so each user has a
            // separate count; a stored 2 becomes 3.
            var count = getClickCopyGoWeChatCount()
            count++
            DataStoreProxy.instance().putValue("common_click_copy_go_we_chat_count" + UserManager.getUserId(), count)
        }

        private fun getClickCopyGoWeChatCount(): Int {
            val value = DataStoreProxy.instance()
                .getValue("common_click_copy_go_we_chat_count" + UserManager.getUserId(), 0)
            // A missing key yields the default 0; the cast expects an Int to have been stored.
            return value as Int
        }

        /**
         * 是否点击了"复制"，去微信
         */
        fun isClickCopyGoWeChat(): Boolean {
            // With a threshold of 3, a count of 2 gives false and one more save gives true; a
            // threshold of 0 or less is met with no saves.
            return getClickCopyGoWeChatCount() >= SetupConfigManager.getJoinLocalGroupN()
        }
    }
}
