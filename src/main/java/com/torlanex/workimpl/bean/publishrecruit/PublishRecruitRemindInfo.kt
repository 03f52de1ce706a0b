package com.torlanex.workimpl.bean.publishrecruit

/** 发布招工提醒信息 */
data class PublishRecruitRemindInfo(
    var list:List<String>? = null
)
