package com.torlanex.jlongg.work.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 选择工种
 */
public class SelectWorkerActivity extends AppCompatActivity {

    /** true 找活名片的工种(单选)，false 招工的工种 */
    public boolean isSingle;
}
