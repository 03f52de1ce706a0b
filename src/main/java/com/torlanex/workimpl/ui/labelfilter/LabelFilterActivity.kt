/*
 * Lets the user tick labels within groups and returns the result to the caller as an activity
 * result. The view model loads the groups, clears the ticks and builds the result from the
 * adapter's own data list. The activity reacts through three LiveData streams: new groups rebind
 * the adapter, a clear only redraws it, and a selection finishes the screen. start registers the
 * result callback through ARouter, and the companion helpers turn a selection into button text and
 * a request parameter.
 */
package com.torlanex.workimpl.ui.labelfilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.result.ARouterActivityResultApi
import com.jz.basic.json.JsonProxy
import com.jz.scaffold.keel.ui.BasicActivity
import com.jz.workimpl.databinding.WorkActivityLabelFilterBinding

/**
 * 招工标签筛选：按页面类型（2 找工作首页、4 关键词列表、1 企业专区）拉取可筛选的标签组，
 * 勾选后"确定"把选中的组（只含选中的标签）返回；"重置"清空勾选。
 */
class LabelFilterActivity : BasicActivity<LabelFilterViewModel>() {
    private lateinit var mViewBinding: WorkActivityLabelFilterBinding
    private val mAdapter = LabelFilterLabelsDetailAdapter()

    override fun createViewModel(): LabelFilterViewModel {
        return ViewModelProvider(this)[LabelFilterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = WorkActivityLabelFilterBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mViewBinding.navbarView.setOnNavbarLeftClickListener { finish() }
        mViewBinding.rvLabels.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvLabels.adapter = mAdapter
        // Both buttons hand the adapter's list to the view model, so reset and done act on the
        // ticks made in the adapter.
        mViewBinding.tvReset.setOnClickListener { mViewModel.clearSelected(mAdapter.data) }
        mViewBinding.tvDone.setOnClickListener { mViewModel.doneSelected(mAdapter.data) }
        @Suppress("UNCHECKED_CAST")
        val selected = intent.getSerializableExtra(KEY_SELECTED) as? ArrayList<WorkLabelsBean> ?: arrayListOf()
        // The type and the enterprise id default to 0 when absent, and start writes 0 for a null
        // enterprise id.
        mViewModel.getLabels(intent.getIntExtra(KEY_TYPE, 0), selected, intent.getIntExtra(KEY_ENTERPRISE_ID, 0))
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.labels.observe(this) { mAdapter.setNewData(it) }
        mViewModel.clear.observe(this) { mAdapter.notifyDataSetChanged() }
        mViewModel.selectedLabels.observe(this) {
            // The list is copied into an ArrayList so that it can travel as a Serializable extra.
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_RESULT, ArrayList(it)))
            finish()
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_SELECTED = "selectedLabels"
        private const val KEY_ENTERPRISE_ID = "enterpriseId"
        private const val KEY_RESULT = "labels"

        /**
         * 打开标签筛选；选好并确定后回调选中的标签组，返回或取消不回调
         */
        @JvmStatic
        fun start(
            activity: FragmentActivity,
            type: Int,
            selectedLabels: List<WorkLabelsBean>,
            enterpriseId: Int?,
            callback: (List<WorkLabelsBean>) -> Unit
        ) {
            val intent = Intent(activity, LabelFilterActivity::class.java)
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_SELECTED, ArrayList(selectedLabels))
                .putExtra(KEY_ENTERPRISE_ID, enterpriseId ?: 0)
            ARouterActivityResultApi.registerForActivityResult(activity, intent) { result ->
                if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
                @Suppress("UNCHECKED_CAST")
                val labels = result.data?.getSerializableExtra(KEY_RESULT) as? ArrayList<WorkLabelsBean> ?: arrayListOf()
                callback.invoke(labels)
            }
        }

        /** 筛选按钮文案：未选为"筛选"，只选一个标签时显示该标签，多个时显示"筛选·n" */
        @JvmStatic
        fun getLabelShowText(labels: List<WorkLabelsBean>?): String {
            val checked = labels?.flatMap { it.list }.orEmpty()
            return when (checked.size) {
                0 -> "筛选"
                // Counts labels across all groups. For example, groups holding 2 and 1 ticked
                // labels show "筛选·3", and a single label with a null name shows "筛选".
                1 -> checked[0].name ?: "筛选"
                else -> "筛选·${checked.size}"
            }
        }

        /**
         * 列表接口的 tag_options：[{"property_id":组id,"option_id":标签id}...] 的 JSON，未选时为 null
         */
        @JvmStatic
        fun getLabelTagId(labels: List<WorkLabelsBean>?): String? {
            // Ids are written as strings; for example, group 5 with label 12 yields
            // [{"property_id":"5","option_id":"12"}].
            val options = labels?.flatMap { group ->
                group.list.map { label -> mapOf("property_id" to group.id.toString(), "option_id" to label.id.toString()) }
            }.orEmpty()
            return if (options.isEmpty()) null else JsonProxy.instance().toJson(options)
        }
    }
}
