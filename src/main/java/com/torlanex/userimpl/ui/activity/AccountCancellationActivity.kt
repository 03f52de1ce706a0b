/*
 * Shows an account cancellation screen with a theme-coloured notice, a list of selectable reasons
 * loaded through the view model, and a free-text reason field. Tapping apply checks the input,
 * then DialogAccountCancel supplies a code, and cancelAccount packs the reasons and code into a
 * map for the view model. The view model's cancelAccountResult decides the outcome: on success the
 * user is logged out, the login screen is opened, a result code is set and the activity finishes;
 * on failure the server message is toasted. onCreate sets the bound layout before initView touches
 * any view.
 */
package com.torlanex.userimpl.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.userimpl.bean.CancellationReasonBean
import com.torlanex.userimpl.ui.adapter.CancelAccountReasonAdapter
import com.torlanex.userimpl.ui.dialog.DialogAccountCancel
import com.torlanex.userimpl.viewmodel.AccountCancellationViewModel
import com.jz.basic.tools.ThemeUtils
import com.jz.common.compat.service.ILogoutService
import com.jz.common.compat.service.LoginNavigationService
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.userimpl.databinding.UserActivityAccountCancellationBinding

@Deprecated(message = "从来没用过", replaceWith = ReplaceWith("AccountUnsubscribeActivity"))
open class AccountCancellationActivity : BasicActivity<AccountCancellationViewModel>() {


    /**
     * Holds the reason rows and each row's isCheck flag; getSelectUnSubscribeCodes reads the
     * checked rows back from its data.
     */
    private val reasonAdapter: CancelAccountReasonAdapter by lazy { CancelAccountReasonAdapter(this) }

    private val mViewBinding by lazy { UserActivityAccountCancellationBinding.inflate(layoutInflater) }


    override fun createViewModel(): AccountCancellationViewModel {
        return AccountCancellationViewModel(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        mIStatusBar.setStatusBarColor(android.R.color.white)
        initView()
        initData()
        observerData()
    }

    private fun initView() {
        mViewBinding.navbarView.setOnNavbarLeftClickListener { finish() }
        // The theme colour is written into each font tag, so the bullet dots follow the app theme
        // colour.
        val colorString = ThemeUtils.themeColor2String(this)
        mViewBinding.tvContent.text = Html.fromHtml(
            "<font color='$colorString'>·</font> 注销账号不可恢复<br>" +
                    "<font color='$colorString'>·</font> 注销账号后该账号所有相关数据，包括记工数据、个人找活名片、招工信息等都会被清空，请谨慎处理<br>" +
                    "<font color='$colorString'>·</font> 广大工友都在使用吉工家，吉工家的功能将会越来越完善，服务也会越做越好，期待你的继续使用！"
        )
        mViewBinding.rvReasonView.apply {
            layoutManager = LinearLayoutManager(this@AccountCancellationActivity)
            adapter = reasonAdapter
        }
        // Ignore repeated taps within 1000 ms
        mViewBinding.btnApply.setOnClickListener(object : View.OnClickListener {
            // Kept per listener instance and starting at 0, so the first tap always passes the
            // check below.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= 1000) {
                    lastClickTime = now
                    // Qualified so the call goes to the activity's private apply rather than being
                    // resolved against the listener object.
                    this@AccountCancellationActivity.apply()
                }
            }
        })
    }

    private fun initData() {
        mViewModel.getAccountCancelReasonList()
    }

    private fun observerData() {
        // Each emission replaces the adapter's whole list and redraws all rows, so checked states
        // come from the new list.
        mViewModel.getCancelReasonListLive().observe(this) {
            reasonAdapter.setData(it)
            reasonAdapter.notifyDataSetChanged()
        }

        mViewModel.cancelAccountResult.observe(this) {
            if (it.success()) {
                logOut()
            } else {
                JgjCommonToast.instance().showShortToast(this@AccountCancellationActivity, it.msg, -2)
            }
        }

    }

    private fun logOut() {
        // Both services are looked up optionally; if either is not provided, that step is skipped
        // while setResult and finish still run.
        ServiceHelper.getServiceProvider(ILogoutService::class.java)?.logout()
        ServiceHelper.getServiceProvider(LoginNavigationService::class.java)?.startLoginActivity()
        // The result tells the caller the account was cancelled and the session ended.
        setResult(cancelledResultCode)
        finish()
    }

    /** Result code for a cancelled account: RESULT_OK, or what the opening page reads instead. */
    protected open val cancelledResultCode: Int
        get() = Activity.RESULT_OK

    private fun apply() {
        // Trimmed so input made only of spaces counts as empty.
        val otherReason = mViewBinding.etOther.text.toString().trim()
        val selectReason = getSelectUnSubscribeCodes()

        // getSelectUnSubscribeCodes gives null for an empty list and "" when nothing is checked;
        // TextUtils.isEmpty treats both as no reason.
        if (TextUtils.isEmpty(otherReason) && TextUtils.isEmpty(selectReason)) {
            JgjCommonToast.instance().showShortToast(this, "请反馈你的注销原因", -2)
            return
        }
        // Typed text must be at least 2 characters after trimming, so "a" is rejected and "ab"
        // passes.
        if (!TextUtils.isEmpty(otherReason) && otherReason.length < 2) {
            //输入的字数不能小于2
            JgjCommonToast.instance().showShortToast(this, "至少须填写2个字", -2)
            return
        }

        // The dialog's callback value becomes the vcode entry of the request.
        DialogAccountCancel.showDialog(this) {
            cancelAccount(selectReason, otherReason, it)
        }
    }

    /**
     * Joins the names of checked rows with commas in list order, so checked rows A and C give
     * "A,C".
     */
    private fun getSelectUnSubscribeCodes(): String? {
        val unSubscribeReasonLists: List<CancellationReasonBean> = reasonAdapter.data
        if (unSubscribeReasonLists.isEmpty()) {
            return null
        }
        val codesBuilder = StringBuilder()
        for (reasonBean in unSubscribeReasonLists) {
            if (reasonBean.isCheck) {
                codesBuilder.append(
                    if (TextUtils.isEmpty(codesBuilder.toString()))
                        reasonBean.name
                    else
                        ",${reasonBean.name}"
                )
            }
        }
        return codesBuilder.toString()
    }


    private fun cancelAccount(selectReason: String?, otherReason: String, code: String) {
        val cancelData = hashMapOf<String, String>()
        cancelData["code"] = "0"
        cancelData["vcode"] = code
        // Selected names come first, then ";" and the typed text if there is any; "A,C" with "ok"
        // gives "A,C;ok".
        cancelData["reason"] = "$selectReason${if (otherReason.isNotEmpty()) ";$otherReason" else ""}"
        mViewModel.accountCancellation(cancelData)
    }
}
