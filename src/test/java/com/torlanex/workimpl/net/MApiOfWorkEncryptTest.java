package com.torlanex.workimpl.net;

import static org.junit.Assert.assertEquals;

import com.jz.basic.network.ApiManager;
import com.jz.scaffold.keel.bean.RespRoot;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;

/** The encrypted contact calls: a call that leaves out its body sends the default one to the backend. */
@RunWith(RobolectricTestRunner.class)
public class MApiOfWorkEncryptTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
        s.use(s.login("13800000801"));
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void realNumberAskedWithoutArgumentsReachesTheServer() throws Exception {
        MApiOfWorkEncrypt api = ApiManager.getAnnotationApiService(MApiOfWorkEncrypt.class);
        // the Kotlin call api.getRealPhoneApi(), which takes the default body (its helper is hidden from Java)
        Object call = MApiOfWorkEncrypt.DefaultImpls.class.getMethod("getRealPhoneApi$default", MApiOfWorkEncrypt.class,
                java.util.Map.class, int.class, Object.class).invoke(null, api, null, 1, null);
        assertEquals("你们还没有联系过，无法获取真实号码", ((Observable<RespRoot<?>>) call).blockingFirst().getMsg());
    }
}
