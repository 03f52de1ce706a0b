/*
 * A two-pane picker: a vertical level-1 list of groups beside a level-2 list of items, both fed by
 * LiveData held on a WorkTypeSecondaryFlowSelectorCore. Assigning core moves the five observers
 * from the old core to the new one, and they push lists, the active group, the selected ids and an
 * anchor position into the two adapters. Row clicks are passed to a SelectionProcessor and not
 * handled here. While the level-2 list is scrolled, the group found at a third of its height is
 * made active through the core, and that group's level-1 row is kept visible.
 */
package com.torlanex.workimpl.widget.worktypeselector.flow

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.widget.worktypeselector.vo.CompanyExclusiveVo
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.widget.recyclerview.StartAnchorLinearLayoutManager
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.dp
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkCompoundWorkTypeSecondaryFlowSelectorBinding

open class WorkTypeSecondaryFlowSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        const val TAG = "FlowSelectorView"
    }

    /**
     * The level-2 callback receives the level-1 group that holds the clicked row and either the
     * WorkTypeItemVo itself or, for company-exclusive rows, its companyExclusiveDto.
     */
    interface SelectionProcessor {
        fun onLevel1ListItemClick(item: WorkTypeWrap?, view: WorkTypeSecondaryFlowSelectorView)
        fun onLevel2ListItemClick(group: WorkTypeWrap?, item: Any?, view: WorkTypeSecondaryFlowSelectorView)
    }

    private val mLevel1Adapter = WorkTypeLevel1OfFlowSecondaryAdapter()
    private val mLevel2Adapter = WorkTypeLevel2OfFlowSecondaryAdapter()

    /**
     * Inflated with this view as parent, so the layout's children are added here. It is declared
     * above init because initializeUi and initializeListener read it there.
     */
    private val mViewBinding = WorkCompoundWorkTypeSecondaryFlowSelectorBinding
        .inflate(LayoutInflater.from(context), this)

    private var mCore: WorkTypeSecondaryFlowSelectorCore? = null
    /**
     * Detaching first, while mCore still holds the old core, removes the observers from the old
     * LiveData before they are added to the new one. Assigning null only detaches, and assigning
     * the same core removes and re-adds the observers.
     */
    var core: WorkTypeSecondaryFlowSelectorCore?
        get() = mCore
        set(value) {
            detachData()
            mCore = value
            attachData()
        }

    private var mSelectionProcessor: SelectionProcessor? = null

    /**
     * Only one processor is kept, and a new one replaces the old. With null, clicks reach no
     * handler, although the click lambdas still return true for handled rows.
     */
    fun setSelectionProcessor(processor: SelectionProcessor?) {
        mSelectionProcessor = processor
    }

    init {
        orientation = HORIZONTAL
        setBackgroundColor(
            ThemeUtils.getThemeColor(
                context,
                R.attr.scaffold_theme_light_1_color
            )
        )
        initializeUi()
        initializeListener()
    }

    private val mWorkTypeLevelObserver = Observer<List<WorkTypeWrap>?> {
        mLevel1Adapter.submitList(it?.toMutableList())
    }
    /**
     * The core is told the level-2 list is not shown before the submit starts. Only the commit
     * callback of a non-empty list sets it back to true, so a null or empty list leaves it false.
     */
    private val mWorkTypeLevel2Observer = Observer<List<Any>?> {
        mCore?.level2HasDoneShow(false)
        mLevel2Adapter.submitList(it) {
            if (!it.isNullOrEmpty()) {
                mCore?.level2HasDoneShow(true)
            }
        }
    }
    /**
     * A null pair or null id falls back to the first level-1 group, and a null flag means scroll.
     * For example, Pair(null, false) activates the first group without moving the level-2 list.
     */
    private val mActiveObserver = Observer<Pair<Long?, Boolean?>?> {
        val workId = it?.first ?: mLevel1Adapter.currentList.firstOrNull()?.self?.id
        val needScroll2 = it?.second ?: true
        mLevel1Adapter.active(workId)
        if (needScroll2) {
            scrollLevel2To(mLevel2Adapter.getPositionByWorkTypeId(workId))
        }
    }

    /**
     * The groups last seen at the top and bottom of the level-2 viewport, compared on each scroll
     * to detect when a group boundary is crossed.
     */
    private var mLevel2FirstGroup: WorkTypeWrap? = null
    private var mLevel2LastGroup: WorkTypeWrap? = null

    private fun initializeUi() {
        mViewBinding.rvLevel1.apply {
            // With no item animator, rebinds of the active and selected states happen without
            // change animations.
            this.itemAnimator = null
            this.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false,
            )
            this.adapter = mLevel1Adapter
        }
        mViewBinding.rvLevel2.apply {
            this.layoutManager = StartAnchorLinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false,
            )
            // Spacing of 12dp on three sides and 0 on the fourth. The same 12dp is used by the
            // retry probe in checkLevel2BoundGroup.
            val dp12 = 12.dp
            this.addItemDecoration(
                SimpleSpaceDecoration(
                    dp12,
                    dp12,
                    dp12,
                    0,
                )
            )
            this.adapter = mLevel2Adapter
        }
    }

    private fun initializeListener() {
        mViewBinding.rvLevel1.attachOnItemClickListener { _, position, _ ->
            mSelectionProcessor?.onLevel1ListItemClick(
                mLevel1Adapter.getItemSafe(position),
                this
            )
            true
        }
        mViewBinding.rvLevel2.attachOnItemClickListener { _, position, v ->
            when (val rawItem = mLevel2Adapter.getItemSafe(position)) {
                is WorkTypeItemVo -> {
                    // Rows with type 1 are not forwarded, and the lambda returns false for them.
                    if (rawItem.type == 1) {
                        false
                    } else {
                        // Finds the level-1 group that owns this row, so the processor knows which
                        // group the item belongs to.
                        val parentGroup = mLevel2Adapter.findGroupByTargetPosition(position)
                        mSelectionProcessor?.onLevel2ListItemClick(parentGroup, rawItem, this)
                        true
                    }
                }

                is CompanyExclusiveVo -> {
                    val parentGroup = mLevel2Adapter.findGroupByTargetPosition(position)
                    mSelectionProcessor?.onLevel2ListItemClick(parentGroup, rawItem.companyExclusiveDto, this)
                    true
                }

                else -> {
                    false
                }
            }
        }
        mViewBinding.rvLevel2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // True while the list is dragging or settling. A scrollToPosition jump leaves the
            // state idle, so the level-1 row is still kept visible, but core.active is not called.
            private var mSynchronizer = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkLevel2BoundGroup(mSynchronizer, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mSynchronizer = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    private val mSelectedWorTypeObserver = Observer<Set<Long>?> {
        mLevel1Adapter.resetSelected(it)
        mLevel2Adapter.resetSelected(it)
    }

    /**
     * Finds the level-2 groups at the probe point and at the last visible row. It then activates
     * the probe group on user or animated scrolls and scrolls the matching level-1 row into view.
     */
    private fun checkLevel2BoundGroup(synchronizer: Boolean, direction: Int) {
        fun scrollLevel1Inner(groupId: Long?) {
            // Returns -1 when no group matches; the !! requires every level-1 item to have self
            // set.
            val selectPosition = mLevel1Adapter.currentList.indexOfFirst {
                it.self!!.id == groupId
            }
            when (val manager = mViewBinding.rvLevel1.layoutManager) {
                is LinearLayoutManager -> {
                    val selectGroupView = manager.findViewByPosition(selectPosition)
                    // Scrolls only when the row is not laid out or is clipped at the top or the
                    // bottom.
                    if (selectGroupView == null || selectGroupView.top < 0 || selectGroupView.bottom > manager.height) {
                        manager.scrollToPosition(selectPosition)
                    }
                }
            }
        }

        // For example, with a height of 900px, the probe sits at y=300. If that point falls in a
        // 12dp gap at density 3, it retries at y=264 and then falls back to the first visible row.
        val firstVisiblePosition: Int
        // 以二级列表 1/3 高度处的条目作为定位点
        val firstVisiblePosVisible = mViewBinding.rvLevel2.findChildViewUnder(
            mViewBinding.rvLevel2.width / 2f,
            mViewBinding.rvLevel2.height / 3f
        )
        if (firstVisiblePosVisible != null) {
            firstVisiblePosition =
                mViewBinding.rvLevel2.getChildAdapterPosition(firstVisiblePosVisible)
        } else {
            val firstVisiblePosVisible2 = mViewBinding.rvLevel2.findChildViewUnder(
                mViewBinding.rvLevel2.width / 2f,
                mViewBinding.rvLevel2.height / 3f - 12.dp
            )
            if (firstVisiblePosVisible2 != null) {
                firstVisiblePosition =
                    mViewBinding.rvLevel2.getChildAdapterPosition(firstVisiblePosVisible2)
            } else {
                // 找不到定位点，取首个可见项
                firstVisiblePosition = findLevel2FirstVisibleItemPosition()
            }
        }

        val firstVisibleGroup = mLevel2Adapter.findGroupByTargetPosition(firstVisiblePosition)
        val lastVisibleGroup = mLevel2Adapter.findGroupByTargetPosition(findLevel2LastVisibleItemPosition())
        // Activation passes false for the scroll flag, so mActiveObserver does not snap the
        // level-2 list back to the top of the group.
        if (firstVisibleGroup?.self?.id != mLevel1Adapter.activeId()) {
            if (synchronizer) {
                // 激活一级
                mCore?.active(firstVisibleGroup?.self?.id, false)
            }
        }
        // A change of the top group is tracked when dy<=0, meaning the scroll went up or did not
        // move. Otherwise the bottom group is brought into level-1 view when dy>=0.
        if (firstVisibleGroup?.self?.id != mLevel2FirstGroup?.self?.id) {
            // 首个绑定变化更新
            mLevel2FirstGroup = firstVisibleGroup
            if (direction <= 0) {
                scrollLevel1Inner(firstVisibleGroup?.self?.id)
            }
        } else {
            // 末个绑定更新
            mLevel2LastGroup = lastVisibleGroup
            if (direction >= 0) {
                scrollLevel1Inner(lastVisibleGroup?.self?.id)
            }
        }
    }

    /**
     * Returns -1 for layout managers other than LinearLayoutManager. The same value is also what
     * findFirstVisibleItemPosition gives for an empty list.
     */
    private fun findLevel2FirstVisibleItemPosition(): Int {
        return when (val manager = mViewBinding.rvLevel2.layoutManager) {
            is LinearLayoutManager -> {
                manager.findFirstVisibleItemPosition()
            }
            else -> {
                -1
            }
        }
    }

    private fun findLevel2LastVisibleItemPosition(): Int {
        return when (val manager = mViewBinding.rvLevel2.layoutManager) {
            is LinearLayoutManager -> {
                manager.findLastVisibleItemPosition()
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Ignores a null position or one outside the adapter's range, such as a -1 from
     * getPositionByWorkTypeId.
     */
    private fun scrollLevel2To(position: Int?) {
        val itemCount = mLevel2Adapter.itemCount
        if (position != null && position in 0 until itemCount) {
            mViewBinding.rvLevel2.scrollToPosition(position)
        }
    }

    /**
     * Ignores positions outside the current list. The lookup runs 8 ms later on the main thread.
     */
    private val mAnchorObserver = Observer<Int?> {
        if (it != null) {
            // An off-screen row is jumped to. A row whose bottom comes within 8dp of the list's
            // bottom edge is smooth-scrolled up by the overlap. For example, with a height of
            // 1000, a bottom of 990 and 8dp=24, relativeY = 990-1000+24 = 14.
            if (!mLevel2Adapter.currentList.indices.contains(it)) return@Observer
            Handler(Looper.getMainLooper()).postDelayed({
                val selectItemView = (mViewBinding.rvLevel2.layoutManager)?.findViewByPosition(it)
                var relativeY = 0
                if (selectItemView == null) {
                    (mViewBinding.rvLevel2.layoutManager)?.scrollToPosition(it)
                } else {
                    if (selectItemView.height < 0 + 8.dp) {
                        relativeY = selectItemView.height - 8.dp
                    } else if (selectItemView.bottom > (mViewBinding.rvLevel2.height - 8.dp)) {
                        relativeY = selectItemView.bottom - mViewBinding.rvLevel2.height + 8.dp
                    }
                    if (relativeY != 0) {
                        mViewBinding.rvLevel2.smoothScrollBy(
                            0,
                            relativeY
                        )
                    }
                }
                // Reached on every delayed path, including when no scroll was needed.
                mCore?.anchorDone()
            }, 8L)
        }
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle and receive the current
     * value at once. They stay registered until detachData runs, for example when core is set to
     * null.
     */
    fun attachData() {
        mCore?.workTypeLevel1Live?.observeForever(mWorkTypeLevelObserver)
        mCore?.workTypeLevel2Live?.observeForever(mWorkTypeLevel2Observer)
        mCore?.activeLive?.observeForever(mActiveObserver)
        mCore?.selectedLive?.observeForever(mSelectedWorTypeObserver)
        mCore?.anchorToLive?.observeForever(mAnchorObserver)
    }

    /**
     * Removes the same instances that attachData added. This does nothing when core is null.
     */
    fun detachData() {
        mCore?.workTypeLevel1Live?.removeObserver(mWorkTypeLevelObserver)
        mCore?.workTypeLevel2Live?.removeObserver(mWorkTypeLevel2Observer)
        mCore?.activeLive?.removeObserver(mActiveObserver)
        mCore?.selectedLive?.removeObserver(mSelectedWorTypeObserver)
        mCore?.anchorToLive?.removeObserver(mAnchorObserver)
    }
}
