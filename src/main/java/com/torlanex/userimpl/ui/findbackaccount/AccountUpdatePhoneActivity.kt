/*
 * Screen that binds an account to a new phone number. The user enters the number, requests an SMS
 * code and submits, and FindBackAccountViewModel performs the change. The screen is started with
 * the old number, which is shown read-only, and a token from the earlier verification step.
 * Subclasses can change how the change is submitted and what follows success by overriding submit
 * and onPhoneChanged; the view model's changePhone LiveData links the two. Code requests are
 * collected in a CompositeDisposable that is disposed in onDestroy.
 */
package com.torlanex.userimpl.ui.findbackaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.userimpl.bean.QuestionResult
import com.torlanex.userimpl.net.MApiOfUser
import com.jz.basic.network.ApiManager
import com.jz.common.compat.util.RxBus
import com.jz.common.widget.RegisterTimerTextView
import com.jz.scaffold.extension.isMobile
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.scaffold.navbar.NavbarView
import com.jz.userimpl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 找回账号最后一步：验证通过后为账号换绑新手机号，成功后回到登录页。
 * 已登录用户在设置里更换手机号(UpdateTelFirstNewActivity)也是这一步，换绑方式由 [submit] / [onPhoneChanged] 决定。
 */
open class AccountUpdatePhoneActivity : BasicUiActivity() {

    companion object {
        private const val KEY_PHONE = "telephone"
        private const val KEY_TOKEN = "token"

        /**
         * Both extras are read back later: the phone in onCreate and the token lazily. A missing
         * token makes submit do nothing.
         */
        @JvmStatic
        fun start(context: Context, telephone: String, token: String) {
            context.startActivity(
                Intent(context, AccountUpdatePhoneActivity::class.java)
                    .putExtra(KEY_PHONE, telephone).putExtra(KEY_TOKEN, token)
            )
        }
    }

    /**
     * Protected so that an overriding submit can use the same view model. Its changePhone LiveData
     * triggers onPhoneChanged whichever request set it.
     */
    protected val mViewModel: FindBackAccountViewModel by viewModels()
    private val mDisposables = CompositeDisposable()
    /**
     * Read from the intent on first use. It is null when the activity was started without
     * KEY_TOKEN.
     */
    private val token by lazy { intent.getStringExtra(KEY_TOKEN) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_account_update_phone)
        mUiHelper.subscribeBasicData(mViewModel)
        findViewById<NavbarView>(R.id.view_title_bar).setOnNavbarLeftClickListener { finish() }
        findViewById<TextView>(R.id.tv_old_phone).text = intent.getStringExtra(KEY_PHONE)
        val etPhone = findViewById<EditText>(R.id.et_phone)
        val etCode = findViewById<EditText>(R.id.et_code)
        val tvCode = findViewById<TextView>(R.id.tv_note_code)
        tvCode.setOnClickListener {
            val phone = etPhone.text.toString().trim()
            if (!phone.isMobile()) {
                showShortToast("请输入正确的电话号码", -2)
                return@setOnClickListener
            }
            // Disabled before the request so repeated taps cannot send several codes. Both failure
            // paths re-enable it, and on success the countdown timer takes over the view.
            tvCode.isEnabled = false
            val map = HashMap<String, Any>()
            map["telph"] = phone
            map["type"] = 2
            mDisposables.add(ApiManager.getAnnotationApiService(MApiOfUser::class.java)
                .getNoteCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success()) {
                        showShortToast("验证码已发送", -2)
                        // 倒计时结束后可重新获取，同登录页
                        RegisterTimerTextView(60000L, 1000L, tvCode, resources, getString(R.string.user_get_unsubscibe_code)).start()
                    } else {
                        tvCode.isEnabled = true
                        showShortToast(it.msg, -2)
                    }
                }, {
                    tvCode.isEnabled = true
                    showShortToast("验证码发送失败", -2)
                }))
        }
        findViewById<TextView>(R.id.btn_bottom).setOnClickListener {
            val phone = etPhone.text.toString().trim()
            val code = etCode.text.toString().trim()
            // The phone format is checked before the code, so an invalid number is reported even
            // when the code field is also empty.
            if (!phone.isMobile()) {
                showShortToast("请输入正确的电话号码", -2)
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                showShortToast("请输入验证码", -2)
                return@setOnClickListener
            }
            submit(phone, code)
        }
        mViewModel.exception.observe(this) {
            showShortToast(it.message ?: "操作失败", -2)
        }
        // The number is read again from the field when the result arrives, so the value passed on
        // is whatever the field holds at that moment.
        mViewModel.changePhone.observe(this) {
            onPhoneChanged(etPhone.text.toString().trim())
        }
    }

    /** 提交换绑：找回流程凭验证通过的 token */
    protected open fun submit(phone: String, code: String) {
        // Silently does nothing when the token extra is absent. The click listener has already
        // validated the phone and the code.
        token?.let { mViewModel.changePhone(it, phone, code) }
    }

    /** 换绑成功：关闭找回流程，回到登录页 */
    protected open fun onPhoneChanged(phone: String) {
        showShortToast("手机号更换成功，请重新登录", -2)
        // 关闭找回流程中的各步骤页
        RxBus.getDefault().post(QuestionResult(true))
        // The extra key and value match LoginActivity's START_LOGIN_TYPE and
        // START_LOGIN_PHONE_NUMBER constants, which select phone-number login.
        ARouter.getInstance().build("/user_impl/ui/login/login_activity")
            .withString("START_LOGIN_TYPE", "START_LOGIN_PHONE_NUMBER")
            .navigation(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels code requests still in flight, so their callbacks no longer touch this screen's
        // views.
        mDisposables.dispose()
    }
}
