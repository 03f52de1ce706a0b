/*
 * Tests WorkSearchAddressView inside a bare AppCompatActivity, next to an outer EditText whose
 * text feeds the view's search. setUp opens a FinderTestSession and points the common module's
 * DAOs at AppDatabase. It then seeds a 440000, 440300, 440305 city chain, builds the in-memory
 * city table and posts two places with the same keyword to the backend. Each test sets the city
 * with setData, types a keyword, waits for the adapter and checks that only the place in that city
 * is listed. The first test also taps that place and checks the callback and the stored history.
 */
package com.torlanex.workimpl.ui.addressselector;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;
import com.torlanex.workimpl.repo.WorkSearchAddressRepository;
import com.torlanex.workimpl.ui.addressselector.adapter.AddressSelectorAdapter;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;


import androidx.test.core.app.ApplicationProvider;

import com.jz.common.city.db.CityDataDao;
import com.jz.common.city.repo.CityDataRepo;
import com.jz.common.database.dao.SafetyConfigureDao;
import com.jz.room.CommonModuleRoomAccessor;

import database.AppDatabase;
import database.CityDataBasicDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Address search: typed text searches the AMap input tips of the chosen city; a picked place is reported and kept in history. */
@RunWith(RobolectricTestRunner.class)
public class WorkSearchAddressViewTest {
    /**
     * Backend session for the debug place posts and the app's requests; tearDown closes it.
     */
    private FinderTestSession session;

    private static CityDataBasicDb city(String code, String parent, String name, String fullName) {
        CityDataBasicDb row = new CityDataBasicDb();
        row.setCityCode(code);
        row.setParentCode(parent);
        row.setCityShortName(name);
        row.setCityFullName(fullName);
        return row;
    }

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        com.torlanex.jlongg.main.application.UclientApplication.context = ApplicationProvider.getApplicationContext();
        CommonModuleRoomAccessor.INSTANCE.setOnGetDaoCallback(new CommonModuleRoomAccessor.OnGetDaoCallback() {
            @Override
            public SafetyConfigureDao onGetSafetyConfigureDao() {
                return AppDatabase.Companion.getInstance().safetyConfigureDao();
            }

            @Override
            public CityDataDao onGetCityDataDao() {
                return AppDatabase.Companion.getInstance().cityDataDao();
            }
        });
        Thread t = new Thread(() -> AppDatabase.Companion.getInstance().cityDataDao().replaceAll(Arrays.asList(
                city("440000", "0", "广东", "广东省"), city("440300", "440000", "深圳", "深圳市"),
                city("440305", "440300", "南山", "南山区"))));
        t.start();
        t.join();
        // The cache is cleared right before the load below, so the in-memory table is built from
        // the rows just written.
        CityDataRepo.clearCache();
        // the city table is read into memory off the main thread, as the app does before its pages use it
        Thread load = new Thread(() -> CityDataRepo.getCityName("440300"));
        load.start();
        load.join();
        // the places AMap's input tips know, as a test posts them to the backend stand-in
        session.call("POST", "debug/places", "{\"name\":\"科技园大厦\",\"district\":\"广东省深圳市南山区\",\"address\":\"科苑路8号\",\"lat\":22.54,\"lng\":113.95}", null);
        // This place matches the same keyword but lies outside the chosen city, so a result count
        // of 1 shows the search is limited to that city.
        session.call("POST", "debug/places", "{\"name\":\"科技园东门\",\"district\":\"北京市海淀区\",\"address\":\"中关村大街1号\",\"lat\":39.98,\"lng\":116.31}", null);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void typedKeywordListsPlacesOfTheCityAndPickIsReported() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(host);
        EditText outer = new EditText(host);
        WorkSearchAddressView view = new WorkSearchAddressView(host);
        root.addView(outer);
        root.addView(view);
        host.setContentView(root);
        List<String> picked = new ArrayList<>();
        view.setOuterEditTextView(outer);
        // Passes the short name 深圳 and code 440300. The callback records code, title and area name
        // joined by bars, and returns Unit because it is a Kotlin function type.
        view.setData(0, 0.0, 0.0, "深圳", "440300", (code, bean) -> {
            picked.add(code + "|" + bean.getTitle() + "|" + bean.getAdName());
            return kotlin.Unit.INSTANCE;
        });
        view.show();

        outer.setText("科技园");
        // Advances the main looper clock by 600 ms, so work that the text change posted with a
        // delay runs before the results are read.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        CommonRefreshLayoutContainer results = view.findViewById(R.id.refresh_address_container);
        AddressSelectorAdapter adapter = (AddressSelectorAdapter) results.getRecyclerView().getAdapter();
        // Results arrive asynchronously, so the test waits until the adapter list is non-empty.
        FinderTestSession.await(() -> !adapter.getDataList().isEmpty());
        assertEquals(1, adapter.getDataList().size());
        assertEquals("南山区", adapter.getDataList().get(0).getAdName());

        RecyclerView list = results.getRecyclerView();
        // The list is measured and laid out by hand so the first item has bounds. The touch then
        // lands 5 pixels inside that item's top-left corner.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        android.view.View item = list.findViewHolderForAdapterPosition(0).itemView;
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // A single callback reading 440300|科技园大厦|南山区 ties the picked row to the city code given in
        // setData.
        assertEquals(1, picked.size());
        assertEquals("440300|科技园大厦|南山区", picked.get(0));
        // A fresh repository reads back the stored history, which shows the pick was persisted and
        // not only reported.
        assertEquals("科技园大厦", new WorkSearchAddressRepository().getHistoryData().get(0).getTitle());
    }

    @Test
    public void cityGivenByNameAloneGivesItsPlacesTheirProvinceAndArea() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(host);
        EditText outer = new EditText(host);
        WorkSearchAddressView view = new WorkSearchAddressView(host);
        root.addView(outer);
        root.addView(view);
        host.setContentView(root);
        view.setOuterEditTextView(outer);
        // Here the city comes only as the full name 深圳市 with a null code. The expected province
        // 广东省 exists only in the seeded table, as the full name of 440000.
        view.setData(0, 0.0, 0.0, "深圳市", null, (code, bean) -> kotlin.Unit.INSTANCE);
        view.show();

        outer.setText("科技园");
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        CommonRefreshLayoutContainer results = view.findViewById(R.id.refresh_address_container);
        AddressSelectorAdapter adapter = (AddressSelectorAdapter) results.getRecyclerView().getAdapter();
        FinderTestSession.await(() -> !adapter.getDataList().isEmpty());
        assertEquals(1, adapter.getDataList().size());
        assertEquals("广东省", adapter.getDataList().get(0).getProvinceName());
        assertEquals("南山区", adapter.getDataList().get(0).getAdName());
    }
}
