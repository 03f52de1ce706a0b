package com.torlanex.workimpl.ui.sticky

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Value 7 and above are unused here, and 2 and 4 are skipped, so the routed page receives only the
 * codes listed in this file.
 */
const val STICKY_FROM_FIND_BOTTOM_DIALOG = 1
const val STICKY_FROM_MY_PUBLISH_LIST = 3
const val STICKY_FROM_FIND_WORKER_LAST_PUBLISH = 5 //发布完成
const val STICKY_FROM_MY_ACCURATE_LIST = 6 //精准曝光列表

// From -1 为从 发布页（选择items 项 直接跳过来的）
const val STICKY_FROM_SELECT_RECRUIT_ITEMS = -1

const val STICKY_FROM_DEFAULT = 0

/**
 * 跳转招工页
 * @param pid 招工id
 * @param from 0 默认（默认为管理页面跳转）  3 从招工列表中跳转 1 从发现页置顶弹窗中跳转
 *  —1 从选择招工类型items页面过来
 * @param isPublish 是否需要打开了置顶后直接支付
 */
fun navigationStickPage(
    pid: Long = 0,
    from: Int = STICKY_FROM_DEFAULT,
    isPublish: Boolean = false
) {
    // The overload below writes the same three keys and adds only "forward", so both open the same
    // route with the same extras apart from it.
    val bundle = Bundle()
    bundle.putLong("pid", pid)
    bundle.putInt("from", from)
    bundle.putBoolean("isPublish", isPublish)
    ARouter.getInstance()
        .build("/work_impl/work/sticky")
        .with(bundle)
        .navigation()

}

/**
 * 跳转招工页
 * @param pid 招工id
 * @param from 0 默认（默认为管理页面跳转）  3 从招工列表中跳转 1 从发现页置顶弹窗中跳转
 *  —1 从选择招工类型items页面过来
 * @param isPublish 是否需要打开了置顶后直接支付
 * @param forward 跳转路由
 */
fun navigationStickPage(
    pid: Long,
    from: Int = STICKY_FROM_DEFAULT,
    isPublish: Boolean = false,
    forward: String
) {
    // Here pid has no default and forward follows defaulted parameters, so callers keeping those
    // defaults must pass forward by name.
    val bundle = Bundle()
    bundle.putLong("pid", pid)
    bundle.putInt("from", from)
    bundle.putBoolean("isPublish", isPublish)
    bundle.putString("forward",forward)
    ARouter.getInstance()
        .build("/work_impl/work/sticky")
        .with(bundle)
        .navigation()

}
