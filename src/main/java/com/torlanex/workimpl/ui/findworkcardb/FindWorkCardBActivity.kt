package com.torlanex.workimpl.ui.findworkcardb

import com.torlanex.workimpl.ui.findworkcard.FindWorkCardActivity

/** 填写工种城市的找活名片（extras: is_back, from, workTypeCity, isHomeCard）：同一个发布找活名片流程。 */
class FindWorkCardBActivity : FindWorkCardActivity()
