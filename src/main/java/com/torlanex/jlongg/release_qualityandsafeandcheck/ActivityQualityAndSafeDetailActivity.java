package com.torlanex.jlongg.release_qualityandsafeandcheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.main.bean.GroupDiscussionInfo;
import com.torlanex.jlongg.main.bean.MessageBean;

/** A quality or safety record of a group, opened from a message. Callers hand it the extras below; the page shows its title. */
public class ActivityQualityAndSafeDetailActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, MessageBean message, GroupDiscussionInfo info, String billId) {
        Intent intent = new Intent(activity, ActivityQualityAndSafeDetailActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("info", info);
        intent.putExtra("billId", billId);
        activity.startActivity(intent);
    }

    public static void actionStart(Activity activity, MessageBean message, GroupDiscussionInfo info) {
        Intent intent = new Intent(activity, ActivityQualityAndSafeDetailActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("质量安全详情");
        setContentView(title);
    }
}
