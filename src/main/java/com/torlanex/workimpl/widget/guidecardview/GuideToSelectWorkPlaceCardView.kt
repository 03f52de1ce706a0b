/*
 * Shows up to three cities the user may work in as a two-column grid, all preselected, and keeps
 * the submit view's tag and clickable state in step with the selection. setCityDataBeanList cleans
 * the incoming list, stores it in cityDataBeanList, marks every entry selected and hands it to the
 * adapter. An item click flips isSelected on the entry at the clicked position of that stored
 * list. After each change, updateSubmitBtn rebuilds a comma-joined string of the selected codes
 * from the stored list and sets the tag, clickability and background from it.
 */
package com.torlanex.workimpl.widget.guidecardview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.torlanex.workimpl.widget.guidecardview.adapter.WorkPlaceAdapter
import com.jz.basic.tools.ThemeUtils
import com.jz.common.city.CityUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.setOnItemClickListener
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkGuideToSelectWorkPlaceCardViewLayoutBinding

class GuideToSelectWorkPlaceCardView @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    // ---------- viewBinding ---------
    private lateinit var mViewBinding: WorkGuideToSelectWorkPlaceCardViewLayoutBinding

    private val adapter = WorkPlaceAdapter(context)

    private var cityDataBeanList: List<CityDataBean>? = null


    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        mViewBinding = WorkGuideToSelectWorkPlaceCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)

        init()
    }

    fun getAdapter(): WorkPlaceAdapter {
        return adapter
    }

    private fun init() {
        mViewBinding.tvTitle.text = SpanTextHelper()
            .appendText("Hi，你是在这些")
            .appendColor("城市", ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
            .appendText("找活吗？确定后会及时为你推荐相关信息")
            .build()
        mViewBinding.rvWorkPlace.layoutManager = GridLayoutManager(context, 2)
        mViewBinding.rvWorkPlace.adapter = adapter
        mViewBinding.rvWorkPlace.setOnItemClickListener { view, position ->
            val cityDataBean = cityDataBeanList?.get(position)
            cityDataBean?.isSelected = !(cityDataBeanList?.get(position)?.isSelected ?: false)
            adapter.notifyDataSetChanged()
            updateSubmitBtn()
        }
        // The submit view stays unclickable until updateSubmitBtn finds a selected city.
        mViewBinding.tvSubmitWorkPlace.isClickable = false
    }

    private fun updateSubmitBtn() {
        // Example: with codes A and C selected out of A, B and C, the tag becomes "A,C". With none
        // selected, the tag is an empty string rather than null, the view is unclickable and it
        // gets the _trans_25 background.
        val workPlaceCodeList = StringBuilder()
        var isSubmitBtnEnable = false
        if (!cityDataBeanList.isNullOrEmpty()) {
            cityDataBeanList?.forEach { bean ->
                val isSelected = bean.isSelected
                if (isSelected) {
                    isSubmitBtnEnable = true
                    if (workPlaceCodeList.isNotEmpty()) {
                        workPlaceCodeList.append(",")
                    }
                    workPlaceCodeList.append(bean.code)
                }
            }
        }
        mViewBinding.tvSubmitWorkPlace.tag = "$workPlaceCodeList"
        mViewBinding.tvSubmitWorkPlace.isClickable = isSubmitBtnEnable
        mViewBinding.tvSubmitWorkPlace.setBackgroundResource(if (isSubmitBtnEnable) R.drawable.scaffold_bg_fill_01add6_r4dp else R.drawable.scaffold_bg_fill_01add6_r4dp_trans_25)
    }

    fun setCityDataBeanList(cityDataList: List<CityDataBean>?) {
        // A null or empty list returns early, leaving any earlier stored list and adapter data as
        // they were.
        if (cityDataList.isNullOrEmpty()) {
            return
        }
        var finalCityData: List<CityDataBean> = cityDataList.filter { !CityUtils.isProvince(it.code) }
        // the first entry lies under a city rather than a province: keep only that city
        if (finalCityData.isNotEmpty() && finalCityData[0].parentCode?.isNotEmpty() == true) {
            // The whole list collapses to that one entry. Its code is replaced by its parent's
            // code and its name is looked up for that code, which changes the caller's own object.
            if (!CityUtils.isProvince(finalCityData[0].parentCode)) {
                val cityDataBean = finalCityData[0]
                cityDataBean.code = cityDataBean.parentCode
                cityDataBean.name = CityDataRepo.getCityName(cityDataBean.parentCode)
                finalCityData = mutableListOf(cityDataBean)
            }
        }
        if (finalCityData.isNotEmpty()) {
            finalCityData.forEach {
                // Names are refreshed from CityDataRepo for every entry with a non-empty code, and
                // only then are entries whose code is exactly "0" dropped.
                if (it.code?.isNotEmpty() == true) {
                    it.name = CityDataRepo.getCityName(it.code)
                }
            }
            finalCityData = finalCityData.filter { it.code != "0" }
        }

        val finalCityDataList = if (finalCityData.size > 3) {
            // Only the first three entries are kept, so a list of five becomes entries 0 to 2.
            finalCityData.subList(0, 3)
        } else {
            finalCityData
        }
        // The field is assigned before updateSubmitBtn runs, because that method reads the stored
        // list rather than a parameter.
        this.cityDataBeanList = finalCityDataList
        val cityDataBeanList = this.cityDataBeanList
        if (cityDataBeanList != null) {
            cityDataBeanList.forEach {
                it.isSelected = true
            }
            updateSubmitBtn()
            adapter.addNewDataList(cityDataBeanList)
        }
    }
}
