package com.torlanex.workimpl.bean.searchwork

/** 搜索关键词及其联想提示（逗号分隔） */
data class SearchKeyWordsBean(
    var key_word:String? = null,
    var tips:String = ""
)
