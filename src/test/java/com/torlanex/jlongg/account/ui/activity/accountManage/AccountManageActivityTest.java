package com.torlanex.jlongg.account.ui.activity.accountManage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jlongg.main.bean.HorizotalItemBean;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 账目管理 → 历史工作量统计: the statistics open on the whole month of the user's first record. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("2");
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    @Test
    public void historyStatisticsOpenOnTheMonthOfTheFirstRecord() throws Exception {
        String proId = scene.post("service/record/group-project/create", "{\"role\":2,\"pro_name\":\"城东班组\"}")
                .getAsJsonObject("data").get("pro_id").getAsString();
        scene.record(proId, "2024-02-10", "300", "1");
        scene.record(proId, "2024-05-03", "300", "1");

        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        GridView grid = manage.findViewById(R.id.navigation_gridview);
        int position = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((HorizotalItemBean) grid.getAdapter().getItem(i)).getMenuId() == 23) position = i;
        }
        grid.performItemClick(null, position, position);

        Application app = ApplicationProvider.getApplicationContext();
        Intent[] started = new Intent[1];
        BookScene.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("2024-02-01", started[0].getStringExtra("start_time"));
        assertEquals("2024-02-29", started[0].getStringExtra("end_time"));
        assertEquals(2024, started[0].getIntExtra("history", 0));
        assertEquals(2, started[0].getIntExtra("role", 0));
    }
}
