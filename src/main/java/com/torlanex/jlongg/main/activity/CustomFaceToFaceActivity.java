package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 面对面邀请：把邀请链接(带 invite_code/mobid)展示给对面的工友，标题为分享的 codeTitle。
 */
public class CustomFaceToFaceActivity extends AppCompatActivity {

    public static void actionStartActivity(Activity activity, String url, String codeTitle) {
        Intent intent = new Intent(activity, CustomFaceToFaceActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", codeTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        String codeTitle = getIntent().getStringExtra("title");
        title.setText(TextUtils.isEmpty(codeTitle) ? "面对面邀请" : codeTitle);
        TextView link = new TextView(this);
        link.setText(getIntent().getStringExtra("url"));
        root.addView(title);
        root.addView(link);
        setContentView(root);
    }
}
