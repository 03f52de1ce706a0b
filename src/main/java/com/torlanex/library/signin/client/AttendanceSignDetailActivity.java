package com.torlanex.library.signin.client;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /signin_client/attendance_sign_detail: a sign-in's detail (INT the sign id), from a chat sign-in message. */
public class AttendanceSignDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("签到详情");
        setContentView(title);
    }
}
