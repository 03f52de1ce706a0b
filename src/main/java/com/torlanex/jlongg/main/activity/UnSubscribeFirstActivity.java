package com.torlanex.jlongg.main.activity;

import com.torlanex.userimpl.ui.activity.AccountCancellationActivity;

/** 注销服务, opened from the account settings: the user module's account-cancellation screen. */
public class UnSubscribeFirstActivity extends AccountCancellationActivity {
}
