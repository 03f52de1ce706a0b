/*
 * Calls SearchWorkViewModel.searchWork directly with a request map and checks that a keyword
 * returns only the job whose text holds it. Both jobs are published with the same work type, so
 * the match can only come from the text.
 */
package com.torlanex.workimpl.ui.searchwork;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

/** Job search: a keyword finds the open jobs whose title or text hold it, and no others. */
@RunWith(RobolectricTestRunner.class)
public class SearchWorkViewModelTest {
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
    public void keywordFindsMatchingJobs() throws Exception {
        String employer = s.login("13800000021");
        long carpenter = s.publish(employer, "招木工两名，包吃住", "3", null);
        s.publish(employer, "招瓦工一名", "3", null);

        SearchWorkViewModel vm = new SearchWorkViewModel(app);
        // The map holds the request fields under their wire names: the keyword, page 1 and a page
        // size of 20.
        HashMap<String, Object> map = new HashMap<>();
        map.put("search_text", "木工");
        map.put("pg", 1);
        map.put("pagesize", 20);
        // The second argument is an empty list. Only the list half of the posted pair is checked
        // below.
        vm.searchWork(map, new java.util.ArrayList<>());
        // await here is the statically imported FinderTestSession helper, called on the view
        // model's LiveData.
        Pair<String, List<WorkListEntity>> result = await(vm.getWorkList());
        assertNotNull(result);
        List<WorkListEntity> jobs = result.getSecond();
        assertEquals(1, jobs.size());
        assertEquals(carpenter, jobs.get(0).getWork_info().getPid());
    }
}
