/*
 * A generic RecyclerView adapter that keeps its own list of items and inflates the same
 * city-selector row layout for every position. It leaves the binding of each row to subclasses
 * through onDataBindViewHolder, which receives the item for that position.
 */
package com.jz.common.city.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.R

abstract class AbstractCitySelectorAdapter<T> : RecyclerView.Adapter<AbstractCitySelectorAdapter<T>.VH>() {
    private val mDataList: MutableList<T> = mutableListOf()

    /**
     * Returns the backing mutable list itself, so changes made through it do not notify the
     * adapter.
     */
    val dataList get() = mDataList

    /**
     * Replaces the whole list with a copy of the given items, and null empties it; the full
     * notifyDataSetChanged rebinds every visible row.
     */
    fun setDataList(dataList: List<T>?){
        this.mDataList.clear()
        this.mDataList.addAll(dataList ?: mutableListOf())
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_adapter_item_city_selector, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onDataBindViewHolder(holder, mDataList[position], position)
    }

    abstract fun onDataBindViewHolder(holder: VH, data: T, position: Int)

    /**
     * Each lookup is nullable, so a view missing from the layout leaves its field null, and
     * subclasses reach it through safe calls.
     */
    inner class VH(val view: View) : RecyclerView.ViewHolder(view) {
        var tvItemCityName: TextView? = view.findViewById(R.id.tv_item_city_name)
        var viewItemLine: View? = view.findViewById(R.id.view_item_line)
        var ivItemCityCheckbox: ImageView? = view.findViewById(R.id.iv_item_city_checkbox)
    }
}
