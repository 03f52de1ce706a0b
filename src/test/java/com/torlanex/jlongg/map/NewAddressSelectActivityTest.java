/*
 * Drives the address picker end to end under Robolectric against the local backend reached through
 * FinderTestSession. Each test seeds places with debug/places and opens NewAddressSelectActivity
 * from the intent its caller fires. It then types into the search box and polls the result list.
 * setUp wires the Room DAO callback and registers one shared place. Tests that need a position set
 * the stub.location.* system properties, and tearDown clears them so one test's city does not
 * carry into the next.
 */
package com.torlanex.jlongg.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.Manifest;
import android.widget.TextView;

import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.city.db.CityDataDao;
import com.jz.common.compat.util.RxBus;
import com.jz.common.utils.CommonLocationInfoUtil;
import com.jz.common.database.dao.SafetyConfigureDao;
import com.jz.room.CommonModuleRoomAccessor;
import com.jz.scaffold.edittext.CommonSearchEditTextContainer;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils;
import com.torlanex.workimpl.ui.addressselector.adapter.AddressSelectorAdapter;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkChildFragment;
import com.torlanex.workimpl.ui.findwork.fragment.FindWorkHomeFragment;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import database.AppDatabase;
import io.reactivex.disposables.Disposable;

/**
 * Address picker: a typed place of the given city is picked and goes back as the page's result and over RxBus; opened
 * from the find-work home's area button under 附近, it searches the located city the home shows; opened with no address
 * (the publish form's row before one is chosen), it searches the located city, typed in its one search box.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAddressSelectActivityTest {
    /**
     * One backend session per test, created in setUp and closed in tearDown; every seed call and
     * login in a test goes through it.
     */
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        UserTestSession.routes();
        // This class has no @Config(application = UclientApplication.class), so the static context
        // field is filled by hand from the Robolectric application before any page reads it.
        UclientApplication.context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // Both DAO lookups resolve to the single AppDatabase instance, so every module that asks
        // CommonModuleRoomAccessor for these DAOs during a test shares one database.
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
        // Seeded before every test; the first test searches 深圳 for it, while the other tests type
        // other words and add their own places.
        session.call("POST", "debug/places", "{\"name\":\"科技园大厦\",\"district\":\"广东省深圳市南山区\",\"address\":\"科苑路8号\",\"lat\":22.54,\"lng\":113.95}", null);
    }

    @After
    public void tearDown() {
        // Clears every location property any test may set, including ones this test left alone, so
        // a later test without them is not located in this test's city.
        for (String k : new String[]{"latitude", "longitude", "province", "city", "district", "adcode"}) {
            System.clearProperty("stub.location." + k);
        }
        session.close();
    }

    /**
     * Returns the view of the first FindWorkChildFragment that already has a view, or null while
     * the home's tabs are still being built; callers poll until it is non-null and look it up
     * again before each click.
     */
    private static View tabView(FindWorkHomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof FindWorkChildFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** The page's one search input: the search view's own box. */
    private static EditText searchBox(NewAddressSelectActivity page) {
        return ((CommonSearchEditTextContainer) page.findViewById(R.id.search_address_container)).getEditText();
    }

    @Test
    public void pickedPlaceIsTheResultAndIsPosted() throws Exception {
        // A bare FragmentActivity plays the publish form; the picker is launched from it, and its
        // started-activity queue is read afterwards.
        FragmentActivity form = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RxBusAddressBean preset = new RxBusAddressBean();
        // Only the city name is preset, so the picker searches 深圳, the city of the place seeded in
        // setUp.
        preset.setCityName("深圳");
        List<RxBusAddressBean> posted = new ArrayList<>();
        // Subscribed before the launch so a bean posted at any point during the pick is collected;
        // disposed after the click so nothing posted later is added.
        Disposable d = RxBus.getDefault().toFlowable(RxBusAddressBean.class).subscribe(posted::add);
        // The result callback returns Unit and does nothing; the test checks the page's result
        // intent and the RxBus post instead.
        WorkPublishRecruitUtil.INSTANCE.skipNewAddressSelectActivity(form, preset, address -> kotlin.Unit.INSTANCE);

        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals(NewAddressSelectActivity.class.getName(), opened.getComponent().getClassName());
        NewAddressSelectActivity page = Robolectric.buildActivity(NewAddressSelectActivity.class, opened).setup().get();
        searchBox(page).setText("科技园");
        // Advances the main looper by 600 ms of virtual time so main-thread work scheduled after
        // the text change runs before the list is polled.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        CommonRefreshLayoutContainer results = page.findViewById(R.id.refresh_address_container);
        RecyclerView list = results.getRecyclerView();
        FinderTestSession.await(() -> list.getAdapter().getItemCount() > 0);
        // The list has no size until it is measured and laid out in a 1080×1920 frame, and
        // findViewHolderForAdapterPosition returns null for positions that were never laid out.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        // Touches 5 px inside the first row's top-left corner, a point that lies within the row
        // whatever its height.
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        // A DOWN and an UP at the same point 50 ms apart make a tap that reaches the row through
        // the list's own touch dispatch, as a user's tap would.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click's queued main-thread work so the result is set and the RxBus post is
        // delivered before the asserts.
        ShadowLooper.idleMainLooper();
        d.dispose();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The picked place comes back under the city_data extra, and its snippet holds the place
        // name.
        RxBusAddressBean picked = (RxBusAddressBean) shadowOf(page).getResultIntent().getSerializableExtra("city_data");
        assertEquals("科技园大厦", picked.getSnippet());
        assertEquals(22.54, picked.getLatitude(), 1e-6);
        // Exactly one post is expected, so a duplicate emission would show up as two.
        assertEquals(1, posted.size());
        assertEquals("科技园大厦", posted.get(0).getSnippet());
    }

    @Test
    public void homeAreaButtonSearchesTheLocatedCity() throws Exception {
        // These properties place the device in 北京 朝阳区; they take effect once location permission
        // is granted below.
        System.setProperty("stub.location.latitude", "39.92");
        System.setProperty("stub.location.longitude", "116.44");
        System.setProperty("stub.location.province", "北京市");
        System.setProperty("stub.location.city", "北京市");
        System.setProperty("stub.location.district", "朝阳区");
        System.setProperty("stub.location.adcode", "110105");
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both places match 建国, one in 北京朝阳区 and one in 上海黄浦区; only the 北京 one may come back,
        // which shows the picker searches the located city.
        session.call("POST", "debug/places", "{\"name\":\"建国门地铁站\",\"district\":\"北京市朝阳区\",\"address\":\"建国门内大街\",\"lat\":39.90,\"lng\":116.43}", null);
        session.call("POST", "debug/places", "{\"name\":\"建国中路\",\"district\":\"上海市黄浦区\",\"address\":\"建国中路1号\",\"lat\":31.21,\"lng\":121.46}", null);
        session.use(session.loginData("13800000097"));
        WorkTypeDto carpentry = new WorkTypeDto();
        carpentry.setId(3L);
        carpentry.setName("木工");
        // A work-type filter (id 3, 木工) is saved before the home is built, so the home starts with
        // a filter already chosen.
        SPCompatUtils.INSTANCE.saveFindWorkFilterWorkType(Collections.singletonList(carpentry));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindWorkHomeFragment home = new FindWorkHomeFragment();
        // commitNow attaches the home synchronously, so its child fragments can be polled straight
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        FinderTestSession.await(() -> tabView(home) != null);

        // 附近: the home locates (AMap's stand-in: 朝阳) and sorts by distance; its area button then opens the picker
        tabView(home).findViewById(R.id.tv_nearby).performClick();
        FinderTestSession.await(() -> false);
        tabView(home).findViewById(R.id.tv_work_area).performClick();
        // The home opens the picker for a result, so the intent is taken from the for-result queue
        // rather than the plain started-activity one.
        Intent opened = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(NewAddressSelectActivity.class.getName(), opened.getComponent().getClassName());
        NewAddressSelectActivity page = Robolectric.buildActivity(NewAddressSelectActivity.class, opened).setup().get();
        searchBox(page).setText("建国");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        CommonRefreshLayoutContainer results = page.findViewById(R.id.refresh_address_container);
        AddressSelectorAdapter adapter = (AddressSelectorAdapter) results.getRecyclerView().getAdapter();
        FinderTestSession.await(() -> !adapter.getDataList().isEmpty());

        // A size of 1 shows the 上海 match was left out.
        assertEquals(1, adapter.getDataList().size());
        assertEquals("建国门地铁站", adapter.getDataList().get(0).getTitle());
        // The city label reads 北京, without the 市 that the city property carries.
        assertEquals("北京", ((TextView) page.findViewById(R.id.tv_current_city)).getText().toString());
    }

    @Test
    public void withoutAnAddressItSearchesTheLocatedCityInItsOneBox() throws Exception {
        // These properties place the device in 成都 武侯区 for this test.
        System.setProperty("stub.location.latitude", "30.64");
        System.setProperty("stub.location.longitude", "104.04");
        System.setProperty("stub.location.province", "四川省");
        System.setProperty("stub.location.city", "成都市");
        System.setProperty("stub.location.district", "武侯区");
        System.setProperty("stub.location.adcode", "510107");
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        session.call("POST", "debug/places", "{\"name\":\"科华北路地铁站\",\"district\":\"四川省成都市武侯区\",\"address\":\"科华北路\",\"lat\":30.63,\"lng\":104.08}", null);
        com.google.gson.JsonObject user = session.loginData("13800000098");
        session.use(user);
        // the app locates the user (AMap's stand-in: 武侯区) and uploads the position as that user
        boolean[] located = new boolean[1];
        // The callback records whether the fix succeeded; the lambda returns Unit because the
        // listener is a Kotlin function type.
        CommonLocationInfoUtil.getLocationService().setLocationCallbackListener((ok, info) -> {
            located[0] = ok;
            return kotlin.Unit.INSTANCE;
        });
        CommonLocationInfoUtil.getLocationService().startGpsLocation();
        // Waits for both the fix and the backend's stored upload for this user's uid, so the
        // picker opened below finds a located city.
        FinderTestSession.await(() -> located[0] && session.backend.uploadedLocation(user.get("uid").getAsString()) != null);
        // The uploaded latitude matches the latitude property string for string.
        assertEquals("30.64", session.backend.uploadedLocation(user.get("uid").getAsString()).get("lat").getAsString());

        // the publish form's address row with no address chosen yet
        WorkPublishRecruitUtil.skipNewAddressSelectActivity(null);
        // The launch has no host activity, so the intent is read from the application's started
        // queue.
        Intent opened = shadowOf(app).getNextStartedActivity();
        NewAddressSelectActivity page = Robolectric.buildActivity(NewAddressSelectActivity.class, opened).setup().get();
        // With no address given, the label shows the located 成都市 as 成都.
        assertEquals("成都", ((TextView) page.findViewById(R.id.tv_current_city)).getText().toString());
        // Exactly one visible EditText in the whole window: the search box.
        assertEquals(1, editTexts(page.getWindow().getDecorView()));
        searchBox(page).setText("科华");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        CommonRefreshLayoutContainer results = page.findViewById(R.id.refresh_address_container);
        AddressSelectorAdapter adapter = (AddressSelectorAdapter) results.getRecyclerView().getAdapter();
        FinderTestSession.await(() -> !adapter.getDataList().isEmpty());
        assertEquals("科华北路地铁站", adapter.getDataList().get(0).getTitle());
    }

    /**
     * Counts the EditTexts that are shown in the tree rooted at v, meaning the view and all its
     * ancestors are visible, recursing depth-first through ViewGroups. Hidden boxes count 0, so
     * only boxes the user can see affect the one-box check.
     */
    private static int editTexts(View v) {
        int n = v instanceof EditText && v.isShown() ? 1 : 0;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += editTexts(((android.view.ViewGroup) v).getChildAt(i));
        }
        return n;
    }
}
