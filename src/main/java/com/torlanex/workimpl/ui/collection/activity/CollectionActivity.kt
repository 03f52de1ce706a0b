/*
 * Shows a two-tab screen of saved items, keeping a radio group, a view pager and a sliding arrow
 * image in step. A radio click and a page swipe both end in checkTab, which stores currentIndex,
 * moves the pager and places the arrow. currentIndex is read from DataStoreProxy when the view is
 * built and written back in onDestroy, so the screen reopens on the last tab. Results from started
 * screens are either passed upward or handed to the fragments.
 */
package com.torlanex.workimpl.ui.collection.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.workimpl.ui.collection.fragment.MyCollectionWorkFragment
import com.torlanex.workimpl.ui.collection.fragment.MyLabourServiceFragment
import com.torlanex.workimpl.ui.collection.viewmodel.CollectionViewModel
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.DensityUtils
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityMyCollectionBinding

class CollectionActivity : BasicActivity<CollectionViewModel>() {
    private lateinit var mViewBinding: WorkActivityMyCollectionBinding

    //判断宽度
    private var radioWidth = 0f

    //记录上次选择的tab
    private val tabIndex = "last_visit_my_collection_page"
    private var currentIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WorkActivityMyCollectionBinding.inflate(LayoutInflater.from(this))
        setContentView(mViewBinding.root)
        visitPage()
        initView()
    }

    override fun createViewModel(): CollectionViewModel {
        return ViewModelProvider(this).get(CollectionViewModel::class.java)
    }

    private fun initView() {
        val fragments = ArrayList<Fragment>()
        fragments.add(MyCollectionWorkFragment())
        fragments.add(MyLabourServiceFragment())
        // Example: on a 1080px screen where 50dp is 150px, this gives 1080 - 300 = 780.
        radioWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 50f) * 2.toFloat()
        // With only two pages, a limit of 2 keeps both fragments alive while switching.
        mViewBinding.viewPager.setOffscreenPageLimit(2)
        mViewBinding.viewPager.setAdapter(
            MyCollectionViewPagerAdapter(
                supportFragmentManager,
                fragments
            )
        )
        // Each radio change goes through checkTab. The setCurrentItem after it repeats the move
        // that checkTab has already made.
        mViewBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_job -> {
                    checkTab(0)
                }
                R.id.rb_recruit -> {
                    checkTab(1)
                }
            }
            mViewBinding.viewPager.setCurrentItem(currentIndex)
        }
        // Restores the saved tab. Any stored value other than 0 selects the second tab.
        currentIndex = (DataStoreProxy.instance().getValue(tabIndex, 0) as Number).toInt()
        if (currentIndex == 0) {
            mViewBinding.radioGroup.check(R.id.rb_job)
        } else {
            mViewBinding.radioGroup.check(R.id.rb_recruit)
        }
        // This listener is added after the restoring check above, so restoring the tab logs no
        // tab-click event.
        mViewBinding.viewPager.addOnPageChangeListener(onPageChangeListener)
        mViewBinding.viewPager.setCurrentItem(currentIndex)
        mViewBinding.titleLayout.setOnNavbarLeftClickListener { finish() }
        mViewBinding.titleLayout.setOnNavbarRightClickListener {
            AppMarKEventUtil.initialize().clickButton(
                "/user/collection",
                "我查看过的",
                3,
                "main"
            )
            // Opens the browsed list with request code 5, then closes this screen.
            ARouter.getInstance().build("/work_impl/my/browsed")
                .navigation(this@CollectionActivity, 5)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The value saved here is what initView reads on the next visit.
        DataStoreProxy.instance().putValue(tabIndex, currentIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A 105 result that carries data goes to this screen's caller, and the screen closes. Any
        // other result is forwarded to each attached fragment.
        if (resultCode == 105 && null != data) {
            setResult(resultCode, data)
            finish()
        } else {
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Called from both radio clicks and onPageSelected. Its setCurrentItem and setChecked calls
     * re-enter the other path at most once, because neither fires again when nothing changes.
     */
    private fun checkTab(position: Int) {
        currentIndex = position
        mViewBinding.viewPager.setCurrentItem(currentIndex)
        // Fall back to a default arrow width until the view has been measured
        val arrowWidth = if (mViewBinding.imgArrowTop.width == 0) {
            24
        } else {
            mViewBinding.imgArrowTop.width
        }
        // The arrow is centred on one quarter (tab 0) or three quarters (tab 1) of radioWidth,
        // then shifted by the 50dp margin. With radioWidth 780, a 24px arrow and a 150px margin,
        // tab 0 gives 195 - 12 + 150 = 333 and tab 1 gives 585 - 12 + 150 = 723. arrowWidth / 2 is
        // integer division, so an odd width rounds down.
        when (position) {
            0 -> {
                mViewBinding.rbJob.setChecked(true)
                mViewBinding.imgArrowTop.setX(
                    radioWidth / 2f / 2f - arrowWidth / 2 + DensityUtils.dp2px(
                        this@CollectionActivity,
                        50f
                    )
                )
            }
            1 -> {
                mViewBinding.rbRecruit.setChecked(true)
                mViewBinding.imgArrowTop.setX(
                    radioWidth / 2f / 2f * 3 - arrowWidth / 2 + DensityUtils.dp2px(
                        this@CollectionActivity,
                        50f
                    )
                )
            }
        }
    }

    /**
     * 手动埋点
     */
    private fun visitPage() {
        AppMarKEventUtil.initialize()
            .visitPage(
                "/user/collection",
                MarkCompatUtil.getForwardPage()
            )
    }

    var onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
        // Logs the selected tab as a click numbered position + 1, then syncs the radio buttons and
        // the arrow.
        override fun onPageSelected(position: Int) {
            AppMarKEventUtil.initialize().clickButton(
                "/user/collection", if (position == 0) "我收藏的工作tab" else
                    "我收藏的工人tab", position + 1,
                "main")
            checkTab(position)
        }
    }

    /**
     * Serves the prebuilt fragments from initView in list order; the list size is the page count.
     */
    class MyCollectionViewPagerAdapter(
        fm: FragmentManager,
        private val fragmentsList: List<Fragment>
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentsList[position]
        }

        override fun getCount(): Int {
            return fragmentsList.size
        }
    }
}
