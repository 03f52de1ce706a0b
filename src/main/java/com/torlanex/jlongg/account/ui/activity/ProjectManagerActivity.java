package com.torlanex.jlongg.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.db.datacenter.entity.ProList;

/**
 * Project settings (wage templates) of one project, opened from the project drawer.
 */
public class ProjectManagerActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, ProList proList) {
        Intent intent = new Intent(activity, ProjectManagerActivity.class);
        intent.putExtra("BEAN", proList);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProList proList = (ProList) getIntent().getSerializableExtra("BEAN");
        TextView view = new TextView(this);
        view.setText(proList == null ? "" : proList.getPro_name());
        setContentView(view);
    }
}
