/*
 * A bottom-sheet view lets the user type a keyword, fetches AMap input tips limited to one city,
 * and hands the chosen place and a city code to a callback. The host calls setData to supply the
 * start city, coordinates and callback, and setOuterEditTextView to attach the EditText whose
 * changes drive searching; show and hide expand or collapse the sheet. Keystrokes are debounced
 * into runPoiSearch and then startPoiSearch. startPoiSearch resolves province and city names
 * through getSearchCityName, stores them in fields and sends an async query. The reply arrives in
 * onGetInputtips, which turns each tip into a SearchAddressBean sorted by distance. Picking a city
 * in the dialog reruns the search, and item clicks go through clickItemCallback, which checks the
 * region, records history, invokes the callback and resets the view.
 */
package com.torlanex.workimpl.ui.addressselector

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torlanex.workimpl.repo.WorkSearchAddressRepository
import com.torlanex.workimpl.ui.addressselector.adapter.AddressSelectorAdapter
import com.torlanex.workimpl.ui.addressselector.adapter.AddressSelectorHistoryAdapter
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.city.CitySelectorDialog
import com.jz.common.city.CitySelectorParams
import com.jz.common.city.CityUtils
import com.jz.common.city.ICitySelectorListener
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.scaffold.edittext.CommonSearchEditTextContainer
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer
import com.jz.scaffold.setEllipsizeEnd
import com.jz.scaffold.setOnItemClickListener
import com.jz.scaffold.visible
import com.jz.workimpl.R

/**
 * 搜索地址view
 *
 * usePosition: 使用的位置，1 表示来自h5
 *
 */
class WorkSearchAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Inputtips.InputtipsListener {
    /**选中的城市数据*/
    private var selectedCityData: CityDataBean? = null

    /**
     * Receives the city code and the chosen item; it is set by setData and set to null on detach,
     * so a detached view reports nothing.
     */
    private var selectorCallback: ((cityCode: String?, data: SearchAddressBean) -> Unit)? = null
    private var cityName: String? = null
    /**
     * Page counter for results: the debounced search, the keyboard search and clearing the text
     * reset it to 1, and the load-more listener increments it.
     */
    internal var mPageNum: Int = 1

    /**
     * Stores chosen addresses as history: written on non-H5 item clicks, read by
     * showSearchHistoryData and emptied by the clear-history button.
     */
    private val mRepo = WorkSearchAddressRepository()

    private var searchAddressContainer: CommonSearchEditTextContainer? = null
    /**
     * The EditText supplied by the host; its text is the search keyword everywhere, so before
     * setOuterEditTextView is called every keyword read is an empty string and no search starts.
     */
    private var outerEditTextView: EditText? = null
    private var refreshAddressContainer: CommonRefreshLayoutContainer? = null
    private var mAddressSelectorAdapter: AddressSelectorAdapter? = null

    private var viewLine: View? = null
    /**
     * Holds at most one code, because every writer clears it before adding; its first entry wins
     * over selectedCityData in getSearchCityName and is what the city dialog receives as the last
     * selection.
     */
    private val selectedCityCodes: MutableList<String> = mutableListOf()
    private var mCitySelectorDialog: CitySelectorDialog? = null
    private var tvCurrentCity: TextView? = null
    private var usePosition: Int = 0
    /**
     * Latitude and longitude from setData are used only to compute distances, and only when both
     * are greater than zero.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Start city code from setData; item clicks report it only when no city was picked in the
     * dialog.
     */
    private var cityCode: String? = null

    /**
     * Gets the city picked in the dialog (or null) whenever the sheet closes through cancel or an
     * item click.
     */
    private var selectorCityCallback: ((selectCity: CityDataBean?) -> Unit)? = null
    private var fullCityName: String? = null
    private var historyContainer: View? = null
    private var llSearchAddress: LinearLayout? = null
    private var mAddressSelectorHistoryAdapter: AddressSelectorHistoryAdapter? = null
    /**
     * mSearchProvince and mSearchCity are recomputed by getSearchCityName before every query and
     * copied into each result bean built from the reply.
     */
    private var mSearchProvince: String? = null
    private var mSearchCity: String? = null

    /**
     * hide() runs before the containers are set up, so at this point it only collapses the sheet;
     * the outer EditText is still null.
     */
    init {
        inflate(context, R.layout.work_search_address_view, this)
        tvCurrentCity = findViewById(R.id.tv_current_city)
        tvCurrentCity?.setOnClickListener { showCitySelectorDialog() }
        llSearchAddress = findViewById(R.id.ll_search_address)
        hide()
        initSearchEditTextContainer()
        initRefreshLayoutContainer()
    }

    /**
     * Returns an empty string when no outer EditText is attached.
     */
    private fun getMSearchKeyWord(): String {
        return outerEditTextView?.text?.toString() ?: ""
    }

    /**
     * The outer text watcher removes and reposts this runnable with a 500 ms delay on each change,
     * so keystrokes 200 ms apart send only one query, 500 ms after the last keystroke.
     */
    internal val poiRunnable = Runnable {
        runPoiSearch()
    }

    /**
     * Both checks are needed because the query is limited to one city; with an empty keyword or
     * cityName nothing is sent.
     */
    private fun runPoiSearch() {
        if (getMSearchKeyWord().isNotEmpty() && cityName.isNullOrEmpty().not()) {
            mPageNum = 1
            mAddressSelectorAdapter?.setSearchKey(getMSearchKeyWord())
            startPoiSearch(getMSearchKeyWord(), cityName)
        }
    }

    /**
     * Closes the dialog and cancels a pending debounced search, so no query or callback fires
     * after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCitySelectorDialog?.dismiss()
        removeCallbacks(poiRunnable)
        selectedCityCodes.clear()
        //重置回调
        selectorCallback = null
        selectorCityCallback = null
    }

    /**
     * Setting empty text also triggers the outer watcher's empty branch, which resets the page and
     * empties the results; removing focus keeps the keyboard from reopening on the hidden sheet.
     */
    fun hide() {
        llSearchAddress?.let {
            KeyboardUtils.hideKeyboard(it)
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_HIDDEN
            visible(false)
        }
        outerEditTextView?.run {
            setText("")
            setFocusable(false)
            setFocusableInTouchMode(false)
        }
        removeCallbacks(poiRunnable)
    }

    /**
     * Clears leftover text and restores focusability that hide() removed, so the user can type
     * again.
     */
    fun show() {
        llSearchAddress?.let {
            visible(true)
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }

        outerEditTextView?.run {
            setText("")
            setFocusable(true)
            setFocusableInTouchMode(true)
        }

    }

    /**
     * The dialog is built once and reused; its settings (three list levels, an all-district item
     * and a few disabled regions) are applied only when it is first created.
     */
    private fun showCitySelectorDialog() {
        if (null == mCitySelectorDialog) {
            mCitySelectorDialog = CitySelectorDialog(context)
            mCitySelectorDialog?.configCitySelectorParams(
                CitySelectorParams.Builder()
                    .setListLevel(3)
                    .setShowAllDistrictItem(true)
                    .setDisableSelectionCitys(mutableListOf("香港", "澳门", "台湾"))
                    .build()
            )
        }
        mCitySelectorDialog?.showCitySelector(object : ICitySelectorListener {
            // Hands the dialog a copy, so changes the dialog makes to the list do not affect
            // selectedCityCodes.
            override fun lastSelectedCityCodes(): MutableList<String> {
                val cityCodes: MutableList<String> = mutableListOf()
                cityCodes.addAll(selectedCityCodes)
                return cityCodes
            }

            override fun configReachedSelectorMaxNumTips() {

            }

            // Only the first entry is used. An empty selection clears the remembered code but
            // leaves selectedCityData and the search city as they were, and the dialog closes
            // either way.
            override fun selectedCityDataList(cityDataList: MutableList<CityDataBean>) {
                selectedCityCodes.clear()
                if (cityDataList.isNotEmpty()) {
                    val cityData = cityDataList[0]
                    selectedCityCodes.add(cityData.code)
                    selectedCityData = cityData
                    searchCityData(cityData.name, cityData.fullName)
                }
                mCitySelectorDialog?.dismiss()
            }

        })
        mCitySelectorDialog?.show()
    }

    private fun initSearchEditTextContainer() {
        searchAddressContainer =
            findViewById<CommonSearchEditTextContainer>(R.id.search_address_container).apply {
                // Cancel collapses the sheet, clears the inner field and then reports the city
                // picked in the dialog, the same ending an item click has.
                setOnSearchCancelClickListener {
                    hide()
                    searchAddressContainer?.clearEditText()
                    //如果有选中城市，则回传选中状态
                    returnCityData()
                }
                setOnTextChangedListener(object : JgjTextWatcher() {
                    override fun onTextChangedPair(s: CharSequence?, start: Int, before: Int, count: Int): Pair<Int?, Int?> {
                        setClearCancelTv()
                        return super.onTextChangedPair(s, start, before, count)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                // The inner field shares the search IME action and the 32-character limit with the
                // outer EditText, and both use onEditorSearchAction.
                editText?.imeOptions = EditorInfo.IME_ACTION_SEARCH
                editText?.filters = arrayOf(InputFilter.LengthFilter(32))
                editText?.setOnEditorActionListener { _, actionId, _ -> onEditorSearchAction(actionId) }
            }
    }

    /**
     * Returning false lets the editor's default action handling continue. The adapter's highlight
     * key is updated even when an empty keyword or city skips the search.
     */
    private fun onEditorSearchAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //键盘搜索
            mPageNum = 1
            mAddressSelectorAdapter?.setSearchKey(getMSearchKeyWord())
            if (!TextUtils.isEmpty(getMSearchKeyWord()) && !TextUtils.isEmpty(cityName)) {
                startPoiSearch(getMSearchKeyWord(), cityName)
            }
        }
        return false
    }

    private fun initRefreshLayoutContainer() {
        viewLine = findViewById(R.id.view_line)
        mAddressSelectorAdapter = AddressSelectorAdapter(context)
        refreshAddressContainer = findViewById<CommonRefreshLayoutContainer>(R.id.refresh_address_container)?.apply {
            setEmptyView(R.layout.work_search_empty_view)
            showEmptyView()
            // Pull-to-refresh and load-more are switched off at setup, so the load-more listener
            // runs only if load-more is enabled again.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
            bindAdapter(mAddressSelectorAdapter!!)
            addOnLoadMoreListener {
                if (getMSearchKeyWord().isNotEmpty()) {
                    mPageNum++
                    startPoiSearch(getMSearchKeyWord(), cityName)
                }
            }
            // The bounds check ignores clicks on positions past the current list. City code order:
            // the code of the city picked in the dialog, else cityCode from setData. If setData
            // gave code A and the dialog picked B, B is reported.
            recyclerView?.setOnItemClickListener { _, position ->
                val data: MutableList<SearchAddressBean> = mAddressSelectorAdapter?.dataList ?: mutableListOf()
                if (position >= data.size) {
                    return@setOnItemClickListener
                }
                val itemData = data[position]
                val selectedCityCode = if (null == selectedCityData?.code) {
                    cityCode
                } else {
                    selectedCityData?.code
                }
                clickItemCallback(selectedCityCode, itemData)
            }
        }
    }

    /**
     * Skipped entirely for H5. History clicks report an empty city code. Clearing the history
     * empties both the adapter and the stored data, then shows the results container.
     */
    private fun initHistoryViewContainer() {
        if (fromH5()) {
            return
        }
        mAddressSelectorHistoryAdapter = AddressSelectorHistoryAdapter()
        findViewById<RecyclerView?>(R.id.rv_history)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAddressSelectorHistoryAdapter
            setOnItemClickListener { _, position ->
                val data: MutableList<SearchAddressBean> = mAddressSelectorHistoryAdapter?.dataList ?: mutableListOf()
                if (position >= data.size) {
                    return@setOnItemClickListener
                }
                val itemData = data[position]
                clickItemCallback("", itemData)
            }
        }
        historyContainer = findViewById(R.id.history_container)
        findViewById<View?>(R.id.ll_clear_history)?.setOnClickListener {
            mAddressSelectorHistoryAdapter?.setNewDataList(mutableListOf())
            mRepo.clearHistoryData()
            showOrHideRefreshAddressContainer(true)
            JgjCommonToast.instance().showShortToast(context, "清除成功", 1)
        }
    }

    /**
     * Passes isHide straight to visible(), so true makes the results container visible.
     */
    private fun showOrHideRefreshAddressContainer(isHide: Boolean) {
        refreshAddressContainer?.visible(isHide)
        showOrHideViewLine()
    }

    /**
     * Outside H5, an item whose province is a special administrative region is rejected with a
     * toast before anything else, so neither the history nor the callback sees it. Otherwise the
     * callback runs first, then the sheet hides and clears, then returnCityData reports the picked
     * city and forgets it.
     */
    private fun clickItemCallback(selectedCityCode: String?, itemData: SearchAddressBean) {
        if (!fromH5()) {
            val provinceName = itemData.provinceName
            //原生需要判断 如果选择的是的香港、澳门、台湾 则提示暂时没有改区域服务
            if (CityUtils.isSpecialAdministrativeRegion(provinceName)) {
                JgjCommonToast.instance().showShortToast(context, R.string.common_no_service_in_area, -3)
                return
            }
            //原生：历史记录
            mRepo.storeHistoryData(itemData)
        }
        selectorCallback?.invoke(selectedCityCode, itemData)
        hide()
        searchAddressContainer?.clearEditText()
        //如果有选中城市，则回传选中状态
        returnCityData()
    }

    /**
     * Ignored while the view is GONE. Only the code list, label and search city change;
     * selectedCityData keeps its value.
     */
    fun setSelectedCityData(cityDataBean: CityDataBean) {
        if (View.GONE == visibility) {
            return
        }
        selectedCityCodes.clear()
        selectedCityCodes.add(cityDataBean.code)
        searchCityData(cityDataBean.name, cityDataBean.fullName)
    }

    /**
     * A null name does nothing. If the label already contains the name (label "Foo City", name
     * "Foo"), nothing changes and no search runs; otherwise the label and both names are updated
     * and the search reruns when there is a keyword.
     */
    private fun searchCityData(cityName: String?, fullCityName: String?) {
        if (cityName != null) {
            val currentCity = tvCurrentCity?.text
            //如果当前城市名称跟点击的城市名称相同，则不搜索
            if (currentCity?.contains(cityName) == true) {
                return
            }
            tvCurrentCity?.text = cityName
            tvCurrentCity?.setEllipsizeEnd(6)
            this.cityName = cityName
            this.fullCityName = fullCityName
            //重新查询搜索条件，并进行 高德搜索
            if (getMSearchKeyWord().isNotEmpty()) {
                startPoiSearch(getMSearchKeyWord(), cityName)
            }
        }
    }

    /**
     * Returns the city name for the query and, as a side effect, fills mSearchCity and
     * mSearchProvince from the city data repository.
     */
    private fun getSearchCityName(cityName: String?): String {
        // 根据选中的城市编码确定搜索所用的城市及省份名称
        var currentCityName = cityName
        if (fullCityName.isNullOrEmpty().not()) {
            currentCityName = fullCityName
        }
        // A code from selectedCityCodes wins over the code of selectedCityData; with neither, the
        // name-based branch below runs.
        val cityCode = if (selectedCityCodes.isNotEmpty()) {
            selectedCityCodes[0]
        } else {
            selectedCityData?.code
        }
        if (cityCode.isNullOrEmpty().not()) {
            val currentCityBean = CityDataRepo.getCityByCityCode(cityCode)
            val parentCode = currentCityBean?.parentCode
            val name = currentCityBean?.name
            // A special city, or a code whose parent is a province, is treated as the city itself.
            // A special city is also its own province; otherwise the parent's full name becomes
            // the province.
            if (CityUtils.isSpecialCity(name) || CityUtils.isProvince(parentCode)) {
                if (CityUtils.isSpecialCity(name)) {
                    mSearchCity = currentCityBean?.fullName
                    mSearchProvince =
                        if (CityUtils.isSpecialAdministrativeRegion(name)) {
                            // For a special administrative region the province is blanked and the
                            // city name gets one of two literal suffixes, chosen by comparing the
                            // name with a fixed literal.
                            mSearchCity = if ("台湾" == name) "$name${"省"}" else "${name}特别行政区"
                            ""
                        } else mSearchCity
                } else {
                    mSearchCity = currentCityBean?.fullName
                    val provinceCityBean = CityDataRepo.getCityByCityCode(parentCode)
                    mSearchProvince = provinceCityBean?.fullName

                }
                return mSearchCity ?: ""
            }
            // Here the code's parent is not a province, so the code is taken as a district. For
            // district D under city C under province P, mSearchCity becomes C's full name and
            // mSearchProvince P's.
            val cityBean = CityDataRepo.getCityByCityCode(parentCode)
            mSearchCity = cityBean?.fullName

            val provinceBean = CityDataRepo.getCityByCityCode(cityBean?.parentCode)
            mSearchProvince = provinceBean?.fullName
            return mSearchCity ?: ""

        } else {
            // Without a code, the full name (if set) or the given name is used directly, and the
            // province is looked up by that name; if the lookup yields no code, mSearchProvince
            // keeps its previous value.
            mSearchCity = currentCityName
            if (currentCityName.isNullOrEmpty()) {
                return ""
            }
            val tmpCode = CityDataRepo.getCityCode(currentCityName)
            if (tmpCode.isNotEmpty()) {
                val cityBean = CityDataRepo.getCityByCityCode(tmpCode)
                mSearchProvince = if (CityUtils.isSpecialCity(cityBean?.name)) {
                    cityBean?.fullName
                } else {
                    CityDataRepo.getCityByCityCode(cityBean?.parentCode)?.fullName
                }
            }
        }
        return currentCityName ?: ""
    }

    /**
     * Each call creates a new Inputtips with this view as the listener. The province and city
     * fields are set before the request, so beans built from the reply carry those names.
     */
    private fun startPoiSearch(keyWork: String, cityName: String?) {
        // A search replaces the history, so the results container is made visible first.
        if (refreshAddressContainer?.visibility == View.GONE) {
            showOrHideRefreshAddressContainer(true)
        }
        val searchCityName = getSearchCityName(cityName)
        // 初始化查询
        val inputTips = Inputtips(context, InputtipsQuery(keyWork, searchCityName).apply {
            cityLimit = true //限制在当前城市
        })
        inputTips.setInputtipsListener(this@WorkSearchAddressView)
        inputTips.requestInputtipsAsyn() //异步查询
    }

    /**
     * Only rCode 1000 is treated as success; any other code, or a null list, puts an empty list in
     * the container. Tips without a point are dropped.
     */
    override fun onGetInputtips(tipList: MutableList<Tip>?, rCode: Int) {
        val dataSource: MutableList<SearchAddressBean> = mutableListOf()
        if (rCode == 1000) {
            // 正确返回
            tipList?.filter { it.point != null }?.map {
                dataSource.add(getSearchAddressBean(it))
            }
            if (dataSource.size > 1) {
                // Sorts by ascending distance: 500, 120, 0 becomes 0, 120, 500.
                dataSource.sortWith(Comparator { o1, o2 -> o1.distance - o2.distance })
            }
        }
        refreshAddressContainer?.setData(dataSource, true)
        showOrHideViewLine()
    }

    private fun getSearchAddressBean(tip: Tip): SearchAddressBean {
        // Straight-line distance truncated to Int; when either coordinate is not positive every
        // result gets 0, so the sort keeps the reply order.
        val distance = if (latitude > 0.0 && longitude > 0.0) {
            AMapUtils.calculateLineDistance(
                LatLng(tip.point.latitude, tip.point.longitude),
                LatLng(latitude, longitude),
            ).toInt()
        } else {
            0
        }
        val district = tip.district
        return SearchAddressBean().also {
            it.title = tip.name
            it.provinceName = mSearchProvince
            it.cityName = mSearchCity
            // Strips the leading region names from the district. When province and city are equal
            // only the province is removed; otherwise province + city is removed, so province "P",
            // city "C", district "PCD" gives "D".
            it.adName = if (mSearchProvince == mSearchCity) {
                district.replaceFirst(mSearchProvince ?: "", "")
            } else {
                district.replaceFirst("$mSearchProvince" + mSearchCity, "")
            }
            it.district = district
            it.address = tip.address
            it.latLonPoint = tip.point
            it.distance = distance
        }
    }

    /**
     * Shows the results container when the history is empty, otherwise fills the history adapter;
     * H5 has no history.
     */
    private fun showSearchHistoryData() {
        if (fromH5()) {
            return
        }
        val historyList = mRepo.getHistoryData()
        showOrHideRefreshAddressContainer(historyList.isEmpty())
        if (historyList.isNotEmpty()) {
            mAddressSelectorHistoryAdapter?.setNewDataList(historyList)
        }
    }

    /**
     * 如果有选中城市，则回传选中状态
     */
    private fun returnCityData() {
        selectorCityCallback?.invoke(selectedCityData)
        selectedCityData = null
    }

    private fun initOuterEditTextView() {
        outerEditTextView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty keyword clears the results and resets paging at once; otherwise the search
            // is debounced through poiRunnable.
            override fun afterTextChanged(s: Editable?) {
                if (getMSearchKeyWord().isEmpty()) {
                    mPageNum = 1
                    refreshAddressContainer?.setRefreshData(mutableListOf())
                    refreshAddressContainer?.refreshLayout?.setEnableLoadMore(false)
                    showOrHideViewLine()
                } else {
                    removeCallbacks(poiRunnable)
                    postDelayed(poiRunnable, 500)
                }
            }
        })
        outerEditTextView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        outerEditTextView?.filters = arrayOf(InputFilter.LengthFilter(32))
        outerEditTextView?.setOnEditorActionListener { _, actionId, _ -> onEditorSearchAction(actionId) }
    }

    /**usePosition 为 1 时表示来自h5*/
    private fun fromH5(): Boolean {
        return usePosition == 1
    }

    /**
     * Each call adds a new text watcher to the given EditText, so it should be called once per
     * EditText.
     */
    fun setOuterEditTextView(outerEditTextView: EditText) {
        this.outerEditTextView = outerEditTextView
        initOuterEditTextView()
    }

    /**
     * Stores the inputs. With no code the label shows cityName; with a code it remembers the code
     * as selected and shows the name the repository gives for that code. Ends by hiding the
     * results container.
     */
    fun setData(usePosition: Int, //使用的位置，1 表示来自h5
                latitude: Double,
                longitude: Double,
                cityName: String?,
                cityCode: String?,
                selectorCallback: (cityCode: String?, data: SearchAddressBean) -> Unit) {
        this.usePosition = usePosition
        this.latitude = latitude
        this.longitude = longitude
        this.cityCode = cityCode
        this.cityName = cityName
        this.selectorCallback = selectorCallback
        tvCurrentCity?.text = if (cityCode.isNullOrEmpty()) {
            cityName
        } else {
            selectedCityCodes.clear()
            selectedCityCodes.add(cityCode)
            CityDataRepo.getCityName(cityCode)
        }
        tvCurrentCity?.setEllipsizeEnd(6)

        showOrHideRefreshAddressContainer(false)
    }

    /**
     * Kept until detach; returnCityData invokes it.
     */
    fun setSelectorCityCallback(selectorCityCallback: ((selectCity: CityDataBean?) -> Unit)) {
        this.selectorCityCallback = selectorCityCallback
    }

    private fun showOrHideViewLine() {
    }

    companion object {
        private const val TAG = "WorkSearchAddressView"
    }
}
