// Stand-in page for restoring deleted work records (恢复记工数据), a part of the larger program of which this one holds
// only the route /recover/data and its caller (account management).
package com.torlanex.jlongg.charge.ui;

import android.os.Bundle;

import com.torlanex.jlongg.main.activity.PlainPageActivity;

/**
 * 恢复记工数据(埋点页 /note/work/recover): route /recover/data, extra group_id.
 */
public class RecoverAccountDataActivity extends PlainPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base page exists before setPage and addLine add the
        // title and the single fixed line of text.
        super.onCreate(savedInstanceState);
        setPage("恢复记工数据");
        addLine("记工数据恢复不在本程序中，此页只作占位。");
    }
}
