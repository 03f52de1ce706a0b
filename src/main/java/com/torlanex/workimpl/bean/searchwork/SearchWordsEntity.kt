package com.torlanex.workimpl.bean.searchwork

/** 猜你想搜接口结果 */
data class SearchWordsEntity(
    var words:List<SearchGuessWordsBean>? = null
)
