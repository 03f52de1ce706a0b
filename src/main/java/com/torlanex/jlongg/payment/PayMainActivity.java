/*
 * Builds the page in two BookPageUtil calls: the header first, then an amount form that takes
 * decimal numbers and is given a fixed unpaid reply text.
 */
package com.torlanex.jlongg.payment;

import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.account.util.BookPageUtil;

/**
 * Stand-in page for the transfer (转账) payment service, route /pay/main/ac (BOOLEAN true for a
 * foreman's group), opened from the record tab's 转账. No payment service is part of this build:
 * the page says so, and a transfer always answers unpaid (未支付).
 */
public class PayMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing BOOLEAN extra counts as false, which gives the plain 转账：未支付 status rather than
        // the group one.
        boolean group = getIntent().getBooleanExtra("BOOLEAN", false);
        BookPageUtil.standIn(this, "转账", "转账是支付服务，此处只是它的替身：不会付款，转账一律未支付。",
                group ? "班组转账：未支付" : "转账：未支付");
        BookPageUtil.standInForm(this, "转账金额（元）", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                "转账", "未支付：支付服务不可用，转账没有完成");
    }
}
