package com.torlanex.jlongg.main.activity.standardinfomation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /standard/infomation/model: 标准资料 from the mine page (request code 5). */
public class StandardInformationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("标准资料");
        setContentView(title);
    }
}
