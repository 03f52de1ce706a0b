package com.torlanex.workimpl.bean.worklist

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson can use it: missing
 * keys keep these defaults, such as showIdentity 0, while explicit JSON nulls still overwrite
 * them.
 */
data class KingKongConfigBean(
        val id: Int? = null,
        val name: String? = "",
        @SerializedName("sub_name")
        val subName: String? = "",
        @SerializedName("jump_config")
        val jumpConfig: JumpConfigBean? = null,
        val icons: IconsBean? = null,
        @SerializedName("unread_type")
        val unreadType: Int? = null,
        @SerializedName("android_switch")
        val androidSwitch: Int? = null,
        val identify: String? = "",
        @SerializedName("is_popup")
        val isPopup: Int? = null,
        @SerializedName("show_identity")
        val showIdentity: Int? = 0


)
