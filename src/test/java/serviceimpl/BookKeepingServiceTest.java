/*
 * Wires ARouter by hand and checks the bookkeeping provider's role. It registers arouter-api's
 * root and provider tables through LogisticsCenter's private register method. It then adds the
 * bookKeepingService group class to Warehouse's groupsIndex and initialises ARouter. The provider
 * found at its path starts with role 0; after saveAccountRole(2), both it and
 * UclientApplication.getRolerInt report 2.
 */
package serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.bookkeepingi.iservice.IBookKeepingService;
import com.torlanex.jlongg.main.application.UclientApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bookkeeping role other modules read and set (role choice copies it for a new user). */
@RunWith(RobolectricTestRunner.class)
public class BookKeepingServiceTest {

    @Test
    public void roleSavedThroughTheServiceIsTheBookkeepingRole() throws Exception {
        java.lang.reflect.Method register = com.alibaba.android.arouter.core.LogisticsCenter.class
                .getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        // Registration is done before ARouter.init so the tables are filled when navigation looks
        // the path up.
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
        }
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        java.lang.reflect.Field groups = warehouse.getDeclaredField("groupsIndex");
        groups.setAccessible(true);
        @SuppressWarnings("unchecked")
        java.util.Map<String, Class<?>> index = (java.util.Map<String, Class<?>>) groups.get(null);
        // The group is entered by hand because no root table naming it is registered here. Without
        // this entry the path's group would be unknown to ARouter.
        index.put("bookKeepingService", Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$bookKeepingService"));
        ARouter.init((Application) ApplicationProvider.getApplicationContext());

        // the provider as its route table names it
        IBookKeepingService service = (IBookKeepingService) ARouter.getInstance()
                .build("/bookKeepingService/commonBookKeeping").navigation();
        assertNotNull(service);
        assertEquals(0, service.getAccountRole());
        service.saveAccountRole(2);
        assertEquals(2, UclientApplication.getRolerInt());
        assertEquals(2, service.getAccountRole());
    }
}
