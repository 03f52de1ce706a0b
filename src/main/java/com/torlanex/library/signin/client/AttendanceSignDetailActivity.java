// Stand-in page for a sign-in's detail (考勤签到), a part of the larger program of which this one holds only the route
// /signin_client/attendance_sign_detail and the chat's sign-in message that opens it.
package com.torlanex.library.signin.client;

import android.os.Bundle;

import com.torlanex.jlongg.main.activity.PlainPageActivity;

/** Route /signin_client/attendance_sign_detail: a sign-in's detail (INT the sign id), from a chat sign-in message. */
public class AttendanceSignDetailActivity extends PlainPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is fetched; the page only reflects its intent extras.
        setPage("签到详情");
        addLine("考勤签到不在本程序中，此页只作占位。");
        // The id is read as Serializable, so any value under INT prints through its toString;
        // without the extra no id line is added.
        Object signId = getIntent().getSerializableExtra("INT");
        if (signId != null) {
            addLine("签到编号：" + signId);
        }
    }
}
