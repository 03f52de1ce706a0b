/*
 * Shows a paged list of contact records in a pull-to-refresh list, with one native ad entry kept
 * at the end and a watermark footer once no more pages will load. The view model's listData and
 * moreListData observers rebuild or extend the shared listData, re-append the ad entry through
 * addAdData, then pick a footer from the result size. Refresh and load-more each ask the bound ad
 * manager for an ad before requesting data. A loaded ad either fills the empty ad entry already in
 * the list or is cached in mAdItemContactRecordDataBean for the next addAdData call.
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
import com.torlanex.jlongg.new_base_ui.adapter.ContactRecordOtherAdapter
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean
import com.torlanex.jlongg.new_base_ui.viewmodel.ContactRecordFragmentViewModel
import com.jz.ad.AdConfigDataCache
import com.jz.ad.nativelist.NativeAdFlowListManager
import com.jz.ad.nativelist.widget.NativeBannerAdView
import com.jz.bookkeepingimpl.nativead.TopOnNativeAdFlowListBean
import com.jz.common.contact.ContactHelper
import com.jz.common.contact.interf.IContactHelper
import com.jz.common.widget.PublicityWatermarkView
import com.jz.scaffold.keel.ui.BasicFragment
import com.ubixnow.adtype.nativead.api.UMNNativeAdBean
import kotlin.LazyThreadSafetyMode

class ContactRecordOtherFragment : BasicFragment<ContactRecordFragmentViewModel>(), IContactRecord {

    private var mViewBinding: FragmentContactRecordBinding? = null
    /**
     * Backing list handed to the adapter at construction; observers mutate it and then notify the
     * adapter.
     */
    private val listData = arrayListOf<ContactRecordBean.ContactRecordDataBean>()
    private val mAdapter = ContactRecordOtherAdapter(listData)
    /**
     * Built on first access, which is initView; NONE mode means no locking, so it is only read
     * from the main thread.
     */
    private val mContactHelper: IContactHelper by lazy(LazyThreadSafetyMode.NONE) {
        ContactHelper.with(this)
    }
    private var mNativeAdFlowListManager: NativeAdFlowListManager? = null
    private var mFooterView: PublicityWatermarkView? = null
    private var mNativeAdView: NativeBannerAdView? = null
    /**
     * Holds an ad that arrived while the list had no ad entry; addAdData appends this instead of
     * an empty placeholder.
     */
    private var mAdItemContactRecordDataBean: ContactRecordBean.ContactRecordDataBean? = null

    /**
     * Empties the adapter's data and detaches the contact helper so the adapter holds neither once
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.apply {
            data.clear()
            setContactHelper(null)
        }
    }

    override fun createViewModel(): ContactRecordFragmentViewModel {
        return ViewModelProvider(this).get(ContactRecordFragmentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initView and initData, since both read it to attach
        // listeners and toggle the placeholder layout.
        mViewBinding = FragmentContactRecordBinding.inflate(inflater, container, false)
        initView()
        initData()
        return mViewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.setActivity(activity)
    }

    fun initView() {
        mAdapter.setContactHelper(mContactHelper)
        getWatermarkView()
        mViewBinding?.let {
            // Both listeners request a new ad before data, so an ad can arrive alongside the page
            // and fill the trailing entry.
            it.commonRefreshView.addOnLoadMoreListener {
                loadNativeAd()
                mViewModel!!.loadMore()
            }
            it.commonRefreshView.addOnRefreshListener {
                loadNativeAd()
                loadRefresh()
            }
            it.commonRefreshView.bindAdapter(mAdapter)
            (activity as? ContactRecordActivity)?.initDefaultLayout(
                it.tvDefault,
                it.tvLeft,
                it.tvRight
            )
        }
    }

    fun initData() {
        // Set before any observer or refresh call, so the first refresh already uses this type.
        mViewModel?.type = "1"
        // Full-page result: an empty page shows the placeholder layout, otherwise the list is
        // replaced and the ad entry re-added.
        mViewModel?.listData?.observe(viewLifecycleOwner) {
            mViewBinding?.commonRefreshView?.refreshLayout?.finishRefresh()
            if (it.isNullOrEmpty()) {
                mViewBinding!!.layoutDefault.visibility = View.VISIBLE
            } else {
                mViewBinding!!.layoutDefault.visibility = View.GONE
                listData.clear()
                listData.addAll(it)
                val isAddData = addAdData()
                mAdapter.notifyDataSetChanged()
                // A short first page gets the footer once laid out; otherwise the watermark ends the list
                if (isAddData) {
                    // When an ad was appended the size counts it, so these limits match 5 and 20
                    // records: 4 records plus the ad gives 5, under 6, so the footer is placed
                    // after layout; 19 plus the ad gives 20, under 21, so the watermark is added
                    // now.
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
        }
        // Load-more result: an empty batch still moves the ad to the end and closes the list with
        // the watermark.
        mViewModel?.moreListData?.observe(
            viewLifecycleOwner,
            Observer {
                mViewBinding?.commonRefreshView?.refreshLayout?.finishLoadMore()
                if (it.isNullOrEmpty()) {
                    val isAdData = addAdData()
                    if (isAdData) {
                        mAdapter.notifyDataSetChanged()
                    }
                    setWaterMarkFooter()
                } else {
                    listData.addAll(it)
                    addAdData()
                    mAdapter.notifyDataSetChanged()
                    // A batch of under 20 items is taken as the last page, so load-more is
                    // switched off via the watermark footer.
                    if (it.size < 20) {
                        setWaterMarkFooter()
                    }
                }
            }
        )
        loadRefresh()
    }

    private fun loadRefresh() {
        // Re-enables load-more and drops footers that an earlier final page added, before fetching
        // page one again.
        mViewBinding?.commonRefreshView?.refreshLayout?.setEnableLoadMore(true)
        mAdapter.removeAllFooterView()
        mViewModel?.refresh()
    }

    private fun setWaterMarkFooter() {
        // Turning off load-more here is what marks the list as finished; the footer then sits
        // below the last item.
        mViewBinding?.commonRefreshView?.refreshLayout?.setEnableLoadMore(false)
        try {
            mAdapter.apply {
                // The footer is removed before it is added so the same view is never attached
                // twice.
                mFooterView?.let {
                    removeFooterView(it)
                }
                addFooterView(getWatermarkView())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the footer once and reuses it, so every remove and add call refers to the same
     * instance.
     */
    private fun getWatermarkView(): PublicityWatermarkView {
        if (null == mFooterView) {
            mFooterView = PublicityWatermarkView(requireActivity()).apply {
                setMarkTipContent("以上是你30天内的联系记录")
                mNativeAdView?.let {
                    addNativeAdView(it)
                }
            }
        }
        return mFooterView!!
    }

    private fun setPageFooter() {
        // The listener removes itself on its first call, so each setPageFooter call measures at
        // most once; the 400 ms delay lets items settle first.
        mViewBinding?.commonRefreshView?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mViewBinding?.commonRefreshView?.recyclerView?.postDelayed({
                        activity?.apply {
                            // Only applies on the first page, since only a short first page can
                            // leave empty space under its last item.
                            if (mViewModel?.page == 1) {
                                val lastView =
                                    PublicityWatermarkView.getRecyclerViewLastVisibleItem(
                                        mViewBinding!!.commonRefreshView.recyclerView,
                                        mAdapter.footerLayoutCount
                                    )
                                if (lastView != null) {
                                    val lastInDadapterPositiond: Int =
                                        mViewBinding!!.commonRefreshView.recyclerView
                                            .getChildAdapterPosition(lastView)

                                    // True when the last visible non-footer child is the final
                                    // data item, meaning the whole list fits on screen.
                                    val isLast = lastInDadapterPositiond + 1 == mAdapter.data.size
                                    if (isLast) {
                                        // Fit the watermark into the space left below the last item
                                        getWatermarkView().apply {
                                            // The margin comes from the gap between the list's
                                            // bottom and the last item's bottom; if
                                            // setWatermarkMargin rejects it, the plain watermark
                                            // footer is used.
                                            if (setWatermarkMargin(
                                                    mViewBinding!!.commonRefreshView.recyclerView.bottom - lastView.bottom
                                                )
                                            ) {
                                                mViewBinding?.commonRefreshView?.refreshLayout?.setEnableLoadMore(
                                                    false
                                                )
                                                try {
                                                    mAdapter.removeFooterView(this)
                                                    mAdapter.addFooterView(this)
                                                } catch (e: Exception) {
                                                }
                                            } else {
                                                setWaterMarkFooter()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }, 400)
                    mViewBinding?.commonRefreshView?.recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(
                        this
                    )
                }
            }
        )
    }

    // Keeps a single ad item at the end of the list; returns false if it is already there
    private fun addAdData(): Boolean {
        if (AdConfigDataCache.adSwitch) {
            // The entry whose topOnNativeAdBean is set is treated as the ad slot. On an empty
            // list, lastIndex and findLastKey are both -1, so nothing is added and false is
            // returned.
            val findLastKey = listData.indexOfLast { it.topOnNativeAdBean != null }
            if (findLastKey == listData.lastIndex) {
                return false
            }
            // Moves an ad left in the middle by an appended page: with [r, ad, r, r2, r3] the
            // index is 1, it is removed, and an ad entry is appended at index 4.
            if (findLastKey != -1) {
                listData.removeAt(findLastKey)
            }
            if (null != mAdItemContactRecordDataBean) {
                listData.add(mAdItemContactRecordDataBean!!)
            } else {
                listData.add(
                    ContactRecordBean.ContactRecordDataBean().apply {
                        topOnNativeAdBean = TopOnNativeAdFlowListBean()
                    }
                )
            }
            return true
        }
        return false
    }

    override fun bindNativeAdFlowListManager(nativeAdFlowListManager: NativeAdFlowListManager?) {
        mNativeAdFlowListManager = nativeAdFlowListManager
    }

    override fun onNativeAdLoadedListener(
        nativeAd: NativeAd?,
        umnNativeAdBean: UMNNativeAdBean?
    ) {
        // Looks for the trailing ad entry in the adapter's data rather than in listData.
        val findLastKey = mAdapter.data.indexOfLast { it?.topOnNativeAdBean != null }
        if (findLastKey != -1) {
            val bean = mAdapter.getItem(findLastKey)
            // Only an empty entry is filled, so an ad already shown is never replaced; a later ad
            // is ignored while the entry holds one.
            if (bean?.topOnNativeAdBean?.nativeAd == null &&
                bean?.topOnNativeAdBean?.ubixNativeAd == null
            ) {
                // Both fields are assigned even if only one is non-null, and only that row is
                // rebound.
                bean?.topOnNativeAdBean?.nativeAd = nativeAd
                bean?.topOnNativeAdBean?.ubixNativeAd = umnNativeAdBean
                mAdapter.notifyItemChanged(findLastKey)
            }
        } else {
            // No ad entry in the list yet, so the ad is cached and the next addAdData call appends
            // it.
            mAdItemContactRecordDataBean = ContactRecordBean.ContactRecordDataBean().apply {
                topOnNativeAdBean = TopOnNativeAdFlowListBean().apply {
                    this.nativeAd = nativeAd
                    this.ubixNativeAd = umnNativeAdBean
                }
            }
        }
    }

    override fun loadNativeAd() {
        // Does nothing until bindNativeAdFlowListManager has supplied a manager.
        mNativeAdFlowListManager?.loadAd()
    }
}
