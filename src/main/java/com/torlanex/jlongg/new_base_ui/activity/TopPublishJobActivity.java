package com.torlanex.jlongg.new_base_ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /top/publish/job: 加急记录 from the worker sticky page. */
public class TopPublishJobActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("加急记录");
        setContentView(title);
    }
}
