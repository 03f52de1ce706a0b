/*
 * Opens the 记工统计数据从哪里来 page the way the statistics web page does, through
 * IWebViewService.recordFrom. It then builds the page from the captured intent and checks the
 * title and two explanatory lines about record and account entries.
 */
package com.torlanex.jlongg.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.compat.service.IWebViewService;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.userimpl.UserTestSession;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 记工统计数据从哪里来, as the record statistics web page's recordFrom opens it: the records the totals are made of. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UclientApplication.class)
public class ProjectGuideActivityTest {
    private UserTestSession session;

    @Before
    public void setUp() throws Exception {
        session = new UserTestSession();
        session.signIn("13800000123");
        // Routes are registered so the ARouter lookup of IWebViewService below can resolve.
        UserTestSession.routes();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void explainsTheRecordsTheStatisticsAddUp() {
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // recordFrom starts the guide page from the host activity; the intent is captured on the
        // next line instead of running it.
        ARouter.getInstance().navigation(IWebViewService.class).recordFrom(web);
        Intent next = shadowOf(web).getNextStartedActivity();

        ProjectGuideActivity page = Robolectric.buildActivity(ProjectGuideActivity.class, next).setup().get();
        assertEquals("记工统计数据从哪里来", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The text must match exactly, including the leading middle dot and the full-width
        // punctuation; withText returns null when no view has it.
        assertNotNull(FinderTestSession.withText(page.content, "· 记工（点工）：哪天、在哪个项目上了几个工，工钱多少"));
        assertNotNull(FinderTestSession.withText(page.content, "· 记账：哪天、在哪个项目借支或结算了多少钱"));
    }
}
