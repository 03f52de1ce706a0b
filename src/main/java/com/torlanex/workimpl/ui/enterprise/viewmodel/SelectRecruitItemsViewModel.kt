package com.torlanex.workimpl.ui.enterprise.viewmodel

import android.app.Application
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

/** 企业专区道具选择页：页面只做跳转，不请求数据 */
class SelectRecruitItemsViewModel(application: Application) : EasyAndroidViewModelKt(application)
