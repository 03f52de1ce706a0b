/*
 * Checks CallMeRecordViewModel.getRecordList against the ContactBackend scene, where a worker has
 * called about the employer's one job. Signed in as the employer, the record list for that pid
 * must hold just that worker.
 */
package com.torlanex.jlongg.new_base_ui.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.new_base_ui.bean.ContactRecordBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Who contacted me about one job: the worker who called about it is listed for that job. */
@RunWith(RobolectricTestRunner.class)
public class CallMeRecordViewModelTest {
    private ContactBackend scene;

    @Before
    public void setUp() throws Exception {
        scene = new ContactBackend();
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    @Test
    public void listsWhoCalledAboutTheJob() throws Exception {
        // The records belong to the job's owner, so the app signs in as the employer.
        scene.useApp(scene.employer);
        CallMeRecordViewModel vm = new CallMeRecordViewModel(ApplicationProvider.getApplicationContext());
        vm.getRecordList(1, (int) scene.pid, 1);
        List<ContactRecordBean.ContactRecordDataBean> list = ContactBackend.await(vm.getListDataLiveData());
        assertEquals(1, list.size());
        // The listed uid is the calling worker's.
        assertEquals(scene.worker.get("uid").getAsInt(), list.get(0).getUid());
    }
}
