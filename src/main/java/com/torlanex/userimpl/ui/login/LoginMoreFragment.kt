/*
 * Alternative-login screen. It shows the agreement text with two tappable protocol links and a
 * retrieve-account entry. It offers LoginUtil.sendWXLogin, gated on the agreement checkbox, a
 * switch to phone login in the host LoginActivity, an optional stored banner image, and a support
 * call. onCreateView inflates the binding before calling initView and initObserve, because both
 * use it. The observers show view-model toasts and hand a non-null login status to ILoginService
 * as JSON.
 */
package com.torlanex.userimpl.ui.login

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.torlanex.userimpl.ui.findbackaccount.FindBackAccountActivity
import com.torlanex.userimpl.utils.LoginUtil
import com.torlanex.userimpl.utils.UserStartWebUtils
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.ThemeUtils
import com.jz.common.compat.service.ILoginService
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CallPhoneUtils
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.userimpl.R
import com.jz.userimpl.databinding.UserFragmentLoginMoreBinding

/**
 * 更多登录方式
 */
class LoginMoreFragment : BasicFragment<LoginViewModel>() {
    private lateinit var mViewBinding: UserFragmentLoginMoreBinding

    override fun createViewModel(): LoginViewModel {
        // Scoped to this fragment, so it is not shared with the host activity.
        return ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the parent, because the fragment framework attaches the returned root
        // itself.
        mViewBinding = UserFragmentLoginMoreBinding.inflate(inflater, container, false)
        initView()
        initObserve()
        return mViewBinding.root
    }

    fun initView() {
        context?.let {
            // The theme color goes to the view model before the agreement text is built below.
            mViewModel?.setTxtColor(ThemeUtils.getThemeColor(it, R.attr.colorPrimary))
        }
        val builder = SpannableStringBuilder(getString(R.string.user_login_agreement))
        // Each call works on the same builder, once for each bracketed title, with the URL to
        // open.
        mViewModel?.initBuilder(builder, "《隐私协议》", UserStartWebUtils.getProtocolH5Url(243))
        mViewModel?.initBuilder(builder, "《用户服务协议》", UserStartWebUtils.getProtocolH5Url(206))
        mViewBinding.tvAgreement.text = builder
        // Without LinkMovementMethod, clickable spans in the TextView do not react to taps.
        mViewBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        mViewBinding.tvRetrieve.setOnClickListener {
            context?.let {
                FindBackAccountActivity.start(it)
            } // 找回流程
        }
        mViewBinding.itemWxClick.setOnClickListener {
            // Unchecked agreement leads to the hint dialog, whose confirm button checks the box
            // and continues the same login.
            if (!mViewBinding.cbRead.isChecked) {
                showHintDialog()
            } else {
                LoginUtil.sendWXLogin(context as Activity)
            }
        }
        mViewBinding.itemPhoneClick.setOnClickListener {
            (context as LoginActivity).switchLoginType("START_LOGIN_PHONE_NUMBER")
            AppMarKEventUtil.initialize().visitPage("/login/mobile")
            AppMarKEventUtil.initialize().clickLogin("/login/other/way", 1, "手机号登录")
        }
        //广告图
        val backImageOther: String? = DataStoreProxy.instance().getValue("LOGIN_IMAGE_OTHER", "")
        if (!TextUtils.isEmpty(backImageOther)) {
            // The same drawable serves as placeholder and error image, so a failed load leaves the
            // default icon.
            val options: RequestOptions = RequestOptions().error(R.drawable.user_icon_login_phone)
                .placeholder(R.drawable.user_icon_login_phone)
            Glide.with(this)
                .load("https://cdn.example/$backImageOther").apply(options)
                .into(mViewBinding.ivTopAdvertising)
        }

        mViewBinding.tvCallService.setOnClickListener {
            CallPhoneUtils.callPhone(
                context, SetupConfigManager.getCustomTelConfig()
            )
        }
    }

    fun initObserve() {
        // Bound to viewLifecycleOwner, so these stop firing once the fragment's view is destroyed.
        mViewModel?.showToast?.observe(viewLifecycleOwner) {
            JgjCommonToast.instance().showShortToast(context, it, -2)
        }

        mViewModel?.loginStatus?.observe(viewLifecycleOwner) {
            it?.let {
                // The call is skipped when no ILoginService provider is returned.
                ServiceHelper.getServiceProvider(ILoginService::class.java)?.syncData(Gson().toJson(it))
            }
        }
    }

    private fun showHintDialog() {
        context?.let {
            val content =
                "阅读并同意${it.resources.getString(R.string.app_name)}《隐私协议》及《用户服务协议》后可以继续登录"
            TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(it) }
                .setContentText(content).setBottomStartBtText("取消".tintWeakColor(it))
                .setBottomEndBtText("同意并继续".tintPrimaryColor(it)).setTitleText("欢迎使用星辰考勤")
                .setOnDialogViewClickListener { popup, dialogView ->
                    popup.dismissPopup()
                    // Every button dismisses the dialog. Only the end button ticks the checkbox
                    // and starts login, so cancelling leaves it unchecked.
                    if (dialogView.id == R.id.bt_bottom_end) {
                        mViewBinding.cbRead.isChecked = true
                        LoginUtil.sendWXLogin(context as Activity)
                    }
                }.build().apply {
                    show()
                }
        }
    }
}
