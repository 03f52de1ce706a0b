/*
 * Shows a paged list of job entries for the uid passed in the launching intent. onCreate sets up
 * the binding, gives the uid to the view model, then wires the refresh view and the observers
 * before asking for the first page. The activity and its adapter share one list: the first page
 * replaces its contents, later pages append to it. A page shorter than 20 items ends paging and
 * shows the footer.
 */
package com.torlanex.jlongg.new_base_ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.ActivityContactRecordMoreJobBinding
import com.torlanex.jlongg.new_base_ui.adapter.ContactRecordMoreJobAdapter
import com.torlanex.jlongg.new_base_ui.bean.ContactRecordMoreJobBean
import com.torlanex.jlongg.new_base_ui.viewmodel.ContactRecordMoreJobViewModel
import com.jz.scaffold.keel.ui.BasicActivity

class ContactRecordMoreJobActivity : BasicActivity<ContactRecordMoreJobViewModel>() {

    private lateinit var mViewBinding : ActivityContactRecordMoreJobBinding
    private val listData = arrayListOf<ContactRecordMoreJobBean.ListDTO>()
    /**
     * The adapter is built on this same list instance, so changing listData and calling
     * notifyDataSetChanged is enough to update the rows.
     */
    private val moreJobAdapter = ContactRecordMoreJobAdapter(listData)

    override fun createViewModel(): ContactRecordMoreJobViewModel =  ViewModelProvider(this).get(ContactRecordMoreJobViewModel::class.java)

    companion object{
        @JvmStatic
        val LOAD_MORE_JOB_UID = "LOAD_MORE_JOB_UID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityContactRecordMoreJobBinding.inflate(LayoutInflater.from(this))
        setContentView(mViewBinding.root)
        // The uid is set here, before initData calls refresh, so the first request already has it.
        mViewModel?.uid = intent.getStringExtra(LOAD_MORE_JOB_UID).toString()
        initView()
        initData()
    }

    fun initView(){
        mViewBinding.titleLayout.setOnNavbarLeftClickListener {
            finish()
        }
        // The footer is added at once, and the observers below set it to visible when paging ends.
        moreJobAdapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.item_contact_more_footer_view,null,false))
        mViewBinding.commonRefreshView.addOnLoadMoreListener {
            mViewModel?.loadMore()
        }
        mViewBinding.commonRefreshView.addOnRefreshListener {
            mViewModel?.refresh()
        }
        mViewBinding.commonRefreshView.bindAdapter(moreJobAdapter)
    }

    fun initData(){
        mViewModel?.listData?.observe(this) {
            mViewBinding.commonRefreshView.refreshLayout.finishRefresh()
            // fewer than 20 items: nothing more to load
            if (it.list!!.size<20) {
                mViewBinding.commonRefreshView.refreshLayout.finishLoadMoreWithNoMoreData()
                moreJobAdapter.footerLayout.visibility  = View.VISIBLE
            }
            // Clearing before adding makes a refresh replace the list rather than append to it;
            // for example, 12 items stop paging and show the footer.
            listData.clear()
            listData.addAll(it.list!!)
            moreJobAdapter.notifyDataSetChanged()
        }

        mViewModel?.moreListData?.observe(this) {
            // A null or empty page ends paging and leaves the current list unchanged.
            if (it.list == null ||  it.list!!.isEmpty()) {
                moreJobAdapter.footerLayout.visibility  = View.VISIBLE
                mViewBinding.commonRefreshView.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                if(it.list!!.size<20) {
                    moreJobAdapter.footerLayout.visibility  = View.VISIBLE
                    mViewBinding.commonRefreshView.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // Only a full page of 20 or more items leaves load-more enabled for the next
                    // page.
                    mViewBinding.commonRefreshView.refreshLayout.finishLoadMore()
                }
                listData.addAll(it.list!!)
                moreJobAdapter.notifyDataSetChanged()
            }
        }

        mViewModel?.userNickName?.observe(this) {
            mViewBinding.userNickName.text = "${it}的招工信息："
        }

        // This starts the first page load, and its result reaches the listData observer registered
        // above.
        mViewModel?.refresh()

    }
}
