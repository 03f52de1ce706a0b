/*
 * Shows the workers the user has collected, with paging through CollectionViewModel. The fragment
 * keeps the page number, requests page 1 on start and on refresh, and requests the next page on
 * load-more. It then replaces or appends rows according to that number when workerList emits.
 * Cancelling a collection first asks for confirmation in a two-button dialog. Only the confirm
 * button calls deleteCollectionWorkerData, and the view model's deleteCollectionWorker answer then
 * removes the row. clearCollectionWorker empties the whole list.
 */
package com.torlanex.workimpl.ui.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.ui.collection.adapter.WorkerListMyCollectAdapter
import com.torlanex.workimpl.ui.collection.viewmodel.CollectionViewModel
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentMyCollectionWorkBinding

/**
 * 我收藏的工人（收藏页第二个 tab），20 条一页，与收藏的工作同一布局。
 */
class MyLabourServiceFragment : BasicFragment<CollectionViewModel>() {

    /**
     * The observer compares this with 1 to decide whether an emission replaces the list or is
     * appended to it.
     */
    private var page = 1
    private lateinit var adapter: WorkerListMyCollectAdapter
    private lateinit var mViewBinding: WorkFragmentMyCollectionWorkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = WorkFragmentMyCollectionWorkBinding.inflate(inflater, container, false)
        initView()
        initData()
        return mViewBinding.root
    }

    /**
     * A fragment-scoped instance, so this tab's collection LiveData stays separate from other
     * tabs.
     */
    override fun createViewModel(): CollectionViewModel {
        return ViewModelProvider(this)[CollectionViewModel::class.java]
    }

    private fun initView() {
        adapter = WorkerListMyCollectAdapter(context as FragmentActivity)
        // Only the cancel-collect button reacts, and it opens the confirmation dialog instead of
        // deleting at once.
        adapter.setOnItemChildClickListener(object : FindWorkerV3Adapter.OnItemChildClickListener {
            override fun onChildClickListener(item: WorkerEntity, v: View) {
                if (v.id == R.id.tv_cancel_collect) {
                    deleteCollectionData(item)
                }
            }
        })
        mViewBinding.commonRefreshView.addOnLoadMoreListener {
            page++
            mViewModel?.getCollectionWorker(page)
        }
        mViewBinding.commonRefreshView.addOnRefreshListener {
            page = 1
            mViewModel?.getCollectionWorker(page)
        }
        mViewBinding.commonRefreshView.bindAdapter(adapter)
        mViewBinding.tvJump.setOnClickListener {
            CommonARouterNavigationUtils.openAppMainPageToFindWorker()
        }
    }

    private fun initData() {
        // A result shorter than 20 rows is taken as the last page. For example, a first page of 5
        // shows them and ends load-more, an empty later page ends load-more and appends nothing,
        // and a full later page of 20 keeps load-more enabled.
        mViewModel?.workerList?.observe(viewLifecycleOwner) {
            mViewBinding.commonRefreshView.refreshLayout.finishRefresh()
            if (page == 1) {
                mViewBinding.layoutDefault.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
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
        // Only a true value clears the rows and shows the empty layout; false is ignored.
        mViewModel?.clearCollectionWorker?.observe(viewLifecycleOwner) {
            if (it) {
                adapter.addNewDataList(null)
                mViewBinding.layoutDefault.visibility = View.VISIBLE
            }
        }
        // The reported worker is matched in the adapter's data by equals before removal; the empty
        // layout comes back when no rows remain.
        mViewModel?.deleteCollectionWorker?.observe(viewLifecycleOwner) {
            adapter.remove(adapter.data.indexOf(it))
            if (adapter.data.isEmpty()) {
                mViewBinding.layoutDefault.visibility = View.VISIBLE
            }
        }
        // The initial page 1 request follows the observer setup.
        mViewModel?.getCollectionWorker(page)
    }

    /**
     * Does nothing once the fragment has no context. Both buttons dismiss the popup first, so the
     * dialog never stays open after a choice.
     */
    private fun deleteCollectionData(item: WorkerEntity) {
        context?.let { context ->
            TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(context) }
                .setContentText("确定取消收藏该工人吗？")
                .setBottomStartBtText(tintWeakColor("取消", context))
                .setBottomEndBtText(tintPrimaryColor("确定", context))
                .setTitleText("温馨提示")
                .setOnDialogViewClickListener { popup, view ->
                    popup.dismissPopup()
                    // Only the end button, labelled "确定", removes the collection; the start button
                    // just closes the dialog.
                    if (view.id == R.id.bt_bottom_end) {
                        mViewModel?.deleteCollectionWorkerData(item)
                    }
                }
                .build().show()
        }
    }
}
