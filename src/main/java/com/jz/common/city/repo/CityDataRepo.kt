package com.jz.common.city.repo

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.jz.common.AppGlobal
import com.jz.common.city.CityUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.room.CommonModuleRoomAccessor
import database.CityDataBasicDb
import kotlin.concurrent.thread

/**
 * 城市数据：来自本地表 city_data_basic，首次使用时读入内存
 */
object CityDataRepo {

    private const val NATIONAL_CODE = "0"
    private const val NATIONAL_NAME = "全国"
    private const val BASE_INFO_DB = "baseinfo_new.db"

    @Volatile
    private var cache: Map<String, CityDataBasicDb>? = null

    private fun all(): Map<String, CityDataBasicDb> {
        cache?.let { return it }
        // Room refuses the main thread: a page reading city names there waits for the first read on a worker
        if (Looper.getMainLooper().isCurrentThread) {
            var map: Map<String, CityDataBasicDb> = emptyMap()
            thread { map = all() }.join()
            return map
        }
        synchronized(this) {
            cache?.let { return it }
            val rows = try {
                val dao = CommonModuleRoomAccessor.getCityDataDao()
                // An empty table is filled from the city data the app ships (the asset the start copies)
                if (dao != null && dao.count() == 0) dao.insertAll(readBaseInfo())
                dao?.getAllCityData().orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            val map = LinkedHashMap<String, CityDataBasicDb>()
            rows.forEach { row -> row.cityCode?.takeIf { it.isNotEmpty() }?.let { map[it] = row } }
            if (map.isNotEmpty()) cache = map
            return map
        }
    }

    /** baseinfo_new.db 的 jlg_city_data（启动时由 assets 复制出）：编码、上级编码、全称、简称 */
    private fun readBaseInfo(): List<CityDataBasicDb> {
        val file = AppGlobal.instance.application.getDatabasePath(BASE_INFO_DB)
        if (!file.exists()) return emptyList()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT city_code, parent_id, city_name, short_name FROM jlg_city_data ORDER BY rowid", null).use { c ->
                val rows = ArrayList<CityDataBasicDb>(c.count)
                while (c.moveToNext()) {
                    rows.add(CityDataBasicDb(cityCode = c.getString(0), parentCode = c.getString(1),
                        cityFullName = c.getString(2), cityShortName = c.getString(3)))
                }
                return rows
            }
        }
    }

    /** 城市表更新后调用，下次读取时重新加载 */
    @JvmStatic
    fun clearCache() {
        cache = null
    }

    internal fun toBean(row: CityDataBasicDb): CityDataBean =
        CityDataBean(row.parentCode, row.cityCode, row.cityShortName ?: row.cityFullName).apply {
            fullName = row.cityFullName
            pinyin = row.cityPinyin
            letter = row.firstLetter
            isHot = row.hotCity == 1
        }

    /** “全国” */
    @JvmStatic
    fun initNationalData(): CityDataBean =
        CityDataBean(null, NATIONAL_CODE, NATIONAL_NAME).apply { fullName = NATIONAL_NAME }

    /** 省 -> 市 -> 区 的树（省在第一层，下级在 list 中） */
    @JvmStatic
    fun getAllCityDataList(): List<CityDataBean> {
        val beans = all().values.map { toBean(it) }
        val byParent = beans.groupBy { it.parentCode ?: "" }
        beans.forEach { bean -> bean.list = byParent[bean.code]?.toMutableList() }
        return beans.filter { CityUtils.isProvince(it.code) }
    }

    @JvmStatic
    fun getCityByCityCode(cityCode: String?): CityDataBean? {
        if (cityCode.isNullOrEmpty()) return null
        if (CityUtils.isNational(cityCode)) return initNationalData()
        return all()[cityCode]?.let { toBean(it) }
    }

    @JvmStatic
    fun getCityDataList(cityCodes: List<String>?): List<CityDataBean>? =
        cityCodes?.mapNotNull { getCityByCityCode(it) }

    /** 简称；找不到时返回空串 */
    @JvmStatic
    fun getCityName(cityCode: String?): String = getCityByCityCode(cityCode)?.name ?: ""

    /** 按简称或全称找 code；找不到时返回空串 */
    @JvmStatic
    fun getCityCode(cityName: String?): String {
        if (cityName.isNullOrEmpty()) return ""
        if (cityName == NATIONAL_NAME) return NATIONAL_CODE
        return all().values.firstOrNull { it.cityShortName == cityName || it.cityFullName == cityName }?.cityCode ?: ""
    }
}
