/*
 * Runs a job search screen where the user searches by typed text, voice, keyword suggestions,
 * history, hot words or guessed words, and then pages through results filtered by the selected
 * cities and work types. showSearchPage swaps two panels: the search page that holds the
 * suggestion lists, and the result list. Each search path sets searchTxt and markFrom and then
 * calls search(). search() records the history, hides the keyboard, shows the results and calls
 * autoRequestData on the list. The list's refresh and load-more listeners build the request from
 * the activity's own filter fields through requestBody(). Results come back through view model
 * LiveData into subscribeData, which uses page to choose between replacing and appending, and
 * sends an analytics event that resets markFrom.
 */
package com.torlanex.workimpl.ui.searchwork

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexboxLayoutManager
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.searchwork.SearchGuessWordsBean
import com.torlanex.workimpl.bean.searchwork.WorkTextBean
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.components.filter.ExclusionHotWorkTypeFilter
import com.torlanex.workimpl.ui.cityselector.CitySelectorHelper
import com.torlanex.workimpl.util.worktype.WorkTypeSelectorUtils
import com.jz.basic.tools.StringUtils
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.markEventSearchRecruitInfo
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.common.utils.RvAutoLoadOnScrollListener
import com.jz.common.voice.VoiceRecognizerUtil
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.extension.getCompactColor
import com.jz.scaffold.extension.logE
import com.jz.scaffold.extension.toArrayList
import com.jz.scaffold.extension.toJsonString
import com.jz.scaffold.getDp
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivitySearchWorkBinding

class SearchWorkActivity : BasicUiActivity() {

    private val viewBinding by viewBindings<WorkActivitySearchWorkBinding>()
    private val viewModel by viewModels<SearchWorkViewModel>()
    /**
     * Created in initView; the observers reach it through safe calls, so a result that arrives
     * before it exists is dropped.
     */
    private var workAdapter: WorkListSearchAdapter? = null
    /**
     * A 1-based page number sent as "pg". Refresh sets it to 1 and load-more raises it before the
     * request. The workList observer treats page 1 as a new result set.
     */
    private var page: Int = 1

    /**
     * Holds at most five entries, newest first. initData and updateHistory assign a new list to
     * it, so they also pass it to the adapter with setData.
     */
    private var historySearchList = ArrayList<WorkTextBean>()
    private var hotSearchList = ArrayList<WorkTextBean>()
    private var guessSearchList = ArrayList<SearchGuessWordsBean>() // 猜你想搜展示列表，含两个固定推荐
    private var guessResult = ArrayList<SearchGuessWordsBean>() // 猜你想搜
    /**
     * The keyword adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val keywordList = ArrayList<String>()
    private var selectedCities: ArrayList<CityDataBean> = ArrayList()
    private var selectedWorkTypeList: ArrayList<WorkTypeDto> = ArrayList()

    // 排序类型
    private var sortCode: Int = 6

    /**
     * These two entries are always appended last to the guess list. The guess click handler treats
     * ids 1 and 2 as links to H5 pages rather than as search words.
     */
    private val guessDailyBean = SearchGuessWordsBean(1, "日结好工作")
    private val guessReliableBean = SearchGuessWordsBean(2, "靠谱企业好活")

    /**
     * The text sent as "search_text". When it is empty, search() does nothing.
     */
    private var searchTxt: String = ""
    /**
     * Analytics source of the next result event: 1 search button or enter key, 2 history, 3 hot
     * word, 4 keyword suggestion or launch keyword, 5 guessed word, 6 voice. markRecruitInfo sets
     * it back to 0.
     */
    private var markFrom: Int = 0
    private var mVoiceRecognizerDialogHelper: VoiceRecognizerDialogHelper? = null

    /**
     * Removes the voice helper from the lifecycle observers and drops the reference, so it is not
     * kept after the activity ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVoiceRecognizerDialogHelper?.run {
            this@SearchWorkActivity.lifecycle.removeObserver(this)
            mVoiceRecognizerDialogHelper = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        mIStatusBar.setStatusBarColor(R.color.scaffold_fg_light_1)
        // The observers are attached before initData asks the view model for lists. initView runs
        // before initData because initData passes data to the history adapter that initView
        // creates.
        subscribeUI(viewModel)
        subscribeData()
        initView()
        initData()
    }

    private fun subscribeData() {
        // Each emission is a pair of a sign string and a list. The sign is passed to analytics as
        // the plan.
        viewModel.workList.observe(this) { (sign, it) ->
            markRecruitInfo(sign ?: "", it)
            if (page == 1) {
                viewBinding.rcWorkList.refreshLayout.finishRefresh()
                if (it.isNullOrEmpty()) {
                    viewBinding.rcWorkList.showEmptyView()
                } else {
                    viewBinding.rcWorkList.hideEmptyView()
                }
                // Duplicates by work_info.pid are removed only on the first page. For example,
                // pids 5, 5 and 7 show two rows.
                workAdapter?.addNewDataList(it?.distinctBy { bean -> bean.work_info?.pid })

                // A new result set scrolls back to the top.
                viewBinding.rcWorkList.recyclerView.smoothScrollToPosition(0)
                val size = workAdapter?.data?.size ?: 0
                // A first page with five or fewer rows forces a load-more call here instead of
                // waiting for a scroll.
                if (size <= 5) {
                    viewBinding.rcWorkList.refreshLayout.forceAutoLoadMoreNosense()
                }
            } else {
                // An empty later page ends pagination. A non-empty later page is appended as
                // received.
                if (it.isNullOrEmpty()) {
                    viewBinding.rcWorkList.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    viewBinding.rcWorkList.refreshLayout.finishLoadMore()
                    workAdapter?.addData(it)
                }
            }
        }
        viewModel.searchKeyWordResult.observe(this) {
            logE(it.toJsonString())
            keywordList.clear()
            keywordList.addAll(it)
            viewBinding.rvKeyword.adapter?.notifyDataSetChanged()
            // A late suggestion response stays hidden if a search has already switched to the
            // result panel.
            viewBinding.rvKeyword.isVisible = viewBinding.clSearchPage.isVisible && keywordList.isNotEmpty()
        }
        viewModel.searchHotWordResult.observe(this) {
            // Hot words are appended on each emission, not replaced.
            hotSearchList.addAll(it.map { bean ->
                WorkTextBean(bean.keyword)
            })
            viewBinding.rvHot.adapter?.notifyDataSetChanged()
        }
        viewModel.searchGuessWordResult.observe(this) {
            if (!it.isNullOrEmpty()) guessResult.addAll(it)
            // The shown guess list is rebuilt because new guesses may change which three
            // non-history words fit.
            showGuessList()
        }
        viewModel.workListError.observe(this) {
            viewBinding.rcWorkList.run {
                refreshLayout.finishRefresh()
                // A failed later page steps page back. For example, if page 3 fails, page becomes
                // 2, and the next load-more asks for page 3 again.
                if (page > 1) {
                    page--
                    refreshLayout.finishLoadMore()
                }
                val adapterSize = workAdapter?.data?.size ?: 0
                if (adapterSize == 0) {
                    showEmptyView()
                } else {
                    hideEmptyView()
                }
            }
        }
        viewModel.recognitionResultDataLiveData.observe(this) {
            // The pair holds cities first and work types second. Only a non-empty part replaces
            // the current filter, so an empty part keeps what the user had chosen.
            if (it.first.isNotEmpty()) {
                viewBinding.tvWorkArea.text = CitySelectorHelper.formatCityName(it.first)
                selectedCities.clear()
                selectedCities.addAll(it.first)
            }
            if (it.second.isNotEmpty()) {
                viewBinding.tvWorkType.text = selectedWorkTypesText(it.second)
                selectedWorkTypeList.clear()
                selectedWorkTypeList.addAll(it.second)
            }
            // 标记：语音
            markFrom = 6
            // 执行搜索
            performAutoSearch()
        }
    }

    private fun initView() {
        // 语音输入图标
        VoiceRecognizerUtil.performVoiceInputView(this, viewBinding.viewVoiceInput)
        // 返回键
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        // 搜索
        viewBinding.tvSearch.setOnClickListener {
            // The seat numbers for toolbar events are voice 1, city 2, work type 3 and search 6.
            markEvent("搜索", 6)
            // 标记：搜索
            markFrom = 1
            // 执行搜索
            performAutoSearch()
        }
        // 清除历史
        viewBinding.tvClear.setOnClickListener {
            // Clears history in memory and in storage. The guess list is then rebuilt, because
            // words hidden for being in history may now appear.
            historySearchList.clear()
            SPCompatUtils.setHistorySearchWork(null)
            viewBinding.rvHistory.adapter?.notifyDataSetChanged()
            viewBinding.clLatest.isVisible = historySearchList.isNotEmpty()
            showGuessList()
        }
        // 清空输入框内容
        viewBinding.ivClear.setOnClickListener {
            // Switches back to the search page before clearing the text, then focuses the input
            // and opens the keyboard.
            showSearchPage(true)
            viewBinding.etInput.setText(null)
            keyboard(true)
        }
        // 语音输入
        viewBinding.ivVoice.setOnClickListener {
            showVoiceRecognizerDialog()
        }
        viewBinding.viewVoiceInput.setOnClickListener {
            showVoiceRecognizerDialog()
        }
        // 工作城市
        viewBinding.clWorkArea.setOnClickListener {
            markEvent("城市", 2)
            CitySelectorHelper.openPageSearchWork(
                mActivity = this,
                isMustChoice = true,
                selectedCodeList = if (selectedCities.map { it.code }.isEmpty()) {
                    arrayListOf("0")
                } else {
                    ArrayList(selectedCities.map { it.code })
                }
            ) {
                // On success the cities are replaced and the list requests data again with the
                // current searchTxt. If the extra cannot be cast to a list, the city list becomes
                // empty.
                if (it.resultCode == RESULT_OK) {
                    val data = it.data?.getSerializableExtra("cityDataList") as? ArrayList<CityDataBean>
                    val cityDataList = (data ?: emptyList()).toArrayList()
                    viewBinding.tvWorkArea.text = CitySelectorHelper.formatCityName(cityDataList)
                    selectedCities = cityDataList
                    viewBinding.rcWorkList.autoRequestData()
                }
            }
        }
        // 工作种类
        viewBinding.clWorkType.setOnClickListener {
            // Work types already in the list are passed as selected ids. The callback replaces the
            // selection and requests the list again.
            markEvent("工种", 3)
            WorkTypeSelectorUtils.showWorkTypePage(
                activity = this,
                selectWorkTypeIdList = selectedWorkTypeList.mapNotNull { it.id },
                filter = ExclusionHotWorkTypeFilter(),
                callBack = { workTypeList ->
                    selectedWorkTypeList.clear()
                    selectedWorkTypeList.addAll(workTypeList)
                    viewBinding.tvWorkType.text = selectedWorkTypesText(selectedWorkTypeList)
                    viewBinding.rcWorkList.autoRequestData()
                },
            )
        }
        // 关键词
        viewBinding.rvKeyword.run {
            layoutManager = LinearLayoutManager(this@SearchWorkActivity)
            // A suggestion click fills the input and searches at once with the full suggestion
            // text.
            adapter = SearchWorkKeywordAdapter(keywordList) {
                viewBinding.etInput.setText(it)
                markFrom = 4
                viewBinding.rvKeyword.isVisible = false
                searchTxt = it
                search()
            }
            // Touching the suggestion list hides the keyboard. Returning false lets the list still
            // scroll and take clicks.
            setOnTouchListener { v, event ->
                keyboard(false)
                return@setOnTouchListener false
            }

        }
        // 历史记录
        viewBinding.rvHistory.run {
            layoutManager = FlexboxLayoutManager(this@SearchWorkActivity)
            adapter = SearchWorkHistoryAdapter(historySearchList) {
                // Only the displayed text is shortened: a name longer than 10 characters shows its
                // first 7 plus "...". For example, 12 characters show as 7 plus "...", while
                // searchTxt keeps the full name.
                val text: String =
                    if (it.search_name.length > 10) it.search_name.subSequence(0,7).toString() +"..." else it.search_name
                viewBinding.etInput.setText(text)
                markFrom = 2
                searchTxt = it.search_name
                search()
            }
        }
        // 热点搜索
        viewBinding.rvHot.run {
            layoutManager = FlexboxLayoutManager(this@SearchWorkActivity)
            // Hot words are searched and shown in full.
            adapter = SearchWorkHistoryAdapter(hotSearchList) {
                viewBinding.etInput.setText(it.search_name)
                markFrom = 3
                searchTxt = it.search_name
                search()
            }
        }
        // 猜你想搜
        viewBinding.rvGuess.run {
            layoutManager = FlexboxLayoutManager(this@SearchWorkActivity)
            guessSearchList.clear()
            // 添加两个固定推荐的
            guessSearchList.add(guessDailyBean)
            guessSearchList.add(guessReliableBean)
            adapter = SearchWorkGuessAdapter(this@SearchWorkActivity, guessSearchList) {
                // The two fixed entries open an H5 page and send a click event. They do not search
                // or change the history.
                if (it.id == 1 || it.id == 2) {
                    if (it.id == 1) {
                        CommonH5NavigationUtil.jumpToDailyPage("/search")
                    } else {
                        CommonH5NavigationUtil.jumpToReliablePage("/search")
                    }
                    val map = MeerkatMap().append("user_id", UserManager.getUserId().toInt())
                        .append("page", "/search").append("title", it.word)
                        .append("query", "")
                        .append("id", it.id).append("block", "main")
                    AppMarKEventUtil.initialize().clickInfo(map)
                } else {
                    // Other guessed words use the same rule: longer than 10 characters shows 7
                    // plus "...". The full word is stored in history and used as searchTxt.
                    val text: String =
                        if (it.word.length > 10) it.word.subSequence(0, 7).toString() + "..." else it.word
                    viewBinding.etInput.setText(text)
                    markFrom = 5
                    updateHistory(it.word)
                    searchTxt = it.word
                    search()
                }
            }
        }
        // 列表
        workAdapter = WorkListSearchAdapter(this@SearchWorkActivity).apply {
            setSortType(this@SearchWorkActivity.sortCode)
            setOnItemClickListener(
                rv = viewBinding.rcWorkList.recyclerView,
            )
        }.also {
            viewBinding.rcWorkList.run {
                setEmptyView(R.layout.scaffold_view_empty)
                findViewById<TextView>(R.id.tv_empty_tips).text = "暂时没有该招工信息哦~"
                recyclerView.layoutManager = LinearLayoutManager(this@SearchWorkActivity)
                recyclerView.adapter = it
                addOnLoadMoreListener {
                    // Raised before the request. The current rows are passed along with the
                    // request body.
                    page++
                    viewModel.searchWork(requestBody(), workAdapter?.data ?: arrayListOf())
                }
                addOnRefreshListener {
                    // A refresh always asks for the first page, which makes the workList observer
                    // replace the data.
                    page = 1
                    viewModel.searchWork(requestBody())
                }
                recyclerView.addOnScrollListener(object : RvAutoLoadOnScrollListener(true) {
                    override fun autoLoadData() {
                        // Scrolling near the end triggers load-more without a pull gesture.
                        refreshLayout.autoLoadMoreNosense()
                    }
                })
            }
        }
        viewBinding.etInput.run {
            // 按回车搜索
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the IME search action starts a search. Returning false keeps the
                    // default editor handling.
                    markFrom = 1
                    viewBinding.rvKeyword.isVisible = false
                    searchTxt = viewBinding.etInput.text.toString()
                    search()
                }
                return@setOnEditorActionListener false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The clear icon shows only while there is text.
                    viewBinding.ivClear.isVisible = s?.isNotEmpty() == true
                    // Posted, so the check runs after the current handler ends. When a click
                    // handler calls setText and then search(), the search page is already hidden
                    // by then, so no suggestion request is sent.
                    viewBinding.etInput.post {
                        if (s.isNullOrEmpty() || !viewBinding.clSearchPage.isVisible) {
                            viewBinding.rvKeyword.isVisible = false
                        } else {
                            viewModel.searchKeyWork(s.toString())
                        }
                    }

                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                viewBinding.etInput.post {
                    // Focusing the input while results are shown switches back to the search page.
                    if (hasFocus && !viewBinding.clSearchPage.isVisible) {
                        showSearchPage(true)
                    }
                }
            }
        }
    }

    /**
     * 处理语音输入
     */
    private fun showVoiceRecognizerDialog() {
        markEvent("语音", 1)
        // Hides the keyboard and shows the search page before the dialog opens.
        keyboard(false)
        showSearchPage(true)
        val inputTemplateContent = getVoiceInputTemplateContent()
        // Created once and reused for later dialogs.
        if (mVoiceRecognizerDialogHelper == null) {
            mVoiceRecognizerDialogHelper = VoiceRecognizerDialogHelper(this)
        }
        mVoiceRecognizerDialogHelper?.showVoiceRecognizerDialog(
            suggestionContent = inputTemplateContent,
        ) {
            // 设置原始内容
            viewBinding.etInput.setText(it.originContent ?: "")
            // Moves the cursor to the end of the recognized text. The field must hold that text
            // before the recognition observer runs performAutoSearch, because it reads the field.
            viewBinding.etInput.setSelection(viewBinding.etInput.text?.length ?: 0)
            // 处理语音内容
            viewModel.handleRecognitionResultData(it)
            // 关闭弹窗
            mVoiceRecognizerDialogHelper?.dismissVoiceRecognizerDialog()
        }
    }

    /**
     * 获取语音输入模板内容
     */
    private fun getVoiceInputTemplateContent(): String {
        // 已经选择的工种
        val workTypeList: ArrayList<WorkTypeDto> = if (selectedWorkTypeList.isEmpty()) {
            // 从传入工种随机取最多5个工种
            val recommendWorkTypeList: List<WorkTypeDto> = intent.getSerializableExtra("SEARCH_WORK_TYPES") as? List<WorkTypeDto> ?: emptyList()
            // Takes up to five random types from the launch extra. For example, 8 types give 5,
            // and 3 types give all 3 in random order.
            ArrayList(recommendWorkTypeList.shuffled().take(5))
        } else {
            // The user's own selection is used as it stands, without shuffling or a limit.
            selectedWorkTypeList
        }
        // 默认模板
        val defaultInputTemplateContent = viewModel.getVoiceInputTemplateContent(workTypeList, selectedCities)
        return defaultInputTemplateContent
    }

    private fun performAutoSearch() {
        viewBinding.rvKeyword.isVisible = false
        // Reads the current input text, so voice and the search button search whatever the field
        // shows.
        searchTxt = viewBinding.etInput.text.toString()
        search()
    }

    private fun initData() {
        // Loads stored history, sorts it when there are at least two entries, keeps five and
        // removes newlines from the names.
        val list = SPCompatUtils.getHistorySearchWork()
        if (list.size > 1) {
            list.sortWith(HistoryComparator())
        }
        val latestList = list.take(5)
        for (bean in latestList) {
            bean.search_name = bean.search_name.replace("\n", "")
        }
        historySearchList = latestList.toArrayList()
        (viewBinding.rvHistory.adapter as? SearchWorkHistoryAdapter)?.setData(historySearchList)
        viewBinding.rvHistory.adapter?.notifyDataSetChanged()
        viewBinding.clLatest.isVisible = historySearchList.isNotEmpty()
        // These requests return through the observers in subscribeData.
        viewModel.getHotList()
        viewModel.getGuessList()
        viewModel.getKeywordList()
        selectedCities = ((intent.getSerializableExtra("SEARCH_WORK_CITY") as? List<CityDataBean>) ?: emptyList()).toArrayList()
        viewBinding.tvWorkArea.text = CitySelectorHelper.formatCityName(selectedCities)
        // The work type filter gets up to five random types from the SEARCH_WORK_TYPE_ID extra, so
        // a larger list gives a different subset on each launch.
        selectedWorkTypeList = ((intent.getSerializableExtra("SEARCH_WORK_TYPE_ID") as? List<WorkTypeDto>) ?: emptyList())
            .shuffled().take(5).toArrayList()
        // A non-empty launch keyword searches at once and shows the results. An empty or missing
        // keyword opens the search page with the keyboard, posted on the root view so it runs
        // after the current layout pass.
        intent.getStringExtra("SEARCH_WORK_KEY")?.run {
            if (isNotEmpty()) {
                searchTxt = this
                if (selectedWorkTypeList.isNotEmpty()) {
                    viewBinding.tvWorkType.text = selectedWorkTypesText(selectedWorkTypeList)
                }
                viewBinding.etInput.setText(this@run)
                markFrom = 4
                viewBinding.rvKeyword.isVisible = false
                keyboard(false)
                showSearchPage(false)
                search()
            } else {
                viewBinding.root.post {
                    showSearchPage(true)
                    keyboard(true)
                }
            }
        } ?: viewBinding.root.post {
            showSearchPage(true)
            keyboard(true)
        }
    }

    /**
     * Builds the work type label. Zero types give "全部工作", one type gives its name passed through
     * getSpecifyLengthString with 5, and more types give a count; for example, 3 types give
     * "工作·3".
     */
    internal fun selectedWorkTypesText(selectedWorkTypeList: List<WorkTypeDto>): String =
        when (selectedWorkTypeList.size) {
            0 -> {
                "全部工作"
            }

            1 -> {
                StringUtils.getSpecifyLengthString(selectedWorkTypeList.firstOrNull()?.name, 5)
            }

            else -> {
                "工作·${selectedWorkTypeList.size}"
            }
        }

    private fun updateHistory(it: String) {
        // Moves the word to the front, removes an older equal entry, keeps five and stores the
        // list. For example, with [a,b,c,d,e], "c" gives [c,a,b,d,e] and "f" gives [f,a,b,c,d].
        val temp = historySearchList.filter { bean -> bean.search_name != it }.toMutableList()
        temp.add(0, WorkTextBean(it))
        val afterList: ArrayList<WorkTextBean> = ArrayList(temp.take(5))
        SPCompatUtils.setHistorySearchWork(afterList)
        historySearchList = afterList
        (viewBinding.rvHistory.adapter as? SearchWorkHistoryAdapter)?.setData(historySearchList)
        viewBinding.rvHistory.adapter?.notifyDataSetChanged()
        viewBinding.clLatest.isVisible = historySearchList.isNotEmpty()
        // The guess list is rebuilt because the new history can hide a guessed word.
        showGuessList()
    }

    private fun search() {
        // Filter changes call autoRequestData directly, so they request data even when this check
        // would stop a search.
        if (searchTxt.isEmpty()) {
            return
        }
        updateHistory(searchTxt)
        keyboard(false)
        showSearchPage(false)
        viewBinding.rcWorkList.autoRequestData()
    }

    private fun showSearchPage(isShow: Boolean) {
        // Exactly one of the two panels is visible. The title bar gets a border and a light
        // background only on the search page.
        viewBinding.clSearchPage.isVisible = isShow
        viewBinding.clSearchResult.isVisible = !isShow
        viewBinding.llTitle.run {
            if (isShow) {
                setBorderWidth(0.5.getDp().toInt())
                setBorderColor(getCompactColor(this@SearchWorkActivity, R.color.scaffold_fg_dark_2))
                setBackgroundColor(
                    getCompactColor(
                        this@SearchWorkActivity,
                        R.color.scaffold_fg_light_1
                    )
                )
            } else {
                setBorderWidth(0)
                setBackgroundColor(getCompactColor(this@SearchWorkActivity, R.color.scaffold_fg_dark_9))
            }
        }
    }

    private fun keyboard(isShow: Boolean) {
        if (isShow) {
            // Showing the keyboard requests focus first, so the focus listener may also switch to
            // the search page.
            viewBinding.etInput.requestFocus()
            KeyboardUtils.showKeyboard(viewBinding.etInput, false)
        } else {
            viewBinding.etInput.clearFocus()
            KeyboardUtils.hideKeyboard(viewBinding.etInput)
        }
    }

    private fun requestBody(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // city_code is left out when no city is selected. Codes are joined with commas.
        val cityListCodes = selectedCities
        if (cityListCodes.isNotEmpty()) {
            val cityCodes = cityListCodes.joinToString(",") {
                it.code
            }
            map["city_code"] = cityCodes
        }
        // work_type is always sent: an empty string when nothing is selected, and for example
        // "3,12" for ids 3 and 12.
        val workTypeIds = selectedWorkTypeList.joinToString(",") {
            it.id.toString()
        }
        map["work_type"] = workTypeIds
        map["sort"] = sortCode
        map["search_text"] = searchTxt
        map["pg"] = page
        map["show_work_types"] = 1
        map["from"] = 1
        map["pagesize"] = 20
        // cur_location is added only when GPS gives a city code.
        CommonLocationInfoUtil.getLocationInfoFromGps().cityCode?.let {
            map["cur_location"] = it
        }
        // Every request also passes the current search text to the adapter.
        workAdapter?.updateSearch(map["search_text"].toString())
        return map
    }

    /**
     * 标记搜索招工列表信息
     */
    private fun markRecruitInfo(plan: String, data: List<WorkListEntity>?) {
        // Maps the sort code to the analytics scene: 6 gives 1, 2 gives 3, and any other value
        // gives 2. sortCode stays 6 in this class.
        val scene = when (sortCode) {
            6 -> 1

            2 -> 3

            else -> 2
        }

        // When markFrom is 0, as on load-more or a filter change that no search action started,
        // the query is sent empty.
        val query = if (markFrom == 0) "" else searchTxt
        markEventSearchRecruitInfo(
            page = "/search",
            workTypeIds = (data ?: emptyList()).mapNotNull { it.work_info?.pid?.toInt() }
                .toIntArray(),
            cityList = selectedCities.map { it.code }.filter { it.isNotEmpty() },
            positionTypeIds = selectedWorkTypeList.mapNotNull { it.id?.toInt() }.toIntArray(),
            scene = scene,
            showMoreRecord = false,
            pg = page,
            from = markFrom,
            query = query,
            plan = plan
        )

        // Reset after each result event, so only the first result event of a search keeps its
        // source.
        markFrom = 0
    }

    private fun markEvent(button: String, seat: Int, block: String = "toolbar") {
        // Sends a click event on the "/search" page. The block defaults to "toolbar".
        AppMarKEventUtil.initialize().clickButton("/search", 0, button, block, seat)
    }

    /**
     * Builds the shown list in guessResult order from up to three guessed words that are not in
     * history, then adds the two fixed entries. For example, guesses [a,b,c,d] with b in history
     * give [a,c,d,daily,reliable].
     */
    private fun showGuessList() {
        guessSearchList.clear()
        for (bean in guessResult) {
            val list = historySearchList.filter {
                bean.word == it.search_name
            }
            if (list.isEmpty()) {
                guessSearchList.add(bean)
            }
            if (guessSearchList.size == 3) break
        }
        guessSearchList.add(guessDailyBean)
        guessSearchList.add(guessReliableBean)
        viewBinding.rvGuess.adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Intent extra keys read by initData and getVoiceInputTemplateContent.
         */
        const val SEARCH_WORK_CITY = "SEARCH_WORK_CITY"
        const val SEARCH_WORK_TYPES = "SEARCH_WORK_TYPES"
        const val SEARCH_WORK_TYPE_ID = "SEARCH_WORK_TYPE_ID"
        const val SEARCH_WORK_KEY = "SEARCH_WORK_KEY"

        /**
         *  @param work_types 用于搜索的工种数据
         *  @param keyWord 关键词
         *  @param cities 城市
         *  @param newWorkTypes 工种数据，用于生成语音输入模板
         */
        @JvmStatic
        fun start(
            work_types: List<WorkTypeDto>? = null,
            keyWord: String? = null,
            cities: List<CityDataBean>? = null,
            newWorkTypes: List<WorkTypeDto>? = null
        ) {
            // Opens the screen through ARouter and turns null lists into empty ArrayLists.
            // SEARCH_WORK_TYPES only feeds the voice template, and SEARCH_WORK_TYPE_ID sets the
            // work type filter. A null keyword works like an empty one and opens the search page.
            ARouter.getInstance().build("/work_impl/work/search_work")
                .withSerializable(SEARCH_WORK_TYPES, (newWorkTypes ?: emptyList()).toArrayList())
                .withSerializable(SEARCH_WORK_TYPE_ID, (work_types ?: emptyList()).toArrayList())
                .withSerializable(SEARCH_WORK_CITY, (cities ?: emptyList()).toArrayList())
                .withString(SEARCH_WORK_KEY, keyWord)
                .navigation()
        }
    }
}
