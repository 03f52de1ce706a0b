/*
 * Robolectric test of RecruitmentCardItemFragment. An employer publishes two jobs and reads its
 * own list back through CommonRepository. The second entry is passed to a new page as its "data"
 * argument, with position 1. The test then waits for the heading to fill and checks that the title
 * shown is that entry's pro_title.
 */
package com.torlanex.workimpl.widget.recruitmentcard;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.common.bean.MyRecruitItemBean;
import com.jz.common.keel.repo.CommonRepository;
import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A recruitment card page shows its own published job, as the backend has it, in the find-worker top card. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentCardItemFragmentTest {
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
    public void cardShowsThePublishedJobOfItsPage() throws Exception {
        String employer = session.login("13800000301");
        session.call("POST", "service/jobs/publish",
                "{\"pro_description\":\"招木工两名\",\"work_type\":\"3\",\"address_code\":\"510100\"}", employer);
        session.call("POST", "service/jobs/publish",
                "{\"pro_description\":\"招钢筋工三名\",\"work_type\":\"3\",\"address_code\":\"510100\"}", employer);
        session.use(employer);
        // blockingFirst waits for the first emission, so the list is available synchronously here.
        List<MyRecruitItemBean> mine = CommonRepository.INSTANCE.getMyRecruit(1, 20, false, "0").blockingFirst()
                .getData().getProject_list();
        assertEquals(2, mine.size());
        // The second entry is passed on, so a page that fell back to the first job would fail the
        // title check.
        MyRecruitItemBean older = mine.get(1);

        RecruitmentCardItemFragment page = new RecruitmentCardItemFragment();
        Bundle args = new Bundle();
        // The position matches the entry's index in the list it came from.
        args.putInt("position", 1);
        args.putParcelable("data", older);
        page.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TextView heading = page.requireView().findViewById(R.id.tv_my_recruit);
        // The heading is filled asynchronously, so the test waits until it has text before
        // comparing it.
        FinderTestSession.await(() -> heading.getText().length() > 0);
        assertEquals("当前正在招的岗位", heading.getText().toString());
        TextView title = page.requireView().findViewById(R.id.tv_title);
        assertEquals(older.getPro_title(), title.getText().toString());
    }
}
