/*
 * Builds ARouter's tables by hand for the workService group and checks that each provider is
 * reachable. It starts a local Backend and points ApiManager at it. It registers arouter-api's
 * tables, adds the workService group class to Warehouse's groupsIndex and three
 * interface-to-provider entries to providersIndex, and then initialises ARouter. Five paths must
 * navigate to their provider classes, and three interfaces must resolve through ServiceHelper to
 * exactly those classes.
 */
package serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.ApiManager;
import com.jz.common.AppGlobal;
import com.jz.scaffold.keel.service.ServiceHelper;
import com.jz.worki.iservice.IFindWorkerService;
import com.torlanex.workimpl.ui.findwork.IWorkHotSearchKeyService;
import com.torlanex.workimpl.ui.findworkcard.IPublishFindWorkResultService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import stubs.backend.Backend;

/** The workService route group: each path and each provider interface reaches its provider. */
@RunWith(RobolectricTestRunner.class)
public class WorkServiceRoutesTest {

    @SuppressWarnings("unchecked")
    @Test
    public void eachWorkServiceRouteReachesItsProvider() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        Backend backend = new Backend(0).start();
        // The base URL override sends network calls to this backend until it is reset to null at
        // the end.
        ApiManager.setBaseUrlOverride(backend.getBaseUrl());
        // what the ARouter build plugin registers: the workService group
        String pkg = "com.alibaba.android.arouter.routes.ARouter$$";
        Method register = com.alibaba.android.arouter.core.LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, pkg + "Root$$arouterapi");
        register.invoke(null, pkg + "Providers$$arouterapi");
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Field groups = warehouse.getDeclaredField("groupsIndex");
        // Putting the group class into groupsIndex lets ARouter load the workService routes on
        // first navigation, as a registered root table would.
        groups.setAccessible(true);
        ((Map<String, Class<?>>) groups.get(null)).put("workService", Class.forName(pkg + "Group$$workService"));
        // the provider index entries, as ARouter$$Providers$$app writes them
        Field providers = warehouse.getDeclaredField("providersIndex");
        providers.setAccessible(true);
        // Keys are interface names, so providers can be found by class. Each RouteMeta names the
        // provider class, its path and the workService group, with no parameter types, priority -1
        // and extra Integer.MIN_VALUE.
        Map<String, RouteMeta> index = (Map<String, RouteMeta>) providers.get(null);
        index.put(IFindWorkerService.class.getName(), RouteMeta.build(RouteType.PROVIDER, FindWorkerService.class,
                "/workService/findWorker", "workService", null, -1, Integer.MIN_VALUE));
        index.put(IPublishFindWorkResultService.class.getName(), RouteMeta.build(RouteType.PROVIDER,
                PublishFindWorkResultService.class, "/workService/publishFindWorkResult", "workService", null, -1, Integer.MIN_VALUE));
        index.put(IWorkHotSearchKeyService.class.getName(), RouteMeta.build(RouteType.PROVIDER, WorkHotSearchKeyService.class,
                "/workService/workHotSearchKey", "workService", null, -1, Integer.MIN_VALUE));
        // init comes after every table is filled, so the entries are in place for navigation.
        ARouter.init(app);

        assertTrue(ARouter.getInstance().build("/workService/findWorker").navigation() instanceof FindWorkerService);
        assertTrue(ARouter.getInstance().build("/workService/publishFindWorkResult").navigation() instanceof PublishFindWorkResultService);
        assertTrue(ARouter.getInstance().build("/workService/workHotSearchKey").navigation() instanceof WorkHotSearchKeyService);
        // These two paths get no provider-index entry here, so they are resolved from the group
        // table alone.
        assertTrue(ARouter.getInstance().build("/workService/workFilterData").navigation() instanceof WorkerFilterDataService);
        assertTrue(ARouter.getInstance().build("/workService/workTypeDialog").navigation() instanceof WorkTypeDialogService);
        // These interface lookups must return exactly the provider classes named in the index
        // entries above; comparing getClass rules out subclasses.
        assertEquals(FindWorkerService.class, ServiceHelper.getServiceProvider(IFindWorkerService.class).getClass());
        assertEquals(PublishFindWorkResultService.class, ServiceHelper.getServiceProvider(IPublishFindWorkResultService.class).getClass());
        assertEquals(WorkHotSearchKeyService.class, ServiceHelper.getServiceProvider(IWorkHotSearchKeyService.class).getClass());
        // Clears the override so later code uses the normal base URL, then stops the backend.
        ApiManager.setBaseUrlOverride(null);
        backend.stop();
    }
}
