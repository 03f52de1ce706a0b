package com.torlanex.jlongg.payment.wangShangBankPay.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Routes /pay/wspaymentmain and /pay/wangshang/main: the MyBank (网商) pay main page (scene). */
public class WsPaymentMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("网商银行");
        setContentView(title);
    }
}
