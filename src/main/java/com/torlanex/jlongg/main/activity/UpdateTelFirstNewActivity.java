package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** 更换手机号, opened from the account settings (SetActivity2). */
public class UpdateTelFirstNewActivity extends AppCompatActivity {

    /** The request code the account settings screen starts it with. */
    public static final int REQUEST_CODE = 0X0005;

    public static void actionStart(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UpdateTelFirstNewActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("更换手机号");
        setContentView(title);
    }
}
