package com.torlanex.jlongg.main.dialog;

import android.content.Context;

/**
 * The app module's name for the loading dialog {@link com.torlanex.library.base.dialog.CustomProgress}.
 */
public class CustomProgress extends com.torlanex.library.base.dialog.CustomProgress {

    public CustomProgress(Context context) {
        super(context);
    }
}
