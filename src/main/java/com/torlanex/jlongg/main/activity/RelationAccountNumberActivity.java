package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** 关联微信, opened from the account settings (SetActivity2). */
public class RelationAccountNumberActivity extends AppCompatActivity {

    /** The request code the account settings screen starts it with. */
    public static final int REQUEST_CODE = 0X0005;

    public static void actionStart(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RelationAccountNumberActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("关联微信");
        setContentView(title);
    }
}
