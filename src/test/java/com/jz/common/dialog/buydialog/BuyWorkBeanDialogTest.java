/*
 * Starts a local Backend stub and points ApiManager at it. It logs a user in through the stub's
 * verification-code routes and stores the token where the app reads it. It then seeds one package
 * and one pay type, opens BuyWorkBeanDialog and taps buy. The pay callback must report exactly one
 * failure and no success while the sheet stays open. tearDown clears the base URL override before
 * stopping the stub, so no request goes to a stopped server.
 */
package com.jz.common.dialog.buydialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.common.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Buy work beans: the sheet offers the server's packages, and paying ends unpaid (failure path). */
@RunWith(RobolectricTestRunner.class)
public class BuyWorkBeanDialogTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        // Port 0 lets the stub take any free port, and its base URL serves both the app and the
        // test's own requests.
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * Sends raw JSON to the stub over HttpURLConnection, bypassing the app's network layer, and
     * parses the whole response body as one JSON object.
     */
    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds, idling the main looper each round, and
     * returns silently on timeout.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void payingForAPackageEndsUnpaid() throws Exception {
        // a logged-in user
        post("service/auth/vcode", "{\"telph\":\"13800000001\"}");
        // The code is requested first, read back through the stub's debug route, and then
        // exchanged for a token.
        String code = post("debug/vcode", "{\"telph\":\"13800000001\"}").getAsJsonObject("data").get("code").getAsString();
        String token = post("v2/signup/login", "{\"telph\":\"13800000001\",\"vcode\":\"" + code + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        // commit() writes synchronously, so the token is stored before the dialog makes its first
        // request.
        app.getSharedPreferences("jlongg", Context.MODE_PRIVATE).edit().putString("TOKEN", token).commit();
        post("debug/payment/packages", "{\"list\":[{\"id\":3,\"price\":\"19.90\",\"price_origin\":\"19.90\","
                + "\"package_num\":20,\"is_rec\":1,\"package_num_validity\":43200,\"label\":\"特惠\"}]}");
        // A single pay type, so the buy tap has one payment route to take.
        post("debug/payment/pay-types", "{\"list\":[2]}");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BuyWorkBeanDialog dialog = new BuyWorkBeanDialog(activity);
        AtomicInteger paid = new AtomicInteger(), failed = new AtomicInteger();
        dialog.setOnPayCallback(new OnPayCallback() {
            @Override
            public void onPayResultSuccess() {
                paid.incrementAndGet();
            }

            @Override
            public void onPayFailed() {
                failed.incrementAndGet();
            }

            @Override
            public void onMarkEvent(boolean isCommit) {
            }
        });
        // The sheet is told 5 beans are needed and 0 held, and it loads its packages before
        // showing, hence the wait.
        dialog.show(new BuyWorkBeanManager.Builder().setType(16).setConsumeNum(5).setHaveNum(0).build());
        waitFor(dialog::isShowing);
        assertTrue(dialog.isShowing());

        TextView buy = dialog.findViewById(R.id.txt_buy);
        buy.performClick();
        // The buy tap leads to a payment attempt whose failure reaches onPayFailed asynchronously.
        waitFor(() -> failed.get() > 0);

        assertEquals(1, failed.get());
        assertEquals(0, paid.get());
        // the sheet stays open so the user can pay again
        assertTrue(dialog.isShowing());
    }
}
