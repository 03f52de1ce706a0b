/*
 * Shows a role choice screen with three tiles: find work, recruit workers and bookkeeping. Each
 * tap first records which tile was hit in clickTab and then sends the role to CommonRepository.
 * The success callback reads clickTab to decide where to go. On success it may sync the
 * bookkeeping role for new users, opens the matching main page or the city picker, logs an event,
 * saves the role and broadcasts a role change. The back key is consumed: the first press shows a
 * confirmation dialog, and a later press finishes every activity the IMarKatService lists. The
 * Lottie animations play on resume, pause on pause and are cancelled in finish, which also
 * disposes the request.
 */
package com.torlanex.workimpl.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.ui.cityselector.CitySelectorHelper
import com.torlanex.workimpl.ui.findworkcardb.LabelDataHelper
import com.torlanex.workimpl.viewmodel.ChooseRolePlanBViewModel
import com.jz.bookkeepingi.iservice.IBookKeepingService
import com.jz.common.city.bean.CityDataBean
import com.jz.common.compat.service.IMarKatService
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.dialog.TextContentSingleFilledBtWctDialog
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityChooseRolePlanBBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * desc   : 角色选择（B计划）
 */
class ChooseRolePlanBActivity : BasicActivity<ChooseRolePlanBViewModel>() {

    private lateinit var mViewBinding: WorkActivityChooseRolePlanBBinding

    /**
     * Counts how many times the exit dialog has been shown since the last onResume. Any nonzero
     * value makes the next back press exit.
     */
    private var clickCount = 0

    /**
     * Holds only the latest role request, because each chooseRole call overwrites it. finish
     * disposes only this one.
     */
    private var disposable: Disposable? = null

    companion object {

        //存到jlongg里面
        private const val STORE_NAME = "jlongg"
    }

    //是否已发布功能卡
    private var isHaveWorkCard: Boolean = false
    override fun createViewModel(): ChooseRolePlanBViewModel {
        return ViewModelProvider(this).get(ChooseRolePlanBViewModel::class.java)
    }

    /**
     * 之前选择的是哪个用户类型。0 默认，1 找工作，2 招工人
     */
    private var beforeRole = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WorkActivityChooseRolePlanBBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()

        // A missing extra falls back to false or 0, so the screen acts as if no work card exists
        // and no role was chosen before.
        isHaveWorkCard = intent.getBooleanExtra("isHaveWorkCard", false)
        beforeRole = intent.getIntExtra("beforeRole", 0)

        initEvent()

        AppMarKEventUtil.initialize().visitPage("/role/select")
    }

    private fun initEvent() {
        // Both clWork and clRecord send role 1, and only clickTab tells them apart. It must be set
        // before chooseRole because the callback reads it.
        mViewBinding.clWork.setOnClickListener {
            clickTab = 1
            chooseRole(1)

            AppMarKEventUtil.initialize()
                .clickButton("/role/select", "我想找工作", 3, "main", 2)
        }
        mViewBinding.clBoss.setOnClickListener {
            clickTab = 2
            chooseRole(2)

            AppMarKEventUtil.initialize()
                .clickButton("/role/select", "我想招工人", 4, "main", 1)
        }
        mViewBinding.clRecord.setOnClickListener {
            clickTab = 3
            chooseRole(1)

            AppMarKEventUtil.initialize()
                .clickButton("/role/select", "我想记工记账", 5, "main")
        }
    }

    private var clickTab = 0 //0未点击  1找工作  2招工人 3记账
    private fun chooseRole(role: Int) {
        // Results are observed on the main thread because the callback navigates and finishes the
        // activity. The loading transformer is tied to this activity. A response that is not a
        // success does nothing.
        disposable = CommonRepository.chooseUserRole(role, 1)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingCountProcessTransformer<RespRoot<String>>(ActivityLoadingCountProcessor(this, null)))
            .subscribe { respRoot ->
                if (respRoot.success()) {
                    val isNewUser = UserManager.isNewUser()
                    // Only a new user who taps tab 1 or 2 syncs the role, as clickTab 1 to 1 and 2
                    // to 2. Tab 3 never writes it. An existing nonzero account role is kept.
                    if (isNewUser && (clickTab == 1 || clickTab == 2)) {
                        //新用户且账本角色未设置时，同步保存到账本
                        val iService =
                            ServiceHelper.getServiceProvider(IBookKeepingService::class.java)
                        if (iService != null && iService.getAccountRole() == 0) {
                            iService.saveAccountRole(if (clickTab == 1) 1 else 2)
                        }
                    }
                    // Role 1 with tab 1 opens find-work if a card exists. Otherwise it opens the
                    // city picker and stays open. Role 1 from tab 3 opens bookkeeping, and role 2
                    // opens find-worker.
                    when (role) {
                        1 -> {
                            if (clickTab == 1) {
                                if (isHaveWorkCard) {
                                    CommonARouterNavigationUtils.openAppMainPageToFindWork()
                                    finish()
                                } else {
                                    selectorCity()
                                }
                            } else {
                                //记账
                                CommonARouterNavigationUtils.openAppMainPageToRecordAccount()
                                finish()
                            }
                        }

                        2 -> {
                            CommonARouterNavigationUtils.openAppMainPageToFindWorker()
                            finish()
                        }

                    }

                    //埋点
                    val afterRole = if (beforeRole == 1) {
                        2
                    } else if (beforeRole == 2) {
                        1
                    } else {
                        0
                    }
                    val eventRole = if (role == 1) {
                        2
                    } else {
                        1
                    }
                    AppMarKEventUtil.initialize().chooseRole("/role/select", afterRole, eventRole)

                    //更新用户角色
                    UserManager.saveUserRole(role)

                    //通知角色变更
                    CommonDataBusManager.postRoleChange(2)
                }
            }
    }

    /**
     * 选择期望找工作城市
     */
    private var mLastSelectedCityCodeList = ArrayList<String>()
    private fun selectorCity() {
        // The cached codes load only while the list is empty. A second opening within this
        // activity therefore preselects the last choice.
        if (mLastSelectedCityCodeList.isEmpty()) {
            mLastSelectedCityCodeList = LabelDataHelper.getCacheCityCode()
        }
        // A result that is not OK returns early and leaves both the list and the cache unchanged.
        CitySelectorHelper.openPage(this, false, false, 8, "newUserExpectedCity", mLastSelectedCityCodeList) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@openPage
            }
            val data = result.data
            val cityDataList = data?.getSerializableExtra("cityDataList") as ArrayList<CityDataBean>?
            mLastSelectedCityCodeList.clear()
            if (cityDataList != null) {
                for (cityData in cityDataList) {
                    mLastSelectedCityCodeList.add(cityData.code)
                    // Runs once per city with the list so far, so after the loop the cache holds
                    // every returned code.
                    LabelDataHelper.setCacheCityCodeData(mLastSelectedCityCodeList)
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        mViewBinding.lottieViewWork.pauseAnimation()
        mViewBinding.lottieViewWorker.pauseAnimation()
        mViewBinding.lottieViewRecord.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Resetting here means that after leaving and returning, back shows the dialog again
        // instead of exiting.
        clickCount = 0
        mViewBinding.lottieViewWork.playAnimation()
        mViewBinding.lottieViewWorker.playAnimation()
        mViewBinding.lottieViewRecord.playAnimation()
    }

    override fun configDefaultStatusBarColor(): Boolean {
        return false
    }

    /**
     * super is never called, so back never closes the screen directly.
     */
    override fun onBackPressed() {
        if (clickCount > 0) {
            exitApp()
        } else {
            showDialog()
        }
    }

    /**
     * If the service is unavailable or its list is null, nothing is finished.
     */
    private fun exitApp() {
        //退出应用
        ServiceHelper.getServiceProvider(IMarKatService::class.java)?.activityList?.let {
            for (activity in it) {
                activity.finish()
            }
        }
    }

    /**
     * The button only dismisses the dialog. clickCount rises as soon as the dialog is shown,
     * whatever the user does next.
     */
    private fun showDialog() {
        TextContentSingleFilledBtWctDialog.Builder {
            TextContentSingleFilledBtWctDialog(this@ChooseRolePlanBActivity)
        }.setContentText("先选择您的用途\n可以为您提供精准的工作或工人\n快速满足您的需求")
            .setBottomBtText("继续选择")
            .setTitleText("确认退出")
            .setOnDialogViewClickListener { popup, _ ->
                popup.dismissPopup()
            }
            .build()
            .show()
        clickCount++
    }

    /**
     * Overriding finish covers every call to it, including those in the role callback. The exit
     * animation slides out to the top instead of using the default.
     */
    override fun finish() {
        super.finish()
        disposable?.dispose()
        mViewBinding.lottieViewWork.cancelAnimation()
        mViewBinding.lottieViewWorker.cancelAnimation()
        mViewBinding.lottieViewRecord.cancelAnimation()
        overridePendingTransition(
            0,
            R.anim.scaffold_slide_out_to_top
        )
    }

}
