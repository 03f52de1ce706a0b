package com.jz.worki.iservice

import android.app.Activity
import com.jz.scaffold.keel.service.IService

/**
 * 找工人相关的应用层能力(由应用模块实现，路径 /workService/findWorker)
 */
interface IFindWorkerService : IService {
    /** 分享招工：projectInfo 与 project 均为 json，可为空串 */
    fun doShareAction(projectInfo: String, project: String)

    /** 大图预览 */
    fun doShowBigImages(activity: Activity, images: List<String?>, position: Int)
}
