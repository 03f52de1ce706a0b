/*
 * Holds the state behind a job-search home screen and passes it to observers through LiveData. On
 * load it fetches the signed-in user's worker card, then setFilterData builds an initial filter:
 * cities come from the cached selection, the card, GPS or the network location, and work types
 * come from the card, the cache or a hot work type fetched remotely. The result is posted to
 * mWorkFilterLiveData. Most other methods store a chosen value and re-emit it, so screens that
 * share this view model can react to one another. It also keeps a list of up to five selected work
 * type tabs and limits how often the king-kong config is shown by using a persisted counter.
 */
package com.torlanex.workimpl.ui.findwork.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.sortfilter.SortFilterBean
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workdetail.WorkUserInfo
import com.torlanex.workimpl.bean.worklist.KingKongConfigBean
import com.torlanex.workimpl.bean.worklist.WorkFilterData
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.repo.WorkListRepository
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.torlanex.workimpl.repo.WorkRepository
import com.torlanex.workimpl.repo.WorkTypeRepository
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.ui.findwork.view.CountDownTimerStatus
import com.torlanex.workimpl.ui.labelfilter.WorkLabelsBean
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.bean.socketmsg.FindWorkInfo
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every subscription is passed to add, so the base class owns the disposables. Emitters that use
 * .value must run on the main thread. Network callbacks use postValue instead, because they can
 * arrive on background threads.
 */
class FindWorkHomeViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    var sortFilterBean: SortFilterBean? = null
    var nearbyCityData: RxBusAddressBean? = null
    var cityDataList: List<CityDataBean>? = null
    var labelList: List<WorkLabelsBean>? = null

    var findPushState: Boolean = true

    /**
     * Set only by the three card-fetch methods below. It stays null until a fetch succeeds or when
     * the user is logged out.
     */
    private var _mWorkUserInfo: WorkUserInfo? = null
    val mWorkUserInfo: WorkUserInfo? get() = _mWorkUserInfo

    /**
     * False when no card has been loaded yet or when the card has no project experiences.
     */
    val isProjectExperiences: Boolean
        get() {
            val workTypes = mWorkUserInfo?.project_experiences
            return !workTypes.isNullOrEmpty()
        }


    /**
     * Errors are swallowed and a failed response changes nothing. On success, setFilterData runs
     * with empty city and work type lists, so the cities come from the card's expected city or
     * from the location. The work types come from the card or from a hot work type.
     */
    fun getMyWorkerCardInfoForPublishCard(isRefreshCityData: Boolean = true) {
        if (UserManager.isLogin().not()) return
        val disposable = WorkRelatedRepository.getMyInfoAndLastJobInfo().subscribe({
            if (it.success() && it.data != null) {
                if (isRefreshCityData) {
                    // When the field is cleared here, the city selection no longer holds once the
                    // card has changed.
                    cityDataList = null
                }
                setFilterData(userInfo = it.data.userInfo, isFromCardChange = true)
                _mWorkUserInfo = it.data.userInfo
            }
        }, {})
        add(disposable)
    }

    /**
     * Refreshes the cached card and the red dot count without touching the filter. A missing
     * look_me_red value posts 0.
     */
    fun getMyWorkerCardInfoForResumeRedDot() {
        if (UserManager.isLogin().not()) return
        val disposable = WorkRelatedRepository.getMyInfoAndLastJobInfo().subscribe({
            if (it.success() && it.data != null) {
                _mWorkUserInfo = it.data.userInfo
                _mShowResumeRedDotLiveData.postValue(it.data.userInfo?.look_me_red ?: 0)
            }
        }, {})
        add(disposable)
    }

    /**
     * The field is cleared first. The local val of the same name then shadows it, so the cached
     * selected cities passed to setFilterData come from SPCompatUtils and not from the field.
     */
    fun getMyWorkerCardInfo() {
        cityDataList = null
        val cityDataList = SPCompatUtils.getFindWorkSelectedCity() ?: listOf()
        val cacheWorkTypeDto = SPCompatUtils.getFindWorkFilterWorkType() ?: listOf()

        if (UserManager.isLogin()) {
            val disposable = WorkRelatedRepository.getMyInfoAndLastJobInfo()
                .compose(LoadingCountProcessTransformer(this))
                .compose(BusinessErrTipsProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this))
                .subscribe({
                    // The success branch reads it.data without checking success(). The
                    // transformers above handle loading counts and error tips.
                    val workUserInfo = it.data.userInfo
                    setFilterData(cityDataList, cacheWorkTypeDto, workUserInfo, false)
                    _mWorkUserInfo = workUserInfo
                    _mShowResumeRedDotLiveData.postValue(workUserInfo?.look_me_red ?: 0)
                }, {
                    // On a request error no card is available, so the filter falls back to cached
                    // cities and location, and to the cached or hot work types.
                    setFilterData(cityDataList, cacheWorkTypeDto, null, false)
                })
            add(disposable)
        } else {
            // A logged-out user gets a filter with one work type whose id is 0 and no cities set.
            // Nothing is requested.
            val workFilterData = WorkFilterData(workTypes = listOf(
                WorkTypeDto(
                    id = 0,
                    name = "全部工作"
                )
            ))
            _mWorkFilterLiveData.postValue(workFilterData)
        }
    }

    /**
     * Changes userInfo in place so it keeps only the work types whose precinct_type is 0. A null
     * user or an empty list is left as is.
     */
    private fun filterEnterpriseSpecialWorkType(userInfo: WorkUserInfo?) {
        if (userInfo != null) {
            val workTypes = userInfo.work_types
            if (!workTypes.isNullOrEmpty()) {
                val filterWorkTypes =
                    workTypes.filter { workType -> workType.precinct_type == 0 }
                userInfo.work_types = filterWorkTypes
            }
        }
    }

    /**
     * Posts exactly one WorkFilterData for each call. The one exception is the hot-work-type path:
     * after ten calls it returns early and nothing is posted at all.
     */
    private fun setFilterData(
        filterCityList: List<CityDataBean> = arrayListOf(),
        filterWorkTypeList: List<WorkTypeDto> = arrayListOf(),
        userInfo: WorkUserInfo?,
        isFromCardChange: Boolean
    ) {
        val workFilterData = WorkFilterData()

        val locationInfoFromGps = CommonLocationInfoUtil.getLocationInfoFromGps()
        val locationInfoFromNet = CommonLocationInfoUtil.getLocationInfoFromNet()
        // City source order: selected filter, card's expected city, GPS location, network location
        if (filterCityList.isNotEmpty()) {
            workFilterData.citys = filterCityList
        } else if (!userInfo?.expect_cities.isNullOrEmpty()) {
            // Only the first expected city is used. If CityDataRepo finds no match, the city is
            // dropped and citys becomes an empty list rather than falling through to the location.
            workFilterData.citys = userInfo?.expect_cities.orEmpty().take(1).mapNotNull {
                CityDataRepo.getCityDataList(listOf(it.code))?.firstOrNull()
            }
        } else if (locationInfoFromGps.cityCode.isNullOrEmpty().not()
            && locationInfoFromGps.cityName.isNullOrEmpty().not()
        ) {
            workFilterData.citys = mutableListOf(
                CityDataBean(
                    "",
                    locationInfoFromGps.cityCode ?: "",
                    locationInfoFromGps.cityName ?: ""
                )
            )
        } else if (locationInfoFromNet.cityCode.isNullOrEmpty().not()
            && locationInfoFromNet.cityName.isNullOrEmpty().not()
        ) {
            workFilterData.citys = mutableListOf(
                CityDataBean(
                    "",
                    locationInfoFromNet.cityCode ?: "",
                    locationInfoFromNet.cityName ?: ""
                )
            )
        }
        val workTypes = userInfo?.work_types
        if (!workTypes.isNullOrEmpty()) {
            // A card that has work types wins over the cached filter. At most the first 10 are
            // used. For example, a card with 14 types yields 10 tabs and sets haveCard.
            workFilterData.workTypes = WorkUserInfo.getWorkTypeDto(workTypes.take(10)!!)
            workFilterData.haveCard = true
            _mWorkFilterLiveData.postValue(workFilterData)
        } else if (filterWorkTypeList.isEmpty()) {
            // This path posts asynchronously, so the filter reaches observers after the hot-type
            // request finishes, not during this call.
            getHotWorkTypeForWithoutWorkType(workFilterData)
        } else {
            workFilterData.workTypes = filterWorkTypeList
            _mWorkFilterLiveData.postValue(workFilterData)
        }
    }

    /**
     * Created on first use, then shared by both hot-type requests and refreshWorkType.
     */
    private val workTypeRepository by lazy {
        WorkTypeRepository()
    }

    private val _mWorkFilterLiveData = MutableLiveData<WorkFilterData>()
    val mWorkFilterLiveData = _mWorkFilterLiveData as LiveData<WorkFilterData>

    private val _mHotWorkTypeLiveData = MutableLiveData<WorkTypeDto>()
    val mHotWorkTypeLiveData = _mHotWorkTypeLiveData as LiveData<WorkTypeDto>

    /**
     * Counts calls to getHotWorkTypeForWithoutWorkType for the life of this view model and is
     * never reset.
     */
    private var getHotWorkTypeCount = 0
    /**
     * DataStore key for the number of times the king-kong entries have been shown.
     */
    private val keySaveKingKongCount: String
        get() = "work_save_find_work_king_kong_open_count"
    /**
     * DataStore key for the persisted flag that records whether the recommend tab has been
     * clicked.
     */
    private val keySaveClickRecommendTab: String
        get() = "work_save_find_work_click_recommend_tab"
    /**
     * Marks the first hot work type as defaultHotLevel2 and posts it from the io thread. An empty
     * result or an error posts nothing.
     */
    fun getHotWorkType() {
        val disposable = workTypeRepository.getHotWorkTypes(getApplication(), 2)
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.firstOrNull()?.run {
                    this.defaultHotLevel2 = true
                    _mHotWorkTypeLiveData.postValue(this)
                }
            }, {})
        add(disposable)
    }

    fun getHotWorkTypeForWithoutWorkType(workFilterData: WorkFilterData) {
        // At most 10 requests over the lifetime of this view model
        getHotWorkTypeCount += 1
        // The counter goes up before the check, so calls 1 to 10 make a request and call 11 onward
        // returns at once.
        if (getHotWorkTypeCount > 10) return
        val disposable = workTypeRepository.getHotWorkTypes(getApplication(), 2)
            .subscribeOn(Schedulers.io())
            .subscribe({
                it.firstOrNull()?.run {
                    this.defaultHotLevel2 = true
                    workFilterData.workTypes = mutableListOf(this)
                    _mWorkFilterLiveData.postValue(workFilterData)
                } ?: _mWorkFilterLiveData.postValue(workFilterData)

            }, {
                _mWorkFilterLiveData.postValue(workFilterData)
            })
        add(disposable)
    }

    /**
     * Tab codes joined by commas, in tab order. A null code leaves an empty segment: for example
     * a, null, b becomes "a,,b".
     */
    val mLastSelectWorkTypeCode: String
        get() = mLastSelectWorkTypeList.joinToString(",") { it.code ?: "" }

    /**
     * Shortens names that contain a slash. For example, "Plumber/Welder" becomes "Plumber/We…". A
     * name with one slash whose second part is at most two characters is returned whole. With two
     * or more slashes, only the first two parts are used: "A/B/C" becomes "A/B…".
     */
    fun getWorkTypeName(workTypeDto: WorkTypeDto): String{
        val name = workTypeDto.run {
            val workTypeName = name ?: ""
            if (workTypeName.contains("/")) {
                val workName = workTypeName.split("/")
                var liNumber = 0

                for (i in 0 until workTypeName.length) {
                    if (workTypeName[i].toString() == "/") {
                        liNumber += 1
                    }
                }

                // The elvis operator binds tighter than <=, so this reads (length ?: 0) <= 2.
                if (liNumber == 1 && workName.getOrNull(1)?.length?: 0 <= 2) {
                    "${workName[0]}/${workName[1]}"
                } else {
                    val workName1 = workName[0]
                    val workName2 = workName.getOrNull(1)?.take(2)?:""
                    "$workName1/$workName2…"
                }
            } else {
                workTypeName
            }
        }

        return name
    }

    /**
     * Starts both refreshes without subscribing, so this method neither waits for them nor sees
     * their results.
     */
    fun refreshWorkType() {
        workTypeRepository.flashHotAndNormalWortTypeFromRemote(getApplication())
        WorkTypeService(getApplication()).refreshCache()
    }

    private val _mAddTabItemLiveData = MutableLiveData<Pair<Int, WorkTypeDto>>()
    val mAddTabItemLiveData = _mAddTabItemLiveData as LiveData<Pair<Int, WorkTypeDto>>

    private val _mAddTabItemListLiveData = MutableLiveData<List<WorkTypeDto>>()
    val mAddTabItemListLiveData = _mAddTabItemListLiveData as LiveData<List<WorkTypeDto>>

    private val _mSelectedCityDataLiveData = MutableLiveData<List<CityDataBean>>()
    val mSelectedCityDataLiveData = _mSelectedCityDataLiveData as LiveData<List<CityDataBean>>

    private val _mNearbyCityDataLiveData = MutableLiveData<RxBusAddressBean>()
    val mNearbyCityDataLiveData = _mNearbyCityDataLiveData as LiveData<RxBusAddressBean>

    private val _mSelectedSortFilterLiveData = MutableLiveData<SortFilterBean>()
    val mSelectedSortFilterLiveData = _mSelectedSortFilterLiveData as LiveData<SortFilterBean>

    private val _mSelectedLabelFilterLiveData = MutableLiveData<List<WorkLabelsBean>>()
    val mSelectedLabelFilterLiveData = _mSelectedLabelFilterLiveData as LiveData<List<WorkLabelsBean>>

    private val _mWorkTypeSelectorPageLiveData = MutableLiveData<List<WorkTypeDto>>()
    val mWorkTypeSelectorPageLiveData = _mWorkTypeSelectorPageLiveData as LiveData<List<WorkTypeDto>>

    private val _mComplementWorkTypeSelectorPageLiveData = MutableLiveData<List<WorkTypeDto>>()
    val mComplementWorkTypeSelectorPageLiveData = _mComplementWorkTypeSelectorPageLiveData as LiveData<List<WorkTypeDto>>

    private val _mUpdateWorkTypeTabLiveData = MutableLiveData<List<WorkTypeDto>>()
    val mUpdateWorkTypeTabLiveData = _mUpdateWorkTypeTabLiveData as LiveData<List<WorkTypeDto>>

    /**
     * Current work type tabs. addTabItem caps the list at five, but addTabItemList and
     * setSelectWorkTypeList add without any cap or de-duplication.
     */
    val mLastSelectWorkTypeList = mutableListOf<WorkTypeDto>()

    private val _mGetWorkTypeTabWorkInfo = MutableLiveData<Int>()
    val mGetWorkTypeTabWorkInfo = _mGetWorkTypeTabWorkInfo as LiveData<Int>

    private val _mWorkTypeTabWorkInfo = MutableLiveData<WorkListEntity>()
    val mWorkTypeTabWorkInfo = _mWorkTypeTabWorkInfo as LiveData<WorkListEntity>

    private val _mChangeIntegralTaskStatus = MutableLiveData<CountDownTimerStatus>()
    val mChangeIntegralTaskStatus = _mChangeIntegralTaskStatus as LiveData<CountDownTimerStatus>

    private val _mWorkTypeOffline = MutableLiveData<Long>()
    val mWorkTypeOffline = _mWorkTypeOffline as LiveData<Long>

    fun refreshPublishWorkPushMsg() {
        // Reports task status 8 and ignores both the result and any error.
        val disposable = CommonRepository.reportIntegralTaskStatus(8, null).subscribe({}, {})
        add(disposable)
    }

    /**
     * The setters below each store the value in its public field and then emit it on the main
     * thread.
     */
    fun setSelectCityDataList(cityDataList: List<CityDataBean>) {
        this.cityDataList = cityDataList
        _mSelectedCityDataLiveData.value = cityDataList
    }

    fun setSelectNearbyCityData(addressBean: RxBusAddressBean) {
        this.nearbyCityData = addressBean
        _mNearbyCityDataLiveData.value = addressBean
    }

    fun setSelectSortFilterData(sortFilterBean: SortFilterBean?) {
        this.sortFilterBean = sortFilterBean
        _mSelectedSortFilterLiveData.value = sortFilterBean
    }

    fun setSelectLabelFilterData(labelList: List<WorkLabelsBean>) {
        this.labelList = labelList
        _mSelectedLabelFilterLiveData.value = labelList
    }

    fun openWorkTypeSelectorPage(workTypes: List<WorkTypeDto>?) {
        _mWorkTypeSelectorPageLiveData.value = workTypes
    }

    fun openComplementWorkTypeSelectorPage(workTypes: List<WorkTypeDto>) {
        _mComplementWorkTypeSelectorPageLiveData.value = workTypes
    }
    fun updateWorkTypeTab(workTypes: List<WorkTypeDto>) {
        _mUpdateWorkTypeTabLiveData.value = workTypes
    }

    fun getWorkTypeTabWorkInfo(position: Int) {
        _mGetWorkTypeTabWorkInfo.value = position
    }

    fun postWorkTypeTabWorkInfo(workTypes: WorkListEntity?) {
        _mWorkTypeTabWorkInfo.value = workTypes
    }
    fun changeIntegralTaskStatus(countDownTimerStatus: CountDownTimerStatus) {
        _mChangeIntegralTaskStatus.value = countDownTimerStatus
    }

    fun notifyWorkTypeOffline(workTypeId: Long) {
        _mWorkTypeOffline.value = workTypeId
    }

    /**
     * Tabs are matched by id. For an existing tab the emitted index is its list position, plus one
     * when the list has more than one tab. For example, adding B to [A, B, C] emits 2, and adding
     * A to [A] emits 0.
     */
    fun addTabItem(workTypeDto: WorkTypeDto) {
        val foundIndex = mLastSelectWorkTypeList.firstOrNull { it.id == workTypeDto.id }
        // With more than one tab the position is shifted by one
        val index = if (foundIndex == null) -1 else {
            if (mLastSelectWorkTypeList.size > 1) {
                mLastSelectWorkTypeList.indexOf(foundIndex) + 1
            } else {
                mLastSelectWorkTypeList.indexOf(foundIndex)
            }
        }
        if (index != -1) {
            // Clears the hot default mark on the existing tab. The list itself stays unchanged.
            foundIndex?.defaultHotLevel2 = false
            _mAddTabItemLiveData.value = Pair(index, workTypeDto)
            return
        }

        // When five tabs are already present, the last one is replaced: it is dropped and the new
        // tab is appended. The event carries index -1 to mark a new tab.
        if (mLastSelectWorkTypeList.size >= 5) {
            mLastSelectWorkTypeList.removeLast()
        }
        mLastSelectWorkTypeList.add(workTypeDto)
        _mAddTabItemLiveData.value = Pair(index, workTypeDto)
    }

    /**
     * Emits only the appended items, not the whole list.
     */
    fun addTabItemList(workTypeDtos: MutableList<WorkTypeDto>) {
        mLastSelectWorkTypeList.addAll(workTypeDtos)
        _mAddTabItemListLiveData.value = workTypeDtos
    }

    fun saveClickRecommendTab() {
        DataStoreProxy.instance().putValue(keySaveClickRecommendTab, true)
    }

    fun isClickRecommendTab(): Boolean {
        return DataStoreProxy.instance().getValue(keySaveClickRecommendTab, false)
    }

    fun setSelectWorkTypeList(workTypeDtoList: MutableList<WorkTypeDto>?) {
        mLastSelectWorkTypeList.clear()
        workTypeDtoList?.let {
            mLastSelectWorkTypeList.addAll(it)
        }
    }

    private val _mRemoveRecTipViewLiveData = MutableLiveData<Any>()
    val mRemoveRecTipViewLiveData = _mRemoveRecTipViewLiveData as LiveData<Any>
    /**
     * Each call emits a new Any, so every call counts as a separate event.
     */
    fun notifyRemoveRecTipView() {
        _mRemoveRecTipViewLiveData.value = Any()
    }

    private val _mSlideForBrowseRecruitTipsTimer = MutableLiveData<Any>()
    val mSlideForBrowseRecruitTipsTimer = _mSlideForBrowseRecruitTipsTimer as LiveData<Any>
    fun startSlideForBrowseRecruitTipsTimer() {
        _mSlideForBrowseRecruitTipsTimer.value = Any()
    }

    /**
     * Reads the last loaded card, so it is false until a card fetch succeeds.
     */
    fun isHaveCard(): Boolean {
        return !mWorkUserInfo?.work_types.isNullOrEmpty()
    }

    /**
     * Sends the work type ids joined by commas, with source 1. A null id leaves an empty segment.
     * The result is ignored.
     */
    fun updateCardWorkType(workTypeDtoList: List<WorkTypeDto>) {
        if (isHaveCard().not()) return

        val workTypes = workTypeDtoList.joinToString(","){ it.id?.toString() ?: "" }
        val disposable = WorkRepository().updateWorkerInfo(workTypes, source = 1)
            .subscribe({}, {})
        add(disposable)
    }

    /**
     * If the JSON parses to null, the detail is requested with an empty pid. The callback runs on
     * the main thread only for a successful response that carries data. Errors are ignored.
     */
    fun getWorkDetail(data: String, callBack: (WorkDetailRepo) -> Unit) {
        val findWorkInfo = JsonProxy.instance().fromJson(data, FindWorkInfo::class.java)
        val pid = findWorkInfo?.pid?.toString() ?: ""

        val disposable = WorkRelatedRepository.getRecruitmentDetail(pid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success() && it.data != null) {
                    callBack.invoke(it.data)
                }
            }, {})
        add(disposable)
    }

    private val _mKingKongConfigLiveData = MutableLiveData<List<KingKongConfigBean>>()
    val mKingKongConfigLiveData = _mKingKongConfigLiveData as LiveData<List<KingKongConfigBean>>
    /**
     * Keeps the shown count from going up more than once per config load.
     */
    private var isSaveKingKongShowCount = false
    fun getJobKingKongConfig() {
        isSaveKingKongShowCount = false
        val saveKingKongCount: Int = DataStoreProxy.instance().getValue(keySaveKingKongCount, 0)
        val findWorkKingKongNConfig = SetupConfigManager.getFindWorkKingKongNConfig()
        // Shows the entries only while the number of past shows is below the configured limit. For
        // example, with a limit of 3, a saved count of 2 shows them and a count of 3 emits an
        // empty list.
        if (saveKingKongCount + 1 > findWorkKingKongNConfig) {
            _mKingKongConfigLiveData.value = listOf()
            return
        }
        val disposable = WorkListRepository.getJobKingKongConfig(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty result or an error leaves the previous LiveData value in place.
                if (it.success() && it.data != null && it.data.jobKong.isNullOrEmpty().not()) {
                    _mKingKongConfigLiveData.value = it.data.jobKong
                }
            }, {})
        add(disposable)
    }

    /**
     * Adds one to the persisted count only when the user is logged in, the current config list is
     * non-empty, and no count has been saved since the last getJobKingKongConfig call.
     */
    fun saveKingKongShowCount() {
        if (UserManager.isLogin().not()) return
        if (isSaveKingKongShowCount) return
        val jobKingKongList = mKingKongConfigLiveData.value
        if (jobKingKongList.isNullOrEmpty()) return
        val saveKingKongCount: Int = DataStoreProxy.instance().getValue(keySaveKingKongCount, 0)
        DataStoreProxy.instance().putValue(keySaveKingKongCount, saveKingKongCount + 1)
        isSaveKingKongShowCount = true
    }

    /**
     * Sets the count back to zero, which lets the entries show again on the next load.
     */
    fun clearKingKongCount() {
        DataStoreProxy.instance().putValue(keySaveKingKongCount, 0)

    }

    private val _mShowContactButtonLiveData = MutableLiveData<Boolean>()
    val mShowContactButtonLiveData = _mShowContactButtonLiveData as LiveData<Boolean>
    /**
     * Emits the current setup config value each time this is called. Observers decide whether the
     * contact button is visible.
     */
    fun checkShowContactButton() {
        val findWorkIsShowContactConfig = SetupConfigManager.getFindWorkIsShowContactConfig()
        _mShowContactButtonLiveData.value = findWorkIsShowContactConfig
    }

    /**
     * The red dot count. It is posted by both card fetches and falls back to 0 when the card has
     * no value.
     */
    private val _mShowResumeRedDotLiveData = MutableLiveData<Int>()
    val mShowResumeRedDotLiveData = _mShowResumeRedDotLiveData as LiveData<Int>

    private val _mRefreshCurrentDataLiveData = MutableLiveData<Int>()
    val mRefreshCurrentDataLiveData = _mRefreshCurrentDataLiveData as LiveData<Int>
    /**
     * Emits the position to refresh on the main thread. Observers decide what to reload.
     */
    fun refreshCurrentData(position: Int) {
        _mRefreshCurrentDataLiveData.value = position
    }
}
