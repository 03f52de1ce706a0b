/*
 * Opens the reserve-sticky activity with intent extras under Robolectric and reads its views. The
 * first test checks the confirm button's label in each reservation state. The second checks what
 * choosing an entry from the longer-duration bottom sheet does. App globals and the data store are
 * initialised before each activity is built.
 */
package com.torlanex.workimpl.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.jz.scaffold.popup.bottomsheet.GridSelectorBottomSheetDialog;
import com.jz.workimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The reserve-sticky page offers to reserve, or to cancel a reservation already made. */
@RunWith(RobolectricTestRunner.class)
public class StickySubscribeActivityTest {

    /**
     * Builds a fresh activity for the given isSubscribe flag, with job id and city extras, and
     * returns the confirm button's text. The setup runs again on every call because the test calls
     * it twice.
     */
    private String confirmText(boolean isSubscribe) {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        Intent intent = new Intent(app, StickySubscribeActivity.class)
                .putExtra("workId", "50001").putExtra("cityCode", "110100").putExtra("cityName", "北京")
                .putExtra("isSubscribe", isSubscribe);
        StickySubscribeActivity activity = Robolectric.buildActivity(StickySubscribeActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.tv_confirm_subscribe)).getText().toString();
    }

    @Test
    public void confirmButtonFollowsTheReservationState() {
        // When not yet reserved the button reads as reserve; when already reserved it reads as
        // cancel.
        assertEquals("预约置顶", confirmText(false));
        assertEquals("取消预约", confirmText(true));
    }

    @Test
    public void longerDurationPickedInTheSheetBecomesTheSelection() {
        Application app = ApplicationProvider.getApplicationContext();
        AppGlobal.activate(app);
        DataStoreProxy.instance().init(app);
        // Only the job id is passed here; the city extras are left out.
        Intent intent = new Intent(app, StickySubscribeActivity.class).putExtra("workId", "50001");
        StickySubscribeActivity activity = Robolectric.buildActivity(StickySubscribeActivity.class, intent).setup().get();
        TextView more = activity.findViewById(R.id.tv_day_more);

        more.performClick();
        ShadowLooper.idleMainLooper();
        // The sheet's grid is taken as the last child of the title-bar binding's root, so this
        // lookup depends on that child order.
        ViewGroup sheet = ((GridSelectorBottomSheetDialog<?>) ShadowDialog.getLatestDialog()).getTopTitleBarBinding().getRoot();
        RecyclerView grid = (RecyclerView) sheet.getChildAt(sheet.getChildCount() - 1);
        // Clicks the first grid cell, which the assertions below expect to be 6 days.
        grid.getChildAt(0).performClick();

        // The pick sets the selection to the bare number and the more-days label to the number
        // with its day suffix.
        assertEquals("6", activity.getMSelectTime());
        assertEquals("6天", more.getText().toString());
    }
}
