/*
 * The page's whole content is a single text view titled 记工统计, and no data is loaded.
 */
package com.torlanex.jlongg.account.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /account/record/statistics/list: record statistics list. */
public class RecordStatisticsListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("记工统计");
        setContentView(title);
    }
}
