// Stand-in page for the standard documents (标准资料), a part of the larger program of which this one holds only the
// route /standard/infomation/model and the Mine tab's entry that opens it.
package com.torlanex.jlongg.main.activity.standardinfomation;

import android.os.Bundle;

import com.torlanex.jlongg.main.activity.PlainPageActivity;

/** Route /standard/infomation/model: 标准资料 from the mine page (request code 5). */
public class StandardInformationActivity extends PlainPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("标准资料");
        addLine("标准资料不在本程序中，此页只作占位。");
    }
}
