/*
 * Drives ContactRecordFragmentViewModel against a ContactBackend scene that holds one employer,
 * one worker and one job (pid), and checks both contact-record tabs from each side. Each test gets
 * a fresh scene in setUp, and tearDown stops it. load builds a new view model on every call, so
 * each read reflects the server's current state rather than an earlier list.
 */
package com.torlanex.jlongg.new_base_ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Contact records tabs: "who contacted me" lists the worker who called about my job, "I contacted" lists whom I called,
 * each employer offered for evaluation (评价有礼) until evaluated.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactRecordFragmentViewModelTest {
    private ContactBackend scene;

    @Before
    public void setUp() throws Exception {
        scene = new ContactBackend();
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    private List<ContactRecordBean.ContactRecordDataBean> load(String type) throws Exception {
        ContactRecordFragmentViewModel vm = new ContactRecordFragmentViewModel(ApplicationProvider.getApplicationContext());
        vm.setType(type);
        vm.refresh();
        return ContactBackend.await(vm.getListData());
    }

    @Test
    public void tabsListWhatTheServerHolds() throws Exception {
        // The employer was called about job pid, so the employer's tab 1 holds exactly that
        // worker's row and tab 2 is empty.
        scene.useApp(scene.employer);
        List<ContactRecordBean.ContactRecordDataBean> toMe = load("1");
        assertEquals(1, toMe.size());
        assertEquals(scene.worker.get("uid").getAsInt(), toMe.get(0).getUid());
        assertEquals(scene.pid, toMe.get(0).getPid());
        assertTrue(load("2").isEmpty());

        // Seen from the worker's side, the same call lands in tab 2 with the same pid.
        scene.useApp(scene.worker);
        assertEquals(scene.pid, load("2").get(0).getPid());
    }

    @Test
    public void calledEmployerIsOfferedForEvaluationUntilEvaluated() throws Exception {
        scene.useApp(scene.worker);
        ContactRecordBean.ContactRecordDataBean row = load("2").get(0);
        // For a fresh call, identity is 1, is_evaluate is 0 and getEvaluate is true, so the row is
        // offered for evaluation.
        assertEquals(1, row.getIdentity());
        assertEquals(0, row.is_evaluate());
        assertTrue(row.getEvaluate());

        // The evaluation is posted directly to the server with the worker's token. The next load
        // then shows is_evaluate as 1 and getEvaluate as false, which ends the offer.
        scene.post("service/jobs/evaluate", "{\"pid\":" + scene.pid + ",\"contact_res\":1}", ContactBackend.token(scene.worker));
        row = load("2").get(0);
        assertEquals(1, row.is_evaluate());
        assertFalse(row.getEvaluate());
    }
}
