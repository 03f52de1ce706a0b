/*
 * Shows a paged list of contact records for the id passed in the "pid" extra, with a title bar and
 * a link that opens that id's detail screen. onCreate inflates the layout, wires the refresh view
 * through initView, then asks the view model for page 1. The refresh and load-more listeners both
 * request through getRecordList. subscribeData's observer reads the shared page counter to decide
 * whether a result replaces the list or is appended. The observer then chooses an end-of-list
 * watermark footer, which also turns load-more off.
 */
package com.torlanex.jlongg.new_base_ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.torlanex.jlongg.databinding.ActivityCallMeRecordForJobBinding
import com.torlanex.jlongg.new_base_ui.adapter.ContactRecordOtherAdapter
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean
import com.torlanex.jlongg.new_base_ui.viewmodel.CallMeRecordViewModel
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.common.contact.ContactHelper
import com.jz.common.contact.interf.IContactHelper
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.widget.PublicityWatermarkView
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.worki.aroute.WorkARouteNavigationUtil
import androidx.lifecycle.ViewModelProvider

class JobCallMeRecordActivity : BasicActivity<CallMeRecordViewModel>() {
    /**
     * Filled from the intent in initView and defaulting to 0; the same value goes to every list
     * request and to the detail navigation.
     */
    private var mPid = 0

    private lateinit var mViewBinding: ActivityCallMeRecordForJobBinding

    private val listData: MutableList<ContactRecordBean.ContactRecordDataBean> = mutableListOf()
    /**
     * Built during field initialization with the activity as context, so it exists before onCreate
     * and wraps listData from the start.
     */
    private val mAdapter = ContactRecordOtherAdapter(listData, this)
    /**
     * One-based page counter. The observer reads it when a result arrives, so it must already hold
     * the requested page before each getRecordList call.
     */
    private var page = 1
    /**
     * Fixed at 1 and passed unchanged with every request.
     */
    private val type = 1
    /**
     * Created on first access, which is in initView on the main thread, so no locking is used.
     */
    private val mContactHelper: IContactHelper by lazy(LazyThreadSafetyMode.NONE) {
        ContactHelper.with(this)
    }

    override fun createViewModel(): CallMeRecordViewModel {
        return ViewModelProvider(this).get(CallMeRecordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityCallMeRecordForJobBinding.inflate(LayoutInflater.from(this))
        setContentView(mViewBinding.root)
        initView()
        // Runs after initView because mPid is only read from the intent there; calling it earlier
        // would request with 0.
        mViewModel.getRecordList(page, mPid, type)
    }

    private fun initView() {
        mPid = intent.getIntExtra("pid", 0)
        val title = intent.getStringExtra("title")
        mViewBinding.tvInfoTitle.text = title ?: ""
        mAdapter.setContactHelper(mContactHelper)
        mViewBinding.tvInfoTitle.setOnClickListener {
            WorkARouteNavigationUtil.navigationWorkDetailActivity(this@JobCallMeRecordActivity, mPid.toString())
        }

        mViewBinding.startMain.setOnClickListener {
            CommonARouterNavigationUtils.openAppMainPageToFindWork()
        }

        mViewBinding.tvJump.setOnClickListener {
            WorkPublishRecruitUtil.navigationPublishRecruitment(1, 0)
        }

        mViewBinding.titleBar.setOnNavbarLeftClickListener { v ->
            finish()
        }
        mViewBinding.commonRefreshView.addOnLoadMoreListener {
            page++
            mViewModel.getRecordList(page, mPid, type)
        }

        mViewBinding.commonRefreshView.addOnRefreshListener {
            // Clears the old watermark and re-enables load-more, since both footer helpers turn
            // load-more off.
            mAdapter.removeAllFooterView()
            page = 1
            mViewBinding.commonRefreshView.refreshLayout.setEnableLoadMore(true)
            mViewModel.getRecordList(page, mPid, type)
        }
        mViewBinding.commonRefreshView.bindAdapter(mAdapter)

    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.listDataLiveData.observe(this) { list ->
            if (page == 1) {
                mViewBinding.commonRefreshView.refreshLayout.finishRefresh()
                // An empty first page hides the list and shows layoutDefault instead.
                if (list.isNullOrEmpty()) {
                    mViewBinding.commonRefreshView.visibility = View.GONE
                    mViewBinding.layoutDefault.visibility = View.VISIBLE
                    return@observe
                }
                mViewBinding.commonRefreshView.visibility = View.VISIBLE
                mViewBinding.layoutDefault.visibility = View.GONE
                mAdapter.setNewData(list)
                // mAdapter.data.size is read after setNewData: under 5 rows the watermark is sized into
                // the blank area, 5 to 19 rows get a plain footer, and 20 or more keep load-more
                // on.
                if (mAdapter.data.size < 5) {
                    //显示水印
                    setPageFooter()
                } else if (mAdapter.data.size < 20) {
                    setWaterMarkFooter()
                }
            } else {
                mViewBinding.commonRefreshView.refreshLayout.finishLoadMore()
                // An empty later page means nothing more to load, so the list is closed with the
                // watermark.
                if (list.isNullOrEmpty()) {
                    setWaterMarkFooter()
                    return@observe
                }
                mAdapter.addData(list)
                // For example, page 2 returning 12 rows is under 20, so the footer is added and no
                // page 3 is requested.
                if (list.size < 20) {
                    setWaterMarkFooter()
                }
            }
        }
    }

    private fun setPageFooter() {
        // Waits for a layout pass after setNewData so item views and their bottoms can be
        // measured.
        mViewBinding.commonRefreshView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mViewBinding.commonRefreshView.recyclerView.postDelayed({
                    //获取RecyclerView正在展示的最后一个itemView
                    val view: View? = PublicityWatermarkView.getRecyclerViewLastVisibleItem(mViewBinding.commonRefreshView.recyclerView, mAdapter.footerLayoutCount)
                    if (view != null) {
                        val position: Int = mViewBinding.commonRefreshView.recyclerView.getChildAdapterPosition(view)
                        // Acts only when the last visible item is the last data row, meaning every
                        // row fits on screen.
                        if (position + 1 == mAdapter.data.size) {
                            val watermarkView = PublicityWatermarkView(this@JobCallMeRecordActivity)
                            watermarkView.setMarkTipContent("以上是30天内联系过招工信息的求职者")
                            //列表底部与最后一项底部之差即空白区域的高度
                            if (watermarkView.setWatermarkMargin(mViewBinding.commonRefreshView.recyclerView.bottom - view.bottom)) {
                                mViewBinding.commonRefreshView.refreshLayout.setEnableLoadMore(false)
                                mAdapter.addFooterView(watermarkView)
                            } else {
                                setWaterMarkFooter()
                            }
                        }
                    }
                }, 400)
                // Removed on the first callback, so the measurement is scheduled once per call.
                mViewBinding.commonRefreshView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setWaterMarkFooter() {
        // Load-more is disabled first so no further page requests are made once the footer marks
        // the end.
        mViewBinding.commonRefreshView.refreshLayout.setEnableLoadMore(false)
        val watermarkView = PublicityWatermarkView(this@JobCallMeRecordActivity)
        watermarkView.setMarkTipContent("以上是30天内联系过招工信息的求职者")
        mAdapter.addFooterView(watermarkView)
    }

}
