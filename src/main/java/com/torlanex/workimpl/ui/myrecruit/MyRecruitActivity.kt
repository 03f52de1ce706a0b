/*
 * Hosts the recruitment management screen. onCreate sets the bound layout, attaches
 * MyRecruitParentFragment at once, then observes the view model's job-status LiveData before
 * asking the view model to check job status, so a status dialog can refresh the fragment's tabs.
 * The publish button goes through login or a forced auth check, and it records tracking events.
 * Intent extras decide whether a guide dialog appears and whether going back opens the app main
 * page. New intents pass their payload on to the fragment.
 */
package com.torlanex.workimpl.ui.myrecruit

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.torlanex.workimpl.bean.mypublishrecruit.MyPublishRecruitBean
import com.torlanex.workimpl.bean.publishrecruit.TransmitMyRecruitmentInfo
import com.torlanex.workimpl.ui.popup.DialogFindWorkerGuide
import com.torlanex.workimpl.ui.popup.DialogJobInfoStatusOnlyTips
import com.torlanex.workimpl.util.WorkerForceAuthCheckUtil
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.basic.tools.view.ViewUtils
import com.jz.common.compat.service.LoginNavigationService
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.workimpl.databinding.WorkActivityMyRecruitBinding

class MyRecruitActivity : BasicUiActivity() {

    private val vb: WorkActivityMyRecruitBinding by viewBindings()
    private val vm: MyRecruitActivityViewModel by viewModels()
    /**
     * Read once on first access. It is false when the extra is absent, so a plain launch never
     * redirects on back.
     */
    private val fromEnterprise: Boolean by lazy {
        intent.getBooleanExtra("key_from_enterprise", false)
    }

    private val precinctCate: String? by lazy {
        intent.getStringExtra("key_from_enterprise_precinct_cate")
    }

    //父Fragment
    val mParentFragment = MyRecruitParentFragment()
    var shareBean:MyPublishRecruitBean.ProjectListBean?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        subscribeUI(vm)
        initView()
        subscribeData()
        // Called last, so the observer from subscribeData and the committed fragment already exist
        // when a status value is posted.
        vm.checkJobsStatusList()
    }

    private fun subscribeData() {
        vm.mJobStatusLiveData.observe(this) { item ->
            DialogJobInfoStatusOnlyTips(
                this,
                item,
                1) {
                mParentFragment.refreshTab()
            }.show()
        }
    }

    private fun initView() {
        //替换Fragment
        supportFragmentManager.beginTransaction().apply {
            // commitNow runs the transaction synchronously, so mParentFragment is attached before
            // onCreate continues, and state loss is tolerated.
            replace(vb.containerFragment.id, mParentFragment)
        }.commitNowAllowingStateLoss()

        ViewUtils.expendTouchArea(vb.tvReturn, 30)
        vb.tvReturn.setOnClickListener {
            onBackPressed()
        }
        vb.ivHelp.setOnClickListener {
            CommonH5NavigationUtil.jumpToWebView("help/hpDetail?id=223")
        }
        vb.btnPublish.setOnClickListener {
            // The two tracking calls at the end of this listener run in both branches, even when
            // the user is sent to log in.
            if (!UserManager.isLogin()){
                ServiceHelper.getServiceProvider(LoginNavigationService::class.java)?.startLoginActivity()
            } else {
                WorkerForceAuthCheckUtil.checkForceAuth(this) {
                    // Navigation goes ahead only when the auth check reports true; a false result
                    // keeps the user on this screen.
                    if (it) {
                        WorkPublishRecruitUtil.navigationPublishRecruitment(1, 8)
                    }
                }
            }
            "/user/recruit/info".markEventClickButton(0, "发布新职位", "main", 40)
            AppMarKEventUtil.initialize().publishRecruitmentInfo(8, "/user/recruit/info")
        }

        if (precinctCate=="A"){
            when(UserManager.getCompanyAuthStatus()){
                // Only status values 0 and 3 show the guide. Any other status, or a precinct
                // category other than A, shows nothing.
                0,3 -> DialogFindWorkerGuide(this, 3).show()
            }
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The cast gives null when the extra is missing or is not a TransmitMyRecruitmentInfo, and
        // the fragment receives that null.
        mParentFragment.onNewIntent(intent?.getSerializableExtra("bean_object") as? TransmitMyRecruitmentInfo)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        //如果是新版管理端的进来的发布流程,返回的时候直接返回到app 主页
        if (fromEnterprise) {
            CommonARouterNavigationUtils.openAppMainPage("")
        }
    }
}
