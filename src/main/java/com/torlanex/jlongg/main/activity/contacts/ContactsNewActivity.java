package com.torlanex.jlongg.main.activity.contacts;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Contacts screen, routes /message/contacts and (as ContactsActivity) /message/Contacts: nothing in the tree opens it. */
public class ContactsNewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("通讯录");
        setContentView(title);
    }
}
