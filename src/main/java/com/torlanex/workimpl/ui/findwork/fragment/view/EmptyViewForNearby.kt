/*
 * Shows the empty state for the nearby list. When the view sits in an Activity that lacks GPS
 * permission, it shows a permission prompt and a button that requests location access. Otherwise
 * it shows a plain no-results message. The check runs once, at construction, and isHavePermission
 * reports what it found.
 */
package com.torlanex.workimpl.ui.findwork.fragment.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.common.utils.CommonLocationInfo
import com.jz.scaffold.visible
import com.jz.workimpl.databinding.WorkFindWorkEmptyViewForNearbyBinding

class EmptyViewForNearby : LinearLayout {
    /**
     * Both constructors run initView, so the view is filled in whether it is created in code or
     * inflated from XML.
     */
    constructor (context: Context) : super(context) {
        initView()
    }

    constructor (context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    private lateinit var viewBinding: WorkFindWorkEmptyViewForNearbyBinding
    /**
     * Becomes true only when initView finds the permission already granted or the context is not
     * an Activity.
     */
    private var hasGpsPermission = false
    var onGpsLocationSuccessListener: ((CommonLocationInfo) -> Unit)? = null

    private fun initView() {
        viewBinding = WorkFindWorkEmptyViewForNearbyBinding.inflate(LayoutInflater.from(context) ,this , true)
        // A context that is not an Activity skips the permission check and gets the no-results
        // text with hasGpsPermission set to true.
        val currentActivity = context
        if (currentActivity is Activity) {
            if (!XPermissionUtils.getInstance().isHaveGpsPermission(currentActivity)) {
                viewBinding.tvGoOpen.visible(true)
                viewBinding.tvEmptyText.text = "定位权限未开启\n没有搜索到相关招工信息"
                viewBinding.tvGoOpen.setOnClickListener {
                    //跳转打开
                    XPermissionUtils.getInstance().getLoactionPermission(
                        currentActivity,
                        XPermissionUtils.getInstance().locationInfo,
                        NearbyLocationPermissionListener(this)
                    )
                    // Set to false as soon as the request is launched, whatever its outcome;
                    // nothing in this class sets it back to true.
                    hasGpsPermission = false
                }
                // Returning here stops the default text and the true flag below from overwriting
                // the prompt.
                return
            }
        }
        viewBinding.tvGoOpen.visible(false)
        viewBinding.tvEmptyText.text = "没有搜索到相关招工信息\n请试试其他工种或城市"
        hasGpsPermission = true
    }

    /**
     * Replaces whichever message initView chose, but leaves the button's visibility and the
     * permission flag unchanged.
     */
    fun setEmptyViewText(content: String) {
        viewBinding.tvEmptyText.text = content
    }

    fun isHavePermission(): Boolean {
        return hasGpsPermission
    }

}
