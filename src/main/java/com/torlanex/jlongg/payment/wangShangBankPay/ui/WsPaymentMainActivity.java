/*
 * Makes the same two BookPageUtil calls as the plain transfer page but reads no extras, so the
 * scene a route passes changes nothing on screen.
 */
package com.torlanex.jlongg.payment.wangShangBankPay.ui;

import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.account.util.BookPageUtil;

/**
 * Stand-in page for the MyBank (网商银行) payment service, routes /pay/wspaymentmain and
 * /pay/wangshang/main (scene). No payment service is part of this build: the page says so, and
 * a transfer always answers unpaid (未支付).
 */
public class WsPaymentMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookPageUtil.standIn(this, "网商银行", "网商银行转账是支付服务，此处只是它的替身：不会付款，转账一律未支付。", "转账：未支付");
        // The amount field accepts decimal numbers, and the form is handed a fixed unpaid reply
        // text.
        BookPageUtil.standInForm(this, "转账金额（元）", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                "转账", "未支付：支付服务不可用，转账没有完成");
    }
}
