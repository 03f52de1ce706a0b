/*
 * Hosts the find-worker tab: it asks the view model for the user's published recruitment list and,
 * through the child fragment manager, shows a data child fragment when that list has projects or
 * an empty child fragment otherwise. Login, logout, filter, tab-reset and browse/contact events
 * arrive over data buses and set shared fields (mEmptyRefresh, isReLoad, isOnResume, tabPosition,
 * mShowPid). Later list results and lifecycle callbacks read those fields. The data child is
 * rebuilt only when the list's project ids change; otherwise the cached instance is committed
 * again. Dialogs and the floating banner go through two singleton utilities.
 */
package com.torlanex.workimpl.ui.findworker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.bean.workerlist.WorkerListEntityResult
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.repo.WorkerListRepository
import com.torlanex.workimpl.util.workerlist.FindWorkerDialogQueueUtil
import com.torlanex.workimpl.util.workerlist.WorkerTipsBannerUtil
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.ThemeUtils
import com.jz.common.bean.MyRecruitBean
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.dialogqueue.QueueData
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkFragmentHomeFindWorkerBinding
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 找工人fragment
 *
 */
class FindWorkerFragment  : BasicFragment<FindWorkerV2ViewModel>() {
    private lateinit var mViewBinding: WorkFragmentHomeFindWorkerBinding
    /**
     * Cached child instances; setting dataFragment to null forces addStatusFragment to build a new
     * data child on the next data result.
     */
    private var emptyFragment: FindWorkerEmptyFragment? = null
    private var dataFragment: FindWorkerDataFragment? = null

    //是否是重新登录时列表需要刷新
    private var mEmptyRefresh = false
    /**
     * The filter fields below are filled from observeFindWorkerFilterTerm and read only by
     * getFindWorkerInfoForRecord.
     */
    private var mCityCode: String? = null
    //任务分类ID(字符串)
    private var mWorkTypeCode: String? = null
    //用户雇工类型
    private var mUserTypeCode = 0
    /**
     * Reset to the first project's pid whenever a new data child is built; a filter event can then
     * override it.
     */
    private var mShowPid: Int = 0
    /**
     * The previous non-empty project list, kept to compare pid order against the next result.
     */
    private var jobList: List<MyRecruitItemBean>? = null
    private val EMPTY_TAG: String = "emptyTag"
    private val DATA_TAG: String = "dataTag"
    /**
     * Tag of the child last committed, or empty after logout, so that onHiddenChanged forwards to
     * neither child.
     */
    private var currentTag: String = ""
    /**
     * Stays false until the first onResume finishes, so that call does not fetch again after
     * onViewCreated; login sets it back to false.
     */
    private var isReLoad = false
    private var isMarkVisit = true
    private var tabPosition: Int = -1 //在列表中的索引位置

    /**
     * onResume sets it true and onHiddenChanged sets it to the hidden flag, so false means the tab
     * was just shown again; the list observer then refreshes the selected item once and sets it
     * back to true.
     */
    private var isOnResume: Boolean = true // 取反
    override fun createViewModel() =
        ViewModelProvider(this).get(FindWorkerV2ViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = WorkFragmentHomeFindWorkerBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBar()

        //页面可见统计2秒后调用
        mViewBinding.containerFragment.postDelayed({
            if (isMarkVisit) {
                visitPage()
            }
        }, 2000)
        mViewModel.getGuidePerfectConfig()
        mViewModel.getPublishRecruit(true)
    }


    override fun subscribeData() {
        super.subscribeData()
        //登录成功刷新页面
        CommonDataBusManager.observeNotifyLoginSuccessDataBus(this) {
            // mEmptyRefresh makes the next empty-state commit call reLoginFresh on the existing
            // empty child; clearing isReLoad keeps the next onResume from repeating the fetch
            // below.
            mEmptyRefresh = true
            isReLoad = false
            //这里做特殊处理目的：无论什么页面点击推广页面登录完成后数据需要刷新
            emptyFragment?.isCheckDialogQueue = 2
            WorkerTipsBannerUtil.instance.clearStreamerQueue()
            mViewModel.getPublishRecruit(true)
        }
        //退出登录刷新页面
        CommonDataBusManager.observeNotifyLoginOutDataBus {
            // No fetch here: clearing currentTag and dataFragment only makes the next data result
            // build a fresh data child.
            mEmptyRefresh = true
            currentTag = ""
            dataFragment = null
            emptyFragment?.isCheckDialogQueue = 2
            FindWorkerDialogQueueUtil.instance.clearQueue()
            //清空麦浪
            WorkerTipsBannerUtil.instance.clearStreamerQueue()
        }
        //显示弹窗
        WorkDataBusManager.observeFindWorkerDialogQueueDataBus(this) {
            //如果为但前fragment
            if (!isHidden) {
                showDialog(it)
            }
        }

        //招工列表返回后
        mViewModel.mMyRecruitList.observe(this) {
            // A null bean or an empty project list goes to the empty child; anything else goes to
            // the data child.
            if (!it?.project_list.isNullOrEmpty()) {
                //设置浮窗活动项目列表
                WorkerTipsBannerUtil.instance.setJobList((it?.project_list ?: emptyList()).toMutableList())
                //判断两次存储数据是否有区别，没有区别不刷新fragment
                val isEqualJobs = if (!jobList.isNullOrEmpty()) {
                    isEqualJobs(jobList!!, it!!.project_list!!)
                } else {
                    false
                }
                if (!isEqualJobs) {
                    dataFragment = null
                }
                addStatusFragment(DATA_TAG, it)
                //判断是否需要ui刷新 ，此页面特殊处理
                if (isEqualJobs && !isOnResume && it!!.project_list!!.size > tabPosition && tabPosition >= 0) {
                    isOnResume = true
                    WorkDataBusManager.postRefreshItemChangeHidden(it.project_list!![tabPosition].pid)
                }
                jobList = it?.project_list
            } else {
                addStatusFragment(EMPTY_TAG, it)
            }
        }

        //tab重置后重新获取招工列表
        WorkDataBusManager.observeFindWorkerTabReSet(this) {
            mViewModel.getPublishRecruit(true)
        }

        //W招工筛选条件
        WorkDataBusManager.observeFindWorkerFilterTerm(this) {
            mCityCode = it.cityCode
            mWorkTypeCode = it.workTypeCode
            mUserTypeCode = it.userTypeCode ?: 0
            mShowPid = it.showPid ?: 0
            tabPosition = it.tabPosition
        }

        //查看数据和联系数据后返回查看和联系的次数
        WorkDataBusManager.observeLookAndContactWorkerNum(this) {
            LogProxy.instance().e("offset1111", "observeLookAndContactWorkerNum ===" + it)
            FindWorkerDialogQueueUtil.instance.onBrowseOrContact(it.second)
            // first is a count and second is passed on as is. Values 1 and 2 call
            // checkShowCondition with true and false, 0 or less calls it with false, and 3 or more
            // start the dialog queue.
            if (it.first < 3) {
                FindWorkerDialogQueueUtil.instance.checkShowCondition(it.first == 1)
            } else {
                FindWorkerDialogQueueUtil.instance.startDialogQueue()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isOnResume = true
        // Refetches only when this is not the first resume and the tab is visible.
        if (isReLoad && !isHidden) {
            mViewModel.getPublishRecruit()
        }
        isReLoad = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards the hidden state only to the child that was last committed.
        if (currentTag == DATA_TAG) {
            dataFragment?.onParentFragmentHidden(hidden)
        }
        if (currentTag == EMPTY_TAG) {
            emptyFragment?.onParentFragmentHidden(hidden)
        }
        isOnResume = hidden
        if (!hidden) {
            setStatusBar()
            // Showing the tab again refetches the list, but only after the first onResume has run.
            if (isReLoad) {
                mViewModel.getPublishRecruit()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * 刷新tab列表
     */
    private fun addStatusFragment(tag: String, jobList: MyRecruitBean?) {
        // Recording the tag first keeps onHiddenChanged in step with whichever child this call
        // commits.
        currentTag = tag
        val fragmentManager = childFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        if (tag == DATA_TAG) {
            mViewBinding.ivEmptyTopBg.visibility = View.GONE
            mViewBinding.ivDataTopBg.visibility = View.VISIBLE
            // A new data child gets the bean as its "dataList" argument; a reused child keeps the
            // arguments it was built with. The observer passes only non-empty lists, so first()
            // has an element.
            if (dataFragment == null) {
                val dataFragment = FindWorkerDataFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("dataList", jobList)
                    }
                }
                this.dataFragment = dataFragment
                tabPosition = 0
                if (jobList != null && jobList.project_list != null) {
                    mShowPid = jobList.project_list!!.first().pid
                }
            }
            // hasJobRecruit is true when any project has approval_status 1 or 3.
            val find = jobList?.project_list?.find { it.approval_status in setOf(1, 3) }
            SetupConfigManager.hasJobRecruit = find != null
            transaction.replace(
                mViewBinding.containerFragment.id, dataFragment!!,
                DATA_TAG
            )
        } else {
            // tabPosition -1 turns off the selected-item refresh in the list observer.
            SetupConfigManager.hasJobRecruit = false
            mViewBinding.ivEmptyTopBg.visibility = View.VISIBLE
            mViewBinding.ivDataTopBg.visibility = View.GONE
            tabPosition = -1
            // An empty child already in the child manager under EMPTY_TAG is reused. reLoginFresh
            // runs only on that reused child, and mEmptyRefresh is cleared only when emptyFragment
            // is not null.
            val fragment = fragmentManager.findFragmentByTag(EMPTY_TAG)
            var currentFragment: Fragment? = null
            if (fragment == null) {
                emptyFragment = FindWorkerEmptyFragment()
                currentFragment = emptyFragment
            } else {
                //这种情况需要刷新页面：(登录退出登录调用接口不需要进入页面fragment都要走获取数据接口)
                if (mEmptyRefresh) {
                    emptyFragment?.let {
                        emptyFragment?.reLoginFresh()
                        mEmptyRefresh = false
                    }
                }
                currentFragment = fragment
            }
            transaction.replace(
                mViewBinding.containerFragment.id, currentFragment!!,
                EMPTY_TAG
            )


            // The listener is set again on every empty-state commit; a flag of 1 picks the small
            // top background.
            emptyFragment?.setOnBgChangeListener {
                //it 为标识（如果为1是当招工项为空时的显示）
                mViewBinding.ivEmptyTopBg.setBackgroundResource(
                    if (it == 1) {
                        R.drawable.work_bg_top_empty_worker_small
                    } else {
                        R.drawable.work_bg_top_empty_top_find_worker
                    }
                )
            }
        }
        // Runs the transaction synchronously, so the chosen child is attached before this method
        // returns, and it does not throw once the state has been saved.
        transaction.commitNowAllowingStateLoss()


    }
    /**
     * 显示弹窗
     */
    private fun showDialog(queueData: QueueData) {
        // Without a context no dialog is shown; any exception from showing it is printed and
        // dropped.
        try {
            context?.let {
                FindWorkerDialogQueueUtil.instance.showDialog(queueData, it, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getViewModel(): FindWorkerV2ViewModel {
        return mViewModel
    }

    /**
     * 搜索条件
     */
    fun getSelectCityCode(): String? {
        return ""
    }

    fun setShieldFilter(isOpen: Boolean) {

    }


    fun getSelectCityName(): String? {
        return ""
    }

    fun getSelectWorkTypeId(): String? {
        return ""
    }

    fun getSelectSortName(): String? {
        return ""
    }

    fun getSelectSortCode(): Int {
        return 0
    }


    fun refreshWorkerList() {

    }

    /**
     * Compares only pid, position by position, so lists with the same ids in the same order count
     * as equal even when other fields differ.
     */
    private fun isEqualJobs(
        jobs: List<MyRecruitItemBean>,
        jobList: List<MyRecruitItemBean>
    ): Boolean {
        if (jobs.size != jobList.size) return false
        for (i in jobs.indices) {
            val myRecruitItemBean = jobs[i]
            if (jobList[i].pid != myRecruitItemBean.pid) {
                return false
            }
        }
        return true
    }

    /**
     * 页面可见统计
     */
    private fun visitPage() {
        // isMarkVisit is cleared only after a report, so a page that is hidden during the delayed
        // check is not reported then.
        activity?.let {
            if (!isHidden && it.window.decorView.visibility == View.VISIBLE) {
                isMarkVisit = false
                AppMarKEventUtil.initialize().visitPageRealtime("/find/worker")
            }
        }
    }


    /**
     * Queries the worker list with the stored filters, fixed values of 1 and mShowPid, then calls
     * back on the main thread with the first worker, or null when the list is empty or the request
     * fails.
     */
    fun getFindWorkerInfoForRecord(function1: (WorkerEntity?)->Unit) {
        WorkerListRepository.getFindWorkerList(
            mCityCode,
            mWorkTypeCode,
            1,
            mUserTypeCode,
            1,
            1,
            null,
            1,
            mShowPid
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                function1((it.data as WorkerListEntityResult?)?.list?.firstOrNull())
            },{
                function1(null)
            }).ignore()
    }

    /**
     * Called on view creation and each time the tab is shown again; requireActivity throws if the
     * fragment is not attached.
     */
    fun setStatusBar() {
        val color = ThemeUtils.getThemeColor(
            requireActivity(),
            R.attr.scaffold_theme_light_1_color
        )
        ImmersionBar.with(this).apply {
            navigationBarColorInt(color)
            navigationBarDarkIcon(true)
        }.apply {
            statusBarView(mViewBinding.viewStatusBar)
            statusBarDarkFont(true)
        }.init()

    }

}
