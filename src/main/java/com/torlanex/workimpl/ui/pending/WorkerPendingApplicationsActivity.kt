package com.torlanex.workimpl.ui.pending

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.workimpl.viewmodel.WorkerPendingApplicationsViewModel
import com.jz.common.R
import com.jz.common.contact.ContactHelper
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactConfigParamsBean
import com.jz.common.contact.bean.ContactRespBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.impl.SimpleContactResultListener
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.workimpl.databinding.WorkActivityPendingApplicationsBinding

/**
 * Shows pending applications one per pager page. Accept and refuse act on the page currently
 * shown.
 */
class WorkerPendingApplicationsActivity : BasicActivity<WorkerPendingApplicationsViewModel>() {
    private val mViewBinding: WorkActivityPendingApplicationsBinding by lazy {
        WorkActivityPendingApplicationsBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): WorkerPendingApplicationsViewModel {
        return ViewModelProvider(this).get(WorkerPendingApplicationsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mViewBinding.root)

        initView()
        initData()

        AppMarKEventUtil.initialize().visitPage("/pending/sign/apply/card")
    }

    private fun initData(){
        mViewModel.listLiveData.observe(this) {
            // A null list counts as empty, the same as a list with no items.
            val empty = it == null || it.isEmpty()
            showView(empty)

            (mViewBinding.viewPager.adapter as? WorkerPendingApplicationsAdapter)?.addNewDataList(it)
        }

        // Starts in the empty state, so the pager and buttons stay hidden until the first list
        // arrives.
        showView(true)
        mViewModel.loadData()
    }

    private fun initView() {
        mViewBinding.titleLayout
            .setOnNavbarLeftClickListener {
                finish()
            }

        mViewBinding.viewPager.adapter = WorkerPendingApplicationsAdapter().apply {
            setReRequest { pos, _ ->
                mViewModel.loadData(pos)
            }
        }
        // loadData(position) runs on every page selection, including pages already visited.
        mViewBinding.viewPager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    mViewModel.loadData(position)
                }
            })

        mViewBinding.tvAccept.setOnClickListener {
            val position = mViewBinding.viewPager.currentItem
            val targetUid = mViewModel.getTargetUid(position)
            // An application that is service-sent and has a target uid must first succeed in the
            // contact flow before it is accepted. Any other application is accepted directly, even
            // when the uid is null.
            if (mViewModel.isServiceSend(position) && targetUid != null) {
                otherAccept(targetUid)
            } else {
                mViewModel.accept(position)
            }
        }

        mViewBinding.tvRefuse.setOnClickListener {
            mViewModel.refuse(mViewBinding.viewPager.currentItem)
        }

        mViewBinding.emptyView.root.background = null
        mViewBinding.emptyView.tvEmptyTips.text = "已处理完全部报名申请"
        mViewBinding.emptyView.btnEmptyButton.text = "去看更多求职者"
        mViewBinding.emptyView.btnEmptyButton.visibility = View.VISIBLE
        mViewBinding.emptyView.btnEmptyButton.setOnClickListener {
            CommonARouterNavigationUtils.openAppMainPageToFindWorker()
        }
    }

    private fun showView(empty: Boolean) {
        mViewBinding.emptyView.root.visibility = if (empty) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps these views taking up layout space while the empty view
        // shows.
        mViewBinding.viewPager.visibility = if (empty) View.INVISIBLE else View.VISIBLE
        mViewBinding.llBottomBtn.visibility = if (empty) View.INVISIBLE else View.VISIBLE

        mViewBinding.viewBg.visibility = if (empty) View.INVISIBLE else View.VISIBLE
        mViewBinding.viewBg2.visibility = if (empty) View.INVISIBLE else View.VISIBLE

        // The status bar font and the title colors below follow the empty flag, so the bar
        // switches contrast together with the visible content.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .titleBarMarginTop(mViewBinding.titleLayout)
            .statusBarDarkFont(empty)
            .navigationBarDarkIcon(true)
            .init()

        val themeColorInt = ContextCompat.getColor(this, if (empty) R.color.scaffold_fg_dark_2 else R.color.scaffold_fg_light_1)
        mViewBinding.titleLayout.apply {
            setNavbarLeftLayoutIconColor(themeColorInt)
            setNavbarTitleTextColor(themeColorInt)
        }
    }

    private fun otherAccept(userId: Long) {
        ContactHelper.with(this).contactParams(
            ContactCategoryEnum.RESUME,
            ContactTypeEnum.CHAT,
            ContactConfigParamsBean().apply {
                uid = userId
                scene = 4
                autoCreateChat = false
            }
        ).addContactResultListener(object : SimpleContactResultListener() {
            override fun onContactResult(
                succeed: Boolean,
                contactCategory: ContactCategoryEnum,
                contactType: ContactTypeEnum,
                contactRespBean: ContactRespBean?
            ) {
                super.onContactResult(succeed, contactCategory, contactType, contactRespBean)
                if (succeed) {
                    // Reads the page shown when the contact result arrives, not the position
                    // captured at click time.
                    mViewModel.accept(mViewBinding.viewPager.currentItem)
                }
            }
        }).process()
    }
}
