/*
 * Shows newly pushed work items. onCreate inflates the view binding, reports the page visit, wires
 * the back button and a vertical list, then subscribes to the view model's live data. Every
 * onResume asks the view model to refresh, and each non-empty result is handed to the adapter,
 * which is built once, on the first such result.
 */
package com.torlanex.workimpl.ui.worknotification

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.workimpl.viewmodel.NewWorkMessageViewModel
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.workimpl.databinding.WorkActivityNewWorkMessageBinding

class NewWorkMessageActivity : BasicActivity<NewWorkMessageViewModel>(){

    private lateinit var mViewBinding: WorkActivityNewWorkMessageBinding
    var mAdapter: WorkNotificationWorkListAdapter? = null

    override fun createViewModel(): NewWorkMessageViewModel = ViewModelProvider(this)[NewWorkMessageViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WorkActivityNewWorkMessageBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        //上报页面
        AppMarKEventUtil.initialize().visitPage("/msg/new/work/area")

        initView()
        initData()
    }

    private fun initView(){
        mViewBinding.navbarView.setOnNavbarLeftClickListener {
            onBackPressed()
        }
        mViewBinding.rvWorkInfo.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including the first one right after onCreate, so the
        // observer registered in initData is already in place to receive the result.
        mViewModel.refreshNewWorkMessage()
    }

    private fun initData(){
        mViewModel.refreshNewWorkListLive.observe(this){
            if(it != null && it.list != null && !it.list.isNullOrEmpty()){
                if(mAdapter == null){
                    // The detail_num flag is read only from the first non-empty result; later
                    // results reuse this adapter unchanged.
                    mAdapter = WorkNotificationWorkListAdapter(this, it.detail_num == 1)
                    mAdapter?.setOnItemClickListener(mViewBinding.rvWorkInfo)
                    mViewBinding.rvWorkInfo.adapter = mAdapter
                }

                mAdapter?.addNewDataList(it.list)
            }
        }
    }

}
