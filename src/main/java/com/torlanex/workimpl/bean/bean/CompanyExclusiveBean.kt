package com.torlanex.workimpl.bean.bean

import com.torlanex.workimpl.bean.dto.resp.CompanyExclusiveDto

/** 工种上挂的企业专属信息，与接口返回的结构相同 */
typealias CompanyExclusiveBean = CompanyExclusiveDto
