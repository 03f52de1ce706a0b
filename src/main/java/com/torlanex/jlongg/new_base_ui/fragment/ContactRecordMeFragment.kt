/*
 * Shows contact records in a refreshable, paged list, appends one native ad row at the end when
 * ads are switched on, and closes the list with a watermark footer. initView wires the refresh and
 * load-more listeners and an evaluation message. initData observes the view model's listData
 * (refresh) and moreListData (load more) results, copies them into listData, adds the ad row and
 * picks a footer by row count. loadNativeAd clears the pending ad and asks the bound manager for a
 * new one. onNativeAdLoadedListener then fills the empty ad row, or keeps the ad for the next
 * addAdData call.
 */
package com.torlanex.jlongg.new_base_ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.anythink.nativead.api.NativeAd
import com.torlanex.jlongg.databinding.FragmentContactRecordBinding
import com.torlanex.jlongg.new_base_ui.activity.ContactRecordActivity
import com.torlanex.jlongg.new_base_ui.adapter.ContactRecordMeAdapter
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean.ContactRecordDataBean
import com.torlanex.jlongg.new_base_ui.viewmodel.ContactRecordFragmentViewModel
import com.torlanex.library.network.messenger.Messenger
import com.jz.ad.AdConfigDataCache
import com.jz.ad.nativelist.NativeAdFlowListManager
import com.jz.ad.nativelist.widget.NativeBannerAdView
import com.jz.basic.databus.JgjDataBus
import com.jz.bookkeepingimpl.nativead.TopOnNativeAdFlowListBean
import com.jz.common.contact.ContactHelper
import com.jz.common.contact.interf.IContactHelper
import com.jz.common.contact.util.ContactedEvaluationUtil
import com.jz.common.widget.PublicityWatermarkView
import com.jz.scaffold.keel.ui.BasicFragment
import com.ubixnow.adtype.nativead.api.UMNNativeAdBean

class ContactRecordMeFragment : BasicFragment<ContactRecordFragmentViewModel>(), IContactRecord {
    /**
     * Built on first use without locking, so it is meant to be touched from the main thread only.
     */
    private val mContactHelper: IContactHelper by lazy(LazyThreadSafetyMode.NONE) { ContactHelper.with(this) }

    private lateinit var mViewBinding: FragmentContactRecordBinding
    private var isMineFragment = true
    private val listData = arrayListOf<ContactRecordDataBean>()
    /**
     * initData and addAdData change listData and then notify this adapter;
     * onNativeAdLoadedListener looks up rows through mAdapter.data.
     */
    private val mAdapter = ContactRecordMeAdapter(listData)
    private var mFooterView: PublicityWatermarkView? = null

    private var mNativeAdFlowListManager: NativeAdFlowListManager? = null

    /**
     * Holds an ad that arrived when no empty ad row was waiting; addAdData appends it instead of a
     * blank row, and loadNativeAd resets it to null.
     */
    private var mAdItemContactRecordDataBean: ContactRecordDataBean? = null
    private var mNativeAdView: NativeBannerAdView? = null

    override fun createViewModel(): ContactRecordFragmentViewModel {
        return ViewModelProvider(this)[ContactRecordFragmentViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initView and initData run, because both read mViewBinding.
        mViewBinding = FragmentContactRecordBinding.inflate(inflater, container, false)
        initView()
        initData()
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.setActivity(activity)
    }


    fun initView() {
        mAdapter.setContactHelper(mContactHelper)
        // Without arguments the fragment keeps the default of true; the value is also flipped to
        // true after the first scroll in initData.
        arguments?.let { isMineFragment = it.getBoolean("isMineFragment", true) }
        mViewModel?.from = if (isMineFragment) 0 else 1
        Messenger.getDefault().register(
            this,
            "find_work_detail_eva_success"
        ) { mAdapter.updateEvaluation() }
        // Each load-more also requests a fresh ad, so addAdData can place it after the next page
        // arrives.
        mViewBinding.commonRefreshView.addOnLoadMoreListener {
            loadNativeAd()
            mViewModel!!.loadMore()
        }
        mViewBinding.commonRefreshView.addOnRefreshListener { loadRefresh() }
        mViewBinding.commonRefreshView.bindAdapter(mAdapter)

        (activity as? ContactRecordActivity)?.initDefaultLayout(
            mViewBinding.tvDefault,
            mViewBinding.tvLeft,
            mViewBinding.tvRight
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the evaluation listener does not outlive
        // the fragment.
        Messenger.getDefault().unregister(this)
    }

    fun initData() {
        mViewModel?.type = "2"
        mViewModel?.listData?.observe(viewLifecycleOwner, Observer { data ->
            mViewBinding.commonRefreshView.refreshLayout.finishRefresh()
            // On an empty refresh only the default layout is shown; listData and the adapter are
            // left as they were.
            if (data == null || data.isEmpty()) {
                mViewBinding.layoutDefault.visibility = View.VISIBLE
            } else {
                mViewBinding.layoutDefault.visibility = View.GONE
                listData.clear()
                listData.addAll(data)
                // Runs only on the first non-empty result when opened with isMineFragment false.
                // It marks and scrolls to the first row with identity 1, a valid job and no
                // evaluation. Setting the flag makes this happen once.
                if (!isMineFragment) {
                    isMineFragment = true
                    for ((index, dataBean) in data.withIndex()) {
                        if (dataBean.identity == 1
                            && !dataBean.is_job_invalid
                            && dataBean.is_evaluate != 1
                        ) {
                            mAdapter.setEvaluationTipPos(index)
                            mViewBinding.commonRefreshView.recyclerView.smoothScrollToPosition(index)
                            break
                        }
                    }
                }

                // With an ad row the count includes it, so each limit is one higher. For example,
                // 4 records plus the ad give 5 rows, which is below 6, so setPageFooter runs. 15
                // records plus the ad give 16 rows, so the watermark is added. 20 records plus the
                // ad give 21 rows, so there is no footer and load-more stays on.
                val isAd = addAdData()
                mAdapter.notifyDataSetChanged()
                if (isAd) {
                    if (listData.size < 6) {
                        setPageFooter()
                    } else if (listData.size < 21) {
                        setWaterMarkFooter()
                    }
                } else {
                    if (listData.size < 5) {
                        setPageFooter()
                    } else if (listData.size < 20) {
                        setWaterMarkFooter()
                    }
                }
            }
        })
        mViewModel?.moreListData?.observe(viewLifecycleOwner, Observer { data ->
            mViewBinding.commonRefreshView.refreshLayout.finishLoadMore()
            if (data == null || data.isEmpty()) {
                // An empty page means the end of the list, so the watermark closes it; the adapter
                // is notified only when an ad row was actually moved or added.
                val isAd = addAdData()
                if (isAd) {
                    mAdapter.notifyDataSetChanged()
                }
                setWaterMarkFooter()
            } else {
                listData.addAll(data)
                addAdData()
                mAdapter.notifyDataSetChanged()
                // A page shorter than 20 rows is taken as the last page.
                if (data.size < 20) {
                    setWaterMarkFooter()
                }
            }
        })
        // The first load does not request an ad; later refreshes do so through loadRefresh.
        loadRefresh(true)
        // External job-refresh and reconnect events reload the list from the first page.
        ContactedEvaluationUtil.observeRefreshJobDataBus { loadRefresh() }
        JgjDataBus.instance().with("reconnect_job_refresh")
            .observeIn(this) {
                loadRefresh()
            }
    }

    private fun loadRefresh(isFirst: Boolean = false) {
        if (!isFirst) loadNativeAd()
        // setWaterMarkFooter turns load-more off, so a refresh turns it back on and removes any
        // footer before reloading.
        mViewBinding.commonRefreshView.refreshLayout.setEnableLoadMore(true)
        mAdapter.removeAllFooterView()
        mViewModel?.refresh()
    }

    private fun setWaterMarkFooter() {
        mViewBinding.commonRefreshView.refreshLayout.finishLoadMore()
        // Turning load-more off marks the list as finished. The single cached footer is removed
        // before it is added again, so it never appears twice; failures are only printed.
        mViewBinding.commonRefreshView.refreshLayout.setEnableLoadMore(false)
        try {
            mFooterView?.let { mAdapter.removeFooterView(it) }
            mAdapter.addFooterView(getWatermarkView())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getWatermarkView(): PublicityWatermarkView {
        // The watermark is created once and reused. requireActivity throws if the fragment is not
        // attached at that point.
        if (mFooterView == null) {
            mFooterView = PublicityWatermarkView(requireActivity()).apply {
                setMarkTipContent("以上是你30天内的联系记录")
                mNativeAdView?.let {
                    addNativeAdView(it)
                }
            }
        }
        return mFooterView!!
    }

    /**
     * 当页码为1 并且 列表不能滚动时
     * 水印显示不全 动态设置水印位置
     */
    private fun setPageFooter() {
        // Waits for the next layout pass, then 400 ms more, before measuring. On page 1, when the
        // last data row is visible (the list fits on screen), the gap below it becomes the
        // watermark's margin. For example, a RecyclerView bottom of 1800 and a last row bottom of
        // 1200 give a gap of 600. If setWatermarkMargin returns false, the normal watermark footer
        // is used instead.
        mViewBinding.commonRefreshView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mViewBinding.commonRefreshView.recyclerView.postDelayed({
                        val activity = activity
                        if (mViewModel != null && mViewModel!!.page == 1 && activity != null) {
                            val lastItem =
                                PublicityWatermarkView.getRecyclerViewLastVisibleItem(
                                    mViewBinding.commonRefreshView.recyclerView,
                                    mAdapter.footerLayoutCount
                                )
                            if (lastItem != null) {

                                val lastVisiblePos =
                                    mViewBinding.commonRefreshView.recyclerView.getChildAdapterPosition(
                                        lastItem
                                    )
                                // The position after the last visible row equals the data size
                                // only when the final row is on screen.
                                if (lastVisiblePos + 1 == mAdapter.data.size) {
                                    //获取水印，设置底部间距，是其在底部居中显示
                                    val view = getWatermarkView()
                                    if (view.setWatermarkMargin(mViewBinding.commonRefreshView.recyclerView.bottom - lastItem.bottom)) {
                                        mViewBinding.commonRefreshView.refreshLayout.setEnableLoadMore(
                                            false
                                        )
                                        try {
                                            mAdapter.removeFooterView(view)
                                            mAdapter.addFooterView(view)
                                        } catch (e: Exception) {
                                        }
                                    } else {
                                        //添加底部水印
                                        setWaterMarkFooter()
                                    }
                                }
                            }
                        }
                    }, 400)
                    // Removed inside the callback so the measurement is scheduled once for each
                    // setPageFooter call.
                    mViewBinding.commonRefreshView.recyclerView.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter's rows and detaches the contact helper and its result listener when
        // the view is torn down.
        mAdapter.data.clear()
        mContactHelper.addContactResultListener(null)
        mAdapter.setContactHelper(null)
    }

    /**
     * 添加广告数据
     */
    private fun addAdData(): Boolean {
        // When ads are switched off, the method returns false and the list is unchanged. It also
        // returns false when the last ad row is already the final row; for an empty list both
        // sides equal -1, so this case holds too. Otherwise, with 5 records and the ad at index 2,
        // the ad row is removed and a new one is appended at index 4.
        if (AdConfigDataCache.getAdSwitch()) {
            val findIndex = listData.indexOfLast {
                it.topOnNativeAdBean != null
            }

            if (findIndex == listData.size - 1) {
                return false
            }

            // 移除list里面广告数据，放到最后
            if (findIndex != -1) {
                listData.removeAt(findIndex)
            }
            // Uses the ad that arrived without an empty row to fill; otherwise adds an empty
            // placeholder that onNativeAdLoadedListener fills in later.
            mAdItemContactRecordDataBean?.let {
                listData.add(it)
            } ?: let {
                listData.add(ContactRecordDataBean().apply {
                    topOnNativeAdBean = TopOnNativeAdFlowListBean()
                })
            }
            return true
        }
        return false
    }

    override fun bindNativeAdFlowListManager(nativeAdFlowListManager: NativeAdFlowListManager?) {
        // A null manager makes loadNativeAd do nothing, so no ad rows ever get filled.
        mNativeAdFlowListManager = nativeAdFlowListManager
    }

    override fun onNativeAdLoadedListener(nativeAd: NativeAd?, umnNativeAdBean: UMNNativeAdBean?) {
        // Stays -1 unless the placeholder was filled here, which decides between a single-item
        // refresh and keeping the ad as pending.
        var focusAdIndex = -1
        val findIndex = mAdapter.data.indexOfLast {
            it?.topOnNativeAdBean != null
        }
        // Fills the row only while it is still an empty placeholder; an ad arriving for a row that
        // already holds one is kept for addAdData to place.
        if (findIndex != -1) {
            mAdapter.getItem(findIndex)?.topOnNativeAdBean?.let {
                if (it.nativeAd == null && it.ubixNativeAd == null) {
                    focusAdIndex = findIndex
                    it.nativeAd = nativeAd
                    it.ubixNativeAd = umnNativeAdBean
                }
            }
        }
        if (focusAdIndex != -1) {
            // Redraws only the filled ad row, not the whole list.
            mAdapter.notifyItemChanged(focusAdIndex)
        } else {
            val bean = TopOnNativeAdFlowListBean()
            bean.nativeAd = nativeAd
            bean.ubixNativeAd = umnNativeAdBean
            mAdItemContactRecordDataBean = ContactRecordDataBean()
            mAdItemContactRecordDataBean?.topOnNativeAdBean = bean
        }


    }

    override fun loadNativeAd() {
        // Dropping the old pending ad keeps addAdData from appending a stale ad after the new
        // request.
        mAdItemContactRecordDataBean = null
        (mNativeAdFlowListManager)?.loadAd()
    }

}
