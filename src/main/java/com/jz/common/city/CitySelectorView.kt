package com.jz.common.city

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jz.common.city.adapter.CitySelectorAdapter
import com.jz.common.city.adapter.DistractSelectorAdapter
import com.jz.common.city.adapter.ProvinceSelectorAdapter
import com.jz.common.city.adapter.SearchCityAdapter
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.bean.SearchCityDataBean
import com.jz.common.city.repo.CityDataRepo
import com.jz.common.city.stragety.AbstractSelectorMode
import com.jz.common.city.stragety.MultipleSelectorMode
import com.jz.common.city.stragety.SingleSelectorMode
import com.jz.common.databinding.CommonCitySelectorViewBinding

/**
 * 省 / 市 / 区 三列城市选择，带搜索、定位、已选标签；单选或多选由参数 source 决定
 */
class CitySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CommonCitySelectorViewBinding.inflate(LayoutInflater.from(context), this)
    private var params: CitySelectorParams? = null
    private var mode: AbstractSelectorMode? = null
    private var provinceCode: String? = null

    init {
        listOf(binding.rvProvince, binding.rvCity, binding.rvDistrict, binding.rvSearchCity).forEach {
            it.layoutManager = LinearLayoutManager(context)
        }
        binding.rvProvince.adapter = ProvinceSelectorAdapter()
        binding.rvCity.adapter = CitySelectorAdapter()
        binding.rvDistrict.adapter = DistractSelectorAdapter()
        binding.rvSearchCity.adapter = SearchCityAdapter()
    }

    /** 预设优先展示的省份 */
    fun initProvinceCode(provinceCode: String?) {
        this.provinceCode = provinceCode
    }

    fun initParamsConfig(citySelectorParams: CitySelectorParams?) {
        params = citySelectorParams
    }

    /** 旧配置方式：只带最多可选个数 */
    fun initParamsConfig(citySelectorConfig: ICitySelectorConfig?) {
        val max = citySelectorConfig?.configSelectorMaxNum() ?: 1
        params = CitySelectorParams.build {
            it.selectorMaxNum = max
            it.source = if (max > 1) "multiple" else "single"
        }
    }

    /** 多选时点“确定” */
    fun getMultipleSelectorCityData() {
        mode?.getMultipleSelectorCityData()
    }

    /** 语音输入城市名 */
    fun showVoiceRecognizerDialog() {
        mode?.showVoiceRecognizerDialog()
    }

    /** 返回时交回已选城市 */
    fun getBackPressedCityData() {
        mode?.getBackPressedCityData()
    }

    /** 没有定位权限时弹出定位开关提示 */
    fun openLocation(permContent: String) {
        binding.viewCityLocation.openLocation(permContent)
    }

    fun start(citySelectorListener: ICitySelectorListener?) {
        mode?.onDetachedFromWindow()
        val p = params ?: CitySelectorParams.Builder().build()
        val m: AbstractSelectorMode = if (p.source.startsWith("single")) SingleSelectorMode() else SearchableMultipleMode(p.source)
        mode = m
        m.initParamsConfig(p)
        m.bindParentView(binding.root)
        m.bindTagFlowView(binding.tagFlowSelectedCity)
        m.bindSearchCityView(binding.viewSearchContainer, binding.rvSearchCity)
        m.bindProvinceRv(binding.rvProvince)
        m.bindCityRv(binding.rvCity)
        m.bindDistrictRv(binding.rvDistrict)
        m.addOnCitySelectorListener(citySelectorListener)
        binding.tvCitySelectorTips.visibility = if (p.showSelectorTipsView) VISIBLE else GONE
        binding.viewCityLocation.setOpenLocationTips(p.openLocationTips)
        binding.viewCityLocation.addOnCurrentCityClickListener(p.requiresReturnRelocateData) { info ->
            val city = CityDataRepo.getCityByCityCode(info?.cityCode) ?: return@addOnCurrentCityClickListener
            if (m.sourceName() == "single") {
                citySelectorListener?.selectedCityDataList(mutableListOf(city))
            } else {
                findInTree(m.getAllCityDataList(), city.code)?.let { m.addOrRemoveTagFlowView(it) }
            }
        }
        binding.viewCityLocation.initLocation(false, p.listLevel == 3)
        loadData(m, p)
    }

    private fun loadData(m: AbstractSelectorMode, p: CitySelectorParams) {
        Thread {
            val provinces = CityDataRepo.getAllCityDataList().toMutableList()
            if (p.listLevel != 3) provinces.forEach { province -> province.list?.forEach { it.list = null } }
            if (p.showAllProvinceItem) provinces.add(0, CityDataRepo.initNationalData())
            if (p.showAllCityItem) {
                provinces.forEach { province ->
                    val cities = province.list ?: return@forEach
                    if (cities.size > 1) cities.add(0, allItem(province, "全"))
                }
            }
            if (p.showAllDistrictItem) {
                provinces.forEach { province ->
                    province.list?.forEach { city ->
                        val districts = city.list ?: return@forEach
                        if (districts.size > 1) districts.add(0, allItem(city, "全"))
                    }
                }
            }
            provinceCode?.let { code ->
                provinces.indexOfFirst { it.code == code }.takeIf { it > 0 }?.let { provinces.add(0, provinces.removeAt(it)) }
            }
            post {
                if (mode !== m) return@post
                m.setAllCityDataList(provinces)
                m.initCitySelectorData()
            }
        }.start()
    }

    private fun allItem(parent: CityDataBean, prefix: String) =
        CityDataBean(parent.parentCode, parent.code, prefix + parent.name).apply { fullName = parent.fullName }

    private fun findInTree(list: List<CityDataBean>?, code: String?): CityDataBean? {
        list?.forEach {
            if (it.code == code && it.list.isNullOrEmpty()) return it
            findInTree(it.list, code)?.let { found -> return found }
        }
        return null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mode?.onDetachedFromWindow()
        mode = null
    }

    /** 多选模式下的城市搜索：按名称匹配最末一级城市 */
    private class SearchableMultipleMode(source: String) : MultipleSelectorMode(source) {
        private var lastResult: List<SearchCityDataBean> = emptyList()

        override fun fuzzyQuery(searchCityName: String?, callback: (List<SearchCityDataBean>) -> Unit) {
            lastResult = search(getAllCityDataList(), searchCityName)
            callback(lastResult)
        }

        override fun onSearchCityItemClickListener(position: Int) {
            lastResult.getOrNull(position)?.cityData?.let { addOrRemoveTagFlowView(it) }
        }
    }

    companion object {
        internal fun search(provinces: List<CityDataBean>, keyword: String?): List<SearchCityDataBean> {
            if (keyword.isNullOrBlank()) return emptyList()
            val result = mutableListOf<SearchCityDataBean>()
            fun walk(list: List<CityDataBean>?, path: String) {
                list?.forEach {
                    val show = if (path.isEmpty()) it.name else "$path ${it.name}"
                    if (it.list.isNullOrEmpty() && (it.name.contains(keyword) || it.fullName?.contains(keyword) == true)) {
                        result.add(SearchCityDataBean(show, it))
                    }
                    walk(it.list, show)
                }
            }
            walk(provinces, "")
            return result
        }
    }
}
