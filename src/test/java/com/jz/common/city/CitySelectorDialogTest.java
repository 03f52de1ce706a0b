/*
 * Seeds the city table with a province, city and district chain, stores a GPS location, and opens
 * CitySelectorDialog. It checks that the located-city label shows the stored name and that tapping
 * it reports one CityDataBean built from the table row. setUp runs in a fixed order: app globals
 * and the data store, then the DAO callback that points the common module at AppDatabase, then the
 * seed write on a joined thread, and last the location permissions. The listener only collects
 * what selectedCityDataList receives.
 */
package com.jz.common.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.jz.common.R;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.AppDatabase;
import database.CityDataBasicDb;

/** City selector: the located city is offered at the top, and tapping it selects that city. */
@RunWith(RobolectricTestRunner.class)
public class CitySelectorDialogTest {
    private Application app;

    /**
     * Gives short and full name the same value, so the name the selector reports does not depend
     * on which of the two it reads.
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
        app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        // what the application's start wires up: the app database behind the common module's DAOs
        UclientApplication.context = app;
        // The common module asks this callback for its DAOs, and both answers come from the same
        // AppDatabase instance the seed writes to.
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
        // The write runs on its own thread and is joined, so all three rows exist before the test
        // opens the dialog.
        Thread t = new Thread(() -> AppDatabase.Companion.getInstance().cityDataDao().replaceAll(Arrays.asList(
                city("510000", "0", "四川"), city("510100", "510000", "成都"), city("510104", "510100", "锦江区"))));
        t.start();
        t.join();
        // Granted in setUp so the permissions hold before any dialog is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void tappingTheLocatedCitySelectsIt() {
        // the location the last GPS fix stored
        CommonLocationInfo located = new CommonLocationInfo();
        located.setProvinceName("四川省");
        located.setCityName("成都市");
        located.setCityCode("510100");
        // The stored city name carries the 市 suffix while the seeded row does not, so the label
        // text and the selected bean's name come from different sources.
        CommonLocationInfoUtil.saveGpsLocationInfo(located);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CitySelectorDialog dialog = new CitySelectorDialog(activity);
        // Default builder parameters; the test relies on them showing the located-city row.
        dialog.configCitySelectorParams(new CitySelectorParams.Builder().build());
        List<CityDataBean> selected = new ArrayList<>();
        dialog.showCitySelector(new ICitySelectorListener() {
            @Override
            public List<String> lastSelectedCityCodes() {
                return new ArrayList<>();
            }

            @Override
            public void configReachedSelectorMaxNumTips() {
            }

            @Override
            public boolean showDefaultMultipleSelectorMaxNumTips(int maxNum) {
                return true;
            }

            @Override
            public void selectedCityDataList(List<CityDataBean> cityDataList) {
                selected.addAll(cityDataList);
            }
        });
        // Runs posted main-thread work so the dialog's views are filled before they are read.
        ShadowLooper.idleMainLooper();

        TextView current = dialog.findViewById(R.id.tv_current_city);
        assertEquals("成都市", current.getText().toString());
        // The selection is delivered synchronously, since the assertions follow with no idling.
        current.performClick();

        assertEquals(1, selected.size());
        // The code matches both the stored location and the seeded row, while the name is the
        // row's 成都 rather than the located 成都市.
        assertEquals("510100", selected.get(0).getCode());
        assertEquals("成都", selected.get(0).getName());
    }
}
