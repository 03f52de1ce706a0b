/*
 * Holds the full request addresses used by the job and worker features, as String constants of an
 * interface, which Java makes public, static and final. RecruitViewModel passes
 * GET_MY_PUBLISH_RECRUIT, GET_PRECISE_RECRUIT_RECORD and GET_RECRUITMENT_DETAIL as the first
 * argument of FindJobApiService methods, so each of those calls carries its complete address.
 * Editing a value changes that endpoint for every caller at once. The constants span two different
 * hosts, so a host change must be made constant by constant.
 */
package com.torlanex.jlongg.mvvm.job.network;

/**
 * Declares no methods; callers read its fields by name.
 */
public interface FindJobInterfacePath {

    /**
     * Declared outside the commented URL block. Like every field here it is a compile-time
     * constant, so Java inlines its value into the classes that use it, and those classes must be
     * recompiled when it changes.
     */
    String GET_STREAMER_CONFIG = "https://napi.service.example/foreman/get-done-user-num";

    //==========================================接口URL========================================
    @Deprecated
    String MY_RECRUIT = "https://napi.service.example/foreman/self-project-list";
    //邀工详情
    String GET_RECRUITMENT_DETAIL = "https://mapi.service.example/service/jobs/detail";
    //job查找工人页面电话列表
    String JOB_PHONE_LIST = "https://mapi.service.example/service/jobs/v2/privacy/call";
    //召工详情评价
    String EVA_RECRUIT_INFO_NEW = "https://mapi.service.example/service/jobs/evaluate";
    //查找工人
    String WORKER_PHONE_LIST = "https://mapi.service.example/service/worker/v2/privacy/call";
    //查看人才联系记录
    String MY_CONTACT_RECORD_JOB = "https://mapi.service.example/service/jobs/contacts";
    //联系工人动作（传心）
    String CONTACT_EMPLOYER = "https://mapi.service.example/service/jobs/call";
    //联系人才的动作（传心）
    String CONTACT_WORKER = "https://mapi.service.example/service/worker/call";
    //评价工工联系结果
    String EVA_CONTACT_RESULT = "https://mapi.service.example/service/jobs/contact-result";
    //我收藏的工人
    String MY_COLLECT_JOB = "https://mapi.service.example/service/jobs/favorites";
    //匹配工种
    String GET_MATCH_WORK_TYPE = "https://mapi.service.example/service/jobs/match/work-types";
    //招工数量统计接口
    String GET_FIND_JOB_NEWEST_COUNT ="https://mapi.service.example/service/jobs/search/count";
    //招工列表接口（最新）
    String GET_FIND_JOB_LIST ="https://mapi.service.example/service/jobs/search";
    //找活数量统计接口
    String GET_WORKER_NEWEST_COUNT ="https://mapi.service.example/service/worker/list/count";
    //找活列表接口
    String FIND_HELPER_LIST ="https://mapi.service.example/service/worker/list";
    //所有工种列表接口
    String WORK_TYPE_LIST="https://mapi.service.example/service/util/worktypes";
    //微信公众号二维码
    String GET_WX_QR_CODE="https://mapi.service.example/service/util/wx/qr-code";
    //放弃新用户专享提额券
    String GIVE_TOP_UP_DISCOUNT="https://mapi.service.example/service/user/giveup-charge-temp-discount";
    //将自己的简历信息提交服务器
    String PUBLISH_RESUME_INFO="https://mapi.service.example/service/worker/info/user-introduce";
    //找活（不允许看电话号码）选择用户的工种后发布信息
    String PUBLISH_WORKER_INFO_NEW ="https://napi.service.example/worker/update-worker-info";
    //获取指定城市我发布的召工列表(最新版)
    String GET_MY_PUBLISH_RECRUIT ="https://mapi.service.example/service/jobs/self-list";
    //发布召工缓存接口
    String PUBLISH_RECRUITMENT="https://mapi.service.example/service/jobs/publish";
    //窗口期查看联系电话
    String CONTACT_DIALOG_JOB="https://mapi.service.example/service/jobs/v2/privacy/call_bean";
    //窗口期查看人才电话
    String CONTACT_DIALOG_WORKER="https://mapi.service.example/service/worker/v2/privacy/call_bean";
    //获取我的精准招工详情
    String GET_PRECISE_RECRUIT_RECORD="https://mapi.service.example/service/jobs/self-accurate-list";
    //修改头像
    String MODIFY_HEAD_PICTURE="https://mapi.service.example/service/user/self/user-head-pic";
    //选择用户角色
    String CHOOSE_USER_ROLE="https://mapi.service.example/service/user/self/user-type-change-record";
    //窗口期是否可以联系招工方
    String WORK_CALL_CHECK_STATUS_JOB="https://mapi.service.example/service/jobs/v2/privacy/call/check";
    //窗口期是否可以联系人才
    String WORK_CALL_CHECK_STATUS_WORKER="https://mapi.service.example/service/worker/v2/privacy/call/check";
    //路人用户间的连接记录详情
    String WORKER_JOBS_V2_CONNECT_OTHER_DETAIL="https://mapi.service.example/service/jobs/connect_record/connect/other/detail";
    //点击看真实电话
    String WORKER_JOBS_V2_PRIVACY_REAL_PHONE="https://mapi.service.example/service/jobs/v2/privacy/real_phone";
    //退还隐私豆
    String WORKER_JOBS_V2_PRIVACY_REFUND_BEAN="https://mapi.service.example/service/jobs/v2/privacy/refund/bean";

    /**
     * Also outside the commented block. It is a separate constant from EVA_RECRUIT_INFO_NEW, and
     * each must be changed on its own.
     */
    String GET_EVA_CONFIG_NEW = "https://mapi.service.example/service/jobs/evaluate/words";


}
