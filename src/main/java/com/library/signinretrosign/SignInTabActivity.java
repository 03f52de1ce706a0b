// Stand-in page for attendance sign-in (考勤签到), a part of the larger program of which this one holds only the
// route /signin_retrosign/sign_in_tab1 and the push that opens it.
package com.library.signinretrosign;

import android.os.Bundle;

import com.library.signinretrosign.bean.LaborGroupInfo;
import com.torlanex.jlongg.main.activity.PlainPageActivity;

/** Route /signin_retrosign/sign_in_tab1: signing in for a group (BEAN1 a LaborGroupInfo), from a push. */
public class SignInTabActivity extends PlainPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("签到");
        addLine("考勤签到不在本程序中，此页只作占位。");
        // A missing BEAN1 extra yields null here, and then the page shows only the title and the
        // notice line.
        LaborGroupInfo group = (LaborGroupInfo) getIntent().getSerializableExtra("BEAN1");
        // The group line is added only when both the group and its group_id are present; the other
        // LaborGroupInfo fields are not shown.
        if (group != null && group.getGroup_id() != null) {
            addLine("班组：" + group.getGroup_id());
        }
    }
}
