/*
 * Stores a fallback address under weak_network_url in the jlongg preferences and shows the
 * weak-network dialog. It checks that the content text includes that address, and that tapping the
 * access button dismisses the dialog and starts an ACTION_VIEW intent for exactly that address.
 */
package com.torlanex.jlongg.main.dialog.weaknetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Weak-network notice: it offers the stored fallback address and opens it in the browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class WeakNetworkDialogTest {

    @Test
    public void offersTheStoredAddressAndOpensIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // commit() writes synchronously, so the value is stored before the dialog is built.
        activity.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit()
                .putString("weak_network_url", "http://m2.app.example/").commit();
        WeakNetworkDialog dialog = new WeakNetworkDialog(activity);
        dialog.show();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("http://m2.app.example/"));

        dialog.findViewById(R.id.tv_access_network).performClick();
        assertFalse(dialog.isShowing());
        // Robolectric records the started intent instead of resolving a browser, so it is read
        // from the activity's shadow.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://m2.app.example/", opened.getDataString());
    }
}
