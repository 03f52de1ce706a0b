// Stand-in for the watermark camera page (com.jigongjia.library_watermark_camera): a plain page
// with no camera, kept so callers can open it and recognise it in the activity stack.
// Written from this project's callers.
package com.jigongjia.library_watermark_camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class WorkWatermarkCameraActivity extends FragmentActivity {
    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_PRO_ID = "pro_id";
    public static final String EXTRA_FROM_GROUP = "from_group";

    public static void start(Context context, String groupId, String proId, boolean fromGroup) {
        Intent intent = new Intent(context, WorkWatermarkCameraActivity.class)
                .putExtra(EXTRA_GROUP_ID, groupId)
                .putExtra(EXTRA_PRO_ID, proId)
                .putExtra(EXTRA_FROM_GROUP, fromGroup);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("相机不可用");
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
