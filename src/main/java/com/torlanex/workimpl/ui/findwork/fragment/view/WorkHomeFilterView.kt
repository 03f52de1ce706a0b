/*
 * Drives the find-work filter bar: three mutually exclusive sort tabs (synthesis, newest, nearby),
 * an area entry and a label entry. A tap reaches onClick, which dispatches by view id to a
 * handler. Sort handlers replace mSelectedSortFilterData, restyle the tabs through
 * changeSortFilterUI and report to the host through callbacks registered with the add* methods.
 * The area entry opens a city picker, or an address picker under nearby sort. Picker results come
 * back through showSelectedCity, showSelectedNearbyCity and showSelectedLabel, which store the
 * selection, update the text and optionally notify; city and label results are also saved through
 * SPCompatUtils. Hosts restore state by calling those same methods with isCallBack set to false.
 */
package com.torlanex.workimpl.ui.findwork.fragment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.sortfilter.SortFilterBean
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.ui.cityselector.CitySelectorHelper
import com.torlanex.workimpl.ui.findwork.util.FindWorkAddressSelectorUtil
import com.torlanex.workimpl.ui.labelfilter.LabelFilterActivity
import com.torlanex.workimpl.ui.labelfilter.WorkLabelsBean
import com.torlanex.workimpl.ui.labelfilter.WorkLabelsForWorkType
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.torlanex.workimpl.util.worklist.WorkFilterInfoUtil
import com.torlanex.workimpl.widget.sortfilter.popup.SortFilterRepo
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.basic.tools.permissionx.listener.PermissionResultListener
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonLocationInfo
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.scaffold.getActivity
import com.jz.scaffold.strokeText
import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFindWorkHomeFilterViewBinding

/**
 * Acts as its own click listener, so the single onClick dispatches all five entries by view id.
 */
class WorkHomeFilterView : ConstraintLayout, View.OnClickListener {
    /**
     * Set once in the constructor; every access goes through safe calls.
     */
    private var mViewBinding: WorkFindWorkHomeFilterViewBinding? = null
    /**
     * Set only when the constructor context is itself a FragmentActivity; other paths fall back to
     * getActivity().
     */
    private var mActivity: FragmentActivity? = null

    // 数据源
    internal var mSelectedSortFilterData: SortFilterBean? = null
    /**
     * Comma-joined codes of the selected cities, or null until showSelectedCity first runs; it is
     * passed to the synthesis and newest callbacks.
     */
    private var mLastSelectedCityCode: String? = null

    // code集合
    private val mLastSelectedCityCodeList = arrayListOf<String>()

    // 选中的城市数据
    private val mLastSelectCityDataList = mutableListOf<CityDataBean>()
    /**
     * Label id produced by getLabelTagId in showSelectedLabel, or null until that runs.
     */
    private var mSelectLabelCode: String? = null
    /**
     * Saved together with the selected labels; a null id is saved as 0.
     */
    private var tabWorkTypeId: Long? = 0

    // 选中的标签数据
    private val mLastSelectedLabelList = arrayListOf<WorkLabelsBean>()

    // 上一次选中的附近城市
    private var mLastSelectNearbyCity: RxBusAddressBean? = null

    // 回调
    private var mOnClickSynthesisListener: ((SortFilterBean?, String?, List<CityDataBean>) -> Unit)? = null
    /**
     * Each callback field holds one listener, and the matching add* method replaces any earlier
     * one.
     */
    internal var mOnClickNearbyListener: ((SortFilterBean?, RxBusAddressBean) -> Unit)? = null
    private var mOnClickNewestListener: ((SortFilterBean?, String?, List<CityDataBean>) -> Unit)? = null
    private var mOnClickVoiceInputListener: (() -> Unit)? = null
    private var mOnCityCodeSelectedListener: ((String, List<CityDataBean>) -> Unit)? = null
    private var mOnNearbyCitySelectedListener: ((RxBusAddressBean) -> Unit)? = null
    private var mOnLabelSelectedListener: ((String?, List<WorkLabelsBean>) -> Unit)? = null
    private var mOnItemClickListener: ((Int) -> Unit)? = null

    /**
     * Both shorter constructors chain to the three-argument one with null attributes and style 0.
     */
    constructor(context: Context) :this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) :this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        // Inflating with this view as parent attaches the layout's children here, so binding the
        // returned root finds them.
        val rootView = View.inflate(context, R.layout.work_find_work_home_filter_view, this)
        mViewBinding = WorkFindWorkHomeFilterViewBinding.bind(rootView)
        if (context is FragmentActivity) {
            mActivity = context
        }
        initViewModel()
        initView()
    }

    private fun initViewModel() {

    }

    private fun initView() {
        mViewBinding?.tvSynthesis?.setOnClickListener(this)
        mViewBinding?.tvNewest?.setOnClickListener(this)
        mViewBinding?.tvNearby?.setOnClickListener(this)
        mViewBinding?.tvWorkArea?.setOnClickListener(this)
        mViewBinding?.tvWorkLabel?.setOnClickListener(this)
        // 初始化默认选项，综合排序
        val sortFilterRepo = SortFilterRepo()
        // Synthesis is the sort in effect until the host or a tap changes it; changeSortFilterUI
        // applies its highlight.
        mSelectedSortFilterData = sortFilterRepo.getSynthesisFilterData()
        changeSortFilterUI()
        // When the config switch is off, the nearby tab is hidden, so its click handler cannot be
        // reached from the UI.
        if (!SetupConfigManager.getFindWorkNearbySwitch()) {
            mViewBinding?.tvNearby?.visibility = GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_synthesis -> {
                clickTvSynthesis()
            }
            R.id.tv_newest -> {
                clickTvNewest()
            }
            R.id.tv_nearby -> {
                clickTvNearby()
            }
            R.id.tv_work_area -> {
                clickTvWorkArea()
            }
            R.id.tv_work_label -> {
                showSelectLabelPage()
                AppMarKEventUtil.initialize().clickButton("/find/work","标签筛选",36,"main")
            }
        }
    }

    private fun clickTvSynthesis() {
        // Tapping the tab that is already selected returns at once, with no callback and no event
        // logged.
        if (mViewBinding?.tvSynthesis?.isSelected == true) {
            return
        }
        mSelectedSortFilterData = SortFilterRepo().getSynthesisFilterData()
        changeSortFilterUI()
        invokeOnClickSynthesisListener()
        AppMarKEventUtil.initialize().clickButton("/find/work","综合",9,"main")
    }

    private fun clickTvNewest() {
        if (mViewBinding?.tvNewest?.isSelected == true) {
            return
        }
        mSelectedSortFilterData = SortFilterRepo().getNewestFilterData()
        changeSortFilterUI()
        invokeOnClickNewestListener()
        AppMarKEventUtil.initialize().clickButton("/find/work","最新",30,"main")
    }

    private fun clickTvNearby() {
        if (mViewBinding?.tvNearby?.isSelected == true) {
            return
        }
        // Nearby does not use the synthesis or newest callbacks; its result goes to
        // mOnClickNearbyListener once a location, or the permission prompt, is known.
        mSelectedSortFilterData = SortFilterRepo().getNearbyFilterData()
        changeSortFilterUI()
        AppMarKEventUtil.initialize().clickButton("/find/work","附近",40,"main")
        // The sort and highlight are switched before this check, so without an activity the tab
        // shows nearby but nothing is reported.
        val activity = getActivity()?: return
        // Without GPS permission, the listener gets a bean carrying only a prompt text, and no
        // location request is made.
        if (!XPermissionUtils.getInstance().isHaveGpsPermission(activity)) {
            mOnClickNearbyListener?.invoke(mSelectedSortFilterData, RxBusAddressBean("开启定位"))
            return
        }
        XPermissionUtils.getInstance().getLoactionPermission(activity,
            XPermissionUtils.getInstance().getLocationInfo(), object : PermissionResultListener {
            override fun GrantedPermission() {
                // The callback is set before startGpsLocation so it is in place for the fix; it
                // reads mSelectedSortFilterData when the fix arrives, so a tab switched in the
                // meantime is the sort that gets passed.
                CommonLocationInfoUtil.getLocationService()?.setLocationCallbackListener { _, locationInfo ->
                    // 定位成功后按附近排序回调
                    locationInfo?.let {
                        mOnClickNearbyListener?.invoke(mSelectedSortFilterData, commonLocationConvert(it))
                    }
                }
                CommonLocationInfoUtil.getLocationService()?.startGpsLocation()
            }

            override fun DeniedPermission() {
    
            }
        })
    }
    
    private fun clickTvWorkArea() {
        // Under nearby sort the entry picks an address; under any other sort it picks cities.
        if (SortFilterRepo.isNearbyFilter(mSelectedSortFilterData?.code)) {
            // Permission is requested only when an activity exists and GPS permission is missing.
            // On grant, the fix is shown as the nearby address and mOnNearbyCitySelectedListener
            // is notified, but no picker opens. With no activity, or with permission already held,
            // the else branch opens the picker.
            if (getActivity() != null && !XPermissionUtils.getInstance().isHaveGpsPermission(getActivity())) {
                XPermissionUtils.getInstance().getLoactionPermission(getActivity(),
                    XPermissionUtils.getInstance().getLocationInfo(),
                    object : PermissionResultListener {
                    override fun GrantedPermission() {
                        CommonLocationInfoUtil.getLocationService()?.setLocationCallbackListener { _, locationInfo ->
                            // 定位成功后展示当前位置
                            locationInfo?.let {
                                showSelectedNearbyCity(it)
                            }
                        }
                        CommonLocationInfoUtil.getLocationService()?.startGpsLocation()
                    }
    
                    override fun DeniedPermission() {
        
                    }
                })
            } else {
                showSelectNearbyCityPage()
                AppMarKEventUtil.initialize().clickButton("/find/work","详细地址选择",41,"main")
            }
        } else {
            showCitySelectorPage()
            AppMarKEventUtil.initialize().clickButton("/find/work","选择城市",32,"main")
        }
        // Runs after every branch above, reporting the area entry's id to the item-click listener.
        setOnItemClickCallback(R.id.tv_work_area)
    }

    private fun invokeOnClickSynthesisListener() {
        // The copy gives the listener its own list, so a later clear() in showSelectedCity does
        // not empty what it received.
        val cityList = mutableListOf<CityDataBean>()
        cityList.addAll(mLastSelectCityDataList)
        mOnClickSynthesisListener?.invoke(mSelectedSortFilterData, mLastSelectedCityCode, cityList)
    }

    private fun invokeOnClickNewestListener() {
        val cityList = mutableListOf<CityDataBean>()
        cityList.addAll(mLastSelectCityDataList)
        mOnClickNewestListener?.invoke(mSelectedSortFilterData, mLastSelectedCityCode, cityList)
    }

    private fun changeSortFilterUI() {
        // These are three independent checks; a code that matches none leaves all styling
        // unchanged. The matching tab is made bold and selected, and the other two are unstroked
        // and deselected.
        if (SortFilterRepo.isSynthesisFilter(mSelectedSortFilterData?.code)) {
            mViewBinding?.tvSynthesis?.setTextBoldDefault()
            mViewBinding?.tvNearby?.strokeText(0f)
            mViewBinding?.tvNewest?.strokeText(0f)

            mViewBinding?.tvSynthesis?.isSelected = true
            mViewBinding?.tvNearby?.isSelected = false
            mViewBinding?.tvNewest?.isSelected = false
        }
        if (SortFilterRepo.isNewestFilter(mSelectedSortFilterData?.code)) {
            mViewBinding?.tvNewest?.setTextBoldDefault()
            mViewBinding?.tvNearby?.strokeText(0f)
            mViewBinding?.tvSynthesis?.strokeText(0f)

            mViewBinding?.tvNewest?.isSelected = true
            mViewBinding?.tvNearby?.isSelected = false
            mViewBinding?.tvSynthesis?.isSelected = false
        }
        if (SortFilterRepo.isNearbyFilter(mSelectedSortFilterData?.code)) {
            mViewBinding?.tvNearby?.setTextBoldDefault()
            mViewBinding?.tvSynthesis?.strokeText(0f)
            mViewBinding?.tvNewest?.strokeText(0f)

            mViewBinding?.tvNearby?.isSelected = true
            mViewBinding?.tvSynthesis?.isSelected = false
            mViewBinding?.tvNewest?.isSelected = false
        }
        // 上下4
        val vertical = DisplayUtils.dp2px(context, 4)
        // 左右12
        val horizontal = DisplayUtils.dp2px(context, 12)
        // The selected tab keeps 12 dp on both sides, while some unselected tabs lose their left
        // padding; under newest, for example, synthesis starts at 0 while nearby keeps 12 dp.
        if (SortFilterRepo.isSynthesisFilter(mSelectedSortFilterData?.code)) {
            mViewBinding?.tvSynthesis?.setPadding(horizontal, vertical, horizontal, vertical)
            mViewBinding?.tvNewest?.setPadding(horizontal, vertical, horizontal, vertical)
            mViewBinding?.tvNearby?.setPadding(0, vertical, horizontal, vertical)
        }
        if (SortFilterRepo.isNewestFilter(mSelectedSortFilterData?.code)) {
            mViewBinding?.tvNewest?.setPadding(horizontal, vertical, horizontal, vertical)
            mViewBinding?.tvSynthesis?.setPadding(0, vertical, horizontal, vertical)
            mViewBinding?.tvNearby?.setPadding(horizontal, vertical, horizontal, vertical)
        }
        if (SortFilterRepo.isNearbyFilter(mSelectedSortFilterData?.code)) {
            mViewBinding?.tvNearby?.setPadding(horizontal, vertical, horizontal, vertical)
            mViewBinding?.tvSynthesis?.setPadding(0, vertical, horizontal, vertical)
            mViewBinding?.tvNewest?.setPadding(0, vertical, horizontal, vertical)
        }
    }

    /**
     * 转换地址（CommonLocationInfo转RxBusAddressBean）
     */
    internal fun commonLocationConvert(locationInfo: CommonLocationInfo): RxBusAddressBean {
        // poiName goes into snippet, which showSelectedNearbyCity puts on the area entry.
        val rxBusAddressBean = RxBusAddressBean()
        rxBusAddressBean.province = locationInfo.provinceName
        rxBusAddressBean.provinceCode = locationInfo.provinceCode
        rxBusAddressBean.cityName = locationInfo.cityName
        rxBusAddressBean.cityCode = locationInfo.cityCode
        rxBusAddressBean.adName = locationInfo.hometownName
        rxBusAddressBean.adCode = locationInfo.hometownCode
        rxBusAddressBean.longitude = locationInfo.longitude
        rxBusAddressBean.latitude = locationInfo.latitude
        rxBusAddressBean.snippet = locationInfo.poiName
        return rxBusAddressBean
    }

    private fun setOnItemClickCallback(viewId: Int) {
        mOnItemClickListener?.invoke(viewId)
    }

    private fun showCitySelectorPage() {
        // Splits the stored joined code, so "a,b" becomes two entries; the picker itself is opened
        // with mLastSelectCityDataList.
        mLastSelectedCityCode?.let {
            mLastSelectedCityCodeList.clear()
            if (it.contains(",")) {
                val codeList = it.split(",")
                mLastSelectedCityCodeList.addAll(codeList)
            } else {
                mLastSelectedCityCodeList.add(it)
            }
        }
        // When mActivity is null, the activity behind a wrapped context is used instead.
        FindWorkAddressSelectorUtil.openAddressSelectorPage(mActivity ?: getActivity() as? FragmentActivity, mLastSelectCityDataList) { cityDataList ->
            showSelectedCity(cityDataList)
        }
    }

    /**
     * Opens only for a FragmentActivity. The picker starts from the last nearby address, and its
     * result is stored and shown.
     */
    private fun showSelectNearbyCityPage() {
        when(val activity = getActivity()) {
            is FragmentActivity -> {
                WorkPublishRecruitUtil.skipNewAddressSelectActivity(
                    activity,
                    mLastSelectNearbyCity) { addressBean ->
                    mLastSelectNearbyCity = addressBean
                    showSelectedNearbyCity(addressBean)
                }
            }
        }
    }

    /**
     * A null address changes nothing. Pass false for isCallBack to restore a saved address without
     * notifying the host.
     */
    fun showSelectedNearbyCity(nearbyCity: RxBusAddressBean?, isCallBack: Boolean = true) {
        nearbyCity ?: return
        // The address shown is the one the address picker opens with
        mLastSelectNearbyCity = nearbyCity
        mViewBinding?.let {
            // A missing snippet shows as empty text.
            it.tvWorkArea.text = nearbyCity.snippet ?: ""
        }
        if (isCallBack) {
            mOnNearbyCitySelectedListener?.invoke(nearbyCity)
        }
    }

    /**
     * Converts the location fix first, then notifies, because isCallBack keeps its default of
     * true.
     */
    fun showSelectedNearbyCity(locationInfo: CommonLocationInfo) {
        showSelectedNearbyCity(commonLocationConvert(locationInfo))
    }
    
    /**
     * Stores the picked cities, shows their name, builds the joined code string, optionally
     * notifies and hands the code to initCityCode, then saves the list.
     */
    fun showSelectedCity(cityDataList: List<CityDataBean>?, isCallBack: Boolean = true, initCityCode: ((String) -> Unit)? = null) {
        // 保存选中的城市信息
        mLastSelectCityDataList.clear()
        if (!cityDataList.isNullOrEmpty()) {
            mLastSelectCityDataList.addAll(cityDataList)
        }
        // A null or empty formatted name leaves the entry showing its placeholder text.
        val cityName = CitySelectorHelper.formatCityNameForFindWork(cityDataList)
        mViewBinding?.let {
            it.tvWorkArea.text = if (cityName.isNullOrEmpty()) "选择城市" else cityName
        }
        // 城市筛选code
        val cityCodeList = if (cityDataList.isNullOrEmpty()) {
            mutableListOf(CityDataRepo.initNationalData())
        } else cityDataList
        val cityCodeStr = cityCodeList.joinToString(separator = ",") { cityBean ->
            cityBean.code
        }
        mLastSelectedCityCode = cityCodeStr
        if (isCallBack) {
            // 初始化时数据回显展示并不需要回调
            mOnCityCodeSelectedListener?.invoke(cityCodeStr, cityCodeList)
        }
        // Receives the string stored just above.
        initCityCode?.let {
            it(mLastSelectedCityCode ?: "0")
        }
        // 保存之前筛选过的城市
        SPCompatUtils.saveFindWorkSelectedCity(cityCodeList)
    }

    /**
     * Opens only for a FragmentActivity. The returned labels are shown, the host is notified, and
     * the filter info is saved.
     */
    private fun showSelectLabelPage() {
        when(val activity = getActivity()) {
            is FragmentActivity -> {
                LabelFilterActivity.start(
                    activity,
                    2,
                    mLastSelectedLabelList,
                    null
                ) { labelList ->
                    showSelectedLabel(labelList)
                    WorkFilterInfoUtil.saveFindWorkFilterInfoInstant()
                }
            }
        }
    }

    /**
     * Replaces the stored labels, shows their text, derives the tag id, optionally notifies and
     * hands the id to initLabelCode, then saves the labels.
     */
    fun showSelectedLabel(labelList: List<WorkLabelsBean>, isCallBack: Boolean = true, initLabelCode: ((String) -> Unit)? = null) {
        mLastSelectedLabelList.clear()
        mLastSelectedLabelList.addAll(labelList)
        mViewBinding?.let {
            it.tvWorkLabel.text =
                LabelFilterActivity.getLabelShowText(labelList)
        }
        val labelCode = LabelFilterActivity.getLabelTagId(labelList)
        mSelectLabelCode = labelCode
        if (isCallBack) {
            // 初始化时数据回显展示并不需要回调
            mOnLabelSelectedListener?.invoke(mSelectLabelCode, labelList)
        }
        // A null label code is handed over as "0".
        initLabelCode?.let {
            it(mSelectLabelCode ?: "0")
        }
        ////// 将标签信息存到缓存 /////
        SPCompatUtils.saveFindWorkSelectedLabel(WorkLabelsForWorkType(labelList, tabWorkTypeId?:0L)) // 保存之前筛选过的标签
    }

    /**
     * Under nearby sort a request to show the label entry is ignored, while hiding it is always
     * applied.
     */
    fun showWorkLabel(isShow: Boolean) {
        // 附近排序下不显示标签
        if (isShow && SortFilterRepo.isNearbyFilter(mSelectedSortFilterData?.code)) {
            return
        }
        mViewBinding?.tvWorkLabel?.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Returns the live internal list, whose contents change the next time showSelectedCity runs.
     */
    fun getLastSelectCityDataList(): List<CityDataBean> {
        return mLastSelectCityDataList
    }

    fun getSelectedCityCode(): String? {
        return mLastSelectedCityCode
    }

    /**
     * Coordinates come from the first selected city; both are null when no city is stored.
     */
    fun getSelectCityLongitude(): String? {
        return mLastSelectCityDataList.firstOrNull()?.longitude
    }

    fun getSelectCityLatitude(): String? {
        return mLastSelectCityDataList.firstOrNull()?.latitude
    }

    /**
     * Returns whatever the area entry shows, which may be a nearby address or the placeholder; the
     * literal fallback applies only when there is no binding.
     */
    fun getSelectedCityName(): String {
        return mViewBinding?.let {
            it.tvWorkArea.text.toString()
        } ?: "全国"
    }

    fun getSelectedLabelName(): String {
        return mViewBinding?.let {
            it.tvWorkLabel.text.toString()
        } ?: "筛选"
    }

    fun getSelectedLabelCode(): String? {
        return mSelectLabelCode
    }

    /**
     * Lets the host set the sort and highlight without triggering any callback or event.
     */
    fun setSelectedSortFilterData(sortFilterBean: SortFilterBean?) {
        mSelectedSortFilterData = sortFilterBean
        changeSortFilterUI()
    }

    fun setTabWorkTypeId(tabWorkTypeId: Long?) {
        this.tabWorkTypeId = tabWorkTypeId
    }

    /**
     * Registers the listener that showSelectedCity calls with the joined codes and the city list.
     */
    fun addOnCityCodeSelectedCallListener(onSelectedListener: (String, List<CityDataBean>) -> Unit) {
        mOnCityCodeSelectedListener = onSelectedListener
    }

    /**
     * Registers the listener that showSelectedNearbyCity calls when isCallBack is true.
     */
    fun addOnNearbyCitySelectedListener(onNearbyCitySelectedListener: ((RxBusAddressBean) -> Unit)?) {
        mOnNearbyCitySelectedListener = onNearbyCitySelectedListener
    }

    fun addOnClickNearbyListener(
        onClickNearbyListener: ((SortFilterBean?, RxBusAddressBean) -> Unit)?
    ) {
        mOnClickNearbyListener = onClickNearbyListener
    }

    fun addOnClickSynthesisListener(onClickSynthesisListener: (SortFilterBean?, String?, List<CityDataBean>) -> Unit) {
        mOnClickSynthesisListener = onClickSynthesisListener
    }

    fun addOnClickNewestListener(onClickNewestListener: (SortFilterBean?, String?, List<CityDataBean>) -> Unit) {
        mOnClickNewestListener = onClickNewestListener
    }

    fun addOnClickVoiceInputListener(onClickVoiceInputListener: () -> Unit) {
        mOnClickVoiceInputListener = onClickVoiceInputListener
    }

    fun addOnLabelSelectedListener(onWorkLabelSelectedListener: (String?, List<WorkLabelsBean>) -> Unit) {
        mOnLabelSelectedListener = onWorkLabelSelectedListener
    }

    /**
     * Registers the listener that clickTvWorkArea calls with the area entry's view id.
     */
    fun addOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        mOnItemClickListener = onItemClickListener
    }
}
