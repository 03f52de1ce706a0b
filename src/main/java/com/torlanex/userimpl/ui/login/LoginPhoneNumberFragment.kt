/*
 * Runs the phone-number login screen: the user enters a mobile number, asks for an SMS code, and
 * then logs in, or starts a WeChat login instead. onCreateView inflates the binding, then initView
 * wires the listeners and decorations, and initObserve reacts to the code-request result from
 * LoginViewModel. Both login paths check the agreement checkbox first; if it is unchecked, a
 * dialog can tick it and resume the same action. A successful WeChat callback stores the unionId
 * and switches isBindWX on. From then on the phone login sends a bind request and button analytics
 * are skipped. Login strategies are created lazily on first use and released in onDestroyView.
 */
package com.torlanex.userimpl.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torlanex.userimpl.ui.findbackaccount.FindBackAccountActivity
import com.torlanex.userimpl.ui.login.v2.ILoginServiceStrategy
import com.torlanex.userimpl.ui.login.v2.LoginServiceStrategyFactory
import com.torlanex.userimpl.ui.login.v2.LoginServiceUtil
import com.torlanex.userimpl.utils.UserStartWebUtils
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.imageloader.ImageLoaderOption
import com.jz.basic.imageloader.ImageLoaderProxy
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.ScreenHeightUtils
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CallPhoneUtils
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.StrUtil
import com.jz.common.widget.RegisterTimerTextView
import com.jz.scaffold.keel.ui.BasicFragment
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.userimpl.R
import com.jz.userimpl.databinding.UserFragmentLoginPhoneNumberBinding

class LoginPhoneNumberFragment : BasicFragment<LoginViewModel>() {
    private lateinit var mViewBinding: UserFragmentLoginPhoneNumberBinding

    /**
     * Both strategies are created on first use and kept, so later clicks reuse the same instance
     * and the WeChat result callback is registered only once.
     */
    private var mIPhoneLoginService: ILoginServiceStrategy? = null
    private var mIWXLoginService: ILoginServiceStrategy? = null

    /**
     * When true, phone login goes through bindWX instead of loginPhone, and onClickBtnMarkEvent
     * records nothing. It is set either by showLoginPhoneNumberFragment or by the WeChat result
     * callback.
     */
    private var isBindWX = false

    /**
     * Holds the unionId from the WeChat callback. While it is null, bindWX sends an empty string.
     */
    private var wechatId: String? = null

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initView and initObserve run, because both read the
        // lateinit mViewBinding.
        mViewBinding = UserFragmentLoginPhoneNumberBinding.inflate(inflater, container, false)
        initView()
        initObserve()

        return mViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.showKeyboard(mViewBinding.etPhoneNumber, 500)
    }

    /**
     * Only stores the flag; the login button label is not changed here, unlike in the WeChat
     * callback path.
     */
    public fun showLoginPhoneNumberFragment(isBindWX: Boolean) {
        this.isBindWX = isBindWX
    }

    private fun initView() {
        context?.let {
            mViewModel?.setTxtColor(ContextCompat.getColor(it, R.color.scaffold_color_333333))
        }
        // checkFirstLogin decides whether the button shows the new-user offer text or the plain
        // login label.
        val telStrValue = if (checkFirstLogin()) "首次登录领取新人优惠" else "登录"
        mViewBinding.ctvLogin.text = telStrValue
        val builder = SpannableStringBuilder(getString(R.string.user_login_agreement))
        // Both agreement calls work on the same builder, so the final text carries both markers
        // before it is set on tvAgreement.
        mViewModel?.initBuilder(
                builder, "《隐私协议》", UserStartWebUtils.getProtocolH5Url(243)
        )
        mViewModel?.initBuilder(
                builder, "《用户服务协议》", UserStartWebUtils.getProtocolH5Url(206)
        )
        mViewBinding.tvAgreement.text = builder
        // LinkMovementMethod is what makes any ClickableSpan in the text respond to taps; without
        // it the spans would display but ignore clicks.
        mViewBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // One watcher listens to both fields, so an edit in either one re-checks both fields
        // together.
        mViewBinding.etPhoneNumber.addTextChangedListener(textWatcher)
        mViewBinding.etVerificationCode.addTextChangedListener(textWatcher)
        // The code row's border shows the focused style while the code field has focus and the
        // plain style otherwise.
        mViewBinding.etVerificationCode.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    mViewBinding.llVerificationCode.setBackgroundResource(
                            if (hasFocus) R.drawable.user_bg_ebebeb_border_color_primary_4dp else R.drawable.user_bg_ebebeb_border_4dp
                    )
                }
        mViewBinding.tvNoteCode.setOnClickListener { onClickSendVerificationCode() }
        mViewBinding.ctvLogin.setOnClickListener {
            onClickPhoneLogin()
        }
        mViewBinding.tvWechatLogin.setOnClickListener {
            onClickWXLogin()
        }
        mViewBinding.tvContactService.setOnClickListener {
            onClickBtnMarkEvent(mViewBinding.tvContactService.text.toString(), 3)
            CallPhoneUtils.callPhone(
                    context, SetupConfigManager.getCustomTelConfig()
            )
        }
        mViewBinding.tvRetrieveAccount.setOnClickListener {
            onClickBtnMarkEvent(mViewBinding.tvRetrieveAccount.text.toString(), 4)
            onClickRetrieveAccount()
        }
        mViewBinding.tvLicense.setOnClickListener {
            CommonH5NavigationUtil.jumpToWatchLicensePermission(
                    1
            )
        }
        mViewBinding.tvPermission.setOnClickListener {
            CommonH5NavigationUtil.jumpToWatchLicensePermission(
                    2
            )
        }
        // Tapping any empty area of the root view hides the keyboard.
        mViewBinding.root.setOnClickListener { KeyboardUtils.hideKeyboard(it) }
        mViewBinding.fingerBreathLottieView.playAnimation()
        observeKeyboardStatus()
        showTopAdvertisingImg()

        cachePhoneNumber(false)

    }

    /**
     * Returns true only when both stored flags are true. Each lookup defaults to true, so a device
     * with neither value stored gets the new-user label. If the first flag is false, the second
     * one is never read.
     */
    private fun checkFirstLogin(): Boolean {
        val loginSignFirst = DataStoreProxy.instance().getValue("package_first_login_sign", true, "jlongg")
        if (loginSignFirst) {
            return DataStoreProxy.instance().getValue("NEW_USER_LOGIN_SWITCH", true)
        }
        return false
    }

    /**
     * Enables and checks the login button, and plays the finger animation, only when both fields
     * are non-empty. For example, a typed number with an empty code leaves the button disabled and
     * hides the animation. Number format is checked only on click, not here.
     */
    private val textWatcher: TextWatcher = object : JgjTextWatcher() {
        public override fun afterTextChanged(editable: Editable) {
            if (!mViewBinding.etPhoneNumber.text.isNullOrEmpty() && !mViewBinding.etVerificationCode.text.isNullOrEmpty()) {
                mViewBinding.ctvLogin.isEnabled = true
                mViewBinding.ctvLogin.isChecked = true
                mViewBinding.fingerBreathLottieView.visibility = View.VISIBLE
                mViewBinding.fingerBreathLottieView.setAnimation("finger_breath.json")
                mViewBinding.fingerBreathLottieView.playAnimation()
            } else {
                mViewBinding.ctvLogin.isEnabled = false
                mViewBinding.ctvLogin.isChecked = false
                mViewBinding.fingerBreathLottieView.visibility = View.INVISIBLE
                mViewBinding.fingerBreathLottieView.cancelAnimation()
            }
        }
    }

    /**
     * 点击短信验证码发送
     */
    private fun onClickSendVerificationCode() {
        // Repeated taps that isFastDoubleClick flags are dropped before any analytics or request
        // is made.
        if (StrUtil.isFastDoubleClick()) {
            return
        }
        onClickBtnMarkEvent(mViewBinding.tvNoteCode.text.toString(), 6)
        // Trimming means input made only of spaces counts as empty and gets the "enter mobile"
        // toast.
        val tel = mViewBinding.etPhoneNumber.text.toString().trim()
        if (tel.isEmpty()) {
            JgjCommonToast.instance().showShortToast(context, R.string.user_input_mobile, -2)
            return
        }
        if (!StrUtil.isMobileNum(tel)) {
            JgjCommonToast.instance().showShortToast(context, R.string.user_input_sure_mobile, -2)
            return
        }
        // The button stays unclickable until telCode reports back. A false result re-enables it in
        // initObserve, and a true result starts the countdown instead.
        mViewBinding.tvNoteCode.isClickable = false
        mViewModel?.getNoteCode(tel)
    }

    /**
     * 点击手机号登录
     */
    private fun onClickPhoneLogin() {
        KeyboardUtils.hideKeyboard(mViewBinding.etVerificationCode)
        val mobile = mViewBinding.etPhoneNumber.text.toString().trim()
        // Validation runs in a fixed order: empty number, bad format, empty code. Each failure
        // records a failed "/login/mobile" event and shows its own toast before returning.
        if (mobile.isEmpty()) {
            LoginServiceUtil.markEvent(
                    "/login/mobile",
                    2,
                    false,
                    false,
                    eventFrom = mViewBinding.ctvLogin.text.toString()
            )
            JgjCommonToast.instance().showShortToast(context, R.string.user_mobile_is_no_empty, -2)
            return
        }
        if (!StrUtil.isMobileNum(mobile)) {
            LoginServiceUtil.markEvent(
                    "/login/mobile",
                    2,
                    false,
                    false,
                    eventFrom = mViewBinding.ctvLogin.text.toString()
            )

            JgjCommonToast.instance().showShortToast(context, R.string.user_input_sure_mobile, -2)
            return
        }
        val noteCode = mViewBinding.etVerificationCode.text.toString().trim()
        if (noteCode.isEmpty()) {
            LoginServiceUtil.markEvent(
                    "/login/mobile",
                    2,
                    false,
                    false,
                    eventFrom = mViewBinding.ctvLogin.text.toString()
            )

            JgjCommonToast.instance().showShortToast(context, R.string.user_input_message_code, -2)
            return
        }
        // The click is recorded before the agreement check, so it is logged even when the dialog
        // interrupts the login.
        onClickBtnMarkEvent("登录", 5)
        if (!mViewBinding.cbRead.isChecked) {
            // The number and code are passed to the dialog so that confirming it can finish the
            // same login without another tap.
            showHintDialog(mobile, noteCode, false)
            return
        }
        if (isBindWX) {
            bindWX(mobile, noteCode)
        } else {
            loginPhone(mobile, noteCode)
        }
    }

    /**
     * 点击微信登录
     */
    private fun onClickWXLogin() {
        onClickBtnMarkEvent(mViewBinding.tvWechatLogin.text.toString(), 2)
        if (!mViewBinding.cbRead.isChecked) {
            showHintDialog()
            return
        }
        performWXLogin()
    }

    private fun showTopAdvertisingImg() {
        // No image is loaded when the stored name is empty; the layout's own content then stays in
        // place. The same drawable is used as the placeholder and as the failure image.
        val loginImgMap =
                DataStoreProxy.instance().getValue<String>("LOGIN_IMAGE_PHONE", "")
        if (loginImgMap.isEmpty()) {
            return
        }
        val optionBuilder = ImageLoaderOption()
        optionBuilder.resFail = R.drawable.user_icon_login_phone_number
        optionBuilder.resPlaceHolder = R.drawable.user_icon_login_phone_number
        ImageLoaderProxy.instance()
                .loadInto(context, "https://cdn.example/" + loginImgMap, mViewBinding.ivTopAdvertising,
                        optionBuilder)
    }

    private fun observeKeyboardStatus() {
        try {
            // When the keyboard appears, the header is pulled up by the amount it would cover the
            // login button, plus 10 px. Example: screen height 2000 and keyboard height 800 give
            // keyboardTop 1200; a button bottom at 1300 and a status bar of 60 give marginTop 40,
            // so topMargin becomes -50. When the keyboard hides, the margin returns to 0.
            KeyboardUtils.setVisibilityEventListener(activity) { visible, height ->
                val layoutParams =
                        mViewBinding.clTopAdvertising.layoutParams as LinearLayout.LayoutParams?
                if (visible) {
                    val location = IntArray(2)
                    mViewBinding.ctvLogin.getLocationInWindow(location)
                    val screenHeight = ScreenHeightUtils.getScreenHeight(context)
                    val keyboardTop = screenHeight - height
                    val buttonY = location[1] + mViewBinding.ctvLogin.height
                    // How far the login button would be covered by the keyboard
                    val marginTop = buttonY - keyboardTop - DisplayUtils.getStatusBarHeight(
                            context
                    )
                    if (marginTop > 0 && null != layoutParams) {
                        layoutParams.topMargin = -marginTop - 10
                    }
                } else {
                    layoutParams?.topMargin = 0
                }
                mViewBinding.clTopAdvertising.layoutParams = layoutParams
                false
            }
        } catch (ignored: Exception) {
        }
    }

    //找回账号
    private fun onClickRetrieveAccount() {
        activity?.let {
            FindBackAccountActivity.start(it)
        }
    }

    private fun initObserve() {
        // On true, a RegisterTimerTextView is started on tvNoteCode with a 60000 ms total and 1000
        // ms steps, and focus moves to the code field. On false, the send button becomes clickable
        // again.
        mViewModel?.telCode?.observe(viewLifecycleOwner) {
            if (it) {
                RegisterTimerTextView(
                        60000L, 1000L,
                        mViewBinding.tvNoteCode, resources, resources.getString(R.string.user_get_unsubscibe_code)
                ).start()
                KeyboardUtils.showKeyboard(mViewBinding.etVerificationCode, false)
            } else {
                mViewBinding.tvNoteCode.isClickable = true
            }
        }
    }


    /**
     * The WeChat path calls this with defaults, so isWXLogin is true. The phone path passes the
     * number, the code and false. Only the bt_bottom_end button acts: it ticks the checkbox and
     * then resumes WeChat login, bind, or phone login.
     */
    private fun showHintDialog(
            telephone: String = "", code: String = "", isWXLogin: Boolean = true
    ) {
        val hintText = "阅读并同意${resources.getString(R.string.app_name)}《隐私协议》及《用户服务协议》后可以继续登录"
        LoginServiceUtil.showAgreementTipsDialog(
                context, hintText
        ) {
            if (it.id == R.id.bt_bottom_end) {
                mViewBinding.cbRead.isChecked = true
                if (isWXLogin) {
                    performWXLogin()
                    return@showAgreementTipsDialog
                }
                if (isBindWX) {
                    bindWX(telephone, code)
                } else {
                    loginPhone(telephone, code)
                }
            }
        }
    }

    /**
     * 手机号登录
     */
    private fun loginPhone(telephone: String, code: String) {
        // Only the plain phone login adds markEventTitle, and only it calls cachePhoneNumber after
        // starting the login.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["markEventTitle"] = mViewBinding.ctvLogin.text.toString()
        params["phoneNum"] = telephone
        params["verificationCode"] = code
        performPhoneLogin(params)
        cachePhoneNumber(true)
    }

    private fun bindWX(telephone: String, code: String) {
        // The bind request sends the same number and code as a phone login plus the stored
        // unionId. It goes through the same phone strategy.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["phoneNum"] = telephone
        params["verificationCode"] = code
        params["unionId"] = wechatId ?: ""
        performPhoneLogin(params)
    }

    private fun performPhoneLogin(params: Map<String, Any>) {
        // Creates the phone strategy on first use, so a login and a later bind share one instance.
        if (mIPhoneLoginService == null) {
            mIPhoneLoginService =
                    LoginServiceStrategyFactory.createLoginService(1)
        }
        mIPhoneLoginService?.performLogin(activity, params)
    }

    private fun performWXLogin() {
        if (mIWXLoginService == null) {
            // The result callback is attached only when the strategy is first created. After it
            // fires, the button text changes, the unionId is stored, and the next phone login
            // becomes a bind. performLogin is given null params on this path.
            mIWXLoginService =
                    LoginServiceStrategyFactory.createLoginService(3)
            mIWXLoginService?.onResultCallback {
                mViewBinding.ctvLogin.text = "绑定微信并登录"
                wechatId = it["unionId"].toString()
                isBindWX = true
            }
        }
        mIWXLoginService?.performLogin(activity, null)
    }

    private fun onClickBtnMarkEvent(title: String, seat: Int) {
        // No analytics are recorded in bind mode, whichever button is pressed.
        if (isBindWX) {
            return
        }
        AppMarKEventUtil.initialize()
                .clickButton("/login/mobile", title, seat, "main")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels tvNewUserTag and releases whichever strategies were created; strategies never
        // created are skipped by the safe calls.
        mViewBinding.tvNewUserTag.cancel()
        mIWXLoginService?.onDestroy()
        mIPhoneLoginService?.onDestroy()
    }

    /**
     * 敏感数据 测试用
     */
    private fun cachePhoneNumber(save: Boolean) {
        // Only active in the sit build
        if ("release" != "sit") {
            return
        }
        // With save true (after a phone login), the current number is stored. With save false
        // (from initView), the number field is refilled from the store and the code field is
        // filled as well.
        if (save) {
            val phoneNumber = mViewBinding.etPhoneNumber.text.toString()
            DataStoreProxy.instance()
                    .putValue("login_phone_number_cache", phoneNumber)
        } else {
            val cachePhoneNumber =
                    DataStoreProxy.instance().getValue<String>("login_phone_number_cache",
                            "")
            mViewBinding.etPhoneNumber.setText(cachePhoneNumber)
            mViewBinding.etVerificationCode.setText("1101")
        }
    }

}
