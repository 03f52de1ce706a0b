package com.torlanex.workimpl.viewmodel

import android.app.Application
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

/** 选择身份页（B 方案） */
class ChooseRolePlanBViewModel(application: Application) : EasyAndroidViewModelKt(application)
