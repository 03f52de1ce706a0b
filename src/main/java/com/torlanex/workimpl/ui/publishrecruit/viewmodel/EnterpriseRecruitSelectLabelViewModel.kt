/*
 * Submits the label choices for the record given by id. Inside an Rx chain it looks up the work
 * types, builds and validates the properties through the base class, wraps them in a
 * PublishProperty and sends them through the repository. A successful response's StatusBean is
 * posted to submitLiveData.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.publishrecruit.PublishProperty
import com.torlanex.workimpl.bean.publishrecruit.StatusBean
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.repo.PublishRecruitmentRepository
import com.jz.scaffold.extension.exceptionBusiness
import com.jz.scaffold.extension.exceptionSystem
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException

import io.reactivex.Observable

class EnterpriseRecruitSelectLabelViewModel(
    app: Application
) : BaseEnterpriseRecruitViewModel(app) {

    /**
     * Only posted when the response reports success; failures post nothing here.
     */
    val submitLiveData = MutableLiveData<StatusBean>()

    fun submitLabel(
        id: Int,
        workTypeIdList: List<Long>,
        labelList: List<WorkLabelsBean>,
        selectSkillData: List<Int>?
    ) {
        // Starting from just(0) runs the lookup and validation inside the stream. Their exceptions
        // then take the stream's error path, through loading and the exception operators, instead
        // of reaching the caller.
        Observable.just(0)
            .subscribeIo()
            .map {
                // A null lookup result becomes an empty list, which gives empty tag_ids and a
                // work_type_id of 0.
                getWorkTypePropertiesList(
                    workTypes = mWorkTypeService.queryWorkTypeByIds(workTypeIdList)?.map { WorkTypeDto.create(it) } ?: emptyList(),
                    tags = labelList,
                    selectSkillData = selectSkillData
                )
            }.map {
                PublishProperty().apply {
                    pid = id
                    work_type_properties = it
                }
            }.flatMap {
                PublishRecruitmentRepository.perfectWorkLabel(it)
            }.loading(this)
            .exceptionBusiness()
            .exceptionSystem()
            .toastException(this)
            .subscribe { data ->
                if (data.success()) {
                    // postValue can be called from any thread, so the observer gets the value on
                    // the main thread.
                    submitLiveData.postValue(data.data)
                }
            }.add()
    }

}
