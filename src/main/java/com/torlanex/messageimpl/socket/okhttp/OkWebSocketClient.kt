/*
 * Keeps one OkHttp WebSocket, fans its events out to the shared receiver map, and matches replies
 * to pending send callbacks. connect builds a signed URL from the stored token and replaces any
 * current socket. Listener events from any socket other than mWebSocket are dropped, so stale
 * sockets trigger neither callbacks nor reconnects. An abnormal close or a failure schedules a
 * reconnect on the retry looper. Whichever of onMessage or the 60-second timeout removes a pending
 * entry from mCallbacks under CALLBACK_LOCK first is the one that delivers its callback.
 */
package com.torlanex.messageimpl.socket.okhttp

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.torlanex.messagei.bean.SocketCallback
import com.torlanex.messagei.bean.SocketReq
import com.torlanex.messagei.throwable.SocketResponseTimeoutException
import com.torlanex.messageimpl.socket.constance.SocketConfig
import com.torlanex.messageimpl.socket.thread.LooperThread
import com.torlanex.messageimpl.socket.tools.AuthToolKit
import com.jz.basic.log.LogProxy
import com.jz.common.interfaci.i.MsgCmdFilter
import com.jz.common.interfaci.i.OnMsgReceiveOrigin
import com.jz.basic.network.ApiManager
import com.jz.common.interfaci.token.ITokenManager
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

class OkWebSocketClient(
    val application: Application,
    val receivers: Map<OnMsgReceiveOrigin, MsgCmdFilter>
) {

    companion object {
        /** 消息发送后,等待响应的超时时间. */
        const val RESPONSE_TIMEOUT_SECONDS = 60L
        const val TAG = "OkWebSocket"

        private val CALLBACK_LOCK = Any()
    }

    /**
     * OkHttp sends a ping every 25 seconds on an open socket.
     */
    private val mOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .pingInterval(SocketConfig.HEARTBEAT_CYCLE_SECOND.toLong(), TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    private var mWebSocket: WebSocket? = null
    /**
     * 重连重试线程
     */
    private val mRetryThread = LooperThread().apply { start() }

    private val mWebSocketListener = object: WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            LogProxy.instance().i(TAG, "onOpen: webSocket[$webSocket]")
            // Events from a socket already replaced by connect or cleared by disconnect are
            // ignored.
            if (webSocket != mWebSocket){
                return
            }

            receivers.forEach {
                it.key.onSocketOpen(response.code, response.message)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            LogProxy.instance().i(TAG, "onMessage: webSocket[$webSocket] text: $text")
            if (webSocket != mWebSocket){
                return
            }
            // cmd stays null when the text is not JSON or has no cmd field, and it is handed to
            // the filters as null.
            var cmd: Int? = null
            try {
                cmd = JSONObject(text).run { if (has("cmd")) getInt("cmd") else null }
            } catch (ignore: Exception) {
            }

            var clientMsgId: String? = null
            try {
                clientMsgId = JSONObject(text).run { if (has("client_msg_id")) getString("client_msg_id") else null }
            } catch (ignore: Exception) {
            }
            // client_msg_id equals the seq of the sent request. Removing the entry under the lock
            // keeps the timeout task from also firing, and the callback runs on mExecutors instead
            // of the OkHttp thread.
            clientMsgId?.let {
                synchronized(CALLBACK_LOCK) {
                    mCallbacks.remove(it)?.apply {
                        timeoutScheduled.cancel(false)
                        mExecutors.execute { callback.onResponse(req, text) }
                    }
                }
            }

            receivers.forEach {
                // Only a filter returning false skips a receiver, so receivers also see replies
                // that were already routed to a callback.
                if (it.value?.filter(cmd) != false) {
                    it.key.onMessageReceive(text)
                }
            }
        }


        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            LogProxy.instance().i(TAG, "onClosed: webSocket[$webSocket]")
            if (webSocket != mWebSocket){
                return
            }

            receivers.forEach {
                it.key.onSocketClose(code, reason)
            }

            // 1000 is the normal-closure code that disconnect sends, and any other code leads to a
            // reconnect.
            if (code != 1000) {
                reconnect(webSocket)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            LogProxy.instance().i(TAG, "onFailure: webSocket[$webSocket]")
            if (mWebSocket != webSocket){
                return
            }

            receivers.forEach {
                it.key.onSocketError(t)
            }

            // Every failure of the current socket schedules a reconnect.
            reconnect(webSocket)
        }
    }

    private val mGson = Gson()

    @Synchronized
    fun connect() {
        // Closes the old socket with 1000 and clears mWebSocket first, so its late events are
        // ignored.
        disconnect()
        var accessToken: String? = ARouter.getInstance().navigation(ITokenManager::class.java)
            .readToken(application)
        // Strips a leading "A " prefix, so "A abc" becomes "abc". A null token is appended as the
        // text null.
        accessToken = accessToken?.run {
            if (startsWith("A ")) substring(2) else this
        }
        val timestamp = "${System.currentTimeMillis() / 1000}"
        // The override's first "http" becomes "ws" (https gives wss), followed by the path, the
        // token, the timestamp in seconds, os=A, and a signature over the timestamp.
        val url = buildString {
            // Like the HTTP calls, the socket goes to ApiManager's base-url override when one is set.
            append(ApiManager.getBaseUrlOverride()?.replaceFirst("http", "ws")
                ?: (SocketConfig.SOCKET_SCHEME + SocketConfig.SOCKET_HOST))
            append(SocketConfig.SOCKET_PATH)
            append("?token=")
            append(accessToken)
            append("&timestamp=")
            append(timestamp)
            append("&os=")
            append("A")
            append("&sign=")
            append(AuthToolKit.sign(timestamp))
        }
        // Connects asynchronously; the listener methods run later on OkHttp threads.
        mWebSocket = mOkHttpClient.newWebSocket(
            Request.Builder()
                .url(url).build(),
            mWebSocketListener
        )
    }

    @Synchronized
    fun disconnect() {
        mWebSocket?.close(1000, null)
        mWebSocket = null
    }

    @Synchronized
    private fun reconnect(webSocket: WebSocket) {
        LogProxy.instance().i(TAG, "reconnect: post reconnect task")
        // The delay is 3000 + (nextFloat*1000 truncated)*7 ms, so 0.5 gives 3000+3500 = 6500 ms,
        // with a range of 3000 to about 9993. The task reconnects only if the failed socket is
        // still current, and nothing is posted while the handler is null.
        mRetryThread.handler?.postDelayed(
            {
                if (webSocket == mWebSocket) {
                    connect()
                }
            },
            3000 + (Random().nextFloat() * 1000).toLong() * 7
        )
    }

    /**
     * Pending replies keyed by request seq.
     */
    private val mCallbacks = ConcurrentHashMap<String, WebsocketCallbackBean>()

    private val mCallbackTimeoutScheduled = Executors.newScheduledThreadPool(4)

    /**
     * Unbounded pool whose idle threads expire after 60 seconds; each reply callback gets its own
     * task.
     */
    private val mExecutors =
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>())

    private fun sendInner(
        responseTimeoutMS: Long,
        req: SocketReq,
        callback: SocketCallback?,
    ): Boolean {
        // The entry is stored before the frame is sent so a fast reply finds it. If sending fails,
        // the entry stays until the timeout reports an error.
        if (req.needResponse == 1 && callback != null) {
            synchronized(CALLBACK_LOCK) {
                val scheduledFuture = mCallbackTimeoutScheduled.schedule(
                    {
                        synchronized(CALLBACK_LOCK) {
                            // Does nothing if onMessage already removed the entry; otherwise
                            // reports error code 1.
                            mCallbacks.remove(req.seq)?.callback?.onError(1, SocketResponseTimeoutException())
                        }
                    }, responseTimeoutMS, TimeUnit.MILLISECONDS
                )
                mCallbacks.put(
                    req.seq,
                    WebsocketCallbackBean(req, callback, scheduledFuture)
                )
            }
        }

        // OkHttp's send returns false when the socket is closing or closed or its outgoing buffer
        // is full; a null socket also gives false.
        return mWebSocket?.send(mGson.toJson(req)) ?: false
    }

    fun send(req: SocketReq, callback: SocketCallback?): Boolean {
        LogProxy.instance()
            .i(TAG, "send cmd: ${req.cmd}; data: ${req.data}")
        // Any callback sets need_response to 1, and the timeout passed on is 60 × 1000 = 60000 ms.
        if (callback != null) {
            req.needResponse = 1
        }
        return sendInner(RESPONSE_TIMEOUT_SECONDS * 1_000L, req, callback)
    }
}
