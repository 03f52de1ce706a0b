package com.torlanex.workimpl.ui.publishrecruit.fragemt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.ui.publishrecruit.widget.EnterpriseRecruitLabelLayout

/**
 * 企业岗位（修改时）完善标签页：arg_0 为全部可选标签，arg_1 为在完善标签弹窗里确认的标签。
 * 确认后以 RESULT_OK 返回 "arg_0"（完善后的全部标签）。
 */
class EnterprisePerfectLabelActivity : AppCompatActivity() {

    private lateinit var labelLayout: EnterpriseRecruitLabelLayout

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val all = intent.getSerializableExtra("arg_0") as? ArrayList<WorkLabelsBean> ?: arrayListOf()
        val confirmed = intent.getSerializableExtra("arg_1") as? ArrayList<WorkLabelsBean>
        // 弹窗里确认过的标签优先（同一标签以确认后的为准）
        val labels = all.map { label ->
            confirmed?.firstOrNull { it.tag_id == label.tag_id && it.worktype_id == label.worktype_id }
                ?.let { chosen -> label.deepCopy().also { it.copy(chosen) } } ?: label
        }
        labelLayout = EnterpriseRecruitLabelLayout(this)
        labelLayout.setData(labels)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "完善标签" })
            addView(labelLayout)
            addView(Button(context).apply {
                text = "确定"
                setOnClickListener {
                    setResult(Activity.RESULT_OK, Intent().putExtra("arg_0", ArrayList(labelLayout.getData())))
                    finish()
                }
            })
        }
        setContentView(root)
    }
}
