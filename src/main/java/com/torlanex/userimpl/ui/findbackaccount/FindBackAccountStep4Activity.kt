/*
 * Fourth step of account recovery: it shows the phone number handed in and asks the user to type
 * the phone number of the chosen option, then checks it locally before asking
 * FindBackAccountViewModel to verify it with the token and the option's cid. The answer comes back
 * through the verify LiveData. A pass opens AccountUpdatePhoneActivity with the original phone and
 * token. A failure shows a dialog that offers to restart recovery or call support. All inputs are
 * Intent extras read lazily, so the activity must be launched through start, which writes them
 * under the matching keys.
 */
package com.torlanex.userimpl.ui.findbackaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.torlanex.userimpl.bean.QuestionBean
import com.torlanex.userimpl.bean.QuestionResult
import com.jz.basic.tools.ThemeUtils
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.utils.CallPhoneUtils
import com.jz.scaffold.R
import com.jz.scaffold.extension.isMobile
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintFirstTarget
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.userimpl.databinding.UserActivityFindBackAccountStep4Binding
import java.io.Serializable

/**
 * 找回流程-步骤4
 */
class FindBackAccountStep4Activity : BasicUiActivity() {

    private val mViewBinding: UserActivityFindBackAccountStep4Binding by viewBindings()
    private val mViewModel: FindBackAccountViewModel by viewModels()
    /**
     * Read on first access and null when the extra is missing, which is why later uses go through
     * ?.let.
     */
    private val phone by lazy { intent.getStringExtra(KEY_PHONE) }
    private val token by lazy { intent.getStringExtra(KEY_TOKEN) }
    /**
     * start stores the option as Serializable, so it is read back that way and cast. onCreate
     * reads it unconditionally, so the extra must be present.
     */
    private val option by lazy { intent.getSerializableExtra(KEY_OPTION) as QuestionBean }

    companion object {
        private const val KEY_PHONE = "telephone"
        private const val KEY_TOKEN = "token"
        private const val KEY_OPTION = "option"

        @JvmStatic
        fun start(context: Context, telephone: String, token: String, option: QuestionBean) {
            // The three keys here must match the ones the lazy properties read. option is put as
            // Serializable so getSerializableExtra can restore it.
            val intent =
                Intent(context, FindBackAccountStep4Activity::class.java).putExtra(KEY_PHONE, telephone)
                    .putExtra(KEY_TOKEN, token).putExtra(KEY_OPTION, option as Serializable)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        subscribeUI(mViewModel)

        mViewBinding.viewTitleBar.setOnNavbarLeftClickListener {
            finish()
        }

        mViewBinding.bottom.btnBottom.text = "开始验证"
        mViewBinding.head.telephoneText.text = phone
        // Inserts the option text into the prompt and tints its first occurrence with the theme's
        // primary color.
        mViewBinding.head.tvQuestion.text =
            "4:请输入 ${option.options} 的电话号码".tintFirstTarget(
                option.options, ThemeUtils.getThemeColor(this, R.attr.colorPrimary)
            )

        mViewBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled whenever the field holds any character, including spaces
                // only. Such input is caught by the trim in the click handler.
                mViewBinding.bottom.btnBottom.isEnabled = !s?.toString().isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        mViewBinding.bottom.btnBottom.setOnClickListener {
            // Trimmed so that input like "  " counts as empty and gets the first toast.
            val mPhone = mViewBinding.etPhone.text.toString().trim()
            if (mPhone.isEmpty()) {
                showShortToast("请输入手机号码", -2)
                return@setOnClickListener
            }
            if (!mPhone.isMobile()) {
                showShortToast("请输入正确的电话号码", -2)
                return@setOnClickListener
            }
            // The request goes out only when a token came with the Intent. Without one, the click
            // does nothing.
            token?.let { mViewModel.findAccountVerification(it, option.cid, mPhone) }
        }


        mViewModel.verify.observe(this@FindBackAccountStep4Activity) { result: QuestionResult ->
            if (result.is_pass()) {
                // Passes the phone from the Intent, not the number just typed. If either phone or
                // token is null, no navigation happens.
                phone?.let { p -> token?.let { t -> AccountUpdatePhoneActivity.start(this@FindBackAccountStep4Activity, p, t) } }
            } else {
                TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(this@FindBackAccountStep4Activity) }
                    .setContentText("如有疑问，请联系星辰家客服!")
                    .setBottomStartBtText("重新验证".tintWeakColor(this))
                    .setBottomEndBtText("联系客服".tintPrimaryColor(this))
                    .setTitleText("验证失败")
                    .setOnDialogViewClickListener { popup, dialogView ->
                        val id = dialogView.id
                        // "Retry" reopens the first recovery screen without finishing this one.
                        // "Contact support" dials the configured support number.
                        if (id == R.id.bt_bottom_start) {
                            FindBackAccountActivity.start(this@FindBackAccountStep4Activity)
                        } else if (id == R.id.bt_bottom_end) {
                            CallPhoneUtils.callPhone(
                                this@FindBackAccountStep4Activity,
                                SetupConfigManager.getCustomTelConfig()
                            )
                        }
                        // Runs after any click routed here, so the dialog closes whichever view
                        // was tapped.
                        popup.dismissPopup()
                    }.build().apply {
                        show()
                    }
            }
        }
    }

}
