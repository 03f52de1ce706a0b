package com.torlanex.workimpl.ui.myrecruit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jz.common.utils.CommonH5NavigationUtil

/**
 * 我的群发招工记录（/work_impl/recruit/group_bomb_record）：记录列表由群发炸弹 H5 页展示，本页只负责打开它
 */
class MyRecruitGroupBombActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonH5NavigationUtil.jumpToGroupBombPage()
        finish()
    }
}
