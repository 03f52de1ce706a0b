/*
 * Opens the sticky-job page for a freshly published job and taps its equity line. A
 * ToppingInstructionsDialog must appear, and its style and recommend tabs must each switch the
 * detail picture. Its close button must dismiss it.
 */
package com.torlanex.workimpl.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.jz.workimpl.R;
import com.torlanex.workimpl.ui.findworker.FinderTestSession;
import com.torlanex.workimpl.ui.sticky.StickyWorkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sticky instructions: the sticky page's equity line opens them, each tab shows its detail picture, close ends them. */
@RunWith(RobolectricTestRunner.class)
public class ToppingInstructionsDialogTest {
    private FinderTestSession s;

    @Before
    public void setUp() throws Exception {
        s = new FinderTestSession();
    }

    @After
    public void tearDown() {
        s.close();
    }

    /**
     * Reads, through Robolectric's drawable shadow, the resource the detail ImageView's drawable
     * was created from, so tabs can be compared by resource id.
     */
    private static int detail(Dialog d) {
        return shadowOf(((ImageView) d.findViewById(R.id.iv_detail)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void equityLineOpensTheInstructionsAndTabsSwitchTheDetail() throws Exception {
        String owner = s.login("13800000931");
        long pid = s.publish(owner, "成都市招木工两名，日结", "101", "510100");
        s.use(owner);
        // The page takes the job id as its pid extra.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StickyWorkActivity.class).putExtra("pid", pid);
        StickyWorkActivity page = Robolectric.buildActivity(StickyWorkActivity.class, intent).setup().get();

        page.mViewBinding.tvEquityInfo.performClick();
        // getLatestDialog returns the last dialog shown, so it must be the one the click just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Compares the exact class, so a subclass would fail this check.
        assertEquals(ToppingInstructionsDialog.class, dialog.getClass());

        dialog.findViewById(R.id.tv_style).performClick();
        assertEquals(R.drawable.work_img_topping_style_detail, detail(dialog));
        dialog.findViewById(R.id.tv_recommend).performClick();
        assertEquals(R.drawable.work_img_topping_recommend_detail, detail(dialog));
        dialog.findViewById(R.id.ib_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
