package com.torlanex.jlongg.main.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /main/Repository: the page an H5 page's goToView names RepositoryGridViewActivity. */
public class RepositoryGridViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("资料库");
        setContentView(title);
    }
}
