/*
 * Drives the construction-industry recruitment form. The config methods load counts and system
 * settings, getRecruitmentDescribe asks the server for a description, and publishRecruitment
 * submits the form. The publish result is posted together with the exact parameter list that was
 * sent. waitPublishPid, set from outside, decides whether id and pending_stage are sent.
 * needChargeBean subtracts the user's beans from the configured amount and floors the result at
 * zero. For example, an amount of 10 with 4 beans gives 6, and with 12 beans gives 0.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jz.basic.network.ApiManager
import com.jz.common.keel.model.dto.setupconfig.PublishCountOfDay
import com.jz.common.keel.model.dto.setupconfig.RawSystemConfig
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.extension.exceptionSystem
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.torlanex.workimpl.bean.publishrecruit.PublishDescribeBean
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.repo.PublishRecruitmentRepository

/**
 * 建筑行业发布招工表单的 VM
 */
class PublishRecruitmentForArchitectureViewModel(app: Application) : EasyAndroidViewModelKt(app) {
    /** 发布按钮文案 */
    val recruitmentTextLD = MutableLiveData<String>()

    /** 是否从未发布过招工 */
    val isNeverPublishLD = MutableLiveData<Boolean>()

    /** 发布结果：提交的参数（完善标签页用它再次发布）与接口返回 */
    val publishRecruitmentLD2 = MutableLiveData<Pair<ArrayList<Pair<String, Any>>, RespRoot<PublishRecruitmentResult>>>()

    /** 生成的招工描述 */
    val recruitmentDescribeLD = MutableLiveData<PublishDescribeBean>()

    /** 招聘权益提示条配置 */
    val mEquityTipsLiveData = MutableLiveData<RawSystemConfig>()

    /** 待发布（暂存）招工的 id */
    var waitPublishPid: Long? = null

    /** 每日免费发布条数与超出后每条消耗的开工豆 */
    var publishCountOfDay: PublishCountOfDay? = null

    /** 是否超过每日免费发布条数 */
    var isSurpassLimitPublishCount: Boolean = false

    /** 还需充值的开工豆数 */
    val needChargeBean: Int
        get() = ((publishCountOfDay?.amount ?: 0) - UserManager.getUserBeans()).coerceAtLeast(0)

    fun getPublishRecruitmentConfig() {
        ApiManager.getAnnotationApiService(MApiOfWork::class.java).getMyPublishJobCount()
            .subscribeIo()
            .subscribe({
                if (it.success() && it.data != null) {
                    // A null count is treated as zero and posts true; a failed call posts nothing.
                    isNeverPublishLD.postValue((it.data.count ?: 0) == 0)
                }
            }, {}).let { add(it) }
        // Runs alongside the count request; the two can finish in either order and neither reads
        // the other's result.
        CommonRepository.getSystemConfig("publish_count_of_day").subscribe({
            // This is the only assignment. Until it succeeds, publishCountOfDay stays null and
            // needChargeBean treats the amount as 0.
            if (it.success()) publishCountOfDay = it.data?.publish_count_of_day
        }, {}).let { add(it) }
    }

    fun getEquityTipsText() {
        val keys = listOf(
            "jgj_recruit_equity_tips_no_work_type",
            "jgj_recruit_equity_tips_architecture_work_type_1",
            "jgj_recruit_equity_tips_architecture_work_type_2"
        )
        // All three keys go in one comma-joined request. observeMain delivers on the main thread,
        // which is why value is set directly instead of posted.
        CommonRepository.getRawSystemConfigByKey(keys.joinToString(",")).observeMain().subscribe({
            if (it.success() && it.data != null) {
                mEquityTipsLiveData.value = it.data
            }
        }, {}).let { add(it) }
    }

    /**
     * Both readers return null until getEquityTipsText has delivered, or when the key is absent
     * from the config.
     */
    fun getEquityTextForWorkTypeOne(): String? =
        mEquityTipsLiveData.value?.configs?.jgj_recruit_equity_tips_architecture_work_type_1?.sys_value

    fun getEquityTextForWorkTypeTwo(): String? =
        mEquityTipsLiveData.value?.configs?.jgj_recruit_equity_tips_architecture_work_type_2?.sys_value

    fun getRecruitmentDescribe(describe: String) {
        PublishRecruitmentRepository.getPublishDescribe(PublishDescribeBean(describe))
            .exceptionSystem()
            .subscribe({
                recruitmentDescribeLD.postValue(it)
            }, {}).let { add(it) }
    }

    /**
     * 发布招工。writeSkillJson 为 1 时工种还需完善标签，本次只校验参数（only_check_params），
     * 由完善标签页带上属性再次提交。isWaitPublish 为 true 时暂存为待发布。
     */
    fun publishRecruitment(
        proDescription: String?,
        telPhone: String?,
        linkName: String?,
        addressCode: String?,
        address: String?,
        workType: String?,
        vcode: Int?,
        proLocation: String?,
        lbsCityCode: String?,
        publishType: Int,
        writeSkillJson: Int,
        workTypeProperties: String?,
        isWaitPublish: Boolean = false
    ) {
        val params = arrayListOf<Pair<String, Any>>()
        // Drops null and anything whose toString is empty, so an empty string is left out while 0
        // is kept, since "0" is not empty.
        fun put(key: String, value: Any?) {
            if (value != null && value.toString().isNotEmpty()) params.add(key to value)
        }
        put("pro_description", proDescription)
        put("telphone", telPhone)
        put("linkman_name", linkName)
        put("address_code", addressCode)
        put("address", address)
        put("work_type", workType)
        put("vcode", vcode)
        put("pro_location", proLocation)
        put("lbs_city_code", lbsCityCode)
        put("publish_type", publishType)
        // Always sent, since writeSkillJson is a non-null Int and put keeps 0 as well as 1.
        put("only_check_params", writeSkillJson)
        put("work_type_properties", workTypeProperties)
        // Cases: isWaitPublish true sends pending_stage 1, plus id when waitPublishPid is above 0.
        // False with pid 5 sends pending_stage 2 and id 5. False with no pid sends neither field.
        val pid = waitPublishPid ?: 0L
        if (isWaitPublish) {
            put("pending_stage", 1)
            if (pid > 0) put("id", pid)
        } else if (pid > 0) {
            put("pending_stage", 2)
            put("id", pid)
        }
        // Each key is added at most once, so converting to a map loses no entry.
        PublishRecruitmentRepository.publishRecruitment(params.toMap())
            .exceptionSystem()
            .toastException(this)
            .loading(this)
            .subscribe({
                // The posted list is the same object used for the request, so observers see every
                // submitted field, including id and pending_stage.
                publishRecruitmentLD2.postValue(params to it)
            }, {}).let { add(it) }
    }
}
