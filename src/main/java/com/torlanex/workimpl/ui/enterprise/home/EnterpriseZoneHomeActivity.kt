package com.torlanex.workimpl.ui.enterprise.home

import android.os.Bundle
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.scaffold.navbar.NavbarView

/**
 * 企业专区主页。Extras: special_id (Long), tab_position ("work" 默认), arg_caller.
 */
class EnterpriseZoneHomeActivity : BasicUiActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navbar = NavbarView(this)
        navbar.setNavbarTitleText("企业专区")
        navbar.setOnNavbarLeftClickListener { finish() }
        setContentView(navbar)
    }
}
