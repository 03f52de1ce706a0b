package com.torlanex.jlongg.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /pay/main/ac: 转账 from the record page (BOOLEAN true for a foreman's group). */
public class PayMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("转账");
        setContentView(title);
    }
}
