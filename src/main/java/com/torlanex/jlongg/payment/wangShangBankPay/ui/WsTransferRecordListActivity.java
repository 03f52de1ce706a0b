package com.torlanex.jlongg.payment.wangShangBankPay.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /ws/transfer/record/list: MyBank transfer records (int_parameter), opened after the account is opened. */
public class WsTransferRecordListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("转账记录");
        setContentView(title);
    }
}
