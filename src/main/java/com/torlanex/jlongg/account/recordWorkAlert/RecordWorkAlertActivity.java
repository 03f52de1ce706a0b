package com.torlanex.jlongg.account.recordWorkAlert;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /account/manage/recordworkalert: the record-work reminder (BEAN the saved SwitchInfoBean), from the account manage page. */
public class RecordWorkAlertActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("记工提醒");
        setContentView(title);
    }
}
