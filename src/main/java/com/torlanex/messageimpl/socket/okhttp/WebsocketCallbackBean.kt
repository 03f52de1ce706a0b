/*
 * Pending reply entry holding the request, its callback and the timeout task that is cancelled
 * when the reply arrives.
 */
package com.torlanex.messageimpl.socket.okhttp

import com.torlanex.messagei.bean.SocketCallback
import com.torlanex.messagei.bean.SocketReq
import java.util.concurrent.ScheduledFuture

class WebsocketCallbackBean(
    val req: SocketReq,
    val callback: SocketCallback,
    val timeoutScheduled: ScheduledFuture<*>
)
