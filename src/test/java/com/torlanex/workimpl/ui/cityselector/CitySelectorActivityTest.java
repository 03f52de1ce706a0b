package com.torlanex.workimpl.ui.cityselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.jz.common.city.bean.CityDataBean;
import com.jz.common.city.db.CityDataDao;
import com.jz.common.database.dao.SafetyConfigureDao;
import com.jz.common.utils.CommonLocationInfo;
import com.jz.common.utils.CommonLocationInfoUtil;
import com.jz.room.CommonModuleRoomAccessor;
import com.torlanex.jlongg.main.application.UclientApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import database.AppDatabase;
import database.CityDataBasicDb;

/** City picker: in find-work single mode, the city the user taps comes back as the page's result. */
@RunWith(RobolectricTestRunner.class)
public class CitySelectorActivityTest {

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
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        UclientApplication.context = app;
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
                city("510000", "0", "四川"), city("510100", "510000", "成都"), city("510104", "510100", "锦江区"))));
        t.start();
        t.join();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void chosenCityIsReturned() throws Exception {
        CommonLocationInfo located = new CommonLocationInfo();
        located.setProvinceName("四川省");
        located.setCityName("成都市");
        located.setCityCode("510100");
        CommonLocationInfoUtil.saveGpsLocationInfo(located);

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CitySelectorActivity.class)
                .putExtra("citySelectorType", CitySelectorActivity.CitySelectorType.FIND_WORK)
                .putExtra("singleMode", true);
        CitySelectorActivity activity = Robolectric.buildActivity(CitySelectorActivity.class, intent).setup().get();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        TextView current = activity.findViewById(com.jz.common.R.id.tv_current_city);
        assertEquals("成都市", current.getText().toString());
        current.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CityDataBean chosen = (CityDataBean) shadowOf(activity).getResultIntent().getSerializableExtra("cityData");
        assertEquals("510100", chosen.getCode());
        @SuppressWarnings("unchecked")
        List<CityDataBean> all = (List<CityDataBean>) shadowOf(activity).getResultIntent().getSerializableExtra("cityDataList");
        assertEquals(1, all.size());
    }
}
