/*
 * Runs CitySelectorActivity under Robolectric against a FinderTestSession backend. The first test
 * stores a GPS location, opens the picker in find-work single mode, and checks that tapping the
 * current city finishes it with that city as the result. The second test sets stub.location.*
 * system properties from LOCATION, publishes three jobs and opens SearchWorkActivity on the
 * keyword 招. Its pickCity helper opens the picker from the page's intent, lets a lambda choose,
 * feeds the result back and returns the job ids listed afterwards. tearDown clears those
 * properties so they cannot reach other tests.
 */
package com.torlanex.workimpl.ui.cityselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.common.city.bean.CityDataBean;
import com.jz.common.utils.CommonLocationInfo;
import com.jz.common.utils.CommonLocationInfoUtil;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.workimpl.bean.worklist.WorkListEntity;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.searchwork.SearchWorkActivity;
import com.torlanex.workimpl.ui.searchwork.WorkListSearchAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker over the city data the app ships: in find-work single mode the tapped current city comes back as the
 * page's result; on the search page the located city (with its code) and a picked 上海 narrow the results to their jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySelectorActivityTest {
    /**
     * Key and value pairs, with each key at an even index and its value right after it. Each key
     * becomes stub.location.<key> in the second test and is cleared in tearDown.
     */
    private static final String[] LOCATION = {"latitude", "39.92", "longitude", "116.44", "province", "北京市",
            "city", "北京市", "district", "朝阳区", "adcode", "110105", "address", "北京市朝阳区建国路1号"};
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        Application app = ApplicationProvider.getApplicationContext();
        UclientApplication.context = app;
        // Location permissions are granted up front so location requests made by the picker are
        // not refused for lack of permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        for (int i = 0; i < LOCATION.length; i += 2) System.clearProperty("stub.location." + LOCATION[i]);
        s.close();
    }

    /**
     * Always runs the full 100 rounds of idling and 20 ms sleeps, about two seconds, with no stop
     * condition. It is used where there is nothing to poll on.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Taps the row of list that shows text, as a finger would (scrolled into view first). */
    private static void tapRow(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Each position is scrolled to and the list laid out again at 1080 by 1920 before
            // looking, because findViewByPosition only returns rows that are laid out.
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View row = list.getLayoutManager().findViewByPosition(p);
            // The first row that contains the text anywhere wins, so a text shared by two rows
            // picks the earlier one.
            if (row != null && FinderTestSession.withText(row, text) != null) {
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reaching the end with no match fails the test, naming the missing text.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void chosenCityIsReturned() throws Exception {
        CommonLocationInfo located = new CommonLocationInfo();
        located.setProvinceName("四川省");
        located.setCityName("成都市");
        located.setCityCode("510100");
        CommonLocationInfoUtil.saveGpsLocationInfo(located);

        // FIND_WORK type with singleMode true, so one tap on the current city finishes the page.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CitySelectorActivity.class)
                .putExtra("citySelectorType", CitySelectorActivity.CitySelectorType.FIND_WORK)
                .putExtra("singleMode", true);
        CitySelectorActivity activity = Robolectric.buildActivity(CitySelectorActivity.class, intent).setup().get();
        idle();

        TextView current = activity.findViewById(com.jz.common.R.id.tv_current_city);
        assertEquals("成都市", current.getText().toString());
        current.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CityDataBean chosen = (CityDataBean) shadowOf(activity).getResultIntent().getSerializableExtra("cityData");
        assertEquals("510100", chosen.getCode());
        // In single mode, cityDataList holds just the one city tapped.
        @SuppressWarnings("unchecked")
        List<CityDataBean> all = (List<CityDataBean>) shadowOf(activity).getResultIntent().getSerializableExtra("cityDataList");
        assertEquals(1, all.size());
    }

    /** Opens the search page's city picker, lets pick choose, hands the result back and answers the listed job ids. */
    private List<Long> pickCity(SearchWorkActivity page, java.util.function.Consumer<CitySelectorActivity> pick) throws Exception {
        // The click makes the page start the picker for a result. Robolectric only records that
        // start, so the test takes the intent and builds the picker itself.
        page.findViewById(R.id.cl_work_area).performClick();
        Intent cityPage = shadowOf(page).getNextStartedActivityForResult().intent;
        CitySelectorActivity selector = Robolectric.buildActivity(CitySelectorActivity.class, cityPage).setup().get();
        idle();
        pick.accept(selector);
        assertTrue(selector.isFinishing());
        WorkListSearchAdapter adapter = results(page);
        // The count before is kept so the wait below ends only once the list size differs from it.
        int before = adapter.getData().size();
        // Delivers the picker's result code and intent to the page, as onActivityResult would
        // receive them.
        shadowOf(page).receiveResult(cityPage, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        FinderTestSession.await(() -> adapter.getData().size() != before);
        List<Long> pids = new ArrayList<>();
        for (WorkListEntity e : adapter.getData()) pids.add(e.getWork_info().getPid());
        return pids;
    }

    private static WorkListSearchAdapter results(SearchWorkActivity page) {
        CommonRefreshLayoutContainer list = page.findViewById(R.id.rc_work_list);
        return (WorkListSearchAdapter) list.getRecyclerView().getAdapter();
    }

    @Test
    public void locatedCityAndPickedShanghaiNarrowTheSearch() throws Exception {
        // The LOCATION pairs become system properties before the page is built, so relocating in
        // the picker reads them.
        for (int i = 0; i < LOCATION.length; i += 2) System.setProperty("stub.location." + LOCATION[i], LOCATION[i + 1]);
        String employer = s.login("13800000095");
        // Publishes three jobs, two under codes starting 1101 and one under 3101. use then
        // switches later requests to a second user who does the searching.
        long chaoyang = s.publish(employer, "招木工两名", "3", "110105");
        long haidian = s.publish(employer, "招钢筋工", "4", "110108");
        long pudong = s.publish(employer, "招电工", "5", "310115");
        s.use(s.login("13800000096"));
        SearchWorkActivity page = Robolectric.buildActivity(SearchWorkActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SearchWorkActivity.class)
                        .putExtra(SearchWorkActivity.SEARCH_WORK_KEY, "招")).setup().get();
        // The keyword 招 matches all three titles, so the list starts with 3 rows.
        FinderTestSession.await(() -> results(page).getData().size() == 3);

        // relocate in the picker (AMap's stand-in: 朝阳), then take the located city
        List<Long> located = pickCity(page, selector -> {
            // Relocating refreshes the current-city line to the district text 北京市朝阳区. That line is
            // awaited before it is tapped.
            selector.findViewById(com.jz.common.R.id.fl_relocate).performClick();
            TextView current = selector.findViewById(com.jz.common.R.id.tv_current_city);
            try {
                FinderTestSession.await(() -> "北京市朝阳区".contentEquals(current.getText()));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            assertEquals("北京市朝阳区", current.getText().toString());
            current.performClick();
            ShadowLooper.idleMainLooper();
        });
        // The stored GPS city code is 110100, the city level of adcode 110105. That is why the
        // 110108 job is listed along with the 110105 one.
        assertEquals("110100", CommonLocationInfoUtil.getLocationInfoFromGps().getCityCode());
        // Order is part of the check: the later-published haidian job comes first.
        assertEquals(List.of(haidian, chaoyang), located);

        List<Long> shanghai = pickCity(page, selector -> {
            // Province, city and district rows are tapped in turn, each tap filling the next list.
            tapRow(selector.findViewById(com.jz.common.R.id.rv_province), "上海");
            tapRow(selector.findViewById(com.jz.common.R.id.rv_city), "上海");
            tapRow(selector.findViewById(com.jz.common.R.id.rv_district), "全上海");
        });
        // The page label takes the district row text 全上海, and only the 310115 job remains.
        assertEquals("全上海", ((TextView) page.findViewById(R.id.tv_work_area)).getText().toString());
        assertEquals(List.of(pudong), shanghai);
    }
}
