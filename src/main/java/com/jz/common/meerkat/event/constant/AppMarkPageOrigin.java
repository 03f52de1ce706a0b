/*
 * Defines path-like string constants, each naming a page that an app event can record as its
 * origin, grouped by blank lines into login and setup, recruit publishing, work cards, notes,
 * finding workers and work, enterprise pages, search and user history, and messages. As interface
 * fields they are implicitly public, static and final. Being compile-time constants, their values
 * are inlined into every class that reads them, so a changed value only reaches a caller once that
 * caller is recompiled.
 */
package com.jz.common.meerkat.event.constant;

/**
 * 埋点使用的页面来源路径
 */
public interface AppMarkPageOrigin {
    /**
     * LOGIN_FLUSH and LOGIN_MOBILE both extend the bare LOGIN path, so a string prefix check
     * against LOGIN also matches them.
     */
    String LOGIN_FLUSH = "/login/flush";
    String LOGIN = "/login";
    String LOGIN_MOBILE = "/login/mobile";
    String LOCATION_SELECT = "/location/select";
    String ROLE_SELECT = "/role/select";
    String SMART_CUSTOMER_SERVICE = "/smart/customer/service";
    String APPOINT_TOP_RECRUIT_INFO = "/appoint/top/recruit/info";
    String SET_PAGE = "/app/setting";
    String USER_SETTING_MESSAGE = "/setting/msg";

    /**
     * Several recruit-info paths nest inside others: RECRUIT_INFO_WORK_TYPE_SUB is
     * RECRUIT_INFO_WORK_TYPE plus /sub, and the three OPTIMIZE_RECRUIT_OPTIONS values differ only
     * by a trailing /second or /third.
     */
    String PUBLISH_RECRUIT = "/publish/recruit/info";
    String RECRUIT_INFO_UPDATE = "/recruit/info/update";
    String RECRUIT_INFO_WORK_TYPE = "/recruit/info/work-type";
    String RECRUIT_INFO_WORK_TYPE_SUB = "/recruit/info/work-type/sub";
    String FIND_WORK_LABEL_FILTER = "/recruit/feature/screen";
    String RECRUIT_INFO_REGION = "/recruit/info/region";
    String OPTIMIZE_RECRUIT_OPTIONS = "/optimize/recruit/info/options";
    String OPTIMIZE_RECRUIT_OPTIONS_SECOND = "/optimize/recruit/info/options/second";
    String OPTIMIZE_RECRUIT_OPTIONS_THIRD = "/optimize/recruit/info/options/third";
    String PUBLISH_RECRUIT_SUCCESSFULLY = "/publish/recruit/info/successfully";
    String PUBLISH_RECRUIT_INFO_RESULT = "/publish/recruit/info/result";
    String PUBLISH_RECRUIT_B = "/publish/recruit/info/b";

    String WORK_CARD_WORK_TYPE = "/work/card/work-type";
    String NOVEL_FRAMEWORK = "/novel/framework";
    String WORK_CARD_REGION = "/work/card/region";
    String RELATIVE_INFO = "/relative/recruit/info";
    String APP_START = "/app/start";
    String FOREMAN_ATTRS_SELECT = "/foreman/attrs/select";

    /**
     * WORK_CARD_DETAIL holds exactly the same string as CARD_DETAIL further down, so an event
     * recorded with either constant carries an identical origin and the two cannot be told apart
     * from the value alone.
     */
    String WORK_CARD_DETAIL = "/work/card/detail";
    String RECRUIT_DETAIL = "/recruit/info/detail";
    String DOC_PREVIEW = "/doc/preview";
    String OPTIMIZE_RECRUIT_INFO_A = "/optimize/recruit/info/a";
    String OPTIMIZE_WORK_CARD_B = "/optimize/work/card";
    String OPTIMIZE_WORK_CARD_FIRST = "/optimize/work/card/options/first";
    String FIND_WORK_TYPE_SELECT = "/find/work-type/select";
    String TOP_EXTEND_RECRUIT_INFO = "/top/extend/recruit/info";
    String STICK_TOP_WORK = "/top/recruit/info";
    String STICK_TOP_WORKER = "/top/work/card";

    /**
     * Most note pages sit under /note, but WORK_PENDING_APPLY_CARD and REAL_NAME_AUTH_BANK use
     * other prefixes and belong to this group only by position.
     */
    String NOTE_INDEX = "/note/index";
    String NOTE_BILL_SALARY = "/note/bill/salary";
    String NOTE_WORK_HISTORY = "/note/work/history";
    String NOTE_WORK_ATTENDANCE = "/note/work/attendance";
    String NOTE_WORK_ORDERS = "/note/work/orders";
    /**
     * This path uses /note/work/order with a singular segment, so it does not share the
     * /note/work/orders prefix of NOTE_WORK_ORDERS.
     */
    String NOTE_WORK_ORDERS_BATCH = "/note/work/order/batch";
    String WORK_ADD = "/note/work/add";
    String BILL_ADD = "/note/bill/add";
    String WORK_EDIT_TIME = "/note/work/time/edit";
    String NOTE_WORK_HISTORY_EXPORT = "/note/work/history/export";
    String NOTE_BILL_SALARY_DETAIL = "/note/bill/salary/detail";
    String NOTE_BILL_SALARY_CARD = "/note/bill/salary/card";
    String WORK_CONTACT_EDIT = "/note/work/contract/edit";
    String BILL_SETTLE_EDIT = "/note/bill/settle/edit";
    String BILL_BORROW_EDIT = "/note/bill/borrow/edit";
    String RECOVER_NOTE = "/note/work/recover";
    String RECOVER_NOTE_CONFIRM = "/note/work/recover/confirm";
    String WORK_PENDING_APPLY_CARD = "/pending/sign/apply/card";
    String WORK_ORDER_DETAIL = "/note/work/order/detail";
    String DIVERT_PAGE_AFTER_RECORD = "/note/complete";
    String REAL_NAME_AUTH_BANK = "/real/name/auth/mybank";

    String FIND_WORKER = "/find/worker";
    String FIND_WORKER_WORK_TYPE_SELECT_NEW = "/find/worker/work-type/select/new";

    String FIND_WORK = "/find/work";
    String FIND_REGION_SELECT = "/find/region/select";

    String CLOCK_OUT_CAMERA = "/clock/out/camera";
    String ENTERPRISE_AREA_WORKER = "/enterprise/area/worker";
    String MINE_PUBLISH_RECRUIT = "/user/recruit/info";
    String ENTERPRISE_RECRUIT = "/enterprise/publish/recruit/info";
    String WORK_SELECT_RECRUIT_ITEMS = "/enterprise/area/tools";
    String HOME_PAGE_ENTERPRISE_AREA = "/enterprise/area";

    String ENTERPRISE_RECRUIT_UPDATE = "/enterprise/recruit/info/update";

    String SEARCH = "/search";
    String EXACT_FIND_WORKER = "/user/find/exact/worker/history";
    /**
     * Shares its value with WORK_CARD_DETAIL; changing only one of the two would split one page
     * into two distinct origins.
     */
    String CARD_DETAIL = "/work/card/detail";
    String WORK_SELECT_ADDRESS_MANAGER = "/find/location/select";
    String USER_HISTORY = "/user/view/history";
    String USER_COLLECTION = "/user/collection";
    String MESSAGE_NEWS = "/news";

    String MAP_LOCATION = "/map/location";
    String USER_PROJECT = "/user/project";
    String USER_PROJECT_MEMBER_ADD = "/user/project/member/add";
    String USER_SUB_RECRUIT_WORK_TYPE_LIST = "/user/sub/recruit/work-type/list";
    String RECRUIT_INFO_WORK_TYPE_SUB_LIST = "/user/sub/recruit/info/list";
    String PUBLISH_WORK_CARD = "/publish/work/card";
    String FIND_EXACT_WORKER = "/user/find/exact/worker";
    String REAL_NAME = "/real/name/check";

    String RECRUIT_HISTORY = "/user/recruit/info/view/history";
    String CONTACT_HISTORY = "/user/contact/history";
    String MOBILE_BIND = "/mobile/bind";
    String LOGIN_OTHER_WAY = "/login/other/way";
    String GROUP_CHAT_BOOM_MSG_PAGE = "/group/chat/boom/msg/page";
    String MSG_NEW_WORK_AREA = "/msg/new/work/area";
    String MIME = "/user/index";
    /**
     * The message box paths nest, with CHAT_MSG as /msg/box and MSG_BOX_SYS as /msg/box/sys, while
     * MSG_NEW_WORK_AREA shares only the /msg prefix.
     */
    String CHAT = "/chat";
    String CHAT_MSG = "/msg/box";
    String MSG_BOX_SYS = "/msg/box/sys";
}
