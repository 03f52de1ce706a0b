/*
 * Presents a prompt with a colored highlight and two tool entries for the recruitment post whose
 * id arrives as the "pid" extra, records a page visit on creation and a click event for each
 * button. The stick and group-bomb entries open their pages with that id and leave this screen
 * open, while both back actions open the my-recruit page and then finish. The screen also finishes
 * whenever the select-recruit-service data bus delivers data to the observer registered here with
 * this activity.
 */
package com.torlanex.workimpl.ui.enterprise.activity

import android.os.Bundle
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torlanex.workimpl.ui.enterprise.viewmodel.SelectRecruitItemsViewModel
import com.torlanex.workimpl.ui.sticky.navigationStickPage
import com.jz.common.mamanger.SelectRecruitServiceDataBusManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivitySelectRecruitItemsBinding

class SelectRecruitItemsActivity : BasicActivity<SelectRecruitItemsViewModel>() {


    private lateinit var mViewBinding: WorkActivitySelectRecruitItemsBinding
    /**
     * Post id from the launching intent; stays 0 when the extra is absent, and is set in onCreate
     * before any click listener can read it.
     */
    private var mPid: Long = 0


    override fun createViewModel(): SelectRecruitItemsViewModel {
        return ViewModelProvider(this).get(SelectRecruitItemsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WorkActivitySelectRecruitItemsBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mPid = intent.getLongExtra("pid", 0)
        // 行为快照采集
        visitPage()
        initView()
        initEvent()
        SelectRecruitServiceDataBusManager.observeSelectRecruitServiceData(this) {
            finish()
        }
    }

    private fun initView() {
        val spanBuilder: Spanned = SpanTextHelper()
            .appendText("请选择您要了解的企业专区道具，")
            .appendColor("63%的企业", ContextCompat.getColor(this,R.color.scaffold_color_ff5832))
            .appendText("都在使用道具招工人")
            .build()
        mViewBinding.tvTopTitle.setText(spanBuilder)
    }

    private fun initEvent() {
        mViewBinding.navbarView.setOnNavbarLeftClickListener {
            // Seat numbers 1 to 4 identify each button in the click events; this path then runs
            // the overridden onBackPressed, so it also opens the my-recruit page.
            clickButton(1, "返回")
            onBackPressed()
        }
        mViewBinding.tvBackToMyRecruit.setOnClickListener {
            WorkARouteNavigationUtil.navigationMyRecruit(fromEnterprise = true)
            clickButton(4, "返回我发布的招工")
            finish()
        }
        mViewBinding.ivRecruitTop.setOnClickListener {
            clickButton(2, "置顶权益")
            navigationStickPage(mPid, -1)
        }
        mViewBinding.ivRecruitBomb.setOnClickListener {
            clickButton(3, "群发炸弹")
            CommonH5NavigationUtil.jumpToGroupBombPage(mPid.toInt())
        }
    }

    override fun onBackPressed() {
        // The default back handling runs before my-recruit is opened, and finish is then called
        // explicitly.
        super.onBackPressed()
        WorkARouteNavigationUtil.navigationMyRecruit(fromEnterprise = true)
        finish()
    }

    /**
     * 访问快照
     */
    private fun visitPage() {
        AppMarKEventUtil.initialize()
            .visitPage("/enterprise/area/tools", MarkCompatUtil.getForwardPage())
    }

    /**
     * 点击快照
     */
    private fun clickButton(seat: Int, title: String) {
        AppMarKEventUtil.initialize()
            .clickButton(
                "/enterprise/area/tools",
                title, seat, "main"
            )
    }

}
