/*
 * First step of account recovery. It validates the entered phone number, turns a blank ID card
 * field into null, and opens step 2 with both values. It finishes itself when a QuestionResult is
 * posted on the RxBus, which happens after a successful number change, so the whole recovery stack
 * closes together.
 */
package com.torlanex.userimpl.ui.findbackaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.jz.common.compat.util.RxBus
import com.jz.scaffold.extension.isMobile
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.scaffold.navbar.NavbarView
import com.jz.userimpl.R
import com.torlanex.userimpl.bean.QuestionResult

/**
 * 找回账号第 1 步：输入原手机号(及可选的身份证号)，进入第 2 步选择使用过的功能。
 */
class FindBackAccountActivity : BasicUiActivity() {

    companion object {
        /** 打开找回首页；已在栈中时回到该页并关闭其上的步骤页 */
        @JvmStatic
        fun start(context: Context) {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance and removes the steps
            // above it, instead of stacking a new copy.
            val intent = Intent(context, FindBackAccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Starting an activity from a non-activity context requires NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Subscribed at construction rather than in onCreate, and handed to the base class through
     * add.
     */
    init {
        // 换绑成功后 post 的 QuestionResult 关闭此页，同第 2 步
        add(RxBus.getDefault().toFlowable(QuestionResult::class.java).subscribe { finish() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_find_back_account)
        findViewById<NavbarView>(R.id.view_title_bar).setOnNavbarLeftClickListener { finish() }
        val etPhone = findViewById<EditText>(R.id.et_phone)
        val etIdCard = findViewById<EditText>(R.id.et_id_card)
        findViewById<TextView>(R.id.btn_next).setOnClickListener {
            val phone = etPhone.text.toString().trim()
            // The empty check runs first, so a blank field gets its own prompt instead of the
            // format error.
            if (phone.isEmpty()) {
                showShortToast("请输入手机号码", -2)
                return@setOnClickListener
            }
            if (!phone.isMobile()) {
                showShortToast("请输入正确的电话号码", -2)
                return@setOnClickListener
            }
            // ifEmpty turns a blank entry into null, so step 2 receives null rather than an empty
            // string.
            val idCard = etIdCard.text.toString().trim().ifEmpty { null }
            FindBackAccountStep2Activity.start(this, phone, idCard)
        }
    }
}
