/*
 * Opens fixed H5 pages through H5Helper.openH5Page and builds protocol page URLs. Each start
 * method puts one constant URL into a new H5ParamsBean and passes null as the third argument. No
 * state is kept between calls.
 */
package com.torlanex.userimpl.utils

import android.content.Context

import com.jz.common.webview.H5Helper
import com.jz.common.webview.H5ParamsBean

import kotlin.jvm.JvmStatic

/**
 * <pre>
 *     desc : 统一管理跳webview页面的地址
 * </pre>
 */
object UserStartWebUtils {
    /**
     * 增值服务协议的ID
     */
    const val ID_VALUE_ADDED_SERVICES_AGREEMENT = 478


    /**
     * 省钱礼包
     */
    fun startSavaMoneyPackage(context: Context) {
        H5Helper.openH5Page(
            context,
            H5ParamsBean().apply {
                h5Url = "https://h5.example/activity/promoPackage?forward=/user/index"
            }, null
        )
    }

    /**
     * 大额充值
     */
    fun startLargeRecharge(context: Context) {
        H5Helper.openH5Page(
            context,
            H5ParamsBean().apply {
                h5Url = "https://h5.example/activity/bigpay?forward=/user/index"
            }, null
        )
    }

    /**
     * 道具商城
     */
    fun startPropMall(context: Context) {
        H5Helper.openH5Page(
            context,
            H5ParamsBean().apply {
                h5Url = "https://h5.example/mall"
            }, null
        )
    }

    //协议页地址
    @JvmStatic
    fun getProtocolH5Url(helpId : Int) :String{
        // helpId is placed into the helpid query value as it is. For example,
        // ID_VALUE_ADDED_SERVICES_AGREEMENT gives helpid=478, and the method opens nothing itself.
        return "https://h5.example/protocol/common?helpid=${helpId}"
    }
}
