package com.jz.common.city.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import database.CityDataBasicDb

/**
 * 城市基础数据表的读写
 */
@Dao
interface CityDataDao {

    @Query("SELECT * FROM city_data_basic ORDER BY id")
    fun getAllCityData(): List<CityDataBasicDb>

    @Query("SELECT * FROM city_data_basic WHERE city_code = :cityCode LIMIT 1")
    fun getCityByCityCode(cityCode: String): CityDataBasicDb?

    @Query("SELECT * FROM city_data_basic WHERE parent_code = :parentCode ORDER BY id")
    fun getCityListByParentCode(parentCode: String): List<CityDataBasicDb>

    @Query("SELECT * FROM city_data_basic WHERE city_short_name LIKE '%' || :keyword || '%' OR city_full_name LIKE '%' || :keyword || '%' OR city_pinyin LIKE :keyword || '%'")
    fun fuzzyQuery(keyword: String): List<CityDataBasicDb>

    @Query("SELECT COUNT(*) FROM city_data_basic")
    fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<CityDataBasicDb>)

    @Query("DELETE FROM city_data_basic")
    fun deleteAll()

    /** 用新数据整体替换 */
    @Transaction
    fun replaceAll(list: List<CityDataBasicDb>) {
        deleteAll()
        insertAll(list)
    }
}
