package com.torlanex.jlongg.map;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 选择地址
 */
public class NewAddressSelectActivity extends AppCompatActivity {
}
