/*
 * Hosts a work-type picker that swaps a selector fragment and a search fragment inside one
 * container, depending on whether the search box holds text. Intent extras are read once in
 * onCreate and pushed into the view model and bound views before the work-type source is queried.
 * Typing, voice input and clearing the box all go through the text watcher into search(), which
 * switches the page and forwards the keyword to the view model. The selection leaves the screen as
 * a flat bean list, as a level1/level2/selected-item subgraph, or through a caller-supplied
 * ExtraTask. Back first closes the search page, then may stop the exit with a dialog when the
 * selection changed.
 */
package com.torlanex.workimpl.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.ui.fragment.WorkTypeSearchFragment
import com.torlanex.workimpl.ui.fragment.WorkTypeSelectorFragment
import com.torlanex.workimpl.viewmodel.WorkTypeSelectorViewModel
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.common.voice.VoiceRecognizerUtil
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.dialog.TextContentSingleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.workimpl.databinding.WorkActivityWorkTypeSelectorBinding

class WorkTypeSelectorActivity : BasicActivity<WorkTypeSelectorViewModel>() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so readExtra and the
     * listeners that run afterwards find the views already attached.
     */
    val mViewBinding: WorkActivityWorkTypeSelectorBinding by lazy {
        WorkActivityWorkTypeSelectorBinding.inflate(layoutInflater)
    }

    /**
     * 语音识别弹窗
     */
    private var mVoiceRecognizerDialogHelper: VoiceRecognizerDialogHelper? = null

    /**
     * Detaches the voice dialog helper from the lifecycle and drops the reference, so
     * showVoicePopup would build a fresh helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mVoiceRecognizerDialogHelper != null) {
            mVoiceRecognizerDialogHelper?.let { lifecycle.removeObserver(it) }
            mVoiceRecognizerDialogHelper = null
        }
    }

    /**
     * Order matters: the content view must be set before readExtra writes the title and hint into
     * it, and readExtra runs before queryWorkTypeSource so the filter, selectable flag and initial
     * ids are already on the view model. The selector page is added last.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(mViewBinding.root)
        readExtra(intent)
        initializeUi()
        setViewListener()
        mViewModel?.queryWorkTypeSource()
        changePage(TAG_SELECTOR_PAGE)
    }

    /**
     * Also re-reads ARG_ENHANCED_SEARCH on each call, defaulting to false when the extra is
     * absent.
     */
    override fun createViewModel(): WorkTypeSelectorViewModel {
        val model = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(WorkTypeSelectorViewModel::class.java)
        model.mEnhancedSearch = intent.getBooleanExtra(ARG_ENHANCED_SEARCH, false)
        return model
    }

    /**
     * Four outcomes. If the search page is visible, clearing the text fires search("") and returns
     * to the selector page without leaving. With ARG_RESULT_CACHE the selection is always
     * returned. A changed selection opens a dialog and stops the exit. Otherwise the back click is
     * logged and the activity closes without setting a result here.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(TAG_SEARCH_PAGE)
        if (fragment != null && fragment.isVisible) {
            KeyboardUtils.hideKeyboard(mViewBinding.searchComponent.editText)
            mViewBinding.searchComponent.clearEditText()
            mViewBinding.searchComponent.editText?.clearFocus()
        } else {
            // Skips the changed-selection check entirely: the current selection is posted as
            // RESULT_OK on every back press.
            if (intent.getBooleanExtra(ARG_RESULT_CACHE, false)) {
                setWorkTypeResult()
            } else {
                mViewModel?.let {
                    if (it.checkSelectedChanged()) {
                        val selected = it.selectedLive?.value ?: emptyList()
                        // An empty selection cannot be confirmed from here; the empty dialog only
                        // dismisses, so the user stays on the page.
                        if (selected.isEmpty()) {
                            showWorkTypeEmptyDialog()
                        } else {
                            showWorkTypeChangeDialog()
                        }
                        return
                    }
                }
            }
            // Reached only when no dialog was shown; the dialog paths return earlier and are not
            // logged.
            markEventClickButton(
                page = "/find/work-type/select",
                button = "返回",
                platform = "main",
                event_source_ref_pid = MarkCompatUtil.getForwardPage(),
                operation_type = 1
            )
            super.onBackPressed()
        }
    }

    /**
     * 搜索面板选择工种
     *
     * 1.隐藏软键盘
     * 2.清空焦点和文本框
     * 3.把工种数据交给selector page处理
     *
     */
    fun selectBySearch(item: WorkTypeSelectorVo) {
        KeyboardUtils.hideKeyboard(mViewBinding.searchComponent.editText)
        // Clearing the text triggers search(""), which shows the selector page again before the
        // item is passed to it.
        mViewBinding.searchComponent.clearEditText()
        mViewBinding.searchComponent.editText?.clearFocus()
        // If the selector fragment was never added, the safe cast yields null and the searched
        // item is dropped.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_SELECTOR_PAGE)
            as? WorkTypeSelectorFragment
        fragment?.selectBySearch(item)
    }

    /**
     * With an ExtraTask in the intent, the selected ids are resolved to beans and handed to the
     * task together with this activity; no result is set and the activity is not finished here.
     * Without a task, the result is set and the screen closes.
     */
    fun resultWorkType() {
        val task = intent.getParcelableExtra<ExtraTask>(ARG_EXTRA_TASK)
        if (task != null) {
            val list = mViewModel?.selectedLive?.value ?: emptyList()
            val items: ArrayList<WorkTypeBean> =
                ArrayList(mViewModel?.findWorkTypeById(list) ?: emptyList())
            task.execute(activity = this@WorkTypeSelectorActivity, workTypes = items)
        } else {
            setWorkTypeResult()
            finish()
        }
    }

    private fun setWorkTypeResult() {
        // The format extra defaults to FLAG_RESULT_JUST_SELECTED, and any unknown value also falls
        // back to it; only 1 produces the subgraph.
        when (intent.getIntExtra(
            ARG_RESULT_FORMAT,
            FLAG_RESULT_JUST_SELECTED
        )) {
            FLAG_RESULT_JUST_SELECTED -> {
                setResult(RESULT_OK, createJustSelectedResult())
            }
            FLAG_RESULT_CONTAINS_ALL_LEVEL3_DISPLAY_SUBGRAPH -> {
                setResult(RESULT_OK, createContainsAllLevel3DisplaySubgraphResult())
            }
            else -> {
                setResult(RESULT_OK, createJustSelectedResult())
            }
        }
    }

    /**
     * The processor is used here only for its selectableFlag; the whole parcel is forwarded again
     * to the selector fragment in changePage. A missing filter is passed on as null.
     */
    private fun readExtra(extra: Intent) {
        extra.getParcelableExtra<SelectionProcessor>(ARG_SELECTION_PROCESS)?.let {
            mViewModel?.setSelectable(it.selectableFlag)
        }
        mViewModel?.setFilter(
            extra.getParcelableExtra<SelectionSourceFilter>(ARG_WORK_TYPE_FILTER))
        // Duplicates are removed first, e.g. [5, 5, 7] becomes [5, 7], and the same list seeds
        // both the current and the history selection.
        extra.getLongArrayExtra(ARG_SELECTED_INIT)?.let { array ->
            val list = array.asList().distinct()
            mViewModel?.initializeSelectedIds(list)
            mViewModel?.setHistorySelected(list)
        }
        // The focus id is fetched untyped and cast, so any value that is not a Long, such as an
        // Int, is stored as null.
        extra.extras?.let {
            if (it.containsKey(ARG_INITIALIZE_FOCUS_ID)) {
                val value = it.get(ARG_INITIALIZE_FOCUS_ID)
                mViewModel?.mInitializeFocusId = value as? Long
            }
        }
        // Title and hint fall back to built-in defaults when the extras are missing.
        mViewBinding.topBar.setNavbarTitleText(extra.getStringExtra(ARG_PAGE_TITLE) ?: "选择工作")
        mViewBinding.searchComponent.editText
            ?.setHint(extra.getStringExtra(ARG_SEARCH_HINT) ?: "搜索你想要的工作")
    }

    private fun initializeUi() {
        mViewBinding.topBar.setBottomLineViewVisible(false)
        // Status bar takes the theme's light colour with dark icons.
        ImmersionBar.with(this)
            .statusBarColorInt(
                ThemeUtils.getThemeColor(
                    this,
                    com.jz.scaffold.R.attr.scaffold_theme_light_1_color
                )
            )
            .statusBarDarkFont(true)
            .init()
        val viewVoiceInput = mViewBinding.viewVoiceInput
        VoiceRecognizerUtil.performVoiceInputView(this, viewVoiceInput)
    }

    private fun setViewListener() {
        mViewBinding.topBar.setOnNavbarLeftClickListener {
            onBackPressed()
        }
        // Every text change reaches search(), including programmatic changes from clearEditText
        // and from voice recognition.
        mViewBinding.searchComponent.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                search(s?.toString())
            }
        })

        // 拦截回车键
        mViewBinding.searchComponent.editText
            ?.setOnKeyListener(View.OnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_ENTER
            })

        // Returns false so the touch is not consumed; the mask only hides the keyboard and drops
        // focus on ACTION_DOWN.
        mViewBinding.vMask.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideKeyboard(mViewBinding.searchComponent.editText)
                mViewBinding.searchComponent.editText?.clearFocus()
            }
            false
        }

        // Logs the search-box tap but returns false, so the edit text still receives the touch and
        // gains focus.
        mViewBinding.searchComponent.editText?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                //选择工种-搜索框
                markEventClickButton(
                    page = "/find/work-type/select",
                    button = "搜索框",
                    platform = "main",
                    event_source_ref_pid = MarkCompatUtil.getForwardPage(),
                    operation_type = 6
                )
            }
            false
        }

        // Both voice entry points hide the keyboard first and share the same popup.
        mViewBinding.searchComponent.setOnVoiceInputClickListener { view ->
            KeyboardUtils.hideKeyboard(view)
            showVoicePopup()
        }
        mViewBinding.viewVoiceInput.setOnClickListener { view ->
            KeyboardUtils.hideKeyboard(view)
            showVoicePopup()
        }
    }

    /**
     * Null or empty text selects the selector page, anything else selects the search page; a
     * transaction runs only when the target page is absent or hidden, so typing further letters
     * commits nothing. The view model receives every keyword, including null.
     */
    private fun search(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            val fragment = supportFragmentManager.findFragmentByTag(TAG_SELECTOR_PAGE)
            if (fragment == null || fragment.isHidden) {
                changePage(TAG_SELECTOR_PAGE)
            }
        } else {
            val fragment = supportFragmentManager.findFragmentByTag(TAG_SEARCH_PAGE)
            if (fragment == null || fragment.isHidden) {
                changePage(TAG_SEARCH_PAGE)
            }
        }
        mViewModel?.search(keyword)
    }

    /**
     * Tags other than the two page tags are ignored.
     */
    private fun changePage(tag: String) {
        if (listOf(TAG_SELECTOR_PAGE, TAG_SEARCH_PAGE).contains(tag).not()) {
            return
        }
        // Every fragment in the manager except the one carrying the tag is hidden, and a matching
        // one is shown.
        val forest = supportFragmentManager.fragments
        val transaction = supportFragmentManager.beginTransaction()
        var present: Fragment? = null
        forest.forEach {
            if (it.tag != tag) {
                transaction.hide(it)
            } else {
                transaction.show(it)
                present = it
            }
        }
        // No fragment with this tag exists yet, so one is created. The selector page gets four
        // intent extras copied into its arguments; absent extras are stored as null.
        present ?: run {
            val newFragment = when (tag) {
                TAG_SELECTOR_PAGE -> {
                    WorkTypeSelectorFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                ARG_SELECTION_PROCESS,
                                intent.getParcelableExtra<Parcelable>(ARG_SELECTION_PROCESS)
                            )
                            putString(
                                ARG_ACTION_BUTTON_TEXT,
                                intent.getStringExtra(ARG_ACTION_BUTTON_TEXT)
                            )
                            putString(
                                ARG_SELECTED_WORK_TYPE_TIPS,
                                intent.getStringExtra(ARG_SELECTED_WORK_TYPE_TIPS)
                            )
                            putString(
                                ARG_EXPECTED_WORK_TYPE_TITLE,
                                intent.getStringExtra(ARG_EXPECTED_WORK_TYPE_TITLE)
                            )
                        }

                    }
                }
                TAG_SEARCH_PAGE -> {
                    WorkTypeSearchFragment()
                }
                else -> Fragment()
            }
            // The tag given here is what findFragmentByTag uses elsewhere to find the page.
            transaction.add(mViewBinding.flContainer.id, newFragment, tag)
        }
        // commitNow applies the change synchronously, so a tag lookup straight after this call
        // already sees the new or shown fragment.
        transaction.commitNow()
    }

    /**
     * Selected ids are resolved to beans and returned as a parcelable list; with no selection the
     * list is empty.
     */
    private fun createJustSelectedResult(): Intent {
        val list = mViewModel?.selectedLive?.value ?: emptyList()
        val items = ArrayList(mViewModel?.findWorkTypeById(list) ?: emptyList())
        return Intent().apply {
            putParcelableArrayListExtra(ARG_SELECTED_RESULT, items)
        }
    }

    /**
     * Builds a subgraph whose roots are the ids of the resolved selected beans. Level1 entries
     * with id -11 or 0 are excluded. A level2 is kept when one of its children is selected and
     * names it as pid; a level1 is kept when it holds a kept level2. Example: level1 1 holding
     * level2 10, which holds 100 and 101, with 100 selected: nodes are 100, 10, 1 and edges are
     * (10, 100) and (1, 10).
     */
    private fun createContainsAllLevel3DisplaySubgraphResult(): Intent {
        // Duplicate selected ids are removed first, and ids that findWorkTypeById cannot resolve
        // never become roots.
        val selectedIds = mViewModel?.selectedLive?.value?.distinct() ?: emptyList()
        val beans = ArrayList(mViewModel?.findWorkTypeById(selectedIds) ?: emptyList())
        val selectedIdSet = beans.map { it.id }
        val visibleLevels =
            mViewModel?.workTypeLevel1Live?.value?.filter { it.self.id != -11L && it.self.id != 0L }
                ?: emptyList()
        val level2s = visibleLevels.flatMap { level1 ->
            level1.children.mapNotNull {
                val predicate =
                    it.children.any { level3 ->
                        selectedIdSet.contains(level3.self.id) && it.self.id == level3.self.pid
                    }
                if (predicate) {
                    it.self
                } else {
                    null
                }
            }
        }.distinctBy { it.id }
        val level2IdSet = level2s.map { it.id }
        val allLevel1s = visibleLevels.filter {
            it.children.any { level2 ->
                level2IdSet.contains(level2.self.id) && it.self.id == level2.self.pid
            }
        }.distinctBy { it.self.id }
        val rootId: List<Long> = ArrayList(selectedIdSet)
        val nodes = (beans + level2s + allLevel1s.map { it.self })
            .map(WorkTypeDto::create)
            .let { ArrayList(it) }
        val edges = hashSetOf<Pair<Long, Long>>().apply {
            // Each kept level2 is paired only with the selected ids among its own children.
            level2s.forEach { group ->
                visibleLevels.flatMap { it.children }.filter { it.self.id == group.id }
                    .flatMap { it.children }
                    .filter { it.self.pid == group.id && selectedIdSet.contains(it.self.id) }
                    .forEach { item ->
                        add(Pair(group.id, item.self.id))
                    }
            }
            // Each kept level1 gets one edge to each of its kept level2 children; the set
            // collapses repeated pairs.
            allLevel1s.forEach { group1 ->
                group1.children.filter { level2IdSet.contains(it.self.id) }.forEach { group2 ->
                    add(Pair(group1.self.id, group2.self.id))
                }
            }
        }
        val subgraph = WorkTypeSubgraph(rootId, nodes, edges)
        return Intent().apply {
            putExtra(ARG_SELECTED_RESULT, subgraph)
        }
    }

    /**
     * The noun used in both dialog texts, replaceable through ARG_RENAME.
     */
    private fun name(): String {
        return intent.getStringExtra(ARG_RENAME) ?: "工种"
    }

    /**
     * The close icon dismisses and stays on the page. The start button leaves without setting a
     * result. The end button posts the selection in the requested format and then finishes.
     */
    private fun showWorkTypeChangeDialog() {
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(this) }
            .setContentText("您选择的" + name() + "还没有保存，确定返回吗？")
            .setBottomStartBtText("直接返回".tintWeakColor(this))
            .setBottomEndBtText("保存并返回".tintPrimaryColor(this))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { dialog, view ->
                dialog.let {
                    if (it is TextContentDoubleUnfilledBtWctDialog) {
                        val id = view.id
                        when (id) {
                            it.closeableTitleBinding.ibClose.id -> {
                                it.dismiss()
                            }
                            it.doubleUnfilledBtBinding.btBottomStart.id -> {
                                it.dismiss()
                                finish()
                            }
                            it.doubleUnfilledBtBinding.btBottomEnd.id -> {
                                it.dismiss()
                                setWorkTypeResult()
                                finish()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            .build().show()
    }

    /**
     * Both the close icon and the single button only dismiss, so this dialog never ends the
     * activity.
     */
    private fun showWorkTypeEmptyDialog() {
        TextContentSingleUnfilledBtWctDialog.Builder { TextContentSingleUnfilledBtWctDialog(this) }
            .setContentText(name() + "已全部清除，至少要选择一个" + name() + "哦~")
            .setBottomBtText("好的")
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { dialog, view ->
                dialog.let {
                    if (it is TextContentSingleUnfilledBtWctDialog) {
                        val id = view.id
                        when (id) {
                            it.closeableTitleBinding.ibClose.id -> {
                                it.dismiss()
                            }
                            it.singleUnfilledBtBinding.btBottom.id -> {
                                it.dismiss()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            .build()
            .show()
    }

    /**
     * 语音输入选择工种
     *
     * 识别出工种后填入搜索框
     */
    private fun showVoicePopup() {
        // The helper is created once and reused until onDestroy clears it.
        if (mVoiceRecognizerDialogHelper == null) {
            mVoiceRecognizerDialogHelper = VoiceRecognizerDialogHelper(this)
        }
        // Passed as the first argument of the recognizer dialog.
        val randomWorkTypeName = mViewModel.getRandomSelectedWorkTypeName()
        mVoiceRecognizerDialogHelper?.showVoiceRecognizerDialog(
            randomWorkTypeName,
            isAllLevel = true,
            isAllYear = true
        ) {
            // An empty or null recognition keeps the dialog open in its failed state. A success
            // closes it and writes one work-type name into the search box, which the text watcher
            // turns into a search; a null name becomes an empty string and shows the selector
            // page.
            val workTypeList = it.workTypeList
            if (workTypeList.isNullOrEmpty()) {
                mVoiceRecognizerDialogHelper?.showRecognitionFailedUIStatus()
            } else {
                mVoiceRecognizerDialogHelper?.dismissVoiceRecognizerDialog()
                val workTypeData =
                    VoiceRecognizerDialogHelper.getRecognitionResultRandomWorkTypeData(it.workTypeList)
                mViewBinding.searchComponent.editText?.apply {
                    val randomWorkTypeName = workTypeData?.name ?: ""
                    setText(randomWorkTypeName)
                    // Puts the cursor after the inserted name.
                    setSelection(randomWorkTypeName.length)
                }
            }
        }
    }

    /**
     * Each allowed value occupies its own bit: 1, 2, 4 and 8.
     */
    @IntDef(
        value = [
            FLAG_SELECTABLE_LEVEL0, FLAG_SELECTABLE_LEVEL1, FLAG_SELECTABLE_LEVEL2,
            FLAG_SELECTABLE_LEVEL3
        ]
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SelectableFlag

    /**
     * The handle a SelectionProcessor receives in each of its callbacks, exposing the selection,
     * the work-type forest and UI feedback.
     */
    interface SelectorIO {
        val context: Context

        fun result()

        fun select(id: Long?): Boolean?

        fun deselect(id: Long?): Boolean?

        fun reselect(ids: Collection<Long>)

        fun currentSelected(): List<Long>

        fun redirect(id: Long?): Boolean?

        fun activeLevel1(id: Long?): Boolean

        /**
         * 检测id是不是工程工种
         */
        fun checkIfConstructionWork(id: Long): Boolean

        /**
         * 获取工种树
         */
        val workTypeForest: List<WorkTypeSelectorVo>

        fun flipLevel2Expand(level1Id: Long?, level2Id: Long?): Boolean?

        fun showSnakeBarWarring(text: CharSequence?)
    }

    /**
     * Parcelable so it can travel in the intent; readExtra hands it to the view model unchanged.
     */
    interface SelectionSourceFilter : Parcelable {
        fun filter(level1: WorkTypeSelectorVo): Boolean
    }

    /**
     * Parcelable strategy supplied by the caller under ARG_SELECTION_PROCESS; the activity reads
     * its selectableFlag and passes the parcel to the selector fragment.
     */
    interface SelectionProcessor : Parcelable {
        /**
         * 处理选择逻辑
         *
         * @return true, 选择成功, 反之.
         */
        fun select(
            io: SelectorIO,
            parentGroup: WorkTypeSelectorVo?,
            group: WorkTypeSelectorVo?,
            item: WorkTypeSelectorVo?
        ): Boolean

        fun onLevel1ItemClick(io: SelectorIO, item: WorkTypeSelectorVo?)
        fun onLevel2ItemClick(
            io: SelectorIO,
            parent: WorkTypeSelectorVo?,
            item: WorkTypeSelectorVo?
        )

        fun onLevel3ItemClick(
            io: SelectorIO,
            parentGroup: WorkTypeSelectorVo?,
            group: WorkTypeSelectorVo?,
            item: WorkTypeSelectorVo?
        )

        /**
         * 获取限制数量
         */
        fun calculateLimit(io: SelectorIO): Int

        /**
         * Forwarded to the view model through setSelectable in readExtra.
         */
        val selectableFlag: Int
    }

    /**
     * When present under ARG_EXTRA_TASK, resultWorkType hands it the resolved beans instead of
     * returning an activity result.
     */
    interface ExtraTask : Parcelable {
        fun execute(activity: Activity, workTypes: List<WorkTypeBean>)
    }

    /**
     * ARG_ keys name intent extras; four of them are also reused as argument keys for the selector
     * fragment.
     */
    companion object {
        const val FLAG_SELECTABLE_LEVEL0 = 1
        const val FLAG_SELECTABLE_LEVEL1 = 2
        const val FLAG_SELECTABLE_LEVEL2 = 4
        const val FLAG_SELECTABLE_LEVEL3 = 8
        /**
         * Values for ARG_RESULT_FORMAT, read in setWorkTypeResult.
         */
        const val FLAG_RESULT_JUST_SELECTED = 0x00000000
        const val FLAG_RESULT_CONTAINS_ALL_LEVEL3_DISPLAY_SUBGRAPH = 0x00000001
        /**
         * Fragment tags that changePage, search and the back handling use to find the two pages.
         */
        private const val TAG_SELECTOR_PAGE = "selector_page"
        private const val TAG_SEARCH_PAGE = "search_page"
        const val ARG_PAGE_TITLE = "page_title"
        const val ARG_ENHANCED_SEARCH = "enhanced_search"
        const val ARG_WORK_TYPE_FILTER = "work_type_filter"
        const val ARG_SELECTION_PROCESS = "selection_process"
        const val ARG_ACTION_BUTTON_TEXT = "action_button_text"
        const val ARG_SELECTED_INIT = "selected_init"
        const val ARG_SELECTED_RESULT = "selected_result"
        const val ARG_SEARCH_HINT = "arg_search_hint"
        const val ARG_RENAME = "rename"
        const val ARG_SELECTED_WORK_TYPE_TIPS = "selected_work_type_tips"
        const val ARG_EXPECTED_WORK_TYPE_TITLE = "expected_work_type_title"
        const val ARG_RESULT_FORMAT = "result_format"
        const val ARG_EXTRA_TASK = "extra_task"
        const val ARG_RESULT_CACHE = "result_cache"
        const val ARG_INITIALIZE_FOCUS_ID = "initialize_focus_id"
    }

}
