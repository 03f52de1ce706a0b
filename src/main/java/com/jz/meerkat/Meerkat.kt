/*
 * Buffers analytics events in memory and uploads them in batches as JSON. onEvent and
 * onEventRealtime add a timestamped event to a list capped at 500 entries. A batch of 20 events,
 * or any realtime event, triggers flush, which sends only when upload is enabled. flush takes and
 * clears the whole buffer under its lock, and the request runs on one background thread, so
 * uploads happen one at a time. A failed upload puts its events back at the front of the buffer.
 * Interceptors must be registered before the first upload, because the HTTP client is built once.
 */
package com.jz.meerkat

import android.content.Context
import android.util.Log
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.meerkat.network.IMeerkatHttpConfig
import com.jz.meerkat.network.interceptor.MeerkatInterceptorManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * In-house analytics: events are buffered and sent in batches to the tracking host. Nothing leaves
 * the device until upload is enabled (the user agreed to the privacy terms).
 */
object Meerkat {
    private const val TAG = "Meerkat"
    /**
     * Example: with 19 events buffered, the next onEvent sees size 20 and calls flush.
     */
    private const val BATCH_SIZE = 20
    /**
     * Cap applied both when recording new events and when requeuing failed ones.
     */
    private const val MAX_BUFFER = 500

    private var appContext: Context? = null
    private var loggable = false
    private var debugMode = false
    /**
     * Stays false until setEnableUpload(true); while it is false, flush returns at once and events
     * only accumulate.
     */
    private var enableUpload = false
    private val appInfo = AppInfo()
    /**
     * Default target used until setMeerkatHttpConfig replaces it.
     */
    private var httpConfig: IMeerkatHttpConfig = object : IMeerkatHttpConfig {
        override fun scheme() = "https"
        override fun host() = "track.example"
        override fun isDebug() = false
    }
    /**
     * Every access goes through synchronized(buffer) in record, flush and requeue.
     */
    private val buffer = mutableListOf<JSONObject>()
    /**
     * Runs on a single thread, so uploads run in the order flush posted them and never overlap.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Built on the first upload; interceptors added to MeerkatInterceptorManager after that are
     * not applied.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            MeerkatInterceptorManager.getInterceptors().forEach { addInterceptor(it) }
        }.build()
    }

    @JvmStatic
    fun stand(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    @JvmStatic
    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    @JvmStatic
    fun setMeerkatHttpConfig(config: IMeerkatHttpConfig) {
        httpConfig = config
    }

    /**
     * Returns the same instance as getAppInfo, so changes made through either show in the next
     * upload.
     */
    @JvmStatic
    fun configAppInfo(): AppInfo = appInfo

    @JvmStatic
    fun getAppInfo(): AppInfo = appInfo

    @JvmStatic
    fun setEnableUpload(enable: Boolean) {
        enableUpload = enable
        // Enabling sends the events buffered while upload was off; disabling lets later events
        // pile up.
        if (enable) flush()
    }

    /** Buffers the event; a full batch is sent. */
    @JvmStatic
    fun onEvent(event: String, map: MeerkatMap?) {
        val size = record(event, map)
        // size counts every buffered event, so while 20 or more are waiting, each new event calls
        // flush again.
        if (size >= BATCH_SIZE) flush()
    }

    /** Buffers the event and sends the buffer at once. */
    @JvmStatic
    fun onEventRealtime(event: String, map: MeerkatMap?) {
        record(event, map)
        // Sends even a single event, but only when upload is enabled.
        flush()
    }

    private fun record(event: String, map: MeerkatMap?): Int {
        val json = JSONObject()
        json.put("event", event)
        // Records the wall clock time when the event was recorded, not when it is sent.
        json.put("time", System.currentTimeMillis())
        // A null map gives an empty properties object.
        json.put("properties", JSONObject(map?.toMap() ?: emptyMap<String, Any?>()))
        if (loggable || debugMode) Log.d(TAG, json.toString())
        synchronized(buffer) {
            // The oldest events are dropped once the buffer is full.
            if (buffer.size >= MAX_BUFFER) buffer.removeAt(0)
            buffer.add(json)
            // Returns the size after the add, read inside the lock.
            return buffer.size
        }
    }

    private fun flush() {
        if (!enableUpload) return
        val events = synchronized(buffer) {
            // This return leaves flush itself when nothing is buffered.
            if (buffer.isEmpty()) return
            // Copies and clears under one lock, so events recorded during the upload go into a
            // fresh buffer and are not sent twice.
            buffer.toList().also { buffer.clear() }
        }
        executor.execute {
            // Identity fields are read at send time; org.json removes a key whose value is null,
            // so string fields that were never set are left out of the body.
            val body = JSONObject()
                .put("app_id", appInfo.appId)
                .put("app_type", appInfo.appType)
                .put("channel", appInfo.channel)
                .put("uuid", appInfo.uuid)
                .put("push_id", appInfo.pushId)
                .put("user_id", appInfo.userId)
                .put("events", JSONArray(events))
            // Read once so the scheme and host used for this request come from one config object,
            // even if setMeerkatHttpConfig runs in the meantime.
            val config = httpConfig
            try {
                // Posts the body to the path /track/events on the configured scheme and host.
                val request = Request.Builder()
                    .url("${config.scheme()}://${config.host()}/track/events")
                    .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
                // use closes the response; a status outside 2xx requeues the batch.
                client.newCall(request).execute().use { resp ->
                    if (!resp.isSuccessful) requeue(events)
                }
            } catch (e: Exception) {
                // The error is logged only when loggable is set; debugMode alone does not log it.
                if (loggable) Log.e(TAG, "upload failed", e)
                requeue(events)
            }
        }
    }

    /**
     * Puts failed events in front of newer ones so they keep their order. If the total passes 500,
     * the newest events are cut from the end. Example: 490 buffered plus a failed batch of 20
     * gives 510, so the last 10 recorded events are dropped, whereas record drops the oldest.
     */
    private fun requeue(events: List<JSONObject>) {
        synchronized(buffer) {
            buffer.addAll(0, events)
            while (buffer.size > MAX_BUFFER) buffer.removeAt(buffer.size - 1)
        }
    }
}
