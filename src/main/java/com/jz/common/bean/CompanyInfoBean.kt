/*
 * Company and ID-card data; isCertified returns true if any entry's auth_status is not 0, 2 or 3,
 * and false for null or empty input.
 */
package com.jz.common.bean

data class CompanyInfoBean(
        val company_info: List<CompanyInfo>?,
        val id_card: IdCard?,
        val jump_url: String?
) {
    companion object {
        /**
         * 是否认证。
         */
        fun isCertified(companyInfoList: List<CompanyInfo>?): Boolean {
            return companyInfoList?.any { !setOf(0, 2, 3).contains(it.auth_status) } ?: false
        }
    }
}
