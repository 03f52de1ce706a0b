package com.torlanex.jlongg.main.activity.hotsplash

import android.app.Application
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModelKt

/**
 * View model of the hot-start splash page; the page keeps no data of its own.
 */
class HotSplashViewModel(application: Application) : EasyAndroidViewModelKt(application)
