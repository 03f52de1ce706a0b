package com.torlanex.jlongg.icons

import androidx.annotation.DrawableRes

/** 一个图标：资源 id、资源名、尺寸（宽x高 px） */
data class IconsBean(@DrawableRes val resId: Int, val fileName: String, val sizeInfo: String)
