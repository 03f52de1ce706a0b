/*
 * Drives a find-worker screen: it loads paged worker lists, the user's open recruitments,
 * recruitment details and "not interested" reasons, and passes results to the UI through LiveData.
 * getWorkerList keeps paging state in _currentPage and sessionId. A refresh resets both and
 * publishes the filter term, a load-more bumps the page before its request, and a failure rolls
 * the page back. Each successful response stores the session id that the next page sends. The
 * tracking fields markTitle and isInit are read by markWorkCard while a page is processed, and
 * every subscription is handed to add.
 */
package com.torlanex.workimpl.ui.findworker

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.worklist.UninterestedReasonBean
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.common.databus.bean.FindWorkerFilterTerm
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.repo.WorkerRepository
import com.torlanex.workimpl.util.mark.ItemMarkUtils
import com.torlanex.workimpl.util.recruit.WorkModifyRecruitUtil
import com.jz.common.bean.MyRecruitBean
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.bean.VoiceRecognizerResultBean
import com.jz.common.city.bean.CityDataBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Describe:找工人视图模型
 */
class FindWorkerV2ViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    var              markTitle           : String?    = null
    /**
     * Cleared on refresh and replaced by session_id from each successful worker-list response, so
     * later pages send the last session the server returned.
     */
    private var      sessionId           : String?    = null // 服务返回的 session, 分页请求时带上
    /**
     * Passed unchanged to the tracking call on every page; nothing in this class changes it.
     */
    var              isInit               = true
    /**
     * Overwritten by markWorkCard for kinds 0 to 3; any other kind leaves the previous value in
     * place.
     */
    private var      markKind            : String?    = "all"
    /**
     * Starts at 1. A refresh resets it to 1, a load-more raises it before the request goes out,
     * and a failed load-more lowers it again.
     */
    private var      _currentPage        : Int        = 1
    val              currentPage         : Int        get() = _currentPage
    
    
    /**
     * 发布中的招聘列表
     */
    var mMyRecruitList = MutableLiveData<MyRecruitBean>()
    
    /**
     * 按 pid 查询到的发布中的招聘
     */
    var mMyRecruitJobLiveData = MutableLiveData<MyRecruitItemBean>()
    
    /**
     * 招工人列表
     */
    val mWorkerListLiveData = MutableLiveData<List<WorkerEntity>>()
    
    /**
     * 语音输入
     */
    val mVoiceInputLiveData = MutableLiveData<Pair<CityDataBean?, List<WorkTypeDto>>>()
    
    /**
     * 编辑-不感兴趣原因
     */
    val mUninterestedReasonLiveData = MutableLiveData<Pair<WorkerEntity, List<UninterestedReasonBean>>>()
    
    /**
     * 提交-不感兴趣原因
     */
    val mSubmitUninterestedReasonLiveData = MutableLiveData<WorkerEntity>()
    
    
    /**
     * 获取发布中的招聘
     */
    fun getPublishRecruit(loading: Boolean = false) {
        // Only the loading variant goes through LoadingCountProcessTransformer. Both branches ask
        // for page 1, 50 items, with status "5".
        val myRecruitDisposable = if (loading) {
            CommonRepository.getMyRecruit(1, 50, true, "5")
            .compose(LoadingCountProcessTransformer(this))
        } else {
            CommonRepository.getMyRecruit(1, 50, true, "5")
        }
        val subscribe = myRecruitDisposable
        .exceptionSystemOrBusiness()
        .toastException(this)
        .subscribeIo()
        .observeMain()
        .subscribe({
            mMyRecruitList.postValue(it.data)
        }, {
            // On error null is posted, so observers get a value in both outcomes.
            mMyRecruitList.postValue(null)
        })
        add(subscribe)
    }
    
    
    /**
     * 获取招工人列表
     * @param [workTypeCode] 工种编码
     * @param [cityCode] 城市编码
     * @param [sort] 排序方式
     * @param [isRefresh] 是否刷新页面 true -》 数据为新数据  false -》 数据为分页结果
     * @param [userType] 应聘类型
     */
    fun getWorkerList(
            workTypeCode: String? = null,
            cityCode: String? = null,
            sort: Int = 1,
            userType: Int? = null,
            pid: Int? = null,
            isRefresh: Boolean = true,
            tabPosition: Int = -1,
            listData: List<WorkerEntity>? = null,
    ) {
        // A refresh resets paging before it builds the request, so page 1 is always sent with a
        // null session.
        val publisher = if (isRefresh) {
            _currentPage = 1
            sessionId        = null
            val term = FindWorkerFilterTerm(cityCode, workTypeCode, userType, pid, tabPosition)
            // The filter term is posted only on refresh, not on load-more.
            WorkDataBusManager.postFindWorkerFilterTerm(term)
            
            // Only refresh requests show the loading indicator.
            WorkerListRepository.getFindWorkerList(cityCode, workTypeCode, sort, userType, _currentPage, pid = pid, sessionId = sessionId)
            .compose(LoadingCountProcessTransformer(this))
        } else {
            // The page is raised before the response arrives. For example, after page 2 the
            // request asks for page 3, and _currentPage drops back to 2 if that request fails.
            val page = _currentPage + 1
            _currentPage += 1
            WorkerListRepository.getFindWorkerList(cityCode, workTypeCode, sort, userType, page, pid = pid, sessionId = sessionId)
        }
        
        
        val subscribe = publisher
        .map {
            // Tracking and de-duplication run only when the response succeeded and carries a
            // non-empty list.
            if (it.success() && it.data != null && it.data?.list != null) {
                if (!it.data?.list.isNullOrEmpty()) {
                    // 处理打点数据
                    markWorkCard(ItemMarkUtils.initialize().getUserInfoIds(it.data?.list),      // uid
                            userType ?: 0,                                                   // 应聘类型
                            ItemMarkUtils.initialize().getCities(cityCode),                   // 所选的城市
                            ItemMarkUtils.initialize().getSelectWorkId(workTypeCode ?: ""),   // 所选的工种 id
                            ItemMarkUtils.initialize().getMarkType(sort),                     // 排序方式
                            _currentPage)
                    
                    // 非首页时，与已加载的数据去重
                    if (_currentPage != 1) {
                        if (!listData.isNullOrEmpty()) {
                            // The server list is replaced in place, so the subscriber below sees
                            // the filtered list, which may be empty.
                            it.data?.list = workListDeWeight(it.data?.list!!, listData).toMutableList()       // 过滤数据
                        }
                    }
                }
            }
            it
        }
        .exceptionSystemOrBusiness()
        .toastException(this)
        .subscribeIo()
        .observeMain()
        .subscribe({
            // The list is posted directly on success, even if de-duplication emptied it. The
            // session id is kept for the next page.
            if (it.success() && it.data != null) {           // 根据数据结果更新UI
                mWorkerListLiveData.value = it.data?.list
                sessionId = it.data?.session_id
            } else {
                // The rollback stops at 1, so a failed first page never leaves the counter at 0.
                if (_currentPage > 1) { _currentPage -= 1 }
                mWorkerListLiveData.value = null
            }
        }, {
            if (_currentPage > 1) { _currentPage -= 1 }
            mWorkerListLiveData.value = null
        })
        add(subscribe)
    }
    
    
    /**
     * 标记当前页面产生的打点行为
     */
    private fun markWorkCard(uid: IntArray, kind: Int, city_code: Array<String>?, workTypes: IntArray, type: Int, index: Int) {
        // Maps the numeric user type to the tracking label.
        when (kind) {
            0    -> markKind = "all"
            1    -> markKind = "person"
            2    -> markKind = "group"
            3    -> markKind = "assault"
        }
        AppMarKEventUtil.initialize().searchWorkCardByCities(
                "/find/worker",
                markTitle,
                uid,
                markKind,
                city_code,
                workTypes,
                if (type == 0) 2 else type,  // 没有 0 type 类型
                isInit,
                index
                                                            )
    }
    
    
    /**
     * 拼接出语音识别弹框需要的参数
     */
    fun getVoiceRecognizerTemplateContent(cityCodes: String?, selectWorkTypeList: List<WorkTypeDto>?): String {
        // Turns a comma-separated code string into a list. "110100,120100" becomes two entries, a
        // single code becomes one entry, and null or empty gives an empty list.
        val defaultCityCode = mutableListOf<String>()
        if (!cityCodes.isNullOrEmpty()) {
            if (cityCodes.contains(",")) {
                defaultCityCode.addAll(cityCodes.split(","))
            } else {
                defaultCityCode.add(cityCodes)
            }
        }
        
        // Work types with null or empty names are dropped; a null input list gives an empty list.
        val selectedWorks = selectWorkTypeList?.filter { !it.name.isNullOrEmpty() }?.map { it.name!! }
                            ?: listOf()
        
        val templateContent = VoiceRecognizerDialogHelper.getTemplateContent(selectedWorks, defaultCityCode)
        return templateContent
    }
    
    /**
     * 自行处理语音识别的结果
     * @param resultBean 语音识别后点击提交的数据实体
     */
    fun handleRecognitionResultRandomData(resultBean: VoiceRecognizerResultBean) {
        // The helper is asked to keep at most two recognised cities.
        val reset = VoiceRecognizerDialogHelper.getRecognitionResultRandomCityData(resultBean.cityList, showCityCount = 2)
        val selectWork = mutableListOf<WorkTypeDto>()
        // 只取识别出的第一个工种
        resultBean.workTypeList?.firstOrNull()?.let { workBean ->
            selectWork.add(WorkTypeDto().apply {
                id = workBean.id
                name = workBean.name
            })
        }
        
        // Nothing is posted when neither a city nor a work type was recognised.
        if (reset == null && selectWork.isEmpty()) {
            return
        }
        mVoiceInputLiveData.postValue(reset to selectWork)
    }
    
    /**
     * 获取发布中的招聘详情
     */
    fun getPublishInfoByPid(pid: Long) {
        // A pid of 0 is treated as no recruitment, and no request is made.
        if (pid == 0L) return
        // fromCallable builds the query map when subscribed, asking for one item on page 1
        // filtered by this pid and status "5".
        val publishRecruit = Observable.fromCallable {
            mutableMapOf(
                    "job_type" to 0,
                    "nextState" to "",
                    "pagesize" to 1,
                    "pg" to 1,
                    "pids" to pid,
                    "status" to "5"
                        )
        }.flatMap { CommonRepository.getMyRecruit(it) }
        
        val subscribe = publishRecruit.exceptionSystemOrBusiness()
        .toastException(this)
        .subscribeIo()
        .observeMain()
        .subscribe({
            // Posts the first matching project, or null when the call failed or found none.
            val data = if (it.success()) it.data else null
            val pIds = data?.project_list
            if (pIds.isNullOrEmpty()) {
                mMyRecruitJobLiveData.postValue(null)
            } else {
                mMyRecruitJobLiveData.postValue(pIds[0])
            }
        })
        
        add(subscribe)
    }
    
    /**
     * 获取招聘详情，成功后跳转到修改招聘页面
     */
    fun getDetail(pid: Long) {
        // The loading indicator covers the detail request. Navigation to the modify-recruitment
        // page happens only when the response succeeds and has data.
        val observable =
                WorkRelatedRepository.getRecruitmentDetail(pid.toString(), null, null, null, true, true)
                .subscribeOn(Schedulers.io())
                .exceptionSystemOrBusiness()
                .toastException(this)
                .compose(LoadingCountProcessTransformer(this))
        
        val subscribe = observable.observeMain()
        .subscribe {
            if (it.success() && it.data != null) {
                WorkModifyRecruitUtil.actionModifyPublishRecruitmentActivity(it.data!!, false, true)
            }
        }
        add(subscribe)
    }
    
    /**
     * Builds a uid set from the last 2000 items already shown and drops server items whose uid is
     * in it. Server items with a null uid are kept, because mapNotNull leaves null out of the set.
     * For example, if shown uids are {"7","9"} and the server returns "9","12", only "12" remains.
     */
    private fun workListDeWeight(serviceData: List<WorkerEntity>, adapterData: List<WorkerEntity>): List<WorkerEntity> {
        // 取最后2000条数据去重
        val uidList = adapterData.takeLast(2000).mapNotNull { it.user_info?.uid }.toSet()
        
        return serviceData.filter { !uidList.contains(it.user_info?.uid) }
    }
    
    
    /**
     * 获取引导完善的配置，请求成功后保存
     */
    fun getGuidePerfectConfig() {
        // The saved value is parsed as an Int and stored only when sys_value is non-empty. A null
        // or failed response leaves the stored config unchanged.
        val subscribe = CommonRepository
        .getRawSystemConfigByKey("guide_position_n")
        .subscribe {
            if (it.success() && it?.data != null) {
                if (!it.data!!.configs?.guide_position_n?.sys_value.isNullOrEmpty()) {
                    // 请求成功保存最新的配置值
                    val pageCount = it.data!!.configs?.guide_position_n?.sys_value ?: "0"
                    SetupConfigManager.saveGuidePerfectConfig(pageCount.toInt())
                }
            }
        }
        add(subscribe)
    }
    
    /**
     * 获取-不感兴趣原因列表
     */
    fun getWorkerUnInterReason(item: WorkerEntity) {
        // No request is made when the worker has no uid.
        val workerId = item.user_info?.uid ?: ""
        if (workerId.isNotEmpty()) {
            val observable = WorkerRepository().getWorkerUnInterReason()
                             .compose(LoadingCountProcessTransformer(this))
                             .subscribeOn(Schedulers.io())
            val subscribe = observable.exceptionSystemOrBusiness()
                            .toastException(this)
                            .observeMain()
                            .subscribe {
                                if (it.success() && it?.data != null) {
                                    val uninterestedReasonList = it.data?.list
                                    if (uninterestedReasonList != null) {
                                        // The worker item is posted together with the reasons, so
                                        // the UI knows which card the reason dialog belongs to.
                                        mUninterestedReasonLiveData.value = Pair(item, uninterestedReasonList)
                                    }
                                }
                            }
            add(subscribe)
        }
    }
    
    /**
     * 提交-不感兴趣原因(选择原因后提交)
     */
    fun submitUninterestedReason(item: WorkerEntity, reason: UninterestedReasonBean) {
        // Missing fields get defaults: uid "0", city code "0", and an empty city name. The single
        // city code is converted to Int, so "110100" becomes [110100].
        val workerId      = item.user_info?.uid ?: "0"
        val cityCode      = listOf(item.user_info?.expect_addr?.code ?: "0").map { it.toInt() }
        val cityName      = listOf(item.user_info?.expect_addr?.fullName ?: "")
        val workTypeCode  = item.work_info?.map { it.code }
        val workTypeName  = item.work_info?.map { it.name }
        // A reason id of 0 or null is replaced by the fixed id 2 before submission.
        val reasonIds     = if (reason.id == 0 || reason.id == null) listOf(2) else listOf(reason.id)
        // A work type id of 0 sends null. Otherwise it sends a one-element list, which is empty if
        // the id is null.
        val unInterReason = if (reason.workTypeId == 0) null else listOfNotNull(reason.workTypeId)
        
        val observable = WorkerRepository().submitWorkerUnReason(workerId,
                cityCode,
                cityName,
                workTypeCode,
                workTypeName,
                reasonIds.filterNotNull(),
                unInterReason)
                         .compose(LoadingCountProcessTransformer(this))
                         .subscribeOn(Schedulers.io())
        
        val subscribe = observable.exceptionSystemOrBusiness()
                        .toastException(this)
                        .observeMain()
                        .subscribe {
                            if (it.success()) {
                                // The item is posted only on success, so observers can remove that
                                // worker's card.
                                mSubmitUninterestedReasonLiveData.value = item
                            }
                        }
        add(subscribe)
    }
    
    
}
