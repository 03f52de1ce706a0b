/*
 * Serializable item holding nullable display text, icons and jump targets, plus a mutable status
 * flag.
 */
package com.jz.common.bean

import java.io.Serializable

/**
 * Only status is var and non-null, defaulting to false; id and is_popup default to 0 but still
 * accept null.
 */
data class JobTrickBean(val id: Int?=0,
                        val name: String?,
                        val sub_name: String?,
                        val jump_config: JumpConfig?,
                        val icons:Icons?,
                        val identify: String?,
                        val is_popup:Int?=0,
                        val button: String?,
                        val button_2: String?,
                        var status: Boolean = false) : Serializable {
    /**
     * Nested jump destination fields, every one of which may be null.
     */
    data class JumpConfig( val android_url: String?,
                           val android_path: String?,
                            val android_appid: String?,
                           val h5_url: String?)
    data class Icons( val feature: String?,
                            val short: String?)
}
