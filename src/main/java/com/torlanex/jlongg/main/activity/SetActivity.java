package com.torlanex.jlongg.main.activity;

/**
 * 设置: the account settings page under its older name (SetActivity2, route /my/set).
 */
public class SetActivity extends SetActivity2 {
}
