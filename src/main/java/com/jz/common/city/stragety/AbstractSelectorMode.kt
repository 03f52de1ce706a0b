/*
 * Base class for the city selector modes. It binds the parent view, search box, tag flow and the
 * province, city and district lists, holds the full city tree and the history city codes, and on
 * initCitySelectorData flags the matching nodes and fills the adapters on the UI thread.
 * bindParentView must run first, because mContext is lateinit and the bottom bar is wired there.
 * addOnCitySelectorListener supplies the history codes, and setAllCityDataList supplies the data
 * that initCitySelectorData walks. Subclasses provide sourceName, the province and district click
 * handling, fuzzyQuery and tag toggling, and read the shared mSelectedItemList and the adapters.
 */
package com.jz.common.city.stragety

import android.content.Context
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.R
import com.jz.common.city.CitySelectorParams
import com.jz.common.city.CityUtils
import com.jz.common.city.ICitySelectorListener
import com.jz.common.city.adapter.CitySelectorAdapter
import com.jz.common.city.adapter.DistractSelectorAdapter
import com.jz.common.city.adapter.ProvinceSelectorAdapter
import com.jz.common.city.adapter.SearchCityAdapter
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.bean.SearchCityDataBean
import com.jz.scaffold.edittext.CommonSearchEditTextContainer
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.setOnItemClickListener
import com.jz.scaffold.tagflow.ITagFlowListener
import com.jz.scaffold.tagflow.TagFlowLayout
import com.jz.scaffold.tintFirstTarget
import com.jz.scaffold.visible
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/**
 * 城市选择器的模式基类
 */
abstract class AbstractSelectorMode : ISelectorMode {

    /**
     * Assigned only in bindParentView; detach, voice popup, tag building, toasts and the secondary
     * title read it, so calling any of them first throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * 城市参数帮助类
     */
    val mSelectorParamsHelper = CitySelectorParamsHelper()

    /**
     * 父容器
     */
    private var mParentView: View? = null

    /**
     * 标签流式布局
     */
    var mTagFlowView: TagFlowLayout? = null
        private set

    /**
     * 顶部搜索框
     */
    var mSearchCityView: CommonSearchEditTextContainer? = null
        private set

    /**
     * 搜索框弹出的列表View
     */
    var mSearchCityRv: RecyclerView? = null
        private set

    /**
     * 搜索弹出框的列表适配器
     */
    var mSearchCityAdapter: SearchCityAdapter? = null
        private set

    /**
     * 省级列表View
     */
    var mProvinceRv: RecyclerView? = null
        private set

    /**
     * 省列表适配器
     */
    var mProvinceAdapter: ProvinceSelectorAdapter? = null
        private set

    /**
     * 市级列表View
     */
    var mCityRv: RecyclerView? = null
        private set

    /**
     * 市列表适配器
     */
    var mCityAdapter: CitySelectorAdapter? = null
        private set

    /**
     * 区级列表View
     */
    var mDistrictRv: RecyclerView? = null
        private set

    /**
     * 区列表适配器
     */
    var mDistractAdapter: DistractSelectorAdapter? = null
        private set

    /**
     * 城市接口数据
     */
    private val mAllCityDataList = CopyOnWriteArrayList<CityDataBean>()

    /**
     * 当前已经选择的城市数据
     */
    val mSelectedItemList = mutableListOf<CityDataBean>()

    /**
     * 用来保存最后修改记录的城市code
     */
    val mHistorySelectedCityCodes = mutableListOf<String>()

    /**
     * 页面回调接口
     */
    var mCitySelectorListener: ICitySelectorListener? = null
        private set

    /**
     * 搜索城市的任务
     */
    private val mSearchCityRunnable = Runnable {
        // The keyword is read when the runnable runs, not when it is posted, so after a burst of
        // edits only the latest text is queried. The base fuzzyQuery is empty, so results only
        // arrive when a subclass overrides it.
        fuzzyQuery(
            mSearchCityView?.getMSearchKeyWork()
        ) { searchCityList ->
            runInUIThread {
                // The callback may fire off the main thread, so the adapter update is posted to
                // the parent view; if no parent is bound, nothing is posted.
                mSearchCityAdapter?.setDataList(searchCityList)
            }
        }
    }

    /**
     * 生命周期销毁
     */
    override fun onDetachedFromWindow() {
        // Drops the listener and all held data. The companion keyword cache is static and is not
        // cleared here, so it survives into the next selector.
        mCitySelectorListener = null
        mSelectedItemList.clear()
        mHistorySelectedCityCodes.clear()
        mAllCityDataList.clear()
        // Cancels a queued search so it cannot touch the adapter after detach.
        mSearchCityView?.removeCallbacks(mSearchCityRunnable)
        // Needs mContext, so bindParentView must have run before detach.
        SelectorModeHelper.release(mContext)
    }

    /**
     * 初始化入参帮助类
     */
    override fun initParamsConfig(citySelectorParams: CitySelectorParams?) {
        // The same helper instance is handed to SelectorModeHelper, so its static helpers read the
        // same configuration as this mode.
        mSelectorParamsHelper.initParamsConfig(citySelectorParams)
        SelectorModeHelper.setCitySelectorParamsHelper(mSelectorParamsHelper)
    }

    /**
     * 未经过任何过滤后的城市数据
     */
    override fun setAllCityDataList(cityDataList: List<CityDataBean>) {
        // Replaces the contents rather than appending; the copy-on-write list lets a walk that is
        // already running finish on the old snapshot.
        mAllCityDataList.clear()
        mAllCityDataList.addAll(cityDataList)
    }

    /**
     * 查询当前的城市数据
     */
    override fun getAllCityDataList(): CopyOnWriteArrayList<CityDataBean> {
        // Returns the live list itself, so callers that mutate it change this mode's data.
        return mAllCityDataList
    }

    /**
     * 父容器
     */
    override fun bindParentView(parentView: View) {
        // The context and parent must be stored before initBottomActionView, which looks its views
        // up inside mParentView.
        this.mContext = parentView.context
        this.mParentView = parentView
        this.initBottomActionView()
    }

    /**
     * 标签流式布局
     */
    override fun bindTagFlowView(tagFlowView: TagFlowLayout?) {
        mTagFlowView = tagFlowView
        // Old tags are dropped so tags from a previous binding do not remain.
        mTagFlowView?.removeAllViews()
        mTagFlowView?.setOnTagFlowListener(object : ITagFlowListener {
            override fun onViewVisible(isVisible: Boolean) {
                // The bottom action bar follows the tag flow's visibility in every mode except
                // single.
                if (sourceName() != "single") {
                    mParentView?.findViewById<View>(R.id.cl_bottom_action)?.visible(isVisible)
                }
            }

            override fun onChildViewCountChange(childCount: Int) {
                if (sourceName() == "other_multiple") {
                    // Remaining count is the absolute gap between the limit and the tag count,
                    // e.g. limit 5 with 3 tags gives 2; with 6 tags abs turns -1 into 1.
                    val nearMaxNumber =
                        abs(mSelectorParamsHelper.getMaxSelectorNum() - childCount)
                    setBottomActionSecondaryTitle(nearMaxNumber)
                }
            }
        })
    }

    /**
     * 顶部搜索框View、城市搜索的List
     */
    override fun bindSearchCityView(
        searchCityView: CommonSearchEditTextContainer?,
        searchCityRv: RecyclerView?
    ) {
        mSearchCityView = searchCityView
        // 初始化搜索城市的EditText
        searchCityView?.run {
            // One flag controls both the search box and its voice button.
            val isShowSearchCityView = mSelectorParamsHelper.getShowSearchCityView()
            visible(isShowSearchCityView)
            setVoiceInputViewVisible(isShowSearchCityView)

            val editText = getEditText()
            editText?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    setSearchCancelViewVisible(hasFocus)
                    // On focus, with keyword caching on, the cached keyword is restored. If the
                    // cache was already used, the backup refills it, so the same keyword comes
                    // back on every focus until cacheSearchCityName stores a new one.
                    if (hasFocus) {
                        if (mSelectorParamsHelper.getCacheSearchCityKeyword()) {
                            if (mSearchCityNameCache.isEmpty()) {
                                // 缓存为空时使用备份的关键字
                                mSearchCityNameCache = mSearchCityNameCacheBackup
                            }
                            if (mSearchCityNameCache.isNotEmpty()) {
                                getEditText()?.setText(mSearchCityNameCache)
                                // Puts the cursor at the end of the restored text.
                                getEditText()?.setSelection(getMSearchKeyWork().length)
                                mSearchCityNameCache = ""
                            }
                        }
                        // Losing focus (e.g. the clearFocus calls below) hides the keyboard
                        // through this listener.
                        KeyboardUtils.showKeyboard(getEditText(), false)
                    } else {
                        KeyboardUtils.hideKeyboard(this)
                    }
                }

            // 禁止回车
            val onKeyListener =
                View.OnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Enter is consumed for both key down and key up, so no newline or editor
                        // action reaches the field.
                        return@OnKeyListener true
                    }
                    false
                }
            getEditText()?.setOnKeyListener(onKeyListener)
            // Cancel first saves the current keyword (if caching is on), then clears the text,
            // which hides the result list through the watcher. Clearing focus then hides the
            // keyboard.
            setOnSearchCancelClickListener {
                if (mSelectorParamsHelper.getCacheSearchCityKeyword()) {
                    cacheSearchCityName(getMSearchKeyWork())
                }
                clearEditText()
                getEditText()?.clearFocus()
                setSearchCancelViewVisible(false)
            }
            setOnTextChangedListener(object : JgjTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // 输入变化后重新查询城市
                    this@run.removeCallbacks(mSearchCityRunnable)
                    // The pending query is removed first, so only the last edit runs one. Empty
                    // text hides the result list and posts nothing.
                    val hasKeyWord = !s.isNullOrEmpty()
                    searchCityRv?.visible(hasKeyWord)
                    if (hasKeyWord) {
                        // Posting queues the query behind the current input handling rather than
                        // running it inside the watcher.
                        this@run.post(mSearchCityRunnable)
                    }
                }
            })
            setOnVoiceInputClickListener {
                showVoiceRecognizerDialog()
            }
        }

        // 搜索框弹框
        mSearchCityRv = searchCityRv
        // The adapter must already be attached and be a SearchCityAdapter or null; any other type
        // makes this cast throw.
        mSearchCityAdapter = mSearchCityRv?.adapter as SearchCityAdapter?
        mSearchCityRv?.let {
            it.setOnItemClickListener { _, position ->
                if (mSearchCityAdapter?.hasEmptyView() == true) {
                    return@setOnItemClickListener
                }
                onSearchCityItemClickListener(position)
                // After the subclass handles the pick, the text is cleared and focus dropped,
                // which hides both the list and the keyboard.
                searchCityView?.clearEditText()
                searchCityView?.getEditText()?.clearFocus()
            }
        }
    }

    /**
     * 省级列表View
     */
    override fun bindProvinceRv(provinceRv: RecyclerView?) {
        mProvinceRv = provinceRv
        // Same cast rule: the attached adapter must be a ProvinceSelectorAdapter or null.
        mProvinceAdapter = mProvinceRv?.adapter as ProvinceSelectorAdapter?
        mProvinceRv?.let {
            it.setOnItemClickListener { _, position ->
                val dataList = mProvinceAdapter?.dataList
                // With no provinces, the city and district columns are emptied so they do not show
                // stale children.
                if (dataList.isNullOrEmpty()) {
                    mCityAdapter?.setDataList(null)
                    mDistractAdapter?.setDataList(null)
                    return@setOnItemClickListener
                }
                // Positions outside the current list are ignored, so subclasses can index dataList
                // directly.
                if (position >= 0 && position < dataList.size) {
                    onProvinceItemClickListener(dataList, position)
                }
            }
        }
    }

    /**
     * 市级列表View
     */
    override fun bindCityRv(cityRv: RecyclerView?) {
        mCityRv = cityRv
        mCityAdapter = mCityRv?.adapter as CitySelectorAdapter?
        mCityRv?.let {
            it.setOnItemClickListener { _, position ->
                val dataList = mCityAdapter?.dataList
                // With no cities, only the district column is emptied.
                if (dataList.isNullOrEmpty()) {
                    mDistractAdapter?.setDataList(null)
                    return@setOnItemClickListener
                }
                if (position >= 0 && position < dataList.size) {
                    onCityItemClickListener(dataList, position)
                }
            }
        }
    }

    /**
     * 区级列表View
     */
    override fun bindDistrictRv(districtRv: RecyclerView?) {
        mDistrictRv = districtRv
        mDistractAdapter = mDistrictRv?.adapter as DistractSelectorAdapter?
        mDistractAdapter?.setSingleModel(sourceName() == "single")
        mDistrictRv?.let {
            it.setOnItemClickListener { _, position ->
                val dataList = mDistractAdapter?.dataList
                if (dataList.isNullOrEmpty()) {
                    return@setOnItemClickListener
                }
                if (position >= 0 && position < dataList.size) {
                    onDistrictItemClickListener(dataList, position)
                }
            }
        }
    }

    /**
     * 页面回调监听
     */
    override fun addOnCitySelectorListener(citySelectorListener: ICitySelectorListener?) {
        // Each new listener starts with an empty selection. Only a non-empty code list replaces
        // the history codes; an empty or null one clears the tag views instead.
        mSelectedItemList.clear()
        if (citySelectorListener?.lastSelectedCityCodes().isNullOrEmpty()) {
            mTagFlowView?.removeAllViews()
        } else {
            mHistorySelectedCityCodes.clear()
            // The non-null assertion holds because the branch is reached only when the codes are
            // neither null nor empty.
            mHistorySelectedCityCodes.addAll(citySelectorListener?.lastSelectedCityCodes()!!)
        }
        this.mCitySelectorListener = citySelectorListener
    }

    /**
     * 回调
     */
    override fun getBackPressedCityData() {

    }

    /**
     * Only empties the collected list; tags and node flags are untouched here, and override
     * members stay open to subclasses.
     */
    override fun clearAllSelectedCityData() {
        mSelectedItemList.clear()
    }

    /**
     * Empty hook that the confirm button calls.
     */
    override fun getMultipleSelectorCityData() {

    }

    /**
     * 主动定位
     */
    override fun locateCallback(parentCityCode: String, cityCode: String) {

    }

    /**
     * Default does nothing, so the search callback never fires unless a subclass overrides it.
     */
    open fun fuzzyQuery(searchCityName: String?, callback: (List<SearchCityDataBean>) -> Unit) {

    }

    /**
     * 初始化城市数据
     */
    override fun initCitySelectorData() {
        // Without data nothing runs: no flags change and the adapters are not refreshed.
        if (mAllCityDataList.isEmpty()) {
            return
        }

        // 选中的城市数据
        if (mHistorySelectedCityCodes.isNotEmpty()) {
            // With three levels, the first history match decides which province and city get
            // flagged so the columns open there. Every later match only feeds mSelectedItemList.
            // For history [c1, d7], where c1 is a city, c1 and its province are flagged and d7 is
            // only collected.
            if (mSelectorParamsHelper.getShowListLevel() == 3) {
                // 省、市、区同时存在
                var isFind = false
                mAllCityDataList.forEach { provinceBean ->
                    // 设置正常的状态
                    provinceBean.isSelected = false
                    provinceBean.list?.forEach { cityBean ->
                        cityBean.isSelected = false
                        if (!isFind) {
                            // 上次没有找到的情况
                            if (mHistorySelectedCityCodes.contains(cityBean.code)) {
                                // 包含历史选中城市的包含
                                provinceBean.isSelected = true
                                // A matching city is passed to addSelectedItemData, which drops it
                                // if it has districts. Its districts are still scanned below in
                                // the same pass.
                                cityBean.isSelected = true
                                addSelectedItemData(cityBean)

                                // 设置标识，表示已经查询到
                                isFind = true
                            }
                            // The district loop runs even once this city has matched, so several
                            // districts of the first matched city can all be flagged.
                            cityBean.list?.forEach { districtBean ->
                                districtBean.isSelected = false
                                if (mHistorySelectedCityCodes.contains(districtBean.code)) {
                                    // 包含历史选中城市的包含
                                    districtBean.isSelected = true
                                    provinceBean.isSelected = true
                                    cityBean.isSelected = true
                                    addSelectedItemData(districtBean)
                                    isFind = true
                                }
                            }
                        } else {
                            // 上次已经找到的情况
                            if (mHistorySelectedCityCodes.contains(cityBean.code)) {
                                // 包含历史选中城市的包含
                                addSelectedItemData(cityBean)
                                // After the first match, a matching city keeps its flag only when
                                // it has no district list. Districts are collected but left
                                // unflagged, and the province is not flagged.
                                cityBean.isSelected = cityBean.list == null
                            }
                            cityBean.list?.forEach { districtBean ->
                                districtBean.isSelected = false
                                if (mHistorySelectedCityCodes.contains(districtBean.code)) {
                                    addSelectedItemData(districtBean)
                                }
                            }
                        }
                    }
                }
            } else {
                // 单独显示省的场景
                var isFind = false
                // Without three levels, only a province's direct children are flagged. A history
                // match on a grandchild flags and collects its parent child instead. For history
                // [d3] under child c2, c2 and its province are flagged and c2 is collected.
                mAllCityDataList.forEach { provinceBean ->
                    provinceBean.isSelected = false
                    provinceBean.list?.forEach { cityOrDistrictBean ->
                        cityOrDistrictBean.isSelected = false
                        if (!isFind) {
                            // 当前未查到
                            if (cityOrDistrictBean.code in mHistorySelectedCityCodes) {
                                // 上次包含当前模型
                                cityOrDistrictBean.isSelected = true
                                provinceBean.isSelected = true
                                addSelectedItemData(cityOrDistrictBean)
                                isFind = true
                            } else {
                                // 如果上次选择的是区级数据，需要向上查找
                                val districtData =
                                    cityOrDistrictBean.list?.find { districtBean -> districtBean.code in mHistorySelectedCityCodes }
                                districtData?.let {
                                    cityOrDistrictBean.isSelected = true
                                    provinceBean.isSelected = true
                                    addSelectedItemData(cityOrDistrictBean)
                                    isFind = true
                                }
                            }
                        } else {
                            // 当前已经查询到
                            if (mHistorySelectedCityCodes.contains(cityOrDistrictBean.code)) {
                                // 包含历史选中城市的包含
                                cityOrDistrictBean.isSelected = true
                                // After the first match, only direct child codes count; grandchild
                                // matches are ignored here.
                                addSelectedItemData(cityOrDistrictBean)
                            }
                        }
                    }
                }
            }
        } else {
            // Without history, every flag is reset; district flags are reset only at three levels.
            mAllCityDataList.forEach { provinceBean ->
                provinceBean.isSelected = false
                provinceBean.list?.forEach { cityBean ->
                    cityBean.isSelected = false
                    if (mSelectorParamsHelper.getShowListLevel() == 3) {
                        cityBean.list?.forEach { districtBean ->
                            districtBean.isSelected = false
                        }
                    }
                }
            }
        }

        // 排序
        sortSelectedItemList()

        // 重置数据
        runInUIThread {
            // Binding is posted so adapters and views are touched on the UI thread after the flags
            // above are set.
            bindAdapterData(mAllCityDataList)
        }
    }

    /**
     * Runs only when the edit text exists; the keyboard is hidden before the popup opens, and the
     * popup receives the live history list.
     */
    override fun showVoiceRecognizerDialog() {
        val editText = mSearchCityView?.getEditText()
        editText?.let {
            // 收起键盘
            KeyboardUtils.hideKeyboard(editText)

            SelectorModeHelper.showVoicePopup(
                mContext,
                mSearchCityView,
                mHistorySelectedCityCodes,
            )
        }

    }

    /**
     * 初始化底部操作栏的View
     */
    private fun initBottomActionView() {
        // Each bottom-bar view is looked up by id inside the parent; a missing id is skipped.
        mParentView?.findViewById<TextView>(R.id.tv_action_title)
            ?.text = mSelectorParamsHelper.getBottomActionTitleText()

        // 清除按钮
        mParentView?.findViewById<TextView>(R.id.tv_action_clear)
            ?.setOnClickListener {
                // 清除所有已经选择的内容
                clearAllSelectedCityData()
            }

        // 确定按钮
        mParentView?.findViewById<Button>(R.id.btn_action_confirm)
            ?.let {
                // Confirm triggers getMultipleSelectorCityData, which is empty in the base class.
                it.text = mSelectorParamsHelper.getBottomActionConfirmBtnText()
                it.setOnClickListener {
                    getMultipleSelectorCityData()
                }
            }
    }

    /**
     * 增加选择数据的model
     */
    private fun addSelectedItemData(cityDataBean: CityDataBean) {
        // Single mode never collects items, so its tag flow stays empty.
        if (sourceName() == "single") {
            // 单选场景，无需把选中的数据加入集合中
            return
        }
        // Outside two levels only leaves are collected: a city with districts is skipped while its
        // district is kept. At two levels every node passed in is added.
        if (mSelectorParamsHelper.getShowListLevel() != 2) {
            if (!cityDataBean.list.isNullOrEmpty()) return
        }
        mSelectedItemList.add(cityDataBean)
    }

    /**
     * 对于选中的城市进行排序
     */
    private fun sortSelectedItemList() {
        // Ordering is delegated to SelectorModeHelper, with the history codes as the reference
        // order.
        SelectorModeHelper.sortSelectedItemList(
            mSelectedItemList,
            mHistorySelectedCityCodes,
        )
    }

    /**
     * 初始化流式布局
     */
    private fun initTagFlowViewData() {
        // Single mode shows no tags.
        if (sourceName() == "single") {
            // 如果是单模型，底部选中的数据
            return
        }

        val tagFlowList = arrayListOf<View>()
        // Iterates a snapshot copy of the selection.
        mSelectedItemList.toMutableList().forEach {
            val itemTagFlowView =
                SelectorModeHelper.getItemTagFlowView(mContext)
            val tagTvView = itemTagFlowView.findViewById<TextView?>(R.id.tv_selected_city)
            tagTvView?.text = it.name
            // The code stored as the tag is read back by the click handler and by
            // getSelectedItemIds.
            itemTagFlowView.tag = it.code
            tagFlowList.add(itemTagFlowView)

            // 点击数据
            itemTagFlowView.setOnClickListener { view ->
                val cityCode = view.tag as? String ?: return@setOnClickListener
                // The tag is removed from the flow before the subclass hook runs, so the hook sees
                // the flow without it.
                mTagFlowView?.removeItem(cityCode)
                onItemTagFlowViewClickListener(cityCode)
            }
        }

        // addItems is skipped when there is nothing to add.
        if (tagFlowList.isNotEmpty()) {
            mTagFlowView?.addItems(tagFlowList)
        }
    }

    /**
     * 对于adapter设置数据
     */
    private fun bindAdapterData(dataList: List<CityDataBean>) {
        // 刷新顶部布局
        initTagFlowViewData()
        // 1、找上次选中的省级，获取列表索引
        val selectedProvinceModel = dataList.find { it.isSelected }
        // -1 means no province was flagged; it is taken before any default is chosen and only
        // controls scrolling and the national branch.
        var selectedProvincePos = -1
        if (selectedProvinceModel != null) {
            selectedProvincePos =
                dataList.indexOf(selectedProvinceModel)
        }

        // 2、获取默认选中的省列表model
        var defaultSelectedProvinceModel = selectedProvinceModel
        // The flagged province is kept only when there is history; otherwise a default is chosen
        // and flagged.
        if (defaultSelectedProvinceModel != null && mHistorySelectedCityCodes.isNotEmpty()) {
            // 不是初始化导致的上次没有选中数据 且 有历史选中数据，直接提交需要选中的对象
        } else {
            // 选中全国或者第一个省 或者 用户未传递选中数据，并替换需要选中的对象
            defaultSelectedProvinceModel = if (mSelectorParamsHelper.getShowAllProvince() && dataList.size > 1) {
                // With the all-province entry shown and more than one province, index 0 is chosen
                // only when the sole history code is national; otherwise index 1, the entry after
                // the first.
                if (mHistorySelectedCityCodes.size == 1 && CityUtils.isNational(mHistorySelectedCityCodes[0])) {
                    dataList.getOrNull(0)
                } else {
                    dataList.getOrNull(1)
                }
            } else {
                dataList.firstOrNull()
            }
            defaultSelectedProvinceModel?.isSelected = true
        }

        // 3、省适配器
        mProvinceAdapter?.setDataList(dataList)
        // Scrolls to the previously flagged province, not to a default chosen above.
        if (selectedProvincePos != -1) {
            mProvinceRv?.scrollToPosition(selectedProvincePos)
        }

        // 4、全国的场景，不显示市级列表
        if (defaultSelectedProvinceModel != null && CityUtils.isNational(defaultSelectedProvinceModel.code)) {
            // In the national case the city column is hidden. Its children fill the district
            // column only outside single mode and only when a province had been flagged.
            if (sourceName() != "single") {
                if (selectedProvincePos != -1) {
                    // 有上次选中的省级model时，直接显示其下级数据
                    mDistractAdapter?.setDataList(defaultSelectedProvinceModel.list)
                }
            }
            mCityRv?.visible(false)
            mDistrictRv?.visible(true)
        } else {
            // 普通场景
            mCityRv?.visible(true)
            mDistrictRv?.visible(true)

            // 5、市适配器
            val cityOrDistrictDataList =
                defaultSelectedProvinceModel?.list // 用户省级model选中的最后的对象，用于获取（市）数据

            // False at two levels or when no city has districts; the children then go straight
            // into the district column.
            if (!checkExistDistrictList(cityOrDistrictDataList)) {
                // 市下面没有区级数据，直接显示在区级列表
                initDistrictListDisableStatus(cityOrDistrictDataList)
                mDistractAdapter?.setDataList(cityOrDistrictDataList)
                return
            }

            if (mHistorySelectedCityCodes.isEmpty()) {
                // Without history, the first city is flagged so the find below resolves to it.
                cityOrDistrictDataList?.getOrNull(0)?.isSelected = true
            }
            mCityAdapter?.setDataList(cityOrDistrictDataList)

            if (cityOrDistrictDataList.isNullOrEmpty()) {
                return
            }
            val selectedCityModel =
                cityOrDistrictDataList.find { it.isSelected }
            var defaultSelectedCityList =
                selectedCityModel?.list // 用户市级model选中的最后的对象，用于获取（区级）数据
            // If the flagged city has no districts, the district column is emptied.
            if (defaultSelectedCityList.isNullOrEmpty()) {
                // 选中的市下面没有区级数据，清空区级列表
                mDistractAdapter?.setDataList(null)
                return
            }

            // 6、区规格
            val defaultSelectedDistrictModel: CityDataBean? =
                defaultSelectedCityList.find { it.isSelected }
            // With no flagged district or no history, districts fall back to the list of city 1
            // when the all-city entry is shown and there are at least two cities, else city 0.
            // With three cities and showAllCity on, cities[1].list is used; it may be null.
            if (defaultSelectedDistrictModel == null || mHistorySelectedCityCodes.isEmpty()) {
                defaultSelectedCityList =
                    if (mSelectorParamsHelper.getShowAllCity() && cityOrDistrictDataList.size > 1) {
                        cityOrDistrictDataList[1].list
                    } else {
                        cityOrDistrictDataList[0].list
                    }
            }
            // The subclass sets disabled states before the list is shown.
            initDistrictListDisableStatus(defaultSelectedCityList)
            mDistractAdapter?.setDataList(defaultSelectedCityList)
        }
    }

    /**
     * 全部UI线程执行
     */
    private fun runInUIThread(runnable: Runnable) {
        // Posts even when already on the main thread, so the work runs later; with no bound parent
        // it never runs.
        mParentView?.post(runnable)
    }

    /**
     * 设置底部操作栏的二级标题
     */
    private fun setBottomActionSecondaryTitle(remainingCount: Int) {
        // The count's text is tinted with the primary color where it first appears in the
        // sentence.
        val resultString =
            "您还可以选择${remainingCount}个".tintFirstTarget(
                remainingCount.toString(),
                ContextCompat.getColor(mContext, R.color.scaffold_primary)
            )

        mParentView
            ?.findViewById<TextView>(R.id.tv_action_secondary_title)
            ?.text = resultString
    }

    /**
     * 判断市级数据下是否存在区级列表
     */
    protected fun checkExistDistrictList(
        cityDataList: List<CityDataBean>?
    ): Boolean {
        val listLevelType = mSelectorParamsHelper.getShowListLevel()
        // At two levels the city column is hidden and the caller treats the children as districts.
        if (listLevelType == 2) {
            runInUIThread { mCityRv?.visible(false) }
            return false
        }
        // 统计存在区级数据的市的数量
        val isCityAndDistrictEmpty = cityDataList?.count { it.list.isNullOrEmpty() == false }
        runInUIThread { mCityRv?.visible(isCityAndDistrictEmpty == null || isCityAndDistrictEmpty != 0) }
        // Visibility is posted but the result is returned at once, so callers act before the
        // column changes.
        return isCityAndDistrictEmpty == null || isCityAndDistrictEmpty != 0
    }

    /**
     * 流式布局已经选择的条目
     */
    protected fun getSelectedItemIds(): List<String> {
        val selectedCityIds = mutableListOf<String>()
        // Codes come back in the flow's child order; children without a String tag are skipped.
        mTagFlowView?.children?.forEach { view ->
            val tagId = view.tag as? String ?: return@forEach
            selectedCityIds.add(tagId)
        }
        return selectedCityIds
    }

    /**
     * 选择城市数量超出限制的提示
     */
    protected fun showSelectedCityLimitedTips() {
        JgjCommonToast.instance().showShortToast(
            mContext,
            "选择城市数量已超出限制",
            -3
        )
    }

    /**
     * 添加或者删除流式布局
     */
    abstract fun addOrRemoveTagFlowView(itemData: CityDataBean)

    /**
     * 省级的listener
     */
    abstract fun onProvinceItemClickListener(dataList: List<CityDataBean>, position: Int)

    /**
     * 市级的listener
     */
    open fun onCityItemClickListener(dataList: List<CityDataBean>, position: Int) {
        // Callers reach this through the bound click listener, which has already checked the
        // position range.
        val itemData = dataList[position]
        // A disabled item returns without any toast.
        if (itemData.isDisabled) {
            // 当前数据选中状态不可修改
            return
        }

        // 判断当前选中的position是否属于不服务的城市列表
        val disableList = mSelectorParamsHelper.getDisableSelectionCityList()
        // A configured entry matches on name, full name or code; a null list gives null, which
        // shows no toast.
        val isDisabledSelectionCity =
            disableList?.any {
                it == itemData.name || it == itemData.fullName || it == itemData.code
            }

        // The base class only warns and returns normally either way, so an override must repeat
        // the check if it needs to stop.
        if (isDisabledSelectionCity == true) {
            JgjCommonToast.instance().showShortToast(
                mContext,
                R.string.common_no_service_in_area,
                -3
            )
        }
    }

    /**
     * 区级的listener
     */
    abstract fun onDistrictItemClickListener(dataList: List<CityDataBean>, position: Int)

    /**
     * 流式条目的点击事件
     */
    open fun onItemTagFlowViewClickListener(cityCode: String) {

    }

    /**
     * 当前只能选择一个区，自动选择区域
     */
    open fun onAutoSelectedDistrictFirstItem(itemCityData: CityDataBean) {
        val distractAdapterData = mDistractAdapter?.dataList
        distractAdapterData?.let {
            // Acts only when the district column holds exactly one item whose code equals the
            // given city's code.
            if (it.size != 1) {
                return
            }
            val districtBean = it[0]
            if (districtBean.code != itemCityData.code) {
                return
            }
            // Only an already-flagged item outside single mode counts as selected. In single mode
            // the click is always replayed, so picking the city selects its lone district.
            val hasExistSelected = districtBean.isSelected && sourceName() != "single"

            if (!hasExistSelected) {
                // 未选中或单选时自动选中该区
                onDistrictItemClickListener(it, 0)
                return
            }
        }
    }

    /**
     * 初始化区级列表不可点击状态
     */
    open fun initDistrictListDisableStatus(districtDataList: List<CityDataBean>?) {

    }

    /**
     * Empty hook for taps on a search result.
     */
    open fun onSearchCityItemClickListener(position: Int) {

    }

    /**
     * The keyword cache is static, so every selector instance in the process shares it.
     */
    companion object {

        /**
         * 搜索框缓存的城市关键字
         */
        private var mSearchCityNameCache: String = ""

        /**
         * 搜索框缓存关键字的备份
         */
        private var mSearchCityNameCacheBackup: String = ""

        /**
         * 缓存上次搜索的关键字
         */
        @JvmStatic
        fun cacheSearchCityName(searchKeyWork: String) {
            // The cache is cleared after it is restored on focus, while the backup keeps the
            // keyword for the next restore.
            mSearchCityNameCache = searchKeyWork
            mSearchCityNameCacheBackup = mSearchCityNameCache
        }
    }
}
