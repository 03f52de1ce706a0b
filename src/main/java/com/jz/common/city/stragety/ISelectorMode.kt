package com.jz.common.city.stragety

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.city.CitySelectorParams
import com.jz.common.city.ICitySelectorListener
import com.jz.common.city.bean.CityDataBean
import com.jz.scaffold.edittext.CommonSearchEditTextContainer
import com.jz.scaffold.tagflow.TagFlowLayout
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 城市选择的一种模式（单选 / 多选）
 */
interface ISelectorMode {
    /** "single" / "multiple" / "other_multiple" */
    fun sourceName(): String
    fun onDetachedFromWindow()
    fun initParamsConfig(citySelectorParams: CitySelectorParams?)
    fun setAllCityDataList(cityDataList: List<CityDataBean>)
    fun getAllCityDataList(): CopyOnWriteArrayList<CityDataBean>
    fun bindParentView(parentView: View)
    fun bindTagFlowView(tagFlowView: TagFlowLayout?)
    fun bindSearchCityView(searchCityView: CommonSearchEditTextContainer?, searchCityRv: RecyclerView?)
    fun bindProvinceRv(provinceRv: RecyclerView?)
    fun bindCityRv(cityRv: RecyclerView?)
    fun bindDistrictRv(districtRv: RecyclerView?)
    fun addOnCitySelectorListener(citySelectorListener: ICitySelectorListener?)
    fun getBackPressedCityData()
    fun clearAllSelectedCityData()
    fun getMultipleSelectorCityData()
    fun locateCallback(parentCityCode: String, cityCode: String)
    fun initCitySelectorData()
    fun showVoiceRecognizerDialog()
}
