/*
 * Wires the app's network layer by hand to a local stub backend, signs in over plain HTTP, and
 * stores the login the way the login screens do. The test saves a phrase on the add screen and
 * reads it back through the manage screen's view model. It then saves an edit of the same bean.
 * With no application class configured, setUp must activate the globals, data store, router and
 * header interceptor before any screen calls the backend. tearDown removes the base URL override
 * and stops the stub.
 */
package com.torlanex.jlongg.main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.basic.datastore.DataStoreProxy;
import com.torlanex.jlongg.R;
import com.jz.basic.network.ApiManager;
import com.jz.basic.network.interceptor.InterceptorManager;
import com.jz.common.AppGlobal;
import com.jz.common.net.interceptor.SystemParamsFillToHeaderInterceptor;
import com.torlanex.jlongg.main.bean.CommonTermsBean;
import com.torlanex.jlongg.main.bean.LoginStatu;
import com.torlanex.jlongg.main.util.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Common phrases: a phrase added on the add screen is listed on the manage screen, and an edit changes it. */
@RunWith(RobolectricTestRunner.class)
public class CommonTermsManageActivityTest {
    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // Global app state is activated before the data store and the router, which the screens
        // below rely on.
        AppGlobal.activate(ApplicationProvider.getApplicationContext());
        DataStoreProxy.instance().init(context);
        ARouter.init((Application) context);
        // The interceptor fills system parameters into the headers of the requests the screens
        // send.
        InterceptorManager.addInterceptor(new SystemParamsFillToHeaderInterceptor());
        backend = new Backend(0).start();
        // The backend is started first, so its base URL is known when the app's API client is
        // redirected to it.
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        // sign in against the backend and keep the session the way the login screens do
        post("v2/signup/getvcode", "telph=13800000001");
        String login = post("v2/signup/login", "telph=13800000001&vcode=" + backend.issuedCode("13800000001"));
        // The data object of the login answer maps onto LoginStatu.
        LoginStatu statu = new com.google.gson.Gson().fromJson(
                com.google.gson.JsonParser.parseString(login).getAsJsonObject().get("data"), LoginStatu.class);
        DataUtil.putUserLoginInfo(context, statu);
    }

    @After
    public void tearDown() {
        // Clearing the override keeps later code from reaching a backend that is about to stop.
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * Posts a UTF-8 form body and returns the whole response. The \A delimiter makes the scanner
     * read everything as one token, and an empty body gives an empty string.
     */
    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each time so
        // that posted callbacks run. The final assertion fails if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the add-or-edit screen with the given intent, types the text and confirms. The screen
     * finishing is the signal that the save went through.
     */
    private TermsAddOrEditManageActivity save(Intent intent, String text) throws InterruptedException {
        ActivityController<TermsAddOrEditManageActivity> c = Robolectric.buildActivity(TermsAddOrEditManageActivity.class, intent).setup();
        TermsAddOrEditManageActivity add = c.get();
        ((EditText) add.findViewById(R.id.et_input)).setText(text);
        add.findViewById(R.id.btn_confirm).performClick();
        waitFor(add::isFinishing);
        return add;
    }

    private RecyclerView list() throws InterruptedException {
        // BEAN1 selects which phrase list the manage screen shows.
        Intent i = new Intent(context, CommonTermsManageActivity.class).putExtra("BEAN1", CommonTermsManageActivity.FIND_WORK);
        CommonTermsManageActivity manage = Robolectric.buildActivity(CommonTermsManageActivity.class, i).setup().get();
        RecyclerView rv = manage.findViewById(R.id.rv_terms_manage);
        // The list loads asynchronously, and the view model's value stays null until it arrives.
        waitFor(() -> vm(manage).commonTermsList.getValue() != null);
        return rv;
    }

    private static CommonTermsViewModel vm(CommonTermsManageActivity activity) {
        // A provider on the activity returns the view model that the activity's screen already
        // filled, not a new one.
        return new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(CommonTermsViewModel.class);
    }

    @Test
    public void addedPhraseIsListedAndCanBeEdited() throws Exception {
        // The surrounding spaces are trimmed on save, as the content assertion below shows.
        save(new Intent(context, TermsAddOrEditManageActivity.class).putExtra("BEAN1", "1"), "  明天几点到工地？ ");

        RecyclerView rv = list();
        CommonTermsManageActivity manage = (CommonTermsManageActivity) rv.getContext();
        assertEquals(1, rv.getAdapter().getItemCount());
        CommonTermsBean saved = vm(manage).commonTermsList.getValue().get(0);
        assertEquals("明天几点到工地？", saved.getContent());

        // Passing the saved bean under BEAN makes the screen edit that phrase instead of adding
        // one.
        save(new Intent(context, TermsAddOrEditManageActivity.class).putExtra("BEAN", saved), "后天几点到工地？");
        CommonTermsBean edited = vm((CommonTermsManageActivity) list().getContext()).commonTermsList.getValue().get(0);
        // An unchanged id shows the phrase was changed in place rather than added as a new one.
        assertEquals(saved.getId(), edited.getId());
        assertEquals("后天几点到工地？", edited.getContent());
    }
}
