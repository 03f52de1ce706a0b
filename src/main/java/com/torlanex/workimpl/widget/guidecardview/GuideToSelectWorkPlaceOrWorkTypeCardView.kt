/*
 * Shows a card where the user picks an expected work city and work type, and opens the publishing
 * screen when tapped. The host pushes data in through setCityDataBeanList and setWorkTypeList.
 * Each setter stores its list in a field and then rewrites its own text field, either as a joined
 * list of names or as a grey placeholder. The click handler reads both fields when it is tapped,
 * so it sends whatever the setters last stored. It wraps them in PublishWorkerCityWorkType, turns
 * that into JSON with JsonProxy and navigates. The view needs an Activity context for that
 * navigation cast.
 */
package com.torlanex.workimpl.widget.guidecardview

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.findworkcard.PublishWorkerCityWorkType
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.ThemeUtils
import com.jz.common.city.CityUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.utils.SpanTextHelper
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkGuideToSelectWorkPlaceOrWorkTypeCardViewLayoutBinding

/**
 * @desc : 引导选择期望工作城市和工种引布局
 */
class GuideToSelectWorkPlaceOrWorkTypeCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private lateinit var mViewBinding: WorkGuideToSelectWorkPlaceOrWorkTypeCardViewLayoutBinding
    private var cityDataBeanList :List<CityDataBean>? = null
    private var workTypeList: List<WorkTypeDto>? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Passing this as the parent attaches the inflated layout directly under this
        // LinearLayoutCompat.
        mViewBinding = WorkGuideToSelectWorkPlaceOrWorkTypeCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
        init()
    }


    private fun init(){
        mViewBinding.tvTitle.text = SpanTextHelper().appendText("Hi，想找份什么样的")
            .appendColor("工作", ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
            .appendText("？好活通来帮你挑选")
            .build()
        // Lists that were never set reach PublishWorkerCityWorkType as null.
        mViewBinding.llRootWorkTypeWorkPlace.setOnClickListener {
            AppMarKEventUtil.initialize().clickButton("/find/work", "引导确定期望工种和期望工作地", 24, "main")
            val publishWorkerCityWorkType = PublishWorkerCityWorkType(cityDataBeanList, workTypeList)
            val requestData = JsonProxy.instance().toJson(publishWorkerCityWorkType)
            // The cast only succeeds when the view was created with an Activity context.
            WorkARouteNavigationUtil.navigationPublishWorkerCardB(context as Activity, 0, 0, requestData, true);
        }

    }

    /**
     * Cities go through a fixed pipeline. Province codes are dropped first, then the first entry
     * may be collapsed to its parent, names are refreshed from CityDataRepo, code "0" entries are
     * removed, and the list is capped at three. Names and codes are written onto the CityDataBean
     * objects the caller passed in.
     */
    fun setCityDataBeanList(cityDataBeanList: List<CityDataBean>?) {
        this.cityDataBeanList = cityDataBeanList
        //过滤掉省，只取市或县
        if (!this.cityDataBeanList.isNullOrEmpty()) {
            this.cityDataBeanList =  this.cityDataBeanList!!.filterNot { CityUtils.isProvince(it.code) }
        }
        if (!this.cityDataBeanList.isNullOrEmpty()) {
            // 第一项的parentCode不为空且不是省时，直接把code设置成parentCode，并只保留这一项
            var cityDataBean = this.cityDataBeanList!![0]
            // If the first remaining entry has a non-province parent, the whole list becomes just
            // that entry, re-coded and renamed as its parent. Every other entry is discarded.
            if (!TextUtils.isEmpty(cityDataBean.parentCode) && !CityUtils.isProvince(cityDataBean.parentCode)) {
                cityDataBean.code = cityDataBean.parentCode
                cityDataBean.name = CityDataRepo.getCityName(cityDataBean.parentCode)
                val cityDataBeanListTemp = mutableListOf<CityDataBean>()
                cityDataBeanListTemp.add(cityDataBean)
                this.cityDataBeanList = cityDataBeanListTemp
            }
        }
        if (!this.cityDataBeanList.isNullOrEmpty()) {
            //名字处理
            this.cityDataBeanList!!.forEach { cityDataBean ->
                if (!TextUtils.isEmpty(cityDataBean.code)) {
                    // Entries with an empty code keep whatever name they already had.
                    cityDataBean.name = CityDataRepo.getCityName(cityDataBean.code)
                }
            }
            this.cityDataBeanList = this.cityDataBeanList!!.filter {  it.code != "0" }
            if (this.cityDataBeanList!!.size>3) {//只取3个
                // The list is shuffled before taking three, so five valid cities give a random
                // three, and repeated calls can show different cities.
                this.cityDataBeanList = this.cityDataBeanList!!.shuffled().take(3)
            }
        }
        updateCityUI()
    }

    private fun updateCityUI() {
        if (!cityDataBeanList.isNullOrEmpty()) {
            val stringBuilder = java.lang.StringBuilder()
            cityDataBeanList!!.forEach { cityDataBean ->
                stringBuilder.append("${if (!TextUtils.isEmpty(cityDataBean.name)) cityDataBean.name else CityDataRepo.getCityName(cityDataBean.code)}")
                stringBuilder.append("、")
            }
            // Each name is followed by "、", so ["A","B"] builds "A、B、" and the substring trims it
            // to "A、B".
            if (stringBuilder.isNotEmpty() && stringBuilder.contains("、")) {
                mViewBinding.etWorkPlace.text = stringBuilder.substring(0, stringBuilder.length - 1)
            } else {
                mViewBinding.etWorkPlace.text = "$stringBuilder"
            }
            // Real values use the darker text colour, while the placeholder below uses the lighter
            // grey.
            mViewBinding.etWorkPlace.setTextColor(ContextCompat.getColor(context,R.color.scaffold_color_333333))
        } else {
            mViewBinding.etWorkPlace.text = "选择城市"
            mViewBinding.etWorkPlace.setTextColor(ContextCompat.getColor(context,R.color.scaffold_color_999999))
        }
    }

    fun setWorkTypeList(workTypeList: List<WorkTypeDto>?) {
        // Work types are stored unfiltered and uncapped, unlike cities.
        this.workTypeList = workTypeList
        updateWorkTypeUI()
    }

    private fun updateWorkTypeUI() {
        if (!workTypeList.isNullOrEmpty()) {
            val stringBuilder = java.lang.StringBuilder()
            workTypeList!!.forEach { workTypeDto ->
                stringBuilder.append("${workTypeDto.name}")
                stringBuilder.append("、")
            }
            // Trims the trailing "、" the same way as the city text, so ["X","Y"] shows "X、Y".
            if (stringBuilder.isNotEmpty() && stringBuilder.contains("、")) {
               mViewBinding.etWorkType.text = stringBuilder.substring(0, stringBuilder.length - 1)
            } else {
                mViewBinding.etWorkType.text = "$stringBuilder"
            }
            mViewBinding.etWorkType.setTextColor(ContextCompat.getColor(context,R.color.scaffold_color_333333))
        } else {
            mViewBinding.etWorkType.text = "选择工种"
            mViewBinding.etWorkType.setTextColor(ContextCompat.getColor(context,R.color.scaffold_color_999999))
        }
    }


}
