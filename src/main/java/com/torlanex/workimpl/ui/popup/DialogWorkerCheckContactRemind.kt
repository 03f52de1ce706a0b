package com.torlanex.workimpl.ui.popup

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.jz.worki.aroute.WorkARouteNavigationUtil

/**
 * 找工人：浏览 / 沟通了一定数量的工人后，提醒完善招工信息。
 * type 0 浏览较少、1 浏览较多、2 沟通；count 为浏览或沟通的人数。
 * 展示后记下展示时间，当天不再提醒（浏览类记下 type，较多的一档提醒过后较少的一档也不再出）。
 */
class DialogWorkerCheckContactRemind(context: Context, private val type: Int, private val count: Int) :
    AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setMessage(
            when (type) {
                2 -> "你今天已沟通${count}位工人，完善招工信息，更多合适的工人会主动联系你"
                1 -> "你今天已浏览${count}位工人，完善招工信息，为你推荐更合适的工人"
                else -> "你今天浏览了${count}位工人，完善招工信息，合适的工人更快找到你"
            }
        )
        setButton(BUTTON_POSITIVE, "去完善") { _, _ -> WorkARouteNavigationUtil.navigationMyPublishRecruitActivity() }
        setButton(BUTTON_NEGATIVE, "知道了") { _, _ -> }
        super.onCreate(savedInstanceState)
    }

    override fun show() {
        super.show()
        if (type == 2) {
            SPCompatUtils.saveContactWorkerCountDialogShowTime()
        } else {
            SPCompatUtils.saveBrowseWorkerCountDialogShowTime(type)
        }
    }
}
