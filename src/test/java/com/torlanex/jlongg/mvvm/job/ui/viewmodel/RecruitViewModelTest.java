/*
 * Checks that RecruitViewModel.getPublishData lists only the signed-in employer's jobs, newest
 * first. One job is published by another account and two by the signed-in one. The LiveData must
 * then hold just those two, in reverse publishing order.
 */
package com.torlanex.jlongg.mvvm.job.ui.viewmodel;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.await;
import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.bean.mypublishrecruit.MyPublishRecruitBean;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My recruitments: only the signed-in employer's own jobs are listed, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RecruitViewModelTest {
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
    public void ownJobsAreListed() throws Exception {
        // A job from another account that must not appear in the list.
        String other = s.login("13800000031");
        s.publish(other, "招钢筋工三名", "3", null);
        String me = s.login("13800000032");
        long first = s.publish(me, "招木工两名，包吃住", "3", null);
        long second = s.publish(me, "招瓦工一名", "3", null);
        // The view model's requests carry this user's session from here on.
        s.use(me);

        RecruitViewModel vm = new RecruitViewModel(ApplicationProvider.getApplicationContext());
        // Requests page 0; await polls the LiveData until it holds a value.
        vm.getPublishData(0);
        MyPublishRecruitBean mine = await(vm.myPublishRecruitLD);
        assertEquals(2, mine.getProject_list().size());
        // The later-published job comes first, and the earlier one second.
        assertEquals(Long.valueOf(second), mine.getProject_list().get(0).getPid());
        assertEquals(Long.valueOf(first), mine.getProject_list().get(1).getPid());
    }
}
