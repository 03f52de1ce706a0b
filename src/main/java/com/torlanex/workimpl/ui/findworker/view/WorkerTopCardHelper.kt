/*
 * Resolves what the top card needs from its host activity: the activity-scoped
 * FindWorkerViewModel, the find-worker page fragment and the login state. Every lookup that
 * depends on the activity returns null when no activity was given.
 */
package com.torlanex.workimpl.ui.findworker.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.hcs.uclient.utils.SPUtils
import com.jz.common.mamanger.UserManager
import com.torlanex.workimpl.ui.findworker.FindWorkerViewModel
import com.torlanex.workimpl.ui.findworker.IFindWorkerPage

/**
 * 找工人页顶部找活名片的宿主帮助类：给出所在页面的 [FindWorkerViewModel]、所在的找工人页面和登录状态。
 */
class WorkerTopCardHelper(private val activity: FragmentActivity?) {

    init {
        // Each new helper reads the stored flag again into the shared companion value, so the most
        // recent read applies to every user of that value.
        activity?.let { callPhoneWorkerDialogStatus = SPUtils.getCallPhoneWorkerDialogStatus(it) }
    }

    /** 以所在 activity 为作用域，与页面共享同一个 view model；不在 FragmentActivity 中时为 null。 */
    fun getViewModel(): FindWorkerViewModel? =
        activity?.let { ViewModelProvider(it)[FindWorkerViewModel::class.java] }

    /** 所在的找工人页面：activity 中（含子 fragment）第一个已添加的 [IFindWorkerPage]，没有则为 null。 */
    fun getHostFragment(): Fragment? =
        activity?.supportFragmentManager?.fragments?.let { findPage(it) }

    /**
     * Searches depth first, checking each fragment before its children. A fragment that is not
     * added is skipped together with its whole subtree.
     */
    private fun findPage(fragments: List<Fragment>): Fragment? {
        for (fragment in fragments) {
            if (fragment.isAdded && fragment is IFindWorkerPage) return fragment
            if (fragment.isAdded) findPage(fragment.childFragmentManager.fragments)?.let { return it }
        }
        return null
    }

    fun isLogin(): Boolean = UserManager.isLogin()

    companion object {
        /** 拨打工人电话弹窗是否已标记，创建帮助类时从本地读取。 */
        @JvmStatic
        var callPhoneWorkerDialogStatus: Boolean = false
    }
}
