/*
 * Holds four privacy switch rows and keeps them in step with the server through
 * SetModuleRepository. Each row starts from a Boolean stored in DataStoreProxy under its key.
 * getShieldSwitch fetches the server status and writes each value twice: into the matching row's
 * openState as an Int, and back into DataStoreProxy as a Boolean. It then publishes the same list
 * through shieldFilterSettingLive. setShieldSwitch sends rows to the server and, on success, calls
 * getShieldSwitch so the rows show what the server returned. Both subscriptions are handed to add
 * from EasyAndroidViewModelKt.
 */
package com.torlanex.userimpl.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.userimpl.bean.ShieldFilterSettingItemBean
import com.torlanex.userimpl.bean.ShieldFilterStatusBean
import com.torlanex.userimpl.repo.SetModuleRepository
import com.jz.basic.datastore.DataStoreProxy
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShieldFilterSettingViewModel(application: Application) : EasyAndroidViewModelKt(application) {


    // repository
    private var mSetModuleRepository: SetModuleRepository = SetModuleRepository()


    //LiveData
    private var mShieldFilterSettingLive = MutableLiveData<List<ShieldFilterSettingItemBean>>()



    val shieldFilterSettingLive: LiveData<List<ShieldFilterSettingItemBean>>
        get() = mShieldFilterSettingLive


    /**
     * The starting state is 1 when the stored Boolean is true and 0 otherwise, so a key never
     * stored starts at 0. Each row's key is also its spKey, which getShieldSwitch matches on.
     */
    private val itemList: MutableList<ShieldFilterSettingItemBean> = mutableListOf(
        ShieldFilterSettingItemBean(
            "对招工方隐藏自己的找活名片",
            "开启后，招工方在找工人列表和推荐列表中不会看到你的名片",
            if (DataStoreProxy.instance().getValue(IS_SHIELD_FILTER_KEY, false)) 1 else 0,
            IS_SHIELD_FILTER_KEY,
            "隐藏找活名片后，你将不会被推荐给招工方，招工方也无法查看你的找活名片，无法与你联系。",
            IS_SHIELD_FILTER_KEY
        ),
        ShieldFilterSettingItemBean(
            "个性化招工信息推荐",
            "开启后，通过你的名片信息、授权的位置信息、软件使用习惯， 为你精准推荐招工信息。关闭后，我们不再为你推荐招工信息。",
            if (DataStoreProxy.instance().getValue(IS_PERSON_COMMEND_KEY, false)) 1 else 0,
            IS_PERSON_COMMEND_KEY,
            "关闭推荐后，无法根据你的找活名片进行推荐，将影响你的使用体验。",
            IS_PERSON_COMMEND_KEY
        ),
        ShieldFilterSettingItemBean(
            "个性化内容推荐",
            "通过您的找活名片信息、授权的位置信息、软件使用习惯等相关信息为您推荐您可能感兴趣的内容，如今日推荐。关闭后，仍会向您推荐内容，但相关度会降低",
            if (DataStoreProxy.instance().getValue(CONTENT_RECOMMENDATION_KEY, false)) 1 else 0,
            CONTENT_RECOMMENDATION_KEY,
            "关闭后，将无法获得精准的推荐，将严重影响您的使用体验",
            CONTENT_RECOMMENDATION_KEY
        ),
        ShieldFilterSettingItemBean(
            "个性化资讯推荐",
            "开启后，我们会为您推送看小说这类资讯内容。关闭后，我们不再根据您的兴趣为您推送这类资讯内容。",
            if (DataStoreProxy.instance().getValue(INFORMATION_RECOMMENDATION_KEY, false)) 1 else 0,
            INFORMATION_RECOMMENDATION_KEY,
            "关闭后，将无法获得精准的推荐，将严重影响您的使用体验",
            INFORMATION_RECOMMENDATION_KEY
        )
    )

    /**
     * Returns the mutable list itself, so callers hold the same objects that getShieldSwitch
     * changes and publishes.
     */
    fun getItemList() = itemList


    // 设置屏蔽开关
    fun setShieldSwitch(itemData: List<ShieldFilterSettingItemBean>) {
        // The new state is read back from the server rather than taken from itemData. An error
        // leaves the rows and the stored values unchanged.
        add(
            mSetModuleRepository.setShieldSwitch(itemData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getShieldSwitch()
                }, {})
        )
    }


    // 获取屏蔽开关态
    fun getShieldSwitch() {
        // Only this request goes through LoadingCountProcessTransformer, which is built from this
        // view model.
        val disposable = mSetModuleRepository
            .getShieldSwitch()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({ it ->
                val data = (it.data as? ShieldFilterStatusBean)
                // If data is null or is not a ShieldFilterStatusBean, no row is changed and
                // nothing is published.
                data?.let { _data ->
                    for (item in itemList) {
                        // Rows are matched by spKey, so each server field reaches its row whatever
                        // the list order. The stored Boolean is true only for 1: pub_recommend = 1
                        // sets openState 1 and stores true, and 0 sets openState 0 and stores
                        // false.
                        when (item.spKey) {
                            IS_SHIELD_FILTER_KEY -> {
                                item.openState = _data.is_show
                                DataStoreProxy.instance().putValue(
                                    item.spKey,
                                    _data.is_show == 1
                                )
                            }
                            IS_PERSON_COMMEND_KEY -> {
                                item.openState = _data.pub_recommend
                                DataStoreProxy.instance().putValue(
                                    item.spKey,
                                    _data.pub_recommend == 1
                                )
                            }
                            CONTENT_RECOMMENDATION_KEY -> {
                                item.openState = _data.content_recommendation
                                DataStoreProxy.instance().putValue(
                                    item.spKey,
                                    _data.content_recommendation == 1
                                )
                            }
                            INFORMATION_RECOMMENDATION_KEY -> {
                                item.openState = _data.information_recommendation
                                DataStoreProxy.instance().putValue(
                                    item.spKey,
                                    _data.information_recommendation == 1
                                )
                            }
                        }
                    }

                    // This runs on the main thread because of observeOn, which setValue needs.
                    // Observers are notified even though the same list instance is set again.
                    mShieldFilterSettingLive.value = itemList
                }
            }, {})
        add(disposable)
    }

    /**
     * The key strings match the ShieldFilterStatusBean fields that getShieldSwitch reads, and they
     * serve as both DataStoreProxy keys and spKey values.
     */
    companion object {
        /** 是否向招工方屏蔽找活名片开关 */
        const val IS_SHIELD_FILTER_KEY = "is_show"

        /** 个性化招工信息推荐开关 */
        const val IS_PERSON_COMMEND_KEY = "pub_recommend"

        /** 个性化内容推荐key */
        const val CONTENT_RECOMMENDATION_KEY = "content_recommendation"

        /** 个性化资讯推荐key */
        const val INFORMATION_RECOMMENDATION_KEY = "information_recommendation"
    }
}
