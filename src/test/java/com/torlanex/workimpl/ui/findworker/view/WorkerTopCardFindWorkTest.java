/*
 * Feeds a WorkUserInfo parsed from JSON into a WorkerTopCardFindWork hosted in a plain
 * AppCompatActivity, then checks the text each view shows. The expected strings tie each input to
 * its display: gender 2 to 女, look_me_num 7 to "7", and work_status "2" and stick_status 1 to
 * their labels. Work type names are expected joined with " / ", and the city is expected as its
 * fullName.
 */
package com.torlanex.workimpl.ui.findworker.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jz.workimpl.R;
import com.torlanex.workimpl.bean.workdetail.WorkUserInfo;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The worker's own job-seeker card: status, stick button, work types and expected city as the card info gives them. */
@RunWith(RobolectricTestRunner.class)
public class WorkerTopCardFindWorkTest {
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

    /**
     * Reads the text of the view with this id under card. A ClassCastException means that id is
     * not a TextView.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsTheWorkerInfo() {
        // A bare AppCompatActivity hosts the card, so the card's views are the only content set on
        // it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkerTopCardFindWork card = new WorkerTopCardFindWork(host);
        host.setContentView(card);
        WorkUserInfo info = new Gson().fromJson("{\"gender\":2,\"real_name\":\"李四\",\"telephone\":\"13800000401\","
                + "\"work_status\":\"2\",\"stick_status\":1,\"look_me_num\":7,"
                + "\"work_types\":[{\"name\":\"木工\"},{\"name\":\"钢筋工\"}],"
                + "\"expect_cities\":[{\"code\":\"510100\",\"name\":\"成都\",\"fullName\":\"成都市\"}]}", WorkUserInfo.class);

        card.setFindWorkCardInfo(info);

        assertEquals("女", text(card, R.id.tv_sex));
        assertEquals("7", text(card, R.id.tv_scan_me_num));
        assertEquals("有活干,找下一份工作", text(card, R.id.tv_work_status));
        assertEquals("延长置顶", text(card, R.id.tv_stick));
        // Trimmed, so whitespace around the joined names does not fail the check.
        assertEquals("木工 / 钢筋工", text(card, R.id.tv_work_type).trim());
        // The JSON gives name "成都" and fullName "成都市", so the card is expected to show fullName.
        assertEquals("成都市", text(card, R.id.tv_address));
    }
}
