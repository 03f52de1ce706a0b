/*
 * Shows one settings row whose title, right-hand control and click behaviour depend on an integer
 * read from the launching Intent. onCreate first inflates the lazily built binding, then reads
 * handleType, then runs initView to set up the row and observerData to tie openPopFrameLive to the
 * switch. Type 1 keeps the sound flag locally through UserSetDataStoreProxyUtil. Types 2 and 3
 * call the view model to load the user config, and type 2 also writes it back. Type 3 opens
 * AccountCancellationActivity and passes its RESULT_OK back to this page's caller.
 */
package com.torlanex.userimpl.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import com.alibaba.android.arouter.result.ARouterActivityResultApi
import com.torlanex.userimpl.config.UserSetDataStoreProxyUtil
import com.torlanex.userimpl.viewmodel.SingleItemSettingViewModel
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.userimpl.databinding.UserActivitySingleItemSettingBinding
import kotlin.LazyThreadSafetyMode

/**
 * @description 个人中心单项设置页面
 * 通过 handleType 来区分 业务逻辑
 */
class SingleItemSettingActivity : BasicActivity<SingleItemSettingViewModel>() {

    private var handleType: Int = 0 // 处理类型，通过 intent 传递

    override fun createViewModel(): SingleItemSettingViewModel {
        return SingleItemSettingViewModel(application)
    }

    /**
     * Built on first access from onCreate on the main thread, so LazyThreadSafetyMode.NONE skips
     * any locking.
     */
    private val mViewBinding: UserActivitySingleItemSettingBinding by lazy(LazyThreadSafetyMode.NONE) {
        UserActivitySingleItemSettingBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        mIStatusBar.setStatusBarColor(android.R.color.white)
        // The "/close/dialog/setting" callers pass STRING "account_sound" for the sound setting (1);
        // with neither extra, 0 matches no branch below and the page stays as inflated.
        handleType = intent.getIntExtra("handleType", if (intent.getStringExtra("STRING") == "account_sound") 1 else 0)
        // Must run after handleType is assigned, because both the when block and the click
        // listeners read that field.
        initView()
        observerData()
    }

    private fun observerData() {
        // Each value emitted by openPopFrameLive overwrites the switch state, whatever handleType
        // is.
        mViewModel.openPopFrameLive.observe(this) { result ->
            mViewBinding.switchFindJobBtn.setOpened(result)
        }
    }

    private fun initView() {
        mViewBinding.switchFindJobBtn.setOnTouch(true)

        mViewBinding.navbarView.setOnNavbarLeftClickListener {
            finish()
        }
        // 1: 记工声音设置, 2: 弹框设置, 3: 注销服务
        when (handleType) {
            1 -> {
                mViewBinding.navbarView.setNavbarTitleText("记工声音设置")
                mViewBinding.tvTitle.text = "记工记账后是否有声音提示"
                mViewBinding.switchFindJobBtn.visibility = View.VISIBLE
                mViewBinding.ivNext.visibility = View.GONE
                // Type 1 reads the saved sound flag directly and makes no view-model call.
                mViewBinding.switchFindJobBtn.setOpened(UserSetDataStoreProxyUtil.getAccountSoundValue())
            }
            2 -> {
                mViewBinding.navbarView.setNavbarTitleText("弹框设置")
                mViewBinding.tvTitle.text = "免费领T恤广告弹窗"
                mViewBinding.switchFindJobBtn.visibility = View.VISIBLE
                mViewBinding.ivNext.visibility = View.GONE
                mViewModel.getUserInfoConfig()
            }
            3 -> {
                mViewBinding.navbarView.setNavbarTitleText("注销服务")
                mViewBinding.tvTitle.text = "注销账号"
                mViewBinding.switchFindJobBtn.visibility = View.GONE
                mViewBinding.ivNext.visibility = View.VISIBLE
                mViewModel.getUserInfoConfig()
            }
        }

        // Type 1 flips the switch itself and then saves the new state. Other types do not flip it
        // here; they send the inverted state to the view model and leave the switch showing its
        // old state until openPopFrameLive emits.
        mViewBinding.switchFindJobBtn.setOnClickListener {
            if(handleType == 1){
                mViewBinding.switchFindJobBtn.setOpened(!mViewBinding.switchFindJobBtn.isOpened)
                UserSetDataStoreProxyUtil.setAccountSoundValue(mViewBinding.switchFindJobBtn.isOpened)
            }else{
                // Switch on sends 0 and switch off sends 1. For example, when isOpened is false,
                // !false is true, so status 1 is sent.
                setUserConfig(if (!mViewBinding.switchFindJobBtn.isOpened) 1 else 0)
            }
        }

        // Only type 3 reacts to a row click; for types 1 and 2 the listener does nothing.
        mViewBinding.clRoot.setOnClickListener {
            when (handleType) {
                3 -> {
                    // 跳转注销页面
                    ARouterActivityResultApi.registerForActivityResult(
                        this,
                        Intent(this, AccountCancellationActivity::class.java)
                    ) { result: ActivityResult ->
                        if (result.resultCode != RESULT_OK) {
                            // A cancelled or failed cancellation flow leaves this page open with
                            // no result set.
                            return@registerForActivityResult
                        }
                        // Passes the success on to whoever opened this page, then closes it.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Converts the 0/1 flag to a string, for example 1 becomes "1".
     */
    private fun setUserConfig(status: Int) {
        mViewModel.setUserInfoConfig(status.toString())
    }
}
