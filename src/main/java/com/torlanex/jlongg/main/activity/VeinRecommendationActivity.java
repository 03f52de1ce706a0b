package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Connections recommended to the user (人脉推荐).
 */
public class VeinRecommendationActivity extends AppCompatActivity {

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, VeinRecommendationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        setTitle("人脉推荐");
        content.setText("人脉推荐");
        setContentView(content);
    }
}
