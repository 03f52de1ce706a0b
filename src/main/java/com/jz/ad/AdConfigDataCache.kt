/*
 * Wraps DataStoreProxy reads and writes for one named store, pairing each key with a typed
 * default. AdUtils reads the switch and the JSON config through the getters here.
 */
package com.jz.ad

import com.jz.basic.datastore.DataStoreProxy

/**
 * Stored ad settings: the master switch, the remove-ad right, the ad config from the backend and
 * the user's registration date.
 */
object AdConfigDataCache {
    /**
     * Every key lives under this store name, separate from other stores.
     */
    private const val STORE = "ad_store_name"
    private const val KEY_AD_SWITCH = "ad_switch"
    private const val KEY_AD_RIGHTS_ACTIVATED = "ad_rights_activated_status"
    private const val KEY_AD_CONFIG_DATA = "ad_config_data"
    private const val KEY_USER_REGISTRATION_DATE = "user_registration_date"

    /** Same as [getAdSwitch], for Kotlin property syntax. */
    @get:JvmName("adSwitchValue")
    val adSwitch: Boolean
        get() = getAdSwitch()

    /** Ads are on unless switched off; logout turns them back on. */
    @JvmStatic
    fun getAdSwitch(): Boolean = DataStoreProxy.instance().getValue(KEY_AD_SWITCH, true, STORE)

    /**
     * Stores the value that getAdSwitch returns. false makes checkHotSplashAd refuse.
     */
    @JvmStatic
    fun putAdSwitch(adSwitch: Boolean) {
        DataStoreProxy.instance().putValue(KEY_AD_SWITCH, adSwitch, STORE)
    }

    @JvmStatic
    fun putAdRightsActivatedStatus(activated: Boolean) {
        DataStoreProxy.instance().putValue(KEY_AD_RIGHTS_ACTIVATED, activated, STORE)
    }

    /** The config list as JSON; empty when none was received. */
    @JvmStatic
    fun getAdConfigData(): String = DataStoreProxy.instance().getValue(KEY_AD_CONFIG_DATA, "", STORE)

    /**
     * Stored as raw text. AdUtils reparses it on every lookup, and unparseable text acts as no
     * config.
     */
    @JvmStatic
    fun putAdConfigData(adConfigData: String) {
        DataStoreProxy.instance().putValue(KEY_AD_CONFIG_DATA, adConfigData, STORE)
    }

    /** Milliseconds since the epoch. */
    @JvmStatic
    fun putUserRegistrationDate(date: Long) {
        DataStoreProxy.instance().putValue(KEY_USER_REGISTRATION_DATE, date, STORE)
    }
}
