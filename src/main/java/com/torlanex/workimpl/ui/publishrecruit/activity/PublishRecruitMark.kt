package com.torlanex.workimpl.ui.publishrecruit.activity

import com.jz.common.meerkat.event.MarkCompatUtil

/** 埋点：打开本页的来源页面 */
fun loadMarkForwardPage(): String = MarkCompatUtil.getForwardPage()
