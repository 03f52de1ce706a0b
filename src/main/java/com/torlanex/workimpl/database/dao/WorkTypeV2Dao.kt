/*
 * Room access to the work-type table: queryAll reads every row ordered by the sort column,
 * insertAll replaces rows on key conflict, and replaceAll clears and then bulk-inserts.
 */
package com.torlanex.workimpl.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torlanex.workimpl.bean.po.WorkTypeV2Po
import database.WorkTypeV2Bean

/**
 * 招聘类目表（work_type_v2）
 */
@Dao
interface WorkTypeV2Dao {

    @Query("SELECT * FROM " + WorkTypeV2Po.TAB_NAME + " ORDER BY " + WorkTypeV2Po.COLUMN_SORT)
    fun queryAll(): List<WorkTypeV2Bean>

    @Query("DELETE FROM " + WorkTypeV2Po.TAB_NAME)
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<WorkTypeV2Bean>)

    /** 用新的全量数据替换表内容 */
    @Transaction
    fun replaceAll(list: List<WorkTypeV2Bean>) {
        clear()
        // Clear and insert commit together in one transaction, so an insert that throws rolls the
        // clear back; an empty list leaves the table empty.
        insertAll(list)
    }
}
