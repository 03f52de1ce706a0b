package com.torlanex.workimpl.ui.activity

/**
 * 工种过滤（/work_impl/work_type_filter）：即工种下钻过滤页面
 */
class WorkTypeFilterActivity : WorkTypeFlowFilterActivity()
