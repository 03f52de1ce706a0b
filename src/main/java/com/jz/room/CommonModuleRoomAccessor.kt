package com.jz.room

import com.jz.common.city.db.CityDataDao
import com.jz.common.database.dao.SafetyConfigureDao

/**
 * Gives the common module the DAOs of the app database without it holding the database.
 */
object CommonModuleRoomAccessor {

    interface OnGetDaoCallback {
        fun onGetSafetyConfigureDao(): SafetyConfigureDao
        fun onGetCityDataDao(): CityDataDao
    }

    private var callback: OnGetDaoCallback? = null

    fun setOnGetDaoCallback(callback: OnGetDaoCallback?) {
        this.callback = callback
    }

    /** Null until the app set the callback. */
    fun getSafetyConfigureDao(): SafetyConfigureDao? = callback?.onGetSafetyConfigureDao()

    fun getCityDataDao(): CityDataDao? = callback?.onGetCityDataDao()
}
