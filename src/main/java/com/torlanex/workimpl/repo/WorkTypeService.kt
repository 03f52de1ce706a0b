/*
 * Wraps the Room work-type table with process-wide state kept in the companion object and shared
 * by every instance: a parsed row cache, a one-time remote-fetch flag and a cached
 * company-exclusive list. Reads go through allRows, which fills the table from the API on the
 * first empty read. refreshCacheSync rewrites the table and clears both caches, so the next read
 * reloads. Queries scan or index the rows in memory, and several paths block on Retrofit
 * execute(), so the public queries belong off the main thread.
 */
package com.torlanex.workimpl.repo

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.jz.basic.json.JsonProxy
import com.jz.basic.network.ApiManager
import com.jz.common.AppGlobal
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.bean.dto.resp.CompanyExclusiveDto
import com.torlanex.workimpl.bean.dto.resp.WorkTypeTagDto
import com.torlanex.workimpl.bean.po.WorkTypeV2Po
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.util.WorkTypeWrapper
import database.AppDatabase
import io.reactivex.schedulers.Schedulers
import database.WorkTypeV2Bean

/**
 * 本地工种库（jgj.db 的 work_type_v2 表）。查询都是同步的，需在工作线程调用。
 */
class WorkTypeService @JvmOverloads constructor(
    private val context: Context = AppGlobal.instance.application
) {

    private fun dao() = AppDatabase.getInstance().workTypeV2Dao()

    /** 读出全部行；表为空时先从接口拉取（每个进程只自动拉取一次） */
    private fun allRows(): List<WorkTypeV2Po> {
        cache?.let { return it }
        var rows = dao().queryAll().map { toPo(it) }
        // remoteTried is set before the fetch, so even a failed fetch is not retried automatically
        // for the rest of the process.
        if (rows.isEmpty() && !remoteTried) {
            remoteTried = true
            if (refreshCacheSync()) rows = dao().queryAll().map { toPo(it) }
        }
        // An empty result is not cached, so each later call queries the table again.
        if (rows.isNotEmpty()) cache = rows
        return rows
    }

    fun queryWorkTypeByIds(ids: Collection<Number?>?): List<WorkTypeV2Po> {
        if (ids.isNullOrEmpty()) return emptyList()
        // Duplicate ids keep the last row.
        val byId = allRows().associateBy { it.id }
        // Null or unknown ids are dropped; order and repeats follow the input.
        return ids.mapNotNull { it?.toLong()?.let(byId::get) }
    }

    fun queryWorkTypeById(id: Long): WorkTypeV2Po? = allRows().firstOrNull { it.id == id }

    /**
     * 全部工种及 (id, pid) 关系，企业专属信息挂在一级工种上。无数据时两者都为空。
     */
    fun queryAllWorkType(): Pair<Set<WorkTypeBean>, Set<Pair<Long, Long?>>> {
        val rows = allRows()
        if (rows.isEmpty()) return emptySet<WorkTypeBean>() to emptySet()
        val exclusive = companyExclusive()
        val beans = LinkedHashMap<Long, WorkTypeBean>()
        rows.forEach { po ->
            beans.getOrPut(po.id) {
                WorkTypeBean.create(po).also { bean ->
                    if (bean.level == 1 && (bean.precinctType ?: 0) != 0) {
                        bean.companyExclusive.addAll(exclusive.filter { dto ->
                            dto.workTypes?.any { it.id == bean.id } == true
                        })
                    }
                }
            }
        }
        return beans.values.toSet() to rows.map { it.id to it.pid }.toSet()
    }

    /** 找到该工种在树中的节点（含其子级） */
    fun aboutWorkType(id: Number?): WorkTypeWrap? {
        val target = id?.toLong() ?: return null
        val all = queryAllWorkType()
        fun find(list: List<WorkTypeWrap>): WorkTypeWrap? {
            // Searches depth-first, parent before children, and returns the first node whose id
            // matches.
            list.forEach { w -> if (w.self.id == target) return w; find(w.children)?.let { return it } }
            return null
        }
        return find(WorkTypeWrapper.wrapToDisplay(all.first, all.second))
    }

    /**
     * 所选工种（逗号分隔的 id）中是否有带标签的工种，有则显示“选择标签”。未选时显示。
     */
    fun isShowSelectLabel(ids: String?): Boolean {
        // Example: " 12,abc,0,34" gives [12, 34]; non-numbers and ids of 0 or less are dropped.
        val list = ids?.split(",")?.mapNotNull { it.trim().toLongOrNull() }?.filter { it > 0 }
        if (list.isNullOrEmpty()) return true
        val rows = allRows().associateBy { it.id }
        return list.any { id ->
            var po = rows[id]
            var found = false
            while (po != null && !found) {
                found = !po.tags.isNullOrEmpty()
                // Climbs by pid until some ancestor has tags or no parent is found. A row whose
                // pid is its own id ends the climb.
                po = po.pid?.let { rows[it] }?.takeIf { it.id != po!!.id }
            }
            found
        }
    }

    /** 在后台线程从接口刷新本地工种表 */
    fun refreshCache() {
        Schedulers.io().scheduleDirect { refreshCacheSync() }
    }

    /**
     * 从接口拉取全量工种写入本地表，成功返回 true。需在工作线程调用。
     */
    private fun refreshCacheSync(): Boolean {
        val resp = try {
            // execute() blocks this thread, and any exception counts as a failed fetch.
            ApiManager.getAnnotationApiService(MApiOfWork::class.java).getWorkTypeStruct().execute().body()
        } catch (e: Exception) {
            null
        }
        val list = resp?.takeIf { it.success() }?.data?.list ?: return false
        val rows = list.mapNotNull { WorkTypeV2Po.create(it) }
        // If no item converts to a row, the old table is kept and false is returned.
        if (rows.isEmpty()) return false
        dao().replaceAll(rows.map { po ->
            WorkTypeV2Bean(po.id, po.level, po.pid, po.sort, po.name, po.pinying, po.precinctType, po.link,
                po.tags?.let { JsonProxy.instance().toJson(it) }, po.filterable, po.precinctCate)
        })
        // Cleared only after the write, so the next allRows rereads the new rows and
        // companyExclusive fetches again.
        cache = null
        exclusiveCache = null
        return true
    }

    private fun companyExclusive(): List<CompanyExclusiveDto> {
        exclusiveCache?.let { return it }
        val list = try {
            ApiManager.getAnnotationApiService(MApiOfWork::class.java).getCompanyExclusive().execute().body()
                ?.takeIf { it.success() }?.data
        } catch (e: Exception) {
            null
        }
        // 失败时也记下空结果，下次刷新工种库时再重新获取
        return (list ?: emptyList()).also { exclusiveCache = it }
    }

    private fun toPo(bean: WorkTypeV2Bean): WorkTypeV2Po = WorkTypeV2Po(
        bean.id, bean.level, bean.pid, bean.sort, bean.name, bean.pinyin, bean.precinctType, bean.link,
        bean.tags?.takeIf { it.isNotEmpty() }?.let {
            // A blank tags string is treated as no tags; the TypeToken keeps the list's element
            // type for Gson.
            JsonProxy.instance().fromJson<List<WorkTypeTagDto>>(it, object : TypeToken<List<WorkTypeTagDto>>() {}.type)
        },
        bean.filterable, bean.precinctCate
    )

    /**
     * Volatile makes each write visible to other threads, but the fields are still read and set
     * without locking.
     */
    companion object {
        @Volatile
        private var cache: List<WorkTypeV2Po>? = null

        @Volatile
        private var remoteTried = false

        @Volatile
        private var exclusiveCache: List<CompanyExclusiveDto>? = null
    }
}
