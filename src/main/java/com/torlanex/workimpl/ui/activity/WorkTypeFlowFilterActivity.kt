/*
 * Activity for picking work types, either by drilling through a two-level selector or by keyword
 * search, and returning the choice to the caller. onCreate builds the views, links the selector
 * widget to the view model's selectorCore, registers listeners and LiveData observers, and only
 * then applies the intent extras (preselected ids, poster style, filter); onNewIntent applies
 * extras again. The showSearchView LiveData switches between the search result list and the
 * selector, and selectedLive drives the removable tag chips and the count. Confirming builds a
 * WorkTypeSubgraph from the selected ids and their ancestor nodes and returns it with RESULT_OK.
 */
package com.torlanex.workimpl.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.workimpl.adapter.WorkTypeFlowSearchAdapter
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.bean.dto.resp.CompanyExclusiveDto
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.repo.filter.worktype.WorkTypeWrapsFilter
import com.torlanex.workimpl.viewmodel.WorkTypeFlowSelectorViewModel
import com.torlanex.workimpl.widget.worktypeselector.flow.WorkTypeSecondaryFlowSelectorView
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo
import com.jz.basic.recyclerview.decoration.VerticalListDivDecoration
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.common.meerkat.event.markEventVisitPage
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.dp
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityWorkTypeFlowFilterBinding

/**
 * 工种下钻过滤页面
 */
open class WorkTypeFlowFilterActivity : BasicActivity<WorkTypeFlowSelectorViewModel>() {

    /**
     * Assigned in onCreate before any other method runs; onDestroy also reads it, so it must not
     * be touched before onCreate.
     */
    private lateinit var mViewBinding: WorkActivityWorkTypeFlowFilterBinding

    /**
     * Created with the activity, attached to rvResult in initializeUi and refilled from
     * searchResultLive in observerData.
     */
    private val mResultAdapter: WorkTypeFlowSearchAdapter = WorkTypeFlowSearchAdapter()

    /**
     * configByExtra runs after the view setup because it writes to btConfirm and to the selector
     * core that initializeUi has just linked to the widget.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WorkActivityWorkTypeFlowFilterBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        initializeUi()
        setViewListener()
        observerData()

        configByExtra(intent)

        markEventVisitPage("/find/work-type/select", forwardPage = MarkCompatUtil.getForwardPage())
    }

    /**
     * Applies the confirm text, preselection, poster style and filter from the new intent,
     * replacing the ones from the previous launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        configByExtra(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachData call in initializeUi.
        mViewBinding.selector.detachData()
    }

    override fun createViewModel(): WorkTypeFlowSelectorViewModel {
        return ViewModelProvider(this)[WorkTypeFlowSelectorViewModel::class.java]
    }

    private fun initializeUi() {
        /* 状态栏颜色 */
        mIStatusBar.setStatusBarColor(R.color.scaffold_fg_light_1)
        /* 隐藏标题栏底线 */
        mViewBinding.nvTopBar.setBottomLineViewVisible(false)

        /* 搜索框样式 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The int form of focusable exists only from API 26. Making the container focusable
            // lets the mask handler and showSelectorView move focus off the edit text onto it.
            mViewBinding.searchComponent.isFocusableInTouchMode = true
            mViewBinding.searchComponent.focusable = View.FOCUSABLE
        }

        // The widget and the view model share one core, so selection and level lists changed
        // through mViewModel show up in the widget.
        mViewBinding.selector.core = mViewModel?.selectorCore
        mViewBinding.selector.setSelectionProcessor(object : WorkTypeSecondaryFlowSelectorView.SelectionProcessor {
            // A first-level click hands the clicked group's id to the view model's active; a null
            // item passes a null id.
            override fun onLevel1ListItemClick(
                item: WorkTypeWrap?,
                view: WorkTypeSecondaryFlowSelectorView,
            ) {
                mViewModel?.active(item?.self?.id, true)
            }

            override fun onLevel2ListItemClick(
                group: WorkTypeWrap?,
                item: Any?,
                view: WorkTypeSecondaryFlowSelectorView,
            ) {
                // Only level-2 entries of type 0 or 2 react. Type 0 passes its own id to flip;
                // type 2 activates the entry's link instead of its own id. Any other type does
                // nothing.
                if (item is WorkTypeItemVo) {
                    if (item.type == 0) {
                        mViewModel?.flip(item.payload.self.id)
                    } else if (item.type == 2) {
                        mViewModel.selectorCore.active(item.payload.self.link, true)
                    }
                } else if (item is CompanyExclusiveDto) {
                    // A company-exclusive entry opens that company's page. The route arguments,
                    // and whether a tracking event is sent first, depend on the ARG_CALLER extra.
                    // A missing or unknown caller takes the else branch, which passes only the id.
                    // A null id is sent as 0L.
                    when (intent.getStringExtra(ARG_CALLER)) {
                        VALUE_CALLER_FIND_WORKER -> {
                            AppMarKEventUtil.initialize()
                                .onWorkTypeFilterCompanyExclusiveClick(
                                    "/find/worker/work-type/select",
                                    2,
                                    item.id
                                )
                            WorkARouteNavigationUtil.navigationEnterPriseSpecialHome(
                                item.id ?: 0L,
                                "worker",
                                VALUE_CALLER_FIND_WORKER
                            )
                        }
                        VALUE_CALLER_FIND_WORK -> {
                            AppMarKEventUtil.initialize()
                                .onWorkTypeFilterCompanyExclusiveClick(
                                    "/find/work/work-type/select",
                                    5,
                                    item.id
                                )
                            WorkARouteNavigationUtil.navigationEnterPriseSpecialHome(
                                item.id ?: 0L,
                                "work",
                                VALUE_CALLER_FIND_WORK
                            )
                        }
                        VALUE_CALLER_SEARCH_WORK -> {
                            WorkARouteNavigationUtil.navigationEnterPriseSpecialHome(
                                item.id ?: 0L,
                                caller = VALUE_CALLER_SEARCH_WORK
                            )
                        }
                        else -> {
                            WorkARouteNavigationUtil.navigationEnterPriseSpecialHome(item.id ?: 0L)
                        }
                    }
                }
            }
        })
        mViewBinding.selector.attachData()

        // The empty view uses the page's light theme colour so it blends with the result list.
        mViewBinding.evEmpty.resetBackgroundColor(
            ThemeUtils.getThemeColor(this, R.attr.scaffold_theme_light_1_color)
        )
        mViewBinding.evEmpty.setEmptyTips("无结果，换个关键词试试")

        // The search results are a vertical list with a 0.5dp divider in the dark_7 theme colour.
        mViewBinding.rvResult.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mViewBinding.rvResult.addItemDecoration(
            VerticalListDivDecoration(
                ThemeUtils.getThemeColor(this, R.attr.scaffold_theme_dark_7_color),
                0.5.dp,
                0,
                0,
                false,
                false,
            )
        )
        mViewBinding.rvResult.adapter = mResultAdapter
    }

    private fun setViewListener() {
        mViewBinding.nvTopBar.setOnNavbarLeftClickListener {
            finish()
            // The click event is still recorded after finish, because finish only schedules the
            // activity to close.
            markEventClickButton(
                pageId = "/find/work-type/select",
                elementName = "返回",
                targetArea = "main",
                clickedBy = 1,
                forwardPage = MarkCompatUtil.getForwardPage()
            )
        }

        mViewBinding.btClear.setOnClickListener {
            // Clears every selection. It passes false here, where configByExtra passes true when
            // it seeds the selection.
            mViewModel?.resetSelected(emptySet(), false)
            markEventClickButton(
                pageId = "/find/work-type/select",
                elementName = "清除",
                targetArea = "main",
                clickedBy = 3,
                forwardPage = MarkCompatUtil.getForwardPage()
            )
        }

        // The tracking event carries the currently selected ids, or an empty list when nothing is
        // selected; result() then closes the page.
        mViewBinding.btConfirm.setOnClickListener {
            val forwardPage = MarkCompatUtil.getForwardPage()
            markEventClickButton(
                pageId = "/find/work-type/select",
                elementName = "确定",
                targetArea = "main",
                clickedBy = 7,
                forwardPage = forwardPage,
                chooseContent = mViewModel?.selectorCore?.selectedLive?.value?.toMutableList() ?: emptyList<Long>()
            )

            result()
        }

        mViewBinding.searchComponent.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Every edit triggers a search, including the clearing done by showSelectorView.
            override fun afterTextChanged(s: Editable?) {
                mViewModel.search("$s")
            }
        })

        // Returning true for Enter consumes that key, so the edit text never handles it; other
        // keys pass through.
        mViewBinding.searchComponent.editText?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_ENTER
        }

        // Maps a clicked search hit back onto the current level-2 entries of type 0 or 2. A
        // matching type-0 entry is selected and scrolled to. Otherwise the link of the first
        // matching type-2 entry is activated; for example, hit id 12 matching a type-2 entry with
        // link 5 calls active(5, true). With no match nothing is selected, and in every case the
        // page returns to the selector.
        mViewBinding.rvResult.attachOnItemClickListener { _, p, _ ->
            mResultAdapter.getItem(p)?.let { item ->
                item.self?.let { self ->
                    val wtid = self.id

                    val wts = mViewModel.selectorCore.workTypeLevel2Live.value
                    val wsSelectable = wts?.filterIsInstance<WorkTypeItemVo>()?.filter {
                        it.type == 0 || it.type == 2
                    } ?: emptyList()

                    val isWorkType = wsSelectable.any {
                        it.payload.self.id == wtid && it.type == 0
                    }

                    if (!isWorkType) {
                        val wtSelectable = wsSelectable.find { it.payload.self.id == wtid }
                        wtSelectable?.let { mViewModel?.active(it.payload.self.link, true) }
                    } else {
                        mViewModel?.select(wtid)
                        mViewModel?.anchorTo(wtid)
                    }

                    showSelectorView()
                }
            }
            showSelectorView()
            true
        }

        // A press on the mask while the search view is hidden closes the keyboard and moves focus
        // to the search container. Returning false lets the touch reach the views underneath.
        mViewBinding.mask.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (mViewModel?.showSearchView?.value == false) {
                    KeyboardUtils.hideKeyboard(mViewBinding.searchComponent.editText)
                    mViewBinding.searchComponent.requestFocus()
                }
            }
            return@setOnTouchListener false
        }

        // Records the tap and returns false, so the edit text still takes focus and places its
        // cursor as usual.
        mViewBinding.searchComponent.editText?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                markEventClickButton(
                    pageId = "/find/work-type/select",
                    elementName = "搜索框",
                    targetArea = "main",
                    clickedBy = 6,
                    forwardPage = MarkCompatUtil.getForwardPage()
                )
            }
            return@setOnTouchListener false
        }
    }

    private fun observerData() {
        // The two roots are exclusive: exactly one of search and selector is visible.
        mViewModel?.showSearchView?.observe(this) { show ->
            if (show) {
                mViewBinding.rootSearch.visibility = View.VISIBLE
                mViewBinding.rootSelector.visibility = View.GONE
            } else {
                mViewBinding.rootSearch.visibility = View.GONE
                mViewBinding.rootSelector.visibility = View.VISIBLE
            }
        }

        // The bottom bar shows only when at least one type is selected. The count reads
        // selected/limit; for example, 3 selections with a limit of 5 give "(3/5)". A null list or
        // limit counts as 0.
        mViewModel?.selectedLive?.observe(this) { selected ->
            mViewBinding.btBottomInfo.visibility =
                if (selected?.isNotEmpty() == true) View.VISIBLE else View.GONE

            updateSelectedTags(selected)

            mViewBinding.tvSelectedCount.text = "(${selected?.size ?: 0}/${mViewModel?.limit ?: 0})"
        }

        // The empty hint appears only for a non-null empty result. A null result hides it.
        mViewModel.searchResultLive.observe(this) { result ->
            mResultAdapter.submitData(result)

            mViewBinding.llEmptyParent.visibility =
                if (result?.isEmpty() == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Turning the list into a set drops nulls and duplicate wraps. Each chip is inserted at index
     * 0, so chips appear in the reverse of the set's iteration order.
     */
    private fun updateSelectedTags(selected: Collection<WorkTypeWrap?>?) {
        val selectedSafe: Set<WorkTypeWrap> = selected?.filterNotNull()?.toSet() ?: emptySet()
        // Both branches clear the old chips first, so the layout always mirrors the latest
        // selection.
        if (selectedSafe.isEmpty()) {
            mViewBinding.tflSelected.removeAllViews()
        } else {
            mViewBinding.tflSelected.removeAllViews()
            val tags = ArrayList<View>()
            selectedSafe.forEach {
                tags.add(0, createSelectedTag(mViewBinding.tflSelected, it))
            }
            mViewBinding.tflSelected.addItems(tags)
        }
    }

    /**
     * Builds one removable chip: the work type name with a 10dp remove icon at the end. The view's
     * tag holds the work type id that the click handler uses to deselect it.
     */
    private fun createSelectedTag(parent: ViewGroup, wrap: WorkTypeWrap): View {
        val view = AppCompatTextView(parent.context).apply {
            text = wrap.self.name
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(ThemeUtils.getThemeColor(parent.context, R.attr.colorPrimary))
            setPadding(
                parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_2x),
                parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_1x),
                parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_2x),
                parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_1x),
            )
            background = ContextCompat.getDrawable(
                parent.context,
                R.drawable.scaffold_bg_fill_f0fccff_border1dp_01add6_r4dp
            )
            compoundDrawablePadding =
                parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_2x)
            ContextCompat.getDrawable(
                parent.context,
                R.drawable.scaffold_vector_ic_remove_primary
            )?.apply {
                // setCompoundDrawables uses the drawable's existing bounds, so without this call
                // the icon would have no size.
                setBounds(0, 0, 10.dp, 10.dp)
            }.let { dr ->
                setCompoundDrawables(null, null, dr, null)
            }

            tag = wrap.self.id
            setOnClickListener {
                // Only a Long tag is accepted; any other tag makes the click a no-op.
                val workTypeId = (it.tag as? Long) ?: return@setOnClickListener
                mViewModel?.cancelSelected(workTypeId)
            }
        }

        return view
    }

    /**
     * Clearing the text fires afterTextChanged, so an empty search is issued as well. Hiding the
     * keyboard and focusing the container takes focus off the edit text.
     */
    private fun showSelectorView() {
        mViewModel.showSelector()
        mViewBinding.searchComponent.clearEditText()
        KeyboardUtils.hideKeyboard(mViewBinding.searchComponent.editText)
        mViewBinding.searchComponent.requestFocus()
    }

    /**
     * Missing extras fall back to "确定" for the confirm text and 0 for the poster style. A missing
     * id array passes null to resetSelected, and a missing filter passes null to the core.
     */
    private fun configByExtra(intent: Intent?) {
        intent?.let {
            mViewBinding.btConfirm.text = it.getStringExtra(ARG_CONFIRM_TEXT) ?: "确定"
            val posterStyle = it.getIntExtra(ARG_POSTER_STYLE, 0)
            val selected = it.getLongArrayExtra(ARG_SELECTED)?.toSet()
            mViewModel.resetSelected(selected, true)
            mViewModel.selectorCore.apply {
                setPosterStyle(posterStyle)
                setWorkTypeWrapsFilter(
                    it.getParcelableExtra<Parcelable>(ARG_FILTER) as WorkTypeWrapsFilter?)
            }
        }
    }

    /**
     * Flattens the first three levels of the source tree into one set, keeps the nodes whose id is
     * selected, then adds their ancestors.
     */
    private fun result() {
        val ids: Set<Long> = mViewModel.selectorCore.selectedLive.value ?: emptySet()

        val selected = HashSet<WorkTypeBean>()
        val mutableFlatted = HashSet<WorkTypeBean>()
        val dgg = mViewModel.selectorCore.workTypeSourceLive.value ?: emptyList()
        mutableFlatted.addAll(dgg.map { it.self })
        mutableFlatted.addAll(dgg.flatMap { it.children }.map { it.self })
        // Only three levels are read; nodes below the third level are never considered.
        mutableFlatted.addAll(dgg.flatMap { it.children }.flatMap { it.children }.map { it.self })

        selected.addAll(mutableFlatted.filter { ids.contains(it.id) })
        /* 补齐已选工种的上级节点 */
        selected.addAll(selected.filter { it.level == 3 }.map { it.pid }
            .let { t -> mutableFlatted.filter { t.contains(it.id) } })
        selected.addAll(selected.filter { it.level == 2 }.map { it.pid }
            .let { t -> mutableFlatted.filter { t.contains(it.id) } })

        // The first argument is the raw selected ids; the second is DTOs for the selected nodes
        // plus their ancestors; the third is always an empty set.
        val result = WorkTypeSubgraph(
            ArrayList(ids),
            selected.map { WorkTypeDto.create(it) }.toMutableList(),
            HashSet(),
        )

        val newIntent = Intent()
        // Reuses the ARG_SELECTED key, which carries a long id array on the way in and a
        // WorkTypeSubgraph on the way out.
        newIntent.putExtra(ARG_SELECTED, result)
        setResult(RESULT_OK, newIntent)
        finish()
    }

    /**
     * Intent extra keys. ARG_CALLER takes one of the three VALUE_CALLER strings and decides how
     * company-exclusive entries navigate.
     */
    companion object {
        const val ARG_CALLER = "arg_caller"
        const val VALUE_CALLER_FIND_WORKER = "value_caller_find_worker"
        const val VALUE_CALLER_FIND_WORK = "value_caller_find_work"
        const val VALUE_CALLER_SEARCH_WORK = "value_caller_search_work"

        const val ARG_CONFIRM_TEXT = "arg_confirm_text"
        const val ARG_SELECTED = "arg_selected"
        const val ARG_POSTER_STYLE = "arg_poster_style"
        const val ARG_FILTER = "arg_filter"
    }
}
