package com.torlanex.workimpl.widget.worktypeselector.vo

import com.torlanex.workimpl.bean.bean.CompanyExclusiveBean

/**
 * 工种流式选择器中的企业专属海报行，[useBigPoster] 为大海报样式
 */
data class CompanyExclusiveVo(val useBigPoster: Boolean, val companyExclusiveDto: CompanyExclusiveBean)
