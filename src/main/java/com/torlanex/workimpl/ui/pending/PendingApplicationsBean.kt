/*
 * Models the worker's pending sign-up response for Gson. An Item carries the sign-up id, the next
 * id, a time and nested job and worker info. The worker info holds project experiences or work
 * experience entries, and WorkType is shared across all of them. Keys are mapped through
 * @SerializedName where the JSON is snake_case, and other fields use their declared names. Every
 * constructor parameter has a default, so each data class also gets a no-argument constructor.
 * Every class here implements Serializable.
 */
package com.torlanex.workimpl.ui.pending

import com.google.gson.annotations.SerializedName
import com.torlanex.workimpl.bean.workdetail.ProjectExperiencesBean
import java.io.Serializable

/** 工人待处理的报名（service/worker/sign-up/flow） */
class PendingApplicationsBean : Serializable {

    /**
     * 一条报名。load 为本地状态：false 时列表项只显示空布局（详情尚未加载）。
     * time 为报名时间（秒）；id 为报名 id，next_id 为下一条报名的 id（没有时为 0 或空）。
     */
    data class Item(
        var load: Boolean = false,
        var time: Long? = null,
        @SerializedName("job_info") var jobInfo: JobInfo? = null,
        var id: Long? = null,
        @SerializedName("next_id") var nextId: Long? = null,
        @SerializedName("worker_info") var workerInfo: WorkerInfo? = null,
        @SerializedName("is_service_send") var serviceSend: String? = null,
    ) : Serializable {
        /** "2" when the sign-up was sent by the service. */
        fun isServiceSend(): String? = serviceSend
    }

    /** 报名的招工：标题为空时用工种名拼接 */
    data class JobInfo(
        var pro_title: String? = null,
        var work_types: List<WorkType>? = null
    ) : Serializable

    /**
     * Used for job, worker and experience work types alike; it keeps only the name, which defaults
     * to an empty string when built without one.
     */
    data class WorkType(var name: String = "") : Serializable

    /** 报名的工人。workerType 1 为项目经验，2 为工作经历。 */
    data class WorkerInfo(
        var uid: Long? = null,
        @SerializedName("role_type") var roleType: Int? = null,
        @SerializedName("head_pic") var headPic: String? = null,
        @SerializedName("show_name") var showName: String? = null,
        var gender: Int? = null,
        var age: Int? = null,
        @SerializedName("current_address") var currentAddress: CurrentAddress? = null,
        @SerializedName("work_types") var workTypes: List<WorkType>? = null,
        @SerializedName("worker_type") var workerType: Int? = null,
        @SerializedName("work_experience_list") var workExperienceList: MutableList<WorkerExperienceList>? = null,
        @SerializedName("project_experiences") var projectExperiences: MutableList<ProjectExperiencesBean>? = null,
    ) : Serializable

    /** location: [经度, 纬度] */
    data class CurrentAddress(var location: List<Double>? = null) : Serializable

    /** 一段工作经历；work_end 为 -1 表示至今 */
    data class WorkerExperienceList(
        var company: String? = null,
        @SerializedName("work_start") var workStart: Long? = null,
        @SerializedName("work_end") var workEnd: Long? = null,
        @SerializedName("work_types") var workTypes: List<WorkType>? = null,
    ) : Serializable
}
