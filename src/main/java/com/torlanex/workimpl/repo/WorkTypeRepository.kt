/*
 * Looks up work types through WorkTypeService's local table. It also keeps a hot-and-normal
 * work-type list as JSON in DataStore. getHotWorkTypes serves that stored list when there is one
 * and calls the API only otherwise. A successful API result is written back, so the stored list
 * changes only on a later fetch, such as flashHotAndNormalWortTypeFromRemote.
 * excludeCompanyExclusive walks each entry up its parent chain in the local table.
 */
package com.torlanex.workimpl.repo

import android.content.Context
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.network.ApiManager
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.po.WorkTypeV2Po
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.net.MApiOfWork
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 工种查询（本地工种库与热门工种接口）
 */
class WorkTypeRepository {

    /** 按 id 查询工种；level 不符时为 null */
    fun queryWorkType(context: Context, level: Int, id: Number?): WorkTypeDto? {
        val po = id?.let { WorkTypeService(context).queryWorkTypeById(it.toLong()) } ?: return null
        // A row found at a different level also gives null.
        return po.takeIf { it.level == level }?.let { WorkTypeDto.create(it) }
    }

    /** 查询该级工种的父级工种 */
    fun queryParent(context: Context, level: Int, id: Number?): WorkTypeDto? {
        val service = WorkTypeService(context)
        // The child must be at the given level. Its parent is returned whatever the parent's
        // level, or null when there is no pid.
        val po = id?.let { service.queryWorkTypeById(it.toLong()) }?.takeIf { it.level == level } ?: return null
        return po.pid?.let { service.queryWorkTypeById(it) }?.let { WorkTypeDto.create(it) }
    }

    /** 热门工种：本地已缓存时直接用缓存，否则请求接口；取其中指定层级的 */
    fun getHotWorkTypes(context: Context, level: Int): Observable<List<WorkTypeDto>> {
        val cached = readHotAndNormal()
        val source = if (cached != null) Observable.just(cached) else fetchHotAndNormal()
        // A null id counts as 0, so entries without a positive id are dropped.
        return source.map { list -> list.filter { it.level == level && (it.id ?: 0L) > 0L } }
    }

    /** 从接口刷新热门与普通工种的本地缓存 */
    fun flashHotAndNormalWortTypeFromRemote(context: Context) {
        // Both callbacks ignore their input, so a failure is silent and the disposable is not
        // kept.
        fetchHotAndNormal().subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    private fun fetchHotAndNormal(): Observable<List<WorkTypeDto>> =
        ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getHotAndNormalWorkTypeList()
            .map { root ->
                val list = if (root.success()) root.data?.list.orEmpty() else emptyList()
                // On failure the stored list is left as it was, and callers get an empty list.
                if (root.success()) {
                    DataStoreProxy.instance().putValue(KEY_HOT_AND_NORMAL, JsonProxy.instance().toJson(list))
                }
                list
            }

    private fun readHotAndNormal(): List<WorkTypeDto>? {
        val json = DataStoreProxy.instance().getValue(KEY_HOT_AND_NORMAL, "")
        if (json.isNullOrEmpty()) return null
        // A null parse result also counts as no cache, which sends getHotWorkTypes to the API.
        return JsonProxy.instance().jsonToList(json, WorkTypeDto::class.java)
    }

    /**
     * 去掉企业专属工种（自身或所属一级工种为专属类的）；本地库查不到的工种保留。
     */
    fun excludeCompanyExclusive(context: Context, list: List<WorkTypeDto>): List<WorkTypeDto> {
        val service = WorkTypeService(context)
        return list.filter { dto ->
            var po: WorkTypeV2Po? = dto.id?.let { service.queryWorkTypeById(it) } ?: return@filter true
            var depth = 0
            // Checks at most three nodes: the type, its parent and its grandparent. A nonzero
            // precinctType on any of them excludes the entry; reaching level 1 or a missing parent
            // keeps it. Example: a level-3 type with a clean parent and a level-1 grandparent
            // whose precinctType is 2 is excluded.
            while (po != null && depth < 3) {
                if ((po.precinctType ?: 0) != 0) return@filter false
                if (po.level == 1) break
                po = po.pid?.let { service.queryWorkTypeById(it) }
                depth++
            }
            true
        }
    }

    companion object {
        private const val KEY_HOT_AND_NORMAL = "work_hot_and_normal_work_types"
    }

    /** 清除找活关注（已选）的工种 */
    fun clearFollowingWorkType(context: Context) {
        SPCompatUtils.removeFindWorkFilterWorkType()
    }
}
