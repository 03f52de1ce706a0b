package com.torlanex.workimpl.ui.publishrecruit.fragemt

import android.app.AlertDialog
import android.content.Context
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.CityDataRepo

/**
 * 企业招工选择省市区：依次选省、市、区（没有下一级时即结束），
 * 结果的 code 为最后选中一级的城市编码。
 */
internal class EnterpriseRecruitChooseAreaDialog(private val context: Context) {

    data class Area(
        val province: String,
        val city: String,
        val area: String,
        val code: String,
    )

    fun showDialog(onSelected: (Area) -> Unit) {
        choose("选择省份", CityDataRepo.getAllCityDataList()) { province ->
            choose("选择城市", province.list.orEmpty()) { city ->
                val areas = city.list.orEmpty()
                if (areas.isEmpty()) {
                    onSelected(Area(province.name ?: "", city.name ?: "", "", city.code ?: ""))
                } else {
                    choose("选择区县", areas) { area ->
                        onSelected(Area(province.name ?: "", city.name ?: "", area.name ?: "", area.code ?: ""))
                    }
                }
            }
        }
    }

    private fun choose(title: String, list: List<CityDataBean>, next: (CityDataBean) -> Unit) {
        if (list.isEmpty()) return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(list.map { it.name ?: "" }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                next(list[which])
            }
            .show()
    }
}
