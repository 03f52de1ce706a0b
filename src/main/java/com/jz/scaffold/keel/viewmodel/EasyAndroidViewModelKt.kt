package com.jz.scaffold.keel.viewmodel

import android.app.Application

/** Kotlin flavour of [EasyAndroidViewModel]; coroutines run in the ktx viewModelScope. */
open class EasyAndroidViewModelKt(application: Application) : EasyAndroidViewModel(application)
