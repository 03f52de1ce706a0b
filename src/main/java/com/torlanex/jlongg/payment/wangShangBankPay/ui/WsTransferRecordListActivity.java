/*
 * Builds one fixed page through BookPageUtil.standIn and reads no extras, so int_parameter changes
 * nothing and every visit shows the same 没有已支付的转账 status.
 */
package com.torlanex.jlongg.payment.wangShangBankPay.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.account.util.BookPageUtil;

/**
 * Stand-in page for the MyBank (网商银行) payment service's transfer records, route
 * /ws/transfer/record/list (int_parameter). No payment service is part of this build: the page
 * says so, and nothing was ever paid.
 */
public class WsTransferRecordListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookPageUtil.standIn(this, "转账记录", "网商银行转账是支付服务，此处只是它的替身：不会付款。", "没有已支付的转账");
    }
}
