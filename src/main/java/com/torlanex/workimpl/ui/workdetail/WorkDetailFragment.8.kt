package com.torlanex.workimpl.ui.workdetail

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.torlanex.workimpl.bean.rxbus.JobContactedEvent
import com.torlanex.workimpl.bean.workdetail.WorkDetailInquireRepo
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.common.databus.WorkDataBusManager
import com.torlanex.workimpl.ui.findwork.dialog.DialogOpenWorkStatus
import com.jz.ad.nativelist.utils.SimpleNativeBannerAdStatusListener
import com.jz.basic.log.LogProxy
import com.jz.basic.tools.BitmapUtils
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactConfigParamsBean
import com.jz.common.contact.bean.ContactRespBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.contact.util.ContactedEvaluationUtil
import com.jz.common.meerkat.event.markEventClickButton
import com.jz.scaffold.extension.setLeftDrawable
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.ui.BasicUiFragment
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkItemIpSearchTagBinding
import com.jz.workimpl.databinding.WorkItemSearchTextTagBinding
import java.math.BigDecimal

class WorkDetailFragment : BasicUiFragment(), IContactResultListener {

    private lateinit var workConfig: WorkDetailConfig

    private lateinit var mWorkProject: WorkDetailProject

    private lateinit var mWorkDetailRepo: WorkDetailRepo

    private var mWorkDetailInquireRepo: WorkDetailInquireRepo? = null  //快速提问item

    private fun initBannerAd() {
        // Ties the ad view to the fragment's view lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(mViewBinding.viewNativeAd)
        mViewBinding.viewNativeAd.addNativeBannerAdStatusListener(object :
            SimpleNativeBannerAdStatusListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Loading, showing or closing the ad changes this view's height, so the pager is
                // resized each time.
                updateParentViewHeight()
            }

            override fun onAdShown() {
                super.onAdShown()
                updateParentViewHeight()
            }

            override fun onAdClose() {
                super.onAdClose()
                updateParentViewHeight(false)
            }
        })
    }

    private fun loadBannerAd() {
        // The existing ad for this slot is removed before showing it again.
        mViewBinding.viewNativeAd.removeNativeAd("ubix", "index_recruit_info_native_ad")
        mViewBinding.viewNativeAd.showNativeAd("index_recruit_info_native_ad")
    }

    private fun setTagFlowViews(mList: List<WorkProperty>) {
        mViewBinding.tagFlowWorkTypes.visibility =
            if (mList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The flow is hidden first, so an empty list leaves it hidden with its old tags still
        // inside.
        if (mList.isEmpty()) return
        // Cleared so rebinding does not duplicate tags.
        mViewBinding.tagFlowWorkTypes.removeAllViews()
        for (item in mList) {
            // An id of -1 uses its own layout and is not clickable in effect. The id is kept in
            // the view tag for the click check.
            val tagView: TextView = if (item.id == -1) {
                WorkItemIpSearchTagBinding.inflate(
                    LayoutInflater.from(context_2),
                    mViewBinding.tagFlowWorkTypes,
                    false
                ).root

            } else {
                WorkItemSearchTextTagBinding.inflate(
                    LayoutInflater.from(context_2),
                    mViewBinding.tagFlowWorkTypes,
                    false
                ).root
            }
            tagView.text = item.name
            tagView.tag = item.id
            tagView.setOnClickListener {
                if (it.tag == -1) {
                    return@setOnClickListener
                }
                val type = item.name
                val iid = mWorkProject.pid
                markEventClickButton(
                    "/recruit/info/detail",
                    name = type,
                    module = "main",
                    buttonType = 29,
                    situationTagId = item.id,
                    iid = iid,
                    isRecruit = !context_2.isUserSelfRecruit()
                )
                // The tag holds the item id, so this queries by the id and the displayed name.
                mViewModel.getWorkTypeById(it.tag.toString(), tagView.text.toString())
            }
            mViewBinding.tagFlowWorkTypes.addItemOther(tagView)
        }
    }

    private fun updateParentViewHeight(notifyKitsData: Boolean = true) {
        context_2.updatePagerHeightForChild(view)
    }

    /**
     * Straight-line distance from the start point to the end point as display text,
     * or an empty string if it can't be calculated.
     */
    private fun calculateDistance(
        endLat: Double, endLong: Double, startLat: Double, startLong: Double
    ): String {
        val distanceStr: String
        try {
            val endLatLng = LatLng(endLat, endLong)
            val startLatLng = LatLng(startLat, startLong)
            // AMapUtils returns metres, so dividing by 1000 gives kilometres.
            val distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng) / 1000.0
            // Anything up to and including 1 km shows the fixed "within 1km" text instead of a
            // number.
            if (distance <= 1) {
                distanceStr = "距您1km内"
            } else {
                // Rounds half-up to one decimal place, so 1560 m gives 1.56 km and the text
                // "距您1.6km".
                distanceStr = "距您" + BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP) + "km"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while building the points or measuring gives an empty string, so callers
            // must handle blank text.
            return ""
        }

        return distanceStr
    }


    private fun showEvaluateDialog() {
        val myInfo = mWorkDetailRepo.my_info
        // No evaluation is offered once the user has already evaluated.
        if (myInfo?.is_evaluate() == 1) {
            return
        }
        if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact() == 1) {
            // Evaluation needs both a recorded contact and a successful call.
            if (mWorkProject.call_success) {
                performEvaluate(true)
            }
        }
    }

    private fun performEvaluate(requireShowDialog: Boolean) {
        val params =
            ContactedEvaluationUtil.getEvaluationConfigParamsBean(workConfig.mPid, requireShowDialog)
        mContactHelper.contactParams(ContactCategoryEnum.RECRUITMENT, ContactTypeEnum.CALL, params)
        mContactHelper.process()
    }

    override fun onContactResult(
        succeed: Boolean,
        contactCategory: ContactCategoryEnum,
        contactType: ContactTypeEnum,
        contactRespBean: ContactRespBean?
    ) {
        if (succeed) {
            when (contactType) {
                ContactTypeEnum.CALL -> {
                    refreshDataAndPostDataBus()
                }
                ContactTypeEnum.CHAT -> {
                    refreshDataAndPostDataBus()
                    if (mWorkDetailInquireRepo != null) {

                        // The whole detail repo is serialized to JSON after setClickInquire, so
                        // the receiver sees the updated chat text.
                        if (mWorkDetailInquireRepo != null) {
                            //发送自定义消息
                            mViewModel.postWorkDetailFastChatList(
                                mWorkDetailInquireRepo!!,
                                mWorkProject
                            );
                            //刷新聊天文本
                            val chat_text = mWorkDetailInquireRepo!!.chatText
                            mWorkDetailRepo.setClickInquire(chat_text)
                            //通知刷新聊天
                            val workDetailService =
                                ServiceHelper.getServiceProvider(IWorkDetailService::class.java)
                            if (workDetailService != null) {
                                val gson = Gson()
                                val json = gson.toJson(mWorkDetailRepo)
                                workDetailService.sendToNewMsg(json)
                            }

                            // Cleared after sending so the same question is posted only once.
                            mWorkDetailInquireRepo = null;
                        }
                    } else {
                        // Without a quick question or a link, a successful chat just refreshes.
                        if (mWorkProject.link_url.isNullOrEmpty()) {
                            return
                        }
                        //打开链接
                        val uri = Uri.parse(mWorkProject.link_url)
                        val it = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(it)
                    }

                }
                ContactTypeEnum.APPLY -> {
                    refreshDataAndPostDataBus()
                }
                else -> {}
            }
        }
    }

    override fun onInterruptDial(callerPhone: String) {
        refreshData()
    }

    override fun onEvaluateSucceed() {
        refreshData()
    }

    private fun refreshDataAndPostDataBus() {
        refreshData()
        // Other screens are told the job with this pid was contacted.
        WorkDataBusManager.postWorkDetailWorkContacted(
            JobContactedEvent(
                detailPid.toString()
            )
        )
    }

    /**
     * 设置界面中间按钮的选中或预选状态样式
     */
    private fun setBtnMiddleCallStatus() {
        val containerChat = context_2.mViewBinding.tvBottomChat
        // The middle button mirrors the bottom bar. It takes the chat button's text and tag when
        // chat is visible, otherwise the call button's.
        if (containerChat.visibility == View.VISIBLE) {
            mViewBinding.tvBtnCall.setBackgroundResource(R.drawable.work_detail_mine_btn_check)
            val rightDrawable =
                BitmapUtils.getVectorDrawable(context_2, R.drawable.work_chat_msg_small_wechat)
            mViewBinding.tvBtnCall.setLeftDrawable(rightDrawable)
            mViewBinding.tvBtnCall.text = context_2.mViewBinding.tvBottomChatText.text
            mViewBinding.tvBtnCall.tag = context_2.mViewBinding.tvBottomChat.tag
        } else {
            mViewBinding.tvBtnCall.setBackgroundResource(R.drawable.work_detail_chat_btn_norm_bg)
            val rightDrawable =
                BitmapUtils.getVectorDrawable(context_2, R.drawable.work_icon_phone_white_42x42)
            mViewBinding.tvBtnCall.setLeftDrawable(rightDrawable)
            mViewBinding.tvBtnCall.text = context_2.mViewBinding.tvBottomCall.text
            mViewBinding.tvBtnCall.tag = context_2.mViewBinding.clCallLayout.tag
        }
    }

    fun contactAction(viewType: Int, viewTag: Int) {
        // Clearing the quick-question item first means a CHAT result from this path never sends a
        // fast-chat message. It opens link_url instead, if there is one.
        mWorkDetailInquireRepo = null
        LogProxy.instance().d("offset1111", "contactAction===  viewType=$viewType    viewTag=$viewTag")
        val scene: Int
        // viewType 1 maps tag 1 to CHAT, tag 2 to APPLY and anything else to CALL. viewType 3 maps
        // tag 2 to APPLY and anything else to CHAT. All other viewTypes call.
        val typeEnum = when (viewType) {
            1 -> {
                when (viewTag) {
                    1 -> ContactTypeEnum.CHAT
                    2 -> ContactTypeEnum.APPLY
                    else -> ContactTypeEnum.CALL
                }
            }
            2 -> {
                ContactTypeEnum.CALL
            }
            3 -> {
                when (viewTag) {
                    2 -> ContactTypeEnum.APPLY
                    else -> ContactTypeEnum.CHAT
                }
            }
            else -> {
                ContactTypeEnum.CALL
            }
        }
        val categoryEnum = ContactCategoryEnum.RECRUITMENT
        val contactParams = ContactConfigParamsBean()
        contactParams.pid = mWorkProject.pid
        // A uid that is not a number is sent as 0 rather than failing.
        contactParams.uid = mWorkProject.uid.toLongOrNull() ?: 0
        contactParams.contacted = mWorkProject.is_contact() == 1
        contactParams.rechargeDialogTitle = "您的开工豆余额已不足，充值后更快找到工作"

        // A chat is created automatically only when there is no link. Otherwise the CHAT result
        // opens the link.
        contactParams.autoCreateChat = mWorkProject.link_url.isNullOrEmpty()

        // pageType 0 derives the scene from pub_type ("0" gives 0, anything else gives 2). Any
        // other pageType is used as the scene directly.
        if (context_2.pageType == 0) {
            scene = if (mWorkProject.pub_type == "0") {
                0
            } else {
                2
            }
        } else {
            scene = context_2.pageType
        }
        contactParams.scene = scene
        contactParams.freeContactCode = context_2.mFreeCodeForContact
        val evaluationParams = ContactConfigParamsBean.EvaluationParams()
        evaluationParams.pid = mWorkProject.pid
        evaluationParams.requireShowDialog = true
        val myInfo = mWorkDetailRepo.my_info
        evaluationParams.evaluated = myInfo != null && myInfo.is_evaluate() == 1
        contactParams.evaluationParams = evaluationParams

        val listTag = workProject?.info_tag_list
        val stickInfo = workProject?.stick_info
        // Only stick_status 1 asks for marking.
        val requireMarked = (stickInfo != null && stickInfo.stick_status == 1)
        val bestSkill = workDetailRepo?.features
        contactParams.markParams =
            ContactConfigParamsBean.MarkParams(
                listTag,
                requireMarked,
                bestSkill
            )
        // The click count is recorded after the contact flow is started.
        mContactHelper.contactParams(categoryEnum, typeEnum, contactParams).process()
        DialogOpenWorkStatus.recordClickDetailButtonCount()
    }
}
