package com.torlanex.jlongg.main.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


/** Confirms a cloud-service order for a group. Callers hand it the extras below; the page shows its title. */
public class ConfirmCloudOrderNewActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, String groupId) {
        Intent intent = new Intent(activity, ConfirmCloudOrderNewActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("确认订单");
        setContentView(title);
    }
}
