package com.torlanex.userimpl.ui.activity;

import com.torlanex.jlongg.main.activity.SetActivity2;

/**
 * 账号设置页的路由入口(/user_impl/set/page)：与 {@link SetActivity2} 是同一个页面。
 */
public class UserSetActivity extends SetActivity2 {
}
