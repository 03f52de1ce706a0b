package com.torlanex.jlongg.account.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /account/life/home_list: the personal ledger. */
public class LifeHomeListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("个人账本");
        setContentView(title);
    }
}
