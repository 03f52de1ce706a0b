/*
 * Shows a city picker for a web page and returns the choice as JSON. The payload is parsed into
 * CitySelectedBean, and its expectaddr codes preselect the dialog. A non-empty selection is sent
 * back as a result list of cityname and citycode entries. The dialog is built once and reused, so
 * the limits and flags from the first request persist, while selectedCityCodeList is rebuilt on
 * every call and shared with the listener.
 */
package com.jz.common.webview.nativefunc

import androidx.collection.ArrayMap
import com.jz.basic.json.JsonProxy
import com.jz.common.city.CitySelectorDialog
import com.jz.common.city.CitySelectorParams
import com.jz.common.city.ICitySelectorListener
import com.jz.common.city.bean.CityDataBean
import com.jz.common.webview.nativefunc.bean.CitySelectedBean

class SelectCityJsBridge : AbstractJsBridge() {

    private var citySelectorDialog: CitySelectorDialog? = null
    /**
     * The listener reads this list as the preselected codes, and each confirmed selection replaces
     * it with the user's picks.
     */
    private val selectedCityCodeList = mutableListOf<String>()

    override fun handleJsBridge(data: String?, jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?) {
        if (data.isNullOrEmpty()) return
        if (activity == null) return
        val citySelectedBean = JsonProxy.instance().fromJson(data, CitySelectedBean::class.java)
        showCitySelector(citySelectedBean, jsFuncCallback)
    }

    private fun showCitySelector(citySelectedBean: CitySelectedBean, jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?) {
        // 构造地址列表
        selectedCityCodeList.clear()
        citySelectedBean.expectaddr?.forEach {
            selectedCityCodeList.add(it.citycode)
        }

        // 初始化地址选择弹窗
        if (citySelectorDialog == null) {
            citySelectorDialog = CitySelectorDialog(activity!!)
            citySelectorDialog?.configCitySelectorParams(
                CitySelectorParams.Builder().apply {
                    // Cities get the total limit minus two province slots; for example, max 5
                    // gives a city limit of 3, a province limit of 2 and an overall limit of 5.
                    selectorCityMaxNum = citySelectedBean.max - 2
                    selectorProvinceMaxNum = 2
                    listLevel = 2
                    // Each page flag maps one level up: area to district, province to city,
                    // country to province.
                    showAllDistrictItem = citySelectedBean.showAllArea
                    showAllCityItem = citySelectedBean.showAllProvince
                    showAllProvinceItem = citySelectedBean.showAllCountry
                    selectorMaxNum = citySelectedBean.max
                }.build()
            )
        }

        // 选择地址
        citySelectorDialog?.showCitySelector(object : ICitySelectorListener{
            override fun lastSelectedCityCodes(): MutableList<String> {
                return selectedCityCodeList
            }

            override fun configReachedSelectorMaxNumTips() {
            }

            override fun selectedCityDataList(cityDataList: MutableList<CityDataBean>) {
                // An empty selection leaves the dialog open and sends nothing to the page.
                if (cityDataList.isNotEmpty()) {
                    selectedCityCodeList.clear()
                    val listExpectaddr = arrayListOf<CitySelectedBean.CityInfo>()
                    cityDataList.forEach {
                        selectedCityCodeList.add(it.code)
                        listExpectaddr.add(CitySelectedBean.CityInfo().apply {
                            cityname = it.name
                            citycode = it.code
                        })
                    }

                    citySelectorDialog?.dismiss()

                    // js回调
                    val map = ArrayMap<String, Any?>()
                    map["result"] = listExpectaddr
                    jsFuncCallback?.onCallback(JsonProxy.instance().toJson(map))
                }
            }
        })
    }
}
