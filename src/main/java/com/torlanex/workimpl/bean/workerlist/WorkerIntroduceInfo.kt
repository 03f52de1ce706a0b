package com.torlanex.workimpl.bean.workerlist

/** 工人自我介绍（文字与语音） */
data class WorkerIntroduceInfo(
    var is_show:Int? = null,
    var voice_long:Long? = null,
    var voice_path:String? = null,
    var introduce:String? = null
)
