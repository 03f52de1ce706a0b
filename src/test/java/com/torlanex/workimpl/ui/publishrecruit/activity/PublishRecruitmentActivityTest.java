/*
 * Drives the publish-recruitment activity under Robolectric with a signed-in test session, and
 * checks which form fragment is visible before and after a work-type pick. setUp builds the
 * session, registers routes and signs in, and tearDown closes the session so each test starts
 * fresh. The test builds the activity and polls until a fragment is visible, which must be the
 * construction form. It then feeds onWorkTypeSelected a level-2 type flagged exclusive with one
 * level-3 child, and waits until the visible fragment becomes the enterprise form.
 */
package com.torlanex.workimpl.ui.publishrecruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph;
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto;
import com.torlanex.workimpl.ui.publishrecruit.fragemt.ArchitectureRecruitFragment;
import com.torlanex.workimpl.ui.publishrecruit.fragemt.EnterpriseRecruitFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The publish page opens on the construction form and swaps to the enterprise form for a company-exclusive work type. */
@RunWith(RobolectricTestRunner.class)
public class PublishRecruitmentActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        // Called between constructing the session and signing in, the same order every test in
        // this package keeps.
        UserTestSession.routes();
        session.signIn("13800000063");
    }

    @After
    public void tearDown() {
        session.close();
    }

    /**
     * Walks the fragment manager in order and returns the first fragment that is both added and
     * not hidden, or null if there is none, so a form that stays in the manager while hidden is
     * skipped.
     */
    private static Fragment shown(PublishRecruitmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void exclusiveWorkTypeSwapsToTheEnterpriseForm() throws Exception {
        PublishRecruitmentActivity activity = Robolectric.buildActivity(PublishRecruitmentActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PublishRecruitmentActivity.class)).setup().get();
        // setup() can return before any form is attached, so the test polls for a visible fragment
        // instead of asserting at once.
        UserTestSession.await(() -> shown(activity) != null);
        assertTrue(shown(activity) instanceof ArchitectureRecruitFragment);

        // Type 201 is the parent of 20101 (its pid), and setExclusive(1) is the flag the test
        // expects to trigger the swap to the enterprise form.
        WorkTypeDto level2 = new WorkTypeDto();
        level2.setId(201L);
        level2.setPid(2L);
        level2.setLevel(2);
        level2.setName("仓管");
        level2.setExclusive(1);
        WorkTypeDto level3 = new WorkTypeDto();
        level3.setId(20101L);
        level3.setPid(201L);
        level3.setLevel(3);
        level3.setName("仓库管理员");
        List<WorkTypeDto> l3 = Collections.singletonList(level3);
        // The subgraph's id list [20101] is the value the enterprise fragment's "work_type_3"
        // argument is compared against below.
        activity.onWorkTypeSelected(Collections.singletonList(level2), l3,
                new WorkTypeSubgraph(Collections.singletonList(20101L), l3, Collections.emptySet()));
        UserTestSession.await(() -> shown(activity) instanceof EnterpriseRecruitFragment);

        Fragment now = shown(activity);
        assertTrue(now instanceof EnterpriseRecruitFragment);
        // the enterprise form is built for the chosen level-3 work types
        assertEquals(Collections.singletonList(20101L), now.requireArguments().getSerializable("work_type_3"));
    }
}
