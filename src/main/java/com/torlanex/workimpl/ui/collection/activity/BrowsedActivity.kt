/*
 * Hosts a two-page ViewPager, viewed jobs and viewed workers, that switches either by swiping or
 * through a RadioGroup, with an arrow image that moves under the selected tab. Both paths run
 * through checkTab. It stores the index in currentIndex, moves the pager, checks the matching
 * radio button and positions the arrow. The index is read from DataStoreProxy when the views are
 * set up and written back in onDestroy, so the screen reopens on the last tab. Page visits and
 * page selections are reported through AppMarKEventUtil.
 */
package com.torlanex.workimpl.ui.collection.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.torlanex.workimpl.ui.collection.fragment.MyBrowsedJobFragment
import com.torlanex.workimpl.ui.collection.fragment.MyBrowsedWorkerFragment
import com.torlanex.workimpl.ui.collection.viewmodel.BrowsedViewModel
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.DensityUtils
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityBrowsedBinding

/**
 * 近期浏览主页
 */
class BrowsedActivity : BasicActivity<BrowsedViewModel>() {

    private lateinit var mViewBinding: WorkActivityBrowsedBinding

    /**
     * Selected page, 0 for jobs and 1 for workers; the radio listener reads it and onDestroy saves
     * it.
     */
    private var currentIndex: Int = 0
    /**
     * Width left between the two 50dp side margins; checkTab splits it into quarters to place the
     * arrow.
     */
    private var radioWidth: Float = 0f
    private val tabIndex = "last_visit_mybrowsed_record_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding = WorkActivityBrowsedBinding.inflate(LayoutInflater.from(this))
        setContentView(mViewBinding.root)
        visitPage()
        initView()
    }

    override fun createViewModel(): BrowsedViewModel {
        return ViewModelProvider(this).get(BrowsedViewModel::class.java)
    }

    fun initView() {
        val arrayList: ArrayList<Fragment> = arrayListOf()
        arrayList.add(MyBrowsedJobFragment())
        arrayList.add(MyBrowsedWorkerFragment())

        // For example, a 1080px screen at density 3 gives 1080 - 150 * 2 = 780.
        radioWidth =
            (DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 50f) * 2).toFloat()
        // A limit of 2 keeps both fragments alive when the user switches pages.
        mViewBinding.viewPager.offscreenPageLimit = 2
        mViewBinding.viewPager.adapter =
            CollectionActivity.MyCollectionViewPagerAdapter(supportFragmentManager, arrayList)

        mViewBinding.radioGroup.setOnCheckedChangeListener { _, radioId ->
            when (radioId) {
                R.id.rb_job -> checkTab(0)
                R.id.rb_recruit -> checkTab(1)
            }
            mViewBinding.viewPager.currentItem = currentIndex
        }

        // Any stored value other than 0 opens the worker tab.
        currentIndex = DataStoreProxy.instance().getValue(tabIndex, 0)
        if (currentIndex == 0) {
            mViewBinding.radioGroup.check(R.id.rb_job)
        } else {
            mViewBinding.radioGroup.check(R.id.rb_recruit)
        }
        mViewBinding.viewPager.addOnPageChangeListener(onPageChangeListener)
        mViewBinding.viewPager.currentItem = currentIndex
        mViewBinding.titleLayout.setOnNavbarLeftClickListener {
            finish()
        }
    }

    var onPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                AppMarKEventUtil.initialize().clickButton(
                    "/user/view/history",
                    if (position == 0) "我查看过的招工" else "我查看过的求职者",
                    position + 1,
                    "main"
                )
                // Sending swipes through checkTab keeps the radio buttons and the arrow in step
                // with the pager.
                checkTab(position)
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        DataStoreProxy.instance().putValue(
            tabIndex, currentIndex
        )
    }

    private fun checkTab(position: Int) {
        currentIndex = position
        mViewBinding.viewPager.currentItem = currentIndex
        // Before layout the arrow's width is still 0, so 24 px is used in its place.
        val arrowWidth = if (mViewBinding.imgArrowTop.width == 0)
            24
        else
            mViewBinding.imgArrowTop.width

        when (position) {
            0 -> {
                mViewBinding.rbJob.isChecked = true
                // With radioWidth 780 and a 24px arrow, x = 195 - 12 + 150 = 333, which centres
                // the arrow on the first quarter of the area. The second tab uses three quarters
                // instead: 585 - 12 + 150 = 723.
                mViewBinding.imgArrowTop.x =
                    radioWidth / 2 / 2 - arrowWidth / 2 + DensityUtils.dp2px(this, 50f)
            }
            1 -> {
                mViewBinding.rbRecruit.isChecked = true
                mViewBinding.imgArrowTop.x =
                    radioWidth / 2 / 2 * 3 - arrowWidth / 2 + DensityUtils.dp2px(this, 50f)
            }
        }
    }

    private fun visitPage() {
        AppMarKEventUtil.initialize()
            .visitPage("/user/view/history", MarkCompatUtil.getForwardPage())
    }
}
