package com.jz.common.contact.interf

import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.bean.SubmitEvaluationParamsBean

/**
 *@描述： 联系相关操作回调方法
 */
interface IContactOperationListener {
    /**
     * 去删除黑名单操作
     * @param uid
     */
    fun removeBlacklist(uid: Long)

    /**
     * 去获取企业权益信息
     */
    fun getUserRightsInfo()

    /**
     * 获取评价词条
     */
    fun getEvaluationWords()

    /**
     * 提交评价操作
     * @param evaluationParamsBean
     */
    fun submitContactedEvaluate(evaluationParamsBean: SubmitEvaluationParamsBean)

    /**
     * 去获取企业权益信息(获取成功之后，再接着执行下一步拦截)
     */
    fun getEnterpriseEquity()

    /**
     * 联系老板
     * @param data
     */
    fun contactBoss(data: ContactInterceptorChainBean)

    /**
     * 联系工人
     * @param data
     */
    fun contactWorker(data: ContactInterceptorChainBean)

    /**
     * 无忧沟通发送招聘详情消息
     * @param pid
     * @param contacted
     */
    fun sendWorkDetailChatMsg(pid: Long, contacted: Boolean)

    /**
     * 中断拨号
     */
    fun onInterruptDial(callerPhone: String) {}

    /**
     * 联系简历工人处理中间节点
     * @param contactInterceptorChainBean
     */
    fun processInner(contactInterceptorChainBean: ContactInterceptorChainBean?) {}
}
