package com.torlanex.workimpl.ui.publishrecruit.dialog

import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.util.Supplier
import com.jz.scaffold.popup.dialog.CenterDialog
import com.torlanex.workimpl.bean.publishrecruit.JobSkillCertificateBean

/**
 * 选择技能证书：多选 contentData 中的技能，确定后把选中的回传
 */
class SelectJobSkillCertificateDialog(context: Context) : CenterDialog(context) {
    private var contentData: List<JobSkillCertificateBean> = emptyList()
    private var selectData: List<JobSkillCertificateBean> = emptyList()
    private var jobSkillCallBack: ((List<JobSkillCertificateBean>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val selectedIds = selectData.map { it.id }.toMutableSet()
        contentData.forEach { bean ->
            list.addView(CheckBox(context).apply {
                text = bean.name
                isChecked = selectedIds.contains(bean.id)
                setOnCheckedChangeListener { _, checked -> if (checked) selectedIds.add(bean.id) else selectedIds.remove(bean.id) }
            })
        }
        root.addView(TextView(context).apply { text = "选择技能证书" })
        root.addView(ScrollView(context).apply { addView(list) })
        root.addView(TextView(context).apply {
            text = "确定"
            setOnClickListener {
                jobSkillCallBack?.invoke(contentData.filter { selectedIds.contains(it.id) }.onEach { it.check = true })
                dismissPopup()
            }
        })
        setContentView(root)
        super.onCreate(savedInstanceState)
    }

    class Builder(factory: Supplier<SelectJobSkillCertificateDialog>) : CenterDialog.Builder<SelectJobSkillCertificateDialog>(factory) {
        fun setSelectData(data: List<JobSkillCertificateBean>): Builder {
            mDialog.selectData = ArrayList(data)
            return this
        }

        fun setContentData(data: List<JobSkillCertificateBean>): Builder {
            mDialog.contentData = data
            return this
        }

        fun setJobSkillCallBack(callBack: (List<JobSkillCertificateBean>) -> Unit): Builder {
            mDialog.jobSkillCallBack = callBack
            return this
        }
    }
}
