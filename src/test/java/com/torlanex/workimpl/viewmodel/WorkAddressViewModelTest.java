/*
 * Robolectric test of expected work addresses. One WorkAddressViewModel loads the list with a
 * starting item and adds a second address. A fresh view model then loads from the server with no
 * starting item, and the test checks that both addresses come back, the added one first. Each view
 * model's list is read through await on its LiveData.
 */
package com.torlanex.workimpl.viewmodel;

import static com.torlanex.workimpl.ui.findworker.FinderTestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.workimpl.bean.address.WorkExpectAddress.ExpectAddressItem;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Expected work addresses: an address the worker adds is saved on the server and listed first on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class WorkAddressViewModelTest {
    private FinderTestSession s;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Only the city code and POI name are set; these are the fields the assertions read.
     */
    private static ExpectAddressItem item(String city, String poi) {
        ExpectAddressItem i = new ExpectAddressItem();
        i.setCityCode(city);
        i.setPoiName(poi);
        return i;
    }

    @Test
    public void addedAddressIsSavedAndListedFirst() throws Exception {
        String worker = s.login("13800000051");
        s.use(worker);

        WorkAddressViewModel first = new WorkAddressViewModel(app);
        first.loadAddressListData(item("510100", "天府广场"));
        List<ExpectAddressItem> shown = await(first.getAddressListData());
        // For a worker with no saved addresses, the list holds just the item passed to
        // loadAddressListData.
        assertEquals(1, shown.size());
        first.addAndEditAddress(item("510104", "春熙路"));
        // The add exposes nothing to poll, so the test drains the main looper for a fixed 100
        // rounds of 20 ms, about 2 s, to let the save reach the server.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // A new view model has no state carried over, so its list can only come from what the
        // server saved.
        WorkAddressViewModel next = new WorkAddressViewModel(app);
        next.loadAddressListData(null);
        List<ExpectAddressItem> saved = await(next.getAddressListData());
        assertNotNull(saved);
        assertEquals(2, saved.size());
        // The address added later is listed ahead of the first one.
        assertEquals("春熙路", saved.get(0).getPoiName());
        assertEquals("天府广场", saved.get(1).getPoiName());
    }
}
