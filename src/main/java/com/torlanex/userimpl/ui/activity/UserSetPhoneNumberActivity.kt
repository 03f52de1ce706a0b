/*
 * Edits how the user may be reached. It loads the profile and the reply texts through the view
 * model, lets the user pick a state, a period from ContactTimeSelectorDialog and a reply, then
 * submits them. Observers are registered before the two loads start. Any value posted to
 * contactReasonId is taken as a saved result.
 */
package com.torlanex.userimpl.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.navbar.NavbarView
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.userimpl.R
import com.torlanex.userimpl.ui.dialog.ContactTimeSelectorDialog
import com.torlanex.userimpl.viewmodel.UserSetPhoneNumberViewModel

/**
 * 联系方式偏好(/user_impl/user/phone_number/activity)：全天、部分时间或不方便联系，以及不方便接听时的回复。
 * 保存成功后以 [RESULT_UPDATED] 返回。
 */
class UserSetPhoneNumberActivity : BasicActivity<UserSetPhoneNumberViewModel>() {

    companion object {
        /** 偏好已保存(调用方按此结果码判断) */
        const val RESULT_UPDATED = 104
    }

    private lateinit var mRgEasyContact: RadioGroup
    private lateinit var mRgReason: RadioGroup
    private lateinit var mTvPeriod: TextView
    /**
     * Holds the current period text, filled from the profile or the dialog. It is sent only when
     * the period state is chosen.
     */
    private var mPeriod: String? = null

    override fun createViewModel(): UserSetPhoneNumberViewModel =
        ViewModelProvider(this)[UserSetPhoneNumberViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_set_phone_number)
        findViewById<NavbarView>(R.id.navbar_view).apply {
            setNavbarTitleText("联系方式偏好")
            setOnNavbarLeftClickListener { finish() }
        }
        mRgEasyContact = findViewById(R.id.rg_easy_contact)
        mRgReason = findViewById(R.id.rg_reason)
        mTvPeriod = findViewById(R.id.tv_period)
        // check() in the profile observer also fires this listener when it changes the selection,
        // so the period row shows or hides on load, not only on taps.
        mRgEasyContact.setOnCheckedChangeListener { _, checkedId ->
            mTvPeriod.visibility = if (checkedId == R.id.rb_period) View.VISIBLE else View.GONE
        }
        mTvPeriod.setOnClickListener { showPeriodSelector() }
        findViewById<Button>(R.id.btn_save).setOnClickListener { save() }
        observe()
        mViewModel.queryUserInfo()
        mViewModel.getUserTelContentReason()
    }

    private fun observe() {
        mViewModel.userInfoExtraDtoMutableLiveData.observe(this) { info ->
            val profile = info?.userProfile ?: return@observe
            findViewById<TextView>(R.id.tv_phone).text = profile.telephone
            mPeriod = profile.easyContactPeriod
            mPeriod?.let { mTvPeriod.text = it }
            // Any value other than the all-day or period state, null included, selects the
            // inconvenient button.
            mRgEasyContact.check(
                when (profile.easyContact) {
                    UserSetPhoneNumberViewModel.STATE_ALL_DAY -> R.id.rb_all_day
                    UserSetPhoneNumberViewModel.STATE_PERIOD -> R.id.rb_period
                    else -> R.id.rb_inconvenient
                }
            )
        }
        // Each emission rebuilds the buttons. The tag keeps the server id that save() reads back
        // from the checked button.
        mViewModel.contactReasonDataBeans.observe(this) { reasons ->
            mRgReason.removeAllViews()
            reasons.orEmpty().forEach { reason ->
                mRgReason.addView(RadioButton(this).apply {
                    id = View.generateViewId()
                    tag = reason.id
                    text = reason.content
                })
            }
        }
        // Any emission counts as a finished save, and the result is set before finish so the
        // caller receives it.
        mViewModel.contactReasonId.observe(this) {
            setResult(RESULT_UPDATED)
            finish()
        }
    }

    private fun showPeriodSelector() {
        // Declared first so the click lambda can read the picked period; the lambda runs only
        // after build() has assigned it.
        var dialog: ContactTimeSelectorDialog? = null
        dialog = ContactTimeSelectorDialog.Builder(this)
            .setOnDialogViewClickListener { popup, view ->
                popup.dismissPopup()
                // Both buttons dismiss the dialog, but only the end button applies the pick.
                if (view.id == R.id.bt_bottom_end) {
                    val period = dialog?.getSelectedPeriod()
                    // Null means the end is not after the start, e.g. start 18 with end 08 shows a
                    // toast and keeps the old period.
                    if (period == null) {
                        JgjCommonToast.instance().showShortToast(this, "结束时间需晚于开始时间", -2)
                    } else {
                        mPeriod = period
                        mTvPeriod.text = period
                    }
                }
            }
            .build()
        dialog.show()
    }

    private fun save() {
        // With nothing checked the id is -1, which matches no branch, so a toast is shown and
        // nothing is sent.
        val easyContact = when (mRgEasyContact.checkedRadioButtonId) {
            R.id.rb_all_day -> UserSetPhoneNumberViewModel.STATE_ALL_DAY
            R.id.rb_period -> UserSetPhoneNumberViewModel.STATE_PERIOD
            R.id.rb_inconvenient -> UserSetPhoneNumberViewModel.STATE_INCONVENIENT
            else -> {
                JgjCommonToast.instance().showShortToast(this, "请选择联系方式偏好", -2)
                return
            }
        }
        if (easyContact == UserSetPhoneNumberViewModel.STATE_PERIOD && mPeriod.isNullOrEmpty()) {
            JgjCommonToast.instance().showShortToast(this, "请选择可联系时间段", -2)
            return
        }
        // With no reason checked the id is -1, findViewById returns null and reasonId becomes 0. A
        // tag that is not an Int also gives 0.
        val reasonId = findViewById<View>(mRgReason.checkedRadioButtonId)?.tag as? Int ?: 0
        mViewModel.updateUserEasyContactPeriod(
            easyContact,
            if (easyContact == UserSetPhoneNumberViewModel.STATE_PERIOD) mPeriod else null,
            reasonId
        )
    }
}
