package com.user.i

/**
 * 接收用户信息变化(socket 推送的未读数、积分、开工豆)的页面，首页把变化分发给实现它的 fragment
 */
interface IUserInfoReceiver {
    /** 我的招工被查看的未读数 */
    fun onMyRecruitmentUnreadChanged(num: Int)

    /** 我的名片被查看的未读数 */
    fun onMyCvUnreadChanged(num: Int)

    /** 反馈回复的未读数 */
    fun onFeedbackUnreadChanged(num: Int)

    /** 积分总数 */
    fun onPointsAmountChanged(amount: Int)

    /** 开工豆数量 */
    fun onKaigongBeanAmountChanged(amount: Int)
}
