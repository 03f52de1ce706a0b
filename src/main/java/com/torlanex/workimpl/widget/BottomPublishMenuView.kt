/*
 * Horizontal bar with two buttons inflated from a layout, both handled in onClick. The left button
 * checks login through LoginARouterNavigationUtils in the hosting FragmentActivity and opens
 * recruitment publishing only when that returns true. The right button runs the callback given to
 * setOnMenuRightClickListener. Both buttons record a tracking event with the path "/find/work".
 */
package com.torlanex.workimpl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.LoginARouterNavigationUtils
import com.jz.scaffold.getActivity
import com.jz.workimpl.R

class BottomPublishMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        inflate(context, R.layout.work_bottom_publish_menu, this)
        //左边的按钮：发布招聘信息
        getTvPublishMenuLeft()?.setOnClickListener(this)
        //右边的按钮：发布名片
        getTvPublishMenuRight()?.setOnClickListener(this)
    }

    /**
     * Null until setOnMenuRightClickListener is called; a right tap before then only records the
     * tracking event.
     */
    private var mOnMenuRightClickListener: (() -> Unit)? = null


    /**
     * 左边的：tvPublishMenu
     */
    fun getTvPublishMenuLeft() = findViewById<TextView?>(R.id.tv_publish_menu_left)

    /**
     * 右边的：tvPublishMenu
     */
    fun getTvPublishMenuRight() = findViewById<TextView?>(R.id.tv_publish_menu_right)


    /**
     * 右边按钮的点击监听
     */
    fun setOnMenuRightClickListener(onMenuRightClickListener: () -> Unit) {
        mOnMenuRightClickListener = onMenuRightClickListener
    }

    override fun onClick(v: View?) {
        // 左边的按钮：发布招聘信息
        if (v?.id == R.id.tv_publish_menu_left) {
            // Outside a FragmentActivity the left tap does nothing, not even tracking.
            val activity = getActivity() as? FragmentActivity ?: return
            val isLogin = LoginARouterNavigationUtils.accessLogin(activity, 3)
            if (isLogin) {
                //去发布招聘信息
                WorkPublishRecruitUtil.navigationPublishRecruitment(
                    publishType = 1,
                    from = 1,
                )
            }
            // Recorded whether or not the login check passed.
            AppMarKEventUtil.initialize().publishRecruitmentInfo(
                businessesPosition = 1,
                businessesBackups = "/find/work"
            )
        }
        // 右边的按钮
        else if (v?.id == R.id.tv_publish_menu_right) {
            mOnMenuRightClickListener?.invoke()
            AppMarKEventUtil.initialize().gotoPublishBusinessCard(
                "/find/work", 1
            )
        }
    }
}
