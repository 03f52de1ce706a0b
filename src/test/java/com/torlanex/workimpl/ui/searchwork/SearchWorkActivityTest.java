/*
 * Drives SearchWorkActivity under Robolectric against FinderTestSession's backend. In one test the
 * page is started with a keyword extra, and the results are read from the adapter inside the
 * refresh container. In the other it is started as the search bar starts it: the test waits for
 * hot words and lays the window out so that row views exist. It then clicks a hot word and later a
 * typing tip, and each click must load exactly the one matching job. The stored search history
 * carries over from one page instance to the next.
 */
package com.torlanex.workimpl.ui.searchwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job search page: a keyword handed to the page lists the matching open jobs and goes into the search history; opened
 * from the search bar, the page offers what was searched before (history, hot words) and typing tips, each a search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchWorkActivityTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * The results list sits inside CommonRefreshLayoutContainer, so the adapter is reached through
     * its inner RecyclerView and cast to WorkListSearchAdapter.
     */
    private static WorkListSearchAdapter results(SearchWorkActivity page) {
        CommonRefreshLayoutContainer list = page.findViewById(R.id.rc_work_list);
        return (WorkListSearchAdapter) list.getRecyclerView().getAdapter();
    }

    /** Opens the page as the search bar does (no keyword) and waits for its hot words. */
    private static SearchWorkActivity openFromSearchBar() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // start is called with no context and no keyword. The intent it fires is read back from
        // the shadow application and built, so the page runs with the same intent the search bar
        // sends.
        SearchWorkActivity.start(null, null, null, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SearchWorkActivity page = Robolectric.buildActivity(SearchWorkActivity.class, intent).setup().get();
        RecyclerView hot = page.findViewById(R.id.rv_hot);
        // Hot words arrive asynchronously, and the wait ends once the hot list has at least one
        // item.
        FinderTestSession.await(() -> hot.getAdapter().getItemCount() > 0);
        View root = page.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 1080 by 1920 so that the lists create
        // their row views. withText searches those views, not the adapter data.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return page;
    }

    @Test
    public void keywordListsMatchingJobs() throws Exception {
        String employer = s.login("13800000081");
        // Both jobs use work type 3, so only their text can tell them apart.
        long carpenter = s.publish(employer, "招木工两名，包吃住", "3", null);
        s.publish(employer, "招瓦工一名", "3", null);
        s.use(s.login("13800000082"));

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SearchWorkActivity.class)
                .putExtra(SearchWorkActivity.SEARCH_WORK_KEY, "木工");
        SearchWorkActivity activity = Robolectric.buildActivity(SearchWorkActivity.class, intent).setup().get();
        WorkListSearchAdapter adapter = results(activity);
        FinderTestSession.await(() -> !adapter.getData().isEmpty());

        // A single result shows that the 瓦工 job was left out.
        assertEquals(1, adapter.getData().size());
        assertEquals(carpenter, adapter.getData().get(0).getWork_info().getPid());
        // The keyword handed in by extra is also written to the history, at index 0.
        assertEquals("木工", SPCompatUtils.INSTANCE.getHistorySearchWork().get(0).getSearch_name());
    }

    @Test
    public void wordsSearchedBeforeAndTypingTipsSearch() throws Exception {
        // Seeds a three-level work type tree whose leaves, ids 3 and 4, are the work types used by
        // the two publishes below.
        s.call("POST", "debug/worktypes", "{\"list\":[{\"id\":1,\"level\":1,\"pid\":0,\"sort\":1,\"name\":\"建筑\"},"
                + "{\"id\":2,\"level\":2,\"pid\":1,\"sort\":2,\"name\":\"主体\"},{\"id\":3,\"level\":3,\"pid\":2,\"sort\":3,\"name\":\"木工\"},"
                + "{\"id\":4,\"level\":3,\"pid\":2,\"sort\":4,\"name\":\"钢筋工\"}]}", null);
        String employer = s.login("13800000083");
        long carpenter = s.publish(employer, "招木工两名，包吃住", "3", null);
        long rebar = s.publish(employer, "招钢筋工一名", "4", null);
        // another worker searched 钢筋工 before: it is a hot word now
        s.call("POST", "service/jobs/v2/search", "{\"search_text\":\"钢筋工\"}", s.login("13800000084"));
        // A third account opens the page, so the viewer is neither the employer nor the earlier
        // searcher.
        s.use(s.login("13800000085"));

        SearchWorkActivity page = openFromSearchBar();
        View hotWord = FinderTestSession.withText(page.findViewById(R.id.rv_hot), "钢筋工");
        assertNotNull(hotWord);
        // Clicking a hot word runs the search by itself, and only the 钢筋工 job may come back.
        hotWord.performClick();
        FinderTestSession.await(() -> !results(page).getData().isEmpty());
        assertEquals(1, results(page).getData().size());
        assertEquals(rebar, results(page).getData().get(0).getWork_info().getPid());
        // Finishing the first page before reopening means the second page can see the search only
        // through the stored history.
        page.finish();

        // opened again: the search is in the history; typing the beginning of an open job's work type offers it
        SearchWorkActivity again = openFromSearchBar();
        assertNotNull(FinderTestSession.withText(again.findViewById(R.id.rv_history), "钢筋工"));
        ((EditText) again.findViewById(R.id.et_input)).setText("木");
        // The tip list fills only after the window was laid out in openFromSearchBar, so it gets
        // its own measure and layout before withText looks in it.
        RecyclerView tips = again.findViewById(R.id.rv_keyword);
        FinderTestSession.await(() -> tips.getAdapter().getItemCount() > 0);
        tips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tips.layout(0, 0, 1080, 1920);
        View tip = FinderTestSession.withText(tips, "木工");
        assertNotNull(tip);
        // Clicking a tip also runs a search, and the result must be the 木工 job alone.
        tip.performClick();
        FinderTestSession.await(() -> !results(again).getData().isEmpty());
        assertEquals(1, results(again).getData().size());
        assertEquals(carpenter, results(again).getData().get(0).getWork_info().getPid());
    }
}
