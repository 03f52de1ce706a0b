/*
 * Room DAO whose only operation empties the work_type table.
 */
package com.torlanex.workimpl.database.dao

import androidx.room.Dao
import androidx.room.Query

/**
 * 旧版工种表（work_type），只保留清理。
 */
@Dao
interface WorkTypeDao {

    @Query("DELETE FROM work_type")
    fun clear()
}
