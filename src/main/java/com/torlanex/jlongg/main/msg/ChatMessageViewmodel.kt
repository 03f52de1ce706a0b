/*
 * Drives the "publish requirement" guide in chat. Two server calls are made through
 * CommonRepository: one reports whether the guide should show, and the other turns it off. Their
 * results reach the UI only through the read-only LiveData fields. The local display limit is
 * stored as JSON of UserGuidePublishTimeBean under one DataStoreProxy key. setUserGuidePublishTime
 * records each showing, and showUserGuidePublishDialogTime reads that record to allow at most two
 * showings per day, at least five minutes apart.
 */
package com.torlanex.jlongg.main.msg

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.jlongg.main.bean.UserGuidePublishTimeBean
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.bean.StatusBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.scaffold.extension.loading
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ChatMessageViewmodel(application: Application) : EasyAndroidViewModelKt(application) {
    companion object {
        /**
         * Key under which the JSON of today's first showing time and showing count is kept.
         */
        const val KEY_CHAT_USER_GUIDE_PUBLISH = "key_chat_user_guide_publish"
    }

    /**
     * Each mutable backing field is private; observers see only the LiveData getter below it.
     */
    private val _showGuidePublishLive = MutableLiveData<Boolean>()
    val showGuidePublishLive: LiveData<Boolean>
        get() = _showGuidePublishLive

    private val _setGuidePublishResultLive = MutableLiveData<Boolean>()
    val setGuidePublishResultLive: LiveData<Boolean>
        get() = _setGuidePublishResultLive

    private val _showToastContent = MutableLiveData<String>()
    val showToastContent: LiveData<String>
        get() = _showToastContent

    /**
     * 获取是否显示发布需求引导
     */
    fun getUserGuidePublish() {
        val disposable: Disposable = CommonRepository.getUserGuidePublish().loading(
            this
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { r: RespRoot<StatusBean?> ->
            if (r.success() && r.data != null) {
                val bean = r.data
                // A false status or failed response posts nothing, so observers get no value
                // rather than false.
                if (bean != null && bean.status) {
                    _showGuidePublishLive.postValue(true)
                }
            }
        }
        this.add(disposable)
    }

    /**
     * 点击之后设置为不在显示引导
     */
    fun setUserGuidePublish() {
        val disposable: Disposable = CommonRepository.setUserGuidePublish().loading(
            this
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { r: RespRoot<Any?> ->
            if (r.success()) {
                _setGuidePublishResultLive.postValue(true)
            } else {
                // A failed request sends the server message to the toast LiveData instead of a
                // result.
                _showToastContent.postValue(r.msg)
            }
        }
        this.add(disposable)
    }

    /**
     * 保存显示引导的时间和次数
     */
    fun setUserGuidePublishTime() {
        val content = DataStoreProxy.instance()
            .getValue(KEY_CHAT_USER_GUIDE_PUBLISH, "")
        // An empty stored string means no record, so existTime is null and a new record is created
        // below.
        val existTime = if (TextUtils.isEmpty(content)) null else JsonProxy.instance().fromJson(
            content, UserGuidePublishTimeBean::class.java
        )
        existTime?.let {
            // The count rises only for a record from today that is below 2, so it caps at 2; for
            // example, 1 becomes 2, and 2 stays 2.
            if (DateUtils.isToady(it.showGuideTime) && it.showGuideCount  < 2) {
                it.showGuideCount++
            }
        }
        //重置
        val time = existTime?.takeIf { DateUtils.isToady(it.showGuideTime) }
            ?: UserGuidePublishTimeBean(System.currentTimeMillis(), 1)
        // A record from today keeps its first time and updated count; a missing record or one from
        // another day is replaced by (now, 1).
        DataStoreProxy.instance().putValue(
            KEY_CHAT_USER_GUIDE_PUBLISH,
            JsonProxy.instance().toJson(time)
        )
    }

    /**
     * 判断是否显示发布需求引导框
     */
    fun showUserGuidePublishDialogTime(): Boolean {
        // Defaults to showing when there is no record or the record is from an earlier day.
        var showDialog = true
        val content = DataStoreProxy.instance()
            .getValue(KEY_CHAT_USER_GUIDE_PUBLISH, "")
        if (!TextUtils.isEmpty(content)) {
            val existTime =
                JsonProxy.instance().fromJson(content, UserGuidePublishTimeBean::class.java)
            existTime?.let {
                if (DateUtils.isToady(it.showGuideTime)) {
                    // The gap is measured from today's first showing and must exceed 300000 ms;
                    // for example, count 1 with a showing 6 minutes ago gives true, 3 minutes ago
                    // gives false, and count 2 gives false for the rest of the day.
                    if (it.showGuideCount < 2 && System.currentTimeMillis() - it.showGuideTime > 5 * 60 * 1000) {
                        showDialog = true
                    } else {
                        showDialog = false
                    }
                }
            }
        }
        return showDialog
    }
}
