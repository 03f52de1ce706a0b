/*
 * Drives the sub-item picker against the server scene. A parent project and two sub-items are
 * created over HTTP through BookScene, and the replies are parsed into ProList entries that are
 * handed to the dialog. The test then taps edit, the first row's delete area, and the confirm
 * dialog's right button, and expects the server to drop only the first sub-item. setUp builds a
 * fresh scene for each test and tearDown stops it, so every test starts from an empty server.
 */
package com.torlanex.jlongg.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.common.viewModel.AccountModel;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jlongg.db.datacenter.entity.ProList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sub-item picker of a project: in edit mode a sub-item is deleted on the server after the user confirms. */
@RunWith(RobolectricTestRunner.class)
public class AccountSubProjectDialogTest {
    private BookScene scene;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("1");
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    @Test
    public void confirmedDeleteRemovesTheSubItem() throws Exception {
        // The parent id comes back in data.pro_id of the create reply; it is reused for every
        // sub-item and for the final lookup on the backend.
        String parent = scene.post("service/record/group-project/create", "{\"role\":1,\"pro_name\":\"城东项目\"}")
                .getAsJsonObject("data").get("pro_id").getAsString();
        List<ProList> subs = new ArrayList<>();
        for (String name : new String[]{"一期", "二期"}) {
            JsonObject sub = scene.post("service/record/sub-pro/add",
                    "{\"parent_pro_id\":\"" + parent + "\",\"pro_name\":\"" + name + "\"}").getAsJsonObject("data");
            // Parsing the server's own reply gives the dialog entries that carry the ids the
            // server assigned, so the later delete targets a real record.
            subs.add(new Gson().fromJson(sub, ProList.class));
        }

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountModel model = new AccountModel(ApplicationProvider.getApplicationContext());
        // The list keeps creation order, so row 0 is the first created sub-item, the one that must
        // be gone at the end.
        AccountSubProjectDialog dialog = new AccountSubProjectDialog(activity, model, parent, 1, true, subs, p -> { });
        dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The first click on btn_confirm puts the picker into edit mode, and the row's delete area
        // is only checked as visible after it.
        dialog.getContentView().findViewById(R.id.btn_confirm).performClick(); // 编辑

        ListView list = dialog.getContentView().findViewById(R.id.listView);
        // The row is built straight from the adapter, so no layout pass of the ListView is needed
        // to reach it.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_del).getVisibility());
        row.findViewById(R.id.layout_del).performClick();
        // The delete tap does not reach the server by itself: it opens a DialogOnlyTitle, and only
        // that dialog's right button sends the delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DialogOnlyTitle);
        confirm.findViewById(R.id.library_dialog_btn_right).performClick();

        // The delete finishes asynchronously, so this polls until the backend holds one sub-item;
        // the assertion after it proves which one survived.
        BookScene.await(() -> scene.backend.subProjectNames(parent).size() == 1);
        assertEquals(Collections.singletonList("二期"), scene.backend.subProjectNames(parent));
    }
}
