package com.torlanex.workimpl.bean.searchwork

/** 猜你想搜：type 1 日结，2 靠谱企业，其它为接口返回的搜索词 */
data class SearchGuessWordsBean(
    var type:Int = 0,
    var keyword:String? = null
)
