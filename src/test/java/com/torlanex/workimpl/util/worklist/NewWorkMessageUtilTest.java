/*
 * Robolectric test of new-job messages. An employer publishes a job, then a worker becomes the
 * active login and NewWorkMessageUtil fetches its messages. The test polls until the unread count
 * is non-zero and checks that the first message is the published job. A fresh
 * NewWorkMessageViewModel refresh must then deliver the same job through its LiveData.
 */
package com.torlanex.workimpl.util.worklist;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.bean.worklist.NewMessageWorkListEntity;
import com.torlanex.workimpl.viewmodel.NewWorkMessageViewModel;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** New-job messages: a job another user publishes reaches the worker as an unread message and shows on the message page. */
@RunWith(RobolectricTestRunner.class)
public class NewWorkMessageUtilTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void publishedJobArrivesAsNewMessage() throws Exception {
        String employer = s.login("13800000031");
        // The second login leaves the worker as a separate account, so the job reaches it as
        // another user's publication.
        long pid = s.publish(employer, "招钢筋工三名", "3", null);
        String worker = s.login("13800000032");
        s.use(worker);

        NewWorkMessageUtil.INSTANCE.getNewWorkMessageData();
        // Up to 250 rounds of draining the main looper and sleeping 20 ms, about 5 s of sleep,
        // stopping as soon as the unread count turns non-zero; the assertion below then requires
        // exactly 1.
        for (int i = 0; i < 250 && NewWorkMessageUtil.INSTANCE.getWorkMessageUnreadNum() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, NewWorkMessageUtil.INSTANCE.getWorkMessageUnreadNum());
        assertEquals(pid, NewWorkMessageUtil.INSTANCE.getWorkMessageDetailData().getList().get(0).getWork_info().getPid());

        NewWorkMessageViewModel vm = new NewWorkMessageViewModel(app);
        vm.refreshNewWorkMessage();
        // await blocks until the LiveData holds a value, so the refresh result is checked
        // synchronously.
        NewMessageWorkListEntity page = await(vm.getRefreshNewWorkListLive());
        assertNotNull(page);
        assertEquals(pid, page.getList().get(0).getWork_info().getPid());
    }
}
