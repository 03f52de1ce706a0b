/*
 * Runs SetupConfigManager against a local HTTP backend. Each test seeds config values through the
 * backend's debug endpoints, fetches them with CommonRepository, and hands the fetched beans to
 * saveSetupConfig. It then reads the stored values back through the manager's getters or
 * DataStoreProxy. Setup activates AppGlobal and initialises the data store before ApiManager is
 * pointed at the backend. Teardown clears that override before stopping the backend, so later
 * tests do not keep a URL that no longer answers.
 */
package com.jz.common.mamanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.common.keel.model.dto.setupconfig.RawSystemConfig;
import com.jz.common.keel.model.dto.setupconfig.SetupConfigBean;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.scaffold.keel.bean.RespRoot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.Backend;

/** Remote config: what the server holds is fetched, saved and read back through SetupConfigManager. */
@RunWith(RobolectricTestRunner.class)
public class SetupConfigManagerTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // what the application's start sets up before any request
        AppGlobal.activate(ApplicationProvider.getApplicationContext());
        DataStoreProxy.instance().init(ApplicationProvider.getApplicationContext());
        // Port 0 is passed in, and the address actually in use is always taken from getBaseUrl
        // rather than built here.
        backend = new Backend(0).start();
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
    }

    @After
    public void tearDown() {
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }

    /**
     * Seeds the backend directly over HttpURLConnection, bypassing ApiManager, so the values exist
     * before the code under test asks for them. Any status other than 200 fails the test
     * immediately instead of leaving an empty config to be read later.
     */
    private void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Closing the stream ends the request body. getResponseCode then waits for the server's
        // answer.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void modifyJobPricingComesFromTheServerConfig() throws Exception {
        // Raw entries are string key/value pairs. The count is sent as the string "3" and must
        // come back as the int 3.
        post("debug/config/raw", "{\"change_jobs_count_of_day\":\"3\"}");
        // The typed config takes numeric values directly.
        post("debug/config", "{\"change_job_bean\":5,\"refresh_job_bean\":2}");

        // blockingFirst waits for the first emission, so each fetch has finished before anything
        // is saved.
        RespRoot<RawSystemConfig> raw = CommonRepository.getRawSystemConfigByKey("change_jobs_count_of_day").blockingFirst();
        RespRoot<SetupConfigBean> setup = CommonRepository.getSystemConfig().blockingFirst();
        assertTrue(raw.success() && setup.success());
        // The raw bean and the typed bean both go through saveSetupConfig, and each contributes
        // its own fields.
        SetupConfigManager.saveSetupConfig(raw.getData());
        SetupConfigManager.saveSetupConfig(setup.getData());

        assertEquals(3, SetupConfigManager.INSTANCE.getChangeJobsCountOfDay());
        assertEquals(5, SetupConfigManager.INSTANCE.getChangeJobBean());
        // The refresh price has no getter in use here. It is read from the data store under
        // "find_work_refresh_job_bean" with default 0, so 0 would mean it was never saved.
        assertEquals(2, (int) DataStoreProxy.instance().getValue("find_work_refresh_job_bean", 0));
    }

    @Test
    public void loginPageImagesAreSavedForTheLoginScreens() throws Exception {
        post("debug/config", "{\"login_page\":{\"direct_img\":\"d.png\",\"phone_img\":\"p.png\",\"other_img\":\"o.png\"}}");

        // Only the typed config is fetched. Its nested login_page object carries the three image
        // names.
        SetupConfigManager.saveSetupConfig(CommonRepository.getSystemConfig().blockingFirst().getData());

        // Each image has its own key. The "" default means a missing save shows up as an empty
        // string.
        assertEquals("d.png", DataStoreProxy.instance().getValue("LOGIN_IMAGE_DIRECT", ""));
        assertEquals("p.png", DataStoreProxy.instance().getValue("LOGIN_IMAGE_PHONE", ""));
        assertEquals("o.png", DataStoreProxy.instance().getValue("LOGIN_IMAGE_OTHER", ""));
    }

    @Test
    public void countOfDayStaysZeroWhenTheServerHasNone() {
        // Nothing is seeded, so the backend holds no value for this key. The fetch and save still
        // run, and the count must read 0.
        RespRoot<RawSystemConfig> raw = CommonRepository.getRawSystemConfigByKey("change_jobs_count_of_day").blockingFirst();
        SetupConfigManager.saveSetupConfig(raw.getData());
        assertEquals(0, SetupConfigManager.INSTANCE.getChangeJobsCountOfDay());
    }

    @Test
    public void anEmptyExposeTimeLeavesTheLaterSettingsSaved() throws Exception {
        // The expose time is an empty string and comes before the A/B key in the same raw config.
        post("debug/config/raw", "{\"jgj_browse_recruit_get_resume_expose\":\"\",\"jgj_work_home_synthesis_ab\":\"B\"}");

        RespRoot<RawSystemConfig> raw = CommonRepository.getRawSystemConfigByKey(
                "jgj_browse_recruit_get_resume_expose,jgj_work_home_synthesis_ab").blockingFirst();
        SetupConfigManager.saveSetupConfig(raw.getData());

        // The empty expose time reads as 0, while "B" is still stored. An unparsable value does
        // not stop the settings after it from being saved.
        assertEquals(0, SetupConfigManager.INSTANCE.getBrowseRecruitConfigTime());
        assertEquals("B", SetupConfigManager.INSTANCE.getWorkSynthesisAB());
    }
}
