/*
 * Shows only a plain text view titled PDF预览, built in code; it reads no intent extras and no
 * layout resource, and it renders no file.
 */
package com.torlanex.jlongg.main.activity.standardinfomation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /activity/prepdf: nothing in the tree opens it. */
public class PreViewPdfActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("PDF预览");
        setContentView(title);
    }
}
