/*
 * Runs a work-type picker over a three-level tree, with a keyword search mode. onCreate inflates
 * the binding and hands the view model's selectorCore to the selector view. It then registers
 * click, text and touch listeners, observes the view model's LiveData, and finally applies the
 * intent extras; onNewIntent applies them again. The observers switch between the search and
 * selector panels and redraw the selected tags and the count. Confirm prunes the source tree to
 * the nodes touching the selection and returns them as a WorkTypeSubgraph under ARG_SELECTED with
 * RESULT_OK.
 */
package com.torlanex.workimpl.ui.activity

import android.app.Activity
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
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.viewmodel.WorkTypeThirdFlowSelectorViewModel
import com.torlanex.workimpl.widget.worktypeselector.third.WorkTypeThirdFlowSelectorView
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo
import com.jz.basic.recyclerview.decoration.VerticalListDivDecoration
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.common.meerkat.event.markEventVisitPage
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.dp
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityWorkTypeThirdSelectorBinding

/**
 * 支持三层工种的工种选择页面
 */

class WorkTypeThirdSelectorActivity : BasicActivity<WorkTypeThirdFlowSelectorViewModel>() {

    /**
     * Keys of the intent extras read by configByExtra; ARG_SELECTED is also the key of the extra
     * this page returns in result().
     */
    companion object {
        const val TAG = "WorkTypeThirdSelectorActivity"

        // 界面参数
        /**
         * 确定按钮文字
         */
        const val ARG_CONFIRM_TEXT = "arg_confirm_text"

        /**
         * 已选工种id集合，long[]
         */
        const val ARG_SELECTED = "arg_selected"

        /**
         * 海报样式，int，默认 0
         */
        const val ARG_POSTER_STYLE = "arg_poster_style"

        /**
         * 工种过滤器参数，可为空值
         */
        const val ARG_FILTER = "arg_filter"

        /**
         * 调用该页面的入口标识
         */
        const val ARG_CALLER = "arg_caller"
        const val VALUE_CALLER_SEARCH_WORK = "value_caller_search_work"
        const val VALUE_CALLER_FIND_WORKER = "value_caller_find_worker"
        const val VALUE_CALLER_FIND_WORK = "value_caller_find_work"
    }

    private lateinit var mViewBinding: WorkActivityWorkTypeThirdSelectorBinding

    /**
     * Built with the activity, bound to rvResult in initializeUi and refilled by the
     * searchResultLive observer.
     */
    private val mResultAdapter = WorkTypeFlowSearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mViewBinding is lateinit, so it must be assigned here before initializeUi, the
        // listeners, the observers or configByExtra touch a view.
        mViewBinding = WorkActivityWorkTypeThirdSelectorBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        initializeUi()
        setViewListener()
        observerData()

        // Extras go last, so the selected ids, poster style and filter reach a selector that
        // already has its core and processor attached.
        configByExtra(intent)
        markEventVisitPage("/find/work-type/select", forwardPage = MarkCompatUtil.getForwardPage())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance has its selection replaced by the new intent's ARG_SELECTED ids, or by
        // null when that extra is absent.
        configByExtra(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachData call in initializeUi.
        mViewBinding.selector.detachData()
    }

    override fun createViewModel(): WorkTypeThirdFlowSelectorViewModel? {
        // ViewModelProvider(this) scopes the model to this activity, so its state outlives
        // configuration changes.
        return ViewModelProvider(this).get(WorkTypeThirdFlowSelectorViewModel::class.java)
    }

    private fun initializeUi() {
        mIStatusBar.setStatusBarColor(R.color.scaffold_fg_light_1)
        mViewBinding.nvTopBar.apply {
            setBottomLineViewVisible(false)
        }
        // 使 searchComponent 初始不自动获取焦点
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Makes the container focusable, so focus can be parked on it instead of on the
            // EditText.
            mViewBinding.searchComponent.isFocusableInTouchMode = true
            mViewBinding.searchComponent.focusable = View.FOCUSABLE
        }
        val selector = mViewBinding.selector
        // The view and the view model share one selectorCore object, so picks made in the view are
        // the ones result() later reads.
        selector.core = mViewModel?.selectorCore
        mViewBinding.selector.setSelectionProcessor(object: WorkTypeThirdFlowSelectorView.SelectionProcessor {
            override fun onLevel1ListItemClick(
                item: WorkTypeWrap?,
                view: WorkTypeThirdFlowSelectorView
            ) {
                // The id is null when the item or its self is null; the view model decides what to
                // do with that.
                mViewModel.active(item?.self?.id, true)
            }

            override fun onLevel2ListItemClick(
                group: WorkTypeWrap?,
                item: Any?,
                view: WorkTypeThirdFlowSelectorView
            ) {
                // Only WorkTypeItemVo rows act: type 0 flips the expansion of that node within the
                // group's id, type 2 anchors to the node's link, and any other type or item class
                // is ignored.
                when (item) {
                    is WorkTypeItemVo -> {
                        when (item.type) {
                            0 -> {
                                mViewModel.flipExpand(group?.self?.id, item.payload.self.id)
                            }
                            2 -> {
                                mViewModel.anchor(item.payload.self.link)
                            }
                        }
                    }
                }
            }

            override fun onLevel3ListItemClick(item: WorkTypeItemVo?, view: WorkTypeThirdFlowSelectorView) {
                when {
                    // type 0 flips the node's selection, type 2 anchors to its link; a null item
                    // matches neither branch and does nothing.
                    item?.type == 0 -> {
                        mViewModel.flipSelect(item.payload.self.id)
                    }
                    item?.type == 2 -> {
                        mViewModel.anchor(item.payload.self.link)
                    }
                }
            }
        })
        // Called after the core and the processor are set, so the view starts with both in place.
        mViewBinding.selector.attachData()
        mViewBinding.evEmpty.resetBackgroundColor(ThemeUtils.getThemeColor(this, R.attr.scaffold_theme_light_1_color))
        mViewBinding.evEmpty.setEmptyTips("无结果，换个关键词试试")
        mViewBinding.rvResult.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Draws a 0.5dp divider with no side insets between result rows.
        mViewBinding.rvResult.addItemDecoration(VerticalListDivDecoration(ThemeUtils.getThemeColor(this, R.attr.scaffold_theme_dark_7_color), 0.5.dp, 0, 0, false, false))
        mViewBinding.rvResult.adapter = mResultAdapter
    }

    @Suppress("DEPRECATION")
    private fun setViewListener() {
        mViewBinding.nvTopBar.setOnNavbarLeftClickListener {
            // No setResult is made here, so the caller receives Android's default RESULT_CANCELED.
            finish()
            markEventClickButton("/find/work-type/select", elementContent = "返回", elementArea = "main", forwardPage = MarkCompatUtil.getForwardPage(), elementType = 1)
        }
        mViewBinding.btClear.setOnClickListener {
            // Replaces the selection with an empty set, unlike configByExtra, which passes true as
            // the second argument.
            mViewModel?.resetSelected(setOf(), false)
            markEventClickButton("/find/work-type/select", elementContent = "清除", elementArea = "main", forwardPage = MarkCompatUtil.getForwardPage(), elementType = 3)
        }
        mViewBinding.btConfirm.setOnClickListener {
            // This copy only feeds the tracking event; an empty list is reported when nothing is
            // available.
            val list = mViewModel?.selectorCore?.selectedLive?.value?.toMutableList()
            markEventClickButton(
                "/find/work-type/select",
                elementContent = "确定",
                elementArea = "main",
                forwardPage = MarkCompatUtil.getForwardPage(),
                elementType = 7,
                workType = list ?: listOf<Long>()
            )
            result()
        }
        // 搜索关键字输入监听
        mViewBinding.searchComponent.editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit sends the whole text, including the clear in showSelectorView.
                mViewModel.search(editable.toString())
            }
        })

        // Returning true for Enter swallows that key's events, so no line break is typed; other
        // keys pass through.
        mViewBinding.searchComponent.editText?.setOnKeyListener { _, keyCode, _ ->
            // 屏蔽换行符
            keyCode == KeyEvent.KEYCODE_ENTER
        }

        // 点击查询结果
        mViewBinding.rvResult.attachOnItemClickListener { _, position, _ ->
            mResultAdapter.getItem(position)?.self?.id?.let { id ->
                mViewModel?.searchFocus(id)
                showSelectorView()
            }
            showSelectorView()
            true
        }
        // 按下透明遮罩层时收起键盘，不消费触摸事件
        mViewBinding.mask.setOnTouchListener { _, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Only while the selector is shown: hides the keyboard and moves focus to the
                // container so the EditText loses it.
                if (mViewModel?.showSearchView?.value == false) {
                    KeyboardUtils.hideKeyboard(mViewBinding.searchComponent.editText)
                    mViewBinding.searchComponent.requestFocus()
                }
            }

            // Returning false leaves the touch to the views under the mask.
            return@setOnTouchListener false
        }
        mViewBinding.searchComponent.editText?.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Logs one event per press on ACTION_DOWN; returning false lets the EditText still
                // take the touch and focus.
                markEventClickButton("/find/work-type/select", elementContent = "搜索框", elementArea = "main", forwardPage = MarkCompatUtil.getForwardPage(), elementType = 6)
            }
            return@setOnTouchListener false
        }
    }

    private fun observerData() {
        // 监听是否在搜索模式
        mViewModel?.showSearchView?.observe(this) {
            // The two panels are exclusive: exactly one is visible.
            if (it) {
                mViewBinding.rootSearch.visibility = View.VISIBLE
                mViewBinding.rootSelector.visibility = View.GONE
            } else {
                mViewBinding.rootSearch.visibility = View.GONE
                mViewBinding.rootSelector.visibility = View.VISIBLE
            }
        }
        // 监听已选工种集合
        mViewModel?.selectedLive?.observe(this) {
            // The bottom bar shows only for a non-empty set; with 2 selected and a limit of 5 the
            // label reads "(2/5)", and a null set shows 0 selected.
            mViewBinding.btBottomInfo.visibility = if (it?.isNotEmpty() == true) View.VISIBLE else View.GONE
            updateSelectedTags(it)
            mViewBinding.tvSelectedCount.text = "(${it?.size ?: 0}/${mViewModel?.limit ?: 0})"
        }
        mViewModel.searchResultLive.observe(this) {
            mResultAdapter.submitData(it)
            // 查询结果
            if (it == null || it.isNotEmpty()) {
                mViewBinding.llEmptyParent.visibility = View.GONE
            } else {
                mViewBinding.llEmptyParent.visibility = View.VISIBLE
            }
        }
    }

    private fun updateSelectedTags(items: Collection<WorkTypeWrap>?) {
        // Drops null entries and dedupes by WorkTypeWrap equality.
        val filteredWraps = items
            ?.filterNotNull()
            ?.toSet() ?: setOf()
        if (filteredWraps.isNotEmpty()) {
            // Old tags are removed first so that each update redraws from scratch.
            mViewBinding.tflSelected.removeAllViews()
            mViewBinding.tflSelected.addItems(ArrayList<View>().apply {
                filteredWraps.forEach {
                    // Inserting at index 0 reverses the order: a set iterated as A, B, C yields
                    // tags C, B, A.
                    add(0, createSelectedTag(mViewBinding.tflSelected, it))
                }
            })
        } else {
            mViewBinding.tflSelected.removeAllViews()
        }
    }

    /**
     * Builds one tag: the name in 13sp primary color with a 10dp remove icon on the right; a click
     * cancels that node by the id stored in the view's tag.
     */
    private fun createSelectedTag(parent: ViewGroup, wrap: WorkTypeWrap): View {
        return AppCompatTextView(parent.context).apply {
            text = wrap.self.name
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(ThemeUtils.getThemeColor(parent.context, R.attr.colorPrimary))
            setPadding(
                parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_2x),
                parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_1x),
                parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_2x),
                parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_1x),
            )
            background = ContextCompat.getDrawable(parent.context, R.drawable.scaffold_bg_fill_f0fccff_border1dp_01add6_r4dp)
            compoundDrawablePadding = parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_2x)
            val drawable = ContextCompat.getDrawable(parent.context, R.drawable.scaffold_vector_ic_remove_primary)
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon has no size.
            drawable?.setBounds(0, 0, 10.dp, 10.dp)
            setCompoundDrawables(null, null, drawable, null)
            tag = wrap.self.id
            setOnClickListener {
                (it.tag as? Long)?.let { id ->
                    mViewModel?.cancelSelected(id)
                }
            }
        }
    }

    /**
     * Clearing the text fires afterTextChanged, so search receives an empty string while the mode
     * switches back.
     */
    private fun showSelectorView() {
        mViewModel.showSelector()
        mViewBinding.searchComponent.clearEditText()
        KeyboardUtils.hideKeyboard(mViewBinding.searchComponent.editText)
        mViewBinding.searchComponent.requestFocus()
    }

    private fun configByExtra(intent: Intent?) {
        intent?.let {
            // Defaults: "确定" for the button, poster style 0. A missing selection passes null to
            // resetSelected and a missing filter passes null; a null intent changes nothing.
            mViewBinding.btConfirm.text = it.getStringExtra(ARG_CONFIRM_TEXT) ?: "确定"
            val poster = it.getIntExtra(ARG_POSTER_STYLE, 0)
            val selected = it.getLongArrayExtra(ARG_SELECTED)
            mViewModel.resetSelected(selected?.toSet(), true)
            mViewModel.selectorCore.setPosterStyle(poster)
            mViewModel.selectorCore.setWorkTypeWrapsFilter(it.getParcelableExtra(ARG_FILTER))
        }
    }

    /**
     * Returns the tree nodes for which anyIn(selected) holds, plus their parent links, then closes
     * the page.
     */
    private fun result() {
        val rtn = Intent()

        val selected = mViewModel.selectorCore.selectedLive.value ?: setOf()
        // Level-1 wraps whose anyIn(selected) is false are left out of the result.
        val list = mViewModel.selectorCore.workTypeSourceLive.value
            ?.filter { it.anyIn(selected) } ?: listOf()
        list.forEach {
            // removeAll prunes the children lists of the same wrap objects workTypeSourceLive
            // holds, so the source tree stays trimmed after this call; finish() follows right
            // after.
            it.children.removeAll { t2 -> !t2.anyIn(selected) }
            it.children.forEach { t2 ->
                t2.children.removeAll { t3 -> !t3.anyIn(selected) }
            }
        }
        // If anyIn holds only for nodes 1, 11 and 31, the pruned tree is 1→11→31 and this set
        // holds those three beans, deduped by WorkTypeBean equality.
        val bes = hashSetOf<WorkTypeBean>().apply {
            addAll(list.map { it.self })
            val lv2wraps = list.flatMap { it.children }
            addAll(lv2wraps.map { it.self })
            val lv3wraps = lv2wraps.flatMap { it.children }
            addAll(lv3wraps.map { it.self })
        }
        // Parent-to-child id pairs of the pruned tree; the example above gives (1,11) and (11,31).
        val edges = hashSetOf<Pair<Long, Long>>().apply {
            list.forEach { lv1wrap ->
                lv1wrap.children.forEach { lv2wrap ->
                    this.add(Pair(lv1wrap.self.id, lv2wrap.self.id))
                    lv2wrap.children.forEach { lv3wrap ->
                        this.add(Pair(lv2wrap.self.id, lv3wrap.self.id))
                    }
                }
            }
        }
        // target keeps every selected id as given, while area and adj describe only the pruned
        // tree.
        val subgraph = WorkTypeSubgraph(
            target = selected.toMutableList(),
            area = bes.map { WorkTypeDto.create(it) }.toMutableList(),
            adj = edges
        )
        // The cast picks the Parcelable overload of putExtra; the value under ARG_SELECTED is a
        // WorkTypeSubgraph here, not the long[] this key carries on input.
        rtn.putExtra(ARG_SELECTED, subgraph as Parcelable)
        setResult(Activity.RESULT_OK, rtn)
        finish()
    }
}
