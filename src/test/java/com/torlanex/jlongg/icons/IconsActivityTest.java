/*
 * Builds the icon browser, polls until its adapter holds at least two items, then asks it for one
 * category and polls until the count changes. Every remaining item's file name must carry that
 * category's prefix, and the filtered count must lie strictly between zero and the full count.
 */
package com.torlanex.jlongg.icons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The icon browser lists the app's drawables and narrows them to one category. */
@RunWith(RobolectricTestRunner.class)
public class IconsActivityTest {

    /**
     * Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time so
     * posted adapter updates apply; on timeout it returns quietly and the caller's assertion
     * reports the failure.
     */
    private static void await(IconsActivity a, int min) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (a.getMIconsAdapter().getItemCount() >= min) return;
            Thread.sleep(20);
        }
    }

    @Test
    public void listsAllIconsThenOneCategory() throws Exception {
        IconsActivity activity = Robolectric.buildActivity(IconsActivity.class).setup().get();
        await(activity, 2);
        int all = activity.getMIconsAdapter().getItemCount();
        assertTrue(all > 1);

        // The filtered list loads asynchronously, so the loop below waits until the count differs
        // from the full one, with the same 250-round bound.
        activity.getIcons("common");
        for (int i = 0; i < 250 && activity.getMIconsAdapter().getItemCount() == all; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        int n = activity.getMIconsAdapter().getItemCount();
        assertTrue(n > 0 && n < all);
        for (IconsBean b : activity.getMIconsAdapter().getData()) {
            // The file name is the assertion message, so a failure names the icon that does not
            // match.
            assertTrue(b.getFileName(), b.getFileName().startsWith("common_"));
        }
        assertFalse(activity.getMIconsAdapter().getData().isEmpty());
    }
}
