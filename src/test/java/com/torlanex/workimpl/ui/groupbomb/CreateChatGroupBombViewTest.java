/*
 * Drives CreateChatGroupBombView with a config and a job parsed from JSON and records every
 * SelectConfigBean its listener reports. After initData, the template's %s must hold the job's
 * level-3 tag names joined with "~", and the last report must be disabled, since the config has no
 * tiers yet. After updateUserConfig supplies two tiers, the last report must be enabled and carry
 * the job's pid, the first tier's people count and beans, and the filled template.
 */
package com.torlanex.workimpl.ui.groupbomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jz.workimpl.R;
import com.torlanex.workimpl.bean.massbomb.MassBombUserConfigBean;
import com.torlanex.workimpl.bean.massbomb.NumToBean;
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Group-invite settings: the job's level-3 tags fill the template, the first tier is the default, and the choice turns usable. */
@RunWith(RobolectricTestRunner.class)
public class CreateChatGroupBombViewTest {
    /**
     * Built per test for the app-wide setup its constructor does, and closed afterwards.
     */
    private FinderTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new FinderTestSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void jobAndTierMakeAUsableSelection() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CreateChatGroupBombView view = new CreateChatGroupBombView(host);
        host.setContentView(view);
        // Reports are kept in order, and the assertions read the last one, so only the view's most
        // recent state counts.
        List<SelectConfigBean> seen = new ArrayList<>();
        view.setOnSelectConfigListener(bean -> {
            seen.add(bean);
            // The listener is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // num_to_beans is empty, so at initData there is no tier to pick.
        MassBombUserConfigBean config = new Gson().fromJson("{\"communication_template\":\"您好，我们在招%s\","
                + "\"exchange_wx\":\"wx01\",\"num_to_beans\":[]}", MassBombUserConfigBean.class);
        // Only the level-3 tags are expected in the template: 装修 at level 2 is left out, which
        // gives 木工~木模板.
        WorkDetailRepo job = new Gson().fromJson("{\"project\":{\"pid\":12,\"pro_title\":\"木工\",\"pro_description\":\"招木工两名\","
                + "\"tags\":[{\"level\":2,\"name\":\"装修\"},{\"level\":3,\"name\":\"木工\"},{\"level\":3,\"name\":\"木模板\"}]}}", WorkDetailRepo.class);

        view.initData(config, job);
        assertEquals("您好，我们在招木工~木模板", ((EditText) view.findViewById(R.id.et_communication_template)).getText().toString());
        // seen.get throws if nothing was reported, so this also requires initData to report at
        // least once.
        assertFalse(seen.get(seen.size() - 1).isEnable());

        // The first tier (50, 30) must become the default rather than the 100-person one, as the
        // asserted peopleNum 50 and beans_total 30 show.
        view.updateUserConfig(new ArrayList<>(Arrays.asList(new NumToBean(50, 30, false, "50人", 0),
                new NumToBean(100, 50, false, "100人", 0))));
        SelectConfigBean last = seen.get(seen.size() - 1);
        assertTrue(last.isEnable());
        assertEquals(12L, last.getPid());
        assertEquals(50, last.getPeopleNum());
        assertEquals(30, last.getBeans_total());
        assertEquals("您好，我们在招木工~木模板", last.getCommunication_template());
    }
}
