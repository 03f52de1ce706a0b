package com.torlanex.workimpl.ui.workdetail

import android.view.View
import com.torlanex.workimpl.adapter.WorkDetailRiskTipsAdapter
import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.jz.common.contact.interf.IContactResultListener
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.keel.ui.BasicUiFragment

/**
 * WorkDetailFragment Fragment
 * 职位详情界面
 */
class WorkDetailFragment : BasicUiFragment(), IContactResultListener {

    /*路由传过来的数据*/
    private lateinit var workConfig: WorkDetailConfig

    //Repo
    private lateinit var mWorkDetailRepo: WorkDetailRepo

    //保存职位信息
    private lateinit var mWorkProject: WorkDetailProject

    /**
     * 他人发布的职位界面初始化
     */
    private fun othersWorkInit() {
        context.mViewBinding.ivDetailShare.visibility = View.VISIBLE

        //未联系过且有接通率时显示
        mViewBinding.ivCallEfficiency.visibility =
            if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact != 1 && mWorkProject.phone_reach_rate > 0) View.VISIBLE else View.GONE

        context.mViewBinding.ivDetailUser.visibility = View.GONE
        context.mViewBinding.ivDetailComplaint.visibility = View.VISIBLE


        context.mViewBinding.llBottomOthers.visibility = View.VISIBLE
        setMiddleJobKits()

        context.setBottomKits()

        //已联系过时显示
        mViewBinding.ivDetailFull.visibility =
            if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact == 1) View.VISIBLE else View.GONE

        //显示返回问答
        if ((mWorkDetailRepo.my_info?.is_evaluate == 1)) {
            // The evaluate card is shown only when not yet evaluated, already contacted and
            // call_success is true; every other case hides it.
            mViewBinding.viewEvaluateCard.visibility = View.GONE
        } else {
            //是否显示返回问答
            if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact == 1) {
                //可以设置显示
                if (mWorkProject.call_success) {
                    mViewBinding.viewEvaluateCard.visibility = View.VISIBLE
                    // The listener is attached before performEvaluate so height added by it is
                    // already passed to the parent.
                    mViewBinding.viewEvaluateCard.setAddHeightListener {
                        updateParentViewHeight(false)
                    }
                    performEvaluate(false)

                    // The last argument is true only when the publisher has company info.
                    AppMarKEventUtil.initialize().evaluateWorkDetail(
                        "show_info",
                        workConfig.mPid,
                        mWorkDetailRepo.publish_user?.company_info != null
                    )
                } else {
                    mViewBinding.viewEvaluateCard.visibility = View.GONE
                }
            } else {
                mViewBinding.viewEvaluateCard.visibility = View.GONE
            }
        }
        //是否显示企业的风险
        mWorkDetailRepo.publish_user?.risk_tags?.let {
            // A null risk_tags leaves clDetailRisk's visibility unchanged; only an empty list
            // hides it.
            if (it.isEmpty()) {
                mViewBinding.clDetailRisk.visibility = View.GONE
            } else {
                mViewBinding.clDetailRisk.visibility = View.VISIBLE
                //显示数据
                val mRecruitRiskTipsAdapter = WorkDetailRiskTipsAdapter()
                mRecruitRiskTipsAdapter.setNewDataList(it)
                mViewBinding.rvRiskList.adapter = mRecruitRiskTipsAdapter
            }
        }

        //是否需要显示企业的评论
        if (!mWorkDetailRepo.publish_user?.evaluate_tag.isNullOrEmpty()) {
            mViewBinding.tvDetailBossPraise.visibility = View.VISIBLE
            mViewBinding.tvDetailBossPraise.text = mWorkDetailRepo.publish_user?.evaluate_tag
            AppMarKEventUtil.initialize().showInfo(
                "/recruit/info/detail", workConfig.mPid.toInt(), mWorkDetailRepo.publish_user?.evaluate_tag
            )
        }

        //显示收藏按钮
        context.mViewBinding.cbDetailCollect.visibility = View.VISIBLE
        context.mViewBinding.cbDetailCollect.isChecked = mWorkDetailRepo.my_info?.is_keep == 1
        // The text is read back from isChecked, so it always matches is_keep == 1.
        context.mViewBinding.cbDetailCollect.text =
            if (context.mViewBinding.cbDetailCollect.isChecked) "取消" else "收藏"

        mViewBinding.tvBtnCall.tag = 0
        context.mViewBinding.clCallLayout.tag = 0
        context.mViewBinding.clCallLayout.visibility = View.VISIBLE
        context.mViewBinding.tvBottomChat.tag = 1
        // Only flags 2, 3 and 6 take the closed branch; 4 and any other value fall through to the
        // normal contact branch below.
        val numbers = setOf(2, 3, 6)//2：人数已满,3：零工结束,4:后台不需要展示,6:过期了
        //设置按钮上面的文字显示
        if (numbers.contains(mWorkProject.notice_flag)) {
            // A full job keeps the detail content visible and only disables calling, while 3 and 6
            // swap the content for the out-of-stock view.
            if (mWorkProject.notice_flag == 2) {
                mViewBinding.tvBtnCall.visibility = View.GONE
                context.mViewBinding.tvBottomChat.visibility = View.GONE
                context.mViewBinding.clCallLayout.isEnabled = false
                context.mViewBinding.ivBottomPhone.visibility = View.GONE
                context.mViewBinding.tvBottomCall.text = MineWorkOperation.WORK_FULL.value
            } else {
                mViewBinding.clDetailContent.visibility = View.GONE
                mViewBinding.llOutStock.visibility = View.VISIBLE
                mViewBinding.clDetailBossContent.visibility = View.GONE
                context.mViewBinding.tvBottomChat.visibility = View.GONE
                context.mViewBinding.clCallLayout.isEnabled = false
                context.mViewBinding.ivBottomPhone.visibility = View.GONE
                context.mViewBinding.tvBottomCall.text = "已下架"
            }
        } else {
            var chatText = ""
            mViewBinding.tvBtnCall.visibility = View.VISIBLE
            var callText =//自己已经联系过了
                if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact == 1) "继续联系" else if (mWorkProject.is_collect == 1) "一键联系" else "联系老板"
            //这个值而需要显示在底部，展开提示显示
            chatText =//自己已经联系过了
                if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact == 1) "继续沟通" else if (mWorkProject.pub_type
                        ?: "0"
                    == "0"
                ) "一键沟通" else {
                    // Setting the tag inside this expression marks the chat button as sign-up (2)
                    // whenever pub_type is set and not "0"; a null pub_type counts as "0".
                    context.mViewBinding.tvBottomChat.tag = 2
                    "一键报名"
                }

            //设置免费聊天
            if (!context.mFreeCodeForContact.isNullOrEmpty()) {
                // A free contact code overrides both button texts and the chat tag only while the
                // user has not contacted yet; after contact, the "继续" texts stay.
                if (mWorkDetailRepo.my_info?.call_phone_num?.is_contact != 1) {
                    if (mWorkProject.pub_type ?: "0" == "0") {
                        context.mViewBinding.tvBottomChat.tag = 1
                        chatText = "免费沟通"
                    } else {
                        context.mViewBinding.tvBottomChat.tag = 2
                        chatText = "一键免费报名"
                    }
                    callText = "免费联系"
                }
                if (mWorkProject.is_collect != 1) {
                    if (mWorkDetailRepo.jobDetailsChatSwitch) {
                        if (mWorkProject.pub_type != "0") {
                            // With the chat switch on, a job not collected and pub_type not "0"
                            // hides the call layout, leaving chat as the only bottom action.
                            context.mViewBinding.clCallLayout.visibility = View.GONE
                        }
                    }
                }
            }
            //设置底部显示文字
            context.mViewBinding.tvBottomCall.text = callText
            context.mViewBinding.tvBottomChatText.text = chatText
            context.mViewBinding.clCallLayout.isEnabled = true
            // Login is checked on each click rather than at setup, so a user who logs in later can
            // call without this screen being rebuilt.
            context.mViewBinding.clCallLayout.setOnClickListener {
                //在检查下是否登录了
                if (!UserManager.isLogin()) {
                    KRouter.navigation(Constants.AccountManager.APP_LOGIN_ACTIVITY)
                    return@setOnClickListener
                }
                sendApiCallPhone()
            }
            //通话的按钮也添加监听
            mViewBinding.tvBtnCall.setOnClickListener {
                if (!UserManager.isLogin()) {
                    KRouter.navigation(Constants.AccountManager.APP_LOGIN_ACTIVITY)
                    return@setOnClickListener
                }
                sendApiCallPhone()
            }
            //默认不显示
            context.mViewBinding.tvBottomChat.visibility = View.GONE
            //添加一个跳转通讯录的，只有有回调 link_url 才需要显示按钮
            if (!mWorkProject.link_url.isNullOrEmpty()) {
                // A link_url replaces the chat text computed above and resets the tag to 1, even
                // where it was set to 2.
                context.mViewBinding.tvBottomChatText.text = "微信直聊"
                context.mViewBinding.tvBottomChat.visibility = View.VISIBLE
                context.mViewBinding.tvBottomChat.tag = 1
                context.mViewBinding.tvBottomChat.setOnClickListener {
                    //微信的通讯录
                    KRouter.navigation(
                        path = Constants.Contact.NotifyCommunicationActivity,
                        tag = queryId
                    ) {
                        "linkUrl" to mWorkProject.link_url
                        "jobDetailPosition" to mWorkDetailRepo.my_info?.date_pos
                    }
                }
            } else {
                //这个需要根据平台配置，再开启
                if (mWorkDetailRepo.jobDetailsChatSwitch) {
                    (mWorkDetailRepo.publish_user?.apply {
                        //添加聊天入口
                        if (mWorkProject.is_full_tag != 0) {
                            if (mWorkProject.is_collect != 1) {
                                // A null phone list counts as zero phones; two or more hide the
                                // chat entry.
                                if (this.call_phones == null || this.call_phones.size <= 1) {
                                    //多个招聘电话就不显示
                                    context.mViewBinding.tvBottomChat.visibility = View.VISIBLE
                                    context.mViewBinding.tvBottomChat.setOnClickListener {
                                        //请求加入群聊,如果有值才会弹窗
                                        KRouter.navigation(
                                            path = "/chat/activity/open/conversation",
                                            tag = Constants.Communication.CONNECTION
                                        ) {
                                            "empid" to (id?.toString() ?: "")
                                            "pjob_id" to queryId
                                            "inviteHelloText" to decodeString(
                                                CacheConstants.APP_NEW_WORK_TIPS,
                                                ""
                                            )
                                        }
                                    }
                                } else context.mViewBinding.tvBottomChat.visibility =
                                    View.GONE
                            } else {
                                context.mViewBinding.tvBottomChat.visibility = View.GONE
                            }
                        } else context.mViewBinding.tvBottomChat.visibility = View.GONE
                    })
                }
            }
        }
        //初始化底部的任务奖励显示
        context.mViewBinding.workQuestRewards.setData(mWorkDetailRepo)
    }

}
