package com.torlanex.jlongg.charge.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 确认恢复记工(埋点页 /note/work/recover/confirm)
 */
public class RecoverMonthlyActivity extends AppCompatActivity {
}
