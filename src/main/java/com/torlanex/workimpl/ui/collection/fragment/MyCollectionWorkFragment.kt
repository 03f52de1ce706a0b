/*
 * Shows the user's collected jobs as a paged list with pull-to-refresh, load-more, removal of
 * single items and an empty-state layout. The page counter is shared: the refresh and load-more
 * listeners reset or advance it before asking the view model for that page. The jobList observer
 * reads the same counter to choose between replacing and appending the adapter's data. Removals
 * come either from a confirmed dialog, via the view model's deleteCollection result, or from the
 * adapter's result callback matched by job id. initView must run before initData because the
 * observers use the adapter it creates.
 */
package com.torlanex.workimpl.ui.collection.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.collection.adapter.WorkListMyCollectAdapter
import com.torlanex.workimpl.ui.collection.viewmodel.CollectionViewModel
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.widget.PublicityWatermarkView
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentMyCollectionWorkBinding

class MyCollectionWorkFragment : BasicFragment<CollectionViewModel>() {

    /**
     * One-based page number, set to 1 on refresh and incremented on load-more; the observer reads
     * it when a result arrives, so a response is treated as belonging to the most recently
     * requested page.
     */
    private var page = 1
    private lateinit var adatper: WorkListMyCollectAdapter
    private lateinit var mViewBinding: WorkFragmentMyCollectionWorkBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = WorkFragmentMyCollectionWorkBinding.inflate(inflater, container, false)
        initView()
        initData()
        return mViewBinding.root
    }

    override fun createViewModel(): CollectionViewModel {
        return ViewModelProvider(this)[CollectionViewModel::class.java]
    }

    private fun initView() {
        // The cast requires the fragment to be attached to a FragmentActivity; before attachment
        // context is null and the cast would throw.
        adatper = WorkListMyCollectAdapter(context as FragmentActivity)
        adatper.setOnItemClickListener(
            mViewBinding.commonRefreshView.recyclerView,
            intArrayOf(R.id.tv_cancel_collect)
        ) { _, position, view ->
            when (view.id) {
                R.id.tv_cancel_collect -> {
                    AppMarKEventUtil.initialize()
                        .clickButton("/user/collection", "取消收藏", 4, "main")
                    deleteCollectionData(adatper.getItem(position))
                }
            }
            false
        }
        adatper.setResultCallBack {
            updateFavoritesStats(it.data)
        }
        adatper.setWaterTips {
            // Only sets the tip text when the footer's first child is a PublicityWatermarkView;
            // any other footer content is left unchanged.
            if (adatper.footerLayout?.getChildAt(0) is PublicityWatermarkView) {
                (adatper.footerLayout?.getChildAt(0) as PublicityWatermarkView).setMarkTipContent("以上是你30天内收藏的招工信息")
            }
        }
        mViewBinding.commonRefreshView.addOnLoadMoreListener {
            // The page advances before the request, so when the result arrives the observer takes
            // the else-branch and appends rather than replaces.
            page++
            mViewModel?.getCollectionJob(page)
        }
        mViewBinding.commonRefreshView.addOnRefreshListener {
            page = 1
            mViewModel?.getCollectionJob(page)
        }
        mViewBinding.commonRefreshView.bindAdapter(adatper)
        mViewBinding.tvJump.setOnClickListener {
            CommonARouterNavigationUtils.openAppMainPageToFindWork()
        }
    }

    private fun initData() {
        mViewModel?.jobList?.observe(viewLifecycleOwner) {
            mViewBinding.commonRefreshView.refreshLayout.finishRefresh()
            // Example: page 1 with 12 items replaces the list and closes paging because 12 is
            // below 20, while page 3 with 20 items is appended and leaves load-more open.
            if (page == 1) {
                // An empty or null first page clears the adapter and shows the default layout
                // instead of the list.
                if (it.isNullOrEmpty()) {
                    adatper.addNewDataList(null)
                    mViewBinding.layoutDefault.visibility = View.VISIBLE
                } else {
                    mViewBinding.layoutDefault.visibility = View.GONE
                    if (it.size < 20) {
                        mViewBinding.commonRefreshView.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    adatper.addNewDataList(it)
                }
            } else {
                // An empty later page only closes paging and keeps the items already shown.
                if (it.isNullOrEmpty()) {
                    mViewBinding.commonRefreshView.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    if (it.size < 20) {
                        mViewBinding.commonRefreshView.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mViewBinding.commonRefreshView.refreshLayout.finishLoadMore()
                    adatper.addData(it)
                }
            }
            // The footer is rebuilt after every result with the current page and the item count,
            // using 0 when the list is null.
            adatper.addPublicityWatermarkFooterView(
                mViewBinding.commonRefreshView.recyclerView, page, it?.size ?: 0
            )
        }
        // Only a true value empties the list and shows the default layout; false changes nothing.
        mViewModel?.clearCollection?.observe(viewLifecycleOwner) {
            if (it) {
                adatper.addNewDataList(null)
                mViewBinding.layoutDefault.visibility = View.VISIBLE
            }
        }
        // The emitted value is the item to remove; once the adapter runs empty the default layout
        // is shown, otherwise the footer is re-added for the current page.
        mViewModel?.deleteCollection?.observe(viewLifecycleOwner) {
            adatper.remove(it)
            if (adatper.data.isEmpty()) {
                mViewBinding.layoutDefault.visibility = View.VISIBLE
            }else{
                adatper.addPublicityWatermarkFooterView(mViewBinding.commonRefreshView.recyclerView,page)
            }
        }
        // Issues the first request when the view is created, with page still at 1.
        mViewModel?.getCollectionJob(page)
    }

    /**
     * 删除收藏
     */
    private fun deleteCollectionData(item: WorkListEntity) {
        // The dialog appears only while a context exists; either button dismisses it, and only the
        // end button asks the view model to delete the item.
        context?.let { context ->
            TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(context) }
                .setContentText("确定取消收藏该工作吗？")
                .setBottomStartBtText(tintWeakColor("取消",context))
                .setBottomEndBtText(tintPrimaryColor("确定",context))
                .setTitleText("温馨提示")
                .setOnDialogViewClickListener { popup, view ->
                    popup.dismissPopup()
                    if (view.id == R.id.bt_bottom_end) {
                        mViewModel?.deleteCollectionData(item)
                    }
                }
                .build().show()
        }
    }

    /**
     * 清空收藏
     */
    private fun clearCollectionData() {
        // Same confirmation flow as a single delete, but the end button requests clearing every
        // collection, and the result arrives through clearCollection.
        context?.let { context ->
            TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(context) }
                .setContentText("确定要清空所有收藏吗？")
                .setBottomStartBtText(tintWeakColor("取消",context))
                .setBottomEndBtText(tintPrimaryColor("确定",context))
                .setTitleText("温馨提示")
                .setOnDialogViewClickListener { popup, view ->
                    popup.dismissPopup()
                    if (view.id == R.id.bt_bottom_end) {
                        mViewModel?.clearCollectionData()
                    }
                }
                .build().show()
        }
    }
    private fun updateFavoritesStats(data: Intent?) {
        if (data != null) {
            val result =
                data.getBooleanExtra("key_favorite_status", true)
            if (!result) {
                // A missing id falls back to 0 and is then compared against each item's pid.
                val jobsId: Long = data.getLongExtra("key_jobs_id", 0)
                if (!adatper.data.isNullOrEmpty()) {
                    for (item in adatper.data) {
                        // Only the first item whose work_info pid equals the returned id is
                        // removed, and the loop stops right after that removal.
                        if (item.work_info != null && jobsId == item.work_info!!.pid) {
                            adatper.remove(item)
                            if (adatper.data.isNullOrEmpty()) {
                                mViewBinding.layoutDefault.visibility = View.VISIBLE
                            }
                            break
                        }

                    }
                }
            }
        }
    }
}
