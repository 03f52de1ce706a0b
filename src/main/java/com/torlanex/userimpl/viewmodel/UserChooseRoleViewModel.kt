package com.torlanex.userimpl.viewmodel

import android.app.Application
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel

/**
 * 切换身份页的 view model：切换本身由 ChooseRoleUtils 完成，这里只承载页面的加载与提示状态
 */
class UserChooseRoleViewModel(application: Application) : EasyAndroidViewModel(application)
