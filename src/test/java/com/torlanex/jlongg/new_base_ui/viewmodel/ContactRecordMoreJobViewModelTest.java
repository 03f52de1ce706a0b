/*
 * Checks ContactRecordMoreJobViewModel from the worker's side. Given the employer's uid as a
 * string, refresh loads that employer's open jobs from the ContactBackend scene. The scene holds a
 * single job, so the list has one entry whose pid is the scene's. The nickname LiveData carries
 * the employer's username.
 */
package com.torlanex.jlongg.new_base_ui.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.new_base_ui.bean.ContactRecordMoreJobBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** More jobs of one contact: the open jobs that the employer I called has posted. */
@RunWith(RobolectricTestRunner.class)
public class ContactRecordMoreJobViewModelTest {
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
    public void listsTheContactsOpenJobs() throws Exception {
        scene.useApp(scene.worker);
        ContactRecordMoreJobViewModel vm = new ContactRecordMoreJobViewModel(ApplicationProvider.getApplicationContext());
        vm.setUid(scene.employer.get("uid").getAsString());
        vm.refresh();
        ContactRecordMoreJobBean bean = ContactBackend.await(vm.getListData());
        assertEquals(1, bean.getList().size());
        // pid is cast to int because getWork_info().getPid() is compared as an int.
        assertEquals((int) scene.pid, bean.getList().get(0).getWork_info().getPid());
        assertEquals(scene.employer.get("username").getAsString(), ContactBackend.await(vm.getUserNickName()));
    }
}
