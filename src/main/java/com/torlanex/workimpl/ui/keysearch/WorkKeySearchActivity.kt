/*
 * Shows a paged job list filtered by city, work type, label and sort order. initView reads the
 * intent extras and seeds the city selection. It also wires the three filter controls and the
 * refresh and load-more gestures, each of which sets page before calling getSearchList. initData
 * observes the view model's LiveData and sends the first request. The observer branches on the
 * shared page field, so page must already hold the requested page number when each result arrives.
 */
package com.torlanex.workimpl.ui.keysearch

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torlanex.workimpl.bean.sortfilter.SortFilterBean
import com.torlanex.workimpl.ui.cityselector.CitySelectorHelper
import com.torlanex.workimpl.ui.labelfilter.LabelFilterActivity
import com.torlanex.workimpl.ui.labelfilter.WorkLabelsBean
import com.torlanex.workimpl.widget.sortfilter.popup.SortFilterPopup
import com.jz.basic.tools.HtmlTextUtils
import com.jz.basic.tools.StringUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.viewempty.EmptyView
import com.jz.workimpl.databinding.WorkActivityKeySearchBinding

/**
 * 搜索Key页面
 */
class WorkKeySearchActivity : BasicActivity<WorkKeySearchViewMode>() {
    private lateinit var mViewBinding: WorkActivityKeySearchBinding
    private lateinit var mAdapter: WorkListKeySearchAdapter
    /**
     * Comma-joined city codes sent as the city filter; null sends no city.
     */
    private var cityCode: String? = null
    private var workTypeId: String? = null
    /**
     * Label code taken from the label filter page and passed as labelCode.
     */
    private var mSelectLabelCode: String? = null

    /**
     * 记录上次城市选择数据
     */
    private val mLastSelectedCityCodeList = arrayListOf<String>()

    /**
     * 记住上次标签选中数据
     */
    private val mLastSelectedLabelList = arrayListOf<WorkLabelsBean>()

    /**
     * 分页参数
     */
    private var page = 1

    /**
     * 工作排序
     */
    private var sort = 1

    /**
     * 工作筛选排序 弹框
     */
    private var sortFilterPop: SortFilterPopup? = null
    private var labelName: String? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the sort popup, if one was ever created, so it is not left showing after the
        // activity is finished.
        sortFilterPop?.dismiss()
    }

    override fun createViewModel() = ViewModelProvider(this)[WorkKeySearchViewMode::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WorkActivityKeySearchBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initView()
        initData()
    }

    private fun initView() {
        cityCode = intent.getStringExtra("city_code")
        // The extras keyed "STRING" and "STRING2" give the work type id and the label name shown
        // in the header.
        workTypeId = intent.getStringExtra("STRING")
        labelName = intent.getStringExtra("STRING2")

        /* 默认城市选中 */
        var defaultCityName = CityDataRepo.getCityName(cityCode ?: "")
        // The layout's own area text is kept when the code maps to no city name.
        if (defaultCityName.isNotEmpty()) {
            mViewBinding.tvWorkArea.text = defaultCityName
        }
        // Seeds the previous selection so the city selector opens with the intent's city already
        // chosen.
        cityCode?.apply {
            if (isNotEmpty()) mLastSelectedCityCodeList.add(this)
        }
        if (labelName.isNullOrEmpty()) {
            mViewBinding.tvSearchKey.visibility = View.GONE
        } else {
            mViewBinding.tvSearchKey.visibility = View.VISIBLE
            // Renders the label name through HtmlTextUtils with the theme colour, after an opening
            // quote mark.
            mViewBinding.tvSearchKey.text = Html.fromHtml(
                "“" + HtmlTextUtils.getHtml(
                    ThemeUtils.themeColor2String(this), labelName
                ) + "的相关工作：",
            )
        }
        mViewBinding.viewTitleBar.setOnNavbarLeftClickListener {
            finish()
        }
        /* 地址选择 */
        mViewBinding.clWorkArea.setOnClickListener {
            showCitySelectorPage()
        }
        /* 筛选 */
        mViewBinding.clWorkSort.setOnClickListener {
            showSortFilterPopup()
        }
        /* 标签选择 */
        mViewBinding.clWorkLabel.setOnClickListener {
            showLabelSelectorPage()
        }

        mAdapter = WorkListKeySearchAdapter(this).apply {
            setOnItemClickListener(mViewBinding.commonRefreshView.recyclerView)
        }
        // Advances page before the request, so the observer appends the result instead of
        // replacing the list.
        mViewBinding.commonRefreshView.addOnLoadMoreListener {
            page++
            getSearchList()
        }
        // Resetting page to 1 makes the observer replace the list rather than append to it.
        mViewBinding.commonRefreshView.addOnRefreshListener {
            page = 1
            getSearchList()
        }
        mViewBinding.commonRefreshView.bindAdapter(mAdapter)
    }

    private fun initData() {
        mViewModel?.mJobLiveData?.observe(this) { list ->
            mViewBinding.commonRefreshView.refreshLayout.finishRefresh()
            mViewBinding.commonRefreshView.refreshLayout.finishLoadMore()
            // Example: after one load-more, page is 2, so an empty result only marks "no more
            // data" and the rows already shown stay.
            if (page == 1) {
                if (list.isNullOrEmpty()) {
                    // The empty or null result still goes to addNewDataList so that rows from an
                    // earlier filter are replaced before the empty view is set.
                    mAdapter.addNewDataList(list)
                    mAdapter.setEmptyView(EmptyView(this))
                } else {
                    mAdapter.addNewDataList(list)
                    // Jumps back to the top so that a new first page is shown from its start.
                    scrollToPosition()
                }
            } else if (list.isNullOrEmpty()) {
                mViewBinding.commonRefreshView.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mAdapter.addData(list)
            }
        }
        /* 首次调用 */
        getSearchList()
    }


    /**
     * 职位列表接口
     */
    private fun getSearchList() {
        // Sends the current filter state; the result comes back only through mJobLiveData.
        mViewModel?.getSearchList(
            page = page,
            cityCode = cityCode,
            workTypeId = workTypeId,
            labelCode = mSelectLabelCode,
            sort = sort,
        )
    }


    private fun showSortFilterPopup() {
        // The popup and its listener are created once and the same popup is reused on later taps.
        if (sortFilterPop == null) {
            sortFilterPop = SortFilterPopup(this, 4)
            sortFilterPop?.setOnCallbackListener { t: SortFilterBean ->
                mViewBinding.tvWorkSort.text = t.name
                // The chosen bean's code becomes the sort sent to the server, and the list
                // restarts from page 1.
                sort = t.code
                page = 1
                getSearchList()
            }
        }
        sortFilterPop?.show(mViewBinding.rlFilterWork)
    }

    private fun showCitySelectorPage() {
        CitySelectorHelper.openPageFromFindWork(this, mLastSelectedCityCodeList) {
            // A cancelled selector leaves the city filter and the stored selection unchanged.
            if (it.resultCode != Activity.RESULT_OK) return@openPageFromFindWork
            /* 选择到的城市集合 */
            val data = it.data?.getSerializableExtra("cityDataList") as ArrayList<CityDataBean>?
            mLastSelectedCityCodeList.clear()
            data?.forEach { bean -> mLastSelectedCityCodeList.add(bean.code) }
            // For example, two cities with codes 110 and 120 give "110,120".
            cityCode = StringUtils.joinToString(data, ",") { bean -> bean.code }
            mViewBinding.tvWorkArea.text = CitySelectorHelper.formatCityName(data)
            page = 1
            getSearchList()
        }
    }

    private fun showLabelSelectorPage() {
        // Opens the label filter with the previous selection; the callback replaces that selection
        // with the new one and reloads from page 1.
        LabelFilterActivity.start(
            this,
            4,
            mLastSelectedLabelList,
            null,
            {
                mLastSelectedLabelList.clear()
                mLastSelectedLabelList.addAll(it)
                mViewBinding.tvWorkLabel.text = LabelFilterActivity.getLabelShowText(it)
                mSelectLabelCode = LabelFilterActivity.getLabelTagId(it)
                page = 1
                getSearchList()
            },
        )
    }

    private fun scrollToPosition(position: Int = 0) {
        mViewBinding.commonRefreshView.recyclerView.scrollToPosition(position)
    }
}
