/*
 * The second account-recovery step shows the phone number from the launching intent and lists
 * three fixed answers, any number of which can be picked. The bottom button is enabled only while
 * the adapter reports a nonzero selection. Pressing it passes this activity's intent and the
 * chosen labels on to step 3. A subscription made in init, before onCreate runs, finishes the
 * screen when a QuestionResult reaches RxBus.
 */
package com.torlanex.userimpl.ui.findbackaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.userimpl.bean.QuestionBean
import com.torlanex.userimpl.bean.QuestionResult
import com.jz.basic.recyclerview.decoration.SimpleSpaceDecoration
import com.jz.common.compat.util.RxBus
import com.jz.scaffold.R
import com.jz.scaffold.dp
import com.jz.scaffold.getThemeColor
import com.jz.scaffold.setOnItemClickListener
import com.jz.scaffold.tintFirstTarget
import com.jz.scaffold.viewBindings
import com.jz.scaffold.extension.showLongToast
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.userimpl.databinding.UserActivityFindBackAccountStep2Binding

class FindBackAccountStep2Activity : BasicUiActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, telephone: String, identifyNumber: String? = null) {
            val intent = Intent(context, FindBackAccountStep2Activity::class.java)
                .putExtra("telephone", telephone)
                .putExtra("identifyNumber", identifyNumber)
            context.startActivity(intent)
        }
        @JvmStatic
        fun start(context: Context, intent: Intent, identifyNumber: String? = null) {
            val currentIntent = intent.putExtra("identifyNumber", identifyNumber).setClass(context, FindBackAccountStep2Activity::class.java)
            context.startActivity(currentIntent)
        }
    }

    /**
     * Lazy because the intent cannot be read at construction time; yields null when the extra is
     * absent.
     */
    private val phone: String? by lazy { intent.getStringExtra("telephone") }
    private val number: String? by lazy { intent.getStringExtra("identifyNumber") }

    private val mViewBinding: UserActivityFindBackAccountStep2Binding by viewBindings()
    private lateinit var adapter: FindBackAccountAdapter

    init {
        // Close this step once a question result is posted on the bus.
        add(RxBus.getDefault().toFlowable(QuestionResult::class.java).subscribe {
            finish()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        mViewBinding.viewTitleBar.setOnNavbarLeftClickListener {
            finish()
        }

        val headView = mViewBinding.head
        headView.telephoneText.setText(phone)
        headView.tvQuestion.setText("2.你曾经使用平台的哪些功能?(可多选)".tintFirstTarget("(可多选)", getThemeColor(R.attr.colorPrimary)))

        adapter = FindBackAccountAdapter()
        adapter.setMultiple(true)

        val recyclerView = mViewBinding.rvFunction
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SimpleSpaceDecoration(16.dp, 16.dp, 16.dp, 16.dp))
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The value returned by itemClick decides the button state: zero disables it, any other
        // value enables it.
        recyclerView.setOnItemClickListener { _, position ->
            val selected = adapter.itemClick(position)
            mViewBinding.bottom.btnBottom.isEnabled = selected != 0
        }

        val bottomView = mViewBinding.bottom
        bottomView.btnBottom.setText("下一步")
        // Starts disabled so nothing can be submitted before the first selection.
        bottomView.btnBottom.isEnabled = false
        bottomView.btnBottom.setOnClickListener {
            val selectItems = adapter.selectItems
            // Second guard in case the button is enabled while the adapter's selection is empty.
            if (selectItems.isEmpty()) {
                showLongToast("请选择答案", -2)
                return@setOnClickListener
            }
            // Labels are joined with commas, so picking 记工 and 招工 in that order sends "记工,招工".
            FindBackAccountStep3Activity.start(
                bottomView.btnBottom.context,
                intent,
                selectItems.joinToString(separator = ",", transform = { it.label })
            )
        }
        // The three answers are fixed here, each with a string id from "1" to "3", and are added
        // after the adapter is attached.
        val list = ArrayList<QuestionBean>()
        list.add(QuestionBean("1", "记工"))
        list.add(QuestionBean("2", "找活"))
        list.add(QuestionBean("3", "招工"))
        adapter.addData(list)
    }
}
