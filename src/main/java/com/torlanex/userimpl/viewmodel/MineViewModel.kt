/*
 * Backs the user's own profile page: it fetches profile extras, function-cell lists, banners,
 * rights, equity, package prices and recruitment data through RxJava, and publishes each result to
 * its own LiveData for the screen to observe. Most requests keep one Disposable per request kind
 * and dispose the previous one before starting again, while the avatar upload, profile update and
 * recruit requests are added to the base view model instead. MediatorLiveData sources are wired
 * once from init: the feedback unread count is written into matching function cells and summed
 * with the rejected-job count into a total, and the work status is derived from the profile
 * extras. Work-block flipper updates pass through a priority check, and a shared top-up promotion
 * LiveData is observed from init until onCleared.
 */
package com.torlanex.userimpl.viewmodel

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.torlanex.userimpl.bean.EconomicalPackages
import com.torlanex.userimpl.bean.MyWorkBlockFlipperCompat
import com.torlanex.userimpl.bean.UserNumberInfoBubbleCompat
import com.torlanex.userimpl.bean.UserWorkStatusBean
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto
import com.torlanex.userimpl.bean.vo.MineBlockFuncCellVo
import com.torlanex.userimpl.bean.vo.MyWorkBlockFlipperVo
import com.torlanex.userimpl.bean.vo.UserInfoExtraVo
import com.torlanex.userimpl.bean.vo.UserNumberInfoBubbleVo
import com.torlanex.userimpl.bean.vo.UserWorkStatusVo
import com.torlanex.userimpl.repo.MineRepository
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.network.ApiManager
import com.jz.basic.tools.ThemeUtils
import com.jz.common.bean.EnterpriseEquityBean
import com.jz.common.bean.MyRecruitBean
import com.jz.common.bean.UserRightsInfoBean
import com.jz.common.configure.TopupPromotionConfigure
import com.jz.common.interfaci.token.ITokenManager
import com.jz.common.keel.model.dto.UploadFilesNewResultBean
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.common.keel.model.dto.promotion.IngressOfMineDto
import com.jz.common.keel.net.ApiOfCommon
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.keel.repo.UploadFileUtils
import com.jz.scaffold.dp
import com.jz.scaffold.max99
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import com.jz.scaffold.extension.toastException
import com.jz.scaffold.keel.consumer.SystemErrorConsumer
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.jz.userimpl.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.RoundingMode
import java.text.DecimalFormat

class MineViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    private var mMineRepository: MineRepository = MineRepository()
    private var mQueryUserInfoExtraDisposable: Disposable? = null
    private var mQueryUserInfoDisposable: Disposable? = null
    private var mQueryBlockFuncDisposable: Disposable? = null
    private var mSetWorkStatusDisposable: Disposable? = null
    private var mUserRightsInfoDisposable: Disposable? = null
    private var mSystemPopupStatusDisposable: Disposable? = null
    private var mEconomicalPackagesDisposable: Disposable? = null
    private var mEnterpriseEquityDisposable: Disposable? = null
    private var mChatFreePackagesDisposable: Disposable? = null
    private var mBannerTopDisposable: Disposable? = null
    private var mBannerBottomDisposable: Disposable? = null

    private val mLoginStatusLive: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Raw profile extras, null at start and after logout; mergeWorkStatus listens to it, and
     * setUserWorkStatus and updateUserInfo mutate the held instance in place and set it again.
     */
    private val mUserInfoExtraLive: MutableLiveData<UserInfoExtraDto?> = MutableLiveData(null)
    /**
     * Exposes the same instance typed as UserInfoExtraVo, so in-place changes to the DTO reach
     * observers of this LiveData too.
     */
    val userUserInfoExtraLive: LiveData<UserInfoExtraVo?> =
        Transformations.map(mUserInfoExtraLive) { it as UserInfoExtraVo? }

    private val mKaigongBeanAmountLive: MutableLiveData<Int?> = MutableLiveData()
    private val mPointsAmountLive: MutableLiveData<Int?> = MutableLiveData()
    private val mCollectAmountLive: MutableLiveData<Int?> = MutableLiveData()
    private val mContactRecordAmountLive: MutableLiveData<Int?> = MutableLiveData()
    private val mKaigongBeanBubbleLive: MutableLiveData<UserNumberInfoBubbleVo?> = MutableLiveData()
    private val mPointsBubbleLive: MutableLiveData<UserNumberInfoBubbleVo?> = MutableLiveData()
    private val mMyCvUnreadLive: MutableLiveData<Int?> = MutableLiveData()
    private val mWorkStatusVo: MutableLiveData<UserWorkStatusVo?> = MutableLiveData()
    private val mLargeReChargeDialogShow: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * The LiveData carries only flippers accepted by requestUpdateMyWorkFlipper.
     */
    private val mMyWorkBlockFlipperLive = MutableLiveData<MyWorkBlockFlipperVo?>(null)
    /**
     * The last accepted flipper, kept so a later request can be compared against its priority.
     */
    private var mMyWorkBlockFlipper: MyWorkBlockFlipperCompat? = null

    /**
     * Lists as loaded from the server; the screen observes the compose mediators below, which also
     * write the feedback unread text into the cells.
     */
    private val mMyServiceFuncLive = MutableLiveData<List<MineBlockFuncCellVo>?>(null)
    private val mMyBenefitsFuncLive = MutableLiveData<List<MineBlockFuncCellVo>?>(null)

    private val mBannerTopLive = MutableLiveData<BannerInfoResult?>(null)
    private val mBannerBottomLive = MutableLiveData<BannerInfoResult?>(null)

    private val mUserRightsInfoBean = MutableLiveData<UserRightsInfoBean?>(null)
    /**
     * Per-day prices already formatted as two-decimal strings by the package requests.
     */
    private val mEconomicalPackages = MutableLiveData<String?>(null)
    private val mChatFreePackages = MutableLiveData<String?>(null)

    private val mFeedbackUnreadLive = MutableLiveData<Int?>(null)
    private val mMyRejectJobCountLive = MutableLiveData<Int?>(null)

    /**
     * The public function-list getters return these mediators, not the raw lists above.
     */
    private val mMyServiceFuncComposeLive = MediatorLiveData<List<MineBlockFuncCellVo>>()
    private val mMyBenefitsFuncComposeLive = MediatorLiveData<List<MineBlockFuncCellVo>>()

    val mMyRecruitListLiveData: LiveData<MyRecruitBean?> get() = _mMyRecruitListLiveData
    private val _mMyRecruitListLiveData = MutableLiveData<MyRecruitBean?>()
    /**
     * Wires every mediator source once and is called only from init; calling it again would make
     * addSource throw for sources already added with a different observer.
     */
    private fun composeLiveData() {
        //#功能云分区#添加#未读消息数和功能集合关联
        mMyServiceFuncComposeLive.addSource(mMyServiceFuncLive) {
            // The feedback text is written into the cells before the list is published, so the
            // first emission already shows the current count.
            updateUnreadToFunc(it)
            mMyServiceFuncComposeLive.value = it
        }
        // Also re-publishes the list when only the feedback count changes and the list itself
        // stays the same.
        attachUnreadLiveToFuncLive(mMyServiceFuncComposeLive)
        mMyBenefitsFuncComposeLive.addSource(mMyBenefitsFuncLive) {
            updateUnreadToFunc(it)
            mMyBenefitsFuncComposeLive.value = it
        }
        attachUnreadLiveToFuncLive(mMyBenefitsFuncComposeLive)
        //#我的求职分区#添加#用户工作状态
        mUserWorkStatusLive.addSource(mUserInfoExtraLive) {
            // Each new profile value, including null, recomputes the work status.
            mergeWorkStatus(it)
        }
        //#功能云分区#添加#各个模块合并求出总未读消息数
        composeUnreadTotalLive(
                mFeedbackUnreadLive,
                mMyRejectJobCountLive
        )
    }

    /**
     * Registers one observer per distinct source; each recomputes the sum over every source's
     * current value, treating null as 0. Example: feedback 3 with rejected-job null gives 3, and a
     * later rejected-job 2 gives 5.
     */
    private fun composeUnreadTotalLive(vararg args: LiveData<Int?>) {
        // toSet keeps a LiveData passed twice from being added twice, and the sum loop then counts
        // it once.
        args.toSet().let { sourceSet ->
            for (arg in sourceSet) {
                mUnreadTotalLive.addSource(arg) {
                    var count = 0
                    for (liveData in sourceSet) {
                        count += liveData.value ?: 0
                    }
                    mUnreadTotalLive.value = count
                }
            }
        }
    }

    /**
     * Keeps the feedback cell's text in step with the feedback count, publishing only when a
     * cell's text actually changed.
     */
    private fun attachUnreadLiveToFuncLive(mediatorLive: MediatorLiveData<List<MineBlockFuncCellVo>>) {
        mediatorLive.addSource(mFeedbackUnreadLive) {
            // -2 is the id of the feedback cell
            if (setUnreadToFuncList(mediatorLive.value, it?.max99(), -2L)) {
                // Setting the mediator's own list back is what notifies observers, since the cells
                // were changed inside the same list instance.
                mediatorLive.value = mediatorLive.value
            }
        }
    }

    private fun updateUnreadToFunc(func: List<MineBlockFuncCellVo>?) {
        // The changed flag is ignored here because the caller publishes the list anyway.
        setUnreadToFuncList(func, mFeedbackUnreadLive.value?.max99(), -2L)
    }

    /**
     * Writes unread into every non-null cell whose id equals id, skipping cells that already hold
     * equal text, and returns whether any cell was written. A null list or one without a matching
     * id returns false. Example: cells with ids -2 and 5 and unread text 3, while the -2 cell
     * holds null: only the -2 cell is written and the result is true.
     */
    private fun setUnreadToFuncList(func: List<MineBlockFuncCellVo>?, unread: CharSequence?, id: Long?): Boolean {
        var changed = false
        // filterNotNull builds a new list but holds the same cell objects, so the writes reach the
        // caller's cells.
        func?.filterNotNull()?.apply {
            for (vo in this) {
                if (vo.id() == id && vo.readUnreadText() != unread) {
                    vo.writeUnreadText(unread)
                    changed = true
                }
            }
        }
        return changed
    }

    val loginStatusLive: LiveData<Boolean> get() = mLoginStatusLive
    val userWorkStatusLive: LiveData<UserWorkStatusVo?> get() = mUserWorkStatusLive
    private val mUserWorkStatusLive = MediatorLiveData<UserWorkStatusVo?>()
    val kaigongBeanAmountLive: LiveData<Int?> get() = mKaigongBeanAmountLive
    val pointsAmountLive: LiveData<Int?> get() = mPointsAmountLive
    val collectAmountLive: LiveData<Int?> get() = mCollectAmountLive
    val contactRecordAmount: LiveData<Int?> get() = mContactRecordAmountLive
    val kaigongBeanBubbleLive: LiveData<UserNumberInfoBubbleVo?> get() = mKaigongBeanBubbleLive
    val pointsBubbleLive: LiveData<UserNumberInfoBubbleVo?> get() = mPointsBubbleLive
    val workStatusVo: LiveData<UserWorkStatusVo?> get() = mWorkStatusVo
    val myCvUnreadLive: LiveData<Int?> get() = mMyCvUnreadLive
    val largeReChargeDialogShow: LiveData<Boolean?> get() = mLargeReChargeDialogShow
    val myRejectJobCountLive: LiveData<Int?> get() = mMyRejectJobCountLive

    val myWorkBlockFlipperLive: LiveData<MyWorkBlockFlipperVo?> get() = mMyWorkBlockFlipperLive
    val myServiceFuncLive: LiveData<List<MineBlockFuncCellVo>> get() = mMyServiceFuncComposeLive
    val myBenefitsFuncLive: LiveData<List<MineBlockFuncCellVo>> get() = mMyBenefitsFuncComposeLive

    val bannerTopLive: LiveData<BannerInfoResult?> get() = mBannerTopLive
    val bannerBottomLive: LiveData<BannerInfoResult?> get() = mBannerBottomLive

    val unreadTotal: LiveData<Int> get() = mUnreadTotalLive
    private val mUnreadTotalLive = MediatorLiveData<Int>()

    val userRightsInfoBean: LiveData<UserRightsInfoBean?> get() = mUserRightsInfoBean
    val economicalPackagePrice: LiveData<String?> get() = mEconomicalPackages
    val chatFreePackagePrice: LiveData<String?> get() = mChatFreePackages

    val userEquityBean: LiveData<EnterpriseEquityBean> get() = mUserEquityBean
    private val mUserEquityBean = MediatorLiveData<EnterpriseEquityBean>()

    @Synchronized
    fun requestUpdateMyWorkFlipper(newFlipper: MyWorkBlockFlipperCompat?) {
        newFlipper?.apply {
            if (mMyWorkBlockFlipper == null || mMyWorkBlockFlipper!!.priority <= this.priority) {
                mMyWorkBlockFlipper = newFlipper
                mMyWorkBlockFlipperLive.postValue(newFlipper)
            }
        }
    }

    /**
     * Chooses the shown work status in three cases: a profile without a published business card
     * gets code -2 and empty text; otherwise a true is_show flag gives the fixed prompt with code
     * -1; otherwise the profile's own text and code are used, both null when there is no profile.
     */
    private fun mergeWorkStatus(userInfoExtraDto: UserInfoExtraDto?) {
        if (userInfoExtraDto != null && !userInfoExtraDto.isPublishedBusinessCard()) {
            mUserWorkStatusLive.value = UserWorkStatusBean("", -2)
        } else {
            // The flag is read again on every profile emission, so a change to it shows only on
            // the next profile update.
            val curStatus: Boolean = DataStoreProxy.instance().getValue("is_show", false)!!
            if (curStatus) {
                mUserWorkStatusLive.value = UserWorkStatusBean(
                    "展开简历，最快当天找到活",
                    -1
                )
            } else {
                mUserWorkStatusLive.value = UserWorkStatusBean(
                    userInfoExtraDto?.workStatusText(),
                    userInfoExtraDto?.workStatusCode()
                )
            }
        }
    }

    /**
     * Feeds the promotion config into the bean bubble text, null when there is no config, and into
     * the flipper: a config offers priority 4 with its charge text, no config falls back to the
     * same priority-1 flipper that loadUserInfoExtras requests.
     */
    private val mTopupPromotionConfigureObserver = Observer<IngressOfMineDto?> { t ->
        mKaigongBeanBubbleLive.postValue(UserNumberInfoBubbleCompat(t?.beansBubbleText))
        if (t != null) {
            requestUpdateMyWorkFlipper(MyWorkBlockFlipperCompat(4, t.chargeBeansText, null))
        } else {
            requestUpdateMyWorkFlipper(
                MyWorkBlockFlipperCompat(
                    1,
                    listOf("充值开工豆"),
                    null
                )
            )
        }
    }

    /**
     * The observer and the mediators used by composeLiveData are declared above this block, and
     * Kotlin runs initializers in text order, so they exist here. observeForever and the setValue
     * in loadLoginStatus need the main thread, so this view model must be built on it.
     */
    init {
        TopupPromotionConfigure.instance.ingressOfMineLive.observeForever(mTopupPromotionConfigureObserver)
        loadLoginStatus()
        composeLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        // The shared configure instance would otherwise keep this view model referenced and keep
        // posting into its LiveData after it is cleared.
        TopupPromotionConfigure.instance.ingressOfMineLive.removeObserver(mTopupPromotionConfigureObserver)
    }

    /**
     * The setters use postValue, so they may be called from any thread and the value lands later
     * on the main thread.
     */
    fun setKaigongBeanAmount(amount: Int?) {
        mKaigongBeanAmountLive.postValue(amount)
    }

    //#我的简历分区#
    fun setMyCvUnread(count: Int?) {
    }

    /**
     * Feeds both function-list mediators and the unread total.
     */
    fun setFeedbackUnread(count: Int?) {
        mFeedbackUnreadLive.postValue(count)
    }

    /**
     * Counted into unreadTotal and exposed as myRejectJobCountLive; it is not written into any
     * function cell.
     */
    fun setRejectJobUnread(count: Int?) {
        mMyRejectJobCountLive.postValue(count)
    }

    //#我的招聘分区#
    fun setMyRecruitmentUnread(count: Int?) {
    }

    fun setPointsAmount(amount: Int?) {
        mPointsAmountLive.postValue(amount)
    }

    /**
     * Any non-empty token means logged in; a missing token service, a null token or an empty one
     * all mean logged out and clear the user data. It uses setValue, so call it on the main
     * thread.
     */
    fun loadLoginStatus() {
        val tokenManager = ServiceHelper.getServiceProvider(ITokenManager::class.java)
        val token = tokenManager?.readToken(getApplication())
        val loginStatus = token.isNullOrEmpty().not()
        mLoginStatusLive.value = loginStatus
        if (!loginStatus) {
            resetUiData()
        }
    }

    /**
     * Clears profile-derived values by posting null; the null profile then flows through
     * mergeWorkStatus, and the null feedback count counts as 0 in the total. Work status, flipper,
     * function lists, banners, rights, package prices and the rejected-job count are left as they
     * are.
     */
    fun resetUiData() {
        mUserInfoExtraLive.postValue(null)
        setMyCvUnread(null)
        setMyRecruitmentUnread(null)
        setKaigongBeanAmount(null)
        setPointsAmount(null)
        mCollectAmountLive.postValue(null)
        mContactRecordAmountLive.postValue(null)
        mKaigongBeanBubbleLive.postValue(null)
        mPointsBubbleLive.postValue(null)
        mFeedbackUnreadLive.postValue(null)
    }

    /**
     * Only success responses reach the subscriber, so a failed call keeps the previous values and
     * errors are only printed. All counters come from the same response, and useCache is passed to
     * the repository as is.
     */
    fun loadUserInfoExtras(useCache: Boolean) {
        mQueryUserInfoExtraDisposable?.dispose()
        mQueryUserInfoExtraDisposable = mMineRepository
            .queryUserInfoExtraObservable(useCache)
            .subscribeOn(Schedulers.io())
            .filter { it.success() }
            .subscribe({
                val userInfoData = it?.data
                mUserInfoExtraLive.postValue(userInfoData)
                mCollectAmountLive.postValue(userInfoData?.favoriteCount)
                mContactRecordAmountLive.postValue(userInfoData?.contactedCount)
                mKaigongBeanAmountLive.postValue(userInfoData?.beanCount)
                mPointsAmountLive.postValue(userInfoData?.userProfile?.integral)
                mFeedbackUnreadLive.postValue(it?.data?.feedbackNum)
                // Ignored when a higher-priority promotion flipper is already held.
                requestUpdateMyWorkFlipper(
                    MyWorkBlockFlipperCompat(
                        1,
                        listOf("充值开工豆"),
                        null
                    )
                )
                //当前积分
                val pointsCount = userInfoData?.userProfile?.pickIntegral ?: 0
                // Example: pickIntegral 150 gives the 99+ text, 42 gives the text with 42, and 0
                // or null posts null to hide the bubble.
                if (pointsCount > 0) {
                    val pointsBub = UserNumberInfoBubbleCompat()
                    pointsBub.bubbleDrawableStart = ThemeUtils.getDrawable(getApplication(),  R.drawable.user_ic_points_in_bubble)
                    // Drawable bounds start empty, so they are set to a 13dp square here.
                    pointsBub.bubbleDrawableStart!!.setBounds(0, 0, 13.dp, 13.dp)
                    pointsBub.bubbleAnimation = 1
                    pointsBub.bubbleText = if (pointsCount > 99) "可领取99+" else "可领取${pointsCount}"
                    mPointsBubbleLive.postValue(pointsBub)
                } else {
                    mPointsBubbleLive.postValue(null)
                }
            }, { it.printStackTrace() })
    }

    /**
     * Tools become the benefits list as returned; services get the repository's extra cells and
     * the setting cell appended before posting, so the service list still has those local cells
     * when the response has no services.
     */
    fun loadBlockFunc() {
        mQueryBlockFuncDisposable?.dispose()
        mQueryBlockFuncDisposable = mMineRepository
            .queryBlockFunc()
            .subscribeOn(Schedulers.io())
            .filter { it.success() }
            .subscribe({
                mMyBenefitsFuncLive.postValue(it.data?.tools?.filterNotNull())
                val services: MutableList<MineBlockFuncCellVo?> = mutableListOf()
                it.data?.services?.apply { services.addAll(this.filterNotNull()) }
                services.addAll(mMineRepository.getOtherBlockFunc())
                mMineRepository.addSettingFuncCellVo(services)
                mMyServiceFuncLive.postValue(services as List<MineBlockFuncCellVo>)
                // Each section is stored as JSON under a fixed key; a null section leaves the
                // value stored earlier untouched.
                it.data?.job_trick?.apply {
                    DataStoreProxy.instance().putValue("JOB_TRICK_DATA", Gson().toJson(this))
                }
                it.data?.work_trick?.apply {
                    DataStoreProxy.instance().putValue("WORK_TRICK_DATA", Gson().toJson(this))
                }
            }, { it.printStackTrace() })
    }

    fun loadBannerTop() {
        mBannerTopDisposable?.dispose()
        // Two position keys go in one comma-separated request; the top and bottom loaders differ
        // only in keys and target LiveData.
        mBannerTopDisposable = ApiManager.getAnnotationApiService(ApiOfCommon::class.java)
            .getBannerInfo("home-banner-multi-1,home-banner-multi-2")
            .subscribeOn(Schedulers.io())
            .filter { it.success() }
            .subscribe({
                mBannerTopLive.postValue(it?.data)
            }, { it.printStackTrace() })
    }

    fun loadBannerBottom() {
        mBannerBottomDisposable?.dispose()
        mBannerBottomDisposable = ApiManager.getAnnotationApiService(ApiOfCommon::class.java)
            .getBannerInfo("home-banner-multi-3,home-banner-multi-4")
            .subscribeOn(Schedulers.io())
            .filter { it.success() }
            .subscribe({
                mBannerBottomLive.postValue(it?.data)
            }, { it.printStackTrace() })
    }


    /**
     * Sends the status code, 0 when the view object has none, and the given approach_time.
     */
    fun setUserWorkStatus(userWorkStatus: UserWorkStatusVo, startTime: Long) {
        val params = HashMap<String, Any>()
        params["status"] = userWorkStatus.workStatusCode() ?: 0
        params["approach_time"] = startTime
        mSetWorkStatusDisposable?.dispose()
        // The transformers come after observeOn, so loading state and error tips are handled on
        // the main thread.
        mSetWorkStatusDisposable = mMineRepository
            .setWorkerStatus(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer(this))
            .compose(
                SystemExceptionTipsProcessTransformer(
                    this
                )
            )
            .compose(
                BusinessErrTipsProcessTransformer(
                    this
                )
            )
            .filter { it.success() }
            .subscribe {
                // With no profile held, nothing is changed locally and no reload is started.
                val value = mUserInfoExtraLive.value
                value?.apply {
                    // The reload posts fresh server data later; the patch below updates the screen
                    // at once until then.
                    loadUserInfoExtras(false)
                    mWorkStatusVo.postValue(userWorkStatus)
                    this.userProfile?.workStatus = userWorkStatus.workStatusCode()
                    this.userProfile?.workStatusText = userWorkStatus.workStatusText().toString()
                    // Setting the same mutated instance notifies observers and mergeWorkStatus;
                    // this runs on the main thread, so setValue is allowed.
                    mUserInfoExtraLive.value = this
                }
            }
    }


    fun getUserRightsInfo() {
        // Each of these requests keeps its own disposable, so a new call cancels only its own
        // previous request.
        mUserRightsInfoDisposable?.dispose()
        // System and business errors become tips through the transformers, and only success
        // responses reach the subscriber.
        mUserRightsInfoDisposable = CommonRepository.getUserRightsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                        SystemExceptionTipsProcessTransformer(
                                this
                        )
                )
                .compose(
                        BusinessErrTipsProcessTransformer(
                                this
                        )
                )
                .filter { it.success() }
                .subscribe {
                    when(it.success()){
                        true ->   mUserRightsInfoBean.postValue(it.data)
                        false -> mUserRightsInfoBean.postValue(null)
                    }
                }
    }


    /**
     * Posts the jumbo package's show flag for the large recharge dialog, or false when the
     * response has no status info or no jumbo package.
     */
    fun getSystemPopupStatus() {
        mSystemPopupStatusDisposable?.dispose()
        mSystemPopupStatusDisposable = mMineRepository.getSystemPopupStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                        SystemExceptionTipsProcessTransformer(
                                this
                        )
                )
                .compose(
                        BusinessErrTipsProcessTransformer(
                                this
                        )
                )
                .filter { it.success() }
                .subscribe {
                    val statusInfos = it.data?.statusInfos
                    val jumbo = statusInfos?.jumboPackage
                    when (it.success() && jumbo != null) {
                        true -> mLargeReChargeDialogShow.postValue(
                            jumbo?.show //套餐需要展示
                            )
                        false -> mLargeReChargeDialogShow.postValue(false)
                    }
                }
    }

    /**
     * Picks the package with the highest originalPrice and posts its actual price per day,
     * actualPrice divided by 100 and then by equityDays, formatted to two decimals with HALF_UP.
     * An empty or null list posts nothing and keeps the previous price; any exception here is
     * printed and the previous value kept.
     */
    fun getActivityEconomicalPackages() {
        mEconomicalPackagesDisposable?.dispose()
        mEconomicalPackagesDisposable = mMineRepository.getActivityEconomicalPackages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .compose(
                        SystemExceptionTipsProcessTransformer(
                                this
                        )
                )
                .compose(
                        BusinessErrTipsProcessTransformer(
                                this
                        )
                )
                .filter { it.success() }
                .subscribe {
                    try {
                        if (it.success()) {
                            val decimalFormat = DecimalFormat("0.00")
                            decimalFormat.roundingMode = RoundingMode.HALF_UP
                            it.data?.list?.let { list ->
                                if (!list.isNullOrEmpty()) {
                                    // Example: originalPrice values 30, 90 and 60 sort to 90, 60,
                                    // 30, so the 90 package is used; the sort is stable, so on
                                    // equal prices the first in response order wins.
                                    val sortedByDescending: List<EconomicalPackages> = list.sortedByDescending { l -> l.originalPrice }
                                    val first = sortedByDescending.first()
                                    val average = (first.actualPrice / 100) / first.equityDays
                                    mEconomicalPackages.postValue(decimalFormat.format(average))
                                }
                            }
                        } else {
                            mEconomicalPackages.postValue(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
    }
    /**
     * Has no success filter: a business failure and a stream error both post null, so observers
     * get a value even when loading fails.
     */
    fun getEnterpriseEquity() {
        mEnterpriseEquityDisposable?.dispose()
        mEnterpriseEquityDisposable = CommonRepository.getEnterpriseEquity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                        SystemExceptionTipsProcessTransformer(
                                this
                        )
                )
                .compose(
                        BusinessErrTipsProcessTransformer(
                                this
                        )
                ).subscribe({
                    if (it.success()) {
                        mUserEquityBean.postValue(it.data)
                    } else {
                        mUserEquityBean.postValue(null)
                    }
                }, {
                    mUserEquityBean.postValue(null)
                })
    }





    /**
     * Same selection and per-day formatting as getActivityEconomicalPackages, posting to
     * chatFreePackagePrice instead.
     */
    fun getActivityChatFreePackages() {
        mChatFreePackagesDisposable?.dispose()
        mChatFreePackagesDisposable = mMineRepository.getActivityChatFreePackages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .compose(
                        SystemExceptionTipsProcessTransformer(
                                this
                        )
                )
                .compose(
                        BusinessErrTipsProcessTransformer(
                                this
                        )
                )
                .filter { it.success() }
                .subscribe {
                    try {
                        if (it.success()) {
                            val decimalFormat = DecimalFormat("0.00")
                            decimalFormat.roundingMode = RoundingMode.HALF_UP
                            it.data?.list?.let { list ->
                                if (!list.isNullOrEmpty()) {
                                    val sortedByDescending: List<EconomicalPackages> = list.sortedByDescending { l -> l.originalPrice }
                                    val first = sortedByDescending.first()
                                    val average = (first.actualPrice / 100) / first.equityDays
                                    mChatFreePackages.postValue(decimalFormat.format(average))
                                }
                            }
                        } else {
                            mChatFreePackages.postValue(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
    }


    fun getUserWorkStatusOptional(): List<UserWorkStatusVo> {
        // Returned synchronously from the repository; no request or LiveData is involved.
        return mMineRepository.getWorkStatusOptional(getApplication())
    }

    /**
     * An empty path is ignored. The single image is compressed, uploaded under user_avatar_temp,
     * and the first returned file path is handed to updateUserInfo. Network errors go to
     * SystemErrorConsumer.justNetError.
     */
    fun uploadAvatarFile(imgPath: String) {
        if (imgPath.isEmpty()) {
            return
        }
        val imgList = ArrayList<String>()
        imgList.add(imgPath)
        val uploadObservable = Observable.just(imgList)
                .flatMap {
                    // Compression runs inside the stream, so subscribeOn below moves it onto the
                    // io scheduler as well.
                    return@flatMap UploadFileUtils.compressImages(getApplication(), it)
                }
                .flatMap {
                    return@flatMap UploadFileUtils.uploadFilesToNAS(it, "user_avatar_temp")
                }
        val disposable = uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .compose(BusinessErrTipsProcessTransformer(this))
                .subscribe({
                    if (it.success()) {
                        val piclist = UploadFilesNewResultBean.getFilePathList(it.data?.files)
                        // An empty file list means the profile is not updated.
                        if (!piclist.isEmpty()) {
                            updateUserInfo(piclist[0])
                        }
                    }
                }, SystemErrorConsumer.justNetError(this))
        // Added to the base view model rather than a field, so a second upload does not cancel the
        // first.
        this.add(disposable)
    }

    /**
     * Has no subscribeOn, so the repository observable decides where the request runs; results are
     * handled on the main thread.
     */
    private fun updateUserInfo(avatarUrl: String) {
        val param = ArrayMap<String, Any>()
        param["head_pic"] = avatarUrl
        val disposable = mMineRepository.updateUserInfo(param)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingCountProcessTransformer(this))
                .compose(BusinessErrTipsProcessTransformer(this))
                .subscribe({
                    if (it.success()) {
                        showTips(TipsPacked(2, 1, "上传成功"))
                        val user: UserInfoExtraDto? = mUserInfoExtraLive.value
                        user?.run {
                            // The new head picture comes from the response's avatar, not from the
                            // uploaded path.
                            userProfile?.apply { headPic = it.data?.avatar }
                            mMineRepository.cacheUserInfoExtra(user)
                            mUserInfoExtraLive.value = user
                        } ?: kotlin.run {
                            // With no profile held yet, the profile is loaded with useCache true
                            // instead of patched.
                            loadUserInfoExtras(true)
                        }
                    }
                }, SystemErrorConsumer.justNetError(this))
        this.add(disposable)
    }





    /**
     * Requests the recruit list with fixed arguments; success publishes the data and any error
     * publishes null.
     */
    fun getPublishRecruitData(){
        val disposable =
            CommonRepository.getMyRecruit(1,50,true,"5")
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribeIo()
            .observeMain()
            .subscribe({
                // A null response makes !! throw inside onNext, which RxJava passes to the error
                // consumer, so that case also ends with null.
                _mMyRecruitListLiveData.value = it!!.data
            },{
                _mMyRecruitListLiveData.value = null
            })
       add(disposable)
    }

}
