/*
 * Seeds a small city table, then opens StickyWorkerActivity for a worker whose expected cities are
 * set through the backend. It checks the boost price, the bean charge and the boost record page.
 * setUp points UclientApplication.context at the test application and routes
 * CommonModuleRoomAccessor's DAO lookups to AppDatabase before any page starts. Charges are worked
 * out by comparing beans_total from rights-info with the 100 beans granted.
 */
package com.torlanex.workimpl.ui.sticky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jz.common.city.db.CityDataDao;
import com.jz.common.database.dao.SafetyConfigureDao;
import com.jz.room.CommonModuleRoomAccessor;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.new_base_ui.activity.TopPublishJobActivity;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import androidx.test.core.app.ApplicationProvider;
import database.AppDatabase;
import database.CityDataBasicDb;

/**
 * Worker urgent boost: a new boost starts from the worker's expected city, is priced and paid in work beans; a city
 * whose tag is deleted just before confirming is not paid for.
 */
@RunWith(RobolectricTestRunner.class)
public class StickyWorkerActivityTest {
    private FinderTestSession session;

    /**
     * Builds a city row whose short name and full name are the same.
     */
    private static CityDataBasicDb city(String code, String parent, String name) {
        CityDataBasicDb row = new CityDataBasicDb();
        row.setCityCode(code);
        row.setParentCode(parent);
        row.setCityShortName(name);
        row.setCityFullName(name);
        return row;
    }

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        UclientApplication.context = ApplicationProvider.getApplicationContext();
        // Both DAOs come from the same AppDatabase instance as the one the rows are written to
        // below.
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
        // The write runs on its own thread and join waits for it. This puts the three rows, a
        // province and two of its cities, in place before any test starts, and keeps the write off
        // the test's main thread.
        Thread t = new Thread(() -> AppDatabase.Companion.getInstance().cityDataDao().replaceAll(Arrays.asList(
                city("510000", "0", "四川"), city("510100", "510000", "成都"), city("510700", "510000", "绵阳"))));
        t.start();
        t.join();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void boostOfTheExpectedCityIsPaidInBeans() throws Exception {
        String worker = session.login("13800000301");
        session.call("POST", "service/jobs/expect-addrs",
                "{\"addrs\":[{\"city_code\":\"510100\",\"location_name\":\"春熙路\"}]}", worker);
        session.backend.setBeans("13800000301", 100);
        session.use(worker);

        // The page is built without the isSticky extra that the record test passes, so a new boost
        // starts from the expected city.
        StickyWorkerActivity page = Robolectric.buildActivity(StickyWorkerActivity.class).setup().get();
        TextView price = page.findViewById(R.id.tv_urgent_discount);
        TextView confirm = page.findViewById(R.id.tv_urgent_confirm);
        // The test waits for both the enabled confirm button and the price of 10, so the click is
        // not made on a price that has not loaded yet.
        FinderTestSession.await(() -> confirm.isEnabled() && "10".contentEquals(price.getText()));
        assertEquals("10", price.getText().toString());

        confirm.performClick();
        FinderTestSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(312, shadowOf(page).getResultCode());
        // 100 granted beans minus the price of 10 leaves 90.
        assertEquals(90, session.call("GET", "service/user/rights-info", null, worker)
                .getAsJsonObject("data").get("beans_total").getAsInt());
    }

    @Test
    public void urgentRecordShowsTheRunningBoost() throws Exception {
        UserTestSession.routes();
        String worker = session.login("13800000302");
        session.backend.setBeans("13800000302", 100);
        // The boost is started through the backend for three days in 510100, so a boost is already
        // running when the page opens.
        session.call("POST", "service/worker/stick", "{\"action\":\"online\",\"city_code\":\"510100\",\"day_num\":3}", worker);
        session.use(worker);

        // isSticky is set because a boost is already running for this worker.
        Intent extend = new Intent(ApplicationProvider.getApplicationContext(), StickyWorkerActivity.class).putExtra("isSticky", true);
        StickyWorkerActivity page = Robolectric.buildActivity(StickyWorkerActivity.class, extend).setup().get();
        page.findViewById(R.id.tv_urgent_record).performClick();
        // The record click must start TopPublishJobActivity. Its intent is taken from the shadow
        // and built, so the record page runs with the extras the boost page gave it.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(TopPublishJobActivity.class.getName(), opened.getComponent().getClassName());

        TopPublishJobActivity record = Robolectric.buildActivity(TopPublishJobActivity.class, opened).setup().get();
        View root = record.findViewById(android.R.id.content);
        // 成都 is the name seeded for 510100 in setUp, and the wait ends once that city appears on
        // the record page.
        FinderTestSession.await(() -> FinderTestSession.withText(root, "成都") != null);
        assertNotNull(FinderTestSession.withText(root, "找活名片加急 · 加急中"));
        assertNotNull(FinderTestSession.withText(root, "成都"));
    }

    @Test
    public void cityDeletedJustBeforeConfirmIsNotPaidFor() throws Exception {
        String worker = session.login("13800000303");
        session.call("POST", "service/jobs/expect-addrs", "{\"addrs\":[{\"city_code\":\"510100\",\"location_name\":\"春熙路\"},"
                + "{\"city_code\":\"510700\",\"location_name\":\"涪城区\"}]}", worker);
        session.backend.setBeans("13800000303", 100);
        session.use(worker);

        StickyWorkerActivity page = Robolectric.buildActivity(StickyWorkerActivity.class).setup().get();
        TextView price = page.findViewById(R.id.tv_urgent_discount);
        TextView confirm = page.findViewById(R.id.tv_urgent_confirm);
        View cities = page.findViewById(R.id.tag_selected_city);
        // With two expected cities the price reads 20, which is 10 per city as in the single-city
        // test. The wait also needs the 绵阳 tag drawn so that its iv_del icon can be found through
        // the tag's parent view.
        FinderTestSession.await(() -> confirm.isEnabled() && "20".contentEquals(price.getText())
                && FinderTestSession.withText(cities, "绵阳") != null);
        ((View) FinderTestSession.withText(cities, "绵阳").getParent()).findViewById(R.id.iv_del).performClick();
        // confirmed before the repriced config of the remaining city comes back
        confirm.performClick();
        FinderTestSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        // Only 10 beans were charged (100 − 10 = 90), so the deleted city was not paid for even
        // though confirm was clicked before the repriced config came back.
        assertEquals(90, session.call("GET", "service/user/rights-info", null, worker)
                .getAsJsonObject("data").get("beans_total").getAsInt());
    }
}
