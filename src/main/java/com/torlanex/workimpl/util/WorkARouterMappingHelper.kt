/*
 * Maps a fixed set of page path strings to WorkARoutePath route constants, and returns any path
 * not in the table unchanged.
 */
package com.torlanex.workimpl.util

import com.jz.worki.aroute.WorkARoutePath

/**
 * 推送/外链中的旧页面路径映射到当前的路由路径；未知路径原样返回。
 */
object WorkARouterMappingHelper {

    /**
     * Keys match only as exact strings, and two different keys lead to MY_PUBLISH_RECRUIT.
     */
    private val mapping = mapOf(
        "/work/perfect_job" to WorkARoutePath.PUBLISH_WORKER_CARD_B,
        "/my/publish/recruit" to WorkARoutePath.MY_PUBLISH_RECRUIT,
        "/my/publish/newrecruit" to WorkARoutePath.MY_PUBLISH_RECRUIT,
        "/work_impl/find_work_card" to WorkARoutePath.FIND_WORK_CARD,
        "/work/find_work_detail" to WorkARoutePath.FIND_WORK_DETAIL,
        "enterprise/home" to WorkARoutePath.ENTERPRISE_SPECIAL_HOME
    )

    @JvmStatic
    fun getARouterPath(path: String): String = mapping[path] ?: path
}
