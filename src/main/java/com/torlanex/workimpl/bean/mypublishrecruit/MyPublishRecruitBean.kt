package com.torlanex.workimpl.bean.mypublishrecruit

/** 我发布的招工 */
data class MyPublishRecruitBean(
    var project_list:List<ProjectListBean>? = null
) { data class ProjectListBean(var pid: Long? = null, var pro_title: String? = null, var pro_description: String? = null, var status: Int? = null) }
