package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


/** The evaluations of a user, opened from a system message. Callers hand it the extras below; the page shows its title. */
public class EvaluationDetailActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, String uid, String status) {
        Intent intent = new Intent(activity, EvaluationDetailActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("评价详情");
        setContentView(title);
    }
}
