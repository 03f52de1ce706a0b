/*
 * Groups contact scene ids into two nested classes, one for resumes and one for recruitment, with
 * each id an Int constant. Unlike ContactInterceptorId, it carries no IntDef, so lint does not
 * check the values.
 */
package com.jz.common.contact.util

/**
 * 描述：    //联系场景id注解
 */
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ContactSceneId {

    //简历
    class ResumeSceneId {
        /**
         * Resume scenes run from 0 to 4.
         */
        companion object {
            const val DEFAULT = 0

            /**
             * 已联系我列表/今日新招列表
             */
            const val CONTACTED_ME_LIST = 1

            /**
             * 高质量工人列表
             */
            const val ENTERPRISE_HIGH_QUALITY_WORKER = 2

            /**
             * 简历列表
             */
            const val ENTERPRISE_WORKER_RESUME = 3

            /**
             * 无忧沟通
             */
            const val CHAT = 4
        }
    }

    //招聘
    class RecruitmentSceneId {
        /**
         * Recruitment scenes reuse the same numbers. Value 1 is CONTACTED_ME_LIST in both, but 2
         * is a different scene in each, so an id only has meaning alongside its category.
         */
        companion object {
            const val DEFAULT = 0

            /**
             * 已联系我列表/今日新招列表
             */
            const val CONTACTED_ME_LIST = 1

            /**
             * 用工详情/快招详情
             */
            const val ENTERPRISE_WORK_DETAIL = 2

            /**
             * 新载入新招推荐
             */
            const val NEW_WORKER_RECOMMENDATION_WORK_DETAIL = 3

            /**
             * 赔付免费召回
             */
            const val COMPENSATION_FREE_CONTACT = 4

            /**
             * 运营专题
             */
            const val OPERATIONAL_TOPICS = 5

            /**
             * 无忧沟通
             */
            const val CHAT = 6
        }
    }
}
