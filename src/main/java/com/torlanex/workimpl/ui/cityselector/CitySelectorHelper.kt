/*
 * Builds the intent for the city selector page and launches it for a result through
 * ARouterActivityResultApi, passing the caller's callback the raw ActivityResult. Every entry
 * point ends in openPage, which sets all the extras the page reads. The find-work, find-worker and
 * search-work variants only choose the selector type and the single-choice flag, and they always
 * pass from 0 and newUserBackWay false. The two formatting helpers turn a returned city list into
 * display text, and formatCityNameForFindWork falls back to formatCityName.
 */
package com.torlanex.workimpl.ui.cityselector

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.result.ARouterActivityResultApi
import com.jz.common.city.bean.CityDataBean

/**
 * Opens [CitySelectorActivity] for a result. The page answers RESULT_OK with "cityDataList"
 * (ArrayList<CityDataBean>) and, outside the new-user mode, "cityData" (the first city).
 */
object CitySelectorHelper {

    @JvmStatic
    fun openPage(
        activity: Activity?,
        singleMode: Boolean,
        newUserBackWay: Boolean,
        from: Int,
        @CitySelectorActivity.CitySelectorType citySelectorType: String,
        selectedCityCodeList: List<String>?,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        // A null activity, or one that is not a FragmentActivity, makes the whole call a silent
        // no-op, so the callback is never invoked.
        val host = activity as? FragmentActivity ?: return
        // The preselected codes are wrapped in an ArrayList so they can travel as an extra; a null
        // list becomes an empty one, so the page always receives this extra.
        val intent = Intent(host, CitySelectorActivity::class.java)
            .putExtra("citySelectorType", citySelectorType)
            .putExtra("singleMode", singleMode)
            .putExtra("mNewUserBackWay", newUserBackWay)
            .putExtra("from", from)
            .putExtra("selectedCityCodeList", ArrayList(selectedCityCodeList ?: emptyList()))
        // The result is tied to the host activity, and the callback gets the raw ActivityResult,
        // so checking RESULT_OK and reading "cityDataList" is left to each caller.
        ARouterActivityResultApi.registerForActivityResult(host, intent, callback)
    }

    /** 找工作选城市（默认可多选） */
    @JvmStatic
    fun openPageFromFindWork(
        activity: Activity?,
        singleMode: Boolean,
        selectedCityCodeList: List<String>?,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        // newUserBackWay is false here, so per the page contract the result carries "cityData" as
        // well as "cityDataList".
        openPage(activity, singleMode, false, 0, CitySelectorActivity.CitySelectorType.FIND_WORK, selectedCityCodeList, callback)
    }

    /** 找工作选城市（默认可多选） */
    @JvmStatic
    fun openPageFromFindWork(
        activity: Activity?,
        selectedCityCodeList: List<String>?,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        // Passing singleMode false gives the multi-select default.
        openPageFromFindWork(activity, false, selectedCityCodeList, callback)
    }

    /** 找工人选城市 */
    @JvmStatic
    fun openPageFromFindWorker(
        activity: Activity?,
        singleMode: Boolean,
        selectedCityCodeList: List<String>?,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        openPage(activity, singleMode, false, 0, CitySelectorActivity.CitySelectorType.FIND_WORKER, selectedCityCodeList, callback)
    }

    /**
     * 搜索工作选城市（单选）。isMustChoice 由调用方给出，选城市页本身总要选到城市才返回。
     */
    @JvmStatic
    fun openPageSearchWork(
        mActivity: Activity?,
        isMustChoice: Boolean,
        selectedCodeList: List<String>?,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        // Search always opens in single-choice mode, whatever the caller's own setting is.
        openPage(mActivity, true, false, 0, CitySelectorActivity.CitySelectorType.SEARCH_WORK, selectedCodeList, callback)
    }

    /** 城市名用"、"连接；没有城市时为"全国" */
    @JvmStatic
    fun formatCityName(cityDataList: List<CityDataBean>?): String {
        // Null names are dropped and empty ones filtered out, so a list of only unnamed cities
        // also gives "全国"; for example the names ["成都", "", null] give just "成都".
        val names = cityDataList?.mapNotNull { it.name }?.filter { it.isNotEmpty() }.orEmpty()
        return if (names.isEmpty()) "全国" else names.joinToString("、")
    }

    /** 找工作首页的城市文案：单个带详细地址的城市显示地址名，没有城市时为空 */
    @JvmStatic
    fun formatCityNameForFindWork(cityDataList: List<CityDataBean>?): String {
        // An empty or null list gives an empty string here, while formatCityName would give "全国".
        if (cityDataList.isNullOrEmpty()) return ""
        // singleOrNull returns null for two or more cities, so the poiName is used only when
        // exactly one city is present; for example one city with poiName "X" shows "X", and two
        // cities fall through to the joined names.
        val poiName = cityDataList.singleOrNull()?.poiName
        if (!poiName.isNullOrEmpty()) return poiName
        return formatCityName(cityDataList)
    }
}
