package com.torlanex.userimpl.bean

/**
 * 找回账号的问题：token 贯穿整个找回流程
 */
data class QuestionListBean(
    var token: String? = null,
    var ques_title: String? = null,
    var answer_list: List<QuestionBean>? = null,
)
