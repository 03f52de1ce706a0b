package com.jz.common.database.dao

import androidx.room.Dao

/**
 * 网页安全配置表的访问(由 AppDatabase 提供)
 */
@Dao
interface SafetyConfigureDao
