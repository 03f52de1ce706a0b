/*
 * Recognizes face verification pages by matching the url against a fixed host list, ignoring case.
 * The check runs through one lazily created shared instance.
 */
package com.jz.common.webview.faceverify

/**
 * 腾讯云 H5 刷脸页面识别
 */
class WBH5FaceVerifySDK private constructor() {

    /** 页面来源是否为腾讯云刷脸（kyc.qcloud.com / faceid.qq.com 等） */
    fun isTencentH5FaceVerify(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // Matches anywhere in the url, so a path or query that contains a listed host also counts.
        return FACE_VERIFY_HOSTS.any { url.contains(it, ignoreCase = true) }
    }

    companion object {
        private val FACE_VERIFY_HOSTS = arrayOf("kyc.qcloud.com", "kyc1.qcloud.com", "faceid.qq.com", "miniprogram-kyc.tencentcloudapi.com")

        private val INSTANCE by lazy { WBH5FaceVerifySDK() }

        @JvmStatic
        fun instance(): WBH5FaceVerifySDK = INSTANCE
    }
}
