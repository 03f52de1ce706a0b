package com.torlanex.jlongg.account.ui.activity.accountManage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /account/manage/person/remarkhome: a member's remark (BEAN, int_parameter, group_id), from the member list. */
public class PersonRemarkHomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("设置备注");
        setContentView(title);
    }
}
