package com.torlanex.workimpl.bean.publishrecruit

import com.google.gson.annotations.SerializedName

/**
 *@desc: 招工指引（招工单价）
 *
 */
data class EnterpriseRecruitGuideTextBean(
    @SerializedName("single_job_expend_bean_num")
    val singleJobExpendBeanNum: Int?,
    @SerializedName("single_job_contact_worker_num")
    val singleJobContactWorkerNum: Int?,
    @SerializedName("vip_can_pub_job_num_min")
    val vipCanPubJobNumMin: Int?,
    @SerializedName("vip_can_pub_job_num_max")
    val vipCanPubJobNumMax: Int?,
    @SerializedName("vip_can_contact_worker_num")
    val vipCanContactWorkerNum: Int?,
    @SerializedName("job_validity")
    val jobValidity: Int?
)
