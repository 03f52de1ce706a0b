/*
 * Shows a two-pane work-type picker: a level-1 list on the left and a level-2 list whose rows are
 * group titles and items, some with a nested level-3 list. All data comes from `core`, whose
 * LiveData values are observed forever once it is assigned, and clicks are only forwarded to the
 * SelectionProcessor. Scrolling the level-2 list keeps the matching level-1 row in view and, while
 * a scroll is in progress, asks the core to activate a group. The core then pushes active,
 * selected, expand and scroll changes back through the observers at the bottom.
 */
package com.torlanex.workimpl.widget.worktypeselector.third

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.widget.worktypeselector.flow.WorkTypeLevel1OfFlowSecondaryAdapter
import com.torlanex.workimpl.widget.worktypeselector.vo.CompanyExclusiveVo
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.basic.tools.ThemeUtils
import com.jz.basic.widget.recyclerview.StartAnchorLinearLayoutManager
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.getDp
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkCompoundWorkTypeThirdFlowSelectorBinding

/**
 * 三级职类选择器
 */
class WorkTypeThirdFlowSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Items passed to these callbacks can be null when the adapter has no item at the clicked
     * position; the level-2 item is either a WorkTypeItemVo or the companyExclusiveDto of a
     * CompanyExclusiveVo.
     */
    interface SelectionProcessor {
        fun onLevel1ListItemClick(item: WorkTypeWrap?, view: WorkTypeThirdFlowSelectorView)
        fun onLevel2ListItemClick(
            group: WorkTypeWrap?,
            item: Any?,
            view: WorkTypeThirdFlowSelectorView
        )

        fun onLevel3ListItemClick(item: WorkTypeItemVo?, view: WorkTypeThirdFlowSelectorView)
    }

    /**
     * Observers are removed from the old core before the swap and added to the new one, so only
     * one core at a time drives this view.
     */
    var core: WorkTypeThirdFlowSelectorCore? = null
        set(value) {
            detachData()
            field = value
            attachData()
        }

    private var mSelectionProcessor: SelectionProcessor? = null
    /**
     * Group found under the level-2 probe point on the last scroll; compared on each scroll to
     * detect a group change.
     */
    private var mLevel2FirstGroup: WorkTypeWrap? = null
    private var mLevel2LastGroup: WorkTypeWrap? = null
    private val mLevel1Adapter: WorkTypeLevel1OfFlowSecondaryAdapter = WorkTypeLevel1OfFlowSecondaryAdapter()
    /**
     * Handles clicks inside a level-2 row's nested list: the nested RecyclerView's adapter is cast
     * to WorkTypeThirdOfFlowThirdAdapter to read the level-3 item, and the click is always
     * reported as consumed.
     */
    private val mLevel2Adapter: WorkTypeSecondOfFlowThirdAdapter = WorkTypeSecondOfFlowThirdAdapter { parent, itemPosition, _ ->
        val itemInThird = (parent.adapter as WorkTypeThirdOfFlowThirdAdapter).getItemSafe(itemPosition)
        itemInThird?.let {
            mSelectionProcessor?.onLevel3ListItemClick(it, this)
        }
        true
    }
    private val mViewBinding: WorkCompoundWorkTypeThirdFlowSelectorBinding

    init {
        orientation = HORIZONTAL
        setBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.scaffold_theme_light_1_color))
        // Inflating with this as parent adds the layout's children directly into this horizontal
        // LinearLayout.
        mViewBinding = WorkCompoundWorkTypeThirdFlowSelectorBinding
            .inflate(LayoutInflater.from(context), this)
        // UI setup runs first so the listeners attach to RecyclerViews that already have their
        // adapters.
        initializeUi()
        initializeListener()
    }

    fun setSelectionProcessor(processor: SelectionProcessor?) {
        mSelectionProcessor = processor
    }

    private fun initializeUi() {
        mViewBinding.rvLevel1.itemAnimator = null
        mViewBinding.rvLevel1.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvLevel1.adapter = mLevel1Adapter
        // A change carrying "payload_expand_changed" is refused reuse of the same holder, so
        // expand and collapse updates animate with a separate holder while other payload updates
        // rebind in place.
        mViewBinding.rvLevel2.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(
                viewHolder: RecyclerView.ViewHolder,
                payloads: MutableList<Any>
            ): Boolean {
                return !payloads.contains("payload_expand_changed")
            }
        }
        mViewBinding.rvLevel2.layoutManager =
            StartAnchorLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dp = getDp(12)
        mViewBinding.rvLevel2.addItemDecoration(
            SimpleSpaceDecoration(dp, dp, dp, 0)
        )
        mViewBinding.rvLevel2.adapter = mLevel2Adapter
    }

    private fun initializeListener() {
        mViewBinding.rvLevel1.attachOnItemClickListener { _, itemPosition, _ ->
            mSelectionProcessor?.onLevel1ListItemClick(mLevel1Adapter.getItemSafe(itemPosition), this)
            true
        }
        // Only title clicks on WorkTypeItemVo rows whose type is not 1, and any click on
        // CompanyExclusiveVo rows, are consumed; the enclosing group is looked up from the clicked
        // position.
        mViewBinding.rvLevel2.attachOnItemClickListener(R.id.tv_title) { _, itemPosition, view ->
            val itemInSecond = mLevel2Adapter.getItemSafe(itemPosition)
            when(itemInSecond) {
                is WorkTypeItemVo -> {
                    if (view.id == R.id.tv_title && itemInSecond.type != 1) {
                        mSelectionProcessor?.onLevel2ListItemClick(
                            mLevel2Adapter.findGroupByTargetPosition(itemPosition),
                            itemInSecond,
                            this
                        )
                        true
                    } else {
                        false
                    }
                }
                is CompanyExclusiveVo -> {
                    mSelectionProcessor?.onLevel2ListItemClick(
                        mLevel2Adapter.findGroupByTargetPosition(itemPosition),
                        itemInSecond.companyExclusiveDto,
                        this
                    )
                    true
                }
                else -> false
            }
        }
        mViewBinding.rvLevel2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // True while the level-2 list is dragging or settling; a plain scrollToPosition jump
            // leaves the state idle, so such jumps do not call back into core.active.
            private var mSynchronizer = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                checkLevel2BoundGroup(mSynchronizer, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mSynchronizer = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    /**
     * 检查并修改级别1的选中
     *
     * @param synchronizer 是否需要同步
     * @param direction 滚动方向
     */
    private fun checkLevel2BoundGroup(synchronizer: Boolean, direction: Int) {
        // Finds the level-1 row for the id and scrolls only when that row is off screen or cut off
        // at the top or bottom; a null or unknown id yields position -1.
        fun scrollLevel1Inner(wtId: Long?) {
            val position = mLevel1Adapter.currentList.indexOfFirst {
                val wtId2 = it.self.id
                wtId2 != null && wtId2 == wtId
            }
            val layoutManager = mViewBinding.rvLevel1.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val firstView = layoutManager.findViewByPosition(position)
                if (firstView == null || firstView.top < 0 || firstView.bottom > layoutManager.height) {
                    layoutManager.scrollToPosition(position)
                }
            }
        }
        // Probes the point at the horizontal center and one third down; if it lands in the 12dp
        // gap between rows, it retries 12dp higher, then falls back to the first visible position.
        val viewUnder = mViewBinding.rvLevel2.findChildViewUnder(
            mViewBinding.rvLevel2.width / 2f,
            mViewBinding.rvLevel2.height / 3f
        )
        val position = viewUnder?.let {
                mViewBinding.rvLevel2.getChildAdapterPosition(it)
            } ?: run {
                mViewBinding.rvLevel2.findChildViewUnder(
                    mViewBinding.rvLevel2.width / 2f,
                    mViewBinding.rvLevel2.height / 3f - getDp(12)
                )?.let {
                    mViewBinding.rvLevel2.getChildAdapterPosition(it)
                } ?: run {
                    findLevel2FirstVisibleItemPosition()
                }
            }
        val centerGroup: WorkTypeWrap? = mLevel2Adapter.findGroupByTargetPosition(position)
        val lastGroup: WorkTypeWrap? = mLevel2Adapter.findGroupByTargetPosition(findLevel2LastVisibleItemPosition())
        val centerGroupId = centerGroup?.self?.id
        // During an active scroll, a center group differing from the active level-1 id makes the
        // core activate the group remembered in mLevel2FirstGroup, with false so the active
        // observer does not scroll level 2 back.
        if (centerGroupId != mLevel1Adapter.activeId()) {
            if (synchronizer) {
                core?.active(mLevel2FirstGroup?.self?.id, false)
            }
        }
        // When the center group changes, scrolling up or by zero reveals its level-1 row;
        // otherwise scrolling down reveals the level-1 row of the last visible group.
        if (centerGroup?.self?.id != mLevel2FirstGroup?.self?.id) {
            mLevel2FirstGroup = centerGroup
            if (direction <= 0) {
                scrollLevel1Inner(centerGroup?.self?.id)
            }
        } else {
            mLevel2LastGroup = lastGroup
            if (direction >= 0) {
                scrollLevel1Inner(lastGroup?.self?.id)
            }
        }
    }

    /**
     * Returns RecyclerView.NO_POSITION when the layout manager is not a LinearLayoutManager.
     */
    private fun findLevel2FirstVisibleItemPosition(): Int {
        val layoutManager = mViewBinding.rvLevel2.layoutManager

        return if (layoutManager is LinearLayoutManager) {
            layoutManager.findFirstVisibleItemPosition()
        } else {
            RecyclerView.NO_POSITION
        }
    }

    private fun findLevel2LastVisibleItemPosition(): Int {
        val layoutManager = mViewBinding.rvLevel2.layoutManager

        return if (layoutManager is LinearLayoutManager) {
            layoutManager.findLastVisibleItemPosition()
        } else {
            RecyclerView.NO_POSITION
        }
    }

    private fun scrollLevel2To(position: Int?) {
        val itemCount = mLevel2Adapter.itemCount

        // A null position becomes NO_POSITION and fails the range check, as does any index outside
        // the list; with 10 items, positions 0 through 9 scroll and 10 is ignored.
        if ((position ?: RecyclerView.NO_POSITION) in 0 until  itemCount) {
            mViewBinding.rvLevel2.scrollToPosition(position!!)
        }
    }

    fun attachData() {
        // observeForever is not bound to a lifecycle, so each attach must be matched by
        // detachData, which the core setter does for the previous core.
        core?.workTypeLevel1Live?.observeForever(mWorkTypeLevelObserver)
        core?.workTypeLevel2Live?.observeForever(mWorkTypeLevel2Observer)
        core?.activeLive?.observeForever(mActiveObserver)
        core?.selectedLive?.observeForever(mSelectedWorTypeObserver)
        core?.expandLive?.observeForever(mExpandObserver)
        core?.scrollLevel2Live?.observeForever(mScrollLevel2Observer)
    }

    fun detachData() {
        core?.workTypeLevel1Live?.removeObserver(mWorkTypeLevelObserver)
        core?.workTypeLevel2Live?.removeObserver(mWorkTypeLevel2Observer)
        core?.activeLive?.removeObserver(mActiveObserver)
        core?.selectedLive?.removeObserver(mSelectedWorTypeObserver)
        core?.expandLive?.removeObserver(mExpandObserver)
        core?.scrollLevel2Live?.removeObserver(mScrollLevel2Observer)
    }

    private val mWorkTypeLevelObserver = Observer<List<WorkTypeWrap>?> {
        mLevel1Adapter.submitList(it?.toMutableList())
    }

    private val mWorkTypeLevel2Observer = Observer<List<Any>?> {
        Log.i(TAG, "level2 size: ${it?.size}")
        // The core is told the level-2 list is not shown yet, and the submitList commit callback
        // reports true once the diff has been applied.
        core?.level2HasDoneShow(false)
        mLevel2Adapter.submitList(it) { core?.level2HasDoneShow(true) }
    }

    private val mActiveObserver = Observer<Pair<Long?, Boolean?>?> {
        // A null pair or null id falls back to the first level-1 item, and a null flag means
        // scroll; the level-2 list jumps to that group's title row.
        val wtIdTemp = it?.first ?: mLevel1Adapter.currentList.firstOrNull()?.self?.id
        val usingScroll = it?.second ?: true
        mLevel1Adapter.active(wtIdTemp)
        if (usingScroll) {
            scrollLevel2To(mLevel2Adapter.getTitlePositionByWorkTypeId(wtIdTemp))
        }
    }

    private val mSelectedWorTypeObserver = Observer<Set<Long>?> {
        // The same selected-id set drives the checked state of both lists.
        mLevel1Adapter.resetSelected(it)
        mLevel2Adapter.resetSelected(it)
    }

    private val mExpandObserver = Observer<Set<Pair<Long?, Long>>?> {
        mLevel2Adapter.submitExpand(it)
    }

    private val mScrollLevel2Observer = Observer<Pair<Long?, Long?>?> {
        if (it != null) {
            // Lookup and measuring run 128 ms later on the main looper rather than at once.
            Handler(Looper.getMainLooper()).postDelayed({
                val position = mLevel2Adapter.getContentPositionByCoordinates(it.first, it.second)
                if (position in 0 until  mLevel2Adapter.currentList.size) {
                    val viewToBeScrolledTo = mViewBinding.rvLevel2.layoutManager?.findViewByPosition(position)
                    var differenceValue = 0
                    // A view that is not laid out is jumped to; otherwise the list scrolls so the
                    // view's bottom sits 8dp above the list's bottom, e.g. with height 1000px, 8dp
                    // = 24px and bottom 1010px, it scrolls down 34px.
                    if (viewToBeScrolledTo == null) {
                        mViewBinding.rvLevel2.layoutManager?.scrollToPosition(position)
                    } else {
                        val bottomDifference = viewToBeScrolledTo.bottom  - mViewBinding.rvLevel2.height + getDp(8)
                        // A view shorter than 8dp instead gives a negative value, so the list
                        // scrolls up by the difference.
                        if (viewToBeScrolledTo.height < getDp(8)) {
                            differenceValue = viewToBeScrolledTo.height - getDp(8)
                        } else if (viewToBeScrolledTo.bottom > mViewBinding.rvLevel2.height - getDp(8)) {
                            differenceValue = bottomDifference
                        }
                        if (differenceValue != 0) {
                            mViewBinding.rvLevel2.smoothScrollBy(0, differenceValue)
                        }
                    }
                    // Completion is reported only for positions inside the list; a request that
                    // resolves out of range never calls scrollLevel2Done.
                    core?.scrollLevel2Done()
                }
            }, 128)
        }
    }

    companion object {
        /**
         * Tag used for the level-2 size log line.
         */
        const val TAG = "FlowSelectorView"
    }
}
