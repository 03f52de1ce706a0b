/*
 * Renders a card asking the user to pick one of three fixed types in a three-column grid, and
 * shows the submit view only while one is picked. A click toggles the clicked item and clears
 * every other item, so at most one stays selected. The chosen item's typeCode is stored in the
 * submit view's tag, and updateSubmitBtn sets visibility from that tag alone. selectUserType is
 * separate state that the shown code reads and writes only through its getter and setter. The
 * adapter is exposed so callers can reach the items.
 */
package com.torlanex.workimpl.widget.guidecardview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.torlanex.workimpl.widget.guidecardview.adapter.UserTypeAdapter
import com.torlanex.workimpl.widget.guidecardview.bean.UserTypeBean
import com.jz.basic.tools.ThemeUtils
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.setOnItemClickListener
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkGuideToFillUserTypeCardViewLayoutBinding

class GuideToFillUserTypeCardView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    // ---------- viewBinding ---------
    private lateinit var mViewBinding: WorkGuideToFillUserTypeCardViewLayoutBinding

    // ---------- 用户选择的类型 ---------
    private var selectUserType: UserTypeBean? = null

    /**
     * This is declared above the init block, so it is already built when init() fills it, because
     * Kotlin runs property initializers and init blocks in source order.
     */
    private val adapter = UserTypeAdapter(context)


    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // Inflating with this as the parent attaches the layout to the card, and the binding must
        // exist before init() touches its views.
        mViewBinding = WorkGuideToFillUserTypeCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)

        init()
    }

    fun getSelectUserType(): UserTypeBean? {
        return selectUserType
    }

    fun setSelectUserType(selectUserType: UserTypeBean?) {
        this.selectUserType = selectUserType
    }

    fun getAdapter(): UserTypeAdapter {
        return adapter
    }

    private fun init() {
        mViewBinding.tvTitle.text = SpanTextHelper()
            .appendText("Hi，你是")
            .appendColor("个人", ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
            .appendText("找活还是")
            .appendColor("班组", ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
            .appendText("找活？")
            .build()
        mViewBinding.rvUserType.layoutManager = GridLayoutManager(context, 3)
        adapter.addNewDataList(getUserTypeList())
        mViewBinding.rvUserType.adapter = adapter
        // Example: with 个人 selected, tapping 班组 (position 1) clears 个人, selects 班组 and puts "2" in
        // the tag, which shows the submit view. Tapping 班组 again sets it false and the tag to
        // null, which hides the view.
        mViewBinding.rvUserType.setOnItemClickListener { view, position ->
            adapter.data.forEachIndexed { index, data ->
                val userTypeBean = data as UserTypeBean
                if (index == position) {
                    userTypeBean.isSelect = !userTypeBean.isSelect
                    mViewBinding.tvSubmitUserType.tag = if (userTypeBean.isSelect) userTypeBean.typeCode else null
                } else {
                    if (userTypeBean.isSelect) {
                        userTypeBean.isSelect = false
                    }
                }
            }
            adapter.notifyDataSetChanged()
            updateSubmitBtn()
        }
    }

    private fun getUserTypeList(): MutableList<UserTypeBean> {
        val userTypeList = mutableListOf<UserTypeBean>()
        val userTypeBean1 = UserTypeBean()
        userTypeBean1.typeText = "个人"
        userTypeBean1.typeCode = "1"
        userTypeList.add(userTypeBean1)
        val userTypeBean2 = UserTypeBean()
        userTypeBean2.typeText = "班组"
        userTypeBean2.typeCode = "2"
        userTypeList.add(userTypeBean2)
        val userTypeBean3 = UserTypeBean()
        userTypeBean3.typeText = "突击队"
        userTypeBean3.typeCode = "3"
        userTypeList.add(userTypeBean3)
        return userTypeList
    }

    private fun updateSubmitBtn() {
        // Visibility follows the tag rather than the items' isSelect flags, so the tag must be set
        // before this call.
        mViewBinding.tvSubmitUserType.isVisible = mViewBinding.tvSubmitUserType.tag != null
    }
}
