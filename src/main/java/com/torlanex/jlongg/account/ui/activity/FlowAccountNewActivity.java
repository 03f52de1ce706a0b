package com.torlanex.jlongg.account.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 记工流水(埋点页 /note/work/history)
 */
public class FlowAccountNewActivity extends AppCompatActivity {
}
