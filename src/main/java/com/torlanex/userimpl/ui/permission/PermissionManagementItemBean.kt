package com.torlanex.userimpl.ui.permission

import androidx.annotation.DrawableRes

/**
 * 权限管理列表项
 */
data class PermissionManagementItemBean(
    @DrawableRes val icon: Int,
    val title: String,
    val desc: String,
    /** 是否已授权 */
    val granted: Boolean,
)
