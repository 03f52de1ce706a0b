package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.jz.common.interfaci.token.ITokenManager;
import com.torlanex.messageimpl.socket.WebSocketManager;
import com.torlanex.userimpl.UserTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every provider the route tables name is reachable by ARouter navigation. */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    @Test
    public void everyProviderIsReachable() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        UserTestSession.routes();
        WebSocketManager.init(app);
        Map<String, RouteMeta> routes = new HashMap<>();
        // loaded by name: this table is in the build only with all of its providers
        ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$app")
                .getDeclaredConstructor().newInstance()).loadInto(routes);
        new ARouter$$Providers$$userimpl().loadInto(routes);
        new ARouter$$Providers$$tokenmanager().loadInto(routes);

        List<String> unreachable = new ArrayList<>();
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            if (route.getValue().getType() != com.alibaba.android.arouter.facade.enums.RouteType.PROVIDER) continue;
            String path = route.getKey().startsWith("/") ? route.getKey() : route.getValue().getPath();
            Object provider = ARouter.getInstance().build(path).navigation();
            if (!(provider instanceof IProvider) || !route.getValue().getDestination().isInstance(provider)) {
                unreachable.add(path);
            }
        }
        assertTrue("unreachable: " + unreachable, unreachable.isEmpty());
        assertTrue(ARouter.getInstance().navigation(ITokenManager.class) instanceof com.torlanex.userimpl.serviceimpl.TokenManagerService);
    }
}
