/*
 * Backs a job-detail screen: each public request method starts an RxJava call through a repository
 * or an ApiManager service and posts the result into one of the LiveData fields the screen
 * observes. On failure these methods usually post null or an empty list. Most subscriptions are
 * passed to add, and the loading and error extensions take this model as their processor.
 * getJobDetailInfo and getRecommendWorkDetail enrich the detail with rights and bind-status data
 * fetched synchronously on the IO thread, and getJobDetailInfo then refreshes the quick-inquiry
 * list. sess_data carries paging state between getRecommendFindWork calls, and a DataStore
 * timestamp limits the free-contact dialog to one showing per calendar day.
 */
package com.torlanex.workimpl.ui.workdetail

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torlanex.workimpl.bean.MyRecruitRestBean
import com.torlanex.workimpl.bean.ShareBean
import com.torlanex.workimpl.bean.dto.req.JobFavoriteReq
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.dto.resp.WorkerFlashResp
import com.torlanex.workimpl.bean.wechatview.WechatCustomerConfigBean
import com.torlanex.workimpl.bean.workdetail.WorkDetailInquireRepo
import com.torlanex.workimpl.bean.workdetail.WorkDetailIntegralConfig
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workdetail.isSelf
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.bean.worklist.WorkListEntityResult
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.net.ApiOfWork
import com.torlanex.workimpl.net.MApiOfWork
import com.torlanex.workimpl.net.NApiOfWork
import com.torlanex.workimpl.repo.EnterpriseSpecialRepository
import com.torlanex.workimpl.repo.JobRepository
import com.torlanex.workimpl.repo.SubscribeRepository
import com.torlanex.workimpl.repo.WorkListRepository
import com.torlanex.workimpl.repo.WorkRelatedRepository
import com.torlanex.workimpl.repo.WorkerListRepository
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.network.ApiManager
import com.jz.common.bean.JobTrickBean
import com.jz.common.bean.MiniProgramBean
import com.jz.common.compat.util.RxBus
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.WeChatGroupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.common.utils.ChannelUtils
import com.jz.common.utils.dialogqueue.CheckFactorNewGiftBean
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.loading
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.showBusinessError
import com.jz.scaffold.extension.showLoading
import com.jz.scaffold.extension.showSystemError
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.subscribeIoObserveMain
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.worki.aroute.WorkARouteNavigationUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds one LiveData per kind of request, so each screen observer handles one result type. Most
 * failure paths post null, or an empty list for inquiries, so observers can tell them apart from
 * real data.
 */
class WorkDetailInfoModel(application: Application) : EasyAndroidViewModelKt(application) {
    companion object {
        /**
         * Key under which saveShowFreeHasRunOutDialogTimestamp stores epoch milliseconds.
         * lastShowFreeHasRunOutDialogAtYesterday reads it back, with 0 as the default.
         */
        const val KEY_SHOW_FREE_HAS_RUN_OUT_DIALOG_TIMESTAMP = "key_show_free_has_run_out_dialog_timestamp" //每天显示暂无联系次数弹窗的时间戳
    }

    /**
     * Paging session token for the mixed find-job list. Each successful getRecommendFindWork
     * response replaces it, the next call sends it back, and it is also copied onto every returned
     * entity.
     */
    private var sess_data: String? = null
    /**
     * Filled by getJobDetailInfo and getRecommendWorkDetail. Null is posted on errors and on most
     * unsuccessful responses.
     */
    var mWorkInfoLiveData = MutableLiveData<WorkDetailRepo?>()
    var mFitJobLiveData = MutableLiveData<List<WorkListEntity>?>()//符合条件的工作
    var mCompanyJobList = MutableLiveData<WorkListEntityResult?>()//公司点击的所有在招岗位
    var mFitWorkerLiveData = MutableLiveData<List<WorkerEntity>?>()
    var mUpdateCollectLiveData = MutableLiveData<Any?>()
    var mWxMiniProgramLiveData = MutableLiveData<MiniProgramBean?>()
    var mWorkEditInfoLiveData = MutableLiveData<WorkDetailRepo?>()
    var mDeleteJobLiveData = MutableLiveData<Any?>()
    var mFullTagLiveData = MutableLiveData<Any?>()
    /**
     * Receives the acType passed to setStickyStatus, not the server response, so the observer
     * knows which sticky action succeeded.
     */
    var mStickyLiveData = MutableLiveData<Int>()
    var mJobFlashLiveData = MutableLiveData<WorkerFlashResp?>()
    var mRefreshWorkLiveData = MutableLiveData<Any?>()
    /**
     * Message text from unsuccessful responses, which the screen shows as a toast.
     */
    var showToastLiveData = MutableLiveData<String?>()
    /**
     * Only getRecommendWorkDetail writes this, and only when the response code is 51028.
     */
    var mBackWorkLiveData = MutableLiveData<Boolean>()
    /**
     * Pairs the republished pid with the response data, so the observer knows which job the result
     * belongs to.
     */
    val reNormalPublish = MutableLiveData<Pair<Long,MyRecruitRestBean?>>()
    /**
     * Written only inside this class; screens read it through the read-only
     * mCheckFactorNewGiftLiveData below.
     */
    private val _mCheckFactorNewGiftLiveData = MutableLiveData<CheckFactorNewGiftBean?>()
    /**
     * Pairs the caller's keyword with the work types found for a type id, or with null when the
     * lookup fails, so the observer can match each result to its query.
     */
    var mWorkTypesLiveData = MutableLiveData<Pair<String,List<WorkTypeDto>?>>()// 零工类型
    var mJobTrickBottomLiveData = MutableLiveData<List<JobTrickBean>?>()

    /**
     * 快捷询问
     */
    val inquireListLiveData = MutableLiveData<MutableList<WorkDetailInquireRepo>>()
    val mCheckFactorNewGiftLiveData: LiveData<CheckFactorNewGiftBean?>
        get() = _mCheckFactorNewGiftLiveData

    /**
     * Fed by the RxBus subscription in init with every ShareBean posted on the bus.
     */
    var sharedData = MutableLiveData<ShareBean>()
    var configData = MutableLiveData<WorkDetailIntegralConfig?>()
    /**
     * Written by showAddGroup from the parsed config; it becomes an empty string when the account
     * is absent. An empty stored config leaves the previous value in place.
     */
    var mWechatAccount: String = ""
    init {
        // The bus is observed on the IO scheduler, which is why the consumer uses postValue rather
        // than setting value directly.
        val subscribe = RxBus.getDefault().toFlowable(ShareBean::class.java)
            .subscribeOn(Schedulers.io())
            .subscribe {
                    sharedData.postValue(it)
            }
        add(subscribe)
    }



    /**
     * Loads a job's detail, sending pid as a string and passing the optional arguments through
     * unchanged. Whatever the outcome, the quick-inquiry list is refreshed afterwards: with the
     * detail on success, or with no detail on failure, which posts an empty list.
     */
    fun getJobDetailInfo(
        pid: Long,
        pro_city_code: String?,
        pro_address: String?,
        work_type: String?,
        show_properties: Boolean = true,
        ai_call_free:Boolean ?= null,
        page_type:Int ?= null,
        object_id:String ?= null
    ) {
        val subscribe = WorkRelatedRepository
            .getRecruitmentDetail(
                pid.toString(),
                pro_city_code,
                pro_address,
                work_type,
                show_properties,
                ai_call_free = ai_call_free,
                page_type = page_type,
                object_id = object_id
            )
            .map {
                // 请求可领取的经济权益
                val economicalEquityResult = CommonRepository.getUserRightsInfo().loading(processor = this@WorkDetailInfoModel).blockingFirst()
                // Both lookups block inside map. subscribeOn(Schedulers.io()) below keeps them off
                // the main thread, and the detail is emitted only after both return. If either
                // call throws, the whole chain fails and the error branch posts null.
                val wxBindResult = CommonRepository.getWxBindStatus().blockingFirst()
                // Rights data is copied only when the call succeeded and economical is present;
                // otherwise economicalEquity keeps the value the detail response gave it.
                if (economicalEquityResult.success() && economicalEquityResult.data != null
                    && economicalEquityResult.data?.economical != null
                ) {
                    //经济权益领取数据回显
                    it.data?.economicalEquity = economicalEquityResult.data?.economical
                }
                //是否绑定公众号
                if (wxBindResult.success() && wxBindResult.data != null) {
                    //绑定公众号状态
                    it.data?.bindOfficial = wxBindResult.data?.is_bind_official_account
                }
                // Returns the same response object, now carrying the merged fields.
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .loading(this@WorkDetailInfoModel)
            .showSystemError(this@WorkDetailInfoModel)
            .subscribe({
                if (it.success()) {
                    mWorkInfoLiveData.postValue(it.data)
                    // Passes the loaded detail so the inquiry list can be gated on the project's
                    // state.
                    getWorkDetailFastChatList(it.data)
                } else {
                    mWorkInfoLiveData.postValue(null)
                    showToastLiveData.postValue(it.msg)
                    getWorkDetailFastChatList()
                }
            }) {
                // Network or mapping errors post null and clear the inquiry list.
                mWorkInfoLiveData.postValue(null)
                getWorkDetailFastChatList()
            }
        add(subscribe)
    }

    /**
     * Requests a recommended detail with pid sent as current_pid. show_loading lets the caller
     * suppress the loading indicator. It uses the same synchronous enrichment as getJobDetailInfo
     * but does not refresh the inquiry list.
     */
    fun getRecommendWorkDetail(
        pid: Long,
        show_loading: Boolean = true
    ) {
        val params = HashMap<String, Any?>()

        params["current_pid"] = pid

        val subscribe = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .getRecommendWorkDetail(params)
            .map {
                // 请求可领取的经济权益
                val economicalEquityResult = CommonRepository.getUserRightsInfo().loading(processor = this@WorkDetailInfoModel).blockingFirst()
                // Blocks on the IO thread just like getJobDetailInfo, so the enrichment finishes
                // before the detail is emitted.
                val wxBindResult = CommonRepository.getWxBindStatus().blockingFirst()
                if (economicalEquityResult.success() && economicalEquityResult.data != null
                    && economicalEquityResult.data?.economical != null
                ) {
                    //经济权益领取数据回显
                    it.data?.economicalEquity = economicalEquityResult.data?.economical
                }
                //是否绑定公众号
                if (wxBindResult.success() && wxBindResult.data != null) {
                    //绑定公众号状态
                    it.data?.bindOfficial = wxBindResult.data?.is_bind_official_account
                }
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .loading(this@WorkDetailInfoModel, show_loading)
            .showSystemError(this@WorkDetailInfoModel)
            .subscribe({
                if (it.success()) {
                    mWorkInfoLiveData.postValue(it.data)
                } else {
                    // For code 51028 the model posts to mBackWorkLiveData and leaves the current
                    // detail in place instead of posting null. The server message is shown in both
                    // cases.
                    if (it.code == 51028) {
                        mBackWorkLiveData.postValue(true)
                    } else {
                        mWorkInfoLiveData.postValue(null)
                    }
                    showToastLiveData.postValue(it.msg)
                }
            }) {
                // A stream error posts null but shows no toast, because showSystemError above
                // handles the message.
                mWorkInfoLiveData.postValue(null)
            }
        add(subscribe)
    }

    /**
     * Posts the fit-worker list on success, or null on an unsuccessful response or an error.
     * Loading is counted through LoadingCountProcessTransformer instead of the loading extension.
     */
    fun getFitWorkerList(pid: Long) {
        val subscribe = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getFitWorkerList(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this@WorkDetailInfoModel))
                .subscribe({
                    if (it.success()) {
                        mFitWorkerLiveData.postValue(it.data!!.list)
                    } else {
                        mFitWorkerLiveData.postValue(null)
                    }
                }) {
                    mFitWorkerLiveData.postValue(null)
                }
        add(subscribe)
    }

    /**
     * Sends pid in a map body. On success the whole response goes to mRefreshWorkLiveData so the
     * screen reloads; otherwise the server message is toasted.
     */
    fun stopEnterpriseWork(pid: Long) {

        val params = HashMap<String, Any>()
        params["pid"] = pid

        val subscribe = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .stopEnterpriseWork(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .showLoading(this@WorkDetailInfoModel)
            .showSystemError(this@WorkDetailInfoModel)
            .subscribe({
                if (it.success()) {
                    mRefreshWorkLiveData.postValue(it)
                } else {
                    showToastLiveData.postValue(it.msg)
                }
            })
        add(subscribe)
    }

    /**
     * Uses the same success and failure handling as stopEnterpriseWork, but pid is sent as a
     * path-style string.
     */
    fun openVipEnterpriseWork(pid: Long) {
        val subscribe = ApiManager.getAnnotationApiService(MApiOfWork::class.java)
            .openVipEnterpriseWork(pid.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .showLoading(this@WorkDetailInfoModel)
            .showSystemError(this@WorkDetailInfoModel)
            .subscribe({
                if (it.success()) {
                    mRefreshWorkLiveData.postValue(it)
                } else {
                    showToastLiveData.postValue(it.msg)
                }
            })
        add(subscribe)
    }

    /**
     * Wraps operator in JobFavoriteReq. Only success is posted; business errors are surfaced by
     * showBusinessError.
     */
    fun actionFavorite(pid: Long, operator: Int) {
        ApiManager.getAnnotationApiService(MApiOfWork::class.java).jobFavorite(pid.toString(), JobFavoriteReq(operator))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .showBusinessError(this@WorkDetailInfoModel)
                .showLoading(this@WorkDetailInfoModel)
                .showSystemError(this@WorkDetailInfoModel)
                .subscribe({
                    if (it.success()) {
                        mUpdateCollectLiveData.postValue(it)
                    }
                })
    }

    /**
     * Posts the mini-program data on success and null otherwise.
     */
    fun getWxMiniProgram() {
        val subscribe = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getMiniProgram()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .showBusinessError(this@WorkDetailInfoModel)
            .showLoading(this@WorkDetailInfoModel)
            .showSystemError(this@WorkDetailInfoModel)
            .subscribe({
                if (it.success()) {
                    mWxMiniProgramLiveData.postValue(it.data)
                } else {
                    mWxMiniProgramLiveData.postValue(null)
                }
            })
        add(subscribe)
    }

    /**
     * Navigates instead of posting. An existing subscription with id above 0 opens the subscribed
     * list; otherwise the type picker opens with an empty argument.
     */
    fun getSubscribeDetail() {
        val subscribe = SubscribeRepository.getSubscribeDetail()
            .observeOn(AndroidSchedulers.mainThread())
            .showBusinessError(this@WorkDetailInfoModel)
            .showLoading(this@WorkDetailInfoModel)
            .showSystemError(this@WorkDetailInfoModel)
            .subscribe({
                if (it.success()) {
                    //id大于0才算是设置过职位推送
                    if (it.data != null && it.data!!.id > 0) {
                        WorkARouteNavigationUtil.navigationSubscribeWorkList()
                    } else {
                        WorkARouteNavigationUtil.navigationSubscribeWorkType("")
                    }
                }
            })
        add(subscribe)
    }

    /**
     * 是否显示加群入口
     *
     */
    fun showAddGroup(context: Context): Boolean {
        // An empty stored config returns false at once. For a new user with an account, the entry
        // is hidden once the click count reaches the limit; for example, limit 3 and count 3 gives
        // false.
        val config = WeChatGroupConfigManager().getConfig()
        return if (config.isNotEmpty()) {
            // A config that fails to parse becomes null, and that later drives the result to
            // false.
            val bean = try {
                JsonProxy.instance().fromJson(
                    config, WechatCustomerConfigBean::class.java
                )
            } catch (e: java.lang.Exception) {
                null
            }
            val isNewUser = bean?.isNewUser ?: false
            // Written before any of the later returns, so callers can read the account even when
            // this method returns false.
            mWechatAccount = bean?.wechatAccountData?.commonConfig?.wechatAccount.orEmpty()
            if (isNewUser && mWechatAccount.isNotEmpty()) {
                val mWechatGroupClickLimit =
                    SetupConfigManager.getKeYWechatGroupClickLimit()
                val mWechatGroupClickCount =
                    SetupConfigManager.getJoinWechatGroupClickCount()
                if (mWechatGroupClickCount >= mWechatGroupClickLimit) {
                    return false
                }
            }
            // A channel value containing the checked literal hides the entry, and so does any
            // failure to read the channel.
            try {
                //是否是vivo渠道
                val isVivo = ChannelUtils.getChannelValue(context)
                    .contains("vivo")
                if (isVivo) {
                    return false
                }
            } catch (e: java.lang.Exception) {
                return false
            }
            
            // The position config must be present and both switches must equal 1. For example,
            // projectDetailSwitch 1 with wechatCustomerSwitch 0 gives false.
            val showGroupLink =
                if (bean?.wechatCustomerPositionConfig != null) bean?.wechatCustomerPositionConfig?.projectDetailSwitch == 1 && bean?.wechatCustomerSwitch == 1 else false
            showGroupLink
        } else false
    }

    /**
     * Calls the same detail endpoint with is_edit set and posts to a separate LiveData, so the
     * displayed detail in mWorkInfoLiveData is not replaced.
     */
    fun getEditInfo(pid: Long) {
        val subscribe = WorkRelatedRepository
                .getRecruitmentDetail(pid.toString(), is_edit = true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .showLoading(this@WorkDetailInfoModel)
                .showSystemError(this@WorkDetailInfoModel)
                .subscribe({
                    if (it.success()) {
                        mWorkEditInfoLiveData.postValue(it.data)
                    } else {
                        showToastLiveData.postValue(it.msg)
                    }
                })
        add(subscribe)
    }

    /**
     * 删除工作
     */
    fun deleteJobInfo(pid: Long) {
        // Success posts the response so the screen can close or refresh; failure toasts the server
        // message.
        val subscribe = ApiManager.getAnnotationApiService(ApiOfWork::class.java).deleteJobInfo(pid.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .showLoading(this@WorkDetailInfoModel)
                .showSystemError(this@WorkDetailInfoModel)
                .subscribe({
                    if (it.success()) {
                        mDeleteJobLiveData.postValue(it)
                    } else {
                        showToastLiveData.postValue(it.msg)
                    }
                })
        add(subscribe)
    }

    /**
     * 是否全职
     */
    fun setFullTagStatus(pid: Long) {
        // Always sends 0 as the flag value for the given pid, and only success is posted.
        val subscribe = ApiManager.getAnnotationApiService(NApiOfWork::class.java).setFullTagStatus(pid.toString(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .showBusinessError(this@WorkDetailInfoModel)
                .showLoading(this@WorkDetailInfoModel)
                .showSystemError(this@WorkDetailInfoModel)
                .subscribe({
                    if (it.success()) {
                        mFullTagLiveData.postValue(it)
                    }
                })
        add(subscribe)
    }

    /**
     * Delegates to the package-level function in the sticky package. On success acType is posted,
     * not the response.
     */
    fun setStickyStatus(pid: Long, status: String,acType:Int) {
        com.torlanex.workimpl.ui.sticky.setStickyStatus(pid, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .showLoading(this@WorkDetailInfoModel)
                .showSystemError(this@WorkDetailInfoModel)
                .subscribe({
                    if (it.success()) {
                        mStickyLiveData.postValue(acType)
                    } else {
                        showToastLiveData.postValue(it.msg)
                    }
                })
    }


    /**
     * 公司点击的所有在招岗位
     */
    fun getCompanyJobList(company_id: Long) {
        // Sets value directly, which works because observeOn switches to the main thread.
        // Unsuccessful responses leave the previous list in place.
        val subscribe = WorkListRepository.getCompanyJobList(company_id)
            .observeOn(AndroidSchedulers.mainThread())
            .showBusinessError(this@WorkDetailInfoModel)
            .showLoading(this@WorkDetailInfoModel)
            .showSystemError(this@WorkDetailInfoModel)
            .subscribe({
                if (it.success()) {
                    mCompanyJobList.value = it.data
                }
            })
        add(subscribe)
    }

    /**
     * 专项岗位接口直接-传参1-@param cityCode：用户当前页面所处地址cityCode code码
     * @param workType：精确岗位筛选
     * 传参2：页的页码：@param _workPage
     * 公司专项岗位ID：@param _mSpecialId: Long = 0,
     */
    fun getEnterpriseSpecialWorkInfo(
        cityCode: String? = null,
        workType: String? = null,
        _mSpecialId: Long = 0L,
        _workPage: Int = 1
    ) {
        //公司专项岗位接口直接-传参1
        val subscribe =
            EnterpriseSpecialRepository.getEnterpriseSpecialWorkInfo(
                cityCode,
                workType,
                _mSpecialId,
                1,
                _workPage,
                20
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Results share mFitJobLiveData with getRecommendFindWork, so one observer
                    // renders either source. Each request asks for 20 items, with the fixed
                    // argument 1 placed before the page number.
                    if (it.success() && it.data != null) {
                        mFitJobLiveData.postValue(it.data!!.list)
                    } else {
                        mFitJobLiveData.postValue(null)
                    }
                }) {
                    mFitJobLiveData.postValue(null)
                }
        add(subscribe)
    }


    /**
     * Loads one page of mixed find-job results, sends and updates sess_data, drops the current job
     * and any job already in adapterListData, and posts the rest. No observeOn is applied, so the
     * callbacks run on IO, which is why every result goes through postValue.
     */
    fun getRecommendFindWork(cityCode: String?, workType: String?, pid: Long, page: Int, adapterListData: List<WorkListEntity>?) {
        val subscribe = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getFindJobListFromMix(
            cityCode ?: "",
            workType ?: "",
            sess_data,
            page,
            null,
            3,
            2
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A successful response with data always replaces sess_data, even when that
                // response carries null.
                if (it.success() && it.data != null) {
                    sess_data = it.data?.sess_data
                    var newBeans: MutableList<WorkListEntity>? = it.data?.list
                    if (!newBeans.isNullOrEmpty()) {
                        // Removing through the ListIterator avoids a
                        // ConcurrentModificationException. For example, [A(pid 5), B(pid 7)] with
                        // pid 7 leaves [A].
                        val iterator = newBeans.listIterator(newBeans.size)
                        while (iterator.hasPrevious()) {
                            val beanFind = iterator.previous()
                            // Every entity gets the token, including one removed in the same pass.
                            beanFind.sessData = sess_data
                            if (beanFind.work_info?.pid == pid) {
                                iterator.remove()
                            }
                        }
                        // De-duplication runs only when the adapter already holds items, and it
                        // returns a new list rather than editing newBeans.
                        if (!adapterListData.isNullOrEmpty()) {
                            newBeans = newBeans.workListDeWeight(adapterListData)
                        }
                    }
                    // Can post an empty list when every item was filtered out. That differs from
                    // the null posted on failure.
                    mFitJobLiveData.postValue(newBeans)
                } else {
                    mFitJobLiveData.postValue(null)
                }
            }) {
                mFitJobLiveData.postValue(null)
            }
        add(subscribe)
    }

    /**
     * 判断是否展示0次联系机会的提示弹窗
     */
    fun shouldShowFreeHasRunOutDialog(project: WorkDetailProject?) :Boolean{
        // A null project or a null pub_type counts as "0". That makes isOnDuty true, so the result
        // is false.
        val isOnDuty = (project?.pub_type ?: "0") == "0"

        //免费联系老板次数为1且未联系过
        var value = !isOnDuty && project?.free_contact_boss_num == 1 && project?.is_contact == 0

        //0次联系机会提示，每人每天只弹出一次
        value = value && lastShowFreeHasRunOutDialogAtYesterday()

        // Once the earlier checks pass, a null free_be_contact_num returns false without saving.
        // Otherwise the count must be 0 or less.
        value = value && 1 > (project?.free_be_contact_num ?:return false)

        //记录本次弹窗时间
        if (value) {
            // Saving here is what makes a second call on the same day return false. Example:
            // pub_type "1", free_contact_boss_num 1, is_contact 0, free_be_contact_num 0 and no
            // earlier save give true; a second call that day gives false.
            saveShowFreeHasRunOutDialogTimestamp()
        }

        return value
    }

    /**
     * Returns true for any earlier calendar day, not only yesterday. A missing or unreadable value
     * becomes 0, whose 1970 date always differs from today. currentTime > lastTime rejects a
     * stored time in the future.
     */
    private fun lastShowFreeHasRunOutDialogAtYesterday() :Boolean {
        var lastTime = try {
            (DataStoreProxy.instance().getValue(KEY_SHOW_FREE_HAS_RUN_OUT_DIALOG_TIMESTAMP, 0L) as Number).toLong()
        } catch (e: Exception) {
            0L
        }
        val currentTime = System.currentTimeMillis()

        // Formatting both times as yyyy-MM-dd in the default time zone makes the check day-based,
        // so 23:59 and 00:01 the next day count as different days.
        val lastDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(lastTime))
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(currentTime))
        return currentTime > lastTime && lastDate != currentDate
    }

    private fun saveShowFreeHasRunOutDialogTimestamp() {
        DataStoreProxy.instance().putValue(KEY_SHOW_FREE_HAS_RUN_OUT_DIALOG_TIMESTAMP, System.currentTimeMillis())
    }

    /**
     * 过滤已在列表中的相同岗位信息
     *
     */
    private fun List<WorkListEntity>.workListDeWeight(dataList: List<WorkListEntity>): MutableList<WorkListEntity> {
        // Keeps the receiver's items whose pid does not appear in dataList; for example, pids
        // [1,2,3] against [2] give [1,3]. Only non-null pids are collected, so items with a null
        // pid are always kept. Any exception falls back to a copy of the receiver.
        try {
            var pids = ArrayList<Long>()
            dataList.forEach {
                it.work_info?.pid?.let { pid ->
                    pids.add(pid)
                }
            }
            var newDataList = ArrayList<WorkListEntity>()
            this.forEach {
                var findPid = it.work_info?.pid
                if (!pids.contains(findPid)) {
                    newDataList.add(it)
                }
            }
            return newDataList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this.toMutableList()
    }

    /**
     * Passes 1 to the repository and posts only successful non-null data. Failures leave the
     * LiveData unchanged.
     */
    fun checkFactorNewGift(){
        val subscribe = com.torlanex.workimpl.repo.checkFactorNewGift(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .showSystemError(this@WorkDetailInfoModel)
            .subscribe({
                if (it.success() && it.data != null) {
                    _mCheckFactorNewGiftLiveData.postValue(it.data)
                }
            })
        add(subscribe)
    }

    /**
     * On success it toasts and notifies CommonDataBusManager so other listeners can react to the
     * received gift. On failure it toasts the server message.
     */
    fun receiveGiftBag() {
        val subscribe = com.torlanex.workimpl.repo.receiveGiftBag()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .showLoading(this@WorkDetailInfoModel)
            .showSystemError(this@WorkDetailInfoModel)
            .subscribe({
                if (it.success()) {
                    JgjCommonToast.instance().showShortToast(getApplication<Application>(), "礼包领取成功", 1)
                    CommonDataBusManager.postFactorNewGiftReceive()
                } else {
                    JgjCommonToast.instance().showShortToast(getApplication<Application>(), it.msg, -2)
                }
            })
        add(subscribe)
    }
    /**
     * Reports a click event whose map starts from the title's public info, with seat and plan
     * appended.
     */
    fun clickFactorGiftBannerButton(title: String, seat: Int, plan: Int) {
        val map = title.getPublicInfoMap()
        map.append("seat", seat)
        map.append("plan", plan)
        AppMarKEventUtil.initialize().clickButton(map)
    }

    /**
     * 设置工种
     */
    fun getWorkTypeById(typeId: String, keyWord: String) {
        // keyWord is echoed back with the result. Errors and unsuccessful responses pair it with
        // null, so the observer always gets an answer to its query.
        val observer = ApiManager.getAnnotationApiService(MApiOfWork::class.java).getWorkTypeId(typeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ httpResult ->
                if (httpResult.success()) {
                    mWorkTypesLiveData.postValue(keyWord to httpResult.data!!.work_types)
                }else{
                    mWorkTypesLiveData.postValue(keyWord to null)
                }
            }, {
                mWorkTypesLiveData.postValue(keyWord to null)
            })
        add(observer)
    }

    /**
     * Reads the system config under the given key, parses the tips and performs a blocking
     * subscription lookup, all inside one map subscribed on IO by subscribeIo. It then posts the
     * list.
     */
    fun getDetailTipsBottomData() {
        val observer = CommonRepository.getRawSystemConfigByKey("job_detail_tips_bottom")
            .map {
                val value =
                    if (it.success()) it.data!!.configs?.job_detail_tips_bottom?.sys_value else null
                // Tips are parsed only when the config is present and its status is 1. Otherwise
                // the list is empty.
                val tipsList = if (!value.isNullOrEmpty() && it.data!!.configs?.job_detail_tips_bottom?.status == 1) {
                    JsonProxy.instance().jsonToList(value, JobTrickBean::class.java)
                } else {
                    null
                }
                // 已设置职位订阅时，标记订阅入口按钮
                val ishasSubs =
                    SubscribeRepository.getSubscribeDetail().subscribeIo().blockingFirst().data
                // Only the first tip whose android_url matches is flagged with status true.
                // Nothing changes when no tip matches or no subscription exists.
                if (ishasSubs != null && ishasSubs.id > 0 && !tipsList.isNullOrEmpty()) {
                    tipsList.find { bean ->
                        bean.jump_config?.android_url == "/subscribe/job/list"
                    }?.status = true
                }
                // An Rx map may not return null: no tips is an empty list (shown like null).
                tipsList ?: emptyList()
            }

        // If the subscription lookup throws inside map, the error branch posts null even when tips
        // were already parsed.
        val subscribe = observer.subscribeIo().subscribe({
            mJobTrickBottomLiveData.postValue(it)
        }) {
            mJobTrickBottomLiveData.postValue(null)
        }
        add(subscribe)
    }


    /**
     * 获取快捷问询列表
     *
     * @param detail 详情
     */
    private fun getWorkDetailFastChatList(detail: WorkDetailRepo? = null) {
        // Called only from getJobDetailInfo. The request runs only when the job is not the
        // viewer's own, is not collected, has is_full_tag not 0, has notice_flag not 3 or 6, has
        // the chat switch true and has no link_url. Every other path posts an empty list, so the
        // screen always gets a value.
        val project = detail?.project
        //自己发布、已收藏、非全职或岗位状态不符时不展示
        if (detail != null && project != null && !detail.isSelf() && project.is_collect != 1 &&
            project.is_full_tag != 0 &&
            project.notice_flag != 3 && project.notice_flag != 6 &&
            detail.jobDetailsChatSwitch == true && project.link_url.isNullOrEmpty()) {
            WorkerListRepository
                .getWorkDetailFastChatList(
                    project.pid,
                    project.pub_type
                )
                .subscribeIoObserveMain()
                .subscribe({
                    // A missing list posts an empty list; otherwise items with clicked equal to 1
                    // are removed before posting.
                    if (it?.data?.list != null) {
                        //推送了直接进入IM聊天的不展示
                        inquireListLiveData.postValue(it.data?.list?.filter {
                            it.clicked != 1
                        }?.toMutableList())
                    } else
                        inquireListLiveData.postValue(arrayListOf())
                }) {
                    inquireListLiveData.postValue(arrayListOf())
                }.let { add(it) }
            // Returns early so the empty-list fallback below runs only when the conditions fail.
            return
        }
        inquireListLiveData.postValue(arrayListOf())
    }


    /**
     * 将消息推送至IM
     */
    fun postWorkDetailFastChatList(item: WorkDetailInquireRepo, project: WorkDetailProject) {
        // On success it removes item from the current list in place and reposts that same list.
        // remove relies on equality, so it matches the same object unless the class defines its
        // own equals. The empty error consumer leaves the list unchanged on failure.
        WorkerListRepository.postWorkDetailFastChat(item.id,project.pid)
            .subscribeIo()
            .observeMain()
            .loading(this)
            .exceptionSystemOrBusiness()
            .subscribe({
                val value = inquireListLiveData.value
                value?.remove(item)
                inquireListLiveData.postValue(value)
            },{})
            .let { add(it) }
    }

    /**
     * Creates a new JobRepository for each call. Errors are shown by toastException, and only
     * success posts pid with the response data.
     */
    fun rePublishJob(pid: Long) {
        JobRepository().jobRepublish(pid.toString())
            .loading(this)
            .subscribeIo()
            .observeMain()
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribe {
                if (it.success()) {
                    reNormalPublish.postValue(pid to it.data)
                }
            }
            .let { add(it) }
    }
}
