/*
 * A phone-number and verification-code input that reads the logged-in user's phone once and hides
 * the code row while the typed number equals it. Tapping the get-code button checks that the
 * number is non-empty and 11 characters long, then disables the button. It requests a code through
 * CommonRepository behind a loading indicator and starts a 60-second countdown on success. A
 * failed or erroring request re-enables the button. Each text edit is forwarded to optional caller
 * listeners. The latest request's Disposable is kept and disposed on a new request or on detach.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jz.basic.tools.AvoidFastDoubleClickUtil
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.UserManager
import com.jz.common.widget.RegisterTimerTextView
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.databinding.WorkLayoutPhoneInputViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 手机号验证码输入 B
 **/
open class PhoneInputViewB : RelativeLayout {

    /**
     * Assigned first thing in initView, which both constructors call, so every getter below can
     * read it.
     */
    private lateinit var binding: WorkLayoutPhoneInputViewBinding

    //手机号输入的监听
    private var phoneInputListener: ((String) -> Unit)? = null

    //验证码输入的监听
    private var codeInputListener: ((String) -> Unit)? = null
    /**
     * Stays null when the context is not an Activity, and is then passed as null to
     * ActivityLoadingCountProcessor.
     */
    private var activity: Activity? = null

    //用户已填写的手机号
    private var userPhone: String = ""
    private var disposable: Disposable? = null


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }


    private fun initView() {
        binding =
            WorkLayoutPhoneInputViewBinding.inflate(LayoutInflater.from(context), this, true)

        if (context is Activity) {
            activity = context as Activity?
        }

        // Read only here, so a later change to the user's phone is not seen by the comparisons
        // below.
        userPhone = UserManager.getUserPhone()

        //获取验证码
        binding.tvGetCode.setOnClickListener {
            if (AvoidFastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (inputPhone.isNullOrEmpty()) {
                JgjCommonToast.instance().showShortToast(context, "请输入手机号码", -2)
                return@setOnClickListener
            }

            // Only the length is checked, so "1380013800" (10 chars) shows this toast while any 11
            // characters pass.
            if (inputPhone?.length != 11) {
                JgjCommonToast.instance().showShortToast(context, "请输入正确的手机号码", -2)
                return@setOnClickListener
            }

            // Disabled before the request so repeated taps cannot queue more requests; the failure
            // and error branches re-enable it.
            binding.tvGetCode.isClickable = false

            val mobile = inputPhone ?: return@setOnClickListener

            // Drops any earlier request so only the newest result updates the button.
            disposable?.dispose()

            // Results are moved to the main thread because both callbacks touch views.
            disposable = CommonRepository.getPhoneCode(mobile, 7)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                    LoadingCountProcessTransformer(
                        ActivityLoadingCountProcessor(activity, null)
                    )
                )
                .subscribe({ respRoot: RespRoot<Any> ->
                    if (respRoot.success()) {
                        // Counts down 60000 ms in 1000 ms ticks on the button itself; the button
                        // is not re-enabled here.
                        RegisterTimerTextView(
                            60000,
                            1000,
                            binding.tvGetCode,
                            resources,
                            "获取验证码"
                        ).start()
                    } else {
                        // A server-side failure re-enables the button and shows the server
                        // message; a thrown error only re-enables it.
                        binding.tvGetCode.isClickable = true
                        JgjCommonToast.instance()
                            .showShortToast(context, respRoot.msg, -2)
                    }
                }
                ) { binding.tvGetCode.isClickable = true }

        }


        //手机号输入监听
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val pNum = s?.toString() ?: ""
                // Compares the raw text, not trimmed like inputPhone, so "13800138000 " with a
                // trailing space still shows the code row.
                var hasUserPhone = pNum == userPhone
                //填写用户手机。隐藏验证布局

                if (hasUserPhone) {
                    binding.llPhoneCode.visibility = View.GONE
                } else {
                    binding.llPhoneCode.visibility = View.VISIBLE
                }

                // Listeners receive the untrimmed text on every edit.
                phoneInputListener?.invoke(pNum)
            }
        })


        //验证码输入监听
        binding.etPhoneCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                var code = s?.toString() ?: ""
                codeInputListener?.invoke(code)
            }
        })
    }


    /* 手机号输入监听 */
    fun setEditPhoneTextChangedListener(listener: (String) -> Unit) {
        this.phoneInputListener = listener
    }

    /* 验证码输入监听 */
    fun setEditCodeTextChangedListener(listener: (String) -> Unit) {
        this.codeInputListener = listener
    }


    /* 显示填写的手机号 */
    fun showInputPhone(phone: String?) {
        var hasUserPhone = phone == userPhone
        //填写用户手机。隐藏验证布局
        if (hasUserPhone) {
            binding.llPhoneCode.visibility = View.GONE
        } else {
            binding.llPhoneCode.visibility = View.VISIBLE
        }
        // setText fires the phone watcher, which repeats the visibility check and invokes
        // phoneInputListener.
        binding.etPhone.setText(phone)
    }

    /* 获取输入的手机号 */
    val inputPhone: String? get() {
        // Whitespace-only input counts as empty and yields null.
        val content = binding.etPhone.text.toString().trim()
        return if (content.isEmpty()) {
            null
        } else {
            content
        }
    }

    /* 获取输入的验证码 */
    val inputCode: Int? get() {
        val content = binding.etPhoneCode.text.toString().trim()
        return if (content.isNotEmpty()) {
            // Parsing drops leading zeros, e.g. "0123" becomes 123.
            content.toInt()
        } else {
            null
        }
    }

    /*  是否填写手机号 */
    val isHavePhone: Boolean get() {
        val content = inputPhone
        return if (content.isNullOrEmpty()) {
            false
        } else {
            // Exactly 11 characters after trimming; "1380013800" gives false.
            content.length == 11
        }
    }

    /*  是否填写验证码 */
    val isHaveCode: Boolean get() {
        val content = binding.etPhoneCode.text.toString().trim()
        // Any non-blank text counts, with no length or digit check.
        return content.isNotEmpty()
    }

    /*  手机号验证布局是否隐藏 */
    fun phoneCodeIsGone(): Boolean {
        // This class only sets VISIBLE or GONE, so this and phoneCodeIsVisible return opposite
        // values unless other code sets the row INVISIBLE.
        return binding.llPhoneCode.isGone
    }

    /*  手机号验证布局是否显示 */
    fun phoneCodeIsVisible(): Boolean {
        return binding.llPhoneCode.isVisible
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops a late response from touching the button after the view leaves the
        // window.
        disposable?.dispose()
    }
}
