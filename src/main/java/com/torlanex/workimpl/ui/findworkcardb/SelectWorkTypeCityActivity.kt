package com.torlanex.workimpl.ui.findworkcardb

import com.torlanex.workimpl.ui.findworkcard.FindWorkCardActivity

/** 填写工种和城市：同一个发布找活名片流程。 */
class SelectWorkTypeCityActivity : FindWorkCardActivity()
