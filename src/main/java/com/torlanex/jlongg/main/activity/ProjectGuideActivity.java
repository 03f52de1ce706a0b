package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Guide page of the bookkeeping statistics. Extras: title (shown), from (1 = opened from an H5 page).
 */
public class ProjectGuideActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FROM = "from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        content.setText(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(content);
    }
}
