/*
 * ContactFragment builds the recruitment handler collection for RECRUITMENT and the resume one
 * otherwise.
 */
package com.jz.common.contact.bean

/**
 * 联系类别：招聘（联系老板）/ 简历（联系工人）
 */
enum class ContactCategoryEnum {
    RECRUITMENT,
    RESUME,
}
