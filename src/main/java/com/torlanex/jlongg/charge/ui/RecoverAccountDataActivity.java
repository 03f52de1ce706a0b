package com.torlanex.jlongg.charge.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 恢复记工数据(埋点页 /note/work/recover)
 */
public class RecoverAccountDataActivity extends AppCompatActivity {
}
