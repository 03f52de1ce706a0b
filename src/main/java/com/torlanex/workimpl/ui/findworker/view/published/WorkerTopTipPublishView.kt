/*
 * Tip bar with two actions: one opens the recruitment publishing flow and the other opens the
 * user's own published list. Each click also reports a code, 1 or 2, to the host through the
 * extend callback. checkMyJobBtn asks the repository for the user's recruitments on an IO thread.
 * On the main thread it shows the second action only when at least one recruitment exists, and
 * passes the same yes or no to the other registered listener.
 */
package com.torlanex.workimpl.ui.findworker.view.published

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil
import com.jz.common.bean.MyRecruitBean
import com.jz.common.keel.repo.CommonRepository
import com.jz.scaffold.extension.exceptionSystemOrBusiness
import com.jz.scaffold.extension.observeMain
import com.jz.scaffold.extension.subscribeIo
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.databinding.WorkViewWorkerTopTipPublishBinding

class WorkerTopTipPublishView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val mViewBinding = WorkViewWorkerTopTipPublishBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives whether the user has any published recruitment; it must be set before checkMyJobBtn
     * runs or that result is not reported.
     */
    private var mCheckHusJobBtnListener: ((Boolean)->Unit)? = null
    private var mOnClickExtend: (( Int)->Unit)? = null

    init {
        initView()
    }

    /**
     * 设置查看职位按钮
     */
    fun setCheckHusJobBtnListener(husJobBtnListener: ((Boolean)->Unit)){
        this.mCheckHusJobBtnListener = husJobBtnListener
    }

    fun setOnClickExtend( onClickExtend: (( Int)->Unit)){
        this.mOnClickExtend = onClickExtend
    }


    private fun initView(){

        mViewBinding.tvToPublish.setOnClickListener {
            WorkPublishRecruitUtil.navigationPublishRecruitmentJudgeMyRecruit(5)
            // Navigation starts before the host callback runs, for both buttons.
            mOnClickExtend?.invoke( 1)
        }
        mViewBinding.tvToMyJobs.setOnClickListener {
            WorkARouteNavigationUtil.navigationMyPublishRecruitActivity()
            mOnClickExtend?.invoke( 2)
        }
    }

    /**
     * 查询是否有招工信息
     */
    fun checkMyJobBtn(){
            val observable = CommonRepository.getMyRecruit(1, 1, true)
            observable.exceptionSystemOrBusiness().subscribeIo().observeMain().subscribe({
                // A null project_list counts as zero, so the button stays hidden and false is
                // reported.
                val isHave = (((it.data as MyRecruitBean).project_list?.size?:0)>0)
                mViewBinding.tvToMyJobs.visibility = if(isHave) View.VISIBLE else View.GONE
                mCheckHusJobBtnListener?.invoke(isHave)
            },{
                // Any failure hides the button and reports false, the same as an empty list.
                mViewBinding.tvToMyJobs.visibility = View.GONE
                mCheckHusJobBtnListener?.invoke(false)
            })

    }

}
