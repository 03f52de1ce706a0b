/*
 * Shows the page reached after a record is completed: a header built from intent extras, and a
 * paged list of jobs fetched through the view model. onCreate inflates the binding, hands the view
 * model to subscribeUI, reads the extras, and only then builds the views and requests page 1,
 * because initView and loadData use the fields that getIntentData fills. loadData asks the view
 * model for page mPage, and the rows come back through mFitJobLiveData. subscribeData then
 * replaces the list, appends to it, shows an empty layout or ends paging. Load-more raises mPage
 * before each request, so the observer's page checks refer to the page just asked for.
 */
package com.torlanex.workimpl.ui.diverting

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.ui.findwork.AppBarStateChangeListener
import com.jz.ad.interstitial.InterstitialAdManager
import com.jz.ad.interstitial.InterstitialAdUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityDivertBinding

import java.util.ArrayList
import java.util.Random
import kotlin.math.abs

/**
 * 分流引导页
 */
class DivertPageActivity: BasicActivity<DivertPageViewMode>() {
    private lateinit var mViewBinding:WorkActivityDivertBinding
    /**
     * Created when the activity is constructed, before onCreate runs; initView attaches it to
     * rvWorkInfo.
     */
    private val mJobListAdapter = DiverPageJobListAdapter(this)
    private var mInterstitialAdManager: InterstitialAdManager? = null
    /**
     * 1 means a work record was completed and any other value an account record; it is read from
     * record_type with 1 as the default and only picks the completion text.
     */
    private var mRecordType = 1
    private var mCityCode = ""
    private var mCityName = ""
    private var mWorkTypeId = ""
    private var mWorkTypeNames: ArrayList<String>? = null
    /**
     * Page of the latest request, starting at 1; the observer treats page 1 as a fresh load and
     * any later page as an append.
     */
    private var mPage = 1

    override fun createViewModel(): DivertPageViewMode {
        return DivertPageViewMode(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setStatusBar, which hands viewStatusBar to ImmersionBar.
        mViewBinding = WorkActivityDivertBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        subscribeUI(mViewModel)
        setStatusBar()
        // Extras are read before initView and loadData because both use the city, work type and
        // record type fields.
        getIntentData()
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the interstitial ad manager from the lifecycle only if one was created.
        mInterstitialAdManager?.also {
            lifecycle.removeObserver(it)
        }
    }

    /**
     * 设置状态栏
     */
    fun setStatusBar() {
        // The navigation bar takes the theme's light color with dark icons, and the status bar
        // uses dark text over viewStatusBar.
        val navigationBarColor = ThemeUtils.getThemeColor(this, R.attr.scaffold_theme_light_1_color)
        ImmersionBar.with(this)
            .navigationBarColorInt(navigationBarColor)
            .navigationBarDarkIcon(true)
            .statusBarView(mViewBinding.viewStatusBar)
            .statusBarDarkFont(true)
            .init()
    }

    fun getIntentData() {
        // Missing string extras become empty strings, so later checks test for empty rather than
        // null; work_type_names can still be null.
        mRecordType = intent.getIntExtra("record_type", 1)
        mCityCode = intent.getStringExtra("city_code") ?: ""
        mCityName = intent.getStringExtra("city_name") ?: ""
        mWorkTypeId = intent.getStringExtra("work_type_code") ?: ""
        mWorkTypeNames = intent.getStringArrayListExtra("work_type_names")
    }

    private fun initView(){
        // 完成提示
        mViewBinding.tvDesc.text = if (mRecordType == 1)
            "记工已完成" else "记账已完成"
        // 引导地址
        if (mCityName.isEmpty()) {
            // With no city name the header reads as nearby within 5 km; with a name the distance
            // views are hidden and the city is shown.
            mViewBinding.cbtvLocation.text = ""
            mViewBinding.tvDesc1.text = "附近"
            mViewBinding.tvDesc2.visibility = View.VISIBLE
            mViewBinding.tvDesc2.text = "5"
            mViewBinding.tvDesc3.visibility = View.VISIBLE
            mViewBinding.tvDesc3.text = "公里内有"
        } else {
            mViewBinding.cbtvLocation.text = mCityName
            mViewBinding.tvDesc1.text = "有"
            mViewBinding.tvDesc2.visibility = View.GONE
            mViewBinding.tvDesc3.visibility = View.GONE
        }
        // Only a non-null, empty name list takes this branch; a null list goes to the else branch,
        // builds no tags and hides the tag view.
        if (mWorkTypeNames?.isEmpty() == true) {
            mViewBinding.tvDesc4.visibility = View.VISIBLE
            // nextInt(1500) returns 0 to 1499, so the shown count runs from 500 to 1999; for
            // example, 700 becomes 1200.
            mViewBinding.tvDesc4.text = Random().nextInt(1500).plus(500).toString()
            mViewBinding.tvDesc5.text = "位老板正在招人"
        } else {
            mViewBinding.tvDesc4.visibility = View.GONE
            mViewBinding.tvDesc5.text = "老板正在招以下工种的工人"
            // Each name becomes a WorkProperty with type -12 for the tag view.
            val workPropertyList = mutableListOf<WorkProperty>()
            mWorkTypeNames?.forEach { workProperty ->
                workPropertyList.add(WorkProperty(name = workProperty, type = -12))
            }
            if (workPropertyList.isEmpty()) {
                mViewBinding.workTypeTagView.visibility = View.GONE
            } else {
                mViewBinding.workTypeTagView.visibility = View.VISIBLE
                // Each tag gets the theme's primary color as text color and the
                // work_detail_tags_bg_ture drawable as background.
                mViewBinding.workTypeTagView.setWorkLabelNoEllipsisView(workPropertyList) { textView, workProperty ->
                    textView.setTextColor(ThemeUtils.getThemeColor(this@DivertPageActivity, R.attr.colorPrimary))
                    textView.background = ContextCompat.getDrawable(this@DivertPageActivity, R.drawable.work_detail_tags_bg_ture)
                }
            }
        }
        // 列表
        mViewBinding.rvWorkInfo.adapter = mJobListAdapter
        mJobListAdapter.setOnItemClickListener(mViewBinding.rvWorkInfo)
        // 添加滑动的监听
        mViewBinding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChangedCallBack(
                appBarLayout: AppBarLayout,
                verticalOffset: Int,
                state: State
            ) {
                // Scrolled share of the total range; for example, offset -90 with range 200 gives
                // 0.45, which shows the title bar, while 0.3 or less hides it. Alpha jumps between
                // 0 and 1 with no fade.
                val ratio: Double = (abs(verticalOffset) * 1.0f / appBarLayout.totalScrollRange).toDouble()
                if (ratio > 0.3) {
                    mViewBinding.titleLayout.alpha = 1f
                    mViewBinding.viewStatusBar.alpha = 1f
                } else {
                    mViewBinding.titleLayout.alpha = 0f
                    mViewBinding.viewStatusBar.alpha = 0f
                }
            }

            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {}
        })
        // 加载更多
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Raised before loading so that loadData requests the next page and the observer
            // treats the result as a later page.
            mPage++
            loadData()
        }

        // 返回
        mViewBinding.ivBack.setOnClickListener {
            // Each button logs a click on /note/complete with its own label and an index from 1 to
            // 3 before it acts.
            AppMarKEventUtil.initialize().clickButton("/note/complete", "返回", 1, "main")
            finish()
        }
        // 去回记工
        mViewBinding.tvGotoRecordWork.setOnClickListener {
            AppMarKEventUtil.initialize().clickButton("/note/complete", "回记工首页", 2, "main")
            CommonARouterNavigationUtils.openAppMainPageToRecordAccount()
        }
        // 看更多好工作
        mViewBinding.tvGotoFindWork.setOnClickListener {
            AppMarKEventUtil.initialize().clickButton("/note/complete", "看更多好工作", 3, "main")
            CommonARouterNavigationUtils.openAppMainPageToFindWork()
        }
        // 页面访问埋点
        AppMarKEventUtil.initialize().visitPage("/note/complete", MarkCompatUtil.getForwardPage())
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Results do not return here; they arrive through mFitJobLiveData in subscribeData.
        mViewModel.getWorkListData(mCityCode, mWorkTypeId, mPage)
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.mFitJobLiveData.observe(this) { workList ->
            mViewBinding.refreshLayout.finishLoadMore()
            if (workList.isNullOrEmpty()) {
                // An empty first page shows the empty layout and turns off load-more; an empty
                // later page marks the end of the data.
                if (mPage == 1) {
                    mJobListAdapter.setEmptyView(this, R.layout.work_divert_page_empty_layout)
                    mViewBinding.refreshLayout.setEnableLoadMore(false)
                } else {
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Page 1 goes through addNewDataList, while later pages are added with addData.
                if (mPage == 1) {
                    mJobListAdapter.addNewDataList(workList)
                } else {
                    mJobListAdapter.addData(workList)
                }
            }
        }
    }

    /**
     * 初始化插屏广告
     */
    private fun initInterstitialAd() {
        if (!InterstitialAdUtils.checkShowAd()) return
        if (mInterstitialAdManager == null) {
            mInterstitialAdManager =  InterstitialAdManager(this)
            mInterstitialAdManager?.let {
                lifecycle.addObserver(it)
            }
            mInterstitialAdManager?.addOnAdShownListener {
                InterstitialAdUtils.updateAdShownCount()
            }
        }
        loadInterstitialAd()
    }

    //加载插屏广告
    private fun loadInterstitialAd() {
        mInterstitialAdManager?.loadAd()
    }

    /**
     * Returns false; the status bar is set up in setStatusBar instead.
     */
    override fun configDefaultStatusBarColor(): Boolean {
        return false
    }
}
