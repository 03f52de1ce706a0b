package com.jz.common.bean.h5bridge

/**
 * 发布招工后通知群发轰炸 H5 刷新：职位 id 与 H5 带来的附加数据
 */
data class EnterpriseGroupBombBean(val id: Long, val extraString: String)
