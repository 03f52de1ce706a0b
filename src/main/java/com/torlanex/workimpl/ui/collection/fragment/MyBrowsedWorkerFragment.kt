/*
 * Shows the paged list of job seekers the user has viewed, using the same layout and paging scheme
 * as the viewed-jobs tab. The fragment's own page counter decides whether a workerList emission
 * replaces the rows or is appended. The delete button goes straight to the view model, and the
 * view model's deleteFindWorker and clearFindWorker answers update the adapter and the empty
 * layout. Its BrowsedViewModel instance is private to this fragment.
 */
package com.torlanex.workimpl.ui.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.torlanex.workimpl.ui.collection.adapter.WorkerListMyBrowseAdapter
import com.torlanex.workimpl.ui.collection.viewmodel.BrowsedViewModel
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentMyCollectionWorkBinding

/**
 * 我查看过的求职者（浏览记录页第二个 tab），20 条一页；点删除移除该条记录。
 */
class MyBrowsedWorkerFragment : BasicFragment<BrowsedViewModel>() {

    /**
     * Set to 1 by refresh and raised by load-more before the request; the observer reads it to
     * choose between replacing and appending.
     */
    private var page = 1
    private lateinit var adapter: WorkerListMyBrowseAdapter
    private lateinit var mViewBinding: WorkFragmentMyCollectionWorkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = WorkFragmentMyCollectionWorkBinding.inflate(inflater, container, false)
        initView()
        initData()
        return mViewBinding.root
    }

    /**
     * Scoped to this fragment, so its LiveData is not shared with the viewed-jobs tab.
     */
    override fun createViewModel(): BrowsedViewModel {
        return ViewModelProvider(this)[BrowsedViewModel::class.java]
    }

    private fun initView() {
        adapter = WorkerListMyBrowseAdapter(context as FragmentActivity)
        // This adapter passes the row's WorkerEntity directly to the listener, so no position
        // lookup is needed; only the delete button acts.
        adapter.setOnItemChildClickListener(object : FindWorkerV3Adapter.OnItemChildClickListener {
            override fun onChildClickListener(item: WorkerEntity, v: View) {
                if (v.id == R.id.tv_delete) {
                    mViewModel?.deleteFindWorkerRecordData(item)
                }
            }
        })
        mViewBinding.commonRefreshView.addOnLoadMoreListener {
            page++
            mViewModel?.getFindWorkerRecord(page)
        }
        mViewBinding.commonRefreshView.addOnRefreshListener {
            page = 1
            mViewModel?.getFindWorkerRecord(page)
        }
        mViewBinding.commonRefreshView.bindAdapter(adapter)
        mViewBinding.tvJump.setOnClickListener {
            CommonARouterNavigationUtils.openAppMainPageToFindWorker()
        }
    }

    private fun initData() {
        // A page of fewer than 20 rows ends load-more. For example, 12 rows on page 1 are shown
        // with no-more-data set, while 20 rows on page 2 are appended with load-more kept open.
        // Refresh is finished on every emission.
        mViewModel?.workerList?.observe(viewLifecycleOwner) {
            mViewBinding.commonRefreshView.refreshLayout.finishRefresh()
            if (page == 1) {
                mViewBinding.layoutDefault.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                // A non-empty short first page also ends load-more; an empty first page only shows
                // the empty layout.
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
        mViewModel?.clearFindWorker?.observe(viewLifecycleOwner) {
            if (it) {
                adapter.addNewDataList(null)
                mViewBinding.layoutDefault.visibility = View.VISIBLE
            }
        }
        // Removes the row equal to the item the view model reports, and shows the empty layout
        // once the last row is gone.
        mViewModel?.deleteFindWorker?.observe(viewLifecycleOwner) {
            adapter.remove(adapter.data.indexOf(it))
            if (adapter.data.isEmpty()) {
                mViewBinding.layoutDefault.visibility = View.VISIBLE
            }
        }
        // Page 1 is requested only after the observers are registered.
        mViewModel?.getFindWorkerRecord(page)
    }
}
