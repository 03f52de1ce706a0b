package com.torlanex.jlongg.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /activity/photozoonm: nothing in the tree opens it. */
public class PhotoZoomActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("查看图片");
        setContentView(title);
    }
}
