/*
 * A composite view that shows a publish button and, when the bound MyRecruitBean has projects, a
 * TabLayout paired with a ViewPager2 holding one RecruitmentCardItemFragment per project;
 * otherwise it shows a publish tip. Call bindParentFragment before setRecruitmentData, because the
 * tab and pager setup and the data-bus subscription both return early while no parent fragment is
 * bound. Data-bus refresh events update the tab whose project pid matches and resize the pager to
 * that page's measured height. onDestroyView drops the adapter and fragment, so the next rebuild
 * creates a new adapter.
 */
package com.torlanex.workimpl.widget.recruitmentcard

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerTabAdapter
import com.torlanex.workimpl.ui.findworker.view.TabItemFindWorkerView
import com.torlanex.workimpl.util.WorkerForceAuthCheckUtil
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.common.bean.MyRecruitBean
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.tablayout.doOnTabSelected
import com.jz.scaffold.tablayout.doOnTabUnselected
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkRecruitmentCardOptionsViewBinding

/**
 * 发布的选项view
 */
internal class RecruitmentCardOptionsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context, attr, defStyle
) {
    /**
     * Assigned in initView during init, so every other method can use it.
     */
    private lateinit var mViewBinding: WorkRecruitmentCardOptionsViewBinding

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this as the parent attaches the layout directly, so bind on the returned
        // view finds the child views.
        val view: View = View.inflate(
            context, R.layout.work_recruitment_card_options_view, this
        )
        mViewBinding = WorkRecruitmentCardOptionsViewBinding.bind(view)
        //发布招工/找活
        mViewBinding.ivPublish.setOnClickListener {
            // The event is logged on every click, before the auth check runs.
            AppMarKEventUtil.initialize().publishRecruitmentInfo(2, "/user/index")
            // Navigation happens only when the callback reports true.
            WorkerForceAuthCheckUtil.checkForceAuth(context) {
                if (it) {
                    WorkPublishRecruitUtil.navigationPublishRecruitmentJudgeMyRecruit(2)
                }
            }
        }
    }

    /**
     * fragment onDestroyView
     */
    fun onDestroyView() {
        // Detaching the adapter first keeps the pager from holding pages tied to the old fragment.
        // The null field makes initTabLayout build a fresh adapter.
        mViewBinding.vpRecruitmentCard.adapter = null
        mViewPager2Adapter = null
        mParentFragment = null
    }

    /**
     * 绑定fragment
     * @param parentFragment Fragment?
     */
    fun bindParentFragment(parentFragment: Fragment?) {
        mParentFragment = parentFragment
        // Subscribing uses mParentFragment as the lifecycle owner, so the assignment must come
        // first.
        subscribeData()
    }

    private var mParentFragment: Fragment? = null
    private var mMyRecruitBean: MyRecruitBean? = null

    /**
     * 初始化招工/找活轮播卡片数据
     * @param myRecruitBean MyRecruitBean?
     */
    fun setRecruitmentData(myRecruitBean: MyRecruitBean?) {
        this.mMyRecruitBean = myRecruitBean
        // If no parent is bound yet, only visibility is updated and no tabs are built.
        initRecruitmentCardView()
    }

    /**
     * 初始化招工/找活轮播卡片
     */
    private fun initRecruitmentCardView() {
        //预先判断是否有我的招工
        val hasMyRecruit = mMyRecruitBean?.project_list.isNullOrEmpty().not()
        // A null bean and an empty project_list both count as no project, which hides the card
        // group.
        mViewBinding.groupRecruitmentCard.isVisible = hasMyRecruit//显示隐藏对应view
        if (hasMyRecruit.not()) {//没有项目去发布
            mViewBinding.viewTipPublish.checkMyJobBtn()
        }
        mViewBinding.viewTipPublish.isVisible = hasMyRecruit.not()
        initTabLayout()
    }

    private var mViewPager2Adapter: FindWorkerTabAdapter? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null

    /**
     * 初始化tab数据 ViewPager2数据
     */
    private fun initTabLayout() {
        val fragment: Fragment = mParentFragment ?: return
        // Clearing listeners and tabs and detaching the old mediator stops repeated rebuilds from
        // stacking listeners or leaving stale tabs.
        mViewBinding.tabLayout.clearOnTabSelectedListeners()
        mViewBinding.tabLayout.removeAllTabs()
        mTabLayoutMediator?.detach()
        // 从查询到接口获取承接的当前工种项目,当前行业项目数据
        val recruitCardList = mMyRecruitBean?.project_list
        // Old pages are cleared even when the new list is empty, so the pager is left empty.
        mViewPager2Adapter?.removeAll()
        if (recruitCardList.isNullOrEmpty()) return
        if (mViewPager2Adapter == null) {
            mViewPager2Adapter = FindWorkerTabAdapter(fragment)
            // Keeps up to three pages on each side of the current page alive.
            mViewBinding.vpRecruitmentCard.offscreenPageLimit = 3
            // The pager neither saves nor restores its own state, so its pages come only from the
            // list set here.
            mViewBinding.vpRecruitmentCard.isSaveEnabled = false // 关闭状态保存
            mViewBinding.vpRecruitmentCard.adapter = mViewPager2Adapter
        }
        // The callback captures this rebuild's list, and position indexes into it, so tabs and
        // pages share one order.
        mTabLayoutMediator = TabLayoutMediator(
            mViewBinding.tabLayout,
            mViewBinding.vpRecruitmentCard,
        ) { tab, position ->
            setTabView(tab, position, recruitCardList[position])
        }
        mTabLayoutMediator?.attach()
        val fragments: MutableList<Fragment> = ArrayList()
        recruitCardList.forEachIndexed { index, itemBean ->
            val fragmentItem = RecruitmentCardItemFragment().apply {
                arguments = Bundle().apply {
                    // Each page receives its index and its item under the keys "position" and
                    // "data".
                    putInt("position", index)
                    putParcelable("data", itemBean)
                }
            }
            fragments.add(fragmentItem)
        }
        mViewPager2Adapter?.setDataList(fragments)
        //Tab切换监听
        mViewBinding.tabLayout.doOnTabSelected { tabAt ->
            (tabAt.customView as? TabItemFindWorkerView)?.setSelectOrNot(true)//已经选择
        }
        // Together with the selected listener, this keeps each tab's custom view in step with the
        // selection.
        mViewBinding.tabLayout.doOnTabUnselected { tabAt ->
            (tabAt.customView as? TabItemFindWorkerView)?.setSelectOrNot(false)//未选择
        }
    }

    /**
     * 订阅数据
     */
    private fun subscribeData() {
        val fragment: Fragment = mParentFragment ?: return
        //订阅刷新列表数据
        WorkDataBusManager.observeRefreshFindWorkerItemTab(
            fragment
        ) {
            // This reads the bean current when the event arrives, not the one present at
            // subscription.
            val recruitCardList = mMyRecruitBean?.project_list
            if (recruitCardList.isNullOrEmpty()) return@observeRefreshFindWorkerItemTab
            //刷新数据
            recruitCardList.forEachIndexed { index, itemBean ->
                if (itemBean.pid == it.pid) {
                    // The incoming item takes the previously shown city before it is displayed.
                    it.showCity = itemBean.showCity//沿用上次的城市
                    val tabItem = mViewBinding.tabLayout.getTabAt(index)
                    (tabItem?.customView as? TabItemFindWorkerView)?.apply {
                        setData(it)
                        val fragmentList = mViewPager2Adapter?.dataList
                        if (!fragmentList.isNullOrEmpty()) {
                            // The index matches because the fragment list was built from the same
                            // project_list.
                            updateViewPager2Height(fragmentList[index].view)
                        }
                    }
                }
            }
        }
    }

    /**
     * 找工人TabView数据设置
     * @param tabAt Tab? 当前Tab
     * @param position Int Tab所在集合位置下标
     * @param job MyRecruitItemBean? 数据实体 null或者有数据
     */
    private fun setTabView(
        tabAt: TabLayout.Tab?,
        position: Int,
        job: MyRecruitItemBean?,
    ) {
        tabAt?.setCustomView(null) // 先清空原view
        val tabItem: TabItemFindWorkerView = TabItemFindWorkerView(context).apply {
            job?.let { setData(it) }//设置数据
            // Tab 0 starts selected and fires no select event, so it is marked here.
            if (position == 0) {//是第一个 已经被选中
                //已经选择
                setSelectOrNot(true)
            }
        }
        tabAt?.setCustomView(tabItem)
        // The tag records the tab's index in the project list.
        tabAt?.setTag(position)
    }

    /**
     * 更新数据/目标尺寸赋值
     * @param fragmentItemView View?
     */
    private fun updateViewPager2Height(fragmentItemView: View?) {
        // Posting waits until the page is laid out, so width holds its real value.
        fragmentItemView?.post {
            fragmentItemView.apply {
                val width = this.width // 获取View的宽度
                //根据新布局重写一下View大小, 先定宽, 高一会会自动获取
                val widthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                // An unspecified height measures the content's full height at the fixed width. For
                // example, a width of 1000 with 480 of content sets the pager to 480.
                val heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                measure(widthMeasureSpec, heightMeasureSpec)
                // 获取View的高度
                if (mViewBinding.vpRecruitmentCard.layoutParams.height != measuredHeight) {
                    mViewBinding.vpRecruitmentCard.layoutParams.apply {
                        //重写高度
                        this.height = measuredHeight
                        mViewBinding.vpRecruitmentCard.layoutParams = this
                    }
                }
            }
        }
    }

}
