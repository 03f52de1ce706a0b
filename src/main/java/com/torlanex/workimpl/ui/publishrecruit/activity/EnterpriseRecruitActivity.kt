/*
 * Hosts the enterprise form for publishing or updating a recruitment post, reading its mode and
 * data from intent extras. Creation first logs analytics events chosen by that mode. It then
 * attaches the form fragment into frame_layout, or reuses the one already there. Back presses are
 * handed to that fragment.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.ui.publishrecruit.fragemt.EnterpriseRecruitFragment
import com.torlanex.workimpl.ui.publishrecruit.viewmodel.EnterpriseRecruitViewModel
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkActivityEnterpriseRecruitBinding

/**
 * 企业端发布/更新招聘信息
 *
 */
class EnterpriseRecruitActivity : BasicUiActivity() {
    private val vb by viewBindings<WorkActivityEnterpriseRecruitBinding>()
    private val vm by viewModels<EnterpriseRecruitViewModel>()
    private var fragmentEnterprise: EnterpriseRecruitFragment? = null

    /**
     * Values other than 2 take the publish path in onCreate, so only 2 selects the update flow.
     */
    val type by lazy { intent.getIntExtra("type", 1) }//1发布，2修改
    private val specialId by lazy { intent.getIntExtra("special_id", 0) }//专场id
    private val from by lazy { intent.getIntExtra("from", 0) }//发布来源
    private val result by lazy { intent.getSerializableExtra("bean_object") as? PublishRecruitmentResult }//更新时 需要传对象
    private val selectedLevel3 by lazy { intent.getSerializableExtra("work_type_3") as? ArrayList<Long> } //选中的三级id列表
    private val extraString by lazy { intent.getStringExtra("extra_string") }
    private val markForwardPage by lazy { loadMarkForwardPage() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        subscribeUI(vm)
        mIStatusBar.setStatusBarColor(R.color.scaffold_color_ffffff)
        if (type == 1) {
            // The publish event is only logged when a source was passed, because the default of 0
            // means no source.
            if (from != 0)
                AppMarKEventUtil.initialize()
                    .publishRecruitmentInfo(from, "/enterprise/publish/recruit/info", specialId)
        }
        if (type == 2) {
            // The update visit is keyed by the edited post's id, falling back to 0 when no result
            // object was passed.
            AppMarKEventUtil.initialize().visitPage("/enterprise/recruit/info/update", result?.work_info?.id
                ?: 0, markForwardPage, 0, true)
        } else {
            AppMarKEventUtil.initialize().visitPage("/enterprise/publish/recruit/info", specialId, markForwardPage, true)
        }
        loadFragment()
    }

    private fun loadFragment() {
        (supportFragmentManager.findFragmentById(R.id.frame_layout) as? EnterpriseRecruitFragment)?.let {
            fragmentEnterprise = it
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        fragmentEnterprise = EnterpriseRecruitFragment.newInstance(type, specialId, result, from, selectedLevel3, extraString)
        if (fragmentEnterprise != null) {
            transaction.add(R.id.frame_layout, fragmentEnterprise!!)
            // The commit runs synchronously, so fragmentEnterprise is attached as soon as onCreate
            // returns.
            transaction.show(fragmentEnterprise!!).commitNowAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        // super is not called, so the activity only closes if the fragment closes it; with no
        // fragment, back does nothing.
        fragmentEnterprise?.onBackPressed()
    }
}
