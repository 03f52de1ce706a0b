/*
 * Keeps two location snapshots in the data store as JSON: a GPS one that callers write through
 * saveGpsLocationInfo, and a network one fetched here over HTTP. Reads go through read, which
 * never returns null and falls back to an empty CommonLocationInfo when the value is missing or
 * cannot be parsed. The network fetch runs on JgjCommonThreadPools and is guarded by a
 * process-wide flag, so it runs once per process unless it throws.
 */
package com.jz.common.utils

import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.city.location.ICityLocationService
import com.jz.common.keel.net.PathOfCommon
import com.jz.scaffold.keel.service.ServiceHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 定位信息：GPS 定位结果由定位处保存，这里读取；网络(IP)定位每次启动查询一次。
 */
object CommonLocationInfoUtil {
    /**
     * Storage keys. The GPS time key holds a millisecond timestamp; the other two hold JSON text.
     */
    private const val KEY_GPS_LOCATION_INFO = "common_gps_location_info"
    private const val KEY_GPS_LOCATION_TIME = "common_gps_location_time"
    private const val KEY_NET_LOCATION_INFO = "common_net_location_info"

    /**
     * Volatile, so the reset on the background failure path is seen by later callers on other
     * threads.
     */
    @Volatile
    private var netRequested = false

    /** 定位服务(由应用模块提供) */
    @JvmStatic
    fun getLocationService(): ICityLocationService? = ServiceHelper.getServiceProvider(ICityLocationService::class.java)

    /** 保存的 GPS 定位，没有时各字段为空 */
    @JvmStatic
    fun getLocationInfoFromGps(): CommonLocationInfo = read(KEY_GPS_LOCATION_INFO)

    @JvmStatic
    fun saveGpsLocationInfo(info: CommonLocationInfo) {
        DataStoreProxy.instance().putValue(KEY_GPS_LOCATION_INFO, JsonProxy.instance().toJson(info))
    }

    @JvmStatic
    fun removeGpsLocationInfo() {
        DataStoreProxy.instance().remove(KEY_GPS_LOCATION_INFO)
    }

    /** 记录发起 GPS 定位的时间 */
    @JvmStatic
    fun saveGpsLocationTime() {
        DataStoreProxy.instance().putValue(KEY_GPS_LOCATION_TIME, System.currentTimeMillis())
    }

    /** 今天是否已发起过 GPS 定位 */
    @JvmStatic
    fun isGetGpsLocationToday(): Boolean {
        val time = DataStoreProxy.instance().getValue(KEY_GPS_LOCATION_TIME, 0L)
        // A stored 0 means GPS location was never requested, so it is checked before the date
        // test.
        return time > 0 && DateUtils.isToady(time)
    }

    /** 保存的网络定位，没有时各字段为空 */
    @JvmStatic
    fun getLocationInfoFromNet(): CommonLocationInfo = read(KEY_NET_LOCATION_INFO)

    /** 本次启动中只查询一次网络定位(在后台线程) */
    @JvmStatic
    fun getLocationInfoFromNetOnlyOnce() {
        // Checked and set on the calling thread before the task is queued, so repeated calls in
        // the same process return early.
        if (netRequested) return
        netRequested = true
        JgjCommonThreadPools.execute {
            try {
                val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build()
                client.newCall(Request.Builder().url(PathOfCommon.GET_GAODE_LOCATION).build()).execute().use { resp ->
                    val json = JSONObject(resp.body?.string() ?: return@use)
                    // Only status "1" counts as a result; any other status leaves the stored
                    // snapshot unchanged.
                    if (json.optString("status") != "1") return@use
                    val adCode = json.optString("adcode")
                    val info = CommonLocationInfo().apply {
                        provinceName = json.optString("province").ifEmpty { null }
                        cityName = json.optString("city").ifEmpty { null }
                        // Codes are set only for a 6-character adcode. For example, "310115" gives
                        // cityCode "310115" and provinceCode "31" + "0000" = "310000". Otherwise
                        // both codes stay null.
                        if (adCode.length == 6) {
                            cityCode = adCode
                            provinceCode = adCode.substring(0, 2) + "0000"
                        }
                    }
                    // Replaces the previous network snapshot as a whole.
                    DataStoreProxy.instance().putValue(KEY_NET_LOCATION_INFO, JsonProxy.instance().toJson(info))
                }
            } catch (e: Exception) {
                // Cleared when an exception is thrown (timeout, bad JSON) so a later call can try
                // again. The early returns above keep the flag set.
                netRequested = false
            }
        }
    }

    private fun read(key: String): CommonLocationInfo {
        val json = DataStoreProxy.instance().getValue(key, "")
        // The store may hold nothing or an empty string; both give an empty object.
        if (json.isNullOrEmpty()) return CommonLocationInfo()
        return try {
            // A null parse result or a parse exception also yields an empty object.
            JsonProxy.instance().fromJson(json, CommonLocationInfo::class.java) ?: CommonLocationInfo()
        } catch (e: Exception) {
            CommonLocationInfo()
        }
    }
}
