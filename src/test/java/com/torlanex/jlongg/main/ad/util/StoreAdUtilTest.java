/*
 * Checks that StoreAdUtil reports an activation with the install channel to the backend and
 * records it in shared preferences. setUp initialises the data store, starts a stub backend,
 * points ApiManager at it and writes the channel into the package's application meta-data. The
 * test fires the activation report and polls until the IS_ACTIVE flag in the "jlongg" preferences
 * is true. It then asks the stub what activation it received for that channel.
 */
package com.torlanex.jlongg.main.ad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hcs.uclient.utils.SPUtils;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

/** Install reporting: a store channel's activation goes to the server once and is remembered. */
@RunWith(RobolectricTestRunner.class)
public class StoreAdUtilTest {
    /**
     * Stub server that records the activation request. Started in setUp and stopped in tearDown.
     */
    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // The data store is initialised before anything reads or writes stored values.
        DataStoreProxy.instance().init(context);
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "vivo");
        // Sets the meta-data on Robolectric's package info, where a reader of the application
        // meta-data finds the channel.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = meta;
    }

    @After
    public void tearDown() {
        // Clears the override first, so that later requests don't go to a stopped server.
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    @Test
    public void activationOfTheInstallChannelIsReportedAndRemembered() throws Exception {
        StoreAdUtil.UpdaLoadSoreInfo(context, StoreAdUtil.DATATYPE_ACTIVE, null);
        // Polls at most 250 times with 20 ms sleeps, about 5 seconds in all. Each pass idles the
        // main looper so the response callback can run, and the loop ends as soon as the flag is
        // set.
        for (int i = 0; i < 250 && !(boolean) SPUtils.get(context, StoreAdUtil.IS_ACTIVE, false, "jlongg"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue((boolean) SPUtils.get(context, StoreAdUtil.IS_ACTIVE, false, "jlongg"));
        // The stub looks up the activation by channel name. The channel it recorded must be the
        // one put in the meta-data.
        assertEquals("vivo", backend.adActivation("vivo").get("channel").getAsString());
    }
}
