/*
 * Builds PrivateRefundBeanDialog with a refund count of 3 and a click listener. It checks the tip
 * text and that both choice buttons reach the listener in click order without closing the dialog.
 * Finally it checks that the close icon dismisses it.
 */
package com.torlanex.workimpl.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jz.workimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Unanswered-call bean refund: the built dialog names the daily refunds and hands both choices to its listener; close ends it. */
@RunWith(RobolectricTestRunner.class)
public class PrivateRefundBeanDialogTest {

    @Test
    public void choicesGoToTheListenerAndCloseDismisses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        PrivateRefundBeanDialog dialog = new PrivateRefundBeanDialog.Builder(host).setRefundTotalNum(3)
                .setOnDialogViewClickListener((popup, view) -> clicked.add(view.getId())).build();
        dialog.show();

        // The count given to the builder appears in the tip: 3 yields the phrase naming three
        // daily refunds.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_tips_content)).getText().toString().contains("每日3次的未接通退豆服务"));
        dialog.findViewById(R.id.btn_refund_bean).performClick();
        dialog.findViewById(R.id.btn_real_get).performClick();
        // The listener records view ids, so both the order and the number of clicks are checked.
        assertEquals(List.of(R.id.btn_refund_bean, R.id.btn_real_get), clicked);
        // Neither choice dismisses the dialog; dismissing is left to the close icon.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
