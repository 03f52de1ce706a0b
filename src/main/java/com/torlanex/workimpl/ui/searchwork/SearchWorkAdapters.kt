/*
 * Three RecyclerView adapters share one TextView holder built by wordView. The keyword list uses
 * full-width rows; history and guess items use grey chips laid out by a FlexboxLayoutManager. Each
 * bind sets the row's text and a click listener that hands back that row's item. Every adapter
 * creates only WordHolder, which the casts in onBindViewHolder rely on.
 */
package com.torlanex.workimpl.ui.searchwork

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.torlanex.workimpl.bean.searchwork.SearchGuessWordsBean
import com.torlanex.workimpl.bean.searchwork.WorkTextBean
import com.jz.basic.tools.DisplayUtils

/** 搜索页的文字条目：一个 TextView，点击回调条目 */
private fun wordView(parent: ViewGroup, chip: Boolean): TextView = TextView(parent.context).apply {
    // Padding is 8dp at the sides and 4dp at top and bottom; chips reuse 8dp as their right and
    // bottom margin to space them in flex rows.
    val padding = DisplayUtils.dp2px(parent.context, 8)
    setPadding(padding, padding / 2, padding, padding / 2)
    if (chip) setBackgroundColor(Color.parseColor("#F2F2F2"))
    // Chips sit in a FlexboxLayoutManager, which reads its own LayoutParams (FlexItem); words in a list get a list row's.
    layoutParams = if (chip) {
        FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(0, 0, padding, padding) }
    } else {
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * The only holder any adapter here creates, so the WordHolder cast in each onBindViewHolder always
 * holds.
 */
private class WordHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

/** 输入联想词 */
class SearchWorkKeywordAdapter(
    private val list: List<String>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = WordHolder(wordView(parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val word = list[position]
        (holder as WordHolder).textView.text = word
        // The listener captures this bind's word, and rebinding a recycled view replaces it, so a
        // click reports the text currently shown.
        holder.textView.setOnClickListener { onClick(word) }
    }

    override fun getItemCount(): Int = list.size
}

/** 历史搜索 / 热门搜索 */
class SearchWorkHistoryAdapter(
    private var list: List<WorkTextBean>,
    private val onClick: (WorkTextBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only replaces the backing list; this method sends no change notification.
     */
    fun setData(list: List<WorkTextBean>) {
        this.list = list
    }

    /**
     * Uses the chip style, whose layout params are FlexboxLayoutManager.LayoutParams.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = WordHolder(wordView(parent, true))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        (holder as WordHolder).textView.text = bean.search_name
        holder.textView.setOnClickListener { onClick(bean) }
    }

    override fun getItemCount(): Int = list.size
}

/** 猜你想搜 */
class SearchWorkGuessAdapter(
    private val context: Context,
    private val list: List<SearchGuessWordsBean>,
    private val onClick: (SearchGuessWordsBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Same chip view and click pattern as the history adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = WordHolder(wordView(parent, true))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        (holder as WordHolder).textView.text = bean.word
        holder.textView.setOnClickListener { onClick(bean) }
    }

    override fun getItemCount(): Int = list.size
}
