/*
 * setUp creates a group project and adds two members through a debug endpoint, so every test
 * starts with two people on the 记账人员 list. Pages are opened from the manage grid's first item. The
 * checks compare the list's names, read through getView, with what the server's list endpoints
 * return after each change. deleteFirstRow holds the batch-delete steps shared by two tests. The
 * remark tests hand the remark page's result back with receiveResult.
 */
package com.torlanex.jlongg.account.ui.activity.accountManage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.account.ui.fragment.model.BookScene;
import com.torlanex.jongg.widget.SearchInputLayout;
import com.torlanex.userimpl.UserTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** 账目管理 → 批量删除: the 记账人员 and a project's members deleted on the server; a person's remark name. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAddrListActivityTest {
    private BookScene scene;
    /**
     * Used in setUp and in the project-scoped member query.
     */
    private String proId;

    @Before
    public void setUp() throws Exception {
        scene = new BookScene("2");
        UserTestSession.routes();
        proId = scene.post("service/record/group-project/create", "{\"role\":2,\"pro_name\":\"城东班组\"}")
                .getAsJsonObject("data").get("pro_id").getAsString();
        // The first member added is listed first. Tests delete or rename row 0 and expect the
        // second member, uid 200002, to stay, except where a search picks that member out.
        scene.post("debug/record/member", "{\"pro_id\":\"" + proId + "\",\"uid\":\"200001\",\"real_name\":\"李四\",\"telephone\":\"13800000002\"}");
        scene.post("debug/record/member", "{\"pro_id\":\"" + proId + "\",\"uid\":\"200002\",\"real_name\":\"王五\",\"telephone\":\"13800000003\"}");
    }

    @After
    public void tearDown() {
        scene.stop();
    }

    /** The manage grid's 批量删除 opens the 记账人员; the person picked and confirmed is gone from the server's list. */
    @Test
    public void batchDeleteFromAccountManageRemovesThePickedPerson() throws Exception {
        DeleteAddrListActivity page = openFromAccountManage();
        ListView list = page.findViewById(R.id.listView);
        // Both rows must be present before anything is touched.
        BookScene.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(List.of("李四", "王五"), names(list));

        deleteFirstRow(page, list);

        BookScene.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("王五"), names(list));
        // Asking the server directly shows the deletion was sent, not only dropped from the
        // adapter.
        JsonArray left = scene.post("service/record/common-member/list", "{\"role\":2}").getAsJsonArray("data");
        assertEquals(1, left.size());
        assertEquals("200002", left.get(0).getAsJsonObject().get("uid").getAsString());
    }

    /** A project picked in the drawer lists its members; deleting one takes them out of that project's group. */
    @Test
    public void projectPickedInTheDrawerDeletesFromItsGroup() throws Exception {
        DeleteAddrListActivity page = openFromAccountManage();
        ListView list = page.findViewById(R.id.listView);
        BookScene.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // the 记账人员 are the project's people too; the 记账人员 list loses nobody below
        page.findViewById(R.id.layout_pro_look).performClick();
        ViewGroup pros = page.findViewById(R.id.layout_drawer_pro_list);
        // One child per project; only one project exists here.
        BookScene.await(() -> pros.getChildCount() == 1);
        ((ViewGroup) pros.getChildAt(0)).getChildAt(0).performClick();
        TextView groupName = page.findViewById(R.id.txt_groupname);
        // Once the project is picked, the header shows its name twice joined by a hyphen; waiting
        // for that ensures the list is the project's before deleting.
        BookScene.await(() -> "城东班组-城东班组".equals(groupName.getText().toString()));

        deleteFirstRow(page, list);

        BookScene.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("王五"), names(list));
        JsonArray members = scene.post("service/record/group/members", "{\"role\":2,\"pro_id\":\"" + proId + "\"}")
                .getAsJsonObject("data").getAsJsonArray("member_list");
        assertEquals(1, members.size());
        // The common list still has two people, so deleting inside a project leaves the 记账人员
        // untouched.
        assertEquals(2, scene.post("service/record/common-member/list", "{\"role\":2}").getAsJsonArray("data").size());
    }

    /** A person tapped in the list opens the remark page; the name saved there is the list's. */
    @Test
    public void remarkSetForAPersonRenamesItInTheList() throws Exception {
        DeleteAddrListActivity page = openFromAccountManage();
        ListView list = page.findViewById(R.id.listView);
        BookScene.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Outside batch mode, a row click opens the remark page for a result.
        list.getAdapter().getView(0, null, list).performClick();
        ShadowActivity.IntentForResult remark = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PersonRemarkHomeActivity.class.getName(), remark.intent.getComponent().getClassName());
        PersonRemarkHomeActivity person = Robolectric.buildActivity(PersonRemarkHomeActivity.class, remark.intent).setup().get();
        EditText name = person.findViewById(R.id.et_form_value);
        assertEquals("李四", name.getText().toString());
        name.setText("李师傅");
        person.findViewById(R.id.btn_form_save).performClick();
        // The save sets result code 5, which is passed back unchanged below.
        assertEquals(5, shadowOf(person).getResultCode());

        // Delivering the result renames the row without reloading the list from the server.
        shadowOf(page).receiveResult(remark.intent, shadowOf(person).getResultCode(), shadowOf(person).getResultIntent());
        assertEquals(List.of("李师傅", "王五"), names(list));
    }

    /** A person found by the search and deleted on the remark page is the one gone from the server. */
    @Test
    public void personFoundBySearchIsTheOneDeletedFromTheRemarkPage() throws Exception {
        DeleteAddrListActivity page = openFromAccountManage();
        ListView list = page.findViewById(R.id.listView);
        BookScene.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ((SearchInputLayout) page.findViewById(R.id.input_layout)).clearEditText.setText("王五");
        BookScene.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("王五"), names(list));

        list.getAdapter().getView(0, null, list).performClick();
        ShadowActivity.IntentForResult remark = shadowOf(page).getNextStartedActivityForResult();
        PersonRemarkHomeActivity person = Robolectric.buildActivity(PersonRemarkHomeActivity.class, remark.intent).setup().get();
        person.findViewById(R.id.btn_form_delete).performClick();
        shadowOf(page).receiveResult(remark.intent, shadowOf(person).getResultCode(), shadowOf(person).getResultIntent());

        // Polls the server, because the deletion may land after the result has been delivered.
        BookScene.await(() -> commonMembers().size() == 1);
        JsonArray left = commonMembers();
        assertEquals(1, left.size());
        assertEquals("200001", left.get(0).getAsJsonObject().get("uid").getAsString());
    }

    /**
     * Wraps the checked exception so this can be called from a lambda inside await.
     */
    private JsonArray commonMembers() {
        try {
            return scene.post("service/record/common-member/list", "{\"role\":2}").getAsJsonArray("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private DeleteAddrListActivity openFromAccountManage() {
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        GridView grid = manage.findViewById(R.id.navigation_gridview);
        // The tap at position 0 relies on the first grid item being 批量删除.
        assertEquals("批量删除", ((com.torlanex.jlongg.main.bean.HorizotalItemBean) grid.getAdapter().getItem(0)).getMenu());
        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(DeleteAddrListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DeleteAddrListActivity.class, next).setup().get();
    }

    /** 批量删除, tick the first row, 确认删除, confirm the dialog. */
    private static void deleteFirstRow(DeleteAddrListActivity page, ListView list) {
        // right_title turns on batch mode, so a row click ticks the row instead of opening the
        // remark page.
        page.findViewById(R.id.right_title).performClick();
        list.getAdapter().getView(0, null, list).performClick();
        TextView red = page.findViewById(R.id.redBtn);
        // The button label counts the ticked rows: one here.
        assertEquals("确认删除(1)", red.getText().toString());
        red.performClick();
        // The right button of the latest dialog confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.library_dialog_btn_right).performClick();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Names are read from each row's name view, in adapter order.
            names.add(((TextView) row.findViewById(R.id.name)).getText().toString());
        }
        return names;
    }
}
