/*
 * Shows a list of shield and filter switches that the user can toggle. The adapter is filled from
 * mViewModel.getItemList() in initView, and getShieldSwitch then requests current states, which
 * arrive through shieldFilterSettingLive and replace the adapter's list. Tapping a row whose
 * openState is 1 opens a confirmation dialog first; any other state toggles at once. setData flips
 * matching rows in the adapter's own list and sends that whole list to setShieldSwitch.
 */
package com.torlanex.userimpl.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.userimpl.bean.ShieldFilterSettingItemBean
import com.torlanex.userimpl.ui.adapter.ShieldFilterSettingAdapter
import com.torlanex.userimpl.viewmodel.ShieldFilterSettingViewModel
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.userimpl.R
import com.jz.userimpl.databinding.UserActivityShieldFilterSettingBinding

/**
 * 屏蔽设置
 */
open class ShieldFilterSettingActivity : BasicActivity<ShieldFilterSettingViewModel>() {


    private val mViewBinding by lazy { UserActivityShieldFilterSettingBinding.inflate(layoutInflater) }

    /**
     * Replaced by a new dialog instance each time showCloseDialog runs.
     */
    private var mCloseDialog: TextContentDoubleUnfilledBtWctDialog? = null

    private val shieldFilterSettingAdapter: ShieldFilterSettingAdapter by lazy { ShieldFilterSettingAdapter() }

    override fun createViewModel(): ShieldFilterSettingViewModel {
        return ShieldFilterSettingViewModel(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        mIStatusBar.setStatusBarColor(android.R.color.white)
        initView()
        initData()
        observerData()
    }

    private fun initData() {
        mViewModel.getShieldSwitch()
    }

    private fun observerData() {

        mViewModel.shieldFilterSettingLive.observe(this) {
            shieldFilterSettingAdapter.setData(it)
            shieldFilterSettingAdapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        mViewBinding.navbarView.setOnNavbarLeftClickListener { finish() }
        mViewBinding.rvShieldFilter.apply {
            layoutManager = LinearLayoutManager(this@ShieldFilterSettingActivity)
            // Seeded with the view model's item list so rows are present before
            // shieldFilterSettingLive emits.
            shieldFilterSettingAdapter.setData(mViewModel.getItemList())
            adapter = shieldFilterSettingAdapter
            shieldFilterSettingAdapter.setOnItemClickListener { shieldFilterSettingItemBean ->
                if (shieldFilterSettingItemBean.openState == 1) {
                    showCloseDialog(shieldFilterSettingItemBean)
                } else {
                    setData(shieldFilterSettingItemBean)
                }
            }
        }
    }

    private fun showCloseDialog(shieldFilterSettingItemBean: ShieldFilterSettingItemBean) {
        mCloseDialog = TextContentDoubleUnfilledBtWctDialog.Builder {
            TextContentDoubleUnfilledBtWctDialog(this)
        }
            .setContentText(shieldFilterSettingItemBean.showTips)
            .setBottomStartBtText("确定隐藏".tintWeakColor(this))
            .setBottomEndBtText("取消".tintPrimaryColor(this))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { dialog, view ->
                dialog.dismissPopup()
                when (view.id) {
                    R.id.bt_bottom_start -> setData(shieldFilterSettingItemBean)
                }
            }
            .build()
        mCloseDialog?.show()
    }

    private fun setData(shieldFilterSettingItemBean: ShieldFilterSettingItemBean) {
        // With an empty adapter nothing is toggled and no request is sent.
        if (shieldFilterSettingAdapter.data.isNotEmpty()) {
            shieldFilterSettingAdapter.data.forEach {
                // Rows are matched by setKey, so every row sharing that key flips: 1 becomes 0,
                // and any other value becomes 1.
                if (it.setKey == shieldFilterSettingItemBean.setKey) {
                    it.openState = if (it.openState == 1) 0 else 1
                }
            }
            // The full list is sent, including rows that did not change.
            mViewModel.setShieldSwitch(shieldFilterSettingAdapter.data)
        }
    }
}
