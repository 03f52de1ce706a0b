package com.torlanex.workimpl.ui.labelfilter

/** 标签筛选的选项与发布招工的标签选项是同一个数据结构 */
typealias LabelBean = com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean.LabelBean
