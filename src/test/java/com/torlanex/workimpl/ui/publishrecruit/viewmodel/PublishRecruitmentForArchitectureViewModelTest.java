/*
 * Publishes through PublishRecruitmentForArchitectureViewModel and checks where the job ends up. A
 * plain work type yields a positive job id that heads the first page of my recruitments, and
 * PublishRecruitmentViewModel's detail for that id holds the submitted description. The call with
 * work type 102 and the eleventh argument set to 1 answers code 0 but leaves the list empty. The
 * static await helper defined here is also used by other view model tests in the package.
 */
package com.torlanex.workimpl.ui.publishrecruit.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.jz.common.bean.MyRecruitBean;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult;
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Publishing from the construction form: the job is stored and then found in my recruitments and its detail. */
@RunWith(RobolectricTestRunner.class)
public class PublishRecruitmentForArchitectureViewModelTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
        String phone = "13800000011";
        JsonObject login = s.loginData(phone);
        s.use(login);
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Idles the main looper so that posted LiveData values are delivered, then checks for a value.
     * It tries up to 100 times with 50 ms sleeps in between, which is about five seconds. On
     * timeout it returns the value as it stands, which may be null.
     */
    static <T> T await(LiveData<T> live) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (live.getValue() != null) return live.getValue();
            Thread.sleep(50);
        }
        return live.getValue();
    }

    @Test
    public void publishedJobIsInMyRecruitmentsAndItsDetail() throws Exception {
        PublishRecruitmentForArchitectureViewModel vm = new PublishRecruitmentForArchitectureViewModel(app);
        vm.publishRecruitment("成都市武侯区招木工两名，日结", null, "张工", "510100", "武侯区科华北路",
                "101", null, "104.06,30.64", "510100", 1, 0, null, false);

        // The second element of the pair is the server answer, and code 0 is the success case.
        RespRoot<PublishRecruitmentResult> resp = await(vm.getPublishRecruitmentLD2()).getSecond();
        assertEquals(0, resp.getCode());
        int pid = resp.getData().getWork_info().getId();
        assertTrue(pid > 0);

        // Reads the first page of 20 entries synchronously. The new job is expected at index 0, so
        // this account must hold no job newer than it.
        MyRecruitBean mine = CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
        assertEquals(pid, mine.getProject_list().get(0).getPid());
        PublishRecruitmentViewModel draft = new PublishRecruitmentViewModel(app);
        draft.getDetail(pid);
        WorkDetailRepo detail = await(draft.getMWorkDetailInfoLiveData());
        assertNotNull(detail.getProject());
        assertEquals("成都市武侯区招木工两名，日结", detail.getProject().getPro_description());
    }

    @Test
    public void workTypeNeedingLabelsIsOnlyCheckedNotStored() throws Exception {
        PublishRecruitmentForArchitectureViewModel vm = new PublishRecruitmentForArchitectureViewModel(app);
        // Same call as above except for work type 102, the eleventh argument 1 instead of 0, and
        // no location.
        vm.publishRecruitment("招钢筋工", null, "张工", "510100", "武侯区", "102", null, null, null, 1, 1, null, false);

        assertEquals(0, await(vm.getPublishRecruitmentLD2()).getSecond().getCode());
        MyRecruitBean mine = CommonRepository.getMyRecruit(1, 20, false, "0").blockingFirst().getData();
        // A null list and an empty list both count as nothing stored.
        assertTrue(mine.getProject_list() == null || mine.getProject_list().isEmpty());
    }
}
