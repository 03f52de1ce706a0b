/*
 * Backs the find-work screen with three paged job lists (synthesis, newest and nearby), each with
 * its own page number, session token and record of the filters it last requested. A list call
 * resets or advances its page and calls WorkListRepository through RxJava. It switches to the main
 * thread and publishes the list through LiveData, or publishes null and steps the page back by one
 * on failure. The stored filters, tokens and the newest-list boundary time are reused by the
 * new-recruit count queries, the newest new-recruit fetch, getFindWorkInfoForRecord and the AI
 * recommendation call, so those depend on an earlier list request. Side calls load banner,
 * porcelain-area, gift, work-type, label, switch, voice and not-interested data, and every Rx
 * subscription is passed to add().
 */
package com.torlanex.workimpl.ui.findwork.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.worklist.FindWorkNewRecruitTipsBean
import com.torlanex.workimpl.bean.worklist.KingKongConfigBean
import com.torlanex.workimpl.bean.worklist.PorcelainAreaConfigBean
import com.torlanex.workimpl.bean.worklist.StreamerConfigBean
import com.torlanex.workimpl.bean.worklist.UninterestedReasonBean
import com.torlanex.workimpl.bean.worklist.VoiceRecognizeData
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.bean.worklist.WorkListEntityResult
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.repo.checkFactorNewGift
import com.torlanex.workimpl.repo.WorkListRepository
import com.torlanex.workimpl.repo.WorkTypeService
import com.torlanex.workimpl.util.mark.ItemMarkUtils
import com.torlanex.workimpl.widget.sortfilter.popup.SortFilterRepo
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.bean.VoiceRecognizerResultBean
import com.jz.common.city.bean.CityDataBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.markEventSearchRecruitInfo
import com.jz.common.utils.dialogqueue.CheckFactorNewGiftBean
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.showSystemError
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindWorkChildViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    /**
     * Used only from IO-dispatcher coroutines, for looking up work types by id and deciding
     * whether the label filter is shown.
     */
    private val mWorkTypeService: WorkTypeService = WorkTypeService(application)

    /**
     * 综合的当前页面页数
     */
    private var _currentPageForSynthesis = 1
    /**
     * Each page counter starts at 1, is reset to 1 on refresh and incremented before a load-more
     * request. On a failed or non-success response it drops by one but never below 1. For example,
     * a failed page-3 load leaves it at 2, so the next load-more asks for page 3 again.
     */
    val currentPageForSynthesis: Int get() = _currentPageForSynthesis

    /**
     * 最新的当前页面页数
     */
    private var _currentPageForNewest = 1
    val currentPageForNewest: Int get() = _currentPageForNewest

    /**
     * 附近的当前页面页数
     */
    private var _currentPageForNearby = 1
    val currentPageForNearby: Int get() = _currentPageForNearby

    /**
     * 期望地址
     */
    private var expectAddress: String = ""


    /**
     * 综合列表最后一次请求的城市和工种
     */
    private var lastSelectCityCode: String? = null
    private var lastSelectWorkTypeId: String? = null

    /**
     * sess_data: 会话控制字段，下拉刷新时重置为null，加载更多时把上一次接口返回的 sess_data 加在请求参数里一起传回
     */
    private var sessDataFromSynthesis: String? = null
    private var sessDataFromSynthesisCount: String? = null
    /**
     * create_time of the first item on newest page 1, or of the first item returned by the newest
     * new-recruit fetch. It is sent as the boundary for counting and fetching newer jobs, and is
     * null when page 1 came back empty.
     */
    private var firstNewestWorkInfoCreateTime: Long? = null
    private var lastNewestWorkTypeId: String? = null//最新列表最后一次请求的工种
    private var lastNewestCityCode: String? = null
    private var sessDataFromNewest: String? = null
    private var sessDataFromNewestCount: String? = null
    /**
     * Nearby request parameters saved so getFindWorkInfoForRecord can repeat the last nearby
     * query.
     */
    private var lastNearbyWorkTypeId: String? = null
    private var lastLocationCity: String? = null
    private var lastLongitude: Double? = null
    private var lastLatitude: Double? = null

    /**
     * 新招的数量
     */
    private var _newRecruitCount = 0
    /**
     * Holds the last positive count from either count query, because a zero or missing count
     * leaves it unchanged. It is passed into the newest new-recruit fetch.
     */
    val newRecruitCount: Int
        get() {
            return _newRecruitCount
        }

    /**
     * 订阅推荐的数据
     */
    private var _subscribeRecommendData: WorkListEntity? = null
    val subscribeRecommendData: WorkListEntity? get() = _subscribeRecommendData

    /**
     * 各列表最后一次请求的标签
     */
    private var lastSelectLabelCode: String? = null
    private var lastNewestLabelCode: String? = null
    private var lastNearbyLabelCode: String? = null

    /**
     * 最新列表刷新第一页时的时间（秒）
     */
    private var getFirstPageNewestTime = 0L

    /**
     * 综合列表数据
     */
    private val _mWorkListSynthesisLiveData = MutableLiveData<MutableList<WorkListEntity>?>()
    /**
     * Each list LiveData receives the page list on success and null on any failure, so observers
     * must treat null as a failed load.
     */
    val mWorkListSynthesisLiveData: LiveData<MutableList<WorkListEntity>?> get() = _mWorkListSynthesisLiveData

    /**
     * 最新列表数据
     */
    private val _mWorkListNewestLiveData = MutableLiveData<MutableList<WorkListEntity>?>()
    val mWorkListNewestLiveData: LiveData<MutableList<WorkListEntity>?> get() = _mWorkListNewestLiveData

    /**
     * 最新列表的新招数据
     */
    private val _mNewRecruitWorkForNewestLiveData = MutableLiveData<List<WorkListEntity>>()
    val mNewRecruitWorkForNewestLiveData: LiveData<List<WorkListEntity>> get() = _mNewRecruitWorkForNewestLiveData

    /**
     * 附近列表数据
     */
    private val _mWorkListNearbyLiveData = MutableLiveData<MutableList<WorkListEntity>?>()
    val mWorkListNearbyLiveData: LiveData<MutableList<WorkListEntity>?> get() = _mWorkListNearbyLiveData

    /**
     * 定位失败
     */
    private val _mNearbyLocationFailLiveData = MutableLiveData<Boolean?>()
    val mNearbyLocationFailLiveData: LiveData<Boolean?> get() = _mNearbyLocationFailLiveData

    /**
     * 关闭刷新动画
     */
    private val _mCloseRefreshAnimation = MutableLiveData<Any?>()
    /**
     * Receives a fresh Any() when an auto-refresh is skipped, so the view can stop its spinner
     * without new list data.
     */
    val mCloseRefreshAnimation: LiveData<Any?> get() = _mCloseRefreshAnimation

    /**
     * 新招数量提示
     */
    private val _mNewRecruitCountLiveData = MutableLiveData<FindWorkNewRecruitTipsBean?>()
    /**
     * Set only when a count query returns a count above zero.
     */
    val mNewRecruitCountLiveData: LiveData<FindWorkNewRecruitTipsBean?> get() = _mNewRecruitCountLiveData

    /**
     * 横幅配置数据
     */
    private val _mStreamerConfigLiveData = MutableLiveData<StreamerConfigBean>()
    val mStreamerConfigLiveData: LiveData<StreamerConfigBean> get() = _mStreamerConfigLiveData

    /**
     * 岗位工种数据
     */
    private val _mWorkTypeDtoLiveData = MutableLiveData<MutableList<WorkTypeDto>>()
    val mWorkTypeDtoLiveData: LiveData<MutableList<WorkTypeDto>> get() = _mWorkTypeDtoLiveData

    /**
     * 语音识别解析数据
     */
    private val _mVoiceRecognizeLiveData = MutableLiveData<VoiceRecognizeData>()
    val mVoiceRecognizeLiveData: LiveData<VoiceRecognizeData> get() = _mVoiceRecognizeLiveData

    /**
     * 个性推荐软开关返回的数据
     */
    private val _mSetShieldSwitchLiveData = MutableLiveData<Int>()
    /**
     * The switch result goes to one of these two LiveData, chosen by setShieldSwitch's
     * isRecommendDialog flag.
     */
    val mSetShieldSwitchLiveData: LiveData<Int> get() = _mSetShieldSwitchLiveData
    private val _mDialogSetShieldSwitchLiveData = MutableLiveData<Int>()
    val mDialogSetShieldSwitchLiveData: LiveData<Int> get() = _mDialogSetShieldSwitchLiveData

    private val _mWorkTypeOffline = MutableLiveData<Int>()
    /**
     * Receives the response code only when a synthesis response carries 501001.
     */
    val mWorkTypeOffline: LiveData<Int> get() = _mWorkTypeOffline


    private val _mPorcelainAreaConfigLiveData = MutableLiveData<PorcelainAreaConfigBean>()
    val mPorcelainAreaConfigLiveData: LiveData<PorcelainAreaConfigBean> get() = _mPorcelainAreaConfigLiveData

    /**
     * 因子检查是否有需要领取的新人礼
     */
    private val _mCheckFactorNewGiftLiveData = MutableLiveData<CheckFactorNewGiftBean>()
    val mCheckFactorNewGiftLiveData: LiveData<CheckFactorNewGiftBean> get() = _mCheckFactorNewGiftLiveData

    /**
     * 是否显示标签选择条件
     */
    private val _mLabelFilterEnableLiveData = MutableLiveData<Boolean>()
    val mLabelFilterEnableLiveData: LiveData<Boolean> get() = _mLabelFilterEnableLiveData

    /**
     * Reads the stored personal-recommend preference as 1 or 0; setShieldSwitch rewrites that
     * preference after the server accepts a change.
     */
    val pubRecommend: Int get() = if (SPCompatUtils.getSwitchPersonRecommend()) 1 else 0

    /**
     * Time in milliseconds of the last successful synthesis load, used by the 10-second guard.
     * Resetting it to 0 makes the next auto-refresh always load.
     */
    private var lastGetSynthesisTime = 0L

    companion object {
        /**
         * Caps how many existing items the de-duplication helpers scan.
         */
        private const val MAX_TRAVERSE_COUNT = 2000 //最大遍历数量
    }

    /**
     * 查询金刚位岗位工种
     */
    fun queryKingKongWorkType(workTypeIdList: MutableList<Long>) {
        if (workTypeIdList.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val workTypeList = mWorkTypeService.queryWorkTypeByIds(workTypeIdList)
            _mWorkTypeDtoLiveData.postValue(workTypeList.map { WorkTypeDto.create(it) }.toMutableList())
        }
    }

    /**
     * Errors are swallowed, and only a successful response with a positive count updates the
     * session token, newRecruitCount and the tips LiveData. For example, if sessDataFromSynthesis
     * is null or "", the count token from the previous count response is sent instead.
     */
    fun getNewRecruitCountForSynthesis(cityCode: String? = null, workTypeId: String? = null, continuousExposureCnt: Int? = null) {
        val disposable = WorkListRepository.getFindWorkNewRecruitCountFromMix(cityCode, workTypeId, sessDataFromSynthesis.takeIf { it.isNullOrEmpty().not() }
                ?: sessDataFromSynthesisCount, continuousExposureCnt = continuousExposureCnt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Elvis binds tighter than the comparison, so this reads as (count ?: 0) > 0
                    // and a null count is treated as zero.
                    if (it.success() && it.data != null && it.data?.count ?: 0 > 0) {
                        this@FindWorkChildViewModel.sessDataFromSynthesisCount = it.data?.sess_data
                        this@FindWorkChildViewModel._newRecruitCount = it.data?.count ?: 0
                        this@FindWorkChildViewModel._mNewRecruitCountLiveData.value = it.data
                    }
                }, {
                })
        add(disposable)
    }

    /**
     * 重置新招的数量（只重置参数，不加载数据）
     */
    fun resetNewRecruitCountForSynthesis(cityCode: String? = null, workTypeId: String? = null) {
        // Sends resetCount = 1 with the current list token, ignores both result and error, and
        // does not switch threads because nothing is updated.
        val disposable = WorkListRepository.getFindWorkNewRecruitCountFromMix(cityCode, workTypeId, sessDataFromSynthesis, resetCount = 1)
                .subscribe({}, {})
        add(disposable)
    }

    /**
     * Sends the list token sessDataFromNewest, the current time in seconds and the first-page
     * boundary time; a positive count stores its own token and updates the shared newRecruitCount.
     */
    fun getNewRecruitCountForNewest(cityCode: String? = null, workTypeId: String? = null, labelCode: String?) {
        val disposable = WorkListRepository.getFindWorkNewRecruitCountFromNewest(cityCode, workTypeId, labelCode, sessDataFromNewest, System.currentTimeMillis() / 1000L, firstNewestWorkInfoCreateTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success() && it.data != null && it.data?.count ?: 0 > 0) {
                        this@FindWorkChildViewModel.sessDataFromNewestCount = it.data?.sess_data
                        this@FindWorkChildViewModel._newRecruitCount = it.data?.count ?: 0
                        this@FindWorkChildViewModel._mNewRecruitCountLiveData.value = it.data
                    }
                }, {})
        add(disposable)
    }


    fun getWorkListDataForSynthesis(cityCode: String? = null, workTypeId: String? = null, sort: Int
                                    , labelCode: String? = null, isRefresh: Boolean = true, isAutoRefresh: Boolean = false
                                    , listData: List<WorkListEntity>, isInitData: Boolean = false, markTitle: String = ""
                                    , longitude: String? = null, latitude: String? = null) {

        //自动刷新且筛选条件未变时，10s内不重复加载
        if (isAutoRefresh && isRefresh
                && TextUtils.equals(lastSelectCityCode, cityCode)
                && TextUtils.equals(lastSelectWorkTypeId, workTypeId)
                && TextUtils.equals(lastSelectLabelCode, labelCode)
                && System.currentTimeMillis() - lastGetSynthesisTime < 1000 * 10
        ) {
            _mCloseRefreshAnimation.value = Any()
            return
        }

        // Clearing both tokens makes page 1 start a new server session instead of continuing the
        // previous one.
        if (isRefresh) {
            sessDataFromSynthesis = null
            sessDataFromSynthesisCount = null
        }
        // These are recorded before the request, so the guard and replay calls see the newest
        // filters even if this request fails.
        lastSelectCityCode = cityCode
        lastSelectWorkTypeId = workTypeId
        lastSelectLabelCode = labelCode
        if (isRefresh) {
            _currentPageForSynthesis = 1
        } else {
            _currentPageForSynthesis++
        }
        // The map step runs before observeOn, so it is not tied to the main thread, and it leaves
        // empty or data-less responses untouched.
        val request =
                WorkListRepository.getFindJobListFromMix(cityCode, workTypeId, labelCode, _currentPageForSynthesis, sess_data = sessDataFromSynthesis, longitude = longitude, latitude = latitude)
                        .map {
                            if (it.data != null && !it.data?.list.isNullOrEmpty()) {

                                // Tracking uses the raw server list before de-duplication, with
                                // the page number already advanced for this request.
                                markRecruitInfo(it.data?.list, cityCode, workTypeId, sort, isInitData, _currentPageForSynthesis, markTitle)

                                // Drops items whose pid is already in the caller's listData. On
                                // page 1 the list passes through unchanged.
                                val list = workListDeWeight(it.data?.list, listData)
                                // Each kept item gets the response's sess_data and plan copied
                                // onto it.
                                list.forEach { entity ->
                                    entity.sessData = it.data?.sess_data
                                }
                                list.forEach { entity ->
                                    entity.plan = it.data?.plan
                                }
                                // If de-duplication removes every item, the response still
                                // succeeds and observers receive an empty list, not null.
                                it.data?.list = list.toMutableList()
                            }
                            it
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(BusinessErrTipsProcessTransformer(this))
                        .compose(SystemExceptionTipsProcessTransformer(this))

        // Only the initial load adds the loading-count transformer; refresh and load-more run
        // without it.
        val disposable: Disposable = (if (isInitData) {
            request.compose(LoadingCountProcessTransformer(this))
        } else request)
                .subscribe({
                    if (it?.success() == true && it.data != null) {
                        lastGetSynthesisTime = System.currentTimeMillis()
                        sessDataFromSynthesis = it.data?.sess_data
                        _mWorkListSynthesisLiveData.value = it.data?.list
                    } else {
                        _mWorkListSynthesisLiveData.value = null
                        if (_currentPageForSynthesis > 1) {
                            _currentPageForSynthesis--
                        }
                    }
                    // Runs for both success and non-success responses, but not when the stream
                    // errors.
                    judgeWorkTypeOffline(it.code)
                }, {
                    _mWorkListSynthesisLiveData.value = null
                    if (_currentPageForSynthesis > 1) {
                        _currentPageForSynthesis--
                    }
                })
        add(disposable)
    }


    /**
     * 最新列表：刷新时重置页数和sess_data，
     * 第一页记录首条数据的work_info.create_time，用于查询新招数据
     */
    fun getWorkListDataForNewest(
        cityCode: String? = null,
        workTypeId: String? = null,
        labelCode: String? = null,
        isRefresh: Boolean = true,
        isInitData: Boolean = false,
        sort: Int = 0,
        markTitle: String = "",
        longitude: String? = null,
        latitude: String? = null
    ) {
        // A refresh resets the page, takes a new time bound and drops the old session token.
        if (isRefresh) {
            _currentPageForNewest = 1
            getFirstPageNewestTime = System.currentTimeMillis() / 1000L
            sessDataFromNewest = null
        } else {
            _currentPageForNewest++
        }
        lastNewestWorkTypeId = workTypeId
        lastNewestCityCode = cityCode
        lastNewestLabelCode = labelCode
        val request =
                WorkListRepository.getFindJobListFromNewest(cityCode, workTypeId, labelCode, _currentPageForNewest, sessData = sessDataFromNewest
                        , timeLt = getFirstPageNewestTime, longitude = longitude, latitude = latitude)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(BusinessErrTipsProcessTransformer(this))
                        .compose(SystemExceptionTipsProcessTransformer(this))
        val disposable: Disposable = (if (isInitData) {
            request.compose(LoadingCountProcessTransformer(this))
        } else request)
                .subscribe({
                    if (it?.success() == true && it.data != null) {
                        // Only page 1 moves the boundary time, so load-more pages do not shift the
                        // point new recruits are counted from.
                        if (_currentPageForNewest == 1) {
                            firstNewestWorkInfoCreateTime = it.data?.list?.firstOrNull()?.work_info?.create_time
                        }
                        sessDataFromNewest = it.data?.sess_data
                        _mWorkListNewestLiveData.value = it.data?.list
                        // Unlike synthesis, tracking here runs on the main thread after the
                        // LiveData update, and there is no de-duplication.
                        markRecruitInfo(it.data?.list, cityCode, workTypeId, sort, isInitData, _currentPageForNewest, markTitle)
                    } else {
                        _mWorkListNewestLiveData.value = null
                        if (_currentPageForNewest > 1) {
                            _currentPageForNewest--
                        }
                    }
                }, {
                    _mWorkListNewestLiveData.value = null
                    if (_currentPageForNewest > 1) {
                        _currentPageForNewest--
                    }
                })
        add(disposable)
    }

    /**
     * 最新列表的新招数据
     */
    fun getWorkListDataForNewest(cityCode: String? = null, workTypeId: String? = null, labelCode: String? = null) {
        val disposable: Disposable = WorkListRepository.getFindJobListFromNewest(cityCode, workTypeId, labelCode, 1, newRecruitCount, sessDataFromNewest, 1
                , System.currentTimeMillis() / 1000L, firstNewestWorkInfoCreateTime)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(BusinessErrTipsProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this))
                .compose(LoadingCountProcessTransformer(this))
                .subscribe({
                    if (it?.success() == true && it.data != null) {
                        if (!it.data?.list.isNullOrEmpty()) {
                            _mNewRecruitWorkForNewestLiveData.value = it.data?.list
                            firstNewestWorkInfoCreateTime = it.data?.list?.firstOrNull()?.work_info?.create_time
                        }
                    }
                }, {})
        add(disposable)
    }

    /**
     * 附近列表数据
     * 下拉刷新从第1页开始，上拉加载页数递增
     */
    fun getWorkListDataForNearby(
        workTypeId: String? = null,
        labelCode: String? = null,
        selectedNearbyCity: RxBusAddressBean?,
        isRefresh: Boolean = true,
        isInitData: Boolean = false,
        sort: Int = 0,
        markTitle: String = ""
    ) {
        // With no selection, or when the snippet equals the enable-location prompt text, the page
        // resets to 1 and null is posted without any request.
        if (selectedNearbyCity == null || "开启定位" == selectedNearbyCity.snippet) {
            _currentPageForNearby = 1
            _mWorkListNearbyLiveData.postValue(null)
            return
        }
        // On the location-failure text only the failure flag is posted; the page counter and
        // stored nearby parameters stay unchanged.
        if ("定位失败" == selectedNearbyCity.snippet) {
            _mNearbyLocationFailLiveData.postValue(true)
            return
        }
        if (isRefresh) {
            _currentPageForNearby = 1
        } else {
            _currentPageForNearby++
        }
        // Picks the most specific non-empty code: adCode first, then cityCode, then provinceCode.
        // For example, an empty adCode with a non-empty cityCode sends cityCode.
        val locationCity: String?
        if (selectedNearbyCity.adCode.isNullOrEmpty().not()) {
            locationCity = selectedNearbyCity.adCode
        } else if (selectedNearbyCity.cityCode.isNullOrEmpty().not()) {
            locationCity = selectedNearbyCity.cityCode
        } else {
            locationCity = selectedNearbyCity.provinceCode
        }
        val longitude = selectedNearbyCity.longitude
        val latitude = selectedNearbyCity.latitude
        // Saved before the request so getFindWorkInfoForRecord can repeat it, even if this request
        // fails.
        lastNearbyWorkTypeId = workTypeId
        lastNearbyLabelCode = labelCode
        lastLocationCity = locationCity
        lastLongitude = longitude
        lastLatitude = latitude
        val request: Observable<RespRoot<WorkListEntityResult>> = WorkListRepository.getFindJobListFromNearby(workTypeId, locationCity, longitude, latitude, labelCode, _currentPageForNearby)
                .map {
                    if (it.success()) {
                        it.data?.list?.forEach { entity ->
                            entity.nearbyInfo = true
                        }
                    }
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(BusinessErrTipsProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this))

        val disposable: Disposable = (if (isInitData) {
            request.compose(LoadingCountProcessTransformer(this))
        } else request)
                .subscribe({
                    if (it?.success() == true && it.data != null) {
                        _mWorkListNearbyLiveData.value = it.data?.list
                        // The chosen location code is tracked in place of a selected city code.
                        markRecruitInfo(it.data?.list, locationCity, workTypeId, sort, isInitData, _currentPageForNearby, markTitle)
                    } else {
                        _mWorkListNearbyLiveData.value = null
                        if (_currentPageForNearby > 1) {
                            _currentPageForNearby--
                        }
                    }
                }, {
                    _mWorkListNearbyLiveData.value = null
                    if (_currentPageForNearby > 1) {
                        _currentPageForNearby--
                    }
                })
        add(disposable)
    }

    /**
     * Only code 501001 reaches mWorkTypeOffline; all other codes are ignored.
     */
    private fun judgeWorkTypeOffline(code: Int) {
        if (501001 == code) {
            _mWorkTypeOffline.value = code
        }
    }

    /**
     * Returns newList unchanged, with null turned into an empty list, when synthesis is on page 1
     * or dataList is empty. Otherwise it collects the pids of the last MAX_TRAVERSE_COUNT items of
     * dataList and drops new items with a matching pid. For example, with 2,500 loaded items only
     * the last 2,000 are checked. Items whose pid is null are always kept, because null pids never
     * enter the set.
     */
    private fun workListDeWeight(newList: List<WorkListEntity>?, dataList: List<WorkListEntity>): List<WorkListEntity> {
        return if (_currentPageForSynthesis == 1 || dataList.isEmpty() || newList == null) {
            newList ?: emptyList()
        } else {
            val oldKeySet = dataList.takeLast(MAX_TRAVERSE_COUNT)
                    //限制最大遍历数量
                    .mapNotNull {
                        it.work_info?.pid
                    }.toSet()
            newList.filter {
                !oldKeySet.contains(it.work_info?.pid)
            }
        }
    }

    /**
     * Does the reverse check of workListDeWeight: it returns the items among the first
     * MAX_TRAVERSE_COUNT of dataList whose pid appears in newList. It is empty when either list is
     * null or empty. For example, new pids {7, 9} against old pids [9, 3] return the old item with
     * pid 9.
     */
    fun getWorkListRepeatedDataForNewest(newList: List<WorkListEntity>?, dataList: List<WorkListEntity>?) =
            if (newList.isNullOrEmpty() || dataList.isNullOrEmpty()) {
                emptyList()
            } else {
                val newKeySet = newList.mapNotNull {
                    it.work_info?.pid
                }.toSet()
                dataList.take(MAX_TRAVERSE_COUNT) //限制最大遍历数量
                        .filter {
                            newKeySet.contains(it.work_info?.pid)
                        }
            }

    /**
     * True only when the sort code maps to a list and that list is on page 1; an unrecognized code
     * gives false.
     */
    fun workListIsFirstPage(sortCode: Int): Boolean {
        return (SortFilterRepo.isSynthesisFilter(sortCode) && _currentPageForSynthesis == 1) || (SortFilterRepo.isNewestFilter(sortCode) && _currentPageForNewest == 1) || (SortFilterRepo.isNearbyFilter(sortCode) && _currentPageForNearby == 1)
    }

    /**
     * An unrecognized sort code falls back to the synthesis page number.
     */
    fun getWorkListCurrentPage(sortCode: Int): Int {
        return if (SortFilterRepo.isSynthesisFilter(sortCode)) {
            _currentPageForSynthesis
        } else if (SortFilterRepo.isNewestFilter(sortCode)) {
            _currentPageForNewest
        } else if (SortFilterRepo.isNearbyFilter(sortCode)) {
            _currentPageForNearby
        } else {
            _currentPageForSynthesis
        }
    }

    /**
     * A logged-out user gets no request; errors and non-success responses leave the LiveData
     * untouched.
     */
    fun getStreamerConfig() {
        if (!UserManager.isLogin()) {
            return
        }
        val disposable: Disposable = WorkListRepository.getStreamerConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success() && it.data != null) {
                        _mStreamerConfigLiveData.value = it.data
                    }
                }, {})
        add(disposable)
    }

    /**
     * Item ids and the selected work type are resolved through ItemMarkUtils. The city string is
     * split on commas, so "a,b" becomes ["a", "b"] and null or empty becomes an empty list. The
     * sort is mapped to a tracking type, and index is the page number of the list.
     */
    private fun markRecruitInfo(list: List<WorkListEntity?>?, cityCodeString: String?, workTypeId: String?, sort: Int, isInit: Boolean, index: Int, markTitle: String = "") {
        val ids = ItemMarkUtils.initialize().getRecruitInfoIds(list)
        val selectWorkType = ItemMarkUtils.initialize().getSelectWorkId(workTypeId ?: "")
        var cityCode = listOf<String>()
        try {
            cityCode = if (cityCodeString.isNullOrEmpty()) {
                listOf()
            } else {
                cityCodeString.split(",")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        markEventSearchRecruitInfo(
                "/find/work",
                ids,
                markTitle,
                cityCode,
                selectWorkType,
                SortFilterRepo.getFindWorkMarkType(sort),
                isInit,
                index
        )
    }

    /**
     * 按排序类型，用对应列表最后一次请求的参数重新请求，回调第一条职位数据，失败时回调null
     */
    fun getFindWorkInfoForRecord(sortType: Int, callBack: (WorkListEntity?) -> Unit) {
        // Each branch asks for page 1 with page size 1 using that list's stored parameters and
        // returns the first item. The callback also runs with null data on a non-success response.
        // Only the newest branch shows error tips and the loading indicator, and a sort type
        // matching no list never calls the callback.
        if (SortFilterRepo.isSynthesisFilter(sortType)) {
            val disposable = WorkListRepository.getFindJobListFromMix(lastSelectCityCode, lastSelectWorkTypeId, lastSelectLabelCode, pg = 1, pagesize = 1, sess_data = sessDataFromSynthesis)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        callBack.invoke(it.data?.list?.firstOrNull())
                    }, {
                        callBack.invoke(null)
                    })
            add(disposable)
        } else if (SortFilterRepo.isNearbyFilter(sortType)) {
            val disposable = WorkListRepository.getFindJobListFromNearby(lastNearbyWorkTypeId, lastLocationCity, lastLongitude, lastLatitude, lastNearbyLabelCode, pg = 1, pageSize = 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        callBack.invoke(it.data?.list?.firstOrNull())
                    }, {
                        callBack.invoke(null)
                    })
            add(disposable)
        } else if (SortFilterRepo.isNewestFilter(sortType)) {
            // Passes 0 in the position where the newest new-recruit fetch passes 1, and uses the
            // current time in seconds with the stored boundary time.
            val disposable = WorkListRepository.getFindJobListFromNewest(lastNewestCityCode, lastNewestWorkTypeId, lastNewestLabelCode, 1, 1, sessDataFromNewest, 0,
                            System.currentTimeMillis() / 1000L, firstNewestWorkInfoCreateTime)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(BusinessErrTipsProcessTransformer(this))
                    .compose(SystemExceptionTipsProcessTransformer(this))
                    .compose(LoadingCountProcessTransformer(this))
                    .subscribe({
                        callBack.invoke(it.data?.list?.firstOrNull())
                    }, {
                        callBack.invoke(null)
                    })
            add(disposable)
        }
    }

    /**
     * Clears all four session tokens but leaves page counters, stored filters and the newest
     * boundary time untouched.
     */
    fun resetSessData() {
        sessDataFromSynthesis = null
        sessDataFromSynthesisCount = null
        sessDataFromNewest = null
        sessDataFromNewestCount = null
    }

    /**
     * Makes the next matching auto-refresh bypass the 10-second guard.
     */
    fun clearLastGetSynthesisTime() {
        lastGetSynthesisTime = 0L
    }

    /**
     * A successful response is published even when its data is null; errors are ignored.
     */
    fun getPorcelainAreaConfig(entrance: String? = null, module: String? = null) {
        val disposable = WorkListRepository.getPorcelainAreaConfig(entrance, module)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success()) {
                        _mPorcelainAreaConfigLiveData.value = it.data
                    }
                }, {})
        add(disposable)
    }

    /**
     * 按当前用户身份过滤瓷片区配置
     */
    fun filterPorcelainAreaConfig(configList: List<PorcelainAreaConfigBean>?): List<PorcelainAreaConfigBean> {
        val userRole = UserManager.getUserRole(1)
        return configList?.filter {
            it.showIdentity == userRole || it.showIdentity == 0
        } ?: emptyList()
    }

    /**
     * Logged-out users get the list unfiltered, or empty for null. Otherwise entries are kept when
     * showIdentity matches the role or is 0.
     */
    fun filterKingKongConfig(configList: List<KingKongConfigBean>?): List<KingKongConfigBean> {
        val role = UserManager.getUserRole()

        if (UserManager.isLogin().not()) {
            return configList ?: emptyList()
        }

        return configList?.filter {
            (it.showIdentity == role) || (it.showIdentity == 0)
        } ?: emptyList()

    }

    /**
     * 因子检查是否有需要领取的新人礼
     */
    fun checkFactorNewGift() {
        val disposable = checkFactorNewGift(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .showSystemError(this)
                .subscribe({
                    if (it.success() && it.data != null) {
                        _mCheckFactorNewGiftLiveData.postValue(it.data)
                    }
                }, {})
        add(disposable)
    }

    /*
     * 找工作和附近要不要展示选择标签
     */
    fun judgeShowSelectLabel(ids: String?) {
        if (!UserManager.isLogin()) {
            _mLabelFilterEnableLiveData.postValue(true)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val enable = mWorkTypeService.isShowSelectLabel(ids)
            _mLabelFilterEnableLiveData.postValue(enable)
        }
    }

    /**
     * 软开关
     * @param pubRecommend 是否开启个性推荐，0=不开启，1=开启
     */
    fun setShieldSwitch(pubRecommend: Int, isRecommendDialog: Boolean = false) {
        val disposable = CommonRepository.setShieldSwitch(pubRecommend)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .compose(BusinessErrTipsProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer(this))
                .subscribe({
                    //通知个性推荐的刷新
                    if (it.success()) {
                        if (isRecommendDialog) {
                            _mDialogSetShieldSwitchLiveData.value = pubRecommend
                        } else {
                            _mSetShieldSwitchLiveData.value = pubRecommend
                        }
                        SPCompatUtils.setSwitchPersonRecommend(pubRecommend == 1)
                    }
                }, {})
        add(disposable)
    }


    /**
     * Set when an AI recommendation response or error arrives, not when the request starts, and
     * used for the 5-second throttle.
     */
    private var lastGetAiRecommendTime: Long = 0L
    private val _mAIRecommendLiveData = MutableLiveData<MutableList<WorkListEntity>?>()
    val mAIRecommendLiveData: LiveData<MutableList<WorkListEntity>?> get() = _mAIRecommendLiveData

    /**
     * 猜你喜欢
     * @param clickedPid 被点击的id
     * @param clickedTime 点击的时间
     */
    fun getAIRecommendJobForInsert(clickedPid: Long?, clickedTime: Long?, dataList: List<WorkListEntity>) {
        if (clickedPid == null || clickedTime == null) {
            return
        }
        if ((System.currentTimeMillis() - lastGetAiRecommendTime) <= 1000 * 5) {
            return
        }
        val disposable = WorkListRepository.getAIRecommendJobForInsert(lastSelectCityCode, lastSelectWorkTypeId, clickedPid, clickedTime)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // This map runs after observeOn, on the main thread, and checks the whole
                    // dataList with no MAX_TRAVERSE_COUNT cap. Items whose pid is null are always
                    // kept.
                    if (it.data != null && it.data?.list.isNullOrEmpty().not()) {
                        //去重
                        val oldKeySet = dataList.mapNotNull { entity ->
                            entity.work_info?.pid
                        }.toSet()
                        it.data?.list = it.data?.list?.filter { result ->
                            !oldKeySet.contains(result.work_info?.pid)
                        }?.toMutableList()
                    }
                    it
                }
                .subscribe({
                    lastGetAiRecommendTime = System.currentTimeMillis()
                    if (it.success() && it.data != null) {
                        _mAIRecommendLiveData.value = it.data?.list
                    }
                }, {
                    lastGetAiRecommendTime = System.currentTimeMillis()
                })
        add(disposable)
    }

    /**
     * Builds the voice prompt from non-empty work type names and from all city codes, and treats
     * null inputs as empty lists.
     */
    fun getVoiceRecognizerTemplateContent(cityDataList: MutableList<CityDataBean>?, selectWorkTypeList: MutableList<WorkTypeDto>?): String {
        return VoiceRecognizerDialogHelper.getTemplateContent(selectWorkTypeList?.filter { it.name.isNullOrEmpty().not() }?.map { it.name!! }
                ?: listOf(), cityDataList?.map { it.code } ?: listOf())
    }

    /**
     * Asks the helper for random city data with a count of 3, copies only id and name of each
     * recognized work type into new WorkTypeDto objects, and posts the pair with postValue.
     */
    fun handleRecognitionResultRandomData(resultBean: VoiceRecognizerResultBean) {
        val randomCityData = VoiceRecognizerDialogHelper.getRecognitionResultRandomCityData(resultBean.cityList, 3)
        val workTypeList = mutableListOf<WorkTypeDto>()
        resultBean.workTypeList?.forEach {
            val workTypeDto = WorkTypeDto()
            workTypeDto.id = it.id
            workTypeDto.name = it.name
            workTypeList.add(workTypeDto)
        }
        val bean = VoiceRecognizeData(randomCityData, workTypeList)
        _mVoiceRecognizeLiveData.postValue(bean)
    }

    //region 不感兴趣
    private val _mUninterestedReasonLiveData = MutableLiveData<Pair<WorkListEntity, List<UninterestedReasonBean>>>()
    val mUninterestedReasonLiveData: LiveData<Pair<WorkListEntity, List<UninterestedReasonBean>>> get() = _mUninterestedReasonLiveData

    /**
     * A null entity makes no request, and a success with a null reason list publishes nothing.
     */
    fun getUninterestedDialogReasonList(entity: WorkListEntity?) {
        if (entity == null) return
        val disposable = WorkListRepository.getUninterestedDialogReasonList()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .exceptionSystemOrBusiness()
                .subscribe({
                    if (it.success() && it.data != null) {
                        it.data?.list?.let { list ->
                            _mUninterestedReasonLiveData.value = Pair(entity, list)
                        }
                    }
                }, {})
        add(disposable)
    }

    private val _mSubmitUninterestedReasonLiveData = MutableLiveData<Long>()
    val mSubmitUninterestedReasonLiveData: LiveData<Long> get() = _mSubmitUninterestedReasonLiveData

    /**
     * A null or zero reason id is sent as reason 2. A null or zero workTypeId sends no work-type
     * list. For example, id 5 with workTypeId 0 sends reasons [5] and a null work-type list. On
     * success the pid is published.
     */
    fun submitUninterestedReason(reason: UninterestedReasonBean, workTypeIdList: List<Int>, pid: Long) {
        val reasonList = reason.id?.let { listOf(if (it == 0) 2 else it) } ?: listOf(2)
        val workTypeList = reason.workTypeId.takeIf { it != 0 }?.let { listOf(it) }
        val disposable = WorkListRepository.submitUninterestedReason(pid, reasonList, workTypeList)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .exceptionSystemOrBusiness()
                .subscribe({
                    if (it.success()) {
                        _mSubmitUninterestedReasonLiveData.value = pid
                    }
                }, {})
        add(disposable)
    }
    //endregion
}
