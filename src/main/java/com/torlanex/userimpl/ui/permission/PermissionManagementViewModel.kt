/*
 * Builds the five rows of a permission management screen, each with an icon, a title, a reason
 * text and a granted flag. The flag is worked out from the list of denied permission names passed
 * in. Location and album each cover two permissions, and denying either one turns the row off.
 * Camera, microphone and contacts each check one permission.
 */
package com.torlanex.userimpl.ui.permission

import android.Manifest
import android.app.Application

import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.jz.userimpl.R

class PermissionManagementViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    /**
     * A row is on unless one of its permissions is in deniedPermissions, so an empty list marks
     * all five rows on. For example, [CAMERA, ACCESS_FINE_LOCATION] turns off the location and
     * camera rows and leaves the album, microphone and contacts rows on.
     */
    fun getPermissionManagementData(deniedPermissions: List<String>): List<PermissionManagementItemBean> {
        // The order of this list is the order of the rows, and a new list is built on every call.
        return listOf(
            PermissionManagementItemBean(
                R.drawable.user_ic_permission_location,
                "位置权限",
                "设置职位地址、推荐附近职位等申请此权限",
                !(deniedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                        || deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)),
            ),
            PermissionManagementItemBean(
                R.drawable.user_ic_permission_album,
                "相册权限",
                "头像上传、聊天时发送图片、拍照留证等申请此权限",
                !(deniedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                        || deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
            ),
            PermissionManagementItemBean(
                R.drawable.user_ic_permission_camera,
                "相机权限",
                "拍摄图片、二维码扫描等申请此权限",
                !deniedPermissions.contains(Manifest.permission.CAMERA),
            ),
            PermissionManagementItemBean(
                R.drawable.user_ic_permission_microphone,
                "麦克风权限",
                "职位搜索、发布自我介绍、聊天语音等申请此权限",
                !deniedPermissions.contains(Manifest.permission.RECORD_AUDIO),
            ),
            PermissionManagementItemBean(
                R.drawable.user_ic_permission_contacts,
                "通讯录",
                "用于记工记账时添加对应成员",
                !deniedPermissions.contains(Manifest.permission.READ_CONTACTS),
            ),
        )
    }
}
