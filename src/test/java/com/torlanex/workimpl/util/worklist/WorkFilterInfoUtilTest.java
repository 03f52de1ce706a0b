/*
 * Robolectric test of restoring the saved find-work filter. setUp sets the application context and
 * a DAO callback that points CityDataRepo at AppDatabase. It then seeds a province with one city
 * and a three-level work-type chain, on a worker thread. The test saves Chengdu and a carpenter
 * type locally, uploads them with saveFilterInfo and waits until the backend's filter log holds
 * one job entry. After clearing the local filter, getFilterInfo must bring both back.
 */
package com.torlanex.workimpl.util.worklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.city.bean.CityDataBean;
import com.jz.common.city.db.CityDataDao;
import com.jz.common.city.repo.CityDataRepo;
import com.jz.common.database.dao.SafetyConfigureDao;
import com.jz.room.CommonModuleRoomAccessor;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import database.AppDatabase;
import database.CityDataBasicDb;
import database.WorkTypeV2Bean;
import kotlin.Unit;

/** Saved find-work filter: the city and work type saved to the account come back on a device that has none. */
@RunWith(RobolectricTestRunner.class)
public class WorkFilterInfoUtilTest {
    private FinderTestSession session;

    /**
     * Builds a city row whose short and full names are the same; the parent code links a city to
     * its province.
     */
    private static CityDataBasicDb city(String code, String parent, String name) {
        CityDataBasicDb row = new CityDataBasicDb();
        row.setCityCode(code);
        row.setParentCode(parent);
        row.setCityShortName(name);
        row.setCityFullName(name);
        return row;
    }

    /**
     * Builds a work-type row whose sort order equals its id, with link and precinct type fixed at
     * 0.
     */
    private static WorkTypeV2Bean type(long id, int level, long pid, String name) {
        WorkTypeV2Bean b = new WorkTypeV2Bean();
        b.setId(id);
        b.setLevel(level);
        b.setPid(pid);
        b.setSort((int) id);
        b.setName(name);
        b.setLink(0L);
        b.setPrecinctType(0);
        return b;
    }

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        Application app = ApplicationProvider.getApplicationContext();
        // Set before any database access below, so the database can be built against the
        // Robolectric application.
        UclientApplication.context = app;
        // The common module reaches its DAOs only through this callback, so CityDataRepo reads the
        // same database seeded next.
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
        // Room refuses queries on the main thread unless that is explicitly allowed, so seeding
        // runs on its own thread, and join makes the test wait for it.
        Thread t = new Thread(() -> {
            AppDatabase.Companion.getInstance().cityDataDao().replaceAll(Arrays.asList(
                    city("510000", "0", "四川"), city("510100", "510000", "成都")));
            AppDatabase.Companion.getInstance().workTypeV2Dao().insertAll(Arrays.asList(
                    type(1, 1, 0, "建筑工程"), type(10, 2, 1, "主体施工"), type(100, 3, 10, "木工")));
        });
        t.start();
        t.join();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void savedFilterIsRestoredWhereNoneIsSet() throws Exception {
        String token = session.login("13800000501");
        session.use(token);
        CityDataBean[] chengdu = {null};
        // The lookup goes through Room as well, so it also runs off the main thread; the array
        // carries the result out of the lambda.
        Thread t = new Thread(() -> chengdu[0] = CityDataRepo.getCityByCityCode("510100"));
        t.start();
        t.join();
        WorkTypeDto carpenter = new WorkTypeDto();
        carpenter.setId(100L);
        carpenter.setPid(10L);
        carpenter.setLevel(3);
        carpenter.setName("木工");
        SPCompatUtils.INSTANCE.saveFindWorkSelectedCity(Collections.singletonList(chengdu[0]));
        SPCompatUtils.INSTANCE.saveFindWorkFilterWorkType(Collections.singletonList(carpenter));
        WorkFilterInfoUtil.saveFilterInfo();
        // The upload is asynchronous; the wait passes once the backend's log holds one job entry,
        // and a failed call counts as not yet.
        FinderTestSession.await(() -> {
            try {
                return session.call("GET", "service/user/filter/log", null, token).getAsJsonObject("data")
                        .getAsJsonArray("job").size() == 1;
            } catch (Exception e) {
                return false;
            }
        });

        // Clearing both local values stands for a device that has no filter set.
        SPCompatUtils.INSTANCE.saveFindWorkSelectedCity(Collections.emptyList());
        SPCompatUtils.INSTANCE.removeFindWorkFilterWorkType();
        boolean[] done = {false};
        // The callback is a Kotlin function type and must return Unit.INSTANCE; it sets done,
        // which the wait below polls.
        WorkFilterInfoUtil.getFilterInfo(true, null, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        FinderTestSession.await(() -> done[0]);

        List<CityDataBean> cities = SPCompatUtils.INSTANCE.getFindWorkSelectedCity();
        assertEquals(1, cities.size());
        // The restored city keeps the code of the seeded Chengdu row, not just any city.
        assertEquals("510100", cities.get(0).getCode());
        List<WorkTypeDto> types = SPCompatUtils.INSTANCE.getFindWorkFilterWorkType();
        assertEquals(1, types.size());
        assertEquals(Long.valueOf(100), types.get(0).getId());
        assertTrue(done[0]);
    }
}
