package com.torlanex.workimpl.util.recruit

import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult

/** 发布招工埋点，同 WorkPublishRecruitUtil.publishRecruitmentMark */
fun publishRecruitmentMark(recruitmentInfo: PublishRecruitmentResult, result: Boolean, action: String = "", title: String = "") =
    WorkPublishRecruitUtil.publishRecruitmentMark(recruitmentInfo, result, action, title)

/** 发布完成后的跳转，同 WorkPublishRecruitUtil.skipForPublishRecruitmentFinish */
fun skipForPublishRecruitmentFinish(recruitmentInfo: PublishRecruitmentResult, mark: Boolean = true) =
    WorkPublishRecruitUtil.skipForPublishRecruitmentFinish(recruitmentInfo, mark)
