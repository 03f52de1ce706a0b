/*
 * Groups string constants by feature in nested objects.
 */
package com.torlanex.workimpl.constant

object ConstantWork {

    object WorkPublishRecruit {
        /** 发布招工时上次选择的地址（DataStore 键） */
        const val KEY_OF_ADDRESS = "work_publish_recruit_address"
    }
}
