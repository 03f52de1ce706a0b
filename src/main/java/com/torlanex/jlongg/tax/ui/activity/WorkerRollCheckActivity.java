// Stand-in page for the tax pay rolls (个税工资单: a worker's check of his pay roll, a foreman's pay-roll list), a
// part of the larger program of which this one holds only the route /tax/pay_roll and its callers.
package com.torlanex.jlongg.tax.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.torlanex.jlongg.main.activity.PlainPageActivity;

/**
 * 工资条核对(埋点页 /note/bill/salary): route /tax/pay_roll; extras role (1 worker, 2 foreman), wage_id, from_message.
 */
public class WorkerRollCheckActivity extends PlainPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing role defaults to 1, so any value other than 2 gets the worker title 工资条核对.
        int role = getIntent().getIntExtra("role", 1);
        setPage(role == 2 ? "工资单" : "工资条核对");
        addLine("个税工资单不在本程序中，此页只作占位。");
        // from_message is never read. wage_id is read as a String, so an int extra would come back
        // null and no number line would show.
        String wageId = getIntent().getStringExtra("wage_id");
        if (!TextUtils.isEmpty(wageId)) {
            addLine("工资单编号：" + wageId);
        }
    }
}
