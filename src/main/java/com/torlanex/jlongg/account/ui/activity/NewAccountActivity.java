package com.torlanex.jlongg.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.account.util.AccountInterstitialAdUtil;

import org.joda.time.DateTime;

/**
 * 新建记工/记账 (route /account/home). Callers hand it: BOOLEAN true or accounts_type 1 for 记账
 * (otherwise 记工), pro_id the project, BEAN the day (DateTime, today when absent) and
 * int_parameter where it was opened from.
 */
public class NewAccountActivity extends AppCompatActivity {

    /** true 记账，false 记工 */
    public boolean isAccount;
    /** the project to record in, "" for none */
    public String proId;
    /** the day to record */
    public DateTime date;
    /** where the page was opened from (int_parameter) */
    public int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isAccount = intent.getBooleanExtra("BOOLEAN", false) || intent.getIntExtra("accounts_type", 0) == 1;
        proId = intent.getStringExtra("pro_id") == null ? "" : intent.getStringExtra("pro_id");
        Object day = intent.getSerializableExtra("BEAN");
        date = day instanceof DateTime ? (DateTime) day : new DateTime();
        from = intent.getIntExtra("int_parameter", 0);
        // binds the interstitial ad switch of the page this one was opened from
        AccountInterstitialAdUtil.handleInterstitialAdSwitch(this);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(isAccount ? "记账" : "记工");
        content.addView(title);
        TextView dayText = new TextView(this);
        dayText.setText(date.toString("yyyy-MM-dd"));
        content.addView(dayText);
        setContentView(content);
    }
}
