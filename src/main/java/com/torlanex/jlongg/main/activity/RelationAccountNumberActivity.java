// Stand-in page for linking a WeChat account to receive recruitment notices (关联微信): the WeChat service is not
// rebuilt here, so the account is never linked from this page.
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** 关联微信, opened from the account settings (SetActivity2). */
public class RelationAccountNumberActivity extends PlainPageActivity {

    /** The request code the account settings screen starts it with. */
    public static final int REQUEST_CODE = 0X0005;

    public static void actionStart(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RelationAccountNumberActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("关联微信");
        addLine("微信服务在此不可用，此页只作占位。");
        addLine("状态：未关联微信");
    }
}
