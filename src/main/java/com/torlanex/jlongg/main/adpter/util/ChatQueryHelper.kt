/*
 * Turns stored and incoming chat data into what the chat screen and notifications show: shortcut
 * entries read from saved JSON, common phrases, work-type names, message counts and indexes, and
 * limits on how often the ten-second hiring tip appears. Shortcut lists are read from the data
 * store, filtered by role and then by enterprise flag, and then split into a first "常用语" entry,
 * the other entries, and phrase rows. Work-type IDs are turned into names on an IO thread and
 * handled on the main thread, where the result fills a text view or a notification title. The
 * object's only state is one lazily created work-type service that both lookups share.
 */
package com.torlanex.jlongg.main.adpter.util

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.torlanex.jlongg.R
import com.torlanex.jlongg.db.datacenter.dataoperations.DBFactory
import com.torlanex.jlongg.dialog.notify.NotificationHelper
import com.torlanex.jlongg.dialog.notify.NotificationResponse
import com.torlanex.jlongg.dialog.notify.NotificationTask
import com.torlanex.jlongg.main.bean.CommonTermsBean
import com.torlanex.jlongg.main.bean.GroupWorkTypeInfo
import com.torlanex.jlongg.main.bean.MessageBean
import com.torlanex.jlongg.main.bean.MessageExtend
import com.torlanex.jlongg.main.dialog.message.TenSecPublishJobBean
import com.torlanex.jlongg.main.message.MessageUtils
import com.torlanex.jlongg.work.bean.WorkerDetailMessage
import com.torlanex.workimpl.bean.po.WorkTypeV2Po
import com.torlanex.workimpl.repo.WorkTypeService
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.bean.UserSelfTodoBean
import com.jz.common.keel.model.dto.setupconfig.MessageShortcut
import com.jz.common.mamanger.UserManager
import com.jz.common.widget.streamer.JoinNativeGroupBannerForWorkWorker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ChatQueryHelper{

    /**
     * Created on first use and reused by the text-view lookup and the notification-title lookup.
     */
    private val mWorkTypeService by lazy { WorkTypeService() }

    /**
     * 通过工种ID查询工种名称
     */
    fun queryWorkTypeNameByWorkTypeIds(workTypeIds:IntArray?,textView: AppCompatTextView){
        // Clearing the text before hiding keeps a reused view from showing a previous item's work
        // types.
        if (workTypeIds == null || workTypeIds.isEmpty()){
            textView.text = ""
            textView.visibility = View.GONE
        }else{
            // The query runs on an IO thread and the view is set on the main thread; a null result
            // emits nothing, so the text is left unchanged.
            Observable.create<List<WorkTypeV2Po>>{
                mWorkTypeService.queryWorkTypeByIds(workTypeIds.toList().map { it.toLong() })?.let { workType ->
                    it.onNext(workType)
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { workTypes ->
                    val workTypeString = StringBuffer()
                    workTypes.forEach { workType -> workTypeString.append(workType.name + " | ") }
                    // Each name is followed by " | ", so ["A","B"] gives "A | B | ", trim gives "A
                    // | B |", and dropLast(1) gives "A | B ".
                    textView.text = workTypeString.toString().trim().dropLast(1)
                }
        }

    }

    /**
     * 过滤常用语快捷入口数据
     */
    fun filterCommonWordDataByRole(role:Int):List<MessageShortcut>?{
        // An empty string comes back when nothing is stored, which leads to the null return below.
        val commonWord = DataStoreProxy.instance().getValue("key_message_shortcut_word", "")
        if (!TextUtils.isEmpty(commonWord)){
            // Sorting happens before filtering, so the matching entries keep RoleSortComparator
            // order; if the stored list is empty or cannot be parsed, the method falls through to
            // null.
            JsonProxy.instance().jsonToList(commonWord, MessageShortcut::class.java)?.takeIf { it.isNotEmpty() }?.let { shortcuts ->
                return shortcuts.sortedWith(RoleSortComparator()).filter { it.scene == role }
            }
        }
        return null
    }

    /**
     * 过滤常用语快捷入口数据
     */
    fun filterCommonWordDataByEnterprise(messageShortcuts:List<MessageShortcut>,isEnterprise: Boolean):List<MessageShortcut>{
        // pub_work_type 2 is kept for enterprise users and 1 for everyone else, and the result is
        // in EnterpriseSortComparator order.
        return messageShortcuts.sortedWith(EnterpriseSortComparator()).filter { it.pub_work_type == if (isEnterprise) 2 else 1}
    }

    /**
     * 获取快捷入口第一条数据
     */
    fun getShortCutFirstData(messageShortcuts:List<MessageShortcut>?):MessageShortcut{
        // Callers always get an entry back, so a null list, an empty list or a list with no "常用语"
        // entry all give the locally built default.
        if (messageShortcuts.isNullOrEmpty()) return getDefaultShortCutBean()
        val filterMessageShortcut = messageShortcuts.filter { it.tag_text == "常用语" }
        return if (filterMessageShortcut.isNotEmpty())  filterMessageShortcut.first() else getDefaultShortCutBean()
    }


    /**
     * The default uses id -1, and the location and image entries below use -2 and -3, which are
     * set here rather than read from stored data.
     */
    private fun getDefaultShortCutBean():MessageShortcut{
        return MessageShortcut().apply {
            tag_text ="常用语"
            id = -1
            tagImageRes = R.drawable.message_ic_shortcut
        }
    }

    /**
     * 获取快捷入口后面数据
     */
    fun getShortCutOtherData(messageShortcuts:List<MessageShortcut>):List<MessageShortcut>{
        // Duplicate tag texts collapse to their first occurrence before OtherSortComparator orders
        // the rest.
        return messageShortcuts.filter { it.tag_text != "常用语" }.distinctBy { it.tag_text }.sortedWith(OtherSortComparator())
    }


    /**
     * 获取常用语具体的数据
     */
    fun getCommonWordData(messageShortcuts:List<MessageShortcut>):List<CommonTermsBean>{
        val commonWordData = mutableListOf<CommonTermsBean>()
        // Only "常用语" entries become phrases; repeated words are dropped before sorting, and with
        // no such entries the list stays empty.
        messageShortcuts.filter { it.tag_text == "常用语" }.takeIf { it.isNotEmpty() }?.let { data ->
             data.distinctBy { it.word }.sortedWith(CommonWordSortComparator()).forEach {
                 commonWordData.add(CommonTermsBean().apply {
                     content = it.word
                     // The id is the current time in milliseconds as a string, taken separately
                     // for each row.
                     id = System.currentTimeMillis().toString()
                 })
             }
        }
        return commonWordData
    }

    /**
     * 获取发位置
     */
    fun getSendLocationAndImage():List<MessageShortcut>{
        val items = mutableListOf<MessageShortcut>()
        items.add(MessageShortcut().apply {
            tag_text = "发位置"
            id = -2
            tagImageRes = R.drawable.message_ic_shortcut_location
        })

        items.add(MessageShortcut().apply {
            tag_text = "发图片"
            id = -3
            tagImageRes = R.drawable.message_ic_shortcut_image
        })
        return items
    }



    /**
     * 获取发不合适操作下标
     */
    fun getClosedShortCutIndex(messageShortcuts:List<MessageShortcut>):Int{
        if (messageShortcuts.isNotEmpty()){
            // The index of the last "暂不合适" or "感兴趣" entry is looked up in the full list; for
            // example, with a match at position 3, the result is 3. With no match, or an empty
            // list, the result is 0.
            messageShortcuts.filter { it.tag_text == "暂不合适" || it.tag_text == "感兴趣" }.let {
                return if (it.isNotEmpty()) messageShortcuts.indexOf(it.last())
                else 0
            }
        }
        return 0
    }

    /**
     * 隐藏不合适下标
     */
    fun hideClosedShortCutIndex(messageShortcuts:List<MessageShortcut>,isHide:Boolean,roleType:Int):List<MessageShortcut>{
        if (messageShortcuts.isNotEmpty() && isHide){
           // roleType 2 removes "不合适", "只考虑兼职" and "只考虑短期"; any other role removes "暂不合适" and
           // "感兴趣". If isHide is false or the list is empty, the list is returned unchanged.
           return if (roleType == 2){
                messageShortcuts.filter { it.tag_text != "不合适" && it.tag_text != "只考虑兼职" && it.tag_text != "只考虑短期"}
            }else{
                messageShortcuts.filter { it.tag_text != "暂不合适" && it.tag_text != "感兴趣"}
            }

        }
        return messageShortcuts
    }

    /**
     * 是否用户主动发消息
     */
    fun isUserInitiativeSendMessage(messageBean: MessageBean):Boolean{
         // All three conditions must hold: is_operating is 0, the sender is the current user, and
         // the type is not one of the three card types.
         return messageBean.is_operating == 0 &&  UserManager.getUserId() == messageBean.msg_sender &&
                 messageBean.msg_type != "proDetail" && messageBean.msg_type != "proDetailSpecial" && messageBean.msg_type != "newPostCard"
    }

    /**
     * 过滤非本人发送的私密名片
     */
    fun filterUserSelfSendProDetail(messageBeans:List<MessageBean>):List<MessageBean>{
        // Keeps private cards sent by others whose detail JSON parses and has isLimit_receive
        // false; a card that cannot be parsed is dropped.
        return messageBeans.filter { messageBean->
            val proDetailBean = JsonProxy.instance().fromJson(messageBean.msg_prodetails, WorkerDetailMessage::class.java)
            "proDetailSpecial" == messageBean.msg_type && UserManager.getUserId() != messageBean.msg_sender && proDetailBean!=null && proDetailBean.isLimit_receive == false
        }
    }

    /**
     * 过滤用户发送的工人名片和工作详情
     */
    fun filterWorkerAndJobDetail(messageBeans:List<MessageBean>):List<MessageBean>{
         return messageBeans.filter { it.msg_type == "newPostCard" || it.msg_type == "proDetail"  }
    }

    /**
     * 过滤用户自己发送的消息
     */
    fun filterUserSelfSendNormal(messageBeans:List<MessageBean>):Int{
        // Counts every message except the three card types sent by the current user; for example,
        // three text messages plus one own proDetail give 3.
        return messageBeans.filter { (it.msg_type != "proDetail" && it.msg_type != "proDetailSpecial" && it.msg_type != "newPostCard") || UserManager.getUserId() != it.msg_sender }.size
    }

    /**
     * 过滤系统消息的数量
     */
    fun filterCommonTermsBeanSystemCount(commonTermsData:List<CommonTermsBean>):Int{
        if (commonTermsData.size == 0) return 0
        return commonTermsData.filter { it.is_system == "1" }.size
    }

    /**
     * 消息转本地通知
     */
    fun messageToNotification(messageBean: MessageBean){
        // Without a stored group for this group_id and class_type, no notification is built.
        DBFactory.getGroupDiscussionDbHelper().loadByGroupId(messageBean.group_id,
                messageBean.class_type, true)?.run {
            val notificationTask = NotificationTask()
            notificationTask.icon = messageBean.user_info.head_pic
            notificationTask.content = MessageUtils.getMsg_Text(messageBean)
            notificationTask.url_type = 1
            notificationTask.page_type = 0
            notificationTask.type = 30
            notificationTask.messageId = messageBean.msg_id.toString()
            notificationTask.display_time = 5
            // The tap target carries group_id and class_type so the notification can reopen this
            // chat.
            notificationTask.android_url = "https://bannerClick?open_type=native&open_path=/chat/message&group_id=" + messageBean.group_id + "&class_type=" + messageBean.class_type
            notificationTask.isChat = true
            val groupWorkTypeInfo = JsonProxy.instance()
                .fromJson(work_type_info_json, GroupWorkTypeInfo::class.java)
            groupWorkTypeInfo?.run {
                // The title is chosen in this order: the company name when role is 2, then the
                // joined work-type names, and otherwise group_name. group_name is also used when
                // the lookup fails, when there are no IDs, or when the work-type JSON does not
                // parse.
                if (role == 2 && !TextUtils.isEmpty(company_name)){ //企业
                    notificationTask.title = company_name
                    sendNotifyTaskData(notificationTask)
                }else{
                    if (work_type_ids != null && work_type_ids.isNotEmpty()){
                        // The notification is sent only after the names arrive on the main thread;
                        // a null result emits nothing, so no notification is sent in that case.
                        Observable.create<List<WorkTypeV2Po>>{
                            mWorkTypeService.queryWorkTypeByIds(work_type_ids.toList().map { it.toLong() })?.let { workType ->
                                it.onNext(workType)
                            }
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ workTypes ->
                                val workTypeString = StringBuffer()
                                workTypes.forEach { workType -> workTypeString.append(workType.name + " | ") }
                                notificationTask.title = workTypeString.toString().trim().dropLast(1)
                                sendNotifyTaskData(notificationTask)
                            },{
                                notificationTask.title = group_name
                                sendNotifyTaskData(notificationTask)
                            })
                    }else{
                        notificationTask.title = group_name
                        sendNotifyTaskData(notificationTask)
                    }

                }
            }?: kotlin.run {
                notificationTask.title = group_name
                sendNotifyTaskData(notificationTask)
            }
        }
    }

    private  fun sendNotifyTaskData(notificationTask: NotificationTask){
        // The task is turned into JSON and wrapped in a NotificationResponse with 1 and an empty
        // string, and that response is turned into JSON again before handleMessageData receives
        // it.
        NotificationHelper.handleMessageData(JsonProxy.instance().toJson(NotificationResponse(1,JsonProxy.instance().toJson(notificationTask),"")))
    }


    /**
     * 判断是否要展示10s招人提示框
     */
    fun isTodayShowTenSecTips():Boolean{
        // The key includes the user ID, so each account on the device keeps its own tip record.
        val value = DataStoreProxy.instance().getValue("message_dialog_ten_sec_publish_job" + UserManager.getUserId(), "")
        if (!TextUtils.isEmpty(value)){
            val tenSecPublishJobBean = JsonProxy.instance().fromJson(value, TenSecPublishJobBean::class.java)
            tenSecPublishJobBean?.run {
                // A record from an earlier day always allows the tip; for a record from today, the
                // tip is allowed only while time is below 3. With no record, or one that cannot be
                // parsed, the tip is also allowed.
                if (!DateUtils.isToady(updateTime)){
                    return true
                }else{
                    return DateUtils.isToady(updateTime) && time < 3
                }
            }
        }
        return true
    }

    /**
     * 隔多久展示
     */
    fun showTenSecTipsInterval():Boolean{
        val value = DataStoreProxy.instance().getValue("message_dialog_ten_sec_publish_job" + UserManager.getUserId(), "")
        if (!TextUtils.isEmpty(value)){
            JsonProxy.instance().fromJson(value, TenSecPublishJobBean::class.java)?.run {
                // 180000 ms is three minutes, so a record updated 60 seconds ago blocks the tip.
                // An updateTime of 0 or less never blocks it.
                if (updateTime > 0 && System.currentTimeMillis() - updateTime < 180000L){
                    return false
                }
            }
        }
        return true
    }


    /**
     * 对用户代办消息排序
     */
    fun sortUserSelfTodoMessage(userSelfTodos:List<UserSelfTodoBean>):List<UserSelfTodoBean>{
        var userSelfTodo = userSelfTodos
        if (JoinNativeGroupBannerForWorkWorker.isClickCopyGoWeChat()){ //如果点击去复制微信
          userSelfTodo =  userSelfTodo.filter {
                 // After the copy-WeChat action, id 6 is hidden for role 2 and id 13 for role 1,
                 // with role read with default 1.
                 !((UserManager.getUserRole(1) == 2 && it.id == 6) || (UserManager.getUserRole(1) == 1 && it.id == 13))
                }
        }
        // Only the first two items after sorting are kept, and their order is flipped; for
        // example, sorted [a,b,c] gives [b,a].
        return userSelfTodo.sortedWith(UserTodoSortComparator()).take(2).reversed()
    }

    /**
     * 获取下标
     */
    fun getMessageBeanIndex(msgId:Long,messageBeans:List<MessageBean>?):Int{
       // Returns 0 for a null or empty list or a zero ID, and -1 when no message has that ID.
       if (messageBeans.isNullOrEmpty() || msgId == 0L) return 0
       return messageBeans.indexOfFirst { it.msg_id == msgId }
    }

    /**
     * 获取未处理的面试通知或求职通知消息的下标
     */
    fun getMessageBeanIndexApplyFor(messageBeans:List<MessageBean>?):Int{
        if (messageBeans.isNullOrEmpty()) return 0
        // Finds the first applyFor message whose apply_for is 0, or the first applyJob message
        // whose apply_job is 0, and returns -1 when none matches. A message whose extend_json does
        // not parse never matches.
        messageBeans.indexOfFirst {
            val extend = JsonProxy.instance().fromJson(it.extend_json, MessageExtend::class.java)
            (it.msg_type == "applyFor" && extend!=null && extend.apply_for == 0) ||
                    (it.msg_type == "applyJob" &&  extend!=null && extend.apply_job == 0)
        }.let { return it }

    }

    /**
     * 过滤聊天详情的创建群聊的消息
     */
    fun filterDirectContactMessage(messageBeans:List<MessageBean>):Int{
        // Returns the last directContact index, or -1 when there is none.
        return messageBeans.indexOfLast { it.msg_type == "directContact" }
    }


    /**
     * 过滤从我回复跳转而出的消息
     */
    fun filterMessageForGroupId(messageBeans:List<MessageBean>,groupId:String):List<MessageBean>{
        // Removes every message of the given group and keeps the rest in their order.
        return messageBeans.filter { it.group_id != groupId}
    }


}
