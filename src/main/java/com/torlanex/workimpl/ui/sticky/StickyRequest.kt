/*
 * Two wrappers that build request maps for the work API. setStickyStatus sends pid and any action;
 * setStickyOnline always sends action "online" plus cities, days, start time and the annual flag.
 * Both return the Observable without subscribing, so the caller's subscribe triggers the request.
 */
@file:JvmName("StickyActionKt")

package com.torlanex.workimpl.ui.sticky

import com.torlanex.workimpl.bean.sticky.StickyResult
import com.torlanex.workimpl.net.MApiOfWork
import com.jz.basic.network.ApiManager
import com.jz.scaffold.keel.bean.RespRoot
import io.reactivex.Observable

/**
 * 招工置顶操作：action 如 "offline" 取消置顶
 */
fun setStickyStatus(pid: Long, action: String): Observable<RespRoot<StickyResult>> {
    return ApiManager.getAnnotationApiService(MApiOfWork::class.java).setStickyStatusAction(
        mutableMapOf<String, Any?>(
            "pid" to pid,
            "action" to action
        )
    )
}

/**
 * 招工置顶上线
 * @param startTime 开始时间（秒），0 为立即开始
 * @param isAnnual 1 时使用年包权益
 */
fun setStickyOnline(
    pid: Long,
    citiesCode: List<String>,
    dayNum: Int,
    startTime: Long,
    isAnnual: Int
): Observable<RespRoot<StickyResult>> {
    // City codes are joined with commas, so ["A1","B2"] is sent as "A1,B2" and an empty list as an
    // empty string.
    return ApiManager.getAnnotationApiService(MApiOfWork::class.java).setStickyStatusOnLine(
        mutableMapOf<String, Any?>(
            "pid" to pid,
            "action" to "online",
            "city_code" to citiesCode.joinToString(separator = ","),
            "day_num" to dayNum,
            "start_time" to startTime,
            "is_annual" to isAnnual
        )
    )
}
