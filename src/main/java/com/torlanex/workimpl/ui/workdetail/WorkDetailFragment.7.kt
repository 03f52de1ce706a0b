package com.torlanex.workimpl.ui.workdetail

import android.os.Bundle
import android.view.View
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.widget.FindWorkCompensateDialog
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.common.utils.JgjCommonThreadPools
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.R
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class WorkDetailFragment : BasicUiFragment(), IContactResultListener {

    private lateinit var mWorkDetailRepo: WorkDetailRepo
    private lateinit var mWorkProject: WorkDetailProject
    lateinit var workConfig: WorkDetailConfig
        private set

    private var isStartWorkDetail = false

    private fun othersCallBtnClick(view: View) {
        // A pid of 0 means no project is shown, so the click neither logs an event nor makes
        // contact.
        if (workConfig.mPid == 0L) {
            return
        }
        AppMarKEventUtil.initialize().clickButtonRealtime(
            "/recruit/info/detail",
            mViewBinding.tvBtnCall.text.toString(), "main",
            13, workConfig.mPid.toInt(), 1
        )
        // The clicked view's tag must hold an Int, or the cast throws.
        contactAction(1, view.tag as Int)

    }

    private fun othersChatClick(view: View) {
        if (workConfig.mPid == 0L) {
            return
        }
        AppMarKEventUtil.initialize().clickButton(
            workConfig.mPid,
            context.mViewBinding.tvBottomChatText.text.toString()
        )
        contactAction(3, view.tag as Int)
    }

    private fun othersCallBottomClick(view: View) {
        if (workConfig.mPid == 0L) {
            return
        }
        AppMarKEventUtil.initialize().clickButtonRealtime(
            "/recruit/info/detail",
            context.mViewBinding.tvBottomCall.text.toString(), "main",
            14, workConfig.mPid.toInt(), 2
        )
        contactAction(2, view.tag as Int)
    }

    private fun othersWeChatClick(view: View) {
        if (workConfig.mPid == 0L) {
            return
        }
        val api = UMShareAPI.get(context)
        // When WeChat is missing, the user gets a toast and contactAction is never reached.
        if (!api.isInstall(context, SHARE_MEDIA.WEIXIN)) {
            JgjCommonToast.instance().showShortToast(
                context,
                "检查到您手机没有安装微信，请安装后使用该功能", -2
            )
            return
        }

        contactAction(3, view.tag as Int)
    }

    private fun showMineWorkBtn(onLine: Boolean) {
        val list = arrayListOf<Int>()
        // 群炸
        val mineBombStatuses = setOf(1, 3)
        if (mineBombStatuses.contains(mWorkProject.status)) {
            if (mWorkProject.is_expired != 1) {
                if (mWorkProject.is_full_tag == 1 && onLine) {
                    mWorkDetailRepo.mass_bomb.let {
                        it?.status
                    }.run {
                        // A missing mass_bomb gives no entry. Only a bomb status of 0 adds code 1.
                        if (this != null && this == 0) {
                            list.add(1)
                        }
                    }
                }
            }
        }

        // 置顶
        val topStatuses = setOf(0, 5, 6)
        if (topStatuses.contains(mWorkProject.status)) {
            if (mWorkProject.is_expired != 1) {
                if (mWorkProject.stick_status == 5) {
                    list.add(2)
                }
            }
        }

        // 招工置顶更新置顶广告
        val mineStickyStatuses = setOf(1, 3)
        if (mineStickyStatuses.contains(mWorkProject.status)) {
            val stickStatuses = setOf(0, 4)
            if (stickStatuses.contains(mWorkProject.stick_status)) {
                if (mWorkProject.is_expired != 1) {
                    if (mWorkProject.is_full_tag == 1) {
                        list.add(3)
                    }
                }
            }
        }

        when {
            list.isEmpty() -> {
                mViewBinding.ivBombOrSticky.visibility = View.GONE
                mViewBinding.ivGroupBomb.visibility = View.GONE
                mViewBinding.ivJobSticky.visibility = View.GONE
            }

            list.size == 1 -> {
                mViewBinding.ivBombOrSticky.visibility = View.VISIBLE
                mViewBinding.ivGroupBomb.visibility = View.GONE
                mViewBinding.ivJobSticky.visibility = View.GONE
                if (list.contains(1)) {
                    mViewBinding.ivBombOrSticky.setImageResource(R.drawable.work_bg_info_top_big_bomb_banner)
                    mViewBinding.ivBombOrSticky.setOnClickListener {
                        context.mineWorkClick(MineWorkOperation.WORK_GROUP_BOMB)
                    }
                } else if (list.contains(2)) {
                    mViewBinding.ivBombOrSticky.setImageResource(R.drawable.work_bg_info_top_big_audit_banner)
                    mViewBinding.ivBombOrSticky.setOnClickListener {
                        context.mineWorkClick(MineWorkOperation.WORK_SUBSCRIBE_TOP)
                    }
                } else {
                    mViewBinding.ivBombOrSticky.setImageResource(R.drawable.work_bg_info_top_big_sticky_banner)
                    mViewBinding.ivBombOrSticky.setOnClickListener {
                        context.mineWorkClick(MineWorkOperation.WORK_TOP)
                    }

                }
            }

            else -> {
                mViewBinding.ivBombOrSticky.visibility = View.GONE
                mViewBinding.ivGroupBomb.visibility = View.VISIBLE
                mViewBinding.ivJobSticky.visibility = View.VISIBLE
                if (list.contains(2)) {
                    mViewBinding.ivJobSticky.setImageResource(R.drawable.work_bg_info_top_small_audit_banner)
                } else {
                    mViewBinding.ivJobSticky.setImageResource(R.drawable.work_bg_info_top_small_sticky_banner)
                }
                mViewBinding.ivGroupBomb.setOnClickListener {
                    context.mineWorkClick(MineWorkOperation.WORK_GROUP_BOMB)
                }
                mViewBinding.ivJobSticky.setOnClickListener {
                    context.mineWorkClick(MineWorkOperation.WORK_TOP)
                }
            }
        }

    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        mViewBinding.mvDetailMap.getMap()?.uiSettings?.run {
            //设置是否显示缩放控件
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false
            //是否打开所有手势
            isAllGesturesEnabled = false
        }

        //设置缩放级别
        mViewBinding.mvDetailMap.getMap()?.let {
            // The zoom is applied first. The later newLatLng update then only moves the center and
            // keeps this level.
            it.animateCamera(CameraUpdateFactory.zoomTo(12.0f))
        }

        val location = mWorkProject.pro_location
        location?.let { loc ->
            val latLng = LatLng(loc[1], loc[0])
            mViewBinding.mvDetailMap.getMap()?.let { mapView ->
                mapView.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            mViewBinding.workDetailCardAddress.setOnClickListener {
                startMapActivity(loc)
            }
            mViewBinding.vDetailMapClick.setOnClickListener {
                startMapActivity(loc)
            }
        }
    }

    private fun startMapActivity(location: List<Double>) {
        // The raw location order, index 0 then index 1, is passed on as stored, unlike the LatLng
        // built in initMap.
        CommonARouterNavigationUtils.navigationToProjectMap(
                location[0], location[1],mWorkProject.pro_address,false
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view keeps its own state and must receive each lifecycle call from this
        // fragment.
        mViewBinding.mvDetailMap.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mvDetailMap.onResume()
        // Recommendations load only when no detail repo has been set and no detail load has
        // started, so a resume after detail data arrives does not replace it.
        if (!::mWorkDetailRepo.isInitialized && !isStartWorkDetail) {
            loadRecommendData()
        }

    }
    override fun onPause() {
        super.onPause()
        mViewBinding.mvDetailMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map is destroyed on a pool thread, not the main thread.
        JgjCommonThreadPools.execute {
            mViewBinding.mvDetailMap.onDestroy()
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.removeObserver(mViewBinding.viewNativeAd)
        mContactHelper.addEvaluationCardViewListener(null)
        mContactHelper.addContactResultListener(null)
    }

    fun jumpCompensateDialog(pid:Long){
        // This may be called before detail data has loaded. In that case it does nothing.
        if (!::mWorkProject.isInitialized) {
            return
        }
        // The dialog opens only for the pid currently shown.
        if (pid==mWorkProject.pid) {
            val workTypeText =
                if (mWorkProject.work_types.isNullOrEmpty()) {
                    ""
                } else {
                    // The work type ids are joined with commas, for example ids 3 and 7 give
                    // "3,7".
                    mWorkProject.work_types!!.joinToString(",") { it.id.toString() }
                }

             activity?.let {
                 // A null city code is sent as an empty string. Nothing is shown once the fragment
                 // is detached from its activity.
                 FindWorkCompensateDialog(it,workConfig.mProCityCode?:"",workTypeText,pid).show()
             }

        }

    }
}
