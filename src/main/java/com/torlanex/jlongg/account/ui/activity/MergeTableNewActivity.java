package com.torlanex.jlongg.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.main.application.UclientApplication;

/** The attendance table of a project group, opened on a given day. Callers hand it the extras below; the page shows its title. */
public class MergeTableNewActivity extends AppCompatActivity {

    public static void startAction(String pro_id, String pro_name, String group_name, int roleType, boolean isAgent, int year, int month, int day, boolean fromMessage) {
        Activity activity = UclientApplication.getInstance().getTopActivity();
        Intent intent = new Intent(activity != null ? activity : UclientApplication.getInstance(), MergeTableNewActivity.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pro_id", pro_id);
        intent.putExtra("pro_name", pro_name);
        intent.putExtra("group_name", group_name);
        intent.putExtra("roleType", roleType);
        intent.putExtra("isAgent", isAgent);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        intent.putExtra("fromMessage", fromMessage);
        (activity != null ? activity : UclientApplication.getInstance()).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("考勤表");
        setContentView(title);
    }
}
