package com.jz.worki.iservice

import android.content.Context
import com.jz.scaffold.keel.service.IService

/**
 * 关注工种的远端同步(可选；未注册时只写本地库)
 */
interface IWorkTypeRepositoryService : IService {
    /** 同步一条关注的工种(应用模块的工种 bean) */
    fun insertFollowingWorkType(context: Context, workType: Any)
}
