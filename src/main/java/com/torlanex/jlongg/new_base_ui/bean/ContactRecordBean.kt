/*
 * Serializable contact-record response: an optional list of ContactRecordDataBean rows, each with
 * a person's profile, job, location, contact and refund flags. The list adapter treats a row with
 * topOnNativeAdBean set as an ad slot and reads worker_type to decide which profile fields it
 * joins.
 */
package com.torlanex.jlongg.new_base_ui.bean

import com.torlanex.jlongg.main.bean.WorkTypeListBean
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.bean.worklist.WorkerIntroduce
import com.torlanex.workimpl.bean.worklist.WorkerLocationInfo
import com.jz.bookkeepingimpl.nativead.TopOnNativeAdFlowListBean
import java.io.Serializable

class ContactRecordBean : Serializable {
    /**
     * Stays null if the response has no list.
     */
    var list: MutableList<ContactRecordDataBean>? =
        null

    class ContactRecordDataBean : Serializable {

        var contact_type = 0
        /**
         * The adapter shows age and work_year only when greater than zero, so the default 0 hides
         * them.
         */
        var age = 0
        var create_time = 0
        var gender = 0
        val check_status: Int? = null
        var contact_res = 0
        var uid = 0
        var work_status_id = 0
        var work_year = 0
        var identity = 0
        var is_more = false
        val is_verified = 0
        var is_evaluate = 0
        var is_collect = 0
        var is_job_invalid = false
        var location: DoubleArray? = null
        var location_info: WorkerLocationInfo? =
            null
        var work_type: List<WorkTypeListBean>? =
            null
        var city: MutableList<CityDTO?>? = null
        var person_tag: MutableList<String?>? = null
        var tags: MutableList<WorkProperty?>? = null
        var expect_salary_unit_id = 0
        var expect_salary_amount: Int = 0

        var introduce: String? = null
        var personal_advantage_tag: MutableList<String?>? = null
        var img_info: MutableList<String?>? = null
        var job_title: String? = null
        var job_des: String? = null
        var nick_name: String? = null
        var start_time: Long = 0
        var introduce_info: WorkerIntroduce? = null
        var pid: Int = 0
        var has_chat: Boolean = false

        var telephone: String? = null
        var has_job: Boolean = false
        var head_pic: String? = null
        var tel_not_connection: Boolean? = false
        var get_real_phone: Boolean? = false
        var evaluate: Boolean? = false
        var refund_bean: Boolean? = false
        var refunded_bean: Boolean? = false
        var is_auto_refund_bean: Boolean? = false
        var refund_total_num: Int? = 0

        var canClickLocation = false

        val show_name: String = "先生"
        var expect_salary_unit: String = ""

        /**
         * Defaults to 1. The summary adds work types and the 工龄 suffix for 1, and gender and
         * degree for 2.
         */
        var worker_type = 1
        var has_worked_show: String? = ""
        var degree_zh: String? = ""
        var active_status_str: String? = ""

        @Transient
        var topOnNativeAdBean: TopOnNativeAdFlowListBean? = null

        /**
         * Holds a name and a code for each entry in city.
         */
        class CityDTO : Serializable {
            var name: String? = null
            var code: String? = null
        }
    }
}
