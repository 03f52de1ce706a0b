/*
 * Registers arouter-api's tables and the workimpl root through LogisticsCenter's private register
 * method, then initialises ARouter. It loads the work_impl group into a map and navigates to every
 * path in it. Provider routes must yield a RecruitmentCardService. Every other route must start an
 * activity, recorded on the application's shadow, whose class equals the route's destination.
 */
package serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.torlanex.workimpl.serviceimpl.RecruitmentCardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** The work_impl route group: registered through its root, every path starts its screen (or gives its provider). */
@RunWith(RobolectricTestRunner.class)
public class WorkImplRoutesTest {

    @Test
    public void eachWorkImplRouteReachesItsScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        // what the ARouter build plugin registers: arouter-api's own tables and the workimpl root
        String pkg = "com.alibaba.android.arouter.routes.ARouter$$";
        Method register = com.alibaba.android.arouter.core.LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, pkg + "Root$$arouterapi");
        register.invoke(null, pkg + "Providers$$arouterapi");
        register.invoke(null, pkg + "Root$$workimpl");
        ARouter.init(app);

        Map<String, RouteMeta> table = new HashMap<>();
        new com.alibaba.android.arouter.routes.ARouter$$Group$$work_impl().loadInto(table);
        // The exact count catches routes added to or dropped from the group, so it must change
        // whenever the group does.
        assertEquals(32, table.size());
        for (Map.Entry<String, RouteMeta> route : table.entrySet()) {
            // Navigating with the application as context makes activity starts land on the
            // application's shadow, which is read just below.
            Object result = ARouter.getInstance().build(route.getKey()).navigation(app);
            if (route.getValue().getType() == RouteType.PROVIDER) {
                // Every provider route in this group must be a RecruitmentCardService; the route
                // key serves as the failure message.
                assertTrue(route.getKey(), result instanceof RecruitmentCardService);
                continue;
            }
            // Each start is consumed here. A route that starts nothing therefore fails on null
            // instead of matching the previous route's intent.
            Intent started = Shadows.shadowOf(app).getNextStartedActivity();
            assertNotNull(route.getKey(), started);
            assertEquals(route.getKey(), route.getValue().getDestination().getName(), started.getComponent().getClassName());
        }
    }
}
