/*
 * Shows a bottom-sheet dialog with one company's name, how many recruitment posts it has
 * published, and a list of those posts. The view binding is inflated and attached when the dialog
 * is constructed. The Builder then stores the company info and post list on the dialog.
 * applyUiAttrs reads both fields to fill the header and build the list adapter, so the setters
 * must run before it does. The close icon dismisses the popup.
 */
package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.view.LayoutInflater
import androidx.core.util.Supplier
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.workdetail.CompanyInfo
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.CompanyRecruitListDialogAdapter
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.basic.tools.ThemeUtils
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.strokeText
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkDialogCompanyRecruitListBinding

/**
 * 查看企业招工列表
 */
class CompanyRecruitListDialog(activity: FragmentActivity) :
    BottomSheetDialogTagged(activity, R.style.ScaffoldBottomSheetDialogTransparent) {
    /**
     * Inflated with the dialog's own context and used as the content view in init, so every view
     * reference below points into this layout.
     */
    private val mViewBinding: WorkDialogCompanyRecruitListBinding =
        WorkDialogCompanyRecruitListBinding.inflate(LayoutInflater.from(context))
    private val mActivity: FragmentActivity
    /**
     * Both this and mDataList stay null until the Builder sets them; a null company leaves the
     * header untouched.
     */
    private var mCompanyInfo: CompanyInfo? = null

    private var mDataList: List<WorkListEntity>? = null

    init {
        setContentView(mViewBinding.root)
        mViewBinding.tvEnterpriseName.strokeText(0.8f)
        mActivity = activity
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()

        // For job_count 5 the text reads "已发布5条招工信息", and the "5条" part is styled as a link in the
        // theme's colorPrimary.
        mCompanyInfo?.let {
            mViewBinding.tvEnterpriseName.text = it.name
            mViewBinding.tvEnterpriseNumInfo.text = SpanTextHelper()
                .appendText("已发布${it.job_count}条招工信息")
                .linkClick("${it.job_count}条", ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
                .build()
        }

        // A new adapter is built on every call and filled from mDataList, which may be null.
        val adapter = CompanyRecruitListDialogAdapter(mActivity, 9, false)
        adapter.addNewDataList(mDataList)
        adapter.setOnItemClickListener(mViewBinding.rvList)
        mViewBinding.rvList.adapter = adapter

        mViewBinding.ivClose
            .setOnClickListener {
                dismissPopup()
            }
    }

    /**
     * Returns null here rather than a pixel height.
     */
    override fun fixedHeight(context: Context): Int? {
        return null
    }

    class Builder<T>(supplier: Supplier<CompanyRecruitListDialog>) :
        BottomSheetDialogTagged.Builder<CompanyRecruitListDialog>(supplier) {

        /**
         * Each setter writes straight into the dialog held by the base builder and returns this,
         * so calls can be chained.
         */
        fun setCompanyInfo(companyInfo: CompanyInfo?): Builder<T> {
            mDialog.mCompanyInfo = companyInfo
            return this
        }

        fun setDataList(dataList: List<WorkListEntity>?): Builder<T> {
            mDialog.mDataList = dataList
            return this
        }
    }
}
