// Stand-in page for wage payment and withdrawal to a bank card (工资条详情、余额提现): a payment and bank service, not
// rebuilt here. Nothing is paid out: the page answers unpaid.
package com.torlanex.jlongg.tax.ui.activity;

import android.os.Bundle;

import com.torlanex.jlongg.main.activity.PlainPageActivity;

/**
 * 工资条详情(埋点页 /note/bill/salary/detail): route /pay/detail; extras wage_id (an int from a pay_wage message, a
 * string from the bank-card list), pay_type, bank_card_id, choose.
 */
public class WorkerRollDetailActivity extends PlainPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("工资条详情");
        addLine("工资发放与银行卡提现服务在此不可用，此页只作占位。");
        // Reads through Bundle.get so wage_id shows whether it was put as an int or a String; a
        // launch with no extras gives null.
        Object wageId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("wage_id");
        if (wageId != null) {
            addLine("工资单编号：" + wageId);
        }
        // Added unconditionally after the optional number line, so every launch ends on 未支付;
        // pay_type, bank_card_id and choose are never read.
        addLine("状态：未支付");
    }
}
