// Stand-in page for connection recommendations (人脉推荐), a part of the larger program of which this one holds only
// the web page's goToView "connection" that opens it.
package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Connections recommended to the user (人脉推荐).
 */
public class VeinRecommendationActivity extends PlainPageActivity {

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, VeinRecommendationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("人脉推荐");
        addLine("人脉推荐不在本程序中，此页只作占位。");
    }
}
