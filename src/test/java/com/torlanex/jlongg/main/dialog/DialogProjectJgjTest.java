/*
 * Builds the project member dialog for a member parsed from JSON with is_active 0, and checks
 * three things. The dialog shows the name and phone, shows the unregistered hint, and a tap on the
 * name only raises a toast and starts no profile screen.
 */
package com.torlanex.jlongg.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.bean.GroupMemberInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The member dialog of project management: an unregistered member has no profile to open. */
@RunWith(RobolectricTestRunner.class)
public class DialogProjectJgjTest {

    @Test
    public void unregisteredMemberShowsHintAndNoProfile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the dialog is built so its layout can resolve theme attributes
        // that a bare Activity lacks.
        activity.setTheme(R.style.AppTheme);
        GroupMemberInfo member = new Gson().fromJson(
                "{\"uid\":\"8\",\"real_name\":\"李四\",\"telephone\":\"13900000008\",\"is_active\":0,\"synced\":0}", GroupMemberInfo.class);
        DialogProjectJgj dialog = new DialogProjectJgj(activity, "group", "g1", member);
        dialog.show();

        assertEquals("李四", ((TextView) dialog.findViewById(R.id.userName)).getText().toString());
        assertEquals("13900000008", ((TextView) dialog.findViewById(R.id.tel)).getText().toString());
        TextView hint = dialog.findViewById(R.id.tv_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(activity.getString(R.string.text_unregister_team_manager), hint.getText().toString());

        // The toast is posted through the main looper, so the looper is idled before the latest
        // toast is read.
        dialog.findViewById(R.id.userName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("TA还没加入吉工家，没有更多资料了", ShadowToast.getTextOfLatestToast());
        // A null next started activity shows that the tap opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
