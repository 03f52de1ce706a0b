/*
 * Shows the paged list of job posts the user has viewed, backed by a BrowsedViewModel scoped to
 * this fragment. The fragment tracks the page number itself and asks the view model for that page
 * on first load, on pull-to-refresh and on load-more. Each jobList emission either replaces the
 * list (page 1) or is appended to it. Deletions and a full clear come back through their own
 * LiveData, and the fragment mirrors them in the adapter and in the empty-state layout.
 */
package com.torlanex.workimpl.ui.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.torlanex.workimpl.ui.collection.adapter.WorkListMyBrowseAdapter
import com.torlanex.workimpl.ui.collection.viewmodel.BrowsedViewModel
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentMyCollectionWorkBinding

/**
 * 我查看过的招工（浏览记录页第一个 tab），20 条一页；点删除移除该条记录。
 */
class MyBrowsedJobFragment : BasicFragment<BrowsedViewModel>() {

    /**
     * Shared by the refresh and load-more listeners and read by the jobList observer, which uses
     * it to tell a first page from an appended one.
     */
    private var page = 1
    private lateinit var adapter: WorkListMyBrowseAdapter
    private lateinit var mViewBinding: WorkFragmentMyCollectionWorkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = WorkFragmentMyCollectionWorkBinding.inflate(inflater, container, false)
        initView()
        initData()
        return mViewBinding.root
    }

    /**
     * ViewModelProvider(this) gives this fragment its own instance, separate from the one in the
     * worker tab.
     */
    override fun createViewModel(): BrowsedViewModel {
        return ViewModelProvider(this)[BrowsedViewModel::class.java]
    }

    private fun initView() {
        adapter = WorkListMyBrowseAdapter(context as FragmentActivity)
        // The clicked row's item goes to the view model, which answers on deleteFindJob with the
        // item that the adapter should drop.
        adapter.setOnItemClickListener(mViewBinding.commonRefreshView.recyclerView, intArrayOf(R.id.tv_delete)) { _, position, view ->
            if (view.id == R.id.tv_delete) {
                mViewModel?.deleteFindJobRecordData(adapter.getItem(position))
            }
            false
        }
        mViewBinding.commonRefreshView.addOnLoadMoreListener {
            page++
            mViewModel?.getFindJobRecord(page)
        }
        mViewBinding.commonRefreshView.addOnRefreshListener {
            page = 1
            mViewModel?.getFindJobRecord(page)
        }
        mViewBinding.commonRefreshView.bindAdapter(adapter)
        mViewBinding.tvJump.setOnClickListener {
            CommonARouterNavigationUtils.openAppMainPageToFindWork()
        }
    }

    private fun initData() {
        // finishRefresh runs on every emission, so a pending refresh indicator always stops. Fewer
        // than 20 rows means no more data: page 1 with 7 rows shows them and ends load-more, while
        // page 3 with 20 rows keeps load-more open.
        mViewModel?.jobList?.observe(viewLifecycleOwner) {
            mViewBinding.commonRefreshView.refreshLayout.finishRefresh()
            if (page == 1) {
                mViewBinding.layoutDefault.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                // An empty first page shows the empty layout but leaves the load-more state
                // untouched.
                if (!it.isNullOrEmpty() && it.size < 20) {
                    mViewBinding.commonRefreshView.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                adapter.addNewDataList(it)
            } else if (it.isNullOrEmpty() || it.size < 20) {
                mViewBinding.commonRefreshView.refreshLayout.finishLoadMoreWithNoMoreData()
                adapter.addData(it)
            } else {
                mViewBinding.commonRefreshView.refreshLayout.finishLoadMore()
                adapter.addData(it)
            }
        }
        mViewModel?.clearFindJob?.observe(viewLifecycleOwner) {
            if (it) {
                adapter.addNewDataList(null)
                mViewBinding.layoutDefault.visibility = View.VISIBLE
            }
        }
        mViewModel?.deleteFindJob?.observe(viewLifecycleOwner) {
            // The row is found by looking up the emitted item in the adapter's data with equals,
            // so it must match an item the adapter holds.
            adapter.remove(adapter.data.indexOf(it))
            if (adapter.data.isEmpty()) {
                mViewBinding.layoutDefault.visibility = View.VISIBLE
            }
        }
        // The first request goes out only after all observers are attached, so its result cannot
        // be missed.
        mViewModel?.getFindJobRecord(page)
    }
}
