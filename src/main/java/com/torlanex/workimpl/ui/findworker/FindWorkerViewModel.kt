/*
 * Backs a find-worker screen: it builds default filter city and work type lists, loads paged
 * worker lists, and runs card refresh, sticky, delete and share actions, publishing results
 * through LiveData. getWorkerInfoAndLatestReviewed starts two requests whose callbacks each call
 * dealWorkerInfoAndLatestReviewed, which acts only on the second arrival. That merge combines
 * refresh data, the latest reviewed project, saved selections, the user's profile and GPS into one
 * WorkerFilterData. getWorkerList keeps a page counter that advances on load-more and steps back
 * on failure, and reports search conditions using markTitle and isInit set by the view. Most
 * actions that change server state then call getWorkerInfoAndLatestReviewed again, so the filter
 * defaults are rebuilt.
 */
package com.torlanex.workimpl.ui.findworker

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.workimpl.bean.RefreshWorkTypeCityBean
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.mypublishrecruit.MyPublishRecruitBean
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workerlist.WorkerFilterData
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.bean.worklist.WorkerForMeRepo
import com.torlanex.workimpl.bean.workrelated.CityInfoOfWork
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.repo.JobRepository
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.repo.checkFactorNewGift
import com.torlanex.workimpl.ui.sticky.setStickyStatus
import com.torlanex.workimpl.util.mark.ItemMarkUtils
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.common.city.bean.CityDataBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.common.utils.dialogqueue.CheckFactorNewGiftBean
import com.jz.scaffold.extension.showSystemError
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.worki.iservice.IFindWorkerService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Description：找工人（废弃）
 */
@Deprecated(message = "废弃")
class FindWorkerViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    /**
     * Does nothing unless a user is logged in. apiInvokeCount is reset before the two requests
     * start, because they run at the same time and can finish in either order. Their results are
     * parked in _mWorkerInfo and _mLatestReviewed, and the merge waits until both have arrived.
     * refreshData, when given, is passed through to every merge call, and its entries go first in
     * the lists.
     */
    fun getWorkerInfoAndLatestReviewed(refreshData: RefreshWorkTypeCityBean? = null) {
        if (!UserManager.isLogin()) return

        // 两个接口都返回后才处理筛选数据
        apiInvokeCount = 0
        // First request: the user's own profile, used for the expected city and work type
        // fallback.
        WorkRelatedRepository.getMyInfoAndLastJobInfo()
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Cached for the merge and for the mWorkerInfo getter. On error this line is
                // skipped, so the value from an earlier call stays.
                _mWorkerInfo = it.data
                _mWorkerInfoLiveData.value = it.data

                dealWorkerInfoAndLatestReviewed(refreshData)
            }, {
                // A failed request still counts as an arrival, so one failure does not block the
                // merge. The failed source just contributes whatever was cached before, or null.
                dealWorkerInfoAndLatestReviewed(refreshData)
            }).apply {
                add(this)
            }

        // Second request: the current user's latest reviewed project, used as a source of city and
        // work type.
        WorkerListRepository.getLatestReviewed(UserManager.getUserId())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _mLatestReviewed = it.data
                dealWorkerInfoAndLatestReviewed(refreshData)
            }, {
                dealWorkerInfoAndLatestReviewed(refreshData)
            }).apply {
                add(this)
            }
    }

    /**
     * Counts finished requests of the current pair. The merge runs only when it equals exactly 2.
     */
    private var apiInvokeCount = 0
    /**
     * Last profile result. It is also exposed through mWorkerInfo.
     */
    private var _mWorkerInfo: WorkerForMeRepo? = null
    /**
     * Last latest-reviewed result.
     */
    private var _mLatestReviewed: WorkDetailRepo? = null

    /**
     * Sources are applied in this order: refreshData, the reviewed project, saved selections, the
     * profile's first entries, then the GPS city. After the first two, each later source fills a
     * list only while it is still empty. Example: refreshData has no cities, the reviewed project
     * is in city A, nothing is saved, and the profile expects city B; cityList becomes [A].
     * Without the reviewed project it becomes [B].
     */
    private fun dealWorkerInfoAndLatestReviewed(refreshData: RefreshWorkTypeCityBean? = null) {
        // The first arrival only increments and returns. The second arrival proceeds. Any further
        // call in the same cycle sees 3 or more and also returns.
        apiInvokeCount++
        if (apiInvokeCount != 2) return

        val cityList = ArrayList<CityDataBean>()
        val workList = ArrayList<WorkTypeDto>()

        // Null or empty lists in refreshData are skipped.
        if (null != refreshData) {
            refreshData.city?.apply {
                if (this.isNotEmpty()) {
                    cityList.addAll(this)
                }
            }
            refreshData.workType?.apply {
                if (this.isNotEmpty()) {
                    workList.addAll(this)
                }
            }
        }

        // The reviewed project's city and work type are appended even when refreshData has already
        // filled the lists, so the result can hold more than one entry.
        if (null != _mLatestReviewed && null != _mLatestReviewed?.project) {
            _mLatestReviewed?.let {
                it.project?.city?.apply {
                    // A city is taken only when both its name and its number are non-empty.
                    if (this.city_name.isNullOrEmpty().not()
                        && this.city_no.isNullOrEmpty().not()
                    ) {
                        // Only the number and the name are set. Every other argument is null or
                        // false.
                        cityList.add(
                            CityDataBean(
                                null,
                                this.city_no,
                                this.city_name,
                                null, null, false,
                                false, null, null,
                                null,
                                false
                            )
                        )

                    }
                }
            }

            _mLatestReviewed?.let {
                // Only the project's first work type is used.
                it.project?.work_types?.apply {
                    if (this.isNotEmpty()) {
                        // Copies code, pid, level and name. The remaining fields are null, 0 or
                        // false.
                        workList.add(
                            WorkTypeDto(
                                null,
                                this[0].code,
                                this[0].pid,
                                null,
                                this[0].level,
                                this[0].name,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                false,
                                null,
                                false
                            )
                        )
                    }
                }
            }
        }

        // A null return is treated as an empty list, so the checks below need no null handling.
        val findWorkerSelectedCity =
            SPCompatUtils.getFindWorkerSelectedCity() ?: mutableListOf<CityDataBean>()
        val findWorkerFilterWorkType =
            SPCompatUtils.getFindWorkerFilterWorkType() ?: mutableListOf<WorkTypeDto>()
        // Saved values are used only when earlier sources gave nothing. All saved entries are
        // added, not just the first.
        if (cityList.isEmpty() && findWorkerSelectedCity.isNotEmpty()) cityList.addAll(
            findWorkerSelectedCity
        )
        if (workList.isEmpty() && findWorkerFilterWorkType.isNotEmpty()) workList.addAll(
            findWorkerFilterWorkType
        )

        // The profile's first expected city and first work type fill only the lists that are still
        // empty. Later entries in those lists are ignored.
        if (null != _mWorkerInfo && null != _mWorkerInfo?.userInfo) {
            _mWorkerInfo?.let { workerForMeRepo ->
                workerForMeRepo.userInfo?.apply {
                    if (cityList.isEmpty() && this.expect_cities?.isNotEmpty() == true) {
                        cityList.add(this.expect_cities!![0])
                    }
                    if (workList.isEmpty() && this.work_types?.isNotEmpty() == true) {
                        workList.add(
                            WorkTypeDto(
                                null,
                                this.work_types!![0].code,
                                this.work_types!![0].pid,
                                null,
                                this.work_types!![0].level,
                                this.work_types!![0].name,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                false,
                                null,
                                false
                            )
                        )
                    }
                }
            }
        }

        // Last fallback: the GPS city. If it has no city code, cityList stays empty and the filter
        // is published without a city.
        if (cityList.isEmpty()) {
            CommonLocationInfoUtil.getLocationInfoFromGps().let { locationInfoBean ->
                if (locationInfoBean.cityCode.isNullOrEmpty()
                    .not() && locationInfoBean.cityCode.isNullOrEmpty().not()
                ) {
                    cityList.add(
                        CityDataBean(
                            null,
                            locationInfoBean.cityCode ?: "",
                            locationInfoBean.cityName ?: "",
                            null, null, false,
                            false, null, null,
                            null,
                            false
                        )
                    )
                }
            }
        }

        // workList can still be empty here: no GPS-style fallback exists for work types.
        val workerFilterData = WorkerFilterData(
            cityList,
            workList
        )
        // Uses setValue, which needs the main thread. Both request subscribers observe on
        // AndroidSchedulers.mainThread().
        _mWorkerFilterLiveData.value = workerFilterData
    }

    /**
     * The 1-based page of the most recently requested worker list.
     */
    private var _currentPage = 1

    /**
     * The kind label sent with the search mark. It carries over between calls.
     */
    private var markKind = "all"

    /**
     * 埋点：上报找工人名片的搜索条件
     */
    private fun markWorkCard(
        ids: IntArray,
        kind: Int,
        city_code: Array<String>,
        workTypes: IntArray,
        type: Int,
        index: Int
    ) {
        // Maps the workUserType passed in by getWorkerList, which is 0 when none was given. 0 and
        // values outside 1 to 4 leave the previous label unchanged.
        when (kind) {
            1 -> {
                markKind = "all"
            }
            2 -> {
                markKind = "person"
            }
            3 -> {
                markKind = "group"
            }
            4 -> {
                markKind = "assault"
            }
        }
        // A type of 0 is reported as 2. isInit and markTitle come from the setters that the view
        // calls.
        AppMarKEventUtil.initialize().searchWorkCardByCities(
            "/find/worker",
            markTitle,
            ids,
            markKind,
            city_code,
            workTypes,
            if (type == 0) 2 else type,
            isInit,
            index
        )
        // markTitle is used by one report only. The next mark sends null unless setMarkTitle is
        // called again.
        markTitle = null
    }

    /**
     * Returns the page after any rollback caused by a failed load.
     */
    fun getCurrentPage(): Int {
        return _currentPage
    }

    /**
     * With isRefresh true, loading restarts at page 1. With false, it asks for the next page. The
     * counter is moved before the request, so the mark reports the page that was requested.
     * Example: on page 3, a load-more asks for page 4; if that fails, _currentPage goes back to 3.
     * LoadingCountProcessTransformer is not composed here, unlike the other requests.
     */
    fun getWorkerList(
        cityCode: String? = null,
        workTypeId: String? = null,
        sort: Int = 1,
        workUserType: Int? = null,
        isRefresh: Boolean = true
    ) {
        if (isRefresh) {
            _currentPage = 1
        } else {
            _currentPage += 1
        }

        WorkerListRepository.getFindWorkerList(
            cityCode,
            workTypeId,
            sort,
            workUserType,
            _currentPage
        )
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The LiveData receives only this page's items, not an accumulated list.
                if (it.success() && null != it.data) {
                    _mWorkerListLiveData.value = it.data!!.list

                    // 埋点
                    try {
                        // Any exception while building or sending the mark is caught and dropped.
                        // This includes the !! on a null list, so reporting never affects the list
                        // result.
                        markWorkCard(
                            ItemMarkUtils.initialize().getUserInfoIds(it.data!!.list!!),
                            workUserType ?: 0,
                            ItemMarkUtils.initialize().getCities(cityCode),
                            ItemMarkUtils.initialize().getSelectWorkId(workTypeId ?: ""),
                            ItemMarkUtils.initialize().getMarkType(sort),
                            getCurrentPage()
                        )
                    } catch (e: Exception) {

                    }

                } else {
                    // Rollback never goes below 1, so a failed refresh stays on page 1.
                    if (_currentPage > 1) {
                        _currentPage--
                    }
                }
            }, {
                if (_currentPage > 1) {
                    _currentPage--
                }
            }).apply {
                add(this)
            }
    }

    /**
     * Receives one page per successful getWorkerList call.
     */
    private val _mWorkerListLiveData = MutableLiveData<List<WorkerEntity>>()
    val mWorkerListLiveData: LiveData<List<WorkerEntity>> = _mWorkerListLiveData

    /**
     * Published by dealWorkerInfoAndLatestReviewed once both requests of a pair have finished.
     */
    private val _mWorkerFilterLiveData = MutableLiveData<WorkerFilterData>()
    val mWorkerFilterLiveData: LiveData<WorkerFilterData> = _mWorkerFilterLiveData

    private var _mWorkerInfoLiveData = MutableLiveData<WorkerForMeRepo>()
    val mWorkerInfoLiveData: LiveData<WorkerForMeRepo> = _mWorkerInfoLiveData

    /**
     * Reads the cached profile directly, for callers that do not observe.
     */
    val mWorkerInfo: WorkerForMeRepo?
        get() = _mWorkerInfo

    /**
     * Becomes true when the worker card info has a non-empty work_type array.
     */
    private var _mCompletedWorkTypeLiveData = MutableLiveData<Boolean>()
    val mCompletedWorkTypeLiveData: LiveData<Boolean> = _mCompletedWorkTypeLiveData

    /**
     * Set to true by doStickyNextAction.
     */
    private var _mShowStickyTipsLiveData = MutableLiveData<Boolean>()
    val mShowStickyTipsLiveData: LiveData<Boolean> = _mShowStickyTipsLiveData

    /**
     * Set to true when a card refresh returns code 506001.
     */
    private var _mRechargeTipsLiveData = MutableLiveData<Boolean>()
    val mRechargeTipsLiveData: LiveData<Boolean> = _mRechargeTipsLiveData

    private var _mFlushJobLiveData = MutableLiveData<Int>()
    val mFlushJobLiveData: LiveData<Int> = _mFlushJobLiveData

    // 刷新
    fun flushFindWorkCard() {
        // Once any response arrives, a success mark is sent before the result is checked. A
        // failure mark follows only for non-success codes other than 506001. freshType 1 reloads
        // the filter defaults with a success toast; other fresh types only show a toast.
        WorkerListRepository.flushFindWorkCard()
            .compose(LoadingCountProcessTransformer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AppMarKEventUtil.initialize()
                    .publishBusinessCard(MarkCompatUtil.getMarKatPage(), "refresh", true)
                if (it.success()) {
                    if (it.data?.freshType == 1) {
                        getWorkerInfoAndLatestReviewed()
                        JgjCommonToast.instance()
                            .showShortToast(getApplication(), "刷新成功", 1)
                    } else {
                        JgjCommonToast.instance().showShortToast(
                            getApplication(),
                            "找活名片已刷新",
                            1
                        )
                    }
                } else {
                    // 506001：余额不足，提示充值
                    if (it.code == 506001) {
                        // Only a flag is raised here; no toast or mark is sent.
                        _mRechargeTipsLiveData.value = true
                    } else {
                        AppMarKEventUtil.initialize()
                            .publishBusinessCard(MarkCompatUtil.getMarKatPage(), "refresh", false)
                    }
                }
            }, {
                AppMarKEventUtil.initialize()
                    .publishBusinessCard(MarkCompatUtil.getMarKatPage(), "refresh", false)
            }).apply {
                add(this)
            }
    }

    fun getPublishWorkerCardInfo() {
        // Example: work_type [] gives false, a one-element array gives true, and a missing key
        // gives false.
        CommonRepository.getWorkerInfo()
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success()) {
                    // When data is not a JSON object, the LiveData keeps its previous value.
                    if (it.data?.isJsonObject == true) {
                        val asJsonArray = it.data!!.asJsonObject["work_type"]?.asJsonArray
                        _mCompletedWorkTypeLiveData.value =
                            (null != asJsonArray && asJsonArray.size() > 0)
                    }

                }
            }).apply { add(this) }
    }

    /**
     * Sent with every search mark. It changes only through setInit.
     */
    private var isInit: Boolean = true

    /**
     * Title for the next search mark only; markWorkCard clears it.
     */
    private var markTitle: String? = null

    fun setMarkTitle(markTitle: String?) {
        this.markTitle = markTitle
    }

    fun setInit(init: Boolean) {
        isInit = init
    }

    /**
     * 获取招工详情，用于修改招工或分享
     */
    fun getProDetail(
        pid: String,
        proCityCode: String? = null,
        proAddress: String? = null,
        workType: String? = null,
        showProperties: Boolean? = false,
        getWorkTypeProperties: Boolean? = false,
        isShare: Boolean = false,
        projectInfo:MyPublishRecruitBean.ProjectListBean? = null
    ) {
        // isShare chooses what happens with the result. When false, the modify page opens only if
        // the response succeeded. When true, the share action runs even on failure, using an empty
        // string for a missing project or a null projectInfo.
        WorkRelatedRepository.getRecruitmentDetail(
            pid,
            proCityCode,
            proAddress,
            workType,
            showProperties,
            getWorkTypeProperties
        )
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer(this))
            .subscribe({
                if (!isShare) {
                    if (it.success()) openModifyPublishRecruitmentPage(it.data!!)
                } else {
                    //分享
                    val proJson =
                        if (it.success() && it.data?.project != null) JsonProxy.instance()
                            .toJson(it.data?.project) else ""

                    val proInfoJson = if (projectInfo != null) JsonProxy.instance()
                        .toJson(projectInfo) else ""
                    // If no IFindWorkerService provider is registered, the share is skipped
                    // without notice.
                    ServiceHelper.getServiceProvider(IFindWorkerService::class.java)
                        ?.doShareAction(proInfoJson, proJson)
                }
            })
            .apply { add(this) }
    }

    /**
     * Requires both project and publish_user; if either is missing, nothing opens. Copies the
     * fields the edit screen uses into a PublishRecruitmentResult. It then navigates with that
     * object as a Serializable extra named bean_object.
     */
    private fun openModifyPublishRecruitmentPage(data: WorkDetailRepo) {
        if (null == data.project || null == data.publish_user) {
            return
        }
        val project = data.project!!
        val publishUser = data.publish_user!!
        val workInfo: PublishRecruitmentResult.WorkInfo = PublishRecruitmentResult.WorkInfo()
        // The pid, like each work type code below, is text converted with toInt(), so it must be
        // numeric.
        workInfo.id = project.pid.toInt()
        workInfo.pro_description = project.pro_description
        workInfo.linkman_name = publishUser.linkman_name
        workInfo.telphone = publishUser.complete_telephone
        workInfo.stick_status = project.stick_status

        //work type
        if (null != project.work_types) {
            val workTypes = ArrayList<PublishRecruitmentResult.WorkType>()
            project.work_types?.forEach {
                val workType = PublishRecruitmentResult.WorkType()
                workType.id = it.code.toInt()
                workType.name = it.name
                workType.level = it.level
                workTypes.add(workType)
            }
            workInfo.work_type = workTypes
        }

        //work type properties
        if (null != data.work_type_properties) {
            // Work type properties travel as a JSON string, not as an object.
            workInfo.work_type_properties =
                JsonProxy.instance().toJson(data.work_type_properties)
        }

        //address build
        val const_address = CityInfoOfWork()
        // Without a city, the address stays empty, detail_address included.
        project.city?.apply {
            const_address.province_name = this.province_name
            const_address.province_no = this.province_no
            const_address.city_name = this.city_name
            const_address.city_no = this.city_no
            const_address.county_name = this.county_name
            const_address.county_no = this.county_no
            const_address.detail_address = project.address
        }
        // Coordinates are copied only when pro_location has exactly two values, both positive, and
        // a city exists. Index 0 is longitude and index 1 is latitude. Example: [0.0, 30.5] is
        // skipped.
        if (null != project.pro_location && project.pro_location?.size == 2 && project.pro_location!![0] > 0 && project.pro_location!![1] > 0 && null != project.city) {
            const_address.let {
                it.longitude = project.pro_location!![0]
                it.latitude = project.pro_location!![1]
            }
        }
        workInfo.address_info = const_address
        workInfo.is_accurate_job = project.is_accurate_job
        if (null != data.my_info) {
            // A missing count becomes 0.
            workInfo.change_count_today = data.my_info?.change_count_today ?: 0
        }

        val bean = PublishRecruitmentResult()
        bean.work_info = workInfo
        ARouter.getInstance()
            .build("/work_impl/ui/publish_recruit/modify_publish_recruitment_activity")
            .withSerializable("bean_object", bean).navigation()
    }

    /**
     * Reloads the filter defaults and raises the sticky tips flag.
     */
    private fun doStickyNextAction() {
        getWorkerInfoAndLatestReviewed()
        _mShowStickyTipsLiveData.value = true
    }

    /**
     * 移除精准推送的pid
     */
    fun removePrecisePid(pid: String) {
        // The stored value is a JSON array of pid strings. An empty string means there is nothing
        // to remove.
        var pidStr = DataStoreProxy.instance()
            .getValue("precise_pid", "", "jlongg")
        if (pidStr.isNotEmpty()) {
            var spPidArray = JsonProxy.instance().jsonToList(pidStr, String::class.java)
            // Saves and reloads only when the pid is present. remove drops only the first matching
            // entry, so duplicates remain.
            if (spPidArray.contains(pid)) {
                spPidArray.remove(pid)
                pidStr = JsonProxy.instance().toJson(spPidArray)
                DataStoreProxy.instance()
                    .putValue("precise_pid", pidStr, "jlongg")
                getWorkerInfoAndLatestReviewed()
            }
        }
    }

    /**
     * 取消预约置顶
     */
    fun cancelSubscribeSticky(pid: Int) {
        // The Long argument does not match the member setStickyStatus(Int, String), so this
        // resolves to the imported top-level function.
        setStickyStatus(pid.toLong(), "offline")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer(this))
            .subscribe({
                if (it.success()) {
                    getWorkerInfoAndLatestReviewed()
                    JgjCommonToast.instance().showShortToast(
                        getApplication(),
                        "预约置顶已取消！",
                        1
                    )
                }
            }).apply {
                add(this)
            }
    }

    fun deletePublishedJob(pid: Int) {
        // On success only the filter defaults are reloaded. The worker list is not refreshed here.
        JobRepository().deletePublishedJob(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer(this))
            .subscribe({
                if (it.success()) {
                    getWorkerInfoAndLatestReviewed()
                }
            })
            .apply { add(this) }
    }

    fun setStickyStatus(pid: Int, action: String) {
        // Calls the imported top-level function, not this method, because pid.toLong() does not
        // match the Int parameter.
        setStickyStatus(pid.toLong(), action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer(this))
            .subscribe({
                if (it.success()) {
                    // Any action other than resume gets the cancel message.
                    val message = if (action == "resume") "置顶成功！" else "取消置顶成功！"
                    JgjCommonToast.instance()
                        .showShortToast(getApplication(), message, 1)
                    getWorkerInfoAndLatestReviewed()
                }
            }).apply {
                add(this)
            }
    }

    private val _mCheckFactorNewGiftLiveData = MutableLiveData<CheckFactorNewGiftBean>()
    val mCheckFactorNewGiftLiveData: LiveData<CheckFactorNewGiftBean> =
        _mCheckFactorNewGiftLiveData


    fun checkFactorNewGift() {
        // No request is made while the new-gift activity is off.
        if (SetupConfigManager.getNewGiftActivityValid()) {
            checkFactorNewGift(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .showSystemError(this)
                .subscribe {
                    // Publishes only a successful response that has non-null data. Anything else
                    // leaves the LiveData unchanged.
                    if (it?.success() == true && it?.data != null) {
                        _mCheckFactorNewGiftLiveData.postValue(it.data!!)
                    }
                }
                .apply { add(this) }
        }

    }
}
