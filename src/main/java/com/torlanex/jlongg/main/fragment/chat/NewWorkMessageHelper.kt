/*
 * Builds an unsaved chat-list entry for new-work notices, with group id "-111" and class type
 * "newWorkMsg", from the detail data that NewWorkMessageUtil returns. The two functions have
 * identical bodies. Unread count and title are filled only when that data exists, and the title
 * comes only from the first work item.
 */
package com.torlanex.jlongg.main.fragment.chat

import com.torlanex.jlongg.main.bean.GroupDiscussionInfo
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.util.worklist.NewWorkMessageUtil

/**
 *@描述  处理新工作消息通知的方法
 */
object NewWorkMessageHelper {
    fun getNewWorkMessage(count: Int):GroupDiscussionInfo{
        val bean = NewWorkMessageUtil.getWorkMessageDetailData()
        val groupDiscussionInfo = GroupDiscussionInfo()
        groupDiscussionInfo.class_type = "newWorkMsg"//新工作类型
        groupDiscussionInfo.group_id = "-111"
        groupDiscussionInfo.group_name = "新工作通知"
        //设置消息数量
        if (bean != null) {
            // With null detail data, the passed count is ignored and the entry keeps the default
            // unread count and title.
            groupDiscussionInfo.unread_msg_count = count
            // A null list is treated as empty, so getOrNull(0) returns null and the title stays
            // unset.
            val list = bean.list ?: listOf<WorkListEntity>()
            val workInfo = list.getOrNull(0)?.work_info
            if (workInfo != null) {
                groupDiscussionInfo.title = workInfo.pro_description
            }
        }
        return groupDiscussionInfo
    }

    /**
     * Same steps and result as getNewWorkMessage.
     */
    fun createNewWorkMessageGroupInfo(count: Int):GroupDiscussionInfo{
        val bean = NewWorkMessageUtil.getWorkMessageDetailData()
        val groupDiscussionInfo = GroupDiscussionInfo()
        groupDiscussionInfo.class_type = "newWorkMsg"//新工作类型
        groupDiscussionInfo.group_id = "-111"
        groupDiscussionInfo.group_name = "新工作通知"
        //设置消息数量
        if (bean != null) {
            groupDiscussionInfo.unread_msg_count = count
            val list = bean.list ?: listOf<WorkListEntity>()
            val workInfo = list.getOrNull(0)?.work_info
            if (workInfo != null) {
                groupDiscussionInfo.title = workInfo.pro_description
            }
        }
        return groupDiscussionInfo
    }

}
