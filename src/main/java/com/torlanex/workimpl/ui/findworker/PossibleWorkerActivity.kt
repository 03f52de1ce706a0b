/*
 * Shows a paged list of candidate workers for the pid passed in as a string extra. onCreate reads
 * the extras, wires up the list and requests page 1. Pull-to-refresh resets mPage to 1 and
 * load-more increments it, and both call loadData, which asks the view model for that page. The
 * observer in subscribeData reads the same mPage to decide whether a result replaces the list or
 * is appended, so mPage must already hold the requested page when the data arrives. Back presses
 * can open the my-recruit page before closing.
 */
package com.torlanex.workimpl.ui.findworker

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter
import com.jz.basic.tools.StringUtils
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityPossobleWorkerBinding
import androidx.lifecycle.ViewModelProvider

/**
 * Des:可能适合我的人选列表页
 */
open class PossibleWorkerActivity : BasicActivity<PossibleWorkerViewModel>() {

    private lateinit var mViewBinding: WorkActivityPossobleWorkerBinding

    private var mPid = 0
    private var mJumpPreciseRecruit = false
    private var mPage = 1
    private val workerAdapter = FindWorkerV3Adapter(this, 2)

    /**
     * 创建ViewModel
     * @return PossibleWorkerViewModel
     */
    override fun createViewModel(): PossibleWorkerViewModel {
        return ViewModelProvider(this).get(PossibleWorkerViewModel::class.java)
    }

    /**
     * onCreate
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WorkActivityPossobleWorkerBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // The pid arrives as a string extra and is stored as an int, then turned back into a
        // string when each request is made.
        mPid = StringUtils.stringToInt(intent.getStringExtra("pid"))
        mJumpPreciseRecruit = intent.getBooleanExtra("showJumpPreciseRecruit", false)
        initView()
        loadData()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mViewBinding.navbarView.apply {
            setOnNavbarLeftClickListener {
                onBackPressed()
            }
        }

        mViewBinding.rcWorkerList.apply {
            setEmptyView(R.layout.scaffold_view_empty)
            recyclerView.layoutManager = LinearLayoutManager(this@PossibleWorkerActivity)
            recyclerView.adapter = workerAdapter
            addOnRefreshListener {
                mPage = 1
                loadData()
            }

            addOnLoadMoreListener {
                // The page is advanced before the request so the observer sees a value above 1 and
                // appends the result rather than replacing the list.
                mPage++
                loadData()
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        mViewModel.getPossibleWorkerData(mPid.toString(), mPage)
    }

    /**
     * 返回
     */
    override fun onBackPressed() {
        if(mJumpPreciseRecruit) {
            // When the activity was opened with showJumpPreciseRecruit, both the navbar back
            // button and the system back button go to the my-recruit page before this activity is
            // closed.
            WorkARouteNavigationUtil.navigationMyRecruit(true)
        }
        super.onBackPressed()
    }

    /**
     * 数据监听
     */
    override fun subscribeData() {
        super.subscribeData()
        mViewModel.mWorkersData.observe(this) { data ->
            mViewBinding.rcWorkerList.refreshLayout.finishRefresh()
            mViewBinding.rcWorkerList.refreshLayout.finishLoadMore()
            // Example: if page 3 comes back empty, the rows already shown stay, the empty view is
            // hidden and load-more is turned off. If page 1 comes back empty, the empty view is
            // shown instead.
            if (data?.list.isNullOrEmpty()) {
                //数据为0
                if(mPage == 1) {
                    //无数据
                    mViewBinding.rcWorkerList.showEmptyView()
                }else{
                    mViewBinding.rcWorkerList.hideEmptyView()
                }
                mViewBinding.rcWorkerList.refreshLayout.setNoMoreData(true)
            } else {
                if(mPage == 1) {
                    // A non-empty list means data is non-null, so the !! cannot throw here. Page 1
                    // replaces whatever rows a previous refresh left behind.
                    workerAdapter.addNewDataList(data!!.list)
                }else{
                    workerAdapter.addData(data!!.list!!)
                }
                // Load-more is turned back on here, because an earlier empty page may have turned
                // it off.
                mViewBinding.rcWorkerList.refreshLayout.setNoMoreData(false)
            }
        }
    }
}
