/*
 * Serializable skill certificate tied to a work type, carrying a mutable selection flag reachable
 * through two property names.
 */
package com.torlanex.workimpl.bean.publishrecruit

import java.io.Serializable

data class JobSkillCertificateBean(
        val id: String,
        val name: String,
        val workTypeId: Long,
        var isCheck: Boolean = false
) : Serializable {
    /** 同 [isCheck] */
    var check: Boolean
        get() = isCheck
        /**
         * Renamed because the isCheck property already generates a JVM setCheck setter, which this
         * setter would otherwise clash with.
         */
        @JvmName("assignCheck") set(value) {
            isCheck = value
        }
}
