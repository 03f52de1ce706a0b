// Stand-in page for the evaluations between co-workers of a group project (合作工友评价), a part of the larger program
// (group projects: notices, tasks, logs, quality and safety checks, evaluations) of which this one holds only the
// system message that opens it.
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The evaluations of a user, opened from a system message ("evaluate"): extras uid, status. */
public class EvaluationDetailActivity extends PlainPageActivity {

    public static void actionStart(Activity activity, String uid, String status) {
        Intent intent = new Intent(activity, EvaluationDetailActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("评价详情");
        addLine("班组项目的合作工友评价不在本程序中，此页只作占位。");
    }
}
