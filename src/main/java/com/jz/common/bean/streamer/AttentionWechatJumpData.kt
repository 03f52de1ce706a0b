package com.jz.common.bean.streamer

import com.google.gson.annotations.SerializedName
import com.jz.common.bean.MiniProgramBean

/**
 * 关注公众号横幅在各页面跳转的小程序(系统配置 jgj_attention_wechat_streamer_jump_link)
 */
data class AttentionWechatJumpData(
    @SerializedName("find_worker") val findWorker: MiniProgramBean? = null,
    @SerializedName("find_work") val findWork: MiniProgramBean? = null,
    @SerializedName("chat_boss") val chatBoss: MiniProgramBean? = null,
    @SerializedName("chat_worker") val chatWorker: MiniProgramBean? = null
)
