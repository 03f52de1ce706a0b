/*
 * Bottom-sheet city picker that wraps a city selector view placed in the sheet's title-bar root.
 * Callers configure it first (a preset province and the selection params), then call
 * showCitySelector, which starts the selector with a listener and shows the sheet. The close
 * button runs cancelCallBackEvent and then dismisses; the confirm button asks the selector view
 * for its multi-selection. The title and the confirm button change with the maximum selection
 * count, and the sheet height is forced to 88% of the screen height on every start.
 */
package com.jz.common.city

import android.content.Context
import android.content.Intent
import android.view.View
import com.jz.basic.tools.DisplayUtils
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.city.bean.CityDataBean
import com.jz.common.R
import com.jz.common.databinding.CommonDialogCitySelectorBinding
import com.jz.scaffold.popup.bottomsheet.SnakeSheetDialog
import com.jz.scaffold.textview.setTextBoldDefault

/**
 * 城市筛选器
 */
class CitySelectorDialog(context: Context) : SnakeSheetDialog(context) {

    /**
     * In this class it is invoked only from the close button, just before dismiss.
     */
    var cancelCallBackEvent: (() -> Unit)? = null

    /**
     * Inflated with attachToRoot set to true, so the selector layout is added directly under the
     * base sheet's title-bar root.
     */
    private val mBinding: CommonDialogCitySelectorBinding =
        CommonDialogCitySelectorBinding.inflate(layoutInflater, mTopTitleBarBinding.root, true)

    private fun setDefaultHeight() {
        // For example, a 2000px-high screen gives 1760px.
        val dialogHeight = (DisplayUtils.getScreenHeight(context) * 0.88).toInt()
        this.findViewById<View>(com.jz.common.R.id.design_bottom_sheet)?.layoutParams?.height = dialogHeight
        // The peek height matches the sheet height, so the collapsed sheet already shows the full
        // 88% height.
        behavior.setPeekHeight(dialogHeight, true)
    }

    init {
        topTitleBarBinding.tvTopTitle.setTextColor(context.resources.getColor(R.color.scaffold_color_000000))
        topTitleBarBinding.btTopEnd.setTextColor(context.resources.getColor(R.color.scaffold_color_000000))
        topTitleBarBinding.btTopStart.setTextColor(context.resources.getColor(R.color.scaffold_color_999999))
        topTitleBarBinding.rvContentTop.setBackgroundResource(R.drawable.scaffold_bg_fill_ffffff_top_r14dp)
        topTitleBarBinding.btTopEnd.setTextBoldDefault()
        topTitleBarBinding.tvTopTitle.setTextBoldDefault()
        topTitleBarBinding.btTopStart.setTextToView("关闭")
        topTitleBarBinding.btTopStart.setOnClickListener {
            cancelCallBackEvent?.invoke()
            dismiss()
        }
        topTitleBarBinding.btTopEnd.setOnClickListener {
            // Confirm only asks the selector to gather its multi-selection; this handler does not
            // dismiss the dialog.
            mBinding.viewCitySelector.getMultipleSelectorCityData()
        }
    }

    override fun onStart() {
        super.onStart()
        // The height is applied on every start, so it is set again each time the dialog is shown.
        setDefaultHeight()
    }

    /**
     *预设省份code
     */
    fun configProvinceCode(provinceCode: String?) {
        mBinding.viewCitySelector.initProvinceCode(provinceCode)
    }

    /**
     * 配置城市选择器
     */
    fun configCitySelectorParams(citySelectorParams: CitySelectorParams?) {
        mBinding.viewCitySelector.initParamsConfig(citySelectorParams)
        // Null params count as 0, so null and a max of 1 both give the single-select title with an
        // empty, disabled confirm button. A max of 5 gives the title ending in 最多5个 and an enabled
        // 确定 button.
        val maxNum = citySelectorParams?.selectorMaxNum ?: 0
        topTitleBarBinding.tvTopTitle.text = when {
            maxNum <= 1 -> {
                topTitleBarBinding.btTopEnd.text = ""
                topTitleBarBinding.btTopEnd.isEnabled = false
                "选择城市"
            }
            else -> {
                topTitleBarBinding.btTopEnd.text = "确定"
                topTitleBarBinding.btTopEnd.isEnabled = true
                "选择城市(最多${maxNum}个)"
            }
        }
    }

    /**
     * 配置城市选择器
     */
    @Deprecated(message = "不推荐使用", replaceWith = ReplaceWith("", "configCitySelectorParams(citySelectorParams: CitySelectorParams?)"))
    fun configCitySelectorParams(citySelectorConfig: ICitySelectorConfig?) {
        mBinding.viewCitySelector.initParamsConfig(citySelectorConfig)
        // The title and button logic match the other overload, but the max comes from
        // configSelectorMaxNum().
        val maxNum = citySelectorConfig?.configSelectorMaxNum() ?: 0
        topTitleBarBinding.tvTopTitle.text = when {
            maxNum <= 1 -> {
                topTitleBarBinding.btTopEnd.text = ""
                topTitleBarBinding.btTopEnd.isEnabled = false
                "选择城市"
            }
            else -> {
                topTitleBarBinding.btTopEnd.text = "确定"
                topTitleBarBinding.btTopEnd.isEnabled = true
                "选择城市(最多${maxNum}个)"
            }
        }
    }

    fun showCitySelector(citySelectorListener: ICitySelectorListener?) {
        // The selector is restarted with the given listener on every call, while show() runs only
        // if the dialog is not already visible.
        mBinding.viewCitySelector.start(citySelectorListener)
        if (!isShowing) show()
    }

    /**
     * 选择城市，选中的第一个城市以地址实体回调后关闭弹窗
     */
    fun showCitySelector(callBack: (RxBusAddressBean?, Intent?) -> Unit) {
        showCitySelector(object : ICitySelectorListener {
            override fun selectedCityDataList(cityDataList: MutableList<CityDataBean>) {
                // Only the first selected city is used; an empty list gives a null address.
                val address = cityDataList.firstOrNull()?.let {
                    RxBusAddressBean().apply {
                        adCode = it.code
                        adName = it.name
                        // Prefers fullName and falls back to name when fullName is null.
                        name = it.fullName ?: it.name
                        snippet = it.poiName
                        // Missing or unparseable coordinates become 0.0.
                        latitude = it.latitude?.toDoubleOrNull() ?: 0.0
                        longitude = it.longitude?.toDoubleOrNull() ?: 0.0
                    }
                }
                // The Intent argument is always null here, and the dialog closes after the
                // callback whether or not a city was chosen.
                callBack(address, null)
                dismiss()
            }
        })
    }
}
