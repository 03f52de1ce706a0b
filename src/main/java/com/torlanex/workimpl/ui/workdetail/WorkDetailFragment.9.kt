package com.torlanex.workimpl.ui.workdetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.ui.popup.CopyOpenWechatDialog
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.widget.streamer.JoinNativeGroupBannerForWorkWorker
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.workimpl.R

class WorkDetailFragment : BasicUiFragment(), IContactResultListener {
    private lateinit var mWorkDetailRepo: WorkDetailRepo
    private lateinit var mWorkProject: WorkDetailProject
    private var mCopyOpenWechatDialog: CopyOpenWechatDialog? = null
    companion object {
        fun newWorkDetailFragment(
            workDetailConfig: WorkDetailConfig? = null,
            pid: Long = 0L
        ): WorkDetailFragment {
            val fragment = WorkDetailFragment()
            val bundle = Bundle()
            if (null != workDetailConfig) {
                bundle.putSerializable("WORK_DETAIL_CONFIG", workDetailConfig)
                bundle.putBoolean("WORK_DETAIL_START", true)
            }
            // If both a config and a pid are passed, this branch wins: the config is replaced with
            // a fresh WorkDetailConfig and WORK_DETAIL_START is set back to false. With neither,
            // the bundle stays empty.
            if (0L != pid) {
                bundle.putSerializable("WORK_DETAIL_CONFIG", WorkDetailConfig())
                bundle.putLong("WORK_DETAIL_START_PID", pid)
                bundle.putBoolean("WORK_DETAIL_START", false)
            }
            fragment.arguments = bundle
            return fragment;
        }
    }

    // --------------------------------------- <UI> ---------------------------------------//
    private fun showJobInfoStatus() {
        // Hide all three views first, so each branch below only turns on what it needs. Status 7
        // leaves them all hidden.
        getMViewBinding().clDetailTips.isVisible = false
        getMViewBinding().ivDetailContact.isVisible = false
        getContext_2().getMViewBinding().ivDetailShare.isVisible = false
        // Jobs whose pub_type is not "0" and that are offline or expired only get the yxx label
        if (mWorkProject.pub_type != "0" && (mWorkProject.is_online != 1 || mWorkProject.is_expired == 1)) {
            getMViewBinding().ivDetailContact.isVisible = true
            getMViewBinding().ivDetailContact.setImageResource(R.drawable.work_icon_label_yxx)
            return
        }
        when (mWorkProject.status) {
            // Closed or invalid takes priority over the expiry and full-tag checks for status 1
            // and 3.
            1, 3 -> if (mWorkProject.is_closed == 1 || mWorkProject.is_invalid) {
                getMViewBinding().clDetailTips.isVisible = true
                getMViewBinding().ivDetailContact.isVisible = true
                getMViewBinding().ivDetailContact.setImageResource(R.drawable.work_icon_label_wtg)
            } else if (mWorkProject.is_expired != 1 && mWorkProject.is_full_tag != 0) {
                getContext_2().getMViewBinding().ivDetailShare.isVisible = true
            } else {
                getMViewBinding().ivDetailContact.isVisible = true
                getMViewBinding().ivDetailContact.setImageResource(R.drawable.work_icon_label_ygb)
            }
            2, 4 -> {
                getMViewBinding().clDetailTips.isVisible = true
                getMViewBinding().ivDetailContact.isVisible = true
                getMViewBinding().ivDetailContact.setImageResource(R.drawable.work_icon_label_wtg)
            }
            7 -> {
            }
            else -> {
                getMViewBinding().ivDetailContact.isVisible = true
                if (mWorkProject.is_expired == 1) {
                    getMViewBinding().ivDetailContact.setImageResource(R.drawable.work_icon_label_ygb)
                } else {
                    getMViewBinding().ivDetailContact.setImageResource(R.drawable.work_icon_label_shz)
                }
            }
        }
    }

    private fun setMiddleJobKits() {
        val jobKitsHomeList = if (JoinNativeGroupBannerForWorkWorker.isClickCopyGoWeChat()) {
            // 如果是点击一键加入，那么就过滤掉 join group
            getContext_2().getJobTrick()?.filter {
                it.identify != "findjob-details-join-group"
            }
        } else {
            getContext_2().getJobTrick()
        }.let { originList ->
            // 如果是绑定公众号的，<绑定公众号>就不用再显示了
            if (mWorkDetailRepo.isBindOfficial()) return@let originList?.filter {
                it.identify != "sub_wechat_official"
            }
            return@let originList
        }
        // A null or empty result hides the kits area, and an empty list is added instead of null.
        getMViewBinding().llDetailKits.isVisible = !jobKitsHomeList.isNullOrEmpty()
        getMViewBinding().rvDetailKits.addData(jobKitsHomeList ?: emptyList())

        // update ScrollUp Height
        updateParentViewHeight()
    }

    // -----<CopyOpenWechatDialog>-----//
    private fun showCopyOpenWechatDialog() {
        // The dialog is built once and reused. The account is bound again on every show, so it
        // holds the view model's current value.
        if (null == mCopyOpenWechatDialog) mCopyOpenWechatDialog = CopyOpenWechatDialog(getContext_2())
        mCopyOpenWechatDialog?.bindWechatAccount(getMViewModel().getMWechatAccount())
        mCopyOpenWechatDialog?.show()
    }

    // Click on the user welfare entry does nothing
    private fun onApplyUserWelfareClick(v: View) {
    }
}
