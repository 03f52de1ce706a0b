/*
 * Robolectric test of WeChatAttentionBanner. A banner is inflated in a bare activity and shown
 * with its follow text; clicking iv_close hides it. A second, new banner then stays GONE even when
 * asked to be VISIBLE, so the closed state outlives the instance that was closed.
 */
package com.torlanex.workimpl.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The WeChat follow banner: once closed it stays hidden for the rest of the day, also for a new banner. */
@RunWith(RobolectricTestRunner.class)
public class WeChatAttentionBannerTest {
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
    public void closedBannerStaysHiddenToday() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeChatAttentionBanner banner = new WeChatAttentionBanner(host, Robolectric.buildAttributeSet().build());
        banner.setVisibility(View.VISIBLE);
        // The first banner becomes visible when asked, which shows nothing had been closed before
        // the test.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("点击关注公众号，工人联系通知你",
                ((android.widget.TextView) banner.findViewById(R.id.tv_attention_content)).getText().toString());

        banner.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());

        WeChatAttentionBanner again = new WeChatAttentionBanner(host, Robolectric.buildAttributeSet().build());
        again.setVisibility(View.VISIBLE);
        // The second instance ignores the request to show and stays GONE, because the close made
        // on the first banner still applies.
        assertEquals(View.GONE, again.getVisibility());
    }
}
