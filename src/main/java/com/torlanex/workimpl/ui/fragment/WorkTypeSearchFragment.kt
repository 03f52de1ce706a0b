/*
 * Shows work-type search results inside the work-type selector screen. It shares a
 * WorkTypeSelectorViewModel scoped to the host activity, so the search keyword, the results and
 * the load-more state come from that shared model. onViewCreated sets up the list first, then
 * click and load-more handlers, then LiveData observers. Clicks on results hand the chosen work
 * type to WorkTypeSelectorActivity.selectBySearch. A special extra item and the load-more gesture
 * both start a remote search.
 */
package com.torlanex.workimpl.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workimpl.adapter.WorkTypeSelectorSearchResultAdapter
import com.torlanex.workimpl.bean.vo.WorkTypeSearchExtraVo
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.bean.vo.WorkTypeTendencyVo
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity
import com.torlanex.workimpl.viewmodel.WorkTypeSelectorViewModel
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.basic.recyclerview.decoration.VerticalListDivDecoration
import com.jz.basic.tools.ThemeUtils
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.attachOnItemClickListener
import com.jz.scaffold.dp
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentWorkTypeSearchBinding

/**
 * 工种搜索结果页面
 */
class WorkTypeSearchFragment : BasicFragment<WorkTypeSelectorViewModel>() {

    /**
     * Creates mViewBinding here, and every later setup method depends on it, so this must run
     * before onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = WorkFragmentWorkTypeSearchBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached in initialize before observeData runs, so the first result list
        // the observers submit goes to a list that is already on screen.
        initialize(view.context)
        setViewListener()
        observeData()
    }

    /**
     * Nothing is subscribed here; LiveData observers are registered in observeData against
     * viewLifecycleOwner.
     */
    override fun subscribeData() {
    }

    /**
     * The model is scoped to requireActivity(), so this fragment and its host activity read and
     * write the same search state.
     */
    override fun createViewModel(): WorkTypeSelectorViewModel =
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[WorkTypeSelectorViewModel::class.java]
    // region ************************************ 变量 ****************************************
    private lateinit var mViewBinding: WorkFragmentWorkTypeSearchBinding // 视图绑定
    /**
     * One adapter per fragment instance; initialize attaches it to the RecyclerView each time the
     * view is created.
     */
    private val mResultAdapter = WorkTypeSelectorSearchResultAdapter() // 搜索结果适配器
    // endregion ===============================================================================

    // region ************************************ 初始化 **************************************
    private fun initialize(context: Context) {
        mViewBinding.evEmpty.resetBackgroundColor(
            ThemeUtils.getThemeColor(
                context,
                R.attr.scaffold_theme_light_1_color
            )
        )
        mViewBinding.evEmpty.setEmptyTips("无结果，换个关键词试试")
        mViewBinding.rvResult.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Draws a 1dp divider between rows in the theme's dark_7 color.
        mViewBinding.rvResult.addItemDecoration(
            VerticalListDivDecoration(
                ThemeUtils.getThemeColor(
                    context,
                    R.attr.scaffold_theme_dark_7_color
                ),
                1.0.dp,
                0,
                0,
                false,
                false
            )
        )
        mViewBinding.rvResult.addItemDecoration(SimpleSpaceDecoration(0, 0, 0, 12.dp))
        mViewBinding.rvResult.adapter = mResultAdapter
        // Pull-to-refresh is turned off, so the refresh layout is used only for load-more, which
        // the status observer switches on and off.
        mViewBinding.refreshLayout.setEnableRefresh(false)
    }
    // endregion ===============================================================================

    // region ************************************ 视图设置 ****************************************
    private fun setViewListener() {
        mViewBinding.rvResult.attachOnItemClickListener { _, position, _ ->
            val item = mResultAdapter.getItemSafe(position)
            // A regular result is logged for analytics with its name and the current keyword, then
            // passed unchanged to the activity.
            if (item is WorkTypeSelectorVo) {
                AppMarKEventUtil.initialize()
                    .onWorkTypeSearchResultClick(item.self.name, mViewModel.searchKeyLive.value)
                (activity as? WorkTypeSelectorActivity)?.selectBySearch(item)
            } else if (item is WorkTypeTendencyVo) {
                // A tendency item is usable only if it yields a work type; when readWorkType
                // returns null, the click is ignored and nothing is logged.
                val workType = item.readWorkType()
                if (workType != null) {
                    // Wraps the work type in a new WorkTypeSelectorVo with an empty list, so the
                    // activity receives the same type as a regular result.
                    val selectorVo = WorkTypeSelectorVo(workType, emptyList(), 3, null)
                    AppMarKEventUtil.initialize()
                        .onWorkTypeSearchResultClick(item.readTendencyName(), mViewModel.searchKeyLive.value)
                    (activity as? WorkTypeSelectorActivity)?.selectBySearch(selectorVo)
                }
            } else if (item is WorkTypeSearchExtraVo && item.type == 1) {
                // Only an extra item whose type is 1 reacts; extra items with other type values do
                // nothing.
                mViewModel.searchFromRemote(true)
            }
            // The handler returns true for every position, including item types that matched no
            // branch.
            true
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more passes false, while the extra-item click above passes true to the same
            // call.
            mViewModel?.searchFromRemote(false)
        }
    }

    private fun observeData() {
        mViewModel?.searchResult?.observe(viewLifecycleOwner) {
            // A null list gives null here, which is not true, so the empty view is shown only for
            // a non-null, empty list.
            if (it?.isEmpty() == true) mViewBinding.evEmpty.visibility = View.VISIBLE
            else mViewBinding.evEmpty.visibility = View.GONE
            mResultAdapter.submitList(it)
        }
        mViewModel?.searchKeyLive?.observe(viewLifecycleOwner) {
            // Passes each new keyword to the adapter, which receives it separately from the result
            // list.
            mResultAdapter.submitSearchKey(it)

        }
        mViewModel?.enhancedSearchLoadDataStatusLive?.observe(viewLifecycleOwner) {
            // Only status 1 enables load-more; any other value turns it off.
            if (it == 1) {
                mViewBinding.refreshLayout.setEnableLoadMore(true)
            } else {
                mViewBinding.refreshLayout.setEnableLoadMore(false)
            }
        }
        mViewModel?.enhancedSearchLoadDoneLive?.observe(viewLifecycleOwner) {
            // A false value leaves the load-more indicator running until a true value arrives.
            if (it) {
                mViewBinding.refreshLayout.finishLoadMore()
            }
        }
    }
    // endregion ===============================================================================

}
