/*
 * Singleton that collects pending dialog types in a queue, holding each type at most once, and
 * passes the head of the sorted queue to the base class's show listener. Each add method enqueues
 * or removes its type. Three of them remove their type if a timestamp stored per user falls on
 * today; the auth one uses a stored flag and a certification bit. startDialogQueue is meant to run
 * after the add calls. While changeStartShowDialogStatus(true) is set nothing is shown, and
 * clearQueue empties everything and resets both flags.
 */
package com.torlanex.userimpl.ui.dialog

import com.torlanex.userimpl.bean.vo.UserInfoExtraVo
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.dialogqueue.BaseDialogQueueUtil
import com.jz.common.utils.dialogqueue.IDismissDialog
import com.jz.common.utils.dialogqueue.QueueData

class UserDialogQueueUtil private constructor() : BaseDialogQueueUtil() {

    companion object {
        const val DIALOG_CHAT_FREE = 1
        const val DIALOG_LARGE_RECHARGE = 2
        const val DIALOG_SAVE_MONEY_PACKAGE = 3
        const val DIALOG_AUTH = 4
        /**
         * lazy gives a single instance, created on first use; with the private constructor,
         * getInstance is the only way to reach it.
         */
        private val mInstance by lazy { UserDialogQueueUtil() }
        fun getInstance(): UserDialogQueueUtil = mInstance
    }

    private var isCheckDialogShowCondition = false

    /**
     * When true, startDialogQueue still sorts the queue but shows nothing.
     */
    private var isStartShowDialog = false


    private val dialogQueue: MutableList<QueueData> = mutableListOf()


    private val dialogList: MutableList<IDismissDialog> = mutableListOf()


    fun changeStartShowDialogStatus(status:Boolean){
        isStartShowDialog = status  //默认原始为false  可以展示弹窗，
    }
    /**
     * 开始队列，排序后展示队首的弹窗
     * */
    fun startDialogQueue() {
        //对弹窗队列进行排序
        sortQueue(dialogQueue)
        // Only the head is handed to the listener. This method does not remove it, so it stays
        // until dequeueDialog or clearQueue.
        if (dialogQueue.isNotEmpty()) {
            if (!isStartShowDialog) {
                getOnShowDialogListener()?.invoke(dialogQueue[0])
            }
        }
    }


    /**
     * 同一类型的dialog已在队列中时，不再重复进队列
     */
    private fun enqueueDialog(queueData: QueueData) {
        //如果进入的数据,在集合中是存在的，就不再进行对应的添加
        if (!isContainsAssignType(dialogQueue, queueData.parentType)) {
            // Duplicates are judged by parentType alone.
            dialogQueue.add(queueData)
        }
    }

    /**
     * 移除队列中指定类型的dialog
     * */
    fun dequeueDialog(type: Int) {
        // Removing through the iterator avoids a ConcurrentModificationException and drops every
        // entry of the type, not just the first.
        val iterator = dialogQueue.iterator()
        while (iterator.hasNext()) {
            if (type == iterator.next().parentType) {
                iterator.remove()
            }
        }
    }

    /**
     * 大额充值弹窗
     */
    fun addLargeRechargeDialog(){
        // The key ends with the user id, so each user has a separate timestamp. The default 0
        // means never shown, which enqueues the dialog; a timestamp from today removes it instead.
        // The same rule applies to the two methods below.
        val lastDialogShow:Long? = DataStoreProxy.instance().getValue("key_large_recharge" + UserManager.getUserId(),0L)
        if ((lastDialogShow != 0L && DateUtils.isToady(lastDialogShow))) {
            //如果时间戳有值，并且对应的当天，则去除对应的类型
            dequeueDialog(DIALOG_LARGE_RECHARGE)
        } else {
            //加入队列，已存在则不重复添加
            enqueueDialog(QueueData(DIALOG_LARGE_RECHARGE))
        }
    }

    /**
     * 省钱套餐弹窗
     */
    fun addSaveMoneyPackageDialog(){

        val lastDialogShow:Long? = DataStoreProxy.instance().getValue("save_money_package" + UserManager.getUserId(),0L)
        if (lastDialogShow != 0L && DateUtils.isToady(lastDialogShow)) {
            //如果时间戳有值，并且对应的当天，则去除对应的类型
            dequeueDialog(DIALOG_SAVE_MONEY_PACKAGE)
        } else {
            //加入队列，已存在则不重复添加
            enqueueDialog(QueueData(DIALOG_SAVE_MONEY_PACKAGE))
        }
    }
    /**
     * 免费畅聊弹窗
     */
    fun addChatFreePackageDialog(){
        val lastDialogShow:Long? = DataStoreProxy.instance().getValue("chat_free_package" + UserManager.getUserId(),0L)
        if (lastDialogShow != 0L && DateUtils.isToady(lastDialogShow)) {
            //如果时间戳有值，并且对应的当天，则去除对应的类型
            dequeueDialog(DIALOG_CHAT_FREE)
        } else {
            //加入队列，已存在则不重复添加
            enqueueDialog(QueueData(DIALOG_CHAT_FREE))
        }
    }

    /**
     * 授权弹窗
     */
    fun addAuthDialog(mUserInfoExtra:UserInfoExtraVo?){
        val verified:Boolean = DataStoreProxy.instance().getValue("user_verified_time" + UserManager.getUserId(),false)
        // Bit 0 of certification decides, and a null extra counts as 0. For example, 3 (bit set)
        // removes the dialog, while 2 enqueues it as long as the stored flag is false.
        if (!verified && ((mUserInfoExtra?.certification() ?: 0) and 1) == 0) {
            enqueueDialog(QueueData(DIALOG_AUTH))
        } else {
            dequeueDialog(DIALOG_AUTH)
        }
    }

    /**
     * Resetting isStartShowDialog lets the next startDialogQueue show a dialog again.
     */
    fun clearQueue(){
        dialogQueue.clear()
        dialogList.clear()
        isCheckDialogShowCondition = false
        isStartShowDialog = false
    }
}
