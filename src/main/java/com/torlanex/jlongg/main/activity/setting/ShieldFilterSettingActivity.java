package com.torlanex.jlongg.main.activity.setting;

/** Route /setting/shield_filter_activity: the shield/filter settings screen of the user module. */
public class ShieldFilterSettingActivity extends com.torlanex.userimpl.ui.activity.ShieldFilterSettingActivity {
}
