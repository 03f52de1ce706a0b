package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's own QR code card: name and head picture of the user.
 */
public class MyScanQrCodeActivity extends AppCompatActivity {

    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_HEAD_PIC = "head_pic";

    public static void actionStart(Activity activity, String name, String headPic) {
        Intent intent = new Intent(activity, MyScanQrCodeActivity.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_HEAD_PIC, headPic);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        setTitle("我的二维码");
        content.setText(getIntent().getStringExtra(EXTRA_NAME));
        setContentView(content);
    }
}
