package com.torlanex.jlongg.work.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 地图选点(埋点页 /map/location)
 */
public class FindMapActivity extends AppCompatActivity {
}
