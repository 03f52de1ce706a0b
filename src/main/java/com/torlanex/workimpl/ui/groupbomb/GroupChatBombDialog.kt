/*
 * Builds and shows a platform AlertDialog with only a title and one button that dismisses it.
 */
package com.torlanex.workimpl.ui.groupbomb

import android.app.AlertDialog
import android.content.Context

/**
 * 群发炸弹说明弹窗（设置页底部“群发炸弹”入口）
 */
class GroupChatBombDialog(private val context: Context) {
    fun show() {
        AlertDialog.Builder(context)
            .setTitle("群发炸弹")
            .setPositiveButton("知道了", null)
            .show()
    }
}
