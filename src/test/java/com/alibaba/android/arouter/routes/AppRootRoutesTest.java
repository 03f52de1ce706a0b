/*
 * Checks every ACTIVITY route in the app module's root. It loads the root to get each group class,
 * instantiates each group reflectively to fill a path-to-RouteMeta table, and navigates every
 * activity path. Robolectric records each started Intent, whose component must match the route's
 * destination class. The final count stops the test from passing when the tables are empty.
 */
package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

/** The app module's root: each screen path of its groups (e.g. /app/main/page after choosing a role) starts its activity. */
@RunWith(RobolectricTestRunner.class)
public class AppRootRoutesTest {

    @Test
    public void eachScreenPathOfTheAppRootStartsItsActivity() {
        Application app = ApplicationProvider.getApplicationContext();
        // ARouter must be initialised before build and navigation can resolve paths.
        ARouter.init(app);
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        int screens = 0;
        for (Class<? extends IRouteGroup> group : groups.values()) {
            Map<String, RouteMeta> table = new HashMap<>();
            try {
                // Group classes have no-arg constructors, and a reflection failure fails the test
                // instead of skipping the group.
                group.getDeclaredConstructor().newInstance().loadInto(table);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            for (Map.Entry<String, RouteMeta> route : table.entrySet()) {
                // Provider and other non-activity routes start nothing, so they are left to
                // RouteTablesTest.
                if (route.getValue().getType() != RouteType.ACTIVITY) continue;
                ARouter.getInstance().build(route.getKey()).navigation(app);
                // This takes the Intent the navigation just started. A null means the path started
                // nothing.
                Intent started = Shadows.shadowOf(app).getNextStartedActivity();
                assertNotNull(route.getKey(), started);
                assertEquals(route.getKey(), route.getValue().getDestination().getName(), started.getComponent().getClassName());
                screens++;
            }
        }
        // The minimum of eight keeps an empty or truncated table from passing with no checks at
        // all.
        assertTrue(screens >= 8);
    }
}
