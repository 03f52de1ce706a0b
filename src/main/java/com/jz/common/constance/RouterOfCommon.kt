/*
 * Route path strings, each starting with a slash and holding two to four segments. Segments mix
 * lowercase, underscores and camelCase, so each value must be used exactly as written. All values
 * are distinct, which keeps two constants from naming the same route.
 */
package com.jz.common.constance

object RouterOfCommon {
    const val APP_MAIN_PAGE = "/app/main/page"
    /**
     * These routes sit under /message/ with camelCase last segments, while CHAT_MESSAGE below
     * begins with /chat/, so the two groups do not share a first segment.
     */
    const val CHAT_USER_INFO = "/message/ChatUserInfo"
    const val CHAT_MESSAGE = "/chat/message"
    const val CHOOSE_REPORT_MEMBER = "/message/ReportMemberChoose"
    const val CONTACTS = "/message/Contacts"
    const val ADD_FRIEND_SEND_CODE = "/message/AddFriendSendCode"
    const val BALANCE_WITHDRAW = "/user/BalanceWithdraw"
    const val COMMERCE_BANK_AUTH = "/user/commerce/bank/auth"
    const val PAYMENT_WS_BANK_PAY_WAGES_SELECT = "/payment/ws_pay_wages_select"
    const val PAYMENT_WS_BANK_TRANSFER_RECORD = "/payment/ws_pay_transfer_record"
    const val PUBLISH_WORK_RECORD = "/publish/work/record"
    /**
     * Starts with /message/ like the entries above but adds a chat segment and an underscore, so
     * it is not a sibling of them.
     */
    const val MESSAGE_CHAT_GROUP_BOMB= "/message/chat/group_bomb"
    const val TOP_PUBLISH_JOB = "/top/publish/job"
    /**
     * 水印相机
     */
    const val CAMERA_CUSTOM = "/custom/camera"
    /**
     * Three of the camera routes sit under /watermark/, while CAMERA_CUSTOM above sits under
     * /custom/.
     */
    const val MAIN_WATERMARK_CAMERA_PAGE = "/watermark/main_camera"
    const val NEW_WATERMARK_CAMERA = "/watermark/camera"
    const val WORK_WATERMARK_CAMERA_PAGE = "/watermark/work_camera"
    //扫码/摄像头
    const val QR_CODE= "/qr/code"
    const val PRECISE_HELPER_RECRUIT: String =  "/precise/helper"
    //联系客服
    const val CUSTOMER_SERVICE_MESSAGE: String = "/customer/service/message"

    const val FIND_WORK_MAP: String ="/find/work/map"
    //联系客服
    const val OPEN_WECHAT_SERVICE: String = "/user_impl/OpenWechatService"
    //招聘进行中找活动卡片
    const val STICKY_PAGE: String = "/work_impl/work/worker/sticky"
    /**
     * This route and the next two end their last segment in _activity.
     */
    const val FIND_WORK_DETAIL: String = "/work_impl/ui/work_detail/work_detail_activity"
    const val SHIELD_FILTER_ACTIVITY: String = "/setting/shield_filter_activity"
    const val INVITATION_POSTER: String = "/invitation/invitation_qr_activity"

    //工作详情-地图 我的-修改资料
    const val NEW_ADDRESS_SELECT: String = "/map/new_address_select_activity"
    /**
     * This route is separate from CommonH5Path.WORK_REAL_NAME_AUTH, which is a relative path
     * without a leading slash; the two strings are not interchangeable.
     */
    const val REAL_NAME_AUTH: String="/real/name/auth"

    /**
     * MY_SET and UPDATE_PHONE below infer their String type, unlike several routes above that
     * declare it; the result is the same.
     */
    const val MY_SET: String = "/my/set"
    /**
     * 修改手机号页面
     */
    const val UPDATE_PHONE = "/update/phone"


}
