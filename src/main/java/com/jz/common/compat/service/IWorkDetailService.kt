/*
 * Job and worker detail contract. Both fetches are generic in T and return an RxJava Observable of
 * RespRoot<T>. T appears in no argument, so the caller fixes it through an explicit type argument
 * or the expected type. Id types differ between methods: Long for the fetches, String in
 * startService and Int in goToChatGroupMassBombPage.
 */
package com.jz.common.compat.service

import android.content.Context

import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.service.IService

import io.reactivex.Observable

/**
 * 获取工作详情
 */
interface IWorkDetailService :IService{

    fun <T> getWorkDetail(pid:Long): Observable<RespRoot<T>>

    fun <T> getWorkerDetail(
        uid:Long,
        sourceJobWorkType:String?,
        sourceJobPid: Long?
    ):Observable<RespRoot<T>>

    /**
     * Overloaded with the two-argument form below; interfaces resolve by argument count here,
     * since neither form declares a default for contacted.
     */
    fun sendToNewMsg(
        gson: String,
    )

    fun startService(page: String, pid: String)

    /**
     * Same shape as IWebViewService.sendWorkerDetailChat, but that one names its flag contact, so
     * named-argument calls differ between the two.
     */
    fun sendWorkerDetailChat(data: Any, contacted: Boolean)

    fun sendToNewMsg(
        gson: String,
        contacted: Boolean
    )

    fun startWorkerChat(gson: String)

    fun shareWork(gson: String)

    fun startMiniProgram(gson: String)

    fun showShareNotification()

    fun getSingleChatListToChat(context: Context,groupId: String)

    fun getSingleChatList(context: Context,groupId: String)

    fun goToChatGroupMassBombPage(pid: Int)
}
