package com.torlanex.jlongg.account.ui.activity.accountManage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /account/manage/multiplewage: 考勤模式 from the account manage page. */
public class MultipleWageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("考勤模式");
        setContentView(title);
    }
}
