/*
 * Runs the mass-invite results screen against a stub backend started for each test. A user signs
 * up over raw HTTP, their login is stored for the app, and two jobs are published. The screen must
 * be titled 查看群发 and show both jobs in its positions pager. The screen is then laid out at
 * 1080×1920 to check that a card fills the pager's inner width, and is drawn to a PNG under target
 * for inspection.
 */
package com.torlanex.jlongg.main.activity.bomb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.network.ApiManager;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.jz.scaffold.navbar.NavbarView;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.DataUtil;
import com.torlanex.workimpl.widget.transformers.TransformersView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubs.backend.Backend;

/** Mass-invite results (查看群发): titled as its caller names it; the positions pager lists the user's open jobs from the server, each card whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupChatBombActivityTest {
    /**
     * The token stays null until login; post sends it as a header only once it is set.
     */
    private Backend backend;
    private String token;

    @Before
    public void setUp() throws Exception {
        // The interceptor is added so the app's own requests carry the system parameters in their
        // headers.
        InterceptorManager.addInterceptor(new SystemParamsFillToHeaderInterceptor());
        backend = new Backend(0).start();
        // The app's requests go to the stub backend until tearDown resets the override to null.
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * Sends a form-encoded POST straight to the stub, outside the app's network stack, and returns
     * the body as text.
     */
    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the whole body one token; an empty body returns "". An error
        // status makes getInputStream throw, failing the test.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void positionsPagerShowsTheOpenJobs() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        post("v2/signup/getvcode", "telph=13800000005");
        JsonObject data = JsonParser.parseString(post("v2/signup/login", "telph=13800000005&vcode="
                + backend.issuedCode("13800000005"))).getAsJsonObject().getAsJsonObject("data");
        // Storing the login info makes the app see this user as signed in when the screen opens.
        DataUtil.putUserLoginInfo(context, new Gson().fromJson(data, LoginStatu.class));
        token = data.get("token").getAsString();
        post("service/jobs/publish", "pro_description=招木工两名&work_type=7001");
        // Two jobs are published, so the pager must end up with exactly two items.
        post("service/jobs/publish", "pro_description=招钢筋工&work_type=7002");

        GroupChatBombActivity activity = Robolectric.buildActivity(GroupChatBombActivity.class).setup().get();
        assertEquals("查看群发", ((NavbarView) activity.findViewById(R.id.nv_top_bar)).getNavbarTitleView().getText().toString());
        RecyclerView positions = ((TransformersView) activity.findViewById(R.id.view_transformer)).getRecyclerView();
        // Polls up to 100 times with 50 ms between, about 5 seconds, idling the main looper each
        // time so network callbacks are delivered.
        for (int i = 0; i < 100 && (positions.getAdapter() == null || positions.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, positions.getAdapter().getItemCount());

        // laid out on a phone screen, each card of the strip is whole: as wide as its own layout makes it (the strip)
        View root = activity.getWindow().getDecorView();
        // Exact specs force a phone-sized layout instead of Robolectric's default window size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View card = positions.getChildAt(0);
        // The card's width equals the pager's width minus its padding; a 1080-wide pager with 40
        // of padding on each side gives 1000.
        assertEquals(positions.getWidth() - positions.getPaddingLeft() - positions.getPaddingRight(), card.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/group-chat-bomb.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
