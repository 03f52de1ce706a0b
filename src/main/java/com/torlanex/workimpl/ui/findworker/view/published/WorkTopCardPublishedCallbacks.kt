/*
 * Bundles up to nine optional card-button handlers under the short names the card code reads.
 * Several names differ from their constructor parameters: operationCallback becomes modify,
 * refreshAnnualCount becomes refreshJob, bottomJumpCallback becomes detail, reEditCallback becomes
 * expend and reVIPNewCallback becomes rePublish.
 */
package com.torlanex.workimpl.ui.findworker.view.published

import android.view.View
import com.jz.common.bean.MyRecruitItemBean

/**
 * 已发布招工卡片（找工人页顶部卡片、我的招工列表、群发炸弹职位列表）上各按钮的回调
 *
 * @param operationCallback 修改
 * @param refreshAnnualCount 刷新
 * @param bottomJumpCallback 点击卡片进入详情
 * @param stickCallback 置顶操作 (view, 招工, action, 操作类型)
 * @param reEditCallback 延长招聘
 * @param reVIPNewCallback 重新发布
 */
class WorkTopCardPublishedCallbacks(
    operationCallback: ((View, MyRecruitItemBean) -> Unit)? = null,
    fullCallback: ((View, MyRecruitItemBean) -> Unit)? = null,
    stopCallback: ((View, MyRecruitItemBean) -> Unit)? = null,
    refreshAnnualCount: ((View, MyRecruitItemBean) -> Unit)? = null,
    bottomJumpCallback: ((View, MyRecruitItemBean) -> Unit)? = null,
    stickCallback: ((View, MyRecruitItemBean, String, Int) -> Unit)? = null,
    reEditCallback: ((MyRecruitItemBean) -> Unit)? = null,
    reVIPNewCallback: ((MyRecruitItemBean) -> Unit)? = null,
    deleteCallback: ((View, MyRecruitItemBean) -> Unit)? = null
) {
    val modify = operationCallback
    val full = fullCallback
    val stop = stopCallback
    val refreshJob = refreshAnnualCount
    val detail = bottomJumpCallback
    /**
     * sticky is the only handler with four arguments; the extra String and Int are passed through
     * unchanged from the caller.
     */
    val sticky = stickCallback
    val expend = reEditCallback
    val rePublish = reVIPNewCallback
    val delete = deleteCallback
}
