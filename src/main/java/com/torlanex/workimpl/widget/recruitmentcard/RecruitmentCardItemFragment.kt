/*
 * Shows one recruitment card whose item and tab position come from the fragment arguments. The
 * item's pid is used to request its published info from the view model on every resume, on the
 * card's refresh callback, and on data-bus events carrying that pid. Each non-null result fills
 * and shows the card view, posts a tab refresh when its pid matches the held item, and then
 * becomes the held item.
 */
package com.torlanex.workimpl.widget.recruitmentcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.ui.findworker.FindWorkerV2ViewModel
import com.jz.common.bean.MyRecruitItemBean
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.workimpl.databinding.WorkFragmentItemRecruitmentCardBinding

/**
 * @description 招工卡片内容展示
 */
class RecruitmentCardItemFragment : BasicFragment<FindWorkerV2ViewModel>() {
    private var mViewBinding: WorkFragmentItemRecruitmentCardBinding? = null

    private var mRecruitItemBean: MyRecruitItemBean? = null  //当前的招工item卡片
    /**
     * Stays -1 when the "position" argument is absent.
     */
    private var mTabPosition = -1

    override fun createViewModel() = ViewModelProvider(this).get(FindWorkerV2ViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTabPosition = it.getInt("position", -1)
            mRecruitItemBean = it.getParcelable("data")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container and kept nullable, so later access goes through safe
        // calls.
        mViewBinding = WorkFragmentItemRecruitmentCardBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding?.viewItemRecruitmentCard?.initViewModel(this)
        // A user refresh reloads this card and also posts a tab reset with value 1.
        mViewBinding?.viewItemRecruitmentCard?.setRefreshCallback {
            refreshMyJobCard()
            WorkDataBusManager.postFindWorkerTabReSet(1)
        }

    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.mMyRecruitJobLiveData.observe(this@RecruitmentCardItemFragment) {
            if (it != null) {
                mViewBinding?.viewItemRecruitmentCard?.setPublishedCardInfo(it)
                mViewBinding?.viewItemRecruitmentCard?.visibility = View.VISIBLE

                //刷新tab显示状态
                if (mRecruitItemBean?.pid == it.pid) {
                    WorkDataBusManager.postRefreshFindWorkerItemTab(it)
                }
                mRecruitItemBean = it
            }
        }
        WorkDataBusManager.observeRefreshItemChangeHidden(this) {
            // Only events carrying this card's pid trigger a reload; none do before an item is
            // known.
            if (mRecruitItemBean != null && it == mRecruitItemBean!!.pid) {
                refreshMyJobCard()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshMyJobCard()
    }


    private fun refreshMyJobCard() {
        // A missing item falls back to pid 0, which is widened to Long for the request.
        mViewModel.getPublishInfoByPid((mRecruitItemBean?.pid ?: 0).toLong())
    }

}
