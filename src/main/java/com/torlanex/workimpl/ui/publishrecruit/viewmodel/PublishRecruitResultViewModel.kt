/*
 * Backs the post-publish result screen. Each method fires one request, adds its Disposable to the
 * view model, and on success posts into its own LiveData. Every subscribe error handler is empty.
 * The sticky hours, phone segments and job status are independent reads that can run in any order.
 * publishOperationTop sends the user's choice about the free sticky as a JSON body.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.jz.basic.network.ApiManager
import com.jz.common.keel.repo.CommonRepository
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.torlanex.workimpl.bean.publishrecruit.StatusBean
import com.torlanex.workimpl.bean.sticky.StickyJobsResult
import com.torlanex.workimpl.net.MApiOfWork
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 发布结果页（首次发布送免费置顶）的 VM
 */
class PublishRecruitResultViewModel(app: Application) : EasyAndroidViewModelKt(app) {
    /** 首次发布赠送的免费置顶小时数 */
    val stickHourNumLD = MutableLiveData<Int>()

    /** 安全号号段 */
    val mNumSegmentLiveData = MutableLiveData<List<String>>()

    /** 发布的岗位状态 */
    val mJobStatusLiveData = MutableLiveData<StickyJobsResult>()

    /** 领取/预约/放弃置顶的结果 */
    val operationTopData = MutableLiveData<StatusBean>()

    /**
     * A getter, so the service is looked up on each access rather than held in a field.
     */
    private val api get() = ApiManager.getAnnotationApiService(MApiOfWork::class.java)

    /** 置顶配置：赠送时长取第一档置顶天数 */
    fun getPublishRecruitmentConfig() {
        api.setStickyConfig()
            .subscribeIo()
            .subscribe({
                val day = it.data?.stickList?.firstOrNull()?.day
                // Example: a first tier of 3 days posts 72. With no tier, no day or a failed
                // response nothing is posted, and observers keep their previous value.
                if (it.success() && day != null) stickHourNumLD.postValue(day * 24)
            }, {}).let { add(it) }
    }

    fun getPhoneSegmentsConfig() {
        CommonRepository.getRawSystemConfigByKey("safe_phone_number_segments")
            .subscribe({
                if (it.success()) {
                    it.data?.configs?.safe_phone_number_segments?.sys_value?.let { s ->
                        if (s.isNotEmpty()) mNumSegmentLiveData.postValue(s.split(","))
                    }
                }
            }, {}).let { add(it) }
    }

    /**
     * Posts only when the response succeeds and carries data.
     */
    fun getPublishJobStatus(pid: Int) {
        api.getStickyJobs(mutableMapOf("pid" to pid))
            .exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe({
                if (it.success() && it.data != null) mJobStatusLiveData.postValue(it.data)
            }, {}).let { add(it) }
    }

    /** status：1 立即领取，2 预约领取，3 放弃 */
    fun publishOperationTop(pid: Int, cityCode: String, status: Int) {
        // Builds a JSON object with pid, city_code and status and sends it as an application/json
        // UTF-8 body.
        val body = JsonObject().apply {
            addProperty("pid", pid)
            addProperty("city_code", cityCode)
            addProperty("status", status)
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        api.publishOperationTop(body)
            .exceptionSystemOrBusiness()
            .toastException(this)
            .loading(this)
            .subscribeIo()
            .subscribe({
                // A success with no data still posts an empty StatusBean, so observers hear about
                // every successful operation.
                if (it.success()) operationTopData.postValue(it.data ?: StatusBean())
            }, {}).let { add(it) }
    }
}
