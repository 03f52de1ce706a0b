package com.torlanex.workimpl.bean.searchwork

import java.io.Serializable

/**
 * 热搜bean
 */
data class SearchHotWordsBean(
    val id: Int,
    val keyword: String,
    val num: Int,
    val is_hot: Int
) : Serializable
