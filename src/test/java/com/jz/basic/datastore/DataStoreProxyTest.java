/*
 * Tests DataStoreProxy on a Robolectric application, initialised before each test. The first test
 * stores a recruitment draft through WorkPublishRecruitUtil, reads back its typed fields, and
 * checks that removal leaves null. The second test stores an int under a null store name, reads it
 * back, confirms it landed in the SharedPreferences file named DEFAULT_STORE, and checks that
 * removal returns the default.
 */
package com.jz.basic.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.jz.common.bean.RxBusAddressBean;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.bean.publishrecruit.CachePublishRecruitInfoBean;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The key-value store's rules: an object put is given back as that object where no default says its type; a null store is the default one. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreProxyTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // The proxy must be bound to the application before any put or get.
        DataStoreProxy.instance().init(app);
    }

    @Test
    public void publishDraftComesBackAsTheDraftUntilRemoved() {
        WorkTypeDto carpentry = new WorkTypeDto();
        carpentry.setId(100L);
        carpentry.setName("木工");
        RxBusAddressBean address = new RxBusAddressBean();
        address.setCityName("成都市");
        // The draft holds one work type, no other list items, an address, the recruit text, an
        // empty string and null.
        WorkPublishRecruitUtil.INSTANCE.cachePublishRecruitInfo(Collections.singletonList(carpentry), Collections.emptyList(),
                address, "成都市招木工", "", null);

        // Reading the draft back as the bean, with nested address and work type, shows the stored
        // object keeps its type.
        CachePublishRecruitInfoBean draft = WorkPublishRecruitUtil.INSTANCE.getCachePublishRecruitInfo();
        assertEquals("成都市招木工", draft.getRecruitDetail());
        assertEquals("成都市", draft.getAddress().getCityName());
        assertEquals("木工", draft.getLevel3List().get(0).getName());

        WorkPublishRecruitUtil.INSTANCE.removeCachePublishRecruitInfo();
        // Pending main-looper tasks are run before the check, so the removal has finished when the
        // draft is read again.
        ShadowLooper.idleMainLooper();
        assertNull(WorkPublishRecruitUtil.INSTANCE.getCachePublishRecruitInfo());
    }

    @Test
    public void nullStoreIsTheDefaultStore() {
        // A null store name puts the value in the default store.
        DataStoreProxy.instance().putValue("publish_count", 3, null);
        assertEquals(Integer.valueOf(3), DataStoreProxy.instance().getValue("publish_count", 0));
        // Reading the raw SharedPreferences proves that the default store is the file named
        // DEFAULT_STORE, holding the value as an int.
        assertEquals(3, app.getSharedPreferences(DataStoreProxy.DEFAULT_STORE, Context.MODE_PRIVATE).getInt("publish_count", 0));
        DataStoreProxy.instance().remove("publish_count", null);
        // After removal the default argument, 0, comes back.
        assertEquals(Integer.valueOf(0), DataStoreProxy.instance().getValue("publish_count", 0));
    }
}
