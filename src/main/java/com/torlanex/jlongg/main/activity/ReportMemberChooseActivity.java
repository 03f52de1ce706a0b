package com.torlanex.jlongg.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /message/ReportMemberChoose: nothing in the tree opens it. */
public class ReportMemberChooseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("选择举报成员");
        setContentView(title);
    }
}
