package com.torlanex.jlongg.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.common.bean.RxBusAddressBean;
import com.jz.common.city.db.CityDataDao;
import com.jz.common.compat.util.RxBus;
import com.jz.common.database.dao.SafetyConfigureDao;
import com.jz.room.CommonModuleRoomAccessor;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.util.recruit.WorkPublishRecruitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import database.AppDatabase;
import io.reactivex.disposables.Disposable;

/** Address picker of the publish forms: a typed place of the form's city is picked and goes back as the page's result and over RxBus. */
@RunWith(RobolectricTestRunner.class)
public class NewAddressSelectActivityTest {
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
        UserTestSession.routes();
        UclientApplication.context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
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
        session.call("POST", "debug/places", "{\"name\":\"科技园大厦\",\"district\":\"广东省深圳市南山区\",\"address\":\"科苑路8号\",\"lat\":22.54,\"lng\":113.95}", null);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void pickedPlaceIsTheResultAndIsPosted() throws Exception {
        FragmentActivity form = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RxBusAddressBean preset = new RxBusAddressBean();
        preset.setCityName("深圳");
        List<RxBusAddressBean> posted = new ArrayList<>();
        Disposable d = RxBus.getDefault().toFlowable(RxBusAddressBean.class).subscribe(posted::add);
        WorkPublishRecruitUtil.INSTANCE.skipNewAddressSelectActivity(form, preset, address -> kotlin.Unit.INSTANCE);

        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals(NewAddressSelectActivity.class.getName(), opened.getComponent().getClassName());
        NewAddressSelectActivity page = Robolectric.buildActivity(NewAddressSelectActivity.class, opened).setup().get();
        ((EditText) page.findViewById(com.torlanex.jlongg.R.id.et_search_address)).setText("科技园");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        CommonRefreshLayoutContainer results = page.findViewById(R.id.refresh_address_container);
        RecyclerView list = results.getRecyclerView();
        FinderTestSession.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        d.dispose();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        RxBusAddressBean picked = (RxBusAddressBean) shadowOf(page).getResultIntent().getSerializableExtra("city_data");
        assertEquals("科技园大厦", picked.getSnippet());
        assertEquals(22.54, picked.getLatitude(), 1e-6);
        assertEquals(1, posted.size());
        assertEquals("科技园大厦", posted.get(0).getSnippet());
    }
}
