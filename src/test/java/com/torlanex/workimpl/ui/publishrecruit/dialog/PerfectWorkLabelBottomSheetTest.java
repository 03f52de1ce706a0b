/*
 * Shows the perfect-label bottom sheet in a bare AppCompat activity, using job data built in
 * memory, and reads back the properties string the sheet produces. The job has one work type, 101,
 * whose tags_str offers one type-3 tag with options 31 and 32, and its work_type_properties
 * already records 32 for that type. The test passes when the sheet's output, after opening with no
 * user input, still names work type 101 and contains 32.
 */
package com.torlanex.workimpl.ui.publishrecruit.dialog;

import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.common.AppGlobal;
import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The perfect-label sheet opens on the job's saved label choice and hands it back as the work-type properties. */
@RunWith(RobolectricTestRunner.class)
public class PerfectWorkLabelBottomSheetTest {

    @Test
    public void savedLabelChoiceIsHandedBack() {
        // Both app-wide singletons are initialised before any bean or sheet is created.
        AppGlobal.activate(ApplicationProvider.getApplicationContext());
        DataStoreProxy.instance().init(ApplicationProvider.getApplicationContext());
        PublishRecruitmentResult data = new PublishRecruitmentResult();
        data.getWork_info().setId(7);
        PublishRecruitmentResult.WorkType carpenter = new PublishRecruitmentResult.WorkType();
        carpenter.setId(101);
        carpenter.setName("木工");
        carpenter.setTags_str("[{\"tag_id\":1,\"type\":3,\"name\":\"结算方式\",\"must_optional\":1,"
                + "\"value\":[{\"id\":31,\"name\":\"日结\"},{\"id\":32,\"name\":\"月结\"}]}]");
        data.getWork_info().setWork_type(Collections.singletonList(carpenter));
        data.getWork_info().setWork_type_properties("[{\"work_type_id\":101,\"properties\":[{\"type_id\":3,\"property_ids\":[32]}]}]");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // AppCompat widgets need an AppCompat theme on their host, so the theme is set before the
        // sheet is shown.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        PerfectWorkLabelBottomSheet sheet = new PerfectWorkLabelBottomSheet.Builder().setArgs(data)
                .build(new PerfectWorkLabelBottomSheet());
        sheet.show(activity.getSupportFragmentManager(), "labels");
        // show() commits the fragment asynchronously, so the main looper is idled before the sheet
        // is asked for its properties.
        ShadowLooper.idleMainLooper();
        String properties = sheet.getWorkTypeProperties();
        // Matching is by substring, so key order and JSON formatting do not matter, and on failure
        // the message shows the string that was actually produced.
        assertTrue(properties, properties.contains("\"work_type_id\":101") && properties.contains("32"));
    }
}
