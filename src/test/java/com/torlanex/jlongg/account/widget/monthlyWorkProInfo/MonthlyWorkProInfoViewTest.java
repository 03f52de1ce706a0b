/*
 * Exercises the project bar as a role-2 user against the test backend: each dialog sends its
 * change to the server, and its callback asks the bar to reload, which reports the new list
 * through loadSuccess. The test counts those reports to know a reload has ended before it checks
 * the shown name and the bar's list.
 */
package com.torlanex.jlongg.account.widget.monthlyWorkProInfo;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.dialog.proCRUD.DialogDeleteProject;
import com.torlanex.jlongg.account.dialog.proCRUD.DialogGroupProjectCreateNew;
import com.torlanex.jlongg.account.dialog.proCRUD.DialogUpdatePro;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jlongg.db.datacenter.entity.ProList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Bookkeeping home project bar: a foreman creates, renames and deletes a project on the server. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyWorkProInfoViewTest {
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("2");
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    /**
     * Shows the dialog so its views exist, fills the name when one is given, confirms and waits
     * until the dialog closes; the delete dialog gets null because it has no name to fill.
     */
    private static void submit(Dialog dialog, String name) throws InterruptedException {
        dialog.show();
        if (name != null) {
            ((EditText) dialog.findViewById(R.id.dialog_project_name)).setText(name);
        }
        dialog.findViewById(R.id.dialog_project_confirm).performClick();
        BookScene.await(() -> !dialog.isShowing());
    }

    @Test
    public void createRenameDeleteProject() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MonthlyWorkProInfoView bar = new MonthlyWorkProInfoView(activity);
        activity.setContentView(bar);
        // One entry per finished reload, in order; the waits compare its size with the number of
        // changes made so far.
        List<List<ProList>> loads = new ArrayList<>();
        bar.setInteractionInterface(new MonthlyWorkProInfoView.MonthlyWorkProInfoViewInteractionInterface() {
            public void preLoadPro() { }
            public void loadSuccess(List<ProList> proLists) { loads.add(proLists); }
            public void loadFailed() { }
            public void openDrawer() { }
            public void afterSelectPro(ProList selectedPro) { }
        });
        TextView name = bar.findViewById(R.id.tv_pro_name);

        // Reloads with an empty project id after the create; the new project is the only one, so
        // its name is what the bar shows.
        submit(new DialogGroupProjectCreateNew(activity, pro -> bar.refreshPro(2025, 3, "")), "滨江花园");
        BookScene.await(() -> loads.size() == 1);
        assertEquals("滨江花园", name.getText().toString());
        assertEquals(true, bar.isHaveProAndGroup());

        ProList pro = bar.getProList().get(0);
        // Reloads with the renamed project's id, and the bar then shows the new name.
        submit(new DialogUpdatePro(activity, pro, p -> bar.refreshPro(2025, 3, p.getPro_id())), "滨江花园二期");
        BookScene.await(() -> loads.size() == 2);
        assertEquals("滨江花园二期", name.getText().toString());

        // After the delete the server holds no project, so the bar's list is empty and its name
        // field shows the label asserted below.
        submit(new DialogDeleteProject(activity, 3, 20253, bar.getProList().get(0), p -> bar.refreshPro(2025, 3, "")), null);
        BookScene.await(() -> loads.size() == 3);
        assertEquals(0, bar.getProList().size());
        assertEquals("全部项目", name.getText().toString());
    }
}
