package com.library.signinretrosign;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Route /signin_retrosign/sign_in_tab1: signing in for a group (BEAN1 a LaborGroupInfo), from a push. */
public class SignInTabActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("签到");
        setContentView(title);
    }
}
