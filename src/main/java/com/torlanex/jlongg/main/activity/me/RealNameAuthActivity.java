package com.torlanex.jlongg.main.activity.me;

import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.account.util.BookPageUtil;

/**
 * Stand-in page for the real-name (identity) verification service, route /real/name/auth (in_type,
 * wage_id, isWx), from the record tab's 个人实名, the force real-name dialog and the H5 bridge. No
 * identity service is part of this build: the page says so, and verification always answers not
 * verified (未通过).
 */
public class RealNameAuthActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookPageUtil.standIn(this, "实名认证", "实名认证是身份核验服务，此处只是它的替身：不做核验，认证一律不通过。", "认证状态：未认证");
        BookPageUtil.standInForm(this, "身份证号", InputType.TYPE_CLASS_TEXT, "提交认证", "认证未通过：身份核验服务不可用");
    }
}
