/*
 * Reads the SwitchInfoBean extra "BEAN" and passes BookPageUtil a title, a fixed message and a
 * status line. The status reads set only when the bean is present and its is_used is exactly 1.
 */
package com.torlanex.jlongg.account.recordWorkAlert;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.account.util.BookPageUtil;

/**
 * Route /account/manage/recordworkalert: the record-work reminder (BEAN the saved SwitchInfoBean),
 * from the account management page. This build holds nothing of the reminder but its switch state:
 * the page shows that state and says what it stands in for.
 */
public class RecordWorkAlertActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be missing; a null bean counts as not set.
        SwitchInfoBean bean = (SwitchInfoBean) getIntent().getSerializableExtra("BEAN");
        BookPageUtil.standIn(this, "记工提醒", "每日记工提醒不在此版本中，此页只代替它的位置。",
                bean != null && bean.getIs_used() == 1 ? "记工提醒：已设置" : "记工提醒：未设置");
    }
}
