/*
 * Shows the user's current role and lets them switch to the other one; role 1 is treated as job
 * seeker and any other value as recruiter. onCreate inflates the binding, reads the
 * is_b_switch_role extra, then initView reads the role from ChooseRoleUtils and sets the texts,
 * image and listeners. A switch goes through ChooseRoleUtils.chooseRole, whose callback opens the
 * main page for the new role only when the extra was true. finish compares the role read at
 * startup with the one ChooseRoleUtils reports at that moment to decide whether to set RESULT_OK.
 */
package com.torlanex.userimpl.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.userimpl.viewmodel.UserChooseRoleViewModel
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.utils.chooserole.ChooseRoleUtils
import com.jz.scaffold.R
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.userimpl.databinding.UserActivityChooseRoleBinding
import io.reactivex.disposables.Disposable

/**
 * @Description : 切换身份
 */

open class UserChooseRoleActivity : BasicActivity<UserChooseRoleViewModel>() {

    private var disposable: Disposable? = null

    private lateinit var mViewBinding: UserActivityChooseRoleBinding

    /**
     * 选择角色 ：1 -> 求职者 2 -> 招聘者
     */
    private var role: Int = 0;

    private var isBSwitchRole = false

    override fun createViewModel(): UserChooseRoleViewModel {
        return ViewModelProvider(this).get(UserChooseRoleViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = UserActivityChooseRoleBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initData()
        initView()
    }

    private fun initData() {
        // False when the extras are missing or the key is absent.
        isBSwitchRole = intent.extras?.getBoolean("is_b_switch_role", false) ?: false
    }

    private fun initStatusBar() {
        (mIStatusBar.immersionBar ?: ImmersionBar.with(this))
            .statusBarColor(R.color.scaffold_fg_light_1) //状态栏颜色，不写默认透明色
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.scaffold_fg_light_1)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(true)
            .init() //必须调用方可沉浸式
    }

    private fun initView() {
        initStatusBar()

        mViewBinding.flBack.setOnClickListener {
            finish()
        }

        // Read once here and never updated after a switch, so the field keeps the starting role
        // that finish compares against.
        role = ChooseRoleUtils.getChooseRole(1)
        // Any value other than 1 is shown as recruiter, in the text and in the image.
        mViewBinding.tvCurrentRole.text =
            if (role == 1) "您当前身份是“求职者”" else "您当前身份是“招聘者”"
        mViewBinding.tvChangeRole.text = if (role == 1) "切换为“招聘者”身份" else "切换为“求职者”身份"
        mViewBinding.tvCancel.setOnClickListener {
            finish()
        }
        mViewBinding.ivRole.setImageResource(if (role == 1) com.jz.userimpl.R.drawable.user_choose_role_worker else com.jz.userimpl.R.drawable.user_choose_role_boss)
        mViewBinding.llChangeRole.setOnClickListener {
            // 切换角色
            val newRole = when (role) {
                1 -> 2
                2 -> 1
                else -> 0
            }
            ChooseRoleUtils.chooseRole(newRole, this, isBSwitchRole) {
                dealBSwitchRole(newRole)
            }
        }
    }

    private fun dealBSwitchRole(role: Int) {
        // Without the flag, the callback adds nothing to what chooseRole itself does.
        if (!isBSwitchRole) return
        if (role == 1) {
            CommonARouterNavigationUtils.openAppMainPageToFindWork()
        }
        if (role == 2) {
            CommonARouterNavigationUtils.openAppMainPageToFindWorker()
        }
    }

    override fun finish() {
        // RESULT_OK is set only when the role is unchanged since startup. For example, a user who
        // started as 1 and is still 1 gets RESULT_OK, while after a switch to 2 no result is set
        // here.
        if (role == ChooseRoleUtils.getChooseRole(1)) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }
}
