/*
 * Decides whether an interstitial ad may appear on the current page and keeps a per-user shown
 * counter, stored as JSON in a data store. Callers run initParams first, bind the page with
 * bindPageSwitchId and set mRequiredShowAd, then ask checkShowAd and call updateAdShownCount after
 * a show. A lazily loaded in-memory copy of the params mirrors the stored one; putAdParamsCache
 * refreshes both, and clearCache drops the copy so the next read reloads from the store.
 */
package com.jz.ad.interstitial

import androidx.collection.ArrayMap
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.mamanger.UserManager

object InterstitialAdUtils {

    private const val AD_PARAMS_CACHE = "ad_params_cache"

    private const val AD_STORE_NAME = "ad_store_name"

    /**
     * Added to mTotalRecordNum in checkShowAd when the main switch is off; initParams resets it to
     * 0.
     */
    @JvmStatic
    var mCurrentBillNum = 0

    // 插屏广告弹窗记录数量
    private var mPopRecordNum = 0

    // 总记账笔数
    private var mTotalRecordNum = 0

    // 强插广告开关map
    private val mAdSwitchMap: ArrayMap<String, String> = ArrayMap()

    /**
     * In-memory copy of the stored params; null until first read or after clearCache.
     */
    private var mAdParamsCacheBean: InterstitialAdParamsCacheBean? = null

    // 是否需要判断广告次数
    @JvmStatic
    var mRequiredShowAd = false

    // 当前页面的开关id
    private var mCurrentPageSwitchId = ""

    /**
     * The stored shown count survives only if its adShownTime passes checkAdShownTime, otherwise
     * it restarts at 0. adShownTime is then stamped with the current time, so later time checks
     * measure from this init, not from the last show.
     */
    @JvmStatic
    fun initParams(
        showAdMainSwitch: Boolean, showAdSwitches: List<String>?, showAdNum: Int,
        totalRecordNum: Int, popRecordNum: Int
    ) {
        LogProxy.instance().d(
            "InterstitialAd",
            "initParams-showAdSwitch: $showAdSwitches, showAdNum: $showAdNum, totalRecordNum: $totalRecordNum, popRecordNum: $popRecordNum"
        )
        with(InterstitialAdUtils) {
            mCurrentBillNum = 0
            mPopRecordNum = popRecordNum
            mTotalRecordNum = totalRecordNum
            initAdSwitchMap(showAdSwitches)
            val params = getAdParamsCache()
            if (!checkAdShownTime(params.adShownTime)) {
                params.adShownCount = 0
            }
            params.showAdSwitch = showAdMainSwitch
            params.showAdNum = showAdNum
            params.adShownTime = System.currentTimeMillis()
            putAdParamsCache(params)
        }
    }

    // 每个页面绑定一个开关
    fun bindPageSwitchId(pageSwitchId: String) {
        mCurrentPageSwitchId = pageSwitchId
    }

    /**
     * Gates run in order: required flag, page switch, stored time, then count. With the main
     * switch off, totalRecordNum 3, mCurrentBillNum 2 and popRecordNum 4 pass because 3 + 2 > 4;
     * with showAdNum 3 an adShownCount of 1 returns true, while 3 returns false.
     */
    @JvmStatic
    fun checkShowAd(): Boolean {
        with(InterstitialAdUtils) {
            if (!mRequiredShowAd) {
                return false
            }
            val currentPageShow = checkShowAdSwitch()
            if (!currentPageShow) {
                return false
            }
            val checkAdShownTime = checkAdShownTime(getAdParamsCacheBean().adShownTime)
            if (!checkAdShownTime) {
                return false
            }
            val num = getAdParamsCacheBean().showAdNum
            val mainSwitch = getAdParamsCacheBean().showAdSwitch
            val count = getAdParamsCacheBean().adShownCount
            var showAd = mainSwitch
            if (!mainSwitch) {
                showAd = mTotalRecordNum + mCurrentBillNum > mPopRecordNum
            }
            showAd = showAd && count >= 0 && count < num
            return showAd
        }
    }

    /**
     * The count is read from the in-memory copy but written onto a bean freshly read from the
     * store; saving it also replaces the in-memory copy.
     */
    @JvmStatic
    fun updateAdShownCount() {
        with(InterstitialAdUtils) {
            val count = getAdParamsCacheBean().adShownCount
            val newCount = count + 1
            val params = getAdParamsCache()
            params.adShownCount = newCount
            putAdParamsCache(params)
        }
    }

    /**
     * False when no page is bound; otherwise the page's value must equal "1" exactly, and an
     * unknown id yields null, so false.
     */
    private fun checkShowAdSwitch(): Boolean {
        if (mCurrentPageSwitchId.isEmpty()) {
            return false
        }
        val isShow = mAdSwitchMap[mCurrentPageSwitchId] == "1"
        return isShow
    }

    /**
     * A zero timestamp fails without calling DateUtils.
     */
    private fun checkAdShownTime(adShownTime: Long): Boolean {
        val isToady = adShownTime != 0L && DateUtils.isToady(adShownTime)
        LogProxy.instance().d("InterstitialAd", "checkAdShownTime-isToady: $isToady")
        return isToady
    }

    private fun getAdParamsCacheBean(): InterstitialAdParamsCacheBean {
        if (mAdParamsCacheBean == null) {
            mAdParamsCacheBean = getAdParamsCache()
        }
        return mAdParamsCacheBean!!
    }

    @JvmStatic
    fun clearCache() {
        mAdParamsCacheBean = null
    }

    private fun putAdParamsCache(adParamsCacheBean: InterstitialAdParamsCacheBean) {
        mAdParamsCacheBean = adParamsCacheBean
        val json = JsonProxy.instance().toJson(adParamsCacheBean)
        DataStoreProxy.instance()
            .putValue(getAdCacheKey(AD_PARAMS_CACHE), json, AD_STORE_NAME)
    }

    private fun getAdParamsCache(): InterstitialAdParamsCacheBean {
        val ins = DataStoreProxy.instance()
        val json = ins.getValue(getAdCacheKey(AD_PARAMS_CACHE), "", AD_STORE_NAME)
        // Empty stored JSON yields a fresh bean; if parsing returns null, the !! throws.
        val bean = if (json.isEmpty()) InterstitialAdParamsCacheBean()
        else JsonProxy.instance().fromJson(json, InterstitialAdParamsCacheBean::class.java)
        return bean!!
    }

    /**
     * Suffixing the user id keeps a separate params record for each user in the same store.
     */
    private fun getAdCacheKey(key: String): String {
        return key + UserManager.getUserId()
    }

    /**
     * Only a list of exactly seven entries is applied: index 0 is skipped and indices 1 to 6 go to
     * keys "1" to "6". Other sizes leave the map as it was, earlier entries included.
     */
    private fun initAdSwitchMap(showAdSwitches: List<String>?) {
        if (showAdSwitches == null || showAdSwitches.isEmpty()) {
            return
        }
        val maxTabSize = 7
        if (showAdSwitches.size == maxTabSize) {
            mAdSwitchMap["1"] = showAdSwitches[1]
            mAdSwitchMap["2"] = showAdSwitches[2]
            mAdSwitchMap["3"] = showAdSwitches[3]
            mAdSwitchMap["4"] = showAdSwitches[4]
            mAdSwitchMap["5"] = showAdSwitches[5]
            mAdSwitchMap["6"] = showAdSwitches[6]
        }
    }
}
