package com.torlanex.jlongg.main.activity;

import com.torlanex.userimpl.ui.activity.AccountCancellationActivity;

/** 注销服务, opened from the account settings: the user module's account-cancellation screen. */
public class UnSubscribeFirstActivity extends AccountCancellationActivity {

    /** The account settings screen (SetActivity2) passes 40 up and closes, as after a logout. */
    @Override
    protected int getCancelledResultCode() {
        return 40;
    }
}
