package com.torlanex.workimpl.bean.searchwork

/** 猜你想搜的词：id 1、2 为页面固定的"日结好工作""靠谱企业好活" */
data class SearchGuessWordsBean(
    var id: Int = 0,
    var word: String = ""
)
