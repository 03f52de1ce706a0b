/*
 * Holds the data behind a screen where the user sets a contact preference and a contact reason,
 * and submits them through MineRepository. queryUserInfo loads the user's extra info into
 * userInfoExtraDtoMutableLiveData. updateUserEasyContactPeriod reads that same LiveData to patch
 * in the new preference, so it should run after queryUserInfo has delivered data.
 * getUserTelContentReason fills the list of selectable reasons. Every subscription is passed to
 * add so the base view model can manage it.
 */
package com.torlanex.userimpl.viewmodel

import android.app.Application

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.userimpl.bean.ContactReasonDataBean
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto
import com.torlanex.userimpl.repo.MineRepository
import com.jz.basic.keel.processor.LoadingCountProcessor
import com.jz.basic.keel.processor.TipsProcessor
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.keel.consumer.SystemErrorConsumer
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserSetPhoneNumberViewModel(application: Application ) : EasyAndroidViewModelKt(application) {

    /**
     * Values accepted as easyContact by updateUserEasyContactPeriod and sent as easy_contact.
     */
    companion object {
        /**
         * 联系方式偏好 - 不方便联系
         */
        const val STATE_INCONVENIENT = 0

        /**
         * 联系方式偏好 - 全天均可接受
         */
        const val STATE_ALL_DAY = 1

        /**
         * 联系方式偏好 - 部分时间可接受
         */
        const val STATE_PERIOD = 2
    }

    val userInfoExtraDtoMutableLiveData = MutableLiveData<UserInfoExtraDto>()

    private val _contactReasonDataBeans = MutableLiveData<List<ContactReasonDataBean>>()
    val contactReasonDataBeans: LiveData<List<ContactReasonDataBean>>
        get() = _contactReasonDataBeans

    // 上一次选择的联系原因 无则为 null
    private val _contactReasonId = MutableLiveData<Int?>()
    val contactReasonId: LiveData<Int?>
        get() = _contactReasonId

    /**
     * Runs on the io scheduler and never switches back to the main thread, so the result must go
     * through postValue. Failed responses and errors leave the LiveData unchanged.
     */
    fun queryUserInfo() {
        val disposable = MineRepository().queryUserInfoExtraObservable(false)
            .subscribeOn(Schedulers.io())
            .subscribe({ resp ->
                if (resp.success()) {
                    userInfoExtraDtoMutableLiveData.postValue(resp.data)
                }
            }, { })

        add(disposable)
    }

    /**
     * @param easyContact 联系方式偏好 0 - 不方便联系 1 - 全天均可接受 2 - 部分时间可接受
     * @param easyContactPeriod 部分时间可接受 不方便联系和全天可接受 为 null
     */
    fun updateUserEasyContactPeriod(easyContact: Int, easyContactPeriod: String?, replyContentId: Int) {
        // The easy_contact_period key is always put, even when its value is null.
        val params = ArrayMap<String, Any?>()
        params["easy_contact"] = easyContact
        params["easy_contact_period"] = easyContactPeriod
        params["reply_content_id"] = replyContentId
        params["role"] = UserManager.getUserRole(1)
        val processor : TipsProcessor = this
        // observeOn puts the subscriber on the main thread, which lets it assign value directly.
        // The transformers drive the loading counter and show business-error tips, and network
        // errors go to SystemErrorConsumer.
        val disposable = MineRepository().updateUserInfo(params)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this as LoadingCountProcessor))
            .compose(BusinessErrTipsProcessTransformer(processor))
            .subscribe({ resp ->
                if (resp.success()) {
                    // 更新历史数据
                    val oldData = userInfoExtraDtoMutableLiveData.value
                    // If queryUserInfo has not delivered data yet, oldData is null. Then newData
                    // stays null and observers receive null.
                    val newData = oldData?.copy()
                    newData?.userProfile?.easyContact = easyContact
                    newData?.userProfile?.easyContactPeriod = easyContactPeriod

                    // 更新ui
                    userInfoExtraDtoMutableLiveData.value = newData
                    // Lets the UI mark the reason that was just submitted as the last chosen one.
                    _contactReasonId.postValue(replyContentId)
                }

            }, SystemErrorConsumer.justNetError(processor))

        add(disposable)
    }

    /**
     * Uses the same main-thread, loading and error-tip pipeline as the update call, and only posts
     * the list on success.
     */
    fun getUserTelContentReason() {
        val processor : TipsProcessor = this
        val disposable = MineRepository().getUserTelContentReason()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this as LoadingCountProcessor))
            .compose(BusinessErrTipsProcessTransformer(processor))
            .subscribe({ resp ->
                if (resp.success()) {
                    // 更新ui
                    _contactReasonDataBeans.postValue(resp.data)
                }

            }, SystemErrorConsumer.justNetError(processor))

        add(disposable)
    }
}
