/*
 * Reads and writes DataStoreProxy values for the find-work and find-worker screens: search
 * history, city, work-type and label filters, a recommend switch, and dialog timestamps and
 * counters. Most lists become JSON strings through JsonProxy, or through Gson for search history,
 * and are parsed back. An empty string means nothing is saved, so those getters return null. Most
 * keys go to the store named by STORE_NAME_CONFIG, but the find-work and find-worker city and
 * label keys also serve as their own store name, so each remove must name the same store its put
 * used. Many keys end with the current user id, or the phone number for the banner, so each value
 * is read for whoever is logged in when the call runs. Counters and the label filter read through
 * their getter before writing back.
 */
package com.torlanex.workimpl.common.oldspcompat

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.searchwork.WorkTextBean
import com.torlanex.workimpl.ui.labelfilter.WorkLabelsForWorkType
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.extension.toJsonString

object SPCompatUtils {


    // 上次选择的城市信息
    private const val LAST_SELECTED_CITY_INFO = "last_selected_city_info"

    // 上次保存指定工作的 keys
    private const val STREAMER_WORKER_RECRUIT = "key_streamer_default_work_banner"

    // 找工作筛选条件已选中城市
    private const val FIND_WORK_SELECTED_CITY_INFO = "find_work_selected_city"

    // 找工作筛选条件已选中标签
    private const val FIND_WORK_SELECTED_LABEL = "find_work_selected_label_v2"

    // 找工人筛选条件已选中城市
    private const val FIND_WORKER_SELECTED_CITY_INFO = "find_worker_selected_city"

    //Key 招工的时候选择工种key
    private const val SAVE_WORK_TYPE_MULTIPLE = "save_work_type_multiple"

    //找工人的时候选择工种key
    private const val SAVE_WORK_TYPE_SINGLE = "save_work_type_single"

    /**
     * 与在线招工发布招工信息是否显示推荐人才相关的key
     */
    private const val IS_PERSON_COMMEND = "is_person_commend"

    /**
     * SP的默认store名称
     */
    private const val STORE_NAME_CONFIG = "jlongg"


    /**
     * 获取历史搜索记录
     *
     * @return
     */
    fun getHistorySearchWork(): ArrayList<WorkTextBean> {
        // Defaults to "[]" when nothing is stored, so the first read parses to an empty list
        // instead of failing.
        val history = DataStoreProxy.instance().getValue("find_work_search1", "[]", STORE_NAME_CONFIG) as String
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds WorkTextBean items rather than untyped maps.
        return Gson().fromJson(
            history,
            object : TypeToken<ArrayList<WorkTextBean>>() {}.type
        )
    }

    /**
     * 设置历史搜索记录
     *
     * @param value 历史搜索记录
     */
    fun setHistorySearchWork(value: ArrayList<WorkTextBean>?) {
        // A null list is written as "[]", which getHistorySearchWork reads back as an empty list,
        // so passing null clears the history without removing the key.
        DataStoreProxy.instance().putValue("find_work_search1", value?.toJsonString() ?: "[]", STORE_NAME_CONFIG)
    }


    /**
     * 获取最新一次通过招聘数据
     *
     * @return
     */
    fun getLastPassRecruitId(): String {
        // The key is STREAMER_WORKER_RECRUIT with the user id appended, so each account keeps its
        // own value; an empty string comes back when the current user has nothing saved.
        return DataStoreProxy.instance()
            .getValue(STREAMER_WORKER_RECRUIT + UserManager.getUserId(), "", STORE_NAME_CONFIG) as String
    }


    /**
     * 设置最新一次通过招聘数据
     *
     * @param value 通过的招聘信息
     */
    fun setLastPassRecruitId(value: String) {
        // Builds the same key as getLastPassRecruitId through a string template, so a value saved
        // under one user id is not read after a switch to another.
        DataStoreProxy.instance().putValue("${STREAMER_WORKER_RECRUIT}${UserManager.getUserId()}", value, STORE_NAME_CONFIG)
    }


    /**
     * 获取微信登录后隐藏的价格气泡内容
     *
     */
    fun getWechatBanner(): String? {
        // Keyed by the user phone rather than the id, and, unlike most calls here, passes no store
        // name.
        return DataStoreProxy.instance().getValue("WECHAT_HIDE_BANNER_" + UserManager.getUserPhone(), "")
    }

    /**
     * 保存微信登录后隐藏的价格气泡内容
     *
     * @param value
     */
    fun setWechatBanner(value: String?) {
        // Uses the same key and the same two-argument form as getWechatBanner, so the pair reads
        // and writes the same entry.
        DataStoreProxy.instance().putValue("WECHAT_HIDE_BANNER_" + UserManager.getUserPhone(), value)
    }

    /**
     * 获取找工作页面的筛选城市数据
     *
     * @return
     */
    @JvmStatic
    fun getFindWorkSelectedCity(): List<CityDataBean>? {
        // FIND_WORK_SELECTED_CITY_INFO is both key and store name here; an empty string, either
        // the default or written by clearFindWorkSelectedCity, means no selection.
        val cacheString = DataStoreProxy.instance().getValue(FIND_WORK_SELECTED_CITY_INFO, "", FIND_WORK_SELECTED_CITY_INFO)
        if (TextUtils.isEmpty(cacheString)) {
            // Null comes back only when nothing is stored; a stored value that fails to parse
            // gives an empty list instead.
            return null
        }
        // take(1) keeps at most the first city: a stored list [A, B] comes back as [A], and a
        // parse failure comes back as [].
        return try {
            JsonProxy.instance().jsonToList(cacheString, CityDataBean::class.java)
        } catch (e: Exception) {
            // The parse error is logged and becomes null, which orEmpty then turns into an empty
            // list.
            e.printStackTrace()
            null
        }.orEmpty().take(1)
    }

    /**
     * 保存找工作页面的筛选城市数据
     *
     * @param cityDataList
     */
    @JvmStatic
    fun saveFindWorkSelectedCity(cityDataList: List<CityDataBean>?) {
        // Null leaves the previous selection in place; an empty list is not filtered out and is
        // written like any other list.
        if (cityDataList == null) {
            return
        }

        val cacheString = JsonProxy.instance().toJson(cityDataList)
        // Same key and store name that getFindWorkSelectedCity reads and removeFilterCity removes.
        DataStoreProxy.instance().putValue(FIND_WORK_SELECTED_CITY_INFO, cacheString, FIND_WORK_SELECTED_CITY_INFO)
    }


    /**
     * 获取找工作页面标签筛选的数据
     *
     * @return
     */
    fun getFindWorkSelectedLabel(): List<WorkLabelsForWorkType> {
        return try {
            // The label filter is stored as a list object, not a JSON string, and the cast to List
            // does not check element types.
            DataStoreProxy.instance()
                .getValue(FIND_WORK_SELECTED_LABEL, emptyList<WorkLabelsForWorkType>(), FIND_WORK_SELECTED_LABEL) as List<WorkLabelsForWorkType>
        } catch (e: Exception) {
            // If the read or the cast throws, the entry is removed, so later reads and
            // saveFindWorkSelectedLabel start from an empty list.
            removeFilterLabel()
            emptyList<WorkLabelsForWorkType>()
        }
    }

    /**
     * 保存找工作页面标签筛选的数据
     *
     * @param workLabels
     */
    fun saveFindWorkSelectedLabel(workLabels: WorkLabelsForWorkType) {
        try {
            // Drops any cached entry with the same workTypeId, so each work type has at most one
            // entry and the new one goes to the end.
            val cacheList = getFindWorkSelectedLabel().filter { it.workTypeId != workLabels.workTypeId }.toMutableList()
            val workLabelList = workLabels.workLabels
            // An entry with null or empty workLabels is not added back, so saving it clears that
            // work type: cache [id 1, id 2] plus {id 2, no labels} becomes [id 1].
            if (!workLabelList.isNullOrEmpty()) {
                cacheList.add(workLabels)
            }
            // Writes the whole merged list back under the key and store that
            // getFindWorkSelectedLabel reads.
            DataStoreProxy.instance().putValue(FIND_WORK_SELECTED_LABEL, cacheList, FIND_WORK_SELECTED_LABEL)
        } catch (e: Exception) {
            // A failure is only logged, and the caller is not told that the save did not happen.
            e.printStackTrace()
        }
    }

    /**
     * 清除找工作页面筛选的数据
     *
     */
    @JvmStatic
    fun clearFindWorkSelectedCity() {
        // Writes an empty string instead of removing the key; getFindWorkSelectedCity treats that
        // as no selection and returns null.
        DataStoreProxy.instance().putValue(FIND_WORK_SELECTED_CITY_INFO, "", FIND_WORK_SELECTED_CITY_INFO)
    }

    /**
     * Clears the city filters, both work-type filters and the label filter; the enterprise-zone
     * filters, search history, switch, counters and dialog timestamps stay as they are.
     */
    @JvmStatic
    fun removeFilterData() {
        removeFilterCity()
        removeFindWorkFilterWorkType()
        removeFindWorkerFilterWorkType()
        removeFilterLabel()
    }

    /**
     * 清除筛选城市的缓存
     *
     */
    fun removeFilterCity() {
        // Each remove names the store its save used: STORE_NAME_CONFIG here, and the key itself
        // for the two city filters below.
        DataStoreProxy.instance().remove(LAST_SELECTED_CITY_INFO, STORE_NAME_CONFIG)
        DataStoreProxy.instance().remove(FIND_WORK_SELECTED_CITY_INFO, FIND_WORK_SELECTED_CITY_INFO)
        DataStoreProxy.instance().remove(FIND_WORKER_SELECTED_CITY_INFO, FIND_WORKER_SELECTED_CITY_INFO)
    }

    /**
     * 清除筛选标签的缓存
     *
     */
    fun removeFilterLabel() {
        DataStoreProxy.instance().remove(FIND_WORK_SELECTED_LABEL, FIND_WORK_SELECTED_LABEL)
    }

    /**
     * 获取筛选条件的城市数据
     *
     * @return
     */
    @JvmStatic
    fun getFindWorkerSelectedCity(): List<CityDataBean>? {
        // Unlike getFindWorkSelectedCity, returns the whole stored list, and the parse is not
        // wrapped in try/catch.
        val cacheString = DataStoreProxy.instance().getValue(FIND_WORKER_SELECTED_CITY_INFO, "", FIND_WORKER_SELECTED_CITY_INFO)
        return if (TextUtils.isEmpty(cacheString)) {
            null
        } else JsonProxy.instance().jsonToList(cacheString, CityDataBean::class.java)
    }

    /**
     * 保存筛选条件的城市数据
     *
     * @param cityDataList
     */
    @JvmStatic
    fun saveFindWorkerSelectedCity(cityDataList: List<CityDataBean>?) {
        // Null leaves the saved cities unchanged; an empty list is still written.
        if (cityDataList == null) {
            return
        }
        val cacheString: String = JsonProxy.instance().toJson(cityDataList)
        DataStoreProxy.instance().putValue(FIND_WORKER_SELECTED_CITY_INFO, cacheString, FIND_WORKER_SELECTED_CITY_INFO)
    }

    /**
     * 清除筛选条件的城市数据
     *
     */
    @JvmStatic
    fun clearFindWorkerSelectedCity() {
        // Writes an empty string rather than removing the key, and getFindWorkerSelectedCity then
        // returns null.
        DataStoreProxy.instance().putValue(FIND_WORKER_SELECTED_CITY_INFO, "", FIND_WORKER_SELECTED_CITY_INFO)
    }

    /**
     * 获取找工作页面的筛选工种数据
     *
     * @return
     */
    fun getFindWorkFilterWorkType(): List<WorkTypeDto>? {
        // Stored under STORE_NAME_CONFIG, which removeFindWorkFilterWorkType also names; null
        // means nothing is saved.
        val cacheString = DataStoreProxy.instance().getValue(SAVE_WORK_TYPE_MULTIPLE, "", STORE_NAME_CONFIG)
        return if (TextUtils.isEmpty(cacheString)) {
            null
        } else JsonProxy.instance().jsonToList(cacheString, WorkTypeDto::class.java)
    }

    /**
     * 保存找工作页面的筛选工种数据
     *
     * @param workTypeList
     */
    fun saveFindWorkFilterWorkType(workTypeList: List<WorkTypeDto>?) {
        // Null or empty input returns without writing, so the old selection stays;
        // removeFindWorkFilterWorkType is the way to clear it.
        if (workTypeList.isNullOrEmpty()) {
            return
        }
        val cacheString: String = JsonProxy.instance().toJson(workTypeList)
        DataStoreProxy.instance().putValue(SAVE_WORK_TYPE_MULTIPLE, cacheString, STORE_NAME_CONFIG)
    }

    /**
     * 清除找工作页面的筛选工种数据
     *
     */
    fun removeFindWorkFilterWorkType() {
        DataStoreProxy.instance().remove(SAVE_WORK_TYPE_MULTIPLE, STORE_NAME_CONFIG)
    }

    /**
     * 获取找工人页面的筛选工种数据
     *
     * @return
     */
    fun getFindWorkerFilterWorkType(): List<WorkTypeDto>? {
        val cacheString = DataStoreProxy.instance().getValue(SAVE_WORK_TYPE_SINGLE, "", STORE_NAME_CONFIG)
        return if (TextUtils.isEmpty(cacheString)) {
            null
        } else JsonProxy.instance().jsonToList(cacheString, WorkTypeDto::class.java)
    }

    /**
     * 保存找工人页面的筛选工种数据
     *
     * @param workTypeList
     */
    fun saveFindWorkerFilterWorkType(workTypeList: List<WorkTypeDto>) {
        // Unlike saveFindWorkFilterWorkType, there is no empty check here, so an empty list
        // replaces the saved selection.
        val cacheString: String = JsonProxy.instance().toJson(workTypeList)
        DataStoreProxy.instance().putValue(SAVE_WORK_TYPE_SINGLE, cacheString, STORE_NAME_CONFIG)
    }

    /**
     * 清除找工人页面的筛选工种数据
     *
     */
    fun removeFindWorkerFilterWorkType() {
        DataStoreProxy.instance().remove(SAVE_WORK_TYPE_SINGLE, STORE_NAME_CONFIG)
    }

    /**
     * 获取招工的时候是否显示人才推荐
     *
     * @return
     */
    fun getSwitchPersonRecommend(): Boolean {
        // Defaults to true, so the switch reads as on before any save and again after
        // removeSwitchPersonRecommend.
        return DataStoreProxy.instance().getValue(IS_PERSON_COMMEND, true, STORE_NAME_CONFIG) as Boolean
    }

    /**
     * 保存招工的时候是否显示人才推荐
     *
     * @param pubRecommend
     */
    fun setSwitchPersonRecommend(pubRecommend: Boolean) {
        DataStoreProxy.instance().putValue(IS_PERSON_COMMEND, pubRecommend, STORE_NAME_CONFIG)
    }

    /**
     * 清除招工的时候是否显示人才推荐
     *
     */
    fun removeSwitchPersonRecommend() {
        // Removing the key brings back the default true from getSwitchPersonRecommend rather than
        // storing false.
        DataStoreProxy.instance().remove(IS_PERSON_COMMEND, STORE_NAME_CONFIG)
    }

    /**
     *
     * 企业专区招聘工作筛选：工种
     * @param specialId
     * @param workTypeList
     */
    fun saveEnterpriseZoneJobWorkTypeFilter(specialId: Long, workTypeList: List<WorkTypeDto>?) {
        // Null or empty input is skipped, so an earlier filter for this specialId stays in place.
        if (workTypeList.isNullOrEmpty()) {
            return
        }
        val cacheString: String = JsonProxy.instance().toJson(workTypeList)
        // The key joins specialId and user id: specialId 12 with user id 34 gives
        // work_enterprise_zone_job_work_type_filter_12_34, so each zone and account has its own
        // filter.
        DataStoreProxy.instance().putValue("work_enterprise_zone_job_work_type_filter_${specialId}_${UserManager.getUserId()}",
            cacheString, STORE_NAME_CONFIG
        )
    }

    /**
     * 企业专区招聘工作筛选：工种
     * @param specialId
     */
    fun getEnterpriseZoneJobWorkTypeFilter(specialId: Long): List<WorkTypeDto>? {
        // Reads the key built the same way as in the save, so any change to the key format must be
        // made in both.
        val cacheString = DataStoreProxy.instance().getValue("work_enterprise_zone_job_work_type_filter_${specialId}_${UserManager.getUserId()}",
            "", STORE_NAME_CONFIG
        )
        return if (TextUtils.isEmpty(cacheString)) {
            null
        } else JsonProxy.instance().jsonToList(cacheString, WorkTypeDto::class.java)
    }

    /**
     * 企业专区招聘工人筛选：工种
     * @param specialId
     * @param workTypeList
     */
    fun saveEnterpriseZoneWorkerWorkTypeFilter(specialId: Long, workTypeList: List<WorkTypeDto>) {
        // The list is non-null here, so only the empty case is skipped.
        if (workTypeList.isEmpty()) {
            return
        }
        val cacheString: String = JsonProxy.instance().toJson(workTypeList)
        DataStoreProxy.instance().putValue("work_enterprise_zone_worker_work_type_filter_${specialId}_${UserManager.getUserId()}",
            cacheString, STORE_NAME_CONFIG
        )
    }

    /**
     * 企业专区招聘工人筛选：工种
     * @param specialId
     */
    fun getEnterpriseZoneWorkerWorkTypeFilter(specialId: Long): List<WorkTypeDto>? {
        // Null when this specialId and user have no saved filter.
        val cacheString = DataStoreProxy.instance().getValue("work_enterprise_zone_worker_work_type_filter_${specialId}_${UserManager.getUserId()}",
            "", STORE_NAME_CONFIG
        )
        return if (TextUtils.isEmpty(cacheString)) {
            null
        } else JsonProxy.instance().jsonToList(cacheString, WorkTypeDto::class.java)
    }

    /**
     * 企业专区招聘工作筛选：城市
     * @param specialId
     * @param cityDataList
     */
    fun saveEnterpriseZoneJobCitiesFilter(specialId: Long, cityDataList: List<CityDataBean>?) {
        // Null or empty city lists are skipped, leaving the previous zone filter in place.
        if (cityDataList.isNullOrEmpty()) {
            return
        }
        val cacheString = JsonProxy.instance().toJson(cityDataList)
        DataStoreProxy.instance().putValue("work_enterprise_zone_job_cities_filter_${specialId}_${UserManager.getUserId()}",
            cacheString, STORE_NAME_CONFIG
        )
    }

    /**
     * Reads what saveEnterpriseZoneJobCitiesFilter wrote for this specialId and user; null when
     * nothing is stored.
     */
    fun getEnterpriseZoneJobCitiesFilter(specialId: Long): List<CityDataBean>? {
        val cacheString = DataStoreProxy.instance().getValue("work_enterprise_zone_job_cities_filter_${specialId}_${UserManager.getUserId()}",
            "", STORE_NAME_CONFIG
        )
        return if (TextUtils.isEmpty(cacheString)) {
            null
        } else JsonProxy.instance().jsonToList(cacheString, CityDataBean::class.java)
    }

    /**
     * 企业专区招聘工人筛选：城市
     * @param specialId
     * @param cityDataList
     */
    fun saveEnterpriseZoneWorkerCitiesFilter(specialId: Long, cityDataList: List<CityDataBean>?) {
        // Same skip rule as the job cities save.
        if (cityDataList.isNullOrEmpty()) {
            return
        }
        val cacheString = JsonProxy.instance().toJson(cityDataList)
        DataStoreProxy.instance().putValue("work_enterprise_zone_worker_cities_filter_${specialId}_${UserManager.getUserId()}",
            cacheString, STORE_NAME_CONFIG
        )
    }

    /**
     * Counterpart of saveEnterpriseZoneWorkerCitiesFilter, and its key format must match that one
     * exactly.
     */
    fun getEnterpriseZoneWorkerCitiesFilter(specialId: Long): List<CityDataBean>? {
        val cacheString = DataStoreProxy.instance().getValue("work_enterprise_zone_worker_cities_filter_${specialId}_${UserManager.getUserId()}",
            "", STORE_NAME_CONFIG
        )
        return if (TextUtils.isEmpty(cacheString)) {
            null
        } else JsonProxy.instance().jsonToList(cacheString, CityDataBean::class.java)
    }

    /**
     * 找工人页面空白页面引导添加的职位对应的类型
     *
     * @param userType
     */
    fun setFindWorkerEmptyPageFitterUserType(userType: Int) {
        // This key and the two that follow carry no user id, so all accounts on the device share
        // them.
        DataStoreProxy.instance().putValue("find_worker_empty_page_fitter_user_type", userType, STORE_NAME_CONFIG)
    }

    /**
     * 找工人页面空白页面引导添加的职位对应的类型
     *
     * @return
     */
    fun getFindWorkerEmptyPageFitterUserType(): Int {
        // Defaults to 0 when unset; the cast expects the stored value to be an Int.
        return DataStoreProxy.instance().getValue("find_worker_empty_page_fitter_user_type", 0, STORE_NAME_CONFIG) as Int
    }

    /**
     * 找工人页面空白页面引导添加的职位对应的地点
     *
     * @param city
     */
    fun setFindWorkerEmptyPageFitterCity(city: String) {
        DataStoreProxy.instance().putValue("find_worker_empty_page_fitter_city", city, STORE_NAME_CONFIG)
    }

    /**
     * 找工人页面空白页面引导添加的职位对应的地点
     *
     * @return
     */
    fun getFindWorkerEmptyPageFitterCity(): String {
        // An empty string comes back when nothing is saved.
        return DataStoreProxy.instance().getValue("find_worker_empty_page_fitter_city", "", STORE_NAME_CONFIG) as String
    }

    /**
     * 找工人页面空白页面引导添加的职位对应的工种
     *
     * @param city
     */
    fun setFindWorkerEmptyPageFitterWorkType(city: String) {
        DataStoreProxy.instance().putValue("find_worker_empty_page_fitter_work_type", city, STORE_NAME_CONFIG)
    }

    /**
     * 找工人页面空白页面引导添加的职位对应的工种
     *
     * @return
     */
    fun getFindWorkerEmptyPageFitterWorkType(): String {
        return DataStoreProxy.instance().getValue("find_worker_empty_page_fitter_work_type", "", STORE_NAME_CONFIG) as String
    }

    /**
     * 找工人页面，需要完成实名认证时，弹框展示的时间戳
     */
    fun saveFindWorkerUserAuthDialogShowTime() {
        // Stores the value DateUtils.getExpireTimeStamp() returns at the time of the call, under a
        // per-user key.
        DataStoreProxy.instance().putValue("find_worker_user_auth_dialog_show_time_${UserManager.getUserId()}",
            DateUtils.getExpireTimeStamp(), STORE_NAME_CONFIG)
    }

    /**
     * 找工人页面，需要完成实名认证时，弹框展示的时间戳
     */
    fun getFindWorkerUserAuthDialogShowTime(): Long {
        // 0L means nothing has been saved for this user.
        return DataStoreProxy.instance().getValue("find_worker_user_auth_dialog_show_time_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 企业专区，需要完成企业信息认证时，弹框展示的时间戳
     */
    fun saveFindWorkerEnterpriseAuthDialogShowTime() {
        // Adds 24 * 60 * 60 * 1000 = 86,400,000, which is one day if the stamp is in milliseconds.
        DataStoreProxy.instance().putValue("find_worker_enterprise_auth_dialog_show_time_${UserManager.getUserId()}",
            DateUtils.getExpireTimeStamp() + (24 * 60 * 60 * 1000), STORE_NAME_CONFIG)
    }

    /**
     * 企业专区，需要完成企业信息认证时，弹框展示的时间戳
     */
    fun getFindWorkerEnterpriseAuthDialogShowTime(): Long {
        return DataStoreProxy.instance().getValue("find_worker_enterprise_auth_dialog_show_time_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 企业专区，需要完成会员成为时，弹框展示的时间戳
     */
    fun saveFindWorkerEnterpriseVipDialogShowTime() {
        // 2 * 24 * 60 * 60 * 1000 is computed in Int and gives 172,800,000, below Int.MAX_VALUE of
        // 2,147,483,647; a multiplier above 24 days would overflow before the addition.
        DataStoreProxy.instance().putValue("find_worker_enterprise_vip_dialog_show_time_${UserManager.getUserId()}",
            DateUtils.getExpireTimeStamp() + (2 * 24 * 60 * 60 * 1000), STORE_NAME_CONFIG)
    }

    /**
     * 企业专区，需要完成会员成为时，弹框展示的时间戳
     */
    fun getFindWorkerEnterpriseVipDialogShowTime(): Long {
        return DataStoreProxy.instance().getValue("find_worker_enterprise_vip_dialog_show_time_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 企业专区，进入某个企业详情，点击查看更多招聘工种弹框，需要展示的次数统计
     */
    fun getZoneFindWorkerUserAuthDialogNumOfTimes(): Long {
        // This counter is stored as a Long and starts from 0L.
        return DataStoreProxy.instance().getValue("zone_find_worker_user_auth_dialog_num_of_times_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 企业专区，进入某个企业详情，点击查看更多招聘工种弹框，需要展示的次数统计
     */
    fun saveZoneFindWorkerEnterpriseAuthDialogNumOfTimes() {
        // Reads the count through the getter and writes it plus one to the same key, so the first
        // call stores 1; two calls at the same time can both read the same value, and one
        // increment is lost.
        val recordTimes = getZoneFindWorkerUserAuthDialogNumOfTimes()
        DataStoreProxy.instance().putValue("zone_find_worker_user_auth_dialog_num_of_times_${UserManager.getUserId()}",
            recordTimes + 1, STORE_NAME_CONFIG)
    }

    /**
     * 企业专区，点击常规或者长期工作次数
     */
    fun getNormFindWorkerUserAuthDialogNumOfTimes(): Int {
        // This counter is an Int, unlike the Long zone counter, so its getter and save must keep
        // that type for the cast to hold.
        return DataStoreProxy.instance().getValue("norm_find_worker_user_auth_dialog_num_of_times_${UserManager.getUserId()}", 0, STORE_NAME_CONFIG) as Int
    }

    /**
     * 企业专区，点击常规或者长期工作次数
     */
    fun saveNormFindWorkerEnterpriseAuthDialogNumOfTimes() {
        // Same read-then-write increment as the zone counter, so 0 becomes 1 on the first call.
        val recordTimes = getNormFindWorkerUserAuthDialogNumOfTimes()
        DataStoreProxy.instance().putValue("norm_find_worker_user_auth_dialog_num_of_times_${UserManager.getUserId()}",
            recordTimes + 1, STORE_NAME_CONFIG)
    }

    /**
     * 长期常规工作展示更多信息时弹框展示的时间戳
     */
    fun saveJobExtendTimeDialogMoreShowTime() {
        DataStoreProxy.instance().putValue("find_worker_job_extend_time_dialog_more_show_time_${UserManager.getUserId()}",
            DateUtils.getExpireTimeStamp(), STORE_NAME_CONFIG)
    }

    /**
     * 长期常规工作展示更多信息时弹框展示的时间戳
     */
    fun getJobExtendTimeDialogMoreShowTime(): Long {
        // 0L when the more-info dialog stamp was never saved for this user.
        return DataStoreProxy.instance().getValue("find_worker_job_extend_time_dialog_more_show_time_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 长期常规工作只是展示期限信息时弹框展示的时间戳
     */
    fun saveJobExtendTimeDialogOnlyShowTime() {
        DataStoreProxy.instance().putValue("find_worker_job_extend_time_dialog_only_show_time_${UserManager.getUserId()}",
            DateUtils.getExpireTimeStamp(), STORE_NAME_CONFIG)
    }

    /**
     * 长期常规工作只是展示期限信息时弹框展示的时间戳
     */
    fun getJobExtendTimeDialogOnlyShowTime(): Long {
        // 0L when the only-term dialog stamp was never saved for this user.
        return DataStoreProxy.instance().getValue("find_worker_job_extend_time_dialog_only_show_time_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 被IM聊天引导完善我的信息页面对我求职职位引导弹框语的时间戳
     */
    fun saveGuidePublishJobInfoDialogShowTime() {
        DataStoreProxy.instance().putValue("find_worker_guide_publish_job_info_dialog_show_time_${UserManager.getUserId()}",
            DateUtils.getExpireTimeStamp(), STORE_NAME_CONFIG)
    }

    /**
     * 被IM聊天引导完善我的信息页面对我求职职位引导弹框语的时间戳
     */
    fun getGuidePublishJobInfoDialogShowTime(): Long {
        return DataStoreProxy.instance().getValue("find_worker_guide_publish_job_info_dialog_show_time_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 谁看过我详情弹框查看次数
     */
    fun saveBrowseWorkerCountDialogShowTime(count: Int) {
        // Stores the stamp plus count, for example stamp + 3 for count 3; the count alone can be
        // recovered only by subtracting that same stamp.
        DataStoreProxy.instance().putValue("find_worker_browse_worker_count_dialog_show_time_${UserManager.getUserId()}",
            DateUtils.getExpireTimeStamp() + count, STORE_NAME_CONFIG)
    }

    /**
     * 谁看过我详情弹框查看次数
     */
    fun getBrowseWorkerCountDialogShowTime(): Long {
        // Returns that stored sum, or 0L when unset.
        return DataStoreProxy.instance().getValue("find_worker_browse_worker_count_dialog_show_time_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 联系找我工作的工人详情弹框展示次数
     */
    fun saveContactWorkerCountDialogShowTime() {
        DataStoreProxy.instance().putValue("find_worker_contact_worker_count_dialog_show_time_${UserManager.getUserId()}",
            DateUtils.getExpireTimeStamp(), STORE_NAME_CONFIG)
    }

    /**
     * 联系找我工作的工人详情弹框展示次数
     */
    fun getContactWorkerCountDialogShowTime(): Long {
        return DataStoreProxy.instance().getValue("find_worker_contact_worker_count_dialog_show_time_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 我的页面求职信息状态弹框展示时间戳
     */
    fun saveJobInfoDialogStatusShowTime() {
        DataStoreProxy.instance().putValue("find_worker_my_job_info_dialog_status_show_time_${UserManager.getUserId()}",
            DateUtils.getExpireTimeStamp(), STORE_NAME_CONFIG)
    }

    /**
     * 我的页面求职信息状态弹框展示时间戳
     */
    fun getJobInfoDialogStatusShowTime(): Long {
        return DataStoreProxy.instance().getValue("find_worker_my_job_info_dialog_status_show_time_${UserManager.getUserId()}", 0L, STORE_NAME_CONFIG) as Long
    }

    /**
     * 我的页面求职信息状态弹框展示只是展示一次，存储一个id的列表
     */
    fun saveJobInfoDialogStatusOnlyShowTime(pid: Long) {
        // The key embeds getExpireTimeStamp(), so ids are grouped per stamp value, and a new stamp
        // value starts a new, empty list.
        val cacheString = DataStoreProxy.instance().getValue("my_job_status_${DateUtils.getExpireTimeStamp()}_${UserManager.getUserId()}", "", STORE_NAME_CONFIG)
        if (TextUtils.isEmpty(cacheString)) {
            // The first id for this stamp gets a one-element list, and then the entry keyed with
            // getAddCurrentTimeStamp(0) is removed.
            val tempList = mutableListOf(pid)
            DataStoreProxy.instance().putValue("my_job_status_${DateUtils.getExpireTimeStamp()}_${UserManager.getUserId()}", JsonProxy.instance().toJson(tempList), STORE_NAME_CONFIG)
            DataStoreProxy.instance().remove("my_job_status_${DateUtils.getAddCurrentTimeStamp(0)}_${UserManager.getUserId()}", STORE_NAME_CONFIG)
        } else {
            // Appends without checking for duplicates, so saving 5 onto [5] gives [5, 5].
            val wrapList = JsonProxy.instance().jsonToList(cacheString, Long::class.java).toMutableList().apply {
                add(pid)
            }
            DataStoreProxy.instance().putValue("my_job_status_${DateUtils.getExpireTimeStamp()}_${UserManager.getUserId()}", JsonProxy.instance().toJson(wrapList), STORE_NAME_CONFIG)
        }
    }

    /**
     * 我的页面求职信息状态弹框展示只是展示一次，存储一个id的列表
     */
    fun getJobInfoDialogStatusIsShowList(): List<Long>? {
        // Reads only the list for the current stamp value; null when nothing has been saved under
        // it.
        val cacheString = DataStoreProxy.instance().getValue("my_job_status_${DateUtils.getExpireTimeStamp()}_${UserManager.getUserId()}", "", STORE_NAME_CONFIG)
        return if (TextUtils.isEmpty(cacheString)) {
            null
        } else {
            JsonProxy.instance().jsonToList(cacheString, Long::class.java)
        }
    }
}
