/*
 * Runs a two-pane work-type picker: a level-1 list of anchors beside a level-2 list that mixes
 * type 2 header rows with type 3 rows, and those type 3 rows carry nested level-3 children. Clicks
 * and search results go to the SelectionProcessor read from the arguments, which acts through
 * mSelectorIo; the activity-scoped ViewModel then publishes the selected ids. The selectedLive
 * observer pushes those ids into both adapters, the warning bar and the tag strip. The two lists
 * are kept in step, since scrolling level 2 activates a level-1 item and activating a level-1 item
 * scrolls level 2. The initial selection and focus are applied once, after both lists hold data.
 */
package com.torlanex.workimpl.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workimpl.adapter.WorkTypeSelectorLevel1Adapter
import com.torlanex.workimpl.adapter.WorkTypeSelectorLevel2Adapter
import com.torlanex.workimpl.adapter.WorkTypeSelectorLevel3Adapter
import com.torlanex.workimpl.bean.bean.WorkTypeBean
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.components.Level3SelectionProcessor
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity
import com.torlanex.workimpl.viewmodel.WorkTypeSelectorViewModel
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.widget.recyclerview.StartAnchorLinearLayoutManager
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.dp
import com.jz.scaffold.tint
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentWorkTypeSelectorBinding

class WorkTypeSelectorFragment(): BasicFragment<WorkTypeSelectorViewModel>(){
    internal lateinit var mViewBinding: WorkFragmentWorkTypeSelectorBinding
    private val mLevel1Adapter = WorkTypeSelectorLevel1Adapter()
    internal lateinit var mLevel2Adapter: WorkTypeSelectorLevel2Adapter

    /**
     * One-shot guard: it stays true until initializeSelectorStatus has run, so later list
     * submissions do not reapply the initial selection or focus.
     */
    private var mInitializeSelectedStatus = true

    /**
     * Created in onCreateView; selectBySearch checks isInitialized because it can be called before
     * the view exists.
     */
    private lateinit var mSelectorIo: WorkTypeSelectorActivity.SelectorIO

    /**
     * Read from the arguments; when it is null, every click handler does nothing and the selection
     * limit shows as 0.
     */
    private var mSelectableProcess: WorkTypeSelectorActivity.SelectionProcessor?= null

    /**
     * Reused tag views taken by createSelectedTag and refilled by recycleSelectedTag; cleared in
     * onDestroyView so views built for a destroyed hierarchy are not reused.
     */
    private val mSelectedTagPool = ArrayDeque<TextView>()

    override fun onDestroyView() {
        super.onDestroyView()
        mSelectedTagPool.clear()
    }

    /**
     * Scoped to requireActivity(), so the same ViewModel instance is shared with the hosting
     * activity and outlives this fragment's view.
     */
    override fun createViewModel(): WorkTypeSelectorViewModel {
        return ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[WorkTypeSelectorViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = WorkFragmentWorkTypeSelectorBinding.inflate(inflater, container, false)
        mSelectorIo = createSelectorIo(inflater.context)
        // readExtra writes into binding views, so it must run after inflate.
        readExtra()
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize must come before observeData: the observers touch mLevel2Adapter, a lateinit
        // set in initialize, which would throw if read first.
        initialize()
        setViewListener()
        observeData()
    }

    override fun subscribeData() {

    }

    private fun readExtra(){
        // When an argument is missing, the button falls back to a fixed label and the tips text
        // falls back to a string resource.
        mSelectableProcess = arguments?.getParcelable("selection_process")
        mViewBinding.btConfirm.text = (arguments?.getString("action_button_text") ?: "确定")
        mViewBinding.tvExpectedTips.text = (arguments?.getString("expected_work_type_title") ?: getString(R.string.work_expected_work_type_title_text1))
    }

    private fun initialize() {
        mViewBinding.rvLevel1.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBinding.rvLevel1.adapter = mLevel1Adapter

        // The callback receives the inner level-3 RecyclerView that was clicked. It finds the
        // level-2 row holding that list, resolves the row's level-1 anchor and items, and hands
        // the level-1 item, the level-2 item and the level-3 item to the processor. first{} throws
        // if no level-1 item has the anchor id.
        mLevel2Adapter = WorkTypeSelectorLevel2Adapter(
            mSelectableProcess?.selectableFlag
        ) { rv, positionInParentRv, _ ->
            val h = mViewBinding.rvLevel2.findContainingViewHolder(rv)// 点击Item时在二级列表中的位置
            h?.let {
                val adapterPosition = it.adapterPosition
                val l2Adapter = mViewBinding.rvLevel2.adapter as? WorkTypeSelectorLevel2Adapter
                val level2Anchor = l2Adapter?.findAnchorByPosition(adapterPosition)
                val level1Item = mLevel1Adapter.currentList.first { it.self.id == level2Anchor }
                val l2Item = l2Adapter?.getItemSafe(adapterPosition)
                val l3Item = (rv.adapter as? WorkTypeSelectorLevel3Adapter)?.getItemSafe(positionInParentRv)
                onLevel3ListItemClick(level1Item, l2Item, l3Item)
            }
            // Returns true whether or not a containing holder was found.
            true
        }
        mViewBinding.rvLevel2.itemAnimator = WorkTypeSelectorFragmentAnimator()
        mViewBinding.rvLevel2.layoutManager =
            StartAnchorLinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        mViewBinding.rvLevel2.addItemDecoration(SimpleSpaceDecoration(
            16.dp,
            16.dp,
            12.dp,
            0
        ))
        mViewBinding.rvLevel2.adapter = mLevel2Adapter

        // Shows "0/limit" before any selection arrives.
        setSelectedCountText(0)
    }

    /**
     * Builds "已选：n/limit", with only n tinted. The colour compares
     * mSelectorIo.currentSelected().size rather than the selected argument, against the
     * processor's limit. For example, with a limit of 3 and 4 current selections, n turns the
     * secondary colour. Without a processor the limit is 0, so any selection tints it.
     */
    private fun setSelectedCountText(selected: Int) {
        val limit = mSelectableProcess?.calculateLimit(mSelectorIo)?: 0
        val color = if (mSelectorIo.currentSelected().size > limit)
            ContextCompat.getColor(requireContext(), R.color.scaffold_secondary_1)
        else
            ContextCompat.getColor(requireContext(), R.color.scaffold_fg_dark_2)
        mViewBinding.tvSelectedCount.text = SpannableStringBuilder()
            .append("已选：").append(selected.toString().tint(color))
            .append("/").append(limit.toString())
    }

    private fun setViewListener() {
        mViewBinding.rvLevel1.attachOnItemClickListener { _, idx, _ ->
            onLevel1ListItemClick(mLevel1Adapter.getItemSafe(idx))
            true
        }

        // Only taps on the tv_title view of a level-2 row are handled; other views return false.
        mViewBinding.rvLevel2.attachOnItemClickListener(R.id.tv_title) { _, idx, v ->
            if (v.id == R.id.tv_title) {
                val level2Anchor = mLevel2Adapter.findAnchorByPosition(idx)
                // first{} throws if the anchor of the tapped row matches no level-1 item.
                val level1Item = mLevel1Adapter.currentList.first { it.self.id == level2Anchor }
                val level2Item = mLevel2Adapter.getItemSafe(idx)
                onLevel2ListItemClick(level1Item, level2Item)
                true
            } else
                false
        }

        // Level 1 follows level 2 only while a scroll is in progress. The flag is true only in a
        // non-idle state, so onScrolled calls made while idle do not re-anchor level 1.
        mViewBinding.rvLevel2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var mSynchronizer = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (mSynchronizer)
                    anchorLevel1ByLevel2()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mSynchronizer = (newState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })

        // Returns the result first, then logs the button event with the selected ids, or an empty
        // list when none are set.
        mViewBinding.btConfirm.setOnClickListener {
            resultSelected()
            val forwardPage = MarkCompatUtil.getForwardPage()
            markEventClickButton(
                page = "/find/work-type/select",
                button = "确定",
                widget = "main",
                widgetType = 7,
                forwardPage = forwardPage,
                itemData = mViewModel?.selectedLive?.value?.toMutableList() ?: emptyList<Long>()
            )
        }
    }

    /**
     * Type 4 results redirect through their link. Any other result goes to the processor, and the
     * lists are scrolled to it only when select returns true.
     */
    fun selectBySearch(vo: WorkTypeSelectorVo?) {
        if (!this::mSelectorIo.isInitialized) { // 视图尚未创建时忽略
            return
        }
        if (vo != null && vo.type == 4) {
            mSelectorIo.redirect(vo.self.link)
        } else if (mSelectableProcess?.select(mSelectorIo, null, null, vo) == true) {
            focusSelection(vo)
        }
    }

    /**
     * Level 0 and 1 results activate a matching level-1 item. Level 2 and 3 results locate a type
     * 3 row in the level-2 list, activate its anchor, and scroll to it.
     */
    private fun focusSelection(vo: WorkTypeSelectorVo?) {
        val level = vo?.self?.level
        if (vo != null && (level == 0 || level == 1)) {
            val level1Position = mLevel1Adapter.currentList.indexOfFirst { it.self.id == vo.self.id }
            if (level1Position in 0.until(mLevel1Adapter.currentList.size)) {
                activeLevel1(vo.self.id)
            }
        } else if (vo != null && (level == 2 || level == 3)) {
            // With bit 8 set, it looks for a type 3 row whose children contain the id. If that
            // fails, or bit 8 is clear, it matches a type 3 row by its own id. For example,
            // level-2 id 7 with bit 8 set finds no child 7, so it gets -1 and then the row whose
            // id is 7.
            val level2Position = if (mSelectableProcess != null && (mSelectableProcess!!.selectableFlag and 8) == 8) { // 先在子级中查找
                mLevel2Adapter.currentList.indexOfFirst { it.takeIf { it.type == 3 }?.children?.find { it.self.id == vo.self.id } != null }
            } else {
                mLevel2Adapter.currentList.indexOfFirst { it.type == 3 && it.self.id == vo.self.id }
            }.takeIf { it >= 0 } ?: mLevel2Adapter.currentList.indexOfFirst { it.type == 3 && it.self.id == vo.self.id } // 找不到时再按二级自身匹配一次

            if (level2Position in 0.until(mLevel2Adapter.currentList.size)) {
                mLevel2Adapter.findAnchorByPosition(level2Position)?.let {
                    activeLevel1(it)
                }
                // With bit 8 set, the found row is expanded so the level-3 match is visible before
                // scrolling.
                if (mSelectableProcess != null && (mSelectableProcess!!.selectableFlag and 8) == 8) { // 未展开时自动展开
                    if (!mLevel2Adapter.isExpand(level2Position))
                        mLevel2Adapter.flipExpand(level2Position)
                }
                mViewBinding.rvLevel2.scrollToPosition(level2Position)
            }
        }
    }

    private fun observeData() {
        // Each list's submit callback checks that the other list already has data. Whichever list
        // lands second triggers the one-time initialization.
        mViewModel.workTypeLevel1Live.observe(viewLifecycleOwner) {
            mLevel1Adapter.submitList(it) {
                if (!it.isNullOrEmpty() && mLevel2Adapter.currentList.isNotEmpty() && mInitializeSelectedStatus) {
                    initializeSelectorStatus()
                }
            }
        }

        mViewModel.workTypeLevel2Live.observe(viewLifecycleOwner) {
            mLevel2Adapter.submitList(it) {
                if (mLevel1Adapter.currentList.isNotEmpty() && !it.isNullOrEmpty() && mInitializeSelectedStatus) {
                    initializeSelectorStatus()
                }
            }
        }

        mViewModel.selectedLive.observe(viewLifecycleOwner) {
            // Under a Level3SelectionProcessor with singleSelectionNotConstructionWork, more than
            // one selected id that is not construction work shows the warning. Otherwise null is
            // passed, which is the call used to clear the warning.
            val l3Immutable = (mSelectableProcess as? Level3SelectionProcessor)?.singleSelectionNotConstructionWork?: false
            if (l3Immutable && it
                    .toList() // 拷贝一份再判断
                    .filter {
                        !mSelectorIo.checkIfConstructionWork(it)
                    }.size > 1) {
                mSelectorIo.showSnakeBarWarring("修改后以下岗位只能单选")
            } else {
                mSelectorIo.showSnakeBarWarring(null)
            }
            // The same id set drives the highlight in both adapters and the tag strip.
            mLevel1Adapter.submitSelected(it)
            mLevel2Adapter.submitSelected(it)
            updateSelectedTags(mViewModel?.findWorkTypeById(it))
        }
    }

    /**
     * The initial ids are applied first and the focus id second, so the focus scroll wins. The
     * flag is then cleared so this runs once.
     */
    private fun initializeSelectorStatus() {
        val initializeStatus = mViewModel?.mInitializeSelectedIds?: listOf()
        initializeSelectorStatusBySelected(initializeStatus)
        mViewModel?.mInitializeFocusId?.let { focusById(it) }
        mInitializeSelectedStatus = false
    }

    /**
     * A level-1 id is handled first: it activates and scrolls level 1, then returns. Otherwise the
     * level-2 rows are searched for a level-2 row or level-3 child with the id.
     */
    private fun focusById(id: Long) {
        if (mLevel1Adapter.currentList.any { it.self.level == 1 && it.self.id == id }) { // 是一级的情况下
            activeLevel1(id)
            val level1Position = mLevel1Adapter.currentList.indexOfFirst { it.self.id == id }
            if (level1Position in 0.until(mLevel1Adapter.currentList.size))
                mViewBinding.rvLevel1.scrollToPosition(level1Position)
            return
        }

        // 优先取父子关系完全吻合的位置，否则取第一个匹配的位置
        var level2Position = -1
        var anchorId: Long? = null
        // Holds the latest type 2 header seen while scanning; that header's id is the level-1
        // anchor of the rows below it.
        var currentLv2Item: WorkTypeSelectorVo? = null
        // Once a level-2 row matches the id, level-3 children of later rows are no longer
        // searched.
        var matchedLevel2 = false
        val size = mLevel2Adapter.currentList.size

        var i = 0
        search@ while (i < size) {
            val level2Vo = mLevel2Adapter.currentList[i]
            if (level2Vo.type == 2) {
                currentLv2Item = level2Vo
            }

            if (level2Vo.type == 3 && level2Vo.self.level == 2) {
                if (level2Vo.self.id == id) {
                    // An exact parent match ends the search. Otherwise the first match is kept.
                    // For example, id 5 at row 3 under header 1 and at row 8 under header 2, with
                    // pid 2, gives row 8.
                    if (currentLv2Item?.self?.id == level2Vo.self.pid) {
                        anchorId = currentLv2Item?.self?.id
                        level2Position = i
                        break@search
                    }
                    if (level2Position == -1) {
                        anchorId = currentLv2Item?.self?.id
                        level2Position = i
                    }
                    matchedLevel2 = true
                }

                if (!matchedLevel2) {
                    for (l3Item in level2Vo.children) {
                        if (l3Item.type == 3 && l3Item.self.level == 3 && l3Item.self.id == id) {
                            // A level-3 child counts as exact only when its pid is the row's id
                            // and the row's pid is the current header's id.
                            if (l3Item.self.pid == level2Vo.self.id && level2Vo.self.pid == currentLv2Item?.self?.id) {
                                anchorId = currentLv2Item?.self?.id
                                level2Position = i
                                break@search
                            }
                            if (level2Position == -1) {
                                anchorId = currentLv2Item?.self?.id
                                level2Position = i
                            }
                        }
                    }
                }
            }
            i++
        }

        // Activates and scrolls to the anchor, expands the row when bit 8 is set, then scrolls
        // level 2 to it.
        if (level2Position in 0..mLevel2Adapter.currentList.size - 1) {
            activeLevel1(anchorId)
            val level1Position = mLevel1Adapter.currentList.indexOfFirst { it.self.id == anchorId }
            if (level1Position in 0..mLevel1Adapter.currentList.size - 1)
                mViewBinding.rvLevel1.scrollToPosition(level1Position)

            if (mSelectableProcess != null && (mSelectableProcess!!.selectableFlag and 8) == 8) { // 未展开时自动展开
                if (!mLevel2Adapter.isExpand(level2Position))
                    mLevel2Adapter.flipExpand(level2Position)
            }
            mViewBinding.rvLevel2.scrollToPosition(level2Position)
        }
    }

    /**
     * With bit 8 set, the (header id, row id) pair of every row holding a selected child is
     * expanded first. Then the first type 3 row containing a selected id is activated and scrolled
     * to. With no selection, the first type 3 level-1 item from the live value is activated.
     */
    private fun initializeSelectorStatusBySelected(selectedIds: List<Long>) {
        if (selectedIds.isNotEmpty()) {
            val flag = mSelectableProcess?.selectableFlag ?: 0
            val expands = mutableListOf<Pair<Long?, Long?>>()
            if ((flag and 8) != 0) {
                var currentLv1Item: WorkTypeSelectorVo? = null
                for (vo in mLevel2Adapter.currentList) {
                    when (vo.type) {
                        2 -> currentLv1Item = vo
                        3 -> if (vo.childIn(selectedIds)) expands.add(currentLv1Item?.self?.id to vo.self.id)
                    }
                }
                // Expansion comes first so the later index lookup and scroll see the expanded
                // layout.
                mLevel2Adapter.submitExpands(expands) // 先展开，再筛出最上层level 3视口定位到第一个选中的项
            }
            val target = mLevel2Adapter.currentList.indexOfFirst { it.type == 3 && it.anyIn(selectedIds) }
            activeLevel1(mLevel2Adapter.findAnchorByPosition(target))
            mViewBinding.rvLevel2.scrollToPosition(target)
        } else {
            val conluded = mViewModel?.workTypeLevel1Live?.value?.firstOrNull { it.type == 3 }
            conluded?.let { activeLevel1(it.self.id) }
        }
    }

    private fun anchorLevel1ByLevel2() {
        // 以二级列表中线1/3高度处的项为准，取不到时上移12dp再取，仍取不到则用第一个可见项
        val level2Position = (mViewBinding.rvLevel2.findChildViewUnder(mViewBinding.rvLevel2.width / 2f, mViewBinding.rvLevel2.height / 3f)
            ?.let { mViewBinding.rvLevel2.getChildAdapterPosition(it) })
            ?: (mViewBinding.rvLevel2.findChildViewUnder(mViewBinding.rvLevel2.width / 2f, mViewBinding.rvLevel2.height / 3f - 12.dp)
                ?.let { mViewBinding.rvLevel2.getChildAdapterPosition(it) })
            ?: (mViewBinding.rvLevel2.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

        // submitActiveId returns the level-1 position that became active. Any ongoing fling of
        // level 1 is stopped before the jump, and the jump happens only for an in-range position.
        val position = mLevel1Adapter.submitActiveId(mLevel2Adapter.findAnchorByPosition(level2Position))
        if (position in 0.until(mLevel1Adapter.currentList.size)) {
            mViewBinding.rvLevel1.stopScroll()
            mViewBinding.rvLevel1.scrollToPosition(position)
        }
    }

    /**
     * The reverse of anchorLevel1ByLevel2: it looks up the level-2 position of the anchor, stops
     * any fling, and jumps there when the position is in range.
     */
    private fun anchorLevel2ByLevel1Active(activeId: Long?) {
        val level2Position = mLevel2Adapter.findPositionByAnchor(activeId)
        if (level2Position in 0.until(mLevel2Adapter.currentList.size)) {
            mViewBinding.rvLevel2.stopScroll()
            mViewBinding.rvLevel2.scrollToPosition(level2Position)
        }
    }

    /**
     * @param activedId 要激活的一级Id
     * @return 是否成功激活一级
     */
    internal fun activeLevel1(activedId: Long?): Boolean {
        // Success depends only on level 1 accepting the id (a result other than -1); level 2 is
        // scrolled either way.
        val success = mLevel1Adapter.submitActiveId(activedId) != -1
        anchorLevel2ByLevel1Active(activedId)
        return success
    }

    /**
     * It tries level-1 items first, then level-2 rows, and returns false if the link is in
     * neither. A level-2 match is expanded and scrolled to only when not already expanded.
     */
    internal fun redirect(link: Long?): Boolean{
        var target = mLevel1Adapter.currentList.indexOfFirst { it.type == 3 && it.self.id == link }
        if (target in 0.until(mLevel1Adapter.currentList.size)) {
            activeLevel1(link)
            return true
        }
        target = mLevel2Adapter.currentList.indexOfFirst { it.type == 3 && it.self.id == link }
        if (target in 0.until(mLevel2Adapter.currentList.size)) {
            activeLevel1(mLevel2Adapter.findAnchorByPosition(target))
            if (!mLevel2Adapter.isExpand(target)) {
                mLevel2Adapter.flipExpand(target)
                mViewBinding.rvLevel2.scrollToPosition(target)
            }
            return true
        }
        return false
    }

    internal fun resultSelected() {
        (activity as? WorkTypeSelectorActivity)?.resultWorkType()
    }

    /**
     * Existing TextView tags are pooled before removeAllViews drops them, then the strip is
     * rebuilt from the distinct non-null beans. With no selection, the strip group is hidden and
     * the confirm button is disabled.
     */
    private fun updateSelectedTags(selectedVos: List<WorkTypeBean?>?) {
        mViewBinding.tflSelected.children.forEach {
            if (it is TextView) {
                recycleSelectedTag(it)
            }
        }

        val workTypes = selectedVos?.filterNotNull()?.distinct()?: listOf()
        val anySelected = workTypes.isNotEmpty()
        mViewBinding.groupNsvFlowlayout.isVisible = anySelected
        mViewBinding.btConfirm.isEnabled = anySelected
        setSelectedCountText(workTypes.size)

        mViewBinding.tflSelected.removeAllViews()
        if (anySelected) {
            val views = ArrayList<View>()
            for (item in workTypes) {
                // Each tag is inserted at index 0, which reverses the order: A, B, C shows as C,
                // B, A.
                views.add(0, createSelectedTag(mViewBinding.tflSelected, item))
            }
            mViewBinding.tflSelected.addItems(views)
        }
    }

    private fun createSelectedTag(parent: ViewGroup, item: WorkTypeBean): View{
        // It reuses a pooled view when one is available. Every visual property is set again
        // because the pooled view keeps its old styling.
        val selectedTag  = if (mSelectedTagPool.isNotEmpty()) mSelectedTagPool.removeFirst() else AppCompatTextView(parent.context)
        selectedTag.text = item.name
        selectedTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        selectedTag.setTextColor(ThemeUtils.getThemeColor(parent.context, R.attr.colorPrimary))
        selectedTag.setPadding(
            parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_2x),
            parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_1x),
            parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_2x),
            parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_1x)
        )
        selectedTag.background = ContextCompat.getDrawable(parent.context, R.drawable.scaffold_bg_fill_f0fccff_border1dp_01add6_r4dp)
        selectedTag.compoundDrawablePadding = parent.context.resources.getDimensionPixelSize(R.dimen.scaffold_space_2x)
        ContextCompat.getDrawable(parent.context, R.drawable.scaffold_vector_ic_remove_primary)?.let {
            it.setBounds(0, 0, 10.dp, 10.dp)
            selectedTag.setCompoundDrawables(null, null, it, null)
        }
        // The id stored in the tag is read back on click. Deselecting through the ViewModel
        // updates selectedLive, which rebuilds the strip.
        selectedTag.tag = item.id

        selectedTag.setOnClickListener {
            (it.tag as? Long)?.let {
                mViewModel?.deselect(it)
            }
        }

        return selectedTag
    }

    /**
     * Text, tag and listener are cleared so a pooled view holds no stale id or click action.
     */
    private fun recycleSelectedTag(selectedTag: TextView) {
        selectedTag.text = null
        selectedTag.tag = null
        selectedTag.setOnClickListener(null)
        mSelectedTagPool.add(selectedTag)
    }

    private fun createSelectorIo(context: Context): WorkTypeSelectorActivity.SelectorIO {
        return WorkTypeSelectorFragmentSelectorIo(context, this)
    }

    /**
     * Each click handler below forwards to the processor together with mSelectorIo, and does
     * nothing without a processor.
     */
    private fun onLevel1ListItemClick(item: WorkTypeSelectorVo?) {
        mSelectableProcess?.onLevel1ItemClick(mSelectorIo, item)
    }

    private fun onLevel2ListItemClick(parentItem: WorkTypeSelectorVo?, item: WorkTypeSelectorVo?) {
        mSelectableProcess?.onLevel2ItemClick(mSelectorIo, parentItem, item)
    }

    private fun onLevel3ListItemClick(parentItem: WorkTypeSelectorVo?, level2Parent: WorkTypeSelectorVo?, item: WorkTypeSelectorVo?) {
        mSelectableProcess?.onLevel3ItemClick(mSelectorIo, parentItem, level2Parent, item)
    }

    /**
     * This acts only for level-3 work types when bit 8 is set. Every type 3 row whose children
     * contain the id is expanded under its own header, since the id may appear under several rows.
     */
    internal fun expandEveryLevel2Parent(id: Long?) {
        val wt = mViewModel?.findWorkTypeById(id)
        val validLocator = (wt?.level == 3)
                && (mSelectableProcess != null) && ((mSelectableProcess!!.selectableFlag and 8) != 0)
        if (validLocator) {
            var l1Item: WorkTypeSelectorVo? = null
            for (i in 0.until(mLevel2Adapter.currentList.size)) {
                val item = mLevel2Adapter.currentList[i]
                when (item.type) {
                    2 -> l1Item = item
                    3 -> if (item.children.find { (it.self.id == id && it.type == 3) } != null && !mLevel2Adapter.isExpand(l1Item?.self?.id, item.self.id))
                        mLevel2Adapter.flipExpand(l1Item?.self?.id, item.self.id)
                }
            }
        }
    }
}
