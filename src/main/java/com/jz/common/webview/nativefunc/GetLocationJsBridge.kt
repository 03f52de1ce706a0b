/*
 * Replies with the newest last-known location as longitude,latitude and caches it for
 * getLocationCache. It never requests a new fix; it only reads fixes that enabled providers
 * already hold. Without permission, a location manager or any fix, it replies with an empty value
 * and status 1.
 */
package com.jz.common.webview.nativefunc

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.jz.basic.datastore.DataStoreProxy
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * getLocation：获取当前位置（需已授权定位），回复经度,纬度
 */
class GetLocationJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        // Either fine or coarse permission is enough.
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // The lint check is suppressed because granted is tested first.
        @SuppressLint("MissingPermission")
        val location = if (granted && manager != null) {
            // Asks each enabled provider for its last fix and keeps the one with the latest time.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } else null
        // For example, longitude 116.4 and latitude 39.9 give 116.4,39.9.
        val value = location?.let { "${it.longitude},${it.latitude}" } ?: ""
        // Only a non-empty value is saved, so the cache keeps the last good location.
        if (value.isNotEmpty()) DataStoreProxy.instance().putValue(KEY_LOCATION_CACHE, value)
        // Status 1 means no location and 0 means found.
        jsFuncCallback?.onCallback(webViewService?.getCallbackLocationData(if (value.isEmpty()) 1 else 0, value))
    }

    companion object {
        const val KEY_LOCATION_CACHE = "h5_location_cache"
    }
}
