/*
 * Hosts a city picker screen that sets up a shared city selector view from a type string in the
 * launching intent. It then either returns the chosen cities as an activity result or, in the
 * new-user expected-city flow, passes them on to a work-type picker. onCreate inflates the layout
 * and asks the view model for all city data. Only when mAllCityLiveData emits does
 * initCitySelector read the intent, build CitySelectorParams and start the selector with a
 * listener. Selection state lives in activity fields: earlier city codes for pre-selection, and
 * the work types chosen downstream, which are also cached through LabelDataHelper.
 */
package com.torlanex.workimpl.ui.cityselector

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.components.filter.ExclusionHotWorkTypeFilter
import com.torlanex.workimpl.ui.findworkcardb.LabelDataHelper
import com.torlanex.workimpl.ui.findworkcardb.PublishWorkerHelperTask
import com.torlanex.workimpl.util.worktype.WorkTypeSelectorUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.common.city.CitySelectorParams
import com.jz.common.city.ICitySelectorListener
import com.jz.common.city.bean.CityDataBean
import com.jz.common.voice.VoiceRecognizerUtil
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityCitySelectorBinding
import kotlin.annotation.AnnotationRetention

/**
 * Description：选择城市
 */
class CitySelectorActivity : BasicActivity<CitySelectorViewModel>() {
    private lateinit var mViewBinding: WorkActivityCitySelectorBinding

    /**
     * Stays empty until initCitySelector runs, so a back press before city data arrives falls
     * through to the default behaviour, even in the expected-city flow.
     */
    @CitySelectorType
    private var mCitySelectorType: String = ""

    /**
     * Read from the "mNewUserBackWay" extra and used only as an argument to
     * PublishWorkerHelperTask.
     */
    private var mNewUserBackWay: Boolean = false

    // 是否属于返回
    private var mBackPressed: Boolean = false

    /**
     * Read from the "from" extra (default 0) and only passed on to PublishWorkerHelperTask.
     */
    private var from: Int = 0

    /**
     * Handed to the selector through lastSelectedCityCodes for pre-selection; each
     * initCitySelector call fills it from the intent.
     */
    private val selectedCityCodes: MutableList<String> = mutableListOf()

    /**
     * Keeps the work types chosen across repeated openings of the work-type page, seeded from the
     * cache only while empty.
     */
    private val selectedWorkTypes: MutableList<WorkTypeDto> = mutableListOf()

    override fun createViewModel(): CitySelectorViewModel {
        return ViewModelProvider(this)[CitySelectorViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding = WorkActivityCitySelectorBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        initView()

        // The selector itself is configured later, in the mAllCityLiveData observer, so the intent
        // is not read until city data arrives.
        mViewModel.getAllCityData()
    }

    override fun subscribeData() {
        super.subscribeData()
        // Every emission runs initCitySelector again, rebuilding the params and restarting the
        // selector.
        mViewModel.mAllCityLiveData.observe(this) {
            initCitySelector()
        }
    }

    /**
     * 返回按钮
     */
    override fun onBackPressed() {
        // 新手期望工作城市页返回，获取已选城市数据
        if (mCitySelectorType == CitySelectorType.NEW_USER_EXPECTED_CITY) {
            // The flag is set before asking the view for data because selectedCityDataList checks
            // it to choose between finishing with a result and opening the work-type page.
            mBackPressed = true
            getBackPressedCityData()
            return
        }
        super.onBackPressed()
    }

    private fun initView() {
        mIStatusBar.setStatusBarColor(R.color.scaffold_fg_light_1)

        mViewBinding.cityNavbarView.setOnNavbarLeftClickListener {
            // Routing the navbar button through onBackPressed makes the expected-city interception
            // apply to it as well.
            onBackPressed()
        }

        // 点击触发语音输入
        mViewBinding.viewVoiceInput.setOnClickListener {
            mViewBinding.viewCitySelector.showVoiceRecognizerDialog()
        }
    }

    private fun setTitleText(text: String) {
        mViewBinding.cityNavbarView.setNavbarTitleText(text)
    }

    private fun initCitySelector() {
        // 城市选择类型
        mCitySelectorType = intent.getStringExtra("citySelectorType") ?: ""
        // 是否单选模式，默认单选
        val singleMode = intent.getBooleanExtra("singleMode", true)

        mNewUserBackWay = intent.getBooleanExtra("mNewUserBackWay", false)
        from = intent.getIntExtra("from", 0)

        // 上次选择的城市
        val lastSelectedCityCodeList = intent.getSerializableExtra("selectedCityCodeList") as ArrayList<String>?
        // 如果是单选模式且上次选择的城市超过1个，则只显示第1个
        if (lastSelectedCityCodeList != null) {
            // Example: in single mode the codes [A, B, C] keep only A, while multi mode or a
            // one-element list keeps every code; a null extra leaves the list empty.
            if (singleMode && lastSelectedCityCodeList.size > 1) {
                selectedCityCodes.add(lastSelectedCityCodeList[0])
            } else {
                selectedCityCodes.addAll(lastSelectedCityCodeList)
            }
        }

        // 参数构建
        var platformCitySelectorParams: CitySelectorParams?
        when (mCitySelectorType) {
            // Three-level list; multi-select allows 9 in total, split into at most 3 provinces, 6
            // cities and 9 districts, and the source string differs between single and multi mode.
            CitySelectorType.FIND_WORK -> {
                val findWorkBuilder = CitySelectorParams.Builder().apply {
                    // 是否展示全省选项
                    setShowAllProvinceItem(true)
                    // 是否展示全市选项
                    setShowAllCityItem(true)
                    // 是否展示全县或区选项
                    setShowAllDistrictItem(true)
                    // 城市列表级别 2为省和市级别，3为省市区级别
                    setListLevel(3)
                    // 是否展示搜索城市View
                    setShowSearchCityView(true)

                }

                if (!singleMode) {
                    findWorkBuilder.apply {
                        // 设置城市选择最大数量（SelectorMaxNum）
                        setSelectorMaxNum(9)
                        // 设置选择省的数量（SelectorProvinceMaxNum）
                        setSelectorProvinceMaxNum(3)
                        // 设置选择市的数量（SelectorCityMaxNum）
                        setSelectorCityMaxNum(6)
                        // 设置县或区的数量（SelectorDistrictMaxNum）
                        setSelectorDistrictMaxNum(9)
                        // 设置最大数量固定回显源（Source）
                        setSource("find_work")
                    }
                } else {
                    //  单选模式
                    findWorkBuilder.setSource("single_find_work")
                }

                platformCitySelectorParams = findWorkBuilder.build()
            }

            // Stops at city level (list level 2) and shows no all-district item; multi-select
            // allows 6 in total, with at most 3 provinces and 6 cities.
            CitySelectorType.FIND_WORKER -> {
                val findWorkerBuilder = CitySelectorParams.Builder().apply {
                    setShowAllProvinceItem(true)
                    setShowAllCityItem(true)
                    setListLevel(2)
                    setShowSearchCityView(true)
                }
                if (!singleMode) {
                    findWorkerBuilder.apply {
                        setSelectorMaxNum(6)
                        setSelectorProvinceMaxNum(3)
                        setSelectorCityMaxNum(6)

                        // 设置最大数量固定回显源（Source）
                        setSource("find_worker")
                    }
                } else {
                    // 单选模式
                    findWorkerBuilder.setSource("single_find_worker")
                }
                platformCitySelectorParams = findWorkerBuilder.build()
            }

            // 选择期望工作地
            CitySelectorType.NEW_USER_EXPECTED_CITY -> {
                // Only this branch sets its own title; it always allows up to 5 cities and ignores
                // singleMode, although the single-mode trimming of earlier codes above still
                // applies.
                setTitleText("请选择期望工作地")

                platformCitySelectorParams = CitySelectorParams.Builder()
                    // 设置城市选择最大数量
                    .setSelectorMaxNum(5)
                    // 设置开关“展示搜索城市View”
                    .setShowSearchCityView(true)
                    // 设置“搜索城市View”开关，缓存输入的搜索关键字（搜索框）
                    .setCacheSearchCityKeyword(true)
                    .setSource("other_multiple")
                    // 设置底部固定操作区「确认按钮」的文字内容
                    .setBottomActionConfirmBtnText("确定期望工作地")
                    // 设置底部固定操作区「已选择内容」的区域标题内容
                    .setBottomActionTitleText("已选择的期望工作地")
                    // 设置定位开关的提示
                    .setOpenLocationTips("快速选择期望工作地")
                    .build()
            }

            else -> {
                // 全国 - 省市区
                platformCitySelectorParams = CitySelectorParams.Builder()
                    // 是否展示全省选项
                    .setShowAllProvinceItem(true)
                    // 是否展示全市选项
                    .setShowAllCityItem(true)
                    // 创建级别(2以省市级别为末级，3以省市区级别为末级)
                    .setListLevel(3)
                    // 是否展示全县或区选项
                    .setShowAllDistrictItem(true)
                    .build()
            }
        }

        mViewBinding.viewCitySelector.initParamsConfig(platformCitySelectorParams)
        // The listener links the selector back to this activity: it supplies pre-selected codes,
        // receives the final selection and decides how limit tips are shown.
        mViewBinding.viewCitySelector.start(object : ICitySelectorListener {
            /**
             * 把最近一次选中的城市编码交给城市选择器，用于选中回显。
             */
            override fun lastSelectedCityCodes(): MutableList<String> {
                // Returns the activity's own list rather than a copy.
                return selectedCityCodes
            }

            /***
             * 成功选择城市后，拿到最底级别的城市数据集合
             */
            override fun selectedCityDataList(cityDataList: MutableList<CityDataBean>) {
                // 新手期望工作城市
                if (mCitySelectorType == CitySelectorType.NEW_USER_EXPECTED_CITY) {
                    // The first confirmation opens the work-type page and keeps this screen open;
                    // after a back press, the current selection, possibly empty, is returned and
                    // the screen finishes.
                    if (!mBackPressed) {
                        openWorkTypeSelectorPage(cityDataList)
                    } else {
                        // 返回数据
                        val resultIntent = Intent()
                        resultIntent.putExtra("cityDataList", ArrayList(cityDataList))
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                    return
                }

                // Outside the expected-city flow, an empty selection produces no result and the
                // page stays open.
                if (cityDataList.isEmpty()) {
                    return
                }

                val resultIntent = Intent()
                // "cityData" carries only the first entry for single-choice callers, and
                // "cityDataList" carries all entries as an ArrayList.
                resultIntent.putExtra("cityData", cityDataList[0])
                resultIntent.putExtra("cityDataList", ArrayList(cityDataList))
                setResult(RESULT_OK, resultIntent)
                finish()
            }

            /***
             * 是否显示默认的最大城市数量选择限制提示。
             * 不需要相关提示返回false。否则为true。
             */
            override fun showDefaultMultipleSelectorMaxNumTips(maxNum: Int): Boolean {
                // The default limit tip is used for every type except expected-city, which shows
                // its own toast instead; for example, maxNum 5 gives a message naming 5 places.
                val isShow = mCitySelectorType != CitySelectorType.NEW_USER_EXPECTED_CITY
                if (!isShow) {
                    JgjCommonToast.instance()
                        .showShortToast(this@CitySelectorActivity, "最多只能选择${maxNum}个期望工作地，删除后再试", -3)
                }
                return isShow
            }

            override fun configReachedSelectorMaxNumTips() {
            }

        })

        // Voice input is wired only when the search view is enabled; the generic else branch
        // leaves that option unset.
        if (platformCitySelectorParams.showSearchCityView) {
            VoiceRecognizerUtil.performVoiceInputView(this, mViewBinding.viewVoiceInput)
        }

        // Runs after the selector has started and relies on mCitySelectorType having been set
        // above.
        checkLocation()
    }

    private fun getBackPressedCityData() {
        mViewBinding.viewCitySelector.getBackPressedCityData()
    }

    private fun openWorkTypeSelectorPage(cityDataList: List<CityDataBean>) {
        // The cache is consulted only when nothing has been chosen yet; later openings reuse the
        // list updated by the callback.
        if (selectedWorkTypes.isEmpty()) {
            if (!LabelDataHelper.getCacheWorkType().isNullOrEmpty()) {
                selectedWorkTypes.addAll(LabelDataHelper.getCacheWorkType())
            }
        }

        WorkTypeSelectorUtils.newUserShowWorkTypePage(
            this,
            ExclusionHotWorkTypeFilter(),
            selectedWorkTypes,
            PublishWorkerHelperTask(cityDataList, mNewUserBackWay, from)
        ) {
            // Clearing first replaces the previous choice rather than appending to it; the result
            // is then cached, so a later launch starts from it.
            selectedWorkTypes.clear()
            selectedWorkTypes.addAll(it)
            LabelDataHelper.setCacheWorkTypeData(selectedWorkTypes)
        }
    }

    /**
     * 调用公共组件定位开关弹框。如果已有定位权限，那么不会打开定位开关弹框。
     */
    private fun checkLocation() {
        val isHaveGpsPermission = XPermissionUtils.getInstance().isHaveGpsPermission(this)
        // With GPS permission already granted, no location prompt is shown at all.
        if (isHaveGpsPermission) {
            return
        }
        // SEARCH_WORK reuses the FIND_WORK wording; NEW_USER_EXPECTED_CITY and unknown types get
        // an empty string, which is still passed to openLocation.
        val locationToast: String = when (mCitySelectorType) {
            CitySelectorType.FIND_WORK -> {
                "为了更精准向您推荐附近的招聘信息，提高您的效率，需要获取您的位置信息。"
            }

            CitySelectorType.FIND_WORKER -> {
                "为了更精准向您推荐附近的牛人信息，提高您的效率，需要获取您的位置信息。"
            }

            CitySelectorType.SEARCH_WORK -> {
                "为了更精准向您推荐附近的招聘信息，提高您的效率，需要获取您的位置信息。"
            }

            else -> ""
        }
        mViewBinding.viewCitySelector.openLocation(locationToast)
    }

    /**
     * Source retention means the annotation only marks the intended values at compile time; at
     * runtime the type is a plain String compared with ==.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class CitySelectorType {
        companion object {
            /**
             * 找工人
             */
            const val FIND_WORKER = "findWorker"

            /**
             * 找工作
             */
            const val FIND_WORK = "findWork"

            /**
             * 找工作搜索
             */
            const val SEARCH_WORK = "searchWork"

            /**
             * 新用户期望工作城市
             */
            const val NEW_USER_EXPECTED_CITY = "newUserExpectedCity"

        }
    }


}
