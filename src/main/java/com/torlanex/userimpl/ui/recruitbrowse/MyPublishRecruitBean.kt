package com.torlanex.userimpl.ui.recruitbrowse

/**
 * 我的招聘列表(与招工模块同一结构)
 */
typealias MyPublishRecruitBean = com.torlanex.workimpl.bean.mypublishrecruit.MyPublishRecruitBean
