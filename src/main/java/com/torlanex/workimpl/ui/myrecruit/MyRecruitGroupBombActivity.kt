/*
 * Works as a redirect: it opens the chat route and finishes at once, so this screen never stays on
 * the back stack.
 */
package com.torlanex.workimpl.ui.myrecruit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 我的群发招工记录（/work_impl/recruit/group_bomb_record）：同一个页面是聊天的群发炸弹记录页
 * （/message/chat/group_bomb，GroupChatBombActivity：有群发的职位及每个职位邀约的工友和回复），本页打开它
 */
class MyRecruitGroupBombActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().build("/message/chat/group_bomb").navigation(this)
        finish()
    }
}
