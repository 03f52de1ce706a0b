/*
 * Calls the enterprise view model's rights check directly, without any UI. The backend is set to 3
 * free publishes and one job is published. The view model is then given a cached level-2 type with
 * precinct category "A", and getRightsConfig(5) must produce the submit text with 2 publishes left
 * and no rights text. After annual rights are granted on the backend, a second call must fill the
 * rights text and set isHaveRights.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The enterprise publish form's check before publishing: free publishes left on the submit button; annual rights only when held. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseRecruitRightsTest {
    private static final String PHONE = "13800000731";
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void freePublishesLeftAndAnnualRightsShowOnTheForm() throws Exception {
        s.call("POST", "debug/config", "{\"a_conf_free_num\":3}", null);
        String owner = s.login(PHONE);
        s.publish(owner, "招木工两名日结", "3", null);
        s.use(owner);
        EnterpriseRecruitViewModel vm = new EnterpriseRecruitViewModel((Application) ApplicationProvider.getApplicationContext());
        WorkTypeDto level2 = new WorkTypeDto();
        level2.setId(101L);
        level2.setPid(1L);
        level2.setPrecinctCate("A");
        // The cached level-2 list is filled before getRightsConfig, which both calls pass 5.
        vm.getCacheWorkType2().setValue(Collections.singletonList(level2));

        vm.getRightsConfig(5);
        // 3 free publishes minus the 1 job published above leaves 2, the number in the expected
        // text. await returns the LiveData's value once it is set.
        assertEquals("免费发布（剩余2次）", FinderTestSession.await(vm.getSubmitButtonTextLiveData()));
        assertNull(vm.getRightsTextLiveData().getValue());
        assertFalse(vm.isHaveRights());

        s.backend.setAnnualRights(PHONE, 1);
        vm.getRightsConfig(5);
        // The rights text arrives asynchronously after the second call, so the test polls for it
        // before checking isHaveRights.
        FinderTestSession.await(() -> vm.getRightsTextLiveData().getValue() != null);
        assertTrue(vm.isHaveRights());
    }
}
