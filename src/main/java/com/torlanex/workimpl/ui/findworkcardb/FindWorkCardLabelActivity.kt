package com.torlanex.workimpl.ui.findworkcardb

import com.torlanex.workimpl.ui.findworkcard.FindWorkCardActivity

/** 极简找活名片（extras: is_back）：同一个发布找活名片流程。 */
class FindWorkCardLabelActivity : FindWorkCardActivity()
