package com.torlanex.jlongg.main.msg;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chat screen.
 */
public abstract class NewMsgBaseActivity extends AppCompatActivity {

    /** A call tip dialog is showing, so message rows open no second one. */
    public boolean isShowDialog;
}
