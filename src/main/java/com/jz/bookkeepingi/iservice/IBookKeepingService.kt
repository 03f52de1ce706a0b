package com.jz.bookkeepingi.iservice

import com.jz.scaffold.keel.service.IService

/**
 * 记工记账模块对外服务(由应用模块提供)
 */
interface IBookKeepingService : IService {
    /** 记账角色，0 未设置，1 工人（找工作），2 班组长（招工人） */
    fun getAccountRole(): Int

    /** 保存记账角色 */
    fun saveAccountRole(role: Int)
}
