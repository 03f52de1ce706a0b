/*
 * Serializable worker introduction with nullable fields for voice clip length, path and text.
 */
package com.torlanex.workimpl.bean.worklist

import java.io.Serializable

data class WorkerIntroduce(
    val is_show: Int?,
    val voice_long: Long?,
    val voice_path: String?,
    val introduce: String?
) : Serializable
