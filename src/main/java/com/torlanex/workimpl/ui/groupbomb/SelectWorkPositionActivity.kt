/*
 * Builds the screen in code as a plain RecyclerView, requests the mass-bomb project list once in
 * onCreate and rebinds the whole list when the response arrives. Each row is a TextView showing
 * the title or the description. Tapping a row returns its pid and finishes the screen.
 */
package com.torlanex.workimpl.ui.groupbomb

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.basic.tools.DisplayUtils
import com.jz.common.bean.MyRecruitItemBean
import com.jz.common.keel.repo.CommonRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 群发炸弹：选择职位。列出可群发的自己的职位（传入的 pid 标为已选），点一项以 RESULT_OK 带回 "pid"。
 */
class SelectWorkPositionActivity : AppCompatActivity() {
    private var disposable: Disposable? = null
    private val positions = mutableListOf<MyRecruitItemBean>()
    private var selectedPid: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "选择职位"
        // The extra may be an Int or a Long; any other type, or no extra, leaves no row
        // highlighted.
        selectedPid = (intent.getSerializableExtra("pid") as? Number)?.toLong()
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = PositionAdapter()
        setContentView(list)
        // The response is delivered on the main thread. The subscription is disposed in onDestroy
        // so that a late response does not touch a destroyed activity.
        disposable = CommonRepository.getMassBombList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                positions.clear()
                // A failed response or a missing list still clears and rebinds, which leaves an
                // empty list. Request errors go to the empty error handler and leave the list as
                // it was.
                if (it.success()) it.data?.project_list?.let { items -> positions.addAll(items) }
                list.adapter?.notifyDataSetChanged()
            }, {})
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private fun choose(item: MyRecruitItemBean) {
        // The pid is always returned as a Long.
        setResult(RESULT_OK, Intent().putExtra("pid", item.pid.toLong()))
        finish()
    }

    private inner class PositionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = DisplayUtils.dp2px(parent.context, 16)
            val textView = TextView(parent.context).apply {
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = positions[position]
            val textView = holder.itemView as TextView
            // The text falls back from the title to the description, then to an empty string.
            textView.text = item.pro_title ?: item.pro_description ?: ""
            // Both sides are compared as Long, so an Int pid matches a Long extra.
            textView.setBackgroundColor(if (item.pid.toLong() == selectedPid) Color.parseColor("#E6F7FB") else Color.TRANSPARENT)
            textView.setOnClickListener { choose(item) }
        }

        override fun getItemCount(): Int = positions.size
    }
}
