/*
 * A horizontal filter bar with city, work-type, staff-composition and sort entries plus a
 * voice-input button, shown when the worker search returns no results. Each tap records the
 * clicked view id and passes it to one host listener. Only the city entry opens a page itself; for
 * the others the host calls back into showSelectWorkType or showStaffComposeFilterPopup. Each show
 * method stores the selection, builds a comma-joined code string, sets the matching label, reports
 * the label through the title listener and, unless isCallBack is false, reports the code through
 * its selection listener.
 */
package com.torlanex.workimpl.ui.findworker.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.sortfilter.SortFilterBean
import com.torlanex.workimpl.bean.workerlist.WorkerFilterData
import com.torlanex.workimpl.ui.cityselector.CitySelectorHelper
import com.torlanex.workimpl.widget.sortfilter.popup.SortFilterPopup
import com.torlanex.workimpl.widget.sortfilter.popup.SortFilterRepo
import com.jz.basic.tools.StringUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonLocationInfo
import com.jz.scaffold.getActivity
import com.jz.workimpl.R

//找工人-人员筛选头部组件-无返回结果时显示
class FilterWorkerEmptyView : LinearLayout {
    //当前选择的城市code
    private var mLastSelectedCityCode: String? = null
    /**
     * Codes passed to the city selector as its preselection; rebuilt from mLastSelectedCityCode
     * before the page opens and refilled from the page's result.
     */
    private val mLastSelectedCityCodeList = arrayListOf<String>()

    //记录最近一次选择城市列表数据
    private val mLastSelectCityDataList = ArrayList<CityDataBean>()

    //当前选择的工种code
    private var mLastSelectedWorkTypeCode: String? = null

    //记录最近一次选择工种列表数据
    private val mLastSelectWorkTypeList = ArrayList<WorkTypeDto>()

    //当前选中的筛选类型
    private var currentClickViewId: Int? = null       //当前点击的view的id

    /**
     * Created on the first showStaffComposeFilterPopupDelay call and reused after that, so its
     * listeners are attached only once.
     */
    private var staffComposeFilterPop: SortFilterPopup? = null   //人员构成筛选弹框显示的ui组件
    private var staffComposeSortFilterBean: SortFilterBean? = null      //人员构成筛选项数据
    /**
     * Falls back to 0 when the bean is null; passed to setSelectData so the popup marks the
     * current option.
     */
    private var mStaffComposeCode: Int = 0      //人员构成code

    /**
     * Each listener field holds a single callback, and the matching add method replaces any
     * earlier one.
     */
    private var mOnItemClickListener: ((Int) -> Unit)? = null    //筛选栏item点击事件回调监听器

    private var mOnCityCodeSelectedListener: ((String?) -> Unit)? = null   //当前城市code选择回调

    private var mOnWorkTypeCodeSelectedListener: ((String?) -> Unit)? = null   //当前工种code选择回调

    private var mOnStaffComposeCodeSelectedListener: ((Int) -> Unit)? = null   //人员构成code选择回调

    private var mOnFilterSelectViewTitleListener: ((String?) -> Unit)? = null   //筛选view选择回调

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        // Inflation must come before initView, because initView looks up the child views with
        // findViewById.
        inflate(context, R.layout.work_filter_worker_empty_input_voice_view, this)
        initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes the popup together with the view, so it does not stay open after the bar leaves
        // the window.
        staffComposeFilterPop?.dismiss()
    }

    private fun initView() {
        //选城市布局点击事件
        findViewById<View>(R.id.cl_work_area)?.setOnClickListener {
            showCitySelectorPage()
            // Tapping the city entry both opens the selector page and notifies the host, unlike
            // the other entries, which only notify the host.
            setOnItemClickCallback(R.id.cl_work_area)
            AppMarKEventUtil.initialize().clickButton("/find/worker", 0, "城市", "main", 6)
        }
        //选工种布局点击事件
        findViewById<View>(R.id.cl_work_type)?.setOnClickListener {
            setOnItemClickCallback(R.id.cl_work_type)
            AppMarKEventUtil.initialize().clickButton("/find/worker", 0, "工种", "main", 7)
        }
        //人员构成选择布局
        findViewById<View>(R.id.cl_staff_compose)?.setOnClickListener {
            setOnItemClickCallback(R.id.cl_staff_compose)   //设置筛选item回调
            AppMarKEventUtil.initialize().clickButton("/find/worker", 0, "人员构成", "main", 8)
        }
        //综合选择布局
        findViewById<View>(R.id.cl_work_sort)?.setOnClickListener {
            setOnItemClickCallback(R.id.cl_work_sort)   //设置筛选item回调
            AppMarKEventUtil.initialize().clickButton("/find/worker", 0, "综合", "main", 9)
        }
        //语音搜索按钮点击事件
        findViewById<View>(R.id.iv_voice_input)?.setOnClickListener {
            setOnItemClickCallback(R.id.iv_voice_input)        //设置筛选item回调
        }
    }

    /** 设置每个筛选item的点击回调 */
    private fun setOnItemClickCallback(itemId: Int) {
        // Stored so that showStaffComposeFilterPopup can check which entry was tapped last; the
        // popup's dismiss listener clears it.
        currentClickViewId = itemId
        mOnItemClickListener?.invoke(itemId)
    }


    //显示城市选择页面
    private fun showCitySelectorPage() {
        // When no code has been stored yet, the list keeps its earlier contents. A stored value of
        // "a,b" becomes two entries, and a value with no comma becomes one.
        mLastSelectedCityCode?.let {
            mLastSelectedCityCodeList.clear()
            if (it.contains(",")) {
                val list = it.split(",")
                mLastSelectedCityCodeList.addAll(list)
            } else {
                mLastSelectedCityCodeList.add(it)
            }
        }

        CitySelectorHelper.openPageFromFindWorker(
            getActivity(),
            true, mLastSelectedCityCodeList
        ) {
            // A cancelled page leaves the current city selection and the listeners untouched.
            if (it.resultCode != Activity.RESULT_OK) {
                return@openPageFromFindWorker
            }
            val data = it.data
            // If the extra is missing, the list below is cleared and showSelectCity receives null,
            // which falls back to the national entry.
            val cityDataArray = data?.getSerializableExtra("cityDataList") as ArrayList<CityDataBean>?
            mLastSelectedCityCodeList.clear()
            cityDataArray?.forEach {
                mLastSelectedCityCodeList.add(it.code)
            }
            //更新UI
            showSelectCity(cityDataArray)
            // Sends the chosen city codes to event tracking; the array is null when the result
            // held no list.
            AppMarKEventUtil.initialize().searchRegion("/recruit/info/region", cityDataArray?.map { it.code }?.toTypedArray())
        }
    }

    //显示工种
    fun showSelectWorkType(workTypeList: List<WorkTypeDto>?, isCallBack: Boolean = true) {
        // Replaces the previous selection instead of merging with it; a null argument clears it.
        mLastSelectWorkTypeList.clear()
        workTypeList?.let {
            mLastSelectWorkTypeList.addAll(it)
        }
        //最终显示的文字
        val showWorkTypeName = when {
            // Three types give "已选3个岗位". A single type whose name is null shows the same text as
            // an empty selection.
            mLastSelectWorkTypeList.size > 1 -> "已选${mLastSelectWorkTypeList.size}个岗位"
            mLastSelectWorkTypeList.size == 1 -> mLastSelectWorkTypeList[0].name ?: "全部岗位"     //只选择一个工种，正常显示。选择多个工种，暂时用"已选xx个岗位"替代
            else -> "全部岗位"                                                        //没有选择工种，就显示全部
        }

        //当前所有选中工种id
        mLastSelectedWorkTypeCode = if (mLastSelectWorkTypeList.size > 0) {
            // Ids 5 and 8 become "5,8". An empty selection gives "" rather than null.
            StringUtils.joinToString(mLastSelectWorkTypeList, ",") { it.id?.toString() }
        } else ""

        //更新选中的工种文字显示
        mOnFilterSelectViewTitleListener?.invoke(showWorkTypeName)               //通过回调将筛选框内容告知外部
        findViewById<TextView>(R.id.tv_work_type)?.text = showWorkTypeName
        // initCityAndWorkType passes false here so it can report both codes together in one
        // callback.
        if (isCallBack) {
            mOnWorkTypeCodeSelectedListener?.invoke(mLastSelectedWorkTypeCode)
        }
    }


    fun showSelectCity(cityDataBean: CityDataBean?, isCallBack: Boolean = true) {
        // A null bean is ignored and changes nothing.
        cityDataBean ?: return
        val cityDataList = mutableListOf<CityDataBean>().apply {
            add(cityDataBean)
        }
        showSelectCity(cityDataList, isCallBack)
    }

    fun showSelectCity(cityDataList: List<CityDataBean>?, isCallBack: Boolean = true) {
        mLastSelectCityDataList.clear()
        if (!cityDataList.isNullOrEmpty()) {
            mLastSelectCityDataList.addAll(cityDataList)
        }
        // The label is formatted from the list as given, even when it is null or empty, while the
        // code below uses a fallback.
        val cityName = CitySelectorHelper.formatCityName(cityDataList)
        mOnFilterSelectViewTitleListener?.invoke(cityName)               //通过回调将筛选框内容告知外部
        findViewById<TextView>(R.id.tv_work_area)?.text = cityName
        // With a null or empty list, the code comes from the national entry, but
        // mLastSelectCityDataList stays empty.
        val list = cityDataList.takeIf { !it.isNullOrEmpty() } ?: arrayListOf<CityDataBean>().apply {
            add(CityDataRepo.initNationalData())
        }
        mLastSelectedCityCode = StringUtils.joinToString(list, ",") { it.code }
        if (isCallBack) {
            mOnCityCodeSelectedListener?.invoke(mLastSelectedCityCode)
        }
    }

    //显示人员构成选择弹框
    fun showStaffComposeFilterPopup() {
        // Does nothing unless the staff-composition entry was the last one tapped, and never opens
        // a second popup while one is showing.
        if (currentClickViewId != R.id.cl_staff_compose) return
        if (staffComposeFilterPop?.isShowing == true) return
        // Posting defers the popup by 10 ms on this view's message queue instead of showing it
        // right away.
        postDelayed({
            showStaffComposeFilterPopupDelay()
        }, 10)
    }

    fun showStaffComposeFilterText(sortFilterBean: SortFilterBean?) {
        staffComposeSortFilterBean = sortFilterBean
        // A null bean resets the code to 0 and sets the label to null text.
        mStaffComposeCode = sortFilterBean?.code ?: 0
        findViewById<TextView>(R.id.tv_staff_compose)?.text = sortFilterBean?.name
    }

    //显示人员构成选择弹框
    private fun showStaffComposeFilterPopupDelay() {
        if (staffComposeFilterPop == null) {
            staffComposeFilterPop = SortFilterPopup(context, 20)
            // A pick updates the stored bean and label, then reports the name to the title
            // listener and the code to the staff listener.
            staffComposeFilterPop?.setOnCallbackListener {
                staffComposeSortFilterBean = it
                showStaffComposeFilterText(it)
                mOnFilterSelectViewTitleListener?.invoke(it.name)               //通过回调将筛选框内容告知外部
                mOnStaffComposeCodeSelectedListener?.invoke(it.code)
            }
            staffComposeFilterPop?.setOnDismissListener {
                // Closing without a pick falls back to the default bean from SortFilterRepo.
                // Clearing currentClickViewId means a new tap is needed before the popup can open
                // again.
                if (staffComposeSortFilterBean == null) {
                    staffComposeSortFilterBean = SortFilterRepo.getStaffComposeDefaultFilterBean()
                }
                showStaffComposeFilterText(staffComposeSortFilterBean)
                currentClickViewId = null
            }
        }
        // Sets the selected option again on every show, since the popup instance is reused.
        staffComposeFilterPop?.setSelectData(mStaffComposeCode)
        staffComposeFilterPop?.show(this)
    }


    fun getSelectedCityName(): String {
        val cityName = findViewById<TextView>(R.id.tv_work_area)?.text?.toString()
        // The default applies only when the view is missing; an empty label returns "". The two
        // getters below work the same way.
        return cityName ?: "全国"
    }

    fun getSelectedWorkTypeName(): String {
        val workTypeName = findViewById<TextView>(R.id.tv_work_type)?.text?.toString()
        return workTypeName ?: "全部岗位"
    }

    fun getSelectedUserTypeName(): String {
        val userTypeName = findViewById<TextView>(R.id.tv_staff_compose)?.text?.toString()
        return userTypeName ?: "全部"
    }

    /**
     * 初始化头部城市和工种数据
     * @param  callBack:  返回当前选择的城市code和工种code
     * */
    fun initCityAndWorkType(
        filterData: WorkerFilterData,
        callBack: (cityCode: String?, workTypeCode: String?) -> Unit
    ) {
        // Both setters run silently, in this order, and then a single callback receives the codes
        // they produced.
        showSelectCity(filterData.cityDataList, isCallBack = false)
        showSelectWorkType(filterData.workTypeList, isCallBack = false)
        callBack.invoke(mLastSelectedCityCode, mLastSelectedWorkTypeCode)
    }


    /**
     * Only a location with both a name and a code is applied. It goes through the single-bean
     * overload with callbacks enabled, so the city listener fires.
     */
    fun showSelectCity(locationInfo: CommonLocationInfo) {
        val cityName = locationInfo.cityName ?: ""
        val cityCode = locationInfo.cityCode ?: ""
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityCode)) {
            // The first constructor argument is passed as an empty string; only the code and name
            // come from the location.
            val cityDataBean = CityDataBean("", cityCode, cityName)
            showSelectCity(cityDataBean)
        }
    }

    fun getLastSelectWorkTypeList(): MutableList<WorkTypeDto> {
        // Returns the internal list itself, so a caller that changes it also changes this view's
        // stored selection; the city getter below does the same.
        return mLastSelectWorkTypeList
    }

    fun getLastSelectedWorkTypeCode(): String? {
        return mLastSelectedWorkTypeCode
    }

    fun getLastSelectCityDataList(): MutableList<CityDataBean> {
        return mLastSelectCityDataList
    }

    /** 筛选栏item点击事件回调监听器*/
    fun addOnItemClickListener(onItemClickListener: ((Int) -> Unit)) {
        // Replaces any listener set earlier; the add methods below behave the same way.
        mOnItemClickListener = onItemClickListener
    }

    /** 当前城市code选择回调 */
    fun addOnCityCodeSelectedCallListener(onSelectedListener: ((String?) -> Unit)) {
        mOnCityCodeSelectedListener = onSelectedListener
    }

    /** 当前工种code选择回调 */
    fun addOnWorkTypeCodeSelectedCallListener(onSelectedListener: ((String?) -> Unit)) {
        mOnWorkTypeCodeSelectedListener = onSelectedListener
    }

    /** 人员构成code选择回调 */
    fun addOnStaffComposeCodeSelectedCallListener(onSelectedListener: ((Int) -> Unit)) {
        mOnStaffComposeCodeSelectedListener = onSelectedListener
    }

    /** 当前筛选项显示文本选择回调 */
    fun addOnFilterSelectViewTitleListener(onSelectedListener: ((String?) -> Unit)) {
        mOnFilterSelectViewTitleListener = onSelectedListener
    }
}
