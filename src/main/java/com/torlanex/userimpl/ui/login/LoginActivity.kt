/*
 * Hosts the login fragments and picks one from the launch extra. A fragment is added only on a
 * fresh start. After recreation, the fragment manager restores the fragment that was showing, and
 * only the remembered type is rebuilt from the intent.
 */
package com.torlanex.userimpl.ui.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.userimpl.R

/**
 * 登录页：承载手机号登录([LoginPhoneNumberFragment])与更多登录方式([LoginMoreFragment])。
 * 启动参数 START_LOGIN_TYPE = START_LOGIN_PHONE_NUMBER 时直接显示手机号登录，否则显示更多登录方式。
 */
class LoginActivity : BasicUiActivity() {

    companion object {
        const val START_LOGIN_TYPE = "START_LOGIN_TYPE"
        const val START_LOGIN_PHONE_NUMBER = "START_LOGIN_PHONE_NUMBER"
        const val START_LOGIN_MORE = "START_LOGIN_MORE"
    }

    private var mLoginType: String = START_LOGIN_PHONE_NUMBER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_login)
        val type = intent?.getStringExtra(START_LOGIN_TYPE) ?: START_LOGIN_PHONE_NUMBER
        if (savedInstanceState == null) {
            switchLoginType(type)
        } else {
            // Takes the type from the intent, not from the last switch, so after recreation
            // getLoginPage reports the launch type even if the user had switched.
            mLoginType = type
        }
    }

    /**
     * 切换登录方式
     */
    fun switchLoginType(type: String) {
        mLoginType = type
        val fragment: Fragment = if (type == START_LOGIN_PHONE_NUMBER) {
            LoginPhoneNumberFragment()
        } else {
            LoginMoreFragment()
        }
        // replace removes whichever login fragment was showing. commitAllowingStateLoss lets the
        // switch go through even after state has been saved, at the risk of the change not being
        // restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.user_fl_login_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * 埋点页面名
     */
    fun getLoginPage(): String =
        if (mLoginType == START_LOGIN_PHONE_NUMBER) "/login/mobile" else "/login/other/way"
}
