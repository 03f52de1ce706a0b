/*
 * Opens AccountManageActivity over a scene whose project is created through the group-project
 * endpoint. Grid items are found by their HorizotalItemBean menu id rather than by a fixed
 * position. The tests then check the intent each item starts, or the grid's layout. Started
 * intents are polled from the application's shadow or taken through BookScene.nextStarted.
 */
package com.torlanex.jlongg.account.ui.activity.accountManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.activity.ProjectManagerActivity;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jlongg.db.datacenter.entity.ProList;
import com.torlanex.jlongg.main.bean.HorizotalItemBean;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 账目管理: 历史工作量统计 opens on the whole month of the user's first record; 项目工资设置 lists the projects; the grid's
 * rows (记工单位 with its unit on a second line) stack without overlapping.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
    /**
     * Rebuilt in setUp for every test and stopped in tearDown.
     */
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
        // The new project's pro_id is read from the data object of the creation response.
        String proId = scene.post("service/record/group-project/create", "{\"role\":2,\"pro_name\":\"城东班组\"}")
                .getAsJsonObject("data").get("pro_id").getAsString();
        // Two records in different months; the earlier one sets the range the statistics open on.
        scene.record(proId, "2024-02-10", "300", "1");
        scene.record(proId, "2024-05-03", "300", "1");

        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        GridView grid = manage.findViewById(R.id.navigation_gridview);
        // Stays -1 if no item has menu id 23; if several match, the last one wins.
        int position = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((HorizotalItemBean) grid.getAdapter().getItem(i)).getMenuId() == 23) position = i;
        }
        grid.performItemClick(null, position, position);

        Application app = ApplicationProvider.getApplicationContext();
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled.
        BookScene.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("2024-02-01", started[0].getStringExtra("start_time"));
        // end_time is the last day of the earlier record's month, including the leap day.
        assertEquals("2024-02-29", started[0].getStringExtra("end_time"));
        // history carries that record's year, and role carries the value the project was created
        // with.
        assertEquals(2024, started[0].getIntExtra("history", 0));
        assertEquals(2, started[0].getIntExtra("role", 0));
    }

    @Test
    public void projectWageSettingsListTheProjectsAndOpenOne() throws Exception {
        scene.post("service/record/group-project/create", "{\"role\":2,\"pro_name\":\"城东班组\"}");
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        Intent intent = tap(manage, 9);
        assertEquals(AccountProjectManageActivity.class.getName(), intent.getComponent().getClassName());
        AccountProjectManageActivity page = Robolectric.buildActivity(AccountProjectManageActivity.class, intent).setup().get();
        ViewGroup rows = page.findViewById(R.id.layout_book_rows);
        // One row, for the single project created.
        BookScene.await(() -> rows.getChildCount() == 1);
        assertEquals("城东班组", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_line_title)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(ProjectManagerActivity.class.getName(), settings.getComponent().getClassName());
        // The picked project is passed as a serialised ProList under BEAN.
        assertEquals("城东班组", ((ProList) settings.getSerializableExtra("BEAN")).getPro_name());
    }

    @Test
    public void gridRowsStackWithoutOverlapping() throws Exception {
        // visible() attaches the window, so the grid lays out its children at real positions.
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().visible().get();
        GridView grid = manage.findViewById(R.id.navigation_gridview);
        // Child 1's text joins the label and the current unit with a newline.
        assertEquals("记工单位\n按工天", ((TextView) grid.getChildAt(1)).getText().toString());
        int columns = grid.getNumColumns();
        // Each cell is compared with the cell one row below it, a full column count further on.
        for (int i = 0; i + columns < grid.getChildCount(); i++) {
            assertTrue("cell " + i, grid.getChildAt(i).getBottom() <= grid.getChildAt(i + columns).getTop());
        }
        // The last cell must also end within the grid's own height.
        assertTrue(grid.getChildAt(grid.getChildCount() - 1).getBottom() <= grid.getHeight());
    }

    /** Taps the manage grid's item menuId and answers the page it starts. */
    private static Intent tap(AccountManageActivity manage, int menuId) throws InterruptedException {
        GridView grid = manage.findViewById(R.id.navigation_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Every item with a matching menu id is clicked, not just the first; the intent
            // returned is whatever nextStarted yields.
            if (((HorizotalItemBean) grid.getAdapter().getItem(i)).getMenuId() == menuId) grid.performItemClick(null, i, i);
        }
        return BookScene.nextStarted();
    }
}
