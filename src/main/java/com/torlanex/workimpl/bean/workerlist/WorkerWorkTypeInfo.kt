/*
 * Gson-mapped work-type entry read from JSON keys such as code, name and pin_yin. Numeric fields
 * default to 0 and text fields to null, and it implements Serializable.
 */
package com.torlanex.workimpl.bean.workerlist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorkerWorkTypeInfo(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("pin_yin")
    val pinYin: String? = null,
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("precinct_type")
    val precinctType: Int = 0,
    @SerializedName("pid")
    val pid: Int = 0
) : Serializable
