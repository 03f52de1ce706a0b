package com.torlanex.workimpl.bean.sticky

/** 招工置顶信息，与公共模块的置顶信息为同一结构 */
typealias StickInfoBean = com.jz.common.bean.StickInfoBean
