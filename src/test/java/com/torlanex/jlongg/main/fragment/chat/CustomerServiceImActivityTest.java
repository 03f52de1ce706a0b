/*
 * Starts customer service with the forward page /find/work and checks that the started intent
 * targets the chat activity. It then builds that activity from the same intent and reads the URL
 * its WebView last loaded. Robolectric shadows record both the started intent and the loaded URL,
 * so nothing is rendered.
 */
package com.torlanex.jlongg.main.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Customer-service web chat: opened with the page the user came from, which the chat page loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class CustomerServiceImActivityTest {

    @Test
    public void opensTheServicePageWithTheForwardPage() {
        CustomerServiceUtil.startCustomerService(CustomerServiceUtil.getParameterData("/find/work"));
        // The application shadow queues started intents, and this takes the first, which the
        // utility call above must have produced.
        Intent started = shadowOf(ApplicationProvider.<UclientApplication>getApplicationContext()).getNextStartedActivity();
        assertEquals(CustomerServiceImActivity.class.getName(), started.getComponent().getClassName());

        CustomerServiceImActivity activity = Robolectric.buildActivity(CustomerServiceImActivity.class, started).setup().get();
        Uri loaded = Uri.parse(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // The loaded URL is the assertion message, so a failure shows what was actually loaded.
        assertTrue(loaded.toString(), loaded.toString().startsWith(CustomerServiceUtil.CUSTOMER_SERVICE_URL));
        // getQueryParameter decodes the value, so a percent-encoded /find/work still matches.
        assertEquals("/find/work", loaded.getQueryParameter("forward"));
    }
}
