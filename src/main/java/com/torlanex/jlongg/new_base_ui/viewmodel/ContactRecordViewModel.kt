package com.torlanex.jlongg.new_base_ui.viewmodel

import android.app.Application
import com.jz.scaffold.keel.viewmodel.EasyAndroidViewModel

/**
 * 联系记录页(两个列表的宿主)
 */
class ContactRecordViewModel(application: Application) : EasyAndroidViewModel(application)
