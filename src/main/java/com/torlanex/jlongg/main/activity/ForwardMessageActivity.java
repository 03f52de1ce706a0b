package com.torlanex.jlongg.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.main.bean.Share;

/**
 * Quick forward of a bill or share into a conversation. Extras: source_type, bill_type, share (Share).
 */
public class ForwardMessageActivity extends AppCompatActivity {

    public static final String EXTRA_SOURCE_TYPE = "source_type";
    public static final String EXTRA_BILL_TYPE = "bill_type";
    public static final String EXTRA_SHARE = "share";

    /** Forwards without a bill type (a link, or a picture in share.getShareFile()). */
    public static void actionStart(Activity activity, String sourceType, Share share) {
        actionStart(activity, sourceType, null, share);
    }

    public static void actionStart(Activity activity, String sourceType, String billType, Share share) {
        Intent intent = new Intent(activity, ForwardMessageActivity.class);
        intent.putExtra(EXTRA_SOURCE_TYPE, sourceType);
        intent.putExtra(EXTRA_BILL_TYPE, billType);
        intent.putExtra(EXTRA_SHARE, share);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        setTitle("发送给");
        Share share = (Share) getIntent().getSerializableExtra(EXTRA_SHARE);
        content.setText(share == null ? "" : share.getTitle());
        setContentView(content);
    }
}
