/*
 * Request body for a completion-guide event, which Gson serializes as event_type and
 * current_chat_id. The companion factories fix the scene code for each event, so callers pass only
 * the chat id.
 */
package com.jz.common.bean.dto

import com.google.gson.annotations.SerializedName

data class CompletionGuideReq(
    /**
     * 事件类型 1求职者会话进入 2招聘者会话进入 3求职者CV页退出
     */
    @SerializedName("event_type")
    var scene: Int?,

    @SerializedName("current_chat_id")
    var groupId: Long?,
) {
    companion object {

        ///求职者会话进入
        const val SCENE_JOB_SEEKER_IN_CONVR_ENTER = 1

        ///招聘者会话进入
        const val SCENE_RECRUITER_IN_CONVR_ENTER = 2

        ///求职者CV页退出
        const val SCENE_JOB_SEEKER_CV_EXIT = 3

        fun forJobSeekerInConversationEnter(groupId: Long?) = CompletionGuideReq(
            scene = SCENE_JOB_SEEKER_IN_CONVR_ENTER,
            groupId = groupId,
        )

        fun forRecruiterInConversationEnter(groupId: Long?) = CompletionGuideReq(
            scene = SCENE_RECRUITER_IN_CONVR_ENTER,
            groupId = groupId,
        )

        /**
         * The CV-exit event is not tied to a chat, so it always sends a null chat id.
         */
        fun forJobSeekerCvExit() = CompletionGuideReq(
            scene = SCENE_JOB_SEEKER_CV_EXIT,
            groupId = null,
        )

    }

}
