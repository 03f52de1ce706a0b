/*
 * Shows one tab per recruitment job read from the fragment arguments, each backed by a
 * FindWorkerItemFragment page in a ViewPager2, plus a publish-recruitment button and a badge for
 * pending sign-ups. onViewCreated reads the job list and builds tabs and pages in the same order,
 * so a tab's index matches its page and its job. subscribeData redraws a tab when a data-bus event
 * carries a matching pid. The sign-up badge is reloaded on resume and whenever the parent reports
 * the page visible again, and the parent also drives child pages through onParentFragmentHidden
 * and startSlideForBrowseWorkerTipsTimer.
 */
package com.torlanex.workimpl.ui.findworker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanex.workimpl.bean.workerlist.SignUpDailyWorkerBean
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerTabAdapter
import com.torlanex.workimpl.ui.findworker.view.TabItemFindWorkerView
import com.torlanex.workimpl.util.WorkerForceAuthCheckUtil
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.common.bean.MyRecruitBean
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.tablayout.doOnTabSelected
import com.jz.scaffold.tablayout.doOnTabUnselected
import com.jz.workimpl.databinding.WorkFragmentDataFindWorkerBinding

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 根据岗位展示找工人
 */
class FindWorkerDataFragment : BasicFragment<FindWorkerV2ViewModel>(),
    IFindWorkerDataPage {

    private lateinit var mViewBinding: WorkFragmentDataFindWorkerBinding

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and clearing the field means a recreated view gets a fresh adapter
        // from initTabLayout instead of one built for the old view.
        mViewBinding.viewPager.adapter = null
        viewPager2Adapter = null
    }

    override fun createViewModel(): FindWorkerV2ViewModel {
        return ViewModelProvider(this)[FindWorkerV2ViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mViewBinding = WorkFragmentDataFindWorkerBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    private var viewPager2Adapter: FindWorkerTabAdapter? = null

    private var jobList: List<MyRecruitItemBean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            arguments?.also {
                // Tabs are built only when the key exists; a null parcelable leaves jobList null,
                // and any exception here leaves the page without tabs.
                if (it.containsKey("dataList")) {
                    it.getParcelable<MyRecruitBean>("dataList")?.also { bean -> jobList = bean.project_list }
                    initTabLayout()
                }
            }
        } catch (e: Exception) {
        }

        mViewBinding.ivPublish.setOnClickListener {
            AppMarKEventUtil.initialize()
                .publishRecruitmentInfo(2, "/find/worker")
            // Navigation to publishing happens only when the forced-authorization check reports
            // authorized; with no attached activity the click does nothing.
            activity?.also { activity -> WorkerForceAuthCheckUtil.checkForceAuth(activity) { authorize -> if(authorize){
                WorkPublishRecruitUtil.navigationPublishRecruitmentJudgeMyRecruit(2)
            }} }

        }

        mViewBinding.llDealtNeed.setOnClickListener {
            AppMarKEventUtil.initialize().clickButton(MarkCompatUtil.getMarKatPage(), "处理新报名", 40, "main")
            ARouter.getInstance().build("/work_impl/work_pending_applications").navigation()
        }
    }

    private fun initTabLayout() {
        jobList?.also { jobList ->
            viewPager2Adapter = FindWorkerTabAdapter(this@FindWorkerDataFragment)
            // Up to three pages on each side of the current one stay alive, and the pager does not
            // save or restore its own state.
            mViewBinding.viewPager.offscreenPageLimit = 3
            mViewBinding.viewPager.isSaveEnabled = false
            mViewBinding.viewPager.adapter = viewPager2Adapter
            // Each tab's view is built from the job at the tab's position, matching the page
            // created for that index below.
            TabLayoutMediator(
                mViewBinding.tabLayout,
                mViewBinding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    setTabView(tab, position, jobList[position])
                }).attach()
            val fragments = ArrayList<Fragment>()
            jobList.forEachIndexed { index, myRecruitItemBean ->
                val fragment = FindWorkerItemFragment()
                fragment.arguments = Bundle().also {
                    it.putInt("position", index)
                    it.putParcelable("data", myRecruitItemBean)
                }
                fragments.add(fragment)
            }
            viewPager2Adapter?.setDataList(fragments)

            mViewBinding.tabLayout.doOnTabSelected { tab ->
                if (tab.customView is TabItemFindWorkerView) {
                    (tab.customView as TabItemFindWorkerView).setSelectOrNot(true)
                }
                // The tag holds the tab's position, set in setTabView, so selecting the third tab
                // posts 2; a missing tag posts -1.
                WorkDataBusManager.postFindWorkerTabFilterDefault(tab.tag as Int? ?: -1)
            }
            mViewBinding.tabLayout.doOnTabUnselected { tab ->
                if (tab.customView is TabItemFindWorkerView) {
                    (tab.customView as TabItemFindWorkerView).setSelectOrNot(false)
                }
            }
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        // For every job whose pid equals the event's pid, the event's showCity is replaced with
        // the stored job's value before that tab is redrawn.
        WorkDataBusManager.observeRefreshFindWorkerItemTab(this@FindWorkerDataFragment) {
            jobList?.forEachIndexed { index, job ->
                if (job.pid == it.pid) {
                    it.showCity = job.showCity
                    mViewBinding.tabLayout.getTabAt(index)?.customView?.also { tabView ->
                        if (tabView is TabItemFindWorkerView) {
                            tabView.setData(it)
                        }
                    }
                }
            }
        }
    }

    private fun setTabView(tab: TabLayout.Tab?, position: Int, jobData: MyRecruitItemBean) {
        tab?.customView = null
        val tabView = TabItemFindWorkerView(requireContext())
        tabView.setData(jobData)
        // Only position 0 starts in the selected style; other tabs change style through the select
        // and unselect listeners.
        if (position == 0) {
            tabView.setSelectOrNot(true)
        }
        tab?.customView = tabView
        // Read back as the position when a tab is selected.
        tab?.tag = position
    }

    private fun getChildFragments(): List<Fragment>? {
        // Returns null before tabs are built; detached pages are left out.
        return viewPager2Adapter?.dataList?.filter { !it.isDetached }
    }

    fun onParentFragmentHidden(hidden: Boolean) {
        getChildFragments()?.forEach {
            (it as FindWorkerItemFragment).onParentFragmentHidden(hidden)
        }

        //页面可用更新报名列表数量
        if(!hidden){
            // The count is reloaded only when the page becomes visible, not when it is hidden.
            checkSignUpDailyNum()
        }
    }

    fun startSlideForBrowseWorkerTipsTimer() {
        val firstChild = getChildFragments()?.firstOrNull()
        if (firstChild is FindWorkerItemFragment) {
            firstChild.startSlideForBrowseWorkerTipsTimer()
        }
    }

    /**
     * Null until the arguments supply a job list.
     */
    override fun getAllJobList(): List<MyRecruitItemBean>? {
        return this.jobList
    }

    private fun checkSignUpCount(signUpNum: Int){
        // A count of zero or less hides the badge; the text is still set.
        mViewBinding.llDealtNeed.visibility = if (signUpNum > 0) View.VISIBLE else View.GONE
        mViewBinding.tvDealtNum.text = signUpNum.toString()

    }

    private fun checkSignUpDailyNum() {
        // A null body, data of another type or a null count shows 0, and a failed request also
        // shows 0, both hiding the badge.
        ignore(WorkerListRepository.getTodaySignUpDailyNum()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({root ->
                checkSignUpCount((root.data as? SignUpDailyWorkerBean)?.signUpWorkerNum ?: 0)
            },{
                checkSignUpCount(0)
            }))
    }

    override fun onResume() {
        super.onResume()
        // Also reloaded here, so the badge is refreshed both on resume and on unhide.
        checkSignUpDailyNum()
    }
}
