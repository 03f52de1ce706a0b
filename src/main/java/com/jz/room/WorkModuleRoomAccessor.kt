package com.jz.room

import com.torlanex.workimpl.database.dao.WorkTypeDao
import com.torlanex.workimpl.database.dao.WorkTypeV2Dao

/**
 * Gives the work module the DAOs of the app database without it holding the database.
 */
object WorkModuleRoomAccessor {

    interface OnGetDaoCallback {
        fun onGetWorkTypeDao(): WorkTypeDao
        fun onGetWorkTypeV2Dao(): WorkTypeV2Dao
    }

    private var callback: OnGetDaoCallback? = null

    fun setOnGetDaoCallback(callback: OnGetDaoCallback?) {
        this.callback = callback
    }
}
