package com.jz.common.city.stragety

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jz.common.R
import com.jz.common.city.bean.CityDataBean
import com.jz.common.voice.dialog.VoiceRecognizerDialogHelper
import com.jz.scaffold.edittext.CommonSearchEditTextContainer

/**
 * 城市选择模式的公共工具：已选标签、排序、语音搜索城市
 */
object SelectorModeHelper {

    private var paramsHelper: CitySelectorParamsHelper? = null
    private var voiceHelper: VoiceRecognizerDialogHelper? = null

    fun setCitySelectorParamsHelper(helper: CitySelectorParamsHelper?) {
        paramsHelper = helper
    }

    private fun findEditText(view: View?): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** 页面关闭时释放 */
    fun release(context: Context?) {
        voiceHelper?.dismissVoiceRecognizerDialog()
        voiceHelper = null
        paramsHelper = null
    }

    /** 清除搜索框缓存的关键字（切换账号等场景） */
    @JvmStatic
    fun clearSearchCityNameCache() {
        AbstractSelectorMode.cacheSearchCityName("")
    }

    /** 按上次选择的顺序排列已选城市，上次没有的排在后面 */
    fun sortSelectedItemList(selectedItemList: MutableList<CityDataBean>, historyCodes: List<String>) {
        val distinct = selectedItemList.distinctBy { it.code }
        selectedItemList.clear()
        selectedItemList.addAll(distinct.sortedBy { historyCodes.indexOf(it.code).let { i -> if (i < 0) Int.MAX_VALUE else i } })
    }

    /** 已选城市的标签（内含 R.id.tv_selected_city） */
    fun getItemTagFlowView(context: Context): View {
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            id = R.id.tv_selected_city
            textSize = 13f
            setPadding((10 * density).toInt(), (5 * density).toInt(), (10 * density).toInt(), (5 * density).toInt())
            background = GradientDrawable().apply {
                setColor(0xFFF2F8FF.toInt())
                cornerRadius = 4 * density
            }
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 0, (8 * density).toInt(), (8 * density).toInt())
            }
        }
    }

    /** 语音说出城市，识别结果的第一个城市名填入搜索框 */
    fun showVoicePopup(
        context: Context,
        searchView: CommonSearchEditTextContainer?,
        historySelectedCityCodes: List<String>,
    ) {
        val activity = context as? FragmentActivity ?: return
        val helper = voiceHelper ?: VoiceRecognizerDialogHelper(activity).also { voiceHelper = it }
        helper.showVoiceRecognizerDialog("例如：深圳", isAllLevel = paramsHelper?.getShowListLevel() == 3) { result ->
            val city = result.cityList?.firstOrNull()?.name
            if (city.isNullOrEmpty()) {
                helper.showRecognitionFailedUIStatus()
                return@showVoiceRecognizerDialog
            }
            helper.dismissVoiceRecognizerDialog()
            findEditText(searchView)?.apply {
                setText(city)
                setSelection(text.length)
                requestFocus()
            }
        }
    }
}
