/*
 * Holds the route paths that the work module's navigation helpers pass to ARouter's build. Each
 * string has to equal the path its target screen registers, or the lookup finds no route and
 * nothing opens. ARouter treats the first path segment as the route group, so most entries share
 * work_impl while others sit in groups such as workmodule, subscribe, map, setting, call and
 * contact. Some paths back more than one launcher, for example MY_PUBLISH_RECRUIT serves both
 * navigationMyPublishRecruitActivity and navigationMyRecruit, so the extras its target reads come
 * from two different argument sets.
 */
package com.jz.worki.aroute

/**
 * Every value is a const val, so it is inlined into callers at compile time and a changed path
 * only reaches modules that are recompiled.
 */
object WorkARoutePath {

    /**
     * 发布招聘
     * 1.极简假人卡
     */
    const val PUBLISH_WORKER_CARD_LABEL = "/work_impl/find_work_card/label"

    /**
     *  发布招聘
     *  1。招人卡
     *  2。填写工种城市
     * (workTypeCity,String) 需要预置数据
     */
    const val FIND_WORK_CARD = "/work_impl/find_work_card"
    /**
     * Second step of the flow noted above; navigationPublishWorkerCardB sends the preset data
     * under workTypeCity and opens this path with request code 1, like FIND_WORK_CARD.
     */
    const val PUBLISH_WORKER_CARD_B = "/work_impl/work/perfect_worker"

    /**
     * 订阅选择工种
     *
     */
    const val SUBSCRIBE_WORK_TYPE = "/workmodule/subscribe/work/type"
    /**
     * 订阅选择工作列表
     */
    const val SUBSCRIBE_JOB_LIST = "/subscribe/job/list"

    /**
     * 发布列表页
     */
    const val MY_PUBLISH_RECRUIT =   "/work_impl/ui/my_recruit_activity"

    /**
     * 我的投递招聘记录
     */
    const val GROUP_BOMB_RECORD = "/work_impl/recruit/group_bomb_record"

    /**
     * 关键字招聘
     */
    const val KEY_WORD_SEARCH_ACTIVITY = "/work_impl/ui/work_key_search_activity"

    /**
     * 精准招聘填写地址
     */
    const val ADDRESS_SELECT_ACTIVITY = "/map/address_select_activity"

    /**
     * b 招聘精准招聘选择工种和城市
     */
    const val  SEARCH_WORK= "/work_impl/work/search_work"

    /**
     * b 招聘精准招聘选择地址
     */
    const val WORK_TYPE_ADDRESS_MANAGER = "/work_impl/work_address_manager"
 
    /**
     * b 招聘精准招聘选择子项
     */
    const val WORK_SELECT_RECRUIT_ITEMS = "/work_impl/select/recruit/items"

    /**
     * 可合作的人
     */
    const val PRECISE_FIT_WORKER = "/work_impl/possible_worker"

    /**
     * 工种选择
     */
    const val WORK_TYPE_SELECTOR = "/work_impl/work_type_selector"

    /**
     * 投递屏蔽过滤
     */
    const val SHIELD_FILTER_ACTIVITY = "/setting/shield_filter_activity"

    /**
     * 灵活用工
     */
    const val WORK_STICKY_PAGE = "/work_impl/work/sticky"

    /**
     * 灵活用工
     */
    const val WORKER_STICKY_PAGE = "/work_impl/work/worker/sticky"

    /**
     * 待投递
     */
    const val WORK_PENDING_APPLICATIONS = "/work_impl/work_pending_applications"

    /**
     * 选择岗位
     */
    const val WORK_SELECT_POSITION = "/work_impl/work/select/work/position"

    /**
     * 发起订阅
     */
    const val WORK_STICKY_SUBSCRIBE = "/work_impl/ui/activity/work_sticky_subscribe"

    /**
     * 我的收藏
     */
    const val MY_COLLECTION = "/work_impl/my/collection"

    /**
     * 工种过滤
     */
    const val WORK_TYPE_FILTER = "/work_impl/work_type_filter"

    /**
     * 工种筛选
     */
    const val WORK_TYPE_FLOW_FILTER = "/work_impl/work_type_filter_filter"

    /**
     * 我的浏览
     */
    const val MY_BROWSED = "/work_impl/my/browsed"

    /**
     * 来不来打电话界面
     */
    const val CALL_ME_RECORD_FOR_JOB = "/call/me/record"

    /**
     * 联系记录
     */
    const val CONTACT_RECORD = "/contact/record"

    /**
     * 发布招聘
     */
    const val PUBLISH_RECRUITMENT = "/work_impl/ui/publish_recruit/publish_recruitment_activity"

    /**
     * 修改招聘信息
     */
    const val MODIFY_PUBLISH_RECRUITMENT_ACTIVITY = "/work_impl/ui/publish_recruit/modify_publish_recruitment_activity"

    /**
     * 发布招聘b
     */
    const val PUBLISH_RECRUITMENT_B = "/work_impl/ui/publish_recruit/publish_recruitment_b"

    /**
     * 发布招聘结果页
     *  */
    const val PUBLISH_RECRUITMENT_RESULT = "/work_impl/ui/publish_recruit/result"

    /**
     *  派活页面
     *
     */
    const val WORK_DIVERT_PAGE = "/work_impl/work_divert"

    /**
     *  选择类型
     *
     */
    const val CHOOSE_ROLE_PLAN_B = "/work_impl/choose/role/plan/b"

    /**
     *  工地消息
     *
     */
    const val NEW_WORK_MESSAGE = "/work_impl/new_work_message"

    /**
     * 企业 查询高品质用工
     */
    const val HIGH_QUALITY_WORKER =   "/work_impl/high_quality_worker"

    /**
     * 工种详情页
     */
    const val FIND_WORK_DETAIL =   "/work_impl/ui/work_detail/work_detail_activity"

    /**
     * 填写 工种 和 城市
     */
    const val SELECT_WORK_TYPE_CITY = "/work_impl/select/work_type/city"

    /**
     * 企业专属专区首页地址
     */
    const val ENTERPRISE_SPECIAL_HOME = "/work_impl/enterprise/home/enterprise_zone_home_activity"

    /**
     * 跳转  招聘管理
     */
    const val ENTER_PRISE_RECRUIT = "/work_impl/enter_prise_recruit"
}
