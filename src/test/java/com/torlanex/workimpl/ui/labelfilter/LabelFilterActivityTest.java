package com.torlanex.workimpl.ui.labelfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean.LabelBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;

/** Label filter: the page's label groups load with the earlier choice checked; "确定" returns only the checked labels, sent as tag_options. */
@RunWith(RobolectricTestRunner.class)
public class LabelFilterActivityTest {
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    private JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "A " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String login(String phone) throws Exception {
        post("service/auth/vcode", "{\"telph\":\"" + phone + "\"}", null);
        String code = post("debug/vcode", "{\"telph\":\"" + phone + "\"}", null).getAsJsonObject("data").get("code").getAsString();
        return post("v2/signup/login", "{\"telph\":\"" + phone + "\",\"vcode\":\"" + code + "\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    private long publish(String token, String desc) throws Exception {
        return post("service/jobs/publish", "{\"pro_description\":\"" + desc + "\",\"work_type\":\"3\"}", token)
                .getAsJsonObject("data").getAsJsonObject("work_info").get("id").getAsLong();
    }

    private static <T> T await(LiveData<T> live) {
        for (int i = 0; i < 250 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        return live.getValue();
    }

    @Test
    public void earlierChoiceIsCheckedAndDoneReturnsCheckedLabels() throws Exception {
        post("debug/filter-tags", "{\"page_entry\":2,\"tags\":[{\"id\":1,\"name\":\"结算方式\",\"is_multi\":0,"
                + "\"list\":[{\"id\":11,\"name\":\"日结\"},{\"id\":12,\"name\":\"月结\"}]}]}", null);
        List<LabelBean> earlier = new ArrayList<>();
        LabelBean monthly = new LabelBean();
        monthly.setId(12);
        monthly.setName("月结");
        monthly.setCheck(true);
        earlier.add(monthly);
        List<WorkLabelsBean> selected = new ArrayList<>();
        selected.add(new WorkLabelsBean(1, "结算方式", 0, earlier));

        LabelFilterViewModel vm = new LabelFilterViewModel(app);
        vm.getLabels(2, selected, 0);
        List<WorkLabelsBean> groups = await(vm.getLabels());
        assertNotNull(groups);
        assertEquals(2, groups.get(0).getList().size());
        assertFalse(groups.get(0).getList().get(0).isCheck());
        assertTrue(groups.get(0).getList().get(1).isCheck());

        vm.doneSelected(groups);
        List<WorkLabelsBean> done = await(vm.getSelectedLabels());
        assertEquals(1, done.get(0).getList().size());
        assertEquals("月结", LabelFilterActivity.getLabelShowText(done));
        assertEquals("[{\"property_id\":\"1\",\"option_id\":\"12\"}]", LabelFilterActivity.getLabelTagId(done));
        assertNull(LabelFilterActivity.getLabelTagId(new ArrayList<>()));
    }
}
