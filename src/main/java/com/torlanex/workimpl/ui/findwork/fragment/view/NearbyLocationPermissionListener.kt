/*
 * After permission is granted, it registers a location callback and then starts GPS, so a fix that
 * arrives right away still reaches the empty view. Null fixes, a missing service and a denial do
 * nothing.
 */
package com.torlanex.workimpl.ui.findwork.fragment.view

import com.jz.basic.tools.permissionx.listener.PermissionResultListener
import com.jz.common.utils.CommonLocationInfoUtil

/**
 * 附近空页面"去开启"定位权限的结果：同意后开始定位，定位成功交给空页面的 onGpsLocationSuccessListener
 */
internal class NearbyLocationPermissionListener(private val view: EmptyViewForNearby) : PermissionResultListener {
    override fun GrantedPermission() {
        CommonLocationInfoUtil.getLocationService()?.setLocationCallbackListener { _, locationInfo ->
            locationInfo?.let { view.onGpsLocationSuccessListener?.invoke(it) }
        }
        CommonLocationInfoUtil.getLocationService()?.startGpsLocation()
    }

    override fun DeniedPermission() {
    }
}
