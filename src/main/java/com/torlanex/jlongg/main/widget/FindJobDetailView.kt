/*
 * Displays a job-posting card inside a chat message by parsing the message's msg_prodetails JSON
 * into a JobDetailMessage. The same title and salary fill two alternative layouts: a compact top
 * strip and an expanded bottom panel. Only one of them is visible at a time, and the unfold icons
 * switch between them. setDetailViewData must be called first, because it stores the MessageBean
 * that the click handlers read. Tapping either layout parses the JSON again, opens the work-detail
 * screen by pid through ARouter and records a click event with Meerkat.
 */
package com.torlanex.jlongg.main.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.jlongg.R
import com.torlanex.jlongg.databinding.MessageViewFindJobDetailBinding
import com.torlanex.jlongg.main.bean.MessageBean
import com.torlanex.jlongg.work.bean.JobDetailMessage
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.StringUtils
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.meerkat.Meerkat
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.textview.setTextBoldDefault

class FindJobDetailView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attr, defStyleAttr) {
    private var mViewBinding: MessageViewFindJobDetailBinding? = null
    private var mContext: Context?=null
    /**
     * Kept so the click listeners can re-parse the job JSON, and stays null until
     * setDetailViewData runs.
     */
    private var messageBean: MessageBean? = null
    /**
     * Written on every successful bind, although the navigation path reads the pid from a fresh
     * parse instead.
     */
    private var currentPid: String? = null

    init {
        mContext = context
        init()
    }

    private fun init() {
        mViewBinding = MessageViewFindJobDetailBinding.bind(View.inflate(getContext(), R.layout.message_view_find_job_detail, this))
        initEvent()
    }



    fun setDetailViewData(data: MessageBean, isReadInfo: Int) {
        messageBean = data
        mViewBinding?.tvUserSalaryTop?.setTextBoldDefault()
        mViewBinding?.tvUserSalary?.setTextBoldDefault()
        messageBean?.let {
            // Because let is inline, this return exits setDetailViewData itself when parsing
            // yields null, so the isReadInfo visibility switch below is skipped and the previous
            // content and fold state remain.
            val jobDetailMessage =JsonProxy.instance().fromJson(it.msg_prodetails, JobDetailMessage::class.java) ?: return
            currentPid=jobDetailMessage.pid
            mViewBinding?.messageJobDetailTitle?.text=jobDetailMessage.pro_title
            mViewBinding?.messageJobDetailTitleTop?.text=jobDetailMessage.pro_title
            val workWelfareTrades: MutableList<WorkProperty> = mutableListOf()
            // A null or empty tag list hides the tag row; otherwise each string becomes a
            // WorkProperty that holds only a name.
            if (jobDetailMessage.worktype_tag_welfare != null && jobDetailMessage.worktype_tag_welfare.isNotEmpty()) {
                mViewBinding?.rvDetailTags?.visibility=View.VISIBLE
                val tagWelFare: MutableList<String> = jobDetailMessage.worktype_tag_welfare
                for (i in tagWelFare.indices) {
                    workWelfareTrades.add(WorkProperty().apply {
                        this.name=tagWelFare[i]
                    })
                }
                mViewBinding?.rvDetailTags?.setWorkLabel(workWelfareTrades, false, null)
            }else{
                mViewBinding?.rvDetailTags?.visibility=View.GONE
            }
            mViewBinding?.tvToMap?.text=jobDetailMessage.pro_address
            mViewBinding?.messageJobDetailDescribe?.text=jobDetailMessage.pro_description

            mViewBinding?.tvUserSalary?.text = jobDetailMessage.salary
            mViewBinding?.tvUserSalaryTop?.text = jobDetailMessage.salary

            // "由你发起" appears only when the current user sent the message and isShow_opposite_send
            // is false; a self-sent message with that flag true still shows "对方发起".
            mViewBinding?.tvSend?.text=if(it.msg_sender==UserManager.getUserId()&&!jobDetailMessage.isShow_opposite_send)"(由你发起)" else "(对方发起)"
        }
        // A value of 1 starts with the compact top strip; any other value starts with the expanded
        // bottom panel.
        if (isReadInfo == 1) {
            mViewBinding?.slTopView?.visibility = VISIBLE
            mViewBinding?.clBottomView?.visibility = GONE
        } else {
            mViewBinding?.slTopView?.visibility = GONE
            mViewBinding?.clBottomView?.visibility = VISIBLE
        }
    }

    private fun initEvent() {
        // ivUnfoldTop expands to the bottom panel and ivUnfold collapses back to the top strip, so
        // each toggle swaps the two visibilities.
        mViewBinding?.ivUnfoldTop?.setOnClickListener {
            mViewBinding?.slTopView?.visibility = GONE
            mViewBinding?.clBottomView?.visibility = VISIBLE
        }
        mViewBinding?.ivUnfold?.setOnClickListener {
            mViewBinding?.slTopView?.visibility = VISIBLE
            mViewBinding?.clBottomView?.visibility = GONE
        }
		// Tapping either layout re-parses the JSON, and toWorkDetail ignores the tap if the parse
		// fails.
		mViewBinding?.clBottomView?.setOnClickListener {
		    messageBean?.let {
				val jobDetailMessage = JsonProxy.instance().fromJson(it.msg_prodetails, JobDetailMessage::class.java)
				toWorkDetail(jobDetailMessage,it)
		    }
		}
		mViewBinding?.slTopView?.setOnClickListener {
			messageBean?.let {
				val jobDetailMessage = JsonProxy.instance().fromJson(it.msg_prodetails, JobDetailMessage::class.java)
				toWorkDetail(jobDetailMessage,it)
			}
		}
    }

    private fun toWorkDetail(jobDetailMessage: JobDetailMessage?, messageBean: MessageBean?) {
		if(jobDetailMessage==null||messageBean==null)return
        ARouter.getInstance().build("/work_impl/ui/work_detail/work_detail_activity").withString("pid", jobDetailMessage.pid).navigation(mContext)
		// Role 1 means the current user sent the message and 2 means the other side did; unlike
		// the label in setDetailViewData, this ignores isShow_opposite_send.
		val role=if (TextUtils.equals(UserManager.getUserId(), messageBean.msg_sender)) 1 else 2
        // The event is recorded after navigation has been requested, with the pid string converted
        // to an int.
        clickRecruitmentInfo(StringUtils.stringToInt(jobDetailMessage.pid),role)
    }

    /**
     * 点击招工信息
     */
    private fun clickRecruitmentInfo(pid: Int, role: Int) {
		val map = MeerkatMap()
		map.append("page", "/chat")
		// The user id is taken from Meerkat's app info rather than UserManager, and is converted
		// to an integer.
		map.append("user_id",AppMarKEventUtil.stringToInteger(Meerkat.getAppInfo().userId))
		map.append("pid",pid)
		map.append("role",role)
        Meerkat.onEvent("click_recruitment_info",map)
    }

    /**
     * Produces the same state as binding with isReadInfo == 1, so callers can collapse the card
     * from outside.
     */
    fun foldBottomView(){
        mViewBinding?.slTopView?.visibility = VISIBLE
        mViewBinding?.clBottomView?.visibility = GONE
    }
}
