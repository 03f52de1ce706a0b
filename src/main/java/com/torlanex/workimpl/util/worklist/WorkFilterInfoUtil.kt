/*
 * Synchronizes the find-work filter (selected cities, work types and labels) between SPCompatUtils
 * and the server. Two save paths upload the local selection: one sends comma-joined city codes and
 * job ids, the other also sends the first city's location. getFilterInfo goes the other way: when
 * the local cities or work types are missing, it downloads the saved filter and rebuilds local
 * beans through CityDataRepo and WorkTypeService. Each path returns at once for a logged-out user.
 */
package com.torlanex.workimpl.util.worklist

import android.text.TextUtils

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.workrelated.WorkFilterInfo
import com.torlanex.workimpl.bean.workrelated.WorkWorkerFilterInfo
import com.torlanex.workimpl.bean.workrelated.WorkWorkerFilterInfoLogs
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.repo.WorkListRepository
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.torlanex.workimpl.repo.WorkTypeService
import com.jz.basic.json.JsonProxy
import com.jz.common.AppGlobal
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.extension.ignore

import io.reactivex.android.schedulers.AndroidSchedulers

object WorkFilterInfoUtil {

    /**
     * With cities coded 12 and 34 and job types 5 and 7, the request carries "12,34" and "5,7".
     * Labels go as JSON only when some are selected. The returned stream is subscribed to and its
     * result is not used.
     */
    fun saveFindWorkFilterInfoInstant(){
        if(!UserManager.isLogin())
            return
        val citys = SPCompatUtils.getFindWorkSelectedCity()
        val jobs = SPCompatUtils.getFindWorkFilterWorkType()
        val selectedLabel = SPCompatUtils.getFindWorkSelectedLabel()
        if (citys.isNullOrEmpty() && jobs.isNullOrEmpty() && selectedLabel.isNullOrEmpty()) {
            return
        }
        var findWorkCityCode: String = ""
        var jobIds: String = ""
        var labels_all: String = ""
        findWorkCityCode = citys?.joinToString(separator = ",") { "${it.code}" } ?: ""
        jobIds = jobs?.joinToString(separator = ",") { "${it.id}" } ?: ""
        labels_all = if (selectedLabel.isNullOrEmpty()) "" else JsonProxy.instance().toJson(selectedLabel)
        WorkListRepository.saveFindWorkFilterInfo(1, findWorkCityCode, jobIds, labels_all)
            .subscribe()
    }

    @JvmStatic
    fun saveFilterInfo() {
        if (!UserManager.isLogin())
            return
        val list = ArrayList<WorkFilterInfo>()
        val citys = SPCompatUtils.getFindWorkSelectedCity()
        val jobs = SPCompatUtils.getFindWorkFilterWorkType()
        val selectedLabel = SPCompatUtils.getFindWorkSelectedLabel()
        if (citys.isNullOrEmpty() && jobs.isNullOrEmpty() && selectedLabel.isNullOrEmpty()) {
            return
        }
        // The location, longitude and latitude come from the first selected city only.
        val location_name = citys?.firstOrNull()?.poiName
        val longitude = citys?.firstOrNull()?.longitude
        val latitude = citys?.firstOrNull()?.latitude
        var findWorkCityCode: String = ""
        var jobIds: String = ""
        var labels_all: String = ""
        findWorkCityCode = citys?.joinToString(separator = ",") { "${it.code}" } ?: ""
        jobIds = jobs?.joinToString(separator = ",") { "${it.id}" } ?: ""
        if (!selectedLabel.isNullOrEmpty()) {
            labels_all = JsonProxy.instance().toJson(selectedLabel)
        }
        // Labels are sent only inside an entry that also has cities or job types; the save request
        // is made either way.
        if (!citys.isNullOrEmpty() || !jobs.isNullOrEmpty()) {
            list.add(
                WorkFilterInfo(
                    1, findWorkCityCode, jobIds, longitude, latitude, location_name,
                    labels_all = labels_all
                )
            )
        }
        WorkRelatedRepository.saveFindWorkWorkerFilterInfo(WorkWorkerFilterInfoLogs(list))
            .subscribe()
    }

    /**
     * 功能描述：获取工作类型和城市信息
     * @param isFindWork
     */
    @JvmStatic
    fun getFilterInfo(isFindWork: Boolean?,type: Int? = null, callBack: (() ->Unit)? = null) {
        //工作城市、工作类型都有时，以本地的为准，不重新拉取
        if (!UserManager.isLogin()){
            // The callback still runs, so callers continue without the remote filter.
            callBack?.invoke()
            return
        }
        val citys = SPCompatUtils.getFindWorkSelectedCity()
        val jobs = SPCompatUtils.getFindWorkFilterWorkType()
        // If both are stored locally, the local values win and no request is made; if either one
        // is missing, both are replaced from the server.
        if (!citys.isNullOrEmpty() && !jobs.isNullOrEmpty()) {
            callBack?.invoke()
            return
        }
        val disposable = WorkRelatedRepository.getFindWorkWorkerFilterInfo(type)
            .map {  baseBean ->
                if (baseBean.success() && baseBean.data != null) {
                    val data = baseBean.data as WorkWorkerFilterInfo
                    // Every job entry overwrites the same stored city and type, so the last
                    // entry's values remain; a null or empty job list saves nothing.
                    for (workerFilterInfo in data.job ?: ArrayList()) {
                        SPCompatUtils.saveFindWorkSelectedCity(getCityDataList(workerFilterInfo))
                        SPCompatUtils.saveFindWorkFilterWorkType(getWorkTypeList(workerFilterInfo.work_type))
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callBack?.invoke()}
                ,{callBack?.invoke()})
        ignore(disposable)
    }

    /**
     * Looks up each comma-separated code on its own and drops codes CityDataRepo cannot resolve;
     * "12,34" with 34 unknown yields one bean. Every bean gets the first location's coordinates
     * and name. The result is null when city_code is empty, and an empty list when no code
     * resolves.
     */
    private fun getCityDataList(filterInfo: WorkFilterInfo): List<CityDataBean>? {
        var cityArrs: Array<String>
        val cityNo = filterInfo.city_code
        var lists: MutableList<CityDataBean>? =null
        if(!cityNo.isNullOrEmpty()){
            cityArrs = cityNo.split(",").toTypedArray()
            lists = ArrayList()
            for (str in cityArrs) {
                val list = CityDataRepo.getCityDataList(listOf(str))
                val cityDataBean = list?.firstOrNull()
                if (cityDataBean != null) {
                    cityDataBean.longitude = filterInfo.locations?.firstOrNull()?.longitude
                    cityDataBean.latitude = filterInfo.locations?.firstOrNull()?.latitude
                    cityDataBean.poiName = filterInfo.locations?.firstOrNull()?.location_name
                    lists.add(cityDataBean)
                }
            }
        }
        return lists
    }

    /**
     * Turns comma-separated ids into WorkTypeDto objects, skipping ids that aboutWorkType cannot
     * resolve.
     */
    private fun getWorkTypeList(workTypeIds: String): List<WorkTypeDto> {
        val types: MutableList<WorkTypeDto> = ArrayList<WorkTypeDto>()
        try {
            if (!TextUtils.isEmpty(workTypeIds)) {
                val lists: Array<String?> = workTypeIds.split(",").toTypedArray()
                for (s in lists) {
                    // A non-numeric id throws, and the catch then returns the types gathered so
                    // far, so "5,x,7" yields at most the type for 5.
                    val wrap = WorkTypeService(AppGlobal.instance.application).aboutWorkType(s?.toLong() ?: 0)
                    val workType = wrap?.self
                    if (workType != null)
                        types.add(WorkTypeDto.create(workType))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return types
    }
}
