/*
 * Keeps a fixed "mass bomb" chat-list entry, with group id "-98" and class type "massBombs", in
 * the group discussion table. getGroupBombMessageInfo loads that row, inserts a default one if it
 * is missing, clears the new-work notice through NewWorkMessageUtil, and posts the row on the
 * REFRESH_BOMB data bus channel for the list to refresh. getGroupDiscussionInfo reads any row by
 * id and type and marks a bombed row as replied. getTintFirstTarget colors part of a text with the
 * primary color.
 */
package com.torlanex.jlongg.main.fragment.chat

import android.content.Context

import com.torlanex.jlongg.R
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory
import com.torlanex.jlongg.main.bean.GroupDiscussionInfo
import com.torlanex.workimpl.util.worklist.NewWorkMessageUtil
import com.jz.basic.databus.JgjDataBus
import com.jz.basic.tools.StringUtils
import com.jz.scaffold.tintFirstTarget
import com.jz.scaffold.extension.getCompactColor

/**
 *@描述 群发炸弹消息处理的工具类
 */
object GroupBombMessageUtil {
    /**
     * 获取群发炸弹消息，不存在时新建并存入数据库，然后广播刷新
     */
    fun getGroupBombMessageInfo() {
        //广播刷新群发炸弹的UI
        val groupDiscussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(
            "-98", "massBombs", true
        )
        // With no stored row, a default entry is built and inserted, so the next call finds it and
        // takes the else branch.
        if (groupDiscussionInfo == null) {
            val discussionInfo = GroupDiscussionInfo()
            discussionInfo.class_type = "massBombs"
            discussionInfo.group_id = "-98"
            discussionInfo.msg_text = "快来批量开聊工人！"
            //显示文字
            discussionInfo.group_name = "群发炸弹"
            //先存入数据库
            DBFactory.getGroupDiscussionDbHelper().insert(discussionInfo)
            //需要将之前的新工作通知移除
            NewWorkMessageUtil.removeWorkMessageData()
            //广播刷新列表
            JgjDataBus.instance().with(REFRESH_BOMB).postData(discussionInfo)
        } else {
            // Both branches clear the new-work notice and post the same channel, so listeners
            // always receive the current bomb row.
            NewWorkMessageUtil.removeWorkMessageData()
            JgjDataBus.instance().with(REFRESH_BOMB).postData(groupDiscussionInfo)
        }
    }

    /**
     * Channel key shared by the poster above and whatever subscribes to bomb refreshes.
     */
    const val REFRESH_BOMB = "refresh_bomb"
    fun getTintFirstTarget(
        context: Context, reasonContent: String
    ): CharSequence {
        //        获得蓝颜色
        val primaryColor: Int = getCompactColor(context, R.color.scaffold_primary)
        // The text and the number string StringUtils pulls from it go to tintFirstTarget together
        // with the resolved primary color.
        return tintFirstTarget(
            reasonContent, StringUtils.getNumberInString(reasonContent), primaryColor
        )
    }

    fun getGroupDiscussionInfo(groupId: String, classType: String): GroupDiscussionInfo {
        // A missing row yields a fresh, unsaved GroupDiscussionInfo, so the caller gets defaults
        // and nothing is written to the database.
        val discussionInfo = DBFactory.getGroupDiscussionDbHelper().loadByGroupId(
            groupId, classType, true
        ) ?: //表示这条数据不存在,需要新建一个
            return GroupDiscussionInfo()
        //群发炸弹已被点击过，标记为已回复
        if (discussionInfo.bombed == 1) {
            // Only rows with bombed == 1 are updated and persisted; any other value is returned
            // unchanged.
            discussionInfo.bomb_reply = 1
            DBFactory.getGroupDiscussionDbHelper().update(discussionInfo, true, true)
        }

        return discussionInfo
    }
}
